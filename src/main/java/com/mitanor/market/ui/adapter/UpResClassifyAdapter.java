/*
 * Drives a two-level expandable list of classify entries and keeps one current selection, recorded
 * as a (group, child) pair in selectedPosition, with child -1 meaning a group that has no
 * children. Expanding or collapsing a group, or clicking a child, clears the old entry's selected
 * flag and sets the new one inside the shared classifies list. It then posts the new entry's id on
 * the "upResClassifyRefreshTag" bus tag and redraws the affected rows, several of them through a
 * Handler delayed by 10 ms. childSelections remembers the last child chosen in each group, so
 * expanding that group again restores it. The bind methods only read isSelected to pick icons,
 * colors and backgrounds.
 */
package com.mitanor.market.ui.adapter;

import android.content.Context;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvUpResClassifyBinding;
import com.mitanor.market.databinding.ItemRvUpResClassifyGroupBinding;
import com.mitanor.market.repository.entry.WelfareOnlineGameClassify;

import java.util.List;

import pokercc.android.expandablerecyclerview.ExpandableAdapter;

public class UpResClassifyAdapter extends ExpandableAdapter<ExpandableAdapter.ViewHolder> {
    /**
     * Shared with the caller and changed in place: selection flags are written straight onto these
     * entities and their child lists.
     */
    public final List<WelfareOnlineGameClassify> classifies;
    /**
     * first is the group index, second is the child index, or -1 when the selected group has no
     * children. Every handler reads the old selection from this pair, so it must always point at
     * entries that exist in classifies.
     */
    public Pair<Integer/*groupPosition*/, Integer/*childPosition*/> selectedPosition;
    // key : groupPosition value : childPosition
    public final SparseIntArray childSelections;

    /**
     * Seeds the selection at group 0, child 0 and records that child in childSelections. The
     * entities' isSelected flags are not touched here, so the initial highlight comes from the
     * data itself.
     */
    public UpResClassifyAdapter(List<WelfareOnlineGameClassify> classifies) {
        this.classifies = classifies;
        childSelections = new SparseIntArray();
        selectedPosition = new Pair<>(0, 0);
        childSelections.put(0, 0);
    }

    @Override
    public int getGroupCount() {
        return classifies.size();
    }

    @Override
    public int getChildCount(int groupPosition) {
        // A group whose child list is null counts as having zero children, so it renders as a
        // single row.
        WelfareOnlineGameClassify classify = classifies.get(groupPosition);
        List<WelfareOnlineGameClassify> children = classify.getChild();
        return children != null ? children.size() : 0;
    }

