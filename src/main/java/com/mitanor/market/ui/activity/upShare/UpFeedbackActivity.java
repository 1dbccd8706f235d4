/*
 * Hosts a feedback form for an uploaded resource: it reads the resource from the launching
 * intent's "up_info" extra, loads problem types through the view model, and lets the user pick a
 * target (author or official), a problem type, free text, a contact and up to six images. Picked
 * or edited images are uploaded through the view model straight away, and the returned server
 * paths are held in imagePaths, which the delete, drag and edit handlers try to keep aligned by
 * position with the adapter's media list. Submission checks the chosen option and the text, then
 * passes a request map to the view model with 0 for the author target and 1 for the official one.
 * Image edits launch IMGEditActivity with request code 1, and the result handler depends on
 * editPosition and cropSavePath being set before that launch.
 */
package com.mitanor.market.ui.activity.upShare;

import app.simulator.ResultCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityUpFeedbackBinding;
import com.mitanor.market.databinding.ItemFeedbackProblemBinding;
import com.mitanor.market.repository.entry.ProblemTypeInfo;
import com.mitanor.market.repository.entry.UpFeedbackTypeInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.upShare.UpFeedbackVM;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.callback2.MediaFilter;
import app.callback2.ListSelectionCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import viewmodel.BaseVM;

/**
 * package:com.mitanor.market.ui.activity.upShare
 * describe:上传资源-意见反馈
 */
