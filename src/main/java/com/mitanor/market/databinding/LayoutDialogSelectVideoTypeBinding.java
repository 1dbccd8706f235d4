/*
 * Gives typed access to the ten views of the video-type selection dialog layout: two
 * clickable-area containers, each with an icon and descriptions, plus a title-style text and a
 * course text. The static inflate overloads inflate R.layout.layout_dialog_select_video_type, and
 * the bind overloads wrap a view already inflated from it. Overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The final fields are set once by the constructor,
 * which a concrete subclass calls with views it has already located and cast.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class LayoutDialogSelectVideoTypeBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clLocalVideo;

    @NonNull
    public final ConstraintLayout clParseVideo;

    @NonNull
    public final ImageView ivLocalVideoType;

    @NonNull
    public final ImageView ivParseVideoType;

    @NonNull
    public final TextView tvCourse;

    @NonNull
    public final MediumBoldTextView tvLocalVideo;

    @NonNull
    public final TextView tvLocalVideoDesc;

    @NonNull
    public final TextView tvLocalVideoDesc02;

    @NonNull
    public final TextView tvParseVideoDesc;

    @NonNull
    public final TextView tvParseVideoDesc02;

    /**
     * The parameters follow the field order, so a subclass must pass each view at the position of
     * its matching field.
     */
    public LayoutDialogSelectVideoTypeBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ConstraintLayout idClLocalVideo, ConstraintLayout idClParseVideo,
            ImageView idIvLocalVideoType, ImageView idIvParseVideoType, TextView idTvCourse,
            MediumBoldTextView idTvLocalVideo, TextView idTvLocalVideoDesc,
            TextView idTvLocalVideoDesc02, TextView idTvParseVideoDesc,
            TextView idTvParseVideoDesc02) {
        // Passes the component, the root and the count of observed fields to ViewDataBinding
        // before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.clLocalVideo = idClLocalVideo;
        this.clParseVideo = idClParseVideo;
        this.ivLocalVideoType = idIvLocalVideoType;
        this.ivParseVideoType = idIvParseVideoType;
        this.tvCourse = idTvCourse;
        this.tvLocalVideo = idTvLocalVideo;
        this.tvLocalVideoDesc = idTvLocalVideoDesc;
        this.tvLocalVideoDesc02 = idTvLocalVideoDesc02;
        this.tvParseVideoDesc = idTvParseVideoDesc;
        this.tvParseVideoDesc02 = idTvParseVideoDesc02;
    }

    @NonNull
    public static LayoutDialogSelectVideoTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogSelectVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and false for attachToRoot leave the root detached, so the caller adds it
        // to a window or dialog itself.
        return ViewDataBinding.<LayoutDialogSelectVideoTypeBinding>inflateInternal(inflater, R.layout.layout_dialog_select_video_type, null, false, component);
    }

    @NonNull
    public static LayoutDialogSelectVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the overload that takes a component, using the default one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDialogSelectVideoTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, inflateInternal adds the inflated layout to root.
        return ViewDataBinding.<LayoutDialogSelectVideoTypeBinding>inflateInternal(inflater, R.layout.layout_dialog_select_video_type, root, attachToRoot, component);
    }

    public static LayoutDialogSelectVideoTypeBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads without a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDialogSelectVideoTypeBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Expects view to be the root of this layout, and casts the result to this binding type.
        return (LayoutDialogSelectVideoTypeBinding)bind(component, view, R.layout.layout_dialog_select_video_type);
    }
}
