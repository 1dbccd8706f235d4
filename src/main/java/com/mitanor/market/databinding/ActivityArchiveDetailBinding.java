/*
 * Declares the typed binding for the archive detail layout: final references to its views and to
 * two included-layout bindings, plus two bindable view-model fields whose setters a subclass must
 * supply. Each static inflate and bind factory hands the layout resource to the data binding
 * library, which builds the concrete binding; the result is cast back to this type. Constructor
 * arguments are stored as given, so each view reference stays fixed for the lifetime of the
 * binding.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.archive.ArchiveExchangeVM;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import viewmodel.BaseVM;

public abstract class ActivityArchiveDetailBinding extends ViewDataBinding {
    @Bindable
    public BaseVM baseVM;
    @Bindable
    public ArchiveExchangeVM archiveVm;
    @NonNull
    public final TextView dlView;
    @NonNull
    public final PartRemarkListImgsBinding archiveImage;
    @NonNull
    public final TextView archiveVersion;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final IncludeAppToolbarCommonBinding baseToolbar;
    @NonNull
    public final ShapeableImageView avatarAppChild;
    @NonNull
    public final ImageView likeIcon;
    @NonNull
    public final ShapeableImageView avatarUserChild;
    @NonNull
    public final View line;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final TextView nameAppChild;
    @NonNull
    public final TextView descArchiveChild;
    @NonNull
    public final TextView nameArchiveChild;
    @NonNull
    public final TextView nameDeviceChild;
    @NonNull
    public final TextView nameFollowChild;
    @NonNull
    public final TextView nameLikeChild;
    @NonNull
    public final TextView toDetail;
    @NonNull
    public final MaterialTextView nameUserChild;
    @NonNull
    public final TextView timeUserChild;

    /**
     * The concrete setters store the view model, mark it dirty and request a rebind.
     */
    public abstract void setArchiveVm(@Nullable ArchiveExchangeVM archiveExchangeVM);

    public abstract void setBaseVM(@Nullable BaseVM baseVM);

    /**
     * _localFieldCount sizes the parent's table of observed slots, and the concrete subclass
     * passes 4. Every other argument is stored unchanged in the matching field.
     */
    public ActivityArchiveDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dlView, PartRemarkListImgsBinding archiveImage, TextView archiveVersion, ConstraintLayout content, IncludeAppToolbarCommonBinding baseToolbar, ShapeableImageView avatarAppChild, ImageView likeIcon, ShapeableImageView avatarUserChild, View line, NestedScrollView nsvContent, TextView nameAppChild, TextView descArchiveChild, TextView nameArchiveChild, TextView nameDeviceChild, TextView nameFollowChild, TextView nameLikeChild, TextView toDetail, MaterialTextView nameUserChild, TextView timeUserChild) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlView = dlView;
        this.archiveImage = archiveImage;
        this.archiveVersion = archiveVersion;
        this.content = content;
        this.baseToolbar = baseToolbar;
        this.avatarAppChild = avatarAppChild;
        this.likeIcon = likeIcon;
        this.avatarUserChild = avatarUserChild;
        this.line = line;
        this.nsvContent = nsvContent;
        this.nameAppChild = nameAppChild;
        this.descArchiveChild = descArchiveChild;
        this.nameArchiveChild = nameArchiveChild;
        this.nameDeviceChild = nameDeviceChild;
        this.nameFollowChild = nameFollowChild;
        this.nameLikeChild = nameLikeChild;
        this.toDetail = toDetail;
        this.nameUserChild = nameUserChild;
        this.timeUserChild = timeUserChild;
    }

    /**
     * Returns the stored view model, which is null until a setter runs.
     */
    @Nullable
    public ArchiveExchangeVM getArchiveVm() {
        return this.archiveVm;
    }

    @Nullable
    public BaseVM getBaseVM() {
        return this.baseVM;
    }

    @NonNull
    public static ActivityArchiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component. attachToRoot decides whether the inflated root is
        // added to root or only uses it for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityArchiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_archive_detail and returns the binding built for it,
        // which is cast to this type.
        return (ActivityArchiveDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_archive_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityArchiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view is left unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityArchiveDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityArchiveDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_archive_detail, null, false, component);
    }

    public static ActivityArchiveDetailBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityArchiveDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityArchiveDetailBinding) ViewDataBinding.bind(component, view, R.layout.activity_archive_detail);
    }
}
