/*
 * Shows a full-width drop-down popup that lists brand entries as checkable rows and reports the
 * chosen set through FilterListener. The constructor and updateParams load a BrandParamsBean and
 * build two things: a pending list of selected ids, and a snapshot of each entry's selected flag.
 * Tapping a row edits that entry and the pending list, and the confirm button shows the count.
 * Reset clears everything and notifies at once; confirm writes the pending ids and adapter items
 * back and notifies; a tap on the root backdrop reverts the entries to the snapshot. Every
 * dismissal rotates recorded arrow views back, then animates out before the window closes.
 */
package brand.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvPopupBrandModelFilterBinding;
import com.mitanor.market.databinding.PopupwindowLayoutBrandModelFilterBinding;
import com.mitanor.market.repository.entry.BrandBean;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.mitanor.market.utils.AnimationUtils2;
import com.mitanor.market.utils.ViewRotateUtils;
import viewmodel.BaseVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌机型筛选弹窗
 */
public class BrandFilterPopup extends PopupWindow {
    /**
     * View rotated to 180 degrees when the popup opens; showAtAnchor rotates this view, not its
     * argument.
     */
    public final View anchorView;
    /**
     * Pixel height of one row, used to cap the list height when there are many entries.
     */
    public final int itemViewHeight;
    /**
     * Views currently rotated open (true), so dismiss knows which ones to rotate back to 0.
     */
    public final HashMap<View, Boolean> arrowStates;
    /**
     * Snapshot of each entry's selected flag keyed by id, taken on load; restoreSelection reverts
     * entries to it, treating missing ids as false.
     */
    public final SparseArray<Boolean> selectionStates;
    public BrandParamsBean brandParams;
    public PopupwindowLayoutBrandModelFilterBinding binding;
    public final Context context;
    /**
     * Pending selection edited by row taps; it is written to brandParams only on confirm.
     */
    public List<Integer> selectedIds;
    public FilterListener<BrandParamsBean> filterListener;

