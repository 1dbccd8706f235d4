/*
 * Abstract binding for the activity_video_parse layout. It exposes the root ConstraintLayout, an
 * image view, the out-site-link video player and the toolbar, and declares no bindable variable.
 * Its static inflate and bind overloads use DataBindingUtil's default component when none is
 * given, and they end in inflateWithRootAndComponent or bind(View, Object), which cast the
 * library's result to this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.JzvdStdVolumeOutSiteLink;

public abstract class ActivityVideoParseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ImageView okImage;
    @NonNull
    public final JzvdStdVolumeOutSiteLink videoPlayer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Views arrive as constructor arguments, in an order different from their array slots; the
     * implementation casts each slot to the matching parameter.
     */
    public ActivityVideoParseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     androidx.constraintlayout.widget.ConstraintLayout idClRoot, android.widget.ImageView idIvOk, JzvdStdVolumeOutSiteLink idJvdVideo, androidx.appcompat.widget.Toolbar idTl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = idClRoot;
        this.okImage = idIvOk;
        this.videoPlayer = idJvdVideo;
        this.toolbar = idTl;
    }

    @NonNull
    public static ActivityVideoParseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoParseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by passing through inflateWithComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoParseBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, so the cast ties R.layout.activity_video_parse to this
        // binding type.
        return (ActivityVideoParseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_parse, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoParseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view that the caller must
        // add to a container.
        return inflateWithRootAndComponent(inflater, null, false, component);
    }

    public static ActivityVideoParseBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoParseBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds a view tree already inflated from this layout instead of inflating a new one.
        return (ActivityVideoParseBinding) ViewDataBinding.bind(component, root, R.layout.activity_video_parse);
    }

}
