package permission;

import android.Manifest;

/**
 * Permission names the download, install and storage checks ask for.
 */
public final class PermissionContext {

    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE};
        /** Downloads are written to shared storage. */
        public static final String[] DOWNLOAD = STORAGE;
        /** The storage group as listed in the permission settings (id 102). */
        public static final String[] PERMISSIONS = STORAGE;
    }

    public static final class ActivityHolder {
        public static final String[] STORAGE = Group.STORAGE;
        public static final String[] STORAGE_PERMISSIONS = Group.STORAGE;
        public static final String[] PERMISSIONS = Group.STORAGE;
        public static final String INSTALL_PERMISSION = Manifest.permission.REQUEST_INSTALL_PACKAGES;
    }

    /** All-files access, which replaces the storage group from Android 11 on. */
    public static final class StorageOverRom {
        public static final String permission = "android.permission.MANAGE_EXTERNAL_STORAGE";
    }
}
