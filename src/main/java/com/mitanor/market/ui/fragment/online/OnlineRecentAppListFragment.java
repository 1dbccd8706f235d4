/*
 * Lists recently listed apps in a white, single-column list with thin dividers. Each row shows the
 * title, then either up to three category chips or a remark, and a download button. onCreate2
 * copies the type argument into FgOnlineRecentAppListVM. onViewReady then builds a SrlCommonPart
 * around the view model, attaches an adapter over viewModel.getItems(), adds the divider and
 * starts the first load behind the loading page. Unlike the two event lists, which wait for
 * onLazyLoad, setup and the first request happen as soon as the view is ready, and the part is not
 * kept in a field.
 */
package com.mitanor.market.ui.fragment.online;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOnlineRecentAppListBinding;
import com.mitanor.market.databinding.ItemRvGameLabelBinding;
import com.mitanor.market.databinding.ItemRvOnlineGameDefaultStylesBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.online.FgOnlineRecentAppListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import app.storage2.ShapeDrawables;

import java.util.List;

import viewmodel.BaseVM;
/**
 * 最近上架
 */
public class OnlineRecentAppListFragment extends BaseDownloadFragment<FragmentOnlineRecentAppListBinding
        , FgOnlineRecentAppListVM> {

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_recent_app_list;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without the key the view model keeps its own type; the fallback of 1 only applies
            // when the stored value is not an int.
            if (bundle.containsKey("online_app_type")) {
                viewModel.setType(bundle.getInt("online_app_type", 1));
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading page is shown first, then the view model is asked to reset its paging.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));

        // The view model is cast to SrlCommonVM for the part. The part is built inline and is
        // reachable only through the adapter and binding it attaches.
        new SrlCommonPart(context, activity, (SrlCommonVM) viewModel).setMult(false)
                .setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvOnlineGameDefaultStylesBinding,
                        BaseVM, AppJson>(R.layout.item_rv_online_game_default_styles,
                        viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineGameDefaultStylesBinding> holder, AppJson appJson, int position) {
                        super.onBindItemView(holder, appJson, position);
                        ItemRvOnlineGameDefaultStylesBinding itemRvOnlineGameDefaultStylesBinding = holder.getBinding();
                        ViewUtils.setLabel(itemRvOnlineGameDefaultStylesBinding.title, appJson.getTitle(), appJson.getTitleColor());
                        // The tap target is the inner layout view rather than holder.itemView. It
                        // is debounced, so rapid taps launch the detail screen once.
                        ClickUtils.applyGlobalDebouncing(itemRvOnlineGameDefaultStylesBinding.layout, v -> NewAppDetailActivity.launch(appJson.getId(), appJson.getType()));
                        List<ClassifyInfo> labels = appJson.getCategories();
                        // Non-empty categories show the chip list and hide the remark. Null or
                        // empty categories do the reverse and fill the remark text instead.
                        if (labels != null && labels.size() > 0) {
                            itemRvOnlineGameDefaultStylesBinding.remark.setVisibility(View.GONE);
                            itemRvOnlineGameDefaultStylesBinding.label.setVisibility(View.VISIBLE);
                            ObservableArrayList observableArrayList = new ObservableArrayList();
                            // At most three chips are shown: five categories show the first three,
                            // and two show both. A fresh list and nested adapter are built on
                            // every bind, so a recycled row shows the current app's chips.
                            observableArrayList.addAll(labels.subList(0, Math.min(labels.size(), 3)));
                            itemRvOnlineGameDefaultStylesBinding.label.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvGameLabelBinding, BaseVM, ClassifyInfo>(R.layout.item_rv_game_label, observableArrayList, true) {
                                @Override
                                public void onBindItemView(BaseBindingViewHolder<ItemRvGameLabelBinding> holder, ClassifyInfo categoriesBean, int position) {
                                    super.onBindItemView(holder, categoriesBean, position);
                                    ItemRvGameLabelBinding itemRvGameLabelBinding = holder.getBinding();
                                    itemRvGameLabelBinding.gameDesc.setText(categoriesBean.getName());
                                    String color = categoriesBean.getColor();
                                    // A null or empty color returns right after the name is set,
                                    // so this method applies no background, text color or alpha to
                                    // that chip.
                                    if (TextUtils.isEmpty(color)) {
                                        return;
                                    }
                                    // Putting "1a" after '#' turns "#FF5722" into "#1aFF5722", an
                                    // ARGB value with alpha 0x1a (about 10% opacity). This becomes
                                    // a tinted rounded background with radius 4, while the text
                                    // uses the full color at 0.8 alpha. A malformed color string
                                    // makes Color.parseColor throw.
                                    itemRvGameLabelBinding.gameDesc.setBackground(ShapeDrawables.createRoundedDrawable(4, color.replace("#", "#1a")));
                                    itemRvGameLabelBinding.gameDesc.setTextColor(Color.parseColor(color));
                                    itemRvGameLabelBinding.gameDesc.setAlpha(0.8F);
                                }
                            });
                        } else {
                            itemRvOnlineGameDefaultStylesBinding.remark.setVisibility(View.VISIBLE);
                            itemRvOnlineGameDefaultStylesBinding.label.setVisibility(View.GONE);
                            itemRvOnlineGameDefaultStylesBinding.remark.setText(appJson.getRemark());
                        }
                        // Binds the row's download button to this app through retroViewData from
                        // BaseDownloadFragment.
                        bindDownloadHelper(retroViewData, holder, itemRvOnlineGameDefaultStylesBinding.downloadBtn, appJson);
                    }
                })
                .attachBinding(binding.srlCommon);

        // A 0.5dp divider in grey_F5, converted to pixels by SizeUtils; on a density-3 screen, 0.5
        // × 3 rounds to 2px. It is added after the adapter is attached.
        binding.srlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(.5f), ContextCompat.getColor(context, R.color.grey_F5)));
        // The loading page covers the list until the first loadData result arrives.
        showLoadingPage();
        viewModel.loadData();
    }

}
