/*
 * Supplies tab views for a fragment pager using the message tab layout. The base class keeps the
 * fragments and titles, and `getViewForTab` labels one tab view per position from the `titles`
 * list, inflating only when no view is given for reuse.
 */
package com.mitanor.market.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;

import java.util.List;

public class MessageTabAdapter extends BaseTabFragmentAdapter {

    public MessageTabAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> items, @NonNull List<String> titles) {
        super(fm, items, titles);
    }

    public MessageTabAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public View getViewForTab(int position, View v, ViewGroup container) {
        if (v == null) {
            Context context = MyApp.getInstance2().getApplicationContext();
            v = LayoutInflater.from(context).inflate(R.layout.item_tablayout_message, container, false);
        }
        TextView tv = (TextView) v.findViewById(R.id.idTvTabName);
        tv.setText(titles.get(position));
        String title = titles.get(position);
        tv.setText(title);
        // The tab is sized to the measured title width times 1.3, so a title measuring 80 px gives
        // a 104 px wide tab; the int cast drops any fraction.
        tv.setWidth((int) (tv.getPaint().measureText(title) * 1.3f));
        return v;
    }
}
