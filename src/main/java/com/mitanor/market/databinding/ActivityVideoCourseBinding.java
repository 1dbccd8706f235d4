/*
 * Abstract binding for the activity_video_course layout. It holds typed references to the video
 * player, the toolbar and the title text view, plus the bindable course view model. Its static
 * factories either inflate the layout or bind an existing view tree through ViewDataBinding, then
 * cast the result to this type. The overloads without a component pass DataBindingUtil's default
 * component and end in inflateWithRootAndComponent or bind(View, Object). Subclasses supply
 * setCourseVM, which decides how setting the model reaches the views.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.appDetail.VideoCourseVM;
import com.mitanor.market.widget.JzvdStdVolume;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityVideoCourseBinding extends ViewDataBinding {

    @NonNull
    public final JzvdStdVolume videoPlayer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final MediumBoldTextView titleText;

    /**
     * The implementation writes this in setCourseVM and reads it once per executeBindings pass;
     * getCourseVM returns it as is, so it is null until a model is set.
     */
    @Bindable
    public VideoCourseVM mCourseVM;

    /**
     * _localFieldCount is passed unchanged to ViewDataBinding; the implementation passes 1, for
     * the single observable title it watches.
     */
    public ActivityVideoCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      JzvdStdVolume idJsvVideo, Toolbar idTl, MediumBoldTextView idTvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.videoPlayer = idJsvVideo;
        this.toolbar = idTl;
        this.titleText = idTvTitle;
    }

    public abstract void setCourseVM(@Nullable VideoCourseVM courseVM);

    @Nullable
    public VideoCourseVM getCourseVM() {
        return mCourseVM;
    }

    @NonNull
    public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoCourseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by passing through inflateWithComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoCourseBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, so this cast is the one place the layout resource is
        // tied to this binding type.
        return (ActivityVideoCourseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_course, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoCourseBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a root view without parent layout params,
        // which the caller must add to a container itself.
        return inflateWithRootAndComponent(inflater, null, false, component);
    }

    public static ActivityVideoCourseBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoCourseBinding bind(@NonNull View root, @Nullable Object component) {
        // Used for a view tree that is already inflated from R.layout.activity_video_course,
        // rather than inflating a new one.
        return (ActivityVideoCourseBinding) ViewDataBinding.bind(component, root, R.layout.activity_video_course);
    }

}
