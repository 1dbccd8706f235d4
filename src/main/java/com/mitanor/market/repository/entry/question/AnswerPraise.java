/*
 * Holds the praise state of an answer: a praised flag, a top5 list of users, and total and summary
 * counts, with snake_case keys mapped onto fields by @SerializedName. Each user in the list is an
 * AnswerPraiseUser. Both classes override toString to print every field.
 */
package com.mitanor.market.repository.entry.question;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AnswerPraise {
    @SerializedName("is_praised")
    private boolean isPraised;
    /**
     * The list holds whatever the response contains under top5; nothing here limits its length to
     * five.
     */
    @SerializedName("top5")
    private List<AnswerPraiseUser> topUserFive;
    private int total;
    private int summary;

    /**
     * Read the praised flag through getPraised and write it through setPraised.
     */
    public boolean getPraised() {
        return isPraised;
    }

    public int getSummary() {
        return summary;
    }

    public List<AnswerPraiseUser> getTopUserFive() {
        return topUserFive;
    }

    public int getTotal() {
        return total;
    }

    public void setPraised(boolean praised) {
        isPraised = praised;
    }

    public void setSummary(int summary) {
        this.summary = summary;
    }

    public void setTopUserFive(List<AnswerPraiseUser> topUserFive) {
        this.topUserFive = topUserFive;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    @Override
    public String toString() {
        // topUserFive is printed through the list's toString, which calls
        // AnswerPraiseUser.toString for each element; a null list prints as null.
        return "AnswerPraise{" +
                "isPraised=" + isPraised +
                ", topUserFive=" + topUserFive +
                ", total=" + total +
                ", summary=" + summary +
                '}';
    }

    /**
     * Static nested class, so each user entry can be created without an enclosing AnswerPraise.
     */
    public static class AnswerPraiseUser {
        private int amount;
        @SerializedName("user_avatar")
        private String userAvatar;
        @SerializedName("user_id")
        private int userId;
        @SerializedName("user_name")
        private String userName;

        public int getAmount() {
            return amount;
        }

        public String getUserAvatar() {
            return userAvatar;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setUserAvatar(String userAvatar) {
            this.userAvatar = userAvatar;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            // String fields are wrapped in single quotes so empty and null values can be told
            // apart in the output.
            return "AnswerPraiseUser{" +
                    "userId=" + userId +
                    ", userAvatar='" + userAvatar + '\'' +
                    ", userName='" + userName + '\'' +
                    ", amount=" + amount +
                    '}';
        }
    }
}
