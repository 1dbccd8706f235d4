/*
 * Renders a recommendation section in which the first app gets a large header card and the
 * remaining apps appear as a vertical list of rows with download buttons. updateWelfareGroupFive
 * splits the incoming list: element 0 goes into firstAppJson and the rest are appended to
 * appJsons. convert fills the section title, wires every part of the header card to the first
 * app's detail page, labels it, and posts a width adjustment that runs once the views are
 * measured. It then builds a non-scrolling adapter over appJsons whose rows do the same for each
 * app. The constructor registers the item with BusUtils.
 */
package com.mitanor.market.viewmodel.rv.item.welfare;

import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvWelfareRoundBinding;
import com.mitanor.market.databinding.ItemWelfareGroudFiveBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.WelfareGroupFive;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.rv.item.BaseItemDownloadMultItem;

import java.util.List;

import viewmodel.BaseVM;

public class ItemRecommendGroupFive extends BaseItemDownloadMultItem {
    private WelfareGroupFive welfareGroupFive;
    /**
     * Holds the featured app apart from appJsons; the header card reads it through get() on every
     * bind.
     */
    private ObservableField<AppJson> firstAppJson = new ObservableField<>();
    private ObservableList<AppJson> appJsons = new ObservableArrayList<>();

    public ItemRecommendGroupFive() {
        BusUtils.register(this);
    }

    /**
     * Uses whatever firstAppJson holds at tap time, not at bind time.
     */
    private void openAppDetail(View view) {
        NewAppDetailActivity.launch(firstAppJson.get().getId(), firstAppJson.get().getType());
    }

    /**
     * Caps the app name so that the name plus the title label fit inside idSTitleEnd. Example: a
     * 300px idSTitleEnd and an 80px label give the name a max width of 220px. If the first app has
     * no title, the label's width is ignored and the name may use all 300px.
     */
    private void adjustTitleWidth(ItemWelfareGroudFiveBinding itemWelfareGroudFiveBinding) {
        int gameTitleWidth = itemWelfareGroudFiveBinding.gameTitle.getMeasuredWidth();
        // 判断找出最大的限制
        if (gameTitleWidth > 0 && TextUtils.isEmpty(firstAppJson.get().getTitle())) {
            gameTitleWidth = 0;
        }
        itemWelfareGroudFiveBinding.gameName.setMaxWidth(itemWelfareGroudFiveBinding.idSTitleEnd.getMeasuredWidth() - gameTitleWidth);
    }

    public void addAppJsons(List<AppJson> appJsons) {
        this.appJsons.addAll(appJsons);
    }

    public WelfareGroupFive getWelfareGroupFive() {
        return welfareGroupFive;
    }

    /**
     * Replaces the field object itself, so code that already called getFirstAppJson keeps the old
     * field and does not see later updates.
     */
    public void setFirstAppJson(ObservableField<AppJson> firstAppJson) {
        this.firstAppJson = firstAppJson;
    }

    public ObservableField<AppJson> getFirstAppJson() {
        return firstAppJson;
    }

    public ObservableList<AppJson> getAppJsons() {
        return appJsons;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_welfare_groud_five;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemWelfareGroudFiveBinding binding = (ItemWelfareGroudFiveBinding) holder.getBinding();
        //条目标题
        binding.titleLayout.titleText.setText(welfareGroupFive.getTitle());
        // The "more" link is hidden for this section, so unlike the other sections it has no
        // handler.
        binding.titleLayout.summaryText.setText(welfareGroupFive.getDesc());

        //对条目标题的查看更多的处理
        binding.titleLayout.moreText.setVisibility(View.GONE);

        // Eight header views share this listener, each debounced on its own. Tapping the icon,
        // name, label, score, download count or properties all opens the featured app.
        View.OnClickListener openAppDetailListener = (View view) -> openAppDetail(view);
        ClickUtils.applySingleDebouncing(new View[]{binding.icon, binding.idSTitleEnd, binding.gameIcon, binding.gameName, binding.gameTitle, binding.gameScoreNum, binding.gameDownNum, binding.idIncludeGameProperties.getRoot()}, openAppDetailListener);
        ViewUtils.setLabelWithSizes(binding.gameTitle, firstAppJson.get().getTitle(), firstAppJson.get().getTitleColor(), 12.0F, 12.0F);
        ViewUtils.setupGameProperties(firstAppJson.get().getProperties(), binding.idIncludeGameProperties);

        // Posted so the measured widths come from a finished layout; read during the bind, they
        // can still be zero.
        binding.idSTitleEnd.post(() -> adjustTitleWidth(binding));

        // Vertical scrolling is switched off so the rows never scroll by themselves inside the
        // section; the surrounding list does the scrolling.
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
                ViewUtils.setLabelWithSizes(bindingRv.tvAppTitle, info.getTitle(), info.getTitleColor(), 12.0F, 12.0F);
                ViewUtils.setupGameProperties(info.getProperties(), bindingRv.includeGameProperties);
                // Applies the header's capping rule to each row, using that row's app and views.
                bindingRv.sTitleEnd.post(() -> adjustTitleWidth(bindingRv, info));

                // Hides the divider under the last row only: with 4 apps, position 3 gets GONE.
                bindingRv.vLineBottom.setVisibility(getAppJsons().size() - 1 == position ? View.GONE : View.VISIBLE);
                ClickUtils.applyGlobalDebouncing(bindingRv.clRoot, v -> openAppDetail(info, v));
                // Passes the outer item's holders together with the row's progress button and app,
                // so this row's download state is bound.
                bindDownloadHelper(ItemRecommendGroupFive.this.holders, holderRv, bindingRv.dpbGame, info);
            }

            public static void openAppDetail(AppJson appInfo, View view) {
                NewAppDetailActivity.launch(appInfo.getId(), appInfo.getType());
            }

            public static void adjustTitleWidth(ItemRvWelfareRoundBinding itemRvWelfareRoundBinding, AppJson appInfo) {
                int gameTitleWidth = itemRvWelfareRoundBinding.tvAppTitle.getMeasuredWidth();
                // 判断找出最大的限制
                if (gameTitleWidth > 0 && TextUtils.isEmpty(appInfo.getTitle())) {
                    gameTitleWidth = 0;
                }
                itemRvWelfareRoundBinding.tvAppName.setMaxWidth(itemRvWelfareRoundBinding.sTitleEnd.getMeasuredWidth() - gameTitleWidth);
            }
        };
        binding.recyclerView.setAdapter(rvAdapter);

    }

    public void updateWelfareGroupFive(WelfareGroupFive welfareGroupFive) {
        this.welfareGroupFive = welfareGroupFive;
        List<AppJson> appInfos = welfareGroupFive.getList();
        // The list must hold at least one app, because get(0) on an empty list throws. remove(0)
        // acts on the list object that getList returned, and only the apps after the first reach
        // appJsons.
        firstAppJson.set(appInfos.get(0));//把第一个条目 从list中剔除 放到单独的数据变量中
        appInfos.remove(0);
        addAppJsons(appInfos);
    }
}
