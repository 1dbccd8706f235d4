/*
 * Shows a list of AppJson rows in a vertical RecyclerView. initView picks a divider from gameType
 * and builds a download adapter. For each row, that adapter sets the title, shows one of the label
 * row, summary or properties block, wires tap and long-press actions and attaches a download
 * helper through viewHolders. The bus handlers look up a cached row by app id and refresh the
 * ItemDownloadHelper kept in its root tag. For COLLECT, showMultiUnCollect and selectedIds hold a
 * multi-select state that row binding, row taps and showMyCollectMulti all share. gameType and
 * autoRv must be set before initView reads them.
 */
package com.mitanor.market.ui.part;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvGameDownloadBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.GameTypeUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import app.storage2.ToastHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Triple;

import viewmodel.BaseVM;

/**
 * Game list whose row layout, divider and click behaviour depend on gameType, one of the
 * DownloadType values. Every constructor passes this to BusUtils.register, so a new constructor needs
 * the same call.
 */
public class GameDownloadPart<PVM extends SrlCommonVM> extends SrlCommonPart<PVM, ObservableList<AppJson>> {
    /**
     * Posted with a Triple of (selected, app, current item count) each time a row's selection
     * changes while COLLECT multi-select is shown.
     */
    public static final String MULTI_UN_COLLECT_TAG = "my_collect_multi_un_collect_tag";
    /**
     * Tag handled by showMyCollectMulti; its payload is a Pair of (show multi-select, select all).
     */
    public static final String SHOW_MULTI_UN_COLLECT_TAG = "my_collect_show_multi_un_collect_tag";
    /**
     * Passed into the adapter constructor in initView, so changing it after initView does not
     * reach the adapter already built.
     */
    public boolean autoRv = true;
    /**
     * Holds a DownloadType value. The default 0 matches no case, so no divider is added and no
     * label, summary or properties visibility is set.
     */
    public int gameType;
    /**
     * Passed to bindDownloadHelper for every bound row; the bus handlers treat its keys as app ids
     * when they look rows up.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> viewHolders = new SparseArrayCompat<>();
    /**
     * 我的收藏 多选 显示/隐藏
     */
    public boolean showMultiUnCollect;
    /**
     * App ids ticked in COLLECT multi-select. Row binding reads it for the checkbox state, row
     * taps add or remove ids, and showMyCollectMulti clears it or fills it.
     */
    public Set<Integer> selectedIds = Collections.synchronizedSet(new HashSet<>());

    /**
     * The view-model constructors let the adapter read parentViewModel.getItems(); the list
     * constructors keep the rows in data, which is used whenever the view model or its items are
     * null.
     */
    public GameDownloadPart(Context context, BaseActivity activity, PVM parentViewModel) {
        super(context, activity, parentViewModel);
        BusUtils.register(this);
    }

    public GameDownloadPart(Context context, BaseActivity activity, BaseFragment fragment, PVM parentViewModel) {
        super(context, activity, fragment, parentViewModel);
        BusUtils.register(this);
    }

    public GameDownloadPart(Context context, BaseActivity activity, ObservableList<AppJson> datas) {
        super(context, activity, datas);
        BusUtils.register(this);
    }

    public GameDownloadPart(Context context, BaseFragment fragment, ObservableList<AppJson> datas) {
        super(context, fragment, datas);
        BusUtils.register(this);
    }

    public GameDownloadPart(Context context, BaseActivity activity, BaseFragment fragment, ObservableList<AppJson> datas) {
        super(context, activity, fragment, datas);
        BusUtils.register(this);
    }

    public GameDownloadPart(Context context, ObservableList<AppJson> datas) {
        super(context, datas);
        BusUtils.register(this);
    }

