/*
 * Passes a CommentJson to the AppCommentItem row view. The field hides the inherited itemView with
 * the concrete type.
 */
package com.mitanor.market.components.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.domain.json.CommentJson;
import com.mitanor.market.ui.AppCommentItem;

public class AppCommentHolder extends RecyclerView.ViewHolder {

    AppCommentItem itemView;

    public AppCommentHolder(AppCommentItem itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void setJson(CommentJson json) {
        itemView.setJson(json);
    }
}
