package app.installer;

import android.app.Application;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import app.entity.App;
import app.repository2.AppRepository;
import io.reactivex.SingleEmitter;
import ioAppsHolder.AppListSync;
import ru.playsoftware.j2meloader.config.Config;
import ru.playsoftware.j2meloader.util.ConverterException;

/**
 * Install of one J2ME app from a JAR, or from a JAD with its JAR beside it: verify compares the
 * descriptor with the installed list, install copies the JAR into the app's folder and lists it.
 */
public class InstallSession {
    /** The same version is installed. */
    public static final int STATUS_EQUAL = 0;
    /** No app of that name and vendor is installed. */
    public static final int STATUS_NEW = 1;
    /** Another version is installed. */
    public static final int STATUS_OTHER_VERSION = 2;
    /** The JAD's name, vendor or version differ from its JAR's. */
    public static final int STATUS_UNMATCHED = 3;
    /** The JAR the JAD names is not beside it. */
    public static final int STATUS_NEED_JAR = 4;
    public static final int STATUS_SUCCESS = 5;

    private final String path;
    private final Uri uri;
    private final Application context;
    private final AppRepository appRepository;
    private File srcJar;
    private Attributes descriptor;
    private App currentApp;
    private App newApp;

    /** path names the file directly; when it is null the file is read from uri. */
    public InstallSession(String path, Uri uri, Application context, AppRepository appRepository) {
        this.path = path;
        this.uri = uri;
        this.context = context;
        this.appRepository = appRepository;
    }

    /** The app install listed; before that, the installed app of the same name and vendor (or null). */
    public App getApp() {
        return newApp != null ? newApp : currentApp;
    }

    public void verify(SingleEmitter<Integer> emitter) throws IOException, ConverterException {
        File src = path != null ? new File(path) : toFile(uri);
        if (src.getName().toLowerCase(Locale.ROOT).endsWith(".jad")) {
            Attributes jad = readJad(src);
            String jarUrl = value(jad, "MIDlet-Jar-URL");
            String jarName = jarUrl == null ? null : Uri.parse(jarUrl).getLastPathSegment();
            if (jarName == null || !(srcJar = new File(src.getParentFile(), jarName)).isFile()) {
                emitter.onSuccess(STATUS_NEED_JAR);
                return;
            }
            descriptor = readManifest(srcJar);
            for (String key : new String[]{"MIDlet-Name", "MIDlet-Vendor", "MIDlet-Version"}) {
                if (!TextUtils.equals(value(jad, key), value(descriptor, key))) {
                    emitter.onSuccess(STATUS_UNMATCHED);
                    return;
                }
            }
        } else {
            srcJar = src;
            descriptor = readManifest(src);
        }
        App app = toApp(descriptor);
        if (app.title == null || app.author == null) {
            throw new ConverterException("MIDlet-Name and MIDlet-Vendor are required");
        }
        new File(Config.getEmulatorDir()).mkdirs();
        appRepository.ensureDatabase();
        currentApp = appRepository.findApp(app.title, app.author);
        if (currentApp == null) {
            emitter.onSuccess(STATUS_NEW);
        } else {
            emitter.onSuccess(TextUtils.equals(currentApp.version, app.version) ? STATUS_EQUAL : STATUS_OTHER_VERSION);
        }
    }

    /** Runs after verify: an installed version is replaced in its folder and keeps its row. */
    public void install(SingleEmitter<Integer> emitter) throws IOException, ConverterException {
        App app = toApp(descriptor);
        app.path = currentApp != null ? currentApp.path : freeFolder(app.title);
        File appDir = new File(AppListSync.getAppDir(), app.path);
        FileUtils.delete(appDir);
        if (!FileUtils.copy(srcJar, new File(appDir, AppListSync.MIDLET_JAR))) {
            throw new ConverterException("Cannot copy the JAR to " + appDir);
        }
        if (currentApp != null) app.id = currentApp.id;
        appRepository.dao.insert(app);
        newApp = app;
        emitter.onSuccess(STATUS_SUCCESS);
    }

    public static Attributes readManifest(File jar) throws IOException {
        try (JarFile file = new JarFile(jar)) {
            Manifest manifest = file.getManifest();
            if (manifest == null) throw new IOException("No manifest in " + jar);
            return manifest.getMainAttributes();
        }
    }

    /** The app a descriptor names; its folder is not set. */
    public static App toApp(Attributes descriptor) {
        App app = new App();
        app.title = value(descriptor, "MIDlet-Name");
        app.author = value(descriptor, "MIDlet-Vendor");
        app.version = value(descriptor, "MIDlet-Version");
        return app;
    }

    private static String value(Attributes attributes, String key) {
        String value = attributes.getValue(key);
        return value == null ? null : value.trim();
    }

    /** A JAD's "Key: value" lines; lines whose key is no valid attribute name are skipped. */
    private static Attributes readJad(File jad) throws IOException {
        Attributes attributes = new Attributes();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(jad), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                int colon = line.indexOf(':');
                if (colon <= 0) continue;
                try {
                    attributes.putValue(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                } catch (IllegalArgumentException ignored) {
                }
            }
        }
        return attributes;
    }

    /** A file uri is read in place; other content is copied into the cache under its last segment's name. */
    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath());
        File file = new File(context.getCacheDir(), new File(String.valueOf(uri.getLastPathSegment())).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null || !FileIOUtils.writeFileFromIS(file, in)) throw new IOException("Cannot read " + uri);
        }
        return file;
    }

    /** A folder name from the title that no app folder has yet. */
    private static String freeFolder(String title) {
        String base = title.replaceAll("[\\\\/:*?\"<>|]", "").trim().replaceAll("^\\.+", "");
        if (base.isEmpty()) base = "app";
        String name = base;
        for (int i = 1; new File(AppListSync.getAppDir(), name).exists(); i++) name = base + "_" + i;
        return name;
    }
}
