// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.ProfilesManager (not served; the
// app's copy has scrambled names): load and save of a profile, which the runtime would do.
package ru.playsoftware.j2meloader.config;

import java.io.File;

public class Iu4e28L_2 {
    /** Loads the profile kept in dir; the stand-in has none. */
    public static I1I I丨L(File dir) {
        return null;
    }

    /** Saves the profile; the stand-in can't. */
    public static boolean l丨Li1LL(I1I profile) {
        return false;
    }
}
