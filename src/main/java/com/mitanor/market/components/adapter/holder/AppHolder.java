/*
 * Binds an App to a row view that must itself implement IAppLayout. The list type is fixed when
 * the holder is built and is passed along with every bind.
 */
package com.mitanor.market.components.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;

public class AppHolder extends RecyclerView.ViewHolder {

    private IAppLayout layout;

    private SubscribeManage.UIList type;

    public AppHolder(View itemView, SubscribeManage.UIList uiListType) {
        super(itemView);
        // The cast throws ClassCastException if the inflated row view does not implement
        // IAppLayout.
        layout = (IAppLayout) itemView;
        type = uiListType;
    }

    public void setApp(App app) {
        layout.setApp(app, type);
    }

    /**
     * Called by the adapter when the holder is recycled, so the layout can release what it holds
     * for its current app.
     */
    public void onViewRecycled() {
        layout.onViewRecycled();
    }
}
