/*
 * Binds the uploader share-agreement dialog layout. The static table places four id-mapped views
 * in slots 2–5 of a six-slot array, and the constructors pass those views to the generated base
 * class. The only bound value is the agreement text, which is rendered from an HTML string
 * resource. Construction marks the binding dirty and requests a rebind; executeBindings then takes
 * the dirty bit and sets the text. No variable or field change in this class sets dirty bits.
 */
package com.mitanor.market.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mitanor.market.R;
import com.luck.picture.lib.widget.MediumBoldTextView;

public class DialogUploaderShareAgreementBindingImpl extends DialogUploaderShareAgreementBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 do not appear here: the constructor reads them as the root layout and the
        // agreement text, which mapBindings finds through view tags rather than ids.
        sViewsWithIds.put(R.id.idTvTitle, 2);
        sViewsWithIds.put(R.id.idNoPrompt, 3);
        sViewsWithIds.put(R.id.idVLine02, 4);
        sViewsWithIds.put(R.id.idTvOk, 5);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so the binding reports pending work even before
     * invalidateAll runs; 0x1 is the only bit that executeBindings tests.
     */
    public long dirtyFlags = -1L;

    public DialogUploaderShareAgreementBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // The array length of 6 covers slots 0–5, the highest index used by sViewsWithIds and by
        // the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DialogUploaderShareAgreementBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Arguments follow the base constructor's order: slot 3 is the checkbox, slot 1 the
        // agreement text, slots 5 and 2 bold text views, and slot 4 a plain View; an absent slot
        // becomes null.
        super(bindingComponent, root, 0, bindings[3] != null ? ((CheckBox) bindings[3]) : null, bindings[1] != null ? ((TextView) bindings[1]) : null, bindings[5] != null ? ((MediumBoldTextView) bindings[5]) : null, bindings[2] != null ? ((MediumBoldTextView) bindings[2]) : null, bindings[4] != null ? ((View) bindings[4]) : null);
        // The binding tag is cleared once the view has been mapped.
        this.agreementText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first executeBindings pass fills in the agreement text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because 0x1 is the only flag this class uses.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so an invalidation that arrives
            // during this pass is kept for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // Html.fromHtml turns the markup in the string resource into styled text; the resource
            // is read through the view's own Resources.
            TextViewBindingAdapter.setText(this.agreementText, Html.fromHtml(this.agreementText.getResources().getString(R.string.str_up_res_share_agreement)));
        }
    }
}
