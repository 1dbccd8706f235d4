/*
 * Shows a three-column grid of picked media that the user can add to, preview, delete from and
 * reorder by dragging. setupRecyclerView builds the GridImageAdapter from the bound list and wires
 * clicks to the preview or picker screens. It also attaches touchHelper, whose callback moves
 * items within the adapter's media list. While an item is dragged, the callback fades it and
 * scales it up, then undoes both on release. The canScaleUp and dragScaled flags are shared
 * between onChildDraw and clearView, so the enlarge runs once per drag.
 */
package com.mitanor.market.ui.part;

import app.simulator.ResultCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import app.base.BaseBindingView;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.databinding.PartAddImgsBinding;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.PictureSelectUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback2.MediaFilter;
import app.callback2.ListSelectionCallback;

import viewmodel.BaseVM;
public class ShowImagePart<PVM extends BaseVM>
        extends BaseBindingView<PartAddImgsBinding, BaseVM, PVM, ObservableList<LocalMedia>> {
    /**
     * Assigned only in setupRecyclerView, so before initView runs this is null and getImageAdapter
     * returns null while getSelectedMedia throws a NullPointerException.
     */
    public GridImageAdapter imageAdapter;
    /**
     * Read each time the add button is clicked, so changing isGif or isOriginal after initView
     * still affects the next picker launch.
     */
    public boolean isGif;
    public boolean isOriginal;

    /**
     * canScaleUp and dragScaled pair up so the enlarge runs once per drag. canScaleUp goes false
     * when enlarging starts and comes back only after the shrink ends. dragScaled goes true as
     * soon as the enlarge starts.
     */
    public boolean canScaleUp = true;
    public boolean dragScaled = false;
    /**
     * showAdd and showEdit are passed only to the GridImageAdapter constructor, so setShowAdd and
     * setShowEdit must be called before initView; later changes have no effect on the grid.
     */
    public boolean showAdd = true;
    public boolean showEdit = true;

    /**
     * Called only after the picker result has already been applied to imageAdapter; if it is left
     * null, the result is applied without notifying anyone.
     */
    public ResultCallback<ArrayList<LocalMedia>> selectCallback;

    public ShowImagePart(Context context, BaseActivity activity, PVM parentVM) {
        super(context, activity, parentVM);
    }

    public ShowImagePart(Context context, BaseActivity activity, BaseFragment fragment, PVM parentVM) {
        super(context, activity, fragment, parentVM);
    }

    public ShowImagePart(Context context, BaseActivity activity, BaseFragment fragment, ObservableList<LocalMedia> datas) {
        super(context, activity, fragment, datas);
    }

    public ShowImagePart(Context context, BaseFragment fragment, ObservableList<LocalMedia> datas) {
        super(context, fragment, datas);
    }

    public ShowImagePart(Context context, BaseActivity activity, ObservableList<LocalMedia> data) {
        super(context, activity, data);
    }

    public ShowImagePart(Context context, ObservableList<LocalMedia> datas) {
        super(context, datas);
    }

    @Override
    public int getVariableId() {
        return -1;
    }

    @Override
    public void initView() {
        super.initView();
        // 设置 RecyclerView
        setupRecyclerView();
    }

    /**
     * 长按拖拽排序
     */
    public final ItemTouchHelper touchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public void clearView(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder viewHolder) {
            // 滑动或者拖动后的状态
            if (viewHolder.getItemViewType() != 1) {
                // Undoes the 0.7 fade applied in onSelectedChanged once the drag ends.
                viewHolder.itemView.setAlpha(1);
                // 拖拽松手，还原尺寸
                if (dragScaled) {
                    // Cleared before the shrink starts, so a second clearView for the same holder
                    // does not replay the 1.1 to 1 animation.
                    dragScaled = false;
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator scaleXAnimator =
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f);
                    ObjectAnimator scaleYAnimator =
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f);
                    set.playTogether(scaleXAnimator, scaleYAnimator);
                    set.setInterpolator(new LinearInterpolator());
                    // Same 50 ms as the enlarge in onChildDraw, so both halves of the pop take
                    // equal time.
                    set.setDuration(50);
                    set.start();
                    // The listener is added right after start but still fires when the 50 ms run
                    // ends; until then canScaleUp stays false and a new drag is not enlarged.
                    set.addListener(
                            new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    canScaleUp = true;
                                }
                            });
                }
                // The default clearView resets the translation that onChildDraw applied while
                // dragging.
                super.clearView(recyclerView, viewHolder);
                // Rebinds the item at the position it ended up in after the onMove swaps.
                imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public long getAnimationDuration(
                @NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
            // The helper passes a null holder when returning to the idle state, so the null check
            // is needed; swipe never occurs because getMovementFlags allows no swipe directions.
            if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_DRAG
                    && viewHolder.getItemViewType() != 1) {
                // 拖拽时给个透明度
                viewHolder.itemView.setAlpha(0.7f);
            }
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            // 是否开启长按
            return true;
        }

        // Dragged items are faded to 0.7 in onSelectedChanged and restored to 1 in clearView. Swipe flags are 0,
        // so onSwiped is never called.
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView,
                                    @NonNull RecyclerView.ViewHolder viewHolder) {
            // 上下左右均可拖动，不可滑动
            return makeMovementFlags(ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT,
                    0);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView,
                                @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                int actionState, boolean isCurrentlyActive) {
            // Items of view type 1 skip both the scale and super.onChildDraw, so they are never
            // translated under the finger.
            if (viewHolder.getItemViewType() != 1) {
                // 拖拽开始，放大尺寸
                if (canScaleUp) {
                    // onChildDraw runs on every frame of a drag; flipping canScaleUp here keeps
                    // the enlarge from restarting each frame.
                    canScaleUp = false;
                    dragScaled = true;
                    AnimatorSet set = new AnimatorSet();
                    ObjectAnimator scaleXAnimator =
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f);
                    ObjectAnimator scaleYAnimator =
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f);
                    set.playTogether(scaleXAnimator, scaleYAnimator);
                    set.setDuration(50);
                    set.setInterpolator(new LinearInterpolator());
                    set.start();
                }
                // The default draw translates the item by dX and dY so it follows the finger.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView,
                              @NonNull RecyclerView.ViewHolder source,
                              @NonNull RecyclerView.ViewHolder target) {
            // 拖拽排序
            try {
                int fromPosition = source.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                // 这里不用画蛇添足 直接把数据的顺序换了就行，getItemViewType是判断不是添加按钮
                if (target.getItemViewType() != 1) {
                    // Moving item 1 to 3 swaps (1,2) then (2,3), so the dragged element lands at 3
                    // and the elements formerly at 2 and 3 shift to 1 and 2.
                    if (fromPosition < toPosition) { // 数据往上走
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(imageAdapter.getMediaList(), i, i + 1);
                        }
                    } else {// 数据往下走
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(imageAdapter.getMediaList(), i, i - 1);
                        }
                    }
                    // Only the from/to pair is reported; the rows in between already hold their
                    // shifted data.
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true even when the target is type 1 and nothing changed, and also after a
            // caught exception.
            return true;
        }
    });

    public final void setupRecyclerView() {
        // Three spans, vertical, not reversed; the grid decoration below also uses 3 columns with
        // 8 dp spacing and no outer edge.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(activity, 3,
                RecyclerView.VERTICAL, false);
        binding.rvImgs.setLayoutManager(manager);
        binding.rvImgs
                .addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8), false));
        imageAdapter = new GridImageAdapter(context, showAdd, showEdit);
        // The adapter starts with the entries of the bound data list.
        imageAdapter.addMedia(data);
        binding.rvImgs.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                KeyboardUtils.hideSoftInput(activity);
                // The preview gets the adapter's own list, so the position it reports in onSelect
                // indexes straight into imageAdapter for the removal.
                PictureSelectUtils.previewImages(activity, position, true, null,
                        imageAdapter.getMediaList(), new MediaFilter() {
                            @Override
                            public void onSelect(int position) {
                                imageAdapter.removeMedia(position);
                                imageAdapter.notifyItemRemoved(position);
                            }

                            @Override
                            public boolean test(Context context, LocalMedia media) {
                                return false;
                            }
                        });
            }

            @Override
            public void onAddClick() {
                KeyboardUtils.hideSoftInput(activity);
                // 进入相册
                PictureSelectUtils.requestStartSelector(activity, isOriginal, isGif, imageAdapter.getSelectMax(),
                        imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                            @Override
                            public void accept(ArrayList<LocalMedia> result) {
                                // The adapter is refreshed first, so selectCallback sees a grid
                                // that already shows the result.
                                PictureSelectUtils.refreshImageAdapter(activity, imageAdapter, result);
                                if (selectCallback != null) {
                                    selectCallback.onResult(result);
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });

        // A long press starts a drag for any item except view type 1, which cannot be picked up.
        imageAdapter.setItemLongClickListener((holder, position, v) -> {
            KeyboardUtils.hideSoftInput(activity);
            // 不是添加按钮才执行拖拽
            if (holder.getItemViewType() != 1) {
                touchHelper.startDrag(holder);
            }
        });
        // Attached after the adapter is set, so drags act on the grid built above.
        touchHelper.attachToRecyclerView(binding.rvImgs);
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public GridImageAdapter getImageAdapter() {
        return imageAdapter;
    }

    /**
     * Each setter returns this for chaining before initView.
     */
    public ShowImagePart<PVM> setGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    public ShowImagePart<PVM> setOriginal(boolean isOriginal) {
        this.isOriginal = isOriginal;
        return this;
    }

    public ShowImagePart<PVM> setShowAdd(boolean showAdd) {
        this.showAdd = showAdd;
        return this;
    }

    public ShowImagePart<PVM> setShowEdit(boolean showEdit) {
        this.showEdit = showEdit;
        return this;
    }

    public void setSelectCallback(ResultCallback<ArrayList<LocalMedia>> mCallback) {
        this.selectCallback = mCallback;
    }

    /**
     * 获取已选择的图片
     */
    public List<LocalMedia> getSelectedMedia() {
        // Returns what getMediaList returns, which is the same list that onMove reorders with
        // Collections.swap, so it reflects the dragged order.
        return imageAdapter.getMediaList();
    }
}
