/*
 * Shows a brand's tags as swipeable tabs, with one MobileTagFragment for each tag string.
 * onCreate2 copies brand_name into the view model title and reads the tag string list and a start
 * position (default 0) from the intent. It then builds the pager at once, and if there is no
 * intent or no tag list, no tabs are built. Each fragment is wrapped with ProxyLazyFragment.lazy
 * and gets its tag under the "TAG" key. IndicatorViewPager links the tab strip and the pager
 * through a PaddedTabAdapter built from the fragments and the tags, which also serve as tab
 * titles.
 */
package com.mitanor.market.ui.activity.model;

import app.indicator.TransitionTabListener;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityMobileTagBinding;
import com.mitanor.market.ui.adapter.PaddedTabAdapter;
import com.mitanor.market.ui.fragment.community.MobileTagFragment;
import com.mitanor.market.viewmodel.activity.model.MobileTagVM;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 品牌类型
 */
public class MobileTagActivity extends BaseActivity<ActivityMobileTagBinding, MobileTagVM> {
    public List<String> tags;
    public int position;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String brandName = intent.getStringExtra("brand_name");
            viewModel.getTitle().set(brandName);
            tags = intent.getStringArrayListExtra("tag");
            position = intent.getIntExtra("position", 0);
            initViewPager();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    public final ProxyLazyFragment createTagFragment(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("TAG", tag);
        return ProxyLazyFragment.lazy(MobileTagFragment.class, bundle);
    }

    public final void initViewPager() {
        // Returns without touching the views when the intent held no tag list.
        if (tags == null) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        // Fragments are built in tag order, so fragment i matches title tags.get(i) in the
        // adapter.
        for (String tag : tags) {
            fragments.add(createTagFragment(tag));
        }
        // The listener gets the two colors and the sizes 16 and 14 that tab titles switch between
        // as the selected page changes.
        binding.titleIndicator.setOnTransitionListener(new TransitionTabListener().setColors(
                ContextCompat.getColor(appContext, R.color.green_31BC63),
                ContextCompat.getColor(appContext, R.color.black_6)
        ).setSizes(16, 14));
        // An offscreen limit equal to the tag count keeps every page that has been created, so
        // with 5 tags none is rebuilt when swiped away.
        binding.contentPager.setOffscreenPageLimit(tags.size());
        new IndicatorViewPager(binding.titleIndicator
                , binding.contentPager)
                .setAdapter(new PaddedTabAdapter(hostActivity.getSupportFragmentManager()
                , fragments
                , tags));
        // The intent's position, 0 by default, picks the tab that is shown first.
        binding.contentPager.setCurrentItem(position);
    }

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar, "品牌", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile_tag;
    }

    @Override
    public int getTitleId() {
        return 111;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }
}
