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
 * Clickable span over a second-level reply author's name that opens that user's personal space.
 */
public class UserNameSpan extends ClickableSpan {
    public final TwoReplyAdapter adapter;
    public final User user;

    public UserNameSpan(TwoReplyAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(@NonNull View ds) {
        PersonalSpaceActivity.openPersonalSpace(user.getUserId());
    }

    /**
     * Colored black_9 with no underline, so the name reads as a label rather than a link.
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(TwoReplyAdapter.getSpanContext(adapter), R.color.black_9));
        ds.setUnderlineText(false);
    }
}
