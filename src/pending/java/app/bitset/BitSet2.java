/*
 * Keeps a growable set of ints as a bitset backed by BitOps. add and addAll grow the array through
 * ensureCapacity before setting bits, and contains treats bits beyond capacity as absent. size,
 * iteration and toString walk the set bits in ascending order via nextSetBit.
 */
package app.bitset;

import java.util.NoSuchElementException;

public class BitSet2 implements IntSet {

    public int[] bits;

    public BitSet2(int i) {
        this.bits = BitOps.newBits(i);
    }

    @Override
    public int size() {
        return BitOps.cardinality(this.bits);
    }

    @Override
    public void addAll(IntSet other) {
        if (other instanceof BitSet2) {
            BitSet2 bitSet2 = (BitSet2) other;
            // Growing to one past the other set's capacity makes this array at least as long as
            // the other's, as BitOps.or requires. Example: the other has 64 bits and this has 32,
            // so newBits(66) gives 3 words.
            ensureCapacity(BitOps.capacity(bitSet2.bits) + 1);
            BitOps.or(this.bits, bitSet2.bits);
        } else if (other instanceof IntListSet) {
            IntListSet listSet = (IntListSet) other;
            int count = listSet.values.size();
            if (count > 0) {
                // values are kept in ascending order, so the last one is the largest
                ensureCapacity(listSet.values.get(count - 1));
            }
            for (int i = 0; i < listSet.values.size(); i++) {
                BitOps.setBit(this.bits, listSet.values.get(i), true);
            }
        } else {
            // Other IntSet kinds are added one element at a time through add.
            StringDecoder it = other.iterator();
            while (it.hasNext()) {
                add(it.next());
            }
        }
    }

    @Override
    public boolean contains(int i) {
        return i < BitOps.capacity(this.bits) && BitOps.get(this.bits, i);
    }

    public final void ensureCapacity(int i) {
        if (i >= BitOps.capacity(this.bits)) {
            // Grows to at least double the capacity so repeated adds don't reallocate each time.
            // Example: 64 bits with i = 70 gives max(71, 128) = 128 bits, which is 4 words. Copied
            // words keep their bits and the added words start at zero.
            int[] newBits = BitOps.newBits(Math.max(i + 1, BitOps.capacity(this.bits) * 2));
            int[] iArr = this.bits;
            System.arraycopy(iArr, 0, newBits, 0, iArr.length);
            this.bits = newBits;
        }
    }

    @Override
    public void add(int i) {
        ensureCapacity(i);
        BitOps.setBit(this.bits, i, true);
    }

    @Override
    public StringDecoder iterator() {
        return new StringDecoder() {

            public int nextIndex;

            {
                // The first element is found up front, so hasNext is only a sign check on
                // nextIndex.
                this.nextIndex = BitOps.nextSetBit(BitSet2.this.bits, 0);
            }

            @Override
            public boolean hasNext() {
                return this.nextIndex >= 0;
            }

            @Override
            public int next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                int i = this.nextIndex;
                // Searching from i + 1 finds the next larger element, or -1, which ends iteration.
                this.nextIndex = BitOps.nextSetBit(BitSet2.this.bits, i + 1);
                return i;
            }
        };
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append('{');
        boolean first = true;
        for (int i = BitOps.nextSetBit(this.bits, 0); i >= 0; i = BitOps.nextSetBit(this.bits, i + 1)) {
            if (!first) {
                sb.append(", ");
            }
            sb.append(i);
            first = false;
        }
        sb.append('}');
        return sb.toString();
    }
}
