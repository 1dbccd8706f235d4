package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mitanor.market.data.http.data.Item;
import com.mitanor.market.ui.style.StyleMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the older style lists: each Item is shown by the row its style names in
 * StyleMap.holderMap, followed by an optional footer whose status the list sets.
 */
public class ListAdapter2 extends RecyclerView.Adapter<BaseItem> {
    private static final int TYPE_FOOTER = -1;

    private final List<Item> items = new ArrayList<>();
    private int footLayoutId;
    private int status;

    public void initFootView(@LayoutRes int layoutId) {
        footLayoutId = layoutId;
    }

    /** Footer status, e.g. 2 or 3 for whether more pages follow. */
    public void setStatus(int status) {
        this.status = status;
        if (footLayoutId != 0) notifyItemChanged(items.size());
    }

    public int getStatus() {
        return status;
    }

    public void addAll(List<? extends Item> list) {
        if (list == null) return;
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clean() {
        items.clear();
        notifyDataSetChanged();
    }

    public List<Item> getItems() {
        return items;
    }

    @Override
    public int getItemViewType(int position) {
        return position < items.size() ? items.get(position).style : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public BaseItem onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(footLayoutId, parent, false);
            return new BaseItem<Object>(view) {
            };
        }
        ItemHolder holder = StyleMap.holderMap.get(viewType);
        if (holder == null) throw new IllegalArgumentException("no row for style " + viewType);
        return holder.create(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseItem holder, int position) {
        if (position >= items.size()) return;
        Item item = items.get(position);
        holder.setPosition(position);
        holder.isSameDataNext(position + 1 < items.size() && items.get(position + 1).style == item.style);
        holder.bindItemWithStatic(item.data, item.eventId, item.kv);
    }

    @Override
    public void onViewRecycled(@NonNull BaseItem holder) {
        super.onViewRecycled(holder);
        holder.onRecycle();
    }

    @Override
    public int getItemCount() {
        return items.size() + (footLayoutId != 0 ? 1 : 0);
    }
}
