/*
 * Shows the community topic section as a vertical multi-item list with pull-to-refresh and
 * load-more, and keeps each topic's follow state in step with events from elsewhere in the app.
 * onViewReady creates the adapter over the view model's item list, hands it to an SrlCommonPart
 * bound to the included refresh layout, and starts the first topic load. Because lazy loading is
 * enabled, onLazyLoad also shows a loading state and triggers a refresh. A main-thread bus event
 * carrying a topic id and a boolean finds the matching topic row, updates its fav flag and redraws
 * that single row through the adapter.
 */
package com.mitanor.market.ui.fragment.community;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCommunityTopicSectionBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.community.CommunityTopicSectionVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopic;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import multitem.MultItem;

//社区-话题版面
public class CommunityTopicSectionFragment extends BaseFragment<FragmentCommunityTopicSectionBinding, CommunityTopicSectionVM> {

    /**
     * Assigned in onViewReady, and used by the bus handler to refresh one changed row.
     */
    public BaseMultItemRvBindingAdapter adapter;

    @BusUtils.Bus(tag = "communityPostsAttentionTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void communityPostsAttentionTag(Pair<Integer,Boolean> pair){
        // An event with a null pair, id or flag is ignored.
        if (pair==null||pair.first==null||pair.second==null){
            return;
        }

        int realId;
        int index=-1;
        ItemCommunityTopic item=null;
        TopicInfo topicInfo=null;
        // This is a linear scan that stops at the first ItemCommunityTopic whose TopicInfo id
        // equals pair.first (the Integer is unboxed for the compare). Other item types are
        // skipped.
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            BaseItemMineMultItem temp=(BaseItemMineMultItem) viewModel.getItems().get(i);
            if (temp instanceof ItemCommunityTopic){
                item=(ItemCommunityTopic) temp;
                topicInfo=(TopicInfo) item.getTopicInfo().get();
                realId=topicInfo.getId();
                if (realId==pair.first){
                    index=i;
                    break;
                }
            }
        }

        // If nothing matched, item and topicInfo may still hold the last topic examined, so the
        // check on index is what stops the wrong row from being changed.
        if (index>=0&&item!=null&&topicInfo!=null){
            topicInfo.setFav(pair.second);
            item.setTopicInfo(topicInfo);
            // The same object is written back into its slot, and notifyItemChanged redraws only
            // that position. For example, a match at index 3 rebinds row 3 alone.
            viewModel.getItems().set(index, item);
            adapter.notifyItemChanged(index);
        }
    }

    @Override
    public boolean enableLazyLoad() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic_section;
    }

    @Override
    public int getTitleId() {
        return 161;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(context);
        binding.srlCommon.rvList.setLayoutManager(layoutManager);
        // The section uses a grey background and a single-column LinearLayoutManager on the
        // RecyclerView inside the included refresh layout.
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        adapter = new BaseMultItemRvBindingAdapter<MultItem>(viewModel.getItems(), true) {
            @Override
            public void onBindItem(BaseBindingViewHolder<ViewDataBinding> holder, MultItem item, int position) {
                super.onBindItem(holder, item, position);
            }
        };
        // The view model is cast to SrlCommonVM so the part can route refresh and load-more
        // gestures to it. Both are enabled on the next line.
        SrlCommonPart srlCommonPart=new SrlCommonPart(context, activity, fragment, (SrlCommonVM) viewModel);
        srlCommonPart.setEnableLoadMore(true).setEnableRefresh(true);
        srlCommonPart.setMultAdapter(adapter).attachBinding(binding.srlCommon);
        // The first page is requested as soon as the view is ready.
        viewModel.loadTopics();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The lazy path shows the loading state and then reloads through onRefresh.
        showLoading();
        viewModel.onRefresh();
    }

}
