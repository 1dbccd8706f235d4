/*
 * Lists local package files from AppPackagesVM, with an icon chosen by type (apks, xapk, apk) when
 * the file has none. Tapping a row or its path animates the path text between collapsed and
 * expanded heights. Tapping install either installs the file through ApkManager or, for type 102,
 * posts the item back and closes the activity. An "app_show_multi_del_tag" bus event switches
 * multi-select mode. Selected items are kept by package name, and each toggle is posted on
 * "app_data_multi_del_tag". initView creates the part, the expanded-id list and the selection map
 * that onLazyLoad and the adapter depend on.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentAppPackagesBinding;
import com.mitanor.market.databinding.ItemRvAppPackagesBinding;
import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.apk.ApkManager;
import com.mitanor.market.viewmodel.fragment.personalcenter.AppPackagesVM;
import com.mitanor.market.widget.recyclerview.GameDownloadDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Triple;

import viewmodel.BaseVM;
public class AppPackagesFragment extends BaseFragment<FragmentAppPackagesBinding, AppPackagesVM> {

    public SrlCommonPart commonPart;
    public BaseRecylerViewBindingAdapter adapter;
    /**
     * Ids of rows whose path is expanded. Rebinding reads it to restore the row height and arrow
     * rotation on recycled views.
     */
    public List<String> expandedIds;
    /**
     * Keyed by package name, so two items with the same package name share a single selection
     * entry.
     */
    public Map<String, AppInfo> selectedPackages;
    /**
     * Both heights are measured on the most recent expand and shared by every row, so all expanded
     * rows use the line count of the row expanded last.
     */
    public int expandedHeight;
    public int minHeight;
    public boolean multiSelectMode;
    public int fragmentType;

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_packages;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing "Type" argument falls back to 100.
            fragmentType = arguments.getInt("Type", 100);
            viewModel.getType().set(fragmentType);
        }
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        // The footer is checked for null before it is tinted to match the list background.
        BfClassicsFooter mFooter = (BfClassicsFooter) binding.includeSrlCommon.srlRefresh.getRefreshFooter();
        if (mFooter != null) {
            mFooter.setBackgroundColor(ContextCompat.getColor(context, R.color.grey_F8));
        }
        adapter = new BaseRecylerViewBindingAdapter<ItemRvAppPackagesBinding, BaseVM, AppInfo>(R.layout.item_rv_app_packages, viewModel.getItems(), true) {
            @Override
            @SuppressLint("NonConstantResourceId")
            public void onBindItemView(BaseBindingViewHolder<ItemRvAppPackagesBinding> holder, AppInfo appInfo, int position) {
                super.onBindItemView(holder, appInfo, position);
                ItemRvAppPackagesBinding binding = holder.getBinding();
                // Type 102 labels the button for adding, and every other type labels it for
                // installing.
                binding.mtvGameInstall.setText(AppPackagesFragment.this.fragmentType == 102 ? "添加" : "安装");
                // Heights are forced only after some row has been expanded, because expandedHeight
                // and minHeight start at 0 until the first expand measures them. Without that
                // guard, rows would be squashed to zero height.
                if (expandedIds.size() > 0) {
                    if (expandedIds.contains(appInfo.getId())) {
                        binding.mtvGamePath.setHeight(expandedHeight);
                        binding.ivGameUpdate.setRotation(180);
                    } else {
                        binding.mtvGamePath.setHeight(minHeight);
                        binding.ivGameUpdate.setRotation(0);
                    }
                }
                binding.vExpand.setVisibility(expandedIds.contains(appInfo.getId()) ? View.VISIBLE : View.GONE);

                // With no icon, the file type chooses a fallback, ignoring case. An unrecognised
                // type leaves whatever image the recycled view already had.
                Drawable icon = appInfo.getIcon();
                if (icon != null) {
                    binding.sivGameIcon.setImageDrawable(icon);
                } else {
                    if (TextUtils.equals(appInfo.getType().toLowerCase(), "apks")) {
                        binding.sivGameIcon.setImageResource(R.drawable.ic_apks);
                    } else if (TextUtils.equals(appInfo.getType().toLowerCase(), "xapk")) {
                        binding.sivGameIcon.setImageResource(R.drawable.ic_xapk);
                    } else if (TextUtils.equals(appInfo.getType().toLowerCase(), "apk")) {
                        binding.sivGameIcon.setImageResource(R.drawable.ic_apk_type);
                    }
                }

                String packageName = appInfo.getPackageName();
                binding.cbSelected.setChecked(selectedPackages.containsKey(packageName));
                binding.cbSelected.setVisibility(multiSelectMode ? View.VISIBLE : View.GONE);

                // One debounced listener serves all four views. In multi-select mode every tap
                // toggles selection instead of expanding or installing.
                ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.cbSelected, binding.mtvGameInstall, binding.mtvGamePath}, v -> {
                    if (multiSelectMode) {
                        // Tapping the checkbox has already flipped its own state. A tap on any
                        // other view flips it here so all four views behave alike.
                        boolean isSelected = binding.cbSelected.isChecked();
                        if (v.getId() != R.id.idCbSelected) {
                            isSelected = !isSelected;
                            binding.cbSelected.setChecked(isSelected);
                        }
                        if (isSelected && !selectedPackages.containsKey(packageName)) {
                            selectedPackages.put(packageName, appInfo);
                        } else if (!isSelected) {
                            selectedPackages.remove(packageName);
                        }
                        // The position is the one captured when this row was bound.
                        notifyItemChanged(position);

                        // The posted triple carries the new checked state, the item and the
                        // adapter's current item count.
                        Triple<Boolean, AppInfo, Integer> triple = new Triple<>(isSelected, appInfo, getItemCount());
                        BusUtils.post("app_data_multi_del_tag", triple);

                        return;
                    }

                    switch (v.getId()) {
                        case R.id.idClRoot:
                        case R.id.idMtvGamePath: {
                            // 展开或收起文件路径
                            binding.mtvGamePath.clearAnimation();
                            // Expanding multiplies the current height by the line count. For
                            // example, 40 px with 3 lines gives expandedHeight 120 and a step of
                            // +80.
                            int startHeight = binding.mtvGamePath.getHeight();
                            int heightStep;
                            if (!expandedIds.contains(appInfo.getId())) {
                                int lines = binding.mtvGamePath.getLineCount();
                                expandedHeight = lines * startHeight;
                                minHeight = startHeight;
                                heightStep = expandedHeight - startHeight;
                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.ivGameUpdate, "rotation", 0f, 180f);
                                objectAnimator.setDuration(300);
                                objectAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        binding.vExpand.setVisibility(View.VISIBLE);
                                    }
                                });
                                objectAnimator.start();
                                expandedIds.add(appInfo.getId());
                            } else {
                                // When collapsing, the step is negative, e.g. 40 - 120 = -80, so
                                // the animation runs from 120 down to 40.
                                heightStep = minHeight - startHeight;
                                ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.ivGameUpdate, "rotation", 180f, 360f);
                                objectAnimator.setDuration(300);
                                objectAnimator.addListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        binding.vExpand.setVisibility(View.GONE);
                                    }
                                });
                                objectAnimator.start();
                                expandedIds.remove(appInfo.getId());
                            }
                            // Each frame sets height = start + step × progress, never below
                            // minHeight. For example, expanding from 40 with step 80 is 80 at half
                            // time and 120 at the end.
                            Animation animation = new Animation() {
                                @Override
                                public void applyTransformation(float interpolatedTime, Transformation t) {
                                    int newHeight = Math.max((int) (startHeight + heightStep * interpolatedTime), minHeight);
                                    binding.mtvGamePath.setHeight(newHeight);
                                }
                            };
                            animation.setDuration(300);
                            binding.mtvGamePath.startAnimation(animation);
                            break;
                        }
                        case R.id.idMtvGameInstall: {
                            // Type 102 hands the chosen package back over the bus and finishes the
                            // activity instead of installing it.
                            if (fragmentType == 102) {
                                BusUtils.post("local_app_package_select_tag", appInfo);
                                activity.finish();
                                break;
                            }
                            ApkManager.getInstance().installApk(appInfo.getFilePath());
                            break;
                        }
                    }
                });
            }
        };

        binding.includeSrlCommon.rvList.addItemDecoration(new GameDownloadDecoration(null, SizeUtils.dp2px(0.5F), ContextCompat.getColor(context, R.color.grey_F5)));
        commonPart.setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setAutoLoadMore(false)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.includeSrlCommon);

        viewModel.loadPackages();
    }

    /**
     * data.first turns multi-select mode on or off. data.second set to false clears the selection,
     * and set to true adds every listed item while in multi-select mode. A full rebind follows, so
     * checkboxes appear or hide on every row.
     */
    @BusUtils.Bus(tag = "app_show_multi_del_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appPackageData(Pair<Boolean, Boolean> data) {
        if (viewModel == null || data == null) {
            return;
        }

        multiSelectMode = data.first;
        boolean isSelectedAll = data.second;
        if (!isSelectedAll) {
            if (!selectedPackages.isEmpty()) {
                selectedPackages.clear();
            }
        } else {
            if (multiSelectMode) {
                ObservableList<AppInfo> appInfos = viewModel.getItems();
                for (AppInfo appInfo : appInfos) {
                    String packageName = appInfo.getPackageName();
                    if (!selectedPackages.containsKey(packageName)) {
                        selectedPackages.put(packageName, appInfo);
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Removes items by equality. The empty state is switched on only when the list becomes empty,
     * and nothing here switches it back off.
     */
    public void removeAppInfos(List<AppInfo> appInfos) {
        viewModel.getItems().removeAll(appInfos);
        if (viewModel.getItems().size() == 0) {
            viewModel.getShowEmpty().set(true);
            viewModel.getHasData().set(false);
        }
    }

    public List<AppInfo> getAppInfos() {
        return viewModel.getItems();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initView() {
        super.initView();
        commonPart = new SrlCommonPart<>(context, activity, viewModel);
        expandedIds = new ArrayList<>();
        selectedPackages = new HashMap<>();
    }

    @Override
    public int getTitleId() {
        return 17;
    }
}
