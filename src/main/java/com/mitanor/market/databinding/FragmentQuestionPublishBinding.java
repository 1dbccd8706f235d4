/*
 * Holds typed references to the views of the fragment_question_publish layout plus three
 * view-model slots, and supplies the static entry points that inflate or bind that layout. The
 * inflate and bind methods pass the layout id to ViewDataBinding, which builds the concrete
 * subclass and hands each located view to the constructor below. Callers then assign view models
 * through the abstract setters. The getters only return whatever was last stored in the @Bindable
 * fields, so they can be null until a setter has run.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.QuestionPublishVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.MediumBoldEditText;
import com.mitanor.market.widget.PLEditText;
import com.google.android.material.imageview.ShapeableImageView;

import viewmodel.BaseVM;
public abstract class FragmentQuestionPublishBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout clApp;

    @NonNull
    public final ConstraintLayout clContent;

    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final PLEditText etQuestDesc;

    @NonNull
    public final MediumBoldEditText etQuestTitle;

    /**
     * A ConstraintLayout Group does not draw anything; it changes the visibility of all the views
     * it references at once.
     */
    @NonNull
    public final Group gSelectTopic;

    /**
     * This field holds the binding object of an included layout, not a plain view. The concrete
     * subclass passes invalidation, pending-binding checks, the lifecycle owner and execution on
     * to it.
     */
    @NonNull
    public final PartAddImgsBinding questAddImgList;

    @NonNull
    public final ImageView ivAppArrow;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final ImageView ivSelectTopic;

    @NonNull
    public final Space sBottom;

    @NonNull
    public final ConstraintLayout sQuestDesc;

    @NonNull
    public final ConstraintLayout sQuestInvite;

    @NonNull
    public final SwitchCompat scInvite;

    @NonNull
    public final ShapeableImageView sivTopicLogo;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final TextView tvApp;

    @NonNull
    public final TextView tvAppDesc;

    @NonNull
    public final TextView tvInputWordsNum;

    @NonNull
    public final TextView tvInviteDesc;

    @NonNull
    public final TextView tvInviteDesc02;

    @NonNull
    public final TextView tvSelectedTopicName;

    @NonNull
    public final TextView tvTopicName;

    @NonNull
    public final View vInvite;

    @NonNull
    public final View vLineTitle;

    @NonNull
    public final View vOne;

    @Bindable
    public SrlCommonVM mSrlCommonVm;

    @Bindable
    public QuestionPublishVM mQuestionPublishVm;

    @Bindable
    public BaseVM mBaseVm;

    /**
     * Each view argument is stored unchanged in its final field. _localFieldCount tells the base
     * class how many observable slots to reserve for change tracking.
     */
    public FragmentQuestionPublishBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clApp, ConstraintLayout clContent, ConstraintLayout clRoot, PLEditText etQuestDesc, MediumBoldEditText etQuestTitle, Group gSelectTopic, PartAddImgsBinding questAddImgList, ImageView ivAppArrow, ImageView ivArrow, ImageView ivSelectTopic, Space sBottom, ConstraintLayout sQuestDesc, ConstraintLayout sQuestInvite, SwitchCompat scInvite, ShapeableImageView sivTopicLogo, NestedScrollView svContent, TextView tvApp, TextView tvAppDesc, TextView tvInputWordsNum, TextView tvInviteDesc, TextView tvInviteDesc02, TextView tvSelectedTopicName, TextView tvTopicName, View vInvite, View vLineTitle, View vOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clApp = clApp;
        this.clContent = clContent;
        this.clRoot = clRoot;
        this.etQuestDesc = etQuestDesc;
        this.etQuestTitle = etQuestTitle;
        this.gSelectTopic = gSelectTopic;
        this.questAddImgList = questAddImgList;
        this.ivAppArrow = ivAppArrow;
        this.ivArrow = ivArrow;
        this.ivSelectTopic = ivSelectTopic;
        this.sBottom = sBottom;
        this.sQuestDesc = sQuestDesc;
        this.sQuestInvite = sQuestInvite;
        this.scInvite = scInvite;
        this.sivTopicLogo = sivTopicLogo;
        this.svContent = svContent;
        this.tvApp = tvApp;
        this.tvAppDesc = tvAppDesc;
        this.tvInputWordsNum = tvInputWordsNum;
        this.tvInviteDesc = tvInviteDesc;
        this.tvInviteDesc02 = tvInviteDesc02;
        this.tvSelectedTopicName = tvSelectedTopicName;
        this.tvTopicName = tvTopicName;
        this.vInvite = vInvite;
        this.vLineTitle = vLineTitle;
        this.vOne = vOne;
    }

    /**
     * This setter is abstract so the subclass decides whether assigning this variable refreshes
     * any views.
     */
    public abstract void setSrlCommonVm(@Nullable SrlCommonVM srlCommonVm);

    @Nullable
    public SrlCommonVM getSrlCommonVm() {
        return mSrlCommonVm;
    }

    public abstract void setQuestionPublishVm(@Nullable QuestionPublishVM questionPublishVm);

    @Nullable
    public QuestionPublishVM getQuestionPublishVm() {
        return mQuestionPublishVm;
    }

    public abstract void setBaseVm(@Nullable BaseVM baseVm);

    @Nullable
    public BaseVM getBaseVm() {
        return mBaseVm;
    }

    /**
     * Inflates with the default DataBindingComponent. When attachToRoot is false, root only
     * supplies layout parameters and the returned view is not added to it.
     */
    @NonNull
    public static FragmentQuestionPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This overload lets the caller pass an explicit binding component; the layout id is fixed to
     * fragment_question_publish.
     */
    @NonNull
    @Deprecated
    public static FragmentQuestionPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentQuestionPublishBinding>inflateInternal(inflater, R.layout.fragment_question_publish, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach the result, so the caller has to add the
     * returned root view to a hierarchy.
     */
    @NonNull
    public static FragmentQuestionPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentQuestionPublishBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentQuestionPublishBinding>inflateInternal(inflater, R.layout.fragment_question_publish, null, false, component);
    }

    /**
     * Binds to a view tree that has already been inflated; the view must come from
     * fragment_question_publish for the layout id to match.
     */
    public static FragmentQuestionPublishBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The base bind returns a general ViewDataBinding, so the result is cast to this layout's
     * binding type.
     */
    @Deprecated
    public static FragmentQuestionPublishBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentQuestionPublishBinding)bind(component, view, R.layout.fragment_question_publish);
    }
}
