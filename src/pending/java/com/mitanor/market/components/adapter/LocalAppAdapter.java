/*
 * Binds a list of App objects to holders for a RecyclerView. Every row uses one item view class,
 * chosen once by the constructor's layout type. Each holder gets the list type given at
 * construction, and the adapter passes recycle events on to it so the holder can release its
 * per-app state.
 */
package com.mitanor.market.components.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.components.adapter.holder.AppHolder;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.ui.AppDetailLayout;
import com.mitanor.market.ui.AppMissUpdateLayout;
import com.mitanor.market.ui.AppUpdateLayout;

import java.util.List;

public class LocalAppAdapter extends RecyclerView.Adapter<AppHolder> {

    private final int layoutType;
    private final SubscribeManage.UIList uiListType;
    private List<App> list;

    /**
     * Replaces the list without notifying observers, so the caller has to trigger a refresh
     * itself.
     */
    public void setList(List<App> list) {
        this.list = list;
    }

    public LocalAppAdapter(int layoutType, SubscribeManage.UIList uiListType) {
        this.layoutType = layoutType;
        this.uiListType = uiListType;

    }


    @Override
    public AppHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The viewType is ignored, so every row gets the same layout kind.
        View layout = createItemLayout(parent.getContext());
        return new AppHolder(layout, uiListType);

    }

    @Override
    public void onBindViewHolder(AppHolder holder, int position) {
        App app = list.get(position);
        holder.setApp(app);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty until setList supplies one.
        return list == null ? 0 : list.size();
    }


    // 2: update item, 3: missed-update item, anything else: detail item
    private View createItemLayout(Context c) {
        ViewGroup viewGroup;
        switch (layoutType) {
            case 2:
                viewGroup = new AppUpdateLayout(c);
                break;
            case 3:
                viewGroup = new AppMissUpdateLayout(c);
                break;
            default:
                viewGroup = new AppDetailLayout(c);
        }
        return viewGroup;
    }

    @Override
    public void onViewRecycled(AppHolder holder) {
        super.onViewRecycled(holder);
        // Lets the holder undo whatever setApp attached before the holder is reused.
        holder.onViewRecycled();
    }

}
