/*
 * Home tab that lists new games in a multi-type list, loaded lazily the first time onLazyLoad
 * runs. The adapter records each bound row's holder in retroViewData under its app id, and
 * detaches a row's download helper when the row is recycled. Only the three download-capable row
 * types take part in that bookkeeping. A retry resets paging, and a login event makes the refresh
 * layout refresh itself.
 */
package com.mitanor.market.ui.fragment.home;

import adapter.item.ItemBase;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHomeNewGameBinding;
import com.mitanor.market.databinding.ItemRvHomeNewGameSpeedBinding;
import com.mitanor.market.databinding.ItemRvNewAppVideoBottomBinding;
import com.mitanor.market.databinding.ItemRvNewAppVideoMidBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.HomeNewGameVM;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppSpeed;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppVideoBottom;
import com.mitanor.market.viewmodel.rv.item.home.ItemRvHomeNewAppVideoMid;

public class HomeNewGameFragment extends BaseDownloadFragment<FragmentHomeNewGameBinding, HomeNewGameVM> {
    @Override
    public void onRetry() {
        super.onRetry();
        // Same order as the first load: showLoadingPage first, then the data request. Here the request is
        // a paging reset rather than a refresh.
        showLoadingPage();
        viewModel.resetPaging();
    }

    /**
     * Jumps straight to position 0 with no smooth-scroll animation.
     */
    public void scrollToTop() {
        binding.includeSrlCommon.rvList.scrollToPosition(0);
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The layout manager and recycling settings are set here, before SrlCommonPart attaches
        // the adapter.
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.setHasFixedSize(true);
        // Keeps up to 15 off-screen rows bound and ready before they fall back to the shared pool.
        binding.includeSrlCommon.rvList.setItemViewCacheSize(15);
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        // Raises the pool limit only for view type 0, to 60 holders. Other view types keep
        // RecyclerView's default of 5.
        pool.setMaxRecycledViews(0, 60);
        binding.includeSrlCommon.rvList.setRecycledViewPool(pool);
        new SrlCommonPart<>(context, activity, viewModel)
                .setFooterGrey(true)
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        // The binding class decides which item class the row at this position is
                        // cast to, so items and bindings must match by type or the cast throws.
                        // Speed rows read getAppInfo, and both video rows read getOfficialInfo.
                        // Any other row, or a null app, is left out of retroViewData.
                        super.onBindViewHolder(holder, position);
                        AppJson appJson = null;
                        if (holder.getBinding() instanceof ItemRvHomeNewGameSpeedBinding) {
                            appJson = ((ItemRvHomeNewAppSpeed) items.get(position)).getAppInfo().get();
                        } else if (holder.getBinding() instanceof ItemRvNewAppVideoMidBinding) {
                            appJson = ((ItemRvHomeNewAppVideoMid) items.get(position)).getOfficialInfo().get();
                        } else if (holder.getBinding() instanceof ItemRvNewAppVideoBottomBinding) {
                            appJson = ((ItemRvHomeNewAppVideoBottom) items.get(position)).getOfficialInfo().get();
                        }

                        // The latest holder bound for an app id wins. A recycled holder now
                        // showing another app has its previous entry removed first.
                        if (appJson != null) {
                            BaseBindingViewHolder.putLatest(retroViewData, appJson.getId(), holder);
                        }
                    }

                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        ViewDataBinding binding = holder.getBinding();
                        // Only these row types carry a download helper. Other rows are recycled
                        // without extra work.
                        if (binding instanceof ItemRvHomeNewGameSpeedBinding
                                || binding instanceof ItemRvNewAppVideoMidBinding
                                || binding instanceof ItemRvNewAppVideoBottomBinding) {
                            // The helper is stored as the root view's tag. Unbinding it before
                            // reuse keeps the old row's helper from staying attached to a view
                            // that will show another app.
                            if (binding.getRoot().getTag() != null && binding.getRoot().getTag() instanceof ItemDownloadHelper) {
                                ((ItemDownloadHelper) binding.getRoot().getTag()).unBind();
                            }
                        }
                    }
                })
                .attachBinding(binding.includeSrlCommon);
        // The loading page is shown first, and refresh runs second. The reverse order would let a
        // fast response be covered by the loading page.
        showLoadingPage();
        viewModel.refresh();
    }

    @Override
    public void initView() {
        super.initView();
        // The cast expects the footer to be a BfClassicsFooter. Only a missing footer is skipped.
        BfClassicsFooter classicsFooter = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (classicsFooter != null) {
            // An empty "nothing" text and a zero title size leave the footer showing no text once
            // there is no more data.
            classicsFooter.setTextNothing("");
            classicsFooter.setTextSizeTitle(0.0F);
        }
    }

    @Override
    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Runs on the main thread for the "userIsLoginTag" bus event. It starts a refresh through
        // the refresh layout, not through the view model directly.
        binding.includeSrlCommon.srlRefresh.autoRefresh();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new_game;
    }

    @Override
    public int getTitleId() {
        // Returns 185, the same title id used by the other home list fragments here.
        return 185;
    }
}
