/*
 * Shows the apps of one special topic, each row with a download button, and after a successful
 * load a horizontal row of weekly recommended games plus a link to past topics. initWidget reads
 * the topic id from the arguments, sets up both lists and requests the topic; a successful
 * response adds the apps, starts the week-games load and reveals their container. downloadHolders
 * maps a download key to the holder currently showing that app version. The two bus handlers use
 * that map to reach the row's ItemDownloadHelper, which is stored in the row's root tag.
 */
package com.mitanor.market.ui.fragment.home;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentSpecialDetailBinding;
import com.mitanor.market.databinding.ItemRvGameDownloadBinding;
import com.mitanor.market.databinding.ItemRvWeekGameStyleBinding;
import com.mitanor.market.databinding.LayoutGameLabelBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ClassifyInfo;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.viewmodel.fragment.SpecialDetailVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;
import com.mitanor.market.widget.HorizontalItemDecoration;

import e.e.a.c.d1;
import e.e.a.c.o;
import viewmodel.BaseVM;
import callback.ResponseCallback;
import app.lib.common.http.error.RequestError;
import app.lib.market.util.ActivityLauncher;
import app.lib.market.util.DownloadKeyHelper;
import app.lib.market.util.ItemViewHelper;

import java.util.List;

public class SpecialDetailFragment extends BaseFragment<FragmentSpecialDetailBinding, SpecialDetailVM> {

    /**
     * Keyed by DownloadKeyHelper.getDownloadKey; a holder is stored under one key at a time, since
     * onBindItem drops its old entry before putting the new one.
     */
    private final LongSparseArray<BaseBindingViewHolder<ItemRvGameDownloadBinding>> downloadHolders = new LongSparseArray<>();

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    /**
     * Fills at most three label slots: with 5 categories only the first three show; with 2 the
     * third slot gets null; with 1 the second and third get null. A null or empty list hides the
     * whole container.
     */
    private void bindCategories(List<ClassifyInfo> categories, LayoutGameLabelBinding binding) {
        if (categories != null && categories.size() > 0) {
            binding.labelContainer.setVisibility(View.VISIBLE);
            int categoryCount = categories.size();
            if (categoryCount >= 3) {
                ItemViewHelper.setLabel(binding.firstLabel, categories.get(0));
                ItemViewHelper.setLabel(binding.secondLabel, categories.get(1));
                ItemViewHelper.setLabel(binding.thirdLabel, categories.get(2));
            } else if (categoryCount == 2) {
                ItemViewHelper.setLabel(binding.firstLabel, categories.get(0));
                ItemViewHelper.setLabel(binding.secondLabel, categories.get(1));
                ItemViewHelper.setLabel(binding.thirdLabel, null);
            } else if (categoryCount == 1) {
                ItemViewHelper.setLabel(binding.firstLabel, categories.get(0));
                ItemViewHelper.setLabel(binding.secondLabel, null);
                ItemViewHelper.setLabel(binding.thirdLabel, null);
            }
        } else {
            binding.labelContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void initWidget() {
        super.initWidget();
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 when the key is absent, so a missing id requests topic 0.
        int specialId = arguments.getInt("special_detail_id");
        binding.rvApps.setLayoutManager(new LinearLayoutManager(context));

        BaseRecylerViewBindingAdapter<ItemRvGameDownloadBinding, BaseVM, AppJson> adapter
                = new BaseRecylerViewBindingAdapter<ItemRvGameDownloadBinding, BaseVM, AppJson>(
                R.layout.item_rv_game_download, viewModel.getAppList(), true) {
            @Override
            public void onBindItem(BaseBindingViewHolder<ItemRvGameDownloadBinding> holder, AppJson item, int position) {
                super.onBindItem(holder, item, position);
                ItemRvGameDownloadBinding binding = holder.getBinding();
                // A new helper per bind; the root tag keeps it for onViewRecycled and for the bus
                // handlers.
                ItemDownloadHelper itemDownloadHelper = new ItemDownloadHelper();

                ItemViewHelper.setColoredTitle(binding.title, item.getTitle(), item.getTitleColor());
                binding.description.setVisibility(View.GONE);
                // Made visible first; bindCategories then hides it again when the app has no
                // categories.
                binding.gameLabels.labelContainer.setVisibility(View.VISIBLE);
                bindCategories(item.getCategories(), binding.gameLabels);

                itemDownloadHelper.bind(binding.downloadButton, item);

                o.c(binding.itemLayout,v -> {
                    // The detail screen receives this row's app id under "appId".
                    Bundle bundle = new Bundle();
                    bundle.putInt("appId", item.getId());
                    ActivityLauncher.startActivity(bundle, AppDetailActivity.class);
                });

                // The first value of the pair is the version id, cast to Integer;
                // appDownloadRegisterSticky builds its key from the same (app id, version id)
                // pair, so lookups match this entry.
                Pair versionDetail = DownloadKeyHelper.getVersionInfo(item);
                long downloadRegisterKey = DownloadKeyHelper.getDownloadKey(item.getId(), (Integer) versionDetail.first);
                // The holder's earlier entry is dropped and it is kept under the key it now shows;
                // a later bind with the same key replaces it.
                int staleIndex = downloadHolders.indexOfValue(holder);
                if (staleIndex >= 0) {
                    downloadHolders.removeAt(staleIndex);
                }
                downloadHolders.put(downloadRegisterKey, holder);
                binding.getRoot().setTag(itemDownloadHelper);
            }

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvGameDownloadBinding> holder) {
                super.onViewRecycled(holder);
                ItemRvGameDownloadBinding binding = holder.getBinding();
                // No null check: this assumes onBindItem set the tag before the holder is
                // recycled.
                ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) binding.getRoot().getTag();
                itemDownloadHelper.unBind();
            }
        };
        binding.rvApps.addItemDecoration(new GameDownloadDecoration(null, d1.b(.5f), ContextCompat.getColor(context, R.color.grey_F5)));
        binding.rvApps.setAdapter(adapter);

        showLoading();
        // Both outcomes end the loading view: an error passes null, and a response passes its
        // message before success is checked.
        viewModel.loadSpecialDetail(specialId, new ResponseCallback<List<AppJson>>() {
            @Override
            public void onError(RequestError error) {
                super.onError(error);
                finishLoading(null);
            }

            @Override
            public void onResponse(BaseResponse<List<AppJson>> response) {
                super.onResponse(response);
                finishLoading(response.getMsg());
                if (response.isSuccess()) {
                    // The week games load only after a successful topic load; on an error or an
                    // unsuccessful response the week row stays hidden.
                    viewModel.addAppJsons(response.getData());
                    viewModel.loadWeekGames();
                    // The container's list fills through the weekly-games list that weekAdapter is
                    // bound to.
                    binding.weekGamesContainer.setVisibility(View.VISIBLE);
                }
            }
        });

        //本周推荐游戏
        LinearLayoutManager manager = new LinearLayoutManager(binding.rvWeekGames.getContext());
        manager.setOrientation(RecyclerView.HORIZONTAL);
        // Dropping an existing decoration first keeps a repeated initWidget from stacking spacing
        // on the week-games row.
        if (binding.rvWeekGames.getItemDecorationCount() > 0){
            binding.rvWeekGames.removeItemDecorationAt(0);
        }

        binding.rvWeekGames.addItemDecoration(new HorizontalItemDecoration(10,10));
        binding.rvWeekGames.setLayoutManager(manager);
        BaseRecylerViewBindingAdapter<ItemRvWeekGameStyleBinding, BaseVM, WeekGameInfo> weekAdapter = new BaseRecylerViewBindingAdapter<ItemRvWeekGameStyleBinding, BaseVM, WeekGameInfo>(R.layout.item_rv_week_game_style, viewModel.getWeekGameList(), true) {
            @Override
            public void onBindItem(BaseBindingViewHolder<ItemRvWeekGameStyleBinding> holder, WeekGameInfo item, int position) {
                super.onBindItem(holder, item, position);
                o.r(holder.getBinding().itemLayout, v -> {
                    //从列表进入详情
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("VIEW_TYPE", 8);
                    // The tapped week game's id and title are passed to AppListAvticity for its
                    // list screen.
                    mBundle.putInt("special_detail_id", item.getId());
                    mBundle.putString("VIEW_TITLE",item.getTitle());
                    ActivityLauncher.startActivity(mBundle, AppListAvticity.class);
                });
            }
        };
        binding.rvWeekGames.setAdapter(weekAdapter);

        o.r(binding.pastSpecials,v -> {
            Bundle bundle = new Bundle();
            // The past-topics screen gets a fixed title and no topic id.
            bundle.putInt("VIEW_TYPE", 9);
            bundle.putString("VIEW_TITLE", "往期专题");
            ActivityLauncher.startActivity(bundle, AppListAvticity.class);
        });


    }

