package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

import model.ItemData;

/**
 * DataBinding Base Class
 */
public abstract class ItemPostsRichMorePicturesBinding extends ViewDataBinding {

    /**
     * Root view of item_posts_rich_more_pictures; never null.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * The included layouts keep their views in their own binding objects, reached through these
     * two fields.
     */
    @NonNull
    public final ItemRvMorePicturesImageNumMergeBinding imageNumMerge;
    @NonNull
    public final ItemRvMorePicturesImageTypeMergeBinding imageTypeMerge;
    @NonNull
    public final ImageView coverImage;

    /**
     * Both variables are plain fields that start as null and change only through the setters
     * below.
     */
    @Bindable
    public Integer itemPosition;
    @Bindable
    public ItemData itemData;

    /**
     * The views arrive already found by the implementation, and this constructor only stores them.
     * _localFieldCount sizes the observed-field table; the implementation passes 2, one per
     * include.
     */
    public ItemPostsRichMorePicturesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ItemRvMorePicturesImageNumMergeBinding imageNumMerge
        , ItemRvMorePicturesImageTypeMergeBinding imageTypeMerge
        , ImageView coverImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imageNumMerge = imageNumMerge;
        this.imageTypeMerge = imageTypeMerge;
        this.coverImage = coverImage;
    }

    /**
     * @param view The root View of the inflated layout.
     * @param bindingComponent The plugin component holding static bindable content (like adapters).
     * @return The binding for the view.
     * @deprecated <p>Use {@link #bindWithDefault(View)} instead.
     */
    @Deprecated
    public static ItemPostsRichMorePicturesBinding bind(
        @NonNull View view, @Nullable Object bindingComponent) {
        // Binds only a view inflated from item_posts_rich_more_pictures, because the layout id
        // selects which binding class is built.
        return (ItemPostsRichMorePicturesBinding)bind(bindingComponent, view, R.layout.item_posts_rich_more_pictures);
    }

    /**
     * @return The binding for the view.
     */
    public static ItemPostsRichMorePicturesBinding bindWithDefault(@NonNull View view) {
        // Uses the default component set through DataBindingUtil, which is null if none was ever
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The parent View of the inflated View. Data Binding will get it's
     *             LayoutParams from root.
     * @return New DataBinding instance initialized with View inflated with the provided
     *         inflater, using the provided root to generate it's LayoutParams.
     *
     */
    @NonNull
    public static ItemPostsRichMorePicturesBinding inflateWithRoot(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root still supplies LayoutParams but the view is not added to
        // it.
        return inflateWithRootAndComponent(inflater, root, attachToRoot,
            DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @return New DataBinding instance initialized with View inflated with the provided
     *         inflater.
     *
     */
    @NonNull
    public static ItemPostsRichMorePicturesBinding inflateDefault(
        @NonNull LayoutInflater inflater) {
        // There is no parent, so the inflated view gets no LayoutParams from one.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @param root The parent View of the inflated View. Data Binding will get it's
     *             LayoutParams from root.
     * @param bindingComponent The plugin component holding static bindable content (like adapters).
     * @return New DataBinding instance initialized with View inflated with the provided
     *         inflater, using the provided root to generate it's LayoutParams.
     * @deprecated <p>Use {@link #inflateWithRoot(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemPostsRichMorePicturesBinding inflateWithRootAndComponent(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both root-taking helpers end here; this is their single inflation point.
        return (ItemPostsRichMorePicturesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_posts_rich_more_pictures, root, attachToRoot, bindingComponent);
    }

    /**
     * @param inflater The LayoutInflater used to inflate the View.
     * @param bindingComponent The plugin component holding static bindable content (like adapters).
     * @return New DataBinding instance initialized with View inflated with the provided
     *         inflater.
     * @deprecated <p>Use {@link #inflateDefault(LayoutInflater)} instead.
     */
    @Deprecated
    @NonNull
    public static ItemPostsRichMorePicturesBinding inflateWithComponent(
        @NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null root and false, so the result is always detached.
        return (ItemPostsRichMorePicturesBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_posts_rich_more_pictures, null, false, bindingComponent);
    }

    /**
     * Get the bound variable itemPosition
     *
     * @return
     *          The bound variable itemPosition
     */
    @Nullable
    public Integer getItemPosition() {
        // Returns null until setItemPosition has run, and also after null was set.
        return itemPosition;
    }

    /**
     * Get the bound variable itemData
     *
     * @return
     *          The bound variable itemData
     */
    @Nullable
    public ItemData getItemData() {
        // Returns null until setItemData has run, and also after null was set.
        return itemData;
    }

    /**
     * Set the variable itemPosition
     *
     * @param itemPosition
     *          The variable itemPosition to set
     */
    public abstract void setItemPosition(@Nullable Integer itemPosition);

    /**
     * Set the variable itemData
     *
     * @param itemData
     *          The variable itemData to set
     */
    public abstract void setItemData(@Nullable ItemData itemData);
}
