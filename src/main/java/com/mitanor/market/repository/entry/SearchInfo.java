/*
 * Groups the lists of a hot-search response: recommended and hot app entries as SearchHostInfo,
 * and liked apps as AppJson. Gson maps apiRecommend from api_recommend and the other two lists by
 * field name, and a list whose key is absent stays null.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * @desc: 搜索热门
 */
public class SearchInfo {

  @SerializedName("api_recommend")
  private List<SearchHostInfo> apiRecommend;

  private List<SearchHostInfo> hots;

  private List<AppJson> like;


  public List<SearchHostInfo> getApiRecommend() {
    return apiRecommend;
  }

  public List<SearchHostInfo> getHots() {
    return hots;
  }

  public List<AppJson> getLike() {
    return like;
  }

  public void setApiRecommend(List<SearchHostInfo> apiRecommend) {
    this.apiRecommend = apiRecommend;
  }

  public void setHots(List<SearchHostInfo> hots) {
    this.hots = hots;
  }

  public void setLike(List<AppJson> like) {
    this.like = like;
  }

}
