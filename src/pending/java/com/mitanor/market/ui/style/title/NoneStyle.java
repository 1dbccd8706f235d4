package com.mitanor.market.ui.style.title;

import android.databinding.ViewDataBinding;

import com.mitanor.market.R;

import unnamed.BaseItem;
import unnamed.ViewHolderEntry;

/**
 * Title row with no content of its own: it inflates item_title_none and binds nothing beyond the
 * base class.
 */
public class NoneStyle extends BaseItem<Object> {

    private static ViewHolderEntry entryViewHolder = new ViewHolderEntry<>(NoneStyle.class, R.layout.item_title_none);

    public static ViewHolderEntry getHolder() {
        return entryViewHolder;
    }

    public NoneStyle(ViewDataBinding viewDataBinding) {
        super(viewDataBinding);
    }

    @Override
    public void bindItem(Object data) {
        super.bindItem(data);
    }
}
