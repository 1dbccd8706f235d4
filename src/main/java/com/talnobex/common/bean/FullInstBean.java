/*
 * Holds the result of an installed-app check: ids of installed and not-installed apps, every
 * installed package name, the time of the last check and two intervals. isNeedCleanCache and
 * isNeedRecheck both measure the current clock against checkedTime, so setCheckedTime has to be
 * called when a check finishes for either of them to return false.
 */
package com.talnobex.common.bean;

import app.plugin.StringFogHelper;

import com.talnobex.common.utils.Utils;

import java.util.Set;

public class FullInstBean {
  public int cacheDuration;// 缓存清理间隔，小时
  public int checkType;
  public Set<Integer> instIdSet; // 已安装的app id
  public Set<String> totalInstPkgSet; // 所有已安装的app包名
  public Set<Integer> unInstIdSet; // 未安装的app id
  public long checkedTime; // 上次检测的时间
  public int recheckDuration; // 重新检测间隔，分钟


  public int getCacheDuration() {
    return cacheDuration;
  }

  public int getCheckType() {
    return checkType;
  }

  public long getCheckedTime() {
    return checkedTime;
  }

  public Set<Integer> getInstIdSet() {
    return instIdSet;
  }

  public int getRecheckDuration() {
    return recheckDuration;
  }

  public Set<String> getTotalInstPkgSet() {
    return totalInstPkgSet;
  }

  public Set<Integer> getUnInstIdSet() {
    return unInstIdSet;
  }

  public boolean isNeedCleanCache() {
    // cacheDuration is in hours, so 24 gives 24*60*60*1000 = 86,400,000 ms. The long literals
    // widen the product before it is multiplied, so large hour values don't overflow int.
    boolean isOutOfTime = System.currentTimeMillis() - checkedTime > cacheDuration * 60L * 60L * 1000L;
    return isOutOfTime;
  }

  public boolean isNeedRecheck() {
    // recheckDuration is in minutes, so 30 gives 1,800,000 ms. While checkedTime is still 0, any
    // non-negative duration is already exceeded.
    boolean isOutOfTime = System.currentTimeMillis() - checkedTime > recheckDuration * 60L * 1000L;

    if (isOutOfTime) {
      return true;
    }

    // Even inside the minute window, a recheck is due once Utils.isNextDay reports that the day
    // has changed since checkedTime.
    boolean isNextDay = Utils.isNextDay(checkedTime, StringFogHelper.decrypt("gvmmJotu"));

    return isNextDay;
  }

  public void setCacheDuration(int cacheDuration) {
    this.cacheDuration = cacheDuration;
  }

  public void setCheckType(int checkType) {
    this.checkType = checkType;
  }

  // 参数不使用，始终记录当前时间
  public void setCheckedTime(long checkedTime) {
    this.checkedTime = System.currentTimeMillis();
  }

  public void setInstIdSet(Set<Integer> instIdSet) {
    this.instIdSet = instIdSet;
  }

  public void setRecheckDuration(int recheckDuration) {
    this.recheckDuration = recheckDuration;
  }

  public void setTotalInstPkgSet(Set<String> totalInstPkgSet) {
    this.totalInstPkgSet = totalInstPkgSet;
  }

  public void setUnInstIdSet(Set<Integer> unInstIdSet) {
    this.unInstIdSet = unInstIdSet;
  }

  @Override
  public String toString() {
    return StringFogHelper.decrypt("GvmmJotuCfbo|efcvh>gbmtf~");
  }
}
