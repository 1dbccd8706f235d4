/*
 * Packs bits into int arrays, 32 per word, with bit n at position n & 31 of word n >> 5. Every
 * helper shares that layout: newBits sizes an array for a capacity, and nextSetBit with
 * trailingZerosFrom drives forward scans. The single-bit helpers do no bounds checks, so callers
 * must keep offsets below capacity.
 */
package app.bitset;

public final class BitOps {
    public static int capacity(int[] bitset) {
        return bitset.length * 32;
    }

    public static int[] newBits(int requiredCapacity) {
        // Rounds up to whole words: 33 bits gives (33 + 31) >> 5 = 2 words.
        return new int[(requiredCapacity + 31) >> 5];
    }

    public static void or(int[] target, int[] source) {
        // Loops over source only, so target must be at least as long as source.
        for (int i = 0; i < source.length; i++) {
            target[i] = target[i] | source[i];
        }
    }

    public static boolean hasSetBitBelow(int[] bitset, int offset, int limit) {
        // True only for a set bit in the range [offset, limit).
        int index = nextSetBit(bitset, offset);
        return index >= 0 && index < limit;
    }

    public static void setBit(int[] bitset, int offset, boolean value) {
        int wordIdx = offset >> 5;
        int bit = 1 << (offset & 31);
        if (value) {
            bitset[wordIdx] = bitset[wordIdx] | bit;
        } else {
            // bit ^ -1 is the complement of bit, so only that one bit is cleared.
            bitset[wordIdx] = bitset[wordIdx] & (bit ^ (-1));
        }
    }

    public static boolean get(int[] bitset, int offset) {
        int wordIdx = offset >> 5;
        int bit = 1 << (offset & 31);
        return (bitset[wordIdx] & bit) != 0;
    }

    public static void set(int[] bitset, int offset) {
        int wordIdx = offset >> 5;
        int bit = 1 << (offset & 31);
        bitset[wordIdx] = bitset[wordIdx] | bit;
    }

    public static void clear(int[] bitset, int offset) {
        int wordIdx = offset >> 5;
        int bit = 1 << (offset & 31);
        bitset[wordIdx] = bitset[wordIdx] & (bit ^ (-1));
    }

    // Index of the first set bit at or after offset, or -1 if there is none.
    public static int nextSetBit(int[] bitset, int offset) {
        int wordCount = bitset.length;
        // The bit offset applies to the first word only, and startBit is reset to 0 for later
        // words. Example: offset 37 starts at word 1, bit 5.
        int startBit = offset & 31;
        for (int wordIdx = offset >> 5; wordIdx < wordCount; wordIdx++) {
            int word = bitset[wordIdx];
            if (word != 0) {
                int bitIndex = trailingZerosFrom(word, startBit);
                if (bitIndex >= 0) {
                    return (wordIdx << 5) + bitIndex;
                }
            }
            startBit = 0;
        }
        return -1;
    }

    // Position of the lowest set bit at or above bitOffset within the word, or -1.
    public static int trailingZerosFrom(int word, int bitOffset) {
        // Clears the bits below bitOffset: word 0b1010 with bitOffset 2 masks to 0b1000, giving 3.
        // A masked word of zero has 32 trailing zeros, which is reported as -1.
        int masked = word & ((1 << bitOffset) - 1 ^ (-1));
        int result = Integer.numberOfTrailingZeros(masked);
        return result == 32 ? -1 : result;
    }

    public static int cardinality(int[] bitset) {
        int sum = 0;
        for (int word : bitset) {
            sum += Integer.bitCount(word);
        }
        return sum;
    }

    public static boolean isEmpty(int[] bitset) {
        for (int word : bitset) {
            if (word != 0) {
                return false;
            }
        }
        return true;
    }
}
