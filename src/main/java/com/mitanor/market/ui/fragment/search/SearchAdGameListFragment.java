package com.mitanor.market.ui.fragment.search;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentNewGameGlanceBinding;
import com.mitanor.market.databinding.ItemRvSearchAdGameRankingBinding;
import com.mitanor.market.repository.entry.AdGameInfo;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.appDetail.AdGameDetailActivity;
import com.mitanor.market.ui.fragment.BaseDownloadFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.activity.adGame.AdGameLisVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import ads.recommend.AdManager;

import viewmodel.BaseVM;
/**
 * Shows the ad games for one scene, taken from the "scene" argument. The list is built in
 * onViewReady, and loading starts from there, with load-more off, so only one page is shown.
 */
public class SearchAdGameListFragment extends BaseDownloadFragment<FragmentNewGameGlanceBinding, AdGameLisVM> {

    public SrlCommonPart commonPart;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments no scene id is set on the view model. With arguments but no "scene"
        // key, Bundle.getInt gives 0.
        if (arguments != null) {
            int scene = arguments.getInt("scene");
            viewModel.setSceneId(scene);
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_new_game_glance;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // showLoadingPage runs before paging is reset, so a retry goes back through the same start path
        // as the first load.
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // The activity is handed to the view model before the adapter and the load that may need
        // it.
        viewModel.setActivity(activity);
        commonPart.setMult(false).setEnableLoadMore(false).setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvSearchAdGameRankingBinding, BaseVM<?>, AdGameInfo>(R.layout.item_rv_search_ad_game_ranking, viewModel.getItems(), true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSearchAdGameRankingBinding> holder, AdGameInfo adGameInfo, int position) {
                // Exposure is reported every time a row is bound, so a row scrolled back into view
                // reports again. Each ad must carry non-null app info here.
                super.onBindItemView(holder, adGameInfo, position);
                // 上报曝光信息
                AdManager.getInstance().trackAdEvent(
                    adGameInfo.getShowUrl(),
                    adGameInfo.getAdId(),
                    "show",
                    adGameInfo.getAppInfo().getPackageName(),
                    adGameInfo.getAppInfo().getName());
                ItemRvSearchAdGameRankingBinding binding = holder.getBinding();
                // The version is built once per bind and captured by the click listener, so a tap
                // opens the version built for this binding.
                AppJsonMultiVer appVersion = AdManager.getInstance().convertToAppVersion(adGameInfo);
                ClickUtils.applySingleDebouncing(binding.idClRoot, view -> AdGameDetailActivity.openAdDetail(appVersion));
            }
        }).attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadAdGames();
    }

    @Override
    public void initView() {
        super.initView();
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        int padding = SizeUtils.dp2px(20f);
        binding.rootLayout.setPadding(padding, 0, padding, 0);
        // commonPart is created here and dereferenced in onViewReady, so initView must run first.
        // The cast requires AdGameLisVM to be an SrlCommonVM.
        commonPart = new SrlCommonPart<>(context, activity, hostFragment, (SrlCommonVM) viewModel);
    }
}
