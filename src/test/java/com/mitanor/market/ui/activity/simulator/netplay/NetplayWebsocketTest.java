package com.mitanor.market.ui.activity.simulator.netplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.Screens;
import com.mitanor.market.repository.entry.simulator.NetplayInviteInfo;
import com.mitanor.market.repository.source.simulator.SimulatorNetplayRepo;
import com.mitanor.market.simulator.NetplayConnectionManager;
import com.mitanor.market.simulator.NetplayInGameRoomSubscriber;
import com.mitanor.market.simulator.NetplayMessageSender;
import com.mitanor.market.simulator.bean.NetplayRoomChatPayload;
import com.mitanor.market.simulator.bean.SimulatorCreateRoomInfo;
import com.mitanor.market.ui.fragment.home.HomeTabTest;
import com.mitanor.market.R;
import com.mitanor.market.ui.dialog.NetplayCreateRoomDialogFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayDrawerFriendDetailFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayDrawerUserListFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplayNewBattleFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.NetplaySeriesFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.RoomDetailFragment;
import com.mitanor.market.ui.fragment.simulator.netplay.RoomListFragment;
import com.mitanor.market.widget.NetplayRoomFloatingView;
import com.mitanor.retrodroid.RetroDroid;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import app.http.callback.ApiSubscriber;
import app.netplay.chat.ChatMessage;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import centrifugo.CentrifugoServer;
import netplayrelay.NetplayRelay;

/**
 * Netplay over the Centrifugo websocket (stand-in on 127.0.0.1): the lobby connects with the token the API hands
 * out and holds its user channel; invites, room chat and room changes the server publishes reach the clients
 * subscribed to the channel; a room is created, joined, readied and left from the lobby's room list; the owner's room
 * screen shows another player joining and getting ready; a game the owner starts opens on the other player's phone.
 */
