/*
 * Gives typed access to the seven views of the community "attention, not following" layout, and
 * offers static factories that either inflate that layout or wrap a view already inflated from it.
 * Every factory ends in a ViewDataBinding call with
 * R.layout.layout_community_attention_not_follow. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The fields are final and are set only by the constructor,
 * which a concrete subclass calls with views it has already located.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class LayoutCommunityAttentionNotFollowBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivNoMsgNotFollow;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final RecyclerView rvRecommend;

    @NonNull
    public final SmartRefreshLayout srlNotFollow;

    @NonNull
    public final MediumBoldTextView tvDescNotFollow;

    @NonNull
    public final TextView tvDescNotFollow01;

    @NonNull
    public final TextView tvToTopic;

    /**
     * The superclass receives the component, the root and the count of observed fields, and each
     * view is then stored in its field once.
     */
    public LayoutCommunityAttentionNotFollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView idIvNoMsgNotFollow, LinearLayout idLlContent, RecyclerView idRvRecommend,
            SmartRefreshLayout idSrlNotFollow, MediumBoldTextView idTvDescNotFollow,
            TextView idTvDescNotFollow01, TextView idTvToTopic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoMsgNotFollow = idIvNoMsgNotFollow;
        this.llContent = idLlContent;
        this.rvRecommend = idRvRecommend;
        this.srlNotFollow = idSrlNotFollow;
        this.tvDescNotFollow = idTvDescNotFollow;
        this.tvDescNotFollow01 = idTvDescNotFollow01;
        this.tvToTopic = idTvToTopic;
    }

    @NonNull
    public static LayoutCommunityAttentionNotFollowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommunityAttentionNotFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and false for attachToRoot to inflateInternal, which inflates the
        // layout and returns its binding.
        return ViewDataBinding.<LayoutCommunityAttentionNotFollowBinding>inflateInternal(inflater, R.layout.layout_community_attention_not_follow, null, false, component);
    }

    @NonNull
    public static LayoutCommunityAttentionNotFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutCommunityAttentionNotFollowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root as
        // inflateInternal builds the binding.
        return ViewDataBinding.<LayoutCommunityAttentionNotFollowBinding>inflateInternal(inflater, R.layout.layout_community_attention_not_follow, root, attachToRoot, component);
    }

    public static LayoutCommunityAttentionNotFollowBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads without a component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutCommunityAttentionNotFollowBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Returns the binding for a view that must be the root of this layout. The cast matches
        // the binding type for that layout id.
        return (LayoutCommunityAttentionNotFollowBinding)bind(component, view, R.layout.layout_community_attention_not_follow);
    }
}
