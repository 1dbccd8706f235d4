/*
 * Shows CollectionInfo game sets in a two-column grid, with card content and spacing chosen by
 * layoutMode: a staggered grid for modeDefault and modeStaggered, and a regular grid otherwise. In
 * modeDefault each card shows its review status. Tapping the card opens the set's detail screen.
 * The edit view opens a popup above it: the popup's edit entry starts AddGameSetActivity for a
 * result, and its delete entry asks for confirmation, then posts the set id on "gameSetDeleteTag".
 * The part registers on BusUtils in initData and unregisters in onDestroy. Between those calls,
 * followedGameSet applies "gameSetFollowedTag" events to the shared list.
 */
package com.mitanor.market.ui.part;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.ItemRvGameSetBinding;
import com.mitanor.market.databinding.PopupwindowGameSetEditBinding;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.ui.activity.personalcenter.AddGameSetActivity;
import com.mitanor.market.ui.activity.personalcenter.GameSetDetaiilActivity;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameSetDecoration;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import viewmodel.BaseVM;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class GameSetPart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<CollectionInfo>> {
    /**
     * Defaults to 0, which selects the GridLayoutManager branch, no decoration and no per-mode
     * binding until setLayoutMode is called before initView.
     */
    private int layoutMode;

    /**
     * Layout modes of this part.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface GameSetModes {
        int modeDefault = 100;
        int modeGameSet = 101;
        int modeStaggered = 102;
    }

    /**
     * Read only when the adapter is constructed in initView, so it must be set before then.
     */
    private boolean enabled = true;

    public int getLayoutMode() {
        return layoutMode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public GameSetPart(Context context, ObservableList<CollectionInfo> list) {
        super(context, list);
    }

    public GameSetPart(Context context, BaseFragment fragment, ObservableList<CollectionInfo> list) {
        super(context, fragment, list);
    }

    public GameSetPart(Context context, BaseActivity activity, ObservableList<CollectionInfo> list) {
        super(context, activity, list);
    }

    public GameSetPart(Context context, BaseActivity activity, BaseFragment fragment, ObservableList<CollectionInfo> list) {
        super(context, activity, fragment, list);
    }

    public GameSetPart(Context context, BaseActivity activity, PVM vm) {
        super(context, activity, vm);
    }

    public GameSetPart(Context context, BaseActivity activity, BaseFragment fragment, PVM vm) {
        super(context, activity, fragment, vm);
    }

    @Override
    public void initView() {
        binding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // GAP_HANDLING_NONE stops the layout manager from shifting items between columns to fill
        // gaps, so the columns can have uneven heights.
        if (layoutMode == GameSetModes.modeStaggered || layoutMode == GameSetModes.modeDefault) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            binding.rvList.setLayoutManager(layoutManager);
        } else {
            binding.rvList.setLayoutManager(new GridLayoutManager(context, 2));
        }
        recyclerAdapter = new BaseRecylerViewBindingAdapter<ItemRvGameSetBinding, BaseVM, CollectionInfo>(
                R.layout.item_rv_game_set,
                parentViewModel == null || parentViewModel.getItems() == null ? data : parentViewModel.getItems(),
                enabled
        ) {

            @Override
            @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
            public void onBindItemView(BaseBindingViewHolder<ItemRvGameSetBinding> holder, CollectionInfo info, int position) {
                super.onBindItemView(holder, info, position);
                ItemRvGameSetBinding binding = holder.getBinding();
                // Holders are recycled, so each case sets the visibility of every text view it
                // uses instead of relying on the XML defaults.
                switch (layoutMode) {
                    case GameSetModes.modeStaggered:
                        binding.titleText.setSingleLine(false);
                        binding.favNumText.setVisibility(View.VISIBLE);
                        binding.playCountText.setVisibility(View.INVISIBLE);
                        binding.failArmySourceText.setVisibility(View.GONE);
                        break;
                    case GameSetModes.modeGameSet:
                        binding.playCountText.setVisibility(View.VISIBLE);
                        // Reads info.getUser(), so each set shown in this mode needs a user for
                        // the device name in the format string.
                        binding.failArmySourceText.setText(String.format(context.getResources().getString(R.string.game_set_name), info.getUser().getDeviceName()));
                        binding.failArmySourceText.setVisibility(View.VISIBLE);
                        binding.favNumText.setVisibility(View.INVISIBLE);
                        break;
                    case GameSetModes.modeDefault:
                        binding.playCountText.setVisibility(View.INVISIBLE);
                        // A set with isShow 0 hides the status line whatever its status.
                        if (info.getIsShow() == 0) {
                            binding.failArmySourceText.setVisibility(View.GONE);
                        } else {
                            int status = info.getStatus();
                            // Example: status 1 gives green "审核中..." on one line; status 3 gives
                            // red "审核失败：" plus the reject remark on up to two lines; any other
                            // status hides the line.
                            if (status == 1 || status == 3) {
                                binding.failArmySourceText.setTextColor(ContextCompat.getColor(context, status == 1 ? R.color.green_31BC63 : R.color.red_FF7070));
                                final String text = status == 1 ? "审核中..." : "审核失败：" + info.getRejectRemark();
                                binding.failArmySourceText.setText(text);
                                binding.failArmySourceText.setMaxLines(status == 1 ? 1 : 2);
                                binding.failArmySourceText.setVisibility(View.VISIBLE);
                            } else {
                                binding.failArmySourceText.setVisibility(View.GONE);
                            }
                        }
                        break;
                    default:
                        break;
                }
                // Both views share one debounced handler, which branches on the clicked view's id.
                ClickUtils.applySingleDebouncing(new View[]{binding.cardView, binding.privateTag}, v -> onItemClick(info, v));
            }

            private void onItemClick(CollectionInfo info, View v) {
                final int viewId = v.getId();
                if (viewId == R.id.idCv) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("game_set_detail_id", info.getId());
                    ActivityUtils.startActivity(bundle, GameSetDetaiilActivity.class);
                } else if (viewId == R.id.idTvEdit) {
                    LayoutInflater inflater = LayoutInflater.from(context);
                    PopupwindowGameSetEditBinding bindingPop = DataBindingUtil.inflate(inflater, R.layout.popupwindow_game_set_edit, null, false);
                    View viewPopRoot = bindingPop.getRoot();
                    // The focusable popup takes touch input; together with the transparent
                    // background and outside touchability, a tap outside dismisses it.
                    final PopupWindow popupWindow = new PopupWindow(viewPopRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    ClickUtils.applySingleDebouncing(new View[]{
                            bindingPop.editIcon, bindingPop.editText,
                            bindingPop.deleteIcon, bindingPop.deleteText
                    }, v1 -> onMenuAction(info, popupWindow, v1));
                    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    popupWindow.setOutsideTouchable(true);
                    // Measuring with 0, 0 (unspecified specs) gives the popup's natural size
                    // before it is shown, which the placement below needs.
                    viewPopRoot.measure(0, 0);
                    int popupWidth = viewPopRoot.getMeasuredWidth();
                    int popupHeight = viewPopRoot.getMeasuredHeight();
                    int[] location = new int[2];
                    v.getLocationOnScreen(location);
                    // Centers the popup horizontally over the anchor, with its bottom at the
                    // anchor's top. Example: an anchor at x=100 with width 40 and a popup 120 wide
                    // gives x = 100 + 20 - 60 = 60.
                    popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - popupWidth / 2, location[1] - popupHeight);
                }
            }

            private void onMenuAction(CollectionInfo info, PopupWindow popupWindow, View v) {
                // Icon and text ids share cases, so tapping either half of a menu entry does the
                // same thing.
                switch (v.getId()) {
                    case R.id.idIvEdit:
                    case R.id.idTvEdit:
                        Bundle bundleToEdit = new Bundle();
                        bundleToEdit.putInt("game_set_detail_id", info.getId());
                        // The result returns to the hosting activity under request code 1007; the
                        // popup is dismissed after the launch.
                        ActivityUtils.startActivityForResult(bundleToEdit, GameSetPart.this.activity, AddGameSetActivity.class, 1007);
                        popupWindow.dismiss();
                        break;
                    case R.id.idIvDelete:
                    case R.id.idTvDelete:
                        // The popup closes before the confirmation dialog is built, so the two
                        // never show at once.
                        popupWindow.dismiss();

                        DialogPersonalWarnBinding dlgBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_warn, null, false);
                        final MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                                .cancelable(false)
                                .cancelOnTouchOutside(false);
                        dlgBinding.tvMessage.setLines(4);
                        dlgBinding.tvMessage.setText("是否确定要删除 \"" + info.getTitle() + "\" 合集？");
                        dialog.setContentView(dlgBinding.getRoot());
                        // Confirming only posts the set's id; removing the card is left to
                        // whatever handles "gameSetDeleteTag".
                        ClickUtils.applySingleDebouncing(new View[]{dlgBinding.tvCancel, dlgBinding.tvOk
                        }, v1 -> {
                            dialog.dismiss();
                            int vId = v1.getId();
                            if (vId == R.id.idTvCancel) {
                                dialog.dismiss();
                            } else if (vId == R.id.idTvOk) {
                                BusUtils.post("gameSetDeleteTag", info.getId());
                            }
                        });
                        dialog.show();
                        break;
                    default:
                        break;
                }
            }
        };
        // Both staggered modes get WonderfulSetDecoration and modeGameSet gets GameSetDecoration,
        // each with 15dp of white spacing; other modes get no decoration.
        switch (layoutMode) {
            case GameSetModes.modeDefault:
            case GameSetModes.modeStaggered:
                binding.rvList.addItemDecoration(new WonderfulSetDecoration(null,
                        SizeUtils.dp2px(15.0F),
                        ContextCompat.getColor(context, R.color.white), 0));
                break;
            case GameSetModes.modeGameSet:
                binding.rvList.addItemDecoration(new GameSetDecoration(null,
                        SizeUtils.dp2px(15.0F),
                        ContextCompat.getColor(context, R.color.white), 0));
                break;
            default:
                break;
        }
        super.initView();
    }

    public GameSetPart setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public GameSetPart setLayoutMode(int layoutMode) {
        this.layoutMode = layoutMode;
        return this;
    }

    /**
     * 添加或者删除合集操作
     * first 0-->删除合集操作
     * first 1-->添加合集操作
     */
    @BusUtils.Bus(tag = "gameSetFollowedTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void followedGameSet(Pair<Integer, CollectionInfo> pair) {
        // Uses the same list the adapter was built from, so after the notify below the edits show
        // on screen.
        final List<CollectionInfo> listTemp = parentViewModel == null || parentViewModel.getItems() == null ? data : parentViewModel.getItems();
        // contains relies on CollectionInfo equality. Additions go to the top and duplicates are
        // skipped; removing a set that is absent, or any other first value, changes nothing but
        // still refreshes.
        if (pair.first == 0) {
            if (listTemp.contains(pair.second)) listTemp.remove(pair.second);
        } else if (pair.first == 1) {
            if (!listTemp.contains(pair.second)) listTemp.add(0, pair.second);
        }
        // Refreshes the whole list, because the change may be an insert at 0 or a removal
        // anywhere.
        recyclerAdapter.notifyDataSetChanged();
        int size = listTemp.size();
        // Keeps the empty-state and has-data flags in line with the new size; with no parent view
        // model, only the list is updated.
        if (parentViewModel != null) {
            parentViewModel.getShowEmpty().set(size == 0);
            parentViewModel.getHasData().set(size > 0);
        }
    }

    @Override
    public void initData() {
        super.initData();
        // Methods tagged with @BusUtils.Bus, such as followedGameSet, receive posts only while
        // this instance is registered.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters so that later "gameSetFollowedTag" posts no longer reach this destroyed
        // part.
        BusUtils.unregister(this);
    }
}
