/*
 * Shows the details of one resource identified by upResId, which is read from intent extras or,
 * for a VIEW intent, from the link's query. Once the view is ready it shows a loading page and
 * asks the view model to load the detail. onDetailLoaded then builds three lazily created tabs
 * (detail, remarks, similar) in a TablayoutViewpagerPart and selects the requested tab. Bus events
 * for deleting and pinning remarks are passed to the real fragments inside the first two tabs. A
 * static stack shared by all instances limits how many of these screens stay open.
 * tabViewpagerPart stays null until the detail has loaded, so every method that uses it depends on
 * that order.
 */
package com.mitanor.market.ui.activity.upShare;

import app.account.LoginHelper;

import app.indicator.TransitionTabListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityUpResDetailBinding;
import com.mitanor.market.repository.entry.UpResDetailsInfo;
import com.mitanor.market.ui.dialog.UpResDetailBottomDialogFragment;
import com.mitanor.market.ui.fragment.upShare.UpResDetailFragment;
import com.mitanor.market.ui.fragment.upShare.UpResRemarkFragment;
import com.mitanor.market.ui.fragment.upShare.UpResSimilarityFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.upShare.UpResDetailVM;
import com.mitanor.market.widget.CommonDialogs;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shizhefei.fragment.ProxyLazyFragment;

import app.storage2.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

public class UpResDetailActivity extends BaseActivity<ActivityUpResDetailBinding, UpResDetailVM> {
    /**
     * Static, so it is shared by every instance: initImmersionBar pushes to it, onBackPressed pops
     * from it, and onDestroy removes from it.
     */
    public static final Stack<Activity> activityStack = new Stack<>();

    /**
     * Stays -1 when the extra is absent, unless a VIEW link supplies a value.
     */
    public int upResId;
    /**
     * Passed unchanged to the remark tab under "comment_id"; 0 when not given.
     */
    public int commentId;
    /**
     * Stays 0, the first tab, unless "tab_index" was passed; onDetailLoaded selects it once the
     * tabs exist.
     */
    public int tabIndex;

    /**
     * The id under which each ProxyLazyFragment holds its real tab fragment in its child fragment
     * manager; the lookups below search by it.
     */
    public final static int FRAGMENT_CONTAINER_ID = 666;
    public TablayoutViewpagerPart tabViewpagerPart;

    /**
     * Passes only the id, so commentId becomes 0 and the first tab opens.
     */
    public static void start(int upResId) {
        Bundle bundle = new Bundle();
        bundle.putInt("upResId", upResId);
        ActivityNavigator.startActivity(bundle, UpResDetailActivity.class);
    }

    /**
     * The keys must match those read in onCreate2, where "comment_id" and "tab_index" are read
     * back.
     */
    public static void startWithComment(int upResId, int commentId, int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("upResId", upResId);
        bundle.putInt("comment_id", commentId);
        bundle.putInt("tab_index", tabIndex);
        ActivityNavigator.startActivity(bundle, UpResDetailActivity.class);
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            upResId = intent.getIntExtra("upResId", -1);
            commentId = intent.getIntExtra("comment_id", 0);
            // Checked with hasExtra so that a missing key leaves the field's current value rather
            // than overwriting it.
            if (intent.hasExtra("tab_index")) {
                tabIndex = intent.getIntExtra("tab_index", 0);
            }
        }

        // A VIEW link takes precedence: a non-empty "upResId" query parameter replaces the extra's
        // value. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        String action = getIntent().getAction();
        if (Intent.ACTION_VIEW.equals(action)) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                String strUpResId = uri.getQueryParameter("upResId");
                if (strUpResId != null && !TextUtils.isEmpty(strUpResId)){
                    upResId = Integer.parseInt(strUpResId);
                }
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    public static void startWithTab(int upResId, int tabIndex) {
        Bundle bundle = new Bundle();
        bundle.putInt("upResId", upResId);
        bundle.putInt("tab_index", tabIndex);
        ActivityNavigator.startActivity(bundle, UpResDetailActivity.class);
    }

