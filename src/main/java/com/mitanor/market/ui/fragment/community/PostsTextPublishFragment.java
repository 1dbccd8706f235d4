/*
 * Edits and publishes a community post whose body is a list of rich-text blocks held in
 * viewModel.getItems() and shown by multiItemAdapter, with up to nine attached images in
 * imageAdapter and optional app, topic, collection, archive and up-resource quotes.
 * currentItemPosition names the block that emoji, topic and link inserts go into; each insert
 * splices the block text at the cursor and shifts the offsets of the inline entities after it.
 * Editor items report split, merge and focus changes back through the "rich_refresh_tag" bus, and
 * sessionUuid keeps events from other editor instances out. Start-up fills the editor from a saved
 * draft, from an existing post being edited, or with one empty block. Leaving compares the current
 * state with that source and offers to save a draft. Publishing builds the blocks, enforces the
 * topic limit, uploads the images and then submits.
 */
package com.mitanor.market.ui.fragment.community;

import binding.CommonBindingAdapter;


import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.AppointmentDao;
import com.mitanor.market.dao.DiscussionDraftsAdapter;
import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.databinding.DialogRichLoadingBinding;
import com.mitanor.market.databinding.DialogRichParseVideoBinding;
import com.mitanor.market.databinding.FragmentPostsTextPublishBinding;
import com.mitanor.market.databinding.ItemRvEmojiBinding;
import com.mitanor.market.databinding.ItemRvRichImageBinding;
import com.mitanor.market.databinding.ItemRvRichNormalEdittextBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.PostsLinkDetailInfo;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.archive.ArchiveDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.community.CommunityAppSearchActivity;
import com.mitanor.market.ui.activity.community.PostsArchiveGameActivity;
import com.mitanor.market.ui.activity.community.PostsCollectionActivity;
import com.mitanor.market.ui.activity.community.PostsUpResActivity;
import com.mitanor.market.ui.activity.community.TopicSearchPublishActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.RecentlyEmojiCache;
import com.mitanor.market.viewmodel.fragment.community.PostsTextPublishVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.animation.AnimationHelper;

import app.simulator.ResultCallback;

import app.storage2.ToastHelper;

import emoji.Emoji;
import emoji.EmojiRegistry;

import com.luck.picture.lib.utils.DateUtils;

import adapter.item.ItemBase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import kotlin.Triple;
import kotlin.Unit;

import app.callback2.ListSelectionCallback;
import app.callback2.MediaFilter;

import viewmodel.BaseVM;

/**
 * 帖子发布（富文本）
 */
public class PostsTextPublishFragment extends BaseFragment<FragmentPostsTextPublishBinding, PostsTextPublishVM> {
    /**
     * Pixel distance that animateEmojiPanel moves the bottom bar clBottom along translationY;
     * 320dp is converted to pixels once, when the class loads.
     */
    public static final int emojiPanelHeight = SizeUtils.dp2px(320.0F);

