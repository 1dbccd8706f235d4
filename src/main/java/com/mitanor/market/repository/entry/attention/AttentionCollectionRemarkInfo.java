/*
 * Holds one followed-feed entry whose payload is a comment on a collection: the fields inherited
 * from AttentionBaseInfo sit beside the comment itself, which lives in the nested concernable
 * object. Gson fills fields by name unless a SerializedName annotation pins a snake_case key, so
 * only annotated fields can be renamed without changing the JSON key they read.
 */
package com.mitanor.market.repository.entry.attention;

import com.mitanor.base.repository.User;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.gson.annotations.SerializedName;

/**
 * <p>
 * 我的关注 - 收藏单评论
 */

public class AttentionCollectionRemarkInfo extends AttentionBaseInfo {
    /**
     * The field and its type are both named concernable; Java keeps type and variable names apart,
     * so both resolve, and the JSON key read for this field is concernable.
     */
    private concernable concernable;

    public concernable getConcernable() {
        return concernable;
    }

    public void setConcernable(concernable concernable) {
        this.concernable = concernable;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing
     * AttentionCollectionRemarkInfo; code other than Gson must create it with outer.new
     * concernable().
     */
    public class concernable {
        private CollectionInfo thread;
        private User user;
        private String content;
        private int id;

        @SerializedName("is_ding")
        private boolean isDing;

        /**
         * A plain count read from the ding key, separate from the is_ding flag above, and written
         * only by setDing(int).
         */
        private int ding;
        private int score;

        @SerializedName("replys_count")
        private int replysCount;

        @SerializedName("report_type")
        private int reportType;

        @SerializedName("created_at")
        private long createdAt;

        public String getContent() {
            return content;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public int getDing() {
            return ding;
        }

        public int getId() {
            return id;
        }

        public int getReplysCount() {
            return replysCount;
        }

        public int getReportType() {
            return reportType;
        }

        public int getScore() {
            return score;
        }

        public CollectionInfo getThread() {
            return thread;
        }

        public User getUser() {
            return user;
        }

        public boolean isDing() {
            return isDing;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public void setDing(int ding) {
            this.ding = ding;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setReplysCount(int replysCount) {
            this.replysCount = replysCount;
        }

        public void setReportType(int reportType) {
            this.reportType = reportType;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setThread(CollectionInfo thread) {
            this.thread = thread;
        }

        public void setUser(User user) {
            this.user = user;
        }

        /**
         * Overloads setDing(int), and the argument type picks the field: setDing(true) sets the
         * is_ding flag while setDing(1) sets the ding count, so the wrong argument type quietly
         * changes the other field.
         */
        public void setDing(boolean ding) {
            isDing = ding;
        }
    }
}
