/*
 * Lists cloud games for one classification in a pull-to-refresh list, and a tap on a row opens
 * that app's detail page. The arguments put the classify id and the sort value into the view model
 * in onCreate2, and initView builds the SrlCommonPart. onLazyLoad attaches a single-type adapter
 * over viewModel.getItems(), adds a divider and loads the first page. filter() and onRetry restart
 * paging with whatever classify id and sort the view model then holds.
 */
package com.mitanor.market.ui.fragment.guide;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCloudGameListBinding;
import com.mitanor.market.databinding.ItemRvCloudGameClassifyAppBindingImpl;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.cloudgame.CloudGameListVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import viewmodel.BaseVM;

public class CloudGameListFragment extends BaseFragment<FragmentCloudGameListBinding, CloudGameListVM> {
    public SrlCommonPart commonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cloud_game_list;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The sort argument is stored through getPageNumber(), which filter() also writes, so
            // that field holds the sort value passed in.
            viewModel.getClassifyId().set(bundle.getInt("welfare_online_game_classify_id"));
            viewModel.getPageNumber().set(bundle.getInt("welfare_online_game_sort"));
        }
    }

    @Override
    public void initView() {
        super.initView();
        commonPart = new SrlCommonPart(context, activity, hostFragment, viewModel);
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // setMult(false) selects the single-layout path, so the adapter is given through
        // setRecyclerAdapter rather than setMultAdapter.
        commonPart.setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvCloudGameClassifyAppBindingImpl, BaseVM, AppJson>(R.layout.item_rv_cloud_game_classify_app, viewModel.getItems(), true) {
                    private void openAppDetail(AppJson info, View view) {
                        NewAppDetailActivity.launch(info.getId(), info.getType());
                    }

                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCloudGameClassifyAppBindingImpl> holder, AppJson info, int position) {
                        super.onBindItemView(holder, info, position);
                        ItemRvCloudGameClassifyAppBindingImpl binding = holder.getBinding();
                        // Global debouncing shares one window across all debounced views, so a
                        // quick double tap opens the detail page only once.
                        ClickUtils.applyGlobalDebouncing(binding.rootLayout, view -> {
                            openAppDetail(info, view);
                        });
                    }
                })
                .attachBinding(binding.srlCommonBinding);
        // 分割线
        binding.srlCommonBinding.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)));
        showLoadingPage();
        viewModel.loadApps();
    }

    /**
     * The loading page is shown first, then the new subType and sort are stored before
     * resetPaging, so the reload uses the new values.
     */
    public void filter(int subType, int sort) {
        showLoadingPage();
        viewModel.getClassifyId().set(subType);
        viewModel.getPageNumber().set(sort);
        viewModel.resetPaging();
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
