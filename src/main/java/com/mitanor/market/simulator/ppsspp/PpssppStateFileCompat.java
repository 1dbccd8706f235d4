/*
 * Converts legacy save-state files into a layout with a 48-byte little-endian header, a zeroed
 * 128-byte title block and the raw payload, and decides which file a load should open.
 * resolveLoadPath is the main path: it checks the given file and its converted sibling (the name
 * with "_legacy" inserted before ".state"). It reuses that sibling when it is current, otherwise
 * loads the payload through SimulatorStateManager and either keeps the original path or writes a
 * new converted file through a temporary file and a rename. The existence checks and header probes
 * reuse the same sibling naming and read only a short file prefix. Every member is static, and no
 * state is shared beyond the constants.
 */
package com.mitanor.market.simulator.ppsspp;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.mitanor.market.simulator.SimulatorStateManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.regex.Pattern;

public final class PpssppStateFileCompat {
    private static final String TAG = "PpssppStateFileCompat";
    /**
     * Header revisions below 4 are rejected by the probes. Files written here carry revision 5,
     * which isLikelyNativeStateFile reads as having a 128-byte title block between the header and
     * the payload.
     */
    private static final int REVISION_MIN = 4;
    private static final int REVISION_CURRENT = 5;
    private static final int COMPRESSION_NONE = 0;
    /**
     * 48 bytes is four 4-byte ints (16) plus the 32-byte version field, so buildChunkHeader fills
     * the buffer exactly.
     */
    private static final int CHUNK_HEADER_SIZE = 48;
    private static final int GIT_VERSION_SIZE = 32;
    private static final int TITLE_SIZE = 128;
    private static final String LEGACY_STATE_MARKER = "_legacy";
    private static final String TEMP_SUFFIX = ".tmp";
    /**
     * A raw legacy payload begins with "SaveStart"; the gzip prefix and "GZSAVE" mark compressed
     * legacy sources in isLikelyLegacySourceFile.
     */
    private static final byte[] RAW_PAYLOAD_MAGIC = new byte[]{'S', 'a', 'v', 'e', 'S', 't', 'a', 'r', 't'};
    private static final byte[] GZIP_MAGIC = new byte[]{0x1F, (byte) 0x8B};
    private static final byte[] DEFLATER_MAGIC = new byte[]{'G', 'Z', 'S', 'A', 'V', 'E'};
    /**
     * Matches names such as "game_legacy.state0": any stem, the marker, ".state" and trailing
     * digits. Callers lowercase the name first, so case is ignored.
     */
    private static final Pattern CONVERTED_STATE_FILE_PATTERN = Pattern.compile(".+" + LEGACY_STATE_MARKER + "\\.state\\d+$");

    private PpssppStateFileCompat() {
    }

    /**
     * Writes revision, compression, the payload length into both size slots, then the version
     * text. The third int is the size that isLikelyNativeStateFile later compares against the file
     * length.
     */
    private static byte[] buildChunkHeader(byte[] legacyRawData) {
        ByteBuffer buffer = ByteBuffer.allocate(CHUNK_HEADER_SIZE);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(REVISION_CURRENT);
        buffer.putInt(COMPRESSION_NONE);
        buffer.putInt(legacyRawData.length);
        buffer.putInt(legacyRawData.length);
        putFixedAscii(buffer, extractGitVersion(legacyRawData), GIT_VERSION_SIZE);
        return buffer.array();
    }

    /**
     * Scans only the first 128 bytes for 'v' followed by a digit, then takes up to 31 printable
     * ASCII bytes. For example, "..v1.2.3" followed by a zero byte yields "v1.2.3". If there is no
     * such match, it returns "unknown".
     */
    private static String extractGitVersion(byte[] legacyRawData) {
        int end = Math.min(legacyRawData.length, 128);
        for (int i = 0; i < end - 1; i++) {
            if (legacyRawData[i] == 'v' && legacyRawData[i + 1] >= '0' && legacyRawData[i + 1] <= '9') {
                int maxLength = GIT_VERSION_SIZE - 1;
                int limit = Math.min(legacyRawData.length, i + maxLength);
                int stop = i;
                while (stop < limit && legacyRawData[stop] >= 0x20 && legacyRawData[stop] <= 0x7E) {
                    stop++;
                }
                if (stop > i) {
                    return new String(legacyRawData, i, stop - i, StandardCharsets.US_ASCII);
                }
            }
        }
        return "unknown";
    }

