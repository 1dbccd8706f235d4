/*
 * Shows one forum thread with a details tab and a comments tab, a favorite button and a comment
 * button. It starts either with a whole thread in the intent, when the tabs are built at once, or
 * with only an id, when the view model loads the thread and the tabs are built in onDetailLoaded.
 * The toolbar is stretched by the status bar height, and onOffsetChanged shows the title and a
 * colored scrim once the app bar has collapsed far enough. Favoriting goes through the view model,
 * and the count shown on the button is adjusted from its own text.
 */
package com.mitanor.market.ui.aty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import com.google.android.material.appbar.AppBarLayout;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.mitanor.market.data.ConfigManger;
import com.mitanor.market.data.json.ThreadJson;
import com.mitanor.market.ui.fm.bbsdetail.BbsCommentFm;
import com.mitanor.market.ui.fm.bbsdetail.BbsGamesFm;

import tac.android.base.adapter.TabPagerAdapter;
import tac.android.base.aty.BaseActivity;

import unnamed.ActivityViewModel;
import unnamed.BbsDetailBinding;
import unnamed.BbsDetailViewModel;
import unnamed.ClickGuard2;
import com.mitanor.market.utils.ViewTintUtils;
import unnamed.DensityUtils;
import unnamed.DingDialogHelper;
import unnamed.LoginNavigator;
import unnamed.UserManager;

public class BbsDetailActivity extends BaseActivity<ActivityViewModel, BbsDetailBinding> implements AppBarLayout.OnOffsetChangedListener {
    /**
     * Page selected when the tabs are built; nothing here changes it from 0, so the details page
     * opens first.
     */
    private int currentTab = 0;
    private ThreadJson thread;

    /**
     * Passes the whole thread under "APP_DATA"; initView checks this key first, so it wins over
     * any id.
     */
    public static void start(Context context, ThreadJson bbs) {
        Intent intent = new Intent(context, BbsDetailActivity.class);
        intent.putExtra("APP_DATA", bbs);
        context.startActivity(intent);
    }

