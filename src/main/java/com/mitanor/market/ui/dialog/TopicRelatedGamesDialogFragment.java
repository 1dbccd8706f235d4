/*
 * Shows a bottom sheet listing the related apps passed in through the fragment arguments, with a
 * single close control. onCreate2 copies the parcelable list out of the arguments, and initView
 * uses it to choose between a no-data view and a RecyclerView of apps. Tapping a row opens that
 * app's detail page. onCreate sets the transparent sheet style before the dialog exists, and
 * onStart sets its peek height.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomUpdateVersionsBinding;
import com.mitanor.market.databinding.ItemRvOtherVerBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.ViewUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;


import viewmodel.BaseVM;
public class TopicRelatedGamesDialogFragment extends BaseBottomDialogFragment<DialogBottomUpdateVersionsBinding, BaseVM<?>> {
    /**
     * Filled only from the "same_app_list" argument; initView reads its size, so it must be set by
     * then.
     */
    public ArrayList<AppJson> sameAppList;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // When the key is absent the list stays null rather than empty.
            if (bundle.containsKey("same_app_list")) {
                sameAppList = bundle.getParcelableArrayList("same_app_list");
            }
        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        binding.tvToUpdate.setVisibility(View.GONE);
        binding.tvTitle.setText("相关游戏");

        // The cast assumes the RecyclerView sits directly in a FrameLayout; the height and margin
        // changes below write into this params object.
        FrameLayout.LayoutParams layoutParam = (FrameLayout.LayoutParams) binding.rvContent.getLayoutParams();
        layoutParam.bottomMargin = 0;
        // An empty list shows the no-data text and fixes the height to half of
        // ScreenUtils.getScreenHeight(). The list is made INVISIBLE rather than GONE, so it still takes up
        // that space.
        if (sameAppList.size() <= 0) {
            layoutParam.height = ScreenUtils.getScreenHeight() / 2;
            binding.tvNoData.setVisibility(View.VISIBLE);
            binding.rvContent.setVisibility(View.INVISIBLE);
        } else {
            binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
            ObservableArrayList<AppJson> appJsonList = new ObservableArrayList<>();
            appJsonList.addAll(sameAppList);

            // Lists of one to three items also get half the screen height; longer lists keep the
            // height from the layout XML.
            if (appJsonList.size() <= 3) {
                layoutParam.height = ScreenUtils.getScreenHeight() / 2;
            }

            // The adapter is given a copy of the list in an ObservableArrayList, so later changes
            // to sameAppList do not reach it.
            binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvOtherVerBinding, BaseVM, AppJson>(R.layout.item_rv_other_ver, appJsonList, false) {
                public static void openAppDetail(AppJson item, View view) {
                    NewAppDetailActivity.launch(item.getId(), item.getType());
                }

                // Caps the name width to the row space left after the title label and tag. For
                // example, with a 600 px space, a 120 px title and an 80 px tag, the cap is 400;
                // with an empty title the title counts as 0, giving 520.
                public static void adjustTitleMaxWidth(ItemRvOtherVerBinding binding, AppJson item) {
                    int titleWidth = binding.gameTitleText.getMeasuredWidth();
                    titleWidth = (titleWidth > 0) && TextUtils.isEmpty(item.getTitle()) ? 0 : titleWidth;
                    binding.gameNameText.setMaxWidth(binding.spaceName.getMeasuredWidth() - titleWidth - binding.tagText.getMeasuredWidth());
                }

                @Override
                public void onBindItemView(BaseBindingViewHolder<ItemRvOtherVerBinding> holder, AppJson item, int position) {
                    super.onBindItemView(holder, item, position);
                    ItemRvOtherVerBinding binding = holder.getBinding();
                    ViewUtils.setLabel(binding.gameTitleText, item.getTitle(), item.getTitleColor());
                    // Deferred with post because measured widths read 0 until the row has been
                    // laid out.
                    binding.spaceName.post(() -> adjustTitleMaxWidth(binding, item));
                    // Debounced, so rapid repeat taps do not open the detail page more than once.
                    ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> openAppDetail(item, view));
                }
            });

            binding.tvNoData.setVisibility(View.GONE);
            binding.rvContent.setVisibility(View.VISIBLE);
        }
        // The hidden update button shares this handler, but onViewClick acts only on the close id.
        ClickUtils.applyGlobalDebouncing(new View[]{ binding.ivClose, binding.tvToUpdate }, this::onViewClick);
    }

    private void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.idIvClose) {
            dismissDialog();
        }
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_update_versions;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to run in onCreate, before the dialog is built, for the style to apply.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog; the cast assumes a
        // BottomSheetDialog, giving a peek of one third of the screen.
        if (getDialog() != null) {
            ((BottomSheetDialog) getDialog()).getBehavior().setPeekHeight(ScreenUtils.getScreenHeight() / 3);
        }
    }
}
