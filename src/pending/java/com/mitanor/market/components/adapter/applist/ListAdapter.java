/*
 * Shows a flat list of App rows with no header or footer, using the item style and notify type
 * given to the constructor for every holder.
 */
package com.mitanor.market.components.adapter.applist;

import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import com.mitanor.market.components.adapter.holder.AppItemHolder;
import com.mitanor.market.domain.conf.AppItemStyle;
import com.mitanor.market.domain.fsm.App;
import com.mitanor.market.domain.fsm.SubscribeManage;
import com.mitanor.market.ui.AppLayout;

import java.util.List;

public class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<App> list;
    private SubscribeManage.UIList notify;
    private AppItemStyle style;

    public ListAdapter(SubscribeManage.UIList notify, AppItemStyle style) {
        this.notify = notify;
        this.style = style;
    }

    @Override
    public int getItemViewType(int position) {
        // There is a single view type, so every row is created as an AppItemHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppLayout appItemLayout = new AppLayout(parent.getContext());
        appItemLayout.setViewType(getAppViewType());
        return new AppItemHolder(appItemLayout, getNotifyType());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions map one-to-one onto list indexes, since there are no extra rows.
        App model = list.get(position);
        ((AppItemHolder)holder).setModel(model);//原基础市场游戏项
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof AppItemHolder) {
            ((AppItemHolder)holder).onViewRecycled();
        }
    }

    @Override
    public int getItemCount() {
        // A null list, as before setList, means no rows.
        return list == null ? 0 : list.size();
    }

    public void setList(List<App> list) {
        // Unlike DefAdapter.setList, this does not call notifyDataSetChanged, so the view
        // refreshes only once the adapter is notified.
        this.list = list;
    }

    public AppItemStyle getAppViewType() {
        return style;
    }

    public SubscribeManage.UIList getNotifyType() {
        return notify;
    }
}
