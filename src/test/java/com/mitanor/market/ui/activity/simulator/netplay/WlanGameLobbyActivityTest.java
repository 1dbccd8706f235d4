package com.mitanor.market.ui.activity.simulator.netplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.mitanor.common.http.RetrofitFactory;
import com.mitanor.common.http.interceptor.HttpBaseUrlInterceptor;
import com.mitanor.market.R;
import com.mitanor.market.Screens;
import com.mitanor.market.simulator.wlan.HotspotInvitation;
import com.mitanor.market.simulator.wlan.WlanLobbyMember;
import com.mitanor.market.simulator.wlan.WlanLobbySession;
import com.mitanor.market.simulator.wlan.WlanLobbyTransport;
import com.mitanor.market.simulator.wlan.WlanLobbyUser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;

import apiserver.ApiServer;
import app.prefs.PrefFileNames;
import app.storage2.SpUtils;
import kotlin.Unit;

/** The WLAN lobby screen: a guest types the host's address and joins the room a host opened on the same WLAN. */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(qualifiers = "w360dp-h780dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class WlanGameLobbyActivityTest {
    private ApiServer server;
    private final WlanLobbyTransport host = new WlanLobbyTransport(s -> Unit.INSTANCE);

    @Before
    public void setUp() throws Exception {
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
        SPUtils.getInstance(PrefFileNames.systemPrefsName).put("key_user_agreement", true);
        server = ApiServer.start(0);
        RetrofitFactory.baseUrl = server.url();
        HttpBaseUrlInterceptor.cacheUrl = server.url();
        RetrofitFactory.getInstance().setNeedsInit(true);
        SpUtils.getInstance().putString("userInfo",
                "{\"user_id\":2,\"username\":\"player\",\"name\":\"Player\",\"level\":1,\"token\":\"demo-token-2\"}");
    }

    @After
    public void tearDown() {
        host.close();
        server.stop();
        SpUtils.getInstance().putString("userInfo", "");
        SPUtils.getInstance(PrefFileNames.systemPrefsName).clear();
    }

    /** The device is on a Wi-Fi network whose subnet (127.0.0.0/8 here) holds the host. */
    private static void onWifi(String linkAddress) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network wifi = ShadowNetwork.newInstance(7);
        shadowOf(cm).addNetwork(wifi, null);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(cm).setNetworkCapabilities(wifi, caps);
        LinkProperties lp = new LinkProperties();
        LinkAddress address = ReflectionHelpers.callConstructor(LinkAddress.class, ClassParameter.from(String.class, linkAddress));
        ReflectionHelpers.callInstanceMethod(lp, "addLinkAddress", ClassParameter.from(LinkAddress.class, address));
        shadowOf(cm).setLinkProperties(wifi, lp);
    }

    private static WlanGameLobbyActivity openLobbyAndJoin(String address) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WlanGameLobbyActivity.class)
                .putExtra(WlanGameLobbyActivity.EXTRA_APP_ID, 101);
        WlanGameLobbyActivity lobby = Robolectric.buildActivity(WlanGameLobbyActivity.class, intent).setup().get();
        Screens.tapCentre(lobby.binding.joinActions.tvInputCodeClient);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        ((EditText) dialog.findViewById(R.id.idEtIpAddress)).setText(address);
        dialog.findViewById(R.id.idConfirmbtn).performClick();
        return lobby;
    }

    @Test
    public void guestJoinsTheHostByAddress() throws Exception {
        host.startHosting(new WlanLobbySession("s1", 101, 1, 12, "fceumm", 2), new WlanLobbyUser(1, "Host", ""));
        Screens.idleUntil(() -> host.getState().getPhase() == WlanLobbyTransport.Phase.HOSTING);
        onWifi("127.0.0.1/8");

        WlanGameLobbyActivity lobby = openLobbyAndJoin("127.0.0.1");
        Screens.idleUntil(() -> "Host".contentEquals(lobby.binding.playerStatusHostText.getText()) && !host.getState().getMembers().isEmpty()
                && lobby.getSupportFragmentManager().findFragmentByTag("wlan_prepare_download") != null, Duration.ofSeconds(10));
        // The guest's screen names the host and, its keys prepared for the core, offers the game's netplay files
        // while it stays in the room; the host's room lists the guest (the signed-in user).
        assertNotNull(lobby.getSupportFragmentManager().findFragmentByTag("wlan_prepare_download"));
        assertEquals("Host", lobby.binding.playerStatusHostText.getText().toString());
        WlanLobbyMember member = host.getState().getMembers().get(0);
        assertEquals("Player", member.getUser().getName());
        assertEquals(2, member.getUser().getUserId());
    }

    @Test
    public void addressOutsideTheWifiSubnetIsRefused() throws Exception {
        onWifi("192.168.43.2/24");
        WlanGameLobbyActivity lobby = openLobbyAndJoin("10.0.0.9");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No connection is tried: the screen keeps its join actions and shows the wrong-network notice.
        assertEquals(lobby.getString(R.string.str_wlan_hotspot_wrong_network), lobby.getErrorText());
        assertEquals(android.view.View.VISIBLE, lobby.binding.joinActions.getRoot().getVisibility());
    }

    /** Two hotspots for the same game get passphrases of their own, so only a guest given the invitation can join. */
    @Test
    public void eachHotspotHasItsOwnPassphrase() {
        HotspotInvitation.HotspotCredentials first = HotspotInvitation.Companion.generateCredentials("Kart", 101);
        HotspotInvitation.HotspotCredentials second = HotspotInvitation.Companion.generateCredentials("Kart", 101);
        assertTrue(first.isValid() && second.isValid());
        assertNotEquals(first.getPassphrase(), second.getPassphrase());
    }
}
