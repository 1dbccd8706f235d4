/*
 * Static helpers for ordering values and for reading array-backed ByteBuffers. Collections are
 * ordered by size first, then element by element through DEFAULT_COMPARATOR, whose
 * ObjectComparator dispatches back into the list, set, map and byte-array comparisons, so nested
 * structures compare recursively. Sets and maps are copied into sorted TreeSet and TreeMap
 * instances first, so both sides iterate in the same order. The buffer helpers read the backing
 * array directly at arrayOffset plus position and format bytes as hex for dumps.
 */
package app.net2;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.TreeSet;

public final class ComparisonUtils {
    /**
     * Shared comparator for every element comparison here; it orders nulls first and needs both
     * operands to be of matching kind.
     */
    public static final Comparator DEFAULT_COMPARATOR;

    static {
        DEFAULT_COMPARATOR = new ObjectComparator(null);
    }

    public static int compareBoolean(boolean left, boolean right) {
        return Boolean.valueOf(left).compareTo(Boolean.valueOf(right));
    }

    public static int compareByte(byte left, byte right) {
        int result = left < right ? -1 : (right < left ? 1 : 0);
        return result;
    }

    /**
     * Length decides first, so a shorter array orders first regardless of content: {9} is less
     * than {0, 0}. Bytes compare signed, so (byte)0x80 is less than 0x01.
     */
    public static int compareBytes(byte[] left, byte[] right) {
        int result = compareInt(left.length, right.length);
        if(result == 0) {
            int i;
            for(i = 0; i < left.length; ++i) {
                result = ComparisonUtils.compareByte(left[i], right[i]);
                if(result != 0) {
                    break;
                }
            }
        }

        return result;
    }

    public static int compareComparable(Comparable left, Comparable right) {
        return left.compareTo(right);
    }

    public static int compareInt(int left, int right) {
        return left < right ? -1 : (right < left ? 1 : 0);
    }

    /**
     * Same size-first rule: [5] is less than [1, 2]; with equal sizes, [1, 2] against [1, 3] stops
     * at index 1 and returns -1, and two empty lists return 0.
     */
    public static int compareList(List left, List right) {
        int result;
        int comparison = ComparisonUtils.compareInt(left.size(), right.size());
        if(comparison == 0) {
            for(result = 0; result < left.size(); ++result) {
                comparison = ComparisonUtils.DEFAULT_COMPARATOR.compare(left.get(result), right.get(result));
                if(comparison != 0) {
                    break;
                }
            }
        }

        // The loop variable doubled as the index; the answer is the last element comparison, 0
        // when every pair matched.
        result = comparison;
        return result;
    }

    public static int compareLong(long left, long right) {
        int result = left < right ? -1 : (right < left ? 1 : 0);
        return result;
    }

    /**
     * Equal-size maps are compared entry by entry in key order, keys first and values only for
     * equal keys: {a=1} against {a=2} matches on key a and returns -1 from the values.
     */
    public static int compareMap(Map left, Map right) {
        Iterator rightIterator;
        Map.Entry leftEntry;
        Map.Entry rightEntry;
        int result;
        int comparison = ComparisonUtils.compareInt(left.size(), right.size());
        if(comparison == 0) {
            // Sorting both sides with DEFAULT_COMPARATOR gives a common order independent of the
            // original map types, so every key must be comparable through it.
            SortedMap sorted = new TreeMap(ComparisonUtils.DEFAULT_COMPARATOR);
            sorted.putAll(left);
            Iterator leftIterator = sorted.entrySet().iterator();
            sorted = new TreeMap(ComparisonUtils.DEFAULT_COMPARATOR);
            sorted.putAll(right);
            rightIterator = sorted.entrySet().iterator();
            while(true) {
                // result takes the last matching comparison, 0, at the top of each pass, so
                // running out of entries returns 0.
                result = comparison;
                if(!leftIterator.hasNext()) {
                    break;
                }

                if(!rightIterator.hasNext()) {
                    break;
                }

                leftEntry = (Map.Entry) leftIterator.next();
                rightEntry = (Map.Entry) rightIterator.next();
                result = ComparisonUtils.DEFAULT_COMPARATOR.compare(leftEntry.getKey(), rightEntry.getKey());
                if(result == 0) {
                    result = ComparisonUtils.DEFAULT_COMPARATOR.compare(leftEntry.getValue(), rightEntry.getValue());
                    if(result != 0) {
                        break;
                    }
                    else {
                        comparison = result;
                    }
                }
                else {
                    break;
                }
            }
        }
        else {
            result = comparison;
        }

        return result;
    }

    /**
     * Equal-size sets are walked pairwise after sorting both with DEFAULT_COMPARATOR, and the
     * first differing pair decides.
     */
    public static int compareSet(Set left, Set right) {
        int result = 0;
        int comparison = ComparisonUtils.compareInt(left.size(), right.size());
        if(comparison == 0) {
            TreeSet leftSorted = new TreeSet(ComparisonUtils.DEFAULT_COMPARATOR);
            leftSorted.addAll(left);
            TreeSet rightSorted = new TreeSet(ComparisonUtils.DEFAULT_COMPARATOR);
            rightSorted.addAll(right);
            Iterator leftIterator = leftSorted.iterator();
            Iterator rightIterator = rightSorted.iterator();
            while(true) {
                if(leftIterator.hasNext()) {
                    if(rightIterator.hasNext()) {
                        result = ComparisonUtils.DEFAULT_COMPARATOR.compare(leftIterator.next(), rightIterator.next());
                        if(result == 0) {
                            continue;
                        }
                        else {
                            return result;
                        }
                    }
                }

                // Breaking out returns 0, because any nonzero comparison has already returned
                // inside the loop.
                break;
            }
        }
        else {
            result = comparison;
        }

        return result;
    }

