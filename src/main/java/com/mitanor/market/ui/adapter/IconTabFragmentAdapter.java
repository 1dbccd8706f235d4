/*
 * Draws every tab through the inherited padded tab view except the one at xpTabPosition, which
 * gets its own layout. Fragments and titles pass straight to the parent, so paging behaves exactly
 * as in the base adapter.
 */
package com.mitanor.market.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;

import java.util.List;

/**
 * description：仅指定位置的Tab图标样式
 */
public class IconTabFragmentAdapter extends PaddedTabAdapter {
    /**
     * Index of the single tab that gets the special layout; a value outside the page range leaves
     * every tab on the inherited view.
     */
    public final int xpTabPosition;

    public IconTabFragmentAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments, @NonNull List<String> titles, int xpTabPosition) {
        super(fm, fragments, titles);
        this.xpTabPosition = xpTabPosition;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (position != xpTabPosition) {
            return super.getViewForTab(position, convertView, container);
        } else {
            if (convertView == null) {
                // Inflated once from the application context and then reused through convertView;
                // nothing is bound per position, so this tab shows only what the layout itself
                // contains.
                convertView = LayoutInflater.from(MyApp.getInstance().getApplicationContext()).inflate(R.layout.item_tablayout_simulator_netplay, container, false);
            }
            return convertView;
        }
    }
}