    /**
     * True if either the given file or its converted sibling exists, without inspecting contents.
     */
    public static boolean hasLoadPathCandidate(String stateFilePath) {
        if (android.text.TextUtils.isEmpty(stateFilePath)) {
            return false;
        }
        File stateFile = new File(stateFilePath);
        File convertedFile = resolveConvertedStateFile(stateFile);
        return FileUtils.isFileExists(stateFile) || FileUtils.isFileExists(convertedFile);
    }

    /**
     * For an existing file, a size of zero or less skips validation. Otherwise any one of these is
     * enough: the exact size, a header that already matches its own length, or a converted sibling
     * modified no earlier than the file. If the file is missing, only the sibling's existence
     * counts.
     */
    public static boolean hasStateCache(String stateFilePath, long stateFileSize) {
        if (android.text.TextUtils.isEmpty(stateFilePath)) {
            return false;
        }
        File stateFile = new File(stateFilePath);
        File convertedFile = resolveConvertedStateFile(stateFile);
        if (FileUtils.isFileExists(stateFile)) {
            if (stateFileSize <= 0L) {
                return true;
            }
            return stateFile.length() == stateFileSize
                    || isLikelyNativeStateFile(stateFile)
                    || (FileUtils.isFileExists(convertedFile)
                    && convertedFile.lastModified() >= stateFile.lastModified());
        }
        return FileUtils.isFileExists(convertedFile);
    }

    public static boolean isConvertedStateFileName(String stateFileName) {
        return !android.text.TextUtils.isEmpty(stateFileName)
                && CONVERTED_STATE_FILE_PATTERN.matcher(stateFileName.toLowerCase(Locale.US)).matches();
    }

    private static boolean isConvertedStatePath(File stateFile) {
        return stateFile != null && isConvertedStateFileName(stateFile.getName());
    }

    /**
     * Reads 9 bytes, the longer of the two text prefixes, which also covers the 2-byte gzip check.
     */
    private static boolean isLikelyLegacySourceFile(File stateFile) {
        byte[] bytes = readPrefix(stateFile, Math.max(RAW_PAYLOAD_MAGIC.length, DEFLATER_MAGIC.length));
        return startsWith(bytes, RAW_PAYLOAD_MAGIC)
                || startsWith(bytes, GZIP_MAGIC)
                || startsWith(bytes, DEFLATER_MAGIC);
    }

    /**
     * Requires at least 176 bytes and a header whose size field equals the file length minus the
     * payload offset. For example, a 1000-byte payload written by writePpssppStateFile gives a
     * 1176-byte file with revision 5, so the offset is 176 and 1176 - 176 = 1000 matches.
     */
    private static boolean isLikelyNativeStateFile(File stateFile) {
        if (stateFile == null || !stateFile.isFile() || stateFile.length() < CHUNK_HEADER_SIZE + TITLE_SIZE) {
            return false;
        }

        byte[] bytes = readPrefix(stateFile, CHUNK_HEADER_SIZE);
        if (bytes.length < CHUNK_HEADER_SIZE) {
            return false;
        }

        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int revision = buffer.getInt();
        int compression = buffer.getInt();
        long uncompressedSize = Integer.toUnsignedLong(buffer.getInt());

        // The fourth int is skipped so the probe ignores that size slot.
        buffer.getInt();

        long thumbnailOffset = revision >= 5 ? CHUNK_HEADER_SIZE + TITLE_SIZE : CHUNK_HEADER_SIZE;
        return revision >= REVISION_MIN
                && compression >= 0
                && compression <= 2
                && uncompressedSize > 0L
                && stateFile.length() - thumbnailOffset == uncompressedSize;
    }

