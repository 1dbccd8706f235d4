/*
 * Screen for writing or editing an answer to a community question, with text and up to nine
 * images. Intent extras seed the view model; on view setup, a local draft row is restored if its
 * id was passed, otherwise an existing answer is loaded when a post id is set. Selected images are
 * uploaded through the view model, and the returned URLs are kept in the view model's image list
 * beside the adapter's media list, matched by index. Editing an image opens an editor for a result
 * and re-uploads that one slot. Back press compares the current text and URLs with the draft or
 * loaded answer and offers to save, discard or delete a draft; a successful publish deletes the
 * draft and closes the screen.
 */
package com.mitanor.market.ui.activity.community;

import app.animation.AnimationHelper;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableArrayList;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.repository.User;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.DiscussionDraftsAdapter;
import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.databinding.ActivityAnswerPublishBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.community.AnswerPublishVM;
import com.mitanor.richeditor.model.RichBlockBean;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 我来答
 */
public class AnswerPublishActivity extends BaseActivity<ActivityAnswerPublishBinding, AnswerPublishVM> {
    /**
     * Owns the image grid and picker; it is built in onViewReady and released in onDestroy.
     */
    public ShowImagePart<?> imagePart;
    public GridImageAdapter imageAdapter;

    //编辑图片的位置
    public int editPosition = -1;
    /**
     * Output file for the image editor; set in startImageEdit and read back in onActivityResult,
     * so both depend on the same pending edit.
     */
    public String imageSavePath;
    /**
     * Logo saved with a draft; it comes from the intent, the loaded answer or the restored draft,
     * whichever sets it last.
     */
    public String appIcon;
    //草稿箱ID
    public int draftId;
    //草稿箱对象
    public DiscussionDraftsDao draftsDao;

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        // Every extra is optional; a missing extra leaves its field at the default, so draftId
        // stays 0, which onViewReady reads as meaning there is no draft.
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("sqliteId")) {
                // Row id of a saved draft in the local database.
                draftId = intent.getIntExtra("sqliteId", 0);
            }
            if (intent.hasExtra("app_question_answer_id")) {
                viewModel.getPostsId().set(intent.getIntExtra("app_question_answer_id", 0));
            }
            if (intent.hasExtra("app_question_title")) {
                viewModel.getTitle().set(intent.getStringExtra("app_question_title"));
            }
            if (intent.hasExtra("app_icon")) {
                appIcon = intent.getStringExtra("app_icon");
            }
            if (intent.hasExtra("app_question_id")) {
                viewModel.getAnswerId().set(intent.getIntExtra("app_question_id", 0));
            }
        }

    }

    /**
     * Maps the view model's uploaded images to their URL strings in order; back press and draft
     * saving compare and store this list as JSON.
     */
    @NonNull
    public final List<String> getImageUrls() {
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < viewModel.getImages().size(); i++) {
            ImageUrl image = viewModel.getImages().get(i);
            imageUrls.add(image.getUrl());
        }
        return imageUrls;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // Starts with an empty list of its own; GIFs are allowed and images are not kept at
        // original size.
        imagePart = new ShowImagePart(appContext, hostActivity, new ObservableArrayList<>()).setGif(true).setOriginal(false);
        // Picker results go straight to uploadImages, which adds the returned URLs to the view
        // model.
        imagePart.setSelectCallback(list -> uploadImages(list));
        imagePart.attachBinding(binding.addImgsPart);

        imageAdapter = imagePart.getImageAdapter();
        // Caps the grid at nine images.
        imageAdapter.setSelectMax(9);

        // Deleting an item also drops the view model entry at the same index, so both lists stay
        // matched.
        imageAdapter.setItemDelClickListener(this::removeImage);

        imageAdapter.setItemEditClickListener(this::startImageEdit);
        // A draft takes priority: when a draft id was passed, the server answer is not loaded,
        // even if a post id was also given.
        if (draftId > 0) {
            draftsDao = SQLite.select().from(DiscussionDraftsDao.class).where(DiscussionDraftsAdapter.ID.eq(draftId)).querySingle();
            if (draftsDao != null) {
                // A missing row, for example a draft already deleted, leaves the screen empty and
                // draftsDao null.
                restoreDraft();
            }
        } else if (viewModel.getPostsId().get() > 0) {
            // Editing an existing answer: the loaded post fills the editor through
            // handleLoadedPost.
            viewModel.loadAnswer(this::handleLoadedPost);
        }
    }

    @Override
    public void initImmersionBar() {
        // The toolbar is padded under the status bar, whose icons are dark except in night mode,
        // and keyboardEnable lets the layout move clear of the soft keyboard.
        ImmersionBar.with(this).
                titleBar(binding.toolbar).
                statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f).
                keyboardEnable(true).
                init();
        setupToolbarWithTitle(binding.toolbar, "我来答", R.drawable.ic_title_back);
        // The toolbar arrow goes through onBackPressed, so it gets the same draft prompt as the
        // system back key.
        binding.toolbar.setNavigationOnClickListener(this::onNavBackClick);

    }

    private void onNavBackClick(View view) {
        onBackPressed();
    }

    private void handleLoadedPost(CommunityPosts data) {
        if (data != null) {
            // Warns how many edits remain: with a maximum of 3 and 1 edit already used, the toast
            // reports 2 left.
            int editMaxNum = data.getEditMaxNum();
            ToastHelper.showIfNotEmpty("亲，注意：您总共" + editMaxNum + "次编辑机会，您当前还剩下" + (editMaxNum - data.getEditNum()) + "次机会！！");

            fillFromPost(data);
        }
    }

    /**
     * 用已有回答填充编辑内容
     */
    public final void fillFromPost(CommunityPosts questionAnswerBean) {
        String questionContent = questionAnswerBean.getContent();
        // Writing the text into the editor is assumed to update the view model's status text,
        // which the submit and back checks read.
        binding.answerEditText.setText(questionContent);

        // A title passed in the intent is kept; the post's title is used only when none was given.
        if (TextUtils.isEmpty(viewModel.getTitle().get())) {
            viewModel.getTitle().set(questionAnswerBean.getTitle());
        }
        if (questionAnswerBean.getApp() != null) {
            appIcon = questionAnswerBean.getApp().getLogo();
        }


        // Remote URLs become adapter items and view model entries at the same time, in the same
        // order, so item N of the grid matches URL N.
        List<String> images = questionAnswerBean.getImages();
        if (images != null && images.size() > 0) {
            List<LocalMedia> mediaList = new ArrayList<>();
            List<ImageUrl> imageUrlList = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                String image = images.get(i);
                mediaList.add(LocalMedia.generateHttpAsLocalMedia(image));
                ImageUrl imageUrl = new ImageUrl();
                imageUrl.setUrl(image);
                imageUrlList.add(imageUrl);
            }
            imageAdapter.getMediaList().addAll(mediaList);
            imageAdapter.notifyDataSetChanged();
            viewModel.getImages().addAll(imageUrlList);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Debounced so a quick double tap cannot submit the answer twice.
        ClickUtils.applySingleDebouncing(new View[]{binding.publishText}, this::submitAnswer);
    }

    /**
     * 初始化状态页面
     */
    @Override
    public void initLoadSir(Object view) {
        // The status layer is registered once on the loading container and then shown in its
        // success state, so the form is visible at once.
        if (loadService == null)
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .build()
                    .register(binding.loadingContainer);
        if (loadService != null)
            loadService.showSuccess();
    }

    /**
     * 提交回答
     */
    private void submitAnswer(View view) {
        // Checks run in order: empty text, then text that is only line breaks, then text judged
        // too simple; the first failing check shows its message and stops the submit.
        if (view.getId() == R.id.idTvPublish) {
            String statusContent = viewModel.getStatusText().get();
            if (TextUtils.isEmpty(statusContent)) {
                AnimationHelper.shake(binding.answerEditText);
                ToastHelper.showCenter("回答的内容不能为空！！");
                return;
            }
            if (ViewUtils.validateInputStub(statusContent, binding.answerEditText, "回答的内容不能全部是换行！！")) {
                return;
            }
            if (ViewUtils.validateInput(statusContent, binding.answerEditText, "亲,回答的内容过于简单,请认真填写回答内容！！")) {
                return;
            }
            // The loading state stays up until the view model reports success, which then closes
            // the screen.
            showLoading();
            viewModel.submitAnswer(statusContent, this::onPublishSuccess);
        }
    }

    private void onPublishSuccess(Object value) {
        // The keyboard is hidden before finishing so it is not left open on the next screen.
        KeyboardUtils.hideSoftInput(hostActivity);
        if (draftsDao != null) {
            // The draft's id is posted on the bus before the row is deleted, so the published
            // draft leaves local storage.
            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
            draftsDao.delete();
        }
        hostActivity.finish();
    }

    /**
     * 上传图片
     *
     * @param selectList 本地列表
     */
    private void uploadImages(final ArrayList<LocalMedia> selectList) {
        // A null or empty selection does nothing, with no upload and no dialog.
        if (selectList != null && selectList.size() != 0) {
            final List<LocalMedia> mediaList = new ArrayList<>();
            for (int i = 0; i < selectList.size(); i++) {
                LocalMedia media = selectList.get(i);
                String mediaPath = media.getAvailablePath();
                // Items with an http or https path are left out; URLs loaded from a draft or an
                // existing answer already have their view model entries, so only local files are
                // uploaded. The list passed on may be empty.
                if (mediaPath.toLowerCase().startsWith("https://")
                        || mediaPath.toLowerCase().startsWith("http://")) {

                } else {
                    mediaList.add(media);
                }
            }
            // The dialog cannot be cancelled, so the user waits for the upload to finish.
            final MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
            loadingDialog.show();
            viewModel.uploadMedia(mediaList, new ResultCallback<List<ImageUrl>>() {
                @Override
                public void onResult(List<ImageUrl> files) {
                    loadingDialog.dismiss();
                    if (files != null && files.size() != 0) {
                        // New URLs are added at the end, after existing ones, the same way the
                        // picker adds items to the grid.
                        viewModel.getImages().addAll(files);
                    }
                }

            });
        }
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    private void removeImage(LocalMedia media, int pos) {
        // The bounds check guards the case where the grid has an item whose upload has not added a
        // URL yet.
        if (pos < viewModel.getImages().size()) {
            viewModel.getImages().remove(pos);
        }
    }

    private void startImageEdit(LocalMedia imageEntity, int pos) {
        editPosition = pos;
        // An image not edited before gets a new file name in the sandbox folder; an image already
        // edited reuses its earlier output path.
        if (TextUtils.isEmpty(imageEntity.getCutPath())) {
            imageSavePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        } else {
            imageSavePath = imageEntity.getCutPath();
        }
        Bundle bundle1 = new Bundle();
        bundle1.putString("IMAGE_URI", imageEntity.getAvailablePath());
        bundle1.putString("IMAGE_SAVE_PATH", imageSavePath);
        // Request code 1 is the code onActivityResult checks for.
        ActivityUtils.startActivityForResult(bundle1, hostActivity, IMGEditActivity.class, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // With no recorded edit position, the result is ignored.
            if (editPosition < 0) {
                return;
            }
            LocalMedia imageEntity = imageAdapter.getMediaList().get(editPosition);
            // The item is marked as edited and every path points to the edited file, so the grid
            // shows that file and the upload sends it.
            imageEntity.setCut(true);
            imageEntity.setCutPath(imageSavePath);
            imageEntity.setSandboxPath(imageSavePath);
            imageEntity.setCompressPath(imageSavePath);
            imageEntity.setEditorImage(true);
            imageAdapter.getMediaList().set(editPosition, imageEntity);
            imageAdapter.notifyItemChanged(editPosition);
            List<LocalMedia> mediaList = new ArrayList<>();
            mediaList.add(imageEntity);
            final MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
            loadingDialog.show();
            viewModel.uploadMedia(mediaList, new ResultCallback<List<ImageUrl>>() {
                @Override
                public void onResult(List<ImageUrl> files) {
                    loadingDialog.dismiss();
                    if (files != null && files.size() != 0) {
                        // The edited upload replaces the URL at the same index, so the grid and
                        // URL list stay matched.
                        viewModel.getImages().set(editPosition, files.get(0));
                    }
                }

            });
        }
    }

    @Override
    public void onBackPressed() {
        // A draft is offered only if something changed compared with its source: the saved draft,
        // the loaded answer, or, for a new answer, any text or image at all.
        String statusContent = viewModel.getStatusText().get();
        boolean isDraft = false;
        if (draftsDao != null) {
            if (!TextUtils.equals(draftsDao.getContent(), statusContent)) {
                isDraft = true;
            }

            String imageStr = draftsDao.getImages();
            // A stored draft with no images holds null, since empty lists are saved as null. It is
            // read as "[]" so it equals the JSON of an empty current list and does not count as a
            // change.
            if (!TextUtils.isEmpty(imageStr)) {
            } else {
                imageStr = "[]";
            }
            if (!TextUtils.equals(imageStr, GsonUtils.toJson(getImageUrls()))) {
                isDraft = true;
            }
        } else if (viewModel.getPostsId().get() > 0) {
            CommunityPosts sourceData = viewModel.getPosts().get();
            if (sourceData != null) {
                String contentStr = sourceData.getContent();
                // Null content is treated as empty text before comparing.
                if (TextUtils.isEmpty(contentStr)) {
                    contentStr = "";
                }
                if (!TextUtils.equals(contentStr, statusContent)) {
                    isDraft = true;
                }

                // Compares the loaded image list with the current URL list as JSON, so a change in
                // order also counts.
                if (!TextUtils.equals(GsonUtils.toJson(sourceData.getImages()), GsonUtils.toJson(getImageUrls()))) {
                    isDraft = true;
                }
            }
        } else {
            if (!TextUtils.isEmpty(statusContent) || (viewModel.getImages() != null && viewModel.getImages().size() > 0)) {
                isDraft = true;
            }
        }
        if (isDraft) {

            new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR()).
                    title(null, "提示").
                    cancelable(false).
                    message(null, "是否保存到草稿箱？", null).
                    neutralButton(null, "删除草稿", dialog -> {
                        // Delete removes the draft row only if it was already saved, posting its
                        // id on the bus first, then closes the screen.
                        if (draftsDao != null && draftsDao.getId() > 0) {
                            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
                            draftsDao.delete();
                        }
                        super.onBackPressed();
                        hostActivity.finish();
                        return null;
                    }).
                    positiveButton(null, "暂存", dialog -> {
                        User user = viewModel.getUser().get();
                        // Saving needs a logged-in user; if there is none, this throws.
                        Objects.requireNonNull(user);
                        int userId = user.getUserId();
                        // A new draft gets its creation time, owner and type only once; a restored
                        // draft keeps them and just updates its other fields.
                        if (draftsDao == null) {
                            draftsDao = new DiscussionDraftsDao();
                            draftsDao.setCreateTime(System.currentTimeMillis());
                            draftsDao.setUserId(userId);
                            // 回答类型的草稿
                            draftsDao.setDiscussionType(5);
                        }
                        draftsDao.setDiscussionId(viewModel.getPostsId().get());
                        draftsDao.setTitle(viewModel.getTitle().get());
                        draftsDao.setAppId(viewModel.getAnswerId().get());
                        draftsDao.setLogo(appIcon);
                        List<String> imageUrls = getImageUrls();
                        // Images are written only when at least one exists; an empty list
                        // clears the stored value.
                        if (imageUrls.size() > 0) {
                            draftsDao.setImages(GsonUtils.toJson(imageUrls));
                        } else {
                            draftsDao.setImages(null);
                        }
                        // The plain text is also stored as a single rich block of type "normal"
                        // with no inline styles, for views that read the JSON content.
                        RichBlockBean richBlockBean = new RichBlockBean();
                        richBlockBean.setText(statusContent);
                        richBlockBean.setInlineStyleEntityList(new ArrayList<>());
                        richBlockBean.setType("normal");
                        List<RichBlockBean> questions = new ArrayList<>();
                        questions.add(richBlockBean);
                        draftsDao.setContent(statusContent);
                        draftsDao.setJsonContent(GsonUtils.toJson(questions));
                        // The update time is set on every save, so reopening and saving a draft
                        // again moves its time forward.
                        draftsDao.setUpdateTime(System.currentTimeMillis());
                        draftsDao.save();
                        hostActivity.finish();
                        return null;
                    }).
                    negativeButton(null, "放弃", dialog -> {
                        // Discard leaves any saved draft row as it is and closes without writing.
                        AnswerPublishActivity.super.onBackPressed();
                        hostActivity.finish();
                        return null;
                    }).
                    show();
        } else {
            // Nothing changed, so the screen closes without asking.
            super.onBackPressed();
        }
    }

    public final MaterialDialog createLoadingDialog(String tip) {
        View view = LayoutInflater.from(appContext).inflate(R.layout.dialog_rich_loading, null, false);
        // Neither back nor a touch outside closes this dialog; the caller must dismiss it.
        MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        dialog.setContentView(view);
        // An empty tip keeps the layout's default loading text.
        if (!TextUtils.isEmpty(tip)) {
            TextView titleTv = view.findViewById(R.id.idTvLoading);
            titleTv.setText(tip);
        }
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_publish;
    }

    @Override
    public int getTitleId() {
        return 8;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before the base onCreate so the window resizes for the soft keyboard from the first
        // layout pass.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    public final void restoreDraft() {
        if (draftsDao != null) {
            // Post id and app id are taken from the draft, replacing intent values, so a later
            // save or publish goes to the same question.
            viewModel.getPostsId().set(draftsDao.getDiscussionId());
            viewModel.getAnswerId().set(draftsDao.getAppId());
            appIcon = draftsDao.getLogo();
            String contentStr = draftsDao.getContent();
            binding.answerEditText.setText(contentStr);
            if (TextUtils.isEmpty(viewModel.getTitle().get())) {
                viewModel.getTitle().set(draftsDao.getTitle());
            }
            // Draft images are restored the same way as a loaded answer's: each URL becomes both a
            // remote adapter item and a view model entry, at the same index.
            List<String> images = draftsDao.getImageList();
            if (images != null && images.size() > 0) {
                List<LocalMedia> mediaList = new ArrayList<>();
                List<ImageUrl> imageUrlList = new ArrayList<>();
                for (int i = 0; i < images.size(); i++) {
                    String image = images.get(i);
                    mediaList.add(LocalMedia.generateHttpAsLocalMedia(image));
                    ImageUrl imageUrl = new ImageUrl();
                    imageUrl.setUrl(image);
                    imageUrlList.add(imageUrl);
                }
                imageAdapter.getMediaList().addAll(mediaList);
                imageAdapter.notifyDataSetChanged();
                viewModel.getImages().addAll(imageUrlList);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != imagePart) {
            // Lets the image part release what it holds when the screen is destroyed.
            imagePart.onDestroy();
        }
    }

}
