// Stand-in for the PS2 core (the downloaded native library behind NativeLibrary's JNI entry points), which is not
// rebuilt: the VM runs with a blank frame, input is accepted and kept, states are saved as the bytes handed over.
// Declared for every run in src/test/resources/robolectric.properties (shadows, instrumentedPackages); compiled for the
// tests only (pom.xml, add-test-source), as it needs Robolectric.
package xyz.calvevia.android;

import android.content.Context;
import android.view.Surface;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.zip.CRC32;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = NativeLibrary.class, isInAndroidSdk = false)
public class Ps2CoreStandIn {
    /** The running game's state as the core holds it. */
    public static volatile byte[] state = new byte[0];
    /** Pad inputs the core was handed, in order: "pad:button=value". */
    public static final List<String> pads = new CopyOnWriteArrayList<>();
    private static volatile String userDir;
    private static volatile boolean paused;
    private static volatile CountDownLatch running = new CountDownLatch(0);
    /** Holds the boot until a test opens it (on a device, booting takes longer than the key layout's request). */
    public static volatile CountDownLatch boot = new CountDownLatch(0);

    /** The core file is a native library of the device: here the file only has to be there. */
    @Implementation
    public static boolean ensureCoreLoaded(String corePath) {
        return corePath != null && new File(corePath).isFile();
    }

    @Implementation
    protected static boolean initialize(Context context, String userDirectory, String cacheDirectory, String deviceInfo) {
        userDir = userDirectory;
        return true;
    }

    @Implementation
    public static boolean isBIOSAvailable() {
        return true;
    }

    /** Boots the game (its serial is the file name, its crc the file's), then runs until stopped. */
    @Implementation
    public static void runVMThread(Context context, String gamePath, String statePath) throws Exception {
        running = new CountDownLatch(1);
        boot.await();
        NativeLibrary.onVMStarting();
        File game = new File(gamePath);
        CRC32 crc = new CRC32();
        crc.update(Files.readAllBytes(game.toPath()));
        String serial = game.getName().replaceFirst("\\.[^.]*$", "").toUpperCase();
        ReflectionHelpers.callStaticMethod(NativeLibrary.class, "onGameChanged", ClassParameter.from(String.class, gamePath),
                ClassParameter.from(String.class, serial), ClassParameter.from(String.class, serial),
                ClassParameter.from(int.class, (int) crc.getValue()));
        if (statePath != null && new File(statePath).isFile()) state = Files.readAllBytes(new File(statePath).toPath());
        NativeLibrary.onVMStarted();
        running.await();
    }

    @Implementation
    public static void stopVMThreadLoop(boolean wait) {
        running.countDown();
    }

    @Implementation
    public static void pauseVM(boolean p) {
        paused = p;
    }

    @Implementation
    public static boolean isVMPaused() {
        return paused;
    }

    @Implementation
    public static boolean hasValidRenderSurface() {
        return true;
    }

    @Implementation
    public static void changeSurface(Surface surface, int x, int y, float refreshRate) {
    }

    @Implementation
    public static void saveStateSlot(int slot) throws Exception {
        File file = slotFile(slot);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), state);
    }

    @Implementation
    public static void loadStateSlot(int slot) throws Exception {
        File file = slotFile(slot);
        if (file.isFile()) state = Files.readAllBytes(file.toPath());
    }

    private static File slotFile(int slot) {
        GameInfo info = NativeLibrary.getGameInfo();
        return new File(String.format(NativeLibrary.STATE_PATH_REGULAR, userDir, info.getSerial(), info.getCrc(), slot));
    }

    /** The screenshot a state file keeps: the VM's blank frame (PS2 size). */
    @Implementation
    public static android.graphics.Bitmap readSaveStateScreenshot(String path) {
        return new File(path).isFile() ? android.graphics.Bitmap.createBitmap(640, 448, android.graphics.Bitmap.Config.ARGB_8888) : null;
    }

    /** The cheats the core runs: the game's pnach under the user folder, as it was when the core reloaded its patches. */
    public static volatile String patches = "";

    @Implementation
    public static void reloadPatches() throws Exception {
        GameInfo info = NativeLibrary.getGameInfo();
        File file = new File(String.format("%s/cheats/%08X.pnach", userDir, info.getCrc()));
        patches = file.isFile() ? new String(Files.readAllBytes(file.toPath())) : "";
    }

    @Implementation
    public static void setPadValue(int pad, int button, float value) {
        pads.add(pad + ":" + button + "=" + value);
    }

    /** The DualShock 2's binds in the pad's order. */
    @Implementation
    public static InputBindingInfo[] getPadBinds(String padTypeName, boolean isEsDevice) {
        String[] names = {"Up", "Right", "Down", "Left", "Triangle", "Circle", "Cross", "Square", "Select", "Start", "L1", "L2",
                "R1", "R2", "L3", "R3", "Analog", "Pressure", "LUp", "LRight", "LDown", "LLeft", "RUp", "RRight", "RDown", "RLeft"};
        InputBindingInfo[] binds = new InputBindingInfo[names.length];
        for (int i = 0; i < names.length; i++) binds[i] = new InputBindingInfo(names[i], i);
        return binds;
    }

    @Implementation
    public static String getStringSettingValue(String section, String key, String defaultValue) {
        return defaultValue;
    }

    @Implementation
    public static int getIntSettingValue(String section, String key, int defaultValue) {
        return defaultValue;
    }

    @Implementation
    public static float getFloatSettingValue(String section, String key, float defaultValue) {
        return defaultValue;
    }

    @Implementation
    public static boolean getBooleanSettingValue(String section, String key, boolean defaultValue) {
        return defaultValue;
    }
}
