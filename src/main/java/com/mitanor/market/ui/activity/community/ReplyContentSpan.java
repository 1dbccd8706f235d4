/*
 * Makes the text of a nested reply clickable so that tapping it opens a reply dialog aimed at that
 * reply. The click first asks the host to check login. It then passes the parent reply's id, this
 * reply's id and its author's display name to the host's bottom dialog. When drawn, the text uses
 * black_3 with no underline.
 */
package com.mitanor.market.ui.activity.community;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.PostsReply;

public class ReplyContentSpan extends ClickableSpan {
    public final TwoReplyAdapter twoReplyAdapter;
    public final PostsReply twoReply;

    public ReplyContentSpan(final TwoReplyAdapter twoReplyAdapter,
            final PostsReply twoReply) {
        this.twoReplyAdapter = twoReplyAdapter;
        this.twoReply = twoReply;
    }

    @Override
    public void onClick(@NonNull View widget) {
        // A true result ends the click here, before any name lookup or dialog.
        if (twoReplyAdapter.adapter.host.checkLoginAndWarn()) {
            return;
        }
        final String userName = 
                twoReplyAdapter.adapter.host.getUserName(twoReply.getUser());
        twoReplyAdapter.adapter.host.showTwoReplyBottomDialog(twoReplyAdapter.reply.getId(),
                twoReply.getId(),
                userName);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setColor(ContextCompat.getColor(TwoReplyAdapter.getItemContext(twoReplyAdapter), R.color.black_3));
        // 将下划线设置为false
        ds.setUnderlineText(false);
    }
}
