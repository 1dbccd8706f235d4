/*
 * Shows a fixed list of apps handed over in the fragment arguments, with no loading of its own.
 * onCreate2 reads the parcelable list. onLazyLoad copies it into an observable list and sets the
 * empty and has-data flags from its size. It then gives that copy to a GameDownloadPart attached
 * to the swipe-refresh layout, with refresh and load-more turned off.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.os.Bundle;

import androidx.databinding.ObservableArrayList;

import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentCollectionDetailBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.part.GameDownloadPart;
import com.mitanor.market.viewmodel.fragment.personalcenter.MyGamesVM;

import java.util.ArrayList;

public class CollectionDetailFragment extends BaseFragment<FragmentCollectionDetailBinding, MyGamesVM> {
    public ArrayList<AppJson> apps;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A bundle that lacks this key yields an empty list instead of null.
            apps = bundle.getParcelableArrayList("key_COLLECTION_detail_apps");
            if (apps == null) {
                apps = new ArrayList<>();
            }
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The part receives this new list, not apps itself, so it holds the same AppJson objects
        // in a separate list.
        ObservableArrayList<AppJson> items = new ObservableArrayList<>();
        items.addAll(apps);
        // Both flags are set once from the starting size. For example, zero apps sets showEmpty
        // true and hasData false.
        viewModel.getShowEmpty().set(items.size() == 0);
        viewModel.getHasData().set(items.size() > 0);
        // Refresh and load-more are off and no loader is called, so the rows are only what the
        // arguments held.
        new GameDownloadPart<>(context, hostFragment, items)
                .setGameType(100)
                .setEnableLoadMore(false)
                .setEnableRefresh(false)
                .attachBinding(binding.srlCommon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_collection_detail;
    }

    @Override
    public int getTitleId() {
        return 185;
    }
}
