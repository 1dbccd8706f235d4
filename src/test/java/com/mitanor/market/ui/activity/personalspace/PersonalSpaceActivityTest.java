package com.mitanor.market.ui.activity.personalspace;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import com.mitanor.market.Screens;
import org.robolectric.android.controller.ActivityController;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;

import com.mitanor.base.repository.User;
import com.mitanor.market.ui.fragment.personalspace.PersonalSpaceRemarkFragment;
import com.mitanor.market.ui.fragment.personalspace.PersonaFollowFragment;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.fragment.personalcenter.MyGamesFragment;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.assertTrue;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;

/** A user's personal space, opened as the Mine tab's header opens it, loads the space from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSpaceActivityTest {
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
        // SpUtils and blankj's SPUtils keep their preferences across tests: leave no user and no agreement behind.
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    private static PersonalSpaceActivity open(int userId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalSpaceActivity.class)
                .putExtra("personal_space_user", userId);
        PersonalSpaceActivity space = Robolectric.buildActivity(PersonalSpaceActivity.class, intent).setup().get();
        Screens.idleUntil(() -> space.viewModel.personalSpace.get() != null);
        shadowOf(Looper.getMainLooper()).idle();
        return space;
    }

    /** Taps a follow count of the space and answers the name of the first user its list shows. */
    private static String firstOfList(PersonalSpaceActivity space, android.view.View count) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        count.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        PersonalFollowActivity list = Robolectric.buildActivity(PersonalFollowActivity.class, opened).setup().get();
        Screens.idleUntil(() -> {
            PersonaFollowFragment f = Screens.find(list.getSupportFragmentManager(), PersonaFollowFragment.class);
            return f != null && f.viewModel.getItems().size() > 0;
        });
        return ((User) Screens.find(list.getSupportFragmentManager(), PersonaFollowFragment.class).viewModel.getItems().get(0)).getName();
    }

    @Test
    public void ownAndOtherSpacesShowTheLoadedUser() throws Exception {
        PersonalSpaceActivity own = open(1);
        assertEquals("Demo", own.binding.nameText.getText().toString());
        assertEquals("Pixel 8", own.binding.deviceNameText.getText().toString());
        assertEquals("编辑资料", own.binding.followButton.getText().toString());

        PersonalSpaceActivity other = open(2);
        assertEquals("Player", other.binding.nameText.getText().toString());
        assertEquals("关注TA", other.binding.followButton.getText().toString());
        // its first tab (点评) lists the user's remark and reply
        Screens.idleUntil(() -> {
            PersonalSpaceRemarkFragment f = Screens.find(other.getSupportFragmentManager(), PersonalSpaceRemarkFragment.class);
            return f != null && f.viewModel.getItems().size() == 2;
        });
        // the remark row shows its writer's level (Lv.1, not Lv.0)
        PersonalSpaceRemarkFragment remarks = Screens.find(other.getSupportFragmentManager(), PersonalSpaceRemarkFragment.class);
        Screens.layOut(remarks.binding.includeSrlCommon.rvList);
        java.util.List<String> shown = com.mitanor.market.ui.fragment.home.HomeTabTest.texts(remarks.binding.includeSrlCommon.rvList);
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("Lv.1 · ")));
    }

    /** On a phone's screen, the 点评 tab's remark row shows five stars at most, a tap at its game opens the game and a tap on its reply icon opens its reply page, with its game. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void remarkRowsReplyIconOpensItsReplyPage() throws Exception {
        PersonalSpaceActivity other = open(2);
        Screens.idleUntil(() -> {
            PersonalSpaceRemarkFragment f = Screens.find(other.getSupportFragmentManager(), PersonalSpaceRemarkFragment.class);
            return f != null && f.viewModel.getItems().size() == 2;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        androidx.recyclerview.widget.RecyclerView rv = Screens.find(other.getSupportFragmentManager(), PersonalSpaceRemarkFragment.class).binding.includeSrlCommon.rvList;
        com.mitanor.market.databinding.ItemRvPersonalSpaceRemarkBinding row = (com.mitanor.market.databinding.ItemRvPersonalSpaceRemarkBinding) ((com.mitanor.base.adapter.BaseBindingViewHolder<?>) rv.findViewHolderForAdapterPosition(0)).getBinding();
        com.mitanor.market.ui.activity.appDetail.RemarkReplyLikeTest.assertStars(row.ratingBar, 5f);
        assertEquals("Castle Quest", row.gameName.getText().toString()); // the remark's game, not 该游戏已丢失
        // a tap at the game's name, inside its card, opens the game's page (on a 64-bit phone)
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.class, "SUPPORTED_ABIS", new String[]{"arm64-v8a"});
        Screens.tapCentre(row.gameName);
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(101, game.getIntExtra("appId", 0));
        Screens.tapCentre(row.momentIcon);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(31, open.getIntExtra("remark_id", 0));
        com.mitanor.market.ui.activity.other.RemarkReplyActivity reply = Robolectric.buildActivity(com.mitanor.market.ui.activity.other.RemarkReplyActivity.class, open).setup().get();
        Screens.idleUntil(() -> reply.viewModel.getRemark().get() != null);
        assertEquals("Castle Quest", reply.viewModel.getRemark().get().getApp().getName());
    }

    /** On a phone's screen the space reads its header, its tabs, then the 点评 list; a finger's swipe brings the second (reply) row up: a tap at its game opens the game, a tap at the quoted remark opens that remark's reply page (before, the page was a loose stack and the row lay below the window). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void replyRowsGameAndQuotedRemarkTakeTaps() throws Exception {
        PersonalSpaceActivity other = open(2);
        Screens.idleUntil(() -> {
            PersonalSpaceRemarkFragment f = Screens.find(other.getSupportFragmentManager(), PersonalSpaceRemarkFragment.class);
            return f != null && f.viewModel.getItems().size() == 2;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        androidx.recyclerview.widget.RecyclerView rv = Screens.find(other.getSupportFragmentManager(), PersonalSpaceRemarkFragment.class).binding.includeSrlCommon.rvList;
        com.mitanor.market.databinding.ItemRvPersonalSpaceRemarkReplyBinding row = (com.mitanor.market.databinding.ItemRvPersonalSpaceRemarkReplyBinding) ((com.mitanor.base.adapter.BaseBindingViewHolder<?>) rv.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals("Street Racer", row.gameName.getText().toString());
        for (android.view.View v : new android.view.View[]{other.binding.logoImage, other.binding.nameText, other.binding.userLevelText, other.binding.followButton, other.binding.followNumText, other.binding.userDescText}) Screens.assertOnScreen(v);
        Screens.swipeUp(other.getWindow().getDecorView());
        Screens.tapCentre(row.appBgLayout);
        Intent game = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity.class.getName(), game.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.tapCentre(row.remarkContent);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.mitanor.market.ui.activity.other.RemarkReplyActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("remark_id", 0));
    }

    @Test
    public void followIsSentOnLeavingAndCountsAsFan() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalSpaceActivity.class)
                .putExtra("personal_space_user", 2);
        ActivityController<PersonalSpaceActivity> c = Robolectric.buildActivity(PersonalSpaceActivity.class, intent).setup();
        PersonalSpaceActivity space = c.get();
        Screens.idleUntil(() -> space.viewModel.personalSpace.get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        space.binding.followButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已关注", space.binding.followButton.getText().toString());
        c.pause();
        Screens.idleUntil(() -> space.viewModel.followedSnapshot.get());
        // both counts are the follow rows: the followed user's one fan, and my own one follow
        assertEquals(1, open(2).viewModel.personalSpace.get().getFans());

        // My own space's 关注 count opens the users I follow (/user_space_myFav); the followed user's 粉丝 count its fans (/user_space_myFans).
        PersonalSpaceActivity own = open(1);
        assertEquals(1, own.viewModel.personalSpace.get().getFav());
        assertEquals("Player", firstOfList(own, own.binding.followedNumText));
        PersonalSpaceActivity followed = open(2);
        assertEquals("Demo", firstOfList(followed, followed.binding.followNumText));
    }

    /** Opens a user's space as it is loaded, for a tap of its follow button; the follow or unfollow is sent on leaving (pause). */
    private static ActivityController<PersonalSpaceActivity> space(int userId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalSpaceActivity.class)
                .putExtra("personal_space_user", userId);
        ActivityController<PersonalSpaceActivity> c = Robolectric.buildActivity(PersonalSpaceActivity.class, intent).setup();
        Screens.idleUntil(() -> c.get().viewModel.personalSpace.get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return c;
    }

    private static void leave(ActivityController<PersonalSpaceActivity> c) throws InterruptedException {
        c.pause();
        Screens.idleUntil(() -> c.get().viewModel.followedSnapshot.get() == c.get().viewModel.isFollowed.get());
    }

    @Test
    public void aFollowedUsersSpaceShowsFollowedAndUnfollowsThere() throws Exception {
        ActivityController<PersonalSpaceActivity> first = space(2);
        first.get().binding.followButton.performClick();
        leave(first);
        // opened again, the space shows the follow; a tap unfollows (one fan less), sent on leaving
        ActivityController<PersonalSpaceActivity> again = space(2);
        assertEquals("已关注", again.get().binding.followButton.getText().toString());
        again.get().binding.followButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("关注TA", again.get().binding.followButton.getText().toString());
        assertEquals(0, again.get().viewModel.personalSpace.get().getFans());
        leave(again);
        PersonalSpaceActivity last = open(2);
        assertEquals("关注TA", last.binding.followButton.getText().toString());
        assertEquals(0, last.viewModel.personalSpace.get().getFans());
    }

    /** On a phone's screen, a space whose load the server refuses (no such user) takes a tap at its follow button without a crash, and follows no one. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aSpaceThatFailedToLoadTakesAFollowTapWithoutACrash() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalSpaceActivity.class)
                .putExtra("personal_space_user", 99);
        ActivityController<PersonalSpaceActivity> c = Robolectric.buildActivity(PersonalSpaceActivity.class, intent).setup();
        PersonalSpaceActivity space = c.get();
        Screens.awaitAnswers();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(null, space.viewModel.personalSpace.get());
        String before = space.binding.followButton.getText().toString();
        Screens.tapCentre(space.binding.followButton);
        assertEquals(before, space.binding.followButton.getText().toString());
        assertEquals(false, space.viewModel.isFollowed.get());
        c.pause();
        Screens.awaitAnswers();
    }

    @Test
    public void aUsersFollowListShowsTheUsersOwnFollows() throws Exception {
        // Player follows Demo from Demo's space; then Demo opens Player's 关注 list
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"username\":\"player\",\"name\":\"Player\",\"level\":1,\"token\":\"demo-token-2\"}");
        ActivityController<PersonalSpaceActivity> demo = space(1);
        demo.get().binding.followButton.performClick();
        leave(demo);
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"username\":\"demo\",\"name\":\"Demo\",\"level\":3,\"token\":\"demo-token-1\"}");
        RetrofitFactory.getInstance().setNeedsInit(true); // as a login change does (BaseActivity.userIsLogined)
        PersonalSpaceActivity player = open(2);
        assertEquals(1, player.viewModel.personalSpace.get().getFav());
        assertEquals("Demo", firstOfList(player, player.binding.followedNumText));
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void anInstalledGameHiddenLeavesTheListForTheHiddenOnes() throws Exception {
        PersonalSpaceActivity own = open(1);
        com.shizhefei.view.indicator.ScrollIndicatorView tabs = firstOf(own.binding.contentLayout, com.shizhefei.view.indicator.ScrollIndicatorView.class);
        Screens.click(tabs.getItemView(4));
        Screens.idleUntil(() -> {
            MyGamesFragment f = Screens.find(own.getSupportFragmentManager(), MyGamesFragment.class);
            return f != null && f.viewModel != null && f.viewModel.getItems().size() == 1;
        });
        MyGamesFragment games = Screens.find(own.getSupportFragmentManager(), MyGamesFragment.class);
        assertEquals("Quick Notes", ((AppJson) games.viewModel.getItems().get(0)).getName());
        Screens.layOut(games.binding.includeSrlCommon.rvList);
        games.binding.includeSrlCommon.rvList.getChildAt(0).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.click(ShadowDialog.getLatestDialog().findViewById(com.mitanor.market.R.id.idTvOk));
        Screens.idleUntil(() -> games.viewModel.showEmpty.get());
        assertTrue(games.viewModel.showEmpty.get());
        Screens.tapCentre(games.binding.vPlace);
        Screens.idleUntil(() -> !games.viewModel.showEmpty.get());
        assertTrue(games.viewModel.getHideGamePlayed().get());
        assertEquals(1, games.viewModel.getItems().size());
        assertEquals("Quick Notes", ((AppJson) games.viewModel.getItems().get(0)).getName());
    }

    private static <T> T firstOf(android.view.View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T t = firstOf(((android.view.ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }
}
