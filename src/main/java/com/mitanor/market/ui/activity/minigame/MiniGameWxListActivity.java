/*
 * Shows mini-game lists as swipeable tabs, with one lazily created MiniGameWxListFragment for each
 * category title the view model holds. onCreate2 reads the title, child type and category name
 * from intent extras. Query parameters of the launch URI then override them. initView asks the
 * view model to load the list and passes setupTabs as the callback that builds the tabs. The child
 * type and category name decide whether an extra leading tab is added and which tab opens first.
 */
package com.mitanor.market.ui.activity.minigame;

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
import com.mitanor.market.databinding.ActivityMiniGameWxListBinding;
import com.mitanor.market.ui.fragment.minigame.MiniGameWxListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ConfigHelper;
import com.mitanor.market.viewmodel.activity.minigame.MiniGameWxListVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

public class MiniGameWxListActivity extends BaseActivity<ActivityMiniGameWxListBinding, MiniGameWxListVM> {
    /**
     * Stays 0 when neither the extra nor the style_id parameter sets it, and 0 differs from 1004,
     * so the leading tab is then added.
     */
    public int childType;
    public String classifyName;

    /**
     * Called back by loadWxList, and reads whatever titles the view model holds at that point.
     */
    private void setupTabs(Boolean b) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < viewModel.getTitles().size(); i++) {
            Bundle bundle = new Bundle();
            bundle.putString("mini_game_classify_name", viewModel.getTitles().get(i));
            fragments.add(ProxyLazyFragment.lazy(MiniGameWxListFragment.class, bundle));
        }
        // Any child type other than 1004 adds a leading tab titled with the activity title, and
        // only that fragment also gets the child type. Title and fragment both go in at index 0 so
        // labels and pages stay in step: titles [A, B] become [T, A, B] with three fragments.
        if (childType != 1004) {
            Bundle bundle = new Bundle();
            bundle.putInt("home_new_game_child_type", childType);
            bundle.putString("mini_game_classify_name", classifyName);
            viewModel.getTitles().add(0, viewModel.getTitle().get());
            fragments.add(0, ProxyLazyFragment.lazy(MiniGameWxListFragment.class, bundle));
        }
        TablayoutViewpagerPart tlvp = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16.0F, 14.0F))
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabBinding.scrollIndicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2.0F), 0.4f))
                .setFragments(fragments);
        tlvp.attachBinding(binding.tabBinding);
        if (!TextUtils.isEmpty(classifyName)) {
            // indexOf gives -1 when the category name matches no tab title, and Math.max turns
            // that into 0, the first tab.
            tlvp.setCurrentItem(Math.max(viewModel.getTitles().indexOf(classifyName), 0));
        }
    }

    @Override
    public int getTitleId() {
        // binding variable id
        return 109;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("home_new_game_child_type")) {
                childType = intent.getIntExtra("home_new_game_child_type", 1004);
            }
            if (intent.hasExtra("mini_game_classify_name")) {
                classifyName = intent.getStringExtra("mini_game_classify_name");
            }
        }
        Uri uri = getIntent().getData();
        if (uri != null) {
            // Overwrites the title even when the URI has no title parameter, replacing any
            // label_title extra read above.
            viewModel.getTitle().set(uri.getQueryParameter("title"));
            String classifyNameCur = uri.getQueryParameter("tag");
            if (!TextUtils.isEmpty(classifyNameCur)) {
                classifyName = classifyNameCur;
            }
            String childTypeCur = uri.getQueryParameter("style_id");
            if (!TextUtils.isEmpty(childTypeCur)) {
                // A non-numeric style_id is ignored and the earlier value is kept.
                childType = ConfigHelper.parseIntOrDefault(childTypeCur, childType);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        setupDarkToolbar(binding.toolbar, "分类", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainBottomTo(binding.clRoot, R.id.idSivTitle, R.id.idTl);
        // The tabs are built only inside this load callback, not directly here.
        viewModel.loadWxList(this::setupTabs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_game_wx_list;
    }
}
