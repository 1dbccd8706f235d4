package com.mitanor.market.ui.activity.message;

import app.indicator.TextWidthDrawableBar;
import app.indicator.TransitionTabListener;

import app.simulator.ResultCallback;

import app.util.core.PermissionUtils2;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityMyMessageBinding;
import com.mitanor.market.repository.entry.MsgEntity;
import com.mitanor.market.ui.adapter.MessageTabAdapter;
import com.mitanor.market.ui.fragment.message.MyDynamicMessageFragment;
import com.mitanor.market.ui.fragment.message.MyPostsMsgListFragment;
import com.mitanor.market.ui.fragment.message.OfficialMessageFragment;
import com.mitanor.market.ui.fragment.message.PersonalMessageFragment;
import com.mitanor.market.ui.part.TablayoutViewpagerPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.message.MyMessageVM;
import com.mitanor.market.widget.CommonDialogs;
import com.gyf.immersionbar.ImmersionBar;
import com.shizhefei.fragment.ProxyLazyFragment;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Tab page whose count dots are driven by message results. The tab shown first comes from the
 * intent's messageType extra.
 */
public class MyMessageActivity extends BaseActivity<ActivityMyMessageBinding, MyMessageVM> {
    /**
     * Id under which cleanMessages looks up the real page inside each pager proxy's child fragment
     * manager.
     */
    public final int fragmentContainerId = 666;
    public List<Fragment> fragments;
    public TablayoutViewpagerPart tabPager;
    public int messageType = 0;
    public int lastTab = 0;
    public int selectedTab;

    //请求显示通知
    private void requestNotificationPermission() {
        // Called only from the confirm button of the dialog in checkNotificationPermission.
        PermissionUtils2.requestPermission(this, "android.permission.POST_NOTIFICATIONS");
    }

    // 设置tab红点显示
    public static void updateTabMsg(MyMessageActivity activity, int tabId, boolean isRead) {
        activity.setTabMsgStatus(tabId, isRead);
    }

    @Override
    public int getTitleId() {
        return 214;
    }