    @NonNull
    @Override
    public ExpandableAdapter.ViewHolder onCreateGroupViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemRvUpResClassifyGroupBinding binding =
                ItemRvUpResClassifyGroupBinding.inflate(inflater, parent, false);
        return new GroupViewHolder(binding);
    }

    @Override
    public void onBindGroupViewHolder(@NonNull ExpandableAdapter.ViewHolder holder, int groupPosition, boolean isExpanded, List<?> payloads) {
        // Any bind that carries payloads leaves the row as it is; only full binds redraw it.
        if (!payloads.isEmpty()) {
            return;
        }

        WelfareOnlineGameClassify classify = classifies.get(groupPosition);
        if (holder instanceof GroupViewHolder) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            groupHolder.binding.setItemData(classify);
            groupHolder.binding.setItemPosition(groupPosition);
            int resource;
            // The first group gets rounded top corners and the last gets rounded bottom corners.
            // With a single group, index 0 hits the first branch, so it gets only the top shape.
            if (groupPosition == 0) {
                resource = R.drawable.shape_bg_white_top_7;
            } else if (groupPosition == classifies.size() - 1) {
                resource = R.drawable.shape_bg_white_bottom_7;
            } else {
                resource = R.color.white;
            }
            Context context = groupHolder.binding.clContent.getContext();
            groupHolder.binding.clContent.setBackground(ContextCompat.getDrawable(context, resource));
            int classifyId = classify.getId();
            int drawableId;
            // The ids -2, 1 and 2 each have their own icon pair, and any other id falls back to
            // the recommend pair. The checked variant is chosen whenever the entity is selected.
            switch (classifyId) {
                case -2:
                    drawableId = classify.isSelected() ? R.drawable.ic_up_classify_attention_checked : R.drawable.ic_up_classify_attention;
                    break;
                case 1:
                    drawableId = classify.isSelected() ? R.drawable.ic_up_classify_game_checked : R.drawable.ic_up_classify_game;
                    break;
                case 2:
                    drawableId = classify.isSelected() ? R.drawable.ic_up_classify_soft_checked : R.drawable.ic_up_classify_soft;
                    break;
                default:
                    drawableId = classify.isSelected() ? R.drawable.ic_up_classify_recommend_checked : R.drawable.ic_up_classify_recommend;
                    break;
            }
            groupHolder.binding.ctvClassify.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableId), null, null, null);
            groupHolder.binding.ctvClassify.setTextColor(ContextCompat.getColor(context, classify.isSelected() ? R.color.green_31BC63 : R.color.black_3));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateChildViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemRvUpResClassifyBinding binding =
                ItemRvUpResClassifyBinding.inflate(inflater, parent, false);
        return new ChildViewHolder(binding);
    }

    @Override
    public void onBindChildViewHolder(@NonNull ExpandableAdapter.ViewHolder holder, int groupPosition, int childPosition, List<?> payloads) {
        if (!payloads.isEmpty()) {
            return;
        }
        WelfareOnlineGameClassify classify = classifies.get(groupPosition);
        List<WelfareOnlineGameClassify> childList = classify.getChild();
        // A group without children has no child rows to bind, so the method stops before
        // childList.get.
        if (childList == null || childList.size() <= 0) {
            return;
        }
        WelfareOnlineGameClassify childClassify = childList.get(childPosition);
        if (holder instanceof ChildViewHolder) {
            ChildViewHolder childHolder = (ChildViewHolder) holder;
            childHolder.binding.setItemData(childClassify);
            childHolder.binding.setItemPosition(childPosition);
            // Clicks within 500 ms are debounced. The lambda captures this bind's child list and
            // parent entity, and onChildClick writes the selection back through them.
            ClickUtils.applyGlobalDebouncing(childHolder.binding.ctvClassify, 500L, v -> onChildClick(childClassify, groupPosition, childPosition, childList, classify, v));
        }
    }

    @Override
    public void onGroupViewHolderExpandChange(@NonNull ExpandableAdapter.ViewHolder holder, int groupPosition, long id, boolean isExpanded) {
        WelfareOnlineGameClassify classify = classifies.get(groupPosition);
        List<WelfareOnlineGameClassify> childList = classify.getChild();
        // 分类变动底部处理处理
        if (groupPosition == classifies.size() - 1) {
            GroupViewHolder groupHolder = (GroupViewHolder) holder;
            Context context = groupHolder.binding.clContent.getContext();
            // The last group's rounded bottom shape only fits while it is collapsed. Once
            // expanded, its children sit below it, so the row switches to a plain white
            // background.
            int resId = !isExpanded ? R.drawable.shape_bg_white_bottom_7 : R.color.white;
            groupHolder.binding.clContent.setBackground(ContextCompat.getDrawable(context, resId));
        }
        int classifyId = classify.getId();
        // With no recorded selection there is no old entry to clear, so the method returns after
        // the background update.
        if (selectedPosition == null) {
            return;
        }
        int oldGroupPosition = selectedPosition.first;
        int oldChildPosition = selectedPosition.second;
        WelfareOnlineGameClassify oldSelectedClassify = classifies.get(oldGroupPosition);
        // A group with no children becomes selected on either expand or collapse, unless it is
        // already selected. Example: with the selection at (1, 2), touching childless group 3
        // deselects child 2 and group 1, selects group 3, and stores (3, -1). The later refresh
        // collapses group 1 because its child index was 2.
        if (childList == null || childList.size() == 0) {
            if (!classify.isSelected()) {
                if (oldChildPosition >= 0) {
                    List<WelfareOnlineGameClassify> children = oldSelectedClassify.getChild();
                    WelfareOnlineGameClassify child = children.get(oldChildPosition);
                    child.setSelected(false);
                    children.set(oldChildPosition, child);
                    oldSelectedClassify.setChild(children);
                }

                oldSelectedClassify.setSelected(false);
                classifies.set(oldGroupPosition, oldSelectedClassify);

                classify.setSelected(true);
                classifies.set(groupPosition, classify);

                selectedPosition = new Pair<>(groupPosition, -1);

                BusUtils.post("upResClassifyRefreshTag", classifyId);

                // The row notifications and the collapse wait 10 ms rather than running inside the
                // expand-change callback.
                new Handler().postDelayed(() -> refreshAfterSelect(oldChildPosition, oldGroupPosition, groupPosition), 10);
            }
        } else {
            // A group with children only changes the selection when a different group is being
            // expanded. Collapsing any group, or re-expanding the selected one, keeps the current
            // selection.
            if (isExpanded && groupPosition != oldGroupPosition) {
                // Saves the outgoing group's child so it can be restored later. Example: with (0,
                // 3) selected, expanding group 2 for the first time stores {0: 3, 2: 0} and
                // selects child 0 of group 2. Expanding group 0 again later reselects child 3.
                childSelections.put(oldGroupPosition, oldChildPosition);

                if (oldChildPosition >= 0) {
                    List<WelfareOnlineGameClassify> oldChildren = oldSelectedClassify.getChild();
                    WelfareOnlineGameClassify oldChild = oldChildren.get(oldChildPosition);
                    oldChild.setSelected(false);
                    oldChildren.set(oldChildPosition, oldChild);
                    oldSelectedClassify.setChild(oldChildren);
                }

                oldSelectedClassify.setSelected(false);
                classifies.set(oldGroupPosition, oldSelectedClassify);

                int selectedChildPosition = 0;
                if (childSelections.indexOfKey(groupPosition) >= 0) {
                    selectedChildPosition = childSelections.get(groupPosition);
                } else {
                    childSelections.put(groupPosition, selectedChildPosition);
                }
                WelfareOnlineGameClassify child = childList.get(selectedChildPosition);
                child.setSelected(true);
                childList.set(selectedChildPosition, child);

                classify.setSelected(true);
                classify.setChild(childList);
                classifies.set(groupPosition, classify);

                selectedPosition = new Pair<>(groupPosition, selectedChildPosition);

                // Collapses the previously selected group, redraws both group rows, and only then
                // posts the new child's id on the bus.
                new Handler().postDelayed(() -> refreshAfterGroupSelect(oldGroupPosition, groupPosition, child), 10);
            }
        }
    }

    private void onChildClick(WelfareOnlineGameClassify childClassify, int groupPosition, int childPosition,
                              List<WelfareOnlineGameClassify> childList,
                              WelfareOnlineGameClassify classify, View view) {
        // Clicking the child that is already selected does nothing: no bus post and no refresh.
        if (childClassify.isSelected()) {
            return;
        }

        // 旧的选中 position
        int oldGroupPosition;
        int oldChildPosition;
        // When a selection exists, the old entry is cleared and both rows are redrawn right away.
        // Without one, the child is selected without clearing anything, and the redraw is delayed
        // 10 ms.
        if (selectedPosition != null) {
            oldGroupPosition = selectedPosition.first;
            oldChildPosition = selectedPosition.second;
            WelfareOnlineGameClassify oldSelectedClassify = classifies.get(oldGroupPosition);
            // 修改旧选中项目状态
            if (oldChildPosition >= 0) {
                List<WelfareOnlineGameClassify> oldChildren = oldSelectedClassify.getChild();
                WelfareOnlineGameClassify oldChild = oldChildren.get(oldChildPosition);
                oldChild.setSelected(false);
                oldChildren.set(oldChildPosition, oldChild);
                oldSelectedClassify.setChild(oldChildren);
            }
            oldSelectedClassify.setSelected(false);
            classifies.set(oldGroupPosition, oldSelectedClassify);
            // 修改新选中项目状态
            childClassify.setSelected(true);
            // Only selectedPosition is updated here, not childSelections. That map is refreshed
            // from selectedPosition when another group is next expanded.
            selectedPosition = new Pair<>(groupPosition, childPosition);
            childList.set(childPosition, childClassify);
            classify.setChild(childList);
            classifies.set(groupPosition, classify);

            // 刷新旧选中项
            if (oldChildPosition >= 0) {
                notifyChildChange(oldGroupPosition, oldChildPosition, null);
            } else {
                notifyGroupChange(oldGroupPosition, null);
            }
            // 刷新新选中项
            notifyChildChange(groupPosition, childPosition, null);

            BusUtils.post("upResClassifyRefreshTag", childClassify.getId());
        } else {
            // 修改选中状态
            childClassify.setSelected(true);
            selectedPosition = new Pair<>(groupPosition, childPosition);
            childList.set(childPosition, childClassify);
            classify.setChild(childList);
            classifies.set(groupPosition, classify);

            BusUtils.post("upResClassifyRefreshTag", childClassify.getId());

            new Handler().postDelayed(() -> refreshChild(groupPosition, childPosition), 10);
        }
    }

    /**
     * Redraws both the child and its group row, so the group icon and color follow the parent's
     * new selected flag.
     */
    private void refreshChild(int groupPosition, int childPosition) {
        notifyChildChange(groupPosition, childPosition, null);
        notifyGroupChange(groupPosition, null);
    }

    /**
     * The animated collapse of the old group runs before the two group rows are redrawn and the
     * new child's id is posted.
     */
    private void refreshAfterGroupSelect(int oldGroupPosition, int groupPosition, WelfareOnlineGameClassify child) {
        collapseGroup(oldGroupPosition, true);
        notifyGroupChange(oldGroupPosition, null);
        notifyGroupChange(groupPosition, null);
        BusUtils.post("upResClassifyRefreshTag", child.getId());
    }

    private void refreshAfterSelect(int oldChildPosition, int oldGroupPosition, int groupPosition) {
        // collapseGroup is called only when the old selection had a child index.
        if (oldChildPosition >= 0) {
            collapseGroup(oldGroupPosition, true);
        }
        // Both group rows are redrawn so their icons and text colors match the flags updated in
        // onGroupViewHolderExpandChange.
        notifyGroupChange(oldGroupPosition, null);
        notifyGroupChange(groupPosition, null);
    }

    /**
     * Wraps the group-row binding. The bind and expand-change methods cast to this type to reach
     * clContent and ctvClassify.
     */
    public static class GroupViewHolder extends ExpandableAdapter.ViewHolder {
        public final ItemRvUpResClassifyGroupBinding binding;

        public GroupViewHolder(ItemRvUpResClassifyGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Wraps the child-row binding. onBindChildViewHolder checks for this type before wiring the
     * click on ctvClassify.
     */
    public static class ChildViewHolder extends ExpandableAdapter.ViewHolder {
        public final ItemRvUpResClassifyBinding binding;

        public ChildViewHolder(ItemRvUpResClassifyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
