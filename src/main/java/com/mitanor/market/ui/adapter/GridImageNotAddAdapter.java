/*
 * Shows picked media in a RecyclerView where every cell has a visible delete badge and there is no
 * add tile. Binding chooses which stored path to show, then either loads it with Glide or sets an
 * audio placeholder, and wires the delete and item-click handlers. The adapter works on the list
 * given to setData by reference, so removals made here also change the caller's list.
 */
package com.mitanor.market.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.market.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnItemClickListener;
import com.luck.picture.lib.config.SelectMimeType;

import java.util.ArrayList;
import java.util.List;

import androidx.annotation.NonNull;

public class GridImageNotAddAdapter extends RecyclerView.Adapter<GridImageNotAddAdapter.ViewHolder> {
    public static final String TAG = "GridImageNotAddAdapter";
    /**
     * Starts empty so counts work before setData; setData swaps in the caller's list instead of
     * copying it.
     */
    private List<LocalMedia> mediaList = new ArrayList<>();
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    /**
     * 图片项ViewHolder
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;
        public ImageView deleteView;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.fiv);
            deleteView = itemView.findViewById(R.id.iv_del);
        }
    }

    /**
     * Reads the holder's position at click time rather than the bound position, since earlier
     * removals shift later items. NO_POSITION and the size check skip taps on a cell that is
     * already being removed. Example: with four items, deleting the second notifies a removal at
     * 1, then a change from index 1 with count 3 so the shifted cells rebind.
     */
    private void removeItem(ViewHolder holder, View v) {
        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition != RecyclerView.NO_POSITION && mediaList.size() > adapterPosition) {
            mediaList.remove(adapterPosition);
            notifyItemRemoved(adapterPosition);
            notifyItemRangeChanged(adapterPosition, mediaList.size());
        }
    }

    /**
     * Only wired when a listener was set at bind time, so a listener set later reaches cells only
     * after they rebind.
     */
    private void notifyItemClick(ViewHolder holder, View v) {
        itemClickListener.onItemClick(v, holder.getAdapterPosition());
    }

    public GridImageNotAddAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    public List<LocalMedia> getData() {
        // Returns the live list, not a copy, so edits to it bypass change notifications.
        return mediaList == null ? new ArrayList<>() : mediaList;
    }

    public void setData(List<LocalMedia> list) {
        this.mediaList = list;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The delete badge is shown and wired before the empty check, so a cell without a usable
        // media path can still be removed.
        viewHolder.deleteView.setVisibility(View.VISIBLE);
        viewHolder.deleteView.setOnClickListener(v -> removeItem(viewHolder, v));
        LocalMedia media = mediaList.get(position);
        if (null == media || TextUtils.isEmpty(media.getPath())) {
            return;
        }
        int mimeType = media.getChooseModel();
        final String path;
        // Example: cut and compressed gives the compressed path, cut only gives the cut path, and
        // neither gives the original path.
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            path = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
            path = media.getCompressPath();
        } else {
            // 原图
            path = media.getPath();
        }
        if (mimeType == SelectMimeType.ofAudio()) {
            viewHolder.imageView.setImageResource(R.drawable.picture_audio_placeholder);
        } else {
            // Only an untouched original whose path is a content URI string is parsed into a Uri;
            // cut and compressed paths are loaded as plain strings.
            Glide.with(viewHolder.itemView.getContext())
                    .load(PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()
                            ? Uri.parse(path) : path)
                    .centerCrop()
                    .placeholder(R.drawable.icon_default)// 加载成功之前占位图
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(viewHolder.imageView);
        }
        //itemView 的点击事件
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(v -> notifyItemClick(viewHolder, v));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_rv_picture_choose, viewGroup, false);
        return new ViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Removes without notifying the RecyclerView, so the caller must send the change; a negative
     * position throws.
     */
    public void removeItemAt(int position) {
        if (mediaList != null && position < mediaList.size()) {
            mediaList.remove(position);
        }
    }
}
