/*
 * Shows tabbed pages of local lists whose title, tab labels and fragments depend on the integer
 * type from the intent. Type 2 picks the update set; any other value, including the default 1 when
 * the extra is absent, picks the download set. onCreate builds the toolbar, adds the tabs, fills
 * the pager through TabPagerAdapter and links the tab layout to it. onStart pads the app bar once
 * for the status bar.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;

import com.mitanor.market.R;

import unnamed.BaseActivity;
import com.mitanor.market.util.Phone;
import unnamed.LocalFragment;
import unnamed.ResourceUtil;
import tac.android.base.adapter.TabPagerAdapter;

public class LocalActivity extends BaseActivity {

    /**
     * Set from the "type" extra in onCreate and read by getTitleText, getTabTitles and
     * createFragments, each of which tests only for 2.
     */
    private int type;
    private boolean startPaddingPending = true;

    /**
     * position is stored under "type": 2 opens the update view, and any other value opens the
     * download view.
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, LocalActivity.class);
        intent.putExtra("type", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local);
        // Falls back to 1 when no extra was given, which takes the default branches below.
        this.type = getIntent().getIntExtra("type", 1);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (this.getSupportActionBar() != null) {
            this.getSupportActionBar().setTitle(this.getTitleText());
            this.getSupportActionBar().setDisplayShowTitleEnabled(true);
            this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack(view);
            }
        });

        TabLayout tabLayout = (TabLayout) findViewById(R.id.type_tab);
        String[] titles = this.getTabTitles();
        for (String title : titles) {
            // Each title becomes a tab through a and b, in the same order as the title array.
            tabLayout.a(tabLayout.newTab().b(title));
        }

        ViewPager pager = (ViewPager) findViewById(R.id.app_list_pager);
        Fragment[] fragments = createFragments();
        // Titles and fragments come from the same type test, so each title array is paired by
        // position with its matching fragment pair.
        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), titles, fragments));

        // Called after the adapter is set, so the tab layout is linked to the filled pager.
        tabLayout.setupWithViewPager(pager);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.startPaddingPending) {
            AppBarLayout appBarLayout = (AppBarLayout) this.findViewById(R.id.app_bar);
            // 19 is the KitKat level that LabelActivity checks by name. The padding is added only
            // from that level up, but the flag is cleared either way.
            if (Build.VERSION.SDK_INT >= 19) {
                appBarLayout.setPadding(0, Phone.getStatusBarHeight(this), 0, 0);
            }
            this.startPaddingPending = false;
        }
    }

    private String getTitleText() {
        String title = "下载管理";
        // Only type 2 changes the title; for example, type 1 or 5 keeps the default string.
        switch (this.type) {
            case 2:
                title = "更新管理";
                break;
        }
        return title;
    }

    private String[] getTabTitles() {
        String[] titles = getResources().getStringArray(R.array.download_title);

        switch (this.type) {
            case 2:
                titles = getResources().getStringArray(R.array.update_title);
                break;
        }

        return titles;
    }

    private Fragment[] createFragments() {
        Fragment[] fragments;

        switch(this.type) {
            case 2:
                // Type 2 uses LocalFragment with 3 and 4, and every other type gets 1 and 2.
                fragments = new Fragment[] {new LocalFragment(3).create(), new LocalFragment(4).create()};
                break;
            default:
                fragments = new Fragment[] {new LocalFragment(1).create(), new LocalFragment(2).create()};
                break;
        }

        return fragments;
    }
}
