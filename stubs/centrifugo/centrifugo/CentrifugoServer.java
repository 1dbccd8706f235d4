// Stand-in for the netplay Centrifugo server (NetplayConnectionManager.WEBSOCKET_URL, a *.example host): a websocket
// relay on 127.0.0.1 speaking the part of Centrifugo's protobuf protocol (v2) that centrifuge-java sends.
package centrifugo;

import com.google.protobuf.ByteString;

import io.github.centrifugal.centrifuge.internal.protocol.Protocol;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A client connects with a token (any non-empty one: the API stand-in hands them out), subscribes to channels and
 * gets every publication on them: those another client publishes and those the app's server sends through
 * {@link #publish} (the API stand-in does so for invites, chat and room changes). The server pings every
 * {@link #PING_SECONDS} s, as Centrifugo does. Use: CentrifugoServer s = CentrifugoServer.start(0); s.url(); s.stop().
 */
public final class CentrifugoServer extends WebSocketServer {
    static final int PING_SECONDS = 25;
    private final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService pinger = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "centrifugo-ping");
        t.setDaemon(true);
        return t;
    });

    private CentrifugoServer(int port) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        setReuseAddr(true);
    }

    public static CentrifugoServer start(int port) throws InterruptedException {
        CentrifugoServer s = new CentrifugoServer(port);
        s.start();
        s.started.await(5, TimeUnit.SECONDS);
        s.pinger.scheduleAtFixedRate(() -> s.broadcast(frame(Protocol.Reply.getDefaultInstance())), PING_SECONDS, PING_SECONDS, TimeUnit.SECONDS);
        return s;
    }

    /** The websocket URL to give the app. */
    public String url() {
        return "ws://127.0.0.1:" + getPort() + "/connection/websocket?cf_protocol_version=v2";
    }

    public void stop() {
        pinger.shutdownNow();
        try {
            super.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** Sends data to every client subscribed to the channel (Centrifugo's server API publish); answers how many got it. */
    public int publish(String channel, String data) {
        return publish(channel, ByteString.copyFrom(data, StandardCharsets.UTF_8));
    }

    private int publish(String channel, ByteString data) {
        byte[] push = frame(Protocol.Reply.newBuilder().setPush(Protocol.Push.newBuilder().setChannel(channel)
                .setPub(Protocol.Publication.newBuilder().setData(data))).build());
        int n = 0;
        for (Map.Entry<WebSocket, Set<String>> e : subscriptions.entrySet()) {
            if (e.getValue().contains(channel) && e.getKey().isOpen()) {
                e.getKey().send(push);
                n++;
            }
        }
        return n;
    }

    /** How many connected clients hold the channel. */
    public int subscribers(String channel) {
        int n = 0;
        for (Set<String> s : subscriptions.values()) if (s.contains(channel)) n++;
        return n;
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        subscriptions.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn != null) subscriptions.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        // The protobuf protocol sends binary frames only.
        conn.close(3501, "bad request");
    }

    @Override
    public void onMessage(WebSocket conn, ByteBuffer message) {
        byte[] b = new byte[message.remaining()];
        message.get(b);
        ByteArrayInputStream in = new ByteArrayInputStream(b);
        try {
            while (in.available() > 0) {
                Protocol.Command cmd = Protocol.Command.parseDelimitedFrom(in);
                if (cmd == null) break;
                Protocol.Reply reply = answer(conn, cmd);
                if (reply != null) conn.send(frame(reply));
            }
        } catch (IOException e) {
            conn.close(3501, "bad request");
        }
    }

    /** The reply to one command; null for a pong (an empty command) and for commands without an id. */
    private Protocol.Reply answer(WebSocket conn, Protocol.Command cmd) {
        Protocol.Reply.Builder r = Protocol.Reply.newBuilder().setId(cmd.getId());
        Set<String> channels = subscriptions.get(conn);
        if (cmd.hasConnect()) {
            if (cmd.getConnect().getToken().isEmpty()) return r.setError(error(101, "unauthorized")).build();
            subscriptions.put(conn, ConcurrentHashMap.newKeySet());
            return r.setConnect(Protocol.ConnectResult.newBuilder().setClient(UUID.randomUUID().toString())
                    .setVersion("stand-in").setPing(PING_SECONDS)).build();
        }
        if (channels == null) return cmd.getId() == 0 ? null : r.setError(error(101, "unauthorized")).build();
        if (cmd.hasSubscribe()) {
            if (!channels.add(cmd.getSubscribe().getChannel())) return r.setError(error(105, "already subscribed")).build();
            return r.setSubscribe(Protocol.SubscribeResult.newBuilder()).build();
        }
        if (cmd.hasUnsubscribe()) {
            channels.remove(cmd.getUnsubscribe().getChannel());
            return r.setUnsubscribe(Protocol.UnsubscribeResult.newBuilder()).build();
        }
        if (cmd.hasPublish()) {
            publish(cmd.getPublish().getChannel(), cmd.getPublish().getData());
            return r.setPublish(Protocol.PublishResult.newBuilder()).build();
        }
        if (cmd.getId() == 0) return null;
        return r.setError(error(104, "not available")).build();
    }

    private static Protocol.Error error(int code, String message) {
        return Protocol.Error.newBuilder().setCode(code).setMessage(message).build();
    }

    private static byte[] frame(Protocol.Reply reply) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            reply.writeDelimitedTo(out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
