/*
 * Holds the header row of the followed-topics section: a count label such as "(3/10)", an
 * edit-toggle label and an editing flag, all observable. Tapping the more view flips editing on or
 * off, swaps the label and posts the new state on the "community_topic_top_edit_tag" bus tag.
 * Messages delivered on the "community_topic_top_add_remove_tag" bus tag change count by one and
 * rebuild the label.
 */
package com.mitanor.market.viewmodel.rv.item.community;

import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvMyAttentionTopicTitleWithEditBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;

import kotlin.Triple;

// 我关注的话题类别中的标题 主要是关注类别展示
public class ItemMyAttentionTopicTitleWithEdit extends BaseItemMineMultItem {
    public final ObservableField<String> countLabel = new ObservableField<>();
    public final ObservableField<String> counEditLabel = new ObservableField<>();
    public final ObservableBoolean editing;
    public final ObservableInt count;

    /**
     * The count goes into the label here, so 3 gives "(3/10)". Editing starts false and the toggle
     * label starts as "编辑".
     */
    public ItemMyAttentionTopicTitleWithEdit(int count) {
        this.count = new ObservableInt(count);
        counEditLabel.set("编辑");
        countLabel.set("(" + count + "/10)");
        editing = new ObservableBoolean();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_my_attention_topic_title_with_edit;
    }

    public ObservableField<String> getCountLabel() {
        return countLabel;
    }

    public ObservableField<String> getCounEditLabel() {
        return counEditLabel;
    }

    public ObservableBoolean getEditing() {
        return editing;
    }

    /**
     * Runs on the main thread for each delivered triple. It ignores null input, triples whose
     * second value is false, and a first value of 3. A first value of 1 adds one; any other value
     * subtracts one. So count 3 with (2, true, topic) becomes 2 and the label reads "(2/10)". The
     * topic itself is never read.
     */
    @BusUtils.Bus(tag = "community_topic_top_add_remove_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void addOrRemoveTopCommunityTopic(Triple<Integer, Boolean, TopicInfo> integerBooleanTopicInfoTriple) {
        if (integerBooleanTopicInfoTriple == null) {
            return;
        }
        if (!integerBooleanTopicInfoTriple.getSecond()) {
            return;
        }
        int addOrRemove = integerBooleanTopicInfoTriple.getFirst();// 1 加 2 减
        if (addOrRemove == 3) {
            return;
        }
        int curCount = addOrRemove == 1 ? count.get() + 1 : count.get() - 1;
        count.set(curCount);
        countLabel.set("(" + this.count.get() + "/10)");
    }

    @Override
    public void convert(BaseBindingViewHolder helper, int position) {
        ItemRvMyAttentionTopicTitleWithEditBinding itemBd = (ItemRvMyAttentionTopicTitleWithEditBinding) helper.getBinding();
        // Re-applied on each bind. The lambda toggles this item's own fields, so whichever holder
        // shows the row drives the same state.
        ClickUtils.applyGlobalDebouncing(new View[]{itemBd.tvMore}, view -> toggleEdit(view));
    }

    /**
     * Label, flag and bus post change together, so listeners see the state the header shows.
     * Turning editing on shows "完成" and posts true; turning it off shows "编辑" and posts false.
     */
    private void toggleEdit(View view) {
        if (editing.get()) {
            counEditLabel.set("编辑");
            editing.set(false);
            BusUtils.post("community_topic_top_edit_tag", false);
            return;
        }
        counEditLabel.set("完成");
        editing.set(true);
        BusUtils.post("community_topic_top_edit_tag", true);
    }
}
