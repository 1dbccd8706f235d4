/*
 * Runs the screen for writing a question post, which can be tied to an app and a topic and carry
 * images. onCreate registers the app-search and topic-search launchers, and onCreate2 copies
 * intent extras into fields and the view model. initData then wires the image picker and picks one
 * of three modes: restore a stored draft, edit an existing post (loadPosts, then showEditQuota,
 * then fillFromPost), or start a new post. Publishing validates the title and description, uploads
 * any images, then calls submitQuestion, whose callback onPublished deletes the draft and
 * finishes. Pressing back compares the form with the draft, the loaded post or an empty form, and
 * on any difference offers to save the draft, delete it or discard.
 */
package com.mitanor.market.ui.activity.community;

import app.animation.AnimationHelper;

import app.simulator.ResultCallback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import binding.CommonBindingAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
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
import com.mitanor.market.databinding.ActivityQuestionPublishBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.activity.community.QuestionPublishVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Holds state that several callbacks share. draftsDao, topicInfo and selectedApp feed both draft
 * saving and the back-press comparison, and editingImageIndex with imageSavePath pass the image
 * being edited from onImageEdit to onActivityResult.
 */
public class QuestionPublishActivity extends BaseActivity<ActivityQuestionPublishBinding, QuestionPublishVM> {
    public ShowImagePart<?> imagePart;
    public GridImageAdapter imageAdapter;

    /**
     * Set in onCreate2. It is true when there is no intent, or when the extras bundle exists but
     * has zero entries. A null extras bundle leaves it false. onBackPressed uses it to count a
     * preset topic as unsaved work.
     */
    public boolean isFreshLaunch;
    public TopicInfo topicInfo;
    /**
     * Non-null means draft mode for onBackPressed. It is loaded in initData when sqliteId is above
     * 0 and created lazily by saveDraft, and it is deleted after publishing or when the user
     * chooses to delete the draft.
     */
    public DiscussionDraftsDao draftsDao;
    /**
     * Draft row id taken from the "sqliteId" extra. The default 0 means no draft is to be
     * restored.
     */
    public int sqliteId = 0;

    public ActivityResultLauncher<Intent> appSearchLauncher;
    public ActivityResultLauncher<Intent> topicSearchLauncher;
    /**
     * Set by the app-search result, or rebuilt from a draft or a post when still null. Its name
     * and logo are written into saved drafts, with empty strings when it is null.
     */
    public AppJson selectedApp;

    /**
     * Position of the image sent to the editor. The value -1 means no edit is pending, and
     * onActivityResult then ignores the result.
     */
    public int editingImageIndex = -1;
    public String imageSavePath;

    /**
     * Puts the cursor after the last title character, so a title "abc" gives selection 3 and an
     * empty or null title gives 0. It then makes the field focusable and requests focus. initData
     * calls it with a short delay.
     */
    private void focusTitleEditor() {
        String currentTitle = viewModel.getTitle().get();
        int cursorPos = TextUtils.isEmpty(currentTitle) ? 0 : currentTitle.length();
        binding.etQuestTitle.setSelection(cursorPos);
        binding.etQuestTitle.setFocusable(true);
        binding.etQuestTitle.setFocusableInTouchMode(true);
        binding.etQuestTitle.requestFocus();
    }

    /**
     * Callback given to publishQuestion; the data argument is not read. The draft id is posted on
     * the refresh tag before the row is deleted, so listeners still receive the id the deleted row
     * had.
     */
    private void onPublished(Object data) {
        KeyboardUtils.hideSoftInput(hostActivity);
        if (draftsDao != null) {
            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
            draftsDao.delete();
        }
        hostActivity.finish();
    }

    // ---- Toolbar navigation ----

    private void onNavigateBack(View view) {
        onBackPressed();
    }

    // ---- App Search Result Handler ----

    private void onAppSelected(ActivityResult result) {
        // Only RESULT_OK with a data intent is handled, so a cancelled search changes nothing.
        if (result.getResultCode() != hostActivity.RESULT_OK) return;
        Intent data = result.getData();
        if (data == null) return;
        selectedApp = data.getParcelableExtra("app_detail");
        // The app id goes into the view-model field that saveDraft stores and onBackPressed
        // compares with the draft or the post.
        viewModel.getAppIdField().set(selectedApp.getId());
        binding.tvApp.setText(selectedApp.getName());
    }

    // ---- Topic selection ----

