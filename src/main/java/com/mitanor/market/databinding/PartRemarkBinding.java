/*
 * Declares the views of a remark section, which are a root layout, a title text, a content text
 * and an included include_srl_common binding, along with three bindable variables. Subclasses must
 * implement the setters.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class PartRemarkBinding extends ViewDataBinding {

    /**
     * The title, view model and content fields back the three bindable variables;
     * PartRemarkBindingImpl's setters write them before marking dirty bits, and its
     * executeBindings reads them.
     */
    @Bindable
    public String mTitle;
    @NonNull
    public final ConstraintLayout rootLayout;
    @Bindable
    public SrlCommonVM mSrlViewModel;
    @NonNull
    public final IncludeSrlCommonBinding srlCommonBinding;
    @NonNull
    public final TextView titleView;
    @Bindable
    public String mContent;
    @NonNull
    public final TextView contentView;

    public PartRemarkBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout rootLayout
            , IncludeSrlCommonBinding srlCommonBinding
            , TextView titleView
            , TextView contentView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.srlCommonBinding = srlCommonBinding;
        this.titleView = titleView;
        this.contentView = contentView;
    }

    /**
     * Implementations must store the value and schedule a rebind, so that the title view shows it
     * on the next pass.
     */
    public abstract void setTitle(@Nullable String Title);

    public abstract void setViewModel(@Nullable SrlCommonVM SrlViewModel);

    public abstract void setContent(@Nullable String Content);

}
