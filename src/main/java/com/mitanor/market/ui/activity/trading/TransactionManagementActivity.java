/*
 * Shows the account trading management screen: a refreshable list of trading games filtered by a
 * game id from the intent and by a sort type chosen from a popup. initView reads the game id,
 * attaches the list part and makes the first load with sort index 0. Choosing a sort stores the
 * index, updates the label, closes the popup and refreshes with the new filter. onRetry reloads
 * with the same sort and game id. The top tab entries open other trading screens.
 */
package com.mitanor.market.ui.activity.trading;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.widget.PopupWindowCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityTransactionManagementBinding;
import com.mitanor.market.ui.part.TradingGamePart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewRotateUtils;
import com.mitanor.market.viewmodel.fragment.trading.ByAccountVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.SortTypePopupWindow;
import com.gyf.immersionbar.ImmersionBar;

import java.util.Arrays;
import java.util.List;

/**
 * @description 账号交易管理页面
 */
public class TransactionManagementActivity extends BaseActivity<ActivityTransactionManagementBinding, ByAccountVM> implements SortTypePopupWindow.OnItemClickListener {
    /**
     * Intent extra key read in initView. If the extra is absent, gameId is null and is passed to
     * the view model as null.
     */
    public final static String EXTRA_GAME_ID = "GAME_ID";
    public String gameId;
    public SortTypePopupWindow sortingPopup;  // 排序弹窗
    /**
     * Index into the str_trading_buy_sorting_type array. The same value is also sent to the view
     * model as the sort type.
     */
    public int sortingType = 0;

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();

        // Retry reuses the current sort index and game id. The trailing 0 is passed the same way
        // in every filter call.
        viewModel.setFilterAndLoad(sortingType, gameId, 0);
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .titleBar(binding.toolbar)
                .init();

        setupToolbar(binding.toolbar, binding.titleView, "交易", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        // The four tab layouts and the sort label share one debounced handler, which dispatches on
        // the view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.tradingTopTab.recordLayout, binding.tradingTopTab.recycleLayout, binding.tradingTopTab.scrambleLayout,
                binding.tradingTopTab.tradingLayout, binding.sortingType}, view -> handleViewClick(view));
        /**列表*/
        new TradingGamePart<>(appContext, hostActivity, viewModel)
                .setType(100, R.drawable.app_item_white_bg)
                .setEnableRefresh(true)
                .setEnableLoadMore(true)
                .attachBinding(binding.includeSrlCommon);

        // The game id must be read before the first setFilterAndLoad call below, which uses it.
        gameId = getIntent().getStringExtra(EXTRA_GAME_ID);
        showLoadingPage();
        viewModel.setFilterAndLoad(sortingType, gameId, 0);

        /***************初始化PopupWindow*************/
        List<String> sorts = Arrays.asList(appContext.getResources().getStringArray(R.array.str_trading_buy_sorting_type));
        // The label starts on the entry at sortingType, which is the first array entry when the
        // screen opens.
        binding.sortingType.setText(sorts.get(sortingType));

        sortingPopup = new SortTypePopupWindow(this, sorts);
        sortingPopup.setOnItemClickListener(this);
        sortingPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewRotateUtils.rotateView(binding.accountPopHint, 180.0F, 0.0F);
            }
        });
    }

    /**
     * 处理点击事件
     *
     * @param view v
     */
    private void handleViewClick(View view) {
        // Ids that match no case fall through to default and do nothing.
        switch (view.getId()) {
            case R.id.idTrading:  //交易
                ActivityNavigator.startActivity(TradingActivity.class);
                break;
            case R.id.idRecycle:  //回收
                ActivityNavigator.startActivity(AccountRecycleActivity.class);
                break;
            case R.id.idRecord:  //记录
                ActivityNavigator.startActivity(RecycleRecordActivity.class);
                break;

            case R.id.idScramble:  //抢号
                ActivityNavigator.startActivity(DiscountAccountActivity.class);
                break;
            case R.id.idSortingType:  //排序弹窗
                // Rotates the hint arrow while the popup is open. The dismiss listener set in
                // initView turns it back.
                ViewRotateUtils.rotateView(binding.accountPopHint, 0.0F, 180.0F);
                sortingPopup.setSelectedIndex(sortingType);
                PopupWindowCompat.showAsDropDown(sortingPopup, binding.sortingType, 0, 0, Gravity.CENTER);
                break;
            default:
                break;
        }
    }

    /**
     * 选中排序方式
     *
     * @param index 选中位置
     * @param text  选项文本
     */
    public final void onSortingSelected(int index, String text) {
        sortingType = index;
        binding.sortingType.setText(text);

        if (sortingPopup != null) {
            sortingPopup.dismiss();
        }

        // A new selection goes through setFilterAndRefresh, while the first load and retry use
        // setFilterAndLoad.
        viewModel.setFilterAndRefresh(sortingType, gameId, 0);
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model to the layout as an
        // SrlCommonVM. The cast requires ByAccountVM to be one.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 28;
    }

    @Override
    public void onItemClick(int index, String text) {
        // Popup clicks go through onSortingSelected so that a selection made there and one made
        // anywhere else are handled the same way.
        onSortingSelected(index, text);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transaction_management;
    }
}
