/*
 * Shows the home recommend feed in a paged, pull-to-refresh list, with a publish button that
 * slides away while the user scrolls down and comes back on scroll up or at the top of the list.
 * The scroll listener shares scrollOffset and buttonVisible with onDestroy, which resets both. Bus
 * events refresh the list after login and hand published remarks to the view model, which places
 * them, before the list scrolls to them. initView must run before onLazyLoad, because onLazyLoad
 * configures the srlCommonPart that initView creates.
 */
package com.mitanor.market.ui.fragment.home;

import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentHomeRecommendBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.HomeRecommendVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public class HomeRecommendFragment extends BaseFragment<FragmentHomeRecommendBinding, HomeRecommendVM> {

    /**
     * Accumulated downward scroll, in pixels, that must be exceeded before the button hides; the
     * upward limit for showing it again is the separate value -20 in onScrolled.
     */
    public static final int SCROLL_THRESHOLD = 10; // 滚动阈值
    public SrlCommonPart srlCommonPart;

    /**
     * Sum of dy since the last show or hide, counted only in the direction that would change the
     * button's state; set back to 0 after every toggle.
     */
    public int scrollOffset = 0; // 滚动偏移量
    public boolean buttonVisible = true; // 按钮是否可见


    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        // The loading page is shown first so it covers the list until the reset paging reload
        // finishes.
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // 设置布局管理器
        binding.commonLayout.rvList.setLayoutManager(layoutManager);
        // setMult comes before setMultAdapter so the part handles the multi-type adapter, and
        // attachBinding comes last so it sees the configured adapter.
        srlCommonPart
                .setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(), true))
                .attachBinding(binding.commonLayout);
        showLoadingPage();
        viewModel.refreshData();

        // 按钮初始上移 55dp
        translateButton(binding.publishButton, -SizeUtils.dp2px(55.0F));

        // 监听 RecyclerView 的滚动状态
        binding.commonLayout.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 滚动处于停止状态时，判断列表是否到达顶部
                if (
                        newState == RecyclerView.SCROLL_STATE_IDLE &&
                                !binding.commonLayout.rvList.canScrollVertically(-1)
                ) {
                    // 已到顶部，上移按钮
                    translateButton(binding.publishButton, -SizeUtils.dp2px(55.0F));
                    // At the top the button always returns to the raised position, even if a hide
                    // had just run; resetting the offset makes the next downward scroll count from
                    // zero.
                    buttonVisible = true;
                    scrollOffset = 0;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // 获取第一个可见 item 的位置
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // 获取第一个可见 item
                View topView = layoutManager.findViewByPosition(firstVisibleItemPosition);

                // 获取第一个可见 item 的高度和距离顶部的距离
                int itemHeight = topView != null ? topView.getHeight() : 0;
                int itemTop = topView != null ? topView.getTop() : 0;

                // 根据累计滚动距离隐藏或显示按钮
                if (scrollOffset > SCROLL_THRESHOLD && buttonVisible) {
                    buttonVisible = false;
                    hideButtonAnimated(binding.publishButton);
                    scrollOffset = 0;
                } else if (scrollOffset < -20 && !buttonVisible) {
                    buttonVisible = true;
                    translateButton(binding.publishButton, 0f);
                    scrollOffset = 0;
                }

                // && binds tighter than ||. While visible, only downward dy counts; while hidden,
                // only upward dy counts. Movement the other way is ignored rather than subtracted.
                if (buttonVisible && dy > 0 || !buttonVisible && dy < 0) {
                    scrollOffset += dy;
                }
            }
        });
    }

    /**
     * Moves the button down by its own height plus its bottom margin. For example, with a height
     * of 48px and a margin of 16px, translationY becomes 64. The layout params must be
     * ConstraintLayout params or the cast throws, and the height is 0 before layout.
     */
    public final void hideButtonAnimated(AppCompatImageButton publishButton) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) publishButton.getLayoutParams();
        int bottomMargin = params.bottomMargin;
        int targetPosition = bottomMargin + publishButton.getHeight();
        publishButton.animate()
                .translationY(targetPosition)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    /**
     * targetY is an absolute translation, not a relative step, so repeated calls with the same
     * value leave the button where it is.
     */
    public final void translateButton(AppCompatImageButton button, float targetY) {
        button.animate()
                .translationY(targetY)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout as a side effect of the title lookup, which
        // requires HomeRecommendVM to be an SrlCommonVM.
        binding.setCommonViewModel((SrlCommonVM) viewModel);
        return 88;
    }

    @Override
    public void initView() {
        super.initView();
        // Created here without an adapter; onLazyLoad supplies the adapter and the binding later.
        srlCommonPart = new SrlCommonPart<>(context, activity, viewModel)
                .setFooterGrey(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_recommend;
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // autoRefresh drives the refresh layout into its refreshing state so the feed reloads for
        // the logged-in user.
        binding.commonLayout.srlRefresh.autoRefresh();
    }

    @BusUtils.Bus(tag = "appRemarkPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void recommendEditResult(Pair<Boolean, Remark> stringPair) {
        if (stringPair == null || stringPair.second == null) {
            return;
        }

        // The result is handled when first is TRUE or when the remark's getYouzhi() is above 0; a
        // false or null first with getYouzhi() of 0 or below is dropped.
        if (Boolean.TRUE.equals(stringPair.first) || stringPair.second.getYouzhi() > 0) {
            handlePublishResult(stringPair);
        }
    }

    @BusUtils.Bus(tag = "simulatorRemarkPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorRecommendEditResult(Pair<Boolean, Remark> stringPair) {
        if (stringPair == null || stringPair.second == null) {
            return;
        }

        // Same rule as recommendEditResult, applied to results sent under the simulator tag.
        if (Boolean.TRUE.equals(stringPair.first) || stringPair.second.getYouzhi() > 0) {
            handlePublishResult(stringPair);
        }
    }

    /**
     * 处理发布结果
     */
    @BusUtils.Bus(tag = "recommendPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void recommendPublishResult(Pair<Boolean, Remark> stringPair) {
        // Unlike the edit handlers, this drops any result whose first is TRUE, so
        // handlePublishResult receives false for it here.
        if (stringPair == null || stringPair.second == null || Boolean.TRUE.equals(stringPair.first)) {
            return;
        }

        handlePublishResult(stringPair);
    }

    /**
     * 统一处理发布结果的核心方法
     *
     * @param stringPair 发布结果键值对
     */
    public final void handlePublishResult(Pair<Boolean, Remark> stringPair) {
        Remark remark = stringPair.second;
        // saveRemark returns the list position of the saved remark; a negative value means the
        // list is not scrolled.
        int newPosition = viewModel.saveRemark(remark, Boolean.TRUE.equals(stringPair.first));
        if (newPosition >= 0) {
            // Posting queues the scroll on the list's message queue, behind work that is already
            // pending such as the layout pass for the inserted item.
            binding.commonLayout.rvList.post(() -> smoothScrollTo(newPosition));
        }
    }

    private void smoothScrollTo(int position) {
        binding.commonLayout.rvList.smoothScrollToPosition(position);
    }

    public void scrollToTop() {
        // Jumps straight to the first item with no animation, unlike the smooth scroll used after
        // publishing.
        binding.commonLayout.rvList.scrollToPosition(0);
    }

    @Override
    public void onDestroy() {
        // Resetting the scroll state means a reused instance starts with the button shown and no
        // offset carried over.
        super.onDestroy();
        // 重置滚动偏移量
        scrollOffset = 0; // 滚动偏移量
        buttonVisible = true; // 按钮是否可见
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

}
