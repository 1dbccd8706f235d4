/*
 * A screen for writing or editing a scored remark about one app, with emoji input, bracketed tags,
 * images and a draft box. onCreate2 reads the intent extras and, when the source is 1, loads the
 * matching RemarkDraftsDao row. It may then reset the draft state so that initData finishes at
 * once. initData builds the emoji grids and the tag list. It watches the view model's loadState to
 * validate and publish, and fills the views from the draft or from the remark being edited. Back
 * navigation and client restart count the differences between the current score, text, good-review
 * flag and images and the loaded draft. When anything differs, the draft is saved asynchronously
 * together with one LocalMedia2 row per image. The draft, draftId and remarkSource fields are
 * shared by all of these paths.
 */
package com.mitanor.market.ui.activity.other;

import app.util.core.PermissionUtils2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.AppointmentDao;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMedia2_Table;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.dao.RemarkDraftsDao_Table;
import com.mitanor.market.databinding.ActivityAppRemarkPublishBinding;
import com.mitanor.market.databinding.DialogPersonalWarnBinding;
import com.mitanor.market.databinding.ItemRvEmojiBinding;
import com.mitanor.market.databinding.ItemRvGameLabelBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.ClientRestartActivity;
import com.mitanor.market.ui.activity.personalcenter.EditNickNameActivity;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.dialog.UseTimeDialogFragment;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.RecentlyEmojiCache;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.other.RemarkPublishVM;
import com.mitanor.market.widget.CommonDialogs;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import emoji.Emoji;
import emoji.EmojiRegistry;

import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;

import app.callback2.ListSelectionCallback;

import viewmodel.BaseVM;
import app.animation.AnimationHelper;
import app.push.UmengManager;
import com.blankj.utilcode.util.SPUtils;
import app.db.MigrationUtils;

/**
 * Binds the publish layout to RemarkPublishVM, which holds the score, content, tags, media and
 * load-state values that the methods below read and write.
 */
public class AppRemarkPublishActivity extends BaseActivity<ActivityAppRemarkPublishBinding, RemarkPublishVM> {
    /**
     * Set through the UseTimeDialogFragment callback. When onResume finds it true and the
     * usage-stats permission granted, it clears the flag and offers a client restart.
     */
    public boolean showTimeHint;
    /**
     * Created in initData over the view model's selected media. The publish, draft-save and
     * change-count paths all read the images from it, so they depend on initData having built it.
     */
    public ShowImagePart imagePart;
    public GridImageAdapter imageAdapter;
    /**
     * Position of the image sent to the editor with request code 1. While it is -1,
     * onActivityResult ignores an editor result.
     */
    public int editImageIndex = -1;
    /**
     * Output path given to the image editor. On success it is written back into the edited item as
     * its cut, sandbox and compress path.
     */
    public String imagePath;
    /**
     * Updated only by the global layout listener, and only when the shown or hidden state flips.
     */
    public boolean keyboardShown = false;
    /**
     * Height given to the emoji panel. It starts at 320 dp and is replaced by the measured
     * keyboard height the first time the keyboard is detected.
     */
    public int keyboardHeight = SizeUtils.dp2px(320.0F);

    /**
     * Backing list for the recent-emoji grid, refilled from RecentlyEmojiCache each time the emoji
     * panel opens.
     */
    public ObservableList<AppointmentDao> emojiList;

