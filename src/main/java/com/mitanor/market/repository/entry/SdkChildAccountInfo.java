/*
 * Plain holder of a child account's id, name and list of SellGameInfo, with no parcel code and no
 * JSON annotations; each getter returns the stored value as it is, and the list may be null.
 */
package com.mitanor.market.repository.entry;

import java.util.List;

public class SdkChildAccountInfo {
    private String childId;
    private String childName;
    private List<SellGameInfo> sdkGameList;

    public String getChildId() {
        return childId;
    }

    public void setChildId(String childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public List<SellGameInfo> getSdkGameList() {
        return sdkGameList;
    }

    public void setSdkGameList(List<SellGameInfo> sdkGameList) {
        this.sdkGameList = sdkGameList;
    }
}
