/*
 * Passes a FeedbackJson to the FeedbackItem row view, which renders it itself.
 */
package com.mitanor.market.components.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.domain.json.FeedbackJson;
import com.mitanor.market.ui.FeedbackItem;

public class FeedbackHolder extends RecyclerView.ViewHolder {

    /**
     * This field hides the inherited itemView with the narrower FeedbackItem type, so setJson can
     * be called without a cast.
     */
    FeedbackItem itemView;

    public FeedbackHolder(FeedbackItem itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public void setJson(FeedbackJson json) {
        itemView.setJson(json);
    }

}
