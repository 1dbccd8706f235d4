/*
 * Shows a single list of apps with no load-more, filtered by one classify id and sort value, and
 * each row opens the app's detail page. onCreate2 copies the arguments into
 * WelfareOnlineAppListVM. initView creates the refresh part, and onViewReady binds the adapter to
 * the view model's items and starts the first load. Later, reload and onRetry restart the list
 * through resetPaging.
 */
package com.mitanor.market.ui.fragment.model;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import binding.AppViewUtils;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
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

import viewmodel.BaseVM;
/**
 * 机型品牌
 */
public class ModelBrandListFragment extends BaseFragment<FragmentNewGameGlanceBinding, WelfareOnlineAppListVM> {

    /**
     * Created in initView and used in onViewReady, so initView must run first or the binding chain
     * hits a null part.
     */
    public SrlCommonPart srlCommonPart;

    /**
     * Both filters are set before resetPaging so the restarted load uses the new values, and the
     * loading state is shown first to cover the wait.
     */
    public void reload(int classifyId, int sort) {
        showLoading();
        viewModel.getClassifyId().set(classifyId);
        viewModel.getSort().set(sort);
        viewModel.resetPaging();
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys read as 0, so a bundle without them sets both filters to 0. A null
            // bundle leaves the view model's own values untouched.
            viewModel.getClassifyId().set(bundle.getInt("welfare_online_game_classify_id"));
            viewModel.getSort().set(bundle.getInt("welfare_online_game_sort"));
        }
    }

    @Override
    public void initView() {
        super.initView();
        srlCommonPart = new SrlCommonPart(context, activity, mFragment, viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        srlCommonPart
                .setEnableLoadMore(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvWelfareOnlineGameClassifyAppBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_online_game_classify_app, viewModel.getItems(), true) {
                    @Override
                    public void onBindItem(BaseBindingViewHolder<ItemRvWelfareOnlineGameClassifyAppBinding> holder, AppJson appJson, int position) {
                        super.onBindItem(holder, appJson, position);
                        ItemRvWelfareOnlineGameClassifyAppBinding binding = holder.getBinding();
                        AppViewUtils.setColoredTitle(binding.titleText, appJson.getTitle(), appJson.getTitleColor());
                        AppViewUtils.addLabels(appJson.getCategories(),
                                binding.labelLayout, R.layout.item_layout_game_label02);
                        // Debouncing is global, so a fast second tap on any debounced view is
                        // dropped instead of launching the detail page twice.
                        ClickUtils.applyGlobalDebouncing(binding.itemLayout, view -> AppDetailActivity.launch(appJson.getId(), appJson.getType()));
                    }
                })
                .bind(binding.srlList);
        // Adds a 0.5 dp divider in grey_F5 between rows.
        binding.srlList.recyclerView.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.grey_F5)));
        showLoading();
        viewModel.loadAppList();
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // Retry goes through resetPaging, the same path reload uses, rather than calling
        // loadAppList again.
        showLoading();
        viewModel.resetPaging();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 155;
    }

    @Override
    public boolean useStatusLayout() {
        return true;
    }
}
