package com.mitanor.market.ui.activity.simulator.netplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mitanor.market.Screens;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.ui.fragment.simulator.SimulatorHomeFragmentTest;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.ui.dialog.NetplayCoreTypeFilterDialogFragment;
import com.mitanor.market.ui.dialog.NetplayCreateRoomDialogFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayCategoryFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayCategoryGameFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayHotSeriesFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplaySeriesFragment;
import com.mitanor.market.databinding.ItemNetplayCategoryCardBinding;
import com.mitanor.market.databinding.ItemNetplaySeriesCardBinding;
import com.mitanor.market.ui.fragment.simulator.netplay.RoomListFragment;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.SimulatorInstallDao;
import com.mitanor.market.databinding.DialogSimulatorNetplayContinueJoinRoomBinding;
import com.mitanor.market.databinding.ItemNetplayGameCardBinding;
import com.mitanor.market.repository.entry.AppJsonSimulator;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.mitanor.market.ui.dialog.simulator.SimulatorNetplayPasswordDialogFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetPlayGameSearchFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayNewBattleFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.RoomDetailFragment;
import android.view.inputmethod.EditorInfo;
import androidx.databinding.DataBindingUtil;
import org.robolectric.shadows.ShadowDialog;
import com.kingja.loadsir.callback.SuccessCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;

/** The netplay lobby opened on a game's room list (as the game's netplay launcher opens it) lists that game's rooms. */
@RunWith(RobolectricTestRunner.class)
public class NetplayGameLobbyActivityTest {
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
    public void tearDown() throws Exception {
        Screens.awaitAnswers();
        server.stop();
        app.storage2.SpUtils.getInstance().putString("userInfo", "");
    }

