/*
 * Clickable span over a quoted user's name in a reply line: tapping it opens that user's personal
 * space by user id, and it draws in the black_9 color, resolved through the owning adapter's
 * context, with no underline.
 */
package com.mitanor.market.ui.activity.community;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;

public class QuoteUserNameSpan extends ClickableSpan {
    public final User user;

    /**
     * Held only to reach a Context for resolving the color each time the span is drawn.
     */
    public final ReplyAdapter adapter;

    public QuoteUserNameSpan(ReplyAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(@NonNull View view) {
        PersonalSpaceActivity.startPersonalSpace(user.getUserId());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(ReplyAdapter.getQuoteSpanContext(adapter), R.color.black_9));  // 设置成自定义的颜色
        ds.setUnderlineText(false);
    }
}
