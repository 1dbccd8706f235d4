package com.mitanor.market.simulator.wlan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import kotlin.Unit;

/** The WLAN lobby: a host opens its room on the lobby port, a guest joins it over 127.0.0.1 and both see each other. */
@RunWith(RobolectricTestRunner.class)
public class WlanLobbyTransportTest {
    private final WlanLobbyTransport host = new WlanLobbyTransport(s -> Unit.INSTANCE);
    private final WlanLobbyTransport guest = new WlanLobbyTransport(s -> Unit.INSTANCE);

    @After
    public void tearDown() {
        guest.close();
        host.close();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) Thread.sleep(10);
    }

    @Test
    public void guestJoinsHostOverLoopback() throws Exception {
        WlanLobbySession session = new WlanLobbySession("s1", 101, 1, 12, "fceumm", 2);
        host.startHosting(session, new WlanLobbyUser(1, "Host", ""));
        await(() -> host.getState().getPhase() == WlanLobbyTransport.Phase.HOSTING);
        assertEquals(WlanLobbyTransport.Phase.HOSTING, host.getState().getPhase());

        WlanLobbyUser me = new WlanLobbyUser(2, "Guest", "");
        guest.joinRoom("127.0.0.1", me, WlanLobbyTransport.DEFAULT_PORT, null, () -> new java.net.Socket());
        await(() -> guest.getState().getPhase() == WlanLobbyTransport.Phase.JOINED && !host.getState().getMembers().isEmpty()
                && guest.getState().getHostUser() != null);

        // The guest got the host's session in the welcome, and the room state naming both sides.
        assertEquals(WlanLobbyTransport.Phase.JOINED, guest.getState().getPhase());
        assertEquals("fceumm", guest.getState().getSession().getCoreName());
        assertEquals(101, guest.getState().getSession().getAppId());
        assertEquals("Host", guest.getState().getHostUser().getName());
        assertEquals(1, host.getState().getMembers().size());
        WlanLobbyMember member = host.getState().getMembers().get(0);
        assertEquals("Guest", member.getUser().getName());
        assertEquals(guest.getState().getMemberId(), member.getMemberId());
        assertTrue(member.getConnected());
    }
}
