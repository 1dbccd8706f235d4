// Stand-in for the Symbian core (the downloaded native library behind Emulator's JNI entry points), which is not
// rebuilt: the library file only has to be there; the firmware installs as given; a game installs by its .app files
// (its uid is the image's third uid, at byte 8, its name the file's), is listed and launched; the screen stays blank;
// keys and touches are taken. Declared for every run in src/test/resources/robolectric.properties (shadows); compiled for
// the tests only (pom.xml, add-test-source), as it needs Robolectric, which alone can take the place of native methods.
package com.mitanor.symbian;

import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = Emulator.class, isInAndroidSdk = false)
public class SymbianCoreStandIn {
    /** The installed apps' registry: uid (hex) and name, alternating, as getApps answers. */
    private static final List<String> apps = new CopyOnWriteArrayList<>();
    /** The app launched last (its uid), 0 when none runs. */
    public static volatile int launched;

    /** The core's state lives as long as its process: a fresh process has nothing installed or running. */
    public static void reset() {
        apps.clear();
        launched = 0;
    }

    /** The core file is a native library of the device: here the file only has to be there. */
    @Implementation
    public static void loadLibrary(String path) {
        if (!new File(path).isFile()) throw new UnsatisfiedLinkError("no core at " + path);
    }

    @Implementation
    public static void setDirectory(String path) {
    }

    @Implementation
    public static boolean startNative() {
        return true;
    }

    @Implementation
    public static boolean doesRomNeedRPKG(String path) {
        return false;
    }

    @Implementation
    public static int installDevice(String path, String identifier, boolean deviceMode) {
        return 0;
    }

    @Implementation
    public static int installNGageGame(String path) throws IOException {
        List<Path> images;
        try (Stream<Path> files = Files.walk(new File(path).toPath())) {
            images = files.filter(f -> f.toString().toLowerCase().endsWith(".app")).collect(Collectors.toList());
        }
        for (Path app : images) {
            byte[] image = Files.readAllBytes(app);
            if (image.length < 12) return -1;
            apps.add("0x" + Integer.toHexString(ByteBuffer.wrap(image, 8, 4).order(ByteOrder.LITTLE_ENDIAN).getInt()));
            apps.add(app.getFileName().toString().replaceFirst("(?i)\\.app$", ""));
        }
        return 0;
    }

    @Implementation
    public static boolean refreshApps() {
        return true;
    }

    @Implementation
    public static String[] getApps() {
        return new ArrayList<>(apps).toArray(new String[0]);
    }

    @Implementation
    public static boolean launchApp(int index) {
        launched = index;
        return true;
    }

    @Implementation
    public static boolean stopApp() {
        launched = 0;
        return true;
    }

    @Implementation
    public static void setScreenParams(int width, int height, int displayMode, int orientation, String emulationMode, float slotSize, boolean otaPlatform) {
    }

    @Implementation
    public static void surfaceChanged(Surface surface, int width, int height) {
    }

    @Implementation
    public static void surfaceDestroyed() {
    }

    @Implementation
    public static void surfaceRedrawNeeded() {
    }

    @Implementation
    public static void pressKey(int keyCode, int scanCode) {
    }

    @Implementation
    public static void touchScreen(int type, int id, int x, int y, int pressure) {
    }
}
