/*
 * Binds a praise-list row from an AnswerPraiseUserList: the giving user's name and avatar, the
 * amount after 银豆+, and the reason after 打赏理由：, with the reason line hidden when the reason is
 * empty. setList sets bit 0x2 and requests a rebind, and invalidateAll sets bit 0x4.
 * executeBindings takes and clears the flags under the lock, then recomputes and writes all four
 * views when either bit is in the 0x6 mask. setPosition only stores its value.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.mitanor.base.repository.User;
import com.mitanor.market.R;

public class ItemRvAnswerPraiseUserListBindingImpl extends ItemRvAnswerPraiseUserListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No unbound views need an id lookup; all five slots are tagged bound views.
        sViewsWithIds = null;
    }

    public ItemRvAnswerPraiseUserListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5-slot array holds the root plus the four child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemRvAnswerPraiseUserListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are 0 root, 1 avatar, 2 name, 3 reason and 4 amount, reordered here into the base
        // class's field order, so tvBeans takes slot 4 and tvName takes slot 2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Binding tags are cleared after mapping, and the root is then linked back to this
        // binding.
        this.clRoot.setTag(null);
        this.ivImg.setTag(null);
        this.tvBeans.setTag(null);
        this.tvDesc.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is in the 0x6 mask, so construction alone leads to a full first bind
                // with null values.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 96 goes to setPosition and 95 to setList, the same id setList reports; unknown ids
        // return false.
        if (96 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (95 == variableId) {
            setList((com.mitanor.market.repository.entry.question.AnswerPraiseUserList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setList(@Nullable com.mitanor.market.repository.entry.question.AnswerPraiseUserList List) {
        this.mList = List;
        synchronized(this) {
            // The list uses bit 0x2 here, and it pairs with the 0x6 mask tested in
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    @Override
    public void setPosition(@Nullable java.lang.Integer Position) {
        // Stores the position only; no bit is set and nothing is rebound.
        this.mPosition = Position;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a bit set by a concurrent setter for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userName = null;
        boolean listReasonIsEmpty = false;
        java.lang.String userUserAvatar = null;
        java.lang.String stringTextFormatListAmount = null;
        java.lang.String stringTextFormatListReason = null;
        com.mitanor.market.repository.entry.question.AnswerPraiseUserList list = mList;
        int listAmount = 0;
        User userUser = null;
        java.lang.String listReason = null;

        if ((dirtyFlags & 0x6L) != 0) {



                // A null list leaves user and reason null and amount 0, so the amount text becomes
                // 银豆+0 and the name is cleared.
                if (list != null) {
                    // read list.user
                    userUser = list.getUser();
                    // read list.reason
                    listReason = list.getReason();
                    // read list.amount
                    listAmount = list.getAmount();
                }


                // Checked separately because a list entry may carry no user; the name and avatar
                // then stay null.
                if (userUser != null) {
                    // read list.user.name
                    userName = userUser.getName();
                    // read list.user.avatar
                    userUserAvatar = userUser.getAvatar();
                }


                // read (\'打赏理由：\') + (list.reason)
                stringTextFormatListReason = ("打赏理由：") + (listReason);

                // isEmpty is true for both null and "". A null reason therefore hides tvDesc,
                // although the text still gets set to the prefix followed by null.
                listReasonIsEmpty = android.text.TextUtils.isEmpty(listReason);





                // read (\'银豆+\') + (list.amount)
                stringTextFormatListAmount = ("银豆+") + (listAmount);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The avatar load always passes icon_default as the fallback drawable, including when
            // the URL is null.
            CommonBindingAdapter.loadImage(this.ivImg, userUserAvatar, AppCompatResources.getDrawable(ivImg.getContext(), R.drawable.icon_default));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeans, stringTextFormatListAmount);
            // the reason line is hidden when no reason was given
            CommonBindingAdapter.setVisible(this.tvDesc, !listReasonIsEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, stringTextFormatListReason);
            // A null name clears the name text rather than keeping the previous row's value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, userName);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
