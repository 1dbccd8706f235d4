/*
 * Abstract binding for a talk list row. It declares the bound Marker as mUser and keeps the root
 * ConstraintLayout as a field; the subclass passes the inflated views in the order this
 * constructor lists them.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import presenter2.Marker;

import com.mitanor.common.widget.ShapedImageView;

public abstract class ItemRvMyTalksBinding extends ViewDataBinding {

    @Bindable
    public Marker mUser;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ItemRvMyTalksBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ConstraintLayout rootLayout
        , ImageView circleImg
        , ShapedImageView bannerImg
        , TextView content
        , TextView date
        , TextView timestamp
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
