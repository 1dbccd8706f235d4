/*
 * Bottom-sheet filter for an app list with a size chip row, an order radio group and a language
 * radio group. Each choice is written straight into an observable field of the AppListWithTypeVM
 * it holds. getPageCount stores the size chip index, getTypeCount the order (0–3) and getCount the
 * language (0–2). initView restores the radio buttons from those fields and onViewReady builds the
 * chips with the current size marked. Reset returns every group to its first option, and Sure
 * bumps getLoadState to the next even number and closes the sheet.
 */
package com.mitanor.market.ui.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogAppTypeFilterBinding;
import com.mitanor.market.repository.entry.TypeJson;
import com.mitanor.market.ui.adapter.BaseListAdapter;
import com.mitanor.market.viewmodel.activity.appDetail.AppListWithTypeVM;
import com.mitanor.market.viewmodel.dialog.AppTypeFilterVM;

import java.util.ArrayList;
import java.util.List;

public class AppTypeFilterBottomDialogFragment
    extends BaseBottomDialogFragment<DialogAppTypeFilterBinding, AppTypeFilterVM> {
  /**
   * Must be set, through the constructor or setListVM, before the views are built; both initView
   * and onViewReady read it without a null check.
   */
  public AppListWithTypeVM listVM;
  /**
   * Position of the chip currently marked selected; kept equal to the page count value so that the
   * old chip can be unmarked when a new one is picked.
   */
  public int selectedIndex;
  public BaseListAdapter<TypeJson> sizeAdapter;

  public AppTypeFilterBottomDialogFragment(AppListWithTypeVM listVM) {
    this.listVM = listVM;
  }

  @Override
  public int getLayoutId() {
    return R.layout.dialog_app_type_filter;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
  }

  @Override
  public void onViewReady() {
    super.onViewReady();
    List<TypeJson> types = new ArrayList<>();
    String[] sizeArray = getResources().getStringArray(R.array.str_app_type_filter_size);
    for (int i = 0; i < sizeArray.length; i++) {
      // Each chip's id equals its array index, so the stored page count serves directly as an
      // index. A value outside 0..length-1 leaves no chip marked.
      TypeJson type = new TypeJson(i, sizeArray[i], i == listVM.getPageCount().get());
      types.add(type);
    }
    selectedIndex = listVM.getPageCount().get();

    sizeAdapter =
        new BaseListAdapter<TypeJson>(types, R.layout.item_rv_app_type_size) {

          @Override
          public void bindItem(BaseListAdapter<TypeJson>.ItemHolder holder, int position) {
            TypeJson type = getItemSafe(position);
            TextView tv = (TextView) holder.findView(R.id.idTvAppTypeSizeName);
            tv.setText(type.name);
            tv.setBackground(
                ContextCompat.getDrawable(
                    AppTypeFilterBottomDialogFragment.this.context,
                    type.isSelected()
                        ? R.drawable.shape_bg_app_type_selected_3
                        : R.drawable.shape_bg_app_type_unselected_3));
            tv.setTextColor(
                ContextCompat.getColor(
                    AppTypeFilterBottomDialogFragment.this.context,
                    type.isSelected() ? R.color.white : R.color.black_6));
            ClickUtils.applySingleDebouncing(tv, v -> onSizeClick(type, position, v));
          }

          private void onSizeClick(TypeJson type, int position, View v) {
            // Tapping the chip that is already selected does nothing. Otherwise, with
            // selectedIndex 2 and a tap on chip 0, chip 2 is unmarked and refreshed, chip 0 is
            // marked, the page count becomes 0, and selectedIndex becomes 0.
            if (!type.isSelected()) {
              // 取消原选中
              TypeJson oldType = getItemSafe(selectedIndex);
              if (oldType != null && oldType.isSelected()) {
                oldType.setSelected(false);
                setItem(selectedIndex, oldType);
              }

              // 修改选择状态
              type.setSelected(true);
              listVM.getPageCount().set(type.id);

              setItem(position, type);

              // 更新选中下标
              selectedIndex = position;
            }
          }
        };

    binding.flvSize.setAdapter(sizeAdapter);
  }

  @SuppressLint("NonConstantResourceId")
  @Override
  public void initView() {
    super.initView();
    // 监听排序
    binding.rgOrder.setOnCheckedChangeListener(
        (group, checkedId) -> {
          onOrderChecked(group, checkedId);
        });

    // 监听语言
    binding.rgLanguage.setOnCheckedChangeListener(
        (group, checkedId) -> {
          onLanguageChecked(group, checkedId);
        });

    // 底部按钮
    ClickUtils.applySingleDebouncing(
        new View[] {binding.ivClose, binding.tvReset, binding.tvSure},
        v -> onBottomButtonClick(v));

    // 排序选中
    if (listVM.getTypeCount() != null) {
      switch (listVM.getTypeCount().get()) {
        case 0:
          binding.rbOrder01.setChecked(true);
          break;
        case 1:
          binding.rbOrder02.setChecked(true);
          break;
        case 2:
          binding.rbOrder03.setChecked(true);
          break;
        case 3:
          binding.rbOrder04.setChecked(true);
          break;
        default:
          break;
      }
    }

    // 语言选择
    if (listVM.getCount() != null) {
      switch (listVM.getCount().get()) {
        case 0:
          binding.rbLanguage01.setChecked(true);
          break;
        case 1:
          binding.rbLanguage02.setChecked(true);
          break;
        case 2:
          binding.rbLanguage03.setChecked(true);
          break;
        default:
          break;
      }
    }
  }

  /**
   * 监听排序
   *
   * @param group
   * @param checkedId
   */
  private void onOrderChecked(RadioGroup group, int checkedId) {
    // Returning on a null holder keeps a checked change from throwing when the view model lacks
    // the field. Otherwise the four order buttons map in turn to 0–3.
    if (listVM.getTypeCount() == null) return;

    switch (checkedId) {
      case R.id.idRbOrder01:
        listVM.getTypeCount().set(0);
        break;
      case R.id.idRbOrder02:
        listVM.getTypeCount().set(1);
        break;
      case R.id.idRbOrder03:
        listVM.getTypeCount().set(2);
        break;
      case R.id.idRbOrder04:
        listVM.getTypeCount().set(3);
        break;
      default:
        break;
    }
  }

  /**
   * 监听语言
   *
   * @param group
   * @param checkedId
   */
  private void onLanguageChecked(RadioGroup group, int checkedId) {
    if (listVM.getCount() == null) return;
    switch (checkedId) {
      case R.id.idRbLanguage01:
        listVM.getCount().set(0);
        break;
      case R.id.idRbLanguage02:
        listVM.getCount().set(1);
        break;
      case R.id.idRbLanguage03:
        listVM.getCount().set(2);
        break;
      default:
        break;
    }
  }

  /**
   * 关闭、重置、确认
   *
   * @param v
   */
  private void onBottomButtonClick(View v) {
    switch (v.getId()) {
      case R.id.idTvReset:
        if (listVM.getPageCount() == null) return;

        // Checking the first buttons fires the group listeners, which reset order and language to
        // 0 in the view model.
        binding.rbOrder01.setChecked(true);
        binding.rbLanguage01.setChecked(true);

        // Size goes back to chip 0 by the same unmark-then-mark steps as a chip tap, and the steps
        // are skipped when chip 0 is already selected.
        TypeJson defaultType = sizeAdapter.getItemSafe(0);
        if (!defaultType.isSelected()) {
          TypeJson oldType = sizeAdapter.getItemSafe(selectedIndex);
          if (oldType != null && oldType.isSelected()) {
            oldType.setSelected(false);
            sizeAdapter.setItem(selectedIndex, oldType);
          }

          defaultType.setSelected(true);
          listVM.getPageCount().set(defaultType.id);
          sizeAdapter.setItem(0, defaultType);
          selectedIndex = 0;
        }
        break;
      case R.id.idTvSure:
        if (listVM.getLoadState() == null) return;

        // 变为下一个偶数以触发刷新
        int pageIndex = listVM.getLoadState().get();
        // The load state always moves to the next even number above its value: 3 gives 3+2−1 = 4,
        // and 4 gives 4+2−0 = 6.
        listVM.getLoadState().set(pageIndex + 2 - pageIndex % 2);
        dismissDialog();
        break;

      case R.id.idIvClose:
        dismissDialog();
        break;

      default:
        break;
    }
  }

  @Override
  public int getTitleId() {
    return 18;
  }

  /**
   * Handlers read this field on every call, so later taps write to the new view model. Buttons and
   * chips that are already drawn are not refreshed from it.
   */
  public void setListVM(AppListWithTypeVM listVM) {
    this.listVM = listVM;
  }
}
