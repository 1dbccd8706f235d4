package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * An ad collection: the package names of its games.
 */
public class AdCollectionInfo {
    @SerializedName("pkg_list")
    private List<String> pkgList;

    public List<String> getPkgList() {
        return pkgList;
    }

    public void setPkgList(List<String> pkgList) {
        this.pkgList = pkgList;
    }
}
