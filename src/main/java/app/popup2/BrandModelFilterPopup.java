/*
 * Filter popup that lets the user select items of a BrandParamsBean and returns the result through
 * FilterListener. On construction and on refresh it gathers the selected ids from both the bean's
 * id list and the items' own flags, and records each item's flag in selectedStates as the state to
 * return to on cancel. Item taps flip an item's flag and its id and update the count on the
 * confirm button; reset reports btnType 0, confirm reports 1, and a tap on the root restores the
 * recorded flags. Anchors rotated while open are tracked in animatedViews and turned back on
 * dismiss.
 */
package app.popup2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvPopupBrandModelFilterBinding;
import com.mitanor.market.databinding.PopupwindowLayoutBrandModelFilterBinding;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.mitanor.market.utils.ViewRotateUtils;
import com.mitanor.market.utils.ViewSlideAnimator;

import viewmodel.BaseVM;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrandModelFilterPopup extends PopupWindow {
    public final Context context;
    public final View anchorView;
    public PopupwindowLayoutBrandModelFilterBinding binding;
    // 筛选结果回调
    public FilterListener<BrandParamsBean> listener;
    public BrandParamsBean brandParams;
    /**
     * Maps item id to the flag seen at construction or refresh; restoreSelection rolls items back
     * to it, treating unrecorded ids as unselected, and reset and confirm empty it.
     */
    public final SparseArray<Boolean> selectedStates;
    /**
     * Ids chosen in the popup; each add path checks contains first, so no id appears twice, and
     * its size drives the confirm label.
     */
    public List<Integer> selectedIds;
    public final int rowHeight;
    /**
     * Views rotated to 180 degrees while open, mapped to true; show and refresh skip a view
     * already marked so it is not rotated twice, and dismiss turns each back and empties the map.
     */
    public final HashMap<View, Boolean> animatedViews;

    @SuppressLint("UseSparseArrays")
    public BrandModelFilterPopup(Context context,
                                 View anchorView,
                                 BrandParamsBean brandParams,
                                 int showHeight,
                                 int rowHeight) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        this.brandParams = brandParams;
        selectedStates = new SparseArray<>();
        // A copy of the bean's id list, so ids added here do not change the bean's list. Example:
        // bean ids [3] with items 3 and 5 flagged gives [3, 5].
        selectedIds = new ArrayList<>(brandParams.getSelectedParamsId());
        List<BrandBean> allItems = brandParams.getParams();
        for (BrandBean item : allItems) {
            int id = item.getId();
            boolean isSelected = item.isSelected();
            if (!selectedIds.contains(id) && isSelected) {
                selectedIds.add(id);
            }
            selectedStates.put(id, isSelected);
        }
        this.rowHeight = rowHeight;
        this.animatedViews = new HashMap<>();
        initView(showHeight);
        setupAdapter();
    }

    @SuppressLint("NonConstantResourceId")
    public final void initView(int showHeight) {
        setWidth(-1);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N) {
            setHeight(-1);
        } else {
            setHeight(showHeight);
        }
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.popupwindow_layout_brand_model_filter, null, false);
        setContentView(binding.getRoot());

        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable(0));
        // Outside taps and the back key do not close this popup; the root view, which acts as the
        // cancel area, and the confirm button are the ways out.
        setOutsideTouchable(false);
        setFocusable(false);
        ClickUtils.applySingleDebouncing(new View[]{
                        binding.clRoot,
                        binding.tvReset,
                        binding.tvSure},
                this::onButtonClick);
    }

    @SuppressLint("DefaultLocale")
    public final void setupAdapter() {
        ObservableList<BrandBean> items = new ObservableArrayList<>();
        // A new list, but it holds the same BrandBean objects that getParams returned, so toggling
        // a flag here changes those items too.
        items.addAll(new ArrayList<>(brandParams.getParams()));

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rvParams.getLayoutParams();
        int allParamsNumber = brandParams.getParams().size();
        // With more than nine params the list is capped at six rows plus SizeUtils.dp2px(65.0F); for
        // example, rowHeight 100 gives 600 plus that amount. Otherwise the list wraps its content
        // (-2).
        if (allParamsNumber > 9) {
            layoutParams.height = rowHeight * 6 + SizeUtils.dp2px(65.0F);
        } else {
            layoutParams.height = -2;
        }
        binding.rvParams.setLayoutParams(layoutParams);

        int selectedNumber = selectedIds.size();
        // The label shows the count whenever an id is selected, for example 3 for three ids, and
        // the plain text for zero.
        binding.tvSure.setText(selectedNumber == 0 ? "确定" : String.format("确定(已选%d个)", selectedNumber));
        binding.rvParams.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvPopupBrandModelFilterBinding, BaseVM<?>, BrandBean>(R.layout.item_rv_popup_brand_model_filter, items, true) {

            @SuppressLint("DefaultLocale")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvPopupBrandModelFilterBinding> holder, BrandBean brand, int position) {
                super.onBindItemView(holder, brand, position);
                ItemRvPopupBrandModelFilterBinding binding = holder.getBinding();
                ClickUtils.applySingleDebouncing(binding.tvName, v -> onItemToggled(binding, brand, items, position, v));
            }

            private void onItemToggled(ItemRvPopupBrandModelFilterBinding binding, BrandBean brandBean, ObservableList<BrandBean> items, int position, View v) {
                // The checked state of tvName before the tap decides the direction: a checked row
                // becomes unselected and loses its id, an unchecked row becomes selected and gains
                // its id once.
                boolean isChecked = binding.tvName.isChecked();
                brandBean.setSelected(!isChecked);
                // Setting the same object back at position makes the observable list report a
                // change at that position.
                items.set(position, brandBean);
                if (isChecked) {
                    // Boxing to Integer makes remove match by value; remove(int) would remove by
                    // index.
                    selectedIds.remove(Integer.valueOf(brandBean.getId()));
                } else if (!selectedIds.contains(brandBean.getId())) {
                    selectedIds.add(brandBean.getId());
                }
                int selectedNumber = selectedIds.size();
                BrandModelFilterPopup.this.binding.tvSure.setText(selectedNumber == 0 ? "确定" : String.format("确定(已选%d个)", selectedNumber));
            }
        });
    }

    public BrandParamsBean getBrandParams() {
        return brandParams;
    }

    @SuppressLint("DefaultLocale")
    public void refresh(BrandParamsBean brandParams, View anchorView) {
        this.brandParams = brandParams;
        // Rebuilt from the new bean the same way as in the constructor. selectedStates is updated
        // entry by entry rather than cleared, so flags for ids missing from the new bean stay
        // recorded.
        selectedIds = new ArrayList<>(brandParams.getSelectedParamsId());
        List<BrandBean> allItems = brandParams.getParams();
        for (BrandBean item : allItems) {
            int id = item.getId();
            boolean isSelected = item.isSelected();
            if (!selectedIds.contains(id) && isSelected) {
                selectedIds.add(id);
            }
            selectedStates.put(id, isSelected);
        }

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.rvParams.getLayoutParams();
        int allParamsNumber = this.brandParams.getParams().size();
        // Same height rule as setupAdapter: more than nine params caps the list height, otherwise
        // it wraps its content.
        if (allParamsNumber > 9) {
            layoutParams.height = rowHeight * 6 + SizeUtils.dp2px(65.0F);
        } else {
            layoutParams.height = -2;
        }
        binding.rvParams.setLayoutParams(layoutParams);

        int selectedNumber = selectedIds.size();
        binding.tvSure.setText(selectedNumber == 0 ? "确定" : String.format("确定(已选%d个)", selectedNumber));

        // The anchorView passed here, which can differ from the field, is rotated only if it is
        // not already marked as rotated.
        if (!animatedViews.containsKey(anchorView) || Boolean.FALSE.equals(animatedViews.get(anchorView))) {
            ViewRotateUtils.rotateView(anchorView, 0f, 180f);
            animatedViews.put(anchorView, true);
        }
        BaseRecylerViewBindingAdapter adapter = (BaseRecylerViewBindingAdapter) binding.rvParams.getAdapter();
        if (adapter != null) {
            // The adapter receives a copy of the new bean's list.
            adapter.replaceItems(new ArrayList<>(this.brandParams.getParams()));
        }
    }

    private void onButtonClick(View v) {
        switch (v.getId()) {
            case R.id.tvReset: {
                // Reset deselects every item in the bean, empties its id list and reports btnType
                // 0 before clearing local state; the popup stays open.
                List<BrandBean> items = brandParams.getParams();
                for (int i = 0; i < items.size(); i++) {
                    BrandBean item = items.get(i);
                    item.setSelected(false);
                    items.set(i, item);
                }
                brandParams.setParams(items);
                brandParams.setSelectedParamsId(new ArrayList<>());
                if (listener != null) {
                    listener.onFilter(0, brandParams);
                }
                if (selectedIds.size() > 0) {
                    selectedIds.clear();
                }
                if (selectedStates.size() > 0) {
                    selectedStates.clear();
                }
                binding.tvSure.setText("确定");
                BaseRecylerViewBindingAdapter adapter = (BaseRecylerViewBindingAdapter) binding.rvParams.getAdapter();
                if (adapter != null) {
                    adapter.replaceItems(items);
                }
                break;
            }
            case R.id.tvSure: {
                // With nothing chosen and no recorded state, as right after a reset, confirm only
                // closes the popup and the listener is not called.
                if (selectedIds.size() == 0 && selectedStates.size() == 0) {
                    dismiss();
                    return;
                }
                // The bean gets a copy, so clearing selectedIds below leaves it intact.
                brandParams.setSelectedParamsId(new ArrayList<>(selectedIds));
                BaseRecylerViewBindingAdapter adapter = (BaseRecylerViewBindingAdapter) binding.rvParams.getAdapter();
                if (adapter != null) {
                    // The bean's items are replaced with the adapter's current list, which carries
                    // the toggled flags.
                    List<BrandBean> allItems = adapter.getItems();
                    brandParams.setParams(allItems);
                }
                if (listener != null) {
                    listener.onFilter(1, brandParams);
                }

                if (selectedIds.size() > 0) {
                    selectedIds.clear();
                }
                if (selectedStates.size() > 0) {
                    selectedStates.clear();
                }
                dismiss();
                break;
            }
            // Only clRoot reaches here; it cancels by restoring the recorded flags before closing.
            default: {
                restoreSelection();
                dismiss();
            }
        }
    }

    @Override
    public void dismiss() {
        // Each view still marked true is rotated from 180 back to 0 degrees before the map is
        // cleared.
        for (Map.Entry<View, Boolean> viewEntry : animatedViews.entrySet()) {
            View view = viewEntry.getKey();
            boolean isShowing = viewEntry.getValue();
            if (isShowing) {
                ViewRotateUtils.rotateView(view, 180f, 0f);
            }
        }
        animatedViews.clear();
        // The window stays up until the slide-out ends, then dismissPopup closes it.
        ViewSlideAnimator.animateSlideOut(false, binding.getRoot(), binding.rvParams, () -> BrandModelFilterPopup.this.dismissPopup());
    }

    public final void dismissPopup() {
        super.dismiss();
    }

    public void show(View parent) {
        showAsDropDown(parent, 0, 0);
        // A second show without a dismiss in between does not rotate the anchor again.
        if (!animatedViews.containsKey(anchorView) || Boolean.FALSE.equals(animatedViews.get(anchorView))) {
            ViewRotateUtils.rotateView(anchorView, 0f, 180f);
            animatedViews.put(anchorView, true);
        }
        ViewSlideAnimator.animateSlideOut(true, binding.getRoot(), binding.rvParams, null);
    }

    public void setListener(FilterListener<BrandParamsBean> listener) {
        this.listener = listener;
    }

    /**
     * Rolls each item back to its flag in selectedStates (false when unrecorded) and empties
     * selectedIds. brandParams is then null until refresh supplies a bean, so getBrandParams
     * returns null in between.
     */
    public void restoreSelection() {
        if (selectedIds.size() > 0) {
            selectedIds.clear();
        }
        if (brandParams != null) {
            for (int i = 0; i < brandParams.getParams().size(); i++) {
                BrandBean item = brandParams.getParams().get(i);
                boolean isCurSelected = item.isSelected();
                boolean isPreSelected = selectedStates.get(item.getId(), false);
                if (isCurSelected != isPreSelected) {
                    item.setSelected(isPreSelected);
                }
                brandParams.getParams().set(i, item);
            }
            brandParams = null;
        }
    }

    /**
     * btnType is 0 for reset and 1 for confirm; filterParams is the updated bean.
     */
    public interface FilterListener<T> {
        void onFilter(int btnType, T filterParams);
    }
}
