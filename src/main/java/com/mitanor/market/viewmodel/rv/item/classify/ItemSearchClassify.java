/*
 * Search input row that forwards the full current text to listener on every change. Rows can be
 * rebound, so convert first removes the watcher stored in the edit text's tag and then adds a new
 * one, leaving one watcher per view. The binding is kept in a field so clearText can reach the
 * edit text.
 */
package com.mitanor.market.viewmodel.rv.item.classify;

import adapter.item.ItemBase;

import android.text.Editable;
import android.text.TextWatcher;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemClassifySearchBinding;

/**
 * 标签搜索列表
 */
public class ItemSearchClassify extends ItemBase {
    public QueryListener listener;
    /**
     * Assigned in convert; calling clearText before the first bind dereferences null.
     */
    public ItemClassifySearchBinding binding;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_classify_search;
    }

    public interface QueryListener {
        void onQueryChanged(String query);
    }

    public void clearText() {
        // Setting the text triggers onTextChanged, so the listener receives an empty query.
        binding.idEdit.setText("");
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        binding = (ItemClassifySearchBinding) holder.getBinding();
        // The tag holds the watcher added by the previous bind. Removing it first keeps rebinds
        // from stacking watchers that would report each change several times.
        binding.idEdit.removeTextChangedListener((TextWatcher) binding.idEdit.getTag(R.id.idEdit));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The listener is read on each change, so one set after binding still receives
                // queries; with none set, changes are dropped.
                if (listener != null) {
                    listener.onQueryChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        binding.idEdit.addTextChangedListener(watcher);
        // Storing the watcher under R.id.idEdit lets the next bind find and remove it.
        binding.idEdit.setTag(R.id.idEdit, watcher);
    }

    public void setListener(QueryListener listener) {
        this.listener = listener;
    }
}
