/*
 * Concrete binding for the install-core-manager layout with no variables and no observed fields.
 * It maps six views into the parent's fields and keeps one dirty flag, which executeBindings
 * simply clears because there are no expressions to evaluate.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentSimulatorInstallCoreManagerBindingImpl extends FragmentSimulatorInstallCoreManagerBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// No layouts are included, so only sViewsWithIds feeds mapBindings.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.idSivTitle, 1);
		sViewsWithIds.put(R.id.idVpContent, 2);
		sViewsWithIds.put(R.id.idGNoData, 3);
		sViewsWithIds.put(R.id.idIvNoData, 4);
		sViewsWithIds.put(R.id.idTvNoData, 5);
	}

	public FragmentSimulatorInstallCoreManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots: the root at 0 and the five id'd views at 1 to 5.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	public FragmentSimulatorInstallCoreManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// 0 local fields, so nothing is ever registered and onFieldChange below always returns
		// false.
		super(bindingComponent, root, 0
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (androidx.constraintlayout.widget.Group) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (com.shizhefei.view.indicator.ScrollIndicatorView) bindings[1]
			, (android.widget.TextView) bindings[5]
			, (androidx.viewpager.widget.ViewPager) bindings[2]
			);
		// The root's tag served only to locate it during mapping and is cleared afterwards.
		this.clRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag; setting it makes hasPendingBindings true until the next
				// executeBindings.
				mDirtyFlags = 0x1L;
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
		    return variableSet;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized(this) {
			// There are no views to update; clearing the flag is all that is needed for
			// hasPendingBindings to report false.
			mDirtyFlags = 0;
		}
	}
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
