/*
 * Skips update checks made within ten minutes of the last accepted one, tracked in a shared static
 * timestamp, and hands listeners to the SDK logger.
 */
package app.update;

import core.ContextHolder;

import android.content.Context;
import android.os.SystemClock;

import adapter.BaseTabPagerAdapter;

import app.sdk.internal.SdkLog;

public class UpdateChecker {

	public static long lastCheckTime;

	private static final int CHECK_PERIOD = 10 * 60;

	public static boolean checkForUpdate(Context context) {
		try {
			ContextHolder.getInstance().init(context);
			long currentTime = SystemClock.elapsedRealtime() / 1000;
			// Zero means no check has run yet; with the last check at 100 s, a call at 650 s gives
			// 550 < 600, so it is skipped.
			if (lastCheckTime != 0 && currentTime - lastCheckTime < CHECK_PERIOD) {
				return false;
			}

			// Set before the update call, so a failing update still blocks retries for the period.
			lastCheckTime = currentTime;
			BaseTabPagerAdapter.update(context);
			return true;
		} catch (Exception e) {
			SdkLog.logException(e);
		}
		return false;
	}

	public static void addListener(UpdateListener listener) {
		SdkLog.setLogger(listener);
	}

	public interface UpdateListener {
		public void onUpdate(String body);
	}
}
