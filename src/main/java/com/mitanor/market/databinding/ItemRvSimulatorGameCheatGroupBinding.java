/*
 * Abstract binding for the item_rv_simulator_game_cheat_group layout. It exposes fourteen views as
 * final fields, among them two Switch controls, several TextViews, an ImageView, a Space and two
 * ConstraintLayouts. It also holds one bindable CheatGroup called group.
 * ItemRvSimulatorGameCheatGroupBindingImpl fills these fields from its bindings array and
 * implements setGroup; its executeBindings writes only tvAuthor and tvName. The static inflate and
 * bind methods go through ViewDataBinding with this layout id, using DataBindingUtil's default
 * component when the caller gives none.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.CheatGroup;

public abstract class ItemRvSimulatorGameCheatGroupBinding extends ViewDataBinding {

    // variables
    @Bindable
    public CheatGroup group;

    /**
     * The parameter order must match the order in which the subclass passes the cast views, or
     * fields end up holding the wrong views.
     */
    public ItemRvSimulatorGameCheatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clChildCheat, androidx.constraintlayout.widget.ConstraintLayout clRoot, android.widget.ImageView ivMore, android.widget.Space spaceName, android.widget.Switch scChildEnable, android.widget.Switch scEnable, android.widget.TextView tvAuthor, android.widget.TextView tvCheatInvalid, android.widget.TextView tvCheatNameSelected, android.widget.TextView tvCheatValid, android.widget.TextView tvDel, android.widget.TextView tvName, android.view.View vChildEnable, android.view.View vEnable) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clChildCheat = clChildCheat;
        this.clRoot = clRoot;
        this.ivMore = ivMore;
        this.spaceName = spaceName;
        this.scChildEnable = scChildEnable;
        this.scEnable = scEnable;
        this.tvAuthor = tvAuthor;
        this.tvCheatInvalid = tvCheatInvalid;
        this.tvCheatNameSelected = tvCheatNameSelected;
        this.tvCheatValid = tvCheatValid;
        this.tvDel = tvDel;
        this.tvName = tvName;
        this.vChildEnable = vChildEnable;
        this.vEnable = vEnable;
    }

    /**
     * Returns the group last given to setGroup, null before any call.
     */
    @Nullable
    public CheatGroup getGroup() {
        return group;
    }

    /**
     * An implementation must store the group and request a rebind so tvAuthor and tvName follow
     * it.
     */
    public abstract void setGroup(@Nullable CheatGroup Group);
    /**
     * Of the fourteen view fields from here down, executeBindings sets text only on tvAuthor and
     * tvName; the others are only held for outside code to reach.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clChildCheat;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

    @NonNull
    public final android.widget.ImageView ivMore;

    @NonNull
    public final android.widget.Space spaceName;

    @NonNull
    public final android.widget.Switch scChildEnable;

    /**
     * The binding never sets the checked state of scEnable or scChildEnable.
     */
    @NonNull
    public final android.widget.Switch scEnable;

    /**
     * Shows the group's user name in parentheses, or empty text when the group has no user.
     */
    @NonNull
    public final android.widget.TextView tvAuthor;

    @NonNull
    public final android.widget.TextView tvCheatInvalid;

    @NonNull
    public final android.widget.TextView tvCheatNameSelected;

    @NonNull
    public final android.widget.TextView tvCheatValid;

    @NonNull
    public final android.widget.TextView tvDel;

    /**
     * Shows the group's title.
     */
    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.view.View vChildEnable;

    @NonNull
    public final android.view.View vEnable;

    /**
     * Inflates detached, with no parent.
     */
    @NonNull
    public static ItemRvSimulatorGameCheatGroupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * When attachToRoot is false, root only supplies layout parameters.
     */
    @NonNull
    public static ItemRvSimulatorGameCheatGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast relies on the layout id always being item_rv_simulator_game_cheat_group.
     */
    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameCheatGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ItemRvSimulatorGameCheatGroupBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_simulator_game_cheat_group, null, false, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ItemRvSimulatorGameCheatGroupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ItemRvSimulatorGameCheatGroupBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_rv_simulator_game_cheat_group, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds a view that was already inflated from this layout.
     */
    public static ItemRvSimulatorGameCheatGroupBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must come from this layout, since the result is cast to this binding type.
     */
    @Deprecated
    public static ItemRvSimulatorGameCheatGroupBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        return (ItemRvSimulatorGameCheatGroupBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.item_rv_simulator_game_cheat_group);
    }
}
