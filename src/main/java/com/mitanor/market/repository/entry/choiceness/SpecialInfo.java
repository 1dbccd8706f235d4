/*
 * Data holder for a special topic entry: cover image, id, title and how many specials it contains.
 */
package com.mitanor.market.repository.entry.choiceness;

import com.google.gson.annotations.SerializedName;

public class SpecialInfo {

    private String cover;
    private int id;
    /**
     * The JSON key is specials_count, while the Java name uses camel case, so Gson needs this
     * mapping.
     */
    @SerializedName(value = "specials_count")
    private int specialsCount;
    private String title;

    public String getCover() {
        return cover;
    }

    public int getId() {
        return id;
    }

    public int getSpecialsCount() {
        return specialsCount;
    }

    public String getTitle() {
        return title;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSpecialsCount(int specialsCount) {
        this.specialsCount = specialsCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
