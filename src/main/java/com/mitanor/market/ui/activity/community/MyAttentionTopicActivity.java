/*
 * Shows the topics the user follows as a multi-type, pull-to-refresh list whose items live in
 * MyAttentionTopicVM, and keeps that list in step with two event-bus messages. initData wires the
 * page-index callback, the list, the refresh part and the load-state views, then asks the view
 * model to load topics. topCommunityTopic sets the attention state of every topic row.
 * addOrRemoveTopCommunityTopic drops or inserts a single topic at index 3, and places an
 * empty-state row there when no topic rows remain. Each handler ends with a full adapter refresh.
 */
package com.mitanor.market.ui.activity.community;

import adapter.item.ItemBase;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMyAttentionTopicBinding;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.community.MyAttentionTopicVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemCommunityTopic;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;

import kotlin.Triple;

public class MyAttentionTopicActivity extends BaseActivity<ActivityMyAttentionTopicBinding, MyAttentionTopicVM> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_attention_topic;
    }

    @Override
    public int getTitleId() {
        // Binding the view model here is a side effect, so the layout gets its variable whenever
        // the base class asks for the title id.
        binding.setBaseVm(viewModel);
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Opts into the base class's event-bus handling, and the two @BusUtils.Bus methods below
        // are the receivers.
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.includeToolbar.toolbar, binding.includeToolbar.tvTitle, "我关注的话题", R.drawable.ic_title_back);
    }

    @Override
    public void initData() {
        super.initData();

        // Any change to the page index redraws the whole list, since the callback does not say
        // which rows changed.
        viewModel.getPageIndex().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                binding.includeSrl.rvList.getAdapter().notifyDataSetChanged();
            }
        });

        binding.includeSrl.rvList.setLayoutManager(new LinearLayoutManager(appContext));

        // SRL
        new SrlCommonPart(appContext, hostActivity, viewModel).setFooterGrey(true).setMult(true).setMultAdapter(
                new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), false)
        ).attachBinding(binding.includeSrl);

        // Load-state views are set up after the list is attached and before loadTopics is called,
        // matching isLoadSirEnabled returning true.
        initLoadSir(this);

        viewModel.loadTopics();
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.clRoot, R.id.idVLine);
    }

    @BusUtils.Bus(tag = "community_topic_top_edit_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void topCommunityTopic(boolean show) {
        // Walks the items by index so that only ItemCommunityTopic rows are changed and every
        // other row type is left alone.
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            ItemBase itemBase = (ItemBase) viewModel.getItems().get(i);
            if (itemBase instanceof ItemCommunityTopic) {
                ((ItemCommunityTopic) itemBase).getAttentionState().set(show);
                // Writes the same item back into its slot after its observable attention state has
                // been changed.
                viewModel.getItems().set(i, itemBase);
            }
        }
        binding.includeSrl.rvList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Ops 1 and 3 remove the topic from the list, any other op adds it at position 3.
     */
    @BusUtils.Bus(tag = "community_topic_top_add_remove_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void addOrRemoveTopCommunityTopic(Triple<Integer, Boolean, TopicInfo> opTopInfoTriple) {
        // A null event or a null topic is ignored and the list is not touched.
        if (opTopInfoTriple == null) {
            return;
        }
        int op = opTopInfoTriple.getFirst();
        TopicInfo topicInfo = opTopInfoTriple.getThird();
        if (topicInfo == null) {
            return;
        }
        if (op == 1 || op == 3) {
            // A throwaway item built from the topic id serves as the key for List.remove, which
            // matches by equals, so a row is removed only if ItemCommunityTopic's equality matches
            // it.
            ItemCommunityTopic itemCommunityTopic2Remove = new ItemCommunityTopic(topicInfo.getId(), viewModel.repository);
            itemCommunityTopic2Remove.getAttentionState().set(opTopInfoTriple.getSecond());
            viewModel.getItems().remove(itemCommunityTopic2Remove);
            // Despite its name, this flag records whether any topic row is still left after the
            // removal.
            boolean isExistRemark = false;
            for (int i = 0; i < viewModel.getItems().size(); i++) {
                ItemBase itemBase = (ItemBase) viewModel.getItems().get(i);
                if (itemBase instanceof ItemCommunityTopic) {
                    isExistRemark = true;
                }
            }
            // The empty-state row goes in at index 3 only when no topic rows remain and index 3
            // does not already hold one. For example, removing the only topic from a list of four
            // items leaves three, and the placeholder is added as the fourth.
            if (!isExistRemark && !(viewModel.getItems().size() > 3 && viewModel.getItems().get(3) instanceof ItemRvRemarkEmpty)) {
                viewModel.getItems().add(3, new ItemRvRemarkEmpty("暂无其它关注的话题信息", R.mipmap.ic_no_data, ContextCompat.getColor(appContext, R.color.black_9)));
            }
        } else {
            // An empty-state row at index 3 is dropped first so that the new topic takes its
            // place.
            if (viewModel.getItems().get(3) instanceof ItemRvRemarkEmpty) {
                viewModel.getItems().remove(3);
            }
            ItemCommunityTopic itemCommunityTopic2Add = new ItemCommunityTopic(topicInfo, viewModel.repository);
            itemCommunityTopic2Add.getAttentionState().set(opTopInfoTriple.getSecond());
            // contains also matches by equals, so a topic that is already shown is not inserted a
            // second time.
            if (!viewModel.getItems().contains(itemCommunityTopic2Add)) {
                viewModel.getItems().add(3, itemCommunityTopic2Add);
            }
        }
        binding.includeSrl.rvList.getAdapter().notifyDataSetChanged();
    }
}
