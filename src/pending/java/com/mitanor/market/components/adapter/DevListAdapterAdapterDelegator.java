/*
 * Creates and binds the rows of the developer list for an annotated RecyclerView adapter.
 * onCreateViewHolder turns view type 0 into a developer row and type 1 into a footer row.
 * onBindViewHolder hands each holder to the matching bindViewHolder overload of the adapter, which
 * must implement DevListAdapterBinder.
 */
package com.mitanor.market.components.adapter;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.R;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportAnnotatedAdapter;
import com.hannesdorfmann.annotatedadapter.support.recyclerview.SupportRecyclerAdapterDelegator;

public class DevListAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {

	/**
	 * Fails fast with a RuntimeException when the adapter lacks the binder interface, before the
	 * cast in onBindViewHolder could fail.
	 */
	@Override public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
		if (!(adapter instanceof DevListAdapterBinder)) {
			throw new RuntimeException("The adapter class " + "DevListAdapter"
					+ " must implement the binder interface " + "DevListAdapterBinder ");
		}
	}

	@Override public int getViewTypeCount() {
		return 2;
	}

	@SuppressLint("ResourceType") @Override
	public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent,
			int viewType) {

		// The cast gives access to getInflater; inflating with the parent and false applies the
		// parent's layout params without attaching the row.
		DevListAdapter ad = (DevListAdapter) adapter;
		RecyclerView.ViewHolder holder;

		if (viewType == 0) {
			View v = ad.getInflater().inflate(R.layout.dev_item, parent, false);
			holder = new DevListAdapterHolders.DEVViewHolder(v);
		}

		else if (viewType == 1) {
			View v = ad.getInflater().inflate(R.layout.list_footer, parent, false);
			holder = new DevListAdapterHolders.FOOTERViewHolder(v);
		}

		else {
			// Only types 0 and 1 exist, matching the view type count of 2.
			throw new IllegalArgumentException("Unknown view type " + viewType);
		}

		return holder;
	}

	@Override
	public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh,
			int position) {

		DevListAdapterBinder binder = (DevListAdapterBinder) adapter;

		if (vh instanceof DevListAdapterHolders.DEVViewHolder) {
			binder.bindViewHolder((DevListAdapterHolders.DEVViewHolder) vh, position);
		} else if (vh instanceof DevListAdapterHolders.FOOTERViewHolder) {
			binder.bindViewHolder((DevListAdapterHolders.FOOTERViewHolder) vh, position);
		} else {
			throw new IllegalArgumentException("Binder method not found for unknown viewholder class "
					+ vh.toString());
		}
	}
}
