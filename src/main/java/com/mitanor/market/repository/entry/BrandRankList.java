/*
 * Holds a list of BrandRankDetail entries behind a plain getter and setter, and prints that list
 * in toString.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

public class BrandRankList {
    private List<BrandRankDetail> list;

    public List<BrandRankDetail> getList() {
        return list;
    }

    public  void setList(List<BrandRankDetail> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "RankList{list=" + list + "}";
    }
}