    /** On a phone, a two-seat room's row (7) shows two seats and a four-seat room's row (8) four; create-room and back take taps. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void roomListShowsTheGamesRooms() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetplayGameLobbyActivity.class)
                .putExtra(NetplayGameLobbyActivity.EXTRA_INIT_TAG, NetplayGameLobbyActivity.TAG_ROOM_LIST)
                .putExtra("appId", 101)
                .putExtra("series_name", "Castle Quest");
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        assertNotNull(rooms);
        androidx.recyclerview.widget.RecyclerView list = rooms.binding.includeSrl.rvList;
        // The stand-in has two rooms for game 101 (and one for another game): 7 with two seats, 8 with four.
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        assertEquals(2, rooms.viewModel.items.size());
        assertEquals("Demo's room", ((SimulatorCreateRoomInfo) rooms.viewModel.items.get(0)).getName());
        ItemRvSimulatorNetplayRoomListBinding two = (ItemRvSimulatorNetplayRoomListBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getBinding();
        Screens.assertOnScreen(two.player01Icon);
        Screens.assertOnScreen(two.player02Icon);
        assertTrue(!two.player03Icon.isShown() && !two.player04Icon.isShown());
        // Room 8 lies below it (its last seats may pass the screen's edge): the list scrolls it to the top.
        ((androidx.recyclerview.widget.LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(1, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ItemRvSimulatorNetplayRoomListBinding four = (ItemRvSimulatorNetplayRoomListBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(1)).getBinding();
        for (View seat : new View[]{four.player01Icon, four.player02Icon, four.player03Icon, four.player04Icon})
            Screens.assertOnScreen(seat);
        // Create-room asks a guest to log in first; back leaves the lobby.
        Screens.tapCentre(rooms.binding.idAibCreateRoom);
        Screens.idleUntil(() -> org.robolectric.shadows.ShadowToast.shownToastCount() > 0);
        assertEquals(java.util.Collections.singletonList("请先登录"), HomeTabTest.texts(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        Screens.tapCentre(rooms.binding.idIvBack);
        assertTrue(lobby.isFinishing());
    }

    /** As demo, create-room opens 创建房间; a touch at 取消 closes it and the rooms are on screen again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void cancellingCreateRoomShowsTheRoomsAgain() throws Exception {
        app.storage2.SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetplayGameLobbyActivity.class)
                .putExtra(NetplayGameLobbyActivity.EXTRA_INIT_TAG, NetplayGameLobbyActivity.TAG_ROOM_LIST).putExtra("appId", 101);
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class, intent).setup().get();
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        androidx.recyclerview.widget.RecyclerView list = rooms.binding.includeSrl.rvList;
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        Screens.tapCentre(rooms.binding.idAibCreateRoom);
        Screens.idleUntil(() -> Screens.find(rooms.getChildFragmentManager(), NetplayCreateRoomDialogFragment.class) != null);
        NetplayCreateRoomDialogFragment dialog = Screens.find(rooms.getChildFragmentManager(), NetplayCreateRoomDialogFragment.class);
        assertEquals("创建房间", dialog.binding.title.getText().toString());
        Screens.tapCentre(dialog.binding.cancelButton);
        assertTrue(!dialog.isAdded());
        // Rooms 7 and 8 are back on screen, not left under an empty state page.
        for (int i = 0; i < 2; i++) {
            View roomId = ((ItemRvSimulatorNetplayRoomListBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(i)).getBinding()).roomIdText;
            Screens.assertOnScreen(roomId);
            assertTrue(roomId.isShown());
        }
    }

    /** On a 360x780 dp phone FC's games page (游戏分类 → FC) opens its filter on its background, titled, with its options as rows: a touch at SFC's name marks it, and 确定 reloads the grid with SFC's games (none among FC's). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void categoryFilterMarksATouchedOptionAndConfirmsIt() throws Exception {
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NetplayCategoryGameFragment page = fcGames(lobby);
        Screens.idleUntil(() -> page.binding.srlCommon.rvList.findViewHolderForAdapterPosition(1) != null);
        Screens.tapCentre(page.binding.ivFilter);
        Screens.idleUntil(() -> Screens.find(page.getChildFragmentManager(), NetplayCoreTypeFilterDialogFragment.class) != null);
        NetplayCoreTypeFilterDialogFragment filter = Screens.find(page.getChildFragmentManager(), NetplayCoreTypeFilterDialogFragment.class);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertNotNull(filter.binding.getRoot().getBackground());
        assertEquals("筛选", filter.binding.title.getText().toString());
        assertEquals("游戏语言", filter.binding.coreTypeTitle.getText().toString());
        Screens.assertOnScreen(filter.binding.backIcon);
        Screens.tapCentre(HomeTabTest.findText(filter.binding.contentList, "SFC"));
        assertEquals("sfc", filter.selectedValue);
        android.widget.ImageView check = ((View) HomeTabTest.findText(filter.binding.contentList, "SFC").getParent()).findViewById(R.id.idIvCheck);
        assertEquals(R.mipmap.ic_selected, shadowOf(check.getDrawable()).getCreatedFromResId());
        assertEquals("确定", filter.binding.btnConfirm.getText().toString());
        Screens.tapCentre(filter.binding.btnConfirm);
        assertEquals("sfc", page.viewModel.getSortKey());
        // The grid then holds SFC's games alone: on FC's page none, so it gives way to 暂无数据 (before, FC's games stayed).
        // 确定 puts the loading view over the grid (so the grid is hidden at once) until SFC's answer is in: wait until it gives way.
        Screens.idleUntil(() -> page.loadService.getCurrentCallback() == SuccessCallback.class && !page.binding.srlCommon.rvList.isShown());
        assertTrue(!page.binding.srlCommon.rvList.isShown() && page.binding.srlCommon.tvNoData.isShown());
    }

    /** The room list's search icon opens the search bar over its results; as rooms, 7 finds room 7 alone and 4321 none. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void searchFindsARoomByItsNumber() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetplayGameLobbyActivity.class)
                .putExtra(NetplayGameLobbyActivity.EXTRA_INIT_TAG, NetplayGameLobbyActivity.TAG_ROOM_LIST)
                .putExtra("appId", 101).putExtra("series_name", "Castle Quest");
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapCentre(Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class).binding.btnGoSearch);
        com.mitanor.market.ui.fragment.simulator.netplay.NetPlayGameSearchFragment search =
                Screens.find(lobby.getSupportFragmentManager(), com.mitanor.market.ui.fragment.simulator.netplay.NetPlayGameSearchFragment.class);
        // A search bar: back, the field with its hint, clear, the type (游戏 at first) with its arrow.
        for (View v : new View[]{search.binding.ivBack, search.binding.etSearch, search.binding.ivClear, search.binding.tvSearchType, search.binding.ivTypeArrow})
            Screens.assertOnScreen(v);
        assertTrue(search.binding.etSearch.getHint().length() > 0);
        assertEquals("游戏", search.binding.tvSearchType.getText().toString());
        // A touch at the type's words opens its menu; a touch at 房间 there picks rooms.
        Screens.tapCentre(search.binding.tvSearchType);
        assertTrue(search.typePopup != null && search.typePopup.isShowing());
        android.widget.ListView menu = search.typePopup.getListView();
        Screens.tapCentre(HomeTabTest.findText(menu, "房间"));
        assertEquals("房间", search.binding.tvSearchType.getText().toString());
        // Typed as a keyboard types, and searched by the keyboard's action key.
        android.view.inputmethod.EditorInfo keys = new android.view.inputmethod.EditorInfo();
        android.view.inputmethod.InputConnection ime = search.binding.etSearch.onCreateInputConnection(keys);
        ime.commitText("7", 1);
        ime.performEditorAction(keys.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        androidx.recyclerview.widget.RecyclerView list = search.binding.includeSrlCommon.rvList;
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(1, search.viewModel.getItems().size());
        ItemRvSimulatorNetplayRoomListBinding row = (ItemRvSimulatorNetplayRoomListBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getBinding();
        Screens.assertOnScreen(row.rootLayout);
        assertEquals("Demo's room", ((com.mitanor.market.viewmodel.rv.item.netplay.NetplaySearchRoomItem) search.viewModel.getItems().get(0)).getRoomInfo().getName());
        // Cleared and searched again for a number that no room has: none.
        Screens.tapCentre(search.binding.ivClear);
        ime.commitText("4321", 1);
        ime.performEditorAction(keys.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        Screens.idleUntil(() -> search.viewModel.showEmpty.get());
        assertEquals(0, search.viewModel.getItems().size());
        Screens.assertOnScreen(search.binding.includeSrlCommon.tvNoData);
    }

    /**
     * Demo, who still sits in his room 7, touches room 10 (Kart night) found by the search: a dialog asks whether to join it,
     * with 返回原房间 and 确定; a touch at 返回原房间 opens room 7.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aFoundRoomAsksWhetherToLeaveTheRoomDemoSitsIn() throws Exception {
        NetPlayGameSearchFragment search = demoFindsRoom(104, "10");
        DialogSimulatorNetplayContinueJoinRoomBinding ask = touchFoundRoom(search);
        assertEquals("温馨提示", ask.titleText.getText().toString());
        assertEquals("你还在其他房间中，是否加入此房间？", ask.contentText.getText().toString());
        assertEquals("返回原房间", ask.cancelButton.getText().toString());
        assertEquals("确定", ask.confirmButton.getText().toString());
        for (View v : new View[]{ask.titleText, ask.contentText, ask.cancelButton, ask.confirmButton}) Screens.assertOnScreen(v);
        Screens.tapCentre(ask.cancelButton);
        Screens.idleUntil(() -> Screens.find(search.getParentFragmentManager(), RoomDetailFragment.class) != null);
        assertEquals(7, Screens.find(search.getParentFragmentManager(), RoomDetailFragment.class).viewModel.getCreateRoomInfo().get().getRoomId());
    }

    /** Back on the question, and 取消 in the password that 确定 there asks for, show the results again; touched again, 1234 joins room 10. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aFoundRoomsPasswordCancelledShowsTheResultsAgain() throws Exception {
        NetPlayGameSearchFragment search = demoFindsRoom(104, "10");
        touchFoundRoom(search);
        ShadowDialog.getLatestDialog().onBackPressed(); // back on the question leaves the results to touch again
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        DialogSimulatorNetplayContinueJoinRoomBinding again = touchFoundRoom(search);
        assertTrue("the results took no touch", ShadowDialog.getLatestDialog().isShowing());
        Screens.tapCentre(again.confirmButton);
        SimulatorNetplayPasswordDialogFragment password = passwordDialog(search);
        Screens.tapCentre(password.binding.cancelButton);
        assertTrue(!password.isAdded());
        View row = foundRoom(search).roomIdText;
        Screens.assertOnScreen(row);
        assertTrue(row.isShown());
        Screens.tapCentre(touchFoundRoom(search).confirmButton);
        passwordDialog(search).binding.passwordInput.findViewById(R.id.editCode).onCreateInputConnection(new EditorInfo()).commitText("1234", 1);
        Screens.idleUntil(() -> Screens.find(search.getParentFragmentManager(), RoomDetailFragment.class) != null);
        assertEquals(10, Screens.find(search.getParentFragmentManager(), RoomDetailFragment.class).viewModel.getCreateRoomInfo().get().getRoomId());
    }

    /** Demo touches room 9 (Sky duel, of Sky Shooter on snes9x) found by the search and 确定 on the question: room 9 opens, and he sits there alone of the rooms (room 7, which he left empty, is gone). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aFoundRoomOfAnotherCoreJoins() throws Exception {
        NetPlayGameSearchFragment search = demoFindsRoom(102, "9");
        Screens.tapCentre(touchFoundRoom(search).confirmButton);
        Screens.idleUntil(() -> Screens.find(search.getParentFragmentManager(), RoomDetailFragment.class) != null);
        assertEquals(9, Screens.find(search.getParentFragmentManager(), RoomDetailFragment.class).viewModel.getCreateRoomInfo().get().getRoomId());
        java.util.List<Integer> demoIn = new java.util.ArrayList<>();
        for (com.google.gson.JsonElement room : com.google.gson.JsonParser.parseString(server.items("netplay_rooms")).getAsJsonArray())
            for (com.google.gson.JsonElement u : room.getAsJsonObject().getAsJsonArray("users")) if (u.getAsJsonObject().get("user_id").getAsInt() == 1) demoIn.add(room.getAsJsonObject().get("room_id").getAsInt());
        assertEquals(java.util.List.of(9), demoIn);
    }

    /** On a phone, Kart Rally's room list: its password room 10 shows the password mark beside its name. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aPasswordRoomsRowShowsItsMark() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetplayGameLobbyActivity.class)
                .putExtra(NetplayGameLobbyActivity.EXTRA_INIT_TAG, NetplayGameLobbyActivity.TAG_ROOM_LIST).putExtra("appId", 104);
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class, intent).setup().get();
        androidx.recyclerview.widget.RecyclerView list = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class).binding.includeSrl.rvList;
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        ItemRvSimulatorNetplayRoomListBinding row = (ItemRvSimulatorNetplayRoomListBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals("Kart night", row.roomTitleText.getText().toString());
        Screens.assertOnScreen(row.pwdTypeIcon);
        int[] name = new int[2], mark = new int[2];
        row.roomTitleText.getLocationOnScreen(name);
        row.pwdTypeIcon.getLocationOnScreen(mark);
        assertTrue("the mark is not beside the name", mark[0] >= name[0] + row.roomTitleText.getWidth() && mark[0] < name[0] + row.roomTitleText.getWidth() + 40
                && mark[1] < name[1] + row.roomTitleText.getHeight() && name[1] < mark[1] + row.pwdTypeIcon.getHeight());
    }

    /** The lobby's games read how many rooms each has: Castle Quest 2 (rooms 7 and 8). */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theLobbyCountsEachGamesRooms() throws Exception {
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class).setup().get();
        NetplayNewBattleFragment games = Screens.find(lobby.getSupportFragmentManager(), NetplayNewBattleFragment.class);
        androidx.recyclerview.widget.RecyclerView list = games.binding.includeSrlCommon.rvList;
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        ItemNetplayGameCardBinding castle = (ItemNetplayGameCardBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals("Castle Quest", castle.name.getText().toString());
        Screens.assertOnScreen(castle.roomCountView);
        assertEquals("2房", castle.roomCountView.getText().toString());
    }

