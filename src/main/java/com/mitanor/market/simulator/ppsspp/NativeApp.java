package com.mitanor.market.simulator.ppsspp;

import android.view.MotionEvent;

/** JNI entry points of the PSP core (the native library is loaded by the core). */
public final class NativeApp {

    private NativeApp() {
    }

    /** Loads the PSP core's library file, whose entry points these are. */
    public static void loadLibrary(String coreFilePath) {
        System.load(coreFilePath);
    }

    public static native boolean loadStateFromFile(String path, int slot);

    public static native boolean saveStateToFile(String path, int slot);

    /** Returns a JSON result. */
    public static native String createGameConfig(String gameId, String gameTitle);

    /** Returns a JSON result. */
    public static native String deleteGameConfig(String gameId);

    /** Returns a JSON state. */
    public static native String getGameConfigState();

    /** Returns the game summary of the file as JSON. */
    public static native String queryGameSummary(String path);

    /** Queues the CRC computation of the file's summary; false when it could not be queued. */
    public static native boolean queueGameSummaryCrc(String path);

    /** Returns the graphics capabilities of the running backend as JSON. */
    public static native String getGraphicsCapabilities();

    /** Applies an ini setting ("Section.Key") to the running core; false when it was not applied. */
    public static native boolean applyOfficialRuntimeEffect(String officialKey, String value);

    /** Sets the post-shader chain and its setting values on the running core. */
    public static native boolean refreshPostShaders(String[] chain, String[] settingKeys, float[] settingValues);

    /** Hands a touch event of the game surface to the core. */
    public static native void processTouchEvent(MotionEvent event);
}
