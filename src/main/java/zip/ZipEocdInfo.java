/*
 * Final-field record of a ZIP end of central directory record: where the central directory starts,
 * its size, its entry count, where the record itself sits, and its bytes.
 */
package zip;

import java.nio.ByteBuffer;

public class ZipEocdInfo {

    public final long centralDirectoryOffset;
    public final int recordCount;
    public final long centralDirectorySize;
    /**
     * final fixes only the reference; every caller of getEocdBuffer shares one buffer, so a
     * relative read moves its position for all of them.
     */
    public final ByteBuffer eocdBuffer;
    public final long eocdOffset;

    /**
     * Parameter order puts size before count, unlike the field order.
     */
    public ZipEocdInfo(long centralDirectoryOffset, long centralDirectorySize, int recordCount,
	                   long eocdOffset, ByteBuffer eocdBuffer) {
        this.centralDirectoryOffset = centralDirectoryOffset;
        this.centralDirectorySize = centralDirectorySize;
        this.recordCount = recordCount;
        this.eocdOffset = eocdOffset;
        this.eocdBuffer = eocdBuffer;
    }

    public long getCentralDirectoryOffset() {
        return centralDirectoryOffset;
    }

    public int getRecordCount() {
        return recordCount;
    }

    public long getCentralDirectorySize() {
        return centralDirectorySize;
    }

    public ByteBuffer getEocdBuffer() {
        return eocdBuffer;
    }

    public long getEocdOffset() {
        return eocdOffset;
    }

}
