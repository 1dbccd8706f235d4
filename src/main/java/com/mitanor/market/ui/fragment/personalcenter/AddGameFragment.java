/*
 * Shows a list of games that can be added to a collection. onCreate2 reads the source type, the
 * collection id and any preselected apps from the arguments, and onLazyLoad relies on that source
 * type. onLazyLoad attaches a CollectionAddGamePart to the shared list layout and then either
 * shows the preselected apps or starts loadData; source type 104 loads nothing up front. Selection
 * toggles posted on the bus keep the list in step afterwards: type 100 adds and removes items, and
 * other types redraw the affected row.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import app.animation.AnimationHelper;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAddGameBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.part.CollectionAddGamePart;
import com.mitanor.market.viewmodel.fragment.personalcenter.FgAddGameVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;

/**
 * The view model is shared by this fragment, the list part and the list layout binding, so its
 * items list is the one the part displays.
 */
public class AddGameFragment extends BaseFragment<FragmentAddGameBinding, FgAddGameVM> {
    public CollectionAddGamePart collectionPart;
    /**
     * Stays null when there are no arguments or the "collection_selected_apps" key is absent.
     */
    public ArrayList<AppJson> selData;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_game;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Besides returning the title id, this binds the view model to the included list layout. The
     * cast only succeeds because FgAddGameVM is usable as a SrlCommonVM.
     */
    @Override
    public int getTitleId() {
        binding.setSrlCommonVm((SrlCommonVM) viewModel);
        return 6;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key falls back to source type 100 and collection id 1.
            viewModel.getSourceType().set(bundle.getInt("my_game_installed_played_type", 100));
            viewModel.getSelectableId().set(bundle.getInt("collection_id", 1));
            if (bundle.containsKey("collection_selected_apps")) {
                selData = bundle.getParcelableArrayList("collection_selected_apps");
            }
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // Every change to the empty-search counter shakes the search box and clears it, so each
        // empty search gives fresh feedback.
        viewModel.getEmptySearchCount().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                AnimationHelper.shake(binding.etSearch);
                binding.etSearch.setText("");
            }
        });
        // Loading more pages is enabled only for source types 101 and 103. Refresh is always
        // disabled.
        boolean isSelectedPart = viewModel.getSourceType().get() == 101
                || viewModel.getSourceType().get() == 103;
        collectionPart = (CollectionAddGamePart) new CollectionAddGamePart<>(context, activity, viewModel)
                .setGameType(100)
                .setEnableRefresh(false)
                .setEnableLoadMore(isSelectedPart);
        collectionPart.attachBinding(binding.includeSrlCommon);
        // Source type 104 skips the initial load, and initView shows the search box only for that
        // type, so its data comes from viewModel.search().
        if (viewModel.getSourceType().get() != 104) {
            if (viewModel.getSourceType().get() == 100) {
                // For type 100 with preselected apps, those apps become both the selection and the
                // visible list with no load. The size is above zero inside this branch, so
                // showEmpty becomes false and hasData true.
                if (selData != null && selData.size() > 0) {
                    viewModel.addAppsToSelection(selData);
                    int selDataSize = selData.size();
                    viewModel.getShowEmpty().set(selDataSize == 0);
                    viewModel.getHasData().set(selDataSize > 0);
                    viewModel.getItems().addAll(selData);
                } else {
                    showLoadingPage();
                    viewModel.loadData();
                }
            } else {
                showLoadingPage();
                viewModel.loadData();
            }
        }
        ClickUtils.applySingleDebouncing(binding.ivClear, v -> clearSearchText(v));
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.rootLayout, R.id.idEtSearch);
        binding.etSearch.setVisibility(viewModel.getSourceType().get() == 104 ? View.VISIBLE : View.GONE);
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
    }

    /**
     * Receives (clickType, game) pairs on the main thread. Type 100 treats the list as the
     * selection itself: 101 removes the game, 100 inserts it at the top, and the new count is
     * posted to "collectionMenuTag". A null pair or a null game is ignored.
     */
    @BusUtils.Bus(tag = "collectionGamesSelectedTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshSelectedGames(Pair<Integer, AppJson> dataInfo) {
        if (dataInfo == null) {
            return;
        }
        int clickType = dataInfo.first;
        AppJson curGameJson = dataInfo.second;
        if (curGameJson != null) {
            if (viewModel.getSourceType().get() == 100) {
                if (clickType == 101) {
                    viewModel.getItems().remove(curGameJson);
                } else if (clickType == 100) {
                    viewModel.getItems().add(0, curGameJson);
                }
                int dataSize = viewModel.getItems().size();
                viewModel.getShowEmpty().set(dataSize == 0);
                viewModel.getHasData().set(dataSize > 0);
                BusUtils.post("collectionMenuTag", viewModel.getItems().size());
            } else {
                if (collectionPart != null && viewModel.getSourceType().get() != 104) {
                    // indexOf relies on AppJson equality to find the row to redraw.
                    int changePos = viewModel.getItems().indexOf(curGameJson);
                    collectionPart.getRecyclerAdapter().notifyItemChanged(changePos);
                }
            }
        }
    }

    /**
     * Consumes only the IME search action by returning true; every other action returns false and
     * gets the default handling.
     */
    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(activity);
            // 开始搜索
            viewModel.search();
            return true;
        }
        return false;
    }

    private void clearSearchText(View v) {
        binding.etSearch.setText("");
    }
}
