/*
 * Drives the screen for writing or editing a community question: title, description, images, an
 * optional app and topic, and an invite toggle. Arguments read in onCreate2 pick the start state,
 * and onViewReady then restores a saved local draft, loads an existing post through the view
 * model, or starts empty. The image adapter's media list, the view model's observable fields,
 * draftsDao, topicInfo and selectedApp are the shared state that saving, change detection and
 * publishing all read. isToolbarVisible compares that state with its baseline and either finishes
 * at once or asks whether to keep, delete or discard the draft. submit validates the title,
 * uploads any images first, then publishes, and on success deletes the draft and closes.
 */
package com.mitanor.market.ui.fragment.community;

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

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.dao.DiscussionDraftsAdapter;
import com.mitanor.market.databinding.FragmentQuestionPublishBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.ui.activity.community.CommunityAppSearchActivity;
import com.mitanor.market.ui.activity.community.TopicSearchPublishActivity;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.community.QuestionPublishVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import app.animation.AnimationHelper;

import binding.CommonBindingAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

/**
 * Relies on the base class calling onCreate, onCreate2, initView and onViewReady in that order,
 * because onViewReady uses the arguments parsed in onCreate2.
 */
public class QuestionPublishFragment extends BaseFragment<FragmentQuestionPublishBinding, QuestionPublishVM> {
    /**
     * Row id from the "sqliteId" argument; it stays 0 when absent, and onViewReady queries the
     * draft table only when it is above 0.
     */
    public int draftSqliteId;
    /**
     * True when the arguments are missing or the bundle is empty, so any key, even only
     * "topic_info", makes it false; isToolbarVisible uses it so that a topic supplied by the
     * caller does not alone count as an edit.
     */
    public boolean isNewQuestion;
    /**
     * Either the draft row loaded in onViewReady or one created on the first save; while it is
     * non-null, isToolbarVisible compares against its fields instead of the post or blank state.
     */
    public DiscussionDraftsDao draftsDao;
    /**
     * Created in onViewReady with an empty list; the media list of its adapter is the one list of
     * images that saving, restoring, change detection and submit all read.
     */
    public ShowImagePart<?> imagePart;
    public GridImageAdapter imageAdapter;
    /**
     * Filled from arguments, a topic search result, a loaded post or a draft; when it is null,
     * publishQuestion sends -1 as the topic id.
     */
    public TopicInfo topicInfo;
    /**
     * Kept only for the name and logo written to drafts; the id that is saved and compared lives
     * in the view model's app id field.
     */
    public AppJson selectedApp;
    public String imageSavePath;
    /**
     * Pairs with imageSavePath: editImage records both and onActivityResult reads them, with -1
     * meaning no edit has started.
     */
    public int editImagePosition = -1;
    /**
     * Both launchers are registered in onCreate, before the fragment starts, as AndroidX requires
     * for registerForActivityResult.
     */
    public ActivityResultLauncher<Intent> appSearchLauncher;
    public ActivityResultLauncher<Intent> topicSearchLauncher;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_question_publish;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getTitleId() {
        return 143;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // An empty bundle counts as a new question exactly like a missing one.
            isNewQuestion = bundle.size() == 0;
            if (bundle.containsKey("sqliteId")) draftSqliteId = bundle.getInt("sqliteId", 0);
            // A question id above 0 makes onViewReady load that post for editing, unless a draft
            // id was also given.
            if (bundle.containsKey("remark_id")) viewModel.getQuestionId().set(bundle.getInt("remark_id", 0));
            if (bundle.containsKey("topic_info")) topicInfo = bundle.getParcelable("topic_info");
        } else {
            isNewQuestion = true;
        }
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void onViewReady() {
        super.onViewReady();

        // Focus and cursor placement run on a later pass of the main looper, about 10 ms after
        // this method returns.
        new Handler().postDelayed(this::focusTitleInput, 10);

        // Only warns: at 24 or more characters, for example on typing the 24th, a toast appears
        // each time the title changes, and the text itself is left untouched.
        viewModel.getTitle().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {

                ObservableField content = (ObservableField) observable;
                if (TextUtils.isEmpty((CharSequence) content.get())) return;
                if (((String) content.get()).length() >= 24) {
                    ToastHelper.showIfNotEmpty("标题字符数最大支持24个 !!");
                }

            }
        });
        // GIFs are allowed and original-size selection is off.
        imagePart = new ShowImagePart<>(context, activity, new ObservableArrayList<LocalMedia>()).setGif(true).setOriginal(false);
        // Both static callbacks are empty, so selection and deletion need no work here beyond what
        // the adapter does to its own list.
        imagePart.setSelectCallback(QuestionPublishFragment::onImageListChanged);
        imagePart.attachBinding(binding.questAddImgList);
        imageAdapter = imagePart.getImageAdapter();
        imageAdapter.setItemDelClickListener(QuestionPublishFragment::onImageDelete);
        // Edit taps open the image editor for that item; the result comes back in
        // onActivityResult.
        imageAdapter.setItemEditClickListener((bean, position) -> editImage(bean, position));

        // Precedence is draft id, then question id, then a blank form. If the draft id is set but
        // the row no longer exists, nothing is restored and the topic views keep their layout
        // defaults.
        if (draftSqliteId > 0) {
            draftsDao = SQLite.select().from(DiscussionDraftsDao.class).where(DiscussionDraftsAdapter.ID.eq(Integer.valueOf(draftSqliteId))).querySingle();
            if (draftsDao != null) {
                restoreDraft();
            }
        } else if (viewModel.getQuestionId().get() > 0) {
            // showEditChances runs with the loaded post, shows the remaining edit count and fills
            // the form.
            viewModel.loadPosts(this::showEditChances);
        } else {
            // Blank form: with no topic the selector group shows in place of the logo and name;
            // with a topic passed in, its logo and "#"-prefixed title are shown.
            if (null == topicInfo) {
                binding.sivTopicLogo.setVisibility(View.INVISIBLE);
                binding.tvTopicName.setVisibility(View.INVISIBLE);
                binding.gSelectTopic.setVisibility(View.VISIBLE);
            } else {
                CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
                binding.tvTopicName.setText("#" + topicInfo.getTitle());
            }
        }

    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void initView() {
        super.initView();
        // Both focus listeners post the same bus event, but only when focus is gained.
        binding.etQuestTitle.setOnFocusChangeListener((v, hasFocus) -> onTitleFocusChanged(v, hasFocus));

        binding.etQuestDesc.setOnFocusChangeListener((v, hasFocus) -> onContentFocusChanged(v, hasFocus));

        ((ConstraintLayout.LayoutParams) binding.svContent.getLayoutParams()).bottomMargin = SizeUtils.dp2px(80f);

        // Taps on empty areas of the root, the content block and the bottom spacer are debounced
        // and moved to focusContentInput.
        ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.clContent, binding.sBottom}, event -> focusContentInput(event));

        // One debounced handler serves the app row, every topic control and the invite view, and
        // onViewClick splits them by view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.clApp, binding.tvTopicName, binding.ivArrow, binding.ivSelectTopic, binding.tvSelectedTopicName, binding.vInvite}, v -> onViewClick(v));

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate so the window resizes for the soft keyboard instead of being
        // covered by it.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
        appSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAppResult);
        topicSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTopicResult);
    }

    /**
     * Positive button of the leave dialog. requireNonNull throws if the view model has no user, so
     * a draft can only be saved while signed in.
     */
    private Unit saveDraftAndClose(String title, String content, MaterialDialog dialog) {

        int userId = Objects.requireNonNull(viewModel.getUser().get()).getUserId();
        // 初始化草稿
        if (draftsDao == null) {
            // Creation time, user and type are set only when the row is first made; later saves
            // keep them and refresh only the edited fields and the update time.
            draftsDao = new DiscussionDraftsDao();
            draftsDao.setCreateTime(System.currentTimeMillis());
            draftsDao.setUserId(userId);
            draftsDao.setDiscussionType(4);
        }
        // Stores the question id of a post being edited, so a draft of an edit stays tied to that
        // post.
        draftsDao.setDiscussionId(viewModel.getQuestionId().get());
        draftsDao.setAppId(viewModel.getAppIdField().get());
        // With no app chosen, empty name and logo are stored, while the app id still comes from
        // the view model field.
        draftsDao.setAppName(selectedApp != null ? selectedApp.getName() : "");
        draftsDao.setLogo(selectedApp != null ? selectedApp.getLogo() : "");
        draftsDao.setTitle(title);
        // The topic is written only when one is set, so a topic stored by an earlier save is kept
        // if topicInfo is null now.
        if (topicInfo != null) {
            draftsDao.setSourceTopicJson(GsonUtils.toJson(topicInfo));
        }

        // Images are written on every save, so an empty selection stores "[]". isToolbarVisible
        // reads an empty stored value as "[]".
        List<String> imagePaths = getImagePaths();
        draftsDao.setImages(GsonUtils.toJson(imagePaths));

        // Wraps the whole description in one "normal" block. A chosen topic becomes that block's
        // only inline entity, of type "topic", carrying the topic id as text and its full JSON,
        // which restoreDraft reads back; for a topic with id 7 the entity value is "7".
        RichBlockBean richBlockBean = new RichBlockBean();
        richBlockBean.setText(content);
        List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = new ArrayList<>();
        if (topicInfo != null) {
            RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
            inlineStyleEntity.setValue(String.valueOf(topicInfo.getId()));
            inlineStyleEntity.setSpanExtendJson(GsonUtils.toJson(topicInfo));
            inlineStyleEntity.setInlineType("topic");
            inlineStyleEntityList.add(inlineStyleEntity);
        }
        richBlockBean.setInlineStyleEntityList(inlineStyleEntityList);
        richBlockBean.setType("normal");
        List<RichBlockBean> richBlockBeanList = new ArrayList<>();
        richBlockBeanList.add(richBlockBean);

        // Plain text and the block JSON are both stored: restoreDraft fills the field from the
        // plain text and reads the topic from the JSON.
        draftsDao.setContent(content);
        draftsDao.setJsonContent(GsonUtils.toJson(richBlockBeanList));
        draftsDao.setUpdateTime(System.currentTimeMillis());
        // DBFlow's save inserts a new row or updates an existing one, so repeated saves keep a
        // single draft.
        draftsDao.save();

        // Closes the screen after saving; the return value satisfies the Kotlin Unit callback type
        // that MaterialDialog expects.
        activity.finish();
        return null;
    }

    @Override
    public boolean isToolbarVisible() {
        String title = viewModel.getTitle().get();
        String content = viewModel.getDescription().get();

        int workChanged = 0;
        if (draftsDao != null) {
            if (!TextUtils.equals(draftsDao.getTitle(), title)) workChanged++;
            if (!TextUtils.equals(draftsDao.getContent(), content)) workChanged++;
            String jsonImages = draftsDao.getImages();
            // Paths are compared as a JSON string, so the same images in a new order also count as
            // a change.
            if (!TextUtils.equals(TextUtils.isEmpty(jsonImages) ? "[]" : jsonImages, GsonUtils.toJson(getImagePaths())))
                workChanged++;
            if (viewModel.getAppIdField().get() != draftsDao.getAppId())
                workChanged++;
        } else {
            // When editing a post without a draft, null or empty title and content on the post
            // count as "". If the post has not loaded yet, nothing is counted and the screen
            // closes without asking.
            if (viewModel.getQuestionId().get() > 0) {
                CommunityPosts posts = viewModel.getPostsObservable().get();
                if (posts != null) {
                    String questionTitle = posts.getTitle();
                    if (!TextUtils.equals(TextUtils.isEmpty(questionTitle) ? "" : questionTitle, title)) workChanged++;
                    String description = posts.getContent();
                    if (!TextUtils.equals(TextUtils.isEmpty(description) ? "" : description, content)) workChanged++;
                    if (!TextUtils.equals(GsonUtils.toJson(posts.getImages()), GsonUtils.toJson(getImagePaths()))) workChanged++;
                    if (viewModel.getAppIdField().get() != posts.getAppId()) workChanged++;
                }
            } else {
                // This else-if chain stops at the first non-empty field, so a blank-form count is
                // at most 1; only whether it is above zero matters.
                if (!TextUtils.isEmpty(title)) workChanged++;
                else if (!TextUtils.isEmpty(content)) workChanged++;
                else if (viewModel.getAppIdField().get() > 0) workChanged++;
                else if (imageAdapter.getMediaList() != null && imageAdapter.getMediaList().size() > 0) workChanged++;
                else if (isNewQuestion && topicInfo != null) workChanged++;
            }
        }


        // The dialog cannot be cancelled, so the user must delete the draft, save it or discard;
        // returning true reports the action as handled.
        if (workChanged > 0) {
            new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .neutralButton(null, "删除草稿", this::deleteDraftAndClose)
                    .positiveButton(null, "暂存", dialog -> saveDraftAndClose(title, content, dialog))
                    .negativeButton(null, "放弃", this::discardAndClose)
                    .show();
            return true;
        } else {
            // Nothing changed: the activity is finished here and the base class result is
            // returned.
            activity.finish();
            return super.isToolbarVisible();
        }
    }

    /**
     * Only a draft that has a stored id (id above 0) is deleted; its id is posted on the bus
     * before the row is removed. A draft never saved needs no cleanup.
     */
    private Unit deleteDraftAndClose(MaterialDialog dialog) {
        if (draftsDao != null && draftsDao.getId() > 0) {
            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
            draftsDao.delete();
        }

        super.isToolbarVisible();
        activity.finish();
        return null;
    }

    /**
     * Closes without touching storage, so any earlier saved draft keeps its old contents.
     */
    private Unit discardAndClose(MaterialDialog dialog) {
        super.isToolbarVisible();
        activity.finish();
        return null;
    }

    /**
     * Puts the title cursor at the end of existing text, or at 0 when empty, then makes the title
     * focusable while the focus request itself goes to vOne.
     */
    private void focusTitleInput() {
        binding.etQuestTitle.setSelection(TextUtils.isEmpty(viewModel.getTitle().get()) ? 0 : viewModel.getTitle().get().length());
        binding.etQuestTitle.setFocusable(true);
        binding.etQuestTitle.setFocusableInTouchMode(true);
        binding.vOne.setFocusable(true);
        binding.vOne.setFocusableInTouchMode(true);
        binding.vOne.requestFocus();
    }

    /**
     * Posts the same bus event as the focus listeners and moves focus to vOne; the tapped view is
     * not used.
     */
    private void focusContentInput(View event) {


        BusUtils.post("community_posts_publish_top_tag", 4);

        binding.vOne.setFocusable(true);
        binding.vOne.setFocusableInTouchMode(true);
        binding.vOne.requestFocus();

    }

    /**
     * Reuses the media's getCutPath() path when it is set. Otherwise it builds a new sandbox file
     * named "CROP_" plus a generated name plus ".jpeg". Request code 1 is matched in
     * onActivityResult.
     */
    private void editImage(LocalMedia media, int position) {
        // The position stays recorded after the result returns, and the next editImage call
        // overwrites it.
        editImagePosition = position;

        if (TextUtils.isEmpty(media.getCutPath()))
            imageSavePath = PictureSelectUtils.getSandboxDir() +
                    DateUtils.getCreateFileName("CROP_") + ".jpeg";
        else
            imageSavePath = media.getCutPath();

        Bundle bundle = new Bundle();
        // The editor reads the current image from its available path and writes its output to
        // imageSavePath.
        bundle.putString("IMAGE_URI", media.getAvailablePath());
        bundle.putString("IMAGE_SAVE_PATH", imageSavePath);

        ActivityUtils.startActivityForResult(bundle, this, IMGEditActivity.class, 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK is handled; a cancelled edit leaves the item
        // unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (editImagePosition < 0) return;
            // The item is updated in place: cut, sandbox and compress paths all point to the
            // edited file, and only that cell is redrawn.
            LocalMedia bean = imageAdapter.getMediaList().get(editImagePosition);
            bean.setCut(true);
            bean.setCutPath(imageSavePath);
            bean.setSandboxPath(imageSavePath);
            bean.setCompressPath(imageSavePath);
            bean.setEditorImage(true);
            imageAdapter.getMediaList().set(editImagePosition, bean);
            imageAdapter.notifyItemChanged(editImagePosition);
        }
    }

    /**
     * Confirm action of the invite warning dialog opened from onViewClick.
     */
    void setInviteConfirmed() {
        viewModel.getInviteEnabled().set(true);
    }

    /**
     * The title is checked in order: empty (shake and toast), then the two ViewUtils checks, each
     * of which returns true to stop here. Only after all pass is the loading page shown.
     */
    public void submit() {
        String title = viewModel.getTitle().get();
        if (TextUtils.isEmpty(title)) {
            AnimationHelper.shake(binding.etQuestTitle);
            ToastHelper.showCenter("提问的问题标题不能为空！！");
            return;
        }

        if (ViewUtils.validateInputStub(title, binding.etQuestTitle, "提问的问题不能全部是换行！！"))
            return;

        if (ViewUtils.validateInput(title, binding.etQuestTitle, "亲,某行提问标题过于简单,请认真填写标题！！"))
            return;

        String description = viewModel.getDescription().get();

        showLoadingPage();
        List<LocalMedia> imageList = imageAdapter.getMediaList();
        // With images, publishing waits for the upload callback and sends the returned URL list;
        // without images, an empty list is sent at once.
        if (imageList.size() > 0) {
            viewModel.uploadImages(imageList, new ResultCallback<List<ImageUrl>>() {
                @Override
                public void onResult(List<ImageUrl> list) {
                    publishQuestion(title, description, list);
                }
            });
        } else publishQuestion(title, description, new ArrayList<>());
    }

    public final void publishQuestion(String title, String description, List<ImageUrl> list) {
        // onPublishSuccess runs only when the view model reports success, so a failed publish
        // leaves the draft and the screen in place.
        viewModel.publishQuestion(title, description, topicInfo == null ? -1 : topicInfo.getId(), list, this::onPublishSuccess);
    }

    /**
     * Hides the keyboard, deletes the draft behind this question after posting its id, and closes
     * the screen.
     */
    private void onPublishSuccess(Object oo) {
        KeyboardUtils.hideSoftInput(activity);

        if (draftsDao != null) {
            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
            draftsDao.delete();
        }

        activity.finish();
    }

    @NonNull
    public final List<String> getImagePaths() {
        List<String> pathList = new ArrayList<>();
        for (int i = 0; i < imageAdapter.getMediaList().size(); i++) {
            pathList.add(imageAdapter.getMediaList().get(i).getAvailablePath());
        }
        return pathList;
    }

    private void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.idClApp:
                {
                    // Posts the same bus event as the focus handlers before opening app search;
                    // the choice comes back in onAppResult.
                    BusUtils.post("community_posts_publish_top_tag", 4);
                    appSearchLauncher.launch(new Intent(context, CommunityAppSearchActivity.class));
                }
                break;
            case R.id.idTvTopicName:
            case R.id.idIvArrow:
            case R.id.idIvSelectTopic:
            case R.id.idTvSelectedTopicName:
                {
                    Intent intent = new Intent(context, TopicSearchPublishActivity.class);
                    // source_type 1 is passed to the topic search screen; the chosen topic comes
                    // back in onTopicResult.
                    intent.putExtra("source_type", 1);
                    topicSearchLauncher.launch(intent);
                }
                break;
            case R.id.idVInvite:
            {
                BusUtils.post("community_posts_publish_top_tag", 4);

                // Enabling the invite needs at least 5 beans, and the check is skipped when there
                // is no user. When the toggle is off, a warning dialog must confirm it on; when it
                // is on, one tap turns it off without a dialog.
                User user = viewModel.getUser().get();
                if (null != user && user.getBeansCount() < 5) {
                    ToastHelper.showIfNotEmpty("银豆数量不足，请积极完成任务获取银豆！");
                    return;
                }

                if (!viewModel.getInviteEnabled().get()) {
                    CommonDialogs.showWarning(activity, "邀请玩家回答在提问发表成功之后将会从你的银豆余额中扣除5个银豆。\n\n是否确定继续邀请?", "取消", "确定", this::setInviteConfirmed);
                } else {
                    viewModel.getInviteEnabled().set(false);
                }
            }
                break;
        }
    }

    /**
     * A cancelled or empty result keeps the earlier app. The chosen app's id goes to the view
     * model field that drafts, change detection and publishing read.
     */
    private void onAppResult(ActivityResult result) {

        if (result.getResultCode() != Activity.RESULT_OK) return;

        Intent intent = result.getData();
        if (intent == null) return;

        selectedApp = intent.getParcelableExtra("app_detail");
        viewModel.getAppIdField().set(selectedApp.getId());
        binding.tvApp.setText(selectedApp.getName());

    }

    /**
     * A null topic in the result keeps the earlier one. On success the selector group is hidden
     * and the logo and "#"-prefixed title are shown.
     */
    private void onTopicResult(ActivityResult result) {
        if (result.getResultCode() != Activity.RESULT_OK) return;

        Intent intent = result.getData();
        if (intent == null) return;

        topicInfo = intent.getParcelableExtra("topic_info");
        if (null == topicInfo) return;
        BusUtils.post("community_posts_publish_top_tag", 4);
        binding.gSelectTopic.setVisibility(View.GONE);
        CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
        binding.tvTopicName.setText("#" + topicInfo.getTitle());
        binding.sivTopicLogo.setVisibility(View.VISIBLE);
        binding.tvTopicName.setVisibility(View.VISIBLE);
    }

    /**
     * Empty; image state is read straight from imageAdapter's media list wherever it is needed.
     */
    public static void onImageListChanged(ArrayList<LocalMedia> list) {

    }

    public static void onImageDelete(LocalMedia media, int position) {

    }

    @SuppressLint("SetTextI18n")
    public final void fillFromPost(CommunityPosts questionBean) {

        topicInfo = questionBean.getSourceTopicInfo();
        if (topicInfo == null) {
            binding.sivTopicLogo.setVisibility(View.INVISIBLE);
            binding.tvTopicName.setVisibility(View.INVISIBLE);
            binding.gSelectTopic.setVisibility(View.VISIBLE);
            ToastHelper.showIfNotEmpty("话题已丢失，请联系管理员！！！");
        } else {
            CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
            binding.tvTopicName.setText("#" + topicInfo.getTitle());
        }

        if (questionBean.getAppId() > 0) {
            if (selectedApp == null) {
                selectedApp = new AppJson();
                selectedApp.setId(questionBean.getAppId());
                selectedApp.setName(questionBean.getApp().getName());
                selectedApp.setLogo(questionBean.getApp().getLogo());
            }
            binding.tvApp.setText(selectedApp.getName());
        }

        binding.etQuestTitle.setText(questionBean.getTitle());
        binding.etQuestDesc.setText(questionBean.getContent());

        List<String> imgList = questionBean.getImages();
        if (imgList != null && imgList.size() > 0) {
            List<LocalMedia> mediaList = new ArrayList<>();
            List<ImageUrl> imgUrls = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                LocalMedia bean = new LocalMedia();
                String imgPath = imgList.get(i);
                bean.setPath(imgPath);
                mediaList.add(bean);

                ImageUrl imageUrl = new ImageUrl();
                imageUrl.setUrl(imgPath);
                imgUrls.add(imageUrl);
            }
            imageAdapter.getMediaList().addAll(mediaList);
            imageAdapter.notifyDataSetChanged();
        }

    }

    @SuppressLint("SetTextI18n")
    public final void restoreDraft() {
        if (draftsDao == null) return;

        viewModel.getAppIdField().set(draftsDao.getAppId());
        binding.etQuestTitle.setText(draftsDao.getTitle());
        binding.etQuestDesc.setText(draftsDao.getContent());

        String jsonContent = draftsDao.getJsonContent();
        if (TextUtils.isEmpty(jsonContent)) {
            binding.sivTopicLogo.setVisibility(View.INVISIBLE);
            binding.tvTopicName.setVisibility(View.INVISIBLE);
            binding.gSelectTopic.setVisibility(View.VISIBLE);
        } else if (jsonContent.contains("\"inlineType\":\"topic\"")) {
            List<RichBlockBean> blockBeanList = GsonUtils.fromJson(jsonContent, new TypeToken<List<RichBlockBean>>() {}.getType());
            if (blockBeanList.size() == 0) {
                binding.sivTopicLogo.setVisibility(View.INVISIBLE);
                binding.tvTopicName.setVisibility(View.INVISIBLE);
                binding.gSelectTopic.setVisibility(View.VISIBLE);
            } else {
                RichBlockBean bean = blockBeanList.get(0);
                RichBlockBean.InlineStyleEntity inlineStyle = bean.getInlineStyleEntityList().get(0);
                if (TextUtils.equals(inlineStyle.getInlineType(), "topic")) {
                    topicInfo = GsonUtils.fromJson(inlineStyle.getSpanExtendJson(), TopicInfo.class);
                    if (topicInfo != null) {
                        CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(), ContextCompat.getDrawable(context, R.drawable.icon_default));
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

        // A stored source topic replaces the one parsed above in topicInfo but does not redraw the
        // topic views.
        String sourceTopicJson = draftsDao.getSourceTopicJson();
        if (!TextUtils.isEmpty(sourceTopicJson)) {
            topicInfo = GsonUtils.fromJson(sourceTopicJson, TopicInfo.class);
        }

        if (selectedApp == null) {
            selectedApp = new AppJson();
            selectedApp.setId(draftsDao.getAppId());
            selectedApp.setName(draftsDao.getAppName());
            selectedApp.setLogo(draftsDao.getLogo());
        }
        // The app label is set from the draft even when the stored name is empty.
        binding.tvApp.setText(draftsDao.getAppName());

        List<String> imgList = draftsDao.getImageList();
        if (imgList != null && imgList.size() > 0) {
            List<LocalMedia> mediaList = new ArrayList<>();
            List<ImageUrl> imgUrls = new ArrayList<>();
            for (int i = 0; i < imgList.size(); i++) {
                LocalMedia bean = new LocalMedia();
                String imgPath = imgList.get(i);
                bean.setPath(imgPath);
                mediaList.add(bean);

                ImageUrl imageUrl = new ImageUrl();
                imageUrl.setUrl(imgPath);
                imgUrls.add(imageUrl);
            }
            imageAdapter.getMediaList().addAll(mediaList);
            imageAdapter.notifyDataSetChanged();
        }

    }

    /**
     * A null post is ignored. Remaining edits are the maximum minus the edits already used; for a
     * maximum of 3 with 1 used, the toast reports 3 in total and 2 left. The form is filled after
     * the toast.
     */
    private void showEditChances(CommunityPosts questionBean) {
        if (questionBean == null) return;
        int max = questionBean.getEditMaxNum();
        ToastHelper.showIfNotEmpty("亲，注意：您总共" + max + "次编辑机会，您当前还剩下" + (max - questionBean.getEditNum()) + "次机会！！");

        fillFromPost(questionBean);
    }

    public static void onContentFocusChanged(View view, boolean b) {
        if (b) {
            BusUtils.post("community_posts_publish_top_tag", 4);
        }
    }

    public static void onTitleFocusChanged(View view, boolean b) {
        if (b) {
            BusUtils.post("community_posts_publish_top_tag", 4);
        }
    }

    /**
     * Builds a loading dialog that cannot be cancelled by the back key or by a touch outside; the
     * layout's default text is replaced only for a non-empty message. The caller must show and
     * dismiss it.
     */
    public final MaterialDialog createLoadingDialog(String message) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_rich_loading, null, false);

        MaterialDialog dialog = new MaterialDialog(this.context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(rootView);
        if (!TextUtils.isEmpty(message)) {
            TextView loadingTextView = rootView.findViewById(R.id.idTvLoading);
            loadingTextView.setText(message);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // imagePart is set only in onViewReady, so it can still be null here.
        if (imagePart != null) imagePart.onDestroy();
    }
}
