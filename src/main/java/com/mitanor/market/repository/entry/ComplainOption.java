/*
 * Carries a content string, a User and a list of Option entries. None of the three outer fields
 * has @SerializedName, so Gson matches them to JSON keys spelled exactly content, user and option.
 * Each Option pairs an int key with a string value and a local selection flag.
 */
package com.mitanor.market.repository.entry;

import com.mitanor.base.repository.User;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComplainOption {
    private String content;

    private User user;

    private List<Option> option;

    public String getContent() {
        return content;
    }

    public List<Option> getOption() {
        return option;
    }

    public User getUser() {
        return user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOption(List<Option> option) {
        this.option = option;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "ComplainOption{" +
                "content='" + content + '\'' +
                ", user=" + user +
                ", option=" + option +
                '}';
    }

    public static class Option {
        @SerializedName("key")
        private int key;

        @SerializedName("value")
        private String value;

        /**
         * isSelected has no annotation, so Gson reads it only from a key spelled isSelected.
         * Otherwise it starts false and changes only through setSelected.
         */
        private boolean isSelected;

        public int getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * toString leaves out isSelected, so options that differ only in selection log the same.
         */
        @Override
        public String toString() {
            return "Option{" +
                    "key=" + key +
                    ", value='" + value + '\'' +
                    '}';
        }
    }
}
