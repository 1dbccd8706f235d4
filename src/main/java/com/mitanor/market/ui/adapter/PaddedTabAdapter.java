/*
 * Supplies tab views for a fragment pager like the other tab adapters, but with optional root
 * padding and an adjustable width scale. The chained setters only store values. `getViewForTab`
 * reads them each time it builds or refreshes a tab, so settings changed after tabs exist show
 * only on views built or refreshed later.
 */
package com.mitanor.market.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;

import java.util.List;

public class PaddedTabAdapter extends BaseTabFragmentAdapter {
    public boolean paddingEnabled;
    public int paddingStart, paddingTop, paddingEnd, paddingBottom;
    /**
     * Multiplier on the measured title width; the default 1.3 matches the fixed factor of the
     * other tab adapters, so a 100 px title gives a 130 px tab.
     */
    public float textScale = 1.3f;

    public PaddedTabAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> items, @NonNull List<String> titles) {
        super(fm, items, titles);
    }

    public PaddedTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public PaddedTabAdapter setPaddingEnabled(boolean changePadding) {
        this.paddingEnabled = changePadding;
        return this;
    }

    public PaddedTabAdapter setPadding(int left, int top, int right, int bottom) {
        this.paddingStart = left;
        this.paddingTop = top;
        this.paddingEnd = right;
        this.paddingBottom = bottom;
        return this;
    }

    public PaddedTabAdapter setTextScale(float scale) {
        this.textScale = scale;
        return this;
    }

    @Override
    public View getViewForTab(int position, View v, ViewGroup container) {
        if (v == null) {
            Context context = MyApp.getInstance2().getApplicationContext();
            v = LayoutInflater.from(context).inflate(R.layout.item_tablayout_ps, container, false);
        }
        ConstraintLayout root = v.findViewById(R.id.idClRoot);
        // When disabled, the padding is left as it is: the layout's own padding on a fresh view,
        // or whatever was last set on a reused one.
        if (paddingEnabled) {
            root.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom);
        }
        TextView tv = v.findViewById(R.id.idTvTabName);
        String title = titles.get(position);
        tv.setText(title);
        tv.setWidth((int) (tv.getPaint().measureText(title) * textScale));
        return v;
    }

    public boolean isPaddingEnabled() {
        return paddingEnabled;
    }
}
