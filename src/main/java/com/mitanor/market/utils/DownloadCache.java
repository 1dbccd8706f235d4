/*
 * Keeps download state in one process-wide object. It holds two int-keyed DownloadEntity maps
 * (downloads and pending), seven integer id lists, loosely typed object maps keyed by int, long
 * and String, plus boolean flags and ByteBuffers. Every field is public and the getters return the
 * live collections, so a change made through any of them is seen by every user of getInstance().
 * The single-id add helpers keep each list free of repeats, while the addAll helpers append
 * without checking. No method here locks, so nothing orders access from several threads.
 */
package com.mitanor.market.utils;

import androidx.collection.LongSparseArray;
import androidx.collection.SparseArrayCompat;

import com.arialyy.aria.core.download.DownloadEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>描述：下载缓存工具类</p>
 * 1.提供{@link #intObjects}、{@link #downloads}、{@link #idsA}等属性的get/set方法；<br>
 * 2.提供{@link #pendingDownloads}、{@link #idsB}、{@link #idsC}、{@link #idsD}、{@link #idsE}、{@link #idsG}等数据的读取和存储方法；<br>
 * 3.提供一些 true / false 的判断方法；<br>
 * 4.单例模式，提供 {@link DownloadCache#getInstance()} 获取对象实例<br>
 * </p>
 */
public class DownloadCache {

  /**
   * Values are untyped: getIntObject and removeIntObject cast to whatever type the caller assigns,
   * so a mismatch shows up as a ClassCastException at the caller.
   */
  public SparseArrayCompat<Object> intObjects = new SparseArrayCompat<>();
  public Map<String, Object> stringObjects = new HashMap<>();
  public final Map<String,Boolean> booleans = new HashMap<>();

  public SparseArrayCompat<DownloadEntity> downloads = new SparseArrayCompat<>();

  public SparseArrayCompat<DownloadEntity> pendingDownloads = new SparseArrayCompat<>();

  /**
   * Public and not final, so a caller may replace the list; the helpers act on whatever list the
   * field holds at call time.
   */
  public List<Integer> idsA = new ArrayList<>();

  /**
   * final only fixes the list object; its contents still change through the helpers and through
   * getIdsB.
   */
  public final List<Integer> idsB = new ArrayList<>();

  public List<Integer> idsC = new ArrayList<>();

  public List<Integer> idsD = new ArrayList<>();

  public List<Integer> idsE = new ArrayList<>();

  public List<Integer> idsF = new ArrayList<>();

  public List<Integer> idsG = new ArrayList<>();

  /**
   * Backs getLongObject, putLongObjectIfAbsent and removeLongObject; longObjects below is a
   * separate array, reached only through its getter.
   */
  public LongSparseArray<Object> longObjectCache = new LongSparseArray<>();

  public LongSparseArray<Object> longObjects = new LongSparseArray<>();

  public final Map<String, ByteBuffer> byteBuffers = new HashMap<>();

  /**
   * Returns the one instance held by InstanceHolder, built when that class is first initialized.
   */
  public static DownloadCache getInstance() {
    return InstanceHolder.get();
  }

  /**
   * Checks keys only, so a key stored with a null buffer still counts as present.
   */
  public boolean hasByteBuffer(String k) {
    return byteBuffers.containsKey(k);
  }

  public boolean hasIntObject(int k) {
    return intObjects.containsKey(k);
  }

  public boolean hasStringObject(String k) {
    return stringObjects.containsKey(k);
  }

  public boolean containsIdF(Integer id) {
    return idsF.contains(id);
  }

  public boolean containsIdD(Integer id) {
    return idsD.contains(id);
  }

  public boolean containsIdE(Integer id) {
    return idsE.contains(id);
  }

  public boolean containsIdG(Integer id) {
    return idsG.contains(id);
  }

  /**
   * The unchecked cast to M means the caller's target type decides the result type; a missing key
   * gives null.
   */
  public <M> M getIntObject(int k) {
    return (M) intObjects.get(k);
  }

  /**
   * Reads longObjectCache, not longObjects, and returns defValue when k is absent.
   */
  public <M> M getLongObject(long k, M defValue) {
    return (M) longObjectCache.get(k, defValue);
  }

  public <M> M getStringObject(String k) {
    return (M) stringObjects.get(k);
  }

  public DownloadEntity getDownload(int k) {
    return downloads.get(k);
  }

  public List<Integer> getIdsC(){
    return idsC;
  }

  public List<Integer> getIdsB() {
    return idsB;
  }

  public List<Integer> getIdsA() {
    return idsA;
  }

  public LongSparseArray<Object> getLongObjectCache() {
    return longObjectCache;
  }

  public SparseArrayCompat<DownloadEntity> getDownloads() {
    return downloads;
  }

  public LongSparseArray<Object> getLongObjects() {
    return longObjects;
  }

  public Boolean getBoolean(String k) {
    //避免返回null发生崩溃
    Boolean retValue = booleans.get(k);
    return retValue!=null?retValue:false;
  }

  public DownloadEntity getPendingDownload(int k) {
    return pendingDownloads.get(k);
  }

  public ByteBuffer getByteBuffer(String k) {
    return byteBuffers.get(k);
  }

  public SparseArrayCompat<DownloadEntity> getPendingDownloads() {
    return pendingDownloads;
  }

  //<editor-fold desc="content: ----------------------- set value ----------------------- " >

  public <M> void putLongObjectIfAbsent(long k, M v) {
    // An existing key keeps its value, even if that value is null; call removeLongObject first to
    // replace it.
    if (!longObjectCache.containsKey(k)) {
      longObjectCache.put(k, v);
    }
  }

  public void putDownload(int k, DownloadEntity v) {
    downloads.put(k, v);
  }

  public void putBoolean(String k, Boolean value) {
    booleans.put(k, value);
  }

  public void putPendingDownload(int k, DownloadEntity v) {
    pendingDownloads.put(k, v);
  }

  /**
   * Appends without the duplicate check addIdC makes, so an id can end up listed twice.
   */
  public void addAllIdsC(List<Integer> list) {
    idsC.addAll(list);
  }

  public void putByteBuffer(String k, ByteBuffer byteBuffer) {
    byteBuffers.put(k, byteBuffer);
  }

  public void addAllIdsB(List<Integer> list) {
    idsB.addAll(list);
  }

  /**
   * Returns null both when k is absent and when it maps to null, so the two cases look the same to
   * callers.
   */
  public <M> M removeIntObject(int k) {
    if (intObjects.containsKey(k)) {
      M value = (M) intObjects.get(k);
      intObjects.remove(k);
      return value;
    }
    return null;
  }

  public void addAllIdsA(List<Integer> list) {
    idsA.addAll(list);
  }

  /**
   * Works on longObjectCache, like getLongObject; entries in longObjects are untouched.
   */
  public <M> M removeLongObject(long k) {
    if (longObjectCache.containsKey(k)) {
      M value = (M) longObjectCache.get(k);
      longObjectCache.remove(k);
      return value;
    }
    return null;
  }

  public void addAllIdsF(List<Integer> list) {
    idsF.addAll(list);
  }

  public <M> M removeStringObject(String k) {
    if (stringObjects.containsKey(k)) {
      M value = (M) stringObjects.get(k);
      stringObjects.remove(k);
      return value;
    }
    return null;
  }

  public void addAllIdsD(List<Integer> list) {
    idsD.addAll(list);
  }

  public void clearByteBuffers() {
    byteBuffers.clear();
  }

  public void addAllIdsE(List<Integer> list) {
    idsE.addAll(list);
  }

  public void addAllIdsG(List<Integer> list) {
    idsG.addAll(list);
  }

  public DownloadEntity removeDownload(int k) {
    // Returns the removed entity, or null when k is not in downloads.
    if (containsDownload(k)) {
      DownloadEntity taskEntity = downloads.get(k);
      downloads.remove(k);
      return taskEntity;
    }
    return null;
  }

  public void removeIdC(Integer id) {
    if (containsIdC(id)) {
      // id is an Integer, so List.remove(Object) runs and removes by value, not by index; only the
      // first equal element goes, which matters after addAllIdsC added duplicates.
      idsC.remove(id);
    }
  }

  public void removeIdB(Integer id) {
    if (containsIdB(id)) {
      idsB.remove(id);
    }
  }

  public void addIdC(Integer id) {
    // The linear contains scan keeps idsC free of repeats, at O(n) cost per add.
    if (!idsC.contains(id)) {
      idsC.add(id);
    }
  }

  public void removeIdA(Integer id) {
    if (containsIdA(id)) {
      idsA.remove(id);
    }
  }

  public void addIdB(Integer id) {
    if (!idsB.contains(id)) {
      idsB.add(id);
    }
  }

  public void removeBoolean(String key) {
    booleans.remove(key);
  }

  public void addIdA(Integer id) {
    if (!idsA.contains(id)) {
      idsA.add(id);
    }
  }

  public void addIdF(Integer id) {
    if (!idsF.contains(id)) {
      idsF.add(id);
    }
  }

  public DownloadEntity removePendingDownload(int k) {
    // Same pattern as removeDownload, but on pendingDownloads; the downloads map is not touched.
    if (containsPendingDownload(k)) {
      DownloadEntity taskEntity = pendingDownloads.get(k);
      pendingDownloads.remove(k);
      return taskEntity;
    }
    return null;
  }

  public void removeByteBuffer(String k) {
    byteBuffers.remove(k);
  }

  public void removeIdF(Integer id) {
    if (containsIdF(id)) {
      idsF.remove(id);
    }
  }

  public void addIdD(Integer id) {
    if (!idsD.contains(id)) {
      idsD.add(id);
    }
  }

  public void removeIdD(Integer id) {
    if (containsIdD(id)) {
      idsD.remove(id);
    }
  }

  public void addIdE(Integer id) {
    if (!idsE.contains(id)) {
      idsE.add(id);
    }
  }

  public void removeIdE(Integer id) {
    if (containsIdE(id)) {
      idsE.remove(id);
    }
  }

  public void addIdG(Integer id) {
    if (!idsG.contains(id)) {
      idsG.add(id);
    }
  }

  public void removeIdG(Integer id) {
    if (containsIdG(id)) {
      idsG.remove(id);
    }
  }

  public void clearIdC(){
    if (idsC.size()>0){
      idsC.clear();
    }
  }

  public void clearIdB(){
    if (idsB.size()>0){
      idsB.clear();
    }
  }

  public void clearIdA(){
    if (idsA.size()>0){
      idsA.clear();
    }
  }

  public void clearIdF(){
    if (idsF.size()>0){
      idsF.clear();
    }
  }

  public void clearIdD(){
    if (idsD.size()>0){
      idsD.clear();
    }
  }

  public void clearIdE(){
    if (idsE.size()>0){
      idsE.clear();
    }
  }

  public void clearIdG(){
    if (idsG.size()>0){
      idsG.clear();
    }
  }

  public <M> void putIntObject(int k, M v) {
    intObjects.put(k, v);
  }

  public <M> void putStringObject(String k, M v) {
    stringObjects.put(k, v);
  }

  //</editor-fold>

  //<editor-fold desc="content: ----------------------- contains ----------------------- " >

  public boolean containsDownload(int k) {
    return downloads.containsKey(k);
  }

  public boolean containsIdC(Integer id) {
    return idsC.contains(id);
  }

  public boolean containsIdB(Integer id) {
    return idsB.contains(id);
  }

  public boolean containsIdA(Integer id) {
    return idsA.contains(id);
  }

  public boolean containsPendingDownload(int k) {
    return pendingDownloads.containsKey(k);
  }

  //</editor-fold>

  /**
   * 静态内部类实现的单例模式
   */
  public static class InstanceHolder {
    /**
     * The JVM runs class initialization once, so this constructor runs once, on the first use of
     * InstanceHolder.
     */
    public static final DownloadCache INSTANCE = new DownloadCache();

    public static DownloadCache get() {
      return INSTANCE;
    }
  }

  /**
   * With source retention the annotation is dropped at compile time; its int constants are
   * compile-time constants and are inlined where used.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface RequestCode {
    int CODE_100 = 100;
    int CODE_101 = 101;
    int CODE_102 = 102;
    int CODE_103 = 103;
  }
}
