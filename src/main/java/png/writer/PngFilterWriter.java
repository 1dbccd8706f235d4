/*
 * Writes PNG pixel rows block by block and picks each block's filters by trial compression. Each
 * row from getRowb is filtered with the standard filters and fed to that filter's trial stream,
 * while one extra stream gets the row filtered the way FiltersPerformance currently prefers. At a
 * block's last row, the stream with the lowest compression ratio decides a filter for each row,
 * and the kept raw rows are refiltered and sent on. Block size comes from the compression level
 * and the row length.
 */
package png.writer;

import ar.com.hjg.pngj.FilterType;
import ar.com.hjg.pngj.ImageInfo;
import ar.com.hjg.pngj.pixels.CompressorStream;
import ar.com.hjg.pngj.pixels.CompressorStreamDeflater;
import ar.com.hjg.pngj.pixels.CompressorStreamLz4;
import ar.com.hjg.pngj.pixels.FiltersPerformance;
import ar.com.hjg.pngj.pixels.PixelsWriter;

import java.util.LinkedList;

public class PngFilterWriter extends PixelsWriter {
public static final int DEFAULT_COMPRESSION_LEVEL = 100;
/**
 * Trial streams indexed by filter value 0 to 4, with slot 5 for the adaptive choice; they are
 * reset or recreated at each block start.
 */
public CompressorStream[] filterStreams = new CompressorStream[6];
public byte[][] filteredRows = new byte[5][];
public int blockRows = 0;
public int rowsInBlock = 0;
public int rowInBlock = -1;
public int blockIndex = -1;
public int startRow;
public int endRow;
public boolean adaptiveFilter = true;
public int compressionLevel = DEFAULT_COMPRESSION_LEVEL;
public int maxBlockRows = 1000;
public boolean useMemoryBuffer = true;
public byte[] blankRow;
public FiltersPerformance filterSelector;
/**
 * Raw row buffers, newest first: index 0 is the row being written and index k is the row k rows
 * earlier.
 */
public LinkedList<byte[]> rowBuffers;
public PngFilterWriter(ImageInfo FilterParams) {
super(FilterParams);
this.filterSelector = new FiltersPerformance(FilterParams);
this.rowBuffers = new LinkedList<byte[]>();
for (int ibu = 0; ibu < 2; ibu++) {
this.rowBuffers.add(new byte[buflen]);
}
this.blankRow = new byte[buflen];
}
// Number of rows per block, derived from the compression level and the row size
public final int computeBlockRows() {
double targetBytes = this.compressionLevel * 1024.0;
// Example: level 100 gives 102400; with bytesPerRow at 99 that is 102400 / 100 - 5 = 1019 rows, which is
// then capped to 1000.
int rows = (int) (targetBytes / (imgInfo.bytesPerRow + 1) - 5);
rows = rows < 1 ? 1 : rows;
if ((this.maxBlockRows > 0) && (rows > this.maxBlockRows)) {
rows = this.maxBlockRows;
}
int h = imgInfo.rows;
if (rows > h) {
rows = h;
}
// Evens out block sizes: with 1500 rows and 1000 rows per block, numBlocks is 2 and rows becomes
// 750.
if (rows > 2 && rows > h / 8) {
int numBlocks = (rows - 1 + h) / rows;
rows = (h + numBlocks / 2) / numBlocks;
}
return rows;
}
@Override
public void close() {
super.close();
rowBuffers.clear();
// The six streams are allocated when the first row is written, so slots may still be empty here.
for (CompressorStream stream : filterStreams) {
if (stream != null) {
stream.close();
}
}
}
@Override
protected void filterAndWrite(byte[] rowToWrite) {
if (!initdone) {
init();
}
// Rows must be written into the buffer from getRowb, because the rotation below relies on index 0
// holding the current row.
if (rowToWrite != rowBuffers.get(0)) {
throw new RuntimeException("?");
}
updateBlock();
byte[] lastRow = rowBuffers.get(1);
FilterType[] filtersToPerform = FilterType.getAllStandardNoneLast();
for (FilterType ft : filtersToPerform) { 
// Row 0 has no previous row, so only NONE and SUB are computed; the SUB bytes also fill the UP,
// AVERAGE and PAETH streams so every stream keeps one entry per row.
if (currentRow == 0) {
if (!ft.equals(FilterType.FILTER_NONE)) {
if (!ft.equals(FilterType.FILTER_SUB)) {
continue;
}}}
byte[] filteredBytes = filterRowWithFilterType(ft, rowToWrite, lastRow, filteredRows[ft.val]);
filterStreams[ft.val].write(filteredBytes);
if (currentRow == 0 && ft.equals(FilterType.FILTER_SUB)) {
filterStreams[FilterType.FILTER_PAETH.val].write(filteredBytes);
filterStreams[FilterType.FILTER_AVERAGE.val].write(filteredBytes);
filterStreams[FilterType.FILTER_UP.val].write(filteredBytes);
}
if (adaptiveFilter) {
filterSelector.updateFromFiltered(ft, filteredBytes, currentRow);
}
 }filteredRows[0] = rowToWrite;
// Index 0 of filteredRows now points at the raw current row, so a preferred or best filter of NONE
// reads the unfiltered bytes.
if (adaptiveFilter) {
FilterType bestType = filterSelector.getPreferred();
filterStreams[5].write(filteredRows[bestType.val]);
}
// At the end of a block, write all its rows with the filters of the best stream
if (currentRow == endRow) {
// The filter type byte stored for each row of the winning stream says how to refilter that row;
// the last row reuses its output that is already filtered.
int bestStreamIndex = findBestFilter();
byte[] bestStreamBytes = filterStreams[bestStreamIndex].getFirstBytes();
// row2Idx walks back through rowBuffers: the block's first row sits at index rowsInBlock - 1, and
// the row before it is one index further.
for (int row = startRow, idx = 0, row2Idx = endRow - startRow; row <= endRow; row++, idx++, row2Idx--) {
byte[] dataToWrite;
if (row != endRow) {
byte filterByte = bestStreamBytes[idx];
FilterType ft = FilterType.getByVal(filterByte);
dataToWrite = filterRowWithFilterType(ft, rowBuffers.get(row2Idx), rowBuffers.get(row2Idx + 1), blankRow);
} else {
dataToWrite = filteredRows[bestStreamBytes[idx]];
}
sendToCompressedStream(dataToWrite);
}
}
// The list grows to rowsInBlock + 1 buffers, enough for every block row plus the row before it;
// after that the oldest buffer is recycled.
if (rowBuffers.size() > rowsInBlock) {
rowBuffers.addFirst(rowBuffers.removeLast());
} else {
rowBuffers.addFirst(new byte[buflen]);
}
}
public void setAdaptiveFilter(boolean useAdaptiveFilter) {
this.adaptiveFilter = useAdaptiveFilter;
}
public void setMaxBlockRows(int maximumBlockRows) {
this.maxBlockRows = maximumBlockRows;
}
public final void updateBlock() {
boolean isFirstRow = currentRow == 0 || currentRow > endRow;
boolean isNewBlock = isFirstRow;
if (currentRow == 0) {
blockIndex = -1;
}
if (isNewBlock) {
blockIndex++;
rowInBlock = 0;
} else {
rowInBlock++;
}
if (isNewBlock) {
startRow = currentRow;
endRow = currentRow + blockRows - 1;
// a short remainder is merged into the last block
if (startRow + 2 * blockRows - 1 >= imgInfo.rows) {
endRow = imgInfo.rows - 1;
}
rowsInBlock = endRow + 1 - startRow;
// Reassigned for every block, which replaces any value set through setAdaptiveFilter.
adaptiveFilter = (rowsInBlock > 3)
&& ((rowsInBlock >= 10) || (imgInfo.bytesPerRow >= 64));
reallocateStreams();
}
}
@Override
protected void initParams() {
super.initParams();
if (imgInfo.cols < 3) {
if (!FilterType.isValidStandard(filterType)) {
filterType = FilterType.FILTER_DEFAULT;
}
}
if (imgInfo.rows < 3) {
if (!FilterType.isValidStandard(filterType)) {
filterType = FilterType.FILTER_DEFAULT;
}
}
for (int ifi = 1; ifi <= 4; ifi++) { 
if (filteredRows[ifi] == null 
|| filteredRows[ifi].length < buflen) {
filteredRows[ifi] = new byte[buflen];
}
}
if (blockRows == 0) {
blockRows = computeBlockRows();
}
}
public void setCompressionLevel(int compressionLevel) {
if (compressionLevel <= 0) {
compressionLevel = DEFAULT_COMPRESSION_LEVEL;
}
if (compressionLevel > 10000) {
compressionLevel = 10000;
}
this.compressionLevel = compressionLevel;
}
public final int findBestFilter() {
int bestFilterIndex = -1;
double bestMeasure = Double.MAX_VALUE;
// Scans from the highest slot down using <=, so on equal ratios the lower filter value wins,
// ending at NONE.
for (int fi = adaptiveFilter ? 5 : 4; fi >= 0; fi--) { 
double measure = filterStreams[fi].getCompressionRatio();
if (measure <= bestMeasure) {
bestMeasure = measure;
bestFilterIndex = fi;
}
}return bestFilterIndex;
}
@Override
public byte[] getRowb() {
return rowBuffers.get(0);
}
public FiltersPerformance getFilterSelector() {
return filterSelector;
}
public void setUseMemoryBuffer(boolean useMemoryBuffer) {
this.useMemoryBuffer = useMemoryBuffer;
}
public final void reallocateStreams() {
long bytesNeeded = buflen * (long) rowsInBlock;
for (int fi = 0; fi <= 5; fi++) { 
CompressorStream fs = filterStreams[fi];
if (fs == null || fs.totalbytes != bytesNeeded) {
if (fs != null) {
fs.close();
}
if (useMemoryBuffer) {
fs = new CompressorStreamLz4(null, buflen, bytesNeeded);
} else {
fs = new CompressorStreamDeflater(null, buflen, bytesNeeded, 4, 0);
}
filterStreams[fi] = fs;
} else {
fs.reset();
}
// Keeps the first byte of each row, the filter type, for the end-of-block pass.
fs.setStoreFirstByte(true, rowsInBlock);
}
}
}
