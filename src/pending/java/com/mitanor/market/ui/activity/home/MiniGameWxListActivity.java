/*
 * Shows mini-game lists in tabs, one lazily created fragment per tag the view model loads. The
 * title, style id and category name come from intent extras, and query parameters of the intent's
 * data URI can override them. When styleId is not 1004, an extra tab named after the current title
 * goes first and its fragment gets that style id. After the tabs are attached, the tab whose tag
 * equals classifyName is selected.
 */
package com.mitanor.market.ui.activity.home;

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
import com.mitanor.market.ui.fragment.home.MiniGameWxListFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.viewmodel.activity.home.MiniGameWxListVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.List;

import indicator.TabDrawableBar;
import indicator.TabTextTransition;

/**
 * 微信迷你游戏列表
 */
public class MiniGameWxListActivity extends BaseActivity<ActivityMiniGameWxListBinding, MiniGameWxListVM> {
    /**
     * Stays 0 unless an extra or the URI sets it. Only 1004 suppresses the extra leading tab, so
     * with neither source set the leading tab appears.
     */
    public int styleId;
    public String classifyName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mini_game_wx_list;
    }

    @Override
    public int getTitleId() {
        return 105;
    }

    @Override
    public void initImmersionBar() {
        initImmerToolbarDef(binding.toolbar, "分类", R.drawable.ic_title_back);
    }

    @Override
    public void onCreate2(@Nullable Bundle bundle) {
        super.onCreate2(bundle);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("label_title")) {
                viewModel.getTitle().set(intent.getStringExtra("label_title"));
            }
            if (intent.hasExtra("home_new_game_child_type")) {
                styleId = intent.getIntExtra("home_new_game_child_type", 1004);
            }
            if (intent.hasExtra("mini_game_classify_name")) {
                classifyName = intent.getStringExtra("mini_game_classify_name");
            }
        }

        // URI parameters are read after the extras, so they win. The title is always replaced,
        // with null when the URI has no "title". The tag and style id change only when non-empty,
        // and a style_id that is not an integer makes parseInt throw NumberFormatException.
        Uri uri = getIntent().getData();
        if (uri != null) {
            viewModel.getTitle().set(uri.getQueryParameter("title"));
            String tagStr = uri.getQueryParameter("tag");
            if (!TextUtils.isEmpty(tagStr)) {
                classifyName = tagStr;
            }
            String styleIdStr = uri.getQueryParameter("style_id");
            if (!TextUtils.isEmpty(styleIdStr)) {
                styleId = Integer.parseInt(styleIdStr);
            }
        }
    }

    @Override
    public void initView() {
        super.initView();
        adjustSrlCommentTopToBottom(binding.srlContent, R.id.idSivTitle, R.id.idTl);
        // setupTabs runs as the callback once the tags have loaded.
        viewModel.loadTags(this::setupTabs);
    }

    private void setupTabs(Boolean aBoolean) {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < viewModel.getTagList().size(); i++) {
            Bundle arguments = new Bundle();
            arguments.putString("mini_game_classify_name", viewModel.getTagList().get(i));
            fragments.add(ProxyLazyFragment.lazy(MiniGameWxListFragment.class, arguments));
        }

        // The leading tab goes into both the fragment list and the tag list at index 0, which
        // keeps tab positions and tag indexes aligned. For example, tags [A, B] with title T
        // become [T, A, B].
        if (styleId != 1004) {
            Bundle arguments = new Bundle();
            String curTag = viewModel.getTitle().get();
            arguments.putInt("home_new_game_child_type", styleId);
            arguments.putString("mini_game_classify_name", curTag);
            viewModel.getTagList().add(0, curTag);
            fragments.add(0, ProxyLazyFragment.lazy(MiniGameWxListFragment.class, arguments));
        }

        TablayoutViewpagerPart tablayoutViewpagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTextTransition(new TabTextTransition()
                        .setColor(ContextCompat.getColor(appContext, R.color.green_31BC63), ContextCompat.getColor(appContext, R.color.black_6))
                        .setSize(16, 14)
                )
                .setScrollBar(new TabDrawableBar(appContext, binding.includeTab.indicator, R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(2), 0.4f))
                .setFragments(fragments);
        tablayoutViewpagerPart.attach(binding.includeTab);

        if (!TextUtils.isEmpty(classifyName)) {
            // A name not found returns -1 and is clamped to the first tab; with [T, A, B], a
            // classifyName of B selects tab 2.
            int targetS = Math.max(viewModel.getTagList().indexOf(classifyName), 0);
            tablayoutViewpagerPart.setCurrentItem(targetS);
        }
    }
}
