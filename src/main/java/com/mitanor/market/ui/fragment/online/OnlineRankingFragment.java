/*
 * Shows a paged list of online game events in a white, single-column RecyclerView. Each row holds
 * the app's title, its category labels, an event line and a download button. onCreate2 copies an
 * integer type from the arguments into OnlineRankingVM, and initView builds the SrlCommonPart.
 * onLazyLoad attaches an adapter over viewModel.getItems(), then shows the loading page and
 * requests data. Retry shows the loading page again and asks the view model to reset its paging.
 */
package com.mitanor.market.ui.fragment.online;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentOnlineEventBinding;
import com.mitanor.market.databinding.ItemRvOnlineSpeedBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.fragment.online.OnlineRankingVM;

import app.storage2.DateTimeUtils;

import viewmodel.BaseVM;
public class OnlineRankingFragment extends BaseDownloadFragment<FragmentOnlineEventBinding, OnlineRankingVM> {
    public BaseRecyclerViewDownloadBindingAdapter adapter;
    /**
     * Created in initView and used in onLazyLoad, so initView must run before the lazy load
     * touches it.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_online_event;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The type is only overridden when the key is present, so otherwise the view model
            // keeps the type it already holds; the 0 fallback only applies when the stored value
            // is not an int.
            if (bundle.containsKey("online_app_type")) {
                viewModel.setType(bundle.getInt("online_app_type", 0));
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading page goes up before the paging reset, the same order onLazyLoad uses before
        // loadData.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.srlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        // The adapter is handed viewModel.getItems() itself, so the rows reflect whatever the view
        // model puts in that list. attachBinding then connects the part to the srlCommon layout.
        srlCommonPart.setMult(false).setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvOnlineSpeedBinding, BaseVM, OnlineGameEventInfo>(R.layout.item_rv_online_speed, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineSpeedBinding> holder, OnlineGameEventInfo onlineGameEventInfo, int position) {
                super.onBindItemView(holder, onlineGameEventInfo, position);
                ItemRvOnlineSpeedBinding itemRvOnlineSpeedBinding = holder.getBinding();
                AppJson appJson = onlineGameEventInfo.getApp();
                // For type 4, the event line shows a formatted online time instead of the event
                // content. onlineTime is multiplied by 1000L so the product is a long;
                // 1,700,000,000 × 1000 would overflow an int.
                if (OnlineRankingFragment.this.viewModel.getType() == 4) {
                    itemRvOnlineSpeedBinding.eventText.setText("上线时间：" + DateTimeUtils.formatFuture(onlineGameEventInfo.getApp().getOnlineTime() * 1000L));
                } else {
                    itemRvOnlineSpeedBinding.eventText.setText(onlineGameEventInfo.getContent());
                }
                ViewUtils.setupGameLabels(appJson.getCategories(), itemRvOnlineSpeedBinding.labelBinding);
                ViewUtils.setLabel(itemRvOnlineSpeedBinding.titleText, appJson.getTitle(), appJson.getTitleColor());
                // ClickUtils debounces the tap globally, so rapid taps on the row open the detail
                // screen for this app's id and type only once.
                ClickUtils.applyGlobalDebouncing(holder.itemView, v -> NewAppDetailActivity.launch(appJson.getId(), appJson.getType()));
                // retroViewData comes from BaseDownloadFragment; this call binds the row's
                // download button to the same app whose title and labels were just set.
                bindDownloadHelper(retroViewData, holder, itemRvOnlineSpeedBinding.downloadButton, onlineGameEventInfo.getApp());
            }
        }).attachBinding(binding.srlCommon);
        // The loading page is shown before loadData, so the list area shows a loading state until
        // results arrive.
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public void initView() {
        super.initView();
        srlCommonPart = new SrlCommonPart(context, activity, viewModel);
    }
}
