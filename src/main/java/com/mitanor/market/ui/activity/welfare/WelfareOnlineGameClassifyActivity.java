/*
 * Reuses the new-game-scan layout and view model to show one classify tab followed by three
 * ranking tabs. onCreate2 reads the title and a type id, first from intent extras and then from
 * the launch URI's query. initView reads typeId when it builds the classify fragment, so typeId
 * only reaches that fragment if onCreate2 has already run. Each ranking fragment gets a sort type,
 * in the tab order 2, 1, 3.
 */
package com.mitanor.market.ui.activity.welfare;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityNewGameScanBinding;
import com.mitanor.market.ui.fragment.welfare.WelfareOnlineAppRankListFragment;
import com.mitanor.market.ui.fragment.welfare.WelfareOnlineGameClassifyFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.welfare.NewGameScanVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import annotation.NotNull;

public class WelfareOnlineGameClassifyActivity extends BaseActivity<ActivityNewGameScanBinding, NewGameScanVM> {

    /**
     * This stays 0 when neither the extra nor the URI supplies a type id.
     */
    public int typeId;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        // Extras are read first and the URI second, so URI values replace extra values.
        if (intent != null) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("online_app_list_type_id")) {
                typeId = intent.getIntExtra("online_app_list_type_id", 0);
            }
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            // A URI without a title parameter sets the title to null, which replaces any title
            // taken from the extras.
            viewModel.getTitle().set(uri.getQueryParameter("title"));
            if (!TextUtils.isEmpty(uri.getQueryParameter("typeId"))) {
                // A numeric string such as "12" becomes 12. A non-numeric value makes parseInt
                // throw NumberFormatException.
                typeId = Integer.parseInt(uri.getQueryParameter("typeId"));
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        constrainBottomTo(binding.rootLayout, R.id.idSivTitle, R.id.idTl);
        // Titles come from this array, and the four fragments below must stay in the same order.
        viewModel.loadTitlesFromArray(R.array.str_classify_welfare);
        List<Fragment> fragments = new ArrayList<>();
        Fragment fg1 = new WelfareOnlineGameClassifyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("online_app_list_type_id", typeId);
        // The classify tab gets its arguments directly, while the ranking tabs go through
        // ProxyLazyFragment.lazy.
        fg1.setArguments(bundle);
        fragments.add(fg1);
        // The tab order passes sort types 2, 1 and 3, not 1, 2 and 3.
        fragments.add(createRankFragment(2));
        fragments.add(createRankFragment(1));
        fragments.add(createRankFragment(3));
        new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16f, 14f)) //标题样式
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabLayout.scrollIndicator, R.drawable.shape_bg_green_ps
                        , ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2f), 0.4f)) //指示条样式
                .setFragments(fragments)
                .attachBinding(binding.tabLayout);
    }

    public final @NotNull
    ProxyLazyFragment createRankFragment(int sortType) {
        Bundle bundle = new Bundle();
        bundle.putInt("welfare_online_game_sort", sortType);
        return ProxyLazyFragment.lazy(WelfareOnlineAppRankListFragment.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_game_scan;
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "分类风向标", R.drawable.ic_title_back);
    }

    @Override
    public int getTitleId() {
        return 122;
    }
}
