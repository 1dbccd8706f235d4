/*
 * Binds the account-recycle layout to an AccountRecycleVM. The constructor maps the inflated view
 * tree into a 20-slot bindings array, passes those views to FragmentAccountRecycleBinding and
 * schedules a full rebind. Setting the vm, or a change in the vm's recycleInfo ObservableField,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the flags
 * under the lock, re-registers the recycleInfo field and reads it. It pushes section visibility,
 * the logo and the formatted texts into the views. Only one variable id is accepted, and
 * observable slot 0 is the only one used.
 */
package com.mitanor.market.databinding;

import binding.CommonBindingAdapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.mitanor.market.repository.entry.AccountRecycleInfo;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.viewmodel.fragment.trading.AccountRecycleVM;

public class FragmentAccountRecycleBindingImpl extends FragmentAccountRecycleBinding {

    /**
     * Null because this layout includes no other layouts, so mapBindings has no child bindings to
     * create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots 11 to 19 of the bindings array for views that are located only by
        // their id; slots 0 to 10 hold the views that carry binding expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.idNsvRecycle, 11);
        sViewsWithIds.put(R.id.idTvAddAccount, 12);
        sViewsWithIds.put(R.id.idClAccount, 13);
        sViewsWithIds.put(R.id.idTvGameTitle, 14);
        sViewsWithIds.put(R.id.idTvSecondPasswordTitle, 15);
        sViewsWithIds.put(R.id.idTvSecondPasswordHit, 16);
        sViewsWithIds.put(R.id.idEtSecondPassword, 17);
        sViewsWithIds.put(R.id.idTvJidouHit, 18);
        sViewsWithIds.put(R.id.idTvCustomerService, 19);
    }

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentAccountRecycleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 20-entry array (slots 0 to 19) using
        // sViewsWithIds; the second constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public FragmentAccountRecycleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable slots, matching slot 0 used by
        // updateRegistration and onFieldChange; argument order must match the base constructor's
        // parameters exactly.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (android.widget.EditText) bindings[17]
                , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[18]
                , (android.widget.TextView) bindings[16]
                , (com.luck.picture.lib.widget.MediumBoldTextView) bindings[15]
        );
        // Clears the tags that mapBindings used to find each bound view, so the views carry no
        // leftover binding markers.
        this.clAccountRecycle.setTag(null);
        this.clAddAccount.setTag(null);
        this.clRecycle.setTag(null);
        this.ivLogo.setTag(null);
        this.mtvGameAccount.setTag(null);
        this.mtvGameZone.setTag(null);
        this.tvConfirm.setTag(null);
        this.tvGameName.setTag(null);
        this.tvJidoNum.setTag(null);
        this.tvJidou.setTag(null);

        // Slot 0 always holds the layout's root view.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so later lookups from the view return it.
        setRootTag(root);
        // Without this initial invalidation, no value would be applied until the vm or recycleInfo
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means full rebind; it is assigned rather than ORed because executeBindings
            // treats any of bits 0 to 2 the same way, so the other bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero until executeBindings takes and clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false so a caller setting variables generically can tell this layout
        // has no such variable.
        boolean variableSet = true;
        // 3 is the BR id of the AccountRecycleVM variable
        if (3 == variableId) {
            setVm((AccountRecycleVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable AccountRecycleVM Vm) {
        // The field is written before the dirty bit so the rebind it requests reads the new vm; a
        // null vm is accepted and leads to the empty-state display.
        this.mVm = Vm;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onAccountInfoChange((androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AccountRecycleInfo>) object, fieldId);
        }
        return false;
    }

    public final boolean onAccountInfoChange(androidx.databinding.ObservableField<com.mitanor.market.repository.entry.AccountRecycleInfo> Vm, int fieldId) {
        // Field id 0 means the whole observed value changed, as when the ObservableField is set;
        // any other property id returns false and causes no rebind.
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
            // Taking and clearing the flags under the same lock used by the setters means a change
            // arriving during binding sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountRecycleVM vm = this.mVm;
        // 0x7 covers bits 0 to 2; for example, after setVm alone the flags are 0x2, 0x2 & 0x7 is
        // non-zero, so every vm-derived value is recomputed.
        long vmDirtyFlags = dirtyFlags & 0x7L;
        boolean vmRecycleInfoIsNotEmpty = false;
        String vmRecycleInfoLogo = null;
        boolean vmRecycleInfoIsEmpty;
        String gameAccountText;
        String gameZoneText;
        String jindouText;
        String confirmText;
        String accountAppName;
        if (vmDirtyFlags != 0L) {
            ObservableField<AccountRecycleInfo> vmRecycleInfo;
            if (vm != null) {
                vmRecycleInfo = vm.getRecycleInfo();
            } else {
                vmRecycleInfo = null;
            }
            // Re-points observable slot 0 at the current vm's recycleInfo so later set calls on it
            // reach onAccountInfoChange; passing null drops the registration.
            updateRegistration(0, vmRecycleInfo);
            AccountRecycleInfo recycleInfo;
            if (vmRecycleInfo != null) {
                recycleInfo = vmRecycleInfo.get();
            } else {
                recycleInfo = null;
            }
            // These two flags are exact opposites: with no recycle info, only the add-account
            // section is shown; otherwise the account and recycle sections are shown.
            vmRecycleInfoIsNotEmpty = recycleInfo != null;
            vmRecycleInfoIsEmpty = recycleInfo == null;
            AppJson app;
            String vmRecycleInfoChildName;
            String vmRecycleInfoGameName;
            int vmRecycleInfoJindou;
            if (recycleInfo != null) {
                app = recycleInfo.getApp();
                vmRecycleInfoChildName = recycleInfo.getChildName();
                vmRecycleInfoLogo = recycleInfo.getLogo();
                vmRecycleInfoGameName = recycleInfo.getGameName();
                vmRecycleInfoJindou = recycleInfo.getJindou();
            } else {
                // With no recycle info, the amount falls back to 0 and the name values to null.
                vmRecycleInfoJindou = 0;
                app = null;
                vmRecycleInfoChildName = null;
                vmRecycleInfoGameName = null;
            }
            if (app != null) {
                // The app can be null even when recycle info is present, in which case tvGameName
                // receives null text.
                accountAppName = app.getName();
            } else {
                accountAppName = null;
            }
            gameAccountText = "\u6e38\u620f\u8d26\u53f7\uff1a" + vmRecycleInfoChildName;
            gameZoneText = "\u6e38\u620f\u533a\u670d\uff1a" + vmRecycleInfoGameName;
            // Example: a jindou of 25 gives "25" here, and the confirm text places "+25" between
            // its fixed prefix and suffix.
            jindouText = String.valueOf(vmRecycleInfoJindou);
            confirmText = "\u7acb\u5373\u56de\u6536(+" + vmRecycleInfoJindou + "\u91d1\u8c46)";
        } else {
            // Reached only when bits 0 to 2 are clear; the view updates below are then skipped, so
            // these values are never applied.
            vmRecycleInfoIsEmpty = false;
            gameAccountText = null;
            confirmText = null;
            gameZoneText = null;
            accountAppName = null;
            jindouText = null;
        }
        if (vmDirtyFlags != 0L) {
            // The same flag drives both clAccountRecycle and clRecycle, so they are always shown
            // or hidden together.
            CommonBindingAdapter.setVisible(this.clAccountRecycle, vmRecycleInfoIsNotEmpty);
            CommonBindingAdapter.setVisible(this.clAddAccount, vmRecycleInfoIsEmpty);
            CommonBindingAdapter.setVisible(this.clRecycle, vmRecycleInfoIsNotEmpty);
            ImageView logoView = this.ivLogo;
            // Passes the logo string, null when there is no info, together with the icon_default
            // drawable resolved from the image view's own context.
            CommonBindingAdapter.loadImage(logoView, vmRecycleInfoLogo, AppCompatResources.getDrawable(logoView.getContext(), R.drawable.icon_default));
            TextViewBindingAdapter.setText(this.mtvGameAccount, gameAccountText);
            TextViewBindingAdapter.setText(this.mtvGameZone, gameZoneText);
            TextViewBindingAdapter.setText(this.tvConfirm, confirmText);
            TextViewBindingAdapter.setText(this.tvGameName, accountAppName);
            // The same amount string is shown in both tvJidoNum and tvJidou.
            TextViewBindingAdapter.setText(this.tvJidoNum, jindouText);
            TextViewBindingAdapter.setText(this.tvJidou, jindouText);
        }
    }

    // bit 0: vm.recycleInfo changed, bit 1: vm changed, bit 2: full rebind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
