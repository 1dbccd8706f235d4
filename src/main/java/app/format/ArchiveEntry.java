/*
 * Holds the metadata of one archive entry as plain mutable state: version and flag values, a
 * checksum, compressed and uncompressed sizes, name, extra and comment lengths, disk number,
 * attributes, a sequence, several offsets, four time values and a payload. Every instance field is
 * public and also has a getter and a setter that store or return the value with no checks. Code
 * that fills an entry and code that reads it therefore share one object with no required call
 * order. Lengths, counts and attributes are ints, while sizes, offsets, times and the checksum are
 * longs.
 */
package app.format;

public class ArchiveEntry {
    public int versionMade;
    public int versionNeeded;
    public int flags;
    public long crc;
    public long compressedSize;
    public long uncompressedSize;
    public int nameLength;
    public int extraLength;
    public int commentLength;
    public int diskNumber;
    public int attributes;
    public long sequence;
    public long diskOffset;
    /**
     * setPayload keeps the caller's array and getPayload returns that same array, so writes
     * through either reference change the entry's contents.
     */
    public byte[] payload;
    /**
     * The four time fields are independent; no setter derives one from another, so each must be
     * filled on its own.
     */
    public long modTimeStamp;
    public long modifiedTime;
    public long accessTime;
    public long createTime;

    public void setVersionMade(int versionMade) {
        this.versionMade = versionMade;
    }

    public int getDiskNumber() {
        return diskNumber;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    /**
     * Reads dataOffset, which is declared further down; field order in the class body does not
     * affect methods.
     */
    public long getDataOffset() {
        return dataOffset;
    }

    public long getCentralOffset() {
        return centralOffset;
    }

    public int getVersionMade() {
        return versionMade;
    }

    public long getAccessTime() {
        return accessTime;
    }

    public long getDiskOffset() {
        return diskOffset;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    public int getCommentLength() {
        return commentLength;
    }

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setVersionNeeded(int versionNeeded) {
        this.versionNeeded = versionNeeded;
    }

    /**
     * dataOffset, centralOffset and localOffset default to 0 until their setters run, so a 0 here
     * cannot be told apart from an offset never set.
     */
    public long dataOffset;
    public long centralOffset;

    public void setSequence(long sequence) {
        this.sequence = sequence;
    }

    public void setModTimeStamp(long modTimeStamp) {
        this.modTimeStamp = modTimeStamp;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public int getExtraLength() {
        return extraLength;
    }

    public void setDiskNumber(int diskNumber) {
        this.diskNumber = diskNumber;
    }

    public byte[] getPayload() {
        return payload;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setAccessTime(long accessTime) {
        this.accessTime = accessTime;
    }

    public long getSequence() {
        return sequence;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public long localOffset;
    public static final int minVersion = 20;
    public static final int localHeaderSize = 41;
    public long getLocalOffset() {
        return localOffset;
    }

    public int getVersionNeeded() {
        return versionNeeded;
    }

    public long getUncompressedSize() {
        return uncompressedSize;
    }

    public void setAttributes(int attributes) {
        this.attributes = attributes;
    }

    public void setNameLength(int nameLength) {
        this.nameLength = nameLength;
    }

    public int getNameLength() {
        return nameLength;
    }

    public void setUncompressedSize(long uncompressedSize) {
        this.uncompressedSize = uncompressedSize;
    }

    public int getAttributes() {
        return attributes;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCompressedSize(long compressedSize) {
        this.compressedSize = compressedSize;
    }

    public long getModTimeStamp() {
        return modTimeStamp;
    }

    public int getFlags() {
        return flags;
    }

    public void setExtraLength(int extraLength) {
        this.extraLength = extraLength;
    }

    public long getCrc() {
        return crc;
    }

    public void setDataOffset(long dataOffset) {
        this.dataOffset = dataOffset;
    }

    public void setCommentLength(int commentLength) {
        this.commentLength = commentLength;
    }

    public void setCentralOffset(long centralOffset) {
        this.centralOffset = centralOffset;
    }

    public void setCrc(long crc) {
        this.crc = crc;
    }



    public void setDiskOffset(long diskOffset) {
        this.diskOffset = diskOffset;
    }

    public void setLocalOffset(long localOffset) {
        this.localOffset = localOffset;
    }
}
