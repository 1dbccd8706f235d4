// Stand-in for the PSP core (the downloaded PPSSPP native library behind NativeApp's JNI entry points), which is not
// rebuilt: the library file only has to be there, touches of the game surface are kept, a game's summary is read from
// its file (an ISO's PSP_GAME/PARAM.SFO or a PBP's PARAM.SFO, else the file's name and size). Declared for every run in
// src/test/resources/robolectric.properties (shadows); compiled for the tests only (pom.xml, add-test-source), as it
// needs Robolectric, which alone can take the place of native methods.
package com.mitanor.market.simulator.ppsspp;

import android.view.MotionEvent;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = NativeApp.class, isInAndroidSdk = false)
public class PpssppCoreStandIn {
    /** Touches the core was handed, in order: "action x,y". */
    public static final List<String> touches = new CopyOnWriteArrayList<>();

    /** The core file is a native library of the device: here the file only has to be there. */
    @Implementation
    public static void loadLibrary(String coreFilePath) {
        if (!new File(coreFilePath).isFile()) throw new UnsatisfiedLinkError("no core at " + coreFilePath);
    }

    @Implementation
    public static void processTouchEvent(MotionEvent event) {
        touches.add(event.getActionMasked() + " " + (int) event.getX() + "," + (int) event.getY());
    }

    /** The game's title, id, region and version from its PARAM.SFO where the file holds one, its size from the file. */
    @Implementation
    public static String queryGameSummary(String path) throws JSONException {
        File file = new File(path);
        if (!file.isFile()) return new JSONObject().put("ok", false).put("error", "no game file at " + path).toString();
        Map<String, String> sfo = new HashMap<>();
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            readSfo(in, sfo);
        } catch (IOException | RuntimeException e) {
            sfo.clear(); // no game data of its own (a CSO is compressed): the file itself
        }
        String name = file.getName();
        String id = sfo.getOrDefault("DISC_ID", "");
        String region = id.length() < 3 ? "" : Map.of('U', "USA", 'E', "Europe", 'J', "Japan", 'A', "Asia", 'K', "Korea")
                .getOrDefault(id.charAt(2), "");
        return new JSONObject().put("ok", true)
                .put("title", sfo.getOrDefault("TITLE", name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name))
                .put("game_serial", id).put("game_region", region)
                .put("disc_version", sfo.getOrDefault("DISC_VERSION", ""))
                .put("file_size_text", sizeText(file.length())).toString();
    }

    /** PARAM.SFO's text entries: a PBP's (its offset in the header), or an ISO's PSP_GAME/PARAM.SFO. */
    private static void readSfo(RandomAccessFile in, Map<String, String> into) throws IOException {
        ByteBuffer head = read(in, 0, 16);
        byte[] sfo;
        if (head.getInt(0) == 0x50425000) { // "\0PBP"
            int from = head.getInt(8), to = head.getInt(12);
            sfo = read(in, from, to - from).array();
        } else {
            ByteBuffer pvd = read(in, 16 * 2048L, 2048); // the ISO 9660 primary volume descriptor, its root directory at 156
            int[] dir = {pvd.getInt(156 + 2), pvd.getInt(156 + 10)};
            dir = find(in, dir, "PSP_GAME");
            int[] param = find(in, dir, "PARAM.SFO;1");
            sfo = read(in, param[0] * 2048L, param[1]).array();
        }
        ByteBuffer b = ByteBuffer.wrap(sfo).order(ByteOrder.LITTLE_ENDIAN);
        if (b.getInt(0) != 0x46535000) return; // "\0PSF"
        int keys = b.getInt(8), data = b.getInt(12);
        for (int i = 0; i < b.getInt(16); i++) {
            int e = 20 + i * 16;
            if (b.getShort(e + 2) != 0x0204) continue; // text values only
            into.put(cString(sfo, keys + (b.getShort(e) & 0xffff)), cString(sfo, data + b.getInt(e + 12)));
        }
    }

    /** The extent (sector, size) of the entry of this name in the directory at this extent. */
    private static int[] find(RandomAccessFile in, int[] dir, String name) throws IOException {
        ByteBuffer d = read(in, dir[0] * 2048L, dir[1]);
        for (int at = 0; at < dir[1]; ) {
            int len = d.get(at) & 0xff;
            if (len == 0) { // records do not cross sectors
                at = (at / 2048 + 1) * 2048;
                continue;
            }
            String entry = new String(d.array(), at + 33, d.get(at + 32) & 0xff, StandardCharsets.US_ASCII);
            if (entry.equals(name)) return new int[]{d.getInt(at + 2), d.getInt(at + 10)};
            at += len;
        }
        throw new IOException("no " + name);
    }

    private static ByteBuffer read(RandomAccessFile in, long at, int length) throws IOException {
        byte[] bytes = new byte[length];
        in.seek(at);
        in.readFully(bytes);
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static String cString(byte[] bytes, int from) {
        int end = from;
        while (end < bytes.length && bytes[end] != 0) end++;
        return new String(bytes, from, end - from, StandardCharsets.UTF_8);
    }

    private static String sizeText(long bytes) {
        if (bytes < 1024) return bytes + " B";
        int unit = (int) (Math.log(bytes) / Math.log(1024));
        return String.format(Locale.ROOT, "%.2f %sB", bytes / Math.pow(1024, unit), "KMGT".charAt(unit - 1));
    }
}
