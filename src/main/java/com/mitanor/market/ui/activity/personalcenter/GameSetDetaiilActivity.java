/*
 * Shows one game collection. Its id comes from the launching intent, and the view model loads its
 * favourite state and detail. When the detail field changes, a callback builds a two-tab pager
 * with the collection's apps and its remarks. The toolbar fades from transparent to opaque as the
 * app bar collapses, with separate colour ramps for day and night UI modes, and the offset
 * listener is registered only between onResume and onPause. The follow button, the remark-publish
 * views and the jump to the remark tab are all wired inside the detail callback, so they work only
 * after a detail has arrived.
 */
package com.mitanor.market.ui.activity.personalcenter;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ClickUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.base.BaseApp;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityGameSetDetaiilBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.GameSetDetail;
import com.mitanor.market.ui.fragment.personalcenter.GameSetDetailFragment;
import com.mitanor.market.ui.fragment.remark.RemarkFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.personalcenter.GameSetDetailVM;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * <p>
 * 游戏合集详情
 */
public class GameSetDetaiilActivity extends BaseActivity<ActivityGameSetDetaiilBinding, GameSetDetailVM> implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Created in initData and filled in the detail callback; selectRemarkTab reads its current
     * item.
     */
    private TablayoutViewpagerPart<GameSetDetailVM> detailTabPager;
    /**
     * Stays 0 when the intent lacks "game_set_detail_id".
     */
    private int gameSetId;

    @Override
    public int getTitleId() {
        return 44;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_game_set_detaiil;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // Without the extra nothing is loaded, so the detail callback never fires and no tabs are
        // built.
        if (intent != null && intent.hasExtra("game_set_detail_id")) {
            gameSetId = intent.getIntExtra("game_set_detail_id", 0);
            viewModel.loadFavoriteState(gameSetId);
            viewModel.loadGameSetDetail(gameSetId);
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(false, 0.2f).init();
        setupToolbarWithTitle(binding.toolbar, "游戏详情", R.mipmap.ic_back_white_fixed);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and negative while collapsing, so scale runs
        // from 0 to 1; for example, an offset of -150 with a total scroll range of 300 gives 0.5.
        float scale = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        //设置状态栏的问题
        int i = BaseApp.getInstance().getUiMode();
        // Only the two explicit night constants are handled; any other value leaves the status bar
        // and toolbar colour untouched, while the icon, title and divider below still update.
        if (i == Configuration.UI_MODE_NIGHT_NO) {
            ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(scale >= 0.7f, scale).init();
            // 从黑变白
            binding.toolbar.setBackgroundColor(Color.argb((int) (255 * scale), (int) (255 * scale), (int) (255 * scale), (int) (255 * scale)));
        } else if (i == Configuration.UI_MODE_NIGHT_YES) {
            // 白 变 黑
            ImmersionBar.with(this).titleBar(binding.toolbar).statusBarDarkFont(false, 1 - scale).init();
            // Alpha equals 255 × scale while each colour channel falls from 255 to 41 as scale
            // rises; at scale 0.5 this gives alpha 127 and channels 41 + 0.5 × 214 = 148, and at 1
            // it gives opaque grey 41.
            binding.toolbar.setBackgroundColor(Color.argb((int) (255 - (1 - scale) * 255), (int) (41 + (1 - scale) * (255 - 41)), (int) (41 + (1 - scale) * (255 - 41)), (int) (41 + (1 - scale) * (255 - 41))));
        }
        // The back icon switches to the dark drawable from 60% collapse, a little before the dark
        // status-bar font turns on at 70% in day mode.
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(scale >= 0.6f ? R.drawable.ic_back_black : R.mipmap.ic_back_white_fixed);
        //设置标题栏的变化
        binding.tvTitle.setAlpha(scale);
        // The divider shows only at full collapse, when scale is exactly 1.0.
        binding.vLineTl.setVisibility(scale == 1.0f ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the add in onResume, so offset changes are not handled while the screen is
        // paused.
        binding.appBar.removeOnOffsetChangedListener(this);

        // Runs only once a detail has loaded and its thread is non-null; that CollectionInfo is
        // then passed to toggleFavorite on every pause.
        if (viewModel.getDetail() != null && viewModel.getDetail().get() != null) {
            CollectionInfo collection = Objects.requireNonNull(viewModel.getDetail().get()).getThread();
            if (collection != null) {
                viewModel.toggleFavorite(collection);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.appBar.addOnOffsetChangedListener(this);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void initData() {
        super.initData();
        // Titles must be loaded here because the detail callback reads and rewrites title index 1.
        viewModel.loadTitlesFromArray(R.array.str_game_set_detail);
        List<Fragment> fragments = new ArrayList<>();
        detailTabPager = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel);

        // The pager, the tab titles and the click handlers are set up only when the detail field
        // changes, not at startup.
        viewModel.getDetail().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                GameSetDetail gameSetDetail = ((ObservableField<GameSetDetail>) sender).get();

                // Re-applied on each change, so the 300 ms debounced follow handler acts on the
                // latest detail's thread.
                ClickUtils.applyGlobalDebouncing(binding.tvFollow, 300, view -> {
                    onFollowClick(gameSetDetail, view);
                });

                String remarkTitle = viewModel.getTitles().get(1);
                int commentNum = gameSetDetail.getThread().getCommentNum();
                String number = String.valueOf(commentNum);
                // Counts of three or more digits show as "99+": 42 comments shows "42", while 100
                // shows "99+". The formatted string replaces the raw title at index 1.
                remarkTitle = String.format(appContext.getResources().getString(R.string.tab_title_remark), remarkTitle, number.length() >= 3 ? "99+" : number);
                viewModel.getTitles().set(1, remarkTitle);

                List<AppJson> appJsonList = new ArrayList<>();
                // A missing apps wrapper and a null list inside it both become an empty list, so
                // the apps fragment always gets a list argument.
                if (gameSetDetail.getApps() == null) {
                    appJsonList = new ArrayList<>();
                } else {
                    appJsonList = gameSetDetail.getApps().getList();
                }

                if (appJsonList == null) {
                    appJsonList = new ArrayList<>();
                }
                Fragment appsFragment = new GameSetDetailFragment();
                Bundle bundle1 = new Bundle();
                // The cast requires getList to return an ArrayList; any other List type throws
                // ClassCastException here.
                bundle1.putParcelableArrayList("key_game_set_detail_apps", (ArrayList<? extends Parcelable>) appJsonList);
                appsFragment.setArguments(bundle1);
                fragments.add(appsFragment);

                Fragment rc = new RemarkFragment();
                Bundle bundle2 = new Bundle();
                // The remark fragment receives the whole detail object, not just its thread,
                // together with remark type 101.
                bundle2.putParcelable("remark_detail", gameSetDetail);
                bundle2.putInt("remark_type", 101);
                rc.setArguments(bundle2);
                fragments.add(rc);

                detailTabPager.setFragments(fragments);
                // The tabs are created only at this point, so the screen has no pager until a
                // detail arrives.
                detailTabPager.createView(binding.clDetail, true);

                // The binding names idTvEvaluate and idTvEvaluateTl (its views 12 and 16) tvName and tvDesc.
                ClickUtils.applySingleDebouncing(new View[]{binding.tvName, binding.tvDesc}, view -> {
                    onRemarkPublishClick(view);
                });
            }

            private void onFollowClick(GameSetDetail model, View view) {
                viewModel.toggleFollow(model.getThread());
            }

            private void onRemarkPublishClick(View view) {
                // The Integer passed to the callback is ignored; the callback only schedules the
                // switch to the remark tab.
                viewModel.openRemarkPublish(integer -> scheduleSelectRemarkTab(integer));
            }

            private void selectRemarkTab() {
                // Index 1 is the remark tab, the second fragment added above; nothing changes when
                // it is already shown.
                if (detailTabPager.getCurrentItem() != 1) {
                    detailTabPager.setCurrentItem(1);
                }
            }

            private void scheduleSelectRemarkTab(Integer integer) {
                // The switch is posted 20 ms later rather than run directly inside the publish
                // callback.
                new Handler().postDelayed(() -> selectRemarkTab(), 20);
            }
        });
    }

}
