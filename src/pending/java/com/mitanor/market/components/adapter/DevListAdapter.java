/*
 * Lists developers with their logo, name and app count, followed by one footer row that shows a
 * progress bar until the caller marks everything loaded. The @ViewType fields describe each row
 * kind's layout and the views its holder exposes. Their values, set in the constructor, are the
 * ids getItemViewType returns to choose the row kind. Callers fill or extend the list and call
 * setAllLoad, because the adapter sends no change notifications itself.
 */
package com.mitanor.market.components.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.domain.json.DevJson;
import com.mitanor.market.mvp.impl.view.aty.DevActivity;
import com.mitanor.market.ui.state.StateLinearLayout;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;

import java.util.List;

import com.mitanor.market.ui.adapter.BaseListAdapter;
import com.mitanor.market.components.adapter.DevListAdapterBinder;
import com.mitanor.market.components.adapter.DevListAdapterHolders;
import unnamed.ImageLoader;
import unnamed.LogoTransformation;

public class DevListAdapter extends BaseListAdapter implements DevListAdapterBinder {
    private       List<DevJson> list;
    @ViewType(views = {@ViewField(type = StateLinearLayout.class, id = R.id.dev_layout, name = "layout"),
            @ViewField(type = ImageView.class, id = R.id.dev_logo, name = "logo"),
            @ViewField(type = TextView.class, id = R.id.dev_name, name = "name"),
            @ViewField(type = TextView.class, id = R.id.dev_num, name = "num")}, layout = R.layout.dev_item)
    public final  int          DEV;
    @ViewType(views = {@ViewField(type = ProgressBar.class, id = R.id.list_footer_progress_bar, name = "progress"),
            @ViewField(type = TextView.class, id = R.id.list_footer_text, name = "info")}, layout = R
            .layout.list_footer)
    public final  int          FOOTER;
    private       Context      context;
    private       boolean      isAllLoad;

    public DevListAdapter(Context context) {
        super(context);
        DEV = 0;
        FOOTER = 1;
        isAllLoad = false;
        this.context = context;
    }

    public void setList(List<DevJson> list) {
        this.list = list;
    }

    public void appendList(List<DevJson> list) {
        if (this.list == null) {
            setList(list);
        } else {
            // The held list must accept addAll; a list adopted through setList is the one that
            // gets extended.
            this.list.addAll(list);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows nothing, not even the footer; otherwise one extra row is added, so 3
        // developers give 4 rows.
        return list == null ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, equal to list.size(), is the footer: with 3 developers, position 3
        // gets FOOTER. This reads list without a null check and relies on a null list having no
        // rows.
        return position == list.size() ? FOOTER : DEV;
    }

    @Override
    public void bindViewHolder(DevListAdapterHolders.DevViewHolder holder, int position) {
        final DevJson entity = list.get(position);
        holder.layout.setOnClickListener(view -> DevActivity.launch(context, entity.name));
        ImageLoader.with(context).load(entity.logoUrl).transform(new LogoTransformation(context)).into(holder.logo);
        holder.name.setText(entity.name);
        holder.num.setText(entity.appCount + "款");
        holder.name.setSelected(true);
    }

    @Override
    public void bindViewHolder(DevListAdapterHolders.DevFooterViewHolder holder, int position) {
        // The footer's text view stays hidden in both states; only the progress bar toggles.
        holder.info.setVisibility(View.GONE);
        if (isAllLoad) {
            holder.progress.setVisibility(View.GONE);
        } else {
            holder.progress.setVisibility(View.VISIBLE);
        }
    }

    public void setAllLoad(boolean isAllLoad) {
        this.isAllLoad = isAllLoad;
    }
}
