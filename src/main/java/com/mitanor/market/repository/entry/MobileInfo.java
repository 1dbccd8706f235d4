/*
 * Groups five titled MobileItemInfo sections that Gson maps from JSON: brands, plus the keys
 * config_list, guess_list, important_param and series_list. Each section is an independent field
 * with a plain getter and setter.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

public class MobileInfo {

    /**
     * Has no SerializedName, so Gson maps it from the JSON key brands, which matches the field
     * name.
     */
    private MobileItemInfo brands;
    @SerializedName("config_list")
    private MobileItemInfo configList;
    @SerializedName("guess_list")
    private MobileItemInfo guessList;
    @SerializedName("important_param")
    private MobileItemInfo importantParam;
    @SerializedName("series_list")
    private MobileItemInfo seriesList;

    public MobileItemInfo getBrands() {
        return brands;
    }

    public MobileItemInfo getConfigList() {
        return configList;
    }

    public MobileItemInfo getGuessList() {
        return guessList;
    }

    public MobileItemInfo getImportantParam() {
        return importantParam;
    }

    public MobileItemInfo getSeriesList() {
        return seriesList;
    }

    public void setBrands(MobileItemInfo brands) {
        this.brands = brands;
    }

    public void setConfigList(MobileItemInfo configList) {
        this.configList = configList;
    }

    public void setGuessList(MobileItemInfo guessList) {
        this.guessList = guessList;
    }

    public void setImportantParam(MobileItemInfo importantParam) {
        this.importantParam = importantParam;
    }

    public void setSeriesList(MobileItemInfo seriesList) {
        this.seriesList = seriesList;
    }
}
