/*
 * Describes one playable media item as an insertion-ordered map of URL entries, plus a title,
 * request headers and a currentIndex cursor. The constructors fill the map, either with one URL
 * under DEFAULT_URL_KEY or with all entries of a caller's map, and reset the cursor to 0.
 * getCurrentKey and getCurrentValue find the entry at the cursor by counting through the map in
 * insertion order.
 */
package app.data;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class MediaSource {
    public final static String DEFAULT_URL_KEY = "URL_KEY_DEFAULT";
    public Object[] objects;
    /**
     * LinkedHashMap keeps insertion order, which is what lets an integer index pick an entry.
     */
    public LinkedHashMap urlsMap = new LinkedHashMap();
    public String title = "";
    public HashMap<String, String> headers = new HashMap<>();
    /**
     * Position in urlsMap; nothing here checks it against the map size, so an out-of-range value
     * makes the getters return null.
     */
    public int currentIndex;
    public boolean enabled = false;
    public MediaSource(String url) {
        urlsMap.put(DEFAULT_URL_KEY, url);
        currentIndex = 0;
    }
    public MediaSource(String url, String title) {
        urlsMap.put(DEFAULT_URL_KEY, url);
        this.title = title;
        currentIndex = 0;
    }
    public MediaSource(Object url) {
        urlsMap.put(DEFAULT_URL_KEY, url);
        currentIndex = 0;
    }
    public MediaSource(LinkedHashMap url) {
        urlsMap.clear();
        urlsMap.putAll(url);
        currentIndex = 0;
    }
    public MediaSource(LinkedHashMap url, String title) {
        urlsMap.clear();
        urlsMap.putAll(url);
        this.title = title;
        currentIndex = 0;
    }
    public Object getCurrentKey() {
        return getKeyAt(currentIndex);
    }

    /**
     * Only the entries and title carry over; currentIndex goes back to 0, and headers, objects and
     * enabled take their defaults. The values themselves are shared, not copied.
     */
    public MediaSource copy() {
        LinkedHashMap newMap = new LinkedHashMap();
        newMap.putAll(urlsMap);
        return new MediaSource(newMap, title);
    }
    public boolean containsValue(Object value) {
        return value == null ? false : urlsMap.containsValue(value);
    }

    /**
     * Walks the keys counting up to index, so the cost grows with the position; for keys A, B, C,
     * index 1 gives "B", and a negative or too-large index gives null.
     */
    public String getKeyAt(int index) {
        int count = 0;
        for (Object key : urlsMap.keySet()) {
            if (count == index) {
                return key.toString();
            }
            count++;
        }
        return null;
    }
    public Object getCurrentValue() {
        return getValueAt(currentIndex);
    }
    public Object getValueAt(int index) {
        int count = 0;
        for (Object key : urlsMap.keySet()) {
            if (count == index) {
                return urlsMap.get(key);
            }
            count++;
        }
        return null;
    }
}