@RunWith(RobolectricTestRunner.class)
public class NetplayWebsocketTest {
    private ApiServer server;
    private CentrifugoServer ws;
    private NetplayRelay relay;

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        relay = NetplayRelay.start(0);
        System.setProperty("market.netplay.relay.port", String.valueOf(relay.port()));
        server = ApiServer.start(0);
        ws = CentrifugoServer.start(0);
        server.publisher = ws::publish;
        server.connected = id -> ws.subscribers("user:" + id) > 0;
        NetplayConnectionManager.WEBSOCKET_URL = ws.url();
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
    }

    @After
    public void tearDown() {
        NetplayConnectionManager.INSTANCE.disconnect();
        ws.stop();
        server.stop();
        relay.stop();
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    private static void login(int id, String name) {
        SpUtils.getInstance().putString("userInfo", "{\"user_id\":" + id + ",\"username\":\"u" + id + "\",\"name\":\""
                + name + "\",\"level\":1,\"token\":\"demo-token-" + id + "\"}");
    }

    /** The lobby on game 101's room list, as the game's netplay launcher opens it, connected with its user channel. */
    private NetplayGameLobbyActivity openLobby(int userId) throws Exception {
        return openLobby(userId, 101);
    }

    /** The lobby on this game's room list. */
    private NetplayGameLobbyActivity openLobby(int userId, int appId) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NetplayGameLobbyActivity.class)
                .putExtra(NetplayGameLobbyActivity.EXTRA_INIT_TAG, NetplayGameLobbyActivity.TAG_ROOM_LIST)
                .putExtra("appId", appId);
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class, intent).setup().get();
        // A connection attempt that fails is retried after the client's backoff, as on a phone.
        Screens.idleUntil(() -> ws.subscribers("user:" + userId) == 1, java.time.Duration.ofSeconds(15));
        assertEquals(1, ws.subscribers("user:" + userId));
        return lobby;
    }

    @Test
    public void inviteFromAnotherPlayerShowsInTheLobby() throws Exception {
        login(2, "Player");
        openLobby(2);
        // Demo (user 1) invites Player to room 7 from the room's friend list: the server relays it on user:2.
        NetplayInviteInfo invite = new NetplayInviteInfo(1, "Demo", 2, 7, "Demo's room", 101, "Castle Quest", "", "");
        new SimulatorNetplayRepo().inviteOnlineBattle(invite, new ApiSubscriber<Object>() {
        });
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        List<String> texts = HomeTabTest.texts(dialog.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Demo邀请您加入房间\n是否接受对战邀请?"));
        assertTrue(texts.contains("Demo's room"));
    }

    @Test
    public void chatInTheRoomReachesTheOtherPlayerButNotTheSender() throws Exception {
        // Demo (user 1) is signed in and plays in room 7; Player (user 2) is in the same room in game.
        login(1, "Demo");
        openLobby(1);
        SimulatorCreateRoomInfo room = GsonUtils.fromJson("{\"room_id\":7,\"app_id\":101,\"owner_user_id\":1}", SimulatorCreateRoomInfo.class);
        List<NetplayRoomChatPayload> toPlayer = new ArrayList<>(), toSender = new ArrayList<>();
        NetplayInGameRoomSubscriber player = new NetplayInGameRoomSubscriber(room, 2, listener(toPlayer));
        NetplayInGameRoomSubscriber sender = new NetplayInGameRoomSubscriber(room, 1, listener(toSender));
        player.subscribe();
        sender.subscribe();
        Screens.idleUntil(() -> ws.subscribers("room:7") == 1);

        new NetplayMessageSender().sendMessage("good game", (ok, error) -> {
        });
        Screens.idleUntil(() -> !toPlayer.isEmpty());
        assertEquals(1, toPlayer.size());
        assertEquals("good game", toPlayer.get(0).getContent());
        assertEquals(1, toPlayer.get(0).getUserId());
        assertEquals("Demo", toPlayer.get(0).getName());
        // The sender's own message comes back on the channel and is skipped: Player's later reply is all it gets.
        ws.publish("room:7", "{\"message\":\"your turn\",\"user\":{\"user_id\":2,\"name\":\"Player\"}}");
        Screens.idleUntil(() -> !toSender.isEmpty());
        assertEquals(1, toSender.size());
        assertEquals("your turn", toSender.get(0).getContent());
        player.close();
        sender.close();
    }

    /** Demo creates a room from the room list's create button: it opens seated as owner; leaving it (back, confirm) ends it. */
    @Test
    public void aCreatedRoomSeatsItsOwnerAndIsGoneWhenLeft() throws Exception {
        login(1, "Demo");
        NetplayGameLobbyActivity lobby = openLobby(1);
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        Screens.click(rooms.binding.idAibCreateRoom);
        Screens.idleUntil(() -> Screens.find(rooms.getChildFragmentManager(), NetplayCreateRoomDialogFragment.class) != null);
        NetplayCreateRoomDialogFragment create = Screens.find(rooms.getChildFragmentManager(), NetplayCreateRoomDialogFragment.class);
        assertNotNull(create);
        create.binding.roomNameInput.setText("Evening duel");
        Screens.click(create.binding.createButton);
        RoomDetailFragment detail = roomDetail(lobby);
        Screens.idleUntil(() -> "Demo".contentEquals(detail.binding.player01.tvPlayerName.getText()));
        assertEquals("Demo", detail.binding.player01.tvPlayerName.getText().toString());
        assertTrue(server.items("netplay_rooms").contains("\"name\":\"Evening duel\""));

        Screens.click(detail.binding.ivBack);
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.idConfirmbtn));
        Screens.idleUntil(() -> !server.items("netplay_rooms").contains("Evening duel"));
        assertTrue(!server.items("netplay_rooms").contains("Evening duel"));
    }

    /** Player taps Demo's room in the list: it joins on the free seat, and its ready button marks it ready. */
    @Test
    public void aJoinedPlayerTakesTheFreeSeatAndGetsReady() throws Exception {
        login(2, "Player");
        NetplayGameLobbyActivity lobby = openLobby(2);
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        Screens.idleUntil(() -> !rooms.viewModel.items.isEmpty());
        android.view.View list = rooms.binding.includeSrl.rvList;
        Screens.layOut(list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.click(((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(0).itemView);
        RoomDetailFragment detail = roomDetail(lobby);
        Screens.idleUntil(() -> "Player".contentEquals(detail.binding.player02.tvPlayerName.getText()) && ws.subscribers("room:7") == 1);
        assertEquals("Player", detail.binding.player02.tvPlayerName.getText().toString());
        assertTrue(!detail.binding.player02.tvPlayerStatus.isChecked());

        Screens.click(detail.binding.tvStart);
        Screens.idleUntil(() -> detail.binding.player02.tvPlayerStatus.isChecked());
        assertTrue(detail.binding.player02.tvPlayerStatus.isChecked());
        assertTrue(server.items("netplay_rooms").contains("\"user_id\":2,\"name\":\"Player\",\"avatar\":\"/files/avatar-2.png\",\"role\":\"player\",\"seat\":2,\"ready\":true"));
    }

    /** Demo waits in his room 7; Player joins it from his own phone and gets ready: Demo's room screen shows him on seat 2, then ready. */
    @Test
    public void theOwnerSeesAPlayerJoinAndGetReady() throws Exception {
        login(1, "Demo");
        NetplayGameLobbyActivity lobby = openLobby(1);
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        Screens.idleUntil(() -> !rooms.viewModel.items.isEmpty());
        android.view.View list = rooms.binding.includeSrl.rvList;
        Screens.layOut(list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.click(((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(0).itemView);
        RoomDetailFragment detail = roomDetail(lobby);
        Screens.idleUntil(() -> "Demo".contentEquals(detail.binding.player01.tvPlayerName.getText()) && ws.subscribers("room:7") == 1);
        assertEquals("", detail.binding.player02.tvPlayerName.getText().toString());

        postAs(2, "netplaylobby_room_join", "room_id=7&password=");
        Screens.idleUntil(() -> "Player".contentEquals(detail.binding.player02.tvPlayerName.getText()));
        assertEquals("Player", detail.binding.player02.tvPlayerName.getText().toString());
        assertTrue(!detail.binding.player02.tvPlayerStatus.isChecked());
        postAs(2, "netplaylobby_room_ready", "room_id=7&ready=1");
        Screens.idleUntil(() -> detail.binding.player02.tvPlayerStatus.isChecked());
        assertTrue(detail.binding.player02.tvPlayerStatus.isChecked());
    }

    /** Demo creates a room from his phone; Player (user 2) joins it from the list and Demo starts the game: Player's room screen opens the game as a player of that room. */
    /** The game the owner starts opens on the player's phone; there back asks to leave: the exit dialog shows its title and both buttons' words on a phone's screen, not in light grey. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void theGameStartedByTheOwnerOpensForThePlayer() throws Exception {
        postAs(1, "netplaylobby_room_add", "app_id=101&owner_user_id=1&name=Evening+duel&core_name=fceumm&core_version_code=12"
                + "&app_version_code=1&game_name=Castle+Quest&password=&allow_spectator=1&series_id=1");
        login(2, "Player");
        NetplayGameLobbyActivity lobby = openLobby(2);
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        Screens.idleUntil(() -> !rooms.viewModel.items.isEmpty());
        int at = 0;
        while (at < rooms.viewModel.items.size() && !"Evening duel".equals(((SimulatorCreateRoomInfo) rooms.viewModel.items.get(at)).getName())) at++;
        int roomId = ((SimulatorCreateRoomInfo) rooms.viewModel.items.get(at)).getRoomId();
        android.view.View list = rooms.binding.includeSrl.rvList;
        Screens.layOut(list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.click(((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(at).itemView);
        RoomDetailFragment detail = roomDetail(lobby);
        Screens.idleUntil(() -> "Player".contentEquals(detail.binding.player02.tvPlayerName.getText()) && ws.subscribers("room:" + roomId) == 1);

        postAs(1, "netplaylobby_room_start", "room_id=" + roomId);
        Screens.idleUntil(() -> shadowOf(lobby).peekNextStartedActivity() != null);
        Intent game = shadowOf(lobby).getNextStartedActivity();
        assertNotNull(game);
        assertEquals(1, game.getIntExtra("simulator_session_mode", 0));
        SimulatorCreateRoomInfo room = game.getParcelableExtra("room_detail");
        assertEquals(roomId, room.getRoomId());
        assertEquals(1, room.getGameStatus());

        RuntimeEnvironment.setQualifiers("+land"); // the game's screen turns the phone (sensorLandscape), which Robolectric leaves to the test
        com.mitanor.market.simulator.SimulatorGameLandActivity screen = Robolectric.buildActivity(com.mitanor.market.simulator.SimulatorGameLandActivity.class, game).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // its menu has no 重新开始 or 快速读档; 按键自动隐藏, 振动 and 快速存档 are on screen, with words, apart
        Screens.click(screen.binding.gamePauseImage);
        com.mitanor.market.databinding.LayoutSimulatorGameMenuLandBinding menu = com.mitanor.market.ui.activity.simulator.BaseSimulatorGameActivity.getMenuLandBinding(screen);
        android.widget.TextView[] entries = {menu.tvAutoHidePad, menu.tvRumble, menu.tvQuickSaveState};
        android.graphics.Rect[] rects = new android.graphics.Rect[entries.length];
        for (int i = 0; i < entries.length; i++) {
            Screens.assertOnScreen(entries[i]);
            assertTrue(entries[i].getText().length() > 0);
            int[] xy = new int[2];
            entries[i].getLocationOnScreen(xy);
            rects[i] = new android.graphics.Rect(xy[0], xy[1], xy[0] + entries[i].getWidth(), xy[1] + entries[i].getHeight());
            for (int j = 0; j < i; j++) assertTrue(rects[i] + " " + rects[j], !android.graphics.Rect.intersects(rects[i], rects[j]));
        }
        Screens.click(menu.tvBack);
        screen.onBackPressed();
        screen.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        com.mitanor.market.ui.dialog.simulator.SimulatorExitGameDialogFragment exit =
                (com.mitanor.market.ui.dialog.simulator.SimulatorExitGameDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("exit_game");
        assertNotNull(exit);
        Screens.png(exit.binding.quitButton, "netplay-exit");
        assertEquals("是否确定退出游戏？", exit.binding.titleText.getText().toString());
        assertEquals("继续游戏", exit.binding.continueButton.getText().toString());
        assertEquals("退出游戏", exit.binding.quitButton.getText().toString());
        for (android.widget.TextView t : new android.widget.TextView[]{exit.binding.titleText, exit.binding.continueButton, exit.binding.quitButton}) Screens.assertOnScreen(t);
        for (android.widget.TextView t : new android.widget.TextView[]{exit.binding.titleText, exit.binding.messageText, exit.binding.quitButton}) assertTrue(t + " in light grey", t.getCurrentTextColor() != 0xFFBEBEBE);
    }

    /** Demo joins Player's room 9 (Sky duel, a room of the stand-in's data) from Sky Shooter's room list and gets ready; Player starts it: Demo's phone opens the game as a player of room 9, and the room behind it shows its button; the game's screen shows the room's in-game view. Player's phone opens it as the host: the two cores meet at the room's relay and both games stay open in the room; a message Demo sends from his in-game room view shows in Player's. */
    @Test
    public void playersSeededRoomStartedOpensTheGameForDemo() throws Exception {
        login(1, "Demo");
        NetplayGameLobbyActivity lobby = openLobby(1, 102);
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        Screens.idleUntil(() -> !rooms.viewModel.items.isEmpty());
        assertEquals(9, ((SimulatorCreateRoomInfo) rooms.viewModel.items.get(0)).getRoomId());
        android.view.View list = rooms.binding.includeSrl.rvList;
        Screens.layOut(list);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.click(((androidx.recyclerview.widget.RecyclerView) list).findViewHolderForAdapterPosition(0).itemView);
        RoomDetailFragment detail = roomDetail(lobby);
        Screens.idleUntil(() -> "Demo".contentEquals(detail.binding.player02.tvPlayerName.getText()) && ws.subscribers("room:9") == 1);
        Screens.click(detail.binding.tvStart);
        Screens.idleUntil(() -> detail.binding.player02.tvPlayerStatus.isChecked());
        SimulatorCreateRoomInfo before = detail.viewModel.getCreateRoomInfo().get(); // as Player's room screen holds it when he starts

        postAs(2, "netplaylobby_room_start", "room_id=9");
        Screens.idleUntil(() -> shadowOf(lobby).peekNextStartedActivity() != null);
        Intent game = shadowOf(lobby).getNextStartedActivity();
        assertNotNull(game);
        assertEquals(1, game.getIntExtra("simulator_session_mode", 0));
        assertEquals(9, ((SimulatorCreateRoomInfo) game.getParcelableExtra("room_detail")).getRoomId());
        Screens.idleUntil(() -> detail.binding.tvStart.isShown());
        assertTrue(detail.binding.tvStart.isShown());
        // the game's screen shows the room's in-game view (seats and chat) over the game
        com.mitanor.market.simulator.SimulatorGameLandActivity screen = Robolectric.buildActivity(com.mitanor.market.simulator.SimulatorGameLandActivity.class, game).setup().get();
        Screens.idleUntil(() -> screen.binding.loadingLayout.getVisibility() == android.view.View.GONE
                && screen.netplayRoomView != null && screen.netplayRoomView.isShown());
        assertTrue(screen.netplayRoomView.isShown());
        // Player's phone opens the game he started, as the room's host; both cores meet at the room's relay and run
        Screens.idleUntil(() -> RetroDroid.getNetplayRuntimeState().runtimeRole == 2);
        login(2, "Player");
        int listening = ws.subscribers("room:9");
        com.mitanor.market.simulator.SimulatorGameLandActivity host = Robolectric.buildActivity(com.mitanor.market.simulator.SimulatorGameLandActivity.class,
                new Intent(game).putExtra("room_detail", before)).setup().get();
        Screens.idleUntil(() -> false, java.time.Duration.ofSeconds(3)); // the games stay open a while
        List<String> toasts = new ArrayList<>();
        for (android.widget.Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) toasts.addAll(HomeTabTest.texts(t.getView()));
        assertTrue(toasts.toString(), toasts.stream().noneMatch(t -> t.contains("请重新进入房间")));
        assertTrue(!screen.isFinishing() && !host.isFinishing() && screen.netplayRoomView.isShown() && host.netplayRoomView.isShown());
        int members = 0; // neither phone left the room
        for (com.google.gson.JsonElement r : com.google.gson.JsonParser.parseString(server.items("netplay_rooms")).getAsJsonArray())
            if (r.getAsJsonObject().get("room_id").getAsInt() == 9) members = r.getAsJsonObject().getAsJsonArray("users").size();
        assertEquals(2, members);
        assertEquals(1, RetroDroid.getNetplayRuntimeState().runtimeRole);
        assertEquals(4, RetroDroid.getNetplayRuntimeState().phase);

        // Demo opens his room view from its ball, types in its 聊天 tab and sends: the message shows in Player's 聊天 list
        Screens.idleUntil(() -> ws.subscribers("room:9") > listening);
        login(1, "Demo");
        NetplayRoomFloatingView view = screen.netplayRoomView;
        tap(view.ballView);
        Screens.click(view.tabMessage);
        view.chatPanel.inputField.setText("good game");
        Screens.click(view.chatPanel.sendButton);
        Screens.idleUntil(() -> !host.netplayRoomView.chatPanel.messages.isEmpty());
        assertEquals(ChatMessage.STATE_SENT, view.chatPanel.messages.get(0).getState());
        assertEquals(1, host.netplayRoomView.chatPanel.messages.size());
        assertEquals("good game", host.netplayRoomView.chatPanel.messages.get(0).getContent());
        assertEquals(1, host.netplayRoomView.chatPanel.messages.get(0).getUserId());
        tap(host.netplayRoomView.ballView);
        Screens.click(host.netplayRoomView.tabMessage);
        android.widget.TextView row = host.netplayRoomView.chatPanel.chatList.getChildAt(0).findViewById(R.id.idTvContent);
        assertEquals("good game", row.getText().toString());
        assertTrue(!screen.isFinishing() && !host.isFinishing());
        android.view.View decor = host.getWindow().getDecorView();
        int[] at = new int[2];
        row.getLocationOnScreen(at);
        assertTrue(row.isShown() && row.getHeight() > 0 && at[1] >= 0 && at[1] + row.getHeight() <= decor.getHeight() && at[0] + row.getWidth() <= decor.getWidth());
    }

    /** Demo creates 'Evening duel' with a password and Player joins it; Demo leaves it (back, 确定): back on the room list the room, now Player's, is listed without the game being opened again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aRoomItsOwnerLeftIsListedOnTheRoomList() throws Exception {
        login(1, "Demo");
        NetplayGameLobbyActivity lobby = openLobby(1);
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        androidx.recyclerview.widget.RecyclerView list = rooms.binding.includeSrl.rvList;
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null);
        Screens.tapCentre(rooms.binding.idAibCreateRoom);
        Screens.idleUntil(() -> Screens.find(rooms.getChildFragmentManager(), NetplayCreateRoomDialogFragment.class) != null);
        NetplayCreateRoomDialogFragment create = Screens.find(rooms.getChildFragmentManager(), NetplayCreateRoomDialogFragment.class);
        create.binding.roomNameInput.setText("Evening duel");
        create.binding.roomPasswordInput.setText("1234");
        Screens.tapCentre(create.binding.createButton);
        RoomDetailFragment detail = roomDetail(lobby);
        Screens.idleUntil(() -> "Demo".contentEquals(detail.binding.player01.tvPlayerName.getText()));
        postAs(2, "netplaylobby_room_join", "room_id=" + detail.getRoomId() + "&password=1234");
        Screens.idleUntil(() -> "Player".contentEquals(detail.binding.player02.tvPlayerName.getText()));
        int room = detail.getRoomId();

        Screens.tapCentre(detail.binding.ivBack);
        Screens.tapCentre(ShadowDialog.getLatestDialog().findViewById(R.id.idConfirmbtn));
        // The list shows again with the rooms it had (7 and Player's 8) and is loaded anew only then: wait for that answer, which holds the room.
        Screens.idleUntil(() -> rooms.isVisible() && rooms.viewModel.items.size() == 2
                && rooms.viewModel.items.stream().anyMatch(r -> ((SimulatorCreateRoomInfo) r).getRoomId() == room)); // room 7 and it: Player's join took him out of his room 8
        com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding row = row(list, 1);
        assertEquals("Evening duel", row.roomTitleText.getText().toString());
        Screens.assertOnScreen(row.roomTitleText);
        assertEquals("Player", row.player01NameText.getText().toString());
    }

    /** Demo touches Player's password room on the room list: a card asks for the room's password, its four cells in a row above 取消 and 确定 side by side; 取消 closes it with the rooms still on screen, and the row asks again. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void cancellingTheRoomPasswordKeepsTheRoomsOnScreen() throws Exception {
        postAs(2, "netplaylobby_room_add", "app_id=101&owner_user_id=2&name=Evening+duel&core_name=fceumm&core_version_code=12"
                + "&app_version_code=1&game_name=Castle+Quest&password=1234&allow_spectator=1&series_id=1");
        login(1, "Demo");
        NetplayGameLobbyActivity lobby = openLobby(1);
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        androidx.recyclerview.widget.RecyclerView list = rooms.binding.includeSrl.rvList;
        Screens.idleUntil(() -> rooms.viewModel.items.size() == 3);
        android.widget.TextView name = row(list, 2).roomTitleText;
        assertEquals("Evening duel", name.getText().toString());
        Screens.tapCentre(name);
        com.mitanor.market.databinding.DialogSimulatorNetplayPasswordBinding dialog = passwordDialog(rooms).binding;
        assertEquals("请输入房间密码", dialog.titleText.getText().toString());
        android.graphics.Rect title = onScreen(dialog.titleText), cells = onScreen(dialog.passwordInput);
        android.graphics.Rect cancel = onScreen(dialog.cancelButton), confirm = onScreen(dialog.confirmButton), card = onScreen(dialog.rootLayout);
        assertTrue(title + " " + cells + " " + cancel, title.bottom <= cells.top && cells.bottom <= cancel.top);
        assertTrue(cancel + " " + confirm, cancel.top == confirm.top && cancel.right <= confirm.left);
        assertTrue(card + " " + cells, Math.abs(card.centerX() - cells.centerX()) <= 1);

        Screens.tapCentre(dialog.confirmButton); // nothing typed yet
        assertEquals(java.util.Collections.singletonList("请输入4位数字密码"), HomeTabTest.texts(ShadowToast.getLatestToast().getView()));
        Screens.tapCentre(dialog.cancelButton);
        assertTrue(Screens.find(rooms.getChildFragmentManager(), com.mitanor.market.ui.dialog.simulator.SimulatorNetplayPasswordDialogFragment.class) == null);
        Screens.assertOnScreen(name);
        assertTrue(name.isShown());
        Screens.tapCentre(name);
        assertNotNull(passwordDialog(rooms));
    }

    /** Demo opens the lobby's 全部房间 and touches create-room: 选择游戏 shows its back, search and filter icons over the games, and back returns to the list; on the next try a touch at Castle Quest opens 创建房间, and its room opens on Castle Quest. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void createRoomFromAllRoomsGoesOnOnceAGameIsChosen() throws Exception {
        login(1, "Demo");
        NetplayGameLobbyActivity lobby = Robolectric.buildActivity(NetplayGameLobbyActivity.class).setup().get();
        Screens.idleUntil(() -> Screens.find(lobby.getSupportFragmentManager(), NetplayNewBattleFragment.class) != null);
        androidx.recyclerview.widget.RecyclerView tiles = Screens.find(lobby.getSupportFragmentManager(), NetplayNewBattleFragment.class).binding.includeSrlCommon.rvList;
        Screens.idleUntil(() -> tiles.findViewHolderForAdapterPosition(0) != null);
        Screens.tapCentre(((com.mitanor.market.databinding.ItemNetplayAllRoomCardBinding) ((com.mitanor.base.adapter.BaseBindingViewHolder<?>) tiles.findViewHolderForAdapterPosition(0)).getBinding()).caption);
        Screens.idleUntil(() -> Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class) != null);
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        Screens.tapCentre(rooms.binding.idAibCreateRoom);
        NetplaySeriesFragment games = selectGame(lobby);
        assertEquals("选择游戏", games.binding.tvTitle.getText().toString());
        Screens.assertOnScreen(games.binding.btnGoSearch);
        Screens.assertOnScreen(games.binding.ivFilter);
        Screens.tapCentre(games.binding.ivBack);
        assertTrue(!games.isAdded() && rooms.isVisible());

        Screens.tapCentre(rooms.binding.idAibCreateRoom);
        androidx.recyclerview.widget.RecyclerView grid = selectGame(lobby).binding.srlInclude.rvList;
        Screens.idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        android.widget.TextView castle = ((com.mitanor.market.databinding.ItemNetplayGameCardBinding) ((com.mitanor.base.adapter.BaseBindingViewHolder<?>) grid.findViewHolderForAdapterPosition(0)).getBinding()).name;
        assertEquals("Castle Quest", castle.getText().toString());
        Screens.tapCentre(castle);
        Screens.idleUntil(() -> Screens.find(rooms.getChildFragmentManager(), NetplayCreateRoomDialogFragment.class) != null);
        NetplayCreateRoomDialogFragment create = Screens.find(rooms.getChildFragmentManager(), NetplayCreateRoomDialogFragment.class);
        assertEquals("创建房间", create.binding.title.getText().toString());
        Screens.tapCentre(create.binding.createButton);
        RoomDetailFragment detail = roomDetail(lobby);
        Screens.idleUntil(() -> "Castle Quest".contentEquals(detail.binding.tvTitle.getText()));
        assertEquals("Castle Quest", detail.binding.tvTitle.getText().toString());
    }

    /** Demo opens his room's drawer at his avatar: its 在线用户 tab lists Player, 游戏中 in his room as his page reads him, and not racer7, offline; 在线 opens the status menu, as wide as its items, whose 离线 sets it; its search finds Player; a touch at Player's name opens his page. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void theRoomDrawerListsOnlineUsers() throws Exception {
        login(1, "Demo");
        NetplayGameLobbyActivity lobby = openLobby(1);
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        androidx.recyclerview.widget.RecyclerView list = rooms.binding.includeSrl.rvList;
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        Screens.tapCentre(row(list, 0).roomTitleText);
        RoomDetailFragment detail = roomDetail(lobby);
        Screens.idleUntil(() -> "Demo".contentEquals(detail.binding.player01.tvPlayerName.getText()));
        Screens.tapCentre(detail.binding.flMine);
        NetplayDrawerUserListFragment users = Screens.find(detail.getChildFragmentManager(), NetplayDrawerUserListFragment.class);
        Screens.idleUntil(() -> users.binding.onlineUserList.findViewHolderForAdapterPosition(0) != null);
        // The drawer slides in on the frames a phone draws; one drawn here ends the slide.
        android.view.View root = lobby.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        Screens.tapCentre(users.binding.drawerStatus);
        // The menu is as wide as its items 在线 and 离线 (it was the screen's width).
        android.view.View menu = users.statusPopup.getContentView();
        assertEquals(Math.max(menu.findViewById(R.id.action_status_online).getWidth(), menu.findViewById(R.id.action_status_offline).getWidth()), menu.getWidth());
        Screens.tapCentre(users.statusPopup.getContentView().findViewById(R.id.action_status_offline));
        assertEquals("离线", users.binding.drawerStatus.getText().toString());
        // The drawer's user search: its search icon lists the users named so, its back returns to the list.
        Screens.tapCentre(users.binding.drawerSearch);
        com.mitanor.market.ui.fragment.simulator.netplay.NetplayDrawerSearchFragment search = Screens.find(detail.getChildFragmentManager(), com.mitanor.market.ui.fragment.simulator.netplay.NetplayDrawerSearchFragment.class);
        search.binding.etSearchKeyword.setText("Play");
        Screens.tapCentre(search.binding.ivSearchConfirm);
        Screens.idleUntil(() -> !search.users.isEmpty());
        assertEquals("Player", search.users.get(0).getName());
        Screens.tapCentre(search.binding.ivPageBack);
        assertTrue(!search.isAdded());
        android.widget.TextView name = users.binding.onlineUserList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idTvName);
        assertEquals("Player", name.getText().toString());
        assertEquals(1, users.binding.onlineUserList.getAdapter().getItemCount()); // racer7, in no room and not connected, is not listed
        android.widget.TextView state = users.binding.onlineUserList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.idTvStatus);
        assertEquals("游戏中/Castle Quest", state.getText().toString()); // he sits in his room 8
        Screens.tapCentre(name);
        NetplayDrawerFriendDetailFragment friend = Screens.find(detail.getChildFragmentManager(), NetplayDrawerFriendDetailFragment.class);
        assertTrue(friend.isVisible());
        assertEquals("游戏中", ((android.widget.TextView) friend.getView().findViewById(R.id.idTvFriendStatus)).getText().toString()); // as the list reads him
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        Screens.tapCentre(friend.getView().findViewById(R.id.idTvFriendName)); // the friend's card opens his space
        assertEquals(com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** Player opens his room's drawer on 消息: Demo's friend request reads 同意 and 拒绝 (both had no words), and a touch at 同意 accepts it. */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
    public void aFriendRequestIsAcceptedAtItsWords() throws Exception {
        login(2, "Player");
        NetplayGameLobbyActivity lobby = openLobby(2);
        RoomListFragment rooms = Screens.find(lobby.getSupportFragmentManager(), RoomListFragment.class);
        androidx.recyclerview.widget.RecyclerView list = rooms.binding.includeSrl.rvList;
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(0) != null);
        Screens.tapCentre(row(list, 0).roomTitleText);
        RoomDetailFragment detail = roomDetail(lobby);
        Screens.idleUntil(() -> "Player".contentEquals(detail.binding.player02.tvPlayerName.getText()));
        Screens.tapCentre(detail.binding.flMine);
        NetplayDrawerUserListFragment users = Screens.find(detail.getChildFragmentManager(), NetplayDrawerUserListFragment.class);
        android.view.View root = lobby.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Screens.tapCentre(users.binding.tabMessage);
        Screens.idleUntil(() -> com.mitanor.market.ui.fragment.home.HomeTabTest.findText(users.binding.messageList, "同意") != null);
        assertNotNull(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(users.binding.messageList, "拒绝"));
        Screens.tapCentre(com.mitanor.market.ui.fragment.home.HomeTabTest.findText(users.binding.messageList, "同意"));
        Screens.idleUntil(() -> server.items("netplay_messages").contains("\"status\":\"1\""));
        assertTrue(server.items("netplay_messages"), server.items("netplay_messages").contains("\"status\":\"1\""));
    }

    private static NetplaySeriesFragment selectGame(NetplayGameLobbyActivity lobby) throws InterruptedException {
        Screens.idleUntil(() -> Screens.find(lobby.getSupportFragmentManager(), NetplaySeriesFragment.class) != null);
        assertNotNull(Screens.find(lobby.getSupportFragmentManager(), NetplaySeriesFragment.class));
        return Screens.find(lobby.getSupportFragmentManager(), NetplaySeriesFragment.class);
    }

    /** The list's row at this position, scrolled to as a finger would. */
    private static com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding row(androidx.recyclerview.widget.RecyclerView list, int at) {
        list.scrollToPosition(at);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (com.mitanor.market.databinding.ItemRvSimulatorNetplayRoomListBinding)
                ((com.mitanor.base.adapter.BaseBindingViewHolder<?>) list.findViewHolderForAdapterPosition(at)).getBinding();
    }

    private static com.mitanor.market.ui.dialog.simulator.SimulatorNetplayPasswordDialogFragment passwordDialog(RoomListFragment rooms) throws InterruptedException {
        Class<com.mitanor.market.ui.dialog.simulator.SimulatorNetplayPasswordDialogFragment> type = com.mitanor.market.ui.dialog.simulator.SimulatorNetplayPasswordDialogFragment.class;
        Screens.idleUntil(() -> Screens.find(rooms.getChildFragmentManager(), type) != null);
        assertNotNull(Screens.find(rooms.getChildFragmentManager(), type));
        return Screens.find(rooms.getChildFragmentManager(), type);
    }

    /** The view's rect on screen, after asserting it is shown there. */
    private static android.graphics.Rect onScreen(android.view.View v) {
        Screens.assertOnScreen(v);
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        return new android.graphics.Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    /** A finger's tap on the view (the room view's ball answers touches, not clicks). */
    private static void tap(android.view.View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** A form POST to the API stand-in as the given user (1 Demo, 2 Player) sends it from his own phone. */
    private void postAs(int user, String path, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("user", String.valueOf(user));
        c.setRequestProperty("token", "demo-token-" + user);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    private static RoomDetailFragment roomDetail(NetplayGameLobbyActivity lobby) throws InterruptedException {
        Screens.idleUntil(() -> Screens.find(lobby.getSupportFragmentManager(), RoomDetailFragment.class) != null);
        RoomDetailFragment detail = Screens.find(lobby.getSupportFragmentManager(), RoomDetailFragment.class);
        assertNotNull(detail);
        return detail;
    }

    private static NetplayInGameRoomSubscriber.RoomEventListener listener(List<NetplayRoomChatPayload> chats) {
        return new NetplayInGameRoomSubscriber.RoomEventListener() {
            @Override
            public void onRoomUpdated(SimulatorCreateRoomInfo info) {
            }

            @Override
            public void onChatReceived(NetplayRoomChatPayload payload) {
                chats.add(payload);
            }

            @Override
            public void onRoomDismissed() {
            }

            @Override
            public void onUserLeft(boolean kicked) {
            }
        };
    }

    @Test
    public void spectatorFollowsTheRoomChannel() throws Exception {
        login(2, "Player");
        NetplayGameLobbyActivity lobby = openLobby(2);
        lobby.watchRoom(7, "Castle Quest");
        Screens.idleUntil(() -> ws.subscribers("room:7") == 1);
        RoomDetailFragment detail = Screens.find(lobby.getSupportFragmentManager(), RoomDetailFragment.class);
        assertNotNull(detail);
        assertEquals(7, detail.getRoomId());
        Screens.idleUntil(() -> "0".contentEquals(detail.binding.tvSpectatorNum.getText()));

        // The server announces Player joining as a spectator on the room's channel.
        ws.publish("room:7", "{\"type\":\"room.user_join\",\"data\":{\"user_id\":2},\"room\":{\"room_id\":7,\"owner_user_id\":1,"
                + "\"seat_count\":2,\"allow_spectator\":1,\"game_status\":0,\"player_count\":1,\"spectator_count\":1,\"users\":["
                + "{\"user_id\":1,\"name\":\"Demo\",\"role\":\"player\"},{\"user_id\":2,\"name\":\"Player\",\"role\":\"spectator\"}]}}");
        Screens.idleUntil(() -> "1".contentEquals(detail.binding.tvSpectatorNum.getText()));
        assertEquals("1", detail.binding.tvSpectatorNum.getText().toString());
    }
}
