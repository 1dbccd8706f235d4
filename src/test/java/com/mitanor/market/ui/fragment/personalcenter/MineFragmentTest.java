package com.mitanor.market.ui.fragment.personalcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import com.blankj.utilcode.util.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.repository.entry.LocalOption;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.databinding.ItemRvMineUserInfoBinding;
import com.mitanor.market.databinding.ItemRvMineFollowBinding;
import com.mitanor.market.databinding.ItemRvMineAppUpdateBinding;
import com.mitanor.market.databinding.ItemRvMineCommonFuncBinding;
import com.mitanor.market.databinding.ItemRvMineModelBinding;
import com.mitanor.market.ui.activity.model.BrandHomeActivity;
import com.mitanor.market.ui.fragment.model.AllBrandFragment;
import com.mitanor.market.databinding.ItemRvMineTopOptionBinding;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.ArchiveGameInfo;
import com.mitanor.market.ui.activity.archive.CanArchiveAppListActivity;
import com.mitanor.market.ui.fragment.archive.MyArchiveGameFragment;
import com.mitanor.market.ui.activity.personalcenter.AboutActivity;
import com.mitanor.market.ui.activity.personalcenter.ApplicationManagementActivity;
import com.mitanor.market.ui.activity.personalcenter.NoToolbarWebviewActivity;
import com.mitanor.market.ui.activity.personalcenter.SettingsActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.personalcenter.BugFeedbackActivity;
import com.mitanor.market.ui.dialog.AppUpdateDialogFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.viewmodel.rv.item.mine.ItemMineCommonFunc;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.fragment.community.MobileTopicDetailFragment;
import com.mitanor.market.ui.activity.question.MyQuestAnswerListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** The Mine tab of a logged-in user: its header row opens the personal space; a pull refreshes it and ends; sign-in opens its page; a tap on 活动中心 opens its web page, one on 应用更新 opens 应用管理; the 更多服务 grid opens feedback and about. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        HttpBaseUrlInterceptor.reportUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        // What a password login stores (LoginFgtVM).
        SpUtils.getInstance().putString("userInfo",
                "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":3,\"token\":\"demo-token-1\"}");
    }

    @After
    public void tearDown() {
        server.stop();
        // SpUtils and blankj's SPUtils keep their preferences across tests: leave no user and no agreement behind.
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    @Test
    public void headerShowsUserAndOpensPersonalSpace() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().orElse(null);
        assertNotNull(mine);
        RecyclerView list = mine.binding.includeSrlCommon.rvList;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        BaseBindingViewHolder<?> header = (BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0);
        assertNotNull(header);
        ItemRvMineUserInfoBinding row = (ItemRvMineUserInfoBinding) header.getBinding();
        assertEquals("Demo", row.name.getText().toString());

        row.clRoot.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(PersonalSpaceActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("personal_space_user", 0));
    }

    @Test
    public void aPullToRefreshEnds() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        SmartRefreshLayout srl = Screens.find(main.getSupportFragmentManager(), MineFragment.class).binding.includeSrlCommon.srlRefresh;
        pullDown(srl);
        assertNotEquals(RefreshState.None, srl.getState());
        // The refresh logs in again (/auth_login), stores the answer and ends.
        Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return srl.getState() == RefreshState.None && SpUtils.getInstance().getString("userInfo").contains("\"avatar\"");
        });
        assertEquals(RefreshState.None, srl.getState());
        assertTrue(SpUtils.getInstance().getString("userInfo").contains("\"avatar\""));
        // The refreshed user (userIsLoginTag) leaves 常用功能 with each tile once.
        List<Object> rows = Screens.find(main.getSupportFragmentManager(), MineFragment.class).viewModel.getItems();
        List<String> names = ((ItemMineCommonFunc) rows.stream().filter(r -> r instanceof ItemMineCommonFunc).findFirst().get())
                .getOptions().stream().map(LocalOption::getName).collect(Collectors.toList());
        assertEquals(names.toString(), names.stream().distinct().count(), names.size());
        // A second pull is taken.
        pullDown(srl);
        assertNotEquals(RefreshState.None, srl.getState());
    }

    @Test
    public void theFollowCountsMoveAfterAFollow() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        MineFragment mine = Screens.find(main.getSupportFragmentManager(), MineFragment.class);
        assertEquals(Arrays.asList("0", "0"), followCountsAfterAPull(mine));
        // Demo follows Player in Player's space (the follow is sent on leaving it).
        ActivityController<PersonalSpaceActivity> space = Robolectric.buildActivity(PersonalSpaceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalSpaceActivity.class).putExtra("personal_space_user", 2)).setup();
        Screens.idleUntil(() -> space.get().viewModel.personalSpace.get() != null);
        Screens.click(space.get().binding.followButton);
        space.pause();
        Screens.idleUntil(() -> space.get().viewModel.followedSnapshot.get());
        assertEquals(Arrays.asList("1", "0"), followCountsAfterAPull(mine));
    }

    /** Pulls the mine tab to refresh and answers its 关注 and 粉丝 counts once the refreshed user is shown. */
    private static List<String> followCountsAfterAPull(MineFragment mine) throws InterruptedException {
        SmartRefreshLayout srl = mine.binding.includeSrlCommon.srlRefresh;
        pullDown(srl);
        // The pull's resetPaging sets loadState to 0, which ends the refresh at once; only the
        // refreshed user's answer (requestNextPage) moves it on again.
        Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return srl.getState() == RefreshState.None && mine.viewModel.loadState.get() > 0;
        });
        RecyclerView list = mine.binding.includeSrlCommon.rvList;
        Screens.layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            Object row = ((BaseBindingViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).getBinding();
            if (row instanceof ItemRvMineFollowBinding) return Arrays.asList(((ItemRvMineFollowBinding) row).followNum.getText().toString(), ((ItemRvMineFollowBinding) row).followedNum.getText().toString());
        }
        return null;
    }

    /** Drags the list down by 600 px, a frame at a time, and lets go. */
    private static void pullDown(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 160, 20, 0));
        for (int y = 40; y <= 620; y += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 160, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 160, 620, 0));
    }

    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void signInOpensTheSignInPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        View signIn = Screens.find(main.getSupportFragmentManager(), MineFragment.class).binding.btnMenuDailySign;
        Screens.assertOnScreen(signIn);
        Screens.click(signIn);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NoToolbarWebviewActivity.class.getName(), opened.getComponent().getClassName());
        NoToolbarWebviewActivity page = Robolectric.buildActivity(NoToolbarWebviewActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(page.webviewFragment);
        assertTrue(page.webviewFragment.webUrl, page.webviewFragment.webUrl.startsWith("https://h5.market.example/apps/sign?from=android"));
    }

    /** On a 360x780 dp phone a tap on 活动中心's words opens its web page, one on 应用更新's opens 应用管理. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void theActivitiesAndUpdateTilesOpenTheirPages() {
        // As on a phone, a link that no activity takes throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = Screens.find(main.getSupportFragmentManager(), MineFragment.class).binding.includeSrlCommon.rvList;
        list.scrollToPosition(3);
        shadowOf(Looper.getMainLooper()).idle();
        ItemRvMineAppUpdateBinding row = (ItemRvMineAppUpdateBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(3)).getBinding();
        assertEquals("活动中心", row.tvActivitiesTitle.getText().toString());
        Screens.tapCentre(row.tvActivitiesTitle);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebviewActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(opened, 0).activityInfo.name);

        WebviewActivity page = Robolectric.buildActivity(WebviewActivity.class, opened).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("h5", page.source);
        assertEquals("活动中心", page.viewModel.getTitle().get());
        assertEquals("https://h5.market.example/events/game/center", page.h5Url);
        assertEquals("我的奖励", page.optionsMenu.getItem(0).getTitle().toString());
        assertTrue(page.optionsMenu.getItem(0).isVisible());

        assertEquals("应用更新", row.tvUpdateTitle.getText().toString());
        Screens.tapCentre(row.tvUpdateTitle);
        assertEquals(ApplicationManagementActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aboutTileOpensAboutWhichOffersTheNewerRelease() throws Exception {
        Intent open = openFromGrid("关于我们", AboutActivity.class);
        // The installed market (versionCode 0) is older than the server's release (vercode 1).
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 0;
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, open).setup().get();
        Screens.idleUntil(() -> about.appDetail != null);
        assertEquals("V1.0", about.binding.appVersionName.getText().toString());
        assertEquals("1.0", about.binding.newVersion.getText().toString());
        assertEquals(View.VISIBLE, about.binding.updateHit.getVisibility());

        Screens.click(about.binding.checkUpdate);
        AppUpdateDialogFragment dialog = (AppUpdateDialogFragment) about.getSupportFragmentManager().findFragmentByTag("userAgreementTag");
        assertNotNull(dialog);
        assertEquals(1, dialog.appJson.getVercode());
    }

    @Test
    public void aboutSaysUpToDateWhenTheReleaseIsNotNewer() throws Exception {
        // The installed market has the release's vercode (1, the manifest's).
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, openFromGrid("关于我们", AboutActivity.class)).setup().get();
        Screens.idleUntil(() -> about.appDetail != null);
        assertEquals(View.GONE, about.binding.updateHit.getVisibility());

        Screens.click(about.binding.checkUpdate);
        assertEquals(Collections.singletonList("当前版本为最新版本"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        assertEquals(null, about.getSupportFragmentManager().findFragmentByTag("userAgreementTag"));
    }

    /** On a 360x780 dp phone About is titled 关于我们 in its title bar, whose back arrow closes it. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aboutsBackArrowClosesIt() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, openFromGrid("关于我们", AboutActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup bar = about.findViewById(R.id.action_bar);
        View back = null;
        TextView title = null;
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) back = bar.getChildAt(i);
            if (bar.getChildAt(i) instanceof TextView) title = (TextView) bar.getChildAt(i);
        }
        assertEquals("关于我们", title.getText().toString());
        Screens.assertOnScreen(title);
        Screens.assertOnScreen(back);
        Screens.click(back);
        assertTrue(about.isFinishing());
    }

    @Test
    public void feedbackTileOpensFeedbackWhichIsSent() throws Exception {
        BugFeedbackActivity feedback = Robolectric.buildActivity(BugFeedbackActivity.class, openFromGrid("意见反馈", BugFeedbackActivity.class)).setup().get();
        feedback.binding.problemContent.setText("The download stops at 50%");
        feedback.binding.etContacts.setText("qq 12345");
        Screens.click(feedback.binding.submitText);
        Screens.idleUntil(feedback::isFinishing);
        assertTrue(feedback.isFinishing());
        String sent = server.items("feedbacks");
        assertTrue(sent, sent.contains("\"content\":\"The download stops at 50%\"") && sent.contains("\"contact\":\"qq 12345\"")
                && sent.contains("\"type\":\"1\"") && sent.contains("\"user_id\":1"));
    }

    @Test
    public void feedbackWithoutDescriptionIsRefused() throws Exception {
        BugFeedbackActivity feedback = Robolectric.buildActivity(BugFeedbackActivity.class, openFromGrid("意见反馈", BugFeedbackActivity.class)).setup().get();
        feedback.binding.problemContent.setText("   ");
        feedback.binding.etContacts.setText("qq 12345");
        Screens.click(feedback.binding.submitText);
        assertEquals(Collections.singletonList("请填写问题描述！"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        assertEquals("", feedback.binding.problemContent.getText().toString());
        assertFalse(feedback.isFinishing());
        assertEquals("[]", server.items("feedbacks"));
    }

    @Test
    public void archiveTileOpensTheArchiveGameList() throws Exception {
        // Reading the installed apps was agreed to before (CanArchiveAppListActivity asks once).
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("local_installed_app_list", true);
        CanArchiveAppListActivity archives = Robolectric.buildActivity(CanArchiveAppListActivity.class,
                openFromGrid("游戏存档", CanArchiveAppListActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(archives.isFinishing());
        List<String> texts = HomeTabTest.texts(archives.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("存档游戏列表", "我的游戏", "本地存档", "推荐存档")));
        // 我的游戏 lists the games of the user's own cloud archives (Demo has one of Castle Saga).
        archives.viewpagerPart.setCurrentItem(0);
        Screens.idleUntil(() -> {
            MyArchiveGameFragment f = Screens.find(archives.getSupportFragmentManager(), MyArchiveGameFragment.class);
            return f != null && !f.viewModel.getItems().isEmpty();
        });
        MyArchiveGameFragment games = Screens.find(archives.getSupportFragmentManager(), MyArchiveGameFragment.class);
        assertEquals("Castle Saga", ((ArchiveGameInfo) games.viewModel.getItems().get(0)).getApps().getName());
        assertTrue(HomeTabTest.texts(games.binding.srlCommon.rvList).contains("1个存档"));
    }

    @Test
    public void settingsTileShowsForAUserWhoIsNoArchiveAdmin() {
        // Only the last two entries, the audits, are dropped for a user who is no archive admin.
        openFromGrid("设置", SettingsActivity.class);
    }

    /** On a 360x780 dp phone the device row reads 机型, the device and 我的机型; a touch at the device's name opens the device's topic, whose +关注 follows it (its words had no id idTvFollow, and the toolbar lay at the page's foot). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void deviceRowOpensTheDevicesTopic() throws Exception {
        // What a login stores for demo, whose device the stand-in names Pixel 8.
        SpUtils.getInstance().putString("userInfo",
                "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":3,\"token\":\"demo-token-1\",\"device_name\":\"Pixel 8\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = Screens.find(main.getSupportFragmentManager(), MineFragment.class).binding.includeSrlCommon.rvList;
        ItemRvMineModelBinding row = (ItemRvMineModelBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(2)).getBinding();
        Screens.idleUntil(() -> "Pixel 8".equals(row.nameView.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.tapCentre(row.nameView);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Pixel 8", opened.getStringExtra("topic_name"));
        TopicDetailActivity topic = Robolectric.buildActivity(TopicDetailActivity.class, opened).setup().get();
        Screens.idleUntil(() -> {
            MobileTopicDetailFragment f = Screens.find(topic.getSupportFragmentManager(), MobileTopicDetailFragment.class);
            return f != null && "Pixel 8".equals(f.binding.tvTopicName.getText().toString());
        });
        // The topic's page: its toolbar heads the page above the name, and a touch at +关注 follows the device's topic.
        MobileTopicDetailFragment f = Screens.find(topic.getSupportFragmentManager(), MobileTopicDetailFragment.class);
        int[] bar = new int[2], name = new int[2];
        f.binding.toolbar.getLocationOnScreen(bar);
        f.binding.tvTopicName.getLocationOnScreen(name);
        assertTrue(bar[1] + f.binding.toolbar.getHeight() <= name[1]);
        Screens.tapCentre(f.binding.tvFollow);
        Screens.idleUntil(() -> f.viewModel.getFollowed().get());
    }

    /** 更多服务's 我的问答 opens the page with its three tabs and the user's questions under 我的提问. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void questionsTileOpensMyQuestionsAndAnswers() throws Exception {
        MyQuestAnswerListActivity page = Robolectric.buildActivity(MyQuestAnswerListActivity.class,
                openFromGrid("我的问答", MyQuestAnswerListActivity.class)).setup().get();
        Screens.idleUntil(() -> HomeTabTest.texts(page.getWindow().getDecorView()).contains("提问 How do I open the castle gate?"));
        assertTrue(HomeTabTest.texts(page.getWindow().getDecorView()).toString(), HomeTabTest.texts(page.getWindow().getDecorView())
                .containsAll(Arrays.asList("我的问答", "我的提问", "我的回答", "收藏的提问", "提问 How do I open the castle gate?")));
    }

    /** Taps the tile of this name in the Mine tab's 常用功能 or 更多服务 grid and returns the intent it started (for the expected screen). */
    /** Signed out, the mine tab's model card offers 全部机型, which opens the brand page with its hot and all brands drawn. */
    @Test
    public void allModelsOpensTheBrandPage() throws Exception {
        SpUtils.getInstance().putString("userInfo", "");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = Screens.find(main.getSupportFragmentManager(), MineFragment.class).binding.includeSrlCommon.rvList;
        Screens.layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.layOut(list);
        ItemRvMineModelBinding card = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            Object row = ((BaseBindingViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).getBinding();
            if (row instanceof ItemRvMineModelBinding) card = (ItemRvMineModelBinding) row;
        }
        assertNotNull(card);
        assertEquals("全部机型", card.allView.getText().toString());
        assertTrue(card.allView.isShown() && card.notLoggedInLayout.getWidth() > 0);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.click(card.notLoggedInLayout);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(BrandHomeActivity.class.getName(), opened.getComponent().getClassName());

        BrandHomeActivity brands = Robolectric.buildActivity(BrandHomeActivity.class, opened).setup().get();
        Screens.idleUntil(() -> {
            AllBrandFragment all = Screens.find(brands.getSupportFragmentManager(), AllBrandFragment.class);
            return all != null && all.binding.rvBrand.getAdapter() != null;
        });
        AllBrandFragment all = Screens.find(brands.getSupportFragmentManager(), AllBrandFragment.class);
        assertEquals(java.util.Arrays.asList("Pixel", "Galaxy"), HomeTabTest.texts(all.binding.rvBrand));
        assertEquals(Collections.singletonList("Pixel"), HomeTabTest.texts(all.binding.rvHotBrand));
    }

    private Intent openFromGrid(String name, Class<?> expected) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.binding.vpContent.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = Screens.find(main.getSupportFragmentManager(), MineFragment.class);
        RecyclerView list = mine.binding.includeSrlCommon.rvList;
        // Twice: the grids get their adapters when the outer rows bind, and lay their tiles out on the next pass.
        Screens.layOut(list);
        shadowOf(Looper.getMainLooper()).idle();
        Screens.layOut(list);
        ItemRvMineTopOptionBinding tile = null;
        for (int i = 0; i < list.getChildCount() && tile == null; i++) {
            Object row = ((BaseBindingViewHolder<?>) list.getChildViewHolder(list.getChildAt(i))).getBinding();
            if (!(row instanceof ItemRvMineCommonFuncBinding) || !java.util.Arrays.asList("常用功能", "更多服务").contains(((ItemRvMineCommonFuncBinding) row).titleView.getText().toString())) continue;
            RecyclerView grid = ((ItemRvMineCommonFuncBinding) row).recyclerView;
            List<?> options = ((BaseRecylerViewBindingAdapter<?, ?, ?>) grid.getAdapter()).getItems();
            for (int j = 0; j < options.size(); j++) {
                if (!name.equals(((LocalOption) options.get(j)).getName())) continue;
                tile = (ItemRvMineTopOptionBinding) ((BaseBindingViewHolder<?>) grid.findViewHolderForAdapterPosition(j)).getBinding();
            }
        }
        assertNotNull(name, tile);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        Screens.click(tile.clRoot);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(expected.getName(), opened.getComponent().getClassName());
        return opened;
    }
}