    /**
     * Seeds selectedIds from getSelectedParamsId() plus any entry flagged selected but not yet
     * listed. For example, ids [2] with entries 2 and 5 selected and 8 not give [2,5] and the
     * snapshot {2:true,5:true,8:false}. setupWindow must run before populateList, because
     * populateList uses binding.
     */
    @SuppressLint("UseSparseArrays")
    public BrandFilterPopup(Context context, View anchorView, BrandParamsBean brandParams, int popupContentHeight, int itemViewHeight) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        this.brandParams = brandParams;
        this.selectionStates = new SparseArray<>();
        selectedIds = new ArrayList<>(brandParams.getSelectedParamsId());
        brandParams.getParams().forEach(param -> {
            int id = param.getId();
            boolean isSelected = param.isSelected();
            if (!selectedIds.contains(id) && isSelected) selectedIds.add(id);
            selectionStates.put(id, isSelected);
        });
        this.itemViewHeight = itemViewHeight;
        arrowStates = new HashMap<>();
        setupWindow(popupContentHeight);
        populateList();
    }

    /**
     * Routes debounced clicks from the reset button, the confirm button and the root container.
     */
    private void handleClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.idTvReset) {
            // Reset deselects every entry in place and notifies the listener with type 0 while the
            // popup stays open.
            List<BrandBean> itemList = brandParams.getParams();
            for (int i = 0; i < itemList.size(); i++) {
                BrandBean item = itemList.get(i);
                item.setSelected(false);
                itemList.set(i, item);
            }
            brandParams.setParams(itemList);
            brandParams.setSelectedParamsId(new ArrayList<>());
            if (filterListener != null) filterListener.onFilterChanged(0, brandParams);
            if (selectedIds.size() > 0) selectedIds.clear();
            // With the snapshot cleared, a later restoreSelection reads every entry as unselected,
            // matching the reset state.
            if (selectionStates.size() > 0) selectionStates.clear();
            binding.tvSure.setText("确定");
            BaseRecylerViewBindingAdapter adapter = (BaseRecylerViewBindingAdapter) binding.rvParams.getAdapter();
            if (adapter != null) {
                adapter.replaceItems(itemList);
            }
        } else if (viewId == R.id.idTvSure) {
            // Nothing pending and no snapshot means there is nothing to commit, so the popup just
            // closes without notifying.
            if (selectedIds.size() == 0 && selectionStates.size() == 0) {
                dismiss();
                return;
            }
            brandParams.setSelectedParamsId(new ArrayList<>(selectedIds));
            BaseRecylerViewBindingAdapter<?, ?, ?> adapter = (BaseRecylerViewBindingAdapter<?, ?, ?>) binding.rvParams.getAdapter();
            // The adapter's items carry the toggled flags, so they replace the bean's params
            // before the listener receives type 1.
            if (adapter != null) brandParams.setParams((List<BrandBean>) adapter.getItems());
            if (filterListener != null) filterListener.onFilterChanged(1, brandParams);
            if (selectedIds.size() > 0) selectedIds.clear();
            if (selectionStates.size() > 0) selectionStates.clear();
            // 关闭弹窗
            dismiss();
        } else {
            // Any other click (the root backdrop) discards row toggles by reverting to the
            // snapshot.
            restoreSelection();
            dismiss();
        }
    }

    /**
     * Reverts each entry whose flag differs from the snapshot, then drops brandParams;
     * getBrandParams returns null afterwards until updateParams sets it again.
     */
    public void restoreSelection() {
        if (selectedIds.size() > 0) selectedIds.clear();
        if (brandParams != null) {
            for (int i = 0; i < brandParams.getParams().size(); i++) {
                BrandBean param = brandParams.getParams().get(i);
                boolean currentSelected = param.isSelected();
                boolean originalSelected = selectionStates.get(param.getId(), false);
                if (currentSelected != originalSelected) {
                    param.setSelected(originalSelected);
                }
                brandParams.getParams().set(i, param);
            }
            brandParams = null;
        }
    }

    /**
     * Reaches PopupWindow.dismiss directly, skipping the overridden dismiss so the exit animation
     * callback does not start another animation.
     */
    public final void dismissSuper() {
        super.dismiss();
    }

    @SuppressLint("NonConstantResourceId")
    public final void setupWindow(int height) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            setHeight(height);
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.popupwindow_layout_brand_model_filter, null, false);
        setContentView(binding.getRoot());
        // Animation style 0 disables window animations; AnimationUtils2 animates the content
        // instead.
        setAnimationStyle(0);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        setFocusable(false);
        // Taps within the debounce interval are ignored, so one tap cannot trigger handleClick
        // twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.tvReset, binding.tvSure}, this::handleClick);
    }

    public void setFilterListener(FilterListener<BrandParamsBean> listener) {
        this.filterListener = listener;
    }

    @Override
    public void dismiss() {
        // Only views marked true were rotated open, so only they are rotated back from 180 to 0.
        for (Map.Entry<View, Boolean> entry : arrowStates.entrySet()) {
            View targetIconIv = entry.getKey();
            if (entry.getValue()) {
                ViewRotateUtils.rotateView(targetIconIv, 180f, 0f);
            }
        }
        arrowStates.clear();
        // The window closes only when the slide-and-fade-out animation calls back.
        AnimationUtils2.animateSlideWithFade(false, binding.getRoot(), binding.rvParams, () -> BrandFilterPopup.this.dismissSuper());
    }

    @SuppressLint("DefaultLocale")
    public final void populateList() {
        ObservableList<BrandBean> itemList = new ObservableArrayList<>();
        // Copies the params into an observable list that the adapter owns, so per-row set calls
        // can refresh rows.
        itemList.addAll(new ArrayList<>(brandParams.getParams()));
        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.rvParams.getLayoutParams();
        // With more than 9 items the list is capped at six rows plus SizeUtils.dp2px(65f). For example,
        // itemViewHeight 100 gives 600 plus that amount.
        if (brandParams.getParams().size() > 9) {
            params.height = itemViewHeight * 6 + SizeUtils.dp2px(65f);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        binding.rvParams.setLayoutParams(params);
        int selectedSize = selectedIds.size();
        // The label gains the selected count when the count is non-zero, for example "确定(已选2个)"
        // with two ids pending.
        binding.tvSure.setText(selectedSize == 0 ? "确定" : String.format("确定(已选%d个)", selectedSize));
        binding.rvParams.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvPopupBrandModelFilterBinding, BaseVM<?>, BrandBean>(R.layout.item_rv_popup_brand_model_filter, itemList, true) {
            // Flips the entry based on the row's current checked state rather than the bean, and
            // stores it back at its position to rebind the row.
            private void onItemToggled(ItemRvPopupBrandModelFilterBinding itemBinding, BrandBean itemBean, ObservableList<BrandBean> itemList, int position, View view) {
                boolean oldState = itemBinding.tvName.isChecked();
                itemBean.setSelected(!oldState);
                itemList.set(position, itemBean);
                if (oldState) {
                    // Removing by Integer value targets the id itself; remove(int) would remove by
                    // index instead.
                    selectedIds.remove(Integer.valueOf(itemBean.getId()));
                } else {
                    if (!selectedIds.contains(itemBean.getId())) selectedIds.add(itemBean.getId());
                }
                int selectedSize = selectedIds.size();
                BrandFilterPopup.this.binding.tvSure.setText(selectedSize == 0 ? "确定" : String.format("确定(已选%d个)", selectedSize));
            }

            @SuppressLint("DefaultLocale")
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvPopupBrandModelFilterBinding> holder, BrandBean itemData, int position) {
                super.onBindItemView(holder, itemData, position);
                ItemRvPopupBrandModelFilterBinding itemBinding = holder.getBinding();
                // Each bind attaches a new click handler that captures this row's bean and
                // position.
                ClickUtils.applySingleDebouncing(itemBinding.tvName, view -> onItemToggled(itemBinding, itemData, itemList, position, view));
            }
        });
    }

    public void showAtAnchor(View anchorView) {
        showAsDropDown(anchorView, 0, 0);
        // Rotates the stored anchor only if it is not already recorded as open, so repeated shows
        // do not spin it again.
        if (!arrowStates.containsKey(this.anchorView) || Boolean.FALSE.equals(arrowStates.get(this.anchorView))) {
            ViewRotateUtils.rotateView(this.anchorView, 0f, 180f);
            arrowStates.put(this.anchorView, true);
        }
        AnimationUtils2.animateSlideWithFade(true, binding.getRoot(), binding.rvParams, null);
    }

    public BrandParamsBean getBrandParams() {
        return brandParams;
    }

    @SuppressLint("DefaultLocale")
    public void updateParams(BrandParamsBean newParams, View newAnchorView) {
        this.brandParams = newParams;
        selectedIds = new ArrayList<>(newParams.getSelectedParamsId());
        newParams.getParams().forEach(param -> {
            int id = param.getId();
            boolean isSelected = param.isSelected();
            if (!selectedIds.contains(id) && isSelected) selectedIds.add(id);
            selectionStates.put(id, isSelected);
        });

        ViewGroup.MarginLayoutParams params = (ConstraintLayout.LayoutParams) binding.rvParams.getLayoutParams();
        if (brandParams.getParams().size() > 9) {
            params.height = itemViewHeight * 6 + SizeUtils.dp2px(65f);
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        binding.rvParams.setLayoutParams(params);
        int selectedSize = selectedIds.size();
        binding.tvSure.setText(selectedSize == 0 ? "确定" : String.format("确定(已选%d个)", selectedSize));

        if (!arrowStates.containsKey(newAnchorView) || Boolean.FALSE.equals(arrowStates.get(newAnchorView))) {
            ViewRotateUtils.rotateView(newAnchorView, 0f, 180f);
            arrowStates.put(newAnchorView, true);
        }
        BaseRecylerViewBindingAdapter adapter = (BaseRecylerViewBindingAdapter) binding.rvParams.getAdapter();
        if (adapter != null) adapter.replaceItems(new ArrayList<>(brandParams.getParams()));
    }

    /**
     * Callback receiving type 0 after reset and type 1 after confirm, along with the updated
     * BrandParamsBean.
     */
    public interface FilterListener<T> {
        void onFilterChanged(int type, T parentBean);
    }
}
