/*
 * Collects a name, a description and up to six images for a game save, packs the save into a zip
 * and uploads it through UploadArchiveManager. The submit button checks the form, creates a zip
 * named by the current millis under the external "game_archive" dir and hands it to
 * ArchiveUtils.exportArchive. A later result with request code 1001 and RESULT_OK runs
 * submitArchive. submitArchive shows a progress dialog and uploads the images through the view
 * model first, when there are any. uploadArchive then registers an UploadCallback and starts the
 * archive upload on an IO thread. The image grid offers preview with removal, picking, editing
 * through IMGEditActivity (request code 1) and drag reordering with a small scale animation.
 */
package com.mitanor.market.ui.activity.archive;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ActivityUploadArchiveBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.ui.activity.upShare.UploadCallback;
import com.mitanor.market.ui.activity.upShare.UploadArchiveManager;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.ArchiveUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.upShare.AssetsUploadVM;
import com.mitanor.market.widget.UploadRingProgressBar;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import com.luck.picture.lib.adapter.holder.PreviewGalleryAdapter.OnItemLongClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.callback2.MediaFilter;
import app.callback2.ListSelectionCallback;

import app.push.UmengManager;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class UploadArchiveActivity extends BaseActivity<ActivityUploadArchiveBinding, AssetsUploadVM> {
    /**
     * True when the next drag frame may start the scale-up animation. onChildDraw clears it, and
     * the scale-down in clearView sets it back when that animation ends.
     */
    public boolean scaleEnabled = true;
    /**
     * Set when the scale-up animation ends. clearView runs the scale-down only while it is true,
     * and resets it.
     */
    public boolean dragging = false;
    /**
     * Grid position of the image sent to IMGEditActivity. The value -1 means no edit was started,
     * and onActivityResult then ignores an edit result.
     */
    public int editPosition = -1;
    /**
     * Read from the "app_detail" extra in onCreate2. It supplies the share flag, the package name
     * and the archive path settings used by export and upload.
     */
    public AppJson appJson;
    public UploadCallback uploadListener;  // 上传监听器
    public GridImageAdapter imageAdapter;
    /**
     * Output path given to the editor. onActivityResult writes it into the edited LocalMedia.
     */
    public String editImagePath;
    /**
     * Created by showUploadProgressDialog. It is dismissed on an empty image result, on upload
     * failure, on upload finish and in onDestroy.
     */
    public MaterialDialog progressDialog;
    /**
     * Ring inside progressDialog. onUploadProgress feeds it, and onUploadFinished sets it to 100.
     */
    public UploadRingProgressBar progressBar;
    /**
     * Zip created in onSubmitClick and passed to the upload. Both failure callbacks delete it.
     */
    public File archiveFile;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // getExtras() and the parcelable are read without null checks, so this screen needs an
        // intent that carries "app_detail".
        appJson = getIntent().getExtras().getParcelable("app_detail");
        setupToolbarWithTitle(binding.toolbar, "", R.drawable.ic_title_back);
        // The prompt is shown only when the app is not a shared archive.
        if (!appJson.isShareArchive()) {
            binding.prompt.setVisibility(View.VISIBLE);
        } else {
            binding.prompt.setVisibility(View.GONE);
        }

        // Single debouncing ignores repeat taps within the debounce window, so one tap starts one
        // export.
        ClickUtils.applySingleDebouncing(binding.submitButton, view -> onSubmitClick(view));
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
    }

    /**
     * Builds a non-cancelable loading dialog but does not show it. The message replaces the layout
     * text only when non-empty, so null or "" keep the layout default.
     */
    public final MaterialDialog createLoadingDialog(String message) {
        View dialoglayout = LayoutInflater.from(appContext).inflate(R.layout.dialog_rich_loading, null, false);
        final MaterialDialog mDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        mDialog.setContentView(dialoglayout);
        if (!TextUtils.isEmpty(message)) {
            TextView textView = dialoglayout.findViewById(R.id.idTvLoading);
            textView.setText(message);
        }

        return mDialog;
    }


    /**
     * Replaces progressDialog and progressBar with a fresh non-cancelable dialog and shows it at
     * once. submitArchive calls it once per submit.
     */
    public final void showUploadProgressDialog() {
        View dialoglayout = LayoutInflater.from(appContext).inflate(R.layout.dialog_upload_progress_loading, null, false);
        progressDialog =
                new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelable(false)
                        .cancelOnTouchOutside(false);

        progressBar = dialoglayout.findViewById(R.id.idUploadLoading);
        progressDialog.setContentView(dialoglayout);
        progressDialog.show();
    }

    @Override
    public void initView() {
        super.initView();
        binding.archiveName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the live length against 16, e.g. five characters give "(5/16)". The
                // watcher only displays the count and never trims the text.
                binding.archiveNameNum.setText("(" + s.length() + "/16)");
            }
        });

        binding.archiveDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter for the description against 120, e.g. 40 characters give
                // "(40/120)".
                binding.archiveDescriptionNum.setText("(" + s.length() + "/120)");
            }
        });

        setupImageGrid();
    }

    public final void setupImageGrid() {
        // Three columns with 8dp spacing. The adapter cap of six matches the 6 passed to
        // selectImages and shown in the imageSize label.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        binding.picturesRecyclerView.setLayoutManager(layoutManager);
        binding.picturesRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8.0F), false));
        imageAdapter = new GridImageAdapter(this);
        imageAdapter.setSelectMax(6);
        binding.picturesRecyclerView.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                hideKeyboard();
                // Opens the preview at the tapped position. The filter's test returns false for
                // every item, and onSelect removes the chosen item from the adapter list and
                // animates the removal.
                PictureSelectUtils.previewImages(UploadArchiveActivity.this, position, true, null, imageAdapter.getMediaList(), new MediaFilter() {
                    @Override
                    public boolean test(Context context, LocalMedia media) {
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
                // Passes the current list as the selection, so the picker starts with it. The
                // result replaces the grid through refreshImageAdapter, and a cancel changes
                // nothing.
                PictureSelectUtils.selectImages(UploadArchiveActivity.this, false, 6, imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                    @Override
                    public void accept(ArrayList<LocalMedia> result) {
                        PictureSelectUtils.refreshImageAdapter(UploadArchiveActivity.this, imageAdapter, result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        imageAdapter.setItemEditClickListener(new BaseImageAdapter.OnItemEditClickListener() {
            @Override
            public void onEdit(LocalMedia media, int position) {
                editPosition = position;
                // An existing getCutPath() path is reused as the edit output. Otherwise a new "CROP_"
                // file name with a ".jpeg" suffix is made in the sandbox dir.
                if (TextUtils.isEmpty(media.getCutPath())) {
                    editImagePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
                } else {
                    editImagePath = media.getCutPath();
                }
                Bundle bundle = new Bundle();
                // The editor reads from the media's available path and writes to editImagePath.
                // Request code 1 routes its result to the edit branch of onActivityResult.
                bundle.putString("IMAGE_URI", media.getAvailablePath());
                bundle.putString("IMAGE_SAVE_PATH", editImagePath);
                ActivityUtils.startActivityForResult(bundle, UploadArchiveActivity.this, IMGEditActivity.class, 1);
            }
        });

        imageAdapter.setItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder, int currentPosition, View v) {
                // An item of view type 1 never starts a drag. The same type check guards every
                // ItemTouchHelper callback below.
                if (viewHolder.getItemViewType() != 1) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }
        });
        // Binds the touch helper to the grid. The helper is a field built with the activity, so it
        // already exists when this runs.
        itemTouchHelper.attachToRecyclerView(binding.picturesRecyclerView);
    }

    public void hideKeyboard() {
        // Hides the keyboard for the focused view, and it runs only while the input method is
        // active.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        if (imm.isActive() && focus != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    private void onSubmitClick(View view) {
        // An empty name or description stops with a toast before any file is made. Text of only
        // spaces passes, because isEmpty checks length only.
        if (TextUtils.isEmpty(binding.archiveName.getText().toString())) {
            ToastHelper.showIfNotEmpty("请填写存档名称");
            return;
        }

        if (TextUtils.isEmpty(binding.archiveDescription.getText().toString())) {
            ToastHelper.showIfNotEmpty("请填写存档描述");
            return;
        }

        // seid is both the zip's base name and an argument to exportArchive, e.g. a value of 123
        // gives 123.zip in the game_archive folder.
        File archiveFolder = getExternalFilesDir("game_archive");
        FileStorageUtils.ensureDir(archiveFolder);
        long seid = System.currentTimeMillis();
        archiveFile = new File(archiveFolder, seid+ ".zip");
        FileStorageUtils.createNewFileSafely(archiveFile);
        // Export gets the package name, the path switch and the archive path from appJson. The
        // upload itself starts later, through submitArchive on a 1001 result.
        ArchiveUtils.exportArchive(this, archiveFile, binding.archiveName.getText().toString(), seid, appJson.getPackge(), appJson.isPathSwitch(), appJson.getArchivePath());
    }

    private void startUpload(List list) {
        // A null or empty list returned after images were sent counts as an image upload failure.
        // The code shows a toast, dismisses the dialog and does not upload the archive.
        if (list == null || list.size() == 0) {
            ToastHelper.showIfNotEmpty("图片上传失败，请重新上传！！");
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            return;
        }

        uploadArchive(list);
    }

    private void postStartUpload(List list) {
        // Posts through hostActivity.runOnUiThread, so startUpload touches the dialog and views on
        // the UI thread, whatever thread delivers the view model's result.
        hostActivity.runOnUiThread(() -> startUpload(list));
    }

    public final void resetForm() {
        // Posted with runOnUiThread, so an upload callback can call it from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.archiveName.setText("");
                binding.archiveDescription.setText("");
                binding.archiveNameNum.setText("(" + 0 + "/16)");
                binding.archiveDescriptionNum.setText("(" + 0 + "/120)");
                binding.imageSize.setText("上传图片(" + 0 + "/6)");

                // Clears the adapter list in place and redraws. It is skipped when the adapter is
                // null or the grid is empty.
                if (imageAdapter != null && imageAdapter.getItemCount() > 0) {
                    imageAdapter.getMediaList().clear();
                    imageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 触屏拖动效果：
     * - 直接改变集合的顺序，然后notifyItemMoved()
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Fades a draggable item to 0.7 alpha each time its flags are queried. clearView
            // restores it to 1.0.
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(0.7f);
            }
            int dragFlags;
            // Other types may be dragged in all four directions, and type 1 in none. The swipe
            // flags are always 0, so swiping is off.
            dragFlags = viewHolder.getItemViewType() != 1 ? (ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) : 0;
            return makeMovementFlags(dragFlags, 0);
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            try {
                int fromPosition = viewHolder.getAbsoluteAdapterPosition();
                int toPosition = target.getAbsoluteAdapterPosition();
                if (target.getItemViewType() != 1) {
                    // Moves the dragged item by swapping neighbours one step at a time, so the
                    // items between shift by one. For example, A B C dragged from 0 to 2 swaps
                    // (0,1) then (1,2), giving B C A.
                    if (fromPosition < toPosition) {
                        for (int i = fromPosition; i < toPosition; i++) {
                            Collections.swap(imageAdapter.getMediaList(), i, i + 1);
                        }
                    } else {
                        for (int i = fromPosition; i > toPosition; i--) {
                            Collections.swap(imageAdapter.getMediaList(), i, i - 1);
                        }
                    }
                    imageAdapter.notifyItemMoved(fromPosition, toPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Returns true even when the target is type 1 and nothing moved, or when an exception
            // was caught.
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long press starts a drag through the helper, and also through the adapter's
            // long-click listener.
            return true;
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(1.0f);
                // Scales back from 1.1 only after the scale-up has set dragging. The end listener
                // then enables the scale-up again for the next drag.
                if (dragging) {
                    dragging = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1.0f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1.0f));
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.setDuration(50);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            scaleEnabled = true;
                        }
                    });
                }
                super.clearView(recyclerView, viewHolder);
                // Redraws the dropped item at its final position, with its alpha already restored.
                imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (viewHolder.getItemViewType() != 1) {
                // onChildDraw runs on every frame of a drag. scaleEnabled limits the 50 ms
                // scale-up to the first frame.
                if (scaleEnabled) {
                    scaleEnabled = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    animatorSet.playTogether(ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f),
                            ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f));
                    animatorSet.setDuration(50);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dragging = true;
                        }
                    });
                }
                // Type 1 items skip super.onChildDraw, so the helper does not translate them.
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }
    });

    public final void submitArchive() {
        // Returns silently, with no dialog, when appJson is missing or either field is empty.
        if (appJson == null || TextUtils.isEmpty(binding.archiveName.getText().toString()) || TextUtils.isEmpty(binding.archiveDescription.getText().toString())) {
            return;
        }

        showUploadProgressDialog();

        if (imageAdapter.getMediaList() != null && imageAdapter.getMediaList().size() > 0) {  // 先上传图片
            // Image ids from the view model go to postStartUpload. Without images, the archive
            // uploads with null ids.
            viewModel.uploadMedia(imageAdapter.getMediaList(), list -> {
                postStartUpload(list);
            });
        } else {
            uploadArchive(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel from either request returns before any branch, so editPosition and the list
        // stay as they were.
        if (resultCode == RESULT_CANCELED) return;
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            submitArchive();
        } else if (requestCode == 1 && resultCode == RESULT_OK) { // 图片编辑返回
            if (editPosition < 0) return;

            // Points the cut, sandbox and compress paths at the edited file and marks the item as
            // cut and edited. It then redraws only that cell.
            LocalMedia localMedia = imageAdapter.getMediaList().get(editPosition);
            localMedia.setCut(true);
            localMedia.setCutPath(editImagePath);
            localMedia.setSandboxPath(editImagePath);
            localMedia.setCompressPath(editImagePath);
            localMedia.setEditorImage(true);

            imageAdapter.getMediaList().set(editPosition, localMedia);
            imageAdapter.notifyItemChanged(editPosition);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the latest callback from the manager and dismisses the dialog. The zip on disk
        // is not deleted here; only the field is cleared.
        if (uploadListener != null) {
            UploadArchiveManager.getInstance().removeCallback(uploadListener);
            uploadListener = null;
        }
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        if (archiveFile != null) {
            archiveFile = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the image count label from the adapter list on each resume, e.g. three images
        // give "上传图片(3/6)".
        binding.imageSize.setText("上传图片(" + imageAdapter.getMediaList().size() + "/6)");
    }

    public final RequestBody createTextBody(String text) {
        // Wraps the string as a text/plain request body.
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    public final void uploadArchive(List<String> imageIds) {
        // Each call creates and registers a new listener, removing the previous one first. Only
        // the latest one is kept for removal in onDestroy.
        if (uploadListener != null) {
            UploadArchiveManager.getInstance().removeCallback(uploadListener);
        }
        uploadListener = new UploadCallback() {
            @Override
            public void onCompressProgress(int progress) {
            }

            @Override
            public void onCopyFinished() {
            }

            @Override
            public void onFileInfoReady(String filePath, String fileName, String fileExt, long fileSize, String fileMd5) {
            }

            @Override
            public void onUploadProgress(int progress) {
                // Progress goes straight to the ring. The null check drops updates that arrive
                // before the ring exists.
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onUploadFailed(String message) {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                ToastHelper.showCenter(message);
                // An upload failure dismisses the dialog, shows the message and deletes the
                // exported zip. A new submit exports a fresh one.
                FileStorageUtils.deleteRecursively(archiveFile);
            }

            @Override
            public void onCreateSuccess(Object data) {
                // Success clears the picture caches and resets the form, then posts the result on
                // the bus and closes the screen.
                PictureSelectUtils.clearCacheDirs();
                resetForm();
                // Clears the picture caches and the form before closing the screen; my archives list the new one.
                BusUtils.post("upload_succeed_archive", data);
                finish();
            }

            @Override
            public void onUploadFinished() {
                // On finish, logs the share event, fills the ring to 100 and dismisses the dialog.
                // Closing the screen is left to onCreateSuccess.
                UmengManager.logEvent("event_archive_upload_share");
                if (progressBar != null) {
                    progressBar.setProgress(100);
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onUploadStart() {
            }

            @Override
            public void onCreateFailed(String message) {
                // A create failure shows the message and deletes the exported zip.
                ToastHelper.showCenter(message);
                FileStorageUtils.deleteRecursively(archiveFile);
            }

            @Override
            public void onCopyProgress(int progress) {
            }

            @Override
            public void onUploadReady() {
            }

            @Override
            public void onUploadAborted() {

            }
        };
        UploadArchiveManager.getInstance().addCallback(uploadListener);
        // The manager's upload call runs on an IO thread, and its fixed 0 return is unused.
        // Progress and results arrive only through uploadListener.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Integer>() {
            @Override
            public Integer doInBackground() {
                UploadArchiveManager.getInstance().uploadArchive(appJson,
                        archiveFile,
                        binding.archiveName.getText().toString(),
                        binding.archiveDescription.getText().toString(),
                        imageIds
                );
                return 0;
            }

            @Override
            public void onSuccess(Integer result) {

            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload_archive;
    }

    @Override
    public int getTitleId() {
        // No title resource is used, since onCreate2 already sets an empty toolbar title.
        return 0;
    }
}
