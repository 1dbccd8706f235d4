/*
 * Adds an AnswerBean to AttentionBaseInfo and bases equality and hashing on that answer alone.
 */
package com.mitanor.market.repository.entry.attention;

import com.mitanor.market.repository.entry.question.AnswerBean;

import java.util.Objects;

public class AttentionQuestionInfo extends AttentionBaseInfo {

    private AnswerBean concernable;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof lets subclasses match; equality then defers to AnswerBean.equals, which
        // compares ids, so inherited fields play no part and two instances with null answers are
        // equal.
        if (!(o instanceof AttentionQuestionInfo)) return false;
        AttentionQuestionInfo that = (AttentionQuestionInfo) o;
        return Objects.equals(getConcernable(), that.getConcernable());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getConcernable());
    }

    public AnswerBean getConcernable() {
        return concernable;
    }

    public void setConcernable(AnswerBean concernable) {
        this.concernable = concernable;
    }

}
