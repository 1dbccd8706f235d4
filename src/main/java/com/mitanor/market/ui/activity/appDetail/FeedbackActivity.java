/*
 * Feedback screen where the user picks one problem type from a single-choice list, types a
 * description and attaches up to six images, then submits them through the view model. onViewReady
 * must run first: it reads appJson from the intent extras, builds the problem-type list and
 * creates imageAdapter through initImageGrid, and both submission and the drag callback rely on
 * these. The image grid supports preview with removal, adding through the picker, reordering by
 * long-press drag via the shared itemTouchHelper, and editing one image in a separate editor
 * activity. Editing keeps the target index and save path in fields that onActivityResult reads
 * back when request code 1 returns OK.
 */
package com.mitanor.market.ui.activity.appDetail;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityFeedbackBinding;
import com.mitanor.market.databinding.ItemFeedbackProblemBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ProblemTypeInfo;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.appDetail.FeedbackVM;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.callback2.MediaFilter;
import app.callback2.ListSelectionCallback;

import com.luck.picture.lib.adapter.holder.PreviewGalleryAdapter.OnItemLongClickListener;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import viewmodel.BaseVM;

/**
 * <p>
 * 文件描述：<反馈页面>
 */
public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, FeedbackVM> {
    public static final String TAG = "FeedbackActivity";
    /**
     * Intent extra key for the AppJson; onViewReady reads it and uploadFeedback sends its id.
     */
    public static final String EXTRA_APP_INFO = "APP_INFO";
    public GridImageAdapter imageAdapter;
    public AppJson appJson;
    /**
     * Save path chosen in onEdit and read back in onActivityResult to point the edited LocalMedia
     * at the new file.
     */
    public String cropImagePath;
    /**
     * Position of the chosen problem-type row, sent as "option"; it stays 0 until another row is
     * tapped, which matches the row-0 default set when the first holder is created.
     */
    public int selectedOption;
    /**
     * Checked flag per problem-type row, keyed by position as a string; keys are added lazily on
     * bind, and selectItem sets the tapped key true and every other known key false.
     */
    public HashMap<String, Boolean> checkedStates = new HashMap<>();

    // 拖拽时放大/缩小动画的状态标记
    public boolean scaleReady = true;
    public boolean scaleDownPending = false;

    /**
     * -1 means no edit is pending, and onActivityResult ignores editor results while it is
     * negative.
     */
    public int editingIndex = -1;

    /**
     * Drag-only callback: items move in four directions and swiping is off. Items of view type 1
     * are never dimmed or scaled and are never accepted as drop targets.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() != 1) {
                // The dragged item is dimmed while its flags are queried, and clearView restores
                // alpha 1.
                viewHolder.itemView.setAlpha(0.7f);
            }
            // 拖拽标志只有上下左右
            int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            try {
                int fromPosition = source.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                if (target.getItemViewType() != 1) {
                    // Moving by adjacent swaps shifts every item in between by one; e.g. from 0 to
                    // 2 swaps (0,1) then (1,2), turning A,B,C into B,C,A.
                    if (fromPosition < toPosition) {
                        // 在 imageAdapter.getMediaList() 执行交换操作
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(imageAdapter.getMediaList(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(imageAdapter.getMediaList(), i, i - 1);
                        }
                    }
                    // 刷新适配器
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
            // 不处理滑动事件
        }

        @Override
        public boolean isLongPressDragEnabled() {
            // 启用长按拖拽
            return true;
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            // Type-1 items skip both the animation and super.onChildDraw, so the drag never
            // translates them.
            if (viewHolder.getItemViewType() != 1) {
                if (scaleReady) {
                    scaleReady = false;
                    //view放大缩小动画
                    AnimatorSet animatorSet = new AnimatorSet();
                    // Grows the dragged view to 110% over 50 ms.
                    ObjectAnimator oaX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f);
                    ObjectAnimator oaY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f);
                    animatorSet.playTogether(oaX, oaY);
                    animatorSet.setDuration(50);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.start();
                    // The listener is added after start(), but the end callback still arrives on a
                    // later animation frame.
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            scaleDownPending = true;
                        }
                    });
                }
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {

        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // On drop, alpha is restored, the view shrinks back if the grow completed, and the
            // item is rebound at its final position.
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(1f);
                if (scaleDownPending) {
                    scaleDownPending = false;
                    //view放大缩小动画
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator oaX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f);
                    ObjectAnimator oaY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f);
                    animatorSet.playTogether(oaX, oaY);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.setDuration(50);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // The next drag's grow is re-armed only after this shrink has ended.
                            scaleReady = true;
                        }
                    });
                }
                super.clearView(recyclerView, viewHolder);
                imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }
    });

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public int getTitleId() {
        return 72;
    }

    @Override
    public void initImmersionBar() {
        // Places the toolbar below the status bar, lets the layout adjust for the soft keyboard,
        // and uses dark status-bar text only outside night mode.
        ImmersionBar
                .with(this)
                .titleBar(binding.toolbar)
                .keyboardEnable(true)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .init();
        setupToolbar(binding.toolbar, binding.appToolbarTitle, "反馈", R.drawable.ic_title_back);
    }

    /**
     * Whitespace-only text passes this emptiness check, because trimming happens only later in
     * uploadFeedback.
     */
    private void onSubmitClick(View view) {
        if (TextUtils.isEmpty(binding.problemContent.getText())) {
            ToastHelper.showIfNotEmpty("请填写反馈内容！");
        } else {
            showLoading();
            uploadFeedback();
        }
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Fills the list that the problem-type adapter below is built on.
        viewModel.loadProblemTypes();
        // The extras must be present and carry EXTRA_APP_INFO, because uploadFeedback later reads
        // appJson's id.
        this.appJson = getIntent().getExtras().getParcelable(EXTRA_APP_INFO);
        viewModel.setAppInfo(appJson);
        // 初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(appContext);
        binding.problemTypeRv.setLayoutManager(linearLayoutManager);
        BaseRecylerViewBindingAdapter<ItemFeedbackProblemBinding, BaseVM<?>, ProblemTypeInfo> baseRecylerViewBindingAdapter
                = new BaseRecylerViewBindingAdapter<ItemFeedbackProblemBinding, BaseVM<?>, ProblemTypeInfo>
                (R.layout.item_feedback_problem, viewModel.getProblemTypes(), true) {
            @Override
            public void onViewHolderCreated(BaseBindingViewHolder<ItemFeedbackProblemBinding> holder) {
                super.onViewHolderCreated(holder);
                // Row 0 is marked checked once, when the first holder is created, so the list
                // opens with the first type selected.
                if (!checkedStates.containsKey(String.valueOf(0))) {
                    checkedStates.put(String.valueOf(0), true);
                }
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemFeedbackProblemBinding> holder, ProblemTypeInfo item, int position) {
                super.onBindItemView(holder, item, position);
                ItemFeedbackProblemBinding binding = holder.getBinding();
                // The listener is re-set on every bind with the current position; the 300 ms
                // debounce drops rapid repeat taps.
                ClickUtils.applySingleDebouncing(binding.radioButton, 300,v -> selectItem(position, v));
                // A row bound for the first time gets false stored, so later selections can clear
                // it.
                Boolean flag = checkedStates.get(String.valueOf(position));
                if (flag == null) {
                    flag = false;
                    checkedStates.put(String.valueOf(position), flag);
                }
                binding.radioButton.setChecked(flag);
            }

            // If the tapped row is already checked, nothing happens; otherwise it becomes the only
            // true entry and the whole list rebinds its radio buttons. E.g. with rows 0 to 2 and
            // row 0 checked, tapping row 2 yields {0:false, 1:false, 2:true} and selectedOption 2.
            private void selectItem(int position, View view) {
                String positionString = String.valueOf(position);
                boolean checked = checkedStates.get(positionString);
                if (checkedStates.get(positionString) == null || !checked) {
                    checkedStates.put(positionString, true);
                } else return;
                // 更新其他项的状态
                for (String s : checkedStates.keySet()) {
                    if (TextUtils.equals(positionString, s)) continue;
                    checkedStates.put(s, false);
                }
                selectedOption = position;
                notifyDataSetChanged();
            }
        };
        binding.problemTypeRv.setAdapter(baseRecylerViewBindingAdapter);
        // Global debouncing keeps a quick double tap from starting two uploads.
        ClickUtils.applyGlobalDebouncing(binding.appToolbarSubmit, this::onSubmitClick);
        initImageGrid();
    }

    /**
     * Sends three text parts, "id", "content" (trimmed) and "option", plus one "image[]" file part
     * per grid item in the current list order, so a drag reorder changes the upload order. With no
     * images, only the text parts are sent.
     */
    public final void uploadFeedback() {
        Map<String, RequestBody> params = new HashMap<>();
        params.put("id", toRequestBody(String.valueOf(appJson.getId())));
        params.put("content", toRequestBody(binding.problemContent.getText().toString().trim()));
        params.put("option", toRequestBody(String.valueOf(selectedOption)));
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (int index = 0; index < imageAdapter.getMediaList().size(); index++) {
            File file = new File(imageAdapter.getMediaList().get(index).getAvailablePath());
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
            parts.add(MultipartBody.Part.createFormData("image[]", file.getName(), requestFile));
        }
        viewModel.submitFeedback(params, parts);
    }

    public final void initImageGrid() {
        // Three-column vertical grid with 8 dp spacing between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.picturesChooseRv.setLayoutManager(manager);
        binding.picturesChooseRv.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8.0F), false));
        // 创建adapter
        imageAdapter = new GridImageAdapter(this);
        // The cap of 6 matches the maximum passed to selectImages in onAddClick.
        imageAdapter.setSelectMax(6);
        // 展示图片
        binding.picturesChooseRv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Opens a preview from the tapped position; when the preview reports a position
                // through onSelect, that item is removed from the grid.
                PictureSelectUtils.previewImages(FeedbackActivity.this, position,true, null, imageAdapter.getMediaList(), new MediaFilter() {
                    @Override
                    public boolean test(Context context, LocalMedia localMedia) {
                        return false;
                    }

                    @Override
                    public void onSelect(int position) {
                        imageAdapter.removeMedia(position);
                        imageAdapter.notifyItemRemoved(position);
                    }
                });
            }

            @Override
            public void onAddClick() {
                // The current media list is passed in so the picker starts from what is already
                // attached; the result then refreshes the adapter.
                PictureSelectUtils.selectImages(FeedbackActivity.this, false, 6, imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                    @Override
                    public void accept(ArrayList<LocalMedia> result) {
                        PictureSelectUtils.refreshImageAdapter(FeedbackActivity.this, imageAdapter, result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });
        imageAdapter.setItemEditClickListener(new BaseImageAdapter.OnItemEditClickListener() {
            @Override
            public void onEdit(LocalMedia item, int position) {
                // Remembered so onActivityResult knows which item the editor result belongs to.
                editingIndex = position;
                // When getCutPath() is empty, a new sandbox file "CROP_<name>.jpeg" is the save
                // target. Otherwise the edit overwrites that existing path.
                if (TextUtils.isEmpty(item.getCutPath())) {
                    cropImagePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
                } else {
                    cropImagePath = item.getCutPath();
                }
                Bundle bundle = new Bundle();
                bundle.putString("IMAGE_URI", item.getAvailablePath());
                bundle.putString("IMAGE_SAVE_PATH", cropImagePath);
                // Request code 1 is the value that onActivityResult checks.
                ActivityUtils.startActivityForResult(bundle, FeedbackActivity.this, IMGEditActivity.class, 1);
            }
        });
        imageAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder v, int position, View view) {
                // Only items that are not view type 1 can start a drag from a long press.
                if (v.getItemViewType() != 1) {
                    itemTouchHelper.startDrag(v);
                }
            }
        });
        // Attaching the helper is what activates the drag callbacks defined above.
        itemTouchHelper.attachToRecyclerView(binding.picturesChooseRv);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1 with RESULT_OK changes anything; a cancelled edit leaves the item as it
        // was.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (editingIndex < 0) return;
                // 裁剪成功，更新LocalMedia路径
                LocalMedia localMedia = imageAdapter.getMediaList().get(editingIndex);
                // The cut, sandbox and compress paths all point at the editor's saved file, and
                // the item is flagged as cut and edited.
                localMedia.setCut(true);
                localMedia.setCutPath(cropImagePath);
                localMedia.setSandboxPath(cropImagePath);
                localMedia.setCompressPath(cropImagePath);
                localMedia.setEditorImage(true);
                // 更新LocalMedia并刷新UI
                imageAdapter.getMediaList().set(editingIndex, localMedia);
                imageAdapter.notifyItemChanged(editingIndex);
            }
        }
    }

    /**
     * 将文本包装为 text/plain 的 RequestBody
     *
     * @param value 文本内容
     * @return RequestBody
     */
    public final RequestBody toRequestBody(String value) {
        // Each plain form field is wrapped as its own text/plain part for the multipart request.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
