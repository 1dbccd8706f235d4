package app.installer;

import app.entity.App;

import android.app.Application;
import android.net.Uri;

import app.repository2.AppRepository;

import io.reactivex.Single;

import javax.microedition.util.ContextHolder;

import ru.playsoftware.j2meloader.util.ConverterException;

import ioAppsHolder.AppListSync;

public class JarInstaller {
	/** Verifies the given JAR/JAD and installs it when needed, returning the resulting app. */
	public static App installApp(Uri uri, Application app, AppRepository appRepository) throws Exception {
		ContextHolder.setApplication(app);
		InstallSession session = new InstallSession(null, uri, app, appRepository);
		// blockingGet blocks the calling thread until verify emits its code; any code other than
		// 0, 3 or 4 goes on to install.
		int result = Single.create(session::verify).blockingGet();
		// 0: no further install step is run
		if (result == 0) return session.getApp();
		if (result == 3) throw new ConverterException("JAD and JAR do not match");
		if (result == 4) throw new ConverterException("JAR file is required");
		result = Single.create(session::install).blockingGet();
		// 5: install succeeded
		if (result != 5) throw new ConverterException("Install failed: " + result);
		return session.getApp();
	}

	/** Verifies the given JAR/JAD, deletes the installed app's files and removes it from the repository. */
	public static boolean installAndRegister(Uri uri, Application app, AppRepository appRepository) throws Exception {
		ContextHolder.setApplication(app);
		InstallSession session = new InstallSession(null, uri, app, appRepository);
		// Unlike installApp, no install step runs here whatever verify returns.
		int result = Single.create(session::verify).blockingGet();
		if (result == 3) throw new ConverterException("JAD and JAR do not match");
		if (result == 4) throw new ConverterException("JAR file is required");
		App appEntry = session.getApp();
		// Returns true whether or not an app was found, so callers cannot tell the two cases
		// apart.
		if (appEntry == null) return true;
		AppListSync.deleteApp(appEntry);
		// Files go before the row, so they are already gone if removeApp throws.
		appRepository.removeApp(appEntry);
		return true;
	}
}
