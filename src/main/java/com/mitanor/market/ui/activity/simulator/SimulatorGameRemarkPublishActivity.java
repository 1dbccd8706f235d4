/*
 * Lets the user compose, edit, publish or save as a draft a scored remark with text, label tags,
 * emoji tokens, official content and images for one app. onCreate2 reads the intent (a serialized
 * Remark, an AppJson, a source flag and a draft id) and, when the source flag is 1, loads the
 * matching RemarkDraftsDao row through DBFlow. initData then fills the form from either the draft
 * or the passed remark and wires the emoji, label and image lists. The view model's observable
 * fields (content, score, excellent, selected media, label lists) are the shared state.
 * onBackPressed compares that state against the loaded draft or against an empty form to decide
 * whether to offer save, delete or discard.
 */
package com.mitanor.market.ui.activity.simulator;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.mitanor.base.repository.User;
import com.mitanor.common.loadsir.callback.ErrorCallback;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.AppointmentDao;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.dao.RemarkDraftsAdapter;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.databinding.ActivitySimulatorGameRemarkPublishBinding;
import com.mitanor.market.databinding.ItemRvEmojiBinding;
import com.mitanor.market.databinding.ItemRvGameLabelBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.ui.activity.other.SelectOfficialActivity;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.RecentlyEmojiCache;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.activity.simulator.SimulatorGameRemarkPublishVM;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import emoji.Emoji;
import emoji.EmojiRegistry;

import com.luck.picture.lib.utils.DateUtils;
import app.db.MigrationUtils;
import app.animation.AnimationHelper;
import app.callback2.ListSelectionCallback;
import viewmodel.BaseVM;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * 模拟器点评窗口
 */
public class SimulatorGameRemarkPublishActivity extends BaseActivity<ActivitySimulatorGameRemarkPublishBinding, SimulatorGameRemarkPublishVM> {

    /**
     * Index in the image adapter's media list of the item sent to the image editor; -1 means none,
     * and onActivityResult ignores an edit result while it is negative.
     */
    public int editIndex = -1;
    public ShowImagePart imagePart;
    public GridImageAdapter imageAdapter;
    /**
     * Output file path handed to the image editor and written back into the edited media item when
     * request 1 returns OK.
     */
    public String imagePath;
    /**
     * Draft row id taken from the intent; 0 when absent. getRemarkId and isDraftUnchanged only
     * trust draftDao when its id equals this value.
     */
    public long draftId;
    /**
     * Draft loaded in onCreate2 or found or created in saveDraft; null when there is no draft, and
     * every draft comparison in onBackPressed depends on it.
     */
    public RemarkDraftsDao draftDao;
    /**
     * Launch mode from the intent extra; only the value 1 takes the draft-loading path, and any
     * other value fills the form from the passed remark.
     */
    public int remarkSource;
    /**
     * Backing list for the recent-emoji grid; the adapter observes it, so clearing and refilling
     * it in onToolbarClick redraws the grid.
     */
    public ObservableList<AppointmentDao> recentEmojis;

    // 键盘相关
    public boolean keyboardShown = false;
    /**
     * Emoji panel height before any keyboard has been measured; addKeyboardListener replaces it
     * with the measured keyboard height.
     */
    public int keyboardHeight = SizeUtils.dp2px(320.0F);


