/*
 * Shows a titled list of series topics with a more link whose target depends on type. Type 0 opens
 * the model list for the first topic's brand and series, and any other type opens the guess screen
 * for topicId. The constructor converts the raw list once, through JSON, into MobileTopicInfo
 * objects. Each bind builds a new linear adapter over the topics, and tapping a row opens that
 * topic's detail screen by its id.
 */
package com.mitanor.market.viewmodel.rv.item.model;

import adapter.item.ItemBase;
import viewmodel.BaseVM;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemMobileSeriesBinding;
import com.mitanor.market.databinding.ItemRvMobileSeriesBinding;
import com.mitanor.market.repository.entry.MobileItemInfo;
import com.mitanor.market.repository.entry.MobileTopicInfo;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.model.MobileGuessActivity;
import com.mitanor.market.ui.activity.model.ModelListActivity;
import com.mitanor.market.utils.ActivityNavigator;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * <p>
 * explain：系列话题列表
 */
public class ItemMobileSeries extends ItemBase {
    /**
     * Chooses the more target: 0 means the model list, and any other value means the guess screen.
     * It is set by the constructor.
     */
    public int type;
    /**
     * Only the guess-screen branch reads this, at tap time. It stays 0 unless setTopicId is called
     * before the tap.
     */
    public int topicId;
    public ObservableField<String> title;
    public ObservableList<MobileTopicInfo> topics;

    public ItemMobileSeries(MobileItemInfo mobileItemInfo, int type) {
        this.type = type;
        this.title = new ObservableField<>();
        this.topics = new ObservableArrayList<>();

        title.set(mobileItemInfo.getTitle());
        // The JSON round trip turns the raw list into MobileTopicInfo objects. The data must parse
        // to an array, not JSON null.
        String listData = GsonUtils.toJson(mobileItemInfo.getList());
        List<MobileTopicInfo> list = GsonUtils.fromJson(listData, new TypeToken<List<MobileTopicInfo>>() {
        }.getType());
        topics.addAll(list);
    }

    private void openTarget(MobileTopicInfo topic, View it) {
        // The topic is read only in this branch, which is why the caller may pass null when type
        // is not 0.
        if (type == 0) {
            //跳转到机型列表
            Bundle bundle = new Bundle();
            bundle.putInt("brand_id", topic.getBrandId());
            // The series id goes under model_id. brand_id and brand_name match the keys
            // ItemMobileBrands sends to the same screen.
            bundle.putInt("model_id", topic.getSeriesId());
            bundle.putString("brand_name", topic.getBrandName());
            ActivityNavigator.startActivity(bundle, ModelListActivity.class);
        } else {
            //猜你喜欢
            Bundle bundle = new Bundle();
            bundle.putInt("topic_id", topicId);
            ActivityNavigator.startActivity(bundle, MobileGuessActivity.class);
        }
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableList<MobileTopicInfo> getTopics() {
        return topics;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemMobileSeriesBinding binding = (ItemMobileSeriesBinding) holder.getBinding();
        // "More" always uses the first entry. With an empty list, the model list branch does nothing.
        MobileTopicInfo mobileTopicInfo = topics.isEmpty() ? null : topics.get(0);
        ClickUtils.applyGlobalDebouncing(binding.tvMore, it -> {
            // Other types still navigate when the list is empty, because their branch reads
            // topicId rather than the topic.
            if (mobileTopicInfo != null || type != 0) {
                openTarget(mobileTopicInfo, it);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.itemView.getContext());
        binding.rvSeries.setLayoutManager(layoutManager);
        BaseRecylerViewBindingAdapter<ItemRvMobileSeriesBinding, BaseVM, MobileTopicInfo> adapter = new BaseRecylerViewBindingAdapter<ItemRvMobileSeriesBinding, BaseVM, MobileTopicInfo>(R.layout.item_rv_mobile_series, topics, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvMobileSeriesBinding> holder, MobileTopicInfo topicInfo, int position) {
                super.onBindItemView(holder, topicInfo, position);
                // Each row's root captures its own topic, so a tap opens the detail screen for
                // that topic's id.
                ClickUtils.applyGlobalDebouncing(holder.getBinding().clRoot, it -> openTopicDetail(topicInfo, it));
            }

            public static void openTopicDetail(MobileTopicInfo topicInfo, View view) {
                TopicDetailActivity.startByTopicId(topicInfo.getId());
            }
        };
        binding.rvSeries.setAdapter(adapter);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_mobile_series;
    }
}
