/*
 * Abstract binding for the fragment_simulator_java_shader_manager layout. It holds a LinearLayout
 * with three CheckedTextViews, a further TextView, a Switch with a companion View, and a
 * FragmentContainerView. Its inflate and bind overloads resolve to ViewDataBinding.inflateInternal
 * or bind with this layout id, using the default component when none is given. The concrete
 * subclass passes the mapped views into the constructor.
 */
package com.mitanor.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.mitanor.market.R;

public abstract class FragmentSimulatorJavaShaderManagerBinding extends ViewDataBinding {
	@NonNull
	public final FragmentContainerView fcvContent;
	@NonNull
	public final LinearLayout llType;
	@NonNull
	public final Switch scOpen;
	@NonNull
	public final TextView tvDouLiner;
	@NonNull
	public final CheckedTextView tvHd;
	@NonNull
	public final CheckedTextView tvLut;
	@NonNull
	public final CheckedTextView tvSpecialEffect;
	@NonNull
	public final View vOpen;

	/**
	 * The subclass must pass views in exactly this parameter order; three parameters share the
	 * CheckedTextView type, so a swap would still compile but point the fields at the wrong views.
	 */
	public FragmentSimulatorJavaShaderManagerBinding(Object _bindingComponent, View _root, int _localFieldCount
		, FragmentContainerView fcvContent
		, LinearLayout llType
		, Switch scOpen
		, TextView tvDouLiner
		, CheckedTextView tvHd
		, CheckedTextView tvLut
		, CheckedTextView tvSpecialEffect
		, View vOpen
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fcvContent = fcvContent;
		this.llType = llType;
		this.scOpen = scOpen;
		this.tvDouLiner = tvDouLiner;
		this.tvHd = tvHd;
		this.tvLut = tvLut;
		this.tvSpecialEffect = tvSpecialEffect;
		this.vOpen = vOpen;
	}

	@NonNull
	public static FragmentSimulatorJavaShaderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
			// Delegates to the four-argument overload with the default component.
			return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	public static FragmentSimulatorJavaShaderManagerBinding inflate(@NonNull LayoutInflater inflater) {
			// Delegates to the two-argument overload, which inflates without a parent.
			return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}
	@NonNull
	@Deprecated
	public static FragmentSimulatorJavaShaderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
			// With a null parent and attachToRoot false, the result is unattached and gets no
			// parent layout params.
			return (FragmentSimulatorJavaShaderManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_java_shader_manager, null, false, bindingComponent);
	}
	@NonNull
	@Deprecated
	public static FragmentSimulatorJavaShaderManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
			return (FragmentSimulatorJavaShaderManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simulator_java_shader_manager, root, attachToRoot, bindingComponent);
	}
	public static FragmentSimulatorJavaShaderManagerBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}
	@Deprecated
	public static FragmentSimulatorJavaShaderManagerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
		// The cast assumes the view came from this layout id.
		return (FragmentSimulatorJavaShaderManagerBinding)bind(bindingComponent, view, R.layout.fragment_simulator_java_shader_manager);
	}
}
