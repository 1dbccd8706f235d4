/*
 * Shows a bottom sheet of filter parameter groups, each a grid of selectable options, and reports
 * the chosen groups through a FilterListener. The constructor takes each option's starting
 * selection into checkStates and its key into selectedKeys. Option taps in onViewReady then update
 * BrandBean.selected, the group's selectedParamsId and selectedKeys together. Close restores the
 * starting selection, reset clears everything and reports code 0, and sure reports code 1 when
 * something is selected. Groups with more than spanCount * collapsionRows options show only that
 * many until expanded, and the grid height is animated between the two sizes.
 */
package com.mitanor.market.ui.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBrandParamsFilterBinding;
import com.mitanor.market.databinding.ItemRvDialogBrandModelFilterBinding;
import com.mitanor.market.databinding.ItemRvPopupBrandModelFilterBinding;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.mitanor.market.utils.ViewRotateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import brand.filter.BrandFilterPopup;

import viewmodel.BaseVM;

public class BrandParamsFilterBottomDialogFragment extends BaseBottomDialogFragment<DialogBrandParamsFilterBinding, BaseVM<?>> {
    /**
     * Height of one option row in layout pixels, supplied by the caller and used to compute the
     * animated grid height.
     */
    public final int itemHeight;
    /**
     * Columns per option grid; together with collapsionRows it caps a collapsed group at 3 * 6 =
     * 18 options and turns an option count into a row count.
     */
    public final int spanCount = 3;
    public final int collapsionRows = 6;
    /**
     * Groups backing the outer list; changed groups are written back with set(), which fires the
     * observable list's change callbacks.
     */
    public final ObservableList<BrandParamsBean> brandParams = new ObservableArrayList<>();
    /**
     * Keys from generateKey for every option currently selected across all groups; its size is the
     * count shown on the sure button, and while it is empty the sure button reports nothing.
     */
    public final List<String> selectedKeys = new ArrayList<>();
    /**
     * 打开弹窗时各参数的选中状态，关闭时据此还原
     */
    public final Map<String, Boolean> checkStates = new HashMap<>();
    /**
     * 各参数分组是否已展开
     */
    public final Map<String, Boolean> expandStates = new HashMap<>();
    /**
     * Receives the groups with code 0 after reset and code 1 on sure; when null, nothing is
     * reported.
     */
    public BrandFilterPopup.FilterListener<List<BrandParamsBean>> callback;

    public void setCallback(BrandFilterPopup.FilterListener<List<BrandParamsBean>> callback) {
        this.callback = callback;
    }

