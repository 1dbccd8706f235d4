/*
 * Bridges the app and a native emulation core. ensureCoreLoaded loads the core library once per
 * process and remembers which file it was, and initializeOnce runs native initialization once with
 * fixed data and cache directories; the two restart checks report when a later request asks for a
 * different core or different directories. One emulation thread and its owning activity live in
 * static fields guarded by the class monitor: startEmulationThread sets them, and the stop methods
 * and onEmulationThreadStopped clear them. Callbacks such as onGameChanged and the VM stage hooks
 * post work to that activity's UI thread, while vibration requests run on one background executor.
 */
package xyz.calvevia.android;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.CombinedVibration;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.widget.Toast;

import com.mitanor.market.app.MyApp;
import com.mitanor.market.emulation.setting.SettingInfo;
import com.mitanor.market.ui.activity.simulator.EmulationActivity;
import com.mitanor.market.utils.EmulationThread;
import com.mitanor.market.utils.Ps2RuntimeCoordinator;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NativeLibrary
{
	private static final String TAG = "NativeLibrary";
	/**
	 * Length of every prebuilt one-shot effect, and the plain vibrate duration used below API 26.
	 */
	private static final long VIBRATION_EFFECT_DURATION_MS = 1000L;
	/**
	 * Matches the 255 prebuilt effects, so a strength s from 1 to 255 maps to array index s - 1.
	 */
	private static final int MAX_VIBRATION_INTENSITY = 255;

	/**
	 * Identifies a core file by canonical path, byte length and modification time, so a file
	 * replaced at the same path counts as a different core.
	 */
	public static final class CoreIdentity
	{
		private final String path;
		private final long length;
		private final long lastModified;

		private CoreIdentity(String path, long length, long lastModified)
		{
			this.path = path;
			this.length = length;
			this.lastModified = lastModified;
		}

		private boolean matches(String otherPath, long otherLength, long otherLastModified)
		{
			return TextUtils.equals(path, otherPath) && length == otherLength && lastModified == otherLastModified;
		}
	}

	/**
	 * Guards the sLoaded* fields and sCoreLoaded, separately from the class monitor that guards
	 * emulation-thread state.
	 */
	private static final Object sCoreLoadLock = new Object();
	/**
	 * Set only after a System.load succeeds and never reset, so at most one core is loaded per
	 * process.
	 */
	private static volatile boolean sCoreLoaded;
	private static String sLoadedCorePath;
	private static long sLoadedCoreLength;
	private static long sLoadedCoreLastModified;

	/**
	 * Set together with the two directory fields below, and only after native initialize succeeds.
	 */
	private static boolean mInitialized;
	private static ExecutorService mVibrationExecutor;
	private static EmulationThread mEmulationThread;
	/**
	 * True from a stop request until clearState, so hasEmulationThread stays true and
	 * startEmulationThread refuses while the old thread exits.
	 */
	private static boolean mEmulationThreadStopping;
	private static EmulationActivity mEmulationActivity;
	private static GameInfo mGameInfo;
	private static String sInitializedDataDirectory;
	private static String sInitializedCacheDirectory;

	// One pre-built one-shot effect per intensity level (1..255); null below API 26.
	private static final VibrationEffect[] mVibrationIntensityEffects;

	/**
	 * Resets the thread, activity and game fields together; core and initialization state are left
	 * as they are.
	 */
	private static synchronized void clearState()
	{
		mEmulationThread = null;
		mEmulationThreadStopping = false;
		mEmulationActivity = null;
		mGameInfo = null;
	}

	/**
	 * Reads the guarded fields without taking the lock itself, so call it while holding the class
	 * monitor.
	 */
	private static String describeEmulationThreadLocked()
	{
		if (mEmulationThread == null)
			return "thread=null, stopping=" + mEmulationThreadStopping;

		return "threadId=" + mEmulationThread.getId() +
			", alive=" + mEmulationThread.isAlive() +
			", state=" + mEmulationThread.getState() +
			", stopping=" + mEmulationThreadStopping;
	}

	/**
	 * Returns true if this core is already loaded or loads now; returns false for an invalid path,
	 * a failed load, or a request for a different core than the one already loaded.
	 */
	public static boolean ensureCoreLoaded(String corePath)
	{
		CoreIdentity identity = getCoreIdentity(corePath);
		if (identity == null)
		{
			Log.w(TAG, "ensureCoreLoaded invalid core: " + corePath);
			return false;
		}

		synchronized (sCoreLoadLock)
		{
			// A loaded native library stays in the process, so a mismatching request returns false
			// and loads nothing.
			if (sCoreLoaded)
			{
				final boolean sameCore = identity.matches(sLoadedCorePath, sLoadedCoreLength, sLoadedCoreLastModified);
				if (!sameCore)
					Log.e(TAG, "loaded core mismatch, loaded=" + sLoadedCorePath + ", requested=" + identity.path);
				return sameCore;
			}

			try
			{
				// Throwable is caught because load failures arrive as errors such as
				// UnsatisfiedLinkError; the fields are written only after success, so a failure
				// leaves the state unloaded and a later call can retry.
				System.load(identity.path);
				sLoadedCorePath = identity.path;
				sLoadedCoreLength = identity.length;
				sLoadedCoreLastModified = identity.lastModified;
				sCoreLoaded = true;
				return true;
			}
			catch (Throwable error)
			{
				Log.w(TAG, "ensureCoreLoaded failed: " + identity.path, error);
				return false;
			}
		}
	}

	/**
	 * Prefers the running emulation activity and falls back to the application context when none
	 * is set.
	 */
	public static synchronized Context getContext()
	{
		if (mEmulationActivity != null)
			return mEmulationActivity;

		return MyApp.getInstance2().getApplicationContext();
	}

	private static CoreIdentity getCoreIdentity(String corePath)
	{
		if (TextUtils.isEmpty(corePath))
			return null;

		try
		{
			// Canonicalizing resolves relative parts and links, so two spellings of the same file
			// compare equal; a missing, non-regular or zero-length file yields null.
			File file = new File(corePath).getCanonicalFile();
			if (!file.isFile() || file.length() <= 0)
				return null;

			return new CoreIdentity(file.getAbsolutePath(), file.length(), file.lastModified());
		}
		catch (IOException error)
		{
			Log.w(TAG, "failed to resolve core identity: " + corePath, error);
			return null;
		}
	}

	public static GameInfo getGameInfo()
	{
		synchronized (NativeLibrary.class)
		{
			synchronized (NativeLibrary.class)
			{
				return mGameInfo;
			}
		}
	}

	private static ExecutorService getVibrationExecutor()
	{
		if (mVibrationExecutor == null)
			mVibrationExecutor = Executors.newSingleThreadExecutor();
		return mVibrationExecutor;
	}

	/**
	 * Counts a thread that is still stopping as present.
	 */
	public static synchronized boolean hasEmulationThread()
	{
		return mEmulationThread != null || mEmulationThreadStopping;
	}

	/**
	 * The first successful call runs native initialize; later calls do not reinitialize and return
	 * true only when both directories equal the ones first used.
	 */
	public static synchronized boolean initializeOnce(Context context, String userDir, String cacheDir, boolean refreshOnInit)
	{
		if (mInitialized)
		{
			final boolean sameDirectories =
				TextUtils.equals(sInitializedDataDirectory, userDir) &&
				TextUtils.equals(sInitializedCacheDirectory, cacheDir);
			if (!sameDirectories)
				Log.e(TAG, "native already initialized with different directories, initializedDataDir=" + sInitializedDataDirectory + ", requestedDataDir=" + userDir);
			return sameDirectories;
		}

		// Device info is manufacturer and device joined by one space.
		final String deviceInfo = FileHelper.format("%s %s", Build.MANUFACTURER, Build.DEVICE);
		// On failure mInitialized stays false, so a later call runs initialize again.
		if (!initialize(context, userDir, cacheDir, deviceInfo))
			return false;

		// The flag is only logged; no scan is started here.
		if (refreshOnInit)
			Log.w(TAG, "refreshOnInit ignored; schedule scans through Ps2RuntimeCoordinator");

		sInitializedDataDirectory = userDir;
		sInitializedCacheDirectory = cacheDir;
		mInitialized = true;
		return true;
	}

	/**
	 * False while no core is loaded; true when one is loaded and the requested path is invalid or
	 * names a different file. The identity is read outside the lock because it touches the file
	 * system.
	 */
	public static boolean isCoreRestartRequired(String corePath)
	{
		CoreIdentity identity = getCoreIdentity(corePath);
		synchronized (sCoreLoadLock)
		{
			return sCoreLoaded && (identity == null || !identity.matches(sLoadedCorePath, sLoadedCoreLength, sLoadedCoreLastModified));
		}
	}

	public static synchronized boolean isInitializationRestartRequired(String userDir, String cacheDir)
	{
		return mInitialized && (!TextUtils.equals(sInitializedDataDirectory, userDir) ||
								!TextUtils.equals(sInitializedCacheDirectory, cacheDir));
	}

	/**
	 * Clears state only when the finished thread is still the current one, so an old thread ending
	 * late cannot wipe a newer thread's state; the coordinator is called after the lock is
	 * released.
	 */
	public static void onEmulationThreadStopped(EmulationThread thread)
	{
		boolean cleared = false;
		synchronized (NativeLibrary.class)
		{
			if (thread == mEmulationThread)
			{
				clearState();
				cleared = true;
			}
		}
		if (cleared)
			Ps2RuntimeCoordinator.onEmulationStopped();
	}

	/**
	 * Updates the current game and forwards the change to the live activity on its UI thread.
	 */
	private static synchronized void onGameChanged(String path, String serial, String name, int crc)
	{
		Log.d(TAG, "stage=ON_GAME_CHANGED, crc=" + FileHelper.format("%08X", crc) + ", serial=" + serial + ", hasActivity=" + (mEmulationActivity != null));

		final EmulationActivity activity = mEmulationActivity;
		final boolean hasLiveActivity = hasEmulationThread() &&
			activity != null &&
			!activity.isDestroyed() &&
			!activity.isFinishing();
		// Sameness compares name and CRC only, not serial, and is false when no game is stored.
		final boolean sameGame = mGameInfo != null ? (TextUtils.equals(name, mGameInfo.getGameName()) && mGameInfo.getCrc() == crc) : false;
		// A zero CRC or empty serial clears the game; an unchanged game keeps its existing
		// GameInfo object.
		if (crc == 0 || TextUtils.isEmpty(serial))
		{
			mGameInfo = null;
		}
		else if (!sameGame)
		{
			// The second argument is the CRC as eight upper-case hex digits, e.g. crc 0x1A2B gives
			// "00001A2B".
			mGameInfo = new GameInfo(serial, FileHelper.format("%08X", crc), name, crc, null);
		}

		if (hasLiveActivity)
		{
			// The checks are repeated on the UI thread because the thread may stop or the activity
			// may change between posting and running.
			activity.runOnUiThread(() ->
			{
				if (!hasEmulationThread() ||
					mEmulationActivity != activity ||
					activity.isDestroyed() ||
					activity.isFinishing())
					return;
				activity.onGameChanged(path, serial, name, crc);
			});
		}
	}

	/**
	 * Captures the current activity and, on its UI thread, calls onVmStarted only if that activity
	 * is still current and neither finishing nor destroyed.
	 */
	public static void onVMStarted()
	{
		Log.d(TAG, "stage=ON_VM_STARTED");
		final EmulationActivity activity = mEmulationActivity;
		if (activity != null)
			activity.runOnUiThread(() ->
			{
				if (activity != mEmulationActivity || activity.isFinishing() || activity.isDestroyed())
					return;
				activity.onVmStarted();
			});
	}

	public static void onVMStarting()
	{
		Log.d(TAG, "stage=ON_VM_STARTING");
		final EmulationActivity activity = mEmulationActivity;
		if (activity != null)
		{
			activity.runOnUiThread(() ->
			{
				if (activity != mEmulationActivity || activity.isFinishing() || activity.isDestroyed())
					return;
				activity.onVmStarting();
			});
			// notify requires holding the activity's monitor; it wakes one thread waiting on that
			// monitor, and this runs even if the UI callback is later skipped.
			synchronized (activity)
			{
				activity.notify();
			}
		}
	}

	/**
	 * Returns true once playback is posted to the UI thread, not when it succeeds; any failure
	 * inside is swallowed.
	 */
	public static synchronized boolean playSoundAsync(String path)
	{
		final EmulationActivity activity = mEmulationActivity;
		if (activity == null)
			return false;

		activity.runOnUiThread(() ->
		{
			try
			{
				AssetFileDescriptor afd;
				if (path.startsWith("file:///android_asset/"))
				{
					final String assetPath = path.substring(22);
					afd = activity.getAssets().openFd(assetPath);
				}
				else
				{
					final Uri uri = Uri.parse(path);
					afd = activity.getContentResolver().openAssetFileDescriptor(uri, "r");
				}
				if (afd == null)
					return;

				final MediaPlayer player = new MediaPlayer();
				try
				{
					player.setDataSource(afd);
					player.prepare();
					// The player releases itself when playback completes; if setup fails it is
					// released in the catch instead.
					player.setOnCompletionListener(MediaPlayer::release);
					player.start();
				}
				catch (Exception e)
				{
					player.release();
				}
				finally
				{
					// The descriptor is closed here whether or not playback started.
					afd.close();
				}
			}
			catch (Exception ignored)
			{
			}
		});
		return true;
	}

	/**
	 * Returns the whole asset as bytes, or null on an I/O error or a short read.
	 */
	public static byte[] readPackageFile(Context context, String fileName)
	{
		try (final InputStream is = context.getAssets().open(fileName, AssetManager.ACCESS_BUFFER))
		{
			// Takes available() as the full asset length and reads once; an empty asset gives a
			// zero-length array.
			final int size = is.available();
			final byte[] ret = new byte[size];
			final int result = is.read(ret);
			if (result != size)
				return null;
			return ret;
		}
		catch (IOException e)
		{
			return null;
		}
	}

	/**
	 * Decodes the asset as UTF-8 in 1024-char chunks until the reader reports end of stream;
	 * returns null on an I/O error.
	 */
	public static String readPackageFileToString(Context context, String fileName)
	{
		try
		{
			final InputStream is = context.getAssets().open(fileName, AssetManager.ACCESS_BUFFER);
			final char[] buffer = new char[1024];
			final StringBuilder sb = new StringBuilder();
			final InputStreamReader reader = new InputStreamReader(is, StandardCharsets.UTF_8);
			int res;
			while ((res = reader.read(buffer, 0, buffer.length)) > 0)
				sb.append(buffer, 0, res);
			is.close();
			return sb.toString();
		}
		catch (IOException e)
		{
			return null;
		}
	}

	public static synchronized void reportErrorAsync(String msg, String details)
	{
		final Activity activity = mEmulationActivity;
		if (activity == null)
			return;

		// msg is shown when present and details otherwise; with both null nothing is shown.
		final String fullMessage = (msg != null) ? msg : details;
		if (fullMessage == null)
			return;

		activity.runOnUiThread(() -> Toast.makeText(activity, fullMessage, Toast.LENGTH_SHORT).show());
	}

	/**
	 * On API 31 and later, both motors are driven as one parallel combined vibration through the
	 * VibratorManager; below that each vibrator goes through setVibratorIntensity. Strengths on
	 * the combined path index the effect table, so each must be 0 to 255.
	 */
	public static synchronized void setManagedVibratorIntensity(Object vibratorService, Vibrator vibrator0, int strength0, Vibrator vibrator1, int strength1)
	{
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
		{
			getVibrationExecutor().submit(() ->
			{
				// With both strengths zero, cancelling both vibrators is queued as a further
				// executor task instead of sending a combined vibration.
				if (strength0 == 0 && strength1 == 0)
				{
					getVibrationExecutor().submit(() ->
					{
						if (vibrator0 != null)
							vibrator0.cancel();
						if (vibrator1 != null)
							vibrator1.cancel();
					});
					return;
				}

				final CombinedVibration.ParallelCombination combination = CombinedVibration.startParallel();
				// A motor with positive strength gets its prebuilt effect, e.g. strength 128 uses
				// index 127, amplitude 128; a motor at zero is cancelled on its own.
				if (vibrator0 != null)
				{
					if (strength0 > 0)
						combination.addVibrator(vibrator0.getId(), mVibrationIntensityEffects[strength0 - 1]);
					else
						vibrator0.cancel();
				}
				if (vibrator1 != null)
				{
					if (strength1 > 0)
						combination.addVibrator(vibrator1.getId(), mVibrationIntensityEffects[strength1 - 1]);
					else
						vibrator1.cancel();
				}

				// vibratorService must be a VibratorManager on this path.
				final VibratorManager vibratorManager = (VibratorManager)vibratorService;
				vibratorManager.vibrate(combination.combine());
			});
		}
		else
		{
			if (vibrator0 != null)
				setVibratorIntensity(vibrator0, strength0);
			if (vibrator1 != null)
				setVibratorIntensity(vibrator1, strength1);
		}
	}

	/**
	 * Queues the command on the single-thread executor, so vibration commands run in submission
	 * order without blocking the caller.
	 */
	public static synchronized void setVibratorIntensity(Vibrator vibrator, int strength)
	{
		// Zero, negative or above-255 strengths cancel rather than vibrate.
		if (strength <= 0 || strength > MAX_VIBRATION_INTENSITY)
		{
			getVibrationExecutor().submit((Runnable)vibrator::cancel);
		}
		else
		{
			getVibrationExecutor().submit(() ->
			{
				// API 26 and later use the effect with amplitude equal to strength; older versions
				// ignore strength and vibrate for the fixed duration.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
					vibrator.vibrate(mVibrationIntensityEffects[strength - 1]);
				else
					vibrator.vibrate(VIBRATION_EFFECT_DURATION_MS);
			});
		}
	}

	private static synchronized void showPauseMenu()
	{

	}

	/**
	 * Returns false while a thread exists or is still stopping. The activity is stored before the
	 * thread is created, so callbacks from the new thread can find it.
	 */
	public static synchronized boolean startEmulationThread(EmulationActivity activity, String gameListPath, String defaultVMStatePath)
	{
		if (mEmulationThread != null || mEmulationThreadStopping)
			return false;

		mEmulationActivity = activity;
		Log.d("EmulationThread", FileHelper.format("Starting emulation thread (%s)...", gameListPath));
		mEmulationThread = new EmulationThread(activity, gameListPath, defaultVMStatePath);
		try
		{
			mEmulationThread.start();
			return true;
		}
		catch (Throwable error)
		{
			Log.e("EmulationThread", "Failed to start emulation thread", error);
			// If start throws, all thread state is reset so a later start can try again.
			clearState();
			return false;
		}
	}
	public static void stopEmulationThread(boolean wait) { stopEmulationThreadInternal(null, wait); }
	public static void stopEmulationThreadForActivity(EmulationActivity activity, boolean wait) { stopEmulationThreadInternal(activity, wait); }
	/**
	 * activity null stops whatever thread is current; otherwise it stops only when that activity
	 * owns the thread.
	 */
	private static void stopEmulationThreadInternal(EmulationActivity activity, boolean wait)
	{
		EmulationThread thread;
		synchronized (NativeLibrary.class)
		{
			// Only stop when the thread belongs to the given activity (null means any).
			if (activity != null && mEmulationActivity != activity)
				return;
			thread = mEmulationThread;
			if (thread == null)
				return;
			// Marking stopping under the lock makes startEmulationThread refuse until this
			// thread's state is cleared.
			mEmulationThreadStopping = true;
		}
		synchronized (thread)
		{
			// Exit notification is turned off under the thread's own monitor.
			thread.setNotifyOnExit(false);
		}
		final long stopStart = System.currentTimeMillis();
		// Asks the native VM loop to stop and passes the wait flag through.
		stopVMThreadLoop(wait);
		// Without waiting, the stopping flag stays set and state remains until
		// onEmulationThreadStopped is called for this thread.
		if (!wait)
			return;

		try
		{
			final long joinStart = System.currentTimeMillis();
			thread.join();
		}
		catch (InterruptedException e)
		{
			// The interrupt status is restored and execution falls through, so state is still
			// cleared below.
			Thread.currentThread().interrupt();
		}
		synchronized (NativeLibrary.class)
		{
			// Cleared only if no newer thread replaced this one during the join.
			if (thread == mEmulationThread)
				clearState();
		}
	}

	/**
	 * True only when this activity owns a current or stopping thread.
	 */
	public static synchronized boolean hasEmulationThread(EmulationActivity activity)
	{
		return mEmulationActivity == activity && hasEmulationThread();
	}

	public static byte[] readPackageFile(String path)
	{
		return readPackageFile(getContext(), path);
	}

	public static String readPackageFileToString(String path)
	{
		return readPackageFileToString(getContext(), path);
	}

	/**
	 * Arguments are directory, name, CRC and slot, e.g. "/d", "Game", 0x1A2B, 3 give
	 * "/d/sstates/Game (00001A2B).03.p2s".
	 */
	public static final String STATE_PATH_REGULAR = "%s/sstates/%s (%08X).%02d.p2s";

	/**
	 * Native methods resolve against the core loaded by ensureCoreLoaded; calling one before a
	 * successful load throws UnsatisfiedLinkError. This one is called only through initializeOnce.
	 */
	private static native boolean initialize(Context context, String userDirectory, String cacheDirectory, String deviceInfo);
	public static native void runVMThread(Context context, String gameListPath, String defaultVMStatePath);
	public static native void refreshGameList(boolean invalidateCache, boolean invalidateDatabase, AndroidProgressCallback progress);
	public static native boolean setDefaultSettingsForGame(String serial, boolean useHash);

	public static native boolean isBIOSAvailable();

	public static native void pauseVM(boolean paused);
	/**
	 * Used by the stop methods, which call it after marking the thread as stopping.
	 */
	public static native void stopVMThreadLoop(boolean wait);
	public static native void saveStateSlot(int slot);
	public static native void loadStateSlot(int slot);
	public static native void waitForSaveStateFlush();
	public static native void changeDisc(String path);
	public static native void resetVM();
	public static native void toggleSoftwareRenderer();
	public static native void toggleLimiterMode(int direction);
	public static native void changeSurface(Surface surface, int x, int y, float refresh_rate);
	public static native void handleAccelerometerUpdate(float sensor_x, float sensor_y, float sensor_z);
	public static native void saveSingleFrameGSDump();
	public static native boolean hasValidRenderSurface();

	public static native void downloadCovers(String[] serial_names, AndroidProgressCallback progress);
	public static native void reloadGameSettings();
	public static native void reloadPatches();
	public static native void applySettings();
	public static native void setDefaultSettings(boolean insert_together);
	public static native int getIntSettingValue(String section, String key, int default_value);
	public static native float getFloatSettingValue(String section, String key, float default_value);
	public static native boolean getBooleanSettingValue(String section, String key, boolean default_value);
	public static native String getStringSettingValue(String section, String key, String default_value);
	public static native SettingInfo[] getUSBDeviceSettings(String deviceName, int subTypeIndex);
	public static native SettingInfo[] getPadSettings(String profile);
	public static native void setPadValue(int pad, int button, float value);
	public static native void setPadMacroState(int pad, int index, boolean if_press);
	public static native String[] getUSBDeviceNames(boolean is_scan_needed);
	public static native boolean cheevosLogin(String username, String password);
	public static native void cheevosLogout();
	public static native boolean isCheevosActive();
	public static native boolean isCheevosChallengeModeActive();
	public static native long getCurrentSessionTime();

	public static native Leaderboard.Entry[] getLeaderboardEntryList(int last_submitted_leaderboard_id);

	public static native void setUSBDeviceBind(int port, int index, float value);
	public static native String getUSBDeviceDisplayName(String deviceTypeName);
	public static native String[] getUSBDeviceSubtypes(String deviceTypeName);

	public static native InputBindingInfo[] getUSBDeviceBinds(String deviceTypeName, int infoindex, boolean es_device);

	public static native String getPathForSerialAndCRC(String serial, int crc);

	public static native GameListEntry[] getGameListEntries();

	public static native GameListEntry getGameListEntry(String path);

	public static native void setDefaultPadSettings();

	public static native void addOSDMessage(String message, float duration);
	public static native void addKeyedOSDMessage(String key, String message, float duration);

	public static native String getBIOSDescription(String path);

	public static native boolean isVMPaused();

	public static native InputBindingInfo[] getPadBinds(String padTypeName, boolean isEsDevice);

	public static native MemoryCardInfo[] getAvailableMemoryCards(boolean reload);

	public static native String getCheevoBadgeURL(int index);
	public static native int getUnlockedCheevoCount();
	public static native int getCheevoCount();
	public static native int getCheevoPointsForGame();
	public static native int getCheevoMaximumPointsForGame();
	public static native String getCheevoGameTitle();
	public static native String getCheevoGameIconPath();
	public static native MemoryCardInfo getMemoryCardInfo(String name);

	public static native String lookupGameNameBySerial(String serial);

	public static native boolean createMemoryCard(String name, int size_in_mb, int compression);

	public static native int getLeaderboardCount();

	public static native Leaderboard[] getLeaderboardList();

	public static native String getFullScmVersion();

	public static native String getDriverInfo();

	public static native int getPadVibrationCapabilities(String deviceTypeName);
	public static native void setDisplayAlignment(int alignmentIndex);

	public static native HotkeyInfo[] getHotkeyInfoList();

	public static native Bitmap readSaveStateScreenshot(final String path);

	public static native String getScmVersion();

	public static native void setInputDevices(InputDeviceInfo[] devices);

	public static native void handleControllerButtonEvent(int id, int keyCode, boolean down);
	public static native void handleControllerAxisEvent(int id, int axisCode, float value);
	public static native boolean hasAnyBindingsForControllerButton(int id, int keyCode);
	public static native void handlePointerEvent(int handId, float x, float y);

	static {
		// Prebuilds 255 one-shot effects of the same duration, entry i with amplitude i + 1, so
		// vibration calls only index the table.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			mVibrationIntensityEffects = new VibrationEffect[255];
			for (int i = 0; i < 255; i++)
				mVibrationIntensityEffects[i] = VibrationEffect.createOneShot(VIBRATION_EFFECT_DURATION_MS, i + 1);
		}
		else
		{
			mVibrationIntensityEffects = null;
		}
	}

	/**
	 * Describes one input device together with the vibrator handles used for its rumble.
	 */
	public static class InputDeviceInfo
	{
		public String descriptor;
		/**
		 * Typed Object and cast to VibratorManager where it is used, on API 31 and later.
		 */
		public Object vibratorManager;
		public Vibrator vibrators[];
	}
}
