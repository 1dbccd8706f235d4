/*
 * Holds one or more playback URLs in an insertion-ordered map, with currentIndex pointing at the
 * active entry. getCurrentKey and getCurrentUrl resolve that index by walking the keys in order.
 * The single-URL constructors store their value under DEFAULT_URL_KEY.
 */
package jzvd;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * 支持多个url的播放源
 *
 */
public class MultiUrlSource {

  public static final String DEFAULT_URL_KEY = "URL_KEY_DEFAULT";

  /**
   * A raw LinkedHashMap; the index lookups count through its insertion order.
   */
  public LinkedHashMap      urlMap = new LinkedHashMap();
  public Object[]           values;
  public String             title  = "";
  public HashMap<String, String> headers = new HashMap<>();
  public boolean            enabled = false;
  public int                currentIndex;

  public MultiUrlSource(String url) {
    urlMap.put(DEFAULT_URL_KEY, url);
    currentIndex = 0;
  }

  /**
   * Only the entries and the title carry over; the copy has its own map, with currentIndex,
   * headers, enabled and values starting fresh.
   */
  public MultiUrlSource copy() {
    LinkedHashMap map = new LinkedHashMap();
    map.putAll(urlMap);
    return new MultiUrlSource(map, title);
  }

  public boolean containsUrl(Object urlValue) {
    if (urlValue != null) {
      return urlMap.containsValue(urlValue);
    } else {
      return false;
    }
  }

  public Object getCurrentKey() {
    return getUrlKey(currentIndex);
  }

  public Object getCurrentUrl() {
    return getUrl(currentIndex);
  }

  /**
   * A linear walk, so index 1 of keys A, B returns B. An index out of range returns null, and a
   * null key would throw on toString.
   */
  public String getUrlKey(int index) {
    int i = 0;
    for (Object key : urlMap.keySet()) {
      if (i == index) {
        return key.toString();
      }
      i++;
    }
    return null;
  }

  public Object getUrl(int index) {
    int i = 0;
    for (Object key : urlMap.keySet()) {
      if (i == index) {
        return urlMap.get(key);
      }
      i++;
    }
    return null;
  }

  public MultiUrlSource(String url, String title) {
    this.urlMap.put(DEFAULT_URL_KEY, url);
    this.title = title;
    currentIndex = 0;
  }

  public MultiUrlSource(Object url) {
    this.urlMap.put(DEFAULT_URL_KEY, url);
    currentIndex = 0;
  }

  public MultiUrlSource(LinkedHashMap data) {
    urlMap.clear();
    urlMap.putAll(data);
    currentIndex = 0;
  }

  public MultiUrlSource(LinkedHashMap data, String title) {
    urlMap.clear();
    urlMap.putAll(data);
    this.title = title;
    currentIndex = 0;
  }

}
