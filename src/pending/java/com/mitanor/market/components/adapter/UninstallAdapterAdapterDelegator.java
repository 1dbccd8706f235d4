/*
 * Builds and binds the single remove-row view type of the uninstall adapter. It inflates the row
 * layout into a REMOVE_LAYOUT holder and passes each bind on to UninstallAdapterBinder, which the
 * adapter must implement.
 */
package com.mitanor.market.components.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

@SuppressLint("ResourceType")
public class UninstallAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {
	
	@Override
	public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
		// Checks the binder up front, because the bind step casts the adapter to it without any
		// check.
		if (!(adapter instanceof UninstallAdapterBinder)) {
			throw new RuntimeException(
					"The adapter class UninstallAdapter must implement the binder interface UninstallAdapterBinder ");
		}
	}
	
	@Override
	public int getViewTypeCount() {
		// There is only one row kind, REMOVE_LAYOUT.
		return 1;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
		UninstallAdapter ad = (UninstallAdapter) adapter;
		// Only the adapter's REMOVE_LAYOUT constant is accepted, and any other type throws.
		if (viewType == ad.REMOVE_LAYOUT) {
			View view = ad.getInflater().inflate( R.layout.app_remove_layout, parent, false);
			UninstallAdapterHolders.REMOVE_LAYOUTViewHolder vh = new UninstallAdapterHolders.REMOVE_LAYOUTViewHolder(view);
			return vh;
		}
		throw new IllegalArgumentException("Unknown view type " + viewType);
	}
	
	@Override
	public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
		UninstallAdapterBinder binder = (UninstallAdapterBinder) adapter;
		// Holders of any other class cannot be bound and cause an exception.
		if (vh instanceof UninstallAdapterHolders.REMOVE_LAYOUTViewHolder) {
			binder.bindViewHolder((UninstallAdapterHolders.REMOVE_LAYOUTViewHolder) vh, position);
			return;
		}
		throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
	}
}
