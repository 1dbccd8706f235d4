/*
 * Holds layout figures for a table as mutable fields with plain getters and setters: total byte
 * count, stride, column and row counts, a read offset, an offset base and a start and end time. It
 * also carries a set of static size values shared by all instances.
 */
package app.format;

public class TableLayout {

    public long totalBytes;
    public int stride;
    public int columnCount;
    public int rowCount;
    public long readOffset;
    public int offsetBase;
    public long startTime;
    public long endTime;

    public long getTotalBytes() {
        return totalBytes;
    }


    public void setTotalBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }



    public void setStride(int stride) {
        this.stride = stride;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setReadOffset(long readOffset) {
        this.readOffset = readOffset;
    }

    public long getReadOffset() {
        return readOffset;
    }

    public int getStride() {
        return stride;
    }

    /**
     * These size values are static but not final, so reassigning one changes it for every user of
     * the class at once.
     */
    public static int pageSize = 4096;
    public static int chunkSize = 1024;
    public static int wordSize = 4;
    public static int bitWidth = 32;
    public static int lineSize = 64;
    public static int cacheLineSize = 64;
    public static int byteBits = 8;
    public static int singleUnit = 1;
    /**
     * 32 * 1024 * 4 = 131072.
     */
    public static int maxWindowSize = 32 * 1024 * 4;
    public static int tableSize = 256;
    public static int sectorSize = 512;
    public static int nibbleWidth = 16;
    public static int segmentSize = 128;
    public static int bufferLimit = 8192;
    public static int frameSize = 128;
    public static int pairCount = 2;
    public static int pieceSize = 2048;
    /**
     * Computed once at class initialization: 2048 * 2 * 2 * 2 = 16384, and the next line gives
     * 16384 * 2 * 2 = 65536; reassigning pieceSize or pairCount later recomputes neither.
     */
    public static int largePageSize = pieceSize * pairCount * pairCount * pairCount;
    public static int hugePageSize = largePageSize * pairCount * pairCount;

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }


    public int getOffsetBase() {
        return offsetBase;
    }

    public void setOffsetBase(int offsetBase) {
        this.offsetBase = offsetBase;
    }




    public long getStartTime() { return startTime; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    public long getEndTime() { return endTime; }

    public void setEndTime(long endTime) { this.endTime = endTime; }


}
