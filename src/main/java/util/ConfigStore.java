package util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Random picks for list sampling.
 */
public final class ConfigStore {
    private ConfigStore() {
    }

    /**
     * count distinct indices from min (inclusive) to max (exclusive) in random order, or null when
     * the range holds fewer than count values.
     */
    public static Integer[] randomIndices(int min, int max, int count) {
        if (count < 0 || max - min < count) return null;
        List<Integer> all = new ArrayList<>();
        for (int i = min; i < max; i++) all.add(i);
        Collections.shuffle(all);
        return all.subList(0, count).toArray(new Integer[0]);
    }

    private static final java.util.Random RANDOM = new java.util.Random();

    /** A random index from 0 (inclusive) to size (exclusive); size must be positive. */
    public static int randomIndex(int size) {
        return RANDOM.nextInt(size);
    }

    public static int randomInt(int size) {
        return randomIndex(size);
    }

    public static int pickIndex(int size) {
        return randomIndex(size);
    }

    /** A random int from min (inclusive) to max (exclusive). */
    public static int randomInt(int min, int max) {
        return min + RANDOM.nextInt(max - min);
    }

    /** length characters, each picked at random from chars. */
    public static String randomString(int length, String chars) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }
}