    /** The lobby's 热门系列 tab lists the series; Castle Quest's card opens its games, and Castle Quest there its rooms 7 and 8. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void hotSeriesTabLeadsToASeriesGamesRooms() throws Exception {
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        touchTab(lobby, "热门系列");
        androidx.recyclerview.widget.RecyclerView series = Screens.find(lobby.getSupportFragmentManager(), NetplayHotSeriesFragment.class).binding.includeSrlCommon.rvList;
        Screens.idleUntil(() -> series.findViewHolderForAdapterPosition(0) != null);
        ItemNetplaySeriesCardBinding castle = (ItemNetplaySeriesCardBinding) ((BaseBindingViewHolder<?>) series.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals("Castle Quest 系列", castle.tvCaption.getText().toString());
        Screens.tapCentre(castle.tvCaption);
        androidx.recyclerview.widget.RecyclerView games = Screens.find(lobby.getSupportFragmentManager(), NetplaySeriesFragment.class).binding.srlInclude.rvList;
        Screens.idleUntil(() -> games.findViewHolderForAdapterPosition(1) != null);
        ItemNetplayGameCardBinding game = (ItemNetplayGameCardBinding) ((BaseBindingViewHolder<?>) games.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals("Castle Quest", game.name.getText().toString());
        Screens.tapCentre(game.name);
        assertRoomsOnScreen(lobby, "Demo's room", "Second room");
    }

    /** The 游戏分类 tab lists the categories with their rooms (FC 3房); FC opens its games under its toolbar, and Kart Rally there its room 10. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void categoriesTabLeadsToACategorysGamesRooms() throws Exception {
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NetplayCategoryGameFragment page = fcGames(lobby);
        for (View v : new View[]{page.binding.ivBack, page.binding.tvTitle, page.binding.btnGoSearch, page.binding.ivFilter})
            Screens.assertOnScreen(v);
        assertEquals("FC", page.binding.tvTitle.getText().toString());
        androidx.recyclerview.widget.RecyclerView games = page.binding.srlCommon.rvList;
        Screens.idleUntil(() -> games.findViewHolderForAdapterPosition(1) != null);
        ItemNetplayGameCardBinding kart = (ItemNetplayGameCardBinding) ((BaseBindingViewHolder<?>) games.findViewHolderForAdapterPosition(1)).getBinding();
        assertEquals("Kart Rally", kart.name.getText().toString());
        Screens.tapCentre(kart.name);
        assertRoomsOnScreen(lobby, "Kart night");
    }

    /** A touch at the lobby's 游戏分类 tab, then at FC's card (FC 3房): FC's games page. */
    private static NetplayCategoryGameFragment fcGames(NetplayGameLobbyActivity lobby) throws Exception {
        touchTab(lobby, "游戏分类");
        androidx.recyclerview.widget.RecyclerView categories = Screens.find(lobby.getSupportFragmentManager(), NetplayCategoryFragment.class).binding.includeSrlCommon.rvList;
        Screens.idleUntil(() -> categories.findViewHolderForAdapterPosition(0) != null);
        ItemNetplayCategoryCardBinding fc = (ItemNetplayCategoryCardBinding) ((BaseBindingViewHolder<?>) categories.findViewHolderForAdapterPosition(0)).getBinding();
        assertEquals("3房", fc.roomCount.getText().toString());
        Screens.tapCentre(fc.roomCount);
        return Screens.find(lobby.getSupportFragmentManager(), NetplayCategoryGameFragment.class);
    }

