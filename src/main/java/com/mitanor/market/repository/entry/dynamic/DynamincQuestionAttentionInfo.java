/*
 * Adds answer and favourite counts, read from answer_num and fav_num, to the fields inherited from
 * DynamicAnswerInfo; a missing key leaves a count at 0.
 */
package com.mitanor.market.repository.entry.dynamic;

import com.google.gson.annotations.SerializedName;

public class DynamincQuestionAttentionInfo extends DynamicAnswerInfo {
    @SerializedName("answer_num")
    private int answerNum;
    @SerializedName("fav_num")
    private int favNum;

    public int getAnswerNum() {
        return answerNum;
    }

    public int getFavNum() {
        return favNum;
    }

    public void setAnswerNum(int answerNum) {
        this.answerNum = answerNum;
    }

    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }
}
