/*
 * Shows a game list under a refresh part whose behaviour depends on a source type from the
 * arguments, defaulting to 100. Types 101 and 103 enable refresh and load more. Type 104 shows the
 * search box and skips the initial load, so results only come from the IME search action. Whenever
 * the view model's search keyword field changes, the search box shakes and is cleared.
 */
package com.mitanor.market.ui.fragment.recommend;

import app.animation.AnimationHelper;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAddGameBinding;
import com.mitanor.market.ui.part.CollectionAddGamePart;
import com.mitanor.market.viewmodel.fragment.personalcenter.FgAddGameVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

/**
 * 推荐-精选游戏
 */
public class RecommendSelectedGameFragment extends BaseFragment<FragmentAddGameBinding, FgAddGameVM> {
    public CollectionAddGamePart selectedGamePart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add_game;
    }

    @Override
    public int getTitleId() {
        binding.setSrlCommonVm(viewModel);
        return 6;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int type = bundle.getInt("my_game_installed_played_type", 100);
            viewModel.sourceType.set(type);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        // The callback reacts to any change of the keyword field, whatever its new value.
        viewModel.getSearchKeyword().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                AnimationHelper.shake(binding.etSearch);
                binding.etSearch.setText("");
            }
        });

        // With the default type 100, both refresh and load more stay off, so the list shows only
        // what the first loadData returns.
        boolean isPlayedType = viewModel.sourceType.get() == 101 || viewModel.sourceType.get() == 103;
        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.white_dd)));
        (selectedGamePart = (CollectionAddGamePart) new CollectionAddGamePart(context, activity, hostFragment, viewModel)
                .setGameType(101)
                .setMult(false)
                .setEnableRefresh(isPlayedType)
                .setEnableLoadMore(isPlayedType))
                .attachBinding(binding.includeSrlCommon);

        if (viewModel.sourceType.get() != 104) {
            showLoadingPage();
            viewModel.loadData();
        }
        // The clear icon only empties the text; it does not run a search.
        ClickUtils.applySingleDebouncing(binding.ivClear, view -> clearSearchText(view));
    }

    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.rootLayout, R.id.idEtSearch);
        // The box is GONE for every type except 104, so it takes no layout space in those modes.
        binding.etSearch.setVisibility(viewModel.sourceType.get() == 104 ? View.VISIBLE : View.GONE);
        binding.etSearch.setOnEditorActionListener((v, actionId, event) -> onSearchAction(v, actionId, event));
    }

    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed: the keyboard is hidden before searching. Other
        // actions return false, leaving them to the text view's default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideSoftInput(activity);
            viewModel.search();
            return true;
        }
        return false;
    }

    private void clearSearchText(View view) {
        binding.etSearch.setText("");
    }
}
