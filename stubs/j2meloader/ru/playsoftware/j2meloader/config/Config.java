// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.Config (not served):
// only the folders ConfigHelper and the J2ME app list ask for, kept where the
// runtime keeps them on a phone: its J2ME-Loader folder in the app's device storage, the root the
// app's own emulator folders have (MyApp's cache path, as GameConfigFactory builds them).
package ru.playsoftware.j2meloader.config;

import com.mitanor.market.app.MyApp;

import java.io.File;

public class Config {
    private static File root() {
        return new File(MyApp.getInstance2().getCachePath(), "J2ME-Loader");
    }

    /** Emulator folder (app list database, installed apps). */
    public static String getEmulatorDir() {
        return root().getPath();
    }

    /** Configs folder: a profile folder for each installed app. */
    public static File getConfigsDir() {
        return new File(root(), "configs");
    }

    /** Shaders folder. */
    public static String getShadersDir() {
        return new File(root(), "shaders").getPath();
    }
}
