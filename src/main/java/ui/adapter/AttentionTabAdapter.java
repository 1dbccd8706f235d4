/*
 * Tab adapter that builds each tab view from the attention tab layout, while BaseTabAdapter holds
 * the fragments and titles. Each tab's label is sized from its measured text.
 */
package ui.adapter;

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

public class AttentionTabAdapter extends BaseTabAdapter {
    public AttentionTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public AttentionTabAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments, @NonNull List<String> titles) {
        super(fm, fragments, titles);
    }

    @Override
    public View getViewForTab(int pos, View convertView, ViewGroup parent) {
        // A convertView handed back by the indicator is reused; otherwise the layout is inflated
        // with the application context and not attached to parent.
        if (convertView == null)
            convertView = LayoutInflater.from(MyApp.getInstance().getApplicationContext()).inflate(R.layout.item_tablayout_attention_posts, parent, false);
        TextView tvName = ((TextView) convertView.findViewById(R.id.idTvTabName));
        tvName.setText(titles.get(pos));
        String title = titles.get(pos);
        tvName.setText(title);
        // The width is 1.3 times the measured text width, which leaves room around the label: a
        // title measuring 100 px gets a 130 px view.
        tvName.setWidth((int) (tvName.getPaint().measureText(title) * 1.3f));
        return convertView;
    }
}
