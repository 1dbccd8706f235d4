/*
 * Holds the views of the two row kinds in the developer list, so binding does not search the
 * layout again. DEVViewHolder looks up a layout, logo, name and num view by dev_ ids, and
 * FOOTERViewHolder looks up the progress bar and text of the list footer.
 */
package com.mitanor.market.components.adapter;

import android.annotation.SuppressLint;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.ui.state.StateLinearLayout;

public class DevListAdapterHolders {
	//DevViewHolder
	@SuppressLint("ResourceType")
	public static class DEVViewHolder extends RecyclerView.ViewHolder {
		public StateLinearLayout layout;
		public ImageView logo;
		public TextView name, num;

		/**
		 * findViewById yields null for an id missing from the inflated view, so the layout must
		 * contain all four ids.
		 */
		public DEVViewHolder(View v) {
			super(v);
            this.layout = ((StateLinearLayout) v.findViewById(R.id.dev_layout));
			this.logo = ((ImageView) v.findViewById(R.id.dev_logo));
			this.name = ((TextView) v.findViewById(R.id.dev_name));
			this.num = ((TextView) v.findViewById(R.id.dev_num));
		}
	}

	//FooterViewHolder
	@SuppressLint("ResourceType")
	public static class FOOTERViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar progress;
        public TextView info;

		public FOOTERViewHolder(View v) {
			super(v);
            this.progress = ((ProgressBar) v.findViewById(R.id.list_footer_progress_bar));
            this.info = ((TextView) v.findViewById(R.id.list_footer_text));
		}
	}
}
