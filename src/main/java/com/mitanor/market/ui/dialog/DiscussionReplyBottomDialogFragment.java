/*
 * Runs a bottom-sheet composer that writes a reply to a post and sends it through
 * CommunityRepo.addPostComment. The body is a list of rich blocks (ItemRichNormalEditText and
 * ItemRichImage items in richItems) shown by richAdapter, and currentItemIndex marks the block
 * being edited. Emoji, topics and link cards are spliced into that block's text together with
 * inline style entities whose offsets are shifted to match. Up to three images are uploaded to
 * Baidu BOS, and their URLs are kept in imageUrls. onCreate must run first, because it allocates
 * the collections and registers the result launchers that the later callbacks use. On dismiss, the
 * unsent draft is handed to DismissCallback so the caller can restore it next time.
 */
package com.mitanor.market.ui.dialog;

import app.repository.EmoticonRepository;

import app.simulator.ResultCallback;

import app.animation.AnimationHelper;

import app.storage2.DateTimeUtils;

import app.storage2.ToastHelper;

import com.luck.picture.lib.utils.DateUtils;

import app.http.callback.ApiSubscriber;

import viewmodel.BaseVM;

import app.callback2.ListSelectionCallback;

import adapter.item.ItemBase;

import binding.CommonBindingAdapter;

import util.ConfigStore;

import emoji.Emoji;

import emoji.EmojiRegistry;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.baidubce.BceClientException;
import com.baidubce.BceServiceException;
import com.baidubce.auth.DefaultBceSessionCredentials;
import com.baidubce.services.bos.BosClient;
import com.baidubce.services.bos.BosClientConfiguration;
import com.baidubce.services.bos.model.BosProgressCallback;
import com.baidubce.services.bos.model.ObjectMetadata;
import com.baidubce.services.bos.model.PutObjectRequest;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseBottomDialogFragment;
import com.mitanor.base.repository.BaseRepository;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.dao.AppointmentDao;
import com.mitanor.market.databinding.DialogRichLoadingBinding;
import com.mitanor.market.databinding.DialogRichParseVideoBinding;
import com.mitanor.market.databinding.FragmentBottomDailogDiscussionReplyBinding;
import com.mitanor.market.databinding.ItemRvEmojiBinding;
import com.mitanor.market.databinding.ItemRvEmoticonBinding;
import com.mitanor.market.databinding.ItemRvRichImageBinding;
import com.mitanor.market.databinding.ItemRvRichNormalEdittextBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.ArchiveInfo;
import com.mitanor.market.repository.entry.BaiduBosInfo;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.EmoticonInfo;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.PostsLinkDetailInfo;
import com.mitanor.market.repository.entry.PostsReply;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.CommunityAppSearchActivity;
import com.mitanor.market.ui.activity.community.PostsArchiveGameActivity;
import com.mitanor.market.ui.activity.community.PostsCollectionActivity;
import com.mitanor.market.ui.activity.community.PostsUpResActivity;
import com.mitanor.market.ui.activity.community.TopicSearchPublishActivity;
import com.mitanor.market.ui.activity.emoji.EmoticonActivity;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.FileStorageUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.RecentlyEmojiCache;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.recyclerview.GridVerticalItemDecoration;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.UUID;

import kotlin.Triple;

/**
 * @desc: 回复评论
 */
