/*
 * The personal-center page shows the signed-in user's data in a pull-to-refresh list built from
 * several item layouts, plus a header with settings, message and daily sign-in buttons. Event-bus
 * handlers update it from outside: the message count, the badge dot, user-info refreshes and login
 * changes. initView creates the refresh part, and onViewReady then configures it with a multi-type
 * adapter and starts loadUserData. Refresh is turned on only while a user is present.
 * userIsLogined later updates both the login state and the refresh switch.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import app.account.LoginHelper;

import app.push.UmengManager;

import adapter.item.ItemBase;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMineBinding;
import com.mitanor.market.databinding.ItemRvMineFollowBinding;
import com.mitanor.market.databinding.ItemRvMineFunctionsBinding;
import com.mitanor.market.databinding.ItemRvMinePlayBinding;
import com.mitanor.market.ui.activity.message.MyMessageActivity;
import com.mitanor.market.ui.activity.personalcenter.NoToolbarWebviewActivity;
import com.mitanor.market.ui.activity.personalcenter.SettingsActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.fragment.personalcenter.MineVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * 我的界面 fragment
 *
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MineVM> {
    /**
     * Records login counter values already handled by userIsLogined; it is created as a
     * synchronized list in onCreate.
     */
    public List<Integer> loginTokens;
    /**
     * Counter paired with loginTokens; it is raised and lowered inside userIsLogined.
     */
    public Integer loginCount;
    /**
     * Created in initView and configured in onViewReady, so initView must run first.
     */
    public SrlCommonPart srlCommonPart;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * Sticky subscription, so a count posted before this fragment registers is still delivered to
     * it.
     */
    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "appUpdateNumMineItemTagSticky", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void appUpdateNumMine(int updateNum) {
        viewModel.setMessageCount(updateNum);
    }

    @BusUtils.Bus(tag = "bfBadgeRefreshTagSticky", sticky = true, threadMode = BusUtils.ThreadMode.MAIN)
    public void badgeRefreshStick(boolean isShowBadge) {
        // Runs the visibility change in a later main-thread message rather than inside the bus
        // callback.
        new Handler().postDelayed(() -> setBadgeVisible(isShowBadge), 1L);
    }

    private void setBadgeVisible(boolean isShowBadge) {
        binding.ivMsgState.setVisibility(isShowBadge ? View.VISIBLE : View.GONE);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        connectToRefreshBottom(binding.clRoot, R.id.idTl);
        ClickUtils.applySingleDebouncing(new View[]{binding.btnMenuDailySign, binding.btnMessage, binding.btnMenuRight}, this::onMenuClick);
        ViewCompat.setOnApplyWindowInsetsListener(binding.appBarSearch, (v, insets) -> onApplyWindowInsets(v, insets));

        // Created here because onViewReady chains its setup calls on this instance.
        srlCommonPart = new SrlCommonPart<>(context, activity, viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        srlCommonPart.setMult(true)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onViewRecycled(@NonNull BaseBindingViewHolder<ViewDataBinding> holder) {
                        super.onViewRecycled(holder);
                        if (holder.getBinding() instanceof ItemRvMineFunctionsBinding) {
                            BusUtils.unregister(((ItemRvMineFunctionsBinding) holder.getBinding()).functionList.getTag());
                        }
                        if (holder.getBinding() instanceof ItemRvMineFollowBinding) {
                            BusUtils.unregister(((ItemRvMineFollowBinding) holder.getBinding()).root.getTag());
                        }
                        if (holder.getBinding() instanceof ItemRvMinePlayBinding) {
                            BusUtils.unregister(((ItemRvMinePlayBinding) holder.getBinding()).rootLayout.getTag());
                        }
                    }
                })
                .setEnableRefresh(viewModel.getUser() != null && viewModel.getUser().get() != null)
                .setEnableLoadMore(false)
                .attachBinding(binding.includeSrlCommon);
        viewModel.loadUserData();
    }

    @Override
    public int getTitleId() {
        // Binding variables are set as a side effect whenever the base class asks for the title
        // id.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        binding.setMineInfo(viewModel);
        return 107;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both fields are set before super.onCreate, so they exist before the base class's setup
        // runs.
        loginTokens = Collections.synchronizedList(new ArrayList<>());
        loginCount = 0;
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @BusUtils.Bus(tag = "bfMineRefreshTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void mimeRefresh() {
        // Refreshes only when the observable holds a user whose id is positive; otherwise the
        // event is ignored.
        if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
            User user = Objects.requireNonNull(viewModel.getUser().get());
            if (user.getUserId() > 0) {
                viewModel.refreshUserInfo();
            }
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @BusUtils.Bus(tag = "userIsLoginTag", threadMode = BusUtils.ThreadMode.MAIN)
    @Override
    public void userIsLogined(User user) {
        // Trace: call 1 raises the count to 1, records 1 and drops it to 0; call 2 raises it to 1,
        // finds 1 recorded and returns, leaving 1; call 3 raises it to 2, records 2 and drops it
        // to 1.
        loginCount++;
        synchronized (loginTokens) {
            if (loginTokens.contains(loginCount))
                return;
            loginTokens.add(loginCount);
            loginCount--;
        }
        super.userIsLogined(user);
        // A null user or a non-positive id is passed on as logged out.
        viewModel.updateLoginState(user != null && user.getUserId() > 0);
        // Pull-to-refresh is enabled only for a user with a positive id; null counts as logged out.
        binding.includeSrlCommon.srlRefresh.setEnableRefresh(user != null && user.getUserId() > 0);
    }

    @SuppressLint("NonConstantResourceId")
    private void onMenuClick(View view) {
        switch (view.getId()) {
            // Settings opens without any login check.
            case R.id.btn_menu_right:
                ActivityNavigator.startActivity(SettingsActivity.class);
                UmengManager.logEvent("event_home_title_menu_setting");
                break;
            case R.id.btn_message:
                // With no user, the login page opens and the method returns before the event is
                // logged.
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                UmengManager.logEvent("event_home_title_menu_message");
                ActivityNavigator.startActivity(MyMessageActivity.class);
                break;
            case R.id.btn_menu_daily_sign:
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    LoginHelper.getInstance().initLoginPage();
                    return;
                }
                UmengManager.logEvent("event_home_title_menu_sign_in");
                Bundle bundle = new Bundle();
                bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/sign?from=android");
                ActivityNavigator.startActivity(bundle, NoToolbarWebviewActivity.class);
                break;
        }
    }

    /**
     * Returns the insets as received, without applying any padding to the view.
     */
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return insets;
    }
}
