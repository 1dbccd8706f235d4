/*
 * Shows topic categories as a selectable list on top and, below it, a three-column grid of topics.
 * onLazyLoad asks the view model for the categories. Tapping a category moves the highlight,
 * stores its key in the view model and restarts paging of the grid. selectedIndex remembers which
 * row is highlighted so that row can be cleared on the next switch. A category whose key is "more"
 * opens the brand page instead of being selected, and a bus event simulates a tap on the first
 * category row.
 */
package com.mitanor.market.ui.fragment.community;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCommunityTopicThemeBinding;
import com.mitanor.market.databinding.ItemRvCommunityTopicClassifyBinding;
import com.mitanor.market.databinding.ItemRvCommunityTopicClassifyTopicBinding;
import com.mitanor.market.repository.entry.TopicClassify;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.model.BrandHomeActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.community.CommunityTopicThemeVM;

import viewmodel.BaseVM;
public class CommunityTopicThemeFragment extends BaseFragment<FragmentCommunityTopicThemeBinding, CommunityTopicThemeVM> {

    /**
     * Adapter position of the highlighted category. It starts at 0 and changes only at the end of
     * a successful switch in onClassifyClick.
     */
    public int selectedIndex;

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // 分类
        binding.rvTopicClassify
                .setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCommunityTopicClassifyBinding, BaseVM<?>, TopicClassify>(R.layout.item_rv_community_topic_classify, viewModel.getClassifies(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityTopicClassifyBinding> holder, TopicClassify classify, int pos) {
                        super.onBindItemView(holder, classify, pos);
                        ItemRvCommunityTopicClassifyBinding bd = holder.getBinding();
                        // A selected category is drawn green and bold, others black_3 and normal
                        // weight. notifyItemChanged after a selection change is what re-runs this
                        // binding.
                        bd.classifyName
                                .setTextColor(ContextCompat.getColor(context, classify.isSelected() ? R.color.green_31BC63 : R.color.black_3));
                        bd.classifyName
                                .setTypeface(Typeface.defaultFromStyle(classify.isSelected() ? Typeface.BOLD : Typeface.NORMAL));
                        ClickUtils.applySingleDebouncing(new View[]{bd.classifyName}, clickedView -> onClassifyClick(classify, pos, clickedView));
                    }

                    // Does nothing when the tapped category is already selected, so repeated taps
                    // on it neither redraw rows nor reload the grid.
                    private void onClassifyClick(TopicClassify classify, int pos, View clickedView) {
                        if (TextUtils.equals(classify.getKey(), "more")) {
                            // 前往品牌页
                            ActivityNavigator.startActivity(BrandHomeActivity.class);
                            return;
                        }
                        if (!classify.isSelected()) {
                            // The previous row is cleared only if it is still marked selected, so
                            // a first tap while row 0 was never selected causes no stray update.
                            TopicClassify selectedClassify = items.get(selectedIndex);
                            if (selectedClassify != null && selectedClassify.isSelected()) {
                                selectedClassify.setSelected(false);
                                CommunityTopicThemeFragment.this.viewModel.getClassifies().set(selectedIndex, selectedClassify);
                                notifyItemChanged(selectedIndex);
                            }
                            // Writing the items back and notifying both positions redraws the old
                            // and new rows. Example: with selectedIndex 0 and a tap on row 2, row
                            // 0 turns black, row 2 turns green, row 2's key becomes the selected
                            // key, and selectedIndex becomes 2.
                            classify.setSelected(true);
                            CommunityTopicThemeFragment.this.viewModel.getClassifies().set(pos, classify);
                            notifyItemChanged(pos);
                            CommunityTopicThemeFragment.this.showLoadingPage();
                            // The key is stored before autoRefresh and resetPaging, which follow
                            // it.
                            CommunityTopicThemeFragment.this.viewModel.getSelectedKey().set(classify.getKey());
                            binding.includeSrl.srlRefresh.autoRefresh();
                            CommunityTopicThemeFragment.this.viewModel.resetPaging();
                            // Updated last, because the old value was needed above to clear the
                            // previous row.
                            selectedIndex = pos;
                        }
                    }
                });

        // 话题
        binding.includeSrl.rvList.setLayoutManager(new GridLayoutManager(context, 3));
        new SrlCommonPart(context, activity, hostFragment, viewModel)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvCommunityTopicClassifyTopicBinding, BaseVM<?>, TopicInfo>(R.layout.item_rv_community_topic_classify_topic, viewModel.getItems(), true) {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvCommunityTopicClassifyTopicBinding> holder, TopicInfo topicInfo, int pos) {
                        super.onBindItemView(holder, topicInfo, pos);
                        ItemRvCommunityTopicClassifyTopicBinding bd = holder.getBinding();
                        // The click is attached again on every bind, so a recycled cell opens the
                        // topic it currently shows.
                        ClickUtils.applySingleDebouncing(bd.clRoot, clickedView -> onTopicClick(topicInfo, clickedView));
                    }

                    public static void onTopicClick(TopicInfo topicInfo, View clickedView) {
                        TopicDetailActivity.startByTopicId(topicInfo.getId());
                    }
                })
                .attachBinding(binding.includeSrl);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();

        showLoadingPage();
        // Only categories are requested here. Topics load through the SrlCommonPart paging, which
        // a category tap or onRetry restarts.
        viewModel.loadClassifies();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community_topic_theme;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Runs on the main thread for the to_community_topic_theme_tag bus event. It clicks the
     * idCtvClassifyName view in the row at adapter position 0. Nothing happens if that row has no
     * view holder yet or lacks that view.
     */
    @BusUtils.Bus(tag = "to_community_topic_theme_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void toCommunityTopicTheme() {
        RecyclerView.ViewHolder vh = binding.rvTopicClassify.findViewHolderForAdapterPosition(0);
        if (vh != null) {
            CheckedTextView ctvName = vh.itemView.findViewById(R.id.idCtvClassifyName);
            if (ctvName != null) {
                ctvName.performClick();
            }
        }
    }
}
