/*
 * Describes one section of the home feed. style says which layout the section takes and titleInfo
 * carries its header, while the remaining fields hold content that the various section kinds may
 * need: single apps and collections, and lists of tabs, coupons, events, companies and the emuList
 * apps. Gson fills each field from the key named in its SerializedName, or else from the field
 * name, and a section absent from the JSON leaves its field null. Nothing here checks that style
 * and the filled fields agree, so readers should test for null before use.
 */
package com.mitanor.market.repository.entry.choiceness;

import androidx.annotation.NonNull;

import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.repository.entry.AppJsonOfficial;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.CompanyInfo;
import com.mitanor.market.repository.entry.GameActivitieInfo;
import com.mitanor.market.repository.entry.HomeNewAppYear;
import com.mitanor.market.repository.entry.NewAppRankInfo;
import com.mitanor.market.repository.entry.WelfareActivitie;
import com.mitanor.market.repository.entry.online.OnlineGameEventInfo;
import com.mitanor.market.repository.entry.online.OnlineRankingInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HomeLatestAppInfo {

  /**
   * The section kind as an int. It decides which of the fields below a reader should look at, but
   * this class never checks that choice against the fields that are actually set.
   */
  private int style;

  /**
   * The header for the section; it has no SerializedName, so the JSON key is exactly titleInfo.
   */
  private TitleInfo titleInfo;

  //起服开测
  @SerializedName("appList")
  private List<AppJsonOfficial> appJsonOfficialList;

  //即将开测
  @SerializedName("appHourList")
  private List<AppJsonOfficial> appHourList;

  /**
   * A single official app read from the short key app, beside the list forms appList and
   * appHourList, which use the same element type.
   */
  @SerializedName("app")
  private AppJsonOfficial appJsonOfficial;

  //新游推荐
  @SerializedName("collectionList")
  private List<CollectionInfo> collectionInfoList;

  /**
   * A single collection under the key collectionInfo, the one-item form of collectionInfoList,
   * which Gson reads from collectionList.
   */
  private CollectionInfo collectionInfo;

  @SerializedName("rank")
  private NewAppRankInfo newAppRankInfo;

  @SerializedName("yearNewApp")
  private List<HomeNewAppYear> homeNewAppYearList;

  /**
   * TabInfo, like CouponsInfo below, is not imported, so it resolves to a class in this choiceness
   * package.
   */
  private List<TabInfo> tabList;

  private GameActivitieInfo appActivity;

  private List<WelfareActivitie>  activities;

  @SerializedName("couponsList")
  private List<CouponsInfo> couponsInfoList;

  /**
   * This field and eventList both hold OnlineGameEventInfo items but come from separate keys,
   * appEventList and eventList, so a section may fill either one and readers must pick the right
   * getter.
   */
  @SerializedName("appEventList")
  private List<OnlineGameEventInfo>  onlineAppEventInfoList;

  private List<AppJsonMultiVer> appJsonMultiVerList;

  private List<CompanyInfo> companyList;

  private List<OnlineGameEventInfo> eventList;

  private OnlineRankingInfo onlineNetRank;

  private List<AppJson> emuList;

  /**
   * The getters return the stored lists and objects themselves, so changes made through them show
   * up in this instance.
   */
  public List<WelfareActivitie> getActivities() {
    return activities;
  }

  public GameActivitieInfo getAppActivity() {
    return appActivity;
  }

  public List<AppJsonOfficial> getAppHourList() {
    return appHourList;
  }

  public List<AppJsonMultiVer> getAppJsonMultiVerList() {
    return appJsonMultiVerList;
  }

  public AppJsonOfficial getAppJsonOfficial() {
    return appJsonOfficial;
  }

  public List<AppJsonOfficial> getAppJsonOfficialList() {
    return appJsonOfficialList;
  }

  public CollectionInfo getCollectionInfo() {
    return collectionInfo;
  }

  public List<CollectionInfo> getCollectionInfoList() {
    return collectionInfoList;
  }

  public List<CompanyInfo> getCompanyList() {
    return companyList;
  }

  public List<CouponsInfo> getCouponsInfoList() {
    return couponsInfoList;
  }

  public List<AppJson> getEmuList() {
    return emuList;
  }

  public List<OnlineGameEventInfo> getEventList() {
    return eventList;
  }

  public List<HomeNewAppYear> getHomeNewAppYearList() {
    return homeNewAppYearList;
  }

  public NewAppRankInfo getNewAppRankInfo() {
    return newAppRankInfo;
  }

  public List<OnlineGameEventInfo> getOnlineAppEventInfoList() {
    return onlineAppEventInfoList;
  }

  public OnlineRankingInfo getOnlineNetRank() {
    return onlineNetRank;
  }

  public int getStyle() {
    return style;
  }

  public List<TabInfo> getTabList() {
    return tabList;
  }

  public TitleInfo getTitleInfo() {
    return titleInfo;
  }

  public void setActivities(List<WelfareActivitie> activities) {
    this.activities = activities;
  }

  public void setAppActivity(GameActivitieInfo appActivity) {
    this.appActivity = appActivity;
  }


  public void setAppHourList(List<AppJsonOfficial> appHourList) {
    this.appHourList = appHourList;
  }

  public void setAppJsonMultiVerList(List<AppJsonMultiVer> appJsonMultiVerList) {
    this.appJsonMultiVerList = appJsonMultiVerList;
  }

  public void setAppJsonOfficial(AppJsonOfficial appJsonOfficial) {
    this.appJsonOfficial = appJsonOfficial;
  }

  public void setAppJsonOfficialList(
      List<AppJsonOfficial> appJsonOfficialList) {
    this.appJsonOfficialList = appJsonOfficialList;
  }

  public void setCollectionInfo(CollectionInfo collectionInfo) {
    this.collectionInfo = collectionInfo;
  }

  public void setCollectionInfoList(List<CollectionInfo> collectionInfoList) {
    this.collectionInfoList = collectionInfoList;
  }

  public void setCompanyList(List<CompanyInfo> companyList) {
    this.companyList = companyList;
  }

  public void setCouponsInfoList(List<CouponsInfo> couponsInfoList) {
    this.couponsInfoList = couponsInfoList;
  }

  public void setEmuList(List<AppJson> emuList) {
    this.emuList = emuList;
  }

  public void setEventList(List<OnlineGameEventInfo> eventList) {
    this.eventList = eventList;
  }

  public void setHomeNewAppYearList(List<HomeNewAppYear> homeNewAppYearList) {
    this.homeNewAppYearList = homeNewAppYearList;
  }

  public void setNewAppRankInfo(NewAppRankInfo newAppRankInfo) {
    this.newAppRankInfo = newAppRankInfo;
  }

  public void setOnlineAppEventInfoList(List<OnlineGameEventInfo> onlineAppEventInfoList) {
    this.onlineAppEventInfoList = onlineAppEventInfoList;
  }

  public void setOnlineNetRank(OnlineRankingInfo onlineNetRank) {
    this.onlineNetRank = onlineNetRank;
  }

  public void setStyle(int style) {
    this.style = style;
  }

  public void setTabList(List<TabInfo> tabList) {
    this.tabList = tabList;
  }

  public void setTitleInfo(TitleInfo titleInfo) {
    this.titleInfo = titleInfo;
  }

  /**
   * Builds the text by string concatenation, which prints null fields as the word null and calls
   * each nested object's own toString, such as the one in TitleInfo. The result is never null,
   * which matches NonNull.
   */
  @NonNull
  @Override
  public String toString() {
    return "HomeLatestAppInfo{" +
        "style=" + style +
        ", titleInfo=" + titleInfo +
        ", appJsonOfficialList=" + appJsonOfficialList +
        ", appJsonOfficial=" + appJsonOfficial +
        ", collectionInfoList=" + collectionInfoList +
        ", collectionInfo=" + collectionInfo +
        ", newAppRankInfo=" + newAppRankInfo +
        ", homeNewAppYearList=" + homeNewAppYearList +
        ", tabList=" + tabList +
        ", appActivity=" + appActivity +
        ", couponsInfoList=" + couponsInfoList +
        ", onlineAppEventInfoList=" + onlineAppEventInfoList +
        ", appJsonMultiVerList=" + appJsonMultiVerList +
        ", companyList=" + companyList +
        ", onlineNetRank=" + onlineNetRank +
        '}';
  }
}
