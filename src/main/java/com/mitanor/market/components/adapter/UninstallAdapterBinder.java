/*
 * Declares the bind callback for the single uninstall-list row kind.
 */
package com.mitanor.market.components.adapter;

public interface UninstallAdapterBinder {

	void bindViewHolder(UninstallAdapterHolders.REMOVE_LAYOUTViewHolder holder, int position);

}
