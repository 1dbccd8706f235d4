/*
 * Holds the comment-list header view as it is and binds no data to it.
 */
package com.mitanor.market.components.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

public class AppCommentHeaderHolder extends RecyclerView.ViewHolder {

    public AppCommentHeaderHolder(View itemView) {
        super(itemView);
    }
}
