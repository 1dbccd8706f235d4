package app.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.entity.App;
import app.repository2.AppRepository;
import ioAppsHolder.AppListSync;
import ru.playsoftware.j2meloader.applist.AppListModel;
import ru.playsoftware.j2meloader.util.ConverterException;

/** A J2ME game's jar installed into the J2ME app list, then removed as the installed-games list uninstalls it. */
@RunWith(RobolectricTestRunner.class)
public class JarInstallerTest {
    @Test
    public void jarIsInstalledIntoTheListAndUninstalled() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Manifest mf = new Manifest();
        mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        mf.getMainAttributes().putValue("MIDlet-Name", "Snake");
        mf.getMainAttributes().putValue("MIDlet-Vendor", "Nokia");
        mf.getMainAttributes().putValue("MIDlet-Version", "1.0");
        File jar = new File(app.getCacheDir(), "snake.jar");
        new JarOutputStream(new FileOutputStream(jar), mf).close();
        AppRepository repo = new AppListModel(app).getAppRepository();

        App installed = JarInstaller.installApp(Uri.fromFile(jar), app, repo);
        assertEquals("Snake", installed.title);
        assertTrue(new File(new File(AppListSync.getAppDir(), installed.path), AppListSync.MIDLET_JAR).isFile());
        assertEquals(installed.path, repo.findApp("Snake", "Nokia").path);
        // the same jar again: already listed, nothing reinstalled
        assertEquals(installed.path, JarInstaller.installApp(Uri.fromFile(jar), app, repo).path);

        // a JAD whose JAR is missing is refused
        File jad = new File(app.getCacheDir(), "snake.jad");
        java.nio.file.Files.write(jad.toPath(), "MIDlet-Name: Snake\nMIDlet-Vendor: Nokia\nMIDlet-Version: 2.0\nMIDlet-Jar-URL: none.jar\n".getBytes());
        try {
            JarInstaller.installApp(Uri.fromFile(jad), app, repo);
            throw new AssertionError("installed without its jar");
        } catch (ConverterException expected) {
        }

        // uninstall (SimulatorGameInstalledAdapter.loadRomFile)
        assertTrue(JarInstaller.installAndRegister(Uri.fromFile(jar), app, repo));
        assertNull(repo.findApp("Snake", "Nokia"));
        assertFalse(new File(AppListSync.getAppDir(), installed.path).exists());
        repo.closeDatabase();
    }
}