    /**
     * Looser than isLikelyNativeStateFile: it accepts any legacy prefix, or a header with version
     * 4 to 100, flags 0 to 2 and a nonzero size, without checking the file length.
     */
    public static boolean isLikelyPpssppStateFile(String stateFilePath) {
        if (android.text.TextUtils.isEmpty(stateFilePath)) {
            return false;
        }

        File stateFile = new File(stateFilePath);
        if (!stateFile.isFile()) {
            return false;
        }

        if (isLikelyLegacySourceFile(stateFile)) {
            return true;
        }

        byte[] bytes = readPrefix(stateFile, CHUNK_HEADER_SIZE);
        if (bytes.length < CHUNK_HEADER_SIZE) {
            return false;
        }

        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int version = buffer.getInt();
        int flags = buffer.getInt();
        long uncompressedSize = Integer.toUnsignedLong(buffer.getInt());

        return version >= REVISION_MIN
                && version <= 100
                && flags >= COMPRESSION_NONE
                && flags <= 2
                && uncompressedSize > 0L;
    }

    private static boolean isRawPayload(byte[] bytes) {
        if (bytes == null || bytes.length < RAW_PAYLOAD_MAGIC.length) {
            return false;
        }
        for (int i = 0; i < RAW_PAYLOAD_MAGIC.length; i++) {
            if (bytes[i] != RAW_PAYLOAD_MAGIC[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Copies at most size - 1 bytes and zero-fills the rest, so the field always ends with a zero
     * byte and the buffer advances by exactly size. Characters outside ASCII are replaced by
     * getBytes.
     */
    private static void putFixedAscii(ByteBuffer buffer, String value, int size) {
        byte[] source = android.text.TextUtils.isEmpty(value)
                ? new byte[0]
                : value.getBytes(StandardCharsets.US_ASCII);
        int copyLength = Math.min(source.length, size - 1);
        buffer.put(source, 0, copyLength);
        for (int i = copyLength; i < size; i++) {
            buffer.put((byte) 0);
        }
    }

    /**
     * Uses a single read call, so a short result is possible. Callers treat fewer bytes than
     * needed as no match. It returns an empty array rather than null on a missing file or an I/O
     * error.
     */
    private static byte[] readPrefix(File file, int maxLength) {
        if (file == null || maxLength <= 0 || !file.isFile()) {
            return new byte[0];
        }

        byte[] buffer = new byte[maxLength];
        try (FileInputStream inputStream = new FileInputStream(file)) {
            int read = inputStream.read(buffer);
            if (read <= 0) {
                return new byte[0];
            }
            if (read == buffer.length) {
                return buffer;
            }

            byte[] result = new byte[read];
            System.arraycopy(buffer, 0, result, 0, read);
            return result;
        } catch (IOException e) {
            Log.e(TAG, "read PPSSPP state prefix failed", e);
            return new byte[0];
        }
    }

    /**
     * Example: "/saves/game.state1" becomes "/saves/game_legacy.state1", using the last ".state".
     * An already converted name, a missing parent or no ".state" returns the input itself, so the
     * "converted" file can equal the source.
     */
    private static File resolveConvertedStateFile(File stateFile) {
        if (isConvertedStatePath(stateFile)) {
            return stateFile;
        }

        File parent = stateFile.getParentFile();
        String name = stateFile.getName();
        int index = name.lastIndexOf(".state");
        if (parent == null || index < 0) {
            return stateFile;
        }

        String convertedName = name.substring(0, index)
                + LEGACY_STATE_MARKER
                + name.substring(index);
        return new File(parent, convertedName);
    }

    /**
     * Returns null when neither file exists, the payload cannot be loaded, or writing fails.
     */
    public static String resolveLoadPath(String originalPath) {
        if (android.text.TextUtils.isEmpty(originalPath)) {
            return null;
        }

        File sourceFile = new File(originalPath);
        File convertedFile = resolveConvertedStateFile(sourceFile);
        if (!FileUtils.isFileExists(sourceFile)) {
            return FileUtils.isFileExists(convertedFile)
                    ? convertedFile.getAbsolutePath()
                    : null;
        }

        // A converted sibling is reused only if it is not older than the source and the source
        // still has a legacy prefix. Otherwise the source is loaded again below.
        if (!isConvertedStatePath(sourceFile)
                && FileUtils.isFileExists(convertedFile)
                && convertedFile.lastModified() >= sourceFile.lastModified()
                && isLikelyLegacySourceFile(sourceFile)) {
            return convertedFile.getAbsolutePath();
        }

        SimulatorStateManager.StatePayload payload = SimulatorStateManager.loadStateFromPath(originalPath);
        if (payload == null) {
            return null;
        }
        // An uncompressed payload without the raw prefix is opened directly from the original
        // path, with no conversion.
        if (!payload.getHasCompression() && !isRawPayload(payload.getData())) {
            return originalPath;
        }
        // Rewrites the sibling on each call that reaches here, replacing any older copy.
        return writeConvertedStateFile(convertedFile, payload.getData())
                ? convertedFile.getAbsolutePath()
                : null;
    }

    private static boolean startsWith(byte[] source, byte[] prefix) {
        if (source == null || prefix == null || source.length < prefix.length) {
            return false;
        }
        for (int i = 0; i < prefix.length; i++) {
            if (source[i] != prefix[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * Writes to "<name>.tmp" in the same directory, then swaps it in, so a failed write never
     * truncates the existing target. Empty content is rejected.
     */
    private static boolean writeBytes(File targetFile, byte[] content) {
        if (targetFile == null || content == null || content.length == 0) {
            return false;
        }

        File parent = targetFile.getParentFile();
        if (parent == null || !FileUtils.createOrExistsDir(parent)) {
            return false;
        }

        File tmpFile = new File(parent, targetFile.getName() + TEMP_SUFFIX);
        try {
            if (!FileUtils.createOrExistsFile(tmpFile)) {
                return false;
            }

            try (FileOutputStream outputStream = new FileOutputStream(tmpFile)) {
                outputStream.write(content);
                outputStream.flush();
            }

            // A length mismatch means the write was incomplete, so the temporary file is
            // discarded.
            if (tmpFile.length() != content.length) {
                FileUtils.delete(tmpFile);
                return false;
            }
            // The target is deleted first because File.renameTo does not reliably replace an
            // existing file on every platform. If the delete fails, the old target is kept.
            if (targetFile.exists() && !FileUtils.delete(targetFile)) {
                FileUtils.delete(tmpFile);
                return false;
            }
            return tmpFile.renameTo(targetFile);
        } catch (IOException e) {
            Log.e(TAG, "write PPSSPP state file failed", e);
            FileUtils.delete(tmpFile);
            return false;
        }
    }

    /**
     * Only a raw payload gets the header and title. Any other payload data is written unchanged.
     */
    private static boolean writeConvertedStateFile(File targetFile, byte[] legacyPayload) {
        return isRawPayload(legacyPayload)
                ? writePpssppStateFile(targetFile, legacyPayload)
                : writeBytes(targetFile, legacyPayload);
    }

    /**
     * The result is header (48) + zero title (128) + data, so the file length is the data length
     * plus 176, matching what isLikelyNativeStateFile expects for revision 5.
     */
    private static boolean writePpssppStateFile(File targetFile, byte[] legacyRawData) {
        if (targetFile == null || legacyRawData == null || legacyRawData.length == 0) {
            return false;
        }

        byte[] header = buildChunkHeader(legacyRawData);
        byte[] title = new byte[TITLE_SIZE];
        byte[] merged = new byte[header.length + title.length + legacyRawData.length];
        System.arraycopy(header, 0, merged, 0, header.length);
        System.arraycopy(title, 0, merged, header.length, title.length);
        System.arraycopy(legacyRawData, 0, merged, header.length + title.length, legacyRawData.length);
        return writeBytes(targetFile, merged);
    }
}
