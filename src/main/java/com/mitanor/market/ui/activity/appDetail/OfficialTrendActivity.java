/*
 * Shows a pull-to-refresh, paged list of official news entries for one app. onCreate2 copies appId
 * from the intent extras into the view model. initView builds an SrlCommonPart subclass that
 * resets the list's item decoration after loads. onViewReady sets up the RecyclerView, the
 * empty-state view and the item adapter, then shows the loading page and calls
 * viewModel.loadTrends. onViewReady dereferences srlCommonPart, so initView must have created it
 * before then.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityOfficialTrendBinding;
import com.mitanor.market.databinding.IncludeSrlCommonBinding;
import com.mitanor.market.databinding.ItemRvOfficialTrendBinding;
import com.mitanor.market.repository.entry.GuidelineInfo;
import com.mitanor.market.ui.activity.guide.GuidelineDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.appDetail.OfficialTrendVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.WonderfulSetDecoration;

import viewmodel.BaseVM;
public class OfficialTrendActivity extends BaseActivity<ActivityOfficialTrendBinding, OfficialTrendVM> {
    public SrlCommonPart srlCommonPart;
    public int appId;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        // Without extras, setAppId is never called. With extras but no appId key, Bundle.getInt
        // yields 0 and that is passed on.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            appId = bundle.getInt("appId");
            viewModel.setAppId(appId);
        }
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.includeAppToolbar.toolbar, "官方动态", R.drawable.ic_title_back);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(this));
        binding.includeSrl.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.includeSrl.tvNoData.setText("暂无动态");

        // The adapter wraps viewModel.getItems(), so whatever the loads put into that list is
        // what the rows show.
        srlCommonPart.setMult(false).setEnableRefresh(true)
                .setEnableLoadMore(true)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvOfficialTrendBinding, BaseVM, GuidelineInfo>(R.layout.item_rv_official_trend,
                        viewModel.getItems(), true) {
                    @Override
                    @SuppressLint("NonConstantResourceId")
                    public void onBindItemView(BaseBindingViewHolder<ItemRvOfficialTrendBinding> holder, final GuidelineInfo guidelineInfo, int position) {
                        super.onBindItemView(holder, guidelineInfo, position);

                        // Each bind installs a debounced click on the row that captures the item
                        // bound at this position.
                        ClickUtils.applySingleDebouncing(holder.getBinding().clTrend, v -> openItem(guidelineInfo, v));
                    }

                    private void openItem(GuidelineInfo guidelineInfo, View v) {
                        String linkUrl = guidelineInfo.getSchemeUrl();
                        // Opens the external link only when schemeUrl is non-empty and isOriginal
                        // is not 1. For example, an entry with isOriginal 1 and a link, or any
                        // entry with an empty link, instead opens GuidelineDetailActivity with the
                        // entry id as newsId.
                        if (!TextUtils.isEmpty(linkUrl) && guidelineInfo.getIsOriginal() != 1) {
                            ActivityNavigator.openUrlWithTitle(hostActivity, linkUrl, guidelineInfo.getTitle());
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("newsId", guidelineInfo.getId());
                            ActivityNavigator.startActivity(bundle, GuidelineDetailActivity.class);
                        }
                    }
                })
                .attachBinding(binding.includeSrl);

        // The first load starts only after the adapter and part are attached, so its results have
        // a list to land in.
        showLoadingPage();
        viewModel.loadTrends();
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.rootLayout, R.id.idITl);

        // Created with the view model and host activity. onViewReady later configures it and
        // attaches binding.includeSrl.
        srlCommonPart = new SrlCommonPart(appContext, hostActivity, viewModel) {
            @Override
            public void onRefreshingChanged(boolean isSuccess) {
                super.onRefreshingChanged(isSuccess);
                if (isSuccess) {
                    // Expects the part's binding to be an IncludeSrlCommonBinding, the type of
                    // binding.includeSrl given to attachBinding. Any other binding type would
                    // throw ClassCastException here.
                    IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                    // Swaps the first item decoration, if any, for a fresh one, and only when the
                    // refresh succeeded.
                    if (includeSrlCommonBinding.rvList.getItemDecorationCount() > 0) {
                        includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                    }
                    // 15dp spacing converted to pixels by SizeUtils.dp2px, drawn in grey_F8.
                    // Without the removal above, each successful refresh would stack one more
                    // decoration.
                    includeSrlCommonBinding.rvList.addItemDecoration(new WonderfulSetDecoration(null,
                            SizeUtils.dp2px(15.0F),
                            ContextCompat.getColor(context, R.color.grey_F8), 0));
                }
            }

            @Override
            public void onAllLoaded() {
                super.onAllLoaded();
                // Same decoration swap as after a refresh, but it runs every time all pages have
                // loaded, with no success check.
                IncludeSrlCommonBinding includeSrlCommonBinding = (IncludeSrlCommonBinding) binding;
                if (includeSrlCommonBinding.rvList.getItemDecorationCount() > 0) {
                    includeSrlCommonBinding.rvList.removeItemDecorationAt(0);
                }
                includeSrlCommonBinding.rvList.addItemDecoration(new WonderfulSetDecoration(null,
                        SizeUtils.dp2px(15.0F),
                        ContextCompat.getColor(context, R.color.grey_F8), 0));
            }
        };
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this hands the view model to the layout both as BaseVM
        // and as SrlCommonVM. The cast throws if OfficialTrendVM is not a SrlCommonVM.
        binding.setBaseVM(viewModel);
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 192;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_official_trend;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
