/*
 * Abstract binding for the activity_video_preview layout. It holds the same set of views as the
 * play binding: root layout, full-screen video player, toolbar, edit and finish texts, and a
 * loading overlay with an arc progress view and a description text. There is no bindable variable.
 * Its static inflate and bind overloads use DataBindingUtil's default component when none is given
 * and end in inflateWithRootAndComponent or bind(View, Object), which cast the library's result to
 * this type.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.widget.JzvdFullscreenVolume;

public abstract class ActivityVideoPreviewBinding extends ViewDataBinding {

    @NonNull
    public final com.mitanor.market.widget.progress.ArcProView progressView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Holds the loading overlay's views; progressView and loadingDescText are its parts.
     */
    @NonNull
    public final android.widget.FrameLayout loadingLayout;
    @NonNull
    public final JzvdFullscreenVolume videoPlayer;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView editText;
    @NonNull
    public final TextView finishText;
    @NonNull
    public final TextView loadingDescText;

    /**
     * Parameters are in id-name order (idApvLoading, idClRoot, idFlLoading and so on), so a
     * subclass must pass each view in this order and not in layout order. _localFieldCount goes
     * straight to ViewDataBinding.
     */
    public ActivityVideoPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                       com.mitanor.market.widget.progress.ArcProView idApvLoading, androidx.constraintlayout.widget.ConstraintLayout idClRoot, android.widget.FrameLayout idFlLoading, JzvdFullscreenVolume idJsvVideo, androidx.appcompat.widget.Toolbar idTl, android.widget.TextView idTvEdit, android.widget.TextView idTvFinish, android.widget.TextView idTvLoadingDesc) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressView = idApvLoading;
        this.rootLayout = idClRoot;
        this.loadingLayout = idFlLoading;
        this.videoPlayer = idJsvVideo;
        this.toolbar = idTl;
        this.editText = idTvEdit;
        this.finishText = idTvFinish;
        this.loadingDescText = idTvLoadingDesc;
    }

    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by passing through inflateWithComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPreviewBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, so the cast ties R.layout.activity_video_preview to
        // this binding type.
        return (ActivityVideoPreviewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_preview, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPreviewBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root view that the caller must
        // add to a container.
        return inflateWithRootAndComponent(inflater, null, false, component);
    }

    public static ActivityVideoPreviewBinding bind(@NonNull View root) {
        // Uses the default component, like the inflate overloads without one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPreviewBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds a view tree already inflated from R.layout.activity_video_preview instead of
        // inflating a new one.
        return (ActivityVideoPreviewBinding) ViewDataBinding.bind(component, root, R.layout.activity_video_preview);
    }

}
