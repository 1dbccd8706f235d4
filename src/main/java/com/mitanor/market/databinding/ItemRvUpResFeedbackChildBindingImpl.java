/*
 * Fills a feedback child row from an UpResFeedbackInfo and drives the included user layout. The
 * setters record what changed as bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits under the object lock, reads the info once, derives the display
 * strings, pushes them into the views and then lets the included binding run. The included binding
 * is registered as local field 0, so its changes set a bit here, and invalidateAll marks a full
 * rebind for both objects.
 */
package com.mitanor.market.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.mitanor.market.R;

public class ItemRvUpResFeedbackChildBindingImpl extends ItemRvUpResFeedbackChildBinding {

    /**
     * Ten binding slots; the included user layout takes slot 5 and sits inside the view at slot 1,
     * userLayout.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = new IncludedLayouts(10);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    // 0x1: userInclude, 0x2: info, 0x8: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Title view held only in this class, taken from slot 3, since the abstract class does not
     * declare it.
     */
    @NonNull
    public final TextView titleText;

    static {
        sIncludes.setIncludes(1
                , new String[]{"include_common_user_more"}
                , new int[]{5}
                , new int[]{R.layout.include_common_user_more});
        // Views that have ids but no expressions are found by id and put into these slots, which
        // must match the indexes the constructor casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.idTvReply, 6);
        sViewsWithIds.put(R.id.idRvImages, 7);
        sViewsWithIds.put(R.id.idLlUpRes, 8);
        sViewsWithIds.put(R.id.idSivResIcon, 9);
    }

    public ItemRvUpResFeedbackChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 10-slot array that the next
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ItemRvUpResFeedbackChildBindingImpl(DataBindingComponent bindingComponent, View root
            , Object[] bindings) {
        // The 1 is the single observed local field, the included user binding, which onFieldChange
        // handles as id 0.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (com.mitanor.market.databinding.IncludeCommonUserMoreBinding) bindings[5]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[6]
        );
        // The lookup tags on the mapped views are cleared once the views are held in fields.
        this.constraintRoot.setTag(null);
        // Marks the included binding as contained in this one.
        setContainedBinding(this.userInclude);
        this.userLayout.setTag(null);
        this.contactText.setTag(null);
        this.contentText.setTag(null);
        this.titleText = (android.widget.TextView) bindings[3];
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so that every view is filled on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x8 alone already covers everything executeBindings
            // would redo.
            mDirtyFlags = 0x8L;
        }
        userInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or its included user binding still has changes
            // not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setItemPosition(@Nullable Integer itemPosition) {
        this.itemPosition = itemPosition;
    }

    @Override
    public void setInfo(@Nullable com.mitanor.market.repository.entry.UpResFeedbackInfo Info) {
        // Sets bit 0x2 and notifies property id 95 before requesting the rebind, so the next pass
        // recomputes all text that comes from the info.
        this.info = Info;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 95 and 96 are accepted; any other id returns false, so the caller can tell the
        // variable was not used.
        if (95 == variableId) {
            setInfo((com.mitanor.market.repository.entry.UpResFeedbackInfo) variable);
        } else if (96 == variableId) {
            setItemPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout follows the same lifecycle.
        userInclude.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeUserInclude((com.mitanor.market.databinding.IncludeCommonUserMoreBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeUserInclude(IncludeCommonUserMoreBinding UserInclude, int fieldId) {
        // fieldId 0 stands for a change of the whole included binding, which sets 0x1 and returns
        // true; other property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags together under the lock means a setter that runs
            // during this pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String InfoTitle = null;
        com.mitanor.market.repository.entry.UpResFeedbackInfo Info = this.info;
        boolean androidxDatabindingViewDataBindingSafeUnboxInfoContactEmpty = false;
        java.lang.String InfoOptionInfoContentLInfoContactTitle = null;
        java.lang.String InfoOption = null;
        com.mitanor.base.repository.User InfoUser = null;
        java.lang.String InfoContent = null;
        java.lang.String InfoContactInfoContentLInfoContact = null;
        java.lang.String InfoContact = null;
        com.mitanor.market.repository.entry.UpResInfo InfoUpResInfo = null;

        // 0xa is info (0x2) or full rebind (0x8); a change only in the included binding (0x1)
        // recomputes none of the text.
        if ((dirtyFlags & 0xaL) != 0) {


            // With a null info every read value stays null, so the user is cleared and the strings
            // below are built from nulls.
            if (Info != null) {
                // read Info.option
                InfoOption = Info.getOption();
                // read Info.contact
                InfoContact = Info.getContact();
                // read Info.user
                InfoUser = Info.getUser();
                // read Info.upResInfo
                InfoUpResInfo = Info.getUpResInfo();
                // read Info.content
                InfoContent = Info.getContent();
            }


            // read "【" + Info.option
            InfoOptionInfoContentLInfoContactTitle = "【" + InfoOption;
            // read !TextUtils.isEmpty(Info.contact)
            androidxDatabindingViewDataBindingSafeUnboxInfoContactEmpty = !TextUtils.isEmpty(InfoContact);
            // read "联系方式：" + Info.contact
            InfoContactInfoContentLInfoContact = "联系方式：" + InfoContact;


            // The title comes from the nested upResInfo and stays null when that is absent.
            if (InfoUpResInfo != null) {
                // read Info.upResInfo.title
                InfoTitle = InfoUpResInfo.getTitle();
            }


            // read ("【" + Info.option) + "】"
            InfoOptionInfoContentLInfoContactTitle = InfoOptionInfoContentLInfoContactTitle + "】";
            // read (("【" + Info.option) + "】") + Info.content
            InfoOptionInfoContentLInfoContactTitle = InfoOptionInfoContentLInfoContactTitle + InfoContent;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The include's type is set to 0 only on a full rebind, since nothing else here
            // changes it.
            this.userInclude.setType(0);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.userInclude.setUser(InfoUser);
            // setVisible gets true only for a non-empty contact; the label text is still set when
            // the contact is empty.
            binding.CommonBindingAdapter.setVisible(this.contactText, androidxDatabindingViewDataBindingSafeUnboxInfoContactEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contactText, InfoContactInfoContentLInfoContact);
            // contentText gets the option in the bracket pair, followed by the content: option "A"
            // and content "Text" give "【A】Text". A null part is concatenated as the text "null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, InfoOptionInfoContentLInfoContactTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, InfoTitle);
        }
        // Runs the included binding's pending work after its user and type were set above.
        executeBindingsOn(userInclude);
    }
}
