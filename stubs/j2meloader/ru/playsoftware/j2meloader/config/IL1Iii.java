// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.Config (not served; the app's copy
// has scrambled names): only the folders ConfigHelper and the J2ME app list ask for.
package ru.playsoftware.j2meloader.config;

import java.io.File;

public class IL1Iii {
    private static File root = new File(System.getProperty("java.io.tmpdir"), "J2ME-Loader");

    /** Emulator folder (app list database, installed apps). */
    public static String getEmulatorDir() {
        return root.getPath();
    }

    /** Profiles folder. */
    public static File I1I() {
        return new File(root, "configs");
    }

    /** Shaders folder. */
    public static String I丨iL() {
        return new File(root, "shaders").getPath();
    }
}
