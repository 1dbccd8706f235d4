/*
 * Derives the two version fields of a Zip4j header from the ZipParameters used to write an entry.
 */
package zip.core;

import net.lingala.zip4j.headers.VersionMadeBy;
import net.lingala.zip4j.headers.VersionNeededToExtract;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;
import net.lingala.zip4j.util.FileUtils;

/**
 * Zip 版本辅助类
 */
public class ZipVersionHelper {
    /**
     * The low byte holds the specification version and the high byte the host system. Windows is
     * chosen only on Windows and when parameters.isUnixMode() is false.
     */
    public static int versionMadeBy(final ZipParameters parameters, LittleEndianBuffer littleEndianBuffer) {
        final byte[] vmb = new byte[2];
        vmb[0] = VersionMadeBy.SPECIFICATION_VERSION.getCode();
        vmb[1] = VersionMadeBy.UNIX.getCode();
        if (FileUtils.isWindows() && !parameters.isUnixMode()) {
            vmb[1] = VersionMadeBy.WINDOWS.getCode();
        }
        // Decoding little-endian places the host byte in bits 8 to 15 and the specification
        // version in bits 0 to 7.
        return littleEndianBuffer.decodeShort(vmb, 0);
    }

    public static VersionNeededToExtract versionNeededToExtract(final ZipParameters parameters) {
        // Later checks override earlier ones, so AES outranks ZIP64, which outranks deflate;
        // entries matching none of the checks keep DEFAULT.
        VersionNeededToExtract version = VersionNeededToExtract.DEFAULT;

        if (parameters.getCompressionMethod() == CompressionMethod.DEFLATE) {
            version = VersionNeededToExtract.DEFLATE_COMPRESSED;
        }

        // Entries larger than the 32-bit unsigned maximum need the ZIP64 format.
        if (parameters.getEntrySize() > 4294967295L) {
            version = VersionNeededToExtract.ZIP_64_FORMAT;
        }

        // When encryption is on, the encryption method must be non-null, because equals is called
        // on it.
        if (parameters.isEncryptFiles() && parameters.getEncryptionMethod().equals(EncryptionMethod.AES)) {
            version = VersionNeededToExtract.AES_ENCRYPTED;
        }
        return version;
    }
}