    /**
     * Set by clearRemarkState; when initData sees it, the activity finishes instead of building
     * the form.
     */
    public boolean finishRequested;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simulator_game_remark_publish;
    }

    @Override
    public int getTitleId() {
        return 159;
    }

    @Override
    public void onCreate2(@Nullable Bundle extras) {
        super.onCreate2(extras);
        // Sets the view model's message text to the page's scoring caption.
        viewModel.getMessage().set("游戏打分");
        Intent intent = getIntent();
        // Without an intent no extras are read, draftDao stays null and syncDraftState is never
        // reached.
        if (null == intent) return;
        String appId = "";
        // The remark arrives as a JSON string; parseRemark returns null for empty, quoted-empty,
        // "null" or malformed input, leaving the form empty.
        if (intent.hasExtra("app_remark_str")) {
            Remark remark = parseRemark(intent.getStringExtra("app_remark_str"));
            if (remark != null) {
                viewModel.getRemark().set(remark);
                if (remark.getImages() != null && !remark.getImages().isEmpty()) {
                    viewModel.getOldImages().addAll(remark.getImages());
                }
                AppJson app = remark.getApp();
                if (app != null) {
                    viewModel.getAppJson().set(app);
                    appId = String.valueOf(app.getId());
                }

            }

        }
        // An explicit app_detail extra is read after the remark, so it replaces both the AppJson
        // and the appId taken from the remark's app.
        if (intent.hasExtra("app_detail")) {
            AppJson app = intent.getParcelableExtra("app_detail");
            if (app != null) {
                viewModel.getAppJson().set(app);
                appId = String.valueOf(app.getId());
            }
        }

        if (intent.hasExtra("app_remark_source")) {
            remarkSource = intent.getIntExtra("app_remark_source", 0);
        }

        if (intent.hasExtra("draft_id")) {
            draftId = intent.getLongExtra("draft_id", 0L);
        }

        // In draft mode the draft is only queried when draftId is positive, but syncDraftState
        // always runs, so a missing or mismatched draft requests finishing.
        if (remarkSource == 1) {
            if (draftId > 0) {
                long userId = 0;
                if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
                    User user = viewModel.getUser().get();
                    assert user != null;
                    userId = user.getUserId();
                }
                // Matches the draft by its id, tab 1, the current app id and user id; querySingle
                // returns null when no row matches, and a user id of 0 is used when no user is
                // logged in.
                draftDao = SQLite.select().from(RemarkDraftsDao.class)
                        .where(RemarkDraftsAdapter
                                        .id.eq(draftId),
                                RemarkDraftsAdapter
                                        .tab.eq(1), RemarkDraftsAdapter.tabId.eq(appId),
                                RemarkDraftsAdapter.userId.eq(userId))
                        .querySingle();
            }
            syncDraftState();
        }


    }

    /**
     * Accepts either a plain JSON object or a JSON string that itself contains the JSON; for
     * example "\"{...}\"" is first decoded to {...} and then parsed into a Remark.
     */
    public final Remark parseRemark(String remarkContent) {
        if (TextUtils.isEmpty(remarkContent)
                || TextUtils.equals("\"\"", remarkContent)
                || TextUtils.equals("null", remarkContent)) {
            return null;
        }

        // Gson parse failures are RuntimeExceptions, so the catch below turns any malformed input
        // into a null result.
        try {
            Gson gson = new Gson();
            String remarkJson = remarkContent.trim();
            if (remarkJson.startsWith("\"")) {
                remarkJson = gson.fromJson(remarkJson, String.class);
            }
            if (TextUtils.isEmpty(remarkJson)) {
                return null;
            }
            return gson.fromJson(remarkJson, Remark.class);
        } catch (RuntimeException e) {
            // Returning null makes onCreate2 skip setting the remark, old images and app from this
            // extra.
            return null;
        }
    }

    /**
     * Requires draftDao to be non-null; onBackPressed only calls it inside its draftDao != null
     * branch. Matches by real path, so two different items sharing a path both count as present.
     */
    public final boolean hasDraftImage(String path) {
        List<LocalMedia2> imageItems = draftDao.getImages();
        for (LocalMedia2 imageItem : imageItems) {
            if (TextUtils.equals(path, imageItem.getRealPath())) {
                return true;
            }
        }
        return false;
    }

    // 监听键盘状态
    public final void addKeyboardListener() {
        // The listener stays registered for the activity's life and runs on every layout pass, so
        // it only reacts when the shown state flips.
        hostActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                hostActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = hostActivity.getResources().getDisplayMetrics().heightPixels;
                // Height of the screen hidden below the visible frame; for example screen 2400 px
                // and visible bottom 1500 px gives a diff of 900 px.
                int diff = screenHeight - r.bottom;

                // Treats more than 200 px of hidden screen as an open keyboard; smaller gaps such
                // as a navigation bar count as closed.
                boolean isShown = diff > 200;
                if (isShown != keyboardShown) {
                    keyboardShown = isShown;
                    if (keyboardShown) {
                        // The measured height is reused as the emoji panel height so the panel
                        // occupies the same space as the keyboard.
                        keyboardHeight = diff; // 记录键盘高度
                        KeyboardUtils.showSoftInput(hostActivity);
                        // 键盘弹出时收起表情面板
                        binding.emojiScrollView.setVisibility(View.GONE);
                        binding.emojiDeleteImage.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Returns an empty string when the view model or its AppJson is missing, which matches no
     * draft whose tabId is a real app id.
     */
    public final String getAppIdString() {
        AppJson app = null;
        if (viewModel != null && viewModel.getAppJson() != null) {
            app = viewModel.getAppJson().get();
        }
        if (null == app) return "";
        return String.valueOf(app.getId());
    }

    /**
     * Requires viewModel.getRemark().get() to be non-null; initData only calls it after checking
     * that.
     */
    public final void fillRemarkFields() {
        Remark remark = viewModel.getRemark().get();
        // The stored score is twice the displayed score, so a stored 8 shows as 4.0; saveDraft
        // multiplies by 2 when writing.
        viewModel.getScore().set(remark.getScore() / 2.0f);
        String content = remark.getContent();
        binding.appEvaluateEdit.setText(BfUtils.buildGreenTaggedText(content, false));
        // Label tags already present in the text are recorded as deleted labels, the same set that
        // afterTextChanged and onLabelClick maintain, so they are treated as used.
        viewModel.getDeletedImages().addAll(BfUtils.extractBracketContents(content));
        // A youzhi value of 2 turns the excellent flag on and disables its toggle; any other value
        // leaves the flag off and the toggle enabled.
        viewModel.getExcellent().set(remark.getYouzhi() == 2);
        binding.goodRemarkToggleText.setEnabled(remark.getYouzhi() != 2);
        List<String> images = remark.getImages();
        if (images == null) images = new ArrayList<>();
        // Each remote image URL is wrapped as a LocalMedia so the image part can show server
        // images and local picks in one list.
        List<LocalMedia> imgs = new ArrayList<>(images.size());
        for (String url : images) {
            imgs.add(LocalMedia.generateHttpAsLocalMedia(url));
        }
        viewModel.getSelectedMedia().addAll(imgs);
    }

    /**
     * Called after a successful publish: in draft mode, when draftDao still matches the launch
     * draft id, app, user and remark id, the draft row and its media rows are removed.
     */
    public final void deleteEmptyDraft() {
        if (remarkSource == 1 && isDraftUnchanged(draftDao) && draftDao != null && draftDao.getId() > 0) {
            long draftIdToDelete = draftDao.getId();
            // The media rows are deleted first by their remarkId column, which holds the draft's
            // id, so no image rows remain for a removed draft.
            SQLite.delete().from(LocalMedia2.class).where(LocalMediaAdapter.remarkId.eq(draftIdToDelete)).execute();
            draftDao.delete();
            // Clears the reference only if it still points at the id that was just deleted.
            if (draftDao != null && draftDao.getId() == draftIdToDelete) {
                draftDao = null;
            }
            // Notifies bus subscribers that this draft id was removed so draft lists can refresh.
            BusUtils.post("remark_draft_refresh_tag", draftIdToDelete);
        }
    }

    /**
     * Makes the passed remark and the loaded draft agree: no draft, or a draft linked to a
     * different remark, clears state and requests finishing, while a draft with remarkId 0 belongs
     * to a new remark and drops any passed remark.
     */
    public final void syncDraftState() {
        Remark remark = viewModel.getRemark() == null ? null : viewModel.getRemark().get();
        // clearRemarkState sets finishRequested, so a draft-mode launch whose draft was not found
        // ends in initData.
        if (draftDao == null) {
            clearRemarkState();
            return;
        }

        long remarkId = draftDao.getRemarkId();
        // A remarkId of 0 means the draft was written for a brand-new remark, so the passed remark
        // and its old images are discarded and the form is filled from the draft alone.
        if (remarkId == 0) {
            viewModel.getRemark().set(null);
            viewModel.getOldImages().clear();
            return;
        }

        // A passed remark whose id differs from the draft's remarkId cannot be edited through this
        // draft, so the same finish path as a missing draft is taken.
        if (remark == null || remark.getId() != remarkId) {
            clearRemarkState();
        }
    }

    /**
     * Builds the emoji grids, validation and publish handling, the text watcher, the form
     * contents, the image part and the label list, then focuses the editor with the keyboard
     * visible.
     */
    @Override
    public void initData() {
        super.initData();
        // Set by syncDraftState through clearRemarkState; returning here skips creating imagePart,
        // so later code must tolerate it being null.
        if (finishRequested) {
            finish();
            return;
        }

        // Copies the registry's emojis into an observable list that the full emoji grid is bound
        // to.
        ObservableArrayList<Emoji> emojis = new ObservableArrayList<>();
        emojis.addAll(EmojiRegistry.getInstance().getEmojis());

        // Created empty here and filled only when the emoji panel is opened.
        recentEmojis = new ObservableArrayList<>();

        binding.recentEmojiList.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        // Recent emojis are AppointmentDao rows; a click converts one into an Emoji so usage
        // recording and insertion can share the Emoji path used by the full grid.
        binding.recentEmojiList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, AppointmentDao>(R.layout.item_rv_emoji, recentEmojis, true) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, AppointmentDao customEmoji, int position) {
                super.onBindItemView(holder, customEmoji, position);
                ItemRvEmojiBinding binding = holder.getBinding();
                binding.ivEmoji.setImageResource(customEmoji.getResId());
                ClickUtils.applySingleDebouncing(binding.ivEmoji, 300L, v -> onRecentEmojiClick(customEmoji, v));
            }

            // Rebuilds an Emoji from the stored description, resource id and tag, records it as
            // recently used and inserts its token at the cursor.
            private void onRecentEmojiClick(AppointmentDao customEmoji, View v) {
                Emoji emoji = new Emoji();
                emoji.setLabel(customEmoji.getDescription());
                emoji.setResId(customEmoji.getResId());
                emoji.setToken(customEmoji.getTag());
                RecentlyEmojiCache.getInstance().recordUsage(emoji);
                insertEmoji(emoji);
            }
        });

        binding.emojiList.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        // Each tap is debounced for 300 ms, records the emoji as recently used and inserts its
        // token at the cursor.
        binding.emojiList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, Emoji>(R.layout.item_rv_emoji, emojis, false) {
            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, Emoji customEmoji, int position) {
                super.onBindItemView(holder, customEmoji, position);
                ItemRvEmojiBinding binding = holder.getBinding();
                binding.ivEmoji.setImageResource(customEmoji.getResId());
                ClickUtils.applySingleDebouncing(binding.ivEmoji, 300L, v -> onEmojiClick(customEmoji, v));
            }

            private void onEmojiClick(Emoji customEmoji, View v) {
                RecentlyEmojiCache.getInstance().recordUsage(customEmoji);
                insertEmoji(customEmoji);
            }
        });


        // The load state is used as a trigger: the view model changes it, and the remainder of its
        // value divided by 3 picks the reaction.
        viewModel.getLoadState().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableInt tabIndex = (ObservableInt) sender;
                // A remainder of 1 validates and publishes, 0 shakes and clears the editor, and 2
                // does nothing here.
                switch (tabIndex.get() % 3) {
                    case 1:
                        String content = viewModel.getContent().get();
                        if (ViewUtils.validateInput(content, binding.appEvaluateEdit, "亲,某行点评内容过于简单,请认真填写点评内容！！"))
                            return;
                        if (ViewUtils.validateInputStub(content, binding.appEvaluateEdit, "点评内容不能全部是换行！！")) return;
                        // Publishing stops early when either validator returns true for the
                        // content. The completion callback then removes the launch draft if it
                        // still matches the current context.
                        viewModel.publish(viewModel.getContent().get(), imagePart.getSelectedMedia(), v -> onPublishDone(v));
                        break;
                    // Clearing the editor also fires afterTextChanged, which empties the stored
                    // content through the view model.
                    case 0:
                        AnimationHelper.shake(binding.appEvaluateEdit);
                        binding.appEvaluateEdit.setText("");
                        break;
                }
            }

            private void onPublishDone(Object ignoredO) {
                deleteEmptyDraft();
            }
        });

        // Keeps the label list in sync with the text: when a bracketed tag disappears from the
        // text, it is reinserted into the visible label list at its original place.
        binding.appEvaluateEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The view model content still holds the previous text at this point, because it
                // is only updated at the end of this method.
                List<String> imageUrls = BfUtils.extractBracketContents(viewModel.getContent().get());
                List<String> exists = BfUtils.extractBracketContents(s.toString());
                // What remains are tags that were present before this edit and are missing now,
                // that is, tags the user just deleted.
                imageUrls.removeAll(exists);

                if (!imageUrls.isEmpty()) {
                    int index = 0;
                    for (int i = 0; i < imageUrls.size(); i++) {
                        String tag = imageUrls.get(i);
                        //恢复删除的标签
                        viewModel.getDeletedImages().remove(tag);
                        //找到标签原来的位置
                        List<String> originalUrls = new ArrayList<>(viewModel.getServerImages());
                        // The insert position is found among server labels that are not currently
                        // deleted; for example with server labels A, B, C and C still deleted,
                        // restoring A gives position 0 in A, B.
                        originalUrls.removeAll(viewModel.getDeletedImages());
                        int pos = originalUrls.indexOf(tag);
                        if (pos >= 0) {
                            // When several tags return at once, the scroll target is the position
                            // of the first one; with a single tag it scrolls straight to that
                            // tag's position.
                            index = i == 0 && imageUrls.size() > 1 ? pos : index;
                            viewModel.getImageUrls().add(pos, tag);

                            //滚动到恢复的位置
                            RecyclerView.LayoutManager layoutManager = binding.labelList.getLayoutManager();
                            // Assumes the label list already has a layout manager.
                            layoutManager.scrollToPosition(imageUrls.size() > 1 ? index : pos);
                        }
                    }

                }
                // Stored last so the comparison above could use the previous content.
                viewModel.getContent().set(s.toString());  //点评内容
            }
        });

        // Draft mode fills from the draft only when one was found; otherwise an edited remark,
        // when present, fills the form.
        if (remarkSource == 1) {
            if (draftDao != null) {
                loadDraft();
            }
        } else {
            if (viewModel.getRemark() != null && viewModel.getRemark().get() != null) {
                //编辑打分填充表单
                fillRemarkFields();
            }
        }

        // The image part is created after the form is filled, so media added by loadDraft or
        // fillRemarkFields are in the list it is given.
        viewModel.loadImages();
        // Must exist before publish, back handling or image picking, all of which read imagePart.
        imagePart = new ShowImagePart<>(appContext, hostActivity, viewModel.getSelectedMedia());
        imagePart.attachBinding(binding.addImgsPart);
        binding.labelList.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvGameLabelBinding, BaseVM<?>, String>(R.layout.item_rv_game_label, viewModel.getImageUrls(), true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvGameLabelBinding> holder, String label, int position) {
                super.onBindItemView(holder, label, position);
                ItemRvGameLabelBinding binding = holder.getBinding();
                binding.gameDesc.setText(label);
                binding.gameDesc.setTextSize(14.0F);

                ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) binding.gameDesc.getLayoutParams();
                params.leftMargin = SizeUtils.dp2px(10.0F);
                // The extra right margin goes to the item whose position equals the last index of
                // the server label list, compared against that list rather than the displayed one.
                if (position == SimulatorGameRemarkPublishActivity.this.viewModel.getServerImages().size() - 1) {
                    params.rightMargin = SizeUtils.dp2px(15.0F);
                } else {
                    params.rightMargin = 0;
                }

                ClickUtils.applySingleDebouncing(binding.gameDesc, v -> onLabelClick(label, v));
            }

        });

        // The adapter comes from the image part, and its edit button opens the image editor for
        // one item.
        imageAdapter = imagePart.getImageAdapter();
        // Each edit click stores the item index and output path for onActivityResult.
        imageAdapter.setItemEditClickListener((media, position) -> onItemEditClick(media, position));

        binding.appEvaluateEdit.setFocusable(true);
        binding.appEvaluateEdit.setFocusableInTouchMode(true);
        binding.appEvaluateEdit.requestFocus();
        // Asks the window to show the keyboard for the focused editor and resize the layout around
        // it.
        SimulatorGameRemarkPublishActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * The cursor position must lie within the current text; for example "ab|c" with token T
     * becomes "abTc" and the cursor moves to 3 plus the token length.
     */
    public final void insertEmoji(Emoji emoji1) {
        int cursorPosition = binding.appEvaluateEdit.getSelectionStart();
        String emoji = emoji1.getToken();

        String currentText = binding.appEvaluateEdit.getText().toString();

        // Works on plain text, so green tag styling is rebuilt from scratch when the new text is
        // set.
        String newText = currentText.substring(0, cursorPosition) + emoji + currentText.substring(cursorPosition);

        // 更新内容和光标位置
        viewModel.getContent().set(newText);
        // setText fires afterTextChanged, but content was already set to the same text, so no tags
        // are seen as removed.
        binding.appEvaluateEdit.setText(BfUtils.buildGreenTaggedText(newText,false));
        binding.appEvaluateEdit.setSelection(cursorPosition + emoji.length());
    }

    /**
     * Returns 0 when there is no view model, user holder or user; drafts saved without a login are
     * therefore stored and found under user id 0.
     */
    public final long getDraftUserId() {
        long userId = 0;
        if (viewModel != null && viewModel.getUser() != null && viewModel.getUser().get() != null) {
            User user = viewModel.getUser().get();
            assert user != null : "用户信息为空";
            userId = user.getUserId();
        }
        return userId;
    }

    /**
     * Requires draftDao to be non-null; restores score, text, excellent flag and images from the
     * draft in the same way fillRemarkFields does for a remark.
     */
    public final void loadDraft() {
        // Draft scores are stored doubled, so they are halved here as in fillRemarkFields.
        viewModel.getScore().set(draftDao.getScore() / 2.0f);
        String text = draftDao.getContent();
        binding.appEvaluateEdit.setText(BfUtils.buildGreenTaggedText(text, false));
        // Tags in the draft text are marked as deleted labels so they stay out of the label list.
        viewModel.getDeletedImages().addAll(BfUtils.extractBracketContents(text));
        viewModel.getExcellent().set(draftDao.isYouZhi());

        //匹配草稿相关图片内容
        List<LocalMedia2> mediaItems = draftDao.loadImages();
        // A null image list from the draft is treated as no images.
        if (mediaItems == null) {
            mediaItems = new ArrayList<>();
        }
        List<LocalMedia> medias = new ArrayList<>();
        for (LocalMedia2 item : mediaItems) {
            LocalMedia media = new LocalMedia();
            media.setId(item.getImgId());
            media.setPath(item.getPath());
            // 路径为空或文件不存在时只保留 id 和路径
            String realPath = item.getFinalPath();
            // The existence check uses the final path, while the restored real path comes from the
            // real-path column.
            if (TextUtils.isEmpty(realPath)) {
                medias.add(media);
                continue;
            }
            File file = new File(realPath);
            // All stored attributes are restored only when the file still exists as a regular
            // file; otherwise the item keeps only its id and path.
            if (file.exists() && file.isFile()) {
                media.setRealPath(item.getRealPath());
                media.setOriginalPath(item.getOriginalPath());
                media.setCompressPath(item.getCompressPath());
                media.setCutPath(item.getCutPath());
                media.setSandboxPath(item.getSandboxPath());
                media.setDuration(item.getDuration());
                media.setChecked(item.isChecked());
                media.setCut(item.isCut());
                media.setPosition(item.getPosition());
                media.setNum(item.getNum());
                media.setMimeType(item.getMimeType());
                media.setChooseModel(item.getChooseModel());
                media.setCompressed(item.isCompressed());
                media.setWidth(item.getWidth());
                media.setHeight(item.getHeight());
                media.setSize(item.getSize());
                media.setOriginal(item.isOriginal());
                media.setFileName(item.getFileName());
                media.setParentFolderName(item.getParentFolderName());
                media.setId(item.getImgId());
                media.setMaxSelectEnabledMask(item.isMaxSelectEnabledMask());
            }
            medias.add(media);
        }

        viewModel.getSelectedMedia().addAll(medias);
    }

    /**
     * Finds the current user's draft for this app and remark id, tab 1, running inside the given
     * transaction when a wrapper is passed and on the default database otherwise.
     */
    public final RemarkDraftsDao findDraft(DatabaseWrapper wrapper, long remarkId) {
        if (wrapper == null) {
            return SQLite.select().from(RemarkDraftsDao.class).where(RemarkDraftsAdapter
                            .tab.eq(1),
                    RemarkDraftsAdapter.tabId.eq(getAppIdString()), RemarkDraftsAdapter.userId.eq(getDraftUserId()),
                    RemarkDraftsAdapter.remarkId.eq(remarkId))
                    .querySingle();
        } else {
            return SQLite.select().from(RemarkDraftsDao.class).where(RemarkDraftsAdapter
                            .tab.eq(1),
                            RemarkDraftsAdapter.tabId.eq(getAppIdString()), RemarkDraftsAdapter.userId.eq(getDraftUserId()),
                            RemarkDraftsAdapter.remarkId.eq(remarkId))
                    .querySingle(wrapper);
        }
    }


    /**
     * Pads the toolbar below the status bar, chooses dark status icons outside night mode and lets
     * the bar adjust for the keyboard.
     */
    @Override
    public void initImmersionBar() {
        ImmersionBar bar = ImmersionBar.with(this);
        bar.titleBar(binding.toolbar);
        // Night mode reads the application-wide flag, so the status bar icons follow the app
        // theme.
        boolean isNightMode = MyApp.getInstance2().isNightMode();
        bar.statusBarDarkFont(!isNightMode, 0.2f).keyboardEnable(true).init();

        setupToolbarWithTitle(binding.toolbar, "点评", R.drawable.ic_title_back);
        binding.toolbar.setNavigationOnClickListener(this::onBackClick11);
    }

    /**
     * Returning true makes the base class use LoadSir, whose service initLoadSir registers on the
     * loading layout.
     */
    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * The suppression covers the switch on view ids in onToolbarClick, whose resource ids are not
     * compile-time constants.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Registers the layout listener that tracks keyboard visibility and height for the emoji
        // panel.
        addKeyboardListener();
        // 设置 contentScrollView 的底部边距
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.contentScrollView.getLayoutParams();
        // Fixed 80 dp bottom margin on the content scroll view.
        layoutParams.bottomMargin = SizeUtils.dp2px(80.0F);
        // Sends a key down and a key up for DEL so the editor deletes exactly as a keyboard
        // backspace would, including its handling of the current selection.
        binding.emojiDeleteImage.setOnClickListener(v -> {
            // 删除键的处理逻辑
            binding.appEvaluateEdit.dispatchKeyEvent(
                    new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
            );
            binding.appEvaluateEdit.dispatchKeyEvent(
                    new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
            );
        });
        // The three toolbar buttons share one debounced handler that branches on the view id.
        View[] views = new View[]{binding.addEmojiImage, binding.addImgImage, binding.officialImage};
        ClickUtils.applySingleDebouncing(views, v -> onToolbarClick(v));
    }

    /**
     * Handles the emoji, add-image and official-content buttons; any other id does nothing.
     */
    private void onToolbarClick(View view) {
        switch (view.getId()) {
            case R.id.idIvAddEmoji:
                // A visible panel means the keyboard was closed, so the keyboard is reopened and
                // the panel and delete key are hidden.
                if (binding.emojiScrollView.getVisibility() == View.VISIBLE) {
                    KeyboardUtils.showSoftInput(hostActivity);
                    binding.emojiScrollView.setVisibility(View.GONE);
                    binding.emojiDeleteImage.setVisibility(View.GONE);
                } else {
                    // The panel is shown 50 ms after the hide request rather than in the same
                    // pass.
                    KeyboardUtils.hideSoftInput(hostActivity);
                    // Uses a Handler bound to the calling thread's looper, here the main thread,
                    // so the panel views are updated on the UI thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            RecentlyEmojiCache cache = RecentlyEmojiCache.getInstance();

                            List<AppointmentDao> recentEmojisList = cache.getRecentEmojis();

                            // With no recent emojis both the recent grid and its title are hidden;
                            // otherwise the list is replaced with the cache's current contents.
                            if (recentEmojisList == null || recentEmojisList.size() == 0) {
                                binding.recentEmojiList.setVisibility(View.GONE);
                                binding.recentEmojiTitleText.setVisibility(View.GONE);
                            } else {
                                binding.recentEmojiList.setVisibility(View.VISIBLE);
                                binding.recentEmojiTitleText.setVisibility(View.VISIBLE);
                                // 更新适配器数据
                                recentEmojis.clear();
                                recentEmojis.addAll(recentEmojisList);
                            }
                            // 表情面板高度与键盘一致并显示
                            ViewGroup.LayoutParams params = binding.emojiScrollView.getLayoutParams();
                            // Uses the last measured keyboard height, or 320 dp if the keyboard
                            // has not yet been seen.
                            params.height = keyboardHeight;
                            binding.emojiScrollView.setVisibility(View.VISIBLE);
                            binding.emojiDeleteImage.setVisibility(View.VISIBLE);
                        }
                    }, 50L);
                }

                break;
            case R.id.idIvAddImg:
                // Allows up to 6 images and passes the current media list so already chosen items
                // stay selected; a confirmed pick refreshes the image adapter and cancel does
                // nothing.
                PictureSelectUtils.selectImages(hostActivity, false,
                        6, imagePart.getImageAdapter().getMediaList(), new ListSelectionCallback<LocalMedia>() {
                            @Override
                            public void accept(ArrayList<LocalMedia> data) {
                                PictureSelectUtils.refreshImageAdapter(SimulatorGameRemarkPublishActivity.this, imagePart.getImageAdapter(), data);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            // Opens the official-content picker with request code 1011; the chosen text is
            // appended in onActivityResult.
            case R.id.idIvSelectedOfficial:
                Bundle bundle = new Bundle();
                // appId is only added when the app is known, so the picker may receive an empty
                // bundle.
                if (viewModel != null && viewModel.getAppJson() != null && viewModel.getAppJson().get() != null) {
                    int appId = viewModel.getAppJson().get().getId();
                    bundle.putInt("appId", appId);
                }
                ActivityUtils.startActivityForResult(bundle, hostActivity, SelectOfficialActivity.class, 1011);
                break;
        }
    }

    /**
     * Toolbar back goes through onBackPressed, so it gets the same save-draft prompt as the system
     * back button.
     */
    private void onBackClick11(View view) {
        onBackPressed();
    }

    /**
     * Inserts the clicked label as a bracketed tag on its own line at the cursor, then moves the
     * label out of the selectable list.
     */
    private void onLabelClick(String label, View view) {
        int selectionStart = binding.appEvaluateEdit.getSelectionStart();
        String beforeText = binding.appEvaluateEdit.getText().toString();
        StringBuilder builder = new StringBuilder();
        // For example "abc|def" with label L becomes "abc\n[L]def"; an empty editor becomes just
        // "[L]".
        if (!TextUtils.isEmpty(beforeText)) {
            String textBeforeCursor = beforeText.substring(0, selectionStart);
            String left = beforeText.substring(selectionStart);
            if (!TextUtils.isEmpty(textBeforeCursor)) {
                builder.append(textBeforeCursor);
                // No extra newline is added when the text before the cursor already ends with one.
                if (!textBeforeCursor.endsWith("\n")) {
                    builder.append("\n");
                }
            }
            builder.append("[").append(label).append("]");
            // A newline follows the tag only when the remaining text starts with "[", keeping two
            // tags on separate lines.
            if (!(left.startsWith("\n") || !left.startsWith("["))) {
                builder.append("\n");
            }
            builder.append(left);
        } else {
            builder.append("[").append(label).append("]");
        }

        // The cursor goes to the end of the whole rebuilt text, not just after the inserted tag.
        int position = builder.length();
        viewModel.getContent().set(builder.toString());
        binding.appEvaluateEdit.setText(BfUtils.buildGreenTaggedText(builder.toString(),false));
        binding.appEvaluateEdit.setSelection(position);
        // Recording the label as deleted and removing it from the visible list means
        // afterTextChanged can restore it if the tag text is later deleted.
        viewModel.getDeletedImages().add(label);
        List<String> imagesX = viewModel.getImageUrls();
        imagesX.remove(label);
    }

    /**
     * Sends one image to the editor, saving its index and output path because both are needed when
     * the result comes back.
     */
    private void onItemEditClick(LocalMedia dxMediaSpider, int index) {
        this.editIndex = index; // 更新当前要编辑的 LocalMedia 索引, 方便回调中替换
        String path = dxMediaSpider.getCutPath();
        // A media item that was never cropped gets a new timestamp-named file in the sandbox
        // directory; a cropped one is edited again into its existing cut path.
        if (TextUtils.isEmpty(path)) {
            //生成编辑地址
            path = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        } else {
            path = dxMediaSpider.getCutPath();
        }
        imagePath = path;
        Bundle bundle = new Bundle();
        bundle.putString("IMAGE_URI", dxMediaSpider.getAvailablePath());
        bundle.putString("IMAGE_SAVE_PATH", imagePath);
        // Request code 1 matches the branch in onActivityResult that writes the edited path back.
        ActivityUtils.startActivityForResult(bundle, SimulatorGameRemarkPublishActivity.this,
                IMGEditActivity.class, 1);
    }

    /**
     * Registers the loading and error callbacks on the loading layout only once, then shows the
     * content straight away, since the form needs no initial load.
     */
    @Override
    public void initLoadSir(Object loadSirTarget) {
        if (loadService == null) {
            loadService = new LoadSir.Builder()
                    .addCallback(new LoadingCallback())
                    .addCallback(new ErrorCallback())
                    .build()
                    .register(binding.loadingLayout);
        }
        // Runs on every call, so a later call also returns the layout to its success state.
        if (loadService != null) {
            loadService.showSuccess();
        }
    }

    /**
     * Drops the draft and the passed remark and marks the activity for finishing in initData.
     */
    public final void clearRemarkState() {
        // This flag is the only thing that ends the activity here; it takes effect when initData
        // runs.
        finishRequested = true;
        draftDao = null;
        viewModel.getRemark().set(null);
        viewModel.getOldImages().clear();
    }

    /**
     * Request 1 is the image editor result and request 1011 is the official-content picker; both
     * act only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Ignores a result when no edit index was recorded.
            if (editIndex < 0) return;
            List<LocalMedia> mediaList = imageAdapter.getMediaList();
            // The index must still be valid for the adapter's list; the same object is updated in
            // place, then set back and the row redrawn.
            LocalMedia old = mediaList.get(editIndex);
            old.setCut(true);        // 标记为裁剪过
            old.setCutPath(imagePath); // 设置裁剪路径
            old.setSandboxPath(imagePath);  // 设置沙盒路径
            old.setCompressPath(imagePath); // 设置压缩路径
            old.setEditorImage(true);
            mediaList.set(editIndex, old); // 替换列表中的对象
            imageAdapter.notifyItemChanged(editIndex); // 通知 Adapter 更新
        } else if (resultCode == RESULT_OK && requestCode == 1011) {
            //选择官方内容
            if (data != null) {
                // Non-empty picker text is appended to the end of the current content and the
                // cursor moves to the end.
                String content = data.getStringExtra("data");
                if (!TextUtils.isEmpty(content)) {
                    String preContent = viewModel.getContent().get();
                    // A null or empty previous content counts as "", so the result is just the
                    // picked text.
                    String newContent = (TextUtils.isEmpty(preContent) ? "" : preContent) + content;
                    viewModel.getContent().set(newContent);
                    binding.appEvaluateEdit.setText(BfUtils.buildGreenTaggedText(newContent,false));
                    binding.appEvaluateEdit.setSelection(newContent.length());
                }
            }
        }

    }

    /**
     * Counts how many fields differ from the saved draft, or from an empty form when there is no
     * draft, and asks what to do only when at least one differs.
     */
    @Override
    public void onBackPressed() {
        float currentScore = viewModel.getScore().get();
        String currentContent = viewModel.getContent().get();
        boolean currentExcellent = viewModel.getExcellent().get();

        // Only zero versus non-zero matters; the exact count is not used.
        int counter = 0;
        if (draftDao != null) {
            // Scores are compared in display units; for example stored 6 becomes 3.0 and matches a
            // current score of 3.0.
            float score = draftDao.getScore() / 2.0f;
            if (score != currentScore) counter++;
            String content = draftDao.getContent();
            // A null draft content counts as empty text for the comparison.
            if (!TextUtils.equals(TextUtils.isEmpty(content) ? "" : content, currentContent)) counter++;

            if (draftDao.isYouZhi() != currentExcellent) counter++;
            // Counts selected images whose real path is in the draft; images count as unchanged
            // only when both lists are the same size and every draft image is matched.
            int imageCount = 0;
            for (LocalMedia item : (List<LocalMedia>) imagePart.getSelectedMedia()) {
                if (hasDraftImage(item.getRealPath())) {
                    imageCount++;
                }
            }
            // For example two selected images with only one matching the two draft images gives
            // imageCount 1 and marks a change.
            if (imagePart.getSelectedMedia().size() != draftDao.getImages().size() || draftDao.getImages().size() != imageCount) {
                counter++;
            }
        } else {
            // Without a draft, any score, text, excellent flag or image counts as unsaved work.
            if (currentScore > 0) counter++;
            if (!TextUtils.isEmpty(currentContent)) counter++;
            if (currentExcellent) counter++;
            if (!imagePart.getSelectedMedia().isEmpty()) counter++;
        }

        // With no difference the activity just closes, without a dialog.
        if (counter > 0) {
            // The dialog cannot be cancelled by tapping outside, so one of the three buttons must
            // be chosen: delete the draft, save it, or leave without saving.
            new MaterialDialog(appContext, MaterialDialog.getDEFAULT_BEHAVIOR())
                    .title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .neutralButton(null, "删除草稿", dialog -> deleteDraft(dialog))
                    .positiveButton(null, "暂存", dialog -> saveDraft(currentContent, currentScore, currentExcellent, dialog))
                    .negativeButton(null, "放弃", dialog -> discardAndExit(dialog))
                    .show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets resize mode before the base class builds the layout, so the content resizes for the
     * keyboard from the start.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        SimulatorGameRemarkPublishActivity.this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        super.onCreate(savedInstanceState);
    }

    /**
     * Writes the current form into the matching draft row and replaces its media rows in one
     * asynchronous DBFlow transaction, then leaves the activity.
     */
    private Unit saveDraft(String currentContent, float currentScore, boolean currentExcellent, MaterialDialog dialog) {
        // The form values come in as arguments, captured when back was pressed, while the images
        // are read from imagePart inside the transaction.
        FlowManager.getDatabase(MigrationUtils.class).beginTransactionAsync(new ITransaction() {
            @Override
            public void execute(DatabaseWrapper wrapper) {
                long userId = getDraftUserId();
                int tab = 1;
                AppJson app = viewModel.getAppJson().get();
                assert app != null : "点评发布应用不可为null";
                String tabId = String.valueOf(app.getId());
                String tabName = app.getName();
                String logo = app.getLogo();
                int appType = app.getType();
                long remarkId = getRemarkId();
                // Reuses an existing draft for the same app, user and remark id, so saving twice
                // updates one row instead of creating a second.
                draftDao = findDraft(wrapper, remarkId);

                // A new draft gets its creation time only once; later saves just refresh
                // updateTime.
                if (draftDao == null) {
                    draftDao = new RemarkDraftsDao();
                    draftDao.setCreateTime(System.currentTimeMillis());
                    draftDao.setRemarkId(remarkId);
                }
                draftDao.setRemarkId(remarkId);
                draftDao.setWatermarkUrl(app.getWatermarkUrl());
                draftDao.setContent(currentContent);
                // Stored doubled to match the halving done in loadDraft and onBackPressed.
                draftDao.setScore(currentScore * 2);
                draftDao.setTab(tab);
                draftDao.setTabId(tabId);
                draftDao.setLogo(logo);
                draftDao.setAppType(appType);
                draftDao.setTabName(tabName);
                draftDao.setUserId(userId);
                draftDao.setYouZhi(currentExcellent);
                // When an existing remark is being edited, a copy of it without replies is stored
                // as JSON so the draft can be linked back to it; otherwise the field is cleared.
                if (viewModel.getRemark() != null && viewModel.getRemark().get() != null) {
                    Remark remark = viewModel.getRemark().get();
                    assert remark != null : "点评Remark不可为null";
                    // Clears the replies on the shared remark object itself, not on a copy.
                    remark.setReplys(new ArrayList<>());
                    String json = GsonUtils.toJson(remark);
                    draftDao.setRemark(json);
                } else {
                    draftDao.setRemark(null);
                }
                draftDao.setUpdateTime(System.currentTimeMillis());

                // Media rows are only written after the draft saves, since they are keyed by the
                // draft's id.
                if (draftDao.save(wrapper)) {
                    // The old media rows for this draft are removed before inserting the current
                    // list, so removed images do not remain.
                    SQLite.delete().from(LocalMedia2.class).where(LocalMediaAdapter.remarkId.eq(draftDao.getId())).execute(wrapper);
                    for (LocalMedia item : (List<LocalMedia>) imagePart.getSelectedMedia()) {
                        LocalMedia2 media = new LocalMedia2();
                        media.setRemarkId(draftDao.getId());
                        media.setImgId(item.getId());
                        media.setPath(item.getPath());
                        media.setRealPath(item.getRealPath());
                        media.setOriginalPath(item.getOriginalPath());
                        media.setCompressPath(item.getCompressPath());
                        media.setCutPath(item.getCutPath());
                        media.setSandboxPath(item.getSandboxPath());
                        media.setDuration(item.getDuration());
                        media.setChecked(item.isChecked());
                        media.setCut(item.isCut());
                        media.setPosition(item.getPosition());
                        media.setNum(item.getNum());
                        media.setMimeType(item.getMimeType());
                        media.setChooseModel(item.getChooseModel());
                        media.setCompressed(item.isCompressed());
                        media.setWidth(item.getWidth());
                        media.setHeight(item.getHeight());
                        media.setSize(item.getSize());
                        media.setOriginal(item.isOriginal());
                        media.setFileName(item.getFileName());
                        media.setParentFolderName(item.getParentFolderName());
                        media.setBucketId(item.getBucketId());
                        media.setMaxSelectEnabledMask(item.isMaxSelectEnabledMask());
                        media.save(wrapper);
                    }
                }
            }
        }).execute();
        // This exit call runs right after the transaction is queued, without waiting for it to
        // complete.
        super.onBackPressed();
        return null;
    }

    /**
     * Leaves without touching the database, so an existing draft stays as it was.
     */
    private Unit discardAndExit(MaterialDialog dialog) {
        super.onBackPressed();
        return null;
    }

    /**
     * Removes the loaded draft and its media rows when the draft has a positive id, notifies bus
     * subscribers with its id and then leaves; with no saved draft it just leaves.
     */
    private Unit deleteDraft(MaterialDialog dialog) {
        // A draft that was never saved has no positive id, so there is nothing to delete.
        if (draftDao != null && draftDao.getId() > 0) {
            long draftId = draftDao.getId();
            SQLite.delete().from(LocalMedia2.class).where(LocalMediaAdapter.remarkId.eq(draftId)).execute();
            draftDao.delete();
            BusUtils.post("remark_draft_refresh_tag", draftId);
        }
        // Runs in both cases, so choosing delete always closes the activity.
        super.onBackPressed();
        return null;
    }

    /**
     * imagePart may be null if initData finished early, hence the check.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (imagePart != null) imagePart.onDestroy();
    }

    /**
     * Hides the keyboard whenever the activity leaves the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        // hostActivity is the window whose input focus is used to hide the keyboard.
        KeyboardUtils.hideSoftInput(hostActivity);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * In draft mode the loaded draft's remark id wins, as long as it is the draft named by the
     * launch id; otherwise the passed remark's id is used, and 0 when there is none.
     */
    public final long getRemarkId() {
        // A draft found or created in saveDraft with a different id does not count here.
        if (remarkSource == 1 && draftDao != null && draftDao.getId() == draftId) {
            return draftDao.getRemarkId();
        }
        // Returns 0 for a new remark, the same value saveDraft stores for drafts of unpublished
        // remarks.
        Remark remark = viewModel != null && viewModel.getRemark() != null ? viewModel.getRemark().get() : null;
        return remark == null ? 0 : remark.getId();
    }

    /**
     * Returns true only when the given draft is the launch draft and still belongs to tab 1, the
     * current app, the current user and the current remark id; null returns false.
     */
    public final boolean isDraftUnchanged(RemarkDraftsDao draftDao) {
        return draftDao != null
                && draftDao.getId() == draftId
                && draftDao.getTab() == 1
                && TextUtils.equals(draftDao.getTabId(), getAppIdString())
                && draftDao.getUserId() == getDraftUserId()
                && draftDao.getRemarkId() == getRemarkId();
    }

}
