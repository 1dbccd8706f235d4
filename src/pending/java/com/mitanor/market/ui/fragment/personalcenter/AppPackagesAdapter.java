/*
 * Binds each package row and handles its taps, using shared state kept on the owning fragment. A
 * bound row gets an install or add label, an icon, selection state and the expand state of its
 * path text. Every tap is debounced and sent to onItemClick. In select mode a tap toggles the
 * row's entry in fragment.selectedApps and posts a bus event. Otherwise the install button
 * installs, or returns the chosen package, and a row or path tap animates the path height through
 * HeightAnimation while rotating the arrow.
 */
package com.mitanor.market.ui.fragment.personalcenter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;

import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAppPackagesBinding;
import com.mitanor.market.repository.entry.AppInfo;
import com.mitanor.market.utils.apk.ApkManager;

import java.util.HashMap;
import java.util.Map;

import kotlin.Triple;

import viewmodel.BaseVM;
public class AppPackagesAdapter extends BaseRecylerViewBindingAdapter<ItemRvAppPackagesBinding, BaseVM, AppInfo> {
    /**
     * Owner of the shared state: type, selectMode, selectedApps, expandedIds and the two heights
     * that HeightAnimation reads on every frame.
     */
    public final AppPackagesFragment fragment;
    // Full height each expanded row reached, keyed by item id.
    private final Map<Object, Integer> expandedHeights = new HashMap<>();

    public AppPackagesAdapter(AppPackagesFragment fragment, int layoutId, ObservableList<AppInfo> datas, boolean canLoadMore) {
        super(layoutId, datas, canLoadMore);
        this.fragment = fragment;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onItemBound(BaseBindingViewHolder<ItemRvAppPackagesBinding> holder, final AppInfo item, final int position) {
        super.onItemBound(holder, item, position);
        final ItemRvAppPackagesBinding binding = holder.getBinding();

        // 102 为选择安装包模式
        binding.idMtvGameInstall.setText(fragment.type == 102 ? "添加" : "安装");
        // When no row is expanded, the path height and arrow rotation of a recycled view are left
        // as they are.
        if (fragment.expandedIds.size() > 0) {
            if (fragment.expandedIds.contains(item.getId())) {
                Integer fullHeight = expandedHeights.get(item.getId());
                // Uses the full height recorded when this row was expanded, or the fragment's last
                // computed expandedHeight if none was recorded.
                binding.idMtvGamePath.setHeight(fullHeight != null ? fullHeight : fragment.expandedHeight);
                binding.idIvArrow.setRotation(180);
            } else {
                binding.idMtvGamePath.setHeight(fragment.collapsedHeight);
                binding.idIvArrow.setRotation(0);
            }
        }

        // If there is no icon and the type is none of the three listed, the image view is not set
        // here.
        Drawable drawable = item.getIcon();
        if (drawable != null) {
            binding.idIvIcon.setImageDrawable(drawable);
        } else {
            if (TextUtils.equals(item.getType().toLowerCase(), "apks")) {
                binding.idIvIcon.setImageResource(R.drawable.ic_apks_type);
            } else if (TextUtils.equals(item.getType().toLowerCase(), "xapk")) {
                binding.idIvIcon.setImageResource(R.drawable.ic_xapk_type);
            } else if (TextUtils.equals(item.getType().toLowerCase(), "apk")) {
                binding.idIvIcon.setImageResource(R.drawable.ic_apk_type);
            }
        }

        // selectedApps is keyed by package name, while expansion state is keyed by item id.
        String id = item.getPackageName();
        // 是否选中
        binding.idCbSelected.setChecked(fragment.selectedApps.containsKey(id));
        // 是否展示选择框
        binding.idCbSelected.setVisibility(fragment.selectMode ? View.VISIBLE : View.GONE);

        // All four views call onItemClick with the tapped view, so the handler tells them apart by
        // view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.idClRoot, binding.idCbSelected, binding.idMtvGameInstall, binding.idMtvGamePath}, view -> onItemClick(binding, id, item, position, view));
    }

    /**
     * 多选模式下切换条目的选中状态；
     * 否则点击安装按钮进行安装（或回传所选安装包），点击条目或路径时展开/折叠路径并旋转箭头
     */
    private void onItemClick(ItemRvAppPackagesBinding binding, String packageName, AppInfo item, int position, View id) {
        if (fragment.selectMode) {
            // A tapped checkbox has already toggled itself, so its state is read as is; taps on
            // other views flip it by hand.
            boolean isSelected = binding.idCbSelected.isChecked();
            if (id.getId() != R.id.idCbSelected) {
                isSelected = !isSelected;
                binding.idCbSelected.setChecked(isSelected);
            }
            // The containsKey check leaves an existing entry in place when the same package is
            // selected again.
            if (isSelected && !fragment.selectedApps.containsKey(packageName)) {
                fragment.selectedApps.put(packageName, item);
            } else if (!isSelected) {
                fragment.selectedApps.remove(packageName);
            }
            // Rebinding the row refreshes its checkbox from selectedApps.
            notifyItemChanged(position);
            BusUtils.post(
                    "app_data_multi_del_tag",
                    new Triple<>(isSelected, item, getItemCount())
            );
        } else {
            switch (id.getId()) {
                case R.id.idMtvGameInstall:
                    if (fragment.type == 102) {
                        // In select mode (102) the chosen item is posted to the bus and the host
                        // activity closes.
                        BusUtils.post("local_app_package_select_tag", item);
                        fragment.getHostActivity().finish();
                    } else {
                        ApkManager.getInstance().install(item.getFilePath());
                    }
                    break;
                case R.id.idMtvGamePath:
                case R.id.idClRoot:
                    // Stopping any running height animation first makes the height read next the
                    // view's current size.
                    binding.idMtvGamePath.clearAnimation();
                    int height = binding.idMtvGamePath.getHeight();
                    if (!fragment.expandedIds.contains(item.getId())) {
                        // Example: 3 lines at height 40 give expandedHeight 120 and
                        // collapsedHeight 40, and 160 is stored as this row's full height.
                        fragment.expandedHeight = binding.idMtvGamePath.getLineCount() * height;
                        fragment.collapsedHeight = height;
                        expandedHeights.put(item.getId(), height + fragment.expandedHeight);
                        ObjectAnimator animator1 = ObjectAnimator.ofFloat(binding.idIvArrow, "rotation", 0f, 180f);
                        animator1.setDuration(300);
                        animator1.addListener(new ShowOnEndListener(this, binding));
                        animator1.start();
                        fragment.expandedIds.add(item.getId());
                    } else {
                        // A negative delta makes HeightAnimation shrink the view. Example: height
                        // 160 with collapsedHeight 40 gives -120, animating from 160 down to 40.
                        fragment.expandedHeight = fragment.collapsedHeight - height;
                        // Rotating from 180 to 360 ends at the same orientation as 0, so the arrow
                        // looks collapsed again.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.idIvArrow, "rotation", 180f, 360f);
                        animator.setDuration(300);
                        animator.addListener(new HideOnEndListener(this, binding));
                        animator.start();
                        fragment.expandedIds.remove(item.getId());
                    }
                    // The animation reads fragment.expandedHeight on each frame, so that value
                    // must be set before the animation starts, as it is above.
                    Animation animation = new HeightAnimation(
                            this,
                            height,
                            binding
                    );
                    animation.setDuration(300);
                    binding.idMtvGamePath.startAnimation(animation);
                    break;
                default:
                    break;
            }
        }
    }
}
