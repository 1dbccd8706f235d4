/*
 * Shows a paged list of online game events as rows with a title, category labels and a download
 * button. It uses the same layouts as OnlineRankingFragment but never writes the event text.
 * onCreate2 passes the argument integer to OnlineSpeedVM.setTab, and initView builds the
 * SrlCommonPart. onLazyLoad attaches the adapter over viewModel.getItems(), shows the loading page
 * and calls loadData. Retry shows the loading page again and resets the view model's paging.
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
import com.mitanor.market.viewmodel.fragment.online.OnlineSpeedVM;

import viewmodel.BaseVM;
public class OnlineSpeedFragment extends BaseDownloadFragment<FragmentOnlineEventBinding, OnlineSpeedVM> {
    /**
     * Built in initView and used in onLazyLoad, which relies on initView having run first.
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
            // Without the key no tab is set and the view model keeps its default; 0 is only
            // returned when the stored value is not an int.
            if (bundle.containsKey("online_app_type")) {
                int type = bundle.getInt("online_app_type", 0);
                viewModel.setTab(type);
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // The loading page is shown before the paging reset, matching the order in onLazyLoad.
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
        // The adapter renders the view model's own item list, so the rows follow whatever loadData
        // puts there.
        srlCommonPart.setMult(false).setRecyclerAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvOnlineSpeedBinding, BaseVM, OnlineGameEventInfo>(R.layout.item_rv_online_speed, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvOnlineSpeedBinding> holder, OnlineGameEventInfo onlineGameEventInfo, int position) {
                super.onBindItemView(holder, onlineGameEventInfo, position);
                ItemRvOnlineSpeedBinding itemRvOnlineSpeedBinding = holder.getBinding();
                AppJson appJson = onlineGameEventInfo.getApp();
                // Unlike the ranking list, this binder never sets eventText.
                ViewUtils.setupGameLabels(appJson.getCategories(), itemRvOnlineSpeedBinding.labelBinding);
                ViewUtils.setLabel(itemRvOnlineSpeedBinding.titleText, appJson.getTitle(), appJson.getTitleColor());
                // The tap is debounced, so rapid taps open this app's detail screen once.
                ClickUtils.applyGlobalDebouncing(holder.itemView, v -> NewAppDetailActivity.launch(appJson.getId(), appJson.getType()));
                bindDownloadHelper(retroViewData, holder, itemRvOnlineSpeedBinding.downloadButton, onlineGameEventInfo.getApp());
            }
        }).attachBinding(binding.srlCommon);
        // The loading page stays up until the first loadData result arrives.
        showLoadingPage();
        viewModel.loadData();
    }

    @Override
    public void initView() {
        super.initView();
        srlCommonPart = new SrlCommonPart(context, activity, viewModel);
    }
}
