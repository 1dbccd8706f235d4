package com.mitanor.market.ui.activity.community;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;

/**
 * Span over a reply author's name. Tapping it opens that user's personal space.
 * Serves ReplyAdapter (adapter) and TwoReplyAdapter (twoReplyAdapter); exactly one of the two is set.
 * <p>
 * Clickable span over a second-level reply author's name that opens that user's personal space.
 */
public class UserNameSpan extends ClickableSpan {
    public final User user;
    public final ReplyAdapter adapter;
    public final TwoReplyAdapter twoReplyAdapter;

    public UserNameSpan(ReplyAdapter adapter, User user) {
        this.adapter = adapter;
        this.twoReplyAdapter = null;
        this.user = user;
    }

    public UserNameSpan(TwoReplyAdapter adapter, User user) {
        this.adapter = null;
        this.twoReplyAdapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(@NonNull View view) {
        PersonalSpaceActivity.startPersonalSpace(user.getUserId());
    }

    /**
     * Colored black_9 with no underline, so the name reads as a label rather than a link.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // super applies the default link color and underline, so the overrides below must come
        // after it.
        super.updateDrawState(ds);
        if (twoReplyAdapter != null) {
            ds.setColor(ContextCompat.getColor(TwoReplyAdapter.getSpanContext(twoReplyAdapter), R.color.black_9));
        } else {
            ds.setColor(ContextCompat.getColor(ReplyAdapter.getUserSpanContext(adapter), R.color.black_9));//改变文字颜色
        }
        ds.setUnderlineText(false);//去掉下划线
    }
}