    public static int compareShort(short left, short right) {
        return left < right ? -1 : (right < left ? 1 : 0);
    }

    public static int compareString(String left, String right) {
        return left.compareTo(right);
    }

    /**
     * Copies the remaining bytes straight from the backing array into dst at offset without moving
     * the buffer's position; the buffer must be array-backed and dst must have room.
     */
    public static int copyRemaining(ByteBuffer buffer, byte[] dst, int offset) {
        int remaining = buffer.remaining();
        System.arraycopy(buffer.array(), buffer.arrayOffset() + buffer.position(), dst, offset, remaining);
        return remaining;
    }

    /**
     * Writes at most 128 bytes, starting at position and separated by spaces. For
     * example, limit 200 with position 0 prints 128 bytes and then "...".
     */
    public static void appendHexDump(final ByteBuffer paramByteBuffer, final StringBuilder paramStringBuilder) {
        final byte[] arrByte = paramByteBuffer.array();
        // Position and limit are relative to the buffer, so arrayOffset is added to turn them into
        // indexes into the backing array.
        int offset = paramByteBuffer.arrayOffset() + paramByteBuffer.position();
        int end = paramByteBuffer.arrayOffset() + paramByteBuffer.limit();
        if(end - offset > 0x80) {
            end = offset + 0x80;
        }

        for(int i = offset; i < end; ++i) {
            if(i > offset) {
                paramStringBuilder.append(" ");
            }

            paramStringBuilder.append(ComparisonUtils.toHex(arrByte[i]));
        }

        if(end != paramByteBuffer.arrayOffset() + paramByteBuffer.limit()) {
            paramStringBuilder.append("...");
        }
    }

    /**
     * True only when the backing array is exactly the content: no array offset, position 0 and
     * limit at capacity. ByteBuffer.wrap(new byte[4]) qualifies; after one get() the position is 1
     * and it no longer does.
     */
    public static boolean isSimpleBuffer(ByteBuffer paramByteBuffer) {
        boolean result;
        if((paramByteBuffer.hasArray()) && (paramByteBuffer.position() == 0) && (paramByteBuffer.arrayOffset() == 0)) {
            if(paramByteBuffer.remaining() == paramByteBuffer.capacity()) {
                result = true;
            }
            else {
                result = false;
            }
        }
        else {
            result = false;
        }

        return result;
    }

    /**
     * A simple buffer hands back its own backing array, so writes to the result change the buffer;
     * otherwise a new array holds a copy of the remaining bytes.
     */
    public static byte[] toByteArray(ByteBuffer paramByteBuffer) {
        byte[] bytes;
        if(ComparisonUtils.isSimpleBuffer(paramByteBuffer)) {
            bytes = paramByteBuffer.array();
        }
        else {
            bytes = new byte[paramByteBuffer.remaining()];
            ComparisonUtils.copyRemaining(paramByteBuffer, bytes, 0);
        }

        return bytes;
    }

    /**
     * For -1 the masked value is 0x1FF, giving "1FF" and then "FF"; for 10 it is 0x10A, giving
     * "0A".
     */
    public static String toHex(byte value) {
        // Setting bit 8 keeps two hex digits after the leading "1", which is then cut off
        String hex = Integer.toHexString((value | 0x100) & 0x1FF).toUpperCase().substring(1);
        return hex;
    }

    /**
     * Returns the same buffer when it is simple, otherwise a new heap buffer wrapping a copy of
     * the remaining bytes, with position 0.
     */
    public static ByteBuffer toArrayBuffer(ByteBuffer paramByteBuffer) {
        ByteBuffer result;
        if(ComparisonUtils.isSimpleBuffer(paramByteBuffer)) {
            result = paramByteBuffer;
        }
        else {
            result = ByteBuffer.wrap(ComparisonUtils.toByteArray(paramByteBuffer));
        }

        return result;
    }

    public static class ObjectComparator implements Comparator {
        public ObjectComparator() {
            super();
        }

        /**
         * The argument is ignored; this overload only delegates to the no-argument constructor,
         * and DEFAULT_COMPARATOR is built through it with null.
         */
        public ObjectComparator(final app.net2.InputChecker marker) {
            this();
        }

        @Override
        public int compare(Object left, Object right) {
            int result;
            // Nulls order before any non-null value, and two nulls are equal.
            if(left == null && right == null) {
                result = 0;
            }
            else if(left == null) {
                result = -1;
            }
            else if(right == null) {
                result = 1;
            }
            else if((left instanceof List)) {
                result = ComparisonUtils.compareList(((List)left), ((List)right));
            }
            else if((left instanceof Set)) {
                result = ComparisonUtils.compareSet(((Set)left), ((Set)right));
            }
            else if((left instanceof Map)) {
                result = ComparisonUtils.compareMap(((Map)left), ((Map)right));
            }
            else {
                if((left instanceof byte[])) {
                    result = ComparisonUtils.compareBytes(((byte[])left), ((byte[])right));
                    return result;
                }

                // Anything else must implement Comparable, such as String or Integer, or the cast
                // throws ClassCastException.
                result = ComparisonUtils.compareComparable(((Comparable)left), ((Comparable)right));
            }

            return result;
        }
    }
}
