/*
 * Abstract binding for a collection card. It declares the bound CollectionInfo as mCollection and
 * holds the card, the cover image and four text views supplied by the subclass.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.common.widget.ShapedImageView;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.google.android.material.textview.MaterialTextView;

public abstract class ItemRvOfficialSetBinding extends ViewDataBinding {

    @Bindable
    public CollectionInfo mCollection;

    @NonNull
    public final ShapedImageView cover;
    @NonNull
    public final MaterialTextView countText;
    @NonNull
    public final CardView rootCard;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final MaterialTextView subtitleText;
    @NonNull
    public final MaterialTextView titleText;

    /**
     * Parameters are stored under different names: title becomes titleText, subTitle becomes
     * subtitleText, content becomes countText and name becomes nameText. A subclass must therefore
     * pass its views in this parameter order.
     */
    public ItemRvOfficialSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ConstraintLayout rootLayout
        , CardView rootCard
        , MaterialTextView subTitle
        , MaterialTextView title
        , MaterialTextView content
        , ShapedImageView cover
        , TextView name
        , View supportLike
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootCard = rootCard;
        this.titleText = title;
        this.subtitleText = subTitle;
        this.countText = content;
        this.cover = cover;
        this.nameText = name;
    }
}
