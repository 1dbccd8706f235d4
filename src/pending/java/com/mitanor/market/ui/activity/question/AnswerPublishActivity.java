package com.mitanor.market.ui.activity.question;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.databinding.Observable;
import androidx.databinding.ObservableInt;

import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivityAnswerPublishBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.question.AnswerBean;
import com.mitanor.market.repository.entry.question.QuestionBean;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.viewmodel.activity.question.AnswerPublishVM;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import database.AppDatabase;

import dialog.CommonDialog;

import model.AnswerDraft;
import model.AnswerDraft_Table;
import model.DraftImage;
import model.DraftImageTable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import util.ImageSelectHelper;
import util.TextCheckUtils;

/**
 * 我来答
 */
public class AnswerPublishActivity extends BaseActivity<ActivityAnswerPublishBinding, AnswerPublishVM> {

    public ShowImagePart imagePart;
    public String cropImagePath;
    public int editIndex = -1;
    // 草稿箱
    public AnswerDraft draft;
    public GridImageAdapter imageAdapter;

    public int appId;
    public int appType;
    public String appName;
    public String appIcon;
    public String watermarkUrl;

    public int answerSource;

    @Override
    public boolean isDefLoadSir() {
        return true;
    }

    @Override
    public void registerLoadSir(Object tag) {
        if (mLoadService == null) {
            mLoadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .build().register(binding.idContent);
        }
        if (mLoadService != null)
            mLoadService.showSuccess();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_publish;
    }

    @Override
    public int getTitleId() {
        return 10;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        ClickUtils.applySingleDebouncing(new View[]{binding.idIvAddImg}, v -> {
            if (v.getId() == R.id.idIvAddImg && imagePart != null) {
                ImageSelectHelper.openGallery(this, 6, imagePart.getImageAdapter().getData(), new ImageSelectCallback(this));
            }
        });
    }

    @Override
    public void onCreate2(@Nullable Bundle bundle) {
        super.onCreate2(bundle);
        Intent intent = getIntent();
        if (intent == null) return;
        if (intent.hasExtra("appId")) {
            appId = intent.getIntExtra("appId", 0);
        }
        if (intent.hasExtra("online_app_type")) {
            appType = intent.getIntExtra("online_app_type", 0);
        }
        if (intent.hasExtra("app_name")) {
            appName = intent.getStringExtra("app_name");
        }
        if (intent.hasExtra("app_question_title")) {
            String questionTitle = intent.getStringExtra("app_question_title");
            // fillFromDraft and fillFromAnswer only set the title when it is empty, so a title
            // passed in the intent wins.
            viewModel.getTitle().set(questionTitle);
        }
        if (intent.hasExtra("app_icon")) {
            appIcon = intent.getStringExtra("app_icon");
        }
        if (intent.hasExtra("appWatermarkUrl")) {
            watermarkUrl = intent.getStringExtra("appWatermarkUrl");
        }
        // This is handled before "app_question_id". When both extras are present, the later branch
        // sets the topic id again and loads the answer.
        if (intent.hasExtra("app_question_answer_id")) {
            long answerId = intent.getLongExtra("app_question_answer_id", 0);
            // Looks up the draft by its own row id. A missing row falls through to an answer
            // already held by the view model, or else to an empty image list.
            draft = SQLite.select().from(AnswerDraft.class).where(AnswerDraft_Table.id.eq(answerId)).querySingle();
            if (draft != null) {
                viewModel.getTopicId().set(draft.getQuestionId());
                viewModel.loadDraftCount();
                fillFromDraft();
            } else {
                if (viewModel.getAnswer() != null && viewModel.getAnswer().get() != null) {
                    QuestionBean question = viewModel.getAnswer().get().getQuestion();
                    // -1 is used as the topic id when the answer carries no question.
                    long questionId = question == null ? -1 : question.getId();
                    viewModel.getTopicId().set(questionId);
                    viewModel.loadDraftCount();
                    if (TextUtils.isEmpty(viewModel.getTitle().get())) {
                        viewModel.getTitle().set(question == null ? "" : question.getTitle());
                    }
                    fillFromAnswer();
                } else {
                    imagePart = new ShowImagePart<>(appContext, hostActivity, viewModel.getMediaList());
                    imagePart.attachTo(binding.idRvImages);
                }
            }
        }

        if (intent.hasExtra("app_question_id")) {
            long questionId = intent.getLongExtra("app_question_id", -1);
            viewModel.getTopicId().set(questionId);
            viewModel.loadDraftCount();
            // The answer arrives through a callback, so the image part is created only after the
            // load finishes.
            viewModel.loadAnswer(answer -> onQuestionLoaded(questionId, answer));
        }
    }