public class DiscussionReplyBottomDialogFragment
        extends BaseBottomDialogFragment<FragmentBottomDailogDiscussionReplyBinding, BaseVM<?>> {

    /**
     * Draft body as a JSON list of RichBlockBean, read from the arguments. onViewReady rebuilds
     * the editor from it, unless it is empty or equal to the JSON of a single empty normal block,
     * in which case a fresh block is created.
     */
    public String postsRemarkContentJson;
    /**
     * Soft-keyboard height in pixels, measured once by the layout listener set up in initView. It
     * stays 0 until the keyboard has been seen, and showInputPanel uses it as the height of the
     * emoji, emoticon and collection panels.
     */
    public int keyboardHeight;
    public EmoticonRepository emoticonRepo;

    /**
     * Reads the optional arguments: post id, the replied-to user name, and a previous draft
     * (content JSON, image JSON and forward flag). It then starts the asynchronous load of the
     * emoticon grid. Each key is read only when present, so a missing key leaves the field at its
     * default. The image JSON is appended to imageUrls, which relies on onCreate having already
     * allocated that list.
     */
    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        emoticonRepo = new EmoticonRepository();
        Bundle arguments = getArguments();
        if (arguments != null) {
            if (arguments.containsKey("posts_id")) {
                postsId = arguments.getInt("posts_id");
            }

            if (arguments.containsKey("user_name")) {
                userName = arguments.getString("user_name");
            }

            if (arguments.containsKey("posts_remark_content_json")) {
                postsRemarkContentJson = arguments.getString("posts_remark_content_json");
            }

            if (arguments.containsKey("posts_remark_image_json")) {
                String imgUrlJson = arguments.getString("posts_remark_image_json");
                // Parses the saved image list so that onViewReady can show the same images again
                // without uploading them.
                List<ImageUrl> list = GsonUtils.fromJson(imgUrlJson, new TypeToken<List<ImageUrl>>() {
                }.getType());
                imageUrls.addAll(list);
            }

            if (arguments.containsKey("posts_remark_is_forward")) {
                forwardChecked = arguments.getBoolean("posts_remark_is_forward", false);
            }
        }
        // Fills binding.rv with the user's emoticons when the request succeeds. A failed response
        // leaves the grid without an adapter.
        emoticonRepo.loadEmoticonList(new ApiSubscriber<List<EmoticonInfo>>() {

            @Override
            public void onNext(BaseResponse<List<EmoticonInfo>> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    List<EmoticonInfo> data = response.getData();
                    // An empty EmoticonInfo is inserted at position 0 as a placeholder. The
                    // adapter draws that position as an "add" tile that opens EmoticonActivity
                    // instead of attaching an image.
                    data.add(0, new EmoticonInfo());
                    ObservableArrayList<EmoticonInfo> emoticonList = new ObservableArrayList<>();
                    emoticonList.addAll(data);
                    // Four-column grid spacing of 4dp. It is added inside the response callback,
                    // so every successful load adds one more decoration to binding.rv.
                    binding.rv.addItemDecoration(new GridVerticalItemDecoration(4, SizeUtils.dp2px(4.0F), false));
                    binding.rv.setAdapter(
                            new BaseRecylerViewBindingAdapter<ItemRvEmoticonBinding, BaseVM<?>, EmoticonInfo>(
                                    R.layout.item_rv_emoticon,
                                    emoticonList, true) {
                                @Override
                                public void onBindItemView(BaseBindingViewHolder<ItemRvEmoticonBinding> holder, EmoticonInfo gifInfo,
                                                           int iPosition) {
                                    super.onBindItemView(holder, gifInfo, iPosition);
                                    ItemRvEmoticonBinding binding = holder.getBinding();
                                    binding.clRoot.setBackgroundColor(
                                            ContextCompat.getColor(context, R.color.transparent));
                                    binding.cbSelected.setVisibility(View.GONE);
                                    // The choice depends on position rather than on item content,
                                    // so whatever item sits at index 0 is always drawn as the add
                                    // tile.
                                    if (iPosition == 0) {
                                        binding.imgCover.setImageResource(R.mipmap.ic_picture_choose_add);
                                    } else {
                                        CommonBindingAdapter.loadImage(binding.imgCover, gifInfo.getImgUrl(),
                                                ContextCompat.getDrawable(context, R.drawable.icon_default));
                                    }
                                    // A 200ms global debounce keeps a fast double tap from
                                    // attaching the same emoticon twice.
                                    ClickUtils.applyGlobalDebouncing(binding.clRoot, 200L,
                                            view -> onEmoticonClick(iPosition, gifInfo, view));
                                }

                                // Position 0 opens the emoticon manager. Any other position
                                // attaches that emoticon as one of the reply images, up to three
                                // in total.
                                private void onEmoticonClick(int iPosition, EmoticonInfo gifInfo, View view) {
                                    if (iPosition == 0) {
                                        emoticonLauncher.launch(new Intent(context, EmoticonActivity.class));
                                        return;
                                    }
                                    // When the image grid already holds more than two items (for
                                    // example 3), the three-image limit toast is shown and nothing
                                    // is added.
                                    if (gridImageAdapter.getItemCount() > 2) {
                                        ToastHelper.showIfNotEmpty("图片最大数量为3张！！");
                                        return;
                                    }

                                    String imgUrl = gifInfo.getImgUrl();
                                    // The emoticon is added to a copy of the current media list as
                                    // a remote LocalMedia, and the copy is pushed back into the
                                    // grid. Its URL goes straight into imageUrls without passing
                                    // through uploadImages, so it is sent as-is.
                                    ArrayList<LocalMedia> selectList = new ArrayList<>(gridImageAdapter.getMediaList());
                                    LocalMedia media = LocalMedia.generateHttpAsLocalMedia(imgUrl);
                                    selectList.add(media);
                                    PictureSelectUtils.refreshImageAdapter(activity, showImagePart.getImageAdapter(), selectList);
                                    binding.postsAddImgs.getRoot().setVisibility(View.VISIBLE);
                                    binding.postsAddImgs.getRoot().setVisibility(View.VISIBLE);
                                    ImageUrl imageUrl = new ImageUrl();
                                    imageUrl.setUrl(imgUrl);
                                    imageUrls.add(imageUrl);
                                    // The counter reads "selected n/3" and is based on imageUrls.
                                    // It therefore counts only items that already have a URL.
                                    binding.tvImageDesc.setText("已选" + imageUrls.size() + "/" + 3 + "张");
                                    binding.tvImageDesc.setVisibility(View.VISIBLE);
                                }
                            });
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastHelper.showIfNotEmpty("");
            }
        });
    }

    @Override
    @SuppressLint({"NonConstantResourceId", "SetTextI18n"})
    public void onViewReady() {
        // Builds the emoji grids, the image grid and the rich block editor, then restores any
        // draft passed in through the arguments. binding must already be inflated at this point,
        // and richItems and imageUrls must already exist from onCreate.
        super.onViewReady();
        ObservableArrayList<Emoji> emojiList = new ObservableArrayList<>();
        emojiList.addAll(EmojiRegistry.getInstance().getEmojis());

        // Starts empty. showInputPanel(0) refills it from RecentlyEmojiCache each time the emoji
        // panel opens.
        recentEmojiList = new ObservableArrayList<>();
        binding.rvRecentlyEmoji.addItemDecoration(
                new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        // An 8-column grid of recently used emoji. Its items are AppointmentDao records rather
        // than Emoji objects, so a click first converts them.
        binding.rvRecentlyEmoji.setAdapter(
                new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, AppointmentDao>(
                R.layout.item_rv_emoji,
                recentEmojiList, true) {

            @Override
            public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, AppointmentDao customEmoji,
                                       int iPosition) {
                super.onBindItemView(holder, customEmoji, iPosition);
                ItemRvEmojiBinding binding = holder.getBinding();
                binding.ivEmoji.setImageResource(customEmoji.getResId());
                ClickUtils.applySingleDebouncing(binding.ivEmoji, 300L, view -> onRecentEmojiClick(customEmoji, view));
            }

            // Copies description to label, resId to resId and tag to token, so the result has the
            // same shape as an item from the full emoji grid. It then records the use and inserts
            // the token at the cursor.
            private void onRecentEmojiClick(AppointmentDao recentEmoji, View view) {
                Emoji emoji = new Emoji();
                emoji.setLabel(recentEmoji.getDescription());
                emoji.setResId(recentEmoji.getResId());
                emoji.setToken(recentEmoji.getTag());
                RecentlyEmojiCache.getInstance().recordUsage(emoji);
                insertEmoji(emoji);
            }
        });

        binding.rvEmoji.addItemDecoration(
                new GridVerticalItemDecoration(8, SizeUtils.dp2px(4.0F), false));
        // The full emoji set from EmojiRegistry, 8 per row. Each tap records usage so the emoji
        // appears in the recent row the next time the panel opens.
        binding.rvEmoji.setAdapter(
                new BaseRecylerViewBindingAdapter<ItemRvEmojiBinding, BaseVM, Emoji>(R.layout.item_rv_emoji,
                        emojiList, false) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvEmojiBinding> holder, Emoji customEmoji,
                                               int iPosition) {
                        super.onBindItemView(holder, customEmoji, iPosition);
                        ItemRvEmojiBinding binding = holder.getBinding();
                        binding.ivEmoji.setImageResource(customEmoji.getResId());
                        ClickUtils.applySingleDebouncing(binding.ivEmoji, 300L, view -> onEmojiClick(customEmoji, view));
                    }

                    private void onEmojiClick(Emoji emoji, View view) {
                        RecentlyEmojiCache.getInstance().recordUsage(emoji);
                        insertEmoji(emoji);
                    }
                });

        // An image grid with no add tile and with GIFs allowed. Images are added only through the
        // toolbar picker or the emoticon grid.
        showImagePart = new ShowImagePart<>(context, activity, new ObservableArrayList<>())
                .setShowAdd(false)
                .setGif(true);
        showImagePart.attachBinding(binding.postsAddImgs);

        // The grid adapter is kept in a field, because the emoticon limit check, the edit flow and
        // the restore code all read its media list.
        gridImageAdapter = showImagePart.getImageAdapter();
        gridImageAdapter.setItemDelClickListener((mediaList, iPosition) ->
                DiscussionReplyBottomDialogFragment.this.onImageDelete(mediaList, iPosition));

        gridImageAdapter.setItemEditClickListener((mediaList, iPosition) ->
                DiscussionReplyBottomDialogFragment.this.onImageEdit(mediaList, iPosition));

        // Binds richItems to the content RecyclerView. Beyond the base binding, it sets the
        // "@user" hint and moves focus to the block at currentItemIndex. That is why code that
        // changes the current block calls notifyDataSetChanged afterwards.
        richAdapter = new BaseMultItemRvBindingAdapter<ItemBase>(richItems,
                false) {
            @Override
            public void bindItemVariables(BaseBindingViewHolder<ViewDataBinding> holder, ItemBase baseMultItem,
                                          int iPosition) {
                super.bindItemVariables(holder, baseMultItem, iPosition);

                if (holder.getBinding() instanceof ItemRvRichNormalEdittextBinding) {
                    ItemRvRichNormalEdittextBinding binding = (ItemRvRichNormalEdittextBinding) holder.getBinding();
                    // The "@userName：" hint appears only while the reply consists of exactly one
                    // text block. With two or more blocks, every hint is cleared.
                    if (iPosition == 0 && getItemCount() == 1) {
                        binding.retContent.setHint("@" + userName + "：");
                    } else {
                        binding.retContent.setHint("");
                    }
                    // Rebinding is how focus is restored: the text field of the block at
                    // currentItemIndex requests focus. A negative index, such as the -1 left by
                    // restoring an empty draft, focuses nothing.
                    if (iPosition == currentItemIndex && currentItemIndex >= 0) {
                        binding.retContent.setFocusable(true);
                        binding.retContent.setFocusableInTouchMode(true);
                        binding.retContent.requestFocus();
                    }
                }

                // The same focus rule applies to image blocks, whose editable part is the image
                // description field.
                if (holder.getBinding() instanceof ItemRvRichImageBinding) {
                    ItemRvRichImageBinding binding = (ItemRvRichImageBinding) holder.getBinding();
                    if (iPosition == currentItemIndex && currentItemIndex >= 0) {
                        binding.imageDescEdit.setFocusable(true);
                        binding.imageDescEdit.setFocusableInTouchMode(true);
                        binding.imageDescEdit.requestFocus();
                    }
                }
            }
        };
        binding.rvPostsContent.setAdapter(richAdapter);

        // Restored image URLs are turned back into remote LocalMedia entries and appended to the
        // grid's media list. This keeps positions in the grid and in imageUrls aligned, which
        // onImageDelete and onImageEditUploaded depend on.
        if (imageUrls != null && imageUrls.size() > 0) {
            ArrayList<LocalMedia> selectList = new ArrayList<>();
            for (int i = 0; i < imageUrls.size(); i++) {
                selectList.add(LocalMedia.generateHttpAsLocalMedia(imageUrls.get(i).getUrl()));
            }
            gridImageAdapter.getMediaList().addAll(selectList);
            binding.postsAddImgs.getRoot().setVisibility(View.VISIBLE);
            binding.tvImageDesc.setText("已选" + imageUrls.size() + "/" + 3 + "张");
            binding.tvImageDesc.setVisibility(View.VISIBLE);
        } else {
            binding.postsAddImgs.getRoot().setVisibility(View.GONE);
            binding.tvImageDesc.setVisibility(View.GONE);
        }

        // The literal is the JSON that a single empty normal block serialises to. It counts as "no
        // draft", just as onDismiss uses the same literal to report an empty draft as "".
        if (TextUtils.isEmpty(postsRemarkContentJson) || TextUtils.equals(postsRemarkContentJson,
                "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
            addEmptyRichBlock();
        } else {
            restoreRichContent(postsRemarkContentJson);
        }
        binding.cbSelected.setChecked(forwardChecked);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.TransparentBottomSheetStyle);
        // A random id for this dialog instance. richRefresh ignores bus events carrying any other
        // id, and onResume and onPause add and remove the same id in the app-wide community list.
        uuid = UUID.randomUUID().toString();
        communityRepo = new CommunityRepo();
        imageUrls = new ArrayList<>();
        richItems = new ObservableArrayList<>();
        appSearchLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onAppResult(result));
        topicLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onTopicResult(result));
        imageEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onImageEditResult(result));
        emoticonLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onEmoticonResult(result));
        collectionLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onCollectionResult(result));
        upResLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onUpResResult(result));
        archiveLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> onArchiveResult(result));
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseRepository repository = communityRepo;
        if (repository != null) {
            repository.unDisposable();
        }
        BaseRepository emoticonRepository = this.emoticonRepo;
        if (emoticonRepository != null) {
            emoticonRepository.unDisposable();
        }
        if (keyboardLayoutListener != null && activity != null) {
            activity.getWindow().getDecorView().getViewTreeObserver()
                    .removeOnGlobalLayoutListener(keyboardLayoutListener);
            keyboardLayoutListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!MyApp.getInstance2().getCommunityActivityList().contains(uuid)) {
            MyApp.getInstance2().getCommunityActivityList().add(uuid);
        }
    }

    @Override
    public void onPause() {
        // Removes the uuid on every pause, including while a picker or search activity launched
        // from here is on top. onResume adds it back on return.
        super.onPause();
        MyApp.getInstance2().getCommunityActivityList().remove(uuid);
    }

    /**
     * Receives the draft when the dialog closes: content is the block-list JSON or "", imgs is the
     * imageUrls JSON or "", and forward is the checkbox state. After a successful send it is
     * called with "", "" and false, so any stored draft is cleared.
     */
    public interface DismissCallback {
        void onDismissWithContent(DialogInterface dialog, String content, String imgs, boolean forward);
    }

    public ShowImagePart showImagePart;
    public GridImageAdapter gridImageAdapter;
    public ActivityResultLauncher<Intent> appSearchLauncher;
    public ActivityResultLauncher<Intent> topicLauncher;
    public ActivityResultLauncher<Intent> imageEditLauncher;
    public ActivityResultLauncher<Intent> emoticonLauncher;
    public ActivityResultLauncher<Intent> collectionLauncher;
    public ActivityResultLauncher<Intent> upResLauncher;
    public ActivityResultLauncher<Intent> archiveLauncher;
    public CommunityRepo communityRepo;
    /**
     * URLs of the attached images, in the same order as the grid's media list. Position-based
     * deletes and replacements rely on that alignment.
     */
    public List<ImageUrl> imageUrls;
    /**
     * The reply body as editor items. It must hold at least one item once the view is ready,
     * because handlers read richItems.get(currentItemIndex) without checking.
     */
    public ObservableList<ItemBase> richItems;
    public BaseMultItemRvBindingAdapter richAdapter;
    public String uuid;
    public int postsId;
    public String userName;
    /**
     * Output file given to the image editor. onImageEditResult writes it into the edited
     * LocalMedia so uploadToBos uploads the edited file.
     */
    public String imageSavePath;
    /**
     * Grid position of the image being edited. It is -1 until an edit is started, and
     * onImageEditResult ignores results while it is negative.
     */
    public int selectedImageIndex = -1;
    public boolean forwardChecked;
    /**
     * Index in richItems of the block that receives inserted emoji, topics and links.
     * bindItemVariables moves focus to it.
     */
    public int currentItemIndex;
    public ObservableList<AppointmentDao> recentEmojiList;
    public DismissCallback dismissCallback;
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    /**
     * 初始化
     */
    @Override
    @SuppressLint("NonConstantResourceId")
    public void initView() {
        super.initView();
        // Measures the keyboard once. For example, with a 2400px screen and a visible frame 1500px
        // tall, the hidden part is 900px, which is at least 15% (360px), so keyboardHeight becomes
        // 900 and the listener removes itself. Smaller differences such as status or navigation
        // bars stay below the threshold.
        activity.getWindow()
                .getDecorView()
                .getViewTreeObserver()
                .addOnGlobalLayoutListener(keyboardLayoutListener =
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                                int sHeight = activity.getResources().getDisplayMetrics().heightPixels;
                                int hHeight = sHeight - (r.bottom - r.top);
                                if (hHeight >= sHeight * 0.15 && keyboardHeight == 0) {
                                    keyboardHeight = hHeight;
                                    activity
                                            .getWindow()
                                            .getDecorView()
                                            .getViewTreeObserver()
                                            .removeOnGlobalLayoutListener(this);
                                }
                            }
                        });
        // A tap on the empty area of the content list (in the top 150dp, below the last item, and
        // not over a child view) commits the current block's text and cursor. It then rebinds so
        // that block regains focus and brings the keyboard back.
        binding.rvPostsContent.addOnItemTouchListener(
                new RecyclerView.OnItemTouchListener() {

                    @Override
                    @SuppressLint("NotifyDataSetChanged")
                    public boolean onInterceptTouchEvent(
                            @NonNull RecyclerView rv, @NonNull MotionEvent e) {
                        float touchY = e.getY();
                        int containerHeight = rv.getHeight();
                        View childView = rv.findChildViewUnder(e.getX(), e.getY());
                        if (touchY < SizeUtils.dp2px(150.0F)
                                && touchY < containerHeight
                                && childView == null) {
                            // Commits the block under currentItemIndex before rebinding. Otherwise
                            // the text typed since the last refresh would be lost when
                            // notifyDataSetChanged rebinds from the stored RichBlockBean.
                            ItemBase mItem = (ItemBase) richAdapter.getItems().get(currentItemIndex);
                            if (mItem instanceof ItemRichNormalEditText) {
                                ItemRichNormalEditText item = (ItemRichNormalEditText) mItem;
                                item.saveCursorIndex();
                                item.refreshRichBlock();
                            } else if (mItem instanceof ItemRichImage) {
                                ItemRichImage richImage = (ItemRichImage) mItem;
                                richImage.syncTextToBlock();
                            }
                            richAdapter.getItems().set(currentItemIndex, mItem);
                            richAdapter.notifyDataSetChanged();
                            // Waits 10ms so the rebind and focus request complete before
                            // hideKeyboardAndPanel closes any open panel and shows the keyboard.
                            // Returning true consumes the tap.
                            new Handler().postDelayed(DiscussionReplyBottomDialogFragment.this::hideKeyboardAndPanel, 10);
                            return true;
                        }
                        return false;
                    }

                    @Override
                    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

                    }

                    @Override
                    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

                    }
                });
        // The emoji panel's delete key sends a backspace to the current text block. When an image
        // block is current, it does nothing.
        binding.ivEmojiDelete.setOnClickListener(this::onEditorAreaClick);
        // All toolbar actions share one handler with a 500ms single-click debounce, so a double
        // tap cannot, for example, send the reply twice.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.tvReplySendInput,
                binding.ivEmoji,
                binding.ivImage, binding.ivGif, binding.ivTopic,
                binding.ivAddApp, binding.ivAddLink, binding.ivAddQuote, binding.ivAddCollection,
                binding.ivAddUpRes, binding.ivAddArchive,
                binding.tvForwardDesc},
                500L,
                this::onToolbarClick);
    }

    @SuppressLint("NonConstantResourceId")
    private void onToolbarClick(View view) {
        switch (view.getId()) {
            case R.id.idIvTopic:
                openTopicSearch();
                break;
            case R.id.idIvAddApp:
                appSearchLauncher.launch(new Intent(context, CommunityAppSearchActivity.class));
                break;
            case R.id.idIvAddLink:
            case R.id.idIvAddQuotePosts:
                showLinkInputDialog();
                break;
            case R.id.idIvAddQuote:
                // Panel 2 holds the collection, resource and archive buttons. The keyboard is
                // hidden first so the panel takes its place.
                if (binding.clAddCollectionArchive.getVisibility() != View.INVISIBLE) {
                    KeyboardUtils.hideSoftInput(binding.rvPostsContent);
                    showInputPanel(2);
                }
                break;
            case R.id.idIvAddCollection:
                collectionLauncher.launch(new Intent(context, PostsCollectionActivity.class));
                break;
            case R.id.idIvAddUpRes:
                upResLauncher.launch(new Intent(context, PostsUpResActivity.class));
                break;
            case R.id.idIvAddArchive:
                archiveLauncher.launch(new Intent(context, PostsArchiveGameActivity.class));
                break;
            case R.id.idIvEmoji:
                if (binding.nlEmoji.getVisibility() != View.INVISIBLE) {
                    KeyboardUtils.hideSoftInput(binding.rvPostsContent);
                    showInputPanel(0);
                }
                break;
            case R.id.idIvImage:
                KeyboardUtils.hideSoftInput(binding.ivImage);
                // Opens the picker with a limit of 3 and the current media as preselection. The
                // returned list replaces the whole selection rather than adding to it.
                PictureSelectUtils.selectImages(activity, true,
                        3, showImagePart.getImageAdapter().getMediaList(), new ListSelectionCallback<LocalMedia>() {
                            @Override
                            public void onCancel() {

                            }

                            @SuppressLint("SetTextI18n")
                            @Override
                            public void accept(ArrayList<LocalMedia> result) {
                                if ((result == null || result.size() == 0)) {
                                    binding.postsAddImgs.getRoot().setVisibility(View.GONE);
                                } else {
                                    // Picked images are uploaded before the grid changes. The
                                    // loading dialog cannot be cancelled, so the user waits for
                                    // the callback.
                                    MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
                                    loadingDialog.show();
                                    uploadImages(result, list -> {
                                        loadingDialog.dismiss();
                                        PictureSelectUtils.refreshImageAdapter(activity, showImagePart.getImageAdapter(),
                                                result);
                                        binding.postsAddImgs.getRoot().setVisibility(View.VISIBLE);
                                        binding.postsAddImgs.getRoot().setVisibility(View.VISIBLE);
                                        binding.tvImageDesc.setText("已选" + result.size() + "/" + 3 + "张");
                                        binding.tvImageDesc.setVisibility(View.VISIBLE);
                                        loadingDialog.dismiss();
                                        // imageUrls is replaced by the uploaded list. A null list,
                                        // which is what a failed upload reports, leaves imageUrls
                                        // cleared while the grid still shows the picked images.
                                        if (imageUrls.size() > 0) {
                                            imageUrls.clear();
                                        }
                                        if (list != null) {
                                            imageUrls.addAll(list);
                                        }
                                        // When no panel is open, the keyboard is brought back so
                                        // the user can keep typing after picking.
                                        if (binding.flExpandContent.getVisibility() == View.GONE) {
                                            hideKeyboardAndPanel();
                                        }
                                    });
                                }
                            }
                        });
                break;
            case R.id.idIvGif:
                if (binding.rv.getVisibility() != View.INVISIBLE) {
                    KeyboardUtils.hideSoftInput(binding.rvPostsContent);
                    showInputPanel(1);
                }
                break;
            case R.id.idTvForwardDesc:
                // Tapping the forward label toggles the checkbox, whose state is sent as
                // is_forward and reported in the dismiss callback.
                binding.cbSelected.setChecked(!binding.cbSelected.isChecked());
                break;
            case R.id.idTvReplySendInput:
                showLoadingPage();
                // Builds the body with forPublish=true, so BfUtils converts links in each text
                // block to inline entities before serialising.
                Pair<String, List<RichBlockBean>> pairInput = buildRichContent(true);
                String plainContent = pairInput.first;
                List<RichBlockBean> blocksInput = pairInput.second;
                HashMap<String, Object> request = new HashMap<>();
                List<String> joinedIds = new ArrayList<>();
                // Collects the values of every "topic" entity in the normal blocks, duplicates
                // included. More than three aborts the send with a toast before any request is
                // made.
                for (int i = 0; i < blocksInput.size(); i++) {
                    RichBlockBean currentBlock = blocksInput.get(i);
                    if (TextUtils.equals("normal", currentBlock.getType())) {
                        for (int j = 0; j < currentBlock.getInlineStyleEntityList().size(); j++) {
                            RichBlockBean.InlineStyleEntity entity = currentBlock.getInlineStyleEntityList().get(j);
                            if (entity.getInlineType().equals("topic")) {
                                joinedIds.add(entity.getValue());
                            }
                        }
                    }
                }
                if (joinedIds.size() > 3) {
                    ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
                    return;
                }
                request.put("post_id", postsId);
                // Plain-text copy of the body. The [IMAGE] and [VIDEO] placeholders are removed
                // and each pair of newlines becomes one, so "a\n\nb" becomes "a\nb" and "\n\n\n\n"
                // becomes "\n\n".
                request.put("content", plainContent.replaceAll("\\[IMAGE]", "").replaceAll("\\[VIDEO]", "").replaceAll("\\n\\n", "\n"));
                request.put("content_json", GsonUtils.toJson(blocksInput));
                // The forward flag is sent as the string "1" or "0".
                request.put("is_forward", binding.cbSelected.isChecked() ? "1" : "0");

                if (joinedIds.size() > 0) {
                    // Topic ids are sent comma-joined, so ["5","9"] becomes "5,9". The key is left
                    // out when there are no topics.
                    String topicIds = TextUtils.join(",", joinedIds);
                    request.put("topic_ids", topicIds);
                }
                // Image URLs are sent comma-joined in grid order, and "images" is left out when
                // none are attached.
                int imageSize = imageUrls.size();
                if (imageSize > 0) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < imageSize; i++) {
                        builder.append(imageUrls.get(i).getUrl());
                        if (i < imageSize - 1) {
                            builder.append(",");
                        }
                    }
                    request.put("images", builder.toString());
                }
                // On a successful response, the editor and image state are cleared, the new reply
                // is posted on the bus under "community_posts_add_tag", the caller is told the
                // draft is empty, and the dialog closes. onDismiss then runs on the cleared state,
                // so it also reports "" content and "" images.
                communityRepo.addPostComment(request, new ApiSubscriber<PostsReply>() {

                    @Override
                    public void onError(ApiException e) {
                        super.onError(e);
                        ToastHelper.showIfNotEmpty(null);
                    }

                    @Override
                    public void onData(BaseResponse<PostsReply> response) {
                        super.onData(response);
                        ToastHelper.showIfNotEmpty(response.getMsg());
                        if (response.isSuccess()) {
                            richItems.clear();
                            if (imageUrls.size() > 0) {
                                imageUrls.clear();
                            }
                            KeyboardUtils.hideSoftInput(binding.rvPostsContent);
                            BusUtils.post("community_posts_add_tag", response.getData());
                            if (dismissCallback != null) {
                                dismissCallback.onDismissWithContent(null, "", "", false);
                            }
                            dismissDialog();
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Keeps imageUrls aligned with the grid after the grid removes an image. The bounds check
     * skips positions that imageUrls never received, and the counter or the whole image area is
     * updated or hidden to match.
     */
    private void onImageDelete(LocalMedia mediaList, int iPosition) {
        // 删除图片
        if (iPosition < imageUrls.size()) {
            imageUrls.remove(iPosition);
        }
        if (imageUrls.size() == 0) {
            binding.postsAddImgs.getRoot().setVisibility(View.GONE);
            binding.tvImageDesc.setVisibility(View.GONE);
        } else {
            binding.tvImageDesc.setText("已选" + imageUrls.size() + "/" + 3 + "张");
            binding.tvImageDesc.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts the image editor for one grid item. It remembers the position, and the output path is
     * the existing crop path or a new sandbox file named with a "CROP_" prefix.
     */
    private void onImageEdit(LocalMedia item, int iPosition) {
        // 编辑图片
        selectedImageIndex = iPosition;
        imageSavePath = item.getCutPath();

        if (TextUtils.isEmpty(imageSavePath)) {
            imageSavePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        }

        Intent intent = new Intent(context, IMGEditActivity.class);
        intent.putExtra("IMAGE_URI", item.getAvailablePath());
        intent.putExtra("IMAGE_SAVE_PATH", imageSavePath);
        imageEditLauncher.launch(intent);
    }

    /**
     * Replaces the URL at the edited position with the first uploaded URL. A null list, meaning
     * the upload failed, keeps the old URL while the grid shows the edited image.
     */
    private void onImageEditUploaded(MaterialDialog dialog, List<ImageUrl> imageUrlList) {
        dialog.dismiss();
        if (imageUrlList != null) {
            imageUrls.set(selectedImageIndex, imageUrlList.get(0));
        }
    }

    /**
     * Marks the edited media as cut, with every path pointing at the saved file, so uploadToBos
     * picks up the edited copy. Only that one item is then uploaded. A cancelled edit, or no edit
     * in progress, changes nothing.
     */
    private void onImageEditResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            if (selectedImageIndex < 0) {
                return;
            }
            LocalMedia media = gridImageAdapter.getMediaList().get(selectedImageIndex);
            media.setCut(true);
            media.setCutPath(imageSavePath);
            media.setSandboxPath(imageSavePath);
            media.setCompressPath(imageSavePath);
            media.setEditorImage(true);
            gridImageAdapter.getMediaList().set(selectedImageIndex, media);
            gridImageAdapter.notifyItemChanged(selectedImageIndex);
            MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
            loadingDialog.show();
            List<LocalMedia> mediaList = new ArrayList<>();
            mediaList.add(media);
            uploadImages(mediaList, list -> onImageEditUploaded(loadingDialog, list));
        }
    }

    /**
     * Replaces the emoticon grid with the list returned by the emoticon manager. Position 0 is
     * still drawn as the add tile, whatever item the new list has there.
     */
    private void onEmoticonResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                ((BaseRecylerViewBindingAdapter) binding.rv.getAdapter())
                        .replaceItems(data.getParcelableArrayListExtra("emoticon_info"));
            }
        }
    }

    /**
     * Turns a game chosen in app search into a link card with type code 101 and inserts it at the
     * cursor.
     */
    private void onAppResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                AppJson appJson = data.getParcelableExtra("app_detail");

                PostsLinkDetailInfo info = new PostsLinkDetailInfo();
                info.setId(appJson.getId());
                info.setType(101);
                info.setIsOffsite(0);
                info.setDesc(appJson.getRemark());
                String shortName = appJson.getTitle();
                // An empty short title adds nothing. Otherwise it is wrapped in parentheses unless
                // it already has them, so name "Foo" with title "Bar" gives "【Foo(Bar)】游戏", and
                // title "(Bar)" is kept unchanged.
                if (TextUtils.isEmpty(shortName)) {
                    shortName = "";
                } else {
                    if (!shortName.startsWith("(") || !shortName.endsWith(")")) {
                        shortName = String.format("(%s)", shortName);
                    }
                }
                String title = "【" + appJson.getName() + shortName + "】游戏";
                info.setTitle(title);
                info.setShareUrl(appJson.getShareUrl());
                info.setImgNum(1);
                info.setImgUrl(appJson.getLogo());

                insertLinkDetail(info);
            }
        }
    }

    /**
     * Turns a chosen collection into a link card with type code 103, using its cover as the single
     * image.
     */
    private void onCollectionResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                CollectionInfo collectionInfo = data.getParcelableExtra("collection_info");

                PostsLinkDetailInfo info = new PostsLinkDetailInfo();
                info.setId(collectionInfo.getId());
                info.setType(103);
                info.setIsOffsite(0);
                info.setDesc(collectionInfo.getDesc());
                String title = "【" + collectionInfo.getTitle() + "】合集";
                info.setTitle(title);
                info.setShareUrl(collectionInfo.getShareUrl());
                info.setImgNum(1);
                info.setImgUrl(collectionInfo.getCover());

                insertLinkDetail(info);
            }
        }
    }

    /**
     * Turns a chosen resource into a link card with type code 104, using its logo as the single
     * image.
     */
    private void onUpResResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                UpResInfo upResInfo = data.getParcelableExtra("up_info");

                PostsLinkDetailInfo info = new PostsLinkDetailInfo();
                info.setId(upResInfo.getId());
                info.setType(104);
                info.setIsOffsite(0);
                info.setDesc(upResInfo.getRemark());
                String title = "【" + upResInfo.getTitle() + "】资源";
                info.setTitle(title);
                info.setShareUrl(upResInfo.getShareUrl());
                info.setImgNum(1);
                info.setImgUrl(upResInfo.getLogo());

                insertLinkDetail(info);
            }
        }
    }

    /**
     * Splices a link card into the current text block at its cursor: a fixed 12-character marker "
     * [LINKTYPE] ", then the title and a space. It adds one entity for the marker and one for the
     * title, both carrying the card JSON. Later entities are shifted so their offsets still point
     * at their own text.
     */
    public final void insertLinkDetail(PostsLinkDetailInfo info) {
        // Syncs every block's text, entities and cursor from its editor first, so the splice works
        // on what is on screen.
        getRichContent();
        BaseItemMineMultItem mItem = (BaseItemMineMultItem) richItems.get(currentItemIndex);
        if (mItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText item = (ItemRichNormalEditText) mItem;
            RichBlockBean richBlock = item.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlock.getInlineStyleEntityList();
            int insertTagPos = item.getCursorIndex();
            String existContent = richBlock.getText();
            StringBuilder content = new StringBuilder(existContent.substring(0, insertTagPos));

            String afterContent = existContent.substring(insertTagPos);
            List<RichBlockBean.InlineStyleEntity> leftRichList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> rightRichList = new ArrayList<>();
            // Entities starting before the cursor stay in place. An entity starting exactly at the
            // cursor goes to the right-hand list and is shifted past the inserted text. The
            // reverse loop means the kept entities end up in reverse order.
            if (inlineStyleEntityList.size() > 0) {
                for (int i = inlineStyleEntityList.size() - 1; i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity entity = inlineStyleEntityList.get(i);
                    if (insertTagPos > entity.getOffset()) {
                        leftRichList.add(entity);
                    } else {
                        rightRichList.add(entity);
                    }
                }
            }
            String linkShareUrl = info.getShareUrl();

            RichBlockBean.InlineStyleEntity linkEntity = new RichBlockBean.InlineStyleEntity();
            linkEntity.setInlineType("posts_auto_link_type");
            linkEntity.setText(" [LINKTYPE] ");
            linkEntity.setValue(linkShareUrl);
            linkEntity.setOffset(insertTagPos);
            // 12 is the length of the marker string " [LINKTYPE] ", and the title entity starts
            // right after it.
            linkEntity.setLength(12);
            linkEntity.setTextSize(14f);
            linkEntity.setTextColor("#31BC63");
            String linkInfoJson = GsonUtils.toJson(info);
            linkEntity.setSpanExtendJson(linkInfoJson);
            leftRichList.add(linkEntity);
            content.append(" [LINKTYPE] ");

            String titleFinal = info.getTitle();
            int finalLen = titleFinal.length();
            RichBlockBean.InlineStyleEntity titleEntity = new RichBlockBean.InlineStyleEntity();
            titleEntity.setInlineType("posts_auto_link_text");
            titleEntity.setText(titleFinal);
            titleEntity.setValue(linkShareUrl);
            titleEntity.setOffset(insertTagPos + 12);
            titleEntity.setLength(finalLen);
            titleEntity.setSpanExtendJson(linkInfoJson);
            titleEntity.setTextSize(14f);
            titleEntity.setTextColor("#31BC63");

            content.append(titleFinal).append(" ");

            leftRichList.add(titleEntity);

            // Advances the cursor past marker, title and trailing space. For example, a cursor at
            // 5 and a title of 10 characters gives 5+10+12+1 = 28, so every right-hand entity
            // moves by 23.
            insertTagPos += finalLen + 12 + 1;

            content.append(afterContent);

            int dis = insertTagPos - item.getCursorIndex();
            for (int i = 0; i < rightRichList.size(); i++) {
                RichBlockBean.InlineStyleEntity entity = rightRichList.get(i);
                entity.setOffset(entity.getOffset() + dis);
                leftRichList.add(entity);
            }

            richBlock.setText(content.toString());
            richBlock.setInlineStyleEntityList(leftRichList);
            item.setRichBlock(richBlock);
            item.setCursorIndex(insertTagPos);

            richItems.set(currentItemIndex, item);
        }
        // Rebinds even when the current block is an image and nothing was inserted. It then closes
        // any open panel and shows the keyboard.
        richAdapter.notifyDataSetChanged();
        hideKeyboardAndPanel();
    }

    /**
     * Turns a chosen game archive into a link card with type code 102. imgNum is the number of
     * archive images.
     */
    private void onArchiveResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                ArchiveInfo archiveInfo = data.getParcelableExtra("archive_info");

                PostsLinkDetailInfo info = new PostsLinkDetailInfo();
                info.setId(archiveInfo.getId());
                info.setType(102);
                int imageIndex = 0;
                info.setIsOffsite(0);
                info.setDesc(archiveInfo.getArchiveDesc());
                String title = "【" + archiveInfo.getArchiveName() + "】存档";
                info.setTitle(title);
                info.setShareUrl(archiveInfo.getShareUrl());
                List<String> images = archiveInfo.getImages();
                if (images == null) {
                    images = new ArrayList<>();
                }
                int imageCount = images.size();
                info.setImgNum(imageCount);
                String imgUrl;
                // With several images, the cover is the one at the index from
                // ConfigStore.randomIndex. With none, the cover URL is "". With exactly one, that
                // image is used.
                if (imageCount > 1) {
                    // pick one of the archive images as the cover
                    imageIndex = ConfigStore.randomIndex(imageCount - 1);
                    imgUrl = images.get(imageIndex);
                } else if (imageCount != 1) {
                    imgUrl = "";
                } else {
                    imgUrl = images.get(imageIndex);
                }
                info.setImgUrl(imgUrl);

                insertLinkDetail(info);
            }
        }
    }

    /**
     * Adds the topic chosen in topic search to the current block.
     */
    private void onTopicResult(ActivityResult result) {
        int resultCode = result.getResultCode();
        if (resultCode == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                TopicInfo topicInfo = data.getParcelableExtra("topic_info");
                addTopicTag(topicInfo);
            }
        }
    }

    /**
     * Re-counts the distinct topic ids already in the body, since the body may have changed while
     * the search was open. It refuses a fourth topic and refuses one already present. For example,
     * with ids 4 and 7 present, id 9 is inserted as "#title ", while id 7 only shows a toast.
     */
    public final void addTopicTag(TopicInfo topicInfo) {
        List<RichBlockBean> blocks = getRichContent().second;
        List<String> joinedIds = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            RichBlockBean currentBlock = blocks.get(i);
            if (currentBlock.getType().equals("normal")) {
                for (int j = 0; j < currentBlock.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity entity = currentBlock.getInlineStyleEntityList().get(j);
                    if (entity.getInlineType().equals("topic")) {
                        if (!joinedIds.contains(entity.getValue())) {
                            joinedIds.add(entity.getValue());
                        }
                    }
                }
            }
        }
        if (joinedIds.size() >= 3) {
            ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }
        if (topicInfo != null) {
            if (!joinedIds.contains(String.valueOf(topicInfo.getId()))) {
                ArrayList<TopicInfo> topicList = new ArrayList<>();
                topicList.add(topicInfo);
                insertInlineEntity("topic", topicList, "#");
            } else {
                ToastHelper.showIfNotEmpty("当前动态已包含该话题, 请重新选择其他话题！");
            }
        }
    }

    /**
     * Forwards the delete key to the current text block as a backspace. For image blocks it does
     * nothing.
     */
    private void onEditorAreaClick(View view) {
        BaseItemMineMultItem item = (BaseItemMineMultItem) richItems.get(currentItemIndex);
        if (item instanceof ItemRichNormalEditText) {
            ((ItemRichNormalEditText) item).sendBackspace();
        }
    }

    /**
     * Inserts an emoji token at the cursor of the current text block as an "emoji" entity. The
     * entity's value is the drawable id as a string, and its extra JSON is the serialised Emoji.
     * No space is added and the panel stays open, so several emoji can be tapped in a row.
     */
    public final void insertEmoji(Emoji emoji) {
        getRichContent();
        BaseItemMineMultItem mItem = (BaseItemMineMultItem) richItems.get(currentItemIndex);
        if (mItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText item = (ItemRichNormalEditText) mItem;
            RichBlockBean richBlock = item.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = richBlock.getInlineStyleEntityList();
            int insertTagPos = item.getCursorIndex();
            String existContent = richBlock.getText();
            StringBuilder content = new StringBuilder(existContent.substring(0, insertTagPos));

            String afterContent = existContent.substring(insertTagPos);
            List<RichBlockBean.InlineStyleEntity> leftRichList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> rightRichList = new ArrayList<>();
            if (inlineStyleEntityList.size() > 0) {
                for (int i = inlineStyleEntityList.size() - 1; i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity entity = inlineStyleEntityList.get(i);
                    if (insertTagPos > entity.getOffset()) {
                        leftRichList.add(entity);
                    } else {
                        rightRichList.add(entity);
                    }
                }
            }
            RichBlockBean.InlineStyleEntity tagEntity = new RichBlockBean.InlineStyleEntity();
            String emojiToken = emoji.getToken();
            int emojiTokenLen = emojiToken.length();
            tagEntity.setInlineType("emoji");
            tagEntity.setText(emojiToken);
            tagEntity.setValue(String.valueOf(emoji.getResId()));
            tagEntity.setOffset(insertTagPos);
            tagEntity.setLength(emojiTokenLen);
            tagEntity.setTextSize(14f);
            tagEntity.setSpanExtendJson(GsonUtils.toJson(emoji));
            leftRichList.add(tagEntity);

            content.append(emojiToken);

            // The cursor moves by the token length. For example, a cursor at 3 and a 4-character
            // token put the cursor at 7 and shift every entity at or after position 3 by 4.
            insertTagPos += emojiTokenLen;

            content.append(afterContent);

            int dis = insertTagPos - item.getCursorIndex();
            for (int i = 0; i < rightRichList.size(); i++) {
                RichBlockBean.InlineStyleEntity entity =
                        rightRichList.get(i);
                entity.setOffset(entity.getOffset() + dis);
                leftRichList.add(entity);
            }

            richBlock.setText(content.toString());
            richBlock.setInlineStyleEntityList(leftRichList);
            item.setRichBlock(richBlock);
            item.setCursorIndex(insertTagPos);

            richItems.set(currentItemIndex, item);
        }
        // The rebind redraws the block from its updated RichBlockBean and refocuses it, since
        // bindItemVariables requests focus for currentItemIndex.
        richAdapter.notifyDataSetChanged();
    }

    /**
     * Commits the current text block, then counts the distinct topic ids in the body. The search
     * screen opens only while fewer than three topics are present, and addTopicTag checks again
     * when a result comes back.
     */
    public final void openTopicSearch() {
        BaseItemMineMultItem mItem = (BaseItemMineMultItem) richItems.get(currentItemIndex);
        if (mItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText item = (ItemRichNormalEditText) mItem;
            item.saveCursorIndex();
            item.refreshRichBlock();
        }
        List<RichBlockBean> blocks = getRichContent().second;
        List<String> joinedIds = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            RichBlockBean currentBlock = blocks.get(i);
            if (currentBlock.getType().equals("normal")) {
                for (int j = 0; j < currentBlock.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity entity = currentBlock.getInlineStyleEntityList().get(j);
                    if (entity.getInlineType().equals("topic")) {
                        if (!joinedIds.contains(entity.getValue())) {
                            joinedIds.add(entity.getValue());
                        }
                    }
                }
            }
        }
        if (joinedIds.size() >= 3) {
            ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }
        topicLauncher.launch(new Intent(context, TopicSearchPublishActivity.class));
    }

    /**
     * Shows one panel in the expand area, sized to the measured keyboard height: 0 shows emoji
     * (plus the recent row when the cache has entries), 1 shows the emoticon grid, and any other
     * value shows the collection, resource and archive buttons.
     */
    public final void showInputPanel(int panelType) {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.flExpandContent.getLayoutParams();
        layoutParams.height = keyboardHeight;
        // The height is applied only when the keyboard is not visible. Until a keyboard has been
        // measured, keyboardHeight is still 0 and that is the height set.
        if (!KeyboardUtils.isSoftInputVisible(activity)) {
            binding.flExpandContent.setLayoutParams(layoutParams);
        }

        if (panelType == 0) {
            List<AppointmentDao> recentEmojis = RecentlyEmojiCache.getInstance().getRecentEmojis();
            if (recentEmojis == null || recentEmojis.size() == 0) {
                binding.rvRecentlyEmoji.setVisibility(View.GONE);
                binding.tvRecentlyEmojiTitle.setVisibility(View.GONE);
            } else {
                binding.rvRecentlyEmoji.setVisibility(View.VISIBLE);
                binding.tvRecentlyEmojiTitle.setVisibility(View.VISIBLE);
                // The recent list is refreshed on every open, so emoji tapped since the last open
                // appear in order from the cache.
                recentEmojiList.clear();
                recentEmojiList.addAll(recentEmojis);
            }
            binding.nlEmoji.setVisibility(View.VISIBLE);
            binding.ivEmojiDelete.setVisibility(View.VISIBLE);
            binding.clAddCollectionArchive.setVisibility(View.GONE);
            binding.rv.setVisibility(View.GONE);
        } else if (panelType == 1) {
            binding.nlEmoji.setVisibility(View.GONE);
            binding.ivEmojiDelete.setVisibility(View.GONE);
            binding.clAddCollectionArchive.setVisibility(View.GONE);
            binding.rv.setVisibility(View.VISIBLE);
        } else {
            binding.nlEmoji.setVisibility(View.GONE);
            binding.ivEmojiDelete.setVisibility(View.GONE);
            binding.clAddCollectionArchive.setVisibility(View.VISIBLE);
            binding.rv.setVisibility(View.GONE);
        }
        binding.flExpandContent.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the expand panel if it is open, then shows the soft keyboard after 10ms if it is not
     * already visible. Callers use it to return to typing after a panel action.
     */
    public final void hideKeyboardAndPanel() {
        if (binding.flExpandContent.getVisibility() == View.VISIBLE) {
            hideEmojiPanel();
        }
        if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
            new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
        }
    }

    /**
     * Reuses the video-link dialog layout with link-specific title and hint. Its OK button fetches
     * a post link card and inserts it at the cursor.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showLinkInputDialog() {
        DialogRichParseVideoBinding dialogBinding
                = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rich_parse_video, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelOnTouchOutside(false);
        dialogBinding.textTitle.setText("粘贴复制链接");
        dialogBinding.editVideoLink.setHint("将复制的链接地址粘贴在此");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialogBinding.editVideoLink.setAutofillHints("将复制的链接地址粘贴在此");
        }
        dialog.setContentView(dialogBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{dialogBinding.textCancel, dialogBinding.textOk}, view -> onLinkInputAction(dialog, dialogBinding, view));
        dialog.show();
    }

    /**
     * Cancel closes the input dialog. OK with a blank link shakes the field and keeps the dialog
     * open. Otherwise it resolves the link on the server, inserts the returned card on success,
     * and shows the failure state on error or an unsuccessful response.
     */
    private void onLinkInputAction(MaterialDialog dialog,
                                   DialogRichParseVideoBinding dialogBinding,
                                   View view) {
        switch (view.getId()) {
            case R.id.idTvCancel:
                dialog.dismiss();
                break;
            case R.id.idTvOk:
                String linkUrl = dialogBinding.editVideoLink.getText().toString().trim();
                if (TextUtils.isEmpty(linkUrl)) {
                    ToastHelper.showIfNotEmpty("链接地址不能为空！！");
                    AnimationHelper.shake(dialogBinding.editVideoLink);
                    return;
                }

                DialogRichLoadingBinding loadingBinding =
                        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_rich_loading, null, false);
                MaterialDialog materialDialogLoading =
                        new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelOnTouchOutside(false);
                materialDialogLoading.setContentView(loadingBinding.getRoot());
                loadingBinding.textLoading.setText("正在获取帖子详情，请稍等...");
                materialDialogLoading.show();

                communityRepo.getLinkDetail(linkUrl, new ApiSubscriber<PostsLinkDetailInfo>() {

                    @Override
                    public void onData(BaseResponse<PostsLinkDetailInfo> response) {
                        super.onData(response);
                        ToastHelper.showIfNotEmpty(null);
                        if (response.isSuccess()) {
                            // Both dialogs close before insertion so that hideKeyboardAndPanel,
                            // called at the end of insertLinkDetail, shows the keyboard over the
                            // editor.
                            materialDialogLoading.dismiss();
                            dialog.dismiss();
                            PostsLinkDetailInfo linkInfo = response.getData();
                            insertLinkDetail(linkInfo);
                        } else {
                            showParseFailed(loadingBinding, materialDialogLoading);
                        }
                    }

                    @Override
                    public void onError(ApiException e) {
                        ToastHelper.showIfNotEmpty(null);
                        showParseFailed(loadingBinding, materialDialogLoading);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Turns the loading dialog into a failure notice (spinner hidden, failure image and message
     * shown) and closes it after one second. The link input dialog stays open so the link can be
     * corrected.
     */
    public final void showParseFailed(DialogRichLoadingBinding loadingBinding, MaterialDialog materialDialogLoading) {
        loadingBinding.progressLoading.setVisibility(View.INVISIBLE);
        loadingBinding.imageFailed.setVisibility(View.VISIBLE);
        loadingBinding.textLoading.setText("解析失败，请仔细检查输入的地址链接！");
        new Handler().postDelayed(materialDialogLoading::dismiss, 1000L);
    }

    @SuppressLint("WrongConstant")
    public final void insertInlineEntity(String type, ArrayList<TopicInfo> topicList, String... value) {
        BaseItemMineMultItem mItem = (BaseItemMineMultItem) richItems.get(currentItemIndex);
        if (mItem instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText item = (ItemRichNormalEditText) mItem;
            RichBlockBean richBlock = item.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList =
                    richBlock.getInlineStyleEntityList();
            int insertTagPos = item.getCursorIndex();
            String existContent = richBlock.getText();
            StringBuilder content = new StringBuilder();
            content.append(existContent.substring(0, insertTagPos));

            String afterContent = existContent.substring(insertTagPos);
            List<RichBlockBean.InlineStyleEntity> leftRichList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> rightRichList = new ArrayList<>();
            if (inlineStyleEntityList.size() > 0) {
                for (int i = inlineStyleEntityList.size() - 1; i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity entity = inlineStyleEntityList.get(i);
                    if (insertTagPos > entity.getOffset()) {
                        leftRichList.add(entity);
                    } else {
                        rightRichList.add(entity);
                    }
                }
            }
            switch (type) {
                case "topic":
                    for (int i = 0; i < topicList.size(); i++) {
                        TopicInfo topicInfo = topicList.get(i);
                        String topicText = value[0] + topicInfo.getTitle();
                        content.append(topicText).append(" ");
                        RichBlockBean.InlineStyleEntity topicEntity = new RichBlockBean.InlineStyleEntity();
                        topicEntity.setOffset(insertTagPos);
                        topicEntity.setLength(topicText.length());
                        topicEntity.setInlineType(type);
                        topicEntity.setText(topicText);
                        topicEntity.setTextColor("#31BC63");
                        topicEntity.setTextSize(14f);
                        topicEntity.setValue(String.valueOf(topicInfo.getId()));
                        topicEntity.setSpanExtendJson(GsonUtils.toJson(topicInfo));
                        leftRichList.add(topicEntity);
                        // Each topic adds its text plus one space. With prefix "#" and title
                        // "Game", the entity covers "#Game" (length 5) and the cursor moves by 6.
                        insertTagPos += topicText.length() + 1;
                    }
                    break;
                case "link":
                    String topicText = TextUtils.isEmpty(value[0]) ? value[1] : value[0];
                    content.append(topicText).append(" ");
                    RichBlockBean.InlineStyleEntity linkEntity = new RichBlockBean.InlineStyleEntity();
                    linkEntity.setOffset(insertTagPos);
                    linkEntity.setLength(topicText.length());
                    linkEntity.setInlineType(type);
                    linkEntity.setText(topicText);
                    linkEntity.setTextColor("#31BC63");
                    linkEntity.setTextSize(14f);
                    linkEntity.setValue(value[1]);
                    linkEntity.setSpanExtendJson("");
                    leftRichList.add(linkEntity);
                    insertTagPos += topicText.length() + 1;
                    break;
                default:
                    break;
            }

            content.append(afterContent);

            // dis is the total number of characters inserted. Entities that started at or after
            // the original cursor are shifted by it and appended after the new ones.
            int dis = insertTagPos - item.getCursorIndex();
            for (int i = 0; i < rightRichList.size(); i++) {
                RichBlockBean.InlineStyleEntity entity = rightRichList.get(i);
                entity.setOffset(entity.getOffset() + dis);
                leftRichList.add(entity);
            }

            richBlock.setText(content.toString());
            richBlock.setInlineStyleEntityList(leftRichList);
            item.setRichBlock(richBlock);
            item.setCursorIndex(insertTagPos);

            richItems.set(currentItemIndex, item);
        }
        richAdapter.notifyDataSetChanged();
        hideKeyboardAndPanel();
    }

    /**
     * Starts the body with a single empty text block and makes it current. The loop adds exactly
     * one item.
     */
    public final void addEmptyRichBlock() {
        for (int i = 0; i < 1; i++) {
            ItemRichNormalEditText item = new ItemRichNormalEditText(activity, uuid);
            richItems.add(item);
        }
        richAdapter.notifyDataSetChanged();
        currentItemIndex = 0;
    }

    /**
     * Only the expand container and the emoji delete key are hidden. The panel children keep their
     * visibility until showInputPanel switches them.
     */
    public final void hideEmojiPanel() {
        binding.flExpandContent.setVisibility(View.GONE);
        binding.ivEmojiDelete.setVisibility(View.GONE);
    }

    /**
     * Produces the same snapshot as buildRichContent(false). Calling it also commits each editor's
     * text, entities and cursor into its item, which is why the insert methods call it before
     * reading the cursor.
     */
    public final Pair<String, List<RichBlockBean>> getRichContent() {
        return buildRichContent(false);
    }

    /**
     * Walks richItems in order, syncs each item from its editor, and returns the concatenated
     * block texts with no separator together with the block list. Any item without a block
     * contributes an empty normal block, so the list always has one entry per item. With
     * forPublish, links in text blocks are first converted to inline entities.
     */
    public final Pair<String, List<RichBlockBean>> buildRichContent(boolean forPublish) {
        List<RichBlockBean> richList = new ArrayList<>();
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < richItems.size(); i++) {
            BaseItemMineMultItem mItem = (BaseItemMineMultItem) richItems.get(i);
            RichBlockBean richBlock = null;
            if (mItem instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText item = (ItemRichNormalEditText) mItem;
                item.saveCursorIndex();
                item.refreshRichBlock();
                richBlock = item.getRichBlock();
                if (forPublish) {
                    BfUtils.convertLinksToInline(richBlock);
                }
            } else if (mItem instanceof ItemRichImage) {
                ItemRichImage item = (ItemRichImage) mItem;
                item.syncTextToBlock();
                richBlock = item.getBlock();
            }
            if (richBlock == null) {
                richBlock = new RichBlockBean();
                richBlock.setText("");
                richBlock.setInlineStyleEntityList(new ArrayList<>());
                richBlock.setType("normal");
            }
            richList.add(richBlock);
            content.append(richBlock.getText());
        }
        return new Pair<>(content.toString(), richList);
    }

    /**
     * Uploads the given media and calls back with their URLs, or with null on failure. Cached BOS
     * credentials are reused while their expiration is still after the current UTC time, formatted
     * as yyyy-MM-dd'T'HH:mm:ss'Z'. Otherwise a new token is fetched and stored in MyApp before
     * uploading.
     */
    public void uploadImages(List<LocalMedia> mediaList, ResultCallback<List<ImageUrl>> callback) {
        SimpleDateFormat iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));
        String dateStr = iso8601Format.format(new Date());
        // reuse the cached storage credentials while they are still valid
        if (MyApp.getInstance2().getBosInfo() != null && DateTimeUtils.isAfterUtc(MyApp.getInstance2().getBosInfo().getExpiration(), dateStr)) {
            uploadToBos(MyApp.getInstance2().getBosInfo(), mediaList, callback);
        } else {
            communityRepo.getOssToken(new ApiSubscriber<BaiduBosInfo>() {

                @Override
                public void onError(ApiException e) {
                    super.onError(e);
                    callback.onResult(null);
                }

                @Override
                public void onData(BaseResponse<BaiduBosInfo> response) {
                    super.onData(response);
                    if (response.isSuccess()) {
                        MyApp.getInstance2().setBosInfo(response.getData());
                        uploadToBos(response.getData(), mediaList, callback);
                    } else {
                        callback.onResult(null);
                    }
                }
            });
        }
    }

    /**
     * Uploads on a single background thread using the session credentials and endpoint from
     * bosInfo, with path-style access. The callback receives the URL list on success. If the
     * resulting list is empty, including when any BOS exception cleared it, a toast is shown and
     * the callback receives null, so one failed file fails the whole batch.
     */
    public final void uploadToBos(BaiduBosInfo bosInfo, List<LocalMedia> mediaList, ResultCallback<List<ImageUrl>> callback) {
        ThreadUtils.executeBySingle(new ThreadUtils.SimpleTask<List<ImageUrl>>() {
            @Override
            public List<ImageUrl> doInBackground() throws Throwable {
                List<ImageUrl> list = new ArrayList<>();
                try {
                    BosClientConfiguration bosClientConfiguration = new BosClientConfiguration();
                    bosClientConfiguration.setCredentials(
                            new DefaultBceSessionCredentials(
                                    bosInfo.getAccessKeyId(),
                                    bosInfo.getSecretAccessKey(), bosInfo.getSessionToken()));
                    bosClientConfiguration.setEndpoint(bosInfo.getStsEndpoint());
                    bosClientConfiguration.setPathStyleAccessEnable(true);
                    BosClient bosClient = new BosClient(bosClientConfiguration);
                    for (LocalMedia media : mediaList) {
                        ImageUrl imageUrl = new ImageUrl();
                        String path = media.getAvailablePath();
                        // An edited item is uploaded from its crop path instead of its available
                        // path.
                        if (media.isCut()) {
                            path = media.getCutPath();
                        }
                        File file = new File(path);
                        String lowerCasePath = path.toLowerCase();
                        // A path that is already an http or https URL, such as an emoticon or a
                        // restored image, is not uploaded again. Its URL is kept, and it is
                        // flagged as original when the media path differs from its original path.
                        if (lowerCasePath.startsWith("https://") || lowerCasePath.startsWith("http://")) {
                            imageUrl.setUrl(path);

                            if (!media.getPath().equals(media.getOriginalPath())) {
                                imageUrl.setOriginal(true);
                            }
                        } else {
                            // Local files are stored under a name built from the file and its
                            // dimensions, with the media MIME type as content type. The public URL
                            // is a fixed host prefix followed by that name.
                            String fileName = FileStorageUtils.buildPostImagePath(file, media.getWidth(), media.getHeight());
                            ObjectMetadata metadata = new ObjectMetadata();
                            metadata.setContentType(media.getMimeType());
                            PutObjectRequest putObjectRequest = new PutObjectRequest(bosInfo.getBucketName(), fileName, file, metadata);
                            putObjectRequest.setProgressCallback(new BosProgressCallback<PutObjectRequest>() {
                                @Override
                                public void onProgress(long growBytes, long totalBytes, PutObjectRequest request) {
                                }
                            });
                            // A blocking put on the worker thread. It returns only after the
                            // object is stored, or it throws one of the BOS exceptions caught
                            // below.
                            bosClient.putObject(putObjectRequest).getETag();
                            imageUrl.setUrl("http://cdn.example/" + fileName);
                            imageUrl.setOriginal(media.isOriginal());
                        }
                        imageUrl.setSize(media.getSize());
                        list.add(imageUrl);
                    }
                } catch (BceServiceException e) {
                    LogUtils.eTag(e.getMessage());
                    list.clear();
                } catch (BceClientException e) {
                    LogUtils.eTag(e.getMessage());
                    list.clear();
                }
                return list;
            }

            @Override
            public void onSuccess(List<ImageUrl> imageUrls) {
                if (imageUrls != null && imageUrls.size() > 0) {
                    callback.onResult(imageUrls);
                } else {
                    ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
                    callback.onResult(null);
                }
            }
        });
    }

    /**
     * Rebuilds the editor from a draft's block-list JSON. Only "normal" blocks are restored, each
     * with its cursor at the end of its text, and the last restored block becomes current. For
     * example, two normal blocks give currentItemIndex 1, while a list with no normal blocks
     * leaves it at -1.
     */
    public final void restoreRichContent(String richContent) {
        List<RichBlockBean> richBlockList = GsonUtils.fromJson(richContent, new TypeToken<List<RichBlockBean>>() {
        }.getType());
        List<ItemRichNormalEditText> list = new ArrayList<>();
        for (int i = 0; i < richBlockList.size(); i++) {
            RichBlockBean richBlock = richBlockList.get(i);
            if ("normal".equals(richBlock.getType())) {
                ItemRichNormalEditText item = new ItemRichNormalEditText(uuid, richBlock);
                item.setCursorIndex(richBlock.getText().length());
                list.add(item);
            }
        }
        richItems.addAll(list);
        currentItemIndex = richItems.size() - 1;
        richAdapter.notifyDataSetChanged();
    }

    /**
     * Builds a loading dialog that neither back nor an outside tap can dismiss. Callers must
     * dismiss it themselves in their callbacks.
     */
    public final MaterialDialog createLoadingDialog(String message) {
        View dialogView = LayoutInflater.from(context)
                .inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog dialog =
                new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                        .cancelable(false)
                        .cancelOnTouchOutside(false);
        dialog.setContentView(dialogView);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) dialogView.findViewById(R.id.idTvLoading)).setText(message);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) getDialog();
        if (bottomSheetDialog != null) {
            bottomSheetDialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetDialog.getBehavior().setHideable(false);
        }
    }

    /**
     * Handles editor structure events for this dialog's uuid. The first value is a pair (key,
     * selectedIndex), and the third is a block. Key 0 inserts the block as a new text item after
     * selectedIndex, key 1 merges into the item before selectedIndex, and key 2 moves the current
     * index to selectedIndex.
     */
    @BusUtils.Bus(tag = "rich_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void richRefresh(Triple<Pair<Integer, Integer>, String, RichBlockBean> triple) {
        if (triple != null) {
            String _uuid = triple.getSecond();
            if (!TextUtils.equals(uuid, _uuid)) {
                return;
            }
            Pair<Integer, Integer> indexPair = triple.getFirst();
            int key = indexPair.first;
            int selectedIndex = indexPair.second;
            RichBlockBean _newRichBlock = triple.getThird();
            if (key == 0) {
                // The new text block becomes current with its cursor at 0, so typing continues at
                // its start.
                currentItemIndex = selectedIndex + 1;
                ItemRichNormalEditText item = new ItemRichNormalEditText(uuid, _newRichBlock);
                item.setCursorIndex(0);
                richItems.add(currentItemIndex, item);
                richAdapter.notifyDataSetChanged();
                hideKeyboardAndPanel();
            } else if (key == 1) {
                // Merging is impossible for the first item, so the event is ignored.
                if (selectedIndex == 0) {
                    return;
                }
                currentItemIndex = selectedIndex - 1;
                BaseItemMineMultItem currentItem = (BaseItemMineMultItem) richItems.get(selectedIndex);
                // An image block at selectedIndex is simply removed, and the previous item becomes
                // current.
                if (currentItem instanceof ItemRichImage) {
                    richItems.remove(selectedIndex);
                    richAdapter.notifyDataSetChanged();
                    hideKeyboardAndPanel();
                    return;
                }

                BaseItemMineMultItem mItem = (BaseItemMineMultItem) richItems.get(currentItemIndex);
                if (mItem instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText item = (ItemRichNormalEditText) mItem;

                    item.refreshRichBlock();

                    item.saveCursorIndex();
                    RichBlockBean richBlock = item.getRichBlock();
                    List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList =
                            richBlock.getInlineStyleEntityList();
                    // The event block's text is appended to the previous block, and its entities
                    // are shifted by the previous length. For example, "abc" plus "de" with an
                    // entity at offset 1 gives "abcde" with that entity at 4, and the cursor at 3,
                    // where the join happened.
                    int insertTagPos = richBlock.getText().length();

                    richBlock.setText(richBlock.getText() + _newRichBlock.getText());

                    List<RichBlockBean.InlineStyleEntity> deletedInlineStyleEntityList =
                            _newRichBlock.getInlineStyleEntityList();
                    for (int i = 0; i < deletedInlineStyleEntityList.size(); i++) {
                        RichBlockBean.InlineStyleEntity entity = deletedInlineStyleEntityList.get(i);
                        entity.setOffset(entity.getOffset() + insertTagPos);
                        deletedInlineStyleEntityList.set(i, entity);
                    }
                    inlineStyleEntityList.addAll(deletedInlineStyleEntityList);
                    richBlock.setInlineStyleEntityList(inlineStyleEntityList);

                    item.setRichBlock(richBlock);
                    item.setCursorIndex(insertTagPos);

                    richItems.set(currentItemIndex, item);

                    // The merged item is removed only after the previous block has been updated.
                    // Its index is still selectedIndex because nothing before it changed.
                    richItems.remove(selectedIndex);

                    richAdapter.notifyDataSetChanged();
                    hideKeyboardAndPanel();
                }
            } else if (key == 2) {
                // Focus stayed on the same item, so only an open panel is closed.
                if (currentItemIndex == selectedIndex) {
                    if (binding.flExpandContent.getVisibility() == View.VISIBLE) {
                        hideEmojiPanel();
                    }
                    return;
                }
                // Commits the item losing focus before switching: a text block keeps its content
                // with the cursor moved to its end, and an image block saves its description.
                BaseItemMineMultItem mItem = (BaseItemMineMultItem) richItems.get(currentItemIndex);
                if (mItem instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText item = (ItemRichNormalEditText) mItem;
                    item.refreshRichBlock();
                    RichBlockBean richBlock = item.getRichBlock();
                    item.setRichBlock(richBlock);
                    item.setCursorIndex(item.getRichBlock().getText().length());

                    richItems.set(currentItemIndex, item);
                } else if (mItem instanceof ItemRichImage) {
                    ItemRichImage item = (ItemRichImage) mItem;
                    item.syncTextToBlock();
                }
                currentItemIndex = selectedIndex;
                if (binding.flExpandContent.getVisibility() == View.VISIBLE) {
                    hideEmojiPanel();
                }
            }
        }
    }

    public void setOnDismissCallback(DismissCallback dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        if (dismissCallback != null) {
            Pair<String, List<RichBlockBean>> pair = getRichContent();
            String content = pair.first;
            List<RichBlockBean> richBlockList = pair.second;
            if (TextUtils.isEmpty(content) || TextUtils.equals(GsonUtils.toJson(richBlockList),
                    "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                content = "";
            } else {
                content = GsonUtils.toJson(richBlockList);
            }
            dismissCallback.onDismissWithContent(dialog, content,
                    imageUrls.size() > 0 ? GsonUtils.toJson(imageUrls) : "",
                    binding.cbSelected.isChecked());
        }
        super.onDismiss(dialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bottom_dailog_discussion_reply;
    }

    @Override
    public int getTitleId() {
        return -1;
    }
}
