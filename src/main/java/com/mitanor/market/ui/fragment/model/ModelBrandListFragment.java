package com.mitanor.market.ui.fragment.model;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import binding.AppViewUtils;

import com.blankj.utilcode.util.f1_2;
import com.blankj.utilcode.util.p_2;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvWelfareOnlineGameClassifyAppBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.welfare.WelfareOnlineAppListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import mvvm.BaseViewModel;

/**
 * 机型品牌
 */
public class ModelBrandListFragment extends BaseFragment<FragmentNewGameGlanceBinding, WelfareOnlineAppListVM> {

    public SrlCommonPart srlCommonPart;

    /**
     * showLoading runs first. The new classify id and sort are set before refresh so the request
     * uses them.
     */
    public void reload(int classifyId, int sort) {
        showLoading();
        mVM.getClassifyId().set(classifyId);
        mVM.getSort().set(sort);
        mVM.refresh();
    }

    @Override
    public void initParam(Bundle savedInstanceState) {
        super.initParam(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key reads as 0 for both the classify id and the sort.
            mVM.getClassifyId().set(bundle.getInt("welfare_online_game_classify_id"));
            mVM.getSort().set(bundle.getInt("welfare_online_game_sort"));
        }
    }

    @Override
    public void initView() {
        super.initView();
        // This must run before initData, which configures and binds this part.
        srlCommonPart = new SrlCommonPart(mContext, mActivity, mFragment, mVM);
    }

    @Override
    public void initData() {
        super.initData();
        // Load-more is off, so the list shows only what refresh or loadData returns.
        srlCommonPart
                .setLoadMoreEnabled(false)
                .setAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareOnlineGameClassifyAppBinding, BaseViewModel, AppJson>(R.layout.item_rv_welfare_online_game_classify_app, mVM.getDataList(), true) {
                    @Override
                    public void onBindItem(BaseBindingViewHolder<ItemRvWelfareOnlineGameClassifyAppBinding> holder, AppJson appJson, int position) {
                        super.onBindItem(holder, appJson, position);
                        ItemRvWelfareOnlineGameClassifyAppBinding binding = holder.getBinding();
                        AppViewUtils.setColoredTitle(binding.titleText, appJson.getTitle(), appJson.getTitleColor());
                        AppViewUtils.addLabels(appJson.getCategories(),
                                binding.labelLayout, R.layout.item_layout_game_label02);
                        // The click listener is set on every bind. A recycled row therefore always
                        // opens the detail page of the item it currently shows.
                        p_2.c(binding.itemLayout, view -> AppDetailActivity.launch(appJson.getId(), appJson.getType()));
                    }
                })
                .bind(mBinding.srlList);
        mBinding.srlList.recyclerView.addItemDecoration(new GameDownloadDecoration(null, f1_2.b(0.5f), ContextCompat.getColor(mContext, R.color.grey_F5)));
        showLoading();
        // The first load goes through loadData, while retry and reload go through refresh.
        mVM.loadData();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        mVM.refresh();
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int bindVariable() {
        return 155;
    }

    @Override
    public boolean useStatusLayout() {
        return true;
    }
}
