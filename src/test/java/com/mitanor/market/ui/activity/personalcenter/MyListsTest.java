package com.mitanor.market.ui.activity.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.time.Duration;
import java.util.List;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.fragment.personalcenter.HistoryFragment;
import com.mitanor.market.ui.fragment.personalspace.AppReleasedListFragment;
import com.mitanor.market.ui.fragment.personalspace.PersonalSpaceFollowedFragment;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.ui.fragment.remark.MyAppRemarksFragment;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import app.http.callback.ApiSubscriber;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The signed-in user's own lists the Mine tab opens: history, reservations, remarks, device, developer page. */
@RunWith(RobolectricTestRunner.class)
public class MyListsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putString("userInfo",
                "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":3,\"token\":\"demo-token-1\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    private static <T extends Activity> T open(Class<T> page, Intent intent) {
        T a = Robolectric.buildActivity(page, intent.setClass(RuntimeEnvironment.getApplication(), page)).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    /** The first tab's fragment of the type once its list has loaded. */
    @SuppressWarnings("unchecked")
    private static <F extends Fragment> List<Object> loaded(FragmentActivity page, Class<F> tab) throws InterruptedException {
        Screens.idleUntil(() -> {
            F f = Screens.find(page.getSupportFragmentManager(), tab);
            return f != null && !((SrlCommonVM<?>) ((BaseFragment<?, ?>) f).viewModel).getItems().isEmpty();
        });
        F f = Screens.find(page.getSupportFragmentManager(), tab);
        assertNotNull(f);
        return (List<Object>) (List<?>) ((SrlCommonVM<?>) ((BaseFragment<?, ?>) f).viewModel).getItems();
    }

    @Test
    public void downloadHistoryListsTheUsersApps() throws Exception {
        List<Object> items = loaded(open(HistoryActivity.class, new Intent()), HistoryFragment.class);
        assertEquals(1, items.size());
        assertEquals("Quick Notes", ((AppJson) items.get(0)).getName());
    }

    /** 我的收藏 on a phone: its title in its toolbar; the multi-select bar (select-all, 批量取消) only in 模拟器's edit mode, below the toolbar. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void myCollectShowsItsTitleAndBatchCancelBelowIt() throws Exception {
        MyCollectActivity page = open(MyCollectActivity.class, new Intent());
        assertEquals("我的收藏", page.binding.includeToolbar.tvTitle.getText().toString());
        Screens.assertOnScreen(page.binding.includeToolbar.tvTitle);
        assertFalse(page.binding.tvHandle.isShown() || page.binding.cbSelected.isShown());
        Screens.tapCentre(HomeTabTest.findText(page.binding.sivTitle, "模拟器"));
        assertFalse(page.binding.tvHandle.isShown() || page.binding.cbSelected.isShown());
        Screens.tapCentre(HomeTabTest.findText(page.binding.includeToolbar.toolbar, "编辑"));
        Screens.png(page.binding.tvHandle, "my-collect");
        Screens.assertOnScreen(page.binding.tvHandle);
        Screens.assertOnScreen(page.binding.cbSelected);
        int[] bar = new int[2], handle = new int[2];
        page.binding.includeToolbar.toolbar.getLocationOnScreen(bar);
        page.binding.tvHandle.getLocationOnScreen(handle);
        assertTrue(handle[1] + " above the toolbar's bottom " + bar[1], handle[1] >= bar[1] + page.binding.includeToolbar.toolbar.getHeight());
    }

    /** On a phone, a long press on Block Puzzle in 我的收藏 and 确定取消 uncollect it; the tab stays on screen with Street Racer. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void uncollectedGameLeavesTheOthersOnScreen() throws Exception {
        java.util.concurrent.atomic.AtomicInteger done = new java.util.concurrent.atomic.AtomicInteger();
        for (int id : new int[]{1, 2}) new AppDetailRePo().addFavorite(id, new ApiSubscriber<String>() { // the detail's 收藏 (its own test)
            @Override
            public void onData(BaseResponse<String> t) {
                done.incrementAndGet();
            }
        });
        Screens.idleUntil(() -> done.get() == 2);
        MyCollectActivity page = open(MyCollectActivity.class, new Intent());
        Screens.idleUntil(() -> Screens.find(page.getSupportFragmentManager(), PersonalSpaceFollowedFragment.class) != null
                && Screens.find(page.getSupportFragmentManager(), PersonalSpaceFollowedFragment.class).getAppList().size() == 2);
        PersonalSpaceFollowedFragment games = Screens.find(page.getSupportFragmentManager(), PersonalSpaceFollowedFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        android.view.View name = HomeTabTest.findText(page.getWindow().getDecorView(), "Block Puzzle");
        Screens.assertOnScreen(name);
        int[] at = new int[2];
        name.getLocationInWindow(at);
        long now = android.os.SystemClock.uptimeMillis();
        name.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0] + 5, at[1] + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // held: a long press
        name.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 1000, android.view.MotionEvent.ACTION_UP, at[0] + 5, at[1] + 5, 0));
        Screens.tapCentre(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.mitanor.market.R.id.confirm));
        Screens.idleUntil(() -> games.getAppList().size() == 1);
        assertEquals(1, games.getAppList().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        android.view.View other = HomeTabTest.findText(page.getWindow().getDecorView(), "Street Racer");
        assertTrue(other != null && other.isShown());
        Screens.assertOnScreen(other);
    }

    /** On a phone, in 我的收藏's 模拟器 tab after 编辑, a touch at a game's box selects it (批量取消(1)), a second unselects it; 确定 uncollects it and the emptied tab reads 暂无数据. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void touchAtAGamesBoxSelectsItForBatchCancel() throws Exception {
        java.util.concurrent.atomic.AtomicBoolean done = new java.util.concurrent.atomic.AtomicBoolean();
        new com.mitanor.market.repository.source.SimulatorRepo().addFavorite(101, new ApiSubscriber<String>() { // the game page's collect (its own test)
            @Override
            public void onData(BaseResponse<String> t) {
                done.set(true);
            }
        });
        Screens.idleUntil(done::get);
        org.robolectric.android.controller.ActivityController<MyCollectActivity> screen = Robolectric.buildActivity(MyCollectActivity.class).setup();
        MyCollectActivity page = screen.get();
        Screens.idleUntil(() -> HomeTabTest.findText(page.binding.sivTitle, "模拟器") != null);
        Screens.tapCentre(HomeTabTest.findText(page.binding.sivTitle, "模拟器"));
        Screens.idleUntil(() -> HomeTabTest.findText(page.binding.vpContent, "Castle Quest") != null);
        Screens.tapCentre(HomeTabTest.findText(page.binding.includeToolbar.toolbar, "编辑"));
        com.mitanor.market.ui.fragment.simulator.MySimulatorGameCollectListFragment list =
                Screens.find(page.getSupportFragmentManager(), com.mitanor.market.ui.fragment.simulator.MySimulatorGameCollectListFragment.class);
        // the row's box as laid out now (a selection rebinds the row, which may take another holder)
        java.util.function.Supplier<android.widget.CheckBox> box = () -> ((com.mitanor.market.databinding.ItemRvSimulatorNormalDownloadBinding)
                androidx.databinding.DataBindingUtil.getBinding(list.binding.includeSrlCommon.rvList.getChildAt(0))).cbSelected;
        Screens.tapCentre(box.get());
        assertEquals("批量取消(1)", page.binding.tvHandle.getText().toString());
        assertTrue(box.get().isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the rows' one-second click debounce
        Screens.tapCentre(box.get());
        assertEquals("批量取消(0)", page.binding.tvHandle.getText().toString());
        assertFalse(box.get().isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(box.get());
        assertEquals("批量取消(1)", page.binding.tvHandle.getText().toString());
        Screens.tapCentre(page.binding.tvHandle);
        Screens.tapCentre(HomeTabTest.findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        Screens.idleUntil(() -> list.viewModel.getItems().isEmpty());
        assertTrue(list.viewModel.getItems().isEmpty());
        Screens.assertOnScreen(list.binding.includeSrlCommon.tvNoData);
        assertEquals("暂无数据", list.binding.includeSrlCommon.tvNoData.getText().toString());
        screen.pause().stop().destroy(); // its lists leave the bus, which later tests' screens post on
    }

    @Test
    public void myReservationsListReleasedOnes() throws Exception {
        List<Object> items = loaded(open(MyReservationActivity.class, new Intent()), AppReleasedListFragment.class);
        assertEquals("Castle Quest II", ((AppJson) items.get(0)).getName());
    }

    @Test
    public void myRemarksListTheUsersRemarks() throws Exception {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":7,\"username\":\"racer7\",\"name\":\"racer7\"}");
        List<Object> items = loaded(open(MyRemarksActivity.class, new Intent()), MyAppRemarksFragment.class);
        assertEquals("Fast cars, smooth controls.", ((Remark) items.get(0)).getContent());
    }

    @Test
    public void myDeviceShowsModelAndOpensEdit() {
        MyModelActivity page = open(MyModelActivity.class, new Intent());
        assertTrue(page.binding.deviceNameText.getText().toString().contains(android.os.Build.MODEL));
        page.binding.modelNameText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditMyModelActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void developerPageLoadsByName() throws Exception {
        CompanyDetailActivity page = open(CompanyDetailActivity.class, new Intent().putExtra("company_detail_name", "Example Games"));
        Screens.idleUntil(() -> page.viewModel.getBrandDetail().get() != null);
        page.binding.executePendingBindings();
        assertEquals("Example Games", page.binding.tvName.getText().toString());
    }
}
