/*
 * Holds one main page entry, which can carry a title with a link, a block of big-image apps, or a
 * single app; any of these may be unset.
 */
package com.mitanor.market.domain.model;

import com.mitanor.market.domain.json.AppJson;
import com.mitanor.market.domain.json.MainPage;

import java.util.List;

public class MainPageItem {

    public Title        title;
    public BigImage     bigImage;
    public AppJson      app;

    public static class Title {
        public String       name;
        public MainPage.Link link;

        @Override
        public String toString() {
            return "Title{" +
                    "name='" + name + '\'' +
                    ", link=" + link +
                    '}';
        }
    }

    public static class BigImage {
        public List<AppJson>  bigImages;
    }

    /**
     * Title prints through its own toString, while BigImage falls back to the default Object text.
     */
    @Override
    public String toString() {
        return "MainPageItem{" +
                "title=" + title +
                ", bigImage=" + bigImage +
                ", app=" + app +
                '}';
    }
}