    /** A touch at the lobby's tab of these words; the screen is drawn then, as a phone draws its frames, and the pager's scroll to the tab runs as it is drawn. */
    private static void touchTab(NetplayGameLobbyActivity lobby, String words) {
        View screen = lobby.getWindow().getDecorView();
        Screens.tapCentre(HomeTabTest.findText(screen, words));
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The room list the lobby shows now lists these rooms, the first on screen. */
    private static void assertRoomsOnScreen(NetplayGameLobbyActivity lobby, String... names) throws Exception {
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        assertNotNull(rooms);
        androidx.recyclerview.widget.RecyclerView list = rooms.binding.includeSrl.rvList;
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (Object room : rooms.viewModel.items) shown.add(((SimulatorCreateRoomInfo) room).getName());
        assertEquals(java.util.Arrays.asList(names), shown);
        Screens.assertOnScreen(((ItemRvSimulatorNetplayRoomListBinding) ((BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(0)).getBinding()).roomTitleText);
    }

    /**
     * Demo signed in, the game (Kart Rally, 104, for room 10) on the phone as its download leaves it (its ROM and core on
     * disk, its install row), and the room list's search for the room, found.
     */
    private NetPlayGameSearchFragment demoFindsRoom(int appId, String room) throws Exception {
        app.storage2.SpUtils.getInstance().putString("userInfo", "{\"user_id\":1,\"token\":\"demo-token-1\",\"username\":\"demo\",\"name\":\"Demo\"}");
        String json = null;
        for (com.google.gson.JsonElement g : com.google.gson.JsonParser.parseString(server.items("games")).getAsJsonArray())
            if (g.getAsJsonObject().get("id").getAsInt() == appId) json = g.toString();
        AppJsonSimulator.SimulatorGameBean game = com.blankj.utilcode.util.GsonUtils.fromJson(json, AppJsonSimulator.class).getSimulatorGameBean();
        for (java.io.File f : new java.io.File[]{new java.io.File(MyApp.getInstance2().getCachePath() + game.getGameFiles().get(0).getFilePath()),
                new java.io.File(GameConfigFactory.getCorePath(game.getSimulatorCore().getFileName()))}) {
            f.getParentFile().mkdirs();
            java.nio.file.Files.write(f.toPath(), new byte[]{1, 2, 3, 4});
        }
        SimulatorInstallDao row = new SimulatorInstallDao();
        row.setAppId(appId);
        row.setUserId(1);
        row.setCoreType(game.getCoreType());
        row.setAppJsonStr(json);
        row.save();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetplayGameLobbyActivity.class)
                .putExtra(NetplayGameLobbyActivity.EXTRA_INIT_TAG, NetplayGameLobbyActivity.TAG_ROOM_LIST).putExtra("appId", 101);
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Screens.tapCentre(Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class).binding.btnGoSearch);
        NetPlayGameSearchFragment search = Screens.find(lobby.getSupportFragmentManager(), NetPlayGameSearchFragment.class);
        Screens.tapCentre(search.binding.tvSearchType);
        Screens.tapCentre(HomeTabTest.findText(search.typePopup.getListView(), "房间"));
        EditorInfo keys = new EditorInfo();
        android.view.inputmethod.InputConnection ime = search.binding.etSearch.onCreateInputConnection(keys);
        ime.commitText(room, 1);
        ime.performEditorAction(keys.imeOptions & EditorInfo.IME_MASK_ACTION);
        Screens.idleUntil(() -> search.binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0) != null);
        return search;
    }

    private static ItemRvSimulatorNetplayRoomListBinding foundRoom(NetPlayGameSearchFragment search) {
        return (ItemRvSimulatorNetplayRoomListBinding) ((BaseBindingViewHolder<?>) search.binding.includeSrlCommon.rvList.findViewHolderForAdapterPosition(0)).getBinding();
    }

    /** A touch at the found room's name: the dialog that asks whether to leave the room Demo sits in. */
    private static DialogSimulatorNetplayContinueJoinRoomBinding touchFoundRoom(NetPlayGameSearchFragment search) throws Exception {
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        Screens.tapCentre(foundRoom(search).roomTitleText);
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return DataBindingUtil.getBinding((View) ShadowDialog.getLatestDialog().findViewById(R.id.idTvTitle).getParent());
    }

    /** The password dialog the search page opens for a room. */
    private static SimulatorNetplayPasswordDialogFragment passwordDialog(NetPlayGameSearchFragment search) throws Exception {
        Screens.idleUntil(() -> Screens.find(search.getChildFragmentManager(), SimulatorNetplayPasswordDialogFragment.class) != null);
        shadowOf(Looper.getMainLooper()).idle();
        return Screens.find(search.getChildFragmentManager(), SimulatorNetplayPasswordDialogFragment.class);
    }
}
