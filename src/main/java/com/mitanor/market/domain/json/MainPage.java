/*
 * One home page section from JSON: a name, a link target, and two AppJson lists, bigImg from key
 * big_img and list.
 */
package com.mitanor.market.domain.json;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MainPage {

    public String name;
    public Link link;
    @SerializedName("big_img")
    public List<AppJson> bigImg;
    public List<AppJson> list;

    /**
     * Link has no toString override, so link prints as class name and hash.
     */
    @Override
    public String toString() {
        return "MainPage{" +
                "name='" + name + '\'' +
                ", link=" + link +
                ", bigImg=" + bigImg +
                ", list=" + list +
                '}';
    }

    /**
     * Both type and id stay as strings from JSON.
     */
    public class Link {
        public String type;
        public String id;
    }
}
