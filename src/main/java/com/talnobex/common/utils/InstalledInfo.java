/*
 * Holds a cached list of installed app names with the time it was fetched (cacheTime) and a
 * validity window in minutes, and decides whether that cache is stale.
 */
package com.talnobex.common.utils;

import java.util.List;

import adapter.StringDecoder;

public class InstalledInfo {

	/**
	 * 查询安装列表时间
	 */
	public long cacheTime;
	/**
	 * 有效时间(分钟)
	 */
	public int effectiveDuration;
	/**
	 * 已安装的app列表
	 */
	public List<String> InstalledInfoList;
	
	
	public long getCacheTime() {
		return cacheTime;
	}
	public int getEffectiveDuration() {
		return effectiveDuration;
	}
	public List<String> getInstalledInfoList() {
		return InstalledInfoList;
	}
	
	public void setCacheTime(long cacheTime) {
		this.cacheTime = cacheTime;
	}
	public void setEffectiveDuration(int effectiveDuration) {
		this.effectiveDuration = effectiveDuration;
	}
	public void setInstalledInfoList(List<String> installedInfoList) {
		InstalledInfoList = installedInfoList;
	}
	
	/**
	 * Stale once more than effectiveDuration minutes, converted to milliseconds, have passed since
	 * cacheTime; for example, 30 minutes gives 1,800,000 ms. Otherwise the answer comes from
	 * Utils.isNextDay on cacheTime.
	 */
	public boolean isExpired(){
		long currentTime = System.currentTimeMillis();
		if (currentTime - cacheTime > effectiveDuration * 60 * 1000) {
			DebugLog.common_weak(StringDecoder.decode("jotubmmfe!fyqjsfe"));
			return true;
		}
		return Utils.isNextDay(cacheTime, StringDecoder.decode("jotubmmfe"));
	}
	@Override
	public String toString() {
		// Joins all three fields into one string and ends it with a literal closing brace.
		String sb = StringDecoder.decode("JotubmmfeJogp|dbdifUjnf>") + cacheTime +
				StringDecoder.decode("-!fggfdujwfEvsbujpo>") + effectiveDuration +
				StringDecoder.decode("-!JotubmmfeJogpMjtu>") + InstalledInfoList +
				"}";
		return sb;
	}
	
	
}
