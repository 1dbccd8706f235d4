package com.mitanor.retrodroid;

import android.content.Context;
import android.opengl.GLES20;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry points of the app's native library. Native here are only the request signing and response
 * decryption that SignInterceptor and ResponseDecryptInterceptor call. The native library is not part of
 * this build, so these throw UnsatisfiedLinkError when called: they are reached only for the
 * hosts in SignInterceptor.SIGNED_URL_PREFIXES whose path the server's config lists.
 * The emulator calls below stand in for the libretro cores, which are not rebuilt: a blank
 * frame, input accepted and dropped, save RAM kept as the bytes handed over. A state is what the
 * core holds: the loaded game, its enabled cheats and its variables; loading one brings them back, and
 * data that is no state of this core is refused. Their netplay connects to
 * the room's relay and reports its phases (see startNetplay).
 */
public final class RetroDroid {

    private RetroDroid() {
    }

    /** The sign of the parameters, in key order. */
    public static native String getSignByMap(Context context, Map<String, Object> params);

    /** The response key belonging to a sign. */
    public static native String getKey(Context context, String sign);

    /** The response text decrypted with the key. */
    public static native String getStr(Context context, String text, String key);

    private static final String STATE_MAGIC = "RetroDroid state";
    private static String game = "";
    private static byte[] sram = new byte[0];
    private static final Map<String, Variable> variables = new LinkedHashMap<>();
    private static float aspectRatio = 4f / 3f;
    private static final Map<Integer, String> cheats = new LinkedHashMap<>();

    public static void create(int glesVersion, String coreFilePath, String systemDir, String savesDir,
                              Variable[] vars, GLRetroShader shader, float refreshRate, boolean lowLatencyAudio,
                              boolean virtualFiles, boolean microphone, boolean skipDuplicateFrames,
                              boolean ambientMode, String language) {
        variables.clear();
        cheats.clear();
        game = "";
        for (Variable v : vars) variables.put(v.getKey(), v);
    }

    public static void loadGameFromPath(String path) {
        game = path;
    }

    public static void loadGameFromBytes(byte[] bytes) {
        game = "bytes:" + Arrays.hashCode(bytes);
    }

    public static void loadGameFromVirtualFiles(List<DetachedVirtualFile> files) {
        StringBuilder paths = new StringBuilder("files:");
        for (DetachedVirtualFile f : files) paths.append(f.getVirtualPath()).append(';');
        game = paths.toString();
    }

    public static void onSurfaceCreated() {
    }

    public static void onSurfaceChanged(int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }

    /** One frame: the screen cleared to black. */
    public static void step(Object view) {
        renderFrame();
    }

