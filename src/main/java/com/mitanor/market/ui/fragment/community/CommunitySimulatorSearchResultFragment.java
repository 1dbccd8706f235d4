/*
 * Lists simulator games matching a keyword and optional classify type, shown through SrlCommonPart
 * with one row per AppJsonSimulator. onCreate2 seeds the type and keyword from the arguments, and
 * onLazyLoad shows the loading page and runs the first search. A host can later call
 * setSearchKeyword to change the keyword and reset paging. Tapping a row's handle returns the
 * chosen game as an activity result and closes the page, while tapping elsewhere on the row opens
 * the game's detail screen.
 */
package com.mitanor.market.ui.fragment.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCommunityTopicSearchBinding;
import com.mitanor.market.databinding.ItemRvCommunityAppSearchChildBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.simulator.SimulatorGameSearchListVM;

import viewmodel.BaseVM;
public class CommunitySimulatorSearchResultFragment extends BaseDownloadFragment<FragmentCommunityTopicSearchBinding, SimulatorGameSearchListVM> {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic_search;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Each key is applied only if present, so a missing type or keyword leaves the view
            // model's current value.
            if (bundle.containsKey("up_classify_id")) {
                viewModel.getType().set(bundle.getInt("up_classify_id"));
            }
            if (bundle.containsKey("search_edit_key")) {
                viewModel.getKeyword().set(bundle.getString("search_edit_key"));
            }
        }
    }

    public void setSearchKeyword(String searchKeyword) {
        // The keyword is stored before resetPaging, so the view model already holds the new
        // keyword when paging is reset.
        viewModel.getKeyword().set(searchKeyword);
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        showLoadingPage();
        viewModel.search();
    }


    @Override
    public void initView() {
        super.initView();
        binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        BaseRecylerViewBindingAdapter<ItemRvCommunityAppSearchChildBinding, BaseVM, AppJsonSimulator> requestAppsAdapter =
                new BaseRecylerViewBindingAdapter<ItemRvCommunityAppSearchChildBinding, BaseVM, AppJsonSimulator>(
                        R.layout.item_rv_community_app_search_child,
                        viewModel.getItems(),
                        true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityAppSearchChildBinding> holder, AppJsonSimulator s, int i) {
                        super.onBindItemView(holder, s, i);
                        ItemRvCommunityAppSearchChildBinding itemRvCommunityAppSearchChildBinding = holder.getBinding();
                        // Category labels and the coloured title are set on every bind. The
                        // content area and the handle button share one debounced handler that
                        // tells them apart by view id.
                        ViewUtils.setupGameLabels(s.getCategories(), itemRvCommunityAppSearchChildBinding.includeGameLabel);
                        ViewUtils.setLabel(itemRvCommunityAppSearchChildBinding.mtvGameTitle, s.getTitle(), s.getTitleColor());
                        ClickUtils.applySingleDebouncing(new View[]{itemRvCommunityAppSearchChildBinding.clContent, itemRvCommunityAppSearchChildBinding.tvHandle}, v -> onSimulatorClick(s, v));
                    }

                    private void onSimulatorClick(AppJsonSimulator simulator, View v) {
                        // The handle returns the game under "app_detail" with RESULT_OK and
                        // finishes the activity. Any other registered view, which here means the
                        // content area, opens the detail screen by game id.
                        if (v.getId() == R.id.idTvHandle) {
                            Intent intent = new Intent();
                            intent.putExtra("app_detail", simulator);
                            // 将选中的模拟器游戏作为结果返回并关闭页面
                            CommunitySimulatorSearchResultFragment.this.activity.setResult(Activity.RESULT_OK, intent);
                            CommunitySimulatorSearchResultFragment.this.activity.finish();
                        } else {
                            SimulatorGameDetailActivity.start(simulator.getId());
                        }
                    }
                };
        // Unlike the audit list, this part is built without a host fragment and gets no footer or
        // colour settings.
        SrlCommonPart srlCommonPart = new SrlCommonPart<>(context,
                activity,
                viewModel);
        srlCommonPart.setMult(false)
                .setRecyclerAdapter(requestAppsAdapter)
                .attachBinding(binding.srlCommonBinding);
    }
}
