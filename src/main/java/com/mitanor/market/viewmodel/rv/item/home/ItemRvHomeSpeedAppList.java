/*
 * Renders a collapsible home section of app versions: a header that toggles the section, a list of
 * download rows and a "more" link to a screen with the full list. convert stores the row binding
 * in itemBinding, and updateListHeight, onToggleClick, onHeightAnimated, updateData and
 * setRecyclerHeight all work through it afterwards. The list height is set explicitly to 75 dp per
 * shown row, and the toggle animates that height together with fades and an icon rotation. Each
 * bound child row keeps an ItemMultiVerCommonDownloadHelper in its root tag and is registered in
 * holders by fileId. The two bus handlers use that map to forward per-file events to the right
 * row's helper.
 */
package com.mitanor.market.viewmodel.rv.item.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.annotation.NonNull;
import androidx.collection.SparseArrayCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemBus;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvHomeAppSpeedChildDownloadBinding;
import com.mitanor.market.databinding.ItemRvHomeAppSpeedListBinding;
import com.mitanor.market.download.ItemMultiVerCommonDownloadHelper;
import com.mitanor.market.repository.entry.AppJsonMultiVer;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.home.HomeAppSpeedListActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import viewmodel.BaseVM;
public class ItemRvHomeSpeedAppList extends BaseMultItemBus {

    /**
     * Full list of entries: its size decides whether the "more" link shows, and the link hands it
     * whole to the list screen. It is kept by reference, not copied.
     */
    public ArrayList<AppJsonMultiVer> originDataList;
    /**
     * Entries actually shown in the section, and the count used for every height calculation.
     */
    public ObservableList<AppJsonMultiVer> dataList;
    /**
     * Starts true, so a new section is shown open; onToggleClick flips it at the start of each
     * animation.
     */
    public boolean expanded;
    /**
     * Null until convert runs; updateData checks this before touching views, while the other view
     * methods assume it is already set.
     */
    public ItemRvHomeAppSpeedListBinding itemBinding;

    /**
     * Maps fileId to the latest holder bound for it. A rebound holder's previous entry is
     * removed first.
     */
    public final SparseArrayCompat<BaseBindingViewHolder<? extends ViewDataBinding>> holders = new SparseArrayCompat<>();

    public ItemRvHomeSpeedAppList(ArrayList<AppJsonMultiVer> originDataList, List<AppJsonMultiVer> dataList) {
        this.originDataList = originDataList;
        this.dataList = new ObservableArrayList<>();
        this.dataList.addAll(dataList);
        this.expanded = true;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_home_app_speed_list;
    }

