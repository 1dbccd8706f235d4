/*
 * Base for ListView adapters: a subclass supplies an item layout id and implements `bindItem`.
 * `getView` inflates that layout only for new rows and keeps an `ItemHolder` in the row's tag, so
 * later binds of a recycled row reuse it. The holder's helpers find child views by id and set
 * text, images, tags and click listeners. The mutators change the shared data list and then call
 * `notifyDataSetChanged` so the list redraws.
 */
package com.mitanor.market.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * @param <T> 数据Bean类型
 *            <p>
 *            适合各项item有字段点击易绑定
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

   public List<T> data;
   public Context context;
   public int layoutResId;

   /**
    * @param data list<T>
    * @param resLayoutId  item layout Resource
    */
   public BaseListAdapter(List<T> data, int resLayoutId) {
      this.data = data;
      this.layoutResId = resLayoutId;
   }


   /**
    * The mutators act on the list passed to the constructor, so the caller's list changes too; a
    * null list throws here.
    */
   public void addAll(List<T> datas) {
      data.addAll(datas);
      notifyDataSetChanged();
   }

   public void add(T t) {
      data.add(t);
      notifyDataSetChanged();
   }

   public void removeAt(int i) {
      data.remove(i);
      notifyDataSetChanged();
   }

   /**
    * Swaps in a new empty list instead of emptying the old one, so the list the caller passed in
    * keeps its items while the adapter shows none.
    */
   public void clear() {
      data = new ArrayList<T>();
      notifyDataSetChanged();
   }

   public void insert(int i, T t) {
      data.add(i, t);
      notifyDataSetChanged();
   }

   public void setItem(int i, T t) {
      data.set(i, t);
      notifyDataSetChanged();
   }

   public Context getContext() {
      return context;
   }


   @Override
   public int getCount() {
      return data == null ? 0 : data.size();
   }

   @Override
   public T getItem(int position) {
      return data.get(position);
   }

   @Override
   public long getItemId(int position) {
      return position;
   }

   @Override
   public View getView(final int position, View convertView, ViewGroup parent) {

      ItemHolder ih;
      // The tag set here is what the else branch reads back, so every row view must come from this
      // method for the cast to hold.
      if (convertView == null) {
         convertView = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
         ih = new ItemHolder(convertView);
         convertView.setTag(ih);
      } else {
         ih = (ItemHolder) convertView.getTag();
      }
      bindItem(ih, position);
      return convertView;
   }

   public abstract void bindItem(ItemHolder holder, int position);


   public class ItemHolder {
      public View itemView;

      public ItemHolder(View itemView) {
         this.itemView = itemView;
      }

      public View findView(int id) {
         return itemView.findViewById(id);
      }

      public void setTag2(int id, Object tag) {
         findView(id).setTag(tag);
      }

      public void setClickListener(int id, View.OnClickListener onClickListener) {
         findView(id).setOnClickListener(onClickListener);
      }

      public void setBackgroundRes(int id, int res) {
         findView(id).setBackgroundDrawable(itemView.getContext().getResources().getDrawable(res));
      }

      public void setText2(int id, String text) {
         // Returns silently when the id is missing or is not a `TextView`, because `instanceof` is
         // false for null.
         if (!(findView(id) instanceof TextView)) {
            return;
         }
         ((TextView) findView(id)).setText(text);
      }

      public void setImageRes(int id, int resId) {
         if (!(findView(id) instanceof ImageView)) {
            return;
         }
         ((ImageView) findView(id)).setImageResource(resId);
      }

      /**
       * Casts without checking, so the id must name an `ImageView`; `loadImageSafe` below does the
       * same load but returns early otherwise. The memory cache is skipped and bitmaps decode as
       * RGB_565, which takes two bytes per pixel instead of four.
       */
      public void loadImage(int id, String url) {
         Glide.with(findView(id).getContext())
                 .load(url)
                 .skipMemoryCache(true)
                 .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                 .into((ImageView) findView(id));
      }

      public void loadImageSafe(int id, String url) {
         if (!(findView(id) instanceof ImageView)) {
            return;
         }
         Glide.with(findView(id).getContext())
                 .load(url)
                 .skipMemoryCache(true)
                 .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                 .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                 .into((ImageView) findView(id));
      }
   }

   public void update(List<T> ns) {
      // Clears and refills the current list in place; if `ns` is that same list, `clear` empties
      // it before `addAll` copies, so the adapter ends up empty.
      data.clear();
      data.addAll(ns);
      notifyDataSetChanged();
   }

   /**
    * Returns null instead of throwing for a negative index, a null or empty list, or a position
    * past the end; with 3 items, position 3 gives null.
    */
   public T getItemSafe(int position) {
      if (position < 0) {
         return null;
      }
      if (data == null || data.size() == 0) {
         return null;
      }
      if (data.size() - 1 < position) {
         return null;
      }

      return data.get(position);
   }

   public List<T> getData() {
      return data;
   }

   public void replaceItemAt(int position, T item) {
      data.set(position, item);
      notifyDataSetChanged();
   }
}
