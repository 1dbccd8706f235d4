/*
 * Drives the list footer, which either shows a loading spinner with text or shows a plain tip.
 */
package com.mitanor.market.components.adapter.holder;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitanor.market.R;

public class FootHolder extends RecyclerView.ViewHolder {

    private View layout;

    private ProgressBar loadBar;

    private TextView tip;

    public FootHolder(View itemView) {
        super(itemView);
        layout = itemView;
        loadBar = (ProgressBar) itemView.findViewById(R.id.list_footer_progress_bar);
        tip = (TextView) itemView.findViewById(R.id.list_footer_text);
    }

    public void showLoading(String info) {
        // The spinner is made visible again because showTips may have hidden it before on this
        // same holder.
        loadBar.setVisibility(View.VISIBLE);
        tip.setText(info);
    }

    public void showTips(String info) {
        // GONE rather than INVISIBLE, so the tip text takes the freed space.
        loadBar.setVisibility(View.GONE);
        tip.setText(info);
    }
}
