// Stand-in for the netplay relay server between two phones' cores (the room's mitm_address, mitm_port and mitm_session
// that the API hands out): a TCP server on 127.0.0.1 that joins the cores of one session.
package netplayrelay;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A core connects and names its session and role in one line ("HOST session", "PLAYER session seat",
 * "SPECTATOR session", as RetroDroid's netplay starts send it). Once a session holds its host and another core, the
 * relay answers "PAIRED" to each of them (and to any core joining later), and from then on hands what one core sends
 * to the others of its session. The host leaving ends the session: its other cores are closed.
 * Use: NetplayRelay r = NetplayRelay.start(0); r.port(); r.stop().
 */
public final class NetplayRelay {
    private final ServerSocket server;
    private final Map<String, List<Socket>> sessions = new ConcurrentHashMap<>();
    private final Set<Socket> hosts = ConcurrentHashMap.newKeySet();
    private final Set<Socket> paired = ConcurrentHashMap.newKeySet();

    private NetplayRelay(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread t = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket c = server.accept();
                    Thread s = new Thread(() -> serve(c), "netplay-relay");
                    s.setDaemon(true);
                    s.start();
                } catch (IOException e) { // closed: the relay is stopping
                    return;
                }
            }
        }, "netplay-relay-accept");
        t.setDaemon(true);
        t.start();
    }

    public static NetplayRelay start(int port) throws IOException {
        return new NetplayRelay(port);
    }

    public int port() {
        return server.getLocalPort();
    }

    /** Stops accepting and closes every core's connection. */
    public void stop() {
        try {
            server.close();
        } catch (IOException ignored) {
        }
        for (List<Socket> l : sessions.values()) for (Socket s : l) close(s);
    }

    private void serve(Socket c) {
        String session = null;
        try {
            InputStream in = c.getInputStream();
            String[] hello = readLine(in).split(" ");
            session = hello[1];
            List<Socket> members = sessions.computeIfAbsent(session, k -> new CopyOnWriteArrayList<>());
            synchronized (members) {
                if ("HOST".equals(hello[0])) hosts.add(c);
                members.add(c);
                boolean hosted = false;
                for (Socket m : members) hosted |= hosts.contains(m);
                if (hosted && members.size() > 1) for (Socket m : members) if (paired.add(m)) send(m, "PAIRED\n".getBytes(StandardCharsets.UTF_8));
            }
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                byte[] part = Arrays.copyOf(buf, n);
                for (Socket m : members) if (m != c) send(m, part);
            }
        } catch (IOException | RuntimeException e) { // the core left or the relay stops
        } finally {
            close(c);
            List<Socket> members = session == null ? null : sessions.get(session);
            if (members != null) {
                members.remove(c);
                paired.remove(c);
                if (hosts.remove(c)) for (Socket m : members) close(m);
                if (members.isEmpty()) sessions.remove(session, members);
            }
        }
    }

    /** The first line, byte by byte, so that nothing after it is read ahead of the forwarding loop. */
    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) >= 0 && b != '\n'; ) line.write(b);
        return line.toString(StandardCharsets.UTF_8.name());
    }

    private static void send(Socket s, byte[] b) {
        try {
            OutputStream out = s.getOutputStream();
            synchronized (out) {
                out.write(b);
                out.flush();
            }
        } catch (IOException ignored) { // that core is leaving; its own thread drops it
        }
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
        }
    }
}
