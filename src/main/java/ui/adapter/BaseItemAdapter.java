/*
 * Generic ListView adapter over a List<T>. getView inflates the layout for new rows, keeps a
 * ViewHolder in the row's tag and hands the filling to the subclass's bindView. The mutators
 * change the list and call notifyDataSetChanged so the list redraws. The inner ViewHolder wraps
 * findViewById with helpers for text, tags, clicks, Glide images and background drawables.
 */
package ui.adapter;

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

public abstract class BaseItemAdapter<T> extends BaseAdapter {

    public Context context;
    public List<T> items;
    public int layoutId;

    public BaseItemAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be built before any data arrives.
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        // Throws for an out-of-range position; getItemAt is the bounds-checked alternative.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row gets its holder stored as its tag, and a recycled row reads that tag back, so
        // every row view must have been created here.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else holder = (ViewHolder) convertView.getTag();
        bindView(holder, position);
        return convertView;
    }

    /**
     * The mutators act on the list given to the constructor, so the caller's list changes too and
     * must be modifiable.
     */
    public void addAll(List<T> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void add(T item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void insert(int position, T item) {
        items.add(position, item);
        notifyDataSetChanged();
    }

    /**
     * Puts in a new ArrayList instead of clearing, so the earlier list keeps its contents and
     * later mutators act on the new list.
     */
    public void clear() {
        items = new ArrayList<>();
        notifyDataSetChanged();
    }

    public void removeAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    public void setItemAt(int position, T item) {
        items.set(position, item);
        notifyDataSetChanged();
    }

    public void replaceItemAt(int position, T item) {
        items.set(position, item);
        notifyDataSetChanged();
    }

    public T getItemAt(int position) {
        // Returns null for a negative index, a null or empty list, or an index past the end: with
        // three items, position 3 gives null.
        if (position < 0 || items == null || items.size() == 0 || (items.size() - 1) < position)
            return null;
        return items.get(position);
    }

    public List<T> getList() {
        return items;
    }

    public class ViewHolder {
        public View itemView;

        public ViewHolder(View view) {
            this.itemView = view;
        }

        public View findView(int resId) {
            return itemView.findViewById(resId);
        }

        public void setText(int resId, String text) {
            if (!(findView(resId) instanceof TextView)) return;
            ((TextView) findView(resId)).setText(text);
        }

        public void setTag2(int resId, Object tag) {
            findView(resId).setTag(tag);
        }

        public void setOnClick(int resId, View.OnClickListener listener) {
            findView(resId).setOnClickListener(listener);
        }

        /**
         * Does nothing unless the view is an ImageView. The image is decoded as RGB_565 and left
         * out of the memory cache, relying on Glide's automatic disk cache.
         */
        public void setImageUrlIfImage(int resId, String url) {
            if (!(findView(resId) instanceof ImageView)) {
                return;
            }
            Glide.with(findView(resId).getContext()).load(url).skipMemoryCache(true).
                    apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into((ImageView) findView(resId));
        }

        public void setImageUrl(int resId, String url) {
            Glide.with(findView(resId).getContext()).load(url).skipMemoryCache(true).
                    apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into((ImageView) findView(resId));
        }

        public void setImageRes(int resId, int imgResId) {
            if (!(findView(resId) instanceof ImageView)) return;
            ((ImageView) findView(resId)).setImageResource(imgResId);
        }

        public void setBackgroundRes(int viewId, int bgResId) {
            findView(viewId).setBackgroundDrawable(itemView.getContext().getResources().getDrawable(bgResId));
        }
    }

    public abstract void bindView(ViewHolder holder, int pos);

    /**
     * Clears and refills the current list in place, then refreshes once.
     */
    public void update(List<T> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }
}
