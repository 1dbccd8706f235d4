// Stand-in for ExpandableRecyclerView's ExpandableAdapter (pokercc.android.expandablerecyclerview): groups that open to show their children.
package pokercc.android.expandablerecyclerview;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int GROUP_TYPE = 1;
    private static final int CHILD_TYPE = 2;
    private static final long ANIM_DURATION = 300L;
    private final SparseBooleanArray expanded = new SparseBooleanArray();

    public abstract static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract VH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract VH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(@NonNull VH holder, int groupPosition, boolean isExpanded, List<?> payloads);

    public abstract void onBindChildViewHolder(@NonNull VH holder, int groupPosition, int childPosition, List<?> payloads);

    /** Called after a group was opened or closed by a tap. */
    public void onGroupViewHolderExpandChange(@NonNull VH holder, int groupPosition, long animDuration, boolean expand) {
    }

    public boolean isExpand(int groupPosition) {
        return expanded.get(groupPosition);
    }

    public void expandGroup(int groupPosition, boolean anim) {
        setExpanded(groupPosition, true);
    }

    public void collapseGroup(int groupPosition, boolean anim) {
        setExpanded(groupPosition, false);
    }

    private void setExpanded(int groupPosition, boolean expand) {
        if (isExpand(groupPosition) == expand) return;
        expanded.put(groupPosition, expand);
        int start = adapterPosition(groupPosition, -1);
        notifyItemChanged(start);
        int children = getChildCount(groupPosition);
        if (expand) notifyItemRangeInserted(start + 1, children);
        else notifyItemRangeRemoved(start + 1, children);
    }

    public void notifyGroupChange(int groupPosition, Object payload) {
        notifyItemChanged(adapterPosition(groupPosition, -1), payload);
    }

    public void notifyChildChange(int groupPosition, int childPosition, Object payload) {
        if (isExpand(groupPosition)) notifyItemChanged(adapterPosition(groupPosition, childPosition), payload);
    }

    /** Adapter position of a group row (childPosition -1) or of one of its child rows. */
    private int adapterPosition(int groupPosition, int childPosition) {
        int position = 0;
        for (int g = 0; g < groupPosition; g++) {
            position += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return position + 1 + childPosition;
    }

    /** {group, child} of an adapter position; child is -1 for a group row. */
    private int[] locate(int position) {
        for (int g = 0; g < getGroupCount(); g++) {
            if (position == 0) return new int[]{g, -1};
            position--;
            int children = isExpand(g) ? getChildCount(g) : 0;
            if (position < children) return new int[]{g, position};
            position -= children;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int g = 0; g < getGroupCount(); g++) {
            count += 1 + (isExpand(g) ? getChildCount(g) : 0);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP_TYPE : CHILD_TYPE;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == GROUP_TYPE ? onCreateGroupViewHolder(parent, viewType) : onCreateChildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        int[] at = locate(position);
        if (at[1] >= 0) {
            onBindChildViewHolder(holder, at[0], at[1], payloads);
            return;
        }
        onBindGroupViewHolder(holder, at[0], isExpand(at[0]), payloads);
        holder.itemView.setOnClickListener(v -> {
            int current = holder.getBindingAdapterPosition();
            if (current == RecyclerView.NO_POSITION) return;
            int group = locate(current)[0];
            boolean expand = !isExpand(group);
            setExpanded(group, expand);
            onGroupViewHolderExpandChange(holder, group, ANIM_DURATION, expand);
        });
    }
}
