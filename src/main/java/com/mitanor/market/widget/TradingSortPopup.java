/*
 * Shows a wrap-sized, focusable popup that lists sort names in a vertical RecyclerView, highlights
 * the row at selectedPosition and passes debounced taps to a listener. The constructor inflates
 * the layout, finds the list and calls setupList once. setSelectedPosition moves the highlight and
 * makes the adapter rebind. The click handler reads listener only when a tap happens, so
 * setListener works whether it is called before or after the rows are shown.
 */
package com.mitanor.market.widget;

import android.content.Context;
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

import viewmodel.BaseVM;
import java.util.List;

public class TradingSortPopup extends PopupWindow {
    public Context context;
    public RecyclerView recyclerView;
    /**
     * Starts at 0, so the first row is highlighted until setSelectedPosition is called.
     */
    public int selectedPosition;
    public OnSortItemClickListener listener;

    public TradingSortPopup(Context context, List<String> sortNames) {
        super(context);

        this.context = context;

        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // Colour value 0 gives a fully transparent background, so only the inflated layout shows.
        setBackgroundDrawable(new ColorDrawable(0));
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_trading_buy_sorting_type_pop, null, false);
        recyclerView = view.findViewById(R.id.pop_recy);
        setContentView(view);
        setupList(sortNames);
    }

    public final void setupList(List<String> names) {
        // The adapter shows this copy, but a click reads the name from the caller's names list.
        ObservableArrayList<String> sortNames = new ObservableArrayList<>();
        sortNames.addAll(names);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemTradingPopBinding, BaseVM, String>(R.layout.item_trading_pop, sortNames, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemTradingPopBinding> holder, String item, int position) {
                super.onBindItemView(holder, item, position);
                ItemTradingPopBinding binding = holder.getBinding();
                // Both branches set a colour, so a recycled row never keeps an old highlight. With
                // selectedPosition 2, row 2 gets colorPrimary and every other row gets black_3.
                if (selectedPosition == position)
                    binding.itemTextView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                else binding.itemTextView.setTextColor(ContextCompat.getColor(context, R.color.black_3));
                // The position is captured when the row is bound. Global debouncing drops repeat
                // taps that come within its shared time window.
                ClickUtils.applyGlobalDebouncing(binding.itemTextView, v -> onClickItem(position, names, v));
            }

            private void onClickItem(int position, List names, View v) {
                // With no listener the tap is dropped. Nothing here dismisses the popup after a
                // tap.
                if (listener != null) listener.onItemClick(position, (String) names.get(position));
            }
        });
    }

    /**
     * The adapter is set in the constructor, so getAdapter is non-null here. notifyDataSetChanged
     * rebinds rows, which redraws the highlight colours.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    public interface OnSortItemClickListener {
        void onItemClick(int position, String name);
    }

    public void setListener(OnSortItemClickListener listener) {
        this.listener = listener;
    }
}