    private void onTopicSelected(ActivityResult result) {
        if (result.getResultCode() != hostActivity.RESULT_OK) return;
        Intent data = result.getData();
        if (data == null) return;
        // A missing "topic_info" extra leaves the display unchanged. A present one hides the
        // select-topic group and shows the topic logo with "#" plus its title.
        topicInfo = data.getParcelableExtra("topic_info");
        if (topicInfo == null) return;
        binding.gSelectTopic.setVisibility(View.GONE);
        CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(),
                ContextCompat.getDrawable(appContext, R.drawable.icon_default));
        binding.tvTopicName.setText("#" + topicInfo.getTitle());
        binding.sivTopicLogo.setVisibility(View.VISIBLE);
        binding.tvTopicName.setVisibility(View.VISIBLE);
    }

    // ---- Draft / back handling ----

    private Unit onDiscardConfirmed(MaterialDialog dialog) {
        // Dialog action for leaving without saving. It calls super.onBackPressed to bypass this
        // class's override, so the save dialog is not shown again. It returns null to satisfy the
        // Kotlin Unit-returning callback type.
        super.onBackPressed();
        hostActivity.finish();
        return null;
    }

    /**
     * Creates the draft row on the first save, stamping creation time, user id and discussion type
     * 4. Every save then overwrites the question id, app, title, images, text and update time
     * before saving and finishing. The dialog argument is not used.
     */
    private Unit saveDraft(String title, String content, MaterialDialog dialog) {
        User user = viewModel.getUser().get();
        int userId = user.getUserId();
        if (draftsDao == null) {
            draftsDao = new DiscussionDraftsDao();
            draftsDao.setCreateTime(System.currentTimeMillis());
            draftsDao.setUserId(userId);
            draftsDao.setDiscussionType(4);
        }
        draftsDao.setDiscussionId(viewModel.getQuestionId().get());
        draftsDao.setAppId(viewModel.getAppIdField().get());
        draftsDao.setAppName(selectedApp != null ? selectedApp.getName() : "");
        draftsDao.setLogo(selectedApp != null ? selectedApp.getLogo() : "");
        draftsDao.setTitle(title);
        List<String> images = getSelectedImagePaths();
        // Images are written on every save, so an empty selection stores an empty list.
        draftsDao.setImages(GsonUtils.toJson(images));
        // The description is stored twice: as plain text and as JSON for a list of one "normal"
        // RichBlockBean. When a topic is set, its inline styles hold one "topic" entity whose
        // value is the topic id, for example "7", and whose extra JSON is the whole TopicInfo.
        // restoreFromDraft reads the topic back from this entity.
        RichBlockBean bean = new RichBlockBean();
        bean.setText(content);
        List<RichBlockBean.InlineStyleEntity> inlineStyleEntities = new ArrayList<>();
        if (topicInfo != null) {
            RichBlockBean.InlineStyleEntity entity = new RichBlockBean.InlineStyleEntity();
            entity.setValue(String.valueOf(topicInfo.getId()));
            entity.setSpanExtendJson(GsonUtils.toJson(topicInfo));
            entity.setInlineType("topic");
            inlineStyleEntities.add(entity);
        }
        bean.setInlineStyleEntityList(inlineStyleEntities);
        bean.setType("normal");
        List<RichBlockBean> blockBeans = new ArrayList<>();
        blockBeans.add(bean);
        draftsDao.setContent(content);
        draftsDao.setJsonContent(GsonUtils.toJson(blockBeans));
        draftsDao.setUpdateTime(System.currentTimeMillis());
        draftsDao.save();
        hostActivity.finish();
        return null;
    }

    /**
     * Deletes only a row that has been stored, meaning its id is above 0. The bus event carrying
     * the id is posted first. super.onBackPressed skips the override so no dialog appears again.
     */
    private Unit deleteDraftAndExit(MaterialDialog dialog) {
        if (draftsDao != null && draftsDao.getId() > 0) {
            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
            draftsDao.delete();
        }
        super.onBackPressed();
        hostActivity.finish();
        return null;
    }

    /**
     * Shows the remaining edit count before filling the form. For example, editMaxNum 5 and
     * editNum 2 report 3 remaining. A null post leaves the form empty.
     */
    private void showEditQuota(CommunityPosts posts) {
        if (posts == null) return;
        int maxEditCount = posts.getEditMaxNum();
        int remaining = maxEditCount - posts.getEditNum();
        ToastHelper.showIfNotEmpty("亲，注意：您总共" + maxEditCount + "次编辑机会，您当前还剩下" + remaining + "次机会！！");
        fillFromPost(posts);
    }

    /**
     * Reuses the image's existing crop path so a second edit overwrites the same file. Otherwise
     * it builds a new "CROP_" .jpeg name in the sandbox directory. The editor is started with
     * request code 1, which onActivityResult checks.
     */
    private void onImageEdit(LocalMedia localMedia, int position) {
        editingImageIndex = position;
        if (TextUtils.isEmpty(localMedia.getCutPath())) {
            imageSavePath = PictureSelectUtils.getSandboxDir() + DateUtils
                    .getCreateFileName("CROP_") + ".jpeg";
        } else {
            imageSavePath = localMedia.getCutPath();
        }
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_URI", localMedia.getAvailablePath());
        bundle.putString("IMAGE_SAVE_PATH", imageSavePath);
        ActivityUtils.startActivityForResult(bundle, this, IMGEditActivity.class, 1);
    }

    /**
     * Runs when the user confirms the invite warning dialog; it turns the invite flag on.
     */
    void confirmInviteShown() {
        viewModel.getInviteEnabled().set(true);
    }

    /**
     * Handles clicks from the views that initView registers with single-click debouncing.
     */
    private void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.idClApp) {
            appSearchLauncher.launch(
                    new Intent(appContext, CommunityAppSearchActivity.class));
        } else if (id == R.id.idIvArrow || id == R.id.idIvSelectTopic
                || id == R.id.idTvSelectedTopicName || id == R.id.idTvTopicName) {
            topicSearchLauncher.launch(
                    new Intent(appContext, TopicSearchPublishActivity.class));
        } else if (id == R.id.idTvPublish) {
            final String title = viewModel.getTitle().get();
            if (TextUtils.isEmpty(title)) {
                AnimationHelper.shake(binding.etQuestTitle);
                ToastHelper.showCenter("提问的问题标题不能为空！！");
                return;
            }
            if (ViewUtils.validateInputStub(title, binding.etQuestTitle, "提问的问题不能全部是换行！！"))
                return;
            if (ViewUtils.validateInput(title, binding.etQuestTitle, "亲,某行提问标题过于简单,请认真填写标题！！"))
                return;
            final String description = viewModel.getDescription().get();
            if (TextUtils.isEmpty(description)) {
                AnimationHelper.shake(binding.etQuestDesc);
                ToastHelper.showCenter("提问的描述内容不能为空！！");
                return;
            }
            if (ViewUtils.validateInputStub(description, binding.etQuestDesc, "提问的描述内容不能全部是换行！！"))
                return;
            if (ViewUtils.validateInput(description, binding.etQuestDesc, "亲,某行提问描述内容过于简单,请认真填写提问描述！！"))
                return;
            // Loading is shown before the asynchronous work. With images, the upload runs first
            // and its URL list is passed on through submitWithImages. Without images, the question
            // is submitted at once with an empty list.
            showLoading();
            List<LocalMedia> mediaList = imageAdapter.getMediaList();
            if (mediaList.size() > 0) {
                viewModel.uploadImages(mediaList, new ResultCallback<List<ImageUrl>>() {
                    @Override
                    public void onResult(List<ImageUrl> result) {
                        submitWithImages(QuestionPublishActivity.this, title, description, result);
                    }
                });
            } else {
                submitQuestion(title, description, new ArrayList<>());
            }
        } else if (id == R.id.idVInvite) {
            final User user = viewModel.getUser().get();
            if (user != null && user.getBeansCount() < 5) {
                ToastHelper.showIfNotEmpty("银豆数量不足，请积极完成任务获取银豆！");
                return;
            }
            if (!viewModel.getInviteEnabled().get()) {
                CommonDialogs.showWarning(hostActivity,
                        "邀请玩家回答在提问发表成功之后将会从你的银豆余额中扣除5个银豆。\n\n是否确定继续邀请?",
                        "取消", "确定", () -> confirmInviteShown());
            } else {
                viewModel.getInviteEnabled().set(false);
            }
        }
    }

    /**
     * Static bridge that lets the anonymous upload callback call submitQuestion on the activity.
     */
    public static void submitWithImages(QuestionPublishActivity activity, String title, String description, List<ImageUrl> imageUrls) {
        activity.submitQuestion(title, description, imageUrls);
    }

    public static void onImageListChanged(ArrayList<LocalMedia> localMedias) {
    }

    public static void onImageDelete(LocalMedia localMedia, int position) {
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // An extras bundle with no entries gives true. Any extra, such as "sqliteId", gives
            // false, and a null bundle also gives false.
            isFreshLaunch = intent.getExtras() != null && intent.getExtras().size() == 0;
            if (intent.hasExtra("sqliteId")) {
                sqliteId = intent.getIntExtra("sqliteId", 0);
            }
            if (intent.hasExtra("app_question_title")) {
                viewModel.getTitle().set(intent.getStringExtra("app_question_title"));
            }
            if (intent.hasExtra("app_question_id")) {
                // A question id above 0 makes initData load the existing post for editing, unless
                // a draft id was given.
                viewModel.getQuestionId().set(intent.getIntExtra("app_question_id", 0));
            }
            if (intent.hasExtra("topic_info")) {
                topicInfo = intent.getParcelableExtra("topic_info");
            }
        } else {
            isFreshLaunch = true;
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void initData() {
        super.initData();
        // Focus is posted to the main-thread queue with a 10 ms delay, so it runs after the rest
        // of initData has set up the screen.
        new Handler().postDelayed(() -> focusTitleEditor(), 10);
        // Warn once the title reaches 24 chars
        viewModel.getTitle().addOnPropertyChangedCallback(new androidx.databinding.Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                // The warning fires on every change while the length is 24 or more, so each
                // keystroke at that length shows it again.
                String content = ((ObservableField<String>) observable).get();
                if (!TextUtils.isEmpty(content) && content.length() >= 24) {
                    ToastHelper.showIfNotEmpty("标题字符数最大支持24个 !!");
                }
            }
        });
        // Image picker
        imagePart = new ShowImagePart<>(appContext, hostActivity, new ObservableArrayList<>())
                .setGif(true);
        imagePart.setSelectCallback(localMedias -> onImageListChanged(localMedias));
        imagePart.attachBinding(binding.includeAddImgList);
        imageAdapter = imagePart.getImageAdapter();
        imageAdapter.setItemDelClickListener((localMedia, pos) -> onImageDelete(localMedia, pos));
        imageAdapter.setItemEditClickListener((localMedia, pos) -> onImageEdit(localMedia, pos));
        // Mode resolution: draft → edit → create
        if (sqliteId > 0) {
            // If no row has this id, draftsDao stays null and the form stays empty. onBackPressed
            // then judges changes against an empty form.
            draftsDao = SQLite.select().from(DiscussionDraftsDao.class).where(
                    DiscussionDraftsAdapter.ID.eq(sqliteId)).querySingle();
            if (draftsDao != null) {
                restoreFromDraft();
            }
        } else if (viewModel.getQuestionId().get() > 0) {
            // Edit mode loads the post asynchronously. Until it arrives, the post observable that
            // onBackPressed reads may still be null.
            viewModel.loadPosts((posts) -> showEditQuota(posts));
        } else if (topicInfo == null) {
            binding.sivTopicLogo.setVisibility(View.INVISIBLE);
            binding.tvTopicName.setVisibility(View.INVISIBLE);
            binding.gSelectTopic.setVisibility(View.VISIBLE);
        } else {
            CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(),
                    ContextCompat.getDrawable(appContext, R.drawable.icon_default));
            binding.tvTopicName.setText("#" + topicInfo.getTitle());
        }
    }

    @NonNull
    public final List<String> getSelectedImagePaths() {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < imageAdapter.getMediaList().size(); i++) {
            images.add(imageAdapter.getMediaList().get(i).getAvailablePath());
        }
        return images;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text is used only outside night mode. The keyboard handling is enabled
        // so the toolbar layout adjusts for the soft keyboard.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "提问", R.drawable.ic_title_back);
        binding.toolbar.setNavigationOnClickListener(view -> onNavigateBack(view));
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void initView() {
        super.initView();
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.svContent.getLayoutParams();
        // Reserves 80 dp under the scroll content.
        lp.bottomMargin = SizeUtils.dp2px(80.0F);
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.clApp,
                        binding.tvTopicName,
                        binding.ivArrow,
                        binding.ivSelectTopic,
                        binding.tvSelectedTopicName,
                        binding.vInvite,
                        binding.tvPublish,
                }, view -> onViewClicked(view));
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public void initLoadSir(Object container) {
        if (loadService == null) {
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .build()
                    .register(binding.clLoading);
        }
        if (loadService != null) loadService.showSuccess();
    }

    @SuppressLint("SetTextI18n")
    public final void restoreFromDraft() {
        if (draftsDao == null) return;
        viewModel.getAppIdField().set(draftsDao.getAppId());
        binding.etQuestTitle.setText(draftsDao.getTitle());
        binding.etQuestDesc.setText(draftsDao.getContent());
        String jsonContent = draftsDao.getJsonContent();
        if (!TextUtils.isEmpty(jsonContent) && jsonContent.contains("\"inlineType\":\"topic\"")) {
            Type type = new TypeToken<List<RichBlockBean>>() {
            }.getType();
            List<RichBlockBean> beans = GsonUtils.fromJson(jsonContent, type);
            if (beans.size() == 0) {
                binding.sivTopicLogo.setVisibility(View.INVISIBLE);
                binding.tvTopicName.setVisibility(View.INVISIBLE);
                binding.gSelectTopic.setVisibility(View.VISIBLE);
            } else {
                RichBlockBean.InlineStyleEntity styleEntity = beans.get(0).getInlineStyleEntityList().get(0);
                if (TextUtils.equals(styleEntity.getInlineType(), "topic")) {
                    topicInfo = GsonUtils.fromJson(styleEntity.getSpanExtendJson(),
                            TopicInfo.class);
                    if (topicInfo != null) {
                        CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(),
                                ContextCompat.getDrawable(appContext, R.drawable.icon_default));
                        binding.tvTopicName.setText("#" + topicInfo.getTitle());
                    } else {
                        binding.sivTopicLogo.setVisibility(View.INVISIBLE);
                        binding.tvTopicName.setVisibility(View.INVISIBLE);
                        binding.gSelectTopic.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            binding.sivTopicLogo.setVisibility(View.INVISIBLE);
            binding.tvTopicName.setVisibility(View.INVISIBLE);
            binding.gSelectTopic.setVisibility(View.VISIBLE);
        }
        // The app is rebuilt from the draft only if none has been picked yet.
        if (selectedApp == null) {
            selectedApp = new AppJson();
            selectedApp.setId(draftsDao.getAppId());
            selectedApp.setName(draftsDao.getAppName());
            selectedApp.setLogo(draftsDao.getLogo());
        }
        binding.tvApp.setText(draftsDao.getAppName());
        List<String> imageList = draftsDao.getImageList();
        // Stored image paths come back as http-style LocalMedia items appended to the adapter.
        if (imageList != null && imageList.size() > 0) {
            List<LocalMedia> localMedias = new ArrayList<>();
            List<ImageUrl> imageUrls = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                String imgUrl = imageList.get(i);
                localMedias.add(LocalMedia.generateHttpAsLocalMedia(imgUrl));
                ImageUrl imageUrl = new ImageUrl();
                imageUrl.setUrl(imgUrl);
                imageUrls.add(imageUrl);
            }
            imageAdapter.getMediaList().addAll(localMedias);
            imageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1 || resultCode != Activity.RESULT_OK)
            return;
        if (editingImageIndex < 0) return;
        LocalMedia media = imageAdapter.getMediaList().get(editingImageIndex);
        media.setCut(true);
        media.setCutPath(imageSavePath);
        media.setSandboxPath(imageSavePath);
        media.setCompressPath(imageSavePath);
        media.setEditorImage(true);
        imageAdapter.getMediaList().set(editingImageIndex, media);
        imageAdapter.notifyItemChanged(editingImageIndex);
    }

    @Override
    public void onBackPressed() {
        String dbTitle = viewModel.getTitle().get();
        String dbContent = viewModel.getDescription().get();
        int diffCount = 0;
        if (draftsDao != null) {
            if (!TextUtils.equals(draftsDao.getTitle(), dbTitle)) diffCount++;
            if (!TextUtils.equals(draftsDao.getContent(), dbContent)) diffCount++;
            String daoImages = draftsDao.getImages();
            // A draft stored without images may have an empty column. Since an empty selection
            // serializes to "[]", treating
            // empty as "[]" keeps an untouched imageless draft from counting as changed.
            if (TextUtils.isEmpty(daoImages)) daoImages = "[]";
            if (!TextUtils.equals(daoImages, GsonUtils.toJson(getSelectedImagePaths()))) {
                diffCount++;
            }
            if (viewModel.getAppIdField().get() != draftsDao.getAppId()) {
                diffCount++;
            }
        } else if (viewModel.getQuestionId().get() > 0) {
            CommunityPosts edited = viewModel.getPostsObservable().get();
            if (edited != null) {
                String oldTitle = edited.getTitle();
                if (TextUtils.isEmpty(oldTitle)) oldTitle = "";
                if (!TextUtils.equals(oldTitle, dbTitle)) diffCount++;
                String oldContent = edited.getContent();
                if (TextUtils.isEmpty(oldContent)) oldContent = "";
                if (!TextUtils.equals(oldContent, dbContent)) diffCount++;
                if (!TextUtils.equals(GsonUtils.toJson(edited.getImages()),
                        GsonUtils.toJson(getSelectedImagePaths()))) {
                    diffCount++;
                }
                if (viewModel.getAppIdField().get() != edited.getAppId()) diffCount++;
            }
        } else if (!TextUtils.isEmpty(dbTitle) || !TextUtils.isEmpty(dbContent)
                || viewModel.getAppIdField().get() > 0
                || imageAdapter.getMediaList() != null && imageAdapter.getMediaList().size() > 0
                || isFreshLaunch && topicInfo != null) {
            diffCount++;
        }
        // The dialog cannot be cancelled, so one of three actions must be chosen. The save action
        // stores the title and description read at the moment back was pressed.
        if (diffCount > 0) {
            new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示").cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .neutralButton(null, "删除草稿", dialog -> deleteDraftAndExit(dialog))
                    .positiveButton(null, "暂存", dialog -> saveDraft(dbTitle, dbContent, dialog))
                    .negativeButton(null, "放弃", dialog -> onDiscardConfirmed(dialog))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the window resizes above the keyboard from the start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        // Both launchers are registered during onCreate because the Activity Result API requires
        // registration before the activity is started.
        appSearchLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onAppSelected(result));
        topicSearchLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> onTopicSelected(result));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the image part after the base class has been torn down.
        if (imagePart != null) imagePart.onDestroy();
    }

    @SuppressLint("SetTextI18n")
    public final void fillFromPost(CommunityPosts posts) {
        // A post with no source topic shows the selector and a toast asking the user to contact
        // the administrator.
        topicInfo = posts.getSourceTopicInfo();
        if (topicInfo == null) {
            binding.sivTopicLogo.setVisibility(View.INVISIBLE);
            binding.tvTopicName.setVisibility(View.INVISIBLE);
            binding.gSelectTopic.setVisibility(View.VISIBLE);
            ToastHelper.showIfNotEmpty("话题已丢失，请联系管理员！！！");
        } else {
            CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(),
                    ContextCompat.getDrawable(appContext, R.drawable.icon_default));
            binding.tvTopicName.setText("#" + topicInfo.getTitle());
        }
        // The post's app details are read only when its app id is above 0 and no app has been
        // picked yet.
        if (posts.getAppId() > 0) {
            if (selectedApp == null) {
                selectedApp = new AppJson();
                selectedApp.setId(posts.getAppId());
                selectedApp.setName(posts.getApp().getName());
                selectedApp.setLogo(posts.getApp().getLogo());
            }
            binding.tvApp.setText(selectedApp.getName());
        }
        binding.etQuestTitle.setText(posts.getTitle());
        binding.etQuestDesc.setText(posts.getContent());
        List<String> images = posts.getImages();
        if (images != null && images.size() > 0) {
            List<LocalMedia> localMedias = new ArrayList<>();
            List<ImageUrl> imageUrls = new ArrayList<>();
            for (int i = 0; i < images.size(); i++) {
                String s = images.get(i);
                localMedias.add(LocalMedia.generateHttpAsLocalMedia(s));
                ImageUrl imageUrl = new ImageUrl();
                imageUrl.setUrl(s);
                imageUrls.add(imageUrl);
            }
            imageAdapter.getMediaList().addAll(localMedias);
            imageAdapter.notifyDataSetChanged();
        }
    }

    public final void submitQuestion(String title, String description, List<ImageUrl> attachedImages) {
        // Sends -1 as the topic id when no topic is chosen. The publish callback is onPublished.
        viewModel.publishQuestion(title, description,
                topicInfo == null ? -1 : topicInfo.getId(),
                attachedImages, o -> onPublished(o));
    }

    /**
     * Builds a loading dialog that can be neither cancelled nor dismissed by touching outside. A
     * non-empty message replaces the layout's text; an empty one keeps the layout's default.
     */
    public final MaterialDialog createLoadingDialog(String message) {
        View loadingView = LayoutInflater.from(appContext).inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog dialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(loadingView);
        if (!TextUtils.isEmpty(message)) {
            TextView tvLoading = loadingView.findViewById(R.id.idTvLoading);
            tvLoading.setText(message);
        }
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_question_publish;
    }

    @Override
    public int getTitleId() {
        return 143;
    }
}
