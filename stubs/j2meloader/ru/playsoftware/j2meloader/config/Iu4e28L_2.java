// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.ProfilesManager (not served; the
// app's copy has scrambled names): load and save of a profile, kept as J2ME-Loader keeps it, as
// the config.json of the profile's folder.
package ru.playsoftware.j2meloader.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.InstanceCreator;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

public class Iu4e28L_2 {
    /** Loads the profile kept in dir; null when it has none (or none that reads). */
    public static I1I I丨L(File dir) {
        Gson gson = new GsonBuilder().registerTypeAdapter(I1I.class, (InstanceCreator<I1I>) type -> new I1I(dir)).create();
        try (Reader reader = new FileReader(new File(dir, "config.json"))) {
            return gson.fromJson(reader, I1I.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves the profile into its folder; false when it can't be written. */
    public static boolean l丨Li1LL(I1I profile) {
        try (Writer writer = new FileWriter(new File(profile.dir, "config.json"))) {
            new Gson().toJson(profile, writer);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
