/*
 * Abstract binding for the activity_video_play layout. It holds typed references to the root
 * layout, the full-screen video player, the toolbar, two text actions and a loading overlay made
 * of a frame, an arc progress view and a description text. There is no bindable variable. Its
 * static inflate and bind overloads use DataBindingUtil's default component when none is given and
 * end in inflateWithRootAndComponent or bind(View, Object), which cast the library's result to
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

public abstract class ActivityVideoPlayBinding extends ViewDataBinding {

    @NonNull
    public final com.mitanor.market.widget.progress.ArcProView progressView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The layout that holds progressView and loadingDescText, as the implementation's id map lists
     * them next to each other.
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
     * Parameters arrive in id-name order, not slot order; for example idApvLoading comes first
     * here but fills slot 6. The implementation casts each slot to the matching parameter.
     */
    public ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated tree is added to root; with false, root only
        // supplies layout params.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent by passing through inflateWithComponent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload ends here, so the cast ties R.layout.activity_video_play to this
        // binding type.
        return (ActivityVideoPlayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityVideoPlayBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached root view without parent layout
        // params.
        return inflateWithRootAndComponent(inflater, null, false, component);
    }

    public static ActivityVideoPlayBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVideoPlayBinding bind(@NonNull View root, @Nullable Object component) {
        // Binds a view tree already inflated from this layout instead of inflating a new one.
        return (ActivityVideoPlayBinding) ViewDataBinding.bind(component, root, R.layout.activity_video_play);
    }

}
