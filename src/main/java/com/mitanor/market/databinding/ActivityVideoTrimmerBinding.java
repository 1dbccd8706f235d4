/*
 * Declares the typed handle to the video trimmer screen layout, with four non-null view fields
 * that the constructor fills once. Static factories either inflate activity_video_trimmer or
 * attach to a view already inflated from it. The overloads without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or bind with the layout id and cast the result to this type, so
 * the concrete instance is whatever the data binding mapper builds for that layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.VideoTrimmerView;
import com.mitanor.market.widget.progress.ArcProView;

public abstract class ActivityVideoTrimmerBinding extends ViewDataBinding {
    @NonNull
    public final ArcProView apvLoading;
    @NonNull
    public final FrameLayout flLoading;
    @NonNull
    public final TextView tvLoadingDesc;
    @NonNull
    public final VideoTrimmerView videoTrimmerView;
    public ActivityVideoTrimmerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ArcProView apvLoading
        , FrameLayout flLoading
        , TextView tvLoadingDesc
        , VideoTrimmerView videoTrimmerView
    ) {
        // The local observable field count goes to the superclass first so it can size its
        // listener storage before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.apvLoading = apvLoading;
        this.flLoading = flLoading;
        this.tvLoadingDesc = tvLoadingDesc;
        this.videoTrimmerView = videoTrimmerView;
    }

    @NonNull
    public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVideoTrimmerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout params and the caller must add the
        // returned view itself; with true, the view is added to root before returning.
        return (ActivityVideoTrimmerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_trimmer, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoTrimmerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean no parent layout params apply, so the caller places the
        // returned root view.
        return (ActivityVideoTrimmerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_trimmer, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityVideoTrimmerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the binding mapper which binding type to build for this view, and
        // the result is cast back to this class.
        return (ActivityVideoTrimmerBinding)bind(bindingComponent, view, com.mitanor.market.R.layout.activity_video_trimmer);
    }
}
