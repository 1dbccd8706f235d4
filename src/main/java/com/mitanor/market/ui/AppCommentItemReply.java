/*
 * Full-width container that inflates a reply layout and fills its inner list with one
 * AppCommentItemReplyItem per reply comment. setReplys can be called repeatedly, because each call
 * empties the list and then adds fresh item views in the given list's order.
 */
package com.mitanor.market.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mitanor.market.R;
import com.mitanor.market.domain.json.CommentJson;

import java.util.List;


public class AppCommentItemReply extends RelativeLayout {

    private LinearLayout replyList;

    public AppCommentItemReply(Context context) {
        super(context);
        init(context);
    }

    public AppCommentItemReply(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AppCommentItemReply(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(21)
    public AppCommentItemReply(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.app_detail_comment_reply, this);
        replyList = (LinearLayout) findViewById(R.id.app_detail_comment_reply_list);
    }

    /**
     * replys must be non-null; an empty list leaves the inner list with no rows.
     */
    public void setReplys(final List<CommentJson> replys) {
        // Clearing first keeps rows from an earlier call out of the list; item views are rebuilt
        // each time, not reused.
        replyList.removeAllViews();
        for (CommentJson reply : replys) {
            final AppCommentItemReplyItem item = new AppCommentItemReplyItem(getContext());
            item.setReaply(reply);
            replyList.addView(item);
        }
    }
}
