/*
 * Renders a rounded-card welfare section: a header card for the first app and a vertical list of
 * download rows for the rest, with a "more" link that opens a category screen.
 * updateWelfareItemInfo splits the incoming list, putting element 0 into firstAppJson and
 * appending the remainder to appJsons. convert fills the section title, wires the header views to
 * the featured app's detail page, labels it and posts a name-width adjustment. It then builds a
 * non-scrolling adapter over appJsons. Unlike the header, rows set their title label at default
 * size and get no width adjustment.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareRoundBinding;
import com.mitanor.market.databinding.ItemWelfareRoundBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareItemInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.welfare.WelfareOnlineGameClassifyActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem;

import java.util.List;

import viewmodel.BaseVM;

/**
 * <p>
 * describe:圆角布局
 */

public class ItemRound extends BaseItemDownloadMultItem {
    private WelfareItemInfo welfareItemInfo;
    private ObservableField<AppJson> firstAppJson = new ObservableField<>();
    private ObservableList<AppJson> appJsons = new ObservableArrayList<>();

    /**
     * Reads firstAppJson when tapped, so it follows the latest featured app set by
     * updateWelfareItemInfo.
     */
    private void openAppDetail(View view) {
        NewAppDetailActivity.launch(firstAppJson.get().getId(), firstAppJson.get().getType());
    }

    /**
     * Passes the section's category id and name to the category screen as extras under fixed keys;
     * welfareItemInfo must already be set.
     */
    private void openClassify(View view) {
        Bundle bundle = new Bundle();
        bundle.putInt("online_app_list_type_id", welfareItemInfo.getCategoryId());
        bundle.putString("label_title", welfareItemInfo.getCategoryName());
        ActivityNavigator.startActivity(bundle, WelfareOnlineGameClassifyActivity.class);
    }

    /**
     * Keeps the name plus the title label inside idSTitleEnd. A 260px end view and a 60px label
     * give the name a 200px cap, while an empty title lets the name take all 260px.
     */
    private void adjustTitleWidth(ItemWelfareRoundBinding itemWelfareGroudFiveBinding) {
        int gameTitleWidth = itemWelfareGroudFiveBinding.gameTitle.getMeasuredWidth();
        // 判断找出最大的限制
        if (gameTitleWidth > 0 && TextUtils.isEmpty(firstAppJson.get().getTitle())) {
            gameTitleWidth = 0;
        }
        itemWelfareGroudFiveBinding.gameName.setMaxWidth(itemWelfareGroudFiveBinding.idSTitleEnd.getMeasuredWidth() - gameTitleWidth);
    }


    public ObservableList<AppJson> getAppJsonsList() {
        return appJsons;
    }

    public ObservableField<AppJson> getFirstAppJson() {
        return firstAppJson;
    }

    public WelfareItemInfo getWelfareItemInfo() {
        return welfareItemInfo;
    }

    /**
     * Swaps the field object itself, so holders of the old field from getFirstAppJson no longer
     * see changes.
     */
    public void setFirstAppJson(ObservableField<AppJson> firstAppJson) {
        this.firstAppJson = firstAppJson;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare_round;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemWelfareRoundBinding binding = (ItemWelfareRoundBinding) holder.getBinding();
        //条目标题
        binding.titleLayout.titleText.setText(welfareItemInfo.getTitle());
        binding.titleLayout.summaryText.setText(welfareItemInfo.getDesc());

        //对条目标题的查看更多的处理
        ClickUtils.applySingleDebouncing(binding.titleLayout.moreText, this::openClassify);

        // All eight header views share this listener, so a tap anywhere on the card opens the
        // featured app.
        View.OnClickListener openAppDetailListener = this::openAppDetail;
        ClickUtils.applySingleDebouncing(new View[]{binding.icon, binding.idSTitleEnd, binding.gameIcon, binding.gameName, binding.gameTitle, binding.gameScoreNum, binding.gameDownNum, binding.idIncludeGameProperties.getRoot()}, openAppDetailListener);
        ViewUtils.setLabelWithSizes(binding.gameTitle, firstAppJson.get().getTitle(), firstAppJson.get().getTitleColor(), 12.0F, 12.0F);
        ViewUtils.setupGameProperties(firstAppJson.get().getProperties(), binding.idIncludeGameProperties);

        // Deferred with post so the widths come from a completed measure pass rather than the zero
        // reported before layout.
        binding.idSTitleEnd.post(() -> adjustTitleWidth(binding));

        // The inner list never scrolls vertically on its own; vertical movement is left to the
        // enclosing list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        BaseRecyclerViewDownloadBindingAdapter<ItemRvWelfareRoundBinding, BaseVM, AppJson> rvAdapter = new BaseRecyclerViewDownloadBindingAdapter<ItemRvWelfareRoundBinding, BaseVM, AppJson>(R.layout.item_rv_welfare_round, appJsons, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvWelfareRoundBinding> holderRv, AppJson info, int position) {
                super.onBindItemView(holderRv, info, position);
                final ItemRvWelfareRoundBinding bindingRv = holderRv.getBinding();
                // Uses setLabel rather than setLabelWithSizes, so row labels keep that helper's
                // default sizing.
                ViewUtils.setLabel(bindingRv.tvAppTitle, info.getTitle(), info.getTitleColor());
                ViewUtils.setupGameProperties(info.getProperties(), bindingRv.includeGameProperties);

                // Compares against the list size at bind time: with 3 rows, only position 2 loses
                // its divider.
                bindingRv.vLineBottom.setVisibility(getAppJsonsList().size() - 1 == position ? View.GONE : View.VISIBLE);
                ClickUtils.applyGlobalDebouncing(bindingRv.clRoot, v -> openAppDetail(info, v));
                // Hands the outer item's holders, the row's progress button and the app to
                // bindDownloadHelper to bind this row's download state.
                bindDownloadHelper(ItemRound.this.holders, holderRv, bindingRv.dpbGame, info);
            }

            public static void openAppDetail(AppJson appInfo, View view) {
                NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
            }
        };
        binding.recyclerView.setAdapter(rvAdapter);
    }

    /**
     * Needs a non-null info with at least one app. The first app is removed from the returned list
     * object and the rest are appended. A second call therefore replaces the featured app but adds
     * rows after the old ones.
     */
    public void updateWelfareItemInfo(WelfareItemInfo mWelfareItemInfo) {
        welfareItemInfo = mWelfareItemInfo;
        List<AppJson> appInfos = mWelfareItemInfo.getList();
        firstAppJson.set(appInfos.get(0));//把第一个条目 从list中剔除 放到单独的数据变量中
        appInfos.remove(0);

        addAppJsons(appInfos);
    }

    /**
     * Appends only; existing rows are never cleared.
     */
    public void addAppJsons(List<AppJson> appJsons) {
        this.appJsons.addAll(appJsons);
    }
}
