/*
 * Static helpers for locally imported emulator resources (resource type 1 is textures, 2 is DLC).
 * They normalize user and app ids, build resource keys and directories, derive a version code and
 * hex description from a zip's contents, and read, write or delete SimulatorLocalResourceDao rows
 * through DBFlow. The query, delete and save methods filter on user, source type, owner game, core
 * type and resource type. Each of them passes the user id through normalizeUserId, so any id of
 * zero or below is stored and matched as INVALID_USER_ID.
 */
package com.mitanor.market.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.dao.LocalResourceAdapter;
import com.mitanor.market.dao.SimulatorLocalResourceDao;
import com.mitanor.market.simulator.ppsspp.settings.PspGameConfigStore;
import com.mitanor.market.simulator.util.GameConfigFactory;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.SpUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import kotlin.Pair;

import xyz.calvevia.android.FileHelper;
import xyz.calvevia.android.GameInfo;
import xyz.calvevia.android.NativeLibrary;

/**
 * 资源版本和资源路径工具类
 */
public final class ResourceHelper {
    /**
     * Used in place of any user id of zero or below, so rows saved with no logged-in user all
     * share this owner.
     */
    public static final int INVALID_USER_ID = -100;

    /**
     * 在资源根目录下找一个未被占用、且不同于当前版本的后缀
     */
    public static int allocateTexturesSuffix(String texturesRootPath, String textureName, String currentTexturesPath) {
        // Taking the millis modulo 10^8 keeps the base inside int range; candidates are base,
        // base+1 and so on, for at most 1000 tries.
        long base = System.currentTimeMillis() % 100000000L;
        for (int i = 0; i < 1000; i++) {
            int suffix = (int) ((base + i) % 100000000L);
            // When base+i is a multiple of 10^8 the suffix would be 0, so it is forced to 1.
            if (suffix <= 0) {
                suffix = 1;
            }

            String candidateTexturesName = textureName + "_" + suffix;
            // A candidate is rejected if it equals the current version name or if a file or folder
            // of that name already exists under the root.
            if (!TextUtils.equals(candidateTexturesName, currentTexturesPath)
                    && !FileUtils.isFileExists(texturesRootPath + File.separator + candidateTexturesName)) {
                return suffix;
            }
        }
        // After 1000 taken candidates this falls back to the current epoch seconds, and that value
        // is not checked against the disk.
        return currentTimeSeconds();
    }

    public static String resolveGameSerial(String gameSerial, String resourcePath) {
        // An empty serial falls back to the path without its extension, e.g. "game.iso" gives
        // "game".
        return TextUtils.isEmpty(gameSerial) ? stripExtension(resourcePath) : gameSerial;
    }

