/*
 * Shows a single reply as a horizontal row. The constructor inflates the reply layout into this
 * view and finds its name and content views, and setReaply then fills them from a CommentJson.
 */
package com.mitanor.market.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.domain.json.CommentJson;

public class AppCommentItemReplyItem extends LinearLayout{
    private TextView user;
    private TextView content;

    public AppCommentItemReplyItem(Context context) {
        super(context);
        init(context);
    }

    private void init(Context c) {
        this.setOrientation(HORIZONTAL);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(layoutParams);

        LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.app_detail_comment_reply_item, this);
        user = (TextView) findViewById(R.id.app_detail_comment_reply_item_user);
        content = (TextView) findViewById(R.id.app_detail_comment_reply_item_content);
    }

    /**
     * Needs json.user, its name and json.content to be set. The content is trimmed before display,
     * as in the main comment row.
     */
    public void setReaply(CommentJson json) {
        user.setText(json.user.name);
        content.setText(json.content.trim());
    }
}
