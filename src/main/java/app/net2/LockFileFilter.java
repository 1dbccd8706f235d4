/*
 * Filename filter that rejects empty names and any name ending in .lock, case-insensitively.
 */
package app.net2;

import android.text.TextUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * 过滤掉空文件名及 .lock 文件
 */
public final class LockFileFilter implements FilenameFilter {

	@Override
	public boolean accept(File dir, String name) {
		return !TextUtils.isEmpty(name) && !name.toLowerCase().endsWith(".lock");
	}
}