    /**
     * currentItemPosition is an index into viewModel.getItems() and must stay within the list,
     * because inserts, toolbar actions and the touch listener read the item at it directly. The
     * adapter also uses it to give focus on bind. editPosition is the index in imageAdapter's
     * media list of the image sent to the editor; -1 means none, and onImageEditResult then
     * ignores the result.
     */
    public int currentItemPosition, editPosition = -1;
    /**
     * Random id made in onCreate, passed to every ItemRichNormalEditText and matched in
     * richRefresh, so bus events raised by another instance of this editor are dropped. It is also
     * kept in the app-wide community list only while this fragment is resumed.
     */
    public String sessionUuid;
    /**
     * Adapter over viewModel.getItems(); nearly every change to the blocks is followed by
     * notifyDataSetChanged, which rebinds all rows and so reapplies the hint and focus rules in
     * bindItemVariables.
     */
    public BaseMultItemRvBindingAdapter multiItemAdapter;
    /**
     * The post's header topic, which is separate from inline "topic" entities in the text. It
     * comes from the arguments, the draft JSON, the loaded post or the topic search result, and it
     * is sent as source_topic_id.
     */
    public TopicInfo topicInfo;
    public UpResInfo upResInfo;
    /**
     * Backing list of the recent-emoji grid; it is cleared and refilled from RecentlyEmojiCache
     * each time the panel opens in emoji mode.
     */
    public ObservableList<AppointmentDao> recentEmojiList;
    // 草稿相关
    public int sqliteId;
    /**
     * Draft row being edited, or the one created on first save. While it is non-null,
     * isToolbarVisible compares against it, and a successful publish deletes it.
     */
    public DiscussionDraftsDao draftsDao;
    /**
     * Image grid helper; the grid adapter's media list is the source of truth for attached images
     * in drafts, uploads and change checks.
     */
    public ShowImagePart<PostsTextPublishVM> imagePart;
    public GridImageAdapter imageAdapter;
    public ActivityResultLauncher<Intent> imageEditLauncher;
    /**
     * Target file for the image editor, set just before launch and written into the media entry
     * when the editor returns RESULT_OK.
     */
    public String imageSavePath; // 图片编辑后保存的位置
    /**
     * Set by animateEmojiPanel to its showPanel argument, and forced to true by the list touch
     * handling and by richRefresh focus changes. While it is true, the emoji and add-block toggles
     * start the expand animation, from emojiPanelHeight back to 0.
     */
    public boolean emojiPanelShowing;
    /**
     * Launchers in this block are all registered in onCreate, as the Activity Result API requires,
     * before the fragment starts.
     */
    public ActivityResultLauncher<Intent> appSearchLauncher;
    /**
     * Name and logo of the chosen app, used for the header and the draft. The id that gets
     * submitted lives in viewModel.getAppId().
     */
    public AppJson selectedAppJson;
    // 选择topic
    public ActivityResultLauncher<Intent> topicLauncher;
    public ActivityResultLauncher<Intent> topicSearchLauncher;
    public ActivityResultLauncher<Intent> collectionLauncher;
    public ActivityResultLauncher<Intent> archiveLauncher;
    public ActivityResultLauncher<Intent> upResLauncher;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_posts_text_publish;
    }

    @Override
    public int getTitleId() {
        return 138;
    }

    /**
     * Reads the optional arguments. Each key is read only when present, so absent keys keep the
     * field defaults: sqliteId stays 0, and the post id stays whatever the view model starts with.
     * A "remark_id" above 0 is what later puts onViewReady into edit mode.
     */
    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("sqliteId")) {
                sqliteId = bundle.getInt("sqliteId", 0);
            }
            if (bundle.containsKey("remark_id")) {
                viewModel.getPostsId().set(bundle.getInt("remark_id", 0));
            }
            if (bundle.containsKey("topic_info")) {
                topicInfo = bundle.getParcelable("topic_info");
            }
            if (bundle.containsKey("up_info")) {
                // up_info is kept both in the field and in the view model; the view-model copy is
                // the one the header, the draft and the submit map read.
                upResInfo = bundle.getParcelable("up_info");
                viewModel.getUpResInfo().set(upResInfo);
            }
        }
    }

    /**
     * Builds the image grid and the block list, then picks the first content. multiItemAdapter
     * must exist before loadDraft, fillFromPosts or addDefaultTextBlock run, because each of them
     * calls notifyDataSetChanged on it.
     */
    @Override
    public void onViewReady() {
        super.onViewReady();
        // Starts the grid with an empty list and GIFs allowed. Drafts and loaded posts add their
        // images to this same media list later.
        imagePart = new ShowImagePart<PostsTextPublishVM>(context, activity, hostFragment, new ObservableArrayList<>()).setGif(true);
        imagePart.attachBinding(binding.includeAddImgs);
        imageAdapter = imagePart.getImageAdapter();
        imageAdapter.setSelectMax(9);
        // Every grid action posts the top tag event and, while emojiPanelShowing is false,
        // collapses the bottom panels with a 500 ms animation, so the picker or preview opens over
        // a collapsed bar.
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                BusUtils.post("community_posts_publish_top_tag", 1);
                KeyboardUtils.hideSoftInput(activity);
                // Opens the preview for the tapped image. The filter's onSelect removes that entry
                // from the media list and notifies the grid, so a deletion made in the preview
                // also appears here.
                PictureSelectUtils.previewImages(activity, position, true, null, imageAdapter.getMediaList(), new MediaFilter() {
                    @Override
                    public void onSelect(int position) {
                        imageAdapter.removeMedia(position);
                        imageAdapter.notifyItemRemoved(position);
                    }

                    @Override
                    public boolean test(Context context, LocalMedia localMedia) {
                        return false;
                    }
                });
                if (!emojiPanelShowing) {
                    animateEmojiPanel(0, emojiPanelHeight, 500, false, true);
                }
            }

            @Override
            public void onAddClick() {
                BusUtils.post("community_posts_publish_top_tag", 1);
                KeyboardUtils.hideSoftInput(activity);
                // The selector gets the current max and media list so it can show what is already
                // chosen; the list it accepts replaces the grid contents through
                // refreshImageAdapter, and cancelling changes nothing.
                PictureSelectUtils.requestStartSelector(activity, true, true,
                        imageAdapter.getSelectMax(), imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                            @Override
                            public void accept(ArrayList<LocalMedia> data) {
                                PictureSelectUtils.refreshImageAdapter(activity, imageAdapter, data);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                if (!emojiPanelShowing) {
                    animateEmojiPanel(0, emojiPanelHeight, 500, false, true);
                }
            }
        });
        // Deleting an image only posts the tag and collapses the panels here.
        imageAdapter.setItemDelClickListener((localMedia, position) -> {
            BusUtils.post("community_posts_publish_top_tag", 1);
            if (!emojiPanelShowing) {
                animateEmojiPanel(0, emojiPanelHeight, 500, false, true);
            }
        });
        // Opens the image editor for one grid entry; the result is matched to this entry through
        // editPosition.
        imageAdapter.setItemEditClickListener((localMedia, position) -> {
            BusUtils.post("community_posts_publish_top_tag", 1);
            // Remembers the position and target path so onImageEditResult can update this item.
            // The path is the media's own, or a new "CROP_" .jpeg under
            // PictureSelectUtils.getPicturesDir() when that is empty.
            editPosition = position;
            imageSavePath = localMedia.getCutPath();
            if (TextUtils.isEmpty(imageSavePath)) {
                imageSavePath = PictureSelectUtils.getPicturesDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
            }
            Intent intent = new Intent(context, IMGEditActivity.class);
            intent.putExtra("IMAGE_URI", localMedia.getAvailablePath());
            intent.putExtra("IMAGE_SAVE_PATH", imageSavePath);
            imageEditLauncher.launch(intent);
            if (!emojiPanelShowing) {
                animateEmojiPanel(0, emojiPanelHeight, 500, false, true);
            }
        });
        // 初始化recyclerView
        multiItemAdapter = new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), false) {

            @Override
            public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> holder, ItemBase baseMultItem, int position) {
                super.bindItemVariables(holder, baseMultItem, position);
                if (holder.getBinding() instanceof ItemRvRichNormalEdittextBinding) {
                    ItemRvRichNormalEdittextBinding normalEdittextBinding = (ItemRvRichNormalEdittextBinding) holder.getBinding();
                    // The hint shows only while the body is a single block at position 0. Once a
                    // second block exists, for example after a split, every text row gets an empty
                    // hint.
                    if (position == 0 && getItemCount() == 1) {
                        normalEdittextBinding.retContent.setHint(R.string.str_text_content_hint);
                    } else {
                        normalEdittextBinding.retContent.setHint("");
                    }
                    // Because notifyDataSetChanged rebinds every row, this is where focus returns
                    // to the block at currentItemPosition. For a text row that is its main edit
                    // field; for an image row it is the caption field.
                    if (position == currentItemPosition && currentItemPosition >= 0) {
                        normalEdittextBinding.retContent.setFocusable(true);
                        normalEdittextBinding.retContent.setFocusableInTouchMode(true);
                        normalEdittextBinding.retContent.requestFocus();
                    }
                }
                if (holder.getBinding() instanceof ItemRvRichImageBinding) {
                    ItemRvRichImageBinding richImageBinding = (ItemRvRichImageBinding) holder.getBinding();
                    if (position == currentItemPosition && currentItemPosition >= 0) {
                        richImageBinding.imageDescEdit.setFocusable(true);
                        richImageBinding.imageDescEdit.setFocusableInTouchMode(true);
                        richImageBinding.imageDescEdit.requestFocus();
                    }
                }
            }
        };
        binding.rvPostsContent.setAdapter(multiItemAdapter);

        // 如果草稿ID有效
        if (sqliteId > 0) {
            draftsDao = SQLite.select()
                    .from(DiscussionDraftsDao.class)
                    .where(DiscussionDraftsAdapter.ID.eq(sqliteId))
                    .querySingle();
            if (draftsDao != null) {
                loadDraft();
            } else {
                addDefaultTextBlock();
            }
        } else if (viewModel.getPostsId().get() > 0) {
            // 此为修改帖子，需要先获取帖子数据
            viewModel.loadPosts(communityPosts -> {
                if (communityPosts != null) {
                    int editMaxNum = communityPosts.getEditMaxNum();
                    ToastHelper.showIfNotEmpty("亲，注意：您总共" + editMaxNum + "次编辑机会，您当前还剩下" + (editMaxNum - communityPosts.getEditNum()) + "次机会！！");
                    fillFromPosts(communityPosts);
                } else {
                    addDefaultTextBlock();
                }
            });

        } else {
            addDefaultTextBlock();
        }
    }

    /**
     * Sets the bar to its collapsed state immediately (a 1 ms animation with showPanel true, which
     * also sets emojiPanelShowing), fills the two emoji grids, and wires the list touch handling
     * and every toolbar click.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        animateEmojiPanel(0, emojiPanelHeight, 1, false, true);
        // 初始化表情数据
        ObservableList<Emoji> data = new ObservableArrayList<>();
        // The full emoji set is copied once; only the recent list changes later.
        data.addAll(EmojiRegistry.getInstance().getEmojis());
        // 初始化最近使用表情数据
        recentEmojiList = new ObservableArrayList<>();
        // 最近使用的表情列表
        binding.rvRecentlyEmoji.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        binding.rvRecentlyEmoji.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM,
                AppointmentDao>(R.layout.item_rv_emoji, recentEmojiList, true) {

            // Recent entries are stored as AppointmentDao, so a tap rebuilds an Emoji (description
            // as label, resId, tag as token), records it as used again, and inserts it at the
            // cursor.
            private void onEmojiClick(AppointmentDao customEmoji, View view) {
                // 保存到emoji的数据结构
                Emoji emoji = new Emoji();
                emoji.setLabel(customEmoji.getDescription());
                emoji.setResId(customEmoji.getResId());
                emoji.setToken(customEmoji.getTag());
                // 记录最近使用;
                RecentlyEmojiCache.getInstance().recordUsage(emoji);
                insertEmoji(emoji);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, AppointmentDao customEmoji,
                                       int position) {
                super.onBindItemView(holder, customEmoji, position);
                ItemRvEmojiBinding emojiBinding = holder.getBinding();
                emojiBinding.ivEmoji.setImageResource(customEmoji.getResId());
                // The 300 ms debounce keeps a fast double tap from inserting the same emoji twice.
                ClickUtils.applySingleDebouncing(emojiBinding.ivEmoji, 300L, v -> {
                    onEmojiClick(customEmoji, v);
                });
            }
        });
        // 表情列表
        binding.rvEmoji.addItemDecoration(new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        binding.rvEmoji.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM,
                Emoji>(R.layout.item_rv_emoji, data, false) {

            // Records the emoji as recently used before inserting it, so the next time the panel
            // opens the recent row includes it.
            private void onEmojiClick(Emoji customEmoji, View view) {
                //记录最近使用;
                RecentlyEmojiCache.getInstance().recordUsage(customEmoji);
                insertEmoji(customEmoji);
            }

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, Emoji customEmoji, int position) {
                super.onBindItemView(holder, customEmoji, position);
                ItemRvEmojiBinding emojiBinding = holder.getBinding();
                emojiBinding.ivEmoji.setImageResource(customEmoji.getResId());
                ClickUtils.applySingleDebouncing(emojiBinding.ivEmoji, 300L, v -> {
                    onEmojiClick(customEmoji, v);
                });
            }
        });
        // 内容列表的触摸
        binding.rvPostsContent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            // Shows the keyboard if it is hidden and, unless the bar is already in the collapsed
            // state, hides the expanded sections and the emoji delete key at once, with no
            // animation, and sets emojiPanelShowing.
            private void hidePanels() {
                if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                    KeyboardUtils.showSoftInput();
                }

                BusUtils.post("community_posts_publish_top_tag", 1);

                if (!emojiPanelShowing) {
                    binding.clExpandContent.setVisibility(View.GONE);
                    binding.clAddCollectionArchive.setVisibility(View.GONE);
                    binding.ivEmojiDelete.setVisibility(View.GONE);
                    emojiPanelShowing = true;
                }
            }

            // Adds a second 10 ms delay before hidePanels; the caller posts the first one, so the
            // collapse runs after the rebind it triggers.
            private void schedulePanelHide() {
                new Handler().postDelayed(() -> {
                    hidePanels();
                }, 10);
            }

            // Acts only when the touch hits no child, lies within the list height, and is above
            // the SizeUtils.dp2px(200.0F) mark. It syncs the current block, rebinds, then
            // collapses panels after two chained 10 ms posts. Returning true takes the gesture
            // from the children.
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                float yInRecyclerView = e.getY();
                int recyclerViewHeight = rv.getHeight();
                View childView = rv.findChildViewUnder(e.getX(), e.getY());

                // 检查触摸是否在RecyclerView的空白区域
                if (yInRecyclerView < SizeUtils.dp2px(200.0F) && yInRecyclerView < recyclerViewHeight && childView == null) {
                    // Syncs the active block with the same calls buildRichContent uses
                    // (saveCursorIndex and refreshRichBlock for text, syncTextToBlock for an image
                    // caption) before the full rebind.
                    ItemBase editText = (ItemBase) multiItemAdapter.getItems().get(currentItemPosition);
                    if (editText instanceof ItemRichNormalEditText) {
                        ItemRichNormalEditText normalEditText = (ItemRichNormalEditText) editText;
                        normalEditText.saveCursorIndex();
                        normalEditText.refreshRichBlock();
                    } else if (editText instanceof ItemRichImage) {
                        ItemRichImage itemRichImage = (ItemRichImage) editText;
                        itemRichImage.syncTextToBlock();
                    }

                    multiItemAdapter.getItems().set(currentItemPosition, editText);
                    multiItemAdapter.notifyDataSetChanged();
                    new Handler().postDelayed(() -> {
                        schedulePanelHide();
                    }, 10);
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }
        });

        // Taps on the root or the content area collapse the panels and move focus to vOne.
        ClickUtils.applySingleDebouncing(new View[]{binding.clRoot, binding.llContent}, v -> onKeyboardToggleClick(v));
        // The emoji delete key acts as backspace on the active text block.
        binding.ivEmojiDelete.setOnClickListener(v -> onEditItemClick(v));
        // All header and toolbar views share one debounced handler that dispatches on view id.
        ClickUtils.applySingleDebouncing(new View[]{binding.tvApp, binding.vAppDel, binding.tvTopicName,
                binding.ivArrow, binding.ivSelectTopic, binding.tvSelectedTopicName,
                binding.ivAddImg, binding.ivAddLink, binding.ivAddTopic, binding.ivAddQuotePosts,
                binding.clCollection, binding.vDelCollection, binding.clArchive, binding.vDelArchive,
                binding.ivAddCollection, binding.ivAddArchive, binding.ivAddUpRes, binding.clUpRes, binding.ivDelUpRes,
                binding.ivEmoji, binding.tvUpResDesc
        }, view -> onToolbarClick(view));
        // The add-block toggle uses a longer 500 ms debounce than the default.
        ClickUtils.applySingleDebouncing(binding.ivAddCollectionArchive, 500L, v -> onAddBlockClick(v));
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    /**
     * Collapses the panels if they are expanded, posts the top tag, and parks focus on vOne, which
     * takes it away from the block editors.
     */
    private void onKeyboardToggleClick(View view) {
        if (!emojiPanelShowing) {
            animateEmojiPanel(0, emojiPanelHeight, 500, false, true);
        }
        BusUtils.post("community_posts_publish_top_tag", 1);
        binding.vOne.setFocusable(true);
        binding.vOne.setFocusableInTouchMode(true);
        binding.vOne.requestFocus();
    }

    /**
     * Dispatches on the resource ids of the bound views. Picker launches are followed by
     * requestEditorFocus. Delete ids clear the matching view-model field. The quote cards open a
     * detail screen only while a quote is set. Ids with no case only post the top tag.
     */
    @SuppressLint("NonConstantResourceId")
    private void onToolbarClick(View view) {
        switch (view.getId()) {
            case R.id.idIvAddImg:
                onImageAddClick();
                break;
            case R.id.idIvAddLink:
            case R.id.idTvApp:
                onAppAddOrLinkClick();
                break;
            case R.id.idIvAddQuotePosts:
                onQuotePostsClick();
                break;
            case R.id.idIvArrow:
            case R.id.idIvSelectTopic:
            case R.id.idTvTopicName:
            case R.id.idTvSelectedTopicName:
                onAddSearchTopicClick();
                break;
            case R.id.idIvAddTopic:
                onAddTopicClick();
                break;
            case R.id.idClArchive:
                // The archive detail screen needs an id, so a tap with no archive selected does
                // nothing.
                if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("archive_id", viewModel.getArchiveInfo().get().getId());
                    ActivityNavigator.startActivity(bundle, ArchiveDetailActivity.class);
                }
                break;
            case R.id.idIvAddArchive:
                archiveLauncher.launch(new Intent(context, PostsArchiveGameActivity.class));
                requestEditorFocus();
                break;
            case R.id.idClCollection:
                if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("collection_id", viewModel.getCollectionInfo().get().getId());
                    ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                }
                break;
            case R.id.idIvAddCollection:
                collectionLauncher.launch(new Intent(context, PostsCollectionActivity.class));
                requestEditorFocus();
                break;
            case R.id.idIvDelUpRes:
                viewModel.getUpResInfo().set(null);
                break;
            case R.id.idClUpRes:
                if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("upResId", viewModel.getUpResInfo().get().getId());
                    ActivityNavigator.startActivity(bundle, UpResDetailActivity.class);
                }
                break;
            case R.id.idIvAddUpRes:
                upResLauncher.launch(new Intent(context, PostsUpResActivity.class));
                requestEditorFocus();
                break;
            case R.id.idVDelArchive:
                viewModel.getArchiveInfo().set(null);
                break;
            case R.id.idVDelCollection:
                viewModel.getCollectionInfo().set(null);
                break;
            case R.id.idVAppDel:
                BusUtils.post("community_posts_publish_top_tag", 1);
                // Clearing the app sets its id to 0, so submitPosts leaves app_id out and the
                // change checks see it. The header text and logo are left as they are.
                viewModel.getAppId().set(0);
                selectedAppJson = null;
                requestEditorFocus();
                break;
            case R.id.idIvEmoji:
                onEditBlockClick(view);
                break;
            default:
                BusUtils.post("community_posts_publish_top_tag", 1);
        }
    }


    /**
     * Asks for a post link in a dialog; a successful parse is inserted into the active block as a
     * link chip.
     */
    private void onQuotePostsClick() {
        BusUtils.post("community_posts_publish_top_tag", 1);
        showLinkInputDialog();
        requestEditorFocus();
    }

    /**
     * Syncs the active text block, then counts distinct inline topic ids across all normal blocks.
     * With three already, for example ids 7, 9 and 12, it shows a toast and stops; with 7, 7 and 9
     * the count is two and the topic search opens.
     */
    private void onAddTopicClick() {
        BusUtils.post("community_posts_publish_top_tag", 1);
        BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
        if (item instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText editText = (ItemRichNormalEditText) item;
            editText.saveCursorIndex();
            editText.refreshRichBlock();
        }
        Pair<String, List<RichBlockBean>> pair = getRichContentPair();
        List<RichBlockBean> richBlockBeans = pair.second;
        List<String> topicIds = new ArrayList<>();
        for (int i = 0; i < richBlockBeans.size(); i++) {
            RichBlockBean richBlockBean = richBlockBeans.get(i);
            if (richBlockBean.getType().equals("normal")) {
                for (int j = 0; j < richBlockBean.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = richBlockBean.getInlineStyleEntityList().get(j);
                    if (inlineStyleEntity.getInlineType().equals("topic") && !topicIds.contains(inlineStyleEntity.getValue())) {
                        topicIds.add(inlineStyleEntity.getValue());
                    }
                }
            }
        }
        // 限制topic最多3条
        if (topicIds.size() >= 3) {
            ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }
        // 跳转话题
        topicLauncher.launch(new Intent(context, TopicSearchPublishActivity.class));
    }

    /**
     * Opens topic search with source_type 1; its result, handled by onTopicSearchResult, sets the
     * header topic instead of inserting an inline one.
     */
    private void onAddSearchTopicClick() {
        Intent intent = new Intent(context, TopicSearchPublishActivity.class);
        intent.putExtra("source_type", 1);
        topicSearchLauncher.launch(intent);
        requestEditorFocus();
    }

    /**
     * Link and app taps share one path: the app search screen, whose result onAppResult turns into
     * the header app.
     */
    private void onAppAddOrLinkClick() {
        BusUtils.post("community_posts_publish_top_tag", 1);
        appSearchLauncher.launch(new Intent(context, CommunityAppSearchActivity.class));
        requestEditorFocus();
    }

    /**
     * Same selector call as the grid's add tile, but it hides the keyboard through the content
     * list and does not collapse the panels.
     */
    private void onImageAddClick() {
        BusUtils.post("community_posts_publish_top_tag", 1);
        KeyboardUtils.hideSoftInput(binding.rvPostsContent);
        PictureSelectUtils.requestStartSelector(activity, true, true,
                imageAdapter.getSelectMax(), imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                    @Override
                    public void accept(ArrayList<LocalMedia> data) {
                        PictureSelectUtils.refreshImageAdapter(activity, imageAdapter, data);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    // 输入帖子链接弹窗
    @SuppressLint("NonConstantResourceId")
    public final void showLinkInputDialog() {
        // Inflates its own binding, which hides the fragment's binding field inside this method,
        // and disables closing by an outside tap. OK and Cancel both go to onLinkDialogClick with
        // this dialog and binding.
        DialogRichParseVideoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.dialog_rich_parse_video, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.cancelOnTouchOutside(false);
        binding.textTitle.setText("粘贴复制链接");
        binding.editVideoLink.setHint("将复制的链接地址粘贴在此");
        // setAutofillHints exists only from API 26, so older devices get the hint text alone.
        if (Build.VERSION.SDK_INT >= 26) {
            binding.editVideoLink.setAutofillHints("将复制的链接地址粘贴在此");
        }
        dialog.setContentView(binding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{
                binding.textCancel,
                binding.textOk
        }, view -> onLinkDialogClick(dialog, binding, view));
        dialog.show();
    }

    /**
     * Sends a backspace only when the active block is text; if an image block is active, the key
     * does nothing.
     */
    private void onEditItemClick(View view) {
        BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
        if (item instanceof ItemRichNormalEditText) {
            ((ItemRichNormalEditText) item).sendBackspace();
        }
    }

    /**
     * Gives focus to vOne, which is not one of the block editors.
     */
    private void requestEditorFocus() {
        binding.vOne.setFocusable(true);
        binding.vOne.setFocusableInTouchMode(true);
        binding.vOne.requestFocus();
    }

    /**
     * Three states: if emojiPanelShowing is true, the panel expands in attachment mode. If the
     * panel is open but the attachment row is hidden, it switches from emoji to attachment content
     * without any animation. If the attachment row already shows, the panel collapses.
     */
    private void onAddBlockClick(View view) {

        BusUtils.post("community_posts_publish_top_tag", 1);

        if (emojiPanelShowing) {
            animateEmojiPanel(emojiPanelHeight, 0, 500, false, false);
            return;
        }

        if (binding.clAddCollectionArchive.getVisibility() == View.GONE) {
            binding.clAddCollectionArchive.setVisibility(View.VISIBLE);
            binding.nlEmoji.setVisibility(View.GONE);
            binding.ivEmojiDelete.setVisibility(View.GONE);
        } else {
            animateEmojiPanel(0, emojiPanelHeight, 500, false, true);
        }
    }

    /**
     * 表情面板切换
     */
    private void onEditBlockClick(View view) {
        // Emoji counterpart of onAddBlockClick: expand in emoji mode, switch from attachments to
        // emoji at once, or collapse when the emoji grid already shows.
        if (emojiPanelShowing) {
            animateEmojiPanel(emojiPanelHeight, 0, 500, true, false);
            return;
        }

        // 表情相关的事件
        if (binding.nlEmoji.getVisibility() == View.GONE) {
            binding.clAddCollectionArchive.setVisibility(View.GONE);
            binding.nlEmoji.setVisibility(View.VISIBLE);
            binding.ivEmojiDelete.setVisibility(View.VISIBLE);
        } else {
            animateEmojiPanel(0, emojiPanelHeight, 500, true, true);
        }

    }

    /**
     * Moves clBottom's translationY from startY to endY over disposeTime ms. With showPanel true
     * it collapses: when the animation ends it sets the translation to -1 and hides every expanded
     * section. With showPanel false it expands: when the animation starts it hides the keyboard
     * and shows either the emoji section or the attachment row, depending on emojiMode.
     */
    public final void animateEmojiPanel(int startY, int endY, int disposeTime, final boolean emojiMode, final boolean showPanel) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.clBottom, "translationY", startY, endY);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // 确保动画结束后最终位置正确
                if (showPanel) {
                    binding.clBottom.setTranslationY(-1);
                    binding.clExpandContent.setVisibility(View.GONE);
                    binding.clAddCollectionArchive.setVisibility(View.GONE);
                    binding.nlEmoji.setVisibility(View.GONE);
                    binding.ivEmojiDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                if (!showPanel) {
                    KeyboardUtils.hideSoftInput(activity);
                    binding.clExpandContent.setVisibility(View.VISIBLE);
                    if (emojiMode) {
                        // The recent row is refreshed on every expand; with no recent emoji, both
                        // the row and its title are hidden, so only the full grid shows.
                        List<AppointmentDao> getRecentEmojis = RecentlyEmojiCache.getInstance().getRecentEmojis();
                        if (getRecentEmojis != null && getRecentEmojis.size() != 0) {
                            binding.rvRecentlyEmoji.setVisibility(View.VISIBLE);
                            binding.tvRecentlyEmojiTitle.setVisibility(View.VISIBLE);
                            recentEmojiList.clear();
                            recentEmojiList.addAll(getRecentEmojis);
                        } else {
                            binding.rvRecentlyEmoji.setVisibility(View.GONE);
                            binding.tvRecentlyEmojiTitle.setVisibility(View.GONE);
                        }
                        binding.clAddCollectionArchive.setVisibility(View.GONE);
                        binding.nlEmoji.setVisibility(View.VISIBLE);
                        binding.ivEmojiDelete.setVisibility(View.VISIBLE);
                    } else {
                        binding.clAddCollectionArchive.setVisibility(View.VISIBLE);
                        binding.nlEmoji.setVisibility(View.GONE);
                        binding.ivEmojiDelete.setVisibility(View.GONE);
                    }
                }
            }
        });
        animator.setDuration(disposeTime);
        animator.start();
        // The flag changes when the animation is started, not when it ends, so a second tap during
        // the 500 ms already sees the new state.
        emojiPanelShowing = showPanel;
    }

    /**
     * Inserts the emoji token at the cursor of the active text block; if the active block is an
     * image, nothing is inserted but the list still rebinds. getRichContentPair runs first only to
     * sync every block. The cursor must lie between 0 and the text length, or substring throws.
     */
    public final void insertEmoji(Emoji emoji) {
        getRichContentPair();
        BaseItemMineMultItem richBaseItem = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
        if (richBaseItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText editText = (ItemRichNormalEditText) richBaseItem;
            RichBlockBean richBlockBean = editText.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> oldInlineEntities = richBlockBean.getInlineStyleEntityList();
            int cursorPosition = editText.getCursorIndex();
            String content = richBlockBean.getText();
            StringBuilder newContentBuilder = new StringBuilder(content.substring(0, cursorPosition));
            String remainingContent = content.substring(cursorPosition);
            List<RichBlockBean.InlineStyleEntity> newInlineEntities = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> remainingInlineEntities = new ArrayList<>();
            // Entities that start before the cursor keep their offsets; those at or after it move.
            // The loop runs from last to first, so both lists come out in reverse order. An entity
            // that spans the cursor, such as offset 2 and length 3 with the cursor at 3, counts as
            // before.
            if (oldInlineEntities.size() > 0) {
                for (int i = oldInlineEntities.size() - 1; i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity styleEntity = oldInlineEntities.get(i);
                    if (cursorPosition > styleEntity.getOffset()) {
                        newInlineEntities.add(styleEntity);
                    } else {
                        remainingInlineEntities.add(styleEntity);
                    }
                }
            }
            // The emoji becomes its own entity covering the token, with the resource id as value
            // and the whole Emoji as JSON. Example: text "abcdef", cursor 3, token length 4 gives
            // the entity offset 3 and length 4, and the new text is "abc", the token, then "def".
            RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
            String emojiText = emoji.getToken();
            int emojiLength = emojiText.length();
            inlineStyleEntity.setInlineType("emoji");
            inlineStyleEntity.setText(emojiText);
            inlineStyleEntity.setValue(String.valueOf(emoji.getResId()));
            inlineStyleEntity.setOffset(cursorPosition);
            inlineStyleEntity.setLength(emojiLength);
            inlineStyleEntity.setTextSize(14f);
            inlineStyleEntity.setSpanExtendJson(GsonUtils.toJson(emoji));
            newInlineEntities.add(inlineStyleEntity);
            newContentBuilder.append(emojiText);
            cursorPosition += emojiLength;
            newContentBuilder.append(remainingContent);
            // The shift equals the token length: in the example, an entity that sat at offset 4
            // moves to 8, and the cursor ends at 7, just after the token.
            int nextBase = cursorPosition - editText.getCursorIndex();
            for (int index = 0; index < remainingInlineEntities.size(); index++) {
                RichBlockBean.InlineStyleEntity remainingEntity = remainingInlineEntities.get(index);
                remainingEntity.setOffset(remainingEntity.getOffset() + nextBase);
                newInlineEntities.add(remainingEntity);
            }
            richBlockBean.setText(newContentBuilder.toString());
            richBlockBean.setInlineStyleEntityList(newInlineEntities);
            editText.setRichBlock(richBlockBean);
            editText.setCursorIndex(cursorPosition);
            viewModel.getItems().set(currentItemPosition, editText);
        }
        multiItemAdapter.notifyDataSetChanged();
    }

    /**
     * Walks every item and syncs it (cursor and text for text blocks, caption for image blocks)
     * into a RichBlockBean. It returns the plain text of all blocks joined with no separator,
     * together with the block list. Blocks "Hi " and "there" give "Hi there". With checkContent
     * true, as in publish only, plain links in text blocks are also converted to inline entities.
     */
    public final Pair<String, List<RichBlockBean>> buildRichContent(boolean checkContent) {
        List<RichBlockBean> richBlockBeans = new ArrayList<>();
        StringBuilder contentBuilder = new StringBuilder();
        for (int i = 0; i < viewModel.getItems().size(); i++) {
            BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(i);
            RichBlockBean richBlockBean = null;
            if (item instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText normalEditText = (ItemRichNormalEditText) item;
                normalEditText.saveCursorIndex();
                normalEditText.refreshRichBlock();
                richBlockBean = normalEditText.getRichBlock();
                if (checkContent) {
                    BfUtils.convertLinksToInline(richBlockBean);
                }
            } else if (item instanceof ItemRichImage) {
                ItemRichImage richImage = (ItemRichImage) item;
                richImage.syncTextToBlock();
                richBlockBean = richImage.getBlock();
            }
            // An item of any other type still takes a slot, as an empty normal block, so the block
            // list stays the same length as the item list.
            if (richBlockBean == null) {
                richBlockBean = new RichBlockBean();
                richBlockBean.setText("");
                richBlockBean.setInlineStyleEntityList(new ArrayList<>());
                richBlockBean.setType("normal");
            }
            richBlockBeans.add(richBlockBean);
            contentBuilder.append(richBlockBean.getText());
        }
        return new Pair<>(contentBuilder.toString(), richBlockBeans);
    }

    /**
     * 返回时检查是否有未保存的内容，有则弹出保存草稿对话框
     */
    @Override
    public boolean isToolbarVisible() {
        // 如果有未保存的数据，这里需要显示保存的对话框
        boolean hasNotFinished = false;
        // Decides whether leaving needs the save prompt, using one of three baselines. With a
        // draft, it compares content JSON, image JSON, app id, and each quote while one is set.
        // When editing a post, it compares content JSON, original image URLs, app id and quote
        // ids. For a new post, any content, app, image or quote counts. Returning true keeps the
        // screen open behind the dialog.
        String title = viewModel.getTitle().get();
        // 拼接的文本内容
        Pair<String, List<RichBlockBean>> stringListPair = getRichContentPair();
        String textContent = stringListPair.first;
        // json的富文本内容
        String contentJson = GsonUtils.toJson(stringListPair.second);
        if (draftsDao != null) {
            String oldDraft = draftsDao.getJsonContent();
            // An empty stored draft is compared as "", so a draft saved with no content still
            // differs from the one-empty-block JSON the editor produces.
            if (!TextUtils.equals(TextUtils.isEmpty(oldDraft) ? "" : oldDraft, contentJson)) {
                hasNotFinished = true;
            }
            String postsImageJson = draftsDao.getImages();
            // Draft images are compared as JSON against viewModel.getImageList(); an empty stored
            // value is compared as "[]".
            if (!TextUtils.equals(TextUtils.isEmpty(postsImageJson) ? "[]" : postsImageJson, GsonUtils.toJson(viewModel.getImageList()))) {
                hasNotFinished = true;
            }
            if (viewModel.getAppId().get() != draftsDao.getAppId()) {
                hasNotFinished = true;
            }
            if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null &&
                    !TextUtils.equals(draftsDao.getQuoteCollectionJson(), GsonUtils.toJson(viewModel.getCollectionInfo().get()))) {
                hasNotFinished = true;
            }
            if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null &&
                    !TextUtils.equals(draftsDao.getQuoteArchiveJson(), GsonUtils.toJson(viewModel.getArchiveInfo().get()))) {
                hasNotFinished = true;
            }
            if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null &&
                    !TextUtils.equals(draftsDao.getQuoteUpResJson(), GsonUtils.toJson(viewModel.getUpResInfo().get()))) {
                hasNotFinished = true;
            }
        } else if (viewModel.getPostsId().get() > 0) {
            CommunityPosts communityPosts = viewModel.getPosts().get();
            if (communityPosts != null) {
                String dbJson = communityPosts.getContentJson();
                if (!TextUtils.equals(TextUtils.isEmpty(dbJson) ? "" : dbJson, contentJson)) {
                    hasNotFinished = true;
                }
                if (communityPosts.getImages() != null) {
                    // Compares the post's original image URLs with the originalPath of each
                    // current media entry. An image edited here gets a new originalPath only when
                    // it is marked original.
                    if (!TextUtils.equals(GsonUtils.toJson(
                                    toOriginalUrls(communityPosts.getImagesV1())),
                            GsonUtils.toJson(toMediaOriginalUrls(imageAdapter.getMediaList())))) {
                        hasNotFinished = true;
                    }
                }
                if (viewModel.getAppId().get() != communityPosts.getAppId()) {
                    hasNotFinished = true;
                }
                if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null &&
                        communityPosts.getQuoteCollectionId() != viewModel.getCollectionInfo().get().getId()) {
                    hasNotFinished = true;
                }
                if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null &&
                        communityPosts.getQuoteArchiveId() != viewModel.getArchiveInfo().get().getId()) {
                    hasNotFinished = true;
                }
                if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null &&
                        communityPosts.getQuoteUpResId() != viewModel.getUpResInfo().get().getId()) {
                    hasNotFinished = true;
                }
            }
        } else {
            // Because && binds tighter than ||, this reads as "has real content" or "an app is
            // chosen". The literal is the JSON of one empty normal block, meaning nothing was
            // typed.
            if (!TextUtils.isEmpty(contentJson) && !TextUtils.equals(contentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]") ||
                    viewModel.getAppId().get() > 0) {
                hasNotFinished = true;
            }

            if (imageAdapter != null && imageAdapter.getMediaList().size() > 0) {
                hasNotFinished = true;
            }
            if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null) {
                hasNotFinished = true;
            }
            if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
                hasNotFinished = true;
            }
            if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
                hasNotFinished = true;
            }
        }
        // The dialog cannot be cancelled: "delete draft" runs onDeleteDraftClick, "save" runs
        // onSaveDraftClick with the text and JSON computed above, and "discard" runs
        // onDiscardClick. Each of the three closes the activity.
        if (hasNotFinished) {
            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(null, "提示")
                    .cancelable(false)
                    .message(null, "是否保存到草稿箱？", null)
                    .neutralButton(null, "删除草稿", dialog1 -> onDeleteDraftClick(dialog1))
                    .positiveButton(null, "暂存", dialog2 -> onSaveDraftClick(textContent, contentJson, dialog2));
            dialog.negativeButton(null, "放弃", dialog1 -> onDiscardClick(dialog1));

            dialog.show();
            return true;
        }
        // With nothing to save, the activity finishes right away and the base result is returned.
        activity.finish();
        return super.isToolbarVisible();
    }

    /**
     * Maps each media entry to an ImageUrl holding its available path, size and original flag;
     * draft saving and cached-image cleanup both use this form.
     */
    public final List<ImageUrl> toImageUrls(List<LocalMedia> localMedia) {
        List<ImageUrl> imageUrls = new ArrayList<>();
        for (LocalMedia media : localMedia) {
            ImageUrl imageUrl = new ImageUrl();
            imageUrl.setUrl(media.getAvailablePath());
            imageUrl.setSize(media.getSize());
            imageUrl.setOriginal(media.isOriginal());
            imageUrls.add(imageUrl);
        }
        return imageUrls;
    }

    /**
     * Gives the original URL of each server image, in order, for the edit-mode image comparison.
     */
    public final List<String> toOriginalUrls(List<ImageUrl> imageUrls) {
        List<String> originalUrls = new ArrayList<>();
        for (ImageUrl imageUrl : imageUrls) {
            originalUrls.add(imageUrl.getOriginalUrl());
        }
        return originalUrls;
    }

    /**
     * Local counterpart of toOriginalUrls: it collects each media entry's original path, in list
     * order, so the two JSON strings match only when order and paths match.
     */
    private List<String> toMediaOriginalUrls(List<LocalMedia> localMedia) {
        List<String> originalUrls = new ArrayList<>();
        for (LocalMedia media : localMedia) {
            originalUrls.add(media.getOriginalPath());
        }
        return originalUrls;
    }

    /**
     * Builds a dialog that no tap can dismiss; the message is replaced only when non-empty, and
     * the caller must show and dismiss it.
     */
    public final MaterialDialog createLoadingDialog(String msg) {
        View loadingView = LayoutInflater.from(context).inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);
        dialog.setContentView(loadingView);
        if (!TextUtils.isEmpty(msg)) {
            ((TextView) loadingView.findViewById(R.id.idTvLoading)).setText(msg);
        }
        return dialog;
    }

    /**
     * Deletes the cached files of the attached images, runs the base handler and closes the
     * activity. The null return satisfies the Kotlin Unit callback type.
     */
    private Unit onDiscardClick(MaterialDialog dialog) {
        List<LocalMedia> localMediaList = imageAdapter.getMediaList();
        if (localMediaList.size() > 0) {
            PictureSelectUtils.deleteCachedImages(toImageUrls(localMediaList));
        }
        super.isToolbarVisible();
        activity.finish();
        return null;
    }

    /**
     * Restores a draft in this order: app and post ids (so a draft of an edit still submits to the
     * edit endpoint), the header topic, the app header, the three quotes, the images and then the
     * blocks. selectedAppJson is built from the draft only when none exists, even if the stored
     * app id is 0.
     */
    public final void loadDraft() {
        if (draftsDao != null) {
            viewModel.getAppId().set(draftsDao.getAppId());
            viewModel.getPostsId().set(draftsDao.getDiscussionId());

            String topicJson = draftsDao.getSourceTopicJson();
            if (!TextUtils.isEmpty(topicJson)) {
                topicInfo = GsonUtils.fromJson(topicJson, TopicInfo.class);
            }

            if (selectedAppJson == null) {
                selectedAppJson = new AppJson();
                selectedAppJson.setId(draftsDao.getAppId());
                selectedAppJson.setName(draftsDao.getAppName());
                selectedAppJson.setLogo(draftsDao.getLogo());
            }
            String quoteCollectionJson = draftsDao.getQuoteCollectionJson();
            if (!TextUtils.isEmpty(quoteCollectionJson)) {
                CollectionInfo collectionInfo = GsonUtils.fromJson(quoteCollectionJson, CollectionInfo.class);
                if (collectionInfo != null) {
                    viewModel.getCollectionInfo().set(collectionInfo);
                }
            }
            String quoteArchiveJson = draftsDao.getQuoteArchiveJson();
            if (!TextUtils.isEmpty(quoteArchiveJson)) {
                ArchiveInfo archiveInfo = GsonUtils.fromJson(quoteArchiveJson, ArchiveInfo.class);
                if (archiveInfo != null) {
                    viewModel.getArchiveInfo().set(archiveInfo);
                }
            }
            String quoteUpResJson = draftsDao.getQuoteUpResJson();
            if (!TextUtils.isEmpty(quoteUpResJson)) {
                UpResInfo upResInfo = GsonUtils.fromJson(quoteUpResJson, UpResInfo.class);
                if (upResInfo != null) {
                    viewModel.getUpResInfo().set(upResInfo);
                }
            }
            CommonBindingAdapter.loadImage(
                    binding.ivAppLogo,
                    selectedAppJson.getLogo(),
                    ContextCompat.getDrawable(context, R.drawable.icon_default));

            String appName = draftsDao.getAppName();
            if (!TextUtils.isEmpty(appName)) {
                binding.tvApp.setText(appName);
            }

            // Only images whose file still exists are restored. A missing file is skipped without
            // notice, and width and height are read again from the file itself.
            List<ImageUrl> imageUrls = draftsDao.getImageUrls();
            if (imageUrls != null && imageUrls.size() > 0) {
                // 只恢复本地仍存在的图片
                List<LocalMedia> localMedia = new ArrayList<>();
                for (int i = 0; i < imageUrls.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    ImageUrl imageUrl = imageUrls.get(i);
                    String imageUrlPath = imageUrl.getUrl();
                    if (new File(imageUrlPath).exists()) {
                        int[] info = com.blankj.utilcode.util.ImageUtils.getSize(imageUrl.getUrl());
                        media.setWidth(info[0]);
                        media.setHeight(info[1]);
                        media.setOriginal(imageUrl.isOriginal());
                        media.setPath(imageUrl.getUrl());
                        media.setSize(imageUrl.getSize());
                        localMedia.add(media);
                    }
                }
                imageAdapter.getMediaList().addAll(localMedia);
            }

            String jsonContent = draftsDao.getJsonContent();
            // Stored content that is empty or only the one-empty-block JSON leads to
            // addDefaultTextBlock, which then also inserts the header topic as an inline topic.
            if (!TextUtils.isEmpty(jsonContent) && !TextUtils.equals(jsonContent, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                if (topicInfo != null) {
                    CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(),
                            ContextCompat.getDrawable(context, R.drawable.icon_default));
                    binding.tvTopicName.setText("#" + topicInfo.getTitle());
                    binding.sivTopicLogo.setVisibility(View.VISIBLE);
                    binding.tvTopicName.setVisibility(View.VISIBLE);
                    binding.tvSelectedTopicName.setVisibility(View.GONE);
                } else {
                    binding.sivTopicLogo.setVisibility(View.INVISIBLE);
                    binding.tvTopicName.setVisibility(View.INVISIBLE);

                    binding.tvSelectedTopicName.setVisibility(View.VISIBLE);
                }
                restoreContentJson(jsonContent);
            } else {
                addDefaultTextBlock();
            }
        }
    }

    /**
     * Creates a draft row on first save, with creation time, user and discussion type 1, then
     * overwrites every field from the current state. A quote that is not set leaves its stored
     * JSON as it was. The plain text and JSON come from the values isToolbarVisible already
     * computed. It saves the row and closes the activity.
     */
    private Unit onSaveDraftClick(String textContent, String richContent, MaterialDialog dialog) {
        int userId = viewModel.getUser().get().getUserId();
        if (draftsDao == null) {
            draftsDao = new DiscussionDraftsDao();
            draftsDao.setCreateTime(System.currentTimeMillis());
            draftsDao.setUserId(userId);
            draftsDao.setDiscussionType(1);
        }
        draftsDao.setDiscussionId(viewModel.getPostsId().get());
        draftsDao.setAppId(viewModel.getAppId().get());
        draftsDao.setAppName(selectedAppJson != null ? selectedAppJson.getName() : "");
        draftsDao.setLogo(selectedAppJson != null ? selectedAppJson.getLogo() : "");

        if (topicInfo != null) {
            draftsDao.setSourceTopicJson(GsonUtils.toJson(topicInfo));
        }

        // 引入相关处理
        if (viewModel.getCollectionInfo() != null && viewModel.getCollectionInfo().get() != null) {
            draftsDao.setQuoteCollectionJson(GsonUtils.toJson(viewModel.getCollectionInfo().get()));
        }
        if (viewModel.getArchiveInfo() != null && viewModel.getArchiveInfo().get() != null) {
            draftsDao.setQuoteArchiveJson(GsonUtils.toJson(viewModel.getArchiveInfo().get()));
        }
        if (viewModel.getUpResInfo() != null && viewModel.getUpResInfo().get() != null) {
            draftsDao.setQuoteUpResJson(GsonUtils.toJson(viewModel.getUpResInfo().get()));
        }

        List<LocalMedia> localMediaList = imageAdapter.getMediaList();
        draftsDao.setImages(GsonUtils.toJson(toImageUrls(localMediaList)));
        draftsDao.setContent(textContent);
        draftsDao.setJsonContent(richContent);
        draftsDao.setUpdateTime(System.currentTimeMillis());
        draftsDao.save();
        activity.finish();
        return null;
    }

    /**
     * Only a stored row (id above 0) is announced on "posts_draft_refresh_tag" and deleted. The
     * cached image files are removed either way before the activity closes.
     */
    private Unit onDeleteDraftClick(MaterialDialog dialog) {
        if (draftsDao != null && draftsDao.getId() > 0) {
            BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
            draftsDao.delete();
        }
        List<LocalMedia> localMediaList = imageAdapter.getMediaList();
        if (localMediaList.size() > 0) {
            PictureSelectUtils.deleteCachedImages(toImageUrls(localMediaList));
        }
        super.isToolbarVisible();
        activity.finish();
        return null;
    }

    /**
     * Handles block events from the editor items on the main thread; the first pair holds the
     * event type and the block position, and the third value holds the block involved. Type 0
     * splits, type 1 merges backward, and type 2 moves focus.
     */
    @BusUtils.Bus(tag = "rich_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void richRefresh(Triple<Pair<Integer, Integer>, String, RichBlockBean> triple) {
        if (triple == null) {
            return;
        }
        String sessionUuid = triple.getSecond();
        if (!TextUtils.equals(this.sessionUuid, sessionUuid)) {
            return;
        }

        Pair<Integer, Integer> pair = triple.getFirst();
        int type = pair.first;
        int position = pair.second;
        RichBlockBean rb = triple.getThird();
        if (type == 0) {
            // Split: the new block goes right after the sender with its cursor at 0.
            // currentItemPosition is set first, so the rebind gives the new block focus.
            currentItemPosition = position + 1;
            ItemRichNormalEditText editText = new ItemRichNormalEditText(this.sessionUuid, rb);
            editText.setCursorIndex(0);
            viewModel.getItems().add(currentItemPosition, editText);
            multiItemAdapter.notifyDataSetChanged();
            if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                // Two chained 10 ms posts let the rebind and focus settle before the keyboard is
                // shown again.
                new Handler().postDelayed(() -> {
                    new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
                }, 10);
            }
        } else if (type == 1) { // 删除文本
            // The first block has no block before it to merge into, so a backspace at its start is
            // ignored.
            if (position == 0) {
                return;
            }
            currentItemPosition = position - 1;
            BaseItemMineMultItem base = (BaseItemMineMultItem) viewModel.getItems().get(position);
            // When the block being removed is an image, it is simply dropped and its content is
            // not merged anywhere.
            if (base instanceof ItemRichImage) {
                viewModel.getItems().remove(position);
                multiItemAdapter.notifyDataSetChanged();
                if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                    new Handler().postDelayed(() -> {
                        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
                    }, 10);
                }
            } else {
                // Merges the removed text block into the one before it: its text is appended, and
                // its entity offsets are shifted by the previous length. Example: previous "Hello"
                // (5) plus removed "world" with an entity at 0 gives "Helloworld", the entity at 5
                // and the cursor at 5. If the previous block is an image, nothing happens.
                BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
                if (item instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText editText = (ItemRichNormalEditText) item;
                    editText.refreshRichBlock();
                    editText.saveCursorIndex();
                    RichBlockBean newRichBlock = editText.getRichBlock();
                    List<RichBlockBean.InlineStyleEntity> oldList = newRichBlock.getInlineStyleEntityList();
                    int oldLength = newRichBlock.getText().length();
                    newRichBlock.setText(newRichBlock.getText() + rb.getText());
                    List<RichBlockBean.InlineStyleEntity> newEntities = rb.getInlineStyleEntityList();
                    for (int i = 0; i < newEntities.size(); i++) {
                        RichBlockBean.InlineStyleEntity entity = newEntities.get(i);
                        entity.setOffset(entity.getOffset() + oldLength);
                        newEntities.set(i, entity);
                    }
                    oldList.addAll(newEntities);
                    newRichBlock.setInlineStyleEntityList(oldList);
                    editText.setRichBlock(newRichBlock);
                    editText.setCursorIndex(oldLength);
                    viewModel.getItems().set(currentItemPosition, editText);
                    viewModel.getItems().remove(position);
                    multiItemAdapter.notifyDataSetChanged();
                    if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                        new Handler().postDelayed(() -> {
                            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
                        }, 10);
                    }
                }
            }
        } else if (type == 2) { // 切换焦点
            // A focus change always puts the panels into the collapsed state without animation,
            // even if focus stays on the same block.
            BusUtils.post("community_posts_publish_top_tag", 1);
            if (!emojiPanelShowing) {
                binding.clExpandContent.setVisibility(View.GONE);
                binding.clAddCollectionArchive.setVisibility(View.GONE);
                binding.ivEmojiDelete.setVisibility(View.GONE);
                emojiPanelShowing = true;
            }
            if (currentItemPosition == position) {
                return;
            }
            // Before focus moves, the block being left is synced: a text block gets its cursor
            // moved to its text end, and an image block copies its caption into its block.
            BaseItemMineMultItem item = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
            if (item instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText editText = (ItemRichNormalEditText) item;
                editText.refreshRichBlock();
                RichBlockBean newRichBlock = editText.getRichBlock();
                editText.setRichBlock(newRichBlock);
                editText.setCursorIndex(newRichBlock.getText().length());
                viewModel.getItems().set(currentItemPosition, editText);
            } else if (item instanceof ItemRichImage) {
                ItemRichImage richImageItem = (ItemRichImage) item;
                richImageItem.syncTextToBlock();
            }
            currentItemPosition = position;
        }
    }

    /**
     * Snapshot of the content without link conversion. insertEmoji and insertLinkBlock call it
     * only for its side effect of syncing every block.
     */
    public final Pair<String, List<RichBlockBean>> getRichContentPair() {
        return buildRichContent(false);
    }

    /**
     * Rejects an empty item list, or content whose text is empty or is just one empty block.
     * Inline topics are counted with duplicates and more than three is rejected. Then it shows the
     * loading page, uploads images if any, and submits with the uploaded list or with an empty
     * one.
     */
    public void publish() {
        if (viewModel.getItems().size() == 0) {
            ToastHelper.showCenter("动态的内容不能为空！！");
            return;
        }
        // 构建text + json
        Pair<String, List<RichBlockBean>> stringListPair = buildRichContent(true);
        // 拼接的文本内容
        String content = stringListPair.first;
        // 富文本处理的集合
        List<RichBlockBean> richBlocks = stringListPair.second;
        if (TextUtils.isEmpty(content) ||
                TextUtils.equals(GsonUtils.toJson(richBlocks),
                        "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            showSuccess("动态的内容不能为空！！");
            return;
        }

        // 话题限制3条
        List<String> topicIds = new ArrayList<>();
        for (int i = 0; i < richBlocks.size(); i++) {
            RichBlockBean richBlockBean = richBlocks.get(i);
            if (TextUtils.equals("normal", richBlockBean.getType())) {
                for (int j = 0; j < richBlockBean.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity inlineStyleEntity = richBlockBean.getInlineStyleEntityList().get(j);
                    if (inlineStyleEntity.getInlineType().equals("topic")) {
                        topicIds.add(inlineStyleEntity.getValue());
                    }
                }
            }
        }
        // Here four entries of the same topic also fail, unlike insertTopic's distinct count,
        // which blocks at three distinct ids.
        if (topicIds.size() > 3) {
            showSuccess("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }

        List<LocalMedia> localMedia = imageAdapter.getMediaList();
        showLoadingPage();
        if (localMedia != null && localMedia.size() != 0) {
            viewModel.uploadImages(localMedia, new ResultCallback<List<ImageUrl>>() {
                @Override
                public void onResult(List<ImageUrl> localImageInfos) {
                    // A null list is a failed image upload, so nothing is published and loading ends.
                    if (localImageInfos == null) {
                        viewModel.hideLoading(null);
                        return;
                    }
                    submitPosts(content, topicIds, richBlocks, localImageInfos);
                }
            });
        } else {
            submitPosts(content, topicIds, richBlocks, new ArrayList<>());
        }
    }

    /**
     * Copies a loaded post into the editor: the header topic, the app header when the app id is
     * above 0, the quotes, the images as media entries with path and original path from the
     * server, and then the blocks.
     */
    public final void fillFromPosts(CommunityPosts communityPosts) {
        // 话题
        topicInfo = communityPosts.getSourceTopicInfo();

        if (communityPosts.getAppId() > 0) {
            if (selectedAppJson == null) {
                selectedAppJson = new AppJson();
                selectedAppJson.setId(communityPosts.getAppId());
                selectedAppJson.setName(communityPosts.getApp().getName());
                selectedAppJson.setLogo(communityPosts.getApp().getLogo());
            }
            CommonBindingAdapter.loadImage(
                    binding.ivAppLogo,
                    selectedAppJson.getLogo(),
                    ContextCompat.getDrawable(context, R.drawable.icon_default));
            binding.tvApp.setText(selectedAppJson.getName());
        }

        if (communityPosts.getQuoteCollectionInfo() != null) {
            viewModel.getCollectionInfo().set(communityPosts.getQuoteCollectionInfo());
        }
        if (communityPosts.getQuoteArchiveInfo() != null) {
            viewModel.getArchiveInfo().set(communityPosts.getQuoteArchiveInfo());
        }
        if (communityPosts.getQuoteUpResInfo() != null) {
            viewModel.getUpResInfo().set(communityPosts.getQuoteUpResInfo());
        }

        List<ImageUrl> imageUrls = communityPosts.getImagesV1();
        if (imageUrls != null && imageUrls.size() > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                LocalMedia localMedia = new LocalMedia();
                ImageUrl imageUrl = imageUrls.get(i);
                localMedia.setPath(imageUrl.getUrl());
                localMedia.setOriginalPath(imageUrl.getOriginalUrl());
                localMedia.setSize(imageUrl.getSize());
                localMediaList.add(localMedia);
            }
            imageAdapter.getMediaList().addAll(localMediaList);
        }
        String contentJson = communityPosts.getContentJson();
        if (TextUtils.isEmpty(contentJson) ||
                TextUtils.equals(contentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            addDefaultTextBlock();
        } else {
            // With a topic set, only the logo and name are loaded here; their visibility is left
            // as the layout sets it.
            if (topicInfo == null) {
                binding.sivTopicLogo.setVisibility(View.INVISIBLE);
                binding.tvTopicName.setVisibility(View.INVISIBLE);
                binding.tvSelectedTopicName.setVisibility(View.VISIBLE);
            } else {
                CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(),
                        ContextCompat.getDrawable(context, R.drawable.icon_default));
                binding.tvTopicName.setText("#" + topicInfo.getTitle());
            }
            restoreContentJson(contentJson);
        }
    }

    /**
     * Parses the stored JSON and turns only normal blocks into text items, each with its cursor at
     * the end of its text; blocks of other types get no item. Items are appended to the list, and
     * the last one becomes current. Focus moves to vOne 10 ms later.
     */
    public final void restoreContentJson(String contentJson) {
        List<RichBlockBean> richTextBeanList = GsonUtils.fromJson(contentJson, new TypeToken<List<RichBlockBean>>() {
        }.getType());
        List<BaseItemMineMultItem> itemRichItems = new ArrayList<>();
        // 过滤掉非文本的数据
        for (int i = 0; i < richTextBeanList.size(); i++) {
            RichBlockBean richTextBean = richTextBeanList.get(i);
            if ("normal".equals(richTextBean.getType())) {
                List<RichBlockBean.InlineStyleEntity> styleEntityList = richTextBean.getInlineStyleEntityList();
                if (styleEntityList != null && styleEntityList.size() > 0) {
                    // Blocks with entities go through BfUtils.stripBrokenLinks. The list slot
                    // is updated so the re-serialized JSON below reflects the result.
                    BfUtils.stripBrokenLinks(richTextBean);
                    richTextBeanList.set(i, richTextBean);
                }
                ItemRichNormalEditText editText = new ItemRichNormalEditText(sessionUuid, richTextBean);
                editText.setCursorIndex(richTextBean.getText().length());
                itemRichItems.add(editText);
            }
        }

        // If the cleanup changed anything, the loaded post's content JSON is replaced with the
        // re-serialized list, so isToolbarVisible's edit-mode comparison starts from the cleaned
        // content. This does not touch a draft.
        String dbJson = GsonUtils.toJson(richTextBeanList);
        if (!TextUtils.equals(dbJson, contentJson)) {
            CommunityPosts communityPosts = viewModel.getPosts().get();
            if (communityPosts != null) {
                communityPosts.setContentJson(dbJson);
                viewModel.getPosts().set(communityPosts);
            }
        }
        viewModel.getItems().addAll(itemRichItems);
        currentItemPosition = viewModel.getItems().size() - 1;
        multiItemAdapter.notifyDataSetChanged();
        new Handler().postDelayed(() -> requestEditorFocus(), 10);
    }

    /**
     * Builds the request map. It uses the add endpoint, or the edit endpoint plus "id" when a post
     * id is set. Optional keys are added only when their value exists, so no app means no app_id.
     * On success it hides the keyboard, deletes and announces the draft, clears the picture cache
     * and the uploaded local copies, and closes the activity.
     */
    public final void submitPosts(String content, List<String> topicIds,
                                  List<RichBlockBean> richBlockBean, List<ImageUrl> localImageInfos) {
        String url = "/community_posts_v1_addtext";
        HashMap<String, Object> map = new HashMap<>();
        int postsId = viewModel.getPostsId().get();
        if (postsId > 0) {
            url = "/community_posts_v1_edittext";
            map.put("id", postsId);
        }
        int appId = viewModel.getAppId().get();
        if (appId > 0) {
            map.put("app_id", appId);
        }
        if (topicInfo != null) {
            map.put("source_topic_id", String.valueOf(topicInfo.getId()));
        }
        // The plain text loses its "[IMAGE]" and "[VIDEO]" markers, and double newlines collapse
        // in non-overlapping pairs, so "a\n\n\nb" becomes "a\n\nb". content_json is sent
        // unchanged.
        content = content.replaceAll("\\[IMAGE]", "")
                .replaceAll("\\[VIDEO]", "")
                .replaceAll("\\n\\n", "\n");
        map.put("content", content);
        map.put("content_json", GsonUtils.toJson(richBlockBean));
        if (topicIds.size() > 0) {
            map.put("topic_ids", TextUtils.join(",", topicIds));
        }
        CollectionInfo collectionInfo = viewModel.getCollectionInfo().get();
        if (collectionInfo != null) {
            map.put("thread_id", collectionInfo.getId());
        }
        ArchiveInfo archiveInfo = viewModel.getArchiveInfo().get();
        if (archiveInfo != null) {
            map.put("yun_id", archiveInfo.getId());
        }
        UpResInfo upResInfo = viewModel.getUpResInfo().get();
        if (upResInfo != null) {
            map.put("up_id", upResInfo.getId());
        }
        // Images always go as a JSON array, "[]" when nothing was attached.
        map.put("images", GsonUtils.toJson(localImageInfos));
        String finalUrl = url;
        viewModel.submitPosts(finalUrl, map, communityPosts -> {
            KeyboardUtils.hideSoftInput(activity);
            // 删除草稿
            if (draftsDao != null) {
                BusUtils.post("posts_draft_refresh_tag", draftsDao.getId());
                draftsDao.delete();
            }
            PictureSelectUtils.clearCacheDirs();
            PictureSelectUtils.deleteCachedImages(localImageInfos);
            activity.finish();
        });
    }

    /**
     * Appends one empty text block and makes position 0 current, which assumes the list was empty
     * before. After 10 ms, if a header topic is set, it is shown and also inserted into the block
     * as an inline "#title" topic; otherwise the placeholder shows. Focus then moves to vOne.
     */
    public final void addDefaultTextBlock() {
        for (int i = 0; i < 1; i++) {
            ItemRichNormalEditText richItem = new ItemRichNormalEditText(sessionUuid);
            viewModel.getItems().add(richItem);
        }
        multiItemAdapter.notifyDataSetChanged();
        currentItemPosition = 0;
        new Handler().postDelayed(() -> {
            if (topicInfo != null) {
                CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(),
                        ContextCompat.getDrawable(context, R.drawable.icon_default));
                binding.tvTopicName.setText("#" + topicInfo.getTitle());
                insertTopic(topicInfo);
            } else {
                binding.sivTopicLogo.setVisibility(View.INVISIBLE);
                binding.tvTopicName.setVisibility(View.INVISIBLE);
                binding.tvSelectedTopicName.setVisibility(View.VISIBLE);
            }
            requestEditorFocus();
        }, 10);
    }

    // topic：values[0] 为话题前缀；link：values[0] 为显示文本，values[1] 为链接
    public final void insertInlineEntities(String type, ArrayList<TopicInfo> topics, String... values) {
        // Splices inline entities at the cursor of the active text block. "link" uses values[0] as
        // display text, falling back to the URL in values[1]. "topic" writes values[0] plus each
        // title. Each insert is followed by a space that its entity does not cover, and other
        // types insert nothing. The splitting and shifting of entities is the same as in
        // insertEmoji.
        BaseItemMineMultItem richBaseItem = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
        if (richBaseItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText editText = (ItemRichNormalEditText) richBaseItem;
            RichBlockBean richBlockBean = editText.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> oldStyleEntities = richBlockBean.getInlineStyleEntityList();
            int position = editText.getCursorIndex();
            String oldText = richBlockBean.getText();
            StringBuilder textBuilder = new StringBuilder(oldText.substring(0, position));
            String textAfterCursor = oldText.substring(position);
            List<RichBlockBean.InlineStyleEntity> newStyleEntities = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> afterCursorStyleEntities = new ArrayList<>();

            if (oldStyleEntities.size() > 0) {
                for (int i = oldStyleEntities.size() - 1; i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity styleEntity = oldStyleEntities.get(i);
                    if (position > styleEntity.getOffset()) {
                        newStyleEntities.add(styleEntity);
                    } else {
                        afterCursorStyleEntities.add(styleEntity);
                    }
                }
            }
            int textPosition = position;
            switch (type) {
                case "link": {
                    // 插入文本内容
                    String displayText = values[0];
                    String linkValue = values[1];

                    // 选择文本或链接
                    String linkText = TextUtils.isEmpty(displayText) ? linkValue : displayText;

                    textBuilder.append(linkText).append(" ");

                    RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
                    int length = linkText.length();
                    inlineStyleEntity.setOffset(textPosition);
                    inlineStyleEntity.setLength(length);
                    inlineStyleEntity.setInlineType(type);
                    inlineStyleEntity.setText(linkText);
                    inlineStyleEntity.setTextColor("#31BC63");
                    inlineStyleEntity.setTextSize(14f);
                    inlineStyleEntity.setValue(values[1]);
                    inlineStyleEntity.setSpanExtendJson("");
                    newStyleEntities.add(inlineStyleEntity);

                    // 更新位置
                    textPosition += length + 1;
                    break;
                }
                case "topic": {
                    // Example: text "abc", cursor 0, prefix "#", title "Cats" gives "#Cats abc"
                    // with the entity at offset 0 and length 5. The cursor moves to 6, and an old
                    // entity at offset 0 moves to 6.
                    for (int i = 0; i < topics.size(); i++) {
                        TopicInfo topicInfo = topics.get(i);
                        String topicText = values[0] + topicInfo.getTitle();
                        textBuilder.append(topicText);
                        textBuilder.append(" ");
                        RichBlockBean.InlineStyleEntity inlineStyleEntity = new RichBlockBean.InlineStyleEntity();
                        int length = topicText.length();
                        inlineStyleEntity.setOffset(textPosition);
                        inlineStyleEntity.setLength(length);
                        inlineStyleEntity.setInlineType(type);
                        inlineStyleEntity.setText(topicText);
                        inlineStyleEntity.setTextColor("#31BC63");
                        inlineStyleEntity.setTextSize(14f);
                        inlineStyleEntity.setValue(String.valueOf(topicInfo.getId()));
                        inlineStyleEntity.setSpanExtendJson(GsonUtils.toJson(topicInfo));
                        newStyleEntities.add(inlineStyleEntity);
                        textPosition += length + 1;
                    }
                    break;
                }
            }

            textBuilder.append(textAfterCursor);
            // The shift is everything inserted, spaces included, so entities after the cursor keep
            // pointing at the same characters.
            int offsetIncrement = textPosition - editText.getCursorIndex();
            for (int i = 0; i < afterCursorStyleEntities.size(); i++) {
                RichBlockBean.InlineStyleEntity nextStyleEntity = afterCursorStyleEntities.get(i);
                nextStyleEntity.setOffset(nextStyleEntity.getOffset() + offsetIncrement);
                newStyleEntities.add(nextStyleEntity);
            }
            richBlockBean.setText(textBuilder.toString());
            richBlockBean.setInlineStyleEntityList(newStyleEntities);
            editText.setRichBlock(richBlockBean);
            editText.setCursorIndex(textPosition);
            viewModel.getItems().set(currentItemPosition, editText);
        }
        multiItemAdapter.notifyDataSetChanged();
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(() -> {
                new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
            }, 10);
        }
    }

    /**
     * Inserts a parsed post link at the cursor as two entities: a " [LINKTYPE] " marker of 12
     * characters, then the title plus a space. Both carry the share URL as value and the link info
     * as JSON. Example: cursor 4, title "Guide" gives the marker at 4, the title at 16 with length
     * 5, the cursor at 22, and later entities shifted by 18.
     */
    public final void insertLinkBlock(PostsLinkDetailInfo linkInfo) {
        getRichContentPair();
        BaseItemMineMultItem richBaseItem = (BaseItemMineMultItem) viewModel.getItems().get(currentItemPosition);
        if (richBaseItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText editText = (ItemRichNormalEditText) richBaseItem;
            RichBlockBean richBlockBean = editText.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> oldStyleEntities = richBlockBean.getInlineStyleEntityList();
            int position = editText.getCursorIndex();
            String oldText = richBlockBean.getText();
            StringBuilder textBuilder = new StringBuilder(oldText.substring(0, position));
            String textAfterCursor = oldText.substring(position);
            List<RichBlockBean.InlineStyleEntity> newStyleEntities = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> afterCursorStyleEntities = new ArrayList<>();

            if (oldStyleEntities.size() > 0) {
                for (int i = oldStyleEntities.size() - 1; i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity styleEntity = oldStyleEntities.get(i);
                    if (position > styleEntity.getOffset()) {
                        newStyleEntities.add(styleEntity);
                    } else {
                        afterCursorStyleEntities.add(styleEntity);
                    }
                }
            }
            int textPosition = position;
            String contentId = linkInfo.getShareUrl();

            // 链接类型标记
            RichBlockBean.InlineStyleEntity startIconEntity = new RichBlockBean.InlineStyleEntity();
            startIconEntity.setInlineType("posts_auto_link_type");
            startIconEntity.setText(" [LINKTYPE] ");
            startIconEntity.setValue(contentId);
            startIconEntity.setOffset(textPosition);
            startIconEntity.setLength(12);
            startIconEntity.setTextSize(14f);
            startIconEntity.setTextColor("#31BC63");
            String linkJsonString = GsonUtils.toJson(linkInfo);
            startIconEntity.setSpanExtendJson(linkJsonString);
            newStyleEntities.add(startIconEntity);
            textBuilder.append(" [LINKTYPE] ");
            textPosition += 12;

            // 链接标题
            String linkTitle = linkInfo.getTitle();
            int length = linkTitle.length();
            RichBlockBean.InlineStyleEntity contentTitleEntity = new RichBlockBean.InlineStyleEntity();
            contentTitleEntity.setInlineType("posts_auto_link_text");
            contentTitleEntity.setText(linkTitle);
            contentTitleEntity.setValue(contentId);
            contentTitleEntity.setOffset(textPosition);
            contentTitleEntity.setLength(length);
            contentTitleEntity.setSpanExtendJson(linkJsonString);
            contentTitleEntity.setTextSize(14f);
            contentTitleEntity.setTextColor("#31BC63");
            textBuilder.append(linkTitle).append(" ");
            textPosition += length + 1;
            newStyleEntities.add(contentTitleEntity);

            textBuilder.append(textAfterCursor);
            int offsetIncrement = textPosition - editText.getCursorIndex();
            for (int i = 0; i < afterCursorStyleEntities.size(); i++) {
                RichBlockBean.InlineStyleEntity nextStyleEntity = afterCursorStyleEntities.get(i);
                nextStyleEntity.setOffset(nextStyleEntity.getOffset() + offsetIncrement);
                newStyleEntities.add(nextStyleEntity);
            }
            richBlockBean.setText(textBuilder.toString());
            richBlockBean.setInlineStyleEntityList(newStyleEntities);
            editText.setRichBlock(richBlockBean);
            editText.setCursorIndex(textPosition);
            viewModel.getItems().set(currentItemPosition, editText);
        }
        multiItemAdapter.notifyDataSetChanged();
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(() -> {
                new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
            }, 10);
        }
    }

    /**
     * Syncs and counts distinct inline topic ids. Three or more blocks the insert, and so does an
     * id already present; otherwise the topic is inserted as "#title" at the cursor. A null topic
     * passes the count but inserts nothing.
     */
    public final void insertTopic(TopicInfo topic) {
        // 查重
        Pair<String, List<RichBlockBean>> stringListPair = getRichContentPair();
        List<RichBlockBean> richBlocks = stringListPair.second;
        List<String> topicIds = new ArrayList<>();
        // 获取topic集合
        for (int i = 0; i < richBlocks.size(); i++) {
            RichBlockBean richBlockBean = richBlocks.get(i);
            if (richBlockBean.getType().equals("normal")) {
                for (int j = 0; j < richBlockBean.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity inlineEntity = richBlockBean.getInlineStyleEntityList().get(j);
                    if (inlineEntity.getInlineType().equals("topic") && !topicIds.contains(inlineEntity.getValue())) {
                        topicIds.add(inlineEntity.getValue());
                    }
                }
            }
        }
        // 限制topic最多3条
        if (topicIds.size() >= 3) {
            ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }

        if (topic != null) {
            if (topicIds.contains(String.valueOf(topic.getId()))) {
                ToastHelper.showIfNotEmpty("当前动态已包含该话题, 请重新选择其他话题！");
            } else {
                // 单个话题引用
                ArrayList<TopicInfo> topicInfos = new ArrayList<>();
                topicInfos.add(topic);
                insertInlineEntities("topic", topicInfos, "#");
            }
        }
    }

    /**
     * 链接输入弹窗点击事件
     */
    private void onLinkDialogClick(MaterialDialog dialog, DialogRichParseVideoBinding binding, View view) {
        // Cancel only closes the dialog. OK trims the input, and empty input gets a toast and a
        // shake. Otherwise a loading dialog opens while the view model resolves the link, and the
        // input dialog stays open under it.
        int id = view.getId();
        if (id == R.id.idTvCancel) {
            dialog.dismiss();
        } else if (id == R.id.idTvOk) {
            String link = binding.editVideoLink.getText().toString().trim();
            // 链接为空，弹出错误提示
            if (TextUtils.isEmpty(link)) {
                ToastHelper.showIfNotEmpty("链接地址不能为空！！");
                AnimationHelper.shake(binding.editVideoLink);
                return;
            }
            // 需要展示一个loading弹窗
            DialogRichLoadingBinding loadingBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
                    R.layout.dialog_rich_loading, null, false);
            MaterialDialog loadingDialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            loadingDialog.cancelOnTouchOutside(false);
            loadingDialog.setContentView(loadingBinding.getRoot());

            loadingBinding.textLoading.setText("正在获取帖子详情，请稍等...");

            loadingDialog.show();

            // 请求服务器解析链接
            viewModel.fetchLinkDetail(link, postsLinkDetailInfo -> {
                this.onLinkParsed(loadingBinding, loadingDialog, dialog, postsLinkDetailInfo);
            });
        }

    }

    /**
     * 链接解析结果处理
     */
    private void onLinkParsed(DialogRichLoadingBinding loadingBinding,
                              MaterialDialog loadingDialog,
                              MaterialDialog parseDialog,
                              PostsLinkDetailInfo postsLinkDetailInfo) {
        // On failure the loading dialog shows the error and closes itself after 1000 ms, leaving
        // the input dialog open so the link can be corrected. On success both dialogs close and
        // the link is inserted into the active block.
        if (postsLinkDetailInfo == null) {
            // 更新loading弹窗为失败状态
            loadingBinding.progressLoading.setVisibility(View.INVISIBLE);
            loadingBinding.imageFailed.setVisibility(View.VISIBLE);
            loadingBinding.textLoading.setText("解析失败，请仔细检查输入的地址链接！");
            new Handler().postDelayed(loadingDialog::dismiss, 1000);
        } else {
            loadingDialog.dismiss();
            parseDialog.dismiss();
            insertLinkBlock(postsLinkDetailInfo);
        }
    }

    /**
     * Only RESULT_OK with data counts: the returned app becomes the header app, its id goes to the
     * view model, and its logo and name are shown.
     */
    private void onAppResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                selectedAppJson = data.getParcelableExtra("app_detail");
                viewModel.getAppId().set(selectedAppJson.getId());
                CommonBindingAdapter.loadImage(
                        binding.ivAppLogo,
                        selectedAppJson.getLogo(),
                        ContextCompat.getDrawable(context, R.drawable.icon_default));
                binding.tvApp.setText(selectedAppJson.getName());
            }
        }
    }

    /**
     * Inserts the chosen topic inline through insertTopic, so the three-topic limit and the
     * duplicate check apply here too.
     */
    private void onTopicResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                TopicInfo topic = data.getParcelableExtra("topic_info");
                insertTopic(topic);
            }
        }
    }

    /**
     * Replaces the header topic. A result without "topic_info" clears it and shows the placeholder
     * again.
     */
    private void onTopicSearchResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                topicInfo = data.getParcelableExtra("topic_info");
                if (topicInfo != null) {
                    BusUtils.post("community_posts_publish_top_tag", 1);
                    binding.tvSelectedTopicName.setVisibility(View.GONE);
                    CommonBindingAdapter.loadImage(binding.sivTopicLogo, topicInfo.getLogo(),
                            ContextCompat.getDrawable(context, R.drawable.icon_default));
                    binding.tvTopicName.setText("#" + topicInfo.getTitle());
                    binding.sivTopicLogo.setVisibility(View.VISIBLE);
                    binding.tvTopicName.setVisibility(View.VISIBLE);
                } else {
                    binding.sivTopicLogo.setVisibility(View.INVISIBLE);
                    binding.tvTopicName.setVisibility(View.INVISIBLE);
                    binding.tvSelectedTopicName.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A result without the extra stores null, which clears the collection quote; the same holds
     * for the archive and up-resource handlers below.
     */
    private void onCollectionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                CollectionInfo collection = data.getParcelableExtra("collection_info");
                viewModel.getCollectionInfo().set(collection);
            }
        }
    }

    private void onArchiveResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                ArchiveInfo archive = data.getParcelableExtra("archive_info");
                viewModel.getArchiveInfo().set(archive);
            }
        }
    }

    private void onUpResResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                UpResInfo upResInfo = data.getParcelableExtra("up_info");
                viewModel.getUpResInfo().set(upResInfo);
            }
        }
    }

    /**
     * Points every path of the edited entry at imageSavePath and marks it cut and edited; the
     * original path changes only for images marked original. Then only that grid cell is
     * refreshed.
     */
    private void onImageEditResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (editPosition < 0) {
                return;
            }
            LocalMedia localMedia = imageAdapter.getMediaList().get(editPosition);
            localMedia.setCut(true);
            localMedia.setCutPath(imageSavePath);
            localMedia.setSandboxPath(imageSavePath);
            localMedia.setCompressPath(imageSavePath);
            if (localMedia.isOriginal()) {
                localMedia.setOriginalPath(imageSavePath);
            }
            localMedia.setEditorImage(true);
            imageAdapter.getMediaList().set(editPosition, localMedia);
            imageAdapter.notifyItemChanged(editPosition);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Adds sessionUuid to the app-wide community list only if it is not there yet; onPause removes
     * it, so the list holds it only while this fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        // 添加全局sessionId
        if (!MyApp.getInstance2().getCommunityActivityList().contains(sessionUuid)) {
            MyApp.getInstance2().getCommunityActivityList().add(sessionUuid);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // 移除全局sessionId
        MyApp.getInstance2().getCommunityActivityList().remove(sessionUuid);
    }

    /**
     * Makes sessionUuid before any block is created and registers all seven result launchers here,
     * since registerForActivityResult must be called before the fragment starts.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 绑定富文本调用参数
        sessionUuid = UUID.randomUUID().toString();
        appSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onAppResult);
        topicLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTopicResult);
        topicSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTopicSearchResult);
        imageEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onImageEditResult);
        collectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onCollectionResult);
        upResLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onUpResResult);
        archiveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onArchiveResult);
    }

}
