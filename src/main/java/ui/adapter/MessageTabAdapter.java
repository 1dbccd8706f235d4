/*
 * Tab adapter that inflates the message tab layout for each tab, sets the label from titles and
 * widens it past its measured text.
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

public class MessageTabAdapter extends BaseTabAdapter {
    public MessageTabAdapter(FragmentManager fm) {
        super(fm);
    }

    public MessageTabAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments, @NonNull List<String> titles) {
        super(fm, fragments, titles);
    }

    @Override
    public View getViewForTab(int pos, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as it is; a new one is inflated with the application
        // context and not attached to parent.
        if (convertView == null)
            convertView = LayoutInflater.from(MyApp.getInstance().getApplicationContext()).inflate(R.layout.item_tablayout_message, parent, false);
        ((TextView) convertView.findViewById(R.id.idTvTabName)).setText(titles.get(pos));
        String title = titles.get(pos);
        TextView tvName = ((TextView) convertView.findViewById(R.id.idTvTabName));
        tvName.setText(title);
        // The width is the measured text width times 1.3, so a label measuring 40 px gets a 52 px
        // view.
        tvName.setWidth((int) (tvName.getPaint().measureText(title) * 1.3f));
        return convertView;
    }
}
