/*
 * Holds typed references to the views of the guideline detail layout and to the two variables that
 * layout binds, a BaseVM and a GuidelineDetailVM. Callers get an instance in one of two ways: the
 * inflate methods build the layout, and the bind methods wrap an existing root view. Both paths
 * end in the ViewDataBinding helpers with this layout's resource id and cast the result to this
 * type. The two setters are abstract and are implemented by ActivityGuidelineDetailBindingImpl,
 * which stores the value in the matching bindable field and schedules a rebind, so each getter
 * returns whatever was last passed to its setter.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.guide.GuidelineDetailVM;

import viewmodel.BaseVM;

public abstract class ActivityGuidelineDetailBinding extends ViewDataBinding {
    @NonNull
    public final NestedScrollView contentScrollView;
    @NonNull
    public final TextView dingNumText;
    /**
     * toolbarBinding and userMoreBinding are nested bindings for included layouts; the subclass
     * forwards rebinds, pending checks and the lifecycle owner to them.
     */
    @NonNull
    public final IncludeAppToolbarCommonBinding toolbarBinding;
    @NonNull
    public final IncludeCommonUserMoreBinding userMoreBinding;
    @NonNull
    public final LinearLayout otherLayout;
    @NonNull
    public final RecyclerView otherRecycler;
    @NonNull
    public final TextView answerShareText;
    @NonNull
    public final TextView likeNumText;
    @NonNull
    public final View bottomLine;
    @NonNull
    public final View endLine;
    @NonNull
    public final View line;
    @NonNull
    public final View startLine;
    @NonNull
    public final WebView webView;
    /**
     * Written by setBaseVM in the subclass and read during executeBindings, which passes it on to
     * the toolbar include.
     */
    @Bindable
    public BaseVM baseVM;
    /**
     * Written by setVm, not by a setter named after the field; getGuidelineDetailVM returns it and
     * stays null until setVm is called.
     */
    @Bindable
    public GuidelineDetailVM guidelineDetailVM;

    /**
     * Arguments are positional: each view argument is stored in the field at the same position, so
     * the subclass must pass them in exactly this order. _localFieldCount is the number of
     * observable sources the subclass may register.
     */
    public ActivityGuidelineDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          NestedScrollView idContentCl, TextView idDingNum,
                                          IncludeAppToolbarCommonBinding idITl,
                                          IncludeCommonUserMoreBinding idIUser, LinearLayout idOther,
                                          RecyclerView idRvOther, TextView idTvAnswerShare, TextView idTvLikeNum,
                                          View idVBottomLine, View idVEndLine, View idVLine, View idVStartLine,
                                          WebView idWebview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentScrollView = idContentCl;
        this.dingNumText = idDingNum;
        this.toolbarBinding = idITl;
        this.userMoreBinding = idIUser;
        this.otherLayout = idOther;
        this.otherRecycler = idRvOther;
        this.answerShareText = idTvAnswerShare;
        this.likeNumText = idTvLikeNum;
        this.bottomLine = idVBottomLine;
        this.endLine = idVEndLine;
        this.line = idVLine;
        this.startLine = idVStartLine;
        this.webView = idWebview;
    }

    @Deprecated
    public static ActivityGuidelineDetailBinding bindWithComponent(@NonNull View view,
                                                                   @Nullable Object component) {
        // The cast only succeeds when view is the root of activity_guideline_detail, so that the
        // library produces this layout's binding.
        return (ActivityGuidelineDetailBinding) bind(component, view, R.layout.activity_guideline_detail);
    }

    public static ActivityGuidelineDetailBinding bind(@NonNull View view) {
        // Uses the app-wide default component held by DataBindingUtil, which may be null.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGuidelineDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable ViewGroup root,
                                                                      boolean attachToRoot,
                                                                      @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params and the inflated view is not
        // added to it.
        return (ActivityGuidelineDetailBinding) inflateInternal(inflater, R.layout.activity_guideline_detail, root
                , attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityGuidelineDetailBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                                      @Nullable Object component) {
        // Inflates without a parent, so the returned root gets no layout params from a container.
        return (ActivityGuidelineDetailBinding) inflateInternal(inflater, R.layout.activity_guideline_detail
                , null, false, component);
    }

    @NonNull
    public static ActivityGuidelineDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGuidelineDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public GuidelineDetailVM getGuidelineDetailVM() {
        return this.guidelineDetailVM;
    }

    @Nullable
    public BaseVM getBaseVM() {
        return this.baseVM;
    }

    /**
     * Named setVm although the getter is getGuidelineDetailVM; both refer to the guidelineDetailVM
     * field.
     */
    public abstract void setVm(@Nullable GuidelineDetailVM item);

    public abstract void setBaseVM(@Nullable BaseVM baseVM);
}
