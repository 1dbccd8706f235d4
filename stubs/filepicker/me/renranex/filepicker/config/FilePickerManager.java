// Stand-in for the file picker library's manager (not served): opens the system document chooser; no picked list is kept.
package me.renranex.filepicker.config;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the file picker library (AndroidFilePicker, here under me.renranex.filepicker), which
 * is not served. forResult opens the system file chooser with the given request code; the library's
 * own picker list is not available, so obtainData hands back the paths set through setData (none by
 * default).
 */
public final class FilePickerManager {
    private static final List<String> DATA = new ArrayList<>();

    private final Activity activity;
    private final Fragment fragment;

    private FilePickerManager(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static FilePickerManager from(Activity activity) {
        return new FilePickerManager(activity, null);
    }

    public static FilePickerManager from(Fragment fragment) {
        return new FilePickerManager(null, fragment);
    }

    public FilePickerManager enableSingleChoice() {
        return this;
    }

    public void forResult(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void setData(List<String> paths) {
        DATA.clear();
        if (paths != null) DATA.addAll(paths);
    }

    /** The chosen paths; release clears them after reading. */
    public static List<String> obtainData(boolean release) {
        List<String> result = new ArrayList<>(DATA);
        if (release) DATA.clear();
        return result;
    }
}
