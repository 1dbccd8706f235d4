/*
 * Sends the annotated adapter's two search-history view types to their layouts and holders, and
 * then sends each bind to the SearchHistoryAdapterBinder method that matches the holder's class.
 * The binder check is meant to run before any bind, because the bind step casts the adapter to the
 * binder without checking.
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
public class SearchHistoryAdapterAdapterDelegator implements SupportRecyclerAdapterDelegator {
	
	@Override
	public void checkBinderInterfaceImplemented(SupportAnnotatedAdapter adapter) {
		// Fails early, with a clear message, instead of failing on the cast during the first bind.
		if (!(adapter instanceof SearchHistoryAdapterBinder)) {
			throw new RuntimeException(
					"The adapter class SearchHistoryAdapter must implement the binder interface SearchHistoryAdapterBinder ");
		}
	}
	
	@Override
	public int getViewTypeCount() {
		// Matches the two view types handled below: HISTORY and CLEAN_BUTTON.
		return 2;
	}
	
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(SupportAnnotatedAdapter adapter, ViewGroup parent, int viewType) {
		SearchHistoryAdapter ad = (SearchHistoryAdapter) adapter;
		// Compares against the type constants on the adapter instance, so the concrete adapter
		// must be a SearchHistoryAdapter or the cast above throws.
		if (viewType == ad.HISTORY) {
			View view = ad.getInflater().inflate( R.layout.search_history_label, parent, false);
			SearchHistoryAdapterHolders.HISTORYViewHolder vh = new SearchHistoryAdapterHolders.HISTORYViewHolder(view);
			return vh;
		}
		if (viewType == ad.CLEAN_BUTTON) {
			View view = ad.getInflater().inflate( R.layout.search_history_clean_button, parent, false);
			SearchHistoryAdapterHolders.CLEAN_BUTTONViewHolder vh = new SearchHistoryAdapterHolders.CLEAN_BUTTONViewHolder(view);
			return vh;
		}
		// Any view type other than the two constants is rejected.
		throw new IllegalArgumentException("Unknown view type " + viewType);
	}
	
	@Override
	public void onBindViewHolder(SupportAnnotatedAdapter adapter, RecyclerView.ViewHolder vh, int position) {
		SearchHistoryAdapterBinder binder = (SearchHistoryAdapterBinder) adapter;
		// Dispatch depends on the holder's runtime class, not on the view type, so each holder
		// class must map to exactly one binder method.
		if (vh instanceof SearchHistoryAdapterHolders.HISTORYViewHolder) {
			binder.bindViewHolder((SearchHistoryAdapterHolders.HISTORYViewHolder) vh, position);
			return;
		}
		if (vh instanceof SearchHistoryAdapterHolders.CLEAN_BUTTONViewHolder) {
			binder.bindViewHolder((SearchHistoryAdapterHolders.CLEAN_BUTTONViewHolder) vh, position);
			return;
		}
		// This is reached only for a holder that this delegator did not create.
		throw new IllegalArgumentException("Binder method not found for unknown viewholder class " + vh.toString());
	}
}
