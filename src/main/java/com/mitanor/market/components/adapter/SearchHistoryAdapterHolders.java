/*
 * Caches the child views of the two search-history cell layouts, so a bind does not search the
 * view tree again. The delegator builds a history-entry holder or a clear-button holder from the
 * inflated view, and then passes it to the matching binder method.
 */
package com.mitanor.market.components.adapter;

import android.annotation.SuppressLint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.R;

@SuppressLint("ResourceType")
public class SearchHistoryAdapterHolders  {

	/**
	 * Looks up the keyword label and its container once, at construction. The casts assume the
	 * layout uses these exact widget types.
	 */
	public static class HISTORYViewHolder extends RecyclerView.ViewHolder {
		public TextView keyword;
		public RelativeLayout layout;
		public HISTORYViewHolder(View view) {
			super(view);
			keyword = (TextView) view.findViewById(R.id.search_history_label_keyword);
			layout = (RelativeLayout) view.findViewById(R.id.search_history_label_layout);
		}
	}

	/**
	 * Holds the clear-button label and its frame. Its layout field is a FrameLayout, while the
	 * history cell's layout field is a RelativeLayout.
	 */
	public static class CLEAN_BUTTONViewHolder extends RecyclerView.ViewHolder {
		public TextView info;
		public FrameLayout layout;
		public CLEAN_BUTTONViewHolder(View view) {
			super(view);
			info = (TextView) view.findViewById(R.id.search_history_clean_button);
			layout = (FrameLayout) view.findViewById(R.id.search_history_clean_layout);
		}
	}

}
