/*
 * Declares the view fields and the bindable app variable for a small-picture recommendation row;
 * the generated subclass passes views from its bindings array to this constructor and fills them
 * from mApp.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.AppJson;

public abstract class ItemRvEveryDayRecommendSmallPicturesBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final ShapedImageView logoImage;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final ImageView watermarkImage;
    @Bindable
    public AppJson mApp;

    /**
     * Parameter order differs from field order, so callers must pass views in the positions listed
     * here.
     */
    public ItemRvEveryDayRecommendSmallPicturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShapedImageView logoImage
        , RelativeLayout root
        , ImageView watermarkImage
        , TextView nameText
        , TextView timeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.root = root;
        this.watermarkImage = watermarkImage;
        this.nameText = nameText;
        this.timeText = timeText;

    }
}
