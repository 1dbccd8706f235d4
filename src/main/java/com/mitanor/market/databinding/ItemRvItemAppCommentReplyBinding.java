/*
 * Abstract binding for a comment reply row. It holds the bound Remark in mRemark and keeps the
 * avatar, user name, source, content and time views plus the root layout, which the subclass fills
 * from the inflated layout.
 */
package com.mitanor.market.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.repository.entry.Remark;

public abstract class ItemRvItemAppCommentReplyBinding extends ViewDataBinding {

    @Bindable
    public Remark mRemark;

    @NonNull
    public final ImageView avatar;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView source;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView userName;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Each view argument is stored in the field of the same name, so the implementing
     * constructor's casts must follow this parameter order.
     */
    public ItemRvItemAppCommentReplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
         ConstraintLayout rootLayout
        , ImageView avatar
        , TextView barrierEnd
        , TextView source
        , TextView content
        , TextView time
        , TextView userName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.avatar = avatar;
        this.source = source;
        this.content = content;
        this.time = time;
        this.userName = userName;
    }
}
