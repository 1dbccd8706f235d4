/*
 * Shows the chosen media as a grid of thumbnails, plus one empty trailing slot while fewer than
 * maxSelectNum items exist. The caller must assign medias and inflater directly before the list is
 * laid out, because no constructor sets them. Binding picks a file path from each item's crop and
 * compress state. It then loads that path through Glide, or shows an audio placeholder, and passes
 * taps to the optional listener with the holder's current position.
 */
package com.mitanor.market.ui.adapter;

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

import java.io.File;
import java.util.List;

public class GridImageShowAdapter extends RecyclerView.Adapter<GridImageShowAdapter.ViewHolder> {
  public List<LocalMedia> medias;
  public LayoutInflater inflater;
  public int maxSelectNum;
  public OnItemClickListener onItemClickListener;

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ViewHolder(inflater.inflate(R.layout.item_select_img_show, parent, false));
  }

  @Override public void onBindViewHolder(final ViewHolder holder, int position) {
    // Only the trailing empty slot reaches here. With 3 items and maxSelectNum 9 the count is 4,
    // so position 3 clears any image left from recycling and drops its click handler.
    if (position >= this.medias.size()) {
      Glide.with(holder.itemView.getContext()).clear(holder.picture);
      holder.itemView.setOnClickListener(null);
      return;
    }
    LocalMedia localMedia = this.medias.get(position);
    // Null entries and blank paths return without changing the holder.
    if (localMedia == null || TextUtils.isEmpty(localMedia.getPath())) {
      return;
    }
    int chooseModel = localMedia.getChooseModel();
    String path;
    // The cropped file is used when the item is not compressed, any compressed item uses the
    // compressed file, and anything else uses the source path.
    if (localMedia.isCut() && !localMedia.isCompressed()) {
      path = localMedia.getCutPath();
    } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
      path = localMedia.getCompressPath();
    } else {
      path = localMedia.getPath();
    }

    // Diagnostic texts are built but not logged
    if (localMedia.isCut()) {
      String cutInfo = "裁剪地址::" + localMedia.getCutPath();
    }
    if (localMedia.isCompressed()) {
      String compressInfo = "压缩地址::" + localMedia.getCompressPath();
      String compressSizeInfo = "压缩后文件大小::" + (new File(localMedia.getCompressPath()).length() / 1024) + "k";
    }
    if (!TextUtils.isEmpty(localMedia.getSandboxPath())) {
      String androidQInfo = "Android Q特有地址::" + localMedia.getSandboxPath();
    }
    if (localMedia.isOriginal()) {
      String originalInfo = "开启原图功能后地址::" + localMedia.getOriginalPath();
    }

    if (chooseModel == SelectMimeType.ofAudio()) {
      holder.picture.setImageResource(R.drawable.audio_placeholder);
    } else {
      // Unmodified content-scheme paths are parsed into a Uri for Glide, while cropped or
      // compressed paths load as plain strings.
      Object o = (PictureMimeType.isContent(path) && !localMedia.isCut()
          && !localMedia.isCompressed()) ? Uri.parse(path) : path;
      Glide.with(holder.itemView.getContext())
          .load(o)
          .centerCrop()
          .placeholder(R.color.color_f6)
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .into(holder.picture);
    }
    if (onItemClickListener != null) {
      holder.itemView.setOnClickListener(v -> dispatchItemClick(holder, v));
    }
  }

  private void dispatchItemClick(ViewHolder holder, View v) {
    // The position is read at click time, so it reflects later inserts or removals.
    int adapterPosition = holder.getAdapterPosition();
    onItemClickListener.onItemClick(v, adapterPosition);
  }

  @Override public int getItemCount() {
    // The extra slot appears only below the limit, so 9 items with a limit of 9 give 9 rows.
    return medias.size() < maxSelectNum ? medias.size()+1:medias.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    public ImageView picture, deleteButton;

    public ViewHolder(View itemView) {
      super(itemView);
      picture = itemView.findViewById(R.id.fiv);
      deleteButton = itemView.findViewById(R.id.isv);
      // The delete icon is always hidden, so this grid only displays media.
      deleteButton.setVisibility(View.GONE);
    }
  }
  public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }
}
