/*
 * Binds an App to an AppLayout row and stays typed to that concrete class. The UIList type, given
 * at construction, goes along with every setModel call.
 */
package com.mitanor.market.components.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.ui.AppLayout;

public class AppItemHolder extends RecyclerView.ViewHolder {

    AppLayout layout;

    SubscribeManage.UIList type;

    public AppItemHolder(AppLayout itemView, SubscribeManage.UIList uiListType) {
        super(itemView);
        layout = itemView;
        type = uiListType;
    }

    public void setModel(App model) {
        layout.setApp(model, type);
    }

    /**
     * Forwarded from the adapter's recycle callback so the layout can clear what it holds for its
     * current app.
     */
    public void onViewRecycled() {
        layout.onViewRecycled();
    }
}
