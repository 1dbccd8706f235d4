/*
 * Keeps an ordered list of picked media and binds each entry to a thumbnail cell inflated from
 * item_rv_picture_choose, leaving onBindViewHolder to subclasses, which call bindItem for real
 * entries. bindItem wires the delete, edit, tap and long-press controls of a cell. A delete goes
 * through onDelClick, which drops a cached byte buffer, removes the entry and its copied file via
 * removeMedia, updates the RecyclerView and then tells the delete listener. The list is public and
 * shared with subclasses, which use its size and selectMax to decide how many cells exist.
 * addMedia changes the list without notifying, so callers must refresh the adapter themselves.
 */
package com.mitanor.market.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.market.R;
import com.mitanor.market.utils.ResourceCache;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import annotation.NotNull;
import com.luck.picture.lib.adapter.holder.PreviewGalleryAdapter.OnItemLongClickListener;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;

public abstract class BaseImageAdapter extends RecyclerView.Adapter<BaseImageAdapter.ViewHolder> {
    public final LayoutInflater inflater;
    /**
     * Backing list for every cell. getMediaList returns this same instance, so changes made
     * through it bypass the adapter's notify calls.
     */
    public final ArrayList<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Upper limit on entries, 6 by default. This class only stores it; subclasses such as
     * GridImageAdapter compare the list size against it.
     */
    public int selectMax = 6;
    public OnItemLongClickListener itemLongClickListener;
    /**
     * Whether the edit button may be shown
     */
    public boolean showEdit = true;

