package com.mitanor.market.mvp.impl.view.aty;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;

import unnamed.AppListFragment;
import unnamed.BaseActivity;
import com.mitanor.market.util.Phone;
import unnamed.FilterableFragment;
import unnamed.FilterPopup;
import unnamed.ResourceUtil;
import tac.android.base.adapter.TabPagerAdapter;

public class ListActivity extends BaseActivity {

    /**
     * Each row is picked by the "page" extra, and its values go one per tab to AppListFragment.
     * For example, page 0 gives tabs 4, 5 and 6. The row length sets the tab count, so the
     * matching title array needs at least that many entries.
     */
    private final int[][] tabPageIds = new int [][] {{4, 5, 6}, {2, 1, 3}, {7, 8, 9}};
    @Bind(R.id.type_tab)
    TabLayout tabs;

    @Bind(R.id.app_list_pager)
    ViewPager pager;

    @Bind(R.id.checkbox_select)
    CheckBox checkBoxSelect;

    @Bind(R.id.view_alpha)
    View viewAlpha;
    private boolean startPaddingPending = true;
    private int currentPage = 0;

    /**
     * The starting filter is type "0" with an empty sort; applyFilter pushes a change only when
     * either value differs from these.
     */
    private String selectedTypeId = "0";
    private String selectedSortId = "";

    private Fragment[] fragments;

    private FilterPopup filterPopup;

    public static void start(Context context, int pageIndex) {
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra("page", pageIndex);
        // NEW_TASK lets callers start this screen from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);

        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The index must be 0, 1 or 2, or the list_title lookup and tabPageIds[pageIndex] throw.
        int pageIndex = getIntent().getIntExtra("page", 0);


        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            String[] titles = getResources().getStringArray(R.array.list_title);
            getSupportActionBar().setTitle(titles[pageIndex]);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            ((TextView)toolbar.findViewById(R.id.app_title)).setText(titles[pageIndex]);
        }

        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack(view);
            }
        });

        String[] tabTitles = getResources().getStringArray(R.array.list_tab);

        // Pages 2 and 0 use their own tab titles, and page 1 keeps list_tab.
        if (pageIndex == 2) {
            tabTitles = getResources().getStringArray(R.array.list_tab_big);
        }
        else if (pageIndex == 0) {
            tabTitles = getResources().getStringArray(R.array.list_tab_crack);
        }

        fragments = new Fragment[tabPageIds[pageIndex].length];
        for (int i=0; i<tabPageIds[pageIndex].length; i++) {
            fragments[i] = new AppListFragment(tabPageIds[pageIndex][i]).create();
            tabs.a(tabs.newTab().b(tabTitles[i]));
        }

        pager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), tabTitles, fragments));

        tabs.setupWithViewPager(pager);

        pager.a(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void ag(int i) {
                // The current filter is re-applied to the tab that just became current, so every
                // tab follows the last confirmed type and sort.
                currentPage = i;
                ((FilterableFragment)fragments[i]).applyFilter(selectedTypeId, selectedSortId);
            }

            @Override
            public void af(int i) {

            }
        });

        checkBoxSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFilterPopup(toolbar, view);
            }
        });

        checkBoxSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                updateFilterButtonText(compoundButton, b);
            }
        });

        viewAlpha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onFilterDismissed(view);
            }
        });
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    /**
     * The filter button toggles: the first tap opens the popup and dims the screen, and a tap
     * while it is open confirms the choice.
     */
    private void showFilterPopup(Toolbar toolbar, View view) {
        if (filterPopup == null) {
            filterPopup = new FilterPopup(toolbar);
        }

        filterPopup.setOnDismissListener(new FilterPopup.OnDismissListener() {
            @Override
            public void onDismiss() {
                resetFilterCheck();
            }
        });

        if (!filterPopup.isShowing()) {
            filterPopup.show();
            viewAlpha.setVisibility(View.VISIBLE);
        }
        else {
            confirmFilter();
        }

    }

    /**
     * Called on popup dismiss; unchecking sets the button text back through the checked-change
     * listener, and the dim overlay is hidden.
     */
    private void resetFilterCheck() {
        checkBoxSelect.setChecked(false);
        viewAlpha.setVisibility(View.GONE);
    }

    private void updateFilterButtonText(CompoundButton compoundButton, boolean b) {
        checkBoxSelect.setText(b ? "确定" : "筛选");
    }

    /**
     * Tapping the dim overlay confirms the current choice, while the back key reverts it.
     */
    private void onFilterDismissed(View view) {
        // 正在显示筛选选择器时
        if (filterPopup != null && filterPopup.isShowing()) {
            confirmFilter();
        }
    }

    private void applyFilter(String typeId, String sortId) {
        // Only the current fragment gets the change right away; the others pick it up when they
        // are selected.
        if (!this.selectedTypeId.equals(typeId) || !this.selectedSortId.equals(sortId)) {
            this.selectedTypeId = typeId;
            this.selectedSortId = sortId;
            ((FilterableFragment)fragments[currentPage]).applyFilter(this.selectedTypeId, this.selectedSortId);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.startPaddingPending) {
            AppBarLayout appBarLayout = (AppBarLayout) this.findViewById(R.id.app_bar);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                appBarLayout.setPadding(0, Phone.getStatusBarHeight(this), 0, 0);
            }
            this.startPaddingPending = false;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void onBackPressed() {
        // Back undoes any unconfirmed choice in the open popup before closing it, and leaves the
        // screen only when no popup is showing.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.revertSelection();
            filterPopup.dismiss();
        }
        else {
            super.onBackPressed();
        }
    }

    private void confirmFilter() {
        // The choice is read before dismiss so the values are taken from the popup while it is
        // still open.
        String typeId = filterPopup.getSelectedTypeId();
        String sortId = filterPopup.getSelectedSortId();
        filterPopup.dismiss();
        applyFilter(typeId, sortId);
    }
}