    /**
     * Finishes only the screen whose id matches the deleted resource; other open detail screens
     * stay.
     */
    @BusUtils.Bus(tag = "upResDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpRes(int upResId) {
        if (this.upResId == upResId) {
            hostActivity.finish();
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResRemarkDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpResRemarkById(Pair<Boolean, Integer> upResRemarkDelete) {
        if (upResRemarkDelete == null) {
            return;
        }
        int id = upResRemarkDelete.second;
        viewModel.deleteComment(upResRemarkDelete.first, id, isSuccess -> {
            if (!isSuccess) {
                return;
            }
            List<Fragment> fragments = tabViewpagerPart.getFragments();
            if (fragments != null && fragments.size() != 0) {
                // Only indexes 0 and 1 are visited, the detail and remark tabs, because
                // onDetailLoaded adds them in that order. The similar tab at index 2 is left
                // alone.
                for (int i = 0; i < 2; i++) {
                    ProxyLazyFragment fParent = (ProxyLazyFragment) fragments.get(i);
                    if (fParent == null) {
                        continue;
                    }

                    // If a lazy tab has not created its inner fragment yet, the lookup finds
                    // nothing and neither branch runs, so that tab is skipped.
                    Fragment tabFragment = fParent.getChildFragmentManager().findFragmentById(UpResDetailActivity.FRAGMENT_CONTAINER_ID);
                    if (tabFragment instanceof UpResDetailFragment) {
                        ((UpResDetailFragment) tabFragment).removeRemark(id);
                    } else if (tabFragment instanceof UpResRemarkFragment) {
                        ((UpResRemarkFragment) tabFragment).removeRemark(id);
                    }
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        // Caps the stack at three entries. For example, with A, B and C held, opening D schedules
        // C (the top) to finish after 500 ms and removes it at once, leaving A, B, D.
        setupToolbarWithTitle(binding.includeToolbar.toolbar, "UP资源详情", R.drawable.ic_title_back);
        if (activityStack.size() >= 3) {
            Activity activity = activityStack.peek();
            // 延迟 500ms
            new Handler().postDelayed(activity::finish, 500);
            activityStack.remove(activity);
        }
        activityStack.push(this);
    }

    /**
     * Passes whatever the view model currently holds as details, so it is only meaningful after
     * the detail has loaded; onDetailLoaded calls it there.
     */
    public final ProxyLazyFragment createDetailFragment() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("up_app_detail", viewModel.getDetailsInfo().get());
        return ProxyLazyFragment.lazy(UpResDetailFragment.class, bundle);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // Both views share one debounced handler, so quick repeated taps are collapsed into one
        // onViewClick call.
        ClickUtils.applyGlobalDebouncing(new View[]{binding.includeUser.clRoot, binding.clRemark}, this::onViewClick);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onViewReady() {
        super.onViewReady();
        // The loading page covers the screen while the load runs; onDetailLoaded either builds the
        // tabs or finishes the activity.
        showLoadingPage();
        viewModel.loadDetail(upResId, this::onDetailLoaded);
    }

    @Override
    public int getTitleId() {
        // Binds the view model to the layout here, as a side effect of the title lookup.
        binding.setBaseVm(viewModel);
        return 201;
    }

    @Override
    public void onBackPressed() {
        // Pops the top entry of the shared stack; onDestroy then removes this instance if it is
        // still present.
        if (activityStack != null && activityStack.size() != 0) {
            activityStack.pop();
        }
        finish();
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_res_detail;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_up_res_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        activityStack.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Opens the more sheet only after details exist; until then it shows a waiting toast and
        // consumes the click.
        if (id == R.id.action_more) {
            Activity activity = hostActivity;
            if (activity == null || activity.isFinishing()) {
                return super.onOptionsItemSelected(item);
            }

            if (viewModel.getDetailsInfo() == null || viewModel.getDetailsInfo().get() == null) {
                ToastHelper.showIfNotEmpty("资源正在获取中，请耐心等待...");
                return true;
            }

            // Reuses a dialog already registered under "up_res_share" and gives it fresh arguments
            // holding the current details.
            UpResDetailBottomDialogFragment dialogFragment = (UpResDetailBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("up_res_share");
            if (dialogFragment == null) {
                dialogFragment = new UpResDetailBottomDialogFragment();
            }

            Bundle bundle = new Bundle();
            bundle.putParcelable("up_info", viewModel.getDetailsInfo().get());
            dialogFragment.setArguments(bundle);

            if (dialogFragment.isVisible()) {
                dialogFragment.dismiss();
            }
            dialogFragment.show(getSupportFragmentManager(), "up_res_share");
            // Makes the show transaction run now, so getDialog returns the created sheet before it
            // is set to close on an outside touch.
            getSupportFragmentManager().executePendingTransactions();
            BottomSheetDialog dialog = (BottomSheetDialog) dialogFragment.getDialog();
            dialog.setCanceledOnTouchOutside(true);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // Only for a user id above 0 with details already loaded; the favourite state is refreshed
        // after 200 ms.
        if (user != null && user.getUserId() > 0) {
            if (viewModel != null && viewModel.getDetailsInfo().get() != null) {
                new Handler().postDelayed(this::refreshFavState, 200);
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "top_up_res_remark_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void setPinned(Pair<Integer, Integer> topIntegerPair) {
        // first is the remark id and second the pin flag; both go to setUseTop, and the result is
        // handled by refreshPinnedRemark.
        final int id = topIntegerPair.first;
        int isTop = topIntegerPair.second;
        viewModel.setUseTop(id, isTop, isSuccess -> refreshPinnedRemark(topIntegerPair, id, isTop, isSuccess));
    }

    /**
     * Does nothing when ss is false. On success it rebroadcasts the same pair under
     * "upResRefreshRemarkPinnedTag" and updates the detail and remark tabs the same way as a
     * delete.
     */
    private void refreshPinnedRemark(Pair<Integer, Integer> topIntegerPair, final int id, int isTop, Boolean ss) {
        if (ss) {
            BusUtils.post("upResRefreshRemarkPinnedTag", topIntegerPair);

            List<Fragment> fragments = tabViewpagerPart.getFragments();
            if (fragments != null && fragments.size() != 0) {
                for (int i = 0; i < 2; i++) {
                    ProxyLazyFragment fParent = (ProxyLazyFragment) fragments.get(i);
                    if (fParent == null) {
                        continue;
                    }
                    Fragment tabFragment = fParent.getChildFragmentManager().findFragmentById(UpResDetailActivity.FRAGMENT_CONTAINER_ID);
                    if (tabFragment instanceof UpResDetailFragment) {
                        ((UpResDetailFragment) tabFragment).updateRemarkTop(id, isTop);
                    } else if (tabFragment instanceof UpResRemarkFragment) {
                        ((UpResRemarkFragment) tabFragment).updateRemarkTop(id, isTop);
                    }
                }
            }
        }
    }

    private void onViewClick(View view) {
        int id = view.getId();
        // The remark bar acts only while it is visible, and only when the current tab's inner
        // fragment is the remark list; that fragment then opens its publish dialog.
        if (id == R.id.idClRemark) {
            if (binding.clRemark.getVisibility() == View.GONE) {
                return;
            }
            List<Fragment> fragments = tabViewpagerPart.getFragments();
            if (fragments == null || fragments.size() == 0) {
                return;
            }

            ProxyLazyFragment fParent = (ProxyLazyFragment) fragments.get(tabViewpagerPart.getCurrentItem());
            if (fParent == null) {
                return;
            }

            Fragment currTabFragment = fParent.getChildFragmentManager().findFragmentById(UpResDetailActivity.FRAGMENT_CONTAINER_ID);
            if (currTabFragment instanceof UpResRemarkFragment) {
                ((UpResRemarkFragment) currTabFragment).showPublishDialog();
            }
        } else if (id == R.id.idTvUserFollow) {
            // checkLogin returns true after opening the login page, which ends the click here.
            if (checkLogin()) return;

            UpResDetailsInfo upResDetails = viewModel.getDetailsInfo().get();
            if (upResDetails == null) {
                ToastHelper.showIfNotEmpty("资源已丢失！！");
                return;
            }

            // Unfollowing asks for confirmation first; following saves the record directly and
            // then marks the details as followed.
            if (upResDetails.isFav()) {
                CommonDialogs.showWarning(appContext,
                        "是否取消关注该UP主",
                        "暂不取消",
                        "确定取消",
                        () -> cancelFollow(upResDetails));
            }else {
                viewModel.saveLocalRecord(upResDetails.getUserId(), data -> favorInfo(upResDetails, data));
            }
        }
    }

    /**
     * Deletes the local follow record for the owner's user id; only after the callback does
     * unfavorInfo clear the flag.
     */
    void cancelFollow(UpResDetailsInfo upResDetails) {
        viewModel.deleteLocalRecord(upResDetails.getUserId(), data -> unfavorInfo(upResDetails, data));
    }

    /**
     * data is not read: the callback only sets the flag and pushes the changed details back to the
     * view model.
     */
    private void favorInfo(UpResDetailsInfo upResDetails, Object data) {
        upResDetails.setFav(true);
        viewModel.updateDetails(upResDetails);
    }

    private void unfavorInfo(UpResDetailsInfo upResDetails, Object data) {
        upResDetails.setFav(false);
        viewModel.updateDetails(upResDetails);
    }

    /**
     * true means "not logged in, login page opened", so callers must stop.
     */
    public final boolean checkLogin() {
        // A missing user is treated as not logged in.
        if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
            LoginHelper.getInstance().initLoginPage();
            return true;
        }
        return false;
    }

    /**
     * Requires the tabs to exist, meaning onDetailLoaded must have run.
     */
    public void selectTab(int index) {
        tabViewpagerPart.setCurrentItem(index);
    }

    /**
     * 滚动回评论标签
     */
    public void scrollToRemarkTab() {
        // Index 1 is the remark tab, given the order in which onDetailLoaded adds the tabs.
        tabViewpagerPart.setCurrentItem(1);
        // 直接展开评论框
        List<Fragment> fragments = tabViewpagerPart.getFragments();
        if (fragments == null || fragments.size() == 0) {
            return;
        }
        ProxyLazyFragment lazyFragment = (ProxyLazyFragment) fragments.get(tabViewpagerPart.getCurrentItem());
        if (lazyFragment == null) {
            return;
        }

        // 延迟展开评论框，确保Fragment已经创建
        Handler handler = new Handler(Looper.getMainLooper());
        // An array so the anonymous Runnable can change the count. The check runs every 50 ms:
        // once at 50 ms plus up to 20 retries, which makes 21 checks, the last near 1050 ms. After
        // that it gives up without notice.
        final int[] attemptCount = {0};
        final int maxAttempts = 20; // 最大尝试次数，避免无限循环

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Fragment currTabFragment = lazyFragment.getChildFragmentManager().findFragmentById(UpResDetailActivity.FRAGMENT_CONTAINER_ID);
                if (currTabFragment instanceof UpResRemarkFragment) {
                    ((UpResRemarkFragment) currTabFragment).showPublishDialog();
                    handler.removeCallbacks(this);
                } else if (attemptCount[0] < maxAttempts) {
                    attemptCount[0]++;
                    handler.postDelayed(this, 50);
                }
            }
        }, 50);
    }

    /**
     * Copies the loaded favourite flag both into the view model and into the user header binding.
     */
    private void refreshFavState() {
        boolean fav = viewModel.getDetailsInfo().get().isFav();
        viewModel.setFav(fav);
        binding.includeUser.setIsGoodAward(fav);
    }

    private void updateRemarkVisibility(int position, int state) {
        // The remark bar shows only when the page listener reports state 1; any other state hides
        // it.
        binding.clRemark.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
    }

    private void onDetailLoaded(UpResDetailsInfo upResInfo) {
        // 判断是否失效
        if (upResInfo != null) {
            // The user header shows the upload count capped as text. For example, 1200 gives "资源:
            // 999+", and 42 gives "资源: 42".
            BfUtils.bindUserMore(binding.includeUser,
                    upResInfo.getUser(),
                    String.format("资源: %s", upResInfo.getUser().getUpNum() > 999 ? "999+" : upResInfo.getUser().getUpNum()));

            List<Fragment> fragments = new ArrayList<>();

            // The titles come from the array first; only index 1, the remark title, may be
            // replaced below.
            viewModel.loadTitlesFromArray(R.array.str_up_res_detail);
            int commentNum = upResInfo.getCommentNum();
            if (commentNum > 0) {
                String strCommentNum = String.valueOf(commentNum);
                // A length of three digits or more means 100 or more. For example, 150 becomes
                // "99+", while 42 stays "42". A count of 0 keeps the array's title.
                if (strCommentNum.length() >= 3) {
                    strCommentNum = "99+";
                }
                String title = String.format(getResources().getString(R.string.tab_title_remark), "评论", strCommentNum);
                viewModel.getTitles().set(1, title);
            }

            // 添加详情页面
            fragments.add(createDetailFragment());

            // 传递到评论页面
            Bundle bundle = new Bundle();
            // The remark tab gets the details and the comment id from the intent.
            bundle.putParcelable("up_info", upResInfo);
            bundle.putInt("comment_id", commentId);
            fragments.add(ProxyLazyFragment.lazy(UpResRemarkFragment.class, bundle));

            Bundle bundleSimilarity = new Bundle();
            // The similar tab gets the resource id and package name rather than the full details.
            bundleSimilarity.putInt("upResId", upResId);
            bundleSimilarity.putString("packageName", upResInfo.getPackageName());
            fragments.add(ProxyLazyFragment.lazy(UpResSimilarityFragment.class, bundleSimilarity));

            // 创建标签页
            TransitionTabListener transitionTabListener = new TransitionTabListener()
                    .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63),
                            ContextCompat.getColor(appContext, R.color.black_6))
                    .setSizes(16f, 14.4f);
            // The tabs are created in the order detail, remark, similar; the index-based loops and
            // scrollToRemarkTab depend on this order.
            tabViewpagerPart = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                    .setTransitionListener(transitionTabListener)
                    .setFragments(fragments);
            tabViewpagerPart.createView(binding.clContent, true);

            // Switching pages calls updateRemarkVisibility, which shows or hides the remark bar.
            tabViewpagerPart.getIndicatorViewPager().setOnIndicatorPageChangeListener(this::updateRemarkVisibility);

            // 默认
            tabViewpagerPart.setCurrentItem(tabIndex);
        } else {
            // A null result means the resource is gone: the screen shows a toast and closes.
            ToastHelper.showIfNotEmpty("资源已丢失！");
            hostActivity.finish();
        }
    }
}
