/*
 * Holds the three views of a game activity row and the activity shown in them, and provides static
 * factories that inflate or bind that row layout. The overloads without a component fetch the
 * default one from DataBindingUtil and pass it to their deprecated counterparts. Those
 * counterparts call inflateInternal or bind with the row layout resource and cast the result.
 * setActivity is left to the subclass; getActivity returns the stored field.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class ItemRvHomeAttentionGameActivityBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout activityLayout;
    @NonNull
    public final android.widget.TextView activityTime;
    @NonNull
    public final android.widget.TextView activityTitle;
    /**
     * Null until setActivity writes it; executeBindings in the subclass reads it.
     */
    @Bindable
    public com.mitanor.market.repository.entry.AppActivities mActivity;

    /**
     * The subclass passes the views in bindings-array order: slot 0 is the root layout, slot 1 the
     * time text and slot 2 the title text. The root layout is stored as activityLayout.
     */
    public ItemRvHomeAttentionGameActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout activityRl
        , android.widget.TextView activityTime
        , android.widget.TextView activityTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityLayout = activityRl;
        this.activityTime = activityTime;
        this.activityTitle = activityTitle;
    }
    public abstract void setActivity(@Nullable com.mitanor.market.repository.entry.AppActivities Activity);

    @Nullable
    public com.mitanor.market.repository.entry.AppActivities getActivity() {
        return mActivity;
    }

    @NonNull
    public static ItemRvHomeAttentionGameActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated row is added to root as well as returned.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvHomeAttentionGameActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ItemRvHomeAttentionGameActivityBinding) inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_home_attention_game_activity, root, attachToRoot, component);
    }
    @NonNull
    public static ItemRvHomeAttentionGameActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemRvHomeAttentionGameActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the returned root view to a
        // hierarchy itself.
        return (ItemRvHomeAttentionGameActivityBinding) inflateInternal(inflater, com.mitanor.market.R.layout.item_rv_home_attention_game_activity, null, false, component);
    }
    public static ItemRvHomeAttentionGameActivityBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemRvHomeAttentionGameActivityBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from the game activity row layout.
        return (ItemRvHomeAttentionGameActivityBinding)bind(component, view, com.mitanor.market.R.layout.item_rv_home_attention_game_activity);
    }
}
