/*
 * Inflates or attaches the item_rv_posts_archive layout for an archive post row. It exposes nine
 * members: the text views for date, description, name, version and user name, a quote TextView, a
 * user avatar image, the ConstraintLayout container, and a nested binding for an included image
 * list. ArchiveInfo is the single bindable input; it is read back through getArchiveInfo and set
 * through an abstract setter. Every factory routes to ViewDataBinding.inflateInternal or bind with
 * this layout id, and uses the default component when none is given.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ItemRvPostsArchiveBinding extends ViewDataBinding {
    @NonNull
    public final TextView archiveDate;
    @NonNull
    public final TextView archiveDesc;
    /**
     * A nested binding for an included layout, not a plain view; whoever owns this binding is
     * responsible for refreshing and invalidating it.
     */
    @NonNull
    public final PartRemarkListImgsBinding archiveImage;
    @NonNull
    public final MediumBoldTextView archiveName;
    @NonNull
    public final TextView archiveVersion;
    /**
     * Container view for the row's archive content.
     */
    @NonNull
    public final ConstraintLayout clArchive;
    /**
     * Held so callers can reach the view directly.
     */
    @NonNull
    public final TextView idTvQuote;
    @NonNull
    public final ShapeableImageView userImg;
    @NonNull
    public final TextView userName;
    /**
     * The only bindable input of this row; it changes only through the subclass's setArchiveInfo.
     */
    @Bindable
    public ArchiveInfo mArchiveInfo;

    /**
     * The subclass passes its bindings array entries in exactly this parameter order, so
     * reordering parameters would assign views to the wrong fields.
     */
    public ItemRvPostsArchiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     TextView archiveDate, TextView archiveDesc, PartRemarkListImgsBinding archiveImage,
                                     MediumBoldTextView archiveName, TextView archiveVersion, ConstraintLayout clArchive,
                                     TextView idTvQuote, ShapeableImageView userImg, TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.archiveDate = archiveDate;
        this.archiveDesc = archiveDesc;
        this.archiveImage = archiveImage;
        this.archiveName = archiveName;
        this.archiveVersion = archiveVersion;
        this.clArchive = clArchive;
        this.idTvQuote = idTvQuote;
        this.userImg = userImg;
        this.userName = userName;
    }

    /**
     * Abstract; the implementation decides how storing the archive marks the row for rebinding.
     */
    public abstract void setArchiveInfo(@Nullable ArchiveInfo archiveInfo);

    @Nullable
    public ArchiveInfo getArchiveInfo() {
        return mArchiveInfo;
    }

    @NonNull
    public static ItemRvPostsArchiveBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, giving a detached root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemRvPostsArchiveBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object component) {
        return ViewDataBinding.<ItemRvPostsArchiveBinding>inflateInternal(inflater, R.layout.item_rv_posts_archive, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ItemRvPostsArchiveBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated row is added to root; with false, root only
        // supplies layout parameters.
        return ViewDataBinding.<ItemRvPostsArchiveBinding>inflateInternal(inflater,
                R.layout.item_rv_posts_archive, root, attachToRoot, component);
    }

    @NonNull
    public static ItemRvPostsArchiveBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form, using DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRvPostsArchiveBinding bind(@NonNull View view) {
        // Wraps a row view that is already inflated, instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvPostsArchiveBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemRvPostsArchiveBinding) bind(component, view, R.layout.item_rv_posts_archive);
    }
}
