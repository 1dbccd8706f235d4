package com.mitanor.market.simulator.ppsspp;

/** JNI entry points of the PSP core (the native library is loaded by the core). */
public final class NativeApp {

    private NativeApp() {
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
}
