/*
 * Shows saved search keywords as rows, followed by one button row that erases the whole search
 * history. Tapping a keyword starts a search for it. Tapping the button deletes every
 * SearchHistory row from the database, drops the in-memory list and refreshes, which leaves the
 * adapter with no rows. The @ViewType fields give each row kind's layout and views, and their
 * values, set in the constructor, are the type ids getItemViewType returns.
 */
package com.mitanor.market.components.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mitanor.market.R;
import com.mitanor.market.mvp.impl.view.aty.SearchListActivity;
import com.hannesdorfmann.annotatedadapter.annotation.ViewField;
import com.hannesdorfmann.annotatedadapter.annotation.ViewType;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import com.mitanor.market.ui.adapter.BaseListAdapter;
import com.mitanor.market.dao.SearchHistory;
import com.mitanor.market.components.adapter.SearchHistoryAdapterBinder;
import com.mitanor.market.components.adapter.SearchHistoryAdapterHolders;

public class SearchHistoryAdapter extends BaseListAdapter implements SearchHistoryAdapterBinder {
    private List<SearchHistory> list;
    private Context    context;
    @ViewType(views = {@ViewField(type = TextView.class, id = R.id.search_history_clean_button, name = "info"),
            @ViewField(type = FrameLayout.class, id = R.id.search_history_clean_layout, name = "layout")},
            layout = R.layout.search_history_clean_button)
    public final int CLEAN_BUTTON;
    @ViewType(views = {@ViewField(type = TextView.class, id = R.id.search_history_label_keyword, name = "keyword"),
            @ViewField(type = RelativeLayout.class, id = R.id.search_history_label_layout, name = "layout")},
            layout = R.layout.search_history_label)
    public final int HISTORY;


    public SearchHistoryAdapter(Context context) {
        super(context);
        HISTORY = 0;
        CLEAN_BUTTON = 1;
        this.context = context;
    }

    public void setList(List<SearchHistory> list) {
        this.list = list;
    }

    private boolean isFooter(int position) {
        // The button sits one past the last keyword: with 4 keywords it is at position 4.
        return position == list.size();
    }
    @Override
    public int getItemCount() {
        // A null or empty list yields no rows at all, so the clean button only appears when there
        // is history to clear.
        return list == null || list.size() == 0 ? 0 : list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return isFooter(position) ? CLEAN_BUTTON : HISTORY;
    }


    @Override
    public void bindViewHolder(SearchHistoryAdapterHolders.HistoryViewHolder holder, int position) {
        final SearchHistory search = list.get(position);
        holder.keyword.setText(search.keyword);
        holder.layout.setOnClickListener(view -> SearchListActivity.startSearch(context, search.keyword));
    }

    @Override
    public void bindViewHolder(SearchHistoryAdapterHolders.CleanButtonViewHolder holder, int position) {
        holder.layout.setOnClickListener(view -> {
            // The delete has no where clause, so all saved keywords go, not only those shown.
            SQLite.delete().from(SearchHistory.class).query();
            // Setting the list to null makes getItemCount return 0 after the refresh.
            list = null;
            notifyDataSetChanged();
        });
    }
}
