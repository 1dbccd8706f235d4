/*
 * Gives typed access to the reward-video layout. The inflate overloads build the view tree from
 * R.layout.activity_reward_video and return its binding. The bind overloads attach a binding to a
 * view already inflated from that layout. Overloads without a component pass the default data
 * binding component to the deprecated overloads that take one.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public abstract class ActivityRewardVideoBinding extends ViewDataBinding {

    /**
     * _localFieldCount tells the base class how many observable fields to track; the
     * implementation passes 0.
     */
    public ActivityRewardVideoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must place the returned root
        // view itself.
        return ViewDataBinding.<ActivityRewardVideoBinding>inflateInternal(inflater, R.layout.activity_reward_video, null, false, component);
    }

    @NonNull
    public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the tree is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.<ActivityRewardVideoBinding>inflateInternal(inflater, R.layout.activity_reward_video, root, attachToRoot, component);
    }

    public static ActivityRewardVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRewardVideoBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRewardVideoBinding) bind(component, view, R.layout.activity_reward_video);
    }
}
