/*
 * Binds a CheatGroup to a group row: the title goes into tvName and the user's name, wrapped in
 * parentheses, into tvAuthor. setGroup sets bit 0x1 and invalidateAll sets 0x2, and both request a
 * rebind. executeBindings takes the flags under the object's lock, reads the user and title once,
 * and adds a local bit for the user case: 0x8 with no user, 0x4 with one. Only the 0x4 case builds
 * the parenthesised string. The constructor's invalidateAll makes the first pass run before any
 * group is set.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.simulator.bean.CheatGroup;

public class ItemRvSimulatorGameCheatGroupBindingImpl extends ItemRvSimulatorGameCheatGroupBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts
    ;
    /**
     * Eleven views are found by id into slots 3 to 13; slots 0 to 2 hold the root, tvName and
     * tvAuthor, which are found by their tags.
     */
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.idSName, 3);
        viewsWithIds.put(R.id.idTvCheatValid, 4);
        viewsWithIds.put(R.id.idTvCheatInvalid, 5);
        viewsWithIds.put(R.id.idTvDel, 6);
        viewsWithIds.put(R.id.idScEnable, 7);
        viewsWithIds.put(R.id.idIvMore, 8);
        viewsWithIds.put(R.id.idVEnable, 9);
        viewsWithIds.put(R.id.idClChildCheat, 10);
        viewsWithIds.put(R.id.idTvCheatNameSelected, 11);
        viewsWithIds.put(R.id.idScChildEnable, 12);
        viewsWithIds.put(R.id.idVChildEnable, 13);
    }

    public long dirtyFlags = -1L;

    public ItemRvSimulatorGameCheatGroupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots cover indices 0 to 13 used in the constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    public ItemRvSimulatorGameCheatGroupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot index is cast to the type of the matching constructor parameter; for example
        // slot 10 becomes clChildCheat and slot 0 clRoot.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[8], (android.widget.Space) bindings[3]
                , (android.widget.Switch) bindings[12], (android.widget.Switch) bindings[7]
                , (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[11], (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[13], (android.view.View) bindings[9]
        );
        // Only the three tag-mapped views have their tags cleared.
        this.clRoot.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x2 still matches the 0x3 mask, so the next pass recomputes every text.
            dirtyFlags = 0X2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 95 is handled; a value of another type under that id fails the cast.
        if (95 == variableId) {
            setGroup((com.mitanor.market.simulator.bean.CheatGroup) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGroup(@Nullable com.mitanor.market.simulator.bean.CheatGroup Group) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.group = Group;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock keeps any bit set during this pass for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String groupTitle = null;
        CheatGroup group = this.group;
        User groupUser = null;
        boolean groupUserNull = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null group leaves both the user and the title null, so tvAuthor becomes empty
                // and tvName gets null text.
                if (group != null) {
                    // read group.user
                    groupUser = group.getUser();
                    // read group.title
                    groupTitle = group.getTitle();
                }

                // read group.user == null
                groupUserNull = groupUser == null;
            // 0x8: no user, 0x4: user present
            if((dirtyFlags & 0x3L) != 0) {
                // The 0x4 and 0x8 bits go only into the local copy and are never stored back into
                // the field.
                if(groupUserNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        String groupUserNameUserNullStringParenGroupUserNameParen = null;
        String groupUserNameUserNullStringParenGroupUserNamePare = null;
        // Example: a user named abc yields "(abc)"; a user whose getName returns null yields
        // "(null)", by string concatenation.
        if ((dirtyFlags & 0x4L) != 0) {
                // "(" + group.user.name + ")"
                groupUserNameUserNullStringParenGroupUserNameParen = "(" + (groupUser != null ? groupUser.getName() : null) + ")";
        }
        // With no user the text is "", so tvAuthor is emptied rather than keeping its old value.
        if ((dirtyFlags & 0x3L) != 0) {
                // empty text when there is no user
                groupUserNameUserNullStringParenGroupUserNamePare = groupUserNull ? "" : groupUserNameUserNullStringParenGroupUserNameParen;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass that sees 0x1 or 0x2.
            TextViewBindingAdapter.setText(this.tvAuthor, groupUserNameUserNullStringParenGroupUserNamePare);
            TextViewBindingAdapter.setText(this.tvName, groupTitle);
        }
    }
}