public class UpFeedbackActivity extends BaseActivity<ActivityUpFeedbackBinding, UpFeedbackVM> {
    /**
     * Key of the chosen problem type; 0 means nothing is chosen, which submitFeedback rejects and
     * which switching target resets to.
     */
    private int selectedOption;
    private UpResInfo resInfo;
    private GridImageAdapter imageAdapter;
    /**
     * Stays null until loadFeedbackType calls back; while it is null, the target radio handlers
     * only recolour the buttons and do not rebuild the problem list.
     */
    private UpFeedbackTypeInfo typeInfo;
    /**
     * Server paths of uploaded images. finishUpload replaces it as a whole, while removeImageAt,
     * onMove and onEditImageUploaded change single entries by index.
     */
    private List<String> imagePaths;
    /**
     * File the image editor is told to write to, read back in onActivityResult to repoint the
     * edited media.
     */
    private String cropSavePath;
    /**
     * Adapter position of the checked problem row; -1 means no row is checked.
     */
    private int selectedProblemPos = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_up_feedback;
    }

    @Override
    public int getTitleId() {
        return 72;
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbar(binding.toolbar, binding.appToolbarTitle, "意见反馈", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        super.initData();
        imagePaths = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        // Precondition: the launching intent must carry extras with an "up_info" parcelable, since
        // bundle is used without a null check and resInfo's id is read later in submitFeedback.
        resInfo = bundle.getParcelable("up_info");
        viewModel.setResInfo(resInfo);

        // Problem types are shown in a two-column grid.
        binding.problemTypeRv.setLayoutManager(new GridLayoutManager(appContext, 2));
        // The problem-type adapter is created only once the types arrive, so the grid stays empty
        // until then.
        viewModel.loadFeedbackType(new ResultCallback<UpFeedbackTypeInfo>() {
            @Override
            public void onResult(UpFeedbackTypeInfo data) {
                typeInfo = data;
                // The list starts with the author-side types (getUp), matching the author button
                // checked by updateTypeCheck(true) below.
                viewModel.addProblemTypes(data.getUp());
                binding.problemTypeRv.setAdapter(new BaseRecylerViewBindingAdapter<ItemFeedbackProblemBinding, BaseVM, ProblemTypeInfo>
                        (R.layout.item_feedback_problem, viewModel.getProblemTypes(), true) {
                    @Override
                    public void onBindItemView(@NonNull BaseBindingViewHolder<ItemFeedbackProblemBinding> holder, ProblemTypeInfo item, int position) {
                        super.onBindItemView(holder, item, position);
                        ItemFeedbackProblemBinding itemBinding = holder.getBinding();
                        // Checked state is recomputed from selectedProblemPos on every bind, so
                        // recycled holders never keep a stale check.
                        itemBinding.radioButton.setChecked(position == selectedProblemPos);
                        ClickUtils.applySingleDebouncing(itemBinding.radioButton, 300L, view -> {
                            // Records the row and its key, then rebinds every row so only this one
                            // stays checked; for example, tapping row 1 after row 0 sets
                            // selectedProblemPos to 1 and row 0 unchecks on rebind.
                            selectedProblemPos = position;
                            selectedOption = item.getKey();
                            notifyDataSetChanged();
                        });
                    }
                });
            }
        });

        // The form opens with the author target selected.
        updateTypeCheck(true);

        // Global debouncing shares one 300 ms window across all three views, so a tap on one
        // blocks taps on the others during that window.
        ClickUtils.applyGlobalDebouncing(new View[]{
                binding.authorRadioBtn,
                binding.officialRadioBtn,
                binding.appToolbarSubmit
        }, 300L, this::onViewClicked);

        // 图片选择
        initImageRecycler();
    }

    /**
     * 更新类型选择状态
     */
    private void updateTypeCheck(boolean isAuthor) {
        // The two buttons are kept mutually exclusive by hand here, and the checked one gets the
        // primary colour while the other gets black_3.
        if (isAuthor) {
            binding.authorRadioBtn.setChecked(true);
            binding.officialRadioBtn.setChecked(false);
            binding.authorRadioBtn.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            binding.officialRadioBtn.setTextColor(ContextCompat.getColor(this, R.color.black_3));
        } else {
            binding.authorRadioBtn.setChecked(false);
            binding.officialRadioBtn.setChecked(true);
            binding.authorRadioBtn.setTextColor(ContextCompat.getColor(this, R.color.black_3));
            binding.officialRadioBtn.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    private void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.appToolbarSubmit) {
            // 提交
            submitFeedback();
        } else if (id == R.id.idRadioAuthorBtn) {
            if (typeInfo != null) {
                // Clearing the list and resetting both selection fields keeps a key from one
                // target's list from being submitted with the other target; the list is then
                // refilled with the author-side types.
                viewModel.getProblemTypes().clear();
                selectedProblemPos = -1;
                selectedOption = 0;
                viewModel.addProblemTypes(typeInfo.getUp());
            }
            updateTypeCheck(true);
        } else if (id == R.id.idRadioOfficialBtn) {
            if (typeInfo != null) {
                viewModel.getProblemTypes().clear();
                selectedProblemPos = -1;
                selectedOption = 0;
                // Same reset as for the author target, but the list is refilled with the
                // official-side types from getGuan.
                viewModel.addProblemTypes(typeInfo.getGuan());
            }
            updateTypeCheck(false);
        }
    }

    /**
     * 初始化RecyclerView
     */
    private void initImageRecycler() {
        // 1.设置RecyclerView 管理
        // 设置3列
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        // Images are laid out in three vertical columns with 8 dp spacing added below.
        binding.picturesChooseRv.setLayoutManager(manager);
        // 设置item 边距
        binding.picturesChooseRv.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8.0f), false));
        // 2.设置adapter
        imageAdapter = new GridImageAdapter(this);
        // 设置最大图片数量
        imageAdapter.setSelectMax(6);
        // The adapter's limit of 6 matches the maximum passed to selectImages in onAddClick.
        binding.picturesChooseRv.setAdapter(imageAdapter);
        // 设置监听器
        imageAdapter.setItemDelClickListener(new BaseImageAdapter.OnItemDelClickListener() {
            // Deleting through the adapter's delete button removes the same index from imagePaths
            // so the server paths keep following the adapter list.
            @Override
            public void onDelete(LocalMedia media, int position) {
                // 删除指定位置图片
                removeImageAt(position);
            }
        });
        // 设置点击监听器
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            // Tapping an image opens a preview of the whole media list at that position; the
            // filter's test returns false for every item, and its onSelect removes the image at
            // the given index from the adapter and from imagePaths.
            @Override
            public void onItemClick(View view, int position) {
                // 预览指定位置图片
                PictureSelectUtils.previewImages(UpFeedbackActivity.this, position, true, null, imageAdapter.getMediaList(), new MediaFilter() {
                    @Override
                    public void onSelect(int index) {
                        // 删除图片
                        imageAdapter.removeMedia(index);
                        imageAdapter.notifyItemRemoved(index);
                        removeImageAt(index);
                    }

                    @Override
                    public boolean test(Context context, LocalMedia media) {
                        return false;
                    }
                });
            }

            @Override
            public void onAddClick() {
                // The picker is opened with the current list and a maximum of 6; accept receives
                // the full resulting selection, not only the newly added images.
                PictureSelectUtils.selectImages(UpFeedbackActivity.this, false, 6, imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                    @Override
                    public void accept(ArrayList<LocalMedia> mediaList) {
                        // The loading dialog cannot be cancelled, so it stays up until
                        // finishUpload dismisses it.
                        MaterialDialog dialog = createLoadingDialog("正在上传图片，请稍等...");
                        dialog.show();
                        // 图片上传
                        viewModel.uploadMedia(mediaList, uploadPaths -> notifyUploaded(dialog, mediaList, uploadPaths));
                    }

                    @Override
                    public void onCancel() {
                    }

                    // 主线程中更新UI
                    private void notifyUploaded(MaterialDialog dialog, ArrayList<LocalMedia> mediaList, List<String> uploads) {
                        // The upload callback is moved onto the UI thread before the dialog or
                        // adapter is touched.
                        UpFeedbackActivity.this.hostActivity.runOnUiThread(() -> finishUpload(dialog, uploads, mediaList));
                    }

                    // 更新上传已完成选择图片的数据结构，更新图片适配器
                    private void finishUpload(MaterialDialog loadingDialog, List<String> uploads, ArrayList<LocalMedia> mediaList) {
                        loadingDialog.dismiss();
                        // On success imagePaths is replaced by the whole upload result, so its
                        // order follows mediaList. On a null or empty result the adapter keeps its
                        // old images and only a toast is shown.
                        if (uploads != null && uploads.size() != 0) {
                            // 1.更新图片适配器
                            PictureSelectUtils.refreshImageAdapter(UpFeedbackActivity.this, imageAdapter, mediaList);
                            // 2.更新数据结构
                            imagePaths = uploads;
                        } else {
                            ToastHelper.showIfNotEmpty("图片上传失败，请重新上传！！");
                        }
                    }
                });
            }
        });

        imageAdapter.setItemEditClickListener(new BaseImageAdapter.OnItemEditClickListener() {
            @Override
            public void onEdit(LocalMedia media, int position) {
                // editPosition and cropSavePath must be set before the launch because
                // onActivityResult reads both.
                editPosition = position; // 记录下编辑的是那个图片
                // An image without a cut path gets a new file in the sandbox directory named with
                // a "CROP_" prefix. An image edited before reuses its existing cut path, so the
                // editor overwrites that file.
                if (TextUtils.isEmpty(media.getCutPath())) {
                    cropSavePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
                } else {
                    cropSavePath = media.getCutPath();
                }
                // 2.启动编辑图片Activity
                // 传递创建传递参数Bundle
                Bundle extras = new Bundle();
                extras.putString("IMAGE_URI", media.getAvailablePath());
                extras.putString("IMAGE_SAVE_PATH", cropSavePath);

                // Request code 1 is the one onActivityResult matches to handle the edited image.
                ActivityUtils.startActivityForResult(extras, UpFeedbackActivity.this, IMGEditActivity.class, 1);
            }
        });

        imageAdapter.setItemLongClickListener(new com.luck.picture.lib.adapter.holder.PreviewGalleryAdapter.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder holder, int pos, View v) {
                // Items of view type 1 never start a drag; the drag callback below skips the same
                // view type.
                if (holder.getItemViewType() != 1) {
                    dragHelper.startDrag(holder);
                }
            }
        });

        // The helper must be attached for both the manual startDrag above and its own long-press
        // drag to work.
        dragHelper.attachToRecyclerView(binding.picturesChooseRv);
    }

    /**
     * The callback is built with the field initialiser, so it exists before initImageRecycler
     * attaches it.
     */
    private final ItemTouchHelper dragHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        /**
         * 是否处理滑动事件 以及拖拽和滑动的方向 如果是列表类型的RecyclerView的只存在UP和DOWN，如果是网格类型则有UP,DOWN,LEFT,RIGHT
         */
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // The dragged item is dimmed to 0.7 alpha, and clearView sets it back to 1.0.
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(0.7f);
            }
            // A grid needs all four drag directions; swipe flags are 0, so swiping is off.
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        /**
         * 是否支持长按拖动
         */
        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press drag is on here as well as through the adapter's long-click listener,
            // which calls startDrag directly.
            return true;
        }

        /**
         * 当用户拖动或滑动item改变了item位置触发的方法, 数据交换 即拖动时候造成的位置变化
         */
        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            try {
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                if (target.getItemViewType() != 1) {
                    // 不同的Position将在数据集合里重新排列
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(imageAdapter.getMediaList(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(imageAdapter.getMediaList(), i, i - 1);
                        }
                    }
                    // imagePaths gets the same shift through remove and then add, but only when it
                    // holds both indices; otherwise it is left as it is.
                    if (imagePaths != null && imagePaths.size() > Math.max(fromPosition, toPosition)) {
                        imagePaths.add(toPosition, imagePaths.remove(fromPosition));
                    }
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        /**
         * 滑动时回调的方法我们暂不处理
         */
        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        /**
         * 长按选中Item的时候开始调用 这里我们做了长按放大动画
         */
        private boolean isScaled = false;
        // Together with isScaled, this limits each drag to one grow and one shrink: the grow runs
        // only while canAnimate is true, the shrink only after the grow has finished, and
        // canAnimate turns true again only when the shrink ends.
        private boolean canAnimate = true;

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (viewHolder.getItemViewType() != 1) {
                // onChildDraw runs on every frame of the drag, so the flag is cleared first to
                // start the 50 ms grow to 1.1x only once.
                if (canAnimate) {
                    canAnimate = false;
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1, 1.1f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1, 1.1f));
                    set.setDuration(50);
                    set.setInterpolator(new LinearInterpolator());
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            isScaled = true;
                        }
                    });
                }
                // The default drawing, which moves the item by dX and dY, runs only for items that
                // are not view type 1.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }


        /**
         * 释放的时候动画持续时间
         */
        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        /**
         * 记得在拖拽完成后清除一些东西
         */
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(1.0f);
                // The shrink back to 1.0x runs only if the grow finished, which sets isScaled to
                // true.
                if (isScaled) {
                    isScaled = false;
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f));
                    set.setInterpolator(new LinearInterpolator());
                    set.setDuration(50);
                    set.start();
                    set.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            canAnimate = true;
                        }
                    });
                }
                super.clearView(recyclerView, viewHolder);
                // The item is rebound at its final position after the drag ends.
                imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }
    });

    private void submitFeedback() {
        // 检测校验
        String feedbackContent = binding.problemContent.getText().toString();
        // Checks run in order: problem type first, then feedback text; the first one that fails
        // shows a toast and stops submission.
        if (selectedOption == 0) {
            ToastHelper.showIfNotEmpty("请选择您要反馈的问题类型！");
            return;
        }
        if (TextUtils.isEmpty(feedbackContent)) {
            ToastHelper.showIfNotEmpty("请填写您需要反馈的问题或建议！");
            return;
        }

        // 提交意见反馈
        HashMap<String, Object> requestMaps = new HashMap<>();
        // The map sends the resource id, the text, the option key, the trimmed contact and the
        // current imagePaths list as the image field.
        requestMaps.put("id", resInfo.getId());
        requestMaps.put("content", feedbackContent);
        requestMaps.put("option", selectedOption);
        requestMaps.put("contact", binding.contactContent.getText().toString().trim());
        requestMaps.put("image", imagePaths);

        // The loading state is shown here but not cleared in this method.
        showLoading();
        // The target is read from the radio buttons: 0 for author and 1 for official. If neither
        // is checked, nothing is submitted.
        if (binding.authorRadioBtn.isChecked()) {
            viewModel.submitFeedback(0, requestMaps);
        } else if (binding.officialRadioBtn.isChecked()) {
            viewModel.submitFeedback(1, requestMaps);
        }
    }

    /**
     * The dialog cannot be closed by back or by touching outside, so the caller must dismiss it;
     * the default loading text is replaced only when msg is not empty.
     */
    private MaterialDialog createLoadingDialog(String msg) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(view);
        if (!TextUtils.isEmpty(msg)) {
            TextView tvLoading = view.findViewById(R.id.idTvLoading);
            tvLoading.setText(msg);
        }
        return dialog;
    }

    /**
     * Set by the edit listener before IMGEditActivity starts. While it is -1, onActivityResult
     * ignores results.
     */
    private int editPosition = -1;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理编辑图片结果
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 更新编辑过后的view
            if (editPosition < 0) return;
            // The media object is changed in place so its cut, sandbox and compress paths all
            // point to the edited file before it is uploaded.
            LocalMedia media = imageAdapter.getMediaList().get(editPosition);
            media.setCut(true);
            media.setCutPath(cropSavePath);
            media.setSandboxPath(cropSavePath);
            media.setCompressPath(cropSavePath);
            media.setEditorImage(true);

            //上传编辑后的图片
            MaterialDialog dialog = createLoadingDialog("正在上传图片，请稍等...");
            dialog.show();
            // 图片上传
            List<LocalMedia> medias = new ArrayList<>();
            medias.add(media);
            // Only the edited image is uploaded, and the result is moved onto the UI thread before
            // onEditImageUploaded runs.
            viewModel.uploadMedia(medias, uploadPaths -> runOnUiThread(() -> onEditImageUploaded(dialog, media, uploadPaths)));

        }
    }

    // 编辑图片上传完成
    private void onEditImageUploaded(MaterialDialog dialog, LocalMedia media, List<String> uploads) {
        dialog.dismiss();
        // On failure the adapter's item already carries the edited paths set in onActivityResult,
        // while imagePaths keeps its earlier entry for that index.
        if (uploads == null || uploads.size() == 0) {
            ToastHelper.showIfNotEmpty("图片上传失败，请重新上传！！");
            return;
        }
        // 更新图片数据结构和适配器
        imageAdapter.getMediaList().set(editPosition, media);
        imageAdapter.notifyItemChanged(editPosition);
        List<String> copy = imagePaths;
        // Only the edited index is updated, with the first returned path, and only if imagePaths
        // reaches that index.
        if (copy != null && copy.size() > editPosition) {
            copy.set(editPosition, uploads.get(0));
            imagePaths = copy;
        }
    }

    /**
     * 删除imagePath指定位置的图片
     */
    private void removeImageAt(int pos) {
        // An index past the end of imagePaths, or a null list, leaves it unchanged.
        List<String> copy = imagePaths;
        if (copy == null || copy.size() <= pos) return;
        copy.remove(pos);
        imagePaths = copy;
    }

    /**
     * @return 创建 MediaType 类型的 RequestBody 对象
     */
    private RequestBody createTextBody(String content) {
        // Wraps the given string in a request body with media type text/plain.
        return RequestBody.create(MediaType.parse("text/plain"), content);
    }
}
