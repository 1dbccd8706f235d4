package com.mitanor.market.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.StatFs;
import androidx.annotation.DimenRes;

import com.mitanor.market.Mitanor;

import java.io.File;
import java.lang.reflect.Field;

public class Phone {

	public static int dip2px(Context cxt, float dpValue) {
		final float scale = cxt.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel. For example, 5dp at density
		// 2.75 gives 13.75 + 0.5, which becomes 14.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Relies on Mitanor.context being set before the first call. Static initialisers such as
	 * BtnDrawable's call this.
	 */
	public static int dip2px(float dpValue) {
		return dip2px(Mitanor.context, dpValue);
	}

	public static int dip2px(@DimenRes int id) {
		return Mitanor.context.getResources().getDimensionPixelSize(id);
	}

	/**
	 * 获取外存的可用空间
	 */
	public static long getAvailableExternalMemorySize() {
		// -1 means storage is not mounted or the query failed.
		long size = -1;
		try {
			if (externalMemoryAvailable()) {
				File file = Environment.getExternalStorageDirectory();
				String path = file.getPath();
				StatFs stat = new StatFs(path);
				@SuppressWarnings("deprecation")
				long blockSize = stat.getBlockSize();
				@SuppressWarnings("deprecation")
				long availableBlocks = stat.getAvailableBlocks();
				// Both factors are long, so the product does not overflow int on large volumes.
				size = availableBlocks * blockSize;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return size;

	}

	/**
	 * 获取指定路径所在空间的剩余可用容量字节数，单位byte
	 *
	 * @return 容量字节 SDCard可用空间，内部存储可用空间
	 */
	public static long getAvailableMemorySize(String filePath) {
		long size;
		try {
			File file = new File(filePath);
			if (!file.exists()) {
				// Creates the directory if it is missing so StatFs has a real path. Any failure
				// gives -1.
				file.mkdirs();
			}
			StatFs stat = new StatFs(file.getPath());
			@SuppressWarnings("deprecation")
			long blockSize = stat.getBlockSize();
			@SuppressWarnings("deprecation")
			long availableBlocks = stat.getAvailableBlocks();
			size = availableBlocks * blockSize;
		} catch (Exception e) {
			System.out.println("available" + e.getClass().getSimpleName());
			size = -1;
		}
		return size;
	}

	/**
	 * 读写外存是否可用
	 */
	public static boolean externalMemoryAvailable() {
		return Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED);
	}

	/**
	 * 获取本程序的版本名称
	 */
	public static String getVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		// Stays null if the package lookup fails.
		String versionName = null;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * 获取当前版本的versionCode
	 */
	public static int getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		// Stays 0 if the package lookup fails.
		int code = 0;
		try {
			PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(),
					0);

			code = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return code;
	}

	/**
	 * The cache is set only after a successful lookup. After a failure, each call retries the
	 * reflection and returns the fallback.
	 */
	private static boolean isStatusBarHeightParsed = false;
	private static int statusBarHeight = 0;

	/** 获取状态栏高度 */
	public static int getStatusBarHeight(Context context) {
		if (isStatusBarHeightParsed) {
			return statusBarHeight;
		}

		// The fallback is 25dp, for example 75px at density 3. It is kept if the lookup below
		// throws.
		statusBarHeight = (int) (25 * context.getResources().getDisplayMetrics().density);
		try {
			Class<?> c = Class.forName("com.android.internal.R$dimen");
			Field field = c.getField("status_bar_height");
			field.setAccessible(true);
			Object object = c.newInstance();
			statusBarHeight = context.getResources().getDimensionPixelSize(field.getInt(object));
			isStatusBarHeightParsed = true;
		} catch (Exception e) {
			isStatusBarHeightParsed = false;
			e.printStackTrace();
		}
		return statusBarHeight;
	}

}
