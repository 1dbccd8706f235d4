/*
 * Shows a bottom sheet of filter rows and reports the user's picks to a callback; each row is a
 * param key with a list of tabs. Rows come from a parcelable list in the arguments or, when that
 * list is missing or empty, from the view model's loader. Either way each row passes through
 * prepareParam, which marks the selected tab and records it in selectedIndexes (row to tab index)
 * and selectedParams (param key to tab value). A tab click updates both maps and the row item, and
 * Reset rebuilds every row with its first tab selected. Sure hands over the rows with the
 * key-value map, while Close hands over the rows with a null map.
 */
package com.mitanor.market.ui.dialog;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogSimulatorGameClassifyFilterBinding;
import com.mitanor.market.databinding.ItemRvSimulatorGameClassifyFilterBinding;
import com.mitanor.market.repository.entry.simulaotr.SimulatorClassifyFilterParam;
import com.mitanor.market.simulator.bean.Tab;
import com.mitanor.market.ui.adapter.BaseListAdapter;
import com.mitanor.market.viewmodel.dialog.SimulatorClassifyFilterVM;
import viewmodel.BaseVM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SimulatorGameClassifyFilterBottomDialogFragment extends BaseBottomDialogFragment<DialogSimulatorGameClassifyFilterBinding, SimulatorClassifyFilterVM> {
    public static final String CATE_ID_KEY = "cate_id";
    /**
     * -1 means no preset category; a value of 0 or more is matched against the tab ids of the row
     * whose key is CATE_ID_KEY.
     */
    public int upClassifyId = -1;
    public ObservableList<SimulatorClassifyFilterParam> filterParams;
    public List<SimulatorClassifyFilterParam> officialFilterParams;
    /**
     * Maps a row index to the index of its selected tab; a row with nothing selected has no entry,
     * so lookups pass -1 as the default.
     */
    public SparseIntArray selectedIndexes;
    /**
     * Maps each row's param key to its selected tab's value; a key written again overwrites the
     * earlier value.
     */
    public Map<String, String> selectedParams;
    public ResultCallback<Pair<List<SimulatorClassifyFilterParam>, Map<String, String>>> sureCallback;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_simulator_game_classify_filter;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The collections are created here rather than at declaration, so addFilterParams and
        // prepareParam depend on this running first.
        filterParams = new ObservableArrayList<>();
        selectedIndexes = new SparseIntArray();
        selectedParams = new HashMap<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Both arguments are optional; without them the rows are loaded remotely and no
            // category is preset.
            if (bundle.containsKey("official_game_filter")) {
                officialFilterParams = bundle.getParcelableArrayList("official_game_filter");
            }
            if (bundle.containsKey("up_classify_id")) {
                upClassifyId = bundle.getInt("up_classify_id");
            }
        }
    }

    @Override
    public int getTitleId() {
        return 177;
    }

    public final void addFilterParams(List<SimulatorClassifyFilterParam> filterParamList, boolean isSetDefault) {
        if (filterParamList == null || filterParamList.isEmpty()) {
            return;
        }
        for (int i = 0; i < filterParamList.size(); i++) {
            SimulatorClassifyFilterParam classifyFilterParamBean = filterParamList.get(i);
            if (null == classifyFilterParamBean) {
                continue;
            }
            // Only the category row gets the preset id; every other row gets -1, so prepareParam
            // takes its default-selection branch.
            int classifyId = TextUtils.equals(classifyFilterParamBean.getParamKey(), CATE_ID_KEY)
                    ? upClassifyId
                    : -1;
            // i is the index in the given list, and it becomes the row key in selectedIndexes;
            // null entries are skipped but still use up an index.
            filterParams.add(prepareParam(classifyFilterParamBean, classifyId, i, isSetDefault));
        }

        // A new adapter over the shared filterParams list is set each time this method runs.
        binding.rvContent.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvSimulatorGameClassifyFilterBinding, BaseVM<?>, SimulatorClassifyFilterParam>(R.layout.item_rv_simulator_game_classify_filter, filterParams, false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvSimulatorGameClassifyFilterBinding> holder, @SuppressLint("RecyclerView") SimulatorClassifyFilterParam item, int position) {
                super.onBindItemView(holder, item, position);
                ItemRvSimulatorGameClassifyFilterBinding binding = holder.getBinding();
                List<Tab> tabList = item.getDataList();
                // A row without tabs is shown as an empty flow list instead of failing.
                if (tabList == null) {
                    tabList = new ArrayList<>();
                }
                binding.flvContent.setAdapter(new BaseListAdapter<Tab>(tabList, R.layout.item_rv_app_type_size) {
                    @Override
                    public void bindItem(BaseListAdapter<Tab>.ItemHolder holder, int subPosition) {
                        Tab fItem = getItemSafe(subPosition);
                        if (null == fItem) return;
                        TextView tvFlTypeSizeName = (TextView) holder.findView(R.id.idTvAppTypeSizeName);
                        tvFlTypeSizeName.setText(fItem.getName());
                        setTabStyle(tvFlTypeSizeName, Boolean.TRUE.equals(fItem.isSelected()));
                        // Debounced so that a quick double tap fires only once. Here position is
                        // the row index and subPosition is the tab index; selectTab receives them
                        // as subPosition and maxPosition.
                        ClickUtils.applySingleDebouncing(tvFlTypeSizeName, v -> selectTab(fItem, position, subPosition, item, v));
                    }

                    // In this method subPosition is the row index and maxPosition is the clicked
                    // tab's index. Tapping the tab that is already selected does nothing.
                    private void selectTab(Tab tab, int subPosition, int maxPosition, SimulatorClassifyFilterParam item, View v) {
                        if (Boolean.TRUE.equals(tab.isSelected())) return;
                        // Index of the tab this row had selected before, or -1 if it had none.
                        int originSelectedPosition = selectedIndexes.get(subPosition, -1);
                        // The bounds check guards against a stored index that no longer fits the
                        // row's current tab list.
                        if (originSelectedPosition >= 0 && originSelectedPosition < getData().size()) {
                            Tab tempTab = getItemSafe(originSelectedPosition);
                            if (null != tempTab && Boolean.TRUE.equals(tempTab.isSelected())) {
                                tempTab.setSelected(false);
                                setItem(originSelectedPosition, tempTab);
                            }
                        }
                        tab.setSelected(true);
                        setItem(maxPosition, tab);

                        // Records the pick by param key and by row, replacing the row's previous
                        // pick in both maps.
                        selectedParams.put(item.getParamKey(), tab.getValue());
                        selectedIndexes.put(subPosition, maxPosition);

                        // Writes the adapter's tab list back into the row and replaces the row in
                        // filterParams, so the list handed to the callback shows the new pick.
                        item.setDataList(getData());
                        filterParams.set(subPosition, item);
                    }
                });
            }
        });
    }

    /**
     * Selected tabs get the selected background with white text; all others get the unselected
     * background with the black_6 colour.
     */
    public final void setTabStyle(TextView tvTab, boolean selected) {
        Context context = tvTab.getContext();
        Drawable drawable = ContextCompat.getDrawable(context, selected ? R.drawable.shape_bg_app_type_selected_3 : R.drawable.shape_bg_app_type_unselected_3);
        int color = ContextCompat.getColor(context, selected ? R.color.white : R.color.black_6);
        tvTab.setBackground(drawable);
        tvTab.setTextColor(color);
    }

    /**
     * Marks one row's selected tab, fills blank tab values from their ids and records the
     * selection in both maps. A row with a null tab list is returned unchanged and records
     * nothing.
     */
    public final SimulatorClassifyFilterParam prepareParam(SimulatorClassifyFilterParam classifyFilterParamBean, int classifyId, int subPosition, boolean isSetDefault) {
        List<Tab> tabList = classifyFilterParamBean.getDataList();
        if (tabList == null) {
            return classifyFilterParamBean;
        }
        // Preset branch: for tabs with ids 3, 5 and 8 and classifyId 5, only index 1 is selected,
        // so selectedIndexes gets row to 1 and selectedParams gets the tab's value, or "5" if its
        // value was blank. If no id matches, every tab is deselected and nothing is recorded.
        if (classifyId >= 0) {
            for (int i = 0; i < tabList.size(); i++) {
                Tab fItem = tabList.get(i);
                fItem.setSelected(fItem.getId() == classifyId);
                // 如果没配置 value 则用 id 代替
                if (TextUtils.isEmpty(fItem.getValue())) {
                    fItem.setValue(String.valueOf(fItem.getId()));
                }
                if (Boolean.TRUE.equals(fItem.isSelected())) {
                    selectedIndexes.put(subPosition, i);
                    selectedParams.put(classifyFilterParamBean.getParamKey(), fItem.getValue());
                }
                tabList.set(i, fItem);
            }
        } else {
            for (int i = 0; i < tabList.size(); i++) {
                Tab fItem = tabList.get(i);
                // With isSetDefault false the tabs keep the selected flags they arrived with, as
                // for the argument list. If several tabs are flagged, the last one ends up in both
                // maps.
                if (isSetDefault) {
                    fItem.setSelected(i == 0);
                }
                // 如果没配置 value 则用 id 代替
                if (TextUtils.isEmpty(fItem.getValue())) {
                    fItem.setValue(String.valueOf(fItem.getId()));
                }
                if (Boolean.TRUE.equals(fItem.isSelected())) {
                    selectedIndexes.put(subPosition, i);
                    selectedParams.put(classifyFilterParamBean.getParamKey(), fItem.getValue());
                }
                tabList.set(i, fItem);
            }
        }
        classifyFilterParamBean.setDataList(tabList);
        return classifyFilterParamBean;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Rows passed in the arguments are shown as given, with no default selection forced.
        if (officialFilterParams != null && !officialFilterParams.isEmpty()) {
            addFilterParams(officialFilterParams, false);
        } else {
            showLoading();
            // Rows arrive later through onParamsLoaded, which selects the first tab of each row by
            // default.
            viewModel.loadFilterParams(this::onParamsLoaded);
        }

        ClickUtils.applySingleDebouncing(new View[]{binding.ivClose, binding.tvReset, binding.tvSure},
                v -> {
                    switch (v.getId()) {
                        case R.id.idIvClose:
                            if (null != sureCallback) {
                                // Close sends the rows with a null map, so the receiver gets no
                                // key-value selection from this path.
                                sureCallback.onResult(new Pair<>(filterParams, null));
                            }
                            dismissDialog();
                            break;
                        case R.id.idTvReset:
                            if (filterParams == null || filterParams.isEmpty()) return;
                            // Both maps are emptied first, because prepareParam below fills them
                            // again for the new default picks.
                            if (selectedIndexes.size() > 0) {
                                selectedIndexes.clear();
                            }
                            if (!selectedParams.isEmpty()) {
                                selectedParams.clear();
                            }
                            ObservableArrayList<SimulatorClassifyFilterParam> newParams = new ObservableArrayList<>();
                            // prepareParam changes each row's tabs in place, so newParams holds
                            // the same row objects as filterParams, now with the first tab
                            // selected. It passes -1 for every row, so upClassifyId is not applied
                            // again, not even to the category row.
                            for (int i = 0; i < filterParams.size(); i++) {
                                SimulatorClassifyFilterParam item = filterParams.get(i);
                                newParams.add(prepareParam(item, -1, i, true));
                            }
                            if (binding.rvContent.getAdapter() != null) {
                                ((BaseRecylerViewBindingAdapter) binding.rvContent.getAdapter()).replaceItems(newParams);
                            }
                            break;
                        case R.id.idTvSure:
                            if (null != sureCallback) {
                                // Sure sends the live rows together with the key-value map of the
                                // current picks.
                                sureCallback.onResult(new Pair<>(filterParams, selectedParams));
                            }
                            dismissDialog();
                            break;
                        default:
                    }
                });
    }

    public void setOnSureCallback(ResultCallback<Pair<List<SimulatorClassifyFilterParam>, Map<String, String>>> sureCallback) {
        this.sureCallback = sureCallback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied in onCreate so the transparent bottom-sheet style is in place before the dialog
        // is built.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    /**
     * Remotely loaded rows have their first tab selected by default.
     */
    private void onParamsLoaded(List<SimulatorClassifyFilterParam> filterParams) {
        addFilterParams(filterParams, true);
    }
}
