/*
 * Shows the apps of one category as a refreshable, paged list, with a row of sub-category toggles
 * above it that slides away while the list scrolls down and returns on scroll up. The category key
 * arrives in the intent built by start, selects the entry in the cached type list and is handed to
 * the presenter. The presenter reports back through onDataLoaded, onMoreLoaded, showEmpty and
 * showError. Selecting a toggle stores its key as subTypeId, tells the presenter and reloads from
 * the first page. The row's height, measured once in onGlobalLayout, drives both the hide
 * threshold and the first item's top gap.
 */
package com.mitanor.market.mvp.impl.view.aty;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.appbar.AppBarLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.mitanor.market.R;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.json.InfoJson;
import com.mitanor.market.storage.Cache;
import com.mitanor.market.ui.FlowLayout;
import com.mitanor.market.ui.RecyclerRefListView;

import java.util.List;

import unnamed.AppListAdapter2;
import unnamed.BaseListActivity;
import unnamed.BasePresenter;
import com.mitanor.market.util.Phone;
import com.blankj.utilcode.util.LogUtils;
import unnamed.ResourceUtil;
import unnamed.ScrollInterpolator;
import unnamed.SubTypeClickFactory;
import unnamed.SubTypeToggle;
import unnamed.TypeNavListenerFactory;
import com.mitanor.market.mvp.impl.presenter.TypePresenter;
import unnamed.TypePresenterImpl;
import unnamed.TypeView;

