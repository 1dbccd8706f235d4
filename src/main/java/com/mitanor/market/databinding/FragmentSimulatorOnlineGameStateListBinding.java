/*
 * Abstract binding for the fragment_simulator_online_game_state_list layout. It holds a root
 * ConstraintLayout, a TextView and an included IncludeSrlCommonBinding, plus one bindable
 * SrlCommonVM variable. getVm reads the stored field, and setVm is abstract, so the concrete
 * subclass stores the value and triggers a rebind. The static inflate and bind overloads resolve
 * to ViewDataBinding.inflateInternal or bind with this layout id, using the default component when
 * none is given.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSimulatorOnlineGameStateListBinding extends ViewDataBinding {
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
	/**
	 * This is a nested binding object, not a View; its own views are reached through it.
	 */
	@NonNull
	public final IncludeSrlCommonBinding iSrl;
	@NonNull
	public final android.widget.TextView tvTopHint;
	@Bindable
	public com.mitanor.market.viewmodel.part.SrlCommonVM mVm;

	public FragmentSimulatorOnlineGameStateListBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.constraintlayout.widget.ConstraintLayout clRoot
		, IncludeSrlCommonBinding iSrl
		, android.widget.TextView tvTopHint
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clRoot = clRoot;
		this.iSrl = iSrl;
		this.tvTopHint = tvTopHint;
	}

	/**
	 * Implementations are expected to store vm in mVm, mark it dirty and request a rebind, so
	 * getVm and the views stay in step.
	 */
	public abstract void setVm(@Nullable com.mitanor.market.viewmodel.part.SrlCommonVM vm);
	@Nullable
	public com.mitanor.market.viewmodel.part.SrlCommonVM getVm() {
		return mVm;
	}

	@NonNull
	public static FragmentSimulatorOnlineGameStateListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
			return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSimulatorOnlineGameStateListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
			return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentSimulatorOnlineGameStateListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
			// With a null parent and attachToRoot false, the view is inflated unattached.
			return (FragmentSimulatorOnlineGameStateListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.fragment_simulator_online_game_state_list, null, false, bindingComponent);
	}
	@NonNull
	@Deprecated
	public static FragmentSimulatorOnlineGameStateListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
			// When attachToRoot is true the tree is added to root; the returned binding still
			// wraps this layout's root.
			return (FragmentSimulatorOnlineGameStateListBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.fragment_simulator_online_game_state_list, root, attachToRoot, bindingComponent);
	}
	public static FragmentSimulatorOnlineGameStateListBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentSimulatorOnlineGameStateListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast assumes the view was inflated from this layout id.
		return (FragmentSimulatorOnlineGameStateListBinding)bind(bindingComponent, view, com.mitanor.market.R.layout.fragment_simulator_online_game_state_list);
	}
}
