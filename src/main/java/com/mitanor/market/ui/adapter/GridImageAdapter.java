/*
 * Extends the image adapter with a trailing add tile. When showAdd is true and fewer than
 * selectMax items are picked, one extra cell follows the media cells. getItemCount,
 * getItemViewType and isAddPosition agree that this tile sits at index mediaList.size(), and
 * onBindViewHolder draws it as an add icon while real cells go to bindItem.
 */
package com.mitanor.market.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.mitanor.market.R;

import annotation.NotNull;

public class GridImageAdapter extends BaseImageAdapter {
    public static final String TAG = "GridImageAdapter";
    public static final int TYPE_ADD = 1;
    public static final int TYPE_ITEM = 2;
    public boolean showAdd;

    public GridImageAdapter(Context context) {
        super(context);
        this.showAdd = true;
    }

    public GridImageAdapter(Context context, boolean showAdd) {
        super(context);
        this.showAdd = showAdd;
    }

    public GridImageAdapter(Context context, boolean showAdd, boolean showEdit) {
        super(context);
        this.showAdd = showAdd;
        this.showEdit = showEdit;
    }

    public final boolean isAddPosition(int position) {
        return position == mediaList.size();
    }

    @Override
    public int getItemCount() {
        // For example, selectMax 6 with 4 items gives 5 cells, the last one being the add tile.
        // With 6 items the count is 6 and there is no tile.
        if (mediaList.size() < selectMax && showAdd) {
            return mediaList.size() + 1;
        } else {
            return mediaList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddPosition(position) && showAdd) {
            return TYPE_ADD;
        } else {
            return TYPE_ITEM;
        }
    }

    public boolean isShowAdd() {
        return showAdd;
    }

    public void setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
    }

    private void onAddImageClick(View v) {
        if (onItemClickListener != null) {
            onItemClickListener.onAddClick();
        }
    }

    @Override
    public void onBindViewHolder(@NotNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            viewHolder.image.setImageResource(R.mipmap.ic_picture_choose_add);
            // Tapping the add icon calls onAddClick only when an item listener is set.
            viewHolder.image.setOnClickListener(v -> onAddImageClick(v));
            viewHolder.editor.setVisibility(View.GONE);
            // INVISIBLE hides the delete button but keeps its space, while GONE takes the editor
            // out of the layout.
            viewHolder.delButton.setVisibility(View.INVISIBLE);
        } else {
            bindItem(viewHolder, position);
        }
    }
}
