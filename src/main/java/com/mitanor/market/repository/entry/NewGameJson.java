/*
 * Holds one page of NewGame entries together with the string read from the JSON key next_url.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewGameJson {
    @SerializedName("next_url")
    private String nextUrl;
    private List<NewGame> list;

    public List<NewGame> getList() {
        return list;
    }

    public String getNextUrl() {
        return nextUrl;
    }

    public void setList(List<NewGame> list) {
        this.list = list;
    }

    public void setNextUrl(String nextUrl) {
        this.nextUrl = nextUrl;
    }

    /**
     * An inner class, so each instance is tied to an enclosing NewGameJson. getTitle and setTitle
     * read and write this class's own title field rather than the implementation inherited from
     * AppJson.
     */
    public class NewGame extends AppJson {
        private String title;

        @Override
        public String getTitle() {
            return this.title;
        }

        @Override
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
