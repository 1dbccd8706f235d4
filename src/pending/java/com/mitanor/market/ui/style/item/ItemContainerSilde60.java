/*
 * Hosts a horizontally scrolling RecyclerView inside a list row and fills it from a List<Item>.
 * The constructor sets the layout manager and a ListAdapter2 once per holder. Each bindItem clears
 * that adapter and adds the new list, so the inner list shows only the latest bind's items.
 */
package com.mitanor.market.ui.style.item;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.data.http.data.Item;

import java.util.List;

import unnamed.BaseItem;
import unnamed.ItemContainerSilde60Binding;
import unnamed.ItemHolder;
import unnamed.ListAdapter2;

/**
 * 容器类，内部包含recyclerView，横向滑动
 */

public class ItemContainerSilde60 extends BaseItem<List<Item>> {

    private static ItemHolder entryViewHolder = new ItemHolder<>(ItemContainerSilde60.class, R.layout.item_container_silde60);
    /**
     * Taken from the binding once; its adapter is the one built in the constructor.
     */
    private final RecyclerView recyclerView;

    public static ItemHolder getHolder() {
        return entryViewHolder;
    }


    public ItemContainerSilde60(ViewDataBinding binding) {
        super(binding);
        recyclerView = ((ItemContainerSilde60Binding) binding).recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(new ListAdapter2() {
            @Override
            public void onBindViewHolder(BaseItem holder, int position) {
                super.onBindViewHolder(holder, position);
                // After the base bind, every child is given WRAP_CONTENT width. Each child then
                // sizes to its content in the horizontal row instead of keeping the width its own
                // layout declares.
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                layoutParams.width = RecyclerView.LayoutParams.WRAP_CONTENT;
                holder.itemView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void bindItem(List<Item> json) {
        super.bindItem(json);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // The constructor installs a ListAdapter2, so this branch runs. Calling clean before
        // addAll replaces the contents instead of appending to them.
        if (adapter != null && adapter instanceof ListAdapter2) {
            ListAdapter2 listAdapter2 = (ListAdapter2) adapter;
            listAdapter2.clean();
            listAdapter2.addAll(json);
        }
    }

    /**
     * Only delegates to the base class.
     */
    @Override
    public void setPosition(int position) {
        super.setPosition(position);
    }
}
