/*
 * Abstract binding for the fragment_simulator_install_core_manager layout. It holds final
 * references to a root ConstraintLayout, an empty-state Group with its image and text, a
 * ScrollIndicatorView and a ViewPager. Its static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or bind with this layout id, and they use the default
 * DataBindingComponent when none is given. The concrete subclass's constructor supplies the views
 * that fill these fields.
 */
package com.mitanor.market.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentSimulatorInstallCoreManagerBinding extends ViewDataBinding {
	@NonNull
	public final androidx.constraintlayout.widget.ConstraintLayout clRoot;
	@NonNull
	public final androidx.constraintlayout.widget.Group gNoData;
	@NonNull
	public final android.widget.ImageView ivNoData;
	@NonNull
	public final com.shizhefei.view.indicator.ScrollIndicatorView sivTitle;
	@NonNull
	public final android.widget.TextView tvNoData;
	@NonNull
	public final androidx.viewpager.widget.ViewPager vpContent;

	/**
	 * _localFieldCount tells the base class how many observable fields to track; the subclass
	 * passes 0 because this layout observes nothing.
	 */
	public FragmentSimulatorInstallCoreManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, androidx.constraintlayout.widget.ConstraintLayout clRoot
		, androidx.constraintlayout.widget.Group gNoData
		, android.widget.ImageView ivNoData
		, com.shizhefei.view.indicator.ScrollIndicatorView sivTitle
		, android.widget.TextView tvNoData
		, androidx.viewpager.widget.ViewPager vpContent
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.clRoot = clRoot;
		this.gNoData = gNoData;
		this.ivNoData = ivNoData;
		this.sivTitle = sivTitle;
		this.tvNoData = tvNoData;
		this.vpContent = vpContent;
	}

	@NonNull
	public static FragmentSimulatorInstallCoreManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
			// Delegates to the four-argument overload, filling in the default component.
			return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSimulatorInstallCoreManagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
			// Delegates to the two-argument overload, which inflates without a parent.
			return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentSimulatorInstallCoreManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
			// With a null parent and attachToRoot false, the view is inflated unattached, so no
			// parent layout params are applied to its root.
			return (FragmentSimulatorInstallCoreManagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.fragment_simulator_install_core_manager, null, false, bindingComponent);
	}
	@NonNull
	@Deprecated
	public static FragmentSimulatorInstallCoreManagerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
			// When attachToRoot is true the inflated tree is added to root; either way the
			// returned binding wraps the layout's own root view.
			return (FragmentSimulatorInstallCoreManagerBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mitanor.market.R.layout.fragment_simulator_install_core_manager, root, attachToRoot, bindingComponent);
	}
	public static FragmentSimulatorInstallCoreManagerBinding bind(@NonNull View view) {
		return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentSimulatorInstallCoreManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast assumes that view was inflated from this layout id.
		return (FragmentSimulatorInstallCoreManagerBinding)bind(bindingComponent, view, com.mitanor.market.R.layout.fragment_simulator_install_core_manager);
	}
}
