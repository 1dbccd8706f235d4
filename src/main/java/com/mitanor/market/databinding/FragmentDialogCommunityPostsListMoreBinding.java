/*
 * Declares the typed view fields of the fragment_dialog_community_posts_list_more layout and the
 * static entry points that inflate or bind it. Each entry point ends in
 * ViewDataBinding.inflateInternal or bind with that layout id, using DataBindingUtil's default
 * component unless a component is passed in, and casts the result to this type. The constructor
 * stores each view once into a final field, and its parameter order is the contract a subclass
 * follows when it casts slots from the mapped array.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class FragmentDialogCommunityPostsListMoreBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llCopy;
    @NonNull
    public final LinearLayout llRemark;
    @NonNull
    public final TextView tvComplain;
    @NonNull
    public final TextView tvCopyLink;
    @NonNull
    public final TextView tvCustomCopy;
    @NonNull
    public final TextView tvDel;
    @NonNull
    public final TextView tvEdit;
    @NonNull
    public final TextView tvForward;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final View vLineCopyLink;
    @NonNull
    public final View vLineDel;
    @NonNull
    public final View vLineEdit;
    @NonNull
    public final View vLineForward;
    @NonNull
    public final View vLineRemark;
    /**
     * The parameter order is fixed. FragmentDialogCommunityPostsListMoreBindingImpl passes
     * bindings[9], the slot its map gives idLlCopy, as llCopy, so reordering parameters here would
     * put views into the wrong fields.
     */
    public FragmentDialogCommunityPostsListMoreBinding(Object _bindingComponent, View _root,
            int _localFieldCount, LinearLayout llCopy, LinearLayout llRemark,
            TextView tvComplain, TextView tvCopyLink, TextView tvCustomCopy, TextView tvDel,
            TextView tvEdit, TextView tvForward, TextView tvRemark, View vLineCopyLink,
            View vLineDel, View vLineEdit, View vLineForward, View vLineRemark) {
        // _localFieldCount tells the base class how many observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.llCopy = llCopy;
        this.llRemark = llRemark;
        this.tvComplain = tvComplain;
        this.tvCopyLink = tvCopyLink;
        this.tvCustomCopy = tvCustomCopy;
        this.tvDel = tvDel;
        this.tvEdit = tvEdit;
        this.tvForward = tvForward;
        this.tvRemark = tvRemark;
        this.vLineCopyLink = vLineCopyLink;
        this.vLineDel = vLineDel;
        this.vLineEdit = vLineEdit;
        this.vLineForward = vLineForward;
        this.vLineRemark = vLineRemark;
    }

    @NonNull
    public static FragmentDialogCommunityPostsListMoreBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Goes through inflateWithComponent, which inflates with a null parent and without
        // attaching.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDialogCommunityPostsListMoreBinding bind(@NonNull View view) {
        // Uses the default component and checks the view against this layout id through
        // bindWithComponent.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentDialogCommunityPostsListMoreBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogCommunityPostsListMoreBinding inflateWithComponent(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent.
        return (FragmentDialogCommunityPostsListMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_community_posts_list_more, null, false, component);
    }

    @Deprecated
    @NonNull
    public static FragmentDialogCommunityPostsListMoreBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot decides whether the inflated view is added to root. With false, root may
        // still supply layout parameters, as LayoutInflater does.
        return (FragmentDialogCommunityPostsListMoreBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_community_posts_list_more, root, attachToRoot, component);
    }

    @Deprecated
    public static FragmentDialogCommunityPostsListMoreBinding bindWithComponent(@NonNull View view,
            @Nullable Object component) {
        // Binds the existing view with the given component against this layout id.
        return (FragmentDialogCommunityPostsListMoreBinding) bind(component, view, R.layout.fragment_dialog_community_posts_list_more);
    }
}