    @Override
    public void initView() {
        binding.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // Seven types get a 0.5dp grey line between rows, CATEGORIES gets a 5dp gap of the same
        // colour, and any other value, including an unset 0, gets no divider.
        switch (gameType) {
            case DownloadType.CATEGORY:
            case DownloadType.TYPE:
            case DownloadType.TYPE_CATEGORY:
            case DownloadType.REMARK:
            case DownloadType.PROPERTIES:
            case DownloadType.COLLECT_REMARK:
            case DownloadType.COLLECT:
                binding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)));
                break;
            case DownloadType.CATEGORIES:
                binding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(5.0f), ContextCompat.getColor(context, R.color.grey_F5)));
                break;
            default:
                break;
        }
        // Rows come from parentViewModel.getItems() only when the view model and its list are both
        // non-null, otherwise from data. recyclerAdapter is assigned before super.initView is
        // called.
        recyclerAdapter = new BaseRecyclerViewDownloadBindingAdapter<ItemRvGameDownloadBinding, BaseVM, AppJson>(R.layout.item_rv_game_download, parentViewModel != null && parentViewModel.getItems() != null ? parentViewModel.getItems() : data, autoRv) {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvGameDownloadBinding> holder, AppJson app, int position) {
                super.onBindItemView(holder, app, position);
                ItemRvGameDownloadBinding downloadBinding = holder.getBinding();
                ViewUtils.setLabel(downloadBinding.mtvGameTitle, app.getTitle(), app.getTitleColor());
                // Each case sets the visibility of all three of label row, summary and properties.
                // A reused holder therefore keeps no block left over from an earlier row.
                switch (gameType) {
                    case DownloadType.COLLECT:
                    case DownloadType.CATEGORY:
                        downloadBinding.includeGameLabel.getRoot().setVisibility(View.VISIBLE);
                        downloadBinding.mtvGameSummary.setVisibility(View.GONE);
                        downloadBinding.includeGameProperties.getRoot().setVisibility(View.GONE);
                        ViewUtils.setupGameLabels(app.getCategories(), downloadBinding.includeGameLabel);
                        break;
                    case DownloadType.REMARK:
                        downloadBinding.mtvGameSummary.setText(app.getRemark());
                        downloadBinding.includeGameLabel.getRoot().setVisibility(View.GONE);
                        downloadBinding.includeGameProperties.getRoot().setVisibility(View.GONE);
                        downloadBinding.mtvGameSummary.setVisibility(View.VISIBLE);
                        break;
                    case DownloadType.TYPE:
                        downloadBinding.mtvGameSummary.setText(GameTypeUtils.getGameTypeName(app.getType()));
                        downloadBinding.includeGameLabel.getRoot().setVisibility(View.GONE);
                        downloadBinding.includeGameProperties.getRoot().setVisibility(View.GONE);
                        downloadBinding.mtvGameSummary.setVisibility(View.VISIBLE);
                        break;
                    case DownloadType.CATEGORIES:
                        downloadBinding.includeGameLabel.getRoot().setVisibility(View.VISIBLE);
                        downloadBinding.includeGameProperties.getRoot().setVisibility(View.GONE);
                        downloadBinding.mtvGameSummary.setVisibility(View.GONE);
                        ViewUtils.setupGameLabels(app.getCategories(), downloadBinding.includeGameLabel);
                        // Only CATEGORIES adds this dpbGame handler. It opens the package through
                        // ApkManager when AppUtils.isAppInstalled accepts it, and otherwise shows a
                        // toast.
                        ClickUtils.applySingleDebouncing(new View[]{downloadBinding.dpbGame}, view -> {
                            if (view.getId() == R.id.idDpbGame) {
                                String packageName = app.getPackge();
                                if (AppUtils.isAppInstalled(packageName)) {
                                    ApkManager.getInstance().openApp(context, packageName);
                                } else {
                                    ToastHelper.showIfNotEmpty("未安装此应用,请先下载安装该App！！");
                                }
                            }
                        });
                        break;
                    case DownloadType.PROPERTIES:
                        // A null list is treated as empty. For example, null properties show the
                        // remark in the summary and hide the properties block.
                        List<String> properties = app.getProperties();
                        if (properties == null) {
                            properties = new ArrayList<>();
                        }
                        if (properties.size() > 0) {
                            ViewUtils.setupGameProperties(properties, downloadBinding.includeGameProperties);
                        } else {
                            downloadBinding.mtvGameSummary.setText(app.getRemark());
                        }
                        downloadBinding.includeGameLabel.getRoot().setVisibility(View.GONE);
                        downloadBinding.includeGameProperties.getRoot().setVisibility(properties.size() > 0 ? View.VISIBLE : View.GONE);
                        downloadBinding.mtvGameSummary.setVisibility(properties.size() > 0 ? View.GONE : View.VISIBLE);
                        break;
                    case DownloadType.TYPE_CATEGORY:
                    case DownloadType.COLLECT_REMARK: {
                        // With one or more categories the label row is shown. When the list is
                        // null or empty, the summary shows the remark for COLLECT_REMARK or the
                        // type name for TYPE_CATEGORY.
                        List<ClassifyInfo> categories = app.getCategories();
                        if (categories != null && categories.size() > 0) {
                            ViewUtils.setupGameLabels(app.getCategories(), downloadBinding.includeGameLabel);
                        } else {
                            if (gameType == DownloadType.COLLECT_REMARK) {
                                downloadBinding.mtvGameSummary.setText(app.getRemark());
                            } else if (gameType == DownloadType.TYPE_CATEGORY) {
                                downloadBinding.mtvGameSummary.setText(GameTypeUtils.getGameTypeName(app.getType()));
                            }
                        }
                        downloadBinding.includeGameLabel.getRoot().setVisibility(categories != null && categories.size() > 0 ? View.VISIBLE : View.GONE);
                        downloadBinding.mtvGameSummary.setVisibility(categories != null && categories.size() > 0 ? View.GONE : View.VISIBLE);
                        downloadBinding.includeGameProperties.getRoot().setVisibility(View.GONE);
                    }
                    break;
                }

                int id = app.getId();
                // The checkbox is visible only for COLLECT with multi-select on. Its checked state
                // comes from selectedIds, so a reused holder shows the state of the app it now
                // holds.
                boolean isCollMy = gameType == DownloadType.COLLECT && showMultiUnCollect;
                downloadBinding.cbSelected.setVisibility(isCollMy ? View.VISIBLE : View.GONE);
                downloadBinding.cbSelected.setChecked(selectedIds.contains(id));
                if (gameType == DownloadType.COLLECT) {
                    // The root and the checkbox share one debounced handler. view.getId() tells
                    // which of the two was tapped.
                    ClickUtils.applyGlobalDebouncing(new View[]{downloadBinding.clRoot, downloadBinding.cbSelected}, view -> {
                        if (showMultiUnCollect) {
                            // A tap on the checkbox has already toggled it, so its state is taken
                            // as is; a tap on the row flips it by hand. For example, an unchecked
                            // row tapped on its root gives select = true and checks the box.
                            boolean select = downloadBinding.cbSelected.isChecked();
                            if (view.getId() != R.id.idCbSelected) {
                                select = !select;
                                downloadBinding.cbSelected.setChecked(select);
                            }
                            if (select) {
                                selectedIds.add(id);
                            } else {
                                selectedIds.remove(id);
                            }
                            // Uses the position captured when this row was bound and rebinds only
                            // that row.
                            notifyItemChanged(position);
                            BusUtils.post(MULTI_UN_COLLECT_TAG, new Triple<>(select, app, getItemCount()));
                        } else {
                            // Outside multi-select, a tap opens the detail page for this app id
                            // and type.
                            NewAppDetailActivity.launch(id, app.getType());
                        }
                    });
                } else {
                    // For every type other than COLLECT, only the root opens the detail page.
                    ClickUtils.applyGlobalDebouncing(downloadBinding.clRoot, view -> NewAppDetailActivity.launch(id, app.getType()));
                }

                //绑定下载资源
                bindDownloadHelper(viewHolders, holder, downloadBinding.dpbGame, app);

                // A long-press on COLLECT_REMARK posts the app id to hide it as played. On COLLECT
                // it posts a cancel-collect request, but only while multi-select is off. Other
                // types get no long-press listener here.
                if (gameType == DownloadType.COLLECT_REMARK) {
                    // 设置隐藏已玩过游戏
                    downloadBinding.clRoot.setOnLongClickListener(view -> {
                        BusUtils.post("app_played_hide_tag", app.getId());
                        return true;
                    });
                } else if (gameType == DownloadType.COLLECT) {
                    downloadBinding.clRoot.setOnLongClickListener(view -> {
                        if (showMultiUnCollect) {
                            return true;
                        }
                        // 取消收藏
                        BusUtils.post("cancel_collect_app_tag", app.getId());
                        return true;
                    });
                }
            }
        };
        super.initView();
    }

    /**
     * Sticky, so a post made before this part registered is still delivered, on the main thread.
     * The helper's download registration is refreshed only for an id found in viewHolders whose
     * row root holds an ItemDownloadHelper tag; any other id is ignored.
     */
    @BusUtils.Bus(sticky = true, tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(Integer appId) {
        // Both checks are needed: indexOfKey finds the key, and a key mapped to a null holder is
        // still skipped.
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(appId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                    ((ItemDownloadHelper) binding.getRoot().getTag()).refreshDownloadRegister();
                }
            }
        }
    }

    /**
     * Same lookup as appDownloadRegisterSticky, but without sticky delivery, and it calls
     * refreshBusRegister on the tagged helper.
     */
    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Integer appId) {
        if (viewHolders.indexOfKey(appId) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = viewHolders.get(appId);
            if (holder != null) {
                ViewDataBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                    ((ItemDownloadHelper) binding.getRoot().getTag()).refreshBusRegister();
                }
            }
        }
    }

    /**
     * Returns this for chaining; it only takes effect if called before initView.
     */
    public GameDownloadPart setAutoRv(boolean autoRv) {
        this.autoRv = autoRv;
        return this;
    }

    public boolean isAutoRv() {
        return autoRv;
    }

    /**
     * Returns this for chaining; call it before initView, which reads gameType for the divider and
     * row layout.
     */
    public GameDownloadPart setGameType(int gameType) {
        this.gameType = gameType;
        return this;
    }

    public int getGameType() {
        return gameType;
    }

    /**
     * Source retention keeps these int constants, 100 to 107, only for compile-time checks.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface DownloadType {
        /**
         * 游戏分类
         */
        int CATEGORY = 100;
        /**
         * 游戏推荐简述
         */
        int REMARK = 101;
        /**
         * 游戏分类列表
         */
        int CATEGORIES = 102;
        /**
         * 游戏类型
         */
        int TYPE = 103;
        /**
         * 游戏类型或分类
         */
        int TYPE_CATEGORY = 104;
        /**
         * 游戏属性
         */
        int PROPERTIES = 105;
        /**
         * 已玩游戏，长按可隐藏
         */
        int COLLECT_REMARK = 106;
        /**
         * 我的收藏，支持多选
         */
        int COLLECT = 107;
    }

    /**
     * Returns the same array the adapter fills, not a copy.
     */
    public SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> getViewHolders() {
        return viewHolders;
    }

    // 仅对收藏管理功能页面有用
    @BusUtils.Bus(tag = SHOW_MULTI_UN_COLLECT_TAG, threadMode = BusUtils.ThreadMode.MAIN)
    public void showMyCollectMulti(Pair<Boolean, Boolean> showPair) {
        // Ignored unless this part is COLLECT and the pair is non-null.
        if (gameType == DownloadType.COLLECT && showPair != null) {
            showMultiUnCollect = showPair.first;
            // When second is false, the selection is cleared whatever first is. When second is
            // true, every id is added, but only if multi-select is now shown. For example, (true,
            // true) selects all rows, while (false, true) hides the checkboxes and leaves
            // selectedIds unchanged.
            boolean isAll = showPair.second;
            if (!isAll) {
                if (!selectedIds.isEmpty()) {
                    selectedIds.clear();
                }
            } else if (showMultiUnCollect) {
                // 全选
                List<AppJson> apps = parentViewModel != null && parentViewModel.getItems() != null ? parentViewModel.getItems() : data;
                for (AppJson app : apps) {
                    selectedIds.add(app.getId());
                }
            }

            // 刷新
            if (binding != null && binding.rvList.getAdapter() != null) {
                binding.rvList.getAdapter().notifyDataSetChanged();
            }
        }
    }
}
