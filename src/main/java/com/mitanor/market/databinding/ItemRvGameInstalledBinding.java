/*
 * Holds the views of an installed-game row and its bindable app. The constructor takes thirteen
 * views in the order the subclass passes them and keeps seven as fields: rating bar, content
 * layout, watermark, score, name, remark and logo. The other six are not stored in this class.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.AppJson;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemRvGameInstalledBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final ImageView watermarkImage;
    @NonNull
    public final MaterialTextView scoreText;
    @NonNull
    public final MaterialTextView nameText;
    @NonNull
    public final MaterialTextView remarkText;
    @NonNull
    public final ShapedImageView logoImage;
    @Bindable
    public AppJson mApp;

    public ItemRvGameInstalledBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatRatingBar ratingBar
        , ConstraintLayout qrCodeLayout
        , ConstraintLayout contentLayout
        , ImageView watermarkImage
        , ImageView recommendImage
        , MaterialTextView scoreText
        , MaterialTextView nameText
        , MaterialTextView remarkText
        , MaterialTextView moreCommentButton
        , RecyclerView commentRecycler
        , Space space
        , Space space2
        , ShapedImageView logoImage
    ) {
        // Hands the binding component, the root and the local field count (0 from the subclass) to
        // ViewDataBinding before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ratingBar = ratingBar;
        this.contentLayout = contentLayout;
        this.watermarkImage = watermarkImage;
        this.scoreText = scoreText;
        this.nameText = nameText;
        this.remarkText = remarkText;
        this.logoImage = logoImage;

    }
}
