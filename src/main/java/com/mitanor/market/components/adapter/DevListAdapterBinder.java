/*
 * Two overloads let the delegator bind each row kind by its holder class.
 */
package com.mitanor.market.components.adapter;

public interface DevListAdapterBinder {
	public void bindViewHolder(DevListAdapterHolders.DEVViewHolder vh, int position);
	public void bindViewHolder(DevListAdapterHolders.FOOTERViewHolder vh, int position);
}