    /**
     * Passes only an id under "BBS_ID"; the thread is then fetched before any tab appears.
     */
    public static void startById(Context context, int id) {
        Intent intent = new Intent(context, BbsDetailActivity.class);
        intent.putExtra("BBS_ID", id);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_detail);
        // 绑定 ViewModel
        bindViewModel(2, new BbsDetailViewModel());
        initView();
    }

    /**
     * Stays 0 on the parcel path; it is also 0 when the intent carries neither extra, and that
     * value is still sent to loadById.
     */
    private int id = 0;

    private void initView() {
        // 获取详情参数
        if (getIntent().hasExtra("APP_DATA")) {
            thread = getIntent().getParcelableExtra("APP_DATA");
            // A default user is filled in so the rest of the screen sees a thread with a user;
            // onDetailLoaded does the same for a loaded thread.
            if (thread.user == null) {
                thread.user = ConfigManger.getDefaultUser();
            }
        } else {
            id = getIntent().getIntExtra("BBS_ID", 0);
        }
        // 初始化顶部控件
        initToolbar();
        // 初始化 ViewModel 扩展并绑定生命周期
        if (thread != null) {
            ((BbsDetailViewModel) viewModel).setThread(thread);
            initTabs();
        } else {
            loadThreadDetail();
        }
        ((BbsDetailViewModel) viewModel).attachLifecycle(bindToLifecycle());
    }

    private void loadThreadDetail() {
        // The callback is set before the load starts so that onDetailLoaded receives the result.
        viewModel.setCallback(this::onDetailLoaded);
        ((BbsDetailViewModel) viewModel).loadById(id);
        // The loading dialog is hidden in onDetailLoaded on both success and failure.
        DingDialogHelper.showLoading(this, true);
        ((BbsDetailViewModel) viewModel).loadDetail(bindToLifecycle());
    }

    private void onDetailLoaded(int statusCode, String msg) {
        DingDialogHelper.hideLoading();
        // Status 1 means the thread loaded; on any other status only the message is shown and no
        // tabs are built.
        if (statusCode == 1) {
            thread = ((BbsDetailViewModel) viewModel).thread;
            if (thread.user == null) {
                thread.user = ConfigManger.getDefaultUser();
            }
            initTabs();
        } else {
            toast(msg);
        }
    }

    @SuppressLint("RestrictedApi")
    private void initToolbar() {
        setSupportActionBar(binding.toolbar);
        // Left empty because the visible title is toolbarTitle, set in onOffsetChanged.
        String title = "";
        setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDefaultDisplayHomeAsUpEnabled(true);
        }
        binding.toolbar.setNavigationIcon(ViewTintUtils.getTintedDrawable(R.drawable.vector_drawable_page_back, R.color.day_white));
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
        int statusBarHeight = DensityUtils.getStatusBarHeight();
        ViewGroup.LayoutParams lp = binding.toolbar.getLayoutParams();
        // The toolbar grows by the status bar height and is moved down by the same amount; with a
        // 56 px toolbar and a 24 px status bar it becomes 80 px tall and is shifted 24 px.
        lp.height += statusBarHeight;
        binding.toolbar.setLayoutParams(lp);
        binding.toolbar.setTranslationY(statusBarHeight);
        binding.appBar.addOnOffsetChangedListener(this);
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void initTabs() {
        // The comment tab shows its count in parentheses unless it is zero: commentNum 12 gives
        // "评论(12)", 0 gives "评论".
        String[] titles = new String[]{"详情", "评论" + (((BbsDetailViewModel) viewModel).getThreadInfo()
                                                                .commentNum == 0
                                                        ? ""
                                                        : "(" + ((BbsDetailViewModel) viewModel).getThreadInfo()
                                                                              .commentNum + ")")};
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), titles) {
            @Override
            public Fragment getItem(int position) {
                if (position == 0) {
                    // The details page gets only the thread id, while the comments page gets the
                    // whole thread.
                    return BbsGamesFm.newInstance(thread.id);
                } else {
                    return BbsCommentFm.newInstance(thread);
                }
            }
        };
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.viewPager.setCurrentItem(currentTab);
        // These listeners are attached only here, so the buttons do nothing until the thread is
        // known.
        binding.favButton.setOnClickListener(this::onFavClick);
        binding.commentButton.setOnClickListener(this::onCommentClick);
    }

    private void onFavClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }
        if (!UserManager.getInstance()
                        .isLogin()) {
            LoginNavigator.navigateToLogin(this);
            return;
        }
        // A null favorite status means it has not loaded yet, so the user is asked to tap again
        // later.
        if (viewModel == null || ((BbsDetailViewModel) viewModel).getFavStatus() == null) {
            ClickGuard2.toast(this, "数据加载中,请稍后再点击!");
            return;
        }
        DingDialogHelper.showLoading(this, true);
        ActivityViewModel.ResultCallback callback = this::onFavResult;
        // The current isFav value decides between removing and adding; both report to onFavResult.
        if (((BbsDetailViewModel) viewModel).getFavStatus().isFav) {
            ((BbsDetailViewModel) viewModel).removeFav(bindToLifecycle(), callback);
        } else {
            ((BbsDetailViewModel) viewModel).addFav(bindToLifecycle(), callback);
        }
    }

    private void onFavResult(int statusCode, String msg) {
        String favCount = binding.favButton.getText()
                              .toString();
        // An empty button text counts as 0.
        int count = TextUtils.isEmpty(favCount) ? 0 : Integer.valueOf(favCount);
        // The direction comes from the message text alone: a message containing "取消" lowers the
        // count, any other raises it. The count is raised to 1 before decrementing so the display
        // never goes below 0: "5" becomes 4, and "0" stays 0.
        if (msg != null && msg.contains("取消")) {
            if (count < 1) {
                count = 1;
            }
            binding.favButton.setText(String.valueOf(--count));
        } else {
            binding.favButton.setText(String.valueOf(++count));
        }
        DingDialogHelper.hideLoading();
        ClickGuard2.toast(this, msg);
    }

    private void onCommentClick(View v) {
        if (ClickGuard2.isFastClick()) {
            return;
        }
        // Opens the comment screen for this thread's id.
        CommentActivity.startForBbs(v.getContext(), thread.id);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Past 102 dp of collapse the title and primary-color scrim appear, with fixed text while
        // the thread is still unknown; below that both are cleared.
        if (Math.abs(verticalOffset) > DensityUtils.dpToPx(102)) {
            binding.toolbarTitle.setText(thread != null ? thread.title : "合集详情");
            binding.collapsingToolbar.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
        } else {
            binding.toolbarTitle.setText("");
            binding.collapsingToolbar.setContentScrimColor(Color.TRANSPARENT);
        }
    }
}
