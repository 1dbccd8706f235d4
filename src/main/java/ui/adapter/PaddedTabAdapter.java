/*
 * Tab adapter with a configurable label width scale and optional padding on the tab root. The
 * setters return this so they can be chained before the adapter is attached, and getViewForTab
 * reads the current values each time it builds or rebinds a tab view.
 */
package ui.adapter;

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

public class PaddedTabAdapter extends BaseTabAdapter {

    public PaddedTabAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Multiplier on the measured title width; the default of 1.3 matches the fixed factor used by
     * the other tab adapters.
     */
    public float widthScale = 1.3f;
    public boolean usePadding;//是否显示padding
    /**
     * Pixel padding for the tab root, applied only while usePadding is true; all four values start
     * at 0.
     */
    public int paddingLeft, paddingTop, paddingRight, paddingBottom;

    public boolean isUsePadding() {
        return usePadding;
    }

    public PaddedTabAdapter setUsePadding(boolean usePadding) {
        this.usePadding = usePadding;
        return this;
    }

    public PaddedTabAdapter setPadding(int left, int top, int right, int bottom) {
        this.paddingLeft = left;
        this.paddingTop = top;
        this.paddingRight = right;
        this.paddingBottom = bottom;
        return this;
    }

    public PaddedTabAdapter setWidthScale(float widthScale) {
        this.widthScale = widthScale;
        return this;
    }

    public PaddedTabAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments, @NonNull List<String> titles) {
        super(fm, fragments, titles);
    }

    @Override
    public View getViewForTab(int pos, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = LayoutInflater.from(MyApp.getInstance().getApplicationContext()).inflate(R.layout.item_tablayout_ps, parent, false);
        ConstraintLayout clRoot = convertView.findViewById(R.id.idClRoot);

        // Padding is set only when enabled, so turning usePadding off later leaves a recycled view
        // with the padding it already has.
        if (usePadding) {
            clRoot.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }

        TextView tvName = convertView.findViewById(R.id.idTvTabName);
        String title = titles.get(pos);
        tvName.setText(title);
        // With widthScale 1.5, a title measuring 80 px produces a label 120 px wide.
        tvName.setWidth((int) (tvName.getPaint().measureText(title) * widthScale));
        return convertView;
    }
}
