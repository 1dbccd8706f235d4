/*
 * Declares the view fields for a list row that wraps one included part_remark layout, and passes
 * the binding component, root and local field count up to ViewDataBinding.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ItemRvRemarkListBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final PartRemarkBinding partRemark;

    public ItemRvRemarkListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , PartRemarkBinding partRemark
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.partRemark = partRemark;
    }

}