    /**
     * Read from the "app_remark_source" extra. Only the value 1 turns on draft lookup, draft
     * restore and deletion of the draft after publishing.
     */
    public int remarkSource;
    /**
     * Read from the "draft_id" extra and left at 0 when absent. A draft is queried only when it is
     * positive, and isDraftUnchanged compares the current draft's id with it.
     */
    public long draftId;
    /**
     * Set only by clearDraftState. initData checks it first and finishes the activity, so a
     * missing or mismatched draft closes the screen.
     */
    public boolean draftReset;
    /**
     * The draft row loaded in onCreate2, or the row last written by saveDraft. It is null when
     * there is none or after deletion.
     */
    public RemarkDraftsDao draft;
    // Emoji panel and official-reply views: in the layout, not fields of its binding.
    public View ivDelete, ivSelectedOfficial, emojiContainer, recentLabel;
    public RecyclerView recentRecycler, emojiRecycler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Resize mode is set before super.onCreate, so the window shrinks above the soft keyboard.
        // The visible display frame measured in registerKeyboardListener then reflects the
        // keyboard height.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreate2(@Nullable Bundle bundle) {
        super.onCreate2(bundle);
        // Title text and publish type 100 are pushed into the view model before any extras are
        // read.
        viewModel.getTitle().set("游戏打分");
        viewModel.getPublishType().set(100);
        Intent intent = getIntent();
        Remark remark = null;
        long userId;
        String appId = "";
        if (intent != null) {
            // The nickname warning appears only when the extra is present and false. A missing
            // extra reads as false by default but is skipped by the hasExtra check.
            boolean isNickNameModified = intent.getBooleanExtra("user_nickname_is_modified", false);
            if (intent.hasExtra("user_nickname_is_modified")) {
                if (!isNickNameModified) {
                    showNicknameWarnDialog();
                }
            }
            //取出点评实体的字符串
            if (intent.hasExtra("app_remark_str")) {
                String remarkJsonStr = intent.getStringExtra("app_remark_str");
                // parseRemark returns null for empty or malformed JSON, so an unreadable extra
                // leaves no editing remark set.
                remark = parseRemark(remarkJsonStr);
                if (remark != null) {
                    viewModel.getEditingRemark().set(remark);
                    List<String> images = remark.getImages();
                    if (images != null && !images.isEmpty()) {
                        // The remark's own image URLs are kept separately as existing images.
                        // resetDraftState clears them when the draft belongs to a new remark.
                        viewModel.getExistingImages().addAll(images);
                    }
                    AppJson app = remark.getApp();
                    if (app != null) {
                        // 有 app 则直接用，id 用作 appId
                        viewModel.getAppJson().set(app);
                        appId = String.valueOf(app.getId());
                    }
                }
            }
            // This extra is read after the remark, so when both are present the app from
            // "app_detail" replaces the remark's app and supplies appId.
            if (intent.hasExtra("app_detail")) {
                AppJson appDetail = intent.getParcelableExtra("app_detail");
                if (appDetail != null) {
                    viewModel.getAppJson().set(appDetail);
                    appId = String.valueOf(appDetail.getId());
                }
            }
            if (intent.hasExtra("app_remark_source")) {
                remarkSource = intent.getIntExtra("app_remark_source", 0);
            }
            if (intent.hasExtra("draft_id")) {
                draftId = intent.getLongExtra("draft_id", 0L);
            }
        }
        // The draft must match the id, tab 1, the current appId and the user id, with 0 used when
        // there is no user. A draft for another app or user is not found. If remarkSource is 1 but
        // draftId is 0 or negative, draft stays null and resetDraftState marks the screen to
        // finish.
        if (remarkSource == 1) {
            if (draftId > 0) {
                userId = 0;
                if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
                    userId = viewModel.getUser().get().getUserId();
                }
                draft = SQLite.select()
                        .from(RemarkDraftsDao.class)
                        .where(
                                RemarkDraftsDao_Table.id.eq(draftId),
                                RemarkDraftsDao_Table.tab.eq(1),
                                RemarkDraftsDao_Table.tabId.eq(appId),
                                RemarkDraftsDao_Table.userId.eq(userId)
                        ).querySingle();
            }
            resetDraftState();
        }
        // This reads the app without a null check, so one of the two extras must have supplied it.
        // For type 13 the anonymous switch and summary are hidden but keep their space. The
        // load-state step 2 checks both visibilities, so usage-time handling is skipped for that
        // type.
        if (viewModel.getAppJson().get().getType() == 13) {
            binding.switchAnonymous.setVisibility(View.INVISIBLE);
            binding.summaryText.setVisibility(View.INVISIBLE);
        } else {
            binding.switchAnonymous.setVisibility(View.VISIBLE);
            binding.summaryText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns null for an empty string, the two-character string of two quotes, the literal null,
     * or any RuntimeException thrown by Gson while parsing.
     */
    public final Remark parseRemark(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)
                || TextUtils.equals("\"\"", jsonStr)
                || TextUtils.equals("null", jsonStr)) {
            return null;
        }
        try {
            Gson gson = new Gson();
            String json = jsonStr.trim();
            // 容错：入参被 Gson.toJson(String) 再包一层
            if (json.startsWith("\"")) {
                // Unwraps a JSON string that holds JSON text. For example, a quoted, escaped
                // object string becomes the plain object text, which is then parsed as a Remark.
                json = gson.fromJson(json, String.class);
            }
            if (TextUtils.isEmpty(json)) return null;
            return gson.fromJson(json, Remark.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * The caller checks that the editing remark is non-null. The content reaches the view model
     * through the TextWatcher fired by setText rather than being set directly.
     */
    public final void loadRemarkIntoViews() {
        Remark remark = viewModel.getEditingRemark().get();
        // The remark stores a score twice the shown value. For example, 7 becomes 3.5, and
        // saveDraft doubles it back.
        viewModel.getScore().set(remark.getScore() / 2.0F);
        String text = remark.getContent();
        binding.contentEdit.setText(BfUtils.buildGreenTaggedText(text, false));
        // Every bracketed item in the text counts as an already chosen tag. The tag adapter and
        // TextWatcher keep selectedTags in step with the text from then on.
        viewModel.getSelectedTags().addAll(BfUtils.extractBracketContents(text));
        // 优质开关
        viewModel.getGoodReview().set(remark.getYouzhi() == 2);
        // A remark already marked good (youzhi 2) disables the hint view, while other values leave
        // it enabled.
        binding.hintText.setEnabled(remark.getYouzhi() != 2);
        List<String> imgPaths = remark.getImages() == null
                ? new ArrayList<>() : remark.getImages();
        List<LocalMedia> media = new ArrayList<>();
        for (int i = 0; i < imgPaths.size(); i++) {
            // Remote image URLs are wrapped as LocalMedia, so the image grid can show them beside
            // locally picked files.
            LocalMedia m = LocalMedia.generateHttpAsLocalMedia(imgPaths.get(i));
            media.add(m);
        }
        viewModel.getSelectedMedia().addAll(media);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        View root = binding.getRoot();
        ivDelete = root.findViewById(R.id.idIvEmojiDelete);
        ivSelectedOfficial = root.findViewById(R.id.idIvSelectedOfficial);
        emojiContainer = root.findViewById(R.id.idNlEmoji);
        recentLabel = root.findViewById(R.id.idTvRecentlyEmojiTitle);
        recentRecycler = root.findViewById(R.id.idRvRecentlyEmoji);
        emojiRecycler = root.findViewById(R.id.idRvEmoji);
        // Registered after the view lookups, because the listener hides emojiContainer and
        // ivDelete.
        registerKeyboardListener();
        //在rv底部增加margin
        ((ConstraintLayout.LayoutParams) binding.spacer.getLayoutParams()).bottomMargin
                = SizeUtils.dp2px(80.0F);
        // Sends a DEL key-down (action 0) followed by a key-up (action 1), so the edit text
        // removes one character before the cursor just as the soft keyboard's backspace would.
        ivDelete.setOnClickListener(v -> {
            binding.contentEdit.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_DEL));
            binding.contentEdit.dispatchKeyEvent(new KeyEvent(1, KeyEvent.KEYCODE_DEL));
        });

        // Taps on these four views within 200 ms of each other are collapsed into one onViewClick
        // call.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.imageClose,
                binding.contentEdit,
                binding.imageRight,
                ivSelectedOfficial
        }, 200L, this::onViewClick);
    }

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View v) {
        // Dispatches on view id. Ids with no case reach default and do nothing.
        switch (v.getId()) {
            case R.id.idIvAddImg:
                // Opens the picker with a limit of 6 and the adapter's current media list. A
                // cancel does nothing, while an accepted result is handed to refreshImageAdapter
                // to update the grid.
                PictureSelectUtils.selectImages(hostActivity, false, 6,
                        imagePart.getImageAdapter().getMediaList(),
                        new ListSelectionCallback<LocalMedia>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void accept(ArrayList<LocalMedia> result) {
                                PictureSelectUtils.refreshImageAdapter(AppRemarkPublishActivity.this, imagePart.getImageAdapter(), result);
                            }
                        });
                break;
            case R.id.idIvAddEmoji:
                // Toggles between the keyboard and the emoji panel. An open panel is closed and
                // the keyboard shown. Otherwise the keyboard is hidden and the panel is shown 50
                // ms later.
                if (emojiContainer.getVisibility() == View.VISIBLE) {
                    KeyboardUtils.showSoftInput(hostActivity);
                    emojiContainer.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                } else {
                    KeyboardUtils.hideSoftInput(hostActivity);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            List<AppointmentDao> ems = RecentlyEmojiCache.getInstance().getRecentEmojis();
                            // The recent section shows only when the cache has entries. When it is
                            // empty, emojiList keeps its old contents but the section is hidden.
                            if (ems != null && ems.size() != 0) {
                                recentLabel.setVisibility(View.VISIBLE);
                                recentRecycler.setVisibility(View.VISIBLE);
                                emojiList.clear();
                                emojiList.addAll(ems);
                            } else {
                                recentLabel.setVisibility(View.GONE);
                                recentRecycler.setVisibility(View.GONE);
                            }
                            ViewGroup.LayoutParams layoutParams = emojiContainer.getLayoutParams();
                            // Sizing the panel to the last measured keyboard height lets it take
                            // the space the keyboard occupied.
                            layoutParams.height = keyboardHeight;
                            ivDelete.setVisibility(View.VISIBLE);
                            emojiContainer.setVisibility(View.VISIBLE);
                        }
                    }, 50);
                }
                break;
            case R.id.idIvSelectedOfficial:
                // The app id is passed when one is known. The picked text comes back under request
                // code 1011 and is appended to the content in onActivityResult.
                Bundle bundle = new Bundle();
                if (viewModel != null && viewModel.getAppJson() != null && viewModel.getAppJson().get() != null) {
                    bundle.putInt("appId", viewModel.getAppJson().get().getId());
                }
                ActivityUtils.startActivityForResult(bundle, hostActivity, SelectOfficialActivity.class, 1011);
                break;
            default:
                break;
        }
    }

    /**
     * Splices the emoji token in at the cursor. For example, text "abc" with the cursor at 1 and a
     * 4-character token gives "a" + token + "bc", with the cursor moved to 5.
     */
    public final void insertEmoji(Emoji emoji) {
        int start = binding.contentEdit.getSelectionStart();
        String orignStr = binding.contentEdit.getText().toString();
        String emojiStr = orignStr.substring(0, start) + emoji.getToken() + orignStr.substring(start);
        // The view model content is updated before setText. The TextWatcher then sees the same
        // bracketed tags in old and new text and removes no selected tag.
        viewModel.getRemarkContent().set(emojiStr);
        binding.contentEdit.setText(BfUtils.buildGreenTaggedText(emojiStr, false));
        binding.contentEdit.setSelection(start + emoji.getToken().length());
    }

    /**
     * Watches the decor view's layout to infer whether the soft keyboard is open, since the window
     * resizes for it.
     */
    public final void registerKeyboardListener() {
        ViewTreeObserver vto = hostActivity.getWindow().getDecorView().getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                hostActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = hostActivity.getResources().getDisplayMetrics().heightPixels;
                // For example, a 2400 px screen with a visible frame ending at 1500 gives 900.
                // That exceeds the 200 px threshold, so the keyboard counts as shown and 900
                // becomes keyboardHeight.
                int keypadHeight = screenHeight - r.bottom;

                // Acts only on transitions. When the keyboard appears, the emoji panel and delete
                // button are hidden, so the two never show together.
                boolean nowKeyboardShown = (keypadHeight > 200);
                if (nowKeyboardShown != keyboardShown) {
                    keyboardShown = nowKeyboardShown;
                    if (keyboardShown) {
                        keyboardHeight = keypadHeight;
                        KeyboardUtils.showSoftInput(hostActivity);
                        emojiContainer.setVisibility(View.GONE);
                        ivDelete.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public int getTitleId() {
        return 159;
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar text is used unless night mode is on. The toolbar back icon routes to
        // onBackPressed, so the save-draft prompt also applies there.
        ImmersionBar.with(this)
                .titleBar(binding.toolbar)
                .statusBarDarkFont(!MyApp.getInstance2().isNightMode(), 0.2f)
                .keyboardEnable(true)
                .init();
        setupToolbarWithTitle(binding.toolbar, "点评", R.drawable.ic_title_back);
        binding.toolbar.setNavigationOnClickListener(this::onNavigationClick);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    @Override
    public void initLoadSir(Object value) {
        // LoadSir is registered once on the content layout. The loading and error callbacks are
        // added but success is shown right away, so the form is visible at once.
        if (loadService == null) {
            loadService = new LoadSir
                    .Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .build()
                    .register(binding.layoutContent);
        }

        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    @Override
    public void initData() {
        super.initData();
        // draftReset comes from clearDraftState. Returning here skips every adapter and listener
        // setup, which leaves imagePart null.
        if (draftReset) {
            finish();
            return;
        }
        // Recent emojis are AppointmentDao items. A tap converts one into an Emoji (description as
        // label, resId, tag as token) before recording the use and inserting it.
        emojiList = new ObservableArrayList<>();
        recentRecycler.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        recentRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, AppointmentDao>(R.layout.item_rv_emoji, emojiList, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, AppointmentDao appointment, int position) {
                super.onBindItemView(holder, appointment, position);
                ItemRvEmojiBinding bdEmoji = holder.getBinding();
                bdEmoji.ivEmoji.setImageResource(appointment.getResId());
                ClickUtils.applySingleDebouncing(bdEmoji.ivEmoji, 300L, v -> {//防止重复点击
                    Emoji npcEmoji = new Emoji();
                    npcEmoji.setLabel(appointment.getDescription());
                    npcEmoji.setResId(appointment.getResId());
                    npcEmoji.setToken(appointment.getTag());
                    RecentlyEmojiCache.getInstance().recordUsage(npcEmoji);
                    insertEmoji(npcEmoji);
                });
            }

        });
        // The full emoji set is copied from EmojiRegistry into an observable list for the second
        // grid.
        ObservableList<Emoji> npcEmojiList = new ObservableArrayList<>();
        List<Emoji> emojis = EmojiRegistry.getInstance().getEmojis();
        npcEmojiList.addAll(emojis);
        emojiRecycler.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        emojiRecycler.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, Emoji>(R.layout.item_rv_emoji, npcEmojiList, false) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, Emoji emoji, int position) {
                super.onBindItemView(holder, emoji, position);
                ItemRvEmojiBinding bdEmoji = holder.getBinding();
                bdEmoji.ivEmoji.setImageResource(emoji.getResId());
                ClickUtils.applySingleDebouncing(bdEmoji.ivEmoji, 300L, v -> {//防止重复点击
                    RecentlyEmojiCache.getInstance().recordUsage(emoji);
                    insertEmoji(emoji);
                });
            }
        });

        // The load-state value modulo 3 picks the action. For example, 3 gives 0, which shakes and
        // clears the text. 4 gives 1, which validates and publishes. 5 gives 2, which handles the
        // usage-time step.
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableInt observableInt = (ObservableInt) sender;
                int stepCurrent = observableInt.get() % 3;
                switch (stepCurrent) {
                    case 0:
                        AnimationHelper.shake(binding.contentEdit);
                        binding.contentEdit.setText("");
                        break;
                    case 1://校验并发布点评
                        String validateContent = viewModel.getRemarkContent().get();
                        // Each validator returns true when the content fails, having already used
                        // the edit text and message. Publishing is then skipped.
                        if (ViewUtils.validateInput(
                                validateContent,
                                binding.contentEdit,
                                "亲,某行点评内容过于简单,请认真填写点评内容！！")) {
                            return;
                        }
                        if (ViewUtils.validateInputStub(
                                validateContent,
                                binding.contentEdit,
                                "点评内容不能全部是换行！！")) {
                            return;
                        }

                        // Publishes with the current text and the image part's media. On the view
                        // model's callback, the matching draft is deleted through
                        // checkDraftDelete.
                        viewModel.publishRemark(
                                viewModel.getRemarkContent().get(),
                                imagePart.getSelectedMedia(),
                                (o) -> checkDraftDelete()
                        );
                        break;
                    case 2:
                        // Runs only when both views are visible, that is, when the app type is not
                        // 13.
                        if (binding.switchAnonymous.getVisibility() == View.VISIBLE && binding.summaryText.getVisibility() == View.VISIBLE) {
                            // loading mirrors the usage-stats permission as set in onResume. False
                            // opens the usage-time dialog and true requests the permission. Either
                            // way the event is logged.
                            if (!viewModel.getLoading().get()) {
                                showUseTimeDialog();
                            } else {
                                PermissionUtils2.requestPermission(hostActivity, Manifest.permission.PACKAGE_USAGE_STATS);
                            }
                            UmengManager.onEvent("event_remark_opne_game_time");
                        }
                        break;
                }
            }
        });
        binding.contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Finds tags that were in the last stored content but are missing from the new
                // text, such as a bracket the user deleted.
                List<String> oldTags = BfUtils.extractBracketContents(viewModel.getRemarkContent().get());
                List<String> curTags = BfUtils.extractBracketContents(s.toString());
                // removeAll drops every occurrence, so a tag still present anywhere in the text is
                // not treated as removed.
                oldTags.removeAll(curTags);
                if (oldTags.size() > 0) {
                    int removalIndex = 0;
                    for (int i = 0; i < oldTags.size(); i++) {
                        String removedTagText = oldTags.get(i);
                        viewModel.getSelectedTags().remove(removedTagText);
                        List<String> fetchedTags = new ArrayList<>(viewModel.getFetchedTags());
                        fetchedTags.removeAll(viewModel.getSelectedTags());
                        // A removed tag goes back into the candidate list at its index among
                        // fetched tags not currently selected. For example, with fetched [A, B,
                        // C], selected [B] and "[B]" deleted, selected becomes [], B's index is 1,
                        // and B is inserted at 1 and scrolled to.
                        int index = fetchedTags.indexOf(removedTagText);
                        if (index >= 0) {
                            // When several tags vanish at once, the scroll target stays at the
                            // index of the first one found.
                            if (oldTags.size() > 1 && i == 0) {
                                removalIndex = index;
                            }
                            viewModel.getTagList().add(index, removedTagText);
                            RecyclerView.LayoutManager layoutManager = binding.imageList.getLayoutManager();
                            Objects.requireNonNull(layoutManager);
                            layoutManager.scrollToPosition(oldTags.size() > 1 ? removalIndex : index);
                        }
                    }
                }
                // Stores the new text last, so the next change is compared against this one.
                viewModel.getRemarkContent().set(s.toString());
            }
        });

        // Both restore paths call setText after the TextWatcher exists, so the content reaches the
        // view model. They also fill selectedMedia before ShowImagePart is built over that list.
        if (remarkSource == 1) {
            if (draft != null) {
                // 真正加载草稿
                restoreDraft();
            }
        } else if (viewModel.getEditingRemark() != null && viewModel.getEditingRemark().get() != null) {
            loadRemarkIntoViews();
        }
        // Tags are requested after any restored text has put its tags into selectedTags.
        viewModel.loadTags();

        imagePart = new ShowImagePart(appContext, hostActivity, viewModel.getSelectedMedia());
        imagePart.attachBinding(binding.addImgsPart);

        // Candidate tag chips. Tapping one inserts "[tag]" into the text and moves the tag from
        // the candidates into the selected set.
        BaseRecylerViewBindingAdapter<ItemRvGameLabelBinding, BaseVM, String> adapter =
                new BaseRecylerViewBindingAdapter<ItemRvGameLabelBinding, BaseVM, String>(
                        R.layout.item_rv_game_label, viewModel.getTagList(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvGameLabelBinding> holder, String tagName, int position) {
                        super.onBindItemView(holder, tagName, position);
                        ItemRvGameLabelBinding bdLabel = holder.getBinding();
                        bdLabel.gameDesc.setText(tagName);
                        bdLabel.gameDesc.setTextSize(14);
                        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) bdLabel.gameDesc.getLayoutParams();
                        layoutParams.leftMargin = SizeUtils.dp2px(10.0F);
                        // Only the chip at the last fetched-tag position gets a 15 dp right
                        // margin. The rest get 0, so a recycled view does not keep a stale margin.
                        if (position == AppRemarkPublishActivity.this.viewModel.getFetchedTags().size() - 1) {
                            layoutParams.rightMargin = SizeUtils.dp2px(15.0F);
                        } else {
                            layoutParams.rightMargin = 0;
                        }
                        ClickUtils.applySingleDebouncing(bdLabel.gameDesc, v -> {
                            // The tag goes on its own line, with a newline added before it unless
                            // the preceding text already ends in one. For example, "good" with the
                            // cursor at 4 and "[B]" after it, tapping A gives "good\n[A]\n[B]",
                            // and the cursor is set to 12.
                            int startPos = binding.contentEdit.getSelectionStart();
                            String orignStr = binding.contentEdit.getText().toString();
                            StringBuilder newTagText = new StringBuilder();
                            if (!TextUtils.isEmpty(orignStr)) {
                                String beforeIndex = orignStr.substring(0, startPos);
                                String afterIndex = orignStr.substring(startPos);
                                if (!TextUtils.isEmpty(beforeIndex)) {
                                    newTagText.append(beforeIndex);
                                    if (!beforeIndex.endsWith("\n")) {
                                        newTagText.append("\n");
                                    }
                                }
                                newTagText
                                        .append("[")
                                        .append(tagName)
                                        .append("]");
                                // A newline is added after the tag only when the following text
                                // starts with another bracket, so plain text may continue on the
                                // same line.
                                if (!afterIndex.startsWith("\n")) {
                                    if (afterIndex.startsWith("[")) {
                                        newTagText.append("\n");
                                    }
                                }
                                newTagText.append(afterIndex);
                            } else {
                                newTagText
                                        .append("[")
                                        .append(tagName)
                                        .append("]");
                            }
                            //光标定位到结尾
                            int length = newTagText.length();
                            // Content is set before setText, so the TextWatcher finds no removed
                            // tags.
                            AppRemarkPublishActivity.this.viewModel.getRemarkContent().set(newTagText.toString());
                            binding.contentEdit.setText(BfUtils.buildGreenTaggedText(newTagText.toString(), false));
                            binding.contentEdit.setSelection(length);

                            //添加到已选标签
                            AppRemarkPublishActivity.this.viewModel.getSelectedTags().add(tagName);
                            //从候选标签中移除
                            items.remove(tagName);
                        });
                    }
                };
        binding.imageList.setAdapter(adapter);

        //图片编辑
        imageAdapter = imagePart.getImageAdapter();
        // The pencil action on an image opens the editor for that item and position.
        imageAdapter.setItemEditClickListener((item, position) -> editImage(item, position));
        // Focuses the content field and asks for the keyboard to be visible when the screen opens.
        binding.contentEdit.setFocusable(true);
        binding.contentEdit.setFocusableInTouchMode(true);
        binding.contentEdit.requestFocus();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Chooses where the edited image is saved and starts the editor with request code 1.
     */
    private void editImage(LocalMedia item, int position) {
        editImageIndex = position;
        // A never-edited image gets a new sandbox file named from "CROP_" plus a generated name
        // with a .jpeg suffix. An image already edited is overwritten at its existing cut path.
        if (TextUtils.isEmpty(item.getCutPath())) {
            String path = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";//缓存目录
            imagePath = path;
        } else {
            imagePath = item.getCutPath();
        }

        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_URI", item.getAvailablePath());// 要编辑的图片
        bundle.putString("IMAGE_SAVE_PATH", imagePath); // 编辑后图片的保存路径
        ActivityUtils.startActivityForResult(bundle, this, IMGEditActivity.class, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_remark_publish;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * A linear scan of the draft's stored images by real path. Callers reach it only while draft
     * is non-null.
     */
    public final boolean containsMediaPath(String realPath) {
        for (LocalMedia2 media2 : draft.loadImages()) {
            if (TextUtils.equals(realPath, media2.getRealPath())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Offers the usage-time dialog unless the permission is already granted or the
     * "is_show_app_time_desc" preference is true.
     */
    public final void checkUsageAccess() {
        if (PermissionUtils2.hasPermission(hostActivity, Manifest.permission.PACKAGE_USAGE_STATS)) {
            return;
        }
        if (SPUtils.getInstance().getBoolean("is_show_app_time_desc")) {
            return;
        }
        showUseTimeDialog();
    }

    /**
     * A non-cancelable dialog that asks the user to rename. Either button dismisses it, as handled
     * in onPersonalWarnClick.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showNicknameWarnDialog() {
        DialogPersonalWarnBinding dialogInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(appContext), R.layout.dialog_personal_warn, null, false);
        MaterialDialog materialDialog = new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialogInfoBinding.tvMessage.setText("您当前的【用户昵称】暂未更名，为了能让更多玩家记住您，请尽快给自己起一个响亮的名字吧~");
        dialogInfoBinding.tvCancel.setText("下次吧");
        dialogInfoBinding.tvOk.setText("去设置");
        materialDialog.setContentView(dialogInfoBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{dialogInfoBinding.tvCancel, dialogInfoBinding.tvOk}, v -> onPersonalWarnClick(materialDialog, v));
        materialDialog.show();
    }

    @SuppressLint("NonConstantResourceId")
    private void onPersonalWarnClick(MaterialDialog materialDialog, View v) {
        // Both buttons dismiss first. "Later" goes on to the usage-access check. "Set" opens
        // nickname editing with request 1010, whose OK result also leads to that check.
        materialDialog.dismiss();
        switch (v.getId()) {
            case R.id.idTvCancel:
                checkUsageAccess();
                break;
            case R.id.idTvOk:
                ActivityUtils.startActivityForResult(hostActivity, EditNickNameActivity.class, 1010);
                break;
        }
    }

    /**
     * Request 1 is the image editor, 1010 the nickname editor and 1011 the official-reply picker.
     * A non-OK result from any of them does nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片编辑结束后的返回操作
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Only acts when an edit was started from this screen's image grid.
            if (editImageIndex < 0) {
                return;
            }
            // The edited file replaces the cut, sandbox and compress paths of the same item, which
            // is then redrawn in place.
            LocalMedia pictureItem = imageAdapter.getMediaList().get(editImageIndex);
            pictureItem.setCut(true);
            pictureItem.setCutPath(imagePath);
            pictureItem.setSandboxPath(imagePath);
            pictureItem.setCompressPath(imagePath);
            pictureItem.setEditorImage(true);
            imageAdapter.getMediaList().set(editImageIndex, pictureItem);
            imageAdapter.notifyItemChanged(editImageIndex);
        } else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case 1010:
                        checkUsageAccess();
                        break;
                    case 1011:
                        if (data != null) {
                            String data1 = data.getStringExtra("data");
                            if (!TextUtils.isEmpty(data1)) {
                                String content = viewModel.getRemarkContent().get();
                                // The picked text is appended to the end. For example, "abc" plus
                                // "xyz" gives "abcxyz", with the cursor at 6.
                                content = (TextUtils.isEmpty(content) ? "" : content) + data1;
                                viewModel.getRemarkContent().set(content);
                                binding.contentEdit.setText(BfUtils.buildGreenTaggedText(content, false));
                                binding.contentEdit.setSelection(content.length());
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Shows the usage-time dialog at most once at a time. It does nothing if the activity is
     * finishing or access is already granted.
     */
    public final void showUseTimeDialog() {
        if (hostActivity.isFinishing() || PermissionUtils2.hasPermission(hostActivity, Manifest.permission.PACKAGE_USAGE_STATS)) {
            return;
        }

        String tag = "useTimeTag";
        // An existing fragment with the tag is reused, so repeated triggers do not stack dialogs.
        UseTimeDialogFragment useTimeDialog = (UseTimeDialogFragment) hostActivity
                .getSupportFragmentManager()
                .findFragmentByTag(tag);
        if (useTimeDialog == null) {
            useTimeDialog = new UseTimeDialogFragment();
        }

        // The callback records whether this was the first grant, and onResume reads that value.
        useTimeDialog.setCallback(this::setShowTimeHint);
        if (useTimeDialog.isVisible()) return;
        useTimeDialog.show(hostActivity.getSupportFragmentManager(), tag);
        // Runs the show transaction now, so getDialog returns the created dialog and touch-outside
        // cancelling can be turned off.
        hostActivity.getSupportFragmentManager().executePendingTransactions();
        MaterialDialog dialog = (MaterialDialog) useTimeDialog.getDialog();
        if (dialog != null) {
            dialog.cancelOnTouchOutside(false);
        }

    }

    private void setShowTimeHint(Boolean isFirst) {
        showTimeHint = isFirst;
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isGranted = PermissionUtils2.hasPermission(hostActivity, Manifest.permission.PACKAGE_USAGE_STATS);
        // Shows the restart tip once, after the user returns with access newly granted.
        if (showTimeHint && isGranted) {
            showTimeHint = false;
            CommonDialogs.showTipDialog(hostActivity, "温馨提示", "首次开启游戏时长可能会存在一些兼容问题，会遇到无法统计或者统计不准确的情况，建议重启示例应用或强制退出示例应用后再重启。" +
                            "\n(您的点评内容会存储到草稿箱内，如需点评进入草稿箱查找)\n", "稍后重启", "立即重启",
                    () -> {
                        restartClient();
                    });
        }
        viewModel.getLoading().set(isGranted);//控制三步按钮是否展示时长
    }

    /**
     * Uses the same change count as onBackPressed. If anything changed, the draft is saved in an
     * async transaction. The restart screen is then opened with this process id, without waiting
     * for the save.
     */
    private void restartClient() {
        float curScore = viewModel.getScore().get();
        String curContent = viewModel.getRemarkContent().get();
        boolean isGoodReview = viewModel.getGoodReview().get();
        int dataChangeCount = 0;

        // Scores compare on the shown scale. For example, a stored 8 halves to 4.0 and equals a
        // current 4.0. Images count as unchanged only when both lists have the same size and every
        // selected real path is in the draft.
        if (draft != null) {
            if (draft.getScore() / 2.0F != curScore) {
                dataChangeCount++;
            }
            String contentDraft = draft.getContent();
            contentDraft = TextUtils.isEmpty(contentDraft) ? "" : contentDraft;
            if (!TextUtils.equals(contentDraft, curContent)) {
                dataChangeCount++;
            }
            if (draft.isYouZhi() != isGoodReview) {
                dataChangeCount++;
            }
            int containCount = 0;
            List<LocalMedia> medias = imagePart.getSelectedMedia();
            for (LocalMedia item : medias) {
                if (containsMediaPath(item.getRealPath())) {
                    containCount++;
                }
            }
            if (!(imagePart.getSelectedMedia().size() == draft.loadImages().size()
                    && draft.loadImages().size() == containCount)) {
                dataChangeCount++;
            }
        } else {
            // With no draft, any non-default value counts: a positive score, non-empty text, the
            // good flag, or at least one image.
            if (curScore > 0) {
                dataChangeCount++;
            }
            if (!TextUtils.isEmpty(curContent)) {
                dataChangeCount++;
            }
            if (isGoodReview) {
                dataChangeCount++;
            }
            if (imagePart.getSelectedMedia().size() > 0) {
                dataChangeCount++;
            }
        }
        // 有改动时先存入草稿箱再重启
        if (dataChangeCount > 0) {
            FlowManager.getDatabase(MigrationUtils.class)
                    .beginTransactionAsync(
                            databaseWrapper -> saveDraft(databaseWrapper, curContent, curScore, isGoodReview))
                    .execute();
        }
        Bundle bundle = new Bundle();
        bundle.putInt("processId", android.os.Process.myPid());
        ActivityNavigator.startActivity(bundle, ClientRestartActivity.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        KeyboardUtils.hideSoftInput(hostActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        float curScore = viewModel.getScore().get();
        String curContent = viewModel.getRemarkContent().get();
        boolean isGoodReview = viewModel.getGoodReview().get();
        int dataChangeCount = 0;

        if (draft != null) {
            if (draft.getScore() / 2.0F != curScore) {
                dataChangeCount++;
            }
            String contentDraft = draft.getContent();
            contentDraft = TextUtils.isEmpty(contentDraft) ? "" : contentDraft;
            if (!TextUtils.equals(contentDraft, curContent)) {
                dataChangeCount++;
            }
            if (draft.isYouZhi() != isGoodReview) {
                dataChangeCount++;
            }
            int containCount = 0;
            List<LocalMedia> medias = imagePart.getSelectedMedia();
            for (LocalMedia item : medias) {
                if (containsMediaPath(item.getRealPath())) {
                    containCount++;
                }
            }
            if (!(imagePart.getSelectedMedia().size() == draft.loadImages().size()
                    && draft.loadImages().size() == containCount)) {
                dataChangeCount++;
            }
        } else {
            if (curScore > 0) {
                dataChangeCount++;
            }
            if (!TextUtils.isEmpty(curContent)) {
                dataChangeCount++;
            }
            if (isGoodReview) {
                dataChangeCount++;
            }
            if (imagePart.getSelectedMedia().size() > 0) {
                dataChangeCount++;
            }
        }
        // With changes, a non-cancelable dialog offers delete, save or discard, and each choice
        // leaves the screen. With none, back proceeds directly.
        if (dataChangeCount > 0) {
            new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .neutralButton(null, "删除草稿",
                            this::deleteDraftAndExit)
                    .positiveButton(null, "暂存",
                            dialog -> saveDraftAndExit(curContent, curScore, isGoodReview, dialog))
                    .negativeButton(null, "放弃",
                            this::discardAndExit)
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Passed to publishRemark as its completion callback.
     */
    private void checkDraftDelete() {
        deleteMatchingDraft();
    }

    /**
     * Keeps a loaded draft only when it fits the remark being edited. A draft with remark id 0 is
     * for a new remark, so any remark from the intent and its images are dropped. For example,
     * draft remark 55 with intent remark 55 is kept, while intent remark 60 clears everything and
     * the screen finishes.
     */
    public final void resetDraftState() {
        Remark remark = viewModel.getEditingRemark() == null ? null : viewModel.getEditingRemark().get();
        if (draft == null) {
            clearDraftState();
            return;
        }

        long remarkId = draft.getRemarkId();
        if (remarkId == 0) {
            viewModel.getEditingRemark().set(null);
            viewModel.getExistingImages().clear();
            return;
        }
        if (remark == null || remark.getId() != remarkId) {
            clearDraftState();
        }
    }

    /**
     * Besides dropping the draft and remark, it sets draftReset, which makes initData finish the
     * activity.
     */
    public final void clearDraftState() {
        draftReset = true;
        draft = null;
        viewModel.getEditingRemark().set(null);
        viewModel.getExistingImages().clear();
    }

    /**
     * Deletes the draft after a successful publish only for draft-sourced screens whose draft
     * still matches.
     */
    public final void deleteMatchingDraft() {
        if (remarkSource != 1 || !isDraftUnchanged(draft)) {
            return;
        }
        RemarkDraftsDao currentDraft = draft;
        // Only a saved row, one with a positive id, can be deleted.
        if (currentDraft == null || currentDraft.getId() <= 0) return;

        long id = currentDraft.getId();
        // Image rows store the draft id in their remarkId column, as saveMediaList writes them, so
        // they are removed before the draft row.
        SQLite.delete(LocalMedia2.class)
                .where(LocalMedia2_Table.remarkId.eq(id))
                .execute();
        currentDraft.delete();
        BusUtils.post("remark_draft_refresh_tag", id);
        // Posts the removed id on "remark_draft_refresh_tag", then forgets the draft if it is
        // still the same row.
        if (draft != null && draft.getId() == id) {
            draft = null;
        }
    }

    /**
     * Compares identity, not content. The row must be the one opened via draftId, on tab 1, for
     * this app and user. For example, a row created by saveDraft with a new id no longer matches
     * draftId.
     */
    public final boolean isDraftUnchanged(RemarkDraftsDao draft) {
        return draft != null
                && draft.getId() == draftId
                && draft.getTab() == 1
                && TextUtils.equals(draft.getTabId(), getCurrentAppId())
                && draft.getUserId() == getCurrentUserId()
                && draft.getRemarkId() == getCurrentRemarkId();
    }

    /**
     * Returns an empty string when no app is set, matching the text form used for tabId.
     */
    public final String getCurrentAppId() {
        AppJson appJson = viewModel.getAppJson() == null ? null : viewModel.getAppJson().get();
        return appJson == null ? "" : String.valueOf(appJson.getId());
    }

    /**
     * Returns 0 for no user, the same rule used for the draft lookup in onCreate2.
     */
    public final long getCurrentUserId() {
        return viewModel.getUser() != null && viewModel.getUser().get() != null
                ? viewModel.getUser().get().getUserId()
                : 0;
    }

    /**
     * The opened draft's remark id takes priority. Otherwise the editing remark's id is used, and
     * 0 means a brand-new remark.
     */
    public final long getCurrentRemarkId() {
        if (remarkSource == 1
                && draft != null && draft.getId() == draftId) {
            return draft.getRemarkId();
        }
        Remark remark = viewModel.getEditingRemark() == null ? null : viewModel.getEditingRemark().get();
        return remark == null ? 0 : remark.getId();
    }

    /**
     * Calls super.onBackPressed directly, so the change prompt is not shown again. The Unit return
     * satisfies the dialog's lambda type.
     */
    private Unit deleteDraftAndExit(MaterialDialog dialog) {
        if (draft != null && draft.getId() > 0) {
            long id = draft.getId();
            SQLite.delete(LocalMedia2.class)
                    .where(LocalMedia2_Table.remarkId.eq(id))
                    .execute();
            draft.delete();
            BusUtils.post("remark_draft_refresh_tag", id);
        }
        super.onBackPressed();
        return null;
    }

    /**
     * Queues the save and leaves at once, without waiting for the transaction to finish.
     */
    private Unit saveDraftAndExit(String curContent, float curScore, boolean isGoodReview, MaterialDialog dialog) {
        FlowManager.getDatabase(MigrationUtils.class)
                .beginTransactionAsync(
                        databaseWrapper -> saveDraft(databaseWrapper, curContent, curScore, isGoodReview))
                .execute();
        super.onBackPressed();
        return null;
    }

    private Unit discardAndExit(MaterialDialog dialog) {
        super.onBackPressed();
        return null;
    }

    /**
     * Upserts one draft per tab 1, app, user and remark id. It does nothing when no app is set.
     */
    public final void saveDraft(DatabaseWrapper databaseWrapper,
                                String content,
                                float score,
                                boolean goodReview) {
        AppJson appJson = viewModel.getAppJson() == null ? null : viewModel.getAppJson().get();
        if (appJson == null) return;

        String appId = String.valueOf(appJson.getId());
        long userId = getCurrentUserId();
        long remarkId = getCurrentRemarkId();
        // Reuses an existing row with the same key, so re-saving updates it instead of adding a
        // duplicate. Only a new row gets a creation time.
        RemarkDraftsDao draft = findDraft(databaseWrapper, 1, appId, userId, remarkId);
        if (draft == null) {
            draft = new RemarkDraftsDao();
            draft.setCreateTime(System.currentTimeMillis());
        }
        draft.setContent(content);
        // Stored at twice the shown score. For example, 3.5 becomes 7.0.
        draft.setScore(2.0F * score);
        draft.setTab(1);
        draft.setTabId(appId);
        draft.setLogo(appJson.getLogo());
        draft.setAppType(appJson.getType());
        draft.setTabName(appJson.getName());
        draft.setWatermarkUrl(appJson.getWatermarkUrl());
        draft.setUserId(userId);
        draft.setRemarkId(remarkId);
        draft.setYouZhi(goodReview);
        Remark remark = viewModel.getEditingRemark() == null ? null : viewModel.getEditingRemark().get();
        if (remark != null) {
            // Empties the replies on the in-memory remark held by the view model before
            // serializing it into the draft.
            remark.setReplys(new ArrayList<>());
            draft.setRemark(GsonUtils.toJson(remark));
        } else {
            draft.setRemark(null);
        }
        draft.setUpdateTime(System.currentTimeMillis());
        // Images are rewritten only when the draft row saved, because their rows are keyed by its
        // id.
        if (draft.save(databaseWrapper)) {
            saveMediaList(databaseWrapper, draft.getId());
        }
        // Later change counts and deletions use this row.
        this.draft = draft;
    }

    /**
     * Returns the first row matching all four keys, or null.
     */
    public final RemarkDraftsDao findDraft(DatabaseWrapper databaseWrapper, int tab, String tabId, long userId, long remarkId) {
        return SQLite.select()
                .from(RemarkDraftsDao.class)
                .where(RemarkDraftsDao_Table.tab.eq(tab))
                .and(RemarkDraftsDao_Table.tabId.eq(tabId))
                .and(RemarkDraftsDao_Table.userId.eq(userId))
                .and(RemarkDraftsDao_Table.remarkId.eq(remarkId))
                .querySingle(databaseWrapper);
    }

    /**
     * Replaces all image rows for the draft. Existing rows are deleted first, then one row per
     * selected image is written in list order.
     */
    public final void saveMediaList(DatabaseWrapper databaseWrapper, long draftId) {
        SQLite.delete(LocalMedia2.class)
                .where(LocalMedia2_Table.remarkId.eq(draftId))
                .execute(databaseWrapper);
        List<LocalMedia> medias = imagePart.getSelectedMedia();
        // Copies every picker field needed to rebuild a LocalMedia in restoreDraft, including the
        // cut, sandbox and compress paths.
        for (LocalMedia item : medias) {
            LocalMedia2 media2 = new LocalMedia2();
            media2.setRemarkId(draftId);
            media2.setImgId(item.getId());
            media2.setPath(item.getPath());
            media2.setRealPath(item.getRealPath());
            media2.setOriginalPath(item.getOriginalPath());
            media2.setCompressPath(item.getCompressPath());
            media2.setCutPath(item.getCutPath());
            media2.setSandboxPath(item.getSandboxPath());
            media2.setDuration(item.getDuration());
            media2.setChecked(item.isChecked());
            media2.setCut(item.isCut());
            media2.setPosition(item.getPosition());
            media2.setNum(item.getNum());
            media2.setMimeType(item.getMimeType());
            media2.setChooseModel(item.getChooseModel());
            media2.setCompressed(item.isCompressed());
            media2.setWidth(item.getWidth());
            media2.setHeight(item.getHeight());
            media2.setBucketId(item.getBucketId());
            media2.setMaxSelectEnabledMask(item.isMaxSelectEnabledMask());
            media2.setSize(item.getSize());
            media2.setOriginal(item.isOriginal());
            media2.setFileName(item.getFileName());
            media2.setParentFolderName(item.getParentFolderName());
            media2.save(databaseWrapper);
        }
    }

    /**
     * The caller ensures draft is non-null. The content reaches the view model through the
     * TextWatcher fired by setText.
     */
    public final void restoreDraft() {
        viewModel.getScore().set(draft.getScore() / 2.0F);
        String content = draft.getContent();
        binding.contentEdit.setText(BfUtils.buildGreenTaggedText(content, false));
        viewModel.getSelectedTags().addAll(BfUtils.extractBracketContents(content));
        viewModel.getGoodReview().set(draft.isYouZhi());

        List<LocalMedia2> medias = draft.loadImages();
        medias = medias == null ? new ArrayList<>() : medias;
        List<LocalMedia> restoredMedias = new ArrayList<>();
        // Each stored image is restored in list order. Entries whose file is gone keep only their
        // id and path.
        for (LocalMedia2 item : medias) {
            LocalMedia media = new LocalMedia();
            media.setId(item.getImgId());
            media.setPath(item.getPath());
            String finalPath = item.getFinalPath();
            // getFinalPath decides whether the local file is still usable. An empty path, or one
            // that is not an existing regular file, yields the minimal item.
            if (TextUtils.isEmpty(finalPath)) {
                restoredMedias.add(media);
                continue;
            }
            File file = new File(finalPath);
            if (!file.exists() || !file.isFile()) {
                restoredMedias.add(media);
                continue;
            }
            media.setRealPath(item.getRealPath());
            media.setMimeType(item.getMimeType());
            media.setSandboxPath(item.getSandboxPath());
            media.setCutPath(item.getCutPath());
            media.setCompressPath(item.getCompressPath());
            // A non-empty Android Q copy path overrides the sandbox path set just above.
            if (!TextUtils.isEmpty(item.getAndroidQToPath())) {
                media.setSandboxPath(item.getAndroidQToPath());
            }
            media.setFileName(item.getFileName());
            media.setCut(item.isCut());
            media.setBucketId(item.getBucketId());
            media.setWidth(item.getWidth());
            media.setHeight(item.getHeight());
            media.setDuration(item.getDuration());
            media.setNum(item.getNum());
            media.setChecked(item.isChecked());
            media.setPosition(item.getPosition());
            media.setOriginal(item.isOriginal());
            media.setChooseModel(item.getChooseModel());
            media.setCompressed(item.isCompressed());
            media.setId(item.getImgId());
            media.setOriginalPath(item.getOriginalPath());
            restoredMedias.add(media);
        }
        viewModel.getSelectedMedia().addAll(restoredMedias);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // imagePart is null when initData returned early for a reset draft.
        if (imagePart != null) imagePart.onDestroy();
    }
}