    public static int currentTimeSeconds() {
        long seconds = System.currentTimeMillis() / 1000L;
        // Clamped at Integer.MAX_VALUE so that a large seconds value never wraps to a negative
        // int.
        return seconds > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) seconds;
    }

    public static List<SimulatorLocalResourceDao> queryResourceRecords(int userId, int sourceType, int sourceAppId, String coreType, int resourceType) {
        // Passing false to orderBy sorts importTime descending, so the most recently saved record
        // comes first.
        return SQLite.select()
                .from(SimulatorLocalResourceDao.class)
                .where(
                        LocalResourceAdapter.userId.eq(normalizeUserId(userId)),
                        LocalResourceAdapter.sourceType.eq(sourceType),
                        LocalResourceAdapter.ownerGameId.eq(sourceAppId),
                        LocalResourceAdapter.coreType.eq(coreType),
                        LocalResourceAdapter.resourceType.eq(resourceType)
                )
                .orderBy(LocalResourceAdapter.importTime, false)
                .queryList();
    }

    /**
     * Every key, file name and version under this combination is removed, not just one record.
     */
    public static void deleteResourceRecords(int userId, int sourceType, int sourceAppId, String coreType, int resourceType) {
        SQLite.delete()
                .from(SimulatorLocalResourceDao.class)
                .where(
                        LocalResourceAdapter.userId.eq(normalizeUserId(userId)),
                        LocalResourceAdapter.sourceType.eq(sourceType),
                        LocalResourceAdapter.ownerGameId.eq(sourceAppId),
                        LocalResourceAdapter.coreType.eq(coreType),
                        LocalResourceAdapter.resourceType.eq(resourceType)
                )
                .execute();
    }

    /**
     * 按条目名排序后，对每个文件的名称和内容计算CRC32
     */
    public static Pair<Integer, String> computeZipCrc(String path) {
        // A missing path or a directory does not throw; it yields version code 1 and description
        // "1".
        File file = new File(path);
        if (!file.exists() || !file.isFile()) {
            return new Pair<>(1, "1");
        }

        CRC32 crc32 = new CRC32();
        byte[] buffer = new byte[8192];
        try (ZipFile zipFile = new ZipFile(file)) {
            List<? extends ZipEntry> entries = Collections.list(zipFile.entries());
            // Sorting by entry name makes the checksum independent of the order in which entries
            // are stored in the archive.
            entries.sort(Comparator.comparing(ZipEntry::getName));

            for (ZipEntry entry : entries) {
                if (entry == null || entry.isDirectory()) {
                    continue;
                }

                // Backslashes become slashes so the same names hash alike whichever separator the
                // archive uses; a newline then ends the name before the content bytes.
                byte[] nameBytes = entry.getName().replace('\\', '/').getBytes(StandardCharsets.UTF_8);
                crc32.update(nameBytes, 0, nameBytes.length);
                crc32.update('\n');

                try (InputStream inputStream = zipFile.getInputStream(entry)) {
                    int len;
                    while ((len = inputStream.read(buffer)) != -1) {
                        crc32.update(buffer, 0, len);
                    }
                }
                // A second newline closes each entry's content, so the boundary between one file
                // and the next name also feeds the checksum.
                crc32.update('\n');
            }
        } catch (IOException e) {
            // Read errors, including a file that is not a valid zip, surface as an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }

        // Only the low eight decimal digits are kept, e.g. a CRC of 4294967295 gives 94967295,
        // which always fits in int; 0 becomes 1 so the code stays positive.
        int versionCode = (int) (crc32.getValue() % 100000000L);
        if (versionCode == 0) {
            versionCode = 1;
        }
        // The description is built from the full 32-bit CRC value, not from the truncated code.
        return new Pair<>(versionCode, FileHelper.format("%08X", crc32.getValue()));
    }

    public static String stripExtension(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        // Because the index must be above 0, a name starting with its only dot such as ".cfg" is
        // returned whole; "a.b.iso" gives "a.b".
        int index = name.lastIndexOf(".");
        return index > 0 ? name.substring(0, index) : name;
    }

    public static void saveResourceRecord(
            int userId,
            int sourceType,
            int sourceAppId,
            String coreType,
            int resourceType,
            String fileKey,
            String fileName,
            String filePath,
            long fileSize,
            int fileVersionCode,
            String fileVersionDesc,
            String resourceVersion
    ) {
        int targetUserId = normalizeUserId(userId);
        // The first lookup matches key and file name whatever the version, so for type 0 an
        // existing row is updated in place.
        SimulatorLocalResourceDao record = SQLite.select()
                .from(SimulatorLocalResourceDao.class)
                .where(
                        LocalResourceAdapter.userId.eq(targetUserId),
                        LocalResourceAdapter.sourceType.eq(sourceType),
                        LocalResourceAdapter.ownerGameId.eq(sourceAppId),
                        LocalResourceAdapter.coreType.eq(coreType),
                        LocalResourceAdapter.resourceType.eq(resourceType),
                        LocalResourceAdapter.resourceKey.eq(fileKey),
                        LocalResourceAdapter.fileName.eq(fileName)
                )
                .querySingle();

        // Any non-zero resource type looks the row up again with the version code as well, so a
        // new version inserts a new row and leaves the older one in place.
        if (resourceType != 0) {
            record = SQLite.select()
                    .from(SimulatorLocalResourceDao.class)
                    .where(
                            LocalResourceAdapter.userId.eq(targetUserId),
                            LocalResourceAdapter.sourceType.eq(sourceType),
                            LocalResourceAdapter.ownerGameId.eq(sourceAppId),
                            LocalResourceAdapter.coreType.eq(coreType),
                            LocalResourceAdapter.resourceType.eq(resourceType),
                            LocalResourceAdapter.resourceKey.eq(fileKey),
                            LocalResourceAdapter.fileName.eq(fileName),
                            LocalResourceAdapter.versionCode.eq(fileVersionCode)
                    )
                    .querySingle();
        }

        if (record == null) {
            record = new SimulatorLocalResourceDao();
        }

        record.setUserId(targetUserId);
        record.setSourceType(sourceType);
        record.setOwnerGameId(sourceAppId);
        record.setCoreType(coreType);
        record.setResourceType(resourceType);
        record.setResourceKey(fileKey);
        record.setFileName(fileName);
        record.setFilePath(filePath);
        record.setFileSize(fileSize);
        record.setVersionCode(fileVersionCode);
        record.setVersionName(fileVersionDesc);
        record.setRemark(resourceVersion);
        // The import time is refreshed on every save, which moves this row to the front of
        // queryResourceRecords results.
        record.setImportTime(System.currentTimeMillis());
        record.save();
    }

    /**
     * resourceType: 1 为纹理，2 为DLC
     */
    public static String resolveResourceDir(int resourceType, String coreType) {
        // An empty core type yields an empty path for every resource type.
        if (TextUtils.isEmpty(coreType)) {
            return "";
        }

        if (resourceType == 1) {
            // PSP textures live in a TEXTURES folder under the core's saves directory; every other
            // core uses <system files dir>/<core>/textures.
            if (TextUtils.equals(coreType, "psp")) {
                return GameConfigFactory.getSavesDirectory(coreType) + File.separator + "TEXTURES";
            }
            return GameConfigFactory.getFilesDirectory(GameConfigFactory.DirType.SYSTEM)
                    + File.separator + coreType + File.separator + "textures";
        }

        if (resourceType == 2) {
            // DLC for any core goes to the GAME folder under that core's saves directory.
            return GameConfigFactory.getSavesDirectory(coreType) + File.separator + "GAME";
        }

        return "";
    }

    public static int normalizeAppId(int sourceType, int appId) {
        // For source type 1 a negative id is made positive, e.g. -42 becomes 42; Math.abs leaves
        // Integer.MIN_VALUE negative.
        if (sourceType == 1) {
            return Math.abs(appId);
        }
        return appId;
    }

    /**
     * 当前登录用户ID
     */
    public static int currentUserId() {
        // The logged-in user is read as JSON stored under "userInfo"; an empty value or a null
        // parse result gives INVALID_USER_ID.
        String userJson = SpUtils.getInstance().getString("userInfo");
        if (!TextUtils.isEmpty(userJson)) {
            User user = GsonUtils.fromJson(userJson, User.class);
            if (user != null) {
                return normalizeUserId(user.getUserId());
            }
        }

        return INVALID_USER_ID;
    }

    public static int normalizeUserId(int userId) {
        return userId <= 0 ? INVALID_USER_ID : userId;
    }

    public static void deleteLocalResource(int userId, int resourceId) {
        // Matching the user as well as the row id means a resource id owned by a different user is
        // not deleted.
        SQLite.delete()
                .from(SimulatorLocalResourceDao.class)
                .where(
                        LocalResourceAdapter.userId.eq(normalizeUserId(userId)),
                        LocalResourceAdapter.id.eq(resourceId)
                )
                .execute();
    }

    public static String getGameSerialOrId(String coreType, String gamePath) {
        // For ps2 the native library's current game serial is preferred, and the game path without
        // its extension is the fallback.
        if (TextUtils.equals(coreType, "ps2")) {
            GameInfo gameInfo = NativeLibrary.getGameInfo();
            if (gameInfo != null && !TextUtils.isEmpty(gameInfo.getSerial())) {
                return gameInfo.getSerial();
            }
            return ResourceHelper.stripExtension(gamePath);
        }
        // Any core other than ps2 takes the game id from the PSP config store's current state.
        return PspGameConfigStore.INSTANCE.getGameConfigState().getGameId();
    }

    public static String buildResourceKey(int resourceType, String coreType, int fileType, int userId, int appId) {
        if (TextUtils.isEmpty(coreType)) {
            return "";
        }

        String prefix;
        // Resource types other than 1 and 2 give an empty key, as does an empty core type.
        if (resourceType == 1) {
            prefix = "textures_";
        } else if (resourceType == 2) {
            prefix = "dlc_";
        } else {
            return "";
        }

        // File type 1 makes the key per user, e.g. textures, "psp", user 0, app 7 gives
        // "textures_psp_-100_7"; other file types give "textures_psp_7".
        return fileType == 1
                ? prefix + coreType + "_" + normalizeUserId(userId) + "_" + appId
                : prefix + coreType + "_" + appId;
    }
}
