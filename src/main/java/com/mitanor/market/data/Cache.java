/*
 * A single shared in-memory store with two separate maps: one keyed by the Key enum and one keyed
 * by free strings, both created on the first getInstance call. Values are stored untyped and cast
 * to whatever type the caller assigns on get, so a wrong target type shows up as a
 * ClassCastException where the caller uses the result.
 */
package com.mitanor.market.data;

import java.util.HashMap;
import java.util.Map;

public class Cache {

  private static Cache instance;
  private Map<Cache.Key, Object> datas;
  private Map<String, Object> nativeDatas;

  public static Cache getInstance() {
    if (instance == null) {
      Cache _instance = new Cache();
      Map<Cache.Key, Object> datasMap = new HashMap<>(1);
      _instance.datas = datasMap;
      Map<String, Object> _nativeDatas = new HashMap<>();
      _instance.nativeDatas = _nativeDatas;
      instance = _instance;
    }
    return instance;
  }

  /**
   * The enum map and the string map never overlap, so Key.CONFIG and the string "CONFIG" are two
   * different entries.
   */
  public <M> void store(Cache.Key key, M value) {
    datas.put(key, value);
  }

  @SuppressWarnings("unchecked")
  public <M> M get(Cache.Key key) {
    return (M) datas.get(key);
  }

  /**
   * 提供外部调用来保存数据，本地数据
   */
  public <M> void store(String key, M value) {
    nativeDatas.put(key, value);
  }

  /**
   * 提供外部调用来取出数据，本地数据
   */
  @SuppressWarnings("unchecked")
  public <M> M get(String key) {
    return (M) nativeDatas.get(key);
  }

  /**
   * Each constant is one slot in the enum map; storing again under the same constant replaces the
   * earlier value.
   */
  public static enum Key {
    CONFIG, MALL_CONFIG,ADD_BBS,RED_PACKET
  }


}
