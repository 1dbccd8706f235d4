/*
 * Feeds a RecyclerView for the comment section of an app detail screen: a header row at position
 * 0, then one row per comment, then a footer row. Comment rows read the list shifted by one to
 * skip the header. The footer shows empty, all-loaded or loading text depending on the two flags,
 * which the caller sets along with the data.
 */
package com.mitanor.market.components.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mitanor.market.Mitanor;
import com.mitanor.market.R;
import com.mitanor.market.components.adapter.holder.AppCommentHeaderHolder;
import com.mitanor.market.components.adapter.holder.AppCommentHolder;
import com.mitanor.market.components.adapter.holder.FootHolder;
import com.mitanor.market.domain.json.CommentJson;
import com.mitanor.market.ui.AppCommentItem;

import java.util.List;

/**
 * 应用详细界面，评论区域适配器
 */
public class AppDetailCommentAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CommentJson> list;
    private boolean isAllLoader = false,
                    isEmpty = false;


    @Override
    public int getItemViewType(int position) {
        // Position 0 is checked first, so it is always the header, even when the count is 1 and
        // position 0 is also the last.
        if (position == 0)
            return 2;
        else if (position + 1 == getItemCount())
            return 1;
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case 1:
                View footView = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.list_footer, null);
                footView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new FootHolder(footView);
                break;
            case 2:
                // The header layout is inflated without a parent, so full-width layout params are
                // set by hand, as for the footer.
                View headView = LayoutInflater.from(parent.getContext().getApplicationContext()).inflate(R.layout.app_detail_comment_item_header, null);
                headView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                holder = new AppCommentHeaderHolder(headView);
                break;
            default:
                AppCommentItem item = new AppCommentItem(parent.getContext());
                holder = new AppCommentHolder(item);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AppCommentHolder) {
            // Offset by one for the header. With three comments the count is 5, positions 1–3 map
            // to list indexes 0–2, and position 4 is the footer.
            CommentJson json = list.get(position-1);
            ((AppCommentHolder) holder).setJson(json);
        } else if (holder instanceof FootHolder) {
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
        // When isEmpty is set, the count is fixed at 2, header and footer only, whatever the list
        // holds; a null list gives 1, the header alone.
        if (isEmpty)
            return 2;
        return list == null ? 1 : list.size() + 2;
    }

    /**
     * Resets isAllLoader only; isEmpty keeps its value until setIsEmpty changes it.
     */
    public void setList(List<CommentJson> list) {
        this.list = list;
        isAllLoader = false;
    }

    public void appendList(List<CommentJson> list) {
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
