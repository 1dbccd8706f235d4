/*
 * Shows a refreshable, paged list of remarks from HomeRecommendVM and a publish button that slides
 * away while the user scrolls down and returns when they scroll back up. The scroll listener adds
 * dy into scrollOffset only while scrolling in the direction that would change the button's state.
 * It resets that sum each time barVisible flips. initView creates srlPart, and initData configures
 * it, so initData relies on initView having run first. Bus events react to login by
 * auto-refreshing the list. Publish or edit results go through showPublishResult, which saves the
 * remark into the view model and scrolls to where it landed.
 */
package com.mitanor.market.ui.activity.home;

import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityHomeRecommendBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.home.HomeRecommendVM;

public class HomeRecommendActivity extends BaseActivity<ActivityHomeRecommendBinding, HomeRecommendVM> {
    /**
     * Created in initView, then given its adapter and bound to the list layout in initData.
     */
    public SrlCommonPart srlPart;
    /**
     * Showing the button again needs twice this distance in the other direction, i.e. more than 20
     * px of upward scroll.
     */
    public static final int PAGE_THRESHOLD = 10; // 隐藏发布按钮所需的滚动距离（像素）
    /**
     * Running sum of dy in the current toggle direction, reset to 0 whenever the button is hidden
     * or shown and when the activity is destroyed.
     */
    public int scrollOffset = 0;
    public boolean barVisible = true;

    private void scrollToPosition(int pos){
        binding.includeSrlCommon.rvList.smoothScrollToPosition(pos);
    }

    /**
     * saveRemark returns the remark's list position, and a negative value means there is nothing
     * to scroll to. Boolean.TRUE.equals turns a null flag into false, so a null flag is treated as
     * a new remark rather than a replacement.
     */
    public final void showPublishResult(Pair<Boolean, Remark> publishRepResult){
        Boolean replace = publishRepResult.first;
        Remark remark = publishRepResult.second;
        int pos = viewModel.saveRemark(remark, Boolean.TRUE.equals(replace));
        if (pos>=0){
            // post delays the smooth scroll to a later turn of the main thread's queue instead of
            // scrolling inside this call.
            binding.includeSrlCommon.rvList.post(()->{
                scrollToPosition(pos);
            });
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        scrollOffset = 0;
        barVisible = true;
    }

    @Override
    public void initImmersionBar() {
        setupToolbar(binding.includeAppToolbarCommon.toolbar, binding.includeAppToolbarCommon.tvTitle, "安利墙", R.drawable.ic_title_back);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_recommend;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model to both layout variables the
        // layout declares.
        binding.setSrlCommonVM(viewModel);
        binding.setBaseVM(viewModel);
        return 88;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoading();
        // A retry shows the loading state and restarts paging from the beginning.
        viewModel.resetPaging();
    }


    @Override
    public void initData() {
        super.initData();

        LinearLayoutManager layoutManager = new LinearLayoutManager(appContext);
        binding.includeSrlCommon.rvList.setLayoutManager(layoutManager);
        srlPart.setEnableRefresh(true).setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<>(viewModel.getItems(),true))
                .attachBinding(binding.includeSrlCommon);
        showLoading();
        viewModel.refreshData();
        // Starts the button 55 dp above its laid-out position; the idle-at-top handler below moves
        // it back here.
        translateButton(binding.publishButton,-SizeUtils.dp2px(55.0f));

        binding.includeSrlCommon.rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstPos = layoutManager.findFirstVisibleItemPosition();
                View firstTypeView= layoutManager.findViewByPosition(firstPos);
                int firstHeight = firstTypeView != null ? firstTypeView.getHeight() : 0;
                int firstTop = firstTypeView != null ? firstTypeView.getTop() : 0;
                // 上滑超过阈值隐藏发布按钮，下滑超过阈值再显示
                if(scrollOffset > PAGE_THRESHOLD && barVisible){
                    barVisible = false;
                    hideButtonBelow(binding.publishButton);
                    scrollOffset = 0;
                }else if (scrollOffset < -PAGE_THRESHOLD*2 && !barVisible){
                    barVisible = true;
                    translateButton(binding.publishButton, 0);
                    scrollOffset = 0;
                }

                // Scrolling against the pending direction neither adds to nor clears the sum;
                // after a toggle the current event's dy no longer matches and is dropped.
                if((barVisible && dy>0) || (!barVisible && dy<0)){
                    scrollOffset += dy;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Once scrolling stops with the list at its very top, the button returns to
                    // the -55 dp offset; barVisible is left unchanged.
                    if(!binding.includeSrlCommon.rvList.canScrollVertically(-1)){
                        translateButton(binding.publishButton,-SizeUtils.dp2px(55.0f));
                    }
                }
            }
        });
    }

    public final void hideButtonBelow(AppCompatImageButton appCompatImageButton) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) appCompatImageButton.getLayoutParams();
        int bottomMargin = params.bottomMargin;
        // Moves the button down by its own height plus its bottom margin. For example, a height of
        // 48 px and a margin of 16 px gives 64 px. The cast requires the button to sit in a
        // ConstraintLayout.
        int targetTranslation = appCompatImageButton.getHeight() + bottomMargin;
        appCompatImageButton.animate()
                .translationY(targetTranslation)
                .setInterpolator(new LinearInterpolator())
                .start();
    }

    /**
     * Animates to an absolute translationY with linear timing, so repeated calls to the same value
     * leave the button where it is.
     */
    public final void translateButton(AppCompatImageButton appCompatImageButton, float translationY){
        appCompatImageButton.animate()
                .translationY(translationY)
                .setInterpolator(new LinearInterpolator())
                .start();
    }


    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.rootLayout, R.id.idITl);
        srlPart = new SrlCommonPart<>(appContext, hostActivity, viewModel)
                .setFooterGrey(true);
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    @Override
    public void userIsLogined(User user) {
        super.userIsLogined(user);
        // After a login event the list reloads through the refresh layout's automatic refresh.
        binding.includeSrlCommon.srlRefresh.autoRefresh();
    }

    @BusUtils.Bus(tag = "recommendPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void recommendPublishResult(Pair<Boolean, Remark> publishRepResult) {
        // Only new remarks get through here: null results, null remarks and replacements (flag
        // TRUE) are dropped. showPublishResult therefore always saves with replace false.
        if(null == publishRepResult || null == publishRepResult.second || Boolean.TRUE.equals(publishRepResult.first)) {
            return;
        }
        showPublishResult(publishRepResult);
    }

    @BusUtils.Bus(tag = "simulatorRemarkPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void simulatorRecommendEditResult(Pair<Boolean, Remark> publishRepResult) {
        if(null == publishRepResult || null == publishRepResult.second){
            return;
        }
        // Passes replacements, and new remarks only when getYouzhi() is positive; anything else
        // leaves the list unchanged.
        if(!(Boolean.TRUE.equals(publishRepResult.first) || publishRepResult.second.getYouzhi() > 0)){
            return;
        }
        showPublishResult(publishRepResult);
    }

    @BusUtils.Bus(tag = "appRemarkPublishResultTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void recommendEditResult(Pair<Boolean, Remark> publishRepResult) {
        if(null == publishRepResult || null == publishRepResult.second){
            return;
        }
        // Same filter as the simulator handler, applied to results arriving under the app remark
        // tag.
        if(!(Boolean.TRUE.equals(publishRepResult.first) || publishRepResult.second.getYouzhi() > 0)){
            return;
        }
        showPublishResult(publishRepResult);
    }
}
