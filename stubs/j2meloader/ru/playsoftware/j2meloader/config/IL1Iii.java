// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.Config (not served; the app's copy
// has scrambled names): only the folders ConfigHelper and the J2ME app list ask for, kept where the
// runtime keeps them on a phone: its J2ME-Loader folder in the app's device storage, the root the
// app's own emulator folders have (MyApp's cache path, as GameConfigFactory builds them).
package ru.playsoftware.j2meloader.config;

import com.mitanor.market.app.MyApp;

import java.io.File;

public class IL1Iii {
    private static File root() {
        return new File(MyApp.getInstance2().getCachePath(), "J2ME-Loader");
    }

    /** Emulator folder (app list database, installed apps). */
    public static String getEmulatorDir() {
        return root().getPath();
    }

    /** Profiles folder. */
    public static File I1I() {
        return new File(root(), "configs");
    }

    /** Shaders folder. */
    public static String I丨iL() {
        return new File(root(), "shaders").getPath();
    }
}
