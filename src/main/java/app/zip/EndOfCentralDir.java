/*
 * Holds the fields of a ZIP end-of-central-directory record in signed Java shorts and ints. The
 * getters widen them as unsigned values and the setters truncate, so counts read back in the range
 * 0 to 65535 and the size and offset in the range 0 to 4294967295.
 */
package app.zip;

public class EndOfCentralDir {

	public short diskNumber;

	public short cdDiskNumber;

	public short entriesOnDisk;

	public short totalEntries;

	public short entryCount;

	public int cdSize;

	public int cdOffset;

	public static final int SIGNATURE = 0x6054b50;
	
	public int getDiskNumber() {
		// Masking with 0xFFFF turns a stored short of -1 into 65535.
		return diskNumber & 0xFFFF;
	}

	public void setDiskNumber(int diskNumber) {
		this.diskNumber = (short) diskNumber;
	}

	public int getCdDiskNumber() {
		return cdDiskNumber & 0xFFFF;
	}

	public void setCdDiskNumber(int cdDiskNumber) {
		this.cdDiskNumber = (short) cdDiskNumber;
	}

	public int getEntriesOnDisk() {
		return entriesOnDisk & 0xFFFF;
	}

	public void setEntriesOnDisk(int entriesOnDisk) {
		this.entriesOnDisk = (short) entriesOnDisk;
	}

	public int getTotalEntries() {
		return totalEntries & 0xFFFF;
	}

	public void setTotalEntries(int totalEntries) {
		this.totalEntries = (short) totalEntries;
	}

	public int getEntryCount() {
		return entryCount & 0xFFFF;
	}

	public void setEntryCount(int entryCount) {
		this.entryCount = (short) entryCount;
	}

	public long getCdSize() {
		// The long mask keeps values at or above 2^31 positive, while the setter keeps only the
		// low 32 bits.
		return cdSize & 0xFFFFFFFFL;
	}

	public void setCdSize(long cdSize) {
		this.cdSize = (int) cdSize;
	}

	public long getCdOffset() {
		return cdOffset & 0xFFFFFFFFL;
	}

	public void setCdOffset(long cdOffset) {
		this.cdOffset = (int) cdOffset;
	}

}
