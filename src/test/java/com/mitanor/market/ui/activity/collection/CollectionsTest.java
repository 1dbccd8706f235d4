package com.mitanor.market.ui.activity.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.databinding.ItemRvWeekGameStyleBinding;
import com.mitanor.market.databinding.ItemRvWonderfulSetBinding;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.home.WonderfulCollectionActivity;
import com.mitanor.market.ui.fragment.home.BeforeSpecialFragment;
import com.mitanor.market.ui.fragment.home.HomeTabTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** Collections as the home tab's shortcut opens them: the list of game sets, then a set's detail with its games. */
@RunWith(RobolectricTestRunner.class)
public class CollectionsTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** On a 360x780 dp phone a set card opens its detail with its games; there a tap at 收藏 or 评论 (logged out) opens the login page and one at 分享 the share sheet. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aCollectionCardOpensItsDetailWithItsGames() throws Exception {
        WonderfulCollectionActivity sets = Robolectric.buildActivity(WonderfulCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WonderfulCollectionActivity.class)).setup().get();
        Screens.idleUntil(() -> !sets.viewModel.getItems().isEmpty());
        assertEquals(2, sets.viewModel.getItems().size());
        assertTrue(HomeTabTest.texts(sets.binding.includeSrl.rvList).contains("Puzzle picks"));

        ItemRvWonderfulSetBinding row = DataBindingUtil.findBinding(sets.binding.includeSrl.rvList.getChildAt(0));
        assertNotNull(row);
        View card = row.cvCollection;
        assertNotNull(card);
        card.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CollectionDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("collection_id", -1));

        CollectionDetailActivity detail = Robolectric.buildActivity(CollectionDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getDetail().get() != null);
        assertEquals("Puzzle picks", detail.viewModel.getDetail().get().getThread().getTitle());
        List<String> games = HomeTabTest.texts(detail.binding.appsRecyclerView);
        assertTrue(games.toString(), games.contains("Block Puzzle") && games.contains("Quick Notes"));
        assertTrue(games.toString(), games.contains("8.5")); // Block Puzzle's score, from apps
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("收藏", detail.binding.followText.getText().toString());
        assertEquals("评论", detail.binding.commentText.getText().toString());
        for (TextView words : new TextView[] {detail.binding.followText, detail.binding.commentText}) { // logged out, a tap at 收藏 or 评论 opens the login page
            Screens.tapCentre(words);
            assertNotNull(words.getText().toString(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
        TextView share = (TextView) ((ViewGroup) detail.binding.bottomShareView.getParent()).getChildAt(0);
        assertEquals("分享", share.getText().toString());
        Screens.tapCentre(share);
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("collection_share")); // the share sheet
    }

    /** On a 360x780 dp phone a set's comment publish icon (logged out) opens the login page, its more icon the share sheet, whose 更多 opens the system chooser, and, the page scrolled, 更多 by its comments opens them. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aSetsLinksAndShareSheetTakeTouches() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class).putExtra("collection_id", 1);
        CollectionDetailActivity detail = Robolectric.buildActivity(CollectionDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getDetail().get() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(detail.binding.collectionPublishImage); // logged out, it opens the login page
        assertEquals(com.mitanor.market.ui.activity.login.LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        Screens.tapCentre(detail.binding.moreImage);
        com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment sheet = (com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment) detail.getSupportFragmentManager().findFragmentByTag("collection_share");
        assertEquals("QQ好友", sheet.binding.shareQq.getText().toString());
        Screens.tapCentre(sheet.binding.shareMore);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        Screens.swipeUp(detail.binding.contentScrollView); // the page scrolls to its comments' 更多
        Screens.tapCentre(detail.binding.replyMoreText);
        assertEquals(CollectionRemarkListActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** On a 360x780 dp phone a set's page scrolls down to its 往期 list, where a touch at a past special opens it. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aSetsPastSpecialOpensAfterAScroll() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class).putExtra("collection_id", 1);
        CollectionDetailActivity detail = Robolectric.buildActivity(CollectionDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getDetail().get() != null && !detail.viewModel.getWeekGames().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.swipeUp(detail.binding.contentScrollView);
        ItemRvWeekGameStyleBinding special = DataBindingUtil.getBinding(detail.binding.previousSpecialRecyclerView.getChildAt(0));
        Screens.tapCentre(special.icon);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CollectionDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(detail.viewModel.getWeekGames().get(0).getId(), next.getIntExtra("collection_id", -1));
    }

    /** 合集's second set card (Weekend quests) opens that set's detail with its own games. */
    @Test
    public void theSecondSetOpensWithItsGames() throws Exception {
        WonderfulCollectionActivity sets = Robolectric.buildActivity(WonderfulCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WonderfulCollectionActivity.class)).setup().get();
        Screens.idleUntil(() -> sets.viewModel.getItems().size() == 2);
        assertTrue(HomeTabTest.texts(sets.binding.includeSrl.rvList).contains("Weekend quests"));
        ItemRvWonderfulSetBinding row = DataBindingUtil.findBinding(sets.binding.includeSrl.rvList.getChildAt(1));
        Screens.click(row.cvCollection);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CollectionDetailActivity detail = Robolectric.buildActivity(CollectionDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> detail.viewModel.getDetail().get() != null);
        assertEquals("Weekend quests", detail.viewModel.getDetail().get().getThread().getTitle());
        List<String> games = HomeTabTest.texts(detail.binding.appsRecyclerView);
        assertTrue(games.toString(), games.contains("Street Racer") && games.contains("Castle Saga") && !games.contains("Block Puzzle"));
    }

    /** 合集 shows its set card, counting the set's games, on a phone's screen. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aCollectionCardCountsTheGamesItHolds() throws Exception {
        WonderfulCollectionActivity sets = Robolectric.buildActivity(WonderfulCollectionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WonderfulCollectionActivity.class)).setup().get();
        Screens.idleUntil(() -> !sets.viewModel.getItems().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Screens.png(sets.binding.includeSrl.rvList, "collections");
        assertNotNull("no card laid out", sets.binding.includeSrl.rvList.findViewHolderForAdapterPosition(0));
        Screens.assertOnScreen(sets.binding.includeSrl.rvList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(HomeTabTest.texts(sets.binding.includeSrl.rvList).contains("2款游戏")); // Block Puzzle and Quick Notes
        assertEquals("精彩合集", sets.binding.includeAppToolbar.tvTitle.getText().toString());
        Screens.assertOnScreen(sets.binding.includeAppToolbar.tvTitle);
    }

    /** A set's detail shows the other theme weeks (/page_theme_v1); its 更多 opens the list of them all. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void aSetsDetailShowsThePastThemeWeeks() throws Exception {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CollectionDetailActivity.class).putExtra("collection_id", 1);
        CollectionDetailActivity detail = Robolectric.buildActivity(CollectionDetailActivity.class, open).setup().get();
        Screens.idleUntil(() -> !detail.viewModel.getWeekGames().isEmpty());
        // the weeks' covers, all but the set's own (id 1)
        assertEquals(2, detail.binding.previousSpecialRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.binding.previousSpecialRecyclerView.getVisibility()); // set 1 is a theme week (type 3)
        assertEquals("Racing week", detail.viewModel.getWeekGames().get(0).getTitle());

        Screens.swipeUp(detail.getWindow().getDecorView()); // the publish button stands over the page's foot
        Screens.tapCentre(detail.binding.previousMoreText);
        Intent more = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AppListAvticity list = Robolectric.buildActivity(AppListAvticity.class, more).setup().get();
        Screens.idleUntil(() -> {
            BeforeSpecialFragment f = Screens.find(list.getSupportFragmentManager(), BeforeSpecialFragment.class);
            return f != null && f.viewModel.getItems().size() == 3;
        });
        BeforeSpecialFragment all = Screens.find(list.getSupportFragmentManager(), BeforeSpecialFragment.class);
        Screens.layOut(all.binding.includeSrlCommon.rvList);
        assertEquals(3, all.binding.includeSrlCommon.rvList.getChildCount());
    }
}
