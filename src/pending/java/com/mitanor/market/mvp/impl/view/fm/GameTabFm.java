/*
 * Game tab screen: a collapsing app bar with an advert carousel and a search bar, above a tab
 * strip and a ViewPager of four child fragments. onViewCreated sets up the pager and loads
 * hot-search keywords from Cache. It then loads adverts from Cache, or fetches config when none
 * are cached, and finally measures the sizes that updateSearchBar needs. While the fragment is
 * resumed, app bar offset changes reach updateSearchBar, which resizes and moves the search bar
 * container. It also toggles refresh in the child fragment tracked as currentFragment.
 */
package com.mitanor.market.mvp.impl.view.fm;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.domain.conf.Define;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.mvp.impl.view.fm.applist.NewFm;
import com.mitanor.market.mvp.impl.view.fm.applist.PageFm;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.storage.data.Data;
import com.mitanor.market.ui.SearchHeaderBar;
import com.jude.rollviewpager.RollPagerView;

import java.util.List;

import unnamed.AdvertPagerAdapter;
import unnamed.AdvertSuccessFactory;
import com.mitanor.market.util.Phone;
import unnamed.DrawableHintView;
import unnamed.ErrorLoggerFactory;
import unnamed.GameFragmentPagerAdapter;
import unnamed.OffsetListenerFactory;
import unnamed.RankFm;
import com.mitanor.market.mvp.impl.view.fm.applist.RecommendFm;
import unnamed.SubjectFm;
import unnamed.TabSwitchListener;
import unnamed.TouchUtil;

public class GameTabFm extends Fragment implements TabSwitchListener {
    private AdvertPagerAdapter advertAdapter;
    /**
     * Child fragment of the selected page. It starts as page 0 and is reset in onPageSelected.
     */
    private Fragment currentFragment;
    /**
     * Last width written to the search bar container. It is used to skip relayouts for changes of
     * 1 px or less.
     */
    private int lastSearchBarWidth = 0;