    public static void renderFrame() {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    public static boolean startBackground() {
        return false;
    }

    public static void stepBackground() {
    }

    public static void resume() {
    }

    public static void pause() {
    }

    public static void reset() {
    }

    public static void destroy() {
    }

    public static void setAudioEnabled(boolean enabled) {
    }

    public static void setRumbleEnabled(boolean enabled) {
    }

    public static void setFrameSpeed(int speed) {
    }

    public static void setShader(GLRetroShader shader) {
    }

    public static void setViewport(float left, float bottom, float right, float top) {
    }

    public static void onTouchEvent(float x, float y) {
    }

    public static void onKeyEvent(int port, int action, int keyCode) {
    }

    public static void onMotionEvent(int port, int source, float x, float y) {
    }

    public static byte[] serializeState() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeUTF(STATE_MAGIC);
            out.writeUTF(game);
            out.writeInt(cheats.size());
            for (Map.Entry<Integer, String> cheat : cheats.entrySet()) {
                out.writeInt(cheat.getKey());
                out.writeUTF(cheat.getValue());
            }
            out.writeInt(variables.size());
            for (Variable v : variables.values()) {
                out.writeUTF(v.getKey());
                out.writeUTF(v.getValue());
            }
        } catch (IOException e) {
            return new byte[0];
        }
        return bytes.toByteArray();
    }

    public static boolean unserializeState(byte[] data) {
        if (data == null) return false;
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(data))) {
            if (!STATE_MAGIC.equals(in.readUTF())) return false;
            in.readUTF(); // the game it was saved in: a core loads any state of its own, as another player's shared one
            Map<Integer, String> savedCheats = new LinkedHashMap<>();
            for (int n = in.readInt(); n > 0; n--) savedCheats.put(in.readInt(), in.readUTF());
            Map<String, Variable> savedVariables = new LinkedHashMap<>();
            for (int n = in.readInt(); n > 0; n--) {
                String key = in.readUTF();
                Variable held = variables.get(key);
                savedVariables.put(key, new Variable(key, in.readUTF(), held == null ? null : held.getDescription()));
            }
            cheats.clear();
            cheats.putAll(savedCheats);
            variables.clear();
            variables.putAll(savedVariables);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static byte[] serializeSRAM() {
        return sram;
    }

    public static boolean unserializeSRAM(byte[] data) {
        sram = data == null ? new byte[0] : data;
        return true;
    }

    public static int readAddress(int address) {
        return -1;
    }

    public static int readPlayerAddress(int player, int[] addresses) {
        return -1;
    }

    public static Variable[] getVariables() {
        return variables.values().toArray(new Variable[0]);
    }

    public static void updateVariable(Variable variable) {
        variables.put(variable.getKey(), variable);
    }

    public static Controller[][] getControllers() {
        return new Controller[0][];
    }

    public static void setControllerType(int port, int type) {
    }

    public static int getAvailableDisks() {
        return 1;
    }

    public static int getCurrentDisk() {
        return 0;
    }

    public static void changeDisk(int index) {
    }

    public static void resetCheat() {
        cheats.clear();
    }

    public static void setCheat(int index, boolean enabled, String code) {
        if (enabled) cheats.put(index, code); else cheats.remove(index);
    }

    /** The enabled cheats the core holds, by slot. */
    public static Map<Integer, String> getCheats() {
        return cheats;
    }

    public static float getGameAspectRatio() {
        return aspectRatio;
    }

    public static void updateAspectRatio(float ratio) {
    }

    public static void refreshAspectRatio() {
    }

    // Netplay of the cores through the room's relay (the relay server stands in as stubs/netplay-relay): a start
    // connects to the address and port it is given and names its session and role there ("HOST session",
    // "PLAYER session seat", "SPECTATOR session"); the state is at phase 1 while the relay waits for the session's other
    // side, then goes to 3 (connected) and 4 (running) once the relay answers that it has paired them, and to 7 when
    // the relay's connection ends. Each start is a session of its own, with its own generation and listener (the
    // listener set next belongs to the last start). LAN netplay (a core serving on the phone's own port) is not stood
    // in: those starts answer false.
    private static final class Netplay {
        final Socket socket = new Socket();
        final long generation;
        final int role;
        volatile NetplayRuntimeState state;
        volatile NetplayRuntimeEventListener listener;
        volatile boolean disconnected;

        Netplay(long generation, int role) {
            this.generation = generation;
            this.role = role;
            state = new NetplayRuntimeState(generation, 1, role, null);
        }

        void phase(int phase, String reason) {
            state = new NetplayRuntimeState(generation, phase, role, reason);
            NetplayRuntimeEventListener l = listener;
            if (l != null) l.onEvent(state);
        }
    }

    private static long netplayGeneration;
    private static volatile Netplay netplay;

    private static synchronized boolean startNetplay(String address, int port, String hello, int role) {
        Netplay n = new Netplay(++netplayGeneration, role);
        try {
            n.socket.connect(new InetSocketAddress(address, port), 5000);
            n.socket.getOutputStream().write((hello + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            try {
                n.socket.close();
            } catch (IOException ignored) {
            }
            return false;
        }
        netplay = n;
        Thread t = new Thread(() -> {
            try {
                BufferedReader in = new BufferedReader(new InputStreamReader(n.socket.getInputStream(), StandardCharsets.UTF_8));
                for (String line; (line = in.readLine()) != null; ) {
                    if ("PAIRED".equals(line)) {
                        n.phase(3, null);
                        n.phase(4, null);
                    }
                }
            } catch (IOException ignored) { // the connection ended
            }
            if (!n.disconnected) n.phase(7, "RELAY_CLOSED");
        }, "netplay-" + n.generation);
        t.setDaemon(true);
        t.start();
        return true;
    }

    public static boolean startNetplayHost(int port) {
        return false;
    }

    public static boolean startNetplayHostWithMitmSession(String address, int port, String sessionId) {
        return startNetplay(address, port, "HOST " + sessionId, 1);
    }

    public static boolean startNetplayClient(String address, int port, String sessionId) {
        return false;
    }

    public static boolean startNetplayClientAtSeat(String address, int port, String sessionId, int seat) {
        return startNetplay(address, port, "PLAYER " + sessionId + " " + seat, 2);
    }

    public static boolean startNetplaySpectator(String address, int port, String sessionId) {
        return sessionId != null && startNetplay(address, port, "SPECTATOR " + sessionId, 3);
    }

    public static boolean disconnectNetplay() {
        Netplay n = netplay;
        if (n != null) {
            n.disconnected = true;
            try {
                n.socket.close();
            } catch (IOException ignored) {
            }
        }
        return true;
    }

    public static NetplayRuntimeState getNetplayRuntimeState() {
        Netplay n = netplay;
        return n == null ? new NetplayRuntimeState(0L, 0, 0, null) : n.state;
    }

    public static void setNetplayRuntimeEventListener(NetplayRuntimeEventListener listener) {
        Netplay n = netplay;
        if (n != null) n.listener = listener;
    }
}
