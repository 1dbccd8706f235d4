/*
 * Extends a list of job entries with positions, which maps each job id to its index. setJob
 * updates both sides together. After the superclass compact, rebuildIndexes rewrites positions
 * from the current entries, and trimIndexes drops trailing unmapped slots.
 */
package app.bitset;

public class SparseList extends BaseTabPagerAdapter {

    // Maps a job id to the position of its entry, -1 where there is none.
    public final IntList positions;

    public SparseList(int i) {
        super(i);
        this.positions = new IntList(i);
    }

    public SparseList(SparseList sparseList) {
        super(sparseList.size());
        this.positions = sparseList.positions.copy();
        int count = sparseList.size();
        for (int i = 0; i < count; i++) {
            Object entry = sparseList.get(i);
            if (entry != null) {
                set(i, entry);
            }
        }
    }

    public void setJob(int index, JobService2 job) {
        JobService2 old = (JobService2) getOrNull(index);
        set(index, job);
        // The old id is unmapped before the new id is mapped. When a job replaces one with the
        // same id, it therefore ends up mapped rather than cleared.
        if (old != null) {
            clearIndex(old.getId());
        }
        if (job != null) {
            putIndex(job.getId(), index);
        }
    }

    public final int indexAt(int jobId) {
        // Ids past the end of positions were never mapped, so they report -1 like cleared ids.
        if (jobId >= this.positions.size()) {
            return -1;
        }
        return this.positions.get(jobId);
    }

    public final void clearIndex(int jobId) {
        this.positions.set(jobId, -1);
    }

    @Override
    public void compact() {
        super.compact();
        rebuildIndexes();
    }

    public final void rebuildIndexes() {
        int count = size();
        for (int i = 0; i < count; i++) {
            Object entry = get(i);
            if (entry != null) {
                this.positions.set(((JobService2) entry).getId(), i);
            }
        }
    }

    public final void putIndex(int key, int index) {
        int currentSize = this.positions.size();
        // Pads with -1 until key is a valid index. With size 3 and key 5, three entries are added,
        // giving size 6; a key already in range adds none.
        for (int i = 0; i <= key - currentSize; i++) {
            this.positions.add(-1);
        }
        this.positions.set(key, index);
    }

    public final int trimIndexes() {
        int last = this.positions.size() - 1;
        // Drops the trailing negative slots, so positions ends one past the last mapped id; the
        // returned value is that new length.
        while (last >= 0 && this.positions.get(last) < 0) {
            last--;
        }
        int newLen = last + 1;
        this.positions.setSize(newLen);
        return newLen;
    }
}