    @Override
    public int getTitleId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_detail;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public boolean isRegisterStickyBus() {
        // Sticky registration lets appDownloadRegisterSticky receive the last sticky post even if
        // it was made before this fragment registered.
        return true;
    }

    @BusUtils.Bus(sticky = true, tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appDownloadRegisterSticky(Pair<Integer, Integer> downloadBusPair) {
        // A null half becomes -1 before the key is built; the lookup below then only acts if a
        // holder is stored under that key.
        int appId = downloadBusPair.first == null ? -1 : downloadBusPair.first;
        int appVersionId = downloadBusPair.second == null ? -1 : downloadBusPair.second;
        long downloadRegisterKey = DownloadKeyHelper.getDownloadKey(appId, appVersionId);
        // Keys with no stored holder are ignored, so events for apps not currently bound do
        // nothing.
        if (downloadHolders.indexOfKey(downloadRegisterKey) >= 0) {
            BaseBindingViewHolder<ItemRvGameDownloadBinding> holder = downloadHolders.get(downloadRegisterKey);
            ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) holder.getBinding().getRoot().getTag();
            itemDownloadHelper.refreshDownloadRegister(appId, appVersionId, "");
        }
    }

    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Pair<Long, String> downloadExtractPair) {
        if (downloadExtractPair != null) {
            // The first value must be non-null, because it is unboxed to long here.
            long downloadTaskId = downloadExtractPair.first;
            String extractPercent = downloadExtractPair.second;
            // The task id is looked up directly in downloadHolders, so it only matches when it
            // equals a key built by DownloadKeyHelper.getDownloadKey.
            if (downloadHolders.indexOfKey(downloadTaskId) >= 0) {
                BaseBindingViewHolder<ItemRvGameDownloadBinding> holder = downloadHolders.get(downloadTaskId);
                ItemDownloadHelper downloadHelper = (ItemDownloadHelper) holder.getBinding().getRoot().getTag();
                downloadHelper.refreshBusRegister(downloadTaskId, extractPercent);
            }
        }
    }
}
