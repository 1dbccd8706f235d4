/*
 * A dropdown popup that lists strings in a vertical RecyclerView, highlights the entry at
 * selectedIndex in the primary colour and all others in a dark grey, and reports debounced taps to
 * the registered listener as position plus text. The constructor inflates the layout and fills the
 * list through setItems. setSelectedIndex changes which entry is coloured by rebinding the whole
 * list.
 */
package com.mitanor.market.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemTradingPopBinding;

import java.util.List;

import viewmodel.BaseVM;

public class SortTypePopupWindow extends PopupWindow {

    public Context context;
    public RecyclerView recyclerView;
    public OnItemClickListener onItemClickListener;
    /**
     * Starts at 0, so the first entry is highlighted until setSelectedIndex is called.
     */
    public int selectedIndex;

    public SortTypePopupWindow(Context context, List<String> itemName) {
        super(context);
        this.context = context;
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside-touchable with a non-null transparent background lets a tap outside the popup
        // dismiss it.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.layout_trading_buy_sorting_type_pop, null, false);
        recyclerView = view.findViewById(R.id.pop_recy);
        setContentView(view);
        setItems(itemName);
    }

    /**
     * Copies the strings into a new ObservableArrayList and installs a fresh adapter and layout
     * manager on every call, so calling it again replaces the whole list.
     */
    public final void setItems(List<String> itemName) {
        ObservableArrayList<String> list = new ObservableArrayList<>();
        list.addAll(itemName);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemTradingPopBinding, BaseVM, String>(R.layout.item_trading_pop, list, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemTradingPopBinding> holder, String s, int position) {
                super.onBindItemView(holder, s, position);
                ItemTradingPopBinding binding = holder.getBinding();
                if (selectedIndex == position) {
                    binding.itemTextView.setTextColor(ContextCompat.getColor(SortTypePopupWindow.this.context, R.color.colorPrimary));
                } else {
                    binding.itemTextView.setTextColor(ContextCompat.getColor(SortTypePopupWindow.this.context, R.color.black_3));
                }

                ClickUtils.applyGlobalDebouncing(binding.itemTextView, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The text is looked up in the itemName list passed to this setItems call,
                        // not in the adapter's copy.
                        dispatchItemClick(position, itemName, view);
                    }
                });
            }

            private void dispatchItemClick(int position, List s, View view) {
                // With no listener registered, taps are silently ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position, (String) s.get(position));
                }
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onClickItem) {
        this.onItemClickListener = onClickItem;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Rebinds every row so that the old entry loses the highlight and the new one gains it.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String title);
    }
}
