/*
 * Shows a list of AppServerJson entries inside one list item by hosting a nested RecyclerView with
 * a 12-span grid. The constructor installs a ServerAdapter whose per-row bindItem is empty.
 * bindItem hands each new list to the adapter's update, and onRecycle clears the field, so the
 * next bind takes the adapter back from the recycler instead of building a new one.
 */
package com.mitanor.market.ui.style.appdetail;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;

import com.mitanor.market.R;
import com.mitanor.market.data.json.AppServerJson;

import java.util.ArrayList;
import java.util.List;

import unnamed.ServerAdapter;
import unnamed.BaseItem;
import unnamed.ItemHolder;
import unnamed.ServerListBinding;

public class ItemServers extends BaseItem<List<AppServerJson>> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemServers.class, R.layout.item_listview);

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }

    public ServerAdapter adapter;

    public ItemServers(ViewDataBinding binding) {
        super(binding);

        ServerListBinding listBinding = (ServerListBinding) binding;
        listBinding.recycler.setLayoutManager(new GridLayoutManager(itemView.getContext(), 12));
        listBinding.recycler.setAdapter(adapter = new ServerAdapter<AppServerJson>(new ArrayList<>(), R.layout.item_detail_server_info) {

            @Override
            public void bindItem(ViewHolder holder, int position) {

            }
        });
    }

    @Override
    public void bindItem(List<AppServerJson> list) {
        super.bindItem(list);
        // After onRecycle the field is null but the recycler still holds the adapter set in the
        // constructor, so it is reused here.
        if (adapter == null) {
            adapter = (ServerAdapter) ((ServerListBinding) binding).recycler.getAdapter();
        }
        adapter.update(list);
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // After recycling, adapter is null until bindItem takes it back from the recycler.
        adapter = null;
    }

}
