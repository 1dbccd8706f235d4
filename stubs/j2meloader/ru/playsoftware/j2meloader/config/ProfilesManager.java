// Stand-in for J2ME-Loader's ru.playsoftware.j2meloader.config.ProfilesManager (not served):
// load and save of a profile, kept as J2ME-Loader keeps it, as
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

public class ProfilesManager {
    /** Loads the profile kept in dir; null when it has none (or none that reads). */
    public static ProfileModel loadConfig(File dir) {
        Gson gson = new GsonBuilder().registerTypeAdapter(ProfileModel.class, (InstanceCreator<ProfileModel>) type -> new ProfileModel(dir)).create();
        try (Reader reader = new FileReader(new File(dir, "config.json"))) {
            return gson.fromJson(reader, ProfileModel.class);
        } catch (Exception e) {
            return null;
        }
    }

    /** Saves the profile into its folder; false when it can't be written. */
    public static boolean saveConfig(ProfileModel profile) {
        try (Writer writer = new FileWriter(new File(profile.dir, "config.json"))) {
            new Gson().toJson(profile, writer);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