    /**
     * Copies each group's selectedParamsId and appends the id of any option flagged selected but
     * missing from it, so ids and flags agree before display. For example, a group whose list is
     * [3] and whose option 7 is flagged selected ends with [3, 7]. Every option's key goes into
     * checkStates with its flag, and selected keys also go into selectedKeys.
     */
    public BrandParamsFilterBottomDialogFragment(List<BrandParamsBean> list, int itemHeight) {
        this.itemHeight = itemHeight;
        for (int i = 0; i < list.size(); i++) {
            BrandParamsBean param = list.get(i);

            List<Integer> selectedParamsId = new ArrayList<>(param.getSelectedParamsId());

            for (BrandBean brand : param.getParams()) {
                int id = brand.getId();
                boolean selected = brand.isSelected();

                if (!selectedParamsId.contains(id) && selected) {
                    selectedParamsId.add(id);
                }

                String key = generateKey(param, id);
                if (selected) {
                    selectedKeys.add(key);
                }
                checkStates.put(key, selected);
            }

            param.setSelectedParamsId(selectedParamsId);
            brandParams.add(param);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();

        // Shows the number of options already selected when the dialog opens, in the same format
        // that option taps write later.
        int selectCount = selectedKeys.size();
        binding.tvSure.setText(selectCount == 0 ? "确定" : String.format("确定(已选%d个)", selectCount));

        // Debouncing keeps quick repeated taps on the three buttons from running handleClick more
        // than once.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivClose, binding.tvReset, binding.tvSure}, this::handleClick);
    }

    private void handleClick(View v) {
        switch (v.getId()) {
            // Close: puts every option back to its flag in checkStates, where a missing key counts
            // as unselected. It rebuilds selectedParamsId from those flags and dismisses without
            // reporting.
            case R.id.idIvClose:
                if (!selectedKeys.isEmpty()) {
                    selectedKeys.clear();
                }
                for (int i = 0; i < brandParams.size(); i++) {
                    BrandParamsBean param = brandParams.get(i);
                    List<Integer> selectedParamsId = new ArrayList<>();
                    List<BrandBean> params = param.getParams();
                    for (int j = 0; j < params.size(); j++) {
                        BrandBean brand = params.get(j);
                        int id = brand.getId();
                        boolean selected = brand.isSelected();

                        String key = generateKey(param, id);
                        boolean checkState = Boolean.TRUE.equals(checkStates.get(key));

                        if (checkState != selected) {
                            brand.setSelected(checkState);
                        }
                        if (checkState) {
                            selectedParamsId.add(id);
                        }
                        params.set(j, brand);
                    }
                    param.setParams(params);
                    param.setSelectedParamsId(selectedParamsId);

                    // Writing the group back through set() fires the observable list's change
                    // notification for that position.
                    brandParams.set(i, param);
                }

                if (!checkStates.isEmpty()) {
                    checkStates.clear();
                }
                dismissDialog();
                break;
            // Reset: deselects every option, empties each group's selectedParamsId, reports code 0
            // at once and keeps the dialog open. checkStates is cleared too, so a later close
            // restores every option to unselected instead of to the opening selection.
            case R.id.idTvReset:
                if (!selectedKeys.isEmpty()) {
                    selectedKeys.clear();
                }
                if (!checkStates.isEmpty()) {
                    checkStates.clear();
                }
                for (int i = 0; i < brandParams.size(); i++) {
                    BrandParamsBean param = brandParams.get(i);
                    List<BrandBean> params = param.getParams();
                    for (int j = 0; j < params.size(); j++) {
                        BrandBean brand = params.get(j);
                        if (brand.isSelected()) {
                            brand.setSelected(false);
                        }
                        params.set(j, brand);
                    }
                    param.setParams(params);
                    param.setSelectedParamsId(new ArrayList<>());

                    brandParams.set(i, param);
                }
                binding.tvSure.setText("确定");
                if (callback != null) {
                    callback.onFilterChanged(0, brandParams);
                }
                break;
            // Sure: reports code 1 only when at least one option is selected and a callback is
            // set, then dismisses in every case.
            case R.id.idTvSure:
                if (!selectedKeys.isEmpty() && callback != null) {
                    callback.onFilterChanged(1, brandParams);
                }
                dismissDialog();
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_brand_params_filter;
    }

    @Override
    public int getTitleId() {
        return -1;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Each outer row binds one group: it picks the visible options from the group's expand
        // state, builds a nested grid adapter over them and wires the expand toggle.
        binding.recyclerView.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvDialogBrandModelFilterBinding, BaseVM<?>, BrandParamsBean>(
                R.layout.item_rv_dialog_brand_model_filter,
                brandParams, true) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvDialogBrandModelFilterBinding> holder,
                                       @SuppressLint("RecyclerView") BrandParamsBean brand, int position) {
                super.onBindItemView(holder, brand, position);
                ItemRvDialogBrandModelFilterBinding binding = holder.getBinding();

                // A group that was never toggled has no entry and counts as collapsed.
                boolean isExpand = Boolean.TRUE.equals(expandStates.get(brand.getParam()));

                ObservableList<BrandBean> data = new ObservableArrayList<>();
                // Slicing a copy with subList leaves the group's own option list untouched.
                List<BrandBean> sub = new ArrayList<>(brand.getParams());
                int itemCount = sub.size();
                // 收起状态下最多显示 spanCount * collapsionRows 项
                if (!isExpand && itemCount > spanCount * collapsionRows) {
                    data.addAll(sub.subList(0, spanCount * collapsionRows));
                    binding.tvExpand.setText("展开");
                    binding.ivExpand.setImageResource(R.drawable.ic_arrow_down_grey);
                    binding.tvExpand.setVisibility(View.VISIBLE);
                    binding.ivExpand.setVisibility(View.VISIBLE);
                } else {
                    data.addAll(sub);
                    // Groups with 18 or fewer options need no toggle; INVISIBLE, unlike GONE,
                    // keeps the toggle's space in the layout.
                    if (itemCount <= spanCount * collapsionRows) {
                        binding.tvExpand.setVisibility(View.INVISIBLE);
                        binding.ivExpand.setVisibility(View.INVISIBLE);
                    } else {
                        binding.tvExpand.setText("收起");
                        binding.ivExpand.setImageResource(R.drawable.ic_arrow_up_grey);
                        binding.tvExpand.setVisibility(View.VISIBLE);
                        binding.ivExpand.setVisibility(View.VISIBLE);
                    }
                }

                binding.rvParams.setAdapter(
                        new BaseRecylerViewBindingAdapter<ItemRvPopupBrandModelFilterBinding, BaseVM<?>, BrandBean>(
                                R.layout.item_rv_popup_brand_model_filter, data, true
                        ) {
                            @SuppressLint("DefaultLocale")
                            @Override
                            public void onBindItemView(BaseBindingViewHolder<ItemRvPopupBrandModelFilterBinding> holder,
                                                       BrandBean item, int childPosition) {
                                super.onBindItemView(holder, item, childPosition);
                                ItemRvPopupBrandModelFilterBinding itemBinding = holder.getBinding();

                                // A tap inverts the checked state shown in the view, stores it on
                                // the BrandBean and replaces the item in data so its cell is
                                // rebound. The id is then removed from or added to the group's
                                // selectedParamsId without duplicates, and the key is updated in
                                // selectedKeys. The group is written back into brandParams before
                                // the sure button count is refreshed.
                                ClickUtils.applySingleDebouncing(itemBinding.tvName, view -> {
                                    boolean currState = itemBinding.tvName.isChecked();
                                    item.setSelected(!currState);
                                    data.set(childPosition, item);

                                    List<Integer> selectedParamsId = new ArrayList<>(brand.getSelectedParamsId());
                                    int id = item.getId();

                                    if (currState) {
                                        // The Integer cast makes remove() drop the matching value,
                                        // not the element at index id.
                                        selectedParamsId.remove((Integer) id);
                                        selectedKeys.remove(generateKey(brand, id));
                                    } else {
                                        if (!selectedParamsId.contains(id)) {
                                            selectedParamsId.add(id);
                                        }
                                        String key = generateKey(brand, id);
                                        if (!selectedKeys.contains(key)) {
                                            selectedKeys.add(key);
                                        }
                                    }
                                    brand.setSelectedParamsId(selectedParamsId);
                                    // position is the outer row position captured when this row
                                    // was bound.
                                    brandParams.set(position, brand);

                                    int selectCount = selectedKeys.size();
                                    // Qualified with the outer class because the row's local
                                    // binding variable hides the dialog's binding field here.
                                    BrandParamsFilterBottomDialogFragment.this.binding.tvSure.setText(selectCount == 0 ? "确定" : String.format("确定(已选%d个)", selectCount));
                                });
                            }
                        }
                );

                // Does nothing while the toggle is hidden. Otherwise it rotates the arrow,
                // animates the grid height, stores the flipped expand state and rebinds the row,
                // so the grid receives the full or trimmed option list.
                ClickUtils.applySingleDebouncing(new View[]{binding.tvExpand, binding.ivExpand}, view -> {
                    if (binding.tvExpand.getVisibility() == View.INVISIBLE || binding.ivExpand.getVisibility() == View.INVISIBLE) {
                        return;
                    }
                    boolean isExpanded = Boolean.TRUE.equals(expandStates.get(brand.getParam()));
                    ViewRotateUtils.rotateView(binding.ivExpand, 0f, 180f);

                    if (isExpanded) {
                        animateExpand(binding.rvParams, itemCount, false);
                        expandStates.put(brand.getParam(), false);
                    } else {
                        animateExpand(binding.rvParams, itemCount, true);
                        expandStates.put(brand.getParam(), true);
                    }

                    notifyItemChanged(position);
                });
            }

            // Animates only the height beyond the collapsed collapsionRows rows, on top of a base
            // of itemHeight * collapsionRows. With itemHeight 100 and 27 options, itemRow is 9, so
            // expanding runs the extra height from 0 to 300 and the grid from 600 to 900;
            // collapsing runs it back. At the end the height goes back to WRAP_CONTENT so the grid
            // sizes itself from its content.
            public final void animateExpand(RecyclerView view, int itemCount, boolean isExpand) {
                int itemRow = itemCount / spanCount;
                int originHeight = itemHeight * collapsionRows;

                ValueAnimator animator = isExpand
                        ? ValueAnimator.ofInt(0, itemHeight * (itemRow - collapsionRows))
                        : ValueAnimator.ofInt(itemHeight * (itemRow - collapsionRows), 0);

                animator.addUpdateListener(animation -> updateHeight(view, originHeight, animation));
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The cast requires rvParams to sit directly inside a ConstraintLayout;
                        // the same holds in updateHeight.
                        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                        lp.height = lp.WRAP_CONTENT;
                        view.setLayoutParams(lp);
                    }
                });
                animator.start();
            }

            // Called on every animation frame; sets the grid height to origin plus the animator's
            // current int value.
            public static void updateHeight(RecyclerView view, int origin, ValueAnimator animation) {
                ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                lp.height = origin + (int) animation.getAnimatedValue();
                view.setLayoutParams(lp);
            }
        });
    }

    /**
     * Joins the group's param name and the option id, so param "color" with id 4 gives "color_4"
     * and equal ids in different groups stay distinct.
     */
    private String generateKey(BrandParamsBean brand, int id) {
        return brand.getParam() + "_" + id;
    }
}
