/*
 * Caches the logo, title and remove-button views of one uninstall row, so each bind can set them
 * directly. The delegator builds it after inflating the row layout.
 */
package com.mitanor.market.components.adapter;

import android.annotation.SuppressLint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.market.R;

@SuppressLint("ResourceType")
public class UninstallAdapterHolders  {

	/**
	 * The remove button is held as a TextView, so the layout's button widget must be a TextView or
	 * a subclass of it.
	 */
	public static class REMOVE_LAYOUTViewHolder extends RecyclerView.ViewHolder {
		public ImageView logo;
		public TextView name;
		public TextView button;
		public REMOVE_LAYOUTViewHolder(View view) {
			super(view);
			logo = (ImageView) view.findViewById(R.id.app_logo);
			name = (TextView) view.findViewById(R.id.app_title);
			button = (TextView) view.findViewById(R.id.app_remove_button);
		}
	}

}
