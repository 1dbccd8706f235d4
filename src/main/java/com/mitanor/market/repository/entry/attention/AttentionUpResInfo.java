package com.mitanor.market.repository.entry.attention;

import com.google.gson.annotations.SerializedName;
import com.mitanor.base.repository.User;

/**
 * An attention feed entry about a shared resource.
 */
public class AttentionUpResInfo {
    private concernable concernable;

    public concernable getConcernable() {
        return concernable;
    }

    public void setConcernable(concernable concernable) {
        this.concernable = concernable;
    }

    /**
     * The resource a followed user shared.
     */
    public static class concernable {
        private int id;
        private String name;
        private String logo;
        private long size;
        private String version;
        private User user;
        @SerializedName("created_at")
        private long createdAt;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public long getSize() {
            return size;
        }

        public void setSize(long size) {
            this.size = size;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public User getUser() {
            return user;
        }

        public void setUser(User user) {
            this.user = user;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }
    }
}