    public ObservableList<AppJsonMultiVer> getDataList() {
        return dataList;
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "Recycle"})
    public void convert(BaseBindingViewHolder holder, int position) {
        itemBinding = (ItemRvHomeAppSpeedListBinding) holder.getBinding();
        // The full originDataList size drives binding variable 41 and the "more" link, which shows
        // at 3 or more entries while expanded. Height always comes from the shown dataList.
        int size = originDataList.size();
        // binding variable 41 receives the full list size
        itemBinding.setVariable(41, size);
        itemBinding.moreText.setVisibility(size >= 3 && expanded ? View.VISIBLE : View.GONE);
        itemBinding.contentList.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvHomeAppSpeedChildDownloadBinding, BaseVM<?>, AppJsonMultiVer>(R.layout.item_rv_home_app_speed_child_download, dataList, false) {

            @Override
            public void onViewRecycled(@NonNull BaseBindingViewHolder<ItemRvHomeAppSpeedChildDownloadBinding> holder) {
                super.onViewRecycled(holder);
                ItemRvHomeAppSpeedChildDownloadBinding binding = holder.getBinding();
                if (binding != null && binding.getRoot().getTag() != null &&
                        binding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                    ItemMultiVerCommonDownloadHelper holder1 = (ItemMultiVerCommonDownloadHelper) binding.getRoot().getTag();
                    holder1.unBind();
                }
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvHomeAppSpeedChildDownloadBinding> holder, AppJsonMultiVer data, int position) {
                super.onBindItemView(holder, data, position);
                ItemRvHomeAppSpeedChildDownloadBinding binding = holder.getBinding();
                // A new helper is made on every bind and kept in the root tag so that recycling
                // and the bus handlers can reach it later.
                ItemMultiVerCommonDownloadHelper downloadHelper = new ItemMultiVerCommonDownloadHelper();
                downloadHelper.bind(binding.downloadButton, data);
                binding.getRoot().setTag(downloadHelper);
                ViewUtils.setupGameLabels(data.getCategories(), binding.gameLabel);
                ClickUtils.applyGlobalDebouncing(binding.rootLayout, v -> onVersionClick(data, v));
                final int fileId = data.getFileId();
                // Registers this holder as the current row for the file, which is how bus events
                // for that fileId find the right download button.
                BaseBindingViewHolder.putLatest(holders, fileId, holder);
            }

            public static void onVersionClick(AppJsonMultiVer v, View view) {
                // Opens the detail screen with only the entry's id and type.
                NewAppDetailActivity.launch(v.getId(), v.getType());
            }
        });
        itemBinding.contentList.getAdapter().notifyDataSetChanged();
        // Height is applied 50 ms after the data change, once layout has run, so getHeight
        // reflects the new rows. For example, if SizeUtils.dp2px(75.0F) returns 150, four rows give 600.
        itemBinding.contentList.postDelayed(this::updateListHeight, 50);
        // All three views share one debounced handler with a 400 ms window; onToggleClick tells
        // them apart by view id.
        ClickUtils.applyGlobalDebouncing(new View[]{itemBinding.titleText, itemBinding.statusIcon, itemBinding.moreText}, 400L, this::onToggleClick);
    }

    /**
     * Computes shown rows times 75 dp and writes it as the list's layout height only when it
     * differs from the current height. For example, with 3 rows at 150 px each the target is 450,
     * and a list already 450 high is left alone.
     */
    private void updateListHeight() {
        int viewSize = itemBinding.contentList.getHeight();
        int realSize = dataList.size() * SizeUtils.dp2px(75.0F);
        if (realSize == viewSize) {
            return;
        }
        ViewGroup.LayoutParams params = itemBinding.contentList.getLayoutParams();
        params.height = realSize;
        itemBinding.contentList.setLayoutParams(params);
    }

    private void onToggleClick(View v) {
        int id = v.getId();
        // Title and status icon toggle the section; the more link is handled in the last branch.
        if (id == R.id.idTvTitle || id == R.id.idIvStatus) {
            int itemCount = originDataList.size();
            // Stops any view Animation still running, such as the height Animation started on
            // moreText by an earlier click.
            itemBinding.contentList.clearAnimation();
            itemBinding.moreText.clearAnimation();
            int originSize = itemBinding.contentList.getHeight();
            int realSize = dataList.size() * SizeUtils.dp2px(75.0F);
            realSize = realSize == originSize ? originSize : realSize;
            int moreTextHeight = itemBinding.moreText.getHeight();
            // Height animation of the more link starts from its current height when visible, or
            // from 0 when hidden.
            int moreTextChangeStart = itemBinding.moreText.getVisibility() == View.VISIBLE ? moreTextHeight : 0;
            int moreTextChangeEnd;
            int moreHeightOffset;
            ObjectAnimator statusAnim = null;
            ObjectAnimator moreAnim = null;
            ObjectAnimator contentAnim = null;
            // Collapse: the icon turns from 0 to 180 degrees, and the list and the more link fade
            // out and are set to GONE when their fades end.
            if (expanded) {
                expanded = false;
                statusAnim = ObjectAnimator.ofFloat(itemBinding.statusIcon, "rotation", 0f, 180f);
                // The more link takes part only at 3 or more full entries, the same threshold
                // convert uses for its visibility.
                if (itemCount >= 3) {
                    moreTextChangeEnd = 0;
                    // Negative offset, so the link shrinks; for example, a visible link 40 px high
                    // gives start 40 and offset -40.
                    moreHeightOffset = moreTextChangeEnd - moreTextChangeStart;
                    moreAnim = ObjectAnimator.ofFloat(itemBinding.moreText, "alpha", 1f, 0f);
                    moreAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            itemBinding.moreText.setVisibility(View.GONE);
                        }
                    });
                } else {
                    moreHeightOffset = 0;
                }
                contentAnim = ObjectAnimator.ofFloat(itemBinding.contentList, "alpha", 1f, 0f);
                contentAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        itemBinding.contentList.setVisibility(View.GONE);

                    }
                });
            } else {
                // Expand: the icon turns from 180 to 360 degrees, and the list becomes VISIBLE at
                // the start of its fade-in so it can be seen while fading.
                expanded = true;
                statusAnim = ObjectAnimator.ofFloat(itemBinding.statusIcon, "rotation", 180f, 360f);
                if (itemCount >= 3) {
                    // The offset is the link's full measured height, added to its start height as
                    // the animation runs.
                    moreTextChangeEnd = moreTextHeight;
                    moreHeightOffset = moreTextChangeEnd;
                    moreAnim = ObjectAnimator.ofFloat(itemBinding.moreText, "alpha", 0f, 1f);
                    moreAnim.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animator) {
                            super.onAnimationEnd(animator);
                            itemBinding.moreText.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    moreHeightOffset = 0;
                }
                contentAnim = ObjectAnimator.ofFloat(itemBinding.contentList, "alpha", 0f, 1f);
                contentAnim.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        itemBinding.contentList.setVisibility(View.VISIBLE);

                    }
                });
            }


            // The height direction comes from the list's visibility at click time, not from
            // expanded, because visibility only changes once the fades run. For example, a visible
            // list with realSize 600 animates from 600 to 0.
            int contentLayoutStart = itemBinding.contentList.getVisibility() == View.VISIBLE ? realSize : 0;
            int contentLayoutEnd = itemBinding.contentList.getVisibility() == View.VISIBLE ? 0 : realSize;
            ValueAnimator heightAnim = ValueAnimator.ofInt(contentLayoutStart, contentLayoutEnd);
            heightAnim.addUpdateListener(this::onHeightAnimated);
            // When the height animation ends, the height goes back to WRAP_CONTENT, so later size
            // changes are driven by the content again.
            heightAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) itemBinding.contentList.getLayoutParams();
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    itemBinding.contentList.setLayoutParams(params);
                }
            });

            AnimatorSet animSet = new AnimatorSet();
            // The more link's fade is included only when it was created; the set always holds the
            // height, rotation and list fade, all lasting 250 ms.
            if (itemCount >= 3) {
                animSet.playTogether(heightAnim, statusAnim, moreAnim, contentAnim);
            } else {
                animSet.playTogether(heightAnim, statusAnim, contentAnim);
            }
            animSet.setDuration(250);
            animSet.start();
            // The more link's height uses a separate view Animation with the same 250 ms duration,
            // running alongside the AnimatorSet.
            if (itemCount >= 3) {
                int finalMoreHeightOffset = moreHeightOffset;
                int finalMoreTextChangeStart = moreTextChangeStart;
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        // Height is start plus offset times progress, never below moreTextHeight.
                        // For example, with 40 px, start 40, offset -40 and progress 0.5, it
                        // computes 20 and the clamp raises it back to 40.
                        int height = (int) (finalMoreTextChangeStart + finalMoreHeightOffset * interpolatedTime);
                        height = Math.max(height, moreTextHeight);
                        itemBinding.moreText.setHeight(height);
                    }
                };
                animation.setDuration(250);
                itemBinding.moreText.startAnimation(animation);
            }
        } else if (id == R.id.idTvMore) {
            Bundle bundle = new Bundle();
            // Passes the full list, not just the shown rows, as a parcelable list under
            // "app_speed_multi_ver_data".
            bundle.putParcelableArrayList("app_speed_multi_ver_data", originDataList);
            ActivityNavigator.startActivity(bundle, HomeAppSpeedListActivity.class);
        }
    }

    /**
     * Applies each animated value as the list height. The cast requires the list to sit in a
     * ConstraintLayout.
     */
    private void onHeightAnimated(ValueAnimator animator) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) itemBinding.contentList.getLayoutParams();
        lp.height = (int) animator.getAnimatedValue();
        itemBinding.contentList.setLayoutParams(lp);
    }

    /**
     * Replaces the full list reference and refills dataList in place, so the adapter bound to
     * dataList sees the new rows. If convert has not run yet, only the data changes and the next
     * convert applies it.
     */
    public void updateData(ArrayList<AppJsonMultiVer> originDataList, List<AppJsonMultiVer> dataList) {
        this.originDataList = originDataList;
        if (this.dataList.size() > 0) {
            this.dataList.clear();
        }
        // The target height is taken from the new list before the copy; the delayed call uses this
        // value even if dataList changes again within the 50 ms.
        int recyclerHeight = dataList.size() * SizeUtils.dp2px(75.0F);
        this.dataList.addAll(dataList);
        int size = originDataList.size();
        if (itemBinding != null) {
            itemBinding.setVariable(41, size);
            itemBinding.moreText.setVisibility(size >= 3 && expanded ? View.VISIBLE : View.GONE);
            itemBinding.contentList.getAdapter().notifyDataSetChanged();
            itemBinding.contentList.postDelayed(() -> setRecyclerHeight(recyclerHeight), 50);
        }
    }


    /**
     * Same check-and-set as updateListHeight, but uses a height computed by the caller instead of
     * reading dataList.
     */
    private void setRecyclerHeight(int realSize) {
        int viewSize = itemBinding.contentList.getHeight();
        if (realSize == viewSize) {
            return;
        }
        ViewGroup.LayoutParams params = itemBinding.contentList.getLayoutParams();
        params.height = realSize;
        itemBinding.contentList.setLayoutParams(params);
    }

    /**
     * Bus handler run on the main thread: when a row is registered for this fileId and its root
     * tag holds a download helper, it asks that helper to refresh its download registration.
     * Unknown ids and rows without a helper are ignored.
     */
    @BusUtils.Bus(tag = "app_multi_download_register_sticky_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiDownloadRegisterSticky(Integer fileId) {
        final int indexOfKey = holders.indexOfKey(fileId);
        if (indexOfKey >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holders.get(fileId);
            if (Objects.nonNull(holder)) {
                ViewDataBinding downloadBinding = holder.getBinding();
                if (Objects.nonNull(downloadBinding) && downloadBinding.getRoot().getTag() != null &&
                        downloadBinding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                    ItemMultiVerCommonDownloadHelper clickDownloadHelper =
                            (ItemMultiVerCommonDownloadHelper) downloadBinding.getRoot().getTag();
                    clickDownloadHelper.refreshDownloadRegister();
                }
            }
        }
    }

    /**
     * Same lookup as the download-register handler, but it calls refreshBusRegister on the row's
     * helper for events sent under the other bus tag.
     */
    @BusUtils.Bus(tag = "app_multi_bus_register_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void appMultiExtractRegister(Integer fileId) {
        final int indexOfKey = holders.indexOfKey(fileId);
        if (indexOfKey >= 0) {
            BaseBindingViewHolder<? extends ViewDataBinding> holder = holders.get(fileId);
            if (Objects.nonNull(holder)) {
                ViewDataBinding downloadBinding = holder.getBinding();
                if (Objects.nonNull(downloadBinding) && downloadBinding.getRoot().getTag() != null &&
                        downloadBinding.getRoot().getTag() instanceof ItemMultiVerCommonDownloadHelper) {
                    ItemMultiVerCommonDownloadHelper clickDownloadHelper =
                            (ItemMultiVerCommonDownloadHelper) downloadBinding.getRoot().getTag();
                    clickDownloadHelper.refreshBusRegister();
                }
            }
        }
    }


}
