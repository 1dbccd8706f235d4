/*
 * Declares the typed binding for the activity_answer_reward_list layout. It holds final references
 * to the root, toolbar, title and praise-summary views and the included swipe-refresh binding,
 * plus two bindable view-model fields that the implementation reads. Static helpers inflate or
 * bind that layout; the variants without a component supply DataBindingUtil's default one. Each
 * result is cast to this type, so a helper is only meaningful for this layout.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.viewmodel.activity.community.AnswerRewardListVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;

public abstract class ActivityAnswerRewardListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final com.mitanor.market.databinding.IncludeSrlCommonBinding includeSrlCommon;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;
    @NonNull
    public final android.widget.TextView praiseSummaryView;
    @NonNull
    public final com.luck.picture.lib.widget.MediumBoldTextView titleView;

    // Variable Setters
    public abstract void setSrlCommonVM(@Nullable SrlCommonVM SrlCommonVM);

    /**
     * Implementations store the value, set a dirty bit and request a rebind; the getters below
     * only return the stored fields.
     */
    public abstract void setAnswerRewardListVM(@Nullable AnswerRewardListVM AnswerRewardListVM);

    // Variable Getters
    @Nullable
    public SrlCommonVM getSrlCommonVM() {return srlCommonVM;};

    @Nullable
    public AnswerRewardListVM getAnswerRewardListVM() {return answerRewardListVM;};

    /**
     * The view references arrive already cast from the implementation's mapped bindings array, and
     * _localFieldCount tells the base class how many observables it tracks.
     */
    public ActivityAnswerRewardListBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout clRoot
        ,com.mitanor.market.databinding.IncludeSrlCommonBinding iSrl
        ,androidx.appcompat.widget.Toolbar tl
        ,android.widget.TextView tvPraiseSummary
        ,com.luck.picture.lib.widget.MediumBoldTextView tvTitle
    )
    {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = clRoot;
        this.includeSrlCommon = iSrl;
        this.toolbar = tl;
        this.praiseSummaryView = tvPraiseSummary;
        this.titleView = tvTitle;
    }

    /**
     * Assigning these fields directly skips the dirty bit and the rebind that the setters perform.
     */
    @Bindable
    public SrlCommonVM srlCommonVM;
    @Bindable
    public AnswerRewardListVM answerRewardListVM;

    @Deprecated
    public static ActivityAnswerRewardListBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityAnswerRewardListBinding) ViewDataBinding.bind(component, view,
                R.layout.activity_answer_reward_list);
    }

    public static ActivityAnswerRewardListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAnswerRewardListBinding inflateWithRootAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates this layout id, and attachToRoot has the same meaning as in LayoutInflater.
        return (ActivityAnswerRewardListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_answer_reward_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ActivityAnswerRewardListBinding inflateWithoutRoot(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAnswerRewardListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_answer_reward_list, null, false, component);
    }

    @NonNull
    public static ActivityAnswerRewardListBinding inflateWithRoot(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as inflateWithRootAndComponent, but with the default component.
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAnswerRewardListBinding inflateWithComponent(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout parameters are not resolved against a
        // container.
        return inflateWithoutRoot(inflater, DataBindingUtil.getDefaultComponent());
    }
}