    public BaseImageAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    @NotNull
    @Override
    public BaseImageAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_rv_picture_choose, viewGroup, false);
        return new BaseImageAdapter.ViewHolder(view);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void clearMedia() {
        // An empty list skips the full refresh.
        if (mediaList.size() > 0) {
            mediaList.clear();
            notifyDataSetChanged();
        }
    }

    public ArrayList<LocalMedia> getMediaList() {
        return mediaList;
    }

    /**
     * 根据下标删除集合数据
     */
    public void delete(int position) {
        try {
            // NO_POSITION and indexes at or past the size are ignored. After the removal,
            // notifyItemRangeChanged marks this position and the rows after it as changed so their
            // bound positions are refreshed. Any exception is printed and swallowed.
            if (position != RecyclerView.NO_POSITION && mediaList.size() > position) {
                removeMedia(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, mediaList.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    /**
     * Removes the item and deletes its copied file from disk. The path is getCompressPath() when that is
     * non-empty, and otherwise getSandboxPath() when that is non-empty; getPath() is never deleted. Indexes
     * at or past the size are ignored.
     */
    public void removeMedia(int position) {
        if (position < mediaList.size()) {
            LocalMedia item = mediaList.get(position);
            // The entry leaves the list before its file is touched, so the list shrinks even when
            // the file is missing; the result of delete is not checked.
            mediaList.remove(position);
            String path = null;
            if (!TextUtils.isEmpty(item.getCompressPath())) {
                path = item.getCompressPath();
            } else if (!TextUtils.isEmpty(item.getSandboxPath())) {
                path = item.getSandboxPath();
            }

            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) file.delete();
            }
        }
    }

    public int getSelectMax() {
        return selectMax;
    }

    private boolean onItemLongClick(ViewHolder holder, View view) {
        // Reports the holder's current position rather than the one captured at bind time. This
        // handler is only attached when itemLongClickListener was non-null at bind time, which is
        // why there is no null check here.
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        itemLongClickListener.onItemLongClick(holder, adapterPosition, view);
        return true;
    }

    public OnItemDelClickListener itemDelClickListener;
    public OnItemEditClickListener itemEditClickListener;

    public void setItemDelClickListener(OnItemDelClickListener itemDelClickListener) {
        this.itemDelClickListener = itemDelClickListener;
    }

    public void setItemEditClickListener(OnItemEditClickListener itemEditClickListener) {
        this.itemEditClickListener = itemEditClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        itemLongClickListener = l;
    }

    public interface OnItemDelClickListener {
        void onDelete(LocalMedia media, int position);
    }

    public interface OnItemEditClickListener {
        void onEdit(LocalMedia media, int position);
    }

    public interface OnItemClickListener {

        void onItemClick(View v, int position);

        void onAddClick();
    }

    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void onEditClick(boolean isHttp, LocalMedia media, int position, View view) {
        if (isHttp) {
            return;
        }
        if (itemEditClickListener != null) {
            itemEditClickListener.onEdit(media, position);
        }
    }

    private void onDelClick(final ViewHolder holder, String path, final int position, LocalMedia media, View view) {
        // The guard and the notify calls use the holder's current position, while removeMedia and
        // the listener get the position captured when the cell was bound. The byte buffer cached
        // under the item's available path is dropped before the entry goes.
        int index = holder.getAbsoluteAdapterPosition();
        if (index != RecyclerView.NO_POSITION && mediaList.size() > index) {
            ResourceCache.getInstance().removeByteBuffer(path);
            removeMedia(position);
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, mediaList.size());
            // The delete listener is told only after the list and the RecyclerView have been
            // updated.
            if (itemDelClickListener != null) {
                itemDelClickListener.onDelete(media, position);
            }
        }
    }

    private void onItemClick(ViewHolder holder, View v) {
        // Only attached when onItemClickListener was non-null at bind time, so no null check is
        // made here.
        int adapterPosition = holder.getAbsoluteAdapterPosition();
        onItemClickListener.onItemClick(v, adapterPosition);
    }

    /**
     * getAvailablePath() must not return null, because contains is called on it. Any item whose path
     * contains "http:" or "https:" counts as remote.
     */
    public void bindItem(@NotNull ViewHolder viewHolder, final int position) {
        final LocalMedia media = mediaList.get(position);
        String path = media.getAvailablePath();
        // For example, a path beginning with https: gives isHttp true, which hides the edit button
        // and makes edit clicks return without calling the listener.
        boolean isHttp = path.contains("http:") || path.contains("https:");


        // The edit button shows only for local, non-GIF images while showEdit is true. Remote
        // items, videos, audio and GIFs hide it.
        viewHolder.editor.setVisibility(!isHttp &&
                PictureMimeType.isHasImage(media.getMimeType()) && !PictureMimeType.isHasGif(media.getMimeType()) && showEdit ? View.VISIBLE : View.GONE);

        viewHolder.delButton.setVisibility(View.VISIBLE);
        viewHolder.delButton.setOnClickListener(view -> onDelClick(viewHolder, path, position, media, view));

        viewHolder.editor.setOnClickListener(view -> onEditClick(isHttp, media, position, view));

        final int pictureType = media.getChooseModel();
        final String url = media.getAvailablePath();
        final long duration = media.getDuration();
        boolean isVideo = PictureMimeType.isHasVideo(media.getMimeType());
        // The duration label shows for videos and, through the audio branch below, for items
        // chosen as audio. Its icon is the audio or video drawable, and its text is set to the
        // formatted duration even when the label is hidden.
        viewHolder.duration.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        if (pictureType == SelectMimeType.ofAudio()) {
            viewHolder.duration.setVisibility(View.VISIBLE);
            viewHolder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_audio, 0, 0, 0);
        } else {
            viewHolder.duration.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ps_ic_video, 0, 0, 0);
        }
        viewHolder.duration.setText(DateUtils.formatDurationTime(duration));
        // Audio items get a fixed placeholder drawable instead of a Glide load.
        if (pictureType == SelectMimeType.ofAudio()) {
            viewHolder.image.setImageResource(R.drawable.ps_audio_placeholder);
        } else {
            // A content URL is loaded as a Uri unless isCut() or isCompressed() is true. Otherwise the
            // string is loaded. The memory cache is skipped for every load.
            Glide.with(viewHolder.itemView.getContext())
                    .load(
                            PictureMimeType.isContent(url)
                                    && !media.isCut()
                                    && !media.isCompressed() ? Uri.parse(url) : url)
                    .centerCrop()
                    .skipMemoryCache(true)
                    .placeholder(R.color.grey_F8)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(viewHolder.image);
        }
        if (onItemClickListener != null) {
            viewHolder.itemView.setOnClickListener(view -> onItemClick(viewHolder, view));
        }

        if (itemLongClickListener != null) {
            viewHolder.itemView.setOnLongClickListener(view -> onItemLongClick(viewHolder, view));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView delButton;
        public TextView duration;
        public ShapeableImageView image;
        public TextView editor;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.fiv);
            delButton = itemView.findViewById(R.id.iv_del);
            duration = itemView.findViewById(R.id.tv_duration);
            editor = itemView.findViewById(R.id.idTvEditor);
        }
    }

    /**
     * Appends without any notify call, so the caller must refresh the adapter before new cells
     * appear.
     */
    public void addMedia(List<LocalMedia> result) {
        mediaList.addAll(result);
    }

    public void setSelectMax(int maxSize) {
        selectMax = maxSize;
    }
}
