/*
 * Shows a refreshable list of apps that match a search keyword. Tapping a row either opens the
 * app's detail screen or hands the app back to the calling activity. The arguments are copied into
 * the view model's keyword and type at creation, before the lazy first load reads them. search()
 * swaps in a new keyword, shows the loading state and resets paging. The adapter is bound to the
 * view model's item list, so the rows follow what the view model loads.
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
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.community.CommunityAppSearchResultVM;

import viewmodel.BaseVM;
public class CommunityAppSearchResultFragment extends BaseDownloadFragment<FragmentCommunityTopicSearchBinding, CommunityAppSearchResultVM> {

    /**
     * Runs at creation, so keyword and type are already in the view model when onLazyLoad fires.
     * The type falls back to 0 when tab_index is missing.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle baseBundle = getArguments();
        if (baseBundle != null) {
            // 获取搜索关键字
            viewModel.getKeyword().set(baseBundle.getString("search_edit_key"));
            // 获取当前tab index
            viewModel.getType().set(baseBundle.getInt("tab_index", 0));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic_search;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    // 搜索
    public void search(String key) {
        // 修改搜索关键字
        viewModel.getKeyword().set(key);
        // 显示状态页内容
        showLoading();
        // 重置页码
        viewModel.resetPaging();
    }

    /**
     * First load when the page becomes visible: the loading state is shown, then results are
     * requested using the keyword and type set in onCreate2.
     */
    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // 显示状态页界面
        showLoading();
        // 加载搜索
        viewModel.loadSearchResults();
    }

    @Override
    public void initView() {
        super.initView();
        binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        SrlCommonPart srlCommonPart = new SrlCommonPart(context, activity, viewModel);
        // The adapter shares viewModel.getItems() directly rather than a copy taken here, so loads
        // into that list drive the rows.
        BaseRecylerViewBindingAdapter baseRecylerViewBindingAdapter = new BaseRecylerViewBindingAdapter<ItemRvCommunityAppSearchChildBinding, BaseVM, AppJson>(R.layout.item_rv_community_app_search_child, viewModel.getItems(), true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityAppSearchChildBinding> holder, final AppJson appJson, int position) {
                super.onBindItemView(holder, appJson, position);
                ItemRvCommunityAppSearchChildBinding itemRvCommunityAppSearchChildBinding = holder.getBinding();

                // Category labels fill the included label view, and the title is drawn in the
                // app's own title color.
                ViewUtils.setupGameLabels(appJson.getCategories(), itemRvCommunityAppSearchChildBinding.includeGameLabel);
                ViewUtils.setLabel(itemRvCommunityAppSearchChildBinding.mtvGameTitle, appJson.getTitle(), appJson.getTitleColor());
                // Debouncing covers both the content area and the handle view, so a quick double
                // tap runs the action only once.
                ClickUtils.applySingleDebouncing(new View[] { itemRvCommunityAppSearchChildBinding.clContent, itemRvCommunityAppSearchChildBinding.tvHandle }, v -> {
                    // Any tapped view other than the handle opens the detail screen, using the
                    // app's id and type.
                    if (v.getId() != R.id.idTvHandle) {
                        NewAppDetailActivity.launch(appJson.getId(), appJson.getType());
                    } else {
                        // The handle returns the whole AppJson under "app_detail" with RESULT_OK
                        // and finishes the host activity, so the caller receives the picked app as
                        // its activity result.
                        Intent intent = new Intent();
                        intent.putExtra("app_detail", appJson);
                        CommunityAppSearchResultFragment.this.activity.setResult(Activity.RESULT_OK, intent);
                        CommunityAppSearchResultFragment.this.activity.finish();
                    }
                });

            }
        };
        srlCommonPart.setMult(false).setRecyclerAdapter(baseRecylerViewBindingAdapter);
        // The adapter is set on the part before attachBinding connects it to the list views.
        srlCommonPart.attachBinding(binding.srlCommonBinding);
    }

    /**
     * Returning true turns on the base class's LoadSir status layer for this screen.
     */
    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
