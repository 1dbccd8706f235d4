/*
 * Abstract binding for a row with two text views: it holds the bound name string in mName and the
 * initial and value text views, which the implementing subclass supplies.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvGamePropertiesBinding extends ViewDataBinding {

    @Bindable
    public String mName;

    @NonNull
    public final TextView initial;
    @NonNull
    public final TextView value;

    public ItemRvGamePropertiesBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TextView initial
        , TextView value
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.initial = initial;
        this.value = value;
    }
}