    /**
     * Empty body with no super call, so the framework's saved view state is not restored when the
     * activity is recreated.
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_message;
    }

    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.idTvTitle:
                finish();
                break;
            case R.id.btn_message_clean:
                cleanMessages();
                break;
            case R.id.btn_message_settings:
                // 跳转到消息设置界面
                ActivityNavigator.startActivity(MessageSettingsActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);

        Intent intent = getIntent();
        // A missing extra leaves messageType at 0, which selects the first tab.
        if (null != intent) {
            messageType = intent.getIntExtra("messageType", 0);
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();

        //获取消息
        viewModel.refreshMessages();

        String[] nameArray = getResources().getStringArray(R.array.message_title);
        List<String> titleList = Arrays.asList(nameArray);
        viewModel.getTitles().addAll(titleList);
        fragments = new ArrayList<>();
        // Pages are matched to titles by position. Only indices 0 to 4 get a page, so a title
        // array longer than five would leave titles without pages.
        for (int i = 0; i < titleList.size(); i++) {
            if (i == 0) {//动态
                fragments.add(ProxyLazyFragment.lazy(MyDynamicMessageFragment.class));
            } else if (i == 1) {//帖子
                fragments.add(ProxyLazyFragment.lazy(MyPostsMsgListFragment.class));
            } else if (i == 2) {
                // Tabs 2 and 4 both use PersonalMessageFragment and differ only by the messageType
                // argument, 4 and 2.
                Bundle bundle = new Bundle();
                bundle.putInt("messageType", 4);
                fragments.add(ProxyLazyFragment.lazy(PersonalMessageFragment.class, bundle));
            } else if (i == 3) {//官方通知
                fragments.add(ProxyLazyFragment.lazy(OfficialMessageFragment.class));
            } else if (i == 4) {
                Bundle bundle = new Bundle();
                bundle.putInt("messageType", 2);
                fragments.add(ProxyLazyFragment.lazy(PersonalMessageFragment.class, bundle));
            }
        }
        tabPager = new TablayoutViewpagerPart<>(appContext, hostActivity, viewModel)
                .setTransitionListener(new TransitionTabListener()
                        .setColors(ContextCompat.getColor(appContext, R.color.green_31BC63),
                                ContextCompat.getColor(appContext, R.color.black_6))
                        .setSizes(16.0F, 14.0F))
                .setScrollBar(new TextWidthDrawableBar(appContext, binding.tabLayoutViewpager.scrollIndicator,
                        R.drawable.shape_bg_green_ps, ScrollBar.Gravity.BOTTOM, SizeUtils.sp2px(
                        2.0F)))
                .setIndicatorAdapter(new MessageTabAdapter(getSupportFragmentManager(), fragments,
                        titleList))
                .setFragments(fragments);
        // The pager must be attached before refreshMsg runs, because setTabMsgStatus calls into
        // tabPager. The intent's messageType is then used directly as the tab position.
        tabPager.attachBinding(binding.tabLayoutViewpager);
        //切换tab
        binding.tabLayoutViewpager.contentPager.setCurrentItem(messageType);

        // 获取当前新消息
        refreshMsg();
    }

    @Override
    @SuppressLint("ResourceAsColor")
    public void initImmersionBar() {
        ImmersionBar.with(hostActivity)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .init();
    }

    // 显示dialog请求权限
    public final void checkNotificationPermission() {
        // 检查是否授予通知权限
        if (!PermissionUtils2.hasPermission(this, "android.permission.POST_NOTIFICATIONS")) {
            // The dialog appears only while the permission is missing. Cancelling does nothing;
            // confirming requests it.
            CommonDialogs.showWarning(this,
                    "点击打开允许通知，避免错过重要信息", "取消", "去设置", () -> {
                        // 执行确定后要做的操作
                        requestNotificationPermission();
                    });
        }
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        //子条目处理
        ClickUtils.applySingleDebouncing(new View[]{binding.tvTitle,
                binding.btnMessageClean,
                binding.btnMessageSettings}, (v) -> {
                    onViewClick(v);
                });
        // Runs on every initView, so the prompt comes back each time until the permission is
        // granted.
        checkNotificationPermission();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    //清除消息
    public final void cleanMessages() {
        // The pager holds proxies, so the real page is looked up as a child of the proxy at the
        // current position. If that child is not created yet, or it is the dynamic tab, nothing
        // happens. The posts tab is refreshed rather than cleared.
        int position = binding.tabLayoutViewpager.contentPager.getCurrentItem();
        Fragment fragment = fragments.get(position).getChildFragmentManager().findFragmentById(fragmentContainerId);
        if (fragment instanceof OfficialMessageFragment) {//官方消息
            ((OfficialMessageFragment) fragment).clearUnread();
        } else if (fragment instanceof PersonalMessageFragment) {
            ((PersonalMessageFragment) fragment).clearUnread();
        } else if (fragment instanceof MyPostsMsgListFragment) {//帖子消息
            ((MyPostsMsgListFragment) fragment).refreshList();
        }
    }

    /**
     * 获取新消息
     */
    @BusUtils.Bus(tag = "msgRefreshTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshMsg() {
        // 获取消息
        viewModel.loadMessages(new ResultCallback<List<MsgEntity>>() {
            // refreshMsg also runs when the msgRefreshTag bus event is posted, delivered on the
            // main thread.
            @Override
            public void onResult(List<MsgEntity> msgEntities) {
                //提示消息
                for (MsgEntity msg : msgEntities) {
                    // Each entity sets one tab's dot from isHas. Tab ids that setTabMsgStatus does
                    // not handle are ignored.
                    updateTabMsg(MyMessageActivity.this, msg.getTab(), msg.isHas());
                }
            }
        });
    }

    /**
     * Maps message tab ids to pager positions in the page order built in onViewReady. 1 goes to 3
     * (official). 4 goes to 2 and 2 goes to 4, the personal pages with those messageType values.
     * Any other id does nothing.
     */
    public final void setTabMsgStatus(int tabId, boolean visible) {
        switch (tabId) {
            case 1:
                tabPager.setTabNumVisible(3, visible);
                break;
            case 4:
                tabPager.setTabNumVisible(2, visible);
                break;
            case 2:
                tabPager.setTabNumVisible(4, visible);
                break;
        }
    }

}
