/*
 * Binds a followed game's server-opening entry: a header with a relative creation time and type
 * label, a tagged title built from the game's name, and a nested list with one line per upcoming
 * server. convert wires debounced taps on the icon, the list and the "more" view to
 * onServiceClick, which opens the game's detail screen. A new adapter over a copy of serviceInfo's
 * server list is created on every bind. serviceInfo and its app must be set before convert runs.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionGameServiceBinding;
import com.mitanor.market.databinding.ItemRvHomeAttentionGameServiceBinding;
import com.mitanor.market.repository.entry.AppServerJson;
import com.mitanor.market.repository.entry.attention.AttentionGameServiceInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.utils.RoundedTagSpan;

import app.storage2.DateTimeUtils;

public class ItemAttentionGameService extends ItemBase {

    public AttentionGameServiceInfo serviceInfo;

    public AttentionGameServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public void setServiceInfo(AttentionGameServiceInfo serviceInfo) {
        this.serviceInfo = serviceInfo;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemAttentionGameServiceBinding binding = (ItemAttentionGameServiceBinding) holder.getBinding();

        // The list view itself is registered, so a tap on the list area can open the game detail
        // as well.
        ClickUtils.applySingleDebouncing(new View[]{binding.itemTitleBinding.sivGameIcon, binding.serviceRv, binding.itemMoreView}, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onServiceClick(v);
            }
        });
        // createdAt is in seconds and is scaled to milliseconds before it is normalized and shown
        // as a relative time.
        binding.itemTitleBinding.tvAppSummary.setText(DateTimeUtils.formatTimeAgo(DateTimeUtils.normalizeDate(serviceInfo.getCreatedAt() * 1000L, "yyyy-MM-dd HH:mm")));
        binding.itemTitleBinding.tvItemType.setText("游戏开服表");
        Context context = binding.serviceTitleView.getContext();
        SpannableString spannabelStr = new SpannableString("开服" + serviceInfo.getApp().getName() + "开服提醒");
        RoundedTagSpan span = new RoundedTagSpan(context.getResources().getColor(R.color.colorPrimary), context.getResources().getColor(R.color.white));
        // The span covers indices 0 to 2, which is the "开服" prefix; e.g. game "X" gives "开服X开服提醒"
        // with only the first two characters tagged.
        spannabelStr.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.serviceTitleView.setText(spannabelStr);

        // A copy is handed to the adapter, so later changes to serviceInfo's list do not show
        // until the next bind.
        ObservableArrayList<AppServerJson> serverArray = new ObservableArrayList<>();
        serverArray.addAll(serviceInfo.getList());

        RecyclerView rv = binding.serviceRv;
        // Vertical scrolling is off, so every server line is laid out and the outer feed handles
        // scrolling.
        rv.setLayoutManager(new LinearLayoutManager(rv.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        binding.serviceRv.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvHomeAttentionGameServiceBinding, viewmodel.BaseVM, AppServerJson>(R.layout.item_rv_home_attention_game_service, serverArray, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAttentionGameServiceBinding> holder, AppServerJson info, int realPos) {
                super.onBindItemView(holder, info, realPos);
                ItemRvHomeAttentionGameServiceBinding binding = holder.getBinding();

                // E.g. server "S1" opening at "10:00" gives "S1  将于  10:00 开启", with two spaces on
                // each side of 将于.
                String content = info.getName() + "  将于  " + info.getFormatOpenTime() + " 开启";

                binding.serverContent.setText(content);

            }
        });

        binding.serviceTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_game_service;
    }

    private void onServiceClick(View v) {

        int viewId = v.getId();

        // Only these three ids open the detail screen, using the followed app's id and type.
        if (viewId == R.id.include_attemtion_item_title_1 || viewId == R.id.item_more || viewId == R.id.service_rv) {
            NewAppDetailActivity.launch(serviceInfo.getApp().getId(), serviceInfo.getApp().getType());
        }
    }
}