public class TypeActivity extends BaseListActivity
        implements SwipeRefreshLayout.OnRefreshListener, ViewTreeObserver.OnGlobalLayoutListener,
        RecyclerRefListView.LoadListener, TypeView {

    @Bind(R.id.sub_type_layout)
    FlowLayout subTypeLayout;

    @Bind(R.id.list)
    RecyclerRefListView list;

    @Bind(R.id.content_layout)
    CoordinatorLayout contentLayout;

    private AppListAdapter2 adapter;

    /**
     * typeId and subTypeId hold category keys, with 0 meaning none was given; scrollOffset sums
     * same-direction scrolling since the last reset; height is the toggle row's measured height.
     */
    private int typeId, subTypeId, scrollOffset, height;

    /**
     * Guards the status-bar padding in onStart so that a stopped and restarted activity does not
     * add it a second time.
     */
    private boolean insetPending = true;

    @Override
    public void onMoreLoaded(Object o) {
        appendApps((List<App>) o);
    }

    @Override
    public void onDataLoaded(Object o) {
        showApps((List<App>) o);
    }

    @NonNull
    @Override
    public BasePresenter getPresenter() {
        return createPresenter();
    }

    private static final Interpolator interpolator = new ScrollInterpolator();

    /**
     * Omitting subType leaves the sub_type extra unset, which onCreate reads as 0, the key of the
     * "all" toggle.
     */
    public static void start(Context context, InfoJson.Config.Type type, InfoJson.Config.Type subType) {
        Intent intent = new Intent(context, TypeActivity.class);
        intent.putExtra("type", type.key);
        if (subType != null) {
            intent.putExtra("sub_type", subType.key);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The extras are read before super.onCreate so that typeId is already set should the base
        // class obtain its presenter there, since createPresenter passes typeId on. A missing type
        // extra reads as 0 and closes the activity.
        typeId = getIntent().getIntExtra("type", 0);
        subTypeId = getIntent().getIntExtra("sub_type", 0);
        super.onCreate(savedInstanceState);
        if (typeId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_type);
        ButterKnife.bind(this);
        //设置ActionBar
        setupViews();
        setupRecyclerView();

        ((TypePresenter) presenter).loadSubType(subTypeId);
        loadData(false);
    }

    private void setupRecyclerView() {
        ((SwipeRefreshLayout) contentView).setOnRefreshListener(this);
        ((SwipeRefreshLayout) contentView).setColorSchemeColors(
                ResourceUtil.getColor(R.color.colorAccent));
        adapter = new AppListAdapter2();
        list.setDelegate(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (insetPending) {
            AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
            // From KitKat on, the app bar and the toggle row are pushed below the status bar by
            // its height, and the toggle row keeps its own top padding on top of that.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                int statusBarHeight = Phone.getStatusBarHeight(this);
                appBarLayout.setPadding(0, statusBarHeight, 0, 0);
                subTypeLayout.setPadding(subTypeLayout.getPaddingLeft(),
                        statusBarHeight + subTypeLayout.getPaddingTop(),
                        subTypeLayout.getPaddingRight(),
                        subTypeLayout.getPaddingBottom());
            }
            insetPending = false;
        }
    }

    private void setupViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationIcon(ResourceUtil.getDrawable(R.mipmap.back_press));
        toolbar.setNavigationOnClickListener(TypeNavListenerFactory.create(this));

        List<InfoJson.Config.Type> tempTypes = (List<InfoJson.Config.Type>) Cache.getInstance()
                .getValue(Cache.Key.Type);
        // typeId is a 1-based position in the cached list, so key 3 reads index 2; the same entry
        // later supplies the title.
        List<InfoJson.Config.Type> subTypes = tempTypes.get(typeId - 1).child;
        InfoJson.Config.Type all = new InfoJson.Config.Type();
        // An "all" entry with key 0 is put first unless the list already starts with key 0, so a
        // repeated setup does not add it twice and a key-0 toggle exists either way.
        if (subTypes.isEmpty() || subTypes.get(0).key != 0) {
            all.key = 0;
            all.val = "全部";
            subTypes.add(0, all);
        }

        for (InfoJson.Config.Type type : subTypes) {
            SubTypeToggle toggle = new SubTypeToggle(this);
            toggle.setText(type.val);
            // Each toggle's view id is its sub-category key, which is how setSubTypeChecked and
            // onSubTypeClick find it.
            toggle.setId(type.key);
            toggle.setOnClickListener(SubTypeClickFactory.create(this, toggle));
            subTypeLayout.addView(toggle);
        }
        // subTypeId must equal one of the toggle keys here, because setSubTypeChecked looks the
        // toggle up by that id.
        setSubTypeChecked(true);

        setTitle(tempTypes.get(typeId - 1).val);

        subTypeLayout.getViewTreeObserver().addOnGlobalLayoutListener(this);

        this.list.addScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // A change of direction cancels any running slide and restarts the count, so only
                // continuous motion one way counts toward hiding.
                if (dy > 0 && scrollOffset < 0 || dy < 0 && scrollOffset > 0) {
                    subTypeLayout.animate().cancel();
                    scrollOffset = 0;
                }
                if (dy > 0 && subTypeLayout.getVisibility() == View.VISIBLE) {
                    scrollOffset += dy;
                    // Example: with height 120, scrolls of 50, 50 and 30 reach 130 and hide the
                    // row, while a shorter run leaves it shown.
                    if (Math.abs(scrollOffset) >= height) {
                        hideSubTypeLayout(subTypeLayout);
                        scrollOffset = 0;
                    }
                } else if (dy < 0 && subTypeLayout.getVisibility() == View.GONE) {
                    showSubTypeLayout(subTypeLayout);
                    scrollOffset = 0;
                }
            }
        });
    }

    private void onNavigateUp(View view) {
        onBackPressed();
    }

    private void onSubTypeClick(SubTypeToggle view, View ignore) {
        // Clicking the toggle that is already selected only reasserts its checked state and
        // triggers no reload.
        if (subTypeId == view.getId()) {
            setSubTypeChecked(true);
        } else {
            // Order matters: the old toggle is unchecked while subTypeId still holds its key, then
            // the new key is stored and its toggle checked.
            setSubTypeChecked(false);
            subTypeId = view.getId();
            setSubTypeChecked(true);
            ((TypePresenter) presenter).loadSubType(view.getId());
            loadData(false);
        }
    }

    private void setSubTypeChecked(boolean checked) {
        ((SubTypeToggle) subTypeLayout.findViewById(subTypeId)).setChecked(checked);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @NonNull
    public TypePresenter createPresenter() {
        return new TypePresenterImpl(typeId);
    }

    /**
     * Adds a further page after the current items and stops the refresh spinner, treating
     * contentView as the SwipeRefreshLayout.
     */
    public void appendApps(List<App> apps) {
        adapter.appendList(apps);
        adapter.notifyDataSetChanged();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void showError(Throwable throwable) {
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
        Toast.makeText(getBaseContext(), getErrorMessage(throwable, false), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        adapter.setLoadingVisible(true);
    }

    @Override
    public void showEmpty() {
        adapter.setEmptyVisible(true);
        handleError(new Throwable("抱歉，没有找到相关记录！"), false);
    }

    /**
     * Replaces the whole list, for a first or refreshed page, unlike appendApps.
     */
    public void showApps(List<App> apps) {
        adapter.setList(apps);
        adapter.notifyDataSetChanged();
        ((SwipeRefreshLayout) contentView).setRefreshing(false);
    }

    @Override
    public void loadData(boolean newSearch) {
        ((TypePresenter) presenter).loadData(newSearch);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter for a new search rather than the next page.
        loadData(true);
    }

    @Override
    public boolean hasMoreData() {
        return ((TypePresenter) presenter).hasMoreData();
    }

    @Override
    public void loadMore() {
        ((TypePresenter) presenter).loadMore();
    }

    private void hideSubTypeLayout(final View layout) {
        // Slides the row up by its own height over 200 ms and sets it GONE only when the slide
        // ends, so onScrolled still sees it as VISIBLE during the slide. ViewPropertyAnimator
        // starts without an explicit start call.
        layout.animate().translationY(-layout.getHeight()).setInterpolator(interpolator).setDuration(200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        layout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    private void showSubTypeLayout(final View layout) {
        ViewPropertyAnimator animator = layout.animate().translationY(0).setInterpolator(interpolator).setDuration(200);
        animator.setListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animator) {
                // The row becomes visible as the slide begins, so it is seen moving back to its
                // resting position.
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // A show that is cancelled by the direction check in onScrolled, which happens
                // when scrolling turns downward again, becomes a hide.
                hideSubTypeLayout(layout);

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animator.start();
    }

    @Override
    public void onGlobalLayout() {
        height = subTypeLayout.getHeight();
        LogUtils.d("addOnGlobalLayoutListener" + height);
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildAdapterPosition(view) == 0) {
                    // The first item is pushed down by the row's height less 1 dp, and on Lollipop
                    // and later less the status-bar height too. For example, a height of 150 px, 1
                    // dp of 3 px and a 72 px status bar give a 75 px gap.
                    outRect.top = height - Phone.dip2px(1f);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        int statusBarHeight = Phone.getStatusBarHeight(TypeActivity.this);
                        outRect.top -= statusBarHeight;
                    }
                }
            }
        });
        // Removing the listener keeps later layout passes from stacking extra decorations and
        // re-reading height.
        subTypeLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    // Entry points used by the listener classes
    public static void onSubTypeClick(TypeActivity activity, SubTypeToggle toggle, View view) {
        activity.onSubTypeClick(toggle, view);
    }

    public static void onNavigateUp(TypeActivity activity, View view) {
        activity.onNavigateUp(view);
    }

}
