/*
 * Shows a fixed list of games passed in the fragment arguments and keeps each row's download
 * helper in step with bus events. onCreate2 reads the parcelable list. onViewReady copies it into
 * an observable list, sets the empty and has-data flags from its size and builds a
 * GameDownloadPart with refresh and load-more off. Both @Bus handlers look up a row holder by app
 * id in that part and ask its ItemDownloadHelper to refresh a registration; they do nothing until
 * downloadPart exists.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.os.Bundle;

import androidx.collection.SparseArrayCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCollectionDetailBinding;
import com.mitanor.market.download.ItemDownloadHelper;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.part.GameDownloadPart;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesVM;

import java.util.ArrayList;

public class GameSetDetailFragment extends BaseFragment<FragmentCollectionDetailBinding, MyGamesVM> {
    private GameDownloadPart downloadPart;
    private ArrayList<AppJson> apps;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle == null) return;
        apps = bundle.getParcelableArrayList("key_game_set_detail_apps");
        // A missing key yields an empty list, so an empty set reaches the empty state in
        // onViewReady instead of a null list.
        apps = apps == null ? new ArrayList<>() : apps;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        ObservableArrayList<AppJson> appJsons = new ObservableArrayList<>();
        int size = apps.size();
        // The two flags are set as opposites: size 0 gives showEmpty true and hasData false, and
        // any positive size gives the reverse.
        viewModel.getShowEmpty().set(size == 0);
        viewModel.getHasData().set(size > 0);
        appJsons.addAll(apps);
        downloadPart = new GameDownloadPart<>(context, hostFragment, appJsons);
        downloadPart
                .setGameType(100)
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .attachBinding(binding.srlCommon);
    }

    @BusUtils.Bus(tag = "app_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appExtractRegister(Pair<Long, String> pairData) {
        if (pairData == null || downloadPart == null) return;
        // The Long id is narrowed to int to match the holder keys, so 42L looks up key 42; an id
        // beyond the int range would wrap and miss its row.
        int key = pairData.first.intValue();
        SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> vhs = downloadPart.getViewHolders();
        if (vhs.indexOfKey(key) >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> vb = vhs.get(key);
            // The row's root view carries its ItemDownloadHelper as its tag, and the cast expects
            // every holder in the part to be tagged that way.
            ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) vb.getBinding().getRoot().getTag();
            itemDownloadHelper.refreshBusRegister();
        }
    }

    @BusUtils.Bus(tag = "app_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN,
            sticky = true)
    public void appDownloadRegisterSticky(Pair<Integer, Integer> new2ids) {
        // The handler is sticky, so the last posted pair can still arrive when it registers late.
        // A null id becomes -1, which only matches a holder stored under -1.
        int newAppId = new2ids.first == null ? -1 : new2ids.first;
        int oldAppId = new2ids.second == null ? -1 : new2ids.second;
        // The part's holders are keyed by the new app id.
        int key = newAppId;
        if (downloadPart != null) {
            SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> vhs = downloadPart.getViewHolders();
            if (vhs.indexOfKey(key) >= 0) {
                BaseBindingViewHolder<? extends ViewDataBinding> vb = vhs.get(key);
                ItemDownloadHelper itemDownloadHelper = (ItemDownloadHelper) vb.getBinding().getRoot().getTag();
                itemDownloadHelper.refreshDownloadRegister();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_detail;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returns true so the base class is told this fragment takes bus events, which the two
        // @Bus handlers above rely on.
        return true;
    }
}
