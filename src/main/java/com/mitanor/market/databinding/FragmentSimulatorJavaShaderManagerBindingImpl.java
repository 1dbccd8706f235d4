/*
 * Concrete binding for the java-shader-manager layout with no variables and no observed fields. It
 * maps nine views: eight go to the parent's fields, and the root ConstraintLayout is kept in an
 * extra clRoot field that only this class declares. A single dirty flag is set by invalidateAll
 * and cleared by executeBindings.
 */
package com.mitanor.market.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitanor.market.R;

public class FragmentSimulatorJavaShaderManagerBindingImpl extends FragmentSimulatorJavaShaderManagerBinding  {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// There are no includes, so mapping relies only on sViewsWithIds.
		sIncludes = null;
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.idLlType, 1);
		sViewsWithIds.put(R.id.idTvHd, 2);
		sViewsWithIds.put(R.id.idTvSpecialEffect, 3);
		sViewsWithIds.put(R.id.idTvLut, 4);
		sViewsWithIds.put(R.id.idTvDouLiner, 5);
		sViewsWithIds.put(R.id.idScOpen, 6);
		sViewsWithIds.put(R.id.idVOpen, 7);
		sViewsWithIds.put(R.id.idFcvContent, 8);
	}
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clRoot;

	public FragmentSimulatorJavaShaderManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
		// Nine slots: the root at 0 and the eight id'd views at 1 to 8.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}
	public FragmentSimulatorJavaShaderManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each index comes from sViewsWithIds, for example idTvHd maps to 2 and fills tvHd, and
		// idTvLut maps to 4 and fills tvLut.
		super(bindingComponent, root, 0
			, (androidx.fragment.app.FragmentContainerView) bindings[8]
			, (android.widget.LinearLayout) bindings[1]
			, (android.widget.Switch) bindings[6]
			, (android.widget.TextView) bindings[5]
			, (android.widget.CheckedTextView) bindings[2]
			, (android.widget.CheckedTextView) bindings[4]
			, (android.widget.CheckedTextView) bindings[3]
			, (android.view.View) bindings[7]
			);
		this.clRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		// The tag was needed only to find the root during mapping.
		this.clRoot.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x1 is the only flag, and it keeps hasPendingBindings true until the next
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
			// There are no expressions, so clearing the flag is the whole binding pass.
			mDirtyFlags = 0;
		}
	}
	public  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
}
