package com.mitanor.market.ui.fragment.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.ui.activity.MainActivity;
import com.mitanor.market.ui.activity.SplashActivity;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.ui.activity.cloudgaming.CloudGamingHomeActivity;
import com.mitanor.market.ui.activity.minigame.MiniGameHomeActivity;
import com.mitanor.market.ui.activity.home.HomeMyFollowClassifyActivity;
import com.mitanor.market.ui.activity.home.HomeRecommendActivity;
import com.mitanor.market.ui.activity.home.WonderfulCollectionActivity;
import com.mitanor.market.ui.activity.recommend.RecommendRankActivity;
import com.mitanor.market.ui.fragment.recommend.RecommendRankFragment;
import com.mitanor.market.viewmodel.rv.item.choiceness.ItemHomeTitleStyle;
import com.mitanor.market.viewmodel.rv.item.recommend.ItemRecommendRank;
import com.mitanor.market.viewmodel.rv.item.welfare.ItemBannerStyle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import ads.recommend.AdManager;
import apiserver.ApiServer;
import app.minigame.ChoicenessMiniGameApi;
import app.prefs.PrefFileNames;

/** The home tab as MainActivity opens it: its picks and new-games pages load their feeds from the API stand-in; a tap on the banner opens its app; the feed's shortcuts open categories, collections, cloud and mini games; For you's ranks take taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("show_adolescent_dialog", false);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        AdManager.baseUrl = server.url();
        ChoicenessMiniGameApi.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() throws Exception {
        Screens.awaitAnswers();
        server.stop();
    }

    /** Lays the view out on a phone-sized screen and collects the texts it shows. */
    public static java.util.List<String> texts(View root) {
        // Twice: rows bound in the first pass get their texts on the next frame (data binding).
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, java.util.List<String> out) {
        if (v instanceof TextView) out.add(String.valueOf(((TextView) v).getText()));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    @Test
    public void picksPageShowsTheFeed() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.binding.vpContent.getCurrentItem());
        HomeNewFragment home = Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class);
        assertNotNull(home);
        HomeChoicenessFragment picks = Screens.find(home.getChildFragmentManager(), HomeChoicenessFragment.class);
        assertNotNull(picks);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 5);
        assertEquals(5, picks.viewModel.getItems().size());
        assertTrue(picks.viewModel.getItems().get(0) instanceof ItemBannerStyle);
        assertTrue(picks.viewModel.getItems().get(1) instanceof ItemHomeTitleStyle);
        java.util.List<String> shown = texts(picks.binding.srlCommon.rvList);
        assertTrue(shown.contains("Hot updates"));
        // the hot update's card: the app's update time (apps' updated_at, in seconds) and size
        assertTrue(shown.toString(), shown.contains(app.storage2.DateTimeUtils.formatSmartMillis(1765007200L * 1000) + "  22B"));
    }

    /** A feed row of shortcuts (style 1002) holding three tabs shows the three on the picks page. */
    @Test
    public void shortcutRowOfThreeTabsShowsThem() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeChoicenessFragment picks = Screens.find(main.getSupportFragmentManager(), HomeChoicenessFragment.class);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 5);
        java.util.List<com.mitanor.market.repository.entry.choiceness.TabInfo> tabs = new java.util.ArrayList<>();
        for (String name : new String[]{"Trading", "Welfare", "Open servers"}) {
            com.mitanor.market.repository.entry.choiceness.TabInfo tab = new com.mitanor.market.repository.entry.choiceness.TabInfo();
            tab.setName(name);
            tabs.add(tab);
        }
        picks.viewModel.getItems().add(0, new com.mitanor.market.viewmodel.rv.item.ItemHomeTab(tabs));
        java.util.List<String> shown = texts(picks.binding.srlCommon.rvList);
        assertTrue(shown.toString(), shown.contains("Trading") && shown.contains("Welfare") && shown.contains("Open servers"));
    }

    /** The picks page's app bar takes the muted colour of the banner's shown cover once the banner turns (its palette read from the cover's pixels). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appBarTakesTheBannersColour() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeNewFragment home = Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class);
        // banner-135.png (#486E6D) and banner-280.png (#706F44) decoded as RGB 565: muted swatches #486868 and #706840.
        // The banner turns every 3 s and the covers load meanwhile; the bar is black until a cover's colour is read.
        java.util.List<String> covers = java.util.Arrays.asList("#ff486868", "#ff706840");
        for (int i = 0; i < 30 && !covers.contains(home.alphaColorHex); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(200);
        }
        int bar = ((ColorDrawable) home.binding.idITl.idAbl.getBackground()).getColor();
        assertTrue(Integer.toHexString(bar), bar == 0xff486868 || bar == 0xff706840);
    }

    /** A tap on the banner's page (its content_rl, which takes the tap) opens the shown app's detail. */
    @Test
    public void bannerTapOpensTheApp() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeChoicenessFragment picks = Screens.find(main.getSupportFragmentManager(), HomeChoicenessFragment.class);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 5);
        ViewGroup list = picks.binding.srlCommon.rvList;
        texts(list);
        View page = list.findViewById(com.mitanor.market.R.id.content_rl); // a side page: the shown one is across the middle
        android.graphics.Rect at = new android.graphics.Rect(0, 0, page.getWidth(), page.getHeight());
        list.offsetDescendantRectToMyCoords(page, at);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // past the click debounce
        long now = android.os.SystemClock.uptimeMillis();
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, list.getWidth() / 2f, at.centerY(), 0));
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, list.getWidth() / 2f, at.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(open);
        assertEquals(com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity.class.getName(), open.getComponent().getClassName());
    }

    /** On a 360x780 dp phone a finger swiping 精选 up to its end loads its last page (empty): the app goes on and the refresh layout's footer shows its no-more line. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void picksSwipedToTheEndShowTheNoMoreLine() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeChoicenessFragment picks = Screens.find(main.getSupportFragmentManager(), HomeChoicenessFragment.class);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (int swipe = 0; swipe < 6; swipe++) Screens.swipeUp(main.getWindow().getDecorView());
        com.mitanor.common.widget.recyclerview.BfClassicsFooter footer = (com.mitanor.common.widget.recyclerview.BfClassicsFooter) picks.binding.srlCommon.srlRefresh.getRefreshFooter();
        // The last page is asked for once a swipe reaches the end; its empty answer comes on another thread, and the
        // layout sets the footer's no-more state up to 300 ms (fake time) after that.
        Screens.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            return footer.isNothing();
        });
        assertTrue(footer.isNothing());
        TextView line = findText(footer, "别撩啦，我也是有底线的~"); // the page's words for it
        int[] at = new int[2], list = new int[2];
        line.getLocationOnScreen(at);
        picks.binding.srlCommon.srlRefresh.getLocationOnScreen(list);
        assertTrue(line.getHeight() > 0 && at[1] >= list[1] && at[1] + line.getHeight() <= list[1] + picks.binding.srlCommon.srlRefresh.getHeight());
    }

    @Test
    public void newGamesPageShowsItsList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewFragment home = Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class);
        home.binding.idVpContent.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewGameFragment newGames = Screens.find(home.getChildFragmentManager(), HomeNewGameFragment.class);
        assertNotNull(newGames);
        Screens.idleUntil(() -> newGames.viewModel.getItems().size() >= 3);
        assertEquals(3, newGames.viewModel.getItems().size());
        java.util.List<String> shown = texts(newGames.binding.includeSrlCommon.rvList);
        assertTrue(shown.contains("New this week"));
        // Quick Notes under it, with its update day (apps' updated_at, in seconds)
        assertTrue(shown.toString(), shown.contains(app.storage2.DateTimeUtils.formatMillisWith(1765028800L * 1000, "MM-dd")));
    }

    /** On a 360x780 dp phone a 新游 feed block of apps in a grid (style 1002) holding Street Racer shows the app's name on screen. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void newGamesGridBlockShowsItsApp() throws Exception {
        com.google.gson.JsonObject block = com.google.gson.JsonParser.parseString("{\"page\": 1, \"style\": 1002, \"appList\": [{\"id\": 2}]}").getAsJsonObject();
        Screens.serverData(server).getAsJsonArray("home_new_games").add(block); // no route adds a feed block
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewFragment home = Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class);
        home.binding.idVpContent.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        HomeNewGameFragment newGames = Screens.find(home.getChildFragmentManager(), HomeNewGameFragment.class);
        View list = newGames.binding.includeSrlCommon.rvList;
        Screens.idleUntil(() -> newGames.viewModel.getItems().size() >= 4 && findText(list, "Street Racer") != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull("Street Racer in the grid", findText(list, "Street Racer"));
        Screens.assertOnScreen(findText(list, "Street Racer"));
    }

    /** The first view showing the given text. */
    public static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    @Test
    public void feedShortcutsOpenTheirPages() throws Exception {
        // from the start: the splash stores /config (its is_show_gly picks the current cloud home)
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.idleUntil(() -> BfUtils.loadBfConfig() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        HomeChoicenessFragment picks = Screens.find(main.getSupportFragmentManager(), HomeChoicenessFragment.class);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 3);
        View list = picks.binding.srlCommon.rvList;
        texts(list);
        // a tall screen, so the second row of shortcuts is there too (its names bound on the next frame)
        for (int pass = 0; pass < 2; pass++) {
            Screens.layOut(list);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        String[][] shortcuts = {{"Categories", HomeMyFollowClassifyActivity.class.getName()},
                {"Collections", WonderfulCollectionActivity.class.getName()},
                {"Cloud games", CloudGamingHomeActivity.class.getName()}, {"Mini games", MiniGameHomeActivity.class.getName()}};
        for (String[] shortcut : shortcuts) {
            // the rows rebind after each tap's looper run: lay the list out again until the name is bound
            Screens.idleUntil(() -> {
                Screens.layOut(list);
                return findText(list, shortcut[0]) != null;
            });
            TextView tab = findText(list, shortcut[0]);
            assertNotNull(shortcut[0], tab);
            tab.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertNotNull(shortcut[0], open);
            assertEquals(shortcut[1], open.getComponent().getClassName());
        }
    }

    /** On a 360x780 dp phone a tap at the home toolbar's avatar, logged out, opens the login page. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void toolbarAvatarOpensTheLoginPage() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Screens.tapCentre(Screens.find(main.getSupportFragmentManager(), HomeNewFragment.class).binding.idITl.btnMenuUser);
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.mitanor.market.ui.activity.login.LoginActivity", open.getComponent().getClassName());
    }

    /** For you (opened from the picks page's shortcut) and its rank block, once its first rank is in. */
    private static ItemRecommendRank forYouRank() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeChoicenessFragment picks = Screens.find(main.getSupportFragmentManager(), HomeChoicenessFragment.class);
        Screens.idleUntil(() -> picks.viewModel.getItems().size() >= 3);
        View list = picks.binding.srlCommon.rvList;
        Screens.idleUntil(() -> {
            Screens.layOut(list);
            return findText(list, "For you") != null;
        });
        findText(list, "For you").performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HomeRecommendActivity forYou = Robolectric.buildActivity(HomeRecommendActivity.class, open).setup().get();
        ItemRecommendRank[] rank = new ItemRecommendRank[1];
        Screens.idleUntil(() -> {
            for (Object item : forYou.viewModel.getItems()) if (item instanceof ItemRecommendRank) rank[0] = (ItemRecommendRank) item;
            return rank[0] != null && rank[0].binding != null && !rank[0].rankList.isEmpty();
        });
        return rank[0];
    }

    /** On a 360x780 dp phone For you (from the picks page's shortcut) shows its rank block: a tap at each rank ticks it alone and shows that rank's users (the stand-in's level rank: Fox first; wealth and comment: Player first). */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void forYouRanksTakeTaps() throws Exception {
        ItemRecommendRank[] rank = {forYouRank()};
        RadioButton[] buttons = {rank[0].binding.rbRank02, rank[0].binding.rbRank03, rank[0].binding.rbRank01};
        String[][] ranks = {{"等级榜", "[Fox, Demo, Owl, Player]"}, {"财富榜", "[Player, Owl, Demo, Fox]"}, {"点评榜", "[Player, Demo, Fox, Owl]"}};
        for (int i = 0; i < buttons.length; i++) {
            Screens.tapCentre(buttons[i]);
            String shown = ranks[i][1];
            Screens.idleUntil(() -> shown.equals(names(rank[0])));
            assertEquals(ranks[i][0], buttons[i].getText().toString());
            for (RadioButton b : buttons) assertEquals(b == buttons[i], b.isChecked());
            assertEquals(buttons[i].getId(), rank[0].binding.rgRank.getCheckedRadioButtonId());
            assertEquals(shown, names(rank[0]));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (int u = 0; u < rank[0].rankList.size(); u++) { // each user in a cell of its own, its name and 关注 on one line
                com.mitanor.market.databinding.ItemRvHomeRecommendRankItemBinding cell = (com.mitanor.market.databinding.ItemRvHomeRecommendRankItemBinding)
                        ((com.mitanor.base.adapter.BaseBindingViewHolder<?>) rank[0].binding.rvRank.findViewHolderForAdapterPosition(u)).getBinding();
                assertTrue(cell.tvFollow.isShown() && cell.tvFollow.getWidth() > 0);
                assertEquals(1, cell.tvUserName.getLineCount());
                assertEquals(1, cell.tvFollow.getLineCount());
            }
        }
    }

    /** On a 360x780 dp phone the rank block's 更多, under each rank ticked, opens the rank page on that rank's tab: its first three users on the podium and the fourth in the list below. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void forYouRankMoreOpensEachRankPage() throws Exception {
        ItemRecommendRank rank = forYouRank();
        RadioButton[] buttons = {rank.binding.rbRank01, rank.binding.rbRank02, rank.binding.rbRank03};
        for (int i = 0; i < buttons.length; i++) {
            Screens.tapCentre(buttons[i]);
            Screens.tapCentre(rank.binding.tvMore);
            Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(RecommendRankActivity.class.getName(), open.getComponent().getClassName());
            RecommendRankActivity page = Robolectric.buildActivity(RecommendRankActivity.class, open).setup().get();
            int type = 300 + i;
            RecommendRankFragment[] tab = new RecommendRankFragment[1];
            Screens.idleUntil(() -> {
                for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                    RecommendRankFragment r = Screens.find(f.getChildFragmentManager(), RecommendRankFragment.class);
                    if (r != null && r.viewModel.rankType == type && r.viewModel.thirdRank.get() != null && !r.viewModel.getItems().isEmpty()) tab[0] = r;
                }
                return tab[0] != null;
            });
            assertNotNull("tab " + type, tab[0]);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            for (String name : new String[]{tab[0].viewModel.firstRank.get().getName(), tab[0].viewModel.secondRank.get().getName(), tab[0].viewModel.thirdRank.get().getName()}) Screens.assertOnScreen(findText(tab[0].binding.getRoot(), name));
            RecyclerView.ViewHolder row = tab[0].binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0);
            Screens.assertOnScreen(findText(row.itemView, ((com.mitanor.market.repository.entry.RecommendRank) tab[0].viewModel.getItems().get(0)).getName()));
            page.finish();
        }
    }

    /** Signed in as Player, on a 360x780 dp phone: a touch at a For you rank cell's 关注 follows Demo and one at its avatar opens his space; on the rank page (its 更多) the fourth user's row reads rank, avatar and name with 关注 at its end, whose touch follows Owl, and a touch at his avatar opens his space. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // words measured as a phone draws them, so the rank block stands where it does on one
    public void rankCellsAndRowsFollowAndOpenTheSpace() throws Exception {
        app.storage2.SpUtils.getInstance().putString("userInfo", "{\"user_id\":2,\"token\":\"demo-token-2\",\"username\":\"player\",\"name\":\"Player\"}");
        try {
            ItemRecommendRank rank = forYouRank();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            com.mitanor.market.databinding.ItemRvHomeRecommendRankItemBinding cell = (com.mitanor.market.databinding.ItemRvHomeRecommendRankItemBinding)
                    ((com.mitanor.base.adapter.BaseBindingViewHolder<?>) rank.binding.rvRank.findViewHolderForAdapterPosition(1)).getBinding();
            Screens.tapCentre(cell.tvFollow);
            Screens.idleUntil(() -> "已关注".equals(cell.tvFollow.getText().toString()));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Screens.tapCentre(rank.binding.rvRank.findViewHolderForAdapterPosition(1).itemView.findViewById(com.mitanor.market.R.id.idIvImg)); // the cell as drawn again
            assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("personal_space_user", 0));
            Screens.tapCentre(rank.binding.tvMore);
            RecommendRankActivity page = Robolectric.buildActivity(RecommendRankActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            RecommendRankFragment[] tab = new RecommendRankFragment[1];
            Screens.idleUntil(() -> {
                for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                    RecommendRankFragment r = Screens.find(f.getChildFragmentManager(), RecommendRankFragment.class);
                    if (r != null && r.viewModel.rankType == 300) tab[0] = r;
                }
                return tab[0] != null && !tab[0].viewModel.getItems().isEmpty() && tab[0].binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0) != null;
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            com.mitanor.market.databinding.ItemRvRecommendUserRankItemBindingImpl row = androidx.databinding.DataBindingUtil.getBinding(tab[0].binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0).itemView);
            int[] num = new int[2], follow = new int[2];
            row.tvNum.getLocationOnScreen(num);
            row.includeUser.tvUserFollow.getLocationOnScreen(follow);
            assertEquals("Owl", row.includeUser.tvUserName.getText().toString());
            assertTrue(num[1] < follow[1] + row.includeUser.tvUserFollow.getHeight() && follow[0] > num[0] + 200); // one row: rank at its start, 关注 at its end
            Screens.tapCentre(row.includeUser.tvUserFollow);
            Screens.idleUntil(() -> "已关注".equals(row.includeUser.tvUserFollow.getText().toString()));
            Screens.tapCentre(row.includeUser.sivUserImg);
            assertEquals(4, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("personal_space_user", 0));
        } finally {
            app.storage2.SpUtils.getInstance().putString("userInfo", "");
        }
    }

    /** A 安利榜 of two users (the stand-in's first two only): the rank page (For you's 更多) opens without a crash and lists both in its rows, too few for the podium. */
    @Test
    @Config(qualifiers = "w360dp-h780dp")
    public void aRankOfTwoUsersListsBothOnTheRankPage() throws Exception {
        com.google.gson.JsonArray ranks = Screens.serverData(server).getAsJsonArray("anli_ranks"); // no route drops a rank's users
        while (ranks.size() > 2) ranks.remove(2);
        Screens.tapCentre(forYouRank().binding.tvMore);
        java.util.List<Throwable> crashes = new java.util.ArrayList<>(); // an error while the answer is handled ends the app on a device
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(crashes::add);
        RecommendRankFragment[] tab = new RecommendRankFragment[1];
        try {
            RecommendRankActivity page = Robolectric.buildActivity(RecommendRankActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            Screens.idleUntil(() -> {
                for (Fragment f : page.getSupportFragmentManager().getFragments()) {
                    RecommendRankFragment r = Screens.find(f.getChildFragmentManager(), RecommendRankFragment.class);
                    if (r != null && r.viewModel.rankType == 300) tab[0] = r;
                }
                return tab[0] != null && tab[0].binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(1) != null;
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        } finally {
            io.reactivex.plugins.RxJavaPlugins.setErrorHandler(null);
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        for (String name : new String[]{"Player", "Demo"}) { // the stand-in's first two, now the whole rank
            assertNotNull(name + " in the rank's list", findText(tab[0].binding.includeSrlCommon.rvList, name));
            Screens.assertOnScreen(findText(tab[0].binding.includeSrlCommon.rvList, name));
        }
    }

    private static String names(ItemRecommendRank rank) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.mitanor.market.repository.entry.RecommendRank r : rank.rankList) names.add(r.getName());
        return names.toString();
    }
}
