/*
 * Declares the typed view holder for one answer row: it keeps a final reference to each view the
 * layout exposes, including a nested binding for an included image layout, plus two bindable
 * variables, an AnswerBean and an Integer position. The concrete subclass implements the setters
 * that store the variables and decides how that leads to a rebind, while the getters only return
 * the stored fields. The static inflate and bind factories create or attach a binding for the
 * item_rv_app_all_answer_item layout. The overloads that omit a binding component pass the default
 * one from DataBindingUtil.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ItemRvAppAllAnswerItemBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Binding of an included layout rather than a plain view; its own views and variables are
     * reached through this object.
     */
    @NonNull
    public final PartRemarkListImgsBinding imgsBinding;
    @NonNull
    public final ShapeableImageView avatar;
    @NonNull
    public final ImageView medalImage;
    @NonNull
    public final TextView medalName;
    @NonNull
    public final ImageView moreIcon;
    @NonNull
    public final ImageView levelIcon;
    @NonNull
    public final TextView levelText;
    @NonNull
    public final Space endTypeSpace;
    @NonNull
    public final TextView content;
    @NonNull
    public final TextView shareText;
    @NonNull
    public final TextView metaText;
    @NonNull
    public final TextView likeText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView replyText;
    @NonNull
    public final TextView userText;


    // variables
    @Bindable
    public AnswerBean answer;
    /**
     * Bindable like answer, so the generated code can refer to it by a variable id; it is null
     * until a setter stores a value.
     */
    @Bindable
    public Integer position;

    /**
     * Receives views that the subclass has already located and cast; _localFieldCount is passed
     * straight to ViewDataBinding as the number of observable slots it tracks, and each view is
     * stored as given.
     */
    public ItemRvAppAllAnswerItemBinding(Object _bindingComponent, View _root, int _localFieldCount
                                            , ConstraintLayout rootLayout
                                            , PartRemarkListImgsBinding imgsBinding
                                            , ShapeableImageView avatar
                                            , ImageView medalImage
                                            , TextView medalName
                                            , ImageView moreIcon
                                            , ImageView levelIcon
                                            , TextView levelText
                                            , Space endTypeSpace
                                            , TextView content
                                            , TextView shareText
                                            , TextView metaText
                                            , TextView likeText
                                            , TextView titleText
                                            , TextView replyText
                                            , TextView userText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.imgsBinding = imgsBinding;
        this.avatar = avatar;
        this.medalImage = medalImage;
        this.medalName = medalName;
        this.moreIcon = moreIcon;
        this.levelIcon = levelIcon;
        this.levelText = levelText;
        this.endTypeSpace = endTypeSpace;
        this.content = content;
        this.shareText = shareText;
        this.metaText = metaText;
        this.likeText = likeText;
        this.titleText = titleText;
        this.replyText = replyText;
        this.userText = userText;
    }
    /**
     * Implementations store the value in the answer field; getAnswer only reads that field, so it
     * reflects the last setAnswer call or null.
     */
    public abstract void setAnswer(@Nullable AnswerBean answer);
    @Nullable
    public AnswerBean getAnswer() {
        return answer;
    }

    /**
     * Implementations store the value in the position field, which getPosition returns unchanged.
     */
    public abstract void setPosition(@Nullable Integer position);
    @Nullable
    public Integer getPosition() {
        return position;
    }


    /**
     * Inflates with no parent, so the caller must add the returned root to a container itself.
     */
    @NonNull
    public static ItemRvAppAllAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppAllAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its binding; the cast holds because the
        // layout id is the one this class is generated for.
        return (ItemRvAppAllAnswerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_all_answer_item, null, false, bindingComponent);
    }


    /**
     * With attachToRoot false, root only supplies layout params and the view is not added, which
     * is the form a RecyclerView adapter needs since the list adds rows itself.
     */
    @NonNull
    public static ItemRvAppAllAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRvAppAllAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvAppAllAnswerItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_rv_app_all_answer_item, root, attachToRoot, bindingComponent);
    }

    /**
     * Attaches a binding to a view already inflated from this layout instead of inflating a new
     * one.
     */
    public static ItemRvAppAllAnswerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemRvAppAllAnswerItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Looks up the binding generated for this layout id and applies it to the given view.
        return (ItemRvAppAllAnswerItemBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_rv_app_all_answer_item);
    }
}
