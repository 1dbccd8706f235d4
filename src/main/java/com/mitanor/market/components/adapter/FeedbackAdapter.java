/*
 * Feeds a RecyclerView with feedback entries followed by one footer row that shows an empty
 * message, an all-loaded message or a loading indicator. The caller supplies data with setList and
 * appendList and sets the two flags, and binding reads those flags to pick the footer text. Entry
 * rows use a FeedbackItem in a FeedbackHolder, and the footer uses the list_footer layout in a
 * FootHolder.
 */
package com.mitanor.market.components.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.components.adapter.holder.FeedbackHolder;
import com.mitanor.market.components.adapter.holder.FootHolder;
import com.mitanor.market.domain.json.FeedbackJson;
import com.mitanor.market.ui.FeedbackItem;

import java.util.List;

/**
 * 反馈列表适配器
 */
public class FeedbackAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<FeedbackJson> list;
    private boolean isAllLoader = false,
            isEmpty = false;

    @Override
    public int getItemViewType(int position) {
        // The last position is always the footer (type 1). With three entries the count is 4, so
        // position 3 is the footer and positions 0–2 are entries.
        if (position + 1 == getItemCount())
            return 1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                // Inflated with a null parent, so explicit layout params are set to make the
                // footer span the full width.
                View footView = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.list_footer, null);
                footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new FootHolder(footView);
                break;
            default:
                FeedbackItem item = new FeedbackItem(parent.getContext());
                holder = new FeedbackHolder(item);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FeedbackHolder) {
            FeedbackJson json = list.get(position);
            ((FeedbackHolder) holder).setJson(json);
        } else if (holder instanceof FootHolder) {
            // isEmpty wins over isAllLoader; if neither is set, the footer shows the loading text.
            if (isEmpty)
                ((FootHolder) holder).showTips(Mitanor.context.getResources().getString(R.string.list_footer_app_comment_empty));
            else if (isAllLoader)
                ((FootHolder) holder).showTips(Mitanor.context.getResources().getString(R.string.list_footer_all_loader_text));
            else
                ((FootHolder) holder).showLoading(Mitanor.context.getResources().getString(R.string.list_footer_loading_text));
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, footer included; otherwise one extra row is added for the
        // footer.
        return list == null ? 0 : list.size()+1;
    }

    /**
     * Resets isAllLoader but leaves isEmpty as it was; nothing here notifies the RecyclerView.
     */
    public void setList(List<FeedbackJson> list) {
        this.list = list;
        isAllLoader = false;
    }

    /**
     * Adds in place to the held list, which is the same object passed to setList earlier.
     */
    public void appendList(List<FeedbackJson> list) {
        if (this.list == null) {
            setList(list);
        } else {
            this.list.addAll(list);
        }
    }


    public void setIsAllLoader(boolean isAllLoader) {
        this.isAllLoader = isAllLoader;
    }

    public void setIsEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }
}