    // Variables for update searchbar
    private int actionBarSize;
    /**
     * Measured height of the search bar container in px, set by measureLayout.
     */
    private int searchBarHeight;
    /**
     * Narrowest search bar width, used while visibleHeight is at most searchBarHeight: screen
     * width minus 16dp minus actionBarSize.
     */
    private int searchBarMaxWidth;
    private Display display;

    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.app_list_pager)
    ViewPager gamePager;
    @Bind(R.id.type_tab)
    TabLayout gameTabs;
    @Bind(R.id.search_header_bar)
    LinearLayout llSearchHeaderBar;
    @Bind(R.id.advert_image_pager)
    RollPagerView rollPagerView;
    @Bind(R.id.search_bar_download_count)
    ImageView searchBarDownload;
    @Bind(R.id.search_bar)
    SearchHeaderBar searchHeaderBar;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Built during construction with this fragment, attached in onResume and detached in onPause.
     */
    private AppBarLayout.OnOffsetChangedListener offsetListener = OffsetListenerFactory.create(this);

    /**
     * AppBarLayout offsets are 0 when fully expanded and negative while collapsing, so
     * visibleHeight runs from totalScrollRange down to 0. Up to searchBarHeight the width stays at
     * searchBarMaxWidth. Above that it grows linearly by ratio, up to searchBarMaxWidth plus
     * actionBarSize minus 15dp at full expansion. Example: range 300, bar height 100,
     * actionBarSize 168 and 15dp as 45 give ratio 0.615. Offset -100 (visible 200) then widens the
     * bar by 61 px, and offset 0 widens it by 123 px.
     */
    private void updateSearchBar(AppBarLayout appBarLayout, int offset) {
        // Child refresh is enabled only while the app bar sits at offset 0, fully expanded.
        setChildSearchVisible(offset == 0);

        ViewGroup.LayoutParams params = llSearchHeaderBar.getLayoutParams();
        int visibleHeight = appBarLayout.getTotalScrollRange() - Math.abs(offset);
        float ratio = (float) ((float) (actionBarSize - Phone.dip2px(15.0F)) / (float) (appBarLayout.getTotalScrollRange() - searchBarHeight));
        if (visibleHeight >= 0 && visibleHeight <= searchBarHeight) {
            params.width = searchBarMaxWidth;
        } else if (visibleHeight >= searchBarHeight && visibleHeight < appBarLayout.getTotalScrollRange()) {
            params.width = searchBarMaxWidth + (int) ((visibleHeight - searchBarHeight) * ratio);
        } else if (visibleHeight >= appBarLayout.getTotalScrollRange()) {
            params.width = searchBarMaxWidth + (int) ((appBarLayout.getTotalScrollRange() - searchBarHeight) * ratio);
        }
        // Layout params are written only when the width moved by more than 1 px, so small offset
        // steps cause no relayout.
        if (Math.abs(params.width - lastSearchBarWidth) > 1) {
            llSearchHeaderBar.setLayoutParams(params);
            lastSearchBarWidth = params.width;
        }
        // The container is shifted down by the still visible scroll range, reaching its layout
        // position at full collapse.
        llSearchHeaderBar.setTranslationY(visibleHeight);
    }


    /**
     * Only PageFm and NewFm pages receive the flag. Any other page type is left as it is.
     */
    private void setChildSearchVisible(boolean refreshEnabled) {
        if (currentFragment instanceof PageFm) {
            ((PageFm) currentFragment).setRefreshEnabled(refreshEnabled);
        } else if (currentFragment instanceof NewFm) {
            ((NewFm) currentFragment).setRefreshEnabled(refreshEnabled);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.tab_game, container, false);
        ButterKnife.bind(this, root);
        return root;
    }



    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // GameTab
        String[] types = Define.getMainGameTitles();
        // onPageSelected indexes this array by pager position, so the page order here has to line
        // up with the titles passed alongside it.
        final Fragment[] fragments = {new RecommendFm(), new NewFm(), new SubjectFm(), new RankFm()};
        GameFragmentPagerAdapter gameAdapter = new GameFragmentPagerAdapter(getChildFragmentManager(), types, fragments);
        for (String s : types)
            gameTabs.addTab(gameTabs.newTab().setText(s));
        gamePager.setAdapter(gameAdapter);
        gameTabs.setupWithViewPager(gamePager);
        // The pager starts on page 0, so the first fragment counts as current before any selection
        // event.
        currentFragment = fragments[0];
        gamePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                currentFragment = fragments[position];
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The cached keywords are passed as a raw List, with no check on element types.
        searchHeaderBar.setSearchKeywords((List) Cache.getInstance().get(Cache.Key.HotSearchKeywords));
        setupAdvert();

        // Measuring
        measureLayout(appBar);
        // Only from KitKat up to, but not including, Lollipop is the toolbar made taller by the
        // status bar height. The measurements above were taken before this change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // extend the toolbar height by the status bar height
            int statusBarHeight = Phone.getStatusBarHeight(getActivity());
            ViewGroup.LayoutParams titleBarParams = toolbar.getLayoutParams();
            titleBarParams.height = titleBarParams.height + statusBarHeight;
            toolbar.setLayoutParams(titleBarParams);
        }
    }

    private void setupAdvert() {
        // The adapter is filled from Cache, either below or after a config fetch succeeds.
        advertAdapter = new AdvertPagerAdapter(rollPagerView);
        rollPagerView.setAdapter(advertAdapter);
        // The hint view returns no drawable for either the selected or the normal state.
        rollPagerView.setHintView(new DrawableHintView(getContext()) {
            @Override
            public Drawable getSelectedDrawable() {
                return null;
            }

            @Override
            public Drawable getNormalDrawable() {
                return null;
            }
        });
        // Cached images avoid the fetch. A null or empty list calls fetchConfig with the success
        // and error callbacks built by the two factories.
        List chaceAdvertImages = (List) Cache.getInstance().get(Cache.Key.AdvertImages);
        if (chaceAdvertImages == null || chaceAdvertImages.isEmpty()) {
            Mitanor.fetchConfig(AdvertSuccessFactory.create(this), ErrorLoggerFactory.create());
        } else {
            advertAdapter.setImages((List) Cache.getInstance().get(Cache.Key.AdvertImages));
            advertAdapter.notifyDataSetChanged();
        }
    }


    private void onAdvertLoaded(Data<InfoJson.Config> data) {
        // Only code 1 applies the config. The adapter then rereads the images from Cache rather
        // than from data. Any other code leaves the carousel unchanged.
        if (data.code == 1) {
            Mitanor.applyConfig(data.data);
            advertAdapter.setImages((List) Cache.getInstance().get(Cache.Key.AdvertImages));
            advertAdapter.notifyDataSetChanged();
        }
    }

    private static void logError(Throwable error) {
        error.printStackTrace();
    }

    /**
     * Falls back to 44dp when the theme does not resolve actionBarSize. Measuring with UNSPECIFIED
     * specs gives the search bar container a measured height before any layout pass.
     */
    private void measureLayout(View root) {
        // Get the ActionBar height
        actionBarSize = Phone.dip2px(44.0F);
        TypedValue typedValue = new TypedValue();
        if (getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, typedValue, true)) {
            actionBarSize = TypedValue.complexToDimensionPixelSize(typedValue.data, getActivity().getResources().getDisplayMetrics());
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        searchBarHeight = llSearchHeaderBar.getMeasuredHeight();
        display = getActivity().getWindowManager().getDefaultDisplay();
        // For example, a 1080 px wide display with 16dp as 48 px and actionBarSize 168 gives 864
        // px.
        searchBarMaxWidth = display.getWidth() - Phone.dip2px(16.0F) - actionBarSize;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound view, so no view field may be used after this.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume adds the listener once and each pause removes it, so offset updates arrive
        // only while the fragment is resumed.
        appBar.addOnOffsetChangedListener(offsetListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (appBar != null) {
            appBar.removeOnOffsetChangedListener(offsetListener);
        }
    }

    @Override
    public void onIndexChanged(int index) {
        // do nothing
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // This is not a Fragment override, so the holder of the fragment has to call it. The
        // search bar sees the event only when it falls inside the container. The result is true
        // only if the search bar also consumed it.
        return TouchUtil.isInView(llSearchHeaderBar, ev) && searchHeaderBar.dispatchTouchEvent(ev);
    }

    /**
     * Static bridge that takes the fragment explicitly and sends each offset to updateSearchBar.
     */
    public static void handleOffsetChanged(GameTabFm instance, AppBarLayout appBarLayout, int offset) {
        instance.updateSearchBar(appBarLayout, offset);
    }

    /**
     * Static bridge to onAdvertLoaded for the config success callback.
     */
    public static void handleAdvertData(GameTabFm instance, Data<InfoJson.Config> data) {
        instance.onAdvertLoaded(data);
    }

    /**
     * Static bridge to logError, which prints the stack trace.
     */
    public static void logThrowable(Throwable e) {
        logError(e);
    }
}
