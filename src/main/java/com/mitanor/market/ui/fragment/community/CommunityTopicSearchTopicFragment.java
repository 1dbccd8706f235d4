/*
 * Shows the paged list of topics that match a search keyword, as tab 1 of the topic search result
 * screen. onCreate2 copies the keyword and tab index from the arguments into the view model.
 * onLazyLoad wires the list adapter to the view model's items and triggers the first load.
 * search() and onRetry both restart paging through resetPaging, for a new keyword or after a
 * failure. Tapping a row opens the topic detail screen for that topic.
 */
package com.mitanor.market.ui.fragment.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCommunityTopicSearchBinding;
import com.mitanor.market.databinding.ItemRvCommunityTopicSearchTopicChildBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.community.CommunityTopicSearchResultVM;

import viewmodel.BaseVM;
public class CommunityTopicSearchTopicFragment extends BaseDownloadFragment<FragmentCommunityTopicSearchBinding, CommunityTopicSearchResultVM> {

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments, neither the keyword nor the type is set here.
        if (arguments != null) {
            String key = arguments.getString("search_edit_key");
            viewModel.getKeyword().set(key);
            // The result screen passes 1 for this tab, and that value is stored as the view
            // model's type.
            viewModel.getType().set(arguments.getInt("tab_index"));
        }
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
        showLoadingPage();

        // 话题
        new SrlCommonPart(context, activity, hostFragment, viewModel)
                .setMult(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvCommunityTopicSearchTopicChildBinding, BaseVM, TopicInfo>(R.layout.item_rv_community_topic_search_topic_child, viewModel.getItems(), true) {
                    // The debounced click is attached again on every bind, so a recycled row
                    // always opens the topic it currently shows.
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityTopicSearchTopicChildBinding> holder, TopicInfo topicInfo, int pos) {
                        super.onBindItemView(holder, topicInfo, pos);
                        ItemRvCommunityTopicSearchTopicChildBinding bd = holder.getBinding();
                        ClickUtils.applySingleDebouncing(new View[]{bd.rootLayout}, clickedView -> onTopicClick(topicInfo, clickedView));
                    }

                    // The detail screen gets the topic id and topic_action_type 2 in its bundle.
                    public static void onTopicClick(TopicInfo topicInfo, View clickedView) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("topic_id", topicInfo.getId());
                        bundle.putInt("topic_action_type", 2);
                        ActivityNavigator.startActivity(bundle, TopicDetailActivity.class);
                    }
                })
                .attachBinding(binding.srlCommonBinding);
        // showLoadingPage runs again once the list is bound, just before the first load.
        showLoadingPage();
        // Only the initial load goes through loadResults; search() and onRetry restart through
        // resetPaging instead.
        viewModel.loadResults();
    }

    /**
     * Called by the result screen for this tab. It sets the keyword first and then restarts paging
     * with the same step onRetry uses, showing the loading page meanwhile.
     */
    public void search(String key) {
        viewModel.getKeyword().set(key);
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void initView() {
        super.initView();
        // 数据 UI
        binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommonBinding.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommonBinding.tvNoData.setText("暂无动态");
        // The cast expects the refresh layout's footer to be a BfClassicsFooter. The null check
        // only skips the styling when no footer is set.
        BfClassicsFooter footer = (BfClassicsFooter) binding.srlCommonBinding.srlRefresh.getRefreshFooter();
        if (footer != null) {
            footer.setTextNothing("暂无搜到其它相关");
            footer.setTextSizeTitle(14.0F);
            footer.setAccentColorId(R.color.black_9);
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic_search;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
