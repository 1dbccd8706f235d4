/*
 * Makes a user's name in reply text tappable, opening that user's personal space by id. It is
 * styled in the black_9 color without underline, using the adapter's span Context to resolve the
 * color.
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

public class UserNameClickSpan extends ClickableSpan {
    public final TwoReplyAdapter adapter;
    public final User user;

    public UserNameClickSpan(TwoReplyAdapter adapter, User user) {
        this.adapter = adapter;
        this.user = user;
    }

    @Override
    public void onClick(@NonNull View widget) {
        PersonalSpaceActivity.startPersonalSpace(user.getUserId());
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The base call sets the link color and underline, which the next two lines then replace;
        // this order keeps the plain styling.
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(TwoReplyAdapter.getSpanContext(adapter), R.color.black_9));
        ds.setUnderlineText(false);
    }
}
