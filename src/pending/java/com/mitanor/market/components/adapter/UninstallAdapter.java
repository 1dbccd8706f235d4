/*
 * Lists installed applications with their icon, name and an uninstall button. setList supplies the
 * data, and each bind reads the icon and label from the package manager. The button's click is
 * routed back to onUninstallClick with the row position, which asks ApkManager to uninstall that
 * package by its name.
 */
package com.mitanor.market.components.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mitanor.market.R;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import unnamed.AdapterBinder;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.ui.adapter.BaseListAdapter;
import unnamed.ClickListenerFactory;
import unnamed.InstalledApp;
import unnamed.ViewHolders;

public class UninstallAdapter extends BaseListAdapter implements AdapterBinder {

	/**
	 * Null until setList is called; the row count reads as zero meanwhile.
	 */
	private List<InstalledApp> list;
	private Context c;

	public UninstallAdapter(Context c) {
		super(c);
		this.c = c;
	}

	public void setList(List<InstalledApp> list) {
		this.list = list;
	}

    /**
     * Declares the only row type, value 0, with its layout and the three views the binder exposes
     * as logo, name and button.
     */
    @ViewType(
            layout = R.layout.app_remove_layout,
            views = {
                    @ViewField(
                            id = R.id.app_logo,
                            name = "logo",
                            type = ImageView.class
                    ),
                    @ViewField(
                            id = R.id.app_title,
                            name = "name",
                            type = TextView.class
                    ),
                    @ViewField(
                            id = R.id.app_remove_button,
                            name = "button",
                            type = TextView.class
                    )
            }
    )
	public final int REMOVE_LAYOUT        = 0;

	@Override
	public int getItemViewType(int position){
		return REMOVE_LAYOUT;
	}

	@Override
	public int getItemCount() {
		// A null list gives zero rows, so the adapter can be attached before data arrives.
		return list == null ? 0 : list.size();
	}


	@Override
	public void bindViewHolder(ViewHolders.RemoveViewHolder holder, int position) {

		// Icon and label are loaded from the package manager on every bind rather than kept.
		holder.logo.setImageDrawable(list.get(position)
						.packageInfo.applicationInfo.loadIcon(c.getPackageManager()));
		holder.name.setText(list.get(position)
						.packageInfo.applicationInfo.loadLabel(c.getPackageManager()));
		holder.button.setOnClickListener(ClickListenerFactory.create(this,position));

	}

    /**
     * position indexes the same list used for binding, so the list must not change between bind
     * and click.
     */
    public final void onUninstallClick(int position, View view) {
        ApkManager.getInstance().uninstall(c, list.get(position).packageInfo.packageName);
    }
}
