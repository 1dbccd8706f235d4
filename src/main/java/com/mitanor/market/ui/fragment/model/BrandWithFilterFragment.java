/*
 * Hosts a ModelListFragment under a row of filter chips and keeps the two in step. initView adds
 * the list fragment, passing the Type argument on, and requests the filter parameters;
 * bindFilterList turns them into chips. Each chip opens, retargets or closes a single shared
 * BrandFilterPopup. Edits made in the popup replace that chip's entry in the observable list and,
 * when the popup reports open mode 1, send the whole list to the model list. The filter button
 * instead opens a bottom-sheet dialog over the same items, whose result also replaces the chips
 * and the model list's parameters.
 */
package com.mitanor.market.ui.fragment.model;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentBrandWithFilterBinding;
import com.mitanor.market.databinding.ItemRvBrandModelFilterBinding;
import com.mitanor.market.repository.entry.BrandParamsBean;
import com.mitanor.market.ui.dialog.BrandParamsFilterBottomDialogFragment;
import com.mitanor.market.viewmodel.fragment.model.BrandWithFilterVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import brand.filter.BrandFilterPopup;

import viewmodel.BaseVM;
/**
 * <p>
 * des:带筛选的品牌页面/机型页面
 */
public class BrandWithFilterFragment extends BaseFragment<FragmentBrandWithFilterBinding, BrandWithFilterVM> {
    /**
     * Added in initView; both the popup listeners and the bottom-sheet callback push parameter
     * lists into it.
     */
    public ModelListFragment modelListFragment;
    /**
     * The one popup shared by all chips; it is reset to null after it reports open mode 1, so the
     * next chip tap builds a fresh one.
     */
    public BrandFilterPopup filterPopup;
    /**
     * Value of the optional Type argument, or 0 when absent; forwarded unchanged to the model
     * list.
     */
    public int filterType;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_with_filter;
    }

    @Override
    public int getTitleId() {
        return 35;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("Type")) {
                filterType = arguments.getInt("Type");
            }
        }
    }

    @Override
    public void onRetry() {
        super.onRetry();
        // A retry repeats only the filter load; the model list added in initView is kept.
        setFilterData();
    }

    public void dismiss() {
        if (null != filterPopup) {
            // restoreSelection runs before the popup closes here, on destroy and when the
            // bottom-sheet dialog opens.
            filterPopup.restoreSelection();
            filterPopup.dismiss();
        }
    }

    public final void setFilterData() {
        viewModel.loadFilters(this::bindFilterList);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // Global debouncing on the filter button ignores rapid repeated taps.
        ClickUtils.applyGlobalDebouncing(
                binding.ivBrandFilter,
                v -> showFilterDialog(v));

        modelListFragment = new ModelListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("Type", filterType);
        modelListFragment.setArguments(bundle);
        // The list lives in the host fragment's child manager; commitAllowingStateLoss lets the
        // add go ahead even after state has been saved.
        hostFragment.getChildFragmentManager().beginTransaction().add(R.id.idFcvContent, modelListFragment).commitAllowingStateLoss();

        // Chips are loaded after the list fragment exists, since chip callbacks call into
        // modelListFragment.
        setFilterData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismiss();
    }

    /**
     * 筛选数据
     *
     * @param v 控件视图
     */
    private void showFilterDialog(View v) {
        // Taps while the host is hidden are dropped.
        if (!hostFragment.isVisible()) {
            return;
        }

        // Needs bindFilterList to have set the adapter. Before that, getAdapter() returns null and
        // the click is ignored.
        BaseRecylerViewBindingAdapter<ItemRvBrandModelFilterBinding, BaseVM<?>, BrandParamsBean> adapter = (BaseRecylerViewBindingAdapter<ItemRvBrandModelFilterBinding, BaseVM<?>, BrandParamsBean>) binding.rvBrandFilter.getAdapter();
        if (adapter == null) {
            return;
        }
        // Offset for the dialog: the title view's height minus 3dp, e.g. a 150px title on a 3x
        // density screen gives 150 - 9 = 141px.
        int distanceFromSiteToRootViewTop = binding.tvName.getMeasuredHeight() - SizeUtils.dp2px(3.0F);
        // 显示筛选 dialog
        BrandParamsFilterBottomDialogFragment filterBottomDialogFragment = new BrandParamsFilterBottomDialogFragment(adapter.getItems(), distanceFromSiteToRootViewTop);
        if (filterBottomDialogFragment.isVisible()) {
            filterBottomDialogFragment.dismiss();
        }

        // Applying the dialog result replaces the chip list and sends the same list to the model
        // list, so both show the new parameters.
        filterBottomDialogFragment.setCallback(
                (position, brandParamDtos) -> {
                    adapter.replaceItems(brandParamDtos);

                    modelListFragment.setBrandParams(brandParamDtos);
                });
        filterBottomDialogFragment.show(hostFragment.getChildFragmentManager(), "brand_params");
        // Runs the show transaction now, so getDialog returns the created dialog and the
        // outside-touch setting can be applied at once.
        hostFragment.getChildFragmentManager().executePendingTransactions();
        BottomSheetDialog dialog = (BottomSheetDialog) filterBottomDialogFragment.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        // Any open chip popup is closed once the dialog is up, so only one filter surface is
        // shown.
        dismiss();
    }

    /**
     * 绑定数据
     *
     * @param params 参数
     */
    private void bindFilterList(List<BrandParamsBean> params) {
        // A null or empty parameter list shows the message page and leaves any earlier adapter in
        // place.
        if (null == params || params.size() <= 0) {
            showMessage(null);
            return;
        }
        // Chips edit this list in place; the popup listeners replace entries by position.
        ObservableList<BrandParamsBean> observableList = new ObservableArrayList<>();
        observableList.addAll(params);
        BaseRecylerViewBindingAdapter<ItemRvBrandModelFilterBinding, BaseVM<?>, BrandParamsBean> brandParamsAdapter = new BaseRecylerViewBindingAdapter<ItemRvBrandModelFilterBinding, BaseVM<?>, BrandParamsBean>(R.layout.item_rv_brand_model_filter, observableList, true) {
            @Override
            @SuppressLint("NotifyDataSetChanged")
            public void onBindItemView(BaseBindingViewHolder<ItemRvBrandModelFilterBinding> holder, BrandParamsBean brandParamDto, int position) {
                super.onBindItemView(holder, brandParamDto, position);
                ItemRvBrandModelFilterBinding b = holder.getBinding();
                // A chip looks selected when its parameter has at least one chosen id.
                if (brandParamDto.getSelectedParamsId().size() > 0) {
                    b.root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_brand_params_filter_selected));
                    b.nameText.setTextColor(ContextCompat.getColor(context, R.color.green_31BC63));
                    b.typeImage.setImageResource(R.drawable.ic_attention_pop_hit);
                } else {
                    b.root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_brand_params_filter));
                    b.nameText.setTextColor(ContextCompat.getColor(context, R.color.black_6));
                    b.typeImage.setImageResource(R.drawable.ic_attention_pop_hit_grey);
                }

                ClickUtils.applySingleDebouncing(
                        new View[]{b.root},
                        v -> {
                            // Tapping the chip whose parameter key the open popup already shows
                            // closes it, so a second tap acts as a toggle.
                            if (filterPopup != null && filterPopup.isShowing() && filterPopup.getBrandParams() != null && TextUtils.equals(filterPopup.getBrandParams().getParam(), brandParamDto.getParam())) {
                                filterPopup.restoreSelection();
                                filterPopup.dismiss();
                                return;
                            }

                            // 已显示，代表切换类型 未显示，代表首次展开
                            if (filterPopup != null && filterPopup.isShowing()) {
                                // Switching to another chip reuses the open popup: its selection
                                // is restored, its listener is pointed at this chip's position,
                                // and it is reloaded with this chip's parameter.
                                filterPopup.restoreSelection();
                                filterPopup.setFilterListener((openMode, paramDto) -> updateOpenedParam(observableList, position, openMode, paramDto));
                                filterPopup.updateParams(brandParamDto, b.typeImage);
                            } else {
                                // A new popup is sized from the content area's height and offset
                                // by the title height minus 14dp.
                                filterPopup = new BrandFilterPopup(context, b.typeImage, brandParamDto, binding.fcvContent.getMeasuredHeight(),
                                        binding.tvName.getMeasuredHeight() - SizeUtils.dp2px(14.0F));

                                filterPopup.setFilterListener((openMode, paramDto) -> updateNewParam(observableList, position, openMode, paramDto));
                                filterPopup.showAtAnchor(b.root);
                            }
                        });
            }

            // Each popup report replaces the chip at the position bound when the listener was set;
            // only open mode 1 also refreshes the model list and drops the popup reference, other
            // modes just update the chip.
            private void updateNewParam(ObservableList<BrandParamsBean> observableList, int position, int openMode, BrandParamsBean paramDto) {
                observableList.set(position, paramDto);
                if (openMode == 1) {
                    modelListFragment.setBrandParams(observableList);
                    filterPopup = null;
                }
            }

            // Same steps as updateNewParam, used after the open popup has been moved to another
            // chip.
            private void updateOpenedParam(ObservableList<BrandParamsBean> observableList, int position, int openMode, BrandParamsBean paramDto) {
                observableList.set(position, paramDto);
                if (openMode == 1) {
                    modelListFragment.setBrandParams(observableList);
                    filterPopup = null;
                }
            }
        };
        binding.rvBrandFilter.setAdapter(brandParamsAdapter);
    }
}
