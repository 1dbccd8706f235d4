/*
 * Makes an answer's text in the question detail list tappable. A tap opens AnswerDetailActivity
 * for that answer with the detail expanded, unless the activity's login check sends the user to
 * the login page first. The text is drawn in the black_6 color with no underline, and the color is
 * looked up through the adapter's context.
 */
package com.mitanor.market.ui.activity.community;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.utils.ActivityNavigator;

// 问大家讨论点击
public class AnswerClickableSpan extends ClickableSpan {
    public final AnswerListAdapter adapter;
    public final CommunityPosts answerBean;

    public AnswerClickableSpan(AnswerListAdapter adapter, CommunityPosts answerBean) {
        this.adapter = adapter;
        this.answerBean = answerBean;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (QuestDetailActivity.isLoginRequiredFor(adapter.detailActivity)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("app_question_answer_id", answerBean.getId());
        bundle.putBoolean("POSTS_DETAIL_EXPANDED", true);
        ActivityNavigator.startActivity(bundle, AnswerDetailActivity.class);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The parent call applies the default link look, which the next two lines then replace.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(AnswerListAdapter.getItemContext(adapter), R.color.black_6));
        ds.setUnderlineText(false);
    }
}
