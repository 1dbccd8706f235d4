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
}
