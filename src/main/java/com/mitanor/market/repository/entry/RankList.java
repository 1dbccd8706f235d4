/*
 * Models a ranked list as a list of RankBean entries, each pairing an int style with an AppJson
 * value. Gson's SerializedName ties the value field to the "value" key, so Gson can fill both the
 * outer list and each bean when it reads a response.
 */
package com.mitanor.market.repository.entry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RankList {
    private List<RankBean> list;

    public List<RankBean> getList() {
        return list;
    }

    public void setList(List<RankBean> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "RankList{list=" + list + "}";
    }

    public static class RankBean {
        /**
         * A plain int, so it reads 0 when the source data has no style.
         */
        private int style;
        @SerializedName("value")
        private AppJson value;

        public int getStyle() {
            return style;
        }

        public AppJson getValue() {
            return value;
        }

        public void setStyle(int style) {
            this.style = style;
        }

        public void setValue(AppJson value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "RankList{" +
                    "style=" + style +
                    ", value=" + value +
                    '}';
        }
    }
}
