// Stand-in for J2ME-Loader's javax.microedition.shell.MicroLoader (the J2ME runtime is not served): it reads the MIDlets
// that the installed app's jar names in its manifest and opens one; it runs none of the jar's code, so the game screen
// stays blank. It applies the app's profile as the runtime does: the game screen's size and the font sizes.
package javax.microedition.shell;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

import ioAppsHolder.AppListSync;
import ru.playsoftware.j2meloader.config.ProfileModel;
import ru.playsoftware.j2meloader.config.ProfilesManager;

public class MicroLoader {
    private final File appDir;

    public MicroLoader(String appPath) {
        appDir = new File(appPath);
    }

    /** The MIDlets of the app, name to main class, from its manifest's "MIDlet-n: name, icon, class" lines. */
    public LinkedHashMap<String, String> loadMIDletList() throws IOException {
        LinkedHashMap<String, String> midlets = new LinkedHashMap<>();
        try (JarFile jar = new JarFile(new File(appDir, AppListSync.MIDLET_JAR))) {
            Manifest manifest = jar.getManifest();
            Attributes attributes = manifest == null ? new Attributes() : manifest.getMainAttributes();
            for (int i = 1; attributes.getValue("MIDlet-" + i) != null; i++) {
                String[] parts = attributes.getValue("MIDlet-" + i).split(",", 3);
                if (parts.length == 3) midlets.put(parts[0].trim(), parts[2].trim());
            }
        }
        return midlets;
    }

    /**
     * Applies the app's profile (its folder among the profiles has the app's folder name); without one, a new profile's.
     * The profiles lie in the emulator folder that holds the installed apps' folder: this class, loaded outside
     * Robolectric's sandbox, can't ask Config, which reads the folder from the app.
     */
    public void applyConfiguration() {
        File profileDir = new File(new File(appDir.getParentFile().getParentFile(), "configs"), appDir.getName());
        ProfileModel profile = ProfilesManager.loadConfig(profileDir);
        if (profile == null) profile = new ProfileModel(profileDir);
        Canvas.setVirtualSize(profile.screenWidth, profile.screenHeight);
        Font.setSize(Font.SIZE_SMALL, profile.fontSizeSmall);
        Font.setSize(Font.SIZE_MEDIUM, profile.fontSizeMedium);
        Font.setSize(Font.SIZE_LARGE, profile.fontSizeLarge);
    }

    public MIDlet loadMIDlet(String mainClass) {
        return new MIDlet(mainClass);
    }
}