    private void onQuestionLoaded(long questionId, AnswerBean answer) {
        if (answer != null) {
            fillFromAnswer();
        } else {
            // A draft is matched by question and user. User id 0 is used when no user is
            // available.
            draft = SQLite.select()
                    .from(AnswerDraft.class)
                    .where(AnswerDraft_Table.questionId.eq(questionId), AnswerDraft_Table.userId.eq(viewModel.getUser() == null || viewModel.getUser().get() == null ? 0L : viewModel.getUser().get().getUserId()))
                    .querySingle();
            if (draft != null) {
                fillFromDraft();
            } else {
                imagePart = new ShowImagePart<>(appContext, hostActivity, viewModel.getMediaList());
                imagePart.attachTo(binding.idRvImages);
            }
        }
        attachEditListener();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .titleBar(binding.idToolbar)
                .statusBarDarkFont(!MyApp.getInstance().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupDarkToolbar(binding.idToolbar, "我来答", R.drawable.ic_title_back);
        binding.idToolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.getClickAction().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            private void clearAndFinish(AnswerBean answer) {
                // 删除草稿
                if (draft != null && draft.getId() > 0) {
                    long answerId = draft.getId();
                    SQLite.delete()
                            .from(DraftImage.class)
                            .where(DraftImageTable.draftId.eq(answerId))
                            .execute();
                    draft.delete();
                    BusUtils.post("quest_answer_draft_refresh_tag", answerId);
                }
                AnswerPublishActivity.this.finish();
            }

            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableInt source = (ObservableInt) sender;
                // The click counter is reduced modulo the answer type. Remainder 0 clears the
                // input and 1 submits; any other remainder does nothing. For example, if
                // getAnswerType() returns 2, a value of 5 leaves 1 and submits.
                int now = source.get() % viewModel.getAnswerType();
                switch (now) {
                    case 0:
                        keyboard.KeyboardHelper.hideSoftInput(binding.idEtContent);
                        binding.idEtContent.setText("");
                        break;
                    case 1:
                        if (TextCheckUtils.isInvalid(viewModel.getContent().get(), binding.idEtContent, "亲,某行回答内容过于简单,请认真填写回答内容！！")) {
                            return;
                        }
                        if (imagePart == null) return;
                        viewModel.submitAnswer(imagePart.getSelectedMedia(), answer -> clearAndFinish(answer));
                        break;
                }
            }
        });
        attachEditListener();
    }

    private void attachEditListener() {
        // The edit listener is attached only when an image part already exists at this point.
        // Otherwise imageAdapter stays unset until onQuestionLoaded calls this again.
        if (imagePart == null) return;

        imageAdapter = imagePart.getImageAdapter();
        imageAdapter.setItemEditClickListener(new BaseImageAdapter.OnItemEditClickListener() {
            @Override
            public void onItemEditClick(LocalMedia localMedia, int position) {
                editIndex = position;
                String path = localMedia.getCutPath();
                if (TextUtils.isEmpty(path)) {
                    // The value reused below is the one saved as the draft's cut path. When it is
                    // empty, a new "CROP_" name with a .jpeg suffix is made in the crop directory.
                    cropImagePath = ImageSelectHelper.getCropDir() + com.luck.picture.lib.utils.DateUtils.getCreateFileName("CROP_") + ".jpeg";
                } else {
                    cropImagePath = path;
                }
                Bundle bundle = new Bundle();
                bundle.putString("IMAGE_URI", localMedia.getAvailablePath());
                bundle.putString("IMAGE_SAVE_PATH", cropImagePath);
                // Request code 1 is the one onActivityResult checks before writing the edited
                // image back.
                com.blankj.utilcode.util.ActivityUtils.startActivityForResult(bundle, AnswerPublishActivity.this, IMGEditActivity.class, 1);
            }

        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 只要发现 EditText 获取了焦点而弹出键盘，该布局就会被压缩，
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imagePart != null) {
            imagePart.onDestroy();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // A negative index means no edit was started from this screen, so there is no item
                // to replace.
                if (editIndex < 0) return;
                List<LocalMedia> selectedImageList = imageAdapter.getData();
                LocalMedia localMedia = selectedImageList.get(editIndex);
                // 是否裁剪
                localMedia.setCut(true);
                localMedia.setCutPath(cropImagePath);
                localMedia.setSandboxPath(cropImagePath);
                localMedia.setCompressPath(cropImagePath);
                localMedia.setEditorImage(true);
                selectedImageList.set(editIndex, localMedia);
                imageAdapter.notifyItemChanged(editIndex);
            }
        }
    }

    /**
     * Requires draft to be non-null. App fields come from the draft, and appId is narrowed to int.
     */
    public final void fillFromDraft() {
        appId = (int) draft.getAppId();
        appType = draft.getAppType();
        appIcon = draft.getAppIcon();
        appName = draft.getAppName();
        watermarkUrl = draft.getWatermarkUrl();
        answerSource = draft.getAnswerSource();
        // Source 1 marks an edit of an existing answer. An answer holding only the stored answer
        // id is put on the view model.
        if (answerSource == 1) {
            AnswerBean answer = new AnswerBean();
            answer.setId(draft.getAnswerId());
            viewModel.getAnswer().set(answer);
        }
        String content = draft.getContent();
        binding.idEtContent.setText(content);
        if (TextUtils.isEmpty(viewModel.getTitle().get())) {
            viewModel.getTitle().set(draft.getTitle());
        }
        // 回填图片
        List<DraftImage> images = draft.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        List<LocalMedia> mediaList = new ArrayList<>();
        for (DraftImage image : images) {
            LocalMedia media = new LocalMedia();
            media.n0(image.getId());
            media.u0(image.getPath());
            String localPath = image.getLocalPath();
            if (!TextUtils.isEmpty(localPath)) {
                if (answerSource == 1 && (localPath.contains("http:") || localPath.contains("https:"))) {
                    viewModel.getUploadedUrls().add(localPath);
                }
                // The full set of media fields is restored only when the local file still exists
                // as a regular file. Otherwise the item keeps just its id and path.
                File file = new File(localPath);
                if (file.exists() && file.isFile()) {
                    media.w0(image.getRealPath());
                    media.s0(image.getOriginalPath());
                    media.X(image.getCompressPath());
                    media.g0(image.getCutPath());
                    media.x0(image.getSandboxPath());
                    media.i0(image.getDuration());
                    media.V(image.isChecked());
                    media.f0(image.isCut());
                    media.v0(image.getPosition());
                    media.q0(image.getNum());
                    media.p0(image.getMimeType());
                    media.W(image.getChooseModel());
                    media.Y(image.isCompressed());
                    media.B0(image.getWidth());
                    media.m0(image.getHeight());
                    media.y0(image.getSize());
                    media.r0(image.isOriginal());
                    media.k0(image.getFileName());
                    media.t0(image.getParentFolderName());
                    media.U(image.getId());
                    media.o0(image.isMaxSelectEnabledMask());
                }
            }
            mediaList.add(media);
        }
        viewModel.getMediaList().addAll(mediaList);
        imagePart = new ShowImagePart<>(appContext, hostActivity, viewModel.getMediaList());
        imagePart.attachTo(binding.idRvImages);
    }

    /**
     * Requires the view model's answer to be set, since it is dereferenced without a check. Each
     * remote image URL becomes an item carrying only its path and is also recorded as already
     * uploaded.
     */
    public final void fillFromAnswer() {
        answerSource = 1;
        AnswerBean answer = viewModel.getAnswer().get();
        AppJson app = answer.getApp();
        if (app != null) {
            appId = app.getId();
            appType = app.getType();
            appIcon = app.getLogo();
            appName = app.getName();
            watermarkUrl = app.getWatermarkUrl();
        }
        binding.idEtContent.setText(answer.getContent());
        List<String> images = answer.getImages();
        if (images == null) {
            images = new ArrayList<>();
        }
        viewModel.getUploadedUrls().addAll(images);
        List<LocalMedia> mediaList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(images.get(i));
            mediaList.add(media);
        }
        viewModel.getMediaList().addAll(mediaList);
        imagePart = new ShowImagePart<>(appContext, hostActivity, viewModel.getMediaList());
        imagePart.attachTo(binding.idRvImages);
    }

    @Override
    public void onBackPressed() {
        String content = viewModel.getContent().get();
        boolean showDevice = viewModel.getShowDevice().get();
        // Any non-zero count means the screen differs from its saved state, and the save dialog is
        // shown.
        int edited = 0;
        if (draft != null) {
            // The draft stores showDevice as 1 or 0.
            if ((draft.getShowDevice() == 1) != showDevice) {
                edited++;
            }
            String oldContent = draft.getContent();
            // A null stored content counts as "".
            if (!TextUtils.equals(TextUtils.isEmpty(oldContent) ? "" : oldContent, content)) {
                edited++;
            }
            int contain = 0;
            for (LocalMedia localMedia : (List<LocalMedia>) imagePart.getSelectedMedia()) {
                if (isImageInDraft(localMedia.getPath())) {
                    contain++;
                }
            }
            // Images count as changed when the totals differ or when any draft image is not found
            // among the selection by real path.
            if (imagePart.getSelectedMedia().size() != draft.getImageList().size()
                    || draft.getImageList().size() != contain) {
                edited++;
            }
        } else {
            if (!TextUtils.isEmpty(content)
                    || (imagePart != null && imagePart.getSelectedMedia().size() > 0)
                    || !viewModel.getShowDevice().get()) {
                edited++;
            }
        }
        if (edited <= 0) {
            super.onBackPressed();
        } else {
            // The dialog is not cancelable, so the user must delete, save or discard.
            new CommonDialog(appContext, CommonDialog.defaultBehavior()).title(null, "提示").cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .negativeButton(null, "删除草稿", dialog -> {
                        if (draft != null && draft.getId() > 0) {
                            long answerId = draft.getId();
                            SQLite.delete()
                                    .from(DraftImage.class)
                                    .where(DraftImageTable.draftId.eq(answerId))
                                    .execute();
                            draft.delete();
                            BusUtils.post("quest_answer_draft_refresh_tag", answerId);
                        }
                        super.onBackPressed();
                        return null;
                    })
                    .positiveButton(null, "暂存", dialog -> {
                        // Content and showDevice are captured now. The other draft fields are read
                        // from the activity when the asynchronous transaction runs, and the screen
                        // closes without waiting for it.
                        FlowManager.getDatabase(AppDatabase.class)
                                .beginTransactionAsync(new SaveDraftTransaction(AnswerPublishActivity.this, content, showDevice))
                                .execute();
                        super.onBackPressed();
                        return null;
                    })
                    .neutralButton(null, "放弃", dialog -> {
                        super.onBackPressed();
                        return null;
                    }).show();
        }
    }

    /**
     * Requires draft to be non-null. A null path matches an image whose real path is also null.
     */
    public final boolean isImageInDraft(String path) {
        for (DraftImage image : draft.getImageList()) {
            if (TextUtils.equals(path, image.getRealPath())) {
                return true;
            }
        }
        return false;
    }

    // 供草稿保存事务读取 ViewModel
    AnswerPublishVM viewModel() {
        return viewModel;
    }
}
