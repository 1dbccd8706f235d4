package ioAppsHolder;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.entity.App;
import app.installer.InstallSession;
import app.repository2.AppRepository;
import ru.playsoftware.j2meloader.config.Config;

/** Keeps the J2ME app list in step with the app folders on disk; each folder holds its app's JAR. */
public class AppListSync {
    public static final String MIDLET_JAR = "midlet.jar";

    /** Folder of the installed apps, one subfolder each. */
    public static File getAppDir() {
        return new File(Config.getEmulatorDir(), "converted");
    }

    /**
     * Given the first list read from the database: rows whose folder is gone are deleted, and folders
     * holding a JAR that no row names are added.
     */
    public static void onFirstLoad(AppRepository repository, List<App> apps) {
        String[] names = getAppDir().list();
        List<String> folders = names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
        List<App> gone = new ArrayList<>();
        for (App app : apps) {
            if (!folders.remove(app.path)) gone.add(app);
        }
        if (!gone.isEmpty()) repository.delete(gone);
        List<App> found = new ArrayList<>();
        for (String folder : folders) {
            File jar = new File(new File(getAppDir(), folder), MIDLET_JAR);
            if (!jar.isFile()) continue;
            try {
                App app = InstallSession.toApp(InstallSession.readManifest(jar));
                app.path = folder;
                found.add(app);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (!found.isEmpty()) repository.insert(found);
    }

    /** Deletes the app's folder, its saved data and its settings profile. */
    public static void deleteApp(App app) {
        FileUtils.delete(new File(getAppDir(), app.path));
        FileUtils.delete(new File(new File(Config.getEmulatorDir(), "data"), app.path));
        FileUtils.delete(new File(Config.getConfigsDir(), app.path));
    }
}
