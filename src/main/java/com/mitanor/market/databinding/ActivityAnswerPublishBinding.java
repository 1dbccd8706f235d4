/*
 * Holds the answer-publish screen's views as final fields, plus one bindable AnswerPublishVM. Each
 * static bind or inflate factory reaches ViewDataBinding against R.layout.activity_answer_publish.
 * The overloads with no component argument pass DataBindingUtil's default component. A concrete
 * subclass supplies setAnswerPublishVm, and the getter only reads the field.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.AnswerPublishVM;
import com.mitanor.market.widget.PLEditText;
import com.luck.picture.lib.widget.MediumBoldTextView;

public abstract class ActivityAnswerPublishBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout answerContainer;
    @NonNull
    public final MediumBoldTextView titleText;
    @NonNull
    public final TextView draftsText;
    @NonNull
    public final TextView publishText;
    @NonNull
    public final PartAddImgsBinding addImgsPart;
    @NonNull
    public final Space bottomSpace;
    @NonNull
    public final PLEditText answerEditText;
    @NonNull
    public final TextView questTitleText;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final View lineView;
    @NonNull
    public final FrameLayout loadingContainer;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Stays null until setAnswerPublishVm is called, and getAnswerPublishVm returns it as it
     * stands.
     */
    @Bindable
    public AnswerPublishVM answerPublishVm;

    /**
     * The views arrive in the order of their id-based parameter names and are stored under the
     * descriptive field names. Swapping two parameters of the same type would wire the wrong view
     * without any error.
     */
    public ActivityAnswerPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout idClAnswer, FrameLayout idClLoading, ConstraintLayout idClRoot, PLEditText idEtAnswer, PartAddImgsBinding idIRemarkAddImgs, Space idSBottom, Toolbar idTl, TextView idTvDrafts, TextView idTvPublish, TextView idTvQuestTitle, MediumBoldTextView idTvTitle, View idVLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.answerContainer = idClAnswer;
        this.loadingContainer = idClLoading;
        this.rootLayout = idClRoot;
        this.answerEditText = idEtAnswer;
        this.addImgsPart = idIRemarkAddImgs;
        this.bottomSpace = idSBottom;
        this.toolbar = idTl;
        this.draftsText = idTvDrafts;
        this.publishText = idTvPublish;
        this.questTitleText = idTvQuestTitle;
        this.titleText = idTvTitle;
        this.lineView = idVLine;
    }

    @Deprecated
    public static ActivityAnswerPublishBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, which must come from activity_answer_publish, to
        // a new or existing binding of this type.
        return (ActivityAnswerPublishBinding) ViewDataBinding.bind(component, view, R.layout.activity_answer_publish);
    }

    /**
     * Delegates with the default component.
     */
    public static ActivityAnswerPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnswerPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAnswerPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ActivityAnswerPublishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_publish, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAnswerPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityAnswerPublishBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_answer_publish, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAnswerPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AnswerPublishVM getAnswerPublishVm() {
        return this.answerPublishVm;
    }

    /**
     * The subclass defines how a new model is stored and applied to the views.
     */
    public abstract void setAnswerPublishVm(@Nullable AnswerPublishVM answerPublishVm);
}
