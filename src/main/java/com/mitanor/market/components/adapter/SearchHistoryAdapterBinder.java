/*
 * Declares one bind callback for each search-history cell kind, and the delegator picks which one
 * to call by the holder's class.
 */
package com.mitanor.market.components.adapter;

public interface SearchHistoryAdapterBinder {

	void bindViewHolder(SearchHistoryAdapterHolders.HISTORYViewHolder holder, int position);

	void bindViewHolder(SearchHistoryAdapterHolders.CLEAN_BUTTONViewHolder holder, int position);

}
