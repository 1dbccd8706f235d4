/*
 * Shows a bottom sheet for forwarding a community post with an editable remark, and for sharing
 * the post to external targets. The remark editor is a RecyclerView of rich-text items
 * (richItems), and focusPosition marks the item being edited; EventBus-style events tagged with
 * this instance's uuid insert, merge or refocus those items. Picked images are uploaded straight
 * away, and their server URLs are kept in imageList in the same order as the grid's media list. On
 * send, buildRichContent flattens the items into plain text plus a block list, which is posted
 * together with the quote id, topic ids and image URLs. On dismiss, the unsent draft goes to
 * dismissCallback so it can come back through the arguments. onCreate builds state and launchers,
 * onCreateView reads arguments, and onViewCreated fills the editor, so posts must already be set
 * by then.
 */
package com.mitanor.market.ui.dialog;

import app.push.UmengManager;

import app.account.LoginHelper;

import adapter.item.ItemBase;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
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
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.common.http.exception.ApiException;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.common.loadsir.callback.LoadingCallback;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.FragmentDialogCommunityPostShareBinding;
import com.mitanor.market.databinding.ItemRvRichImageBinding;
import com.mitanor.market.databinding.ItemRvRichNormalEdittextBinding;
import com.mitanor.market.repository.entry.CommunityPosts;
import com.mitanor.market.repository.entry.ImageUrl;
import com.mitanor.market.repository.entry.TopicInfo;
import com.mitanor.market.repository.source.CommunityRepo;
import com.mitanor.market.ui.activity.community.TopicSearchPublishActivity;
import com.mitanor.market.ui.adapter.BaseImageAdapter;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.listener.FullyGridLayoutManager;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ShareUtil;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichImage;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalEditText;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.reflect.TypeToken;
import com.kingja.loadsir.callback.SuccessCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.storage2.SpUtils;
import app.storage2.ToastHelper;

import app.http.callback.ApiSubscriber;

import com.luck.picture.lib.utils.DateUtils;

import binding.CommonBindingAdapter;

import util.ConfigStore;

import app.callback2.MediaFilter;
import app.callback2.ListSelectionCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import kotlin.Triple;

public class DiscussionPostsShareNormalBottomDialogFragment extends BottomSheetDialogFragment {

    /**
     * Renders richItems with one view type per item class; it is created in setupContent, so it
     * stays null until onViewCreated has run.
     */
    public BaseMultItemRvBindingAdapter adapter;
    /**
     * Grid of picked images, created in initImageGrid. Its media list is the picker's current
     * selection, and imageList is kept in step with it by index.
     */
    public GridImageAdapter imageAdapter;

    /**
     * The post being forwarded or shared, read from the "posts_detail" argument. setupContent and
     * the share actions read it without a null check, so that argument is required.
     */
    public CommunityPosts posts;
    /**
     * Saved draft as a JSON block list. When it is non-empty it takes priority over every other
     * way of seeding the editor.
     */
    public String remarkContentJson;
    /**
     * Server-side URLs of uploaded images. Its size drives the "n/3" counter, the "images" request
     * field and the image placeholder that buildRichContent appends on send.
     */
    public List<ImageUrl> imageList;
    public boolean isForward;
    /**
     * Saved draft images as JSON; when non-empty it replaces imageList in setupContent.
     */
    public String remarkImageJson;

    /**
     * Random per instance. It is passed to every rich item and compared with the tag of incoming
     * bus events, and it is the id this page adds to the app-wide set of resumed pages.
     */
    public String uuid;

    /**
     * Wraps the root layout; showLoading switches it to the loading state and showResultMessage
     * switches it back to success.
     */
    public LoadService loadService;

    // UI 相关
    public final String tagName = getClass().getSimpleName();
    public FragmentDialogCommunityPostShareBinding binding;

    // 图片编辑
    public int editImageIndex = -1;
    /**
     * Output path handed to the image editor, which is written back onto the edited media once the
     * editor returns RESULT_OK.
     */
    public String imagePath;
    /**
     * Receives the draft (content JSON, image JSON, checkbox state) from onDismiss, and an empty
     * draft after a successful forward.
     */
    public DiscussionReplyBottomDialogFragment.DismissCallback dismissCallback;
    public CommunityRepo repo;

    /**
     * Index in richItems of the item that has focus. Touch handling, topic insertion and
     * openTopicSearch index richItems with it directly, so it must stay within range whenever
     * items exist.
     */
    public int focusPosition;
    /**
     * Observable backing list of the editor adapter; items are added or replaced here and then the
     * adapter is notified.
     */
    public ObservableList<ItemBase> richItems;

    public Activity activity;
    public Context context;

    /**
     * Both launchers are registered in onCreate because androidx requires
     * registerForActivityResult to be called before the fragment reaches STARTED.
     */
    public ActivityResultLauncher<Intent> topicResultLauncher;
    public ActivityResultLauncher<Intent> imageEditLauncher;
    public DiscussionPostsShareNormalBottomDialogFragment instance;

    /**
     * Shared by both item types: the first time the focused item is bound, it is not given focus
     * and the flag is cleared. Every later bind of the focused item requests focus.
     */
    public boolean initialBind = true;

    /**
     * 接收bundle中的参数
     */
    public void readArguments(Bundle savedInstanceState) {
        // Without arguments all fields keep their defaults and posts stays null, which
        // setupContent does not allow.
        Bundle arguments = getArguments();
        if (arguments == null) {
            return;
        }
        if (arguments.containsKey("posts_detail")) {
            this.posts = arguments.getParcelable("posts_detail");
        }
        if (arguments.containsKey("posts_remark_content_json")) {
            this.remarkContentJson = arguments.getString("posts_remark_content_json");
        }
        if (arguments.containsKey("posts_remark_image_json")) {
            this.remarkImageJson = arguments.getString("posts_remark_image_json");
        }
        if (arguments.containsKey("posts_remark_is_forward")) {
            // Initial state of the forward-as-reply checkbox, applied in setupContent.
            this.isForward = arguments.getBoolean("posts_remark_is_forward", false);
        }
    }

    /**
     * Keeps the context and the host activity for later use in building views, loading dialogs,
     * pickers and intents.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.instance = this;
        this.context = context;
        this.activity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when it runs before the dialog is created in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
        // A new id on every creation, so a recreated fragment ignores bus events addressed to its
        // previous instance.
        uuid = UUID.randomUUID().toString();
        repo = new CommunityRepo();
        imageList = new ArrayList<>();
        richItems = new ObservableArrayList<>();


        // Results come back through onTopicResult and onEditImageResult.
        topicResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onTopicResult);
        imageEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onEditImageResult);
    }


    /**
     * ADJUST_RESIZE lets the window shrink when the soft keyboard opens, so the editor stays above
     * it.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Paired with unregister in onDestroy; richRefresh only receives events between the two
        // calls.
        BusUtils.register(this);
        binding = DataBindingUtil.inflate(Objects.requireNonNull(inflater),
                R.layout.fragment_dialog_community_post_share, container, false);
        // Arguments are read here, before onViewCreated, because setupContent relies on posts and
        // the draft fields.
        readArguments(savedInstanceState);
        if (loadService == null) {
            // LoadSir wraps the root, so the returned view is the load layout that contains the
            // binding root rather than the root itself.
            loadService = LoadSir.getDefault().register(binding.getRoot(), this::onRetryClick);
        }
        if (loadService != null) {
            loadService.showSuccess();
            return loadService.getLoadLayout();
        }
        return binding.getRoot();
    }

    private void onRetryClick(View view) {
        reload();
    }

    /**
     * initView must run before setupContent; setupContent then builds the adapters and seeds the
     * content.
     */
    @Override
    public void onViewCreated(@Nullable View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(requireView(), savedInstanceState);
        initView();
        setupContent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops bus delivery and disposes the repository's pending requests, so no upload or
        // submit callback reaches a destroyed fragment.
        BusUtils.unregister(this);
        if (this.repo != null) {
            this.repo.unDisposable();
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Builds the draft with isSend false, so no image placeholder is added to the text. The
        // content JSON stays empty when the text is empty or the blocks serialize to one empty
        // normal block; for example, a single empty edit item gives content "\n", which is not
        // empty, but the JSON matches the literal, so "" is reported.
        if (dismissCallback != null) {
            Pair<String, List<RichBlockBean>> contentPair = buildRichContent(false);
            String content = contentPair.first;
            List<RichBlockBean> blocks = contentPair.second;
            String contentJson = "";
            if (!TextUtils.isEmpty(content) && !TextUtils.equals(GsonUtils.toJson(blocks), "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                contentJson = GsonUtils.toJson(blocks);
            }
            // Closes the keyboard before handing the draft back.
            KeyboardUtils.hideSoftInput(binding.rvPostsContent);
            dismissCallback.onDismissWithContent(dialog, contentJson, imageList.size() > 0 ? GsonUtils.toJson(imageList) : "", binding.cbSelected.isChecked());
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removes this page's uuid from the app-wide set of resumed pages; onResume adds it back.
        MyApp.getInstance().getResumedPageIds().remove(uuid);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The contains check keeps the uuid from being added twice when the page resumes
        // repeatedly.
        if (!MyApp.getInstance().getResumedPageIds().contains(uuid)) {
            MyApp.getInstance().getResumedPageIds().add(uuid);
        }
    }

    public void initView() {
        // Intercepts taps on blank space in the editor list so they return focus to the current
        // item instead of doing nothing.
        binding.rvPostsContent.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }

            @SuppressLint("NotifyDataSetChanged")
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                float y = e.getY();
                int height = rv.getHeight();
                View view = rv.findChildViewUnder(e.getX(), e.getY());
                // 点击列表下方的空白区域时，把焦点交回当前编辑项
                if (y < SizeUtils.dp2px(150.0F) && y < height && view == null) {
                    // Assumes focusPosition is a valid index into the adapter's items.
                    ItemBase itemBase = (ItemBase) adapter.getItems().get(focusPosition);
                    if (itemBase instanceof ItemRichNormalEditText) {
                        ItemRichNormalEditText editItem = (ItemRichNormalEditText) itemBase;
                        editItem.saveCursorIndex();//记录光标
                        // Syncs the typed text and cursor into the item's block first, so the
                        // rebind below does not lose what was typed.
                        editItem.refreshRichBlock();
                    } else if (itemBase instanceof ItemRichImage) {
                        ((ItemRichImage) itemBase).syncTextToBlock();//赋值到数据里
                    }
                    adapter.getItems().set(focusPosition, itemBase);
                    // Rebinding all items makes the adapter request focus on the item at
                    // focusPosition.
                    adapter.notifyDataSetChanged();
                    if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                        // The keyboard is shown through two chained 10ms posts, so it opens after
                        // the rebind has requested focus.
                        new Handler().postDelayed(() -> showKeyboardDelayed(), 10);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }
        });
    }

    /**
     * Posts KeyboardUtils.showSoftInput once more by 10ms; callers already delay 10ms, so the
     * keyboard opens about 20ms after the triggering change.
     */
    private static void showKeyboardDelayed() {
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }


    public void setupContent() {
        //item数据准备项：图片数据，富文本编辑数据，字符数据，帖子内容数据，对应适配器准备。
        initImageGrid();
        imageAdapter.setItemDelClickListener(this::removeImage);
        imageAdapter.setItemEditClickListener(this::launchImageEditor);

        // Adds per-position hint and focus handling on top of the base binding for both editor
        // item layouts.
        adapter = new BaseMultItemRvBindingAdapter<ItemBase>(richItems, false) {
            @Override
            public void bindItemVariables(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, @NonNull ItemBase item, int position) {
                super.bindItemVariables(holder, item, position);
                if (holder.getBinding() instanceof ItemRvRichNormalEdittextBinding) {
                    ItemRvRichNormalEdittextBinding binding = (ItemRvRichNormalEdittextBinding) holder.getBinding();
                    // The hint is shown only while the editor holds exactly one item, so a
                    // multi-item editor shows no placeholder.
                    if (position == 0 && getItemCount() == 1) {
                        binding.retContent.setHint("请输入转发动态内容...");
                    } else {
                        binding.retContent.setHint("");
                    }
                    //光标操作
                    if (position == focusPosition && focusPosition >= 0) {
                        if (!initialBind) {
                            binding.retContent.setFocusable(true);
                            binding.retContent.setFocusableInTouchMode(true);
                            binding.retContent.requestFocus();   // 请求焦点
                        } else {
                            initialBind = false;
                        }
                    }
                }
                if (holder.getBinding() instanceof ItemRvRichImageBinding) {
                    ItemRvRichImageBinding binding = (ItemRvRichImageBinding) holder.getBinding();
                    // 光标操作
                    if (position == focusPosition && focusPosition >= 0) {
                        if (!initialBind) {
                            binding.imageDescEdit.setFocusable(true);
                            binding.imageDescEdit.setFocusableInTouchMode(true);
                            binding.imageDescEdit.requestFocus();
                        } else {
                            initialBind = false;
                        }
                    }
                }
            }
        };
        binding.rvPostsContent.setAdapter(adapter);

        // The preview shows the post this post quotes when there is one, otherwise the post
        // itself. For example, forwarding a forward previews the original, not the intermediate
        // post.
        CommunityPosts source = posts.getQuote();
        if (source == null) source = posts;
        List<String> images = source.getImages();
        // Type 5 uses the answer card (group gAnswer) with publisher, title, plain content and the
        // first image as cover, and hides every view of the post card.
        if (source.getType() == 5) {
            binding.tvAnswerPublisher.setText("@" + source.getUser().getName() + "：");
            binding.tvAnswerTitle.setText(source.getTitle());
            binding.tvAnswerContent.setText(source.getContent());
            if (images != null && images.size() != 0) {
                CommonBindingAdapter.loadImage(binding.ivAnswerCover, images.get(0), ContextCompat.getDrawable(context, R.drawable.icon_default));
                binding.ivAnswerCover.setVisibility(View.VISIBLE);
            } else {
                binding.ivAnswerCover.setVisibility(View.GONE);
            }
            binding.ivPostsCover.setVisibility(View.GONE);
            binding.tvPostsTitle.setVisibility(View.GONE);
            binding.tvPostsPublisher.setVisibility(View.GONE);
            binding.tvPostsContent.setVisibility(View.GONE);
            binding.gAnswer.setVisibility(View.VISIBLE);
        } else {
            binding.tvPostsPublisher.setText("@" + source.getUser().getName() + "：");
            String title = source.getTitle();
            // Without a title the content gets two lines; with a title it gets one line under it.
            if (TextUtils.isEmpty(title)) {
                binding.tvPostsTitle.setVisibility(View.GONE);
                binding.tvPostsContent.setMaxLines(2);
            } else {
                binding.tvPostsTitle.setText(title);
                binding.tvPostsTitle.setVisibility(View.VISIBLE);
                binding.tvPostsContent.setMaxLines(1);
            }

            // Types 4 and 5 get the question icon and plain rich-text content, hidden when empty;
            // other types render contentJson in the small rich-text style.
            if (source.getType() == 4 || source.getType() == 5) {
                binding.tvPostsTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, R.mipmap.ic_quest_type), null, null, null);
                String content = source.getContent();
                if (!TextUtils.isEmpty(content)) {
                    BfUtils.setRichText(binding.tvPostsContent, content);
                    binding.tvPostsContent.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPostsContent.setVisibility(View.GONE);
                }
            } else {
                binding.tvPostsTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                BfUtils.setRichTextSmall(binding.tvPostsContent, source.getContentJson(), true);
                binding.tvPostsContent.setVisibility(View.VISIBLE);
            }

            // Only the first image is used as the cover; with none the cover is hidden.
            if (images != null && images.size() != 0) {
                CommonBindingAdapter.loadImage(binding.ivPostsCover, images.get(0), ContextCompat.getDrawable(context, R.drawable.icon_default));
                binding.ivPostsCover.setVisibility(View.VISIBLE);
            } else {
                binding.ivPostsCover.setVisibility(View.GONE);
            }
            binding.ivAnswerCover.setVisibility(View.GONE);
            binding.gAnswer.setVisibility(View.GONE);
            binding.tvPostsPublisher.setVisibility(View.VISIBLE);
        }
        // For type 4 posts the checkbox and its label are disabled, but the checkbox still takes
        // the isForward state on the next line.
        binding.cbSelected.setEnabled(posts.getType() != 4);
        binding.tvForwardDesc.setEnabled(posts.getType() != 4);
        binding.cbSelected.setChecked(isForward);

        //初始化图片
        if (!TextUtils.isEmpty(remarkImageJson)) {
            // Draft images replace the initial empty list; Gson returns a new list here.
            imageList = GsonUtils.fromJson(remarkImageJson, new TypeToken<List<ImageUrl>>() {
            }.getType());
        }
        if (imageList != null && imageList.size() > 0) {
            List<LocalMedia> localMediaList = new ArrayList<>();
            for (int i = 0; i < imageList.size(); i++) {
                // Each saved URL becomes an http LocalMedia, so the picker callback will treat it
                // as already uploaded and not send it again.
                localMediaList.add(LocalMedia.generateHttpAsLocalMedia(imageList.get(i).getUrl()));
            }
            imageAdapter.getMediaList().addAll(localMediaList);
            binding.iPostsAddImgs.rvImgs.setVisibility(View.VISIBLE);
            binding.tvImageDesc.setText("已选" + imageList.size() + "/3张");
            binding.tvImageDesc.setVisibility(View.VISIBLE);
        } else {
            binding.iPostsAddImgs.rvImgs.setVisibility(View.GONE);
            binding.tvImageDesc.setVisibility(View.GONE);
        }

        //初始化数据（主要转发与话题会展示来源数据）
        if (posts.getType() == 4 || posts.getType() == 5) {
            // Every branch prefers a saved draft. Without one, types 4 and 5 get
            // addForwardSourceItem; a forwarded post with real contentJson gets loadContentJson; a
            // forwarded post without it gets addEmptyEditItem; any other post gets one empty text
            // item.
            if (!TextUtils.isEmpty(remarkContentJson)) {
                restoreRemarkContent();
            } else {
                addForwardSourceItem();
            }
        } else {
            if (posts.getIsForward() == 1) {
                String sourceContentJson = posts.getContentJson();
                // The literal is what one empty normal block serializes to, so such content counts
                // as empty.
                if (!TextUtils.isEmpty(sourceContentJson) && !TextUtils.equals(sourceContentJson, "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                    if (!TextUtils.isEmpty(remarkContentJson)) {
                        restoreRemarkContent();
                    } else {
                        loadContentJson(sourceContentJson);
                    }
                } else {
                    if (!TextUtils.isEmpty(remarkContentJson)) {
                        restoreRemarkContent();
                    } else {
                        addEmptyEditItem();
                    }
                }
            } else {
                if (!TextUtils.isEmpty(remarkContentJson)) {
                    restoreRemarkContent();
                } else {
                    //先初始化有一个为准备item。
                    List<ItemBase> items = new ArrayList<>();
                    RichBlockBean block = new RichBlockBean();
                    block.setText("");
                    block.setType("normal");
                    ItemRichNormalEditText item = new ItemRichNormalEditText(uuid, block);
                    // The cursor index is the text length, which is 0 here.
                    item.setCursorIndex(block.getText().length());
                    items.add(item);
                    richItems.addAll(items);
                    // With one item, focus is 0; the keyboard is then closed so the sheet opens
                    // without it.
                    focusPosition = richItems.size() - 1;
                    adapter.notifyDataSetChanged();
                    KeyboardUtils.hideSoftInput(binding.rvPostsContent);
                }
            }
        }
        // 点击事件
        View[] views = new View[9];
        // Nine views share onViewClick; the send and the four share actions are indexes 0 and 4 to
        // 8.
        views[0] = binding.tvReplySendInput;
        views[1] = binding.ivImage;
        views[2] = binding.ivTopic;
        views[3] = binding.tvForwardDesc;
        // 提交 + 分享
        views[4] = binding.tvShareForward;
        views[5] = binding.tvShareQq;
        views[6] = binding.tvShareWx;
        views[7] = binding.tvShareWxZone;
        views[8] = binding.tvShareQqZone;
        // Repeated taps on the same view within the debounce window are dropped, so one tap cannot
        // submit twice.
        ClickUtils.applySingleDebouncing(views, this::onViewClick);
    }

    /**
     * checkUserLogin returns true when no user is stored and opens login, and the click is then
     * dropped, so the guarded actions always run only with a stored user.
     */
    private void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.idTvShareForward: {
                if (checkUserLogin()) {
                    return;
                }
                // One-click forward with fixed content, ignoring the editor; see
                // forwardPostDirectly.
                forwardPostDirectly();
                break;
            }
            case R.id.idIvImage: {
                if (checkUserLogin()) {
                    return;
                }
                // The keyboard is closed before the picker opens over the sheet.
                KeyboardUtils.hideSoftInput(binding.ivImage);
                // At most 3 images. Only paths that are not http or https are uploaded; remote
                // ones already have URLs. imageList is rebuilt in the picked order and the
                // counter shows the picked count out of 3.
                PictureSelectUtils.selectImages(activity, true, 3, imageAdapter.getMediaList(), new ListSelectionCallback<LocalMedia>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void accept(ArrayList<LocalMedia> list) {
                        // An empty or null pick hides the whole image area, drops the picked images and uploads nothing.
                        if (list == null || list.size() == 0) {
                            binding.iPostsAddImgs.getRoot().setVisibility(View.GONE);
                            binding.tvImageDesc.setVisibility(View.GONE);
                            imageList.clear();
                            imageAdapter.getMediaList().clear();
                            imageAdapter.notifyDataSetChanged();
                            return;
                        }
                        // Collects multipart parts for local picks only, in pick order, so
                        // uploaded results line up with the local picks.
                        List<MultipartBody.Part> parts = new ArrayList<>();
                        MultipartBody.Part part;
                        // 只上传本地图片
                        for (int i = 0; i < list.size(); i++) {
                            LocalMedia data = list.get(i);
                            String path = data.getAvailablePath();
                            // The scheme check is case-insensitive because the path is lowercased
                            // first.
                            if (path.toLowerCase().startsWith("https://") || path.toLowerCase().startsWith("http://")) {
                                continue;
                            }
                            String realPath = data.getAvailablePath();
                            File file = new File(realPath);
                            part = MultipartBody.Part.createFormData("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
                            parts.add(part);
                        }
                        // The dialog cannot be cancelled, so the user waits for the upload; it
                        // runs even when every pick is remote and parts is empty.
                        MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
                        loadingDialog.show();
                        repo.uploadImages("post", parts, new ApiSubscriber<List<ImageUrl>>() {

                            @Override
                            public void onError(ApiException apiException) {
                                super.onError(apiException);
                                loadingDialog.dismiss();
                                ToastHelper.showIfNotEmpty("上传失败，请重新上传！");
                            }

                            @Override
                            public void onData(BaseResponse<List<ImageUrl>> response) {
                                super.onData(response);
                                loadingDialog.dismiss();
                                ToastHelper.showIfNotEmpty(response.getMsg());
                                // Only a successful response updates the grid, the counter and
                                // imageList; otherwise just the server message is shown.
                                if (response.isSuccess()) {
                                    PictureSelectUtils.refreshImageAdapter(activity, imageAdapter, list);
                                    binding.iPostsAddImgs.getRoot().setVisibility(View.VISIBLE);
                                    binding.iPostsAddImgs.rvImgs.setVisibility(View.VISIBLE);
                                    binding.tvImageDesc.setText("已选" + list.size() + "/3张");
                                    binding.tvImageDesc.setVisibility(View.VISIBLE);
                                    loadingDialog.dismiss();
                                    // Merges in pick order: a remote pick reuses its matching
                                    // ImageUrl from imageList, and a local pick takes the next
                                    // uploaded result. Example: picks [A remote, B local, C
                                    // local], uploads [b, c], imageList [A, X] gives [A, b, c].
                                    // Remote picks with no match, and local picks without a result
                                    // left, are dropped.
                                    List<ImageUrl> uploaded = response.getData();
                                    List<ImageUrl> merged = new ArrayList<>();
                                    int next = 0;
                                    for (LocalMedia media : list) {
                                        String path = media.getAvailablePath();
                                        if (path.toLowerCase().startsWith("https://") || path.toLowerCase().startsWith("http://")) {
                                            for (ImageUrl url : imageList) {
                                                if (TextUtils.equals(url.getUrl(), path)) {
                                                    merged.add(url);
                                                    break;
                                                }
                                            }
                                        } else if (uploaded != null && next < uploaded.size()) {
                                            merged.add(uploaded.get(next++));
                                        }
                                    }
                                    // Contents are replaced in place, so the same list instance
                                    // stays shared with the rest of this class.
                                    imageList.clear();
                                    imageList.addAll(merged);
                                }
                            }

                        });
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            }
            case R.id.idIvTopic: {
                if (checkUserLogin()) {
                    return;
                }
                openTopicSearch();
                break;
            }
            case R.id.idTvForwardDesc:
                // Tapping the label toggles the checkbox, so both act as one control.
                binding.cbSelected.setChecked(!binding.cbSelected.isChecked());
                break;
            case R.id.idTvReplySendInput: {
                if (checkUserLogin()) {
                    return;
                }
                //1.数据检验
                if (richItems.size() == 0) {
                    ToastHelper.showCenter("动态的内容不能为空！！");
                    return;
                }
                // Loading is shown before validation, and every later early return goes through
                // showResultMessage, which restores the success layout.
                showLoading();
                //2.拼接提交的文本与富文本块
                Pair<String, List<RichBlockBean>> str2Blocks = buildRichContent(true);
                String content = str2Blocks.first;
                List<RichBlockBean> blocks = str2Blocks.second;
                // content always ends with "\n" per block, so it is empty only with no blocks; the
                // JSON compare catches a single empty normal block.
                if (TextUtils.isEmpty(content) || TextUtils.equals(GsonUtils.toJson(blocks), "[{\"inlineStyleEntityList\":[],\"text\":\"\",\"type\":\"normal\"}]")) {
                    showResultMessage("动态的内容不能为空！！");
                    return;
                }
                HashMap<String, Object> params = new HashMap<>();
                List<String> idList = new ArrayList<>();
                // Counts topic entities in normal blocks without removing duplicates, so the same
                // topic inserted twice counts twice. Example: four topic entities give size 4, and
                // the send is refused.
                for (int i = 0; i < blocks.size(); i++) {
                    RichBlockBean block = blocks.get(i);
                    if (TextUtils.equals("normal", block.getType())) {
                        for (int k = 0; k < block.getInlineStyleEntityList().size(); k++) {
                            RichBlockBean.InlineStyleEntity entity = block.getInlineStyleEntityList().get(k);
                            if (entity.getInlineType().equals("topic")) {
                                idList.add(entity.getValue());
                            }
                        }
                    }
                }
                if (idList.size() > 3) {
                    showResultMessage("亲，引用的话题不能超过三个，请重新编辑！");
                    return;
                }
                //3.提交表单
                params.put("quote_id", posts.getId());
                params.put("app_id", posts.getAppId());
                // Removes [IMAGE] and [VIDEO] markers, then replaces each pair of newlines with
                // one; "a\n\nb" becomes "a\nb", and "\n\n\n" becomes "\n\n".
                params.put("content", content.replaceAll("\\[IMAGE]", "").replaceAll("\\[VIDEO]", "").replaceAll("\\n\\n", "\n"));//提交数据
                params.put("content_json", GsonUtils.toJson(blocks));
                // The checkbox maps to is_reply as "1" or "0".
                params.put("is_reply", binding.cbSelected.isChecked() ? "1" : "0");

                //topic数据
                if (idList.size() > 0) {
                    // Topic ids are comma-joined in the order found, for example "12,40".
                    params.put("topic_ids", TextUtils.join(",", idList));
                }
                //网络图片数据
                if (imageList.size() > 0) {
                    // Image URLs are comma-joined in imageList order, with no trailing comma.
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < imageList.size(); i++) {
                        ids.append(imageList.get(i).getUrl());
                        if (i < imageList.size() - 1) {
                            ids.append(",");
                        }
                    }
                    params.put("images", ids.toString());
                }
                // onError only restores the success layout here; any error toast is left to the
                // ApiSubscriber superclass.
                repo.submitPostForm("/community_posts_forward", params, new ApiSubscriber<CommunityPosts>() {
                    @Override
                    public void onError(ApiException apiException) {
                        super.onError(apiException);
                        showResultMessage(null);

                    }

                    @Override
                    public void onData(BaseResponse<CommunityPosts> response) {
                        super.onData(response);
                        if (response.isSuccess()) {
                            showResultMessage("转发成功【个人中心--动态】");
                            // Clearing items and images first means the onDismiss triggered by
                            // dismissSafely reports empty content and no images, so the callback
                            // gets an empty draft twice.
                            richItems.clear();
                            if (imageList.size() > 0) {
                                imageList.clear();
                                PictureSelectUtils.clearCacheDirs();
                            }
                            if (dismissCallback != null) {
                                // A null dialog and empty strings tell the receiver that the draft
                                // was sent and should be dropped.
                                dismissCallback.onDismissWithContent(null, "", "", false);
                            }
                            dismissSafely();
                        } else {
                            showResultMessage(response.getMsg());
                        }
                    }
                });
                break;
            }
            case R.id.idTvCancel: {
                dismissSafely();
                break;
            }
            // Plain-text share through the system chooser: the content, then the title or "来自："
            // plus the author name, then the share URL.
            case R.id.idTvShareMore:
                UmengManager.logEvent("event_app_detail_share_other");
                Intent textIntent = new Intent(Intent.ACTION_SEND);
                textIntent.setType("text/plain");
                textIntent.putExtra(Intent.EXTRA_TEXT, "推荐点评内容【" + posts.getContent() + "】，" + (TextUtils.isEmpty(posts.getTitle()) ? "来自：" + posts.getUser().getName() : posts.getTitle()) + " " + posts.getShareUrl());
                startActivity(Intent.createChooser(textIntent, "分享"));
                dismissSafely();
                break;
            // Each of the four share targets sends an image chosen by ConfigStore.randomIndex from
            // the post images, or the author avatar when there are none, plus URL, content and
            // title; the result string goes to onShareResult.
            case R.id.idTvShareQQ:
                UmengManager.logEvent("event_app_detail_share_qq");
                List<String> postImages = posts.getImages();
                if (postImages == null) {
                    postImages = new ArrayList<>();
                }
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QQ, postImages.size() > 0 ? postImages.get(ConfigStore.randomIndex(postImages.size())) : posts.getUser().getAvatar(),//帖子图片or作者头像
                        posts.getShareUrl(), posts.getContent(), TextUtils.isEmpty(posts.getTitle()) ? "来自：" + posts.getUser().getName() : posts.getTitle(), (share) -> onShareResult(share));
                break;
            case R.id.idTvShareQQZone:
                UmengManager.logEvent("event_app_detail_share_qq_zone");
                List<String> postImages2 = posts.getImages();
                if (postImages2 == null) {
                    postImages2 = new ArrayList<>();
                }
                ShareUtil.share2(getActivity(), SHARE_MEDIA.QZONE, postImages2.size() > 0 ? postImages2.get(ConfigStore.randomIndex(postImages2.size())) : posts.getUser().getAvatar(),//帖子图片or作者头像
                        posts.getShareUrl(), posts.getContent(), TextUtils.isEmpty(posts.getTitle()) ? "来自：" + posts.getUser().getName() : posts.getTitle(), (share) -> onShareResult(share));
                break;
            case R.id.idTvShareWx:
                UmengManager.logEvent("event_app_detail_share_weixin");
                List<String> postImages3 = posts.getImages();
                if (postImages3 == null) {
                    postImages3 = new ArrayList<>();
                }
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN, postImages3.size() > 0 ? postImages3.get(ConfigStore.randomIndex(postImages3.size())) : posts.getUser().getAvatar(),//帖子图片or作者头像
                        posts.getShareUrl(), posts.getContent(), TextUtils.isEmpty(posts.getTitle()) ? "来自：" + posts.getUser().getName() : posts.getTitle(), (share) -> onShareResult(share));
                break;
            case R.id.idTvShareWxZone:
                UmengManager.logEvent("event_app_detail_share_friends");
                List<String> postImages4 = posts.getImages();
                if (postImages4 == null) {
                    postImages4 = new ArrayList<>();
                }
                ShareUtil.share2(getActivity(), SHARE_MEDIA.WEIXIN_CIRCLE, postImages4.size() > 0 ? postImages4.get(ConfigStore.randomIndex(postImages4.size())) : posts.getUser().getAvatar(),//帖子图片or作者头像
                        posts.getShareUrl(), posts.getContent(), TextUtils.isEmpty(posts.getTitle()) ? "来自：" + posts.getUser().getName() : posts.getTitle(), (share) -> onShareResult(share));
                break;
        }
    }

    /**
     * Turns the share result string into a toast; strings other than these three are ignored.
     */
    public final void onShareResult(String share) {
        switch (share) {
            case "Success":
                ToastHelper.showIfNotEmpty("分享成功");
                break;
            case "Cancel":
                ToastHelper.showIfNotEmpty("取消分享");
                break;
            case "Failed":
                ToastHelper.showIfNotEmpty("分享失败");
                break;
        }
    }

    private void onTopicResult(ActivityResult result) {
        // Only RESULT_OK with data inserts a topic; cancelling the search changes nothing.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Intent data = result.getData();
            if (data != null) {
                // A missing extra gives null, which insertTopic skips after its limit check.
                insertTopic(data.getParcelableExtra("topic_info"));
            }
        }

    }

    /**
     * Returns true when the user is NOT logged in, in which case login is launched. The login
     * state is judged only by a non-empty "userInfo" string in SpUtils.
     */
    public final boolean checkUserLogin() {
        String userInfoStr = SpUtils.getInstance().getString("userInfo");
        if (TextUtils.isEmpty(userInfoStr)) {
            //跳转到登录界面
            LoginHelper.getInstance().launchLogin();
            return true;
        }
        return false;
    }

    public void showLoading() {
        if (loadService != null) {
            // Swaps in the loading callback over the content; showResultMessage swaps it back.
            loadService.showCallback(LoadingCallback.class);
        }
    }

    public final void initImageGrid() {
        // Three columns with 8dp spacing; the same count of three matches the picker limit and the
        // "/3" counter.
        FullyGridLayoutManager layoutManager = new FullyGridLayoutManager(activity, 3, RecyclerView.VERTICAL, false);
        binding.iPostsAddImgs.rvImgs.setLayoutManager(layoutManager);
        binding.iPostsAddImgs.rvImgs.addItemDecoration(new GridSpacingItemDecoration(3, SizeUtils.dp2px(8.0F), false));
        imageAdapter = new GridImageAdapter(context, false);
        imageAdapter.addMedia(new ObservableArrayList<>());
        binding.iPostsAddImgs.rvImgs.setAdapter(imageAdapter);
        // Tapping an image opens the preview; the add tile forwards to the image button's click
        // path.
        imageAdapter.setOnItemClickListener(new BaseImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                KeyboardUtils.hideSoftInput(activity);
                PictureSelectUtils.previewImages(activity, position, true, null, imageAdapter.getMediaList(), new MediaFilter() {
                    @Override
                    public void onSelect(int position) {
                        // Removing from the preview updates imageList and the grid.
                        removeImage(imageAdapter.getMediaList().get(position), position);
                        imageAdapter.removeMedia(position);
                        imageAdapter.notifyItemRemoved(position);
                    }

                    @Override
                    public boolean test(Context context, LocalMedia media) {
                        return false;
                    }
                });
            }

            @Override
            public void onAddClick() {
                KeyboardUtils.hideSoftInput(activity);
                // Uses the image button's picker, which uploads and fills imageList.
                onViewClick(binding.ivImage);
            }

        });
        // A long press starts a drag through itemTouchHelper, which was built when the field was
        // initialised, before this method runs.
        imageAdapter.setItemLongClickListener(this::onItemLongPress);
        itemTouchHelper.attachToRecyclerView(binding.iPostsAddImgs.rvImgs);
    }

    private void onItemLongPress(RecyclerView.ViewHolder viewHolder, int viewType, View view) {
        KeyboardUtils.hideSoftInput(activity);
        // View type 1 is never dragged; the touch callback applies the same check.
        if (viewHolder.getItemViewType() != 1) {
            itemTouchHelper.startDrag(viewHolder);
        }
    }

    /**
     * Drops the URL at the same index so imageList stays aligned with the grid; when the last
     * image goes, the grid and counter are hidden.
     */
    private void removeImage(LocalMedia media, int position) {
        if (position < imageList.size()) {
            imageList.remove(position);
        }
        if (imageList.size() == 0) {
            binding.iPostsAddImgs.rvImgs.setVisibility(View.GONE);
            binding.tvImageDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Drag animation flags: onChildDraw scales the item up once per drag and sets dragging after
     * the 50ms animation; clearView scales it back only when dragging is set, and then re-arms
     * dragScaleUp.
     */
    public boolean dragging = false;
    public boolean dragScaleUp = true;
    /**
     * Allows dragging in all four directions and no swiping; the order change is applied in
     * onMove.
     */
    public final ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
        @Override
        public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            if (viewHolder.getItemViewType() != 1) {
                // Restores the alpha that getMovementFlags lowered to 0.7 while the item was
                // picked up.
                viewHolder.itemView.setAlpha(1.0f);
                if (dragging) {
                    dragging = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1.1f, 1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1.1f, 1f);
                    animatorSet.playTogether(scaleX, scaleY);
                    animatorSet.setInterpolator(new LinearInterpolator());
                    animatorSet.setDuration(50);
                    animatorSet.start();
                    animatorSet.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            dragScaleUp = true;
                        }
                    });
                }
                super.clearView(recyclerView, viewHolder);
                // Rebinds the dropped item so its tile reflects its new position.
                imageAdapter.notifyItemChanged(viewHolder.getAbsoluteAdapterPosition());
            }
        }

        @Override
        public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {
        }

        @Override
        public long getAnimationDuration(@NonNull RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
            return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
        }

        @Override
        public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
            // Besides returning the flags, this dims the item, because ItemTouchHelper queries it
            // when a drag starts.
            if (viewHolder.getItemViewType() != 1) {
                viewHolder.itemView.setAlpha(0.7f);
            }
            return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT, 0);
        }

        @Override
        public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
            if (viewHolder.getItemViewType() != 1) {
                // dragScaleUp limits the scale-up to the first frame of a drag; later frames only
                // move the item.
                if (dragScaleUp) {
                    dragScaleUp = false;
                    AnimatorSet animatorSet = new AnimatorSet();
                    ObjectAnimator scaleX = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleX", 1f, 1.1f);
                    ObjectAnimator scaleY = ObjectAnimator.ofFloat(viewHolder.itemView, "scaleY", 1f, 1.1f);
                    animatorSet.playTogether(scaleX, scaleY);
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
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
            }
        }

        @Override
        public boolean isLongPressDragEnabled() {
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        }

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder source, @NonNull RecyclerView.ViewHolder target) {
            try {
                // Moves the media by neighbouring swaps, so the dragged item ends at the target
                // and the items between shift by one. Example: from 0 to 2 does swap(0,1) then
                // swap(1,2), turning [a,b,c] into [b,c,a].
                int from = source.getAbsoluteAdapterPosition();
                int to = target.getAbsoluteAdapterPosition();
                // A target of view type 1 is not reordered, yet true is still returned.
                if (target.getItemViewType() != 1) {
                    if (from < to) {
                        for (int i = from; i < to; i++) {
                            Collections.swap(imageAdapter.getMediaList(), i, i + 1);
                        }
                    } else {
                        for (int i = from; i > to; i--) {
                            Collections.swap(imageAdapter.getMediaList(), i, i - 1);
                        }
                    }
                    imageAdapter.notifyItemMoved(from, to);
                    if (from < imageList.size() && to < imageList.size()) {
                        // Mirrors the move in imageList when both indices exist there: [a,b,c]
                        // from 0 to 2 removes a, giving [b,c], then inserts it at 2, giving
                        // [b,c,a], the same result as the swaps.
                        imageList.add(to, imageList.remove(from));
                    }
                }
            } catch (Exception e) {
                // Any failure is only printed, and the move is still reported as done.
                e.printStackTrace();
            }
            return true;
        }
    });

    /**
     * Builds a dialog that neither the back key nor an outside touch can close, so callers must
     * dismiss it themselves; an empty message keeps the layout's default text.
     */
    public final MaterialDialog createLoadingDialog(String message) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_rich_loading, null, false);
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).cancelable(false).cancelOnTouchOutside(false);
        dialog.setContentView(view);
        if (!TextUtils.isEmpty(message)) {
            ((TextView) view.findViewById(R.id.idTvLoading)).setText(message);
        }
        return dialog;
    }


    //选择话题后直接插入
    public final void insertTopic(TopicInfo insertTopic) {
        // Built with isSend false so no image placeholder is counted. Distinct topic ids are
        // gathered; three or more already present stops the insert, so at most three distinct
        // topics are allowed.
        List<RichBlockBean> blocks = buildRichContent(false).second;
        List<String> topicIds = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            RichBlockBean block = blocks.get(i);
            if (block.getType().equals("normal")) {
                for (int j = 0; j < block.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity entity = block.getInlineStyleEntityList().get(j);
                    if (entity.getInlineType().equals("topic") && !topicIds.contains(entity.getValue())) {
                        topicIds.add(entity.getValue());
                    }
                }
            }
        }
        if (topicIds.size() >= 3) {
            ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }

        // Null is ignored silently, and an id already present is refused with a toast.
        if (insertTopic != null) {
            if (!topicIds.contains(String.valueOf(insertTopic.getId()))) {
                ArrayList<TopicInfo> insertTopicList = new ArrayList<>();
                insertTopicList.add(insertTopic);
                // Topics are inserted with "#" as the display prefix.
                insertInlineStyle("topic", insertTopicList, "#");
            } else {
                ToastHelper.showIfNotEmpty("当前动态已包含该话题, 请重新选择其他话题！");
            }
        }
    }

    //选择链接或者话题后插入
    public final void insertInlineStyle(String inlineType, ArrayList<TopicInfo> insertTopicList, String... text) {
        //1.拿到当前光标的位置
        BaseItemMineMultItem item = (BaseItemMineMultItem) richItems.get(focusPosition);
        // Inserts only into a text item; when the focused item is an image, the list is just
        // rebound.
        if (item instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText editText = (ItemRichNormalEditText) item;
            RichBlockBean richBlockBean = editText.getRichBlock();
            List<RichBlockBean.InlineStyleEntity> entityList = richBlockBean.getInlineStyleEntityList();
            // substring needs 0 <= cursor <= text length, so the saved cursor must fit the current
            // text.
            int cursor = editText.getCursorIndex();
            StringBuilder newText = new StringBuilder();
            newText.append(richBlockBean.getText().substring(0, cursor));
            String lastStr = richBlockBean.getText().substring(cursor);
            List<RichBlockBean.InlineStyleEntity> newEntityList = new ArrayList<>();
            List<RichBlockBean.InlineStyleEntity> entitiesAfterCursor = new ArrayList<>();
            // 按光标位置拆分已有样式
            if (entityList.size() > 0) {
                // Splits the styles at the cursor: offsets before it keep their place, while
                // offsets at or after it are shifted later. Walking backwards leaves both lists in
                // reverse of the original order.
                for (int i = entityList.size() - 1; i >= 0; i--) {
                    RichBlockBean.InlineStyleEntity entity = entityList.get(i);
                    if (cursor > entity.getOffset()) {
                        newEntityList.add(entity);
                    } else {
                        entitiesAfterCursor.add(entity);
                    }
                }
            }

            switch (inlineType) {
                case "link":
                    // For links, text[0] is the display name, with text[1] as fallback, and
                    // text[1] is always the stored value.
                    String showName = text[0];
                    if (TextUtils.isEmpty(text[0])) {
                        showName = text[1];
                    }
                    newText.append(showName).append(" ");
                    RichBlockBean.InlineStyleEntity newEntity = new RichBlockBean.InlineStyleEntity();
                    newEntity.setOffset(cursor);
                    newEntity.setLength(showName.length());
                    newEntity.setInlineType("link");
                    newEntity.setText(showName);
                    newEntity.setTextColor("#31BC63");
                    newEntity.setTextSize(14.0F);
                    newEntity.setValue(text[1]);
                    newEntity.setSpanExtendJson("");
                    newEntityList.add(newEntity);
                    // The cursor moves past the name and the space appended after it.
                    cursor += (showName.length() + 1);
                    break;
                case "topic":
                    for (int i = 0; i < insertTopicList.size(); i++) {
                        TopicInfo topic = insertTopicList.get(i);
                        // Example: prefix "#" and title "Cats" give "#Cats", an entity with offset
                        // at the cursor and length 5, and the cursor moves by 6 for the trailing
                        // space.
                        String topicTitle = text[0] + topic.getTitle();
                        //处理内容
                        newText.append(topicTitle).append(" ");
                        newEntity = new RichBlockBean.InlineStyleEntity();
                        newEntity.setOffset(cursor);
                        newEntity.setLength(topicTitle.length());
                        newEntity.setInlineType(inlineType);
                        newEntity.setText(topicTitle);
                        newEntity.setTextColor("#31BC63");
                        newEntity.setTextSize(14.0F);
                        newEntity.setValue(String.valueOf(topic.getId()));
                        newEntity.setSpanExtendJson(GsonUtils.toJson(topic));
                        newEntityList.add(newEntity);
                        cursor += (topicTitle.length() + 1);
                    }
                    break;
            }
            newText.append(lastStr);
            //原来光标后的样式按插入长度后移
            int offsetSizeAfterInsert = cursor - editText.getCursorIndex();
            for (int i = 0; i < entitiesAfterCursor.size(); i++) {
                RichBlockBean.InlineStyleEntity entity = entitiesAfterCursor.get(i);
                entity.setOffset(entity.getOffset() + offsetSizeAfterInsert);
                newEntityList.add(entity);
            }
            richBlockBean.setText(newText.toString());
            richBlockBean.setInlineStyleEntityList(newEntityList);
            editText.setRichBlock(richBlockBean);
            editText.setCursorIndex(cursor);
            // Setting the item back notifies the observable list; focusPosition is unchanged, so
            // the rebind refocuses the same item.
            richItems.set(focusPosition, editText);
        }
        adapter.notifyDataSetChanged();
        // The keyboard is reopened about 20ms later, after the rebind has restored focus.
        new Handler().postDelayed(() -> showKeyboardAfterInline(), 10);
    }

    /**
     * All four showKeyboardAfter helpers do the same thing: post showSoftInput 10ms later, on top
     * of the caller's own 10ms delay.
     */
    private static void showKeyboardAfterDrop() {
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    private static void showKeyboardAfterRemove() {
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    private static void showKeyboardAfterInsert() {
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    private static void showKeyboardAfterInline() {
        new Handler().postDelayed(KeyboardUtils::showSoftInput, 10);
    }

    //接受事件处理后的回调数据
    @BusUtils.Bus(tag = "rich_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void richRefresh(Triple<Pair<Integer, Integer>, String, RichBlockBean> data) {
        // The Triple carries (action, position), the sender's uuid, and a block. Events whose tag
        // differs from this uuid are ignored, so items of another open editor never change this
        // list.
        if (data != null) {
            String receiveTag = data.getSecond();
            if (!TextUtils.equals(uuid, receiveTag)) {
                //避免收到其他页面的回调
                return;
            }
            Pair<Integer, Integer> dataTypeAndPosition = data.getFirst();
            Integer dataType = dataTypeAndPosition.first;//0：插入新item 1：删除item并与上一个item合并 2：焦点转移
            Integer position = dataTypeAndPosition.second;//操作位置
            RichBlockBean receiverData = data.getThird();//传递的数据
            // Action 0 inserts a new text item after position holding the given block, with the
            // cursor at 0, and moves focus to it; position 2 gives a new item at 3 and
            // focusPosition 3.
            if (dataType == 0) {
                //执行数据插入
                focusPosition = position + 1;
                ItemRichNormalEditText item = new ItemRichNormalEditText(uuid, receiverData);
                item.setCursorIndex(0);
                richItems.add(focusPosition, item);
                adapter.notifyDataSetChanged();
                if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                    new Handler().postDelayed(() -> showKeyboardAfterInsert(), 10);
                }
            } else if (dataType == 1) {
                //执行删除与合并
                if (position == 0) {
                    return;
                }
                focusPosition = position - 1;
                // An image item at position is removed without any merging, and focus moves to the
                // item before it.
                if (richItems.get(position) instanceof ItemRichImage) {
                    richItems.remove(position.intValue());
                    adapter.notifyDataSetChanged();
                    if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                        new Handler().postDelayed(() -> showKeyboardAfterDrop(), 10);
                    }
                    return;
                }
                // When the item before is not a text item, nothing is merged or removed.
                BaseItemMineMultItem item = (BaseItemMineMultItem) richItems.get(focusPosition);
                if (item instanceof ItemRichNormalEditText) {
                    //焦点转移
                    ItemRichNormalEditText editText = (ItemRichNormalEditText) item;
                    editText.refreshRichBlock();//同步文本到block
                    editText.saveCursorIndex();
                    RichBlockBean richBlockBean = editText.getRichBlock();
                    List<RichBlockBean.InlineStyleEntity> myStyleList = richBlockBean.getInlineStyleEntityList();
                    // Merges the removed item's block into the previous text item: the texts are
                    // joined and the incoming styles are shifted by the old length. Example: "ab"
                    // plus "cd" with a style at 0 gives "abcd", the style at 2, and the cursor at
                    // 2, the join point.
                    int cursor = richBlockBean.getText().length();
                    richBlockBean.setText(richBlockBean.getText() + receiverData.getText());
                    //更新接收对象的样式位置，在进行合并
                    List<RichBlockBean.InlineStyleEntity> receiverList = receiverData.getInlineStyleEntityList();
                    for (int j = 0; j < receiverList.size(); j++) {
                        RichBlockBean.InlineStyleEntity entity = receiverList.get(j);
                        entity.setOffset(entity.getOffset() + cursor);
                        receiverList.set(j, entity);
                    }
                    myStyleList.addAll(receiverList);
                    richBlockBean.setInlineStyleEntityList(myStyleList);
                    editText.setRichBlock(richBlockBean);
                    editText.setCursorIndex(cursor);
                    richItems.set(focusPosition, editText);
                    richItems.remove(position.intValue());
                    adapter.notifyDataSetChanged();
                    if (!KeyboardUtils.isSoftInputVisible(getActivity())) {
                        new Handler().postDelayed(() -> showKeyboardAfterRemove(), 10);
                    }
                }
            } else if (dataType == 2) {
                //获取焦点位置不同进行赋值,去掉上一个焦点
                if (focusPosition == position) {
                    return;
                }
                //处理上一个
                BaseItemMineMultItem item = (BaseItemMineMultItem) richItems.get(focusPosition);
                if (item instanceof ItemRichNormalEditText) {
                    ItemRichNormalEditText editText = (ItemRichNormalEditText) item;
                    editText.refreshRichBlock();//同步文本到block
                    RichBlockBean richBlockBean = editText.getRichBlock();
                    editText.setRichBlock(richBlockBean);
                    editText.setCursorIndex(richBlockBean.getText().length());
                    richItems.set(focusPosition, editText);
                } else if (item instanceof ItemRichImage) {
                    ItemRichImage image = (ItemRichImage) item;
                    image.syncTextToBlock();//赋值到数据里
                }
                focusPosition = position;
            }
        }
    }

    /**
     * Walks richItems in order, syncing each item into its block; a missing block becomes an empty
     * normal block. Every block's text is followed by "\n". With isSend and images, the last item,
     * if it is text, has its block mutated to end with "图片(n) " plus a text_image style holding
     * the imageList JSON. Example: "hi" with two images gives "hi图片(2) ", with the style at offset
     * 2 and length 5.
     */
    public final Pair<String, List<RichBlockBean>> buildRichContent(boolean isSend) {
        //统计item数据，为最后一个item设置图片样式内容json更新文本结构
        List<RichBlockBean> contentBlockData = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < richItems.size(); i++) {
            BaseItemMineMultItem item = (BaseItemMineMultItem) richItems.get(i);
            RichBlockBean block = null;
            if (item instanceof ItemRichNormalEditText) {
                ItemRichNormalEditText editText = (ItemRichNormalEditText) item;
                // The cursor is saved before refreshRichBlock so that syncing the text does not
                // lose the caret position.
                editText.saveCursorIndex();
                editText.refreshRichBlock();//同步文本到block
                block = editText.getRichBlock();
                if (isSend) {
                    if (imageList.size() > 0 && i == (richItems.size() - 1)) {
                        String addText = block.getText();
                        List<RichBlockBean.InlineStyleEntity> entities = block.getInlineStyleEntityList();
                        if (entities == null) {
                            entities = new ArrayList<>();
                        }
                        RichBlockBean.InlineStyleEntity entity = new RichBlockBean.InlineStyleEntity();
                        String imageDescStr = String.format("图片(%d)", imageList.size());
                        block.setText(addText + imageDescStr + " ");
                        entity.setOffset(addText.length());
                        entity.setLength(imageDescStr.length());
                        entity.setInlineType("text_image");
                        entity.setText(imageDescStr);
                        entity.setTextColor("#31BC63");
                        entity.setTextSize(14.0F);
                        String imageJson = GsonUtils.toJson(imageList);
                        entity.setValue(imageJson);
                        entity.setSpanExtendJson(imageJson);
                        entities.add(entity);
                        block.setInlineStyleEntityList(entities);
                    }
                }
            } else if (item instanceof ItemRichImage) {
                ItemRichImage image = (ItemRichImage) item;
                image.syncTextToBlock();//赋值到数据里
                block = image.getBlock();
            }
            // Keeps one block per item, so block indices always match item positions.
            if (block == null) {
                block = new RichBlockBean();
                block.setText("");
                block.setInlineStyleEntityList(new ArrayList<>());
                block.setType("normal");
            }
            contentBlockData.add(block);
            sb.append(block.getText()).append("\n");
        }
        return new Pair<>(sb.toString(), contentBlockData);
    }

    /**
     * 加载转发来源的富文本内容
     */
    public final void loadContentJson(String sourceContentJson) {
        // Only normal blocks become items; other block types in the source are dropped.
        List<RichBlockBean> blocks = GsonUtils.fromJson(sourceContentJson, new TypeToken<List<RichBlockBean>>() {
        }.getType());
        List<ItemBase> items = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            RichBlockBean block = blocks.get(i);
            if ("normal".equals(block.getType())) {
                // Only the first block, and only if it is normal, gets the "//@name：" prefix.
                // Example: name "Ann" gives "@Ann：" (5 chars) and prefix "//@Ann：" (7 chars); the
                // at style goes at offset 2, and an existing style at 0 moves to 7.
                if (i == 0) {
                    // 第一个块：需要处理@用户
                    String sourceText = block.getText();
                    String userName = "@" + posts.getUser().getName() + "：";
                    String forwardPrefix = "//" + userName;
                    block.setText("//" + userName + sourceText);
                    List<RichBlockBean.InlineStyleEntity> entities = block.getInlineStyleEntityList();
                    if (entities == null) {
                        entities = new ArrayList<>();
                    }
                    RichBlockBean.InlineStyleEntity userEntity = new RichBlockBean.InlineStyleEntity();
                    userEntity.setInlineType("at");
                    userEntity.setText(userName);
                    userEntity.setOffset(2);
                    userEntity.setLength(userName.length());
                    userEntity.setTextColor("#31BC63");
                    userEntity.setTextSize(14.0F);
                    userEntity.setValue(String.valueOf(posts.getUserId()));
                    userEntity.setSpanExtendJson(GsonUtils.toJson(posts.getUser()));
                    // The at style goes first, so the shift loop starts at 1 and moves only the
                    // styles the block already had.
                    entities.add(0, userEntity);
                    if (entities.size() > 1) {
                        for (int k = 1; k < entities.size(); k++) {
                            RichBlockBean.InlineStyleEntity entity = entities.get(k);
                            int oldOffset = entity.getOffset();
                            entity.setOffset(forwardPrefix.length() + oldOffset);
                            entities.set(k, entity);
                        }
                    }
                    block.setInlineStyleEntityList(entities);
                }
                ItemRichNormalEditText item = new ItemRichNormalEditText(uuid, block);
                // Each item's cursor starts at the end of its text, and focus goes to the last
                // item.
                item.setCursorIndex(block.getText().length());
                items.add(item);
            }
        }
        richItems.addAll(items);
        focusPosition = richItems.size() - 1;
        adapter.notifyDataSetChanged();
    }

    /**
     * 恢复动态的内容
     */
    public final void restoreRemarkContent() {
        // Restores a draft: null and non-normal blocks are skipped, and topic, at and text_image
        // styles are reset to 14sp. Focus goes to the last restored item.
        List<RichBlockBean> blocks = GsonUtils.fromJson(remarkContentJson, new TypeToken<List<RichBlockBean>>() {
        }.getType());
        List<ItemBase> items = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            RichBlockBean block = blocks.get(i);
            if (block != null && TextUtils.equals(block.getType(), "normal")) {
                List<RichBlockBean.InlineStyleEntity> entities = block.getInlineStyleEntityList();
                if (entities == null) {
                    entities = new ArrayList<>();
                }
                for (int j = 0; j < entities.size(); j++) {
                    RichBlockBean.InlineStyleEntity entity = entities.get(j);
                    if (entity.getInlineType().equals("topic") || entity.getInlineType().equals("at") || entity.getInlineType().equals("text_image")) {
                        entity.setTextSize(14.0F);
                        entities.set(j, entity);
                    }
                }
                block.setInlineStyleEntityList(entities);
                blocks.set(i, block);
                ItemRichNormalEditText item = new ItemRichNormalEditText(uuid, block);
                item.setCursorIndex(block.getText().length());
                items.add(item);
            }
        }
        richItems.addAll(items);
        focusPosition = richItems.size() - 1;
        adapter.notifyDataSetChanged();
    }

    /**
     * 为空的话，添加一个编辑的输入框
     */
    public final void addEmptyEditItem() {
        // Adds a single text item built by the (activity, uuid) constructor, focuses it and keeps
        // the keyboard closed.
        List<ItemBase> mData = new ArrayList<>();
        for (int i = 0; i < 1; i++) {
            ItemRichNormalEditText item = new ItemRichNormalEditText(activity, uuid);
            mData.add(item);
        }
        richItems.addAll(mData);
        adapter.notifyDataSetChanged();
        focusPosition = 0;
        KeyboardUtils.hideSoftInput(binding.rvPostsContent);
    }

    /**
     * 添加转发的来源信息
     */
    public final void addForwardSourceItem() {
        // For a post that is itself a forward, the editor starts with "//@name：content" and an at
        // style. Example: "Ann" with content "hi" gives "//@Ann：hi", with the style at offset 2
        // and length 5. Otherwise it starts with an empty normal block.
        List<ItemBase> items = new ArrayList<>();
        RichBlockBean richBlockBean = new RichBlockBean();
        if (posts.getIsForward() == 1) {
            // Uses plain getContent, so inline styles of the forwarded content are not carried
            // over here.
            String sourceText = posts.getContent();
            // 构建完整的转发文本：//@用户名：原内容
            String forwardText = "@" + posts.getUser().getName() + "：";
            String fullText = "//" + forwardText + sourceText;
            richBlockBean.setText(fullText);
            richBlockBean.setType("normal");
            List<RichBlockBean.InlineStyleEntity> styleEntityList = new ArrayList<>();

            // 为@用户创建InlineStyleEntity
            RichBlockBean.InlineStyleEntity entity = new RichBlockBean.InlineStyleEntity();
            entity.setInlineType("at");
            entity.setText(forwardText);

            // 位置计算：从"//"后面开始（索引2）
            int atStartIndex = 2;
            entity.setOffset(atStartIndex);
            entity.setLength(forwardText.length());
            entity.setTextColor("#31BC63");
            entity.setTextSize(14.0F);
            entity.setValue(String.valueOf(posts.getUserId()));
            // 设置扩展JSON，包含用户完整信息
            entity.setSpanExtendJson(GsonUtils.toJson(posts.getUser()));
            styleEntityList.add(0, entity);

            richBlockBean.setInlineStyleEntityList(styleEntityList);
        } else {
            richBlockBean.setText("");
            richBlockBean.setType("normal");
        }

        // 创建 Item Rich Edittext Block
        ItemRichNormalEditText editText = new ItemRichNormalEditText(uuid, richBlockBean);
        editText.setCursorIndex(richBlockBean.getText().length());
        items.add(editText);

        // 刷新数据
        richItems.addAll(items);
        focusPosition = richItems.size() - 1;
        adapter.notifyDataSetChanged();
    }

    //直接转发
    public final void forwardPostDirectly() {
        // Submits a fixed "转发动态" text as a single block to the one-click endpoint, with no topics,
        // images or is_reply flag. dismissCallback is not called directly, so only onDismiss
        // reports the now-empty draft.
        showLoading();
        HashMap<String, Object> params = new HashMap<>();
        params.put("quote_id", posts.getId()); // 被转发的原帖子ID
        params.put("app_id", posts.getAppId());
        params.put("content", "转发动态");

        // 创建默认的Rich Block JSON
        List<RichBlockBean> defaultBlocks = new ArrayList<>();
        RichBlockBean defaultBlock = new RichBlockBean();
        defaultBlock.setText("转发动态");
        defaultBlock.setInlineStyleEntityList(new ArrayList<>());
        defaultBlock.setType("normal");
        defaultBlocks.add(defaultBlock);
        params.put("content_json", GsonUtils.toJson(defaultBlocks));

        repo.submitPostForm("/community_posts_oneclickforward", params, new ApiSubscriber<CommunityPosts>() {
            @Override
            public void onError(ApiException apiException) {
                super.onError(apiException);
                // Passing null restores the success layout without adding a toast of its own.
                showResultMessage(null);
            }

            @Override
            public void onData(BaseResponse<CommunityPosts> response) {
                super.onData(response);
                if (response.isSuccess()) {
                    showResultMessage("转发成功【个人中心--动态】");
                    richItems.clear();
                    if (imageList.size() > 0) {
                        imageList.clear();
                        PictureSelectUtils.clearCacheDirs();
                    }
                    dismissSafely();
                } else {
                    showResultMessage(response.getMsg());
                }
            }
        });
    }

    public void showResultMessage(String msg) {
        // Empty or null messages skip the toast, but the loading layout is always replaced by
        // success; every path that called showLoading ends here.
        if (!TextUtils.isEmpty(msg)) {
            ToastHelper.showIfNotEmpty(msg);
        }
        if (loadService != null) {
            loadService.showCallback(SuccessCallback.class);
        }
    }

    public void setOnDismissCallback(DiscussionReplyBottomDialogFragment.DismissCallback callback) {
        // Must be set before the dialog closes for onDismiss to hand back the draft.
        this.dismissCallback = callback;
    }

    // region 跳转
    public final void openTopicSearch() {
        // Syncs the focused text item, then counts distinct topic ids across all blocks; three or
        // more stops the search from opening.
        BaseItemMineMultItem item = (BaseItemMineMultItem) richItems.get(focusPosition);
        if (item instanceof ItemRichNormalEditText) {
            ItemRichNormalEditText editText = (ItemRichNormalEditText) item;
            editText.saveCursorIndex();
            editText.refreshRichBlock();//同步文本到block
        }
        //统计已引用的话题
        List<RichBlockBean> blocks = buildRichContent(false).second;
        List<String> topicIds = new ArrayList<>();
        for (int i = 0; i < blocks.size(); i++) {
            RichBlockBean block = blocks.get(i);
            if (block.getType().equals("normal")) {
                for (int j = 0; j < block.getInlineStyleEntityList().size(); j++) {
                    RichBlockBean.InlineStyleEntity entity = block.getInlineStyleEntityList().get(j);
                    if (entity.getInlineType().equals("topic") && !topicIds.contains(entity.getValue())) {
                        topicIds.add(entity.getValue());
                    }
                }
            }
        }
        if (topicIds.size() >= 3) {
            ToastHelper.showIfNotEmpty("亲，引用的话题不能超过三个，请重新编辑！");
            return;
        }
        // 使用ActivityResultLauncher启动Activity
        Intent intent = new Intent(context, TopicSearchPublishActivity.class);
        // The chosen topic returns through onTopicResult to insertTopic, which checks the limit
        // again.
        topicResultLauncher.launch(intent);
    }


    /**
     * The edited image is saved over the media's existing value from getCutPath(). When that is empty,
     * a new "CROP_" JPEG name in the picker sandbox directory is used.
     */
    private void launchImageEditor(LocalMedia localMedia, int oldIndex) {
        // The index is kept in a single field until the result arrives, so only one edit can be in
        // progress.
        editImageIndex = oldIndex;
        imagePath = localMedia.getCutPath();
        if (TextUtils.isEmpty(imagePath)) {
            imagePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        }
        Intent intent = new Intent(context, IMGEditActivity.class);
        // The editor reads the current file from IMAGE_URI and writes its result to
        // IMAGE_SAVE_PATH.
        intent.putExtra("IMAGE_URI", localMedia.getAvailablePath());
        intent.putExtra("IMAGE_SAVE_PATH", imagePath);
        imageEditLauncher.launch(intent);
    }

    private void onEditImageResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            // A cancelled edit changes nothing, and an index still at -1 means no edit was
            // started.
            if (editImageIndex < 0) {
                return;
            }
            LocalMedia newMedia = imageAdapter.getMediaList().get(editImageIndex);
            // Points the cut, sandbox and compress paths of the media at the edited file, then
            // rebinds that tile.
            newMedia.setCut(true);
            newMedia.setCutPath(imagePath);
            newMedia.setSandboxPath(imagePath);
            newMedia.setCompressPath(imagePath);
            newMedia.setEditorImage(true);
            imageAdapter.getMediaList().set(editImageIndex, newMedia);
            imageAdapter.notifyItemChanged(editImageIndex);

            MaterialDialog loadingDialog = createLoadingDialog("正在上传图片，请稍等...");
            loadingDialog.show();
            List<MultipartBody.Part> parts = new ArrayList<>();
            MultipartBody.Part part;
            // Only the edited file is uploaded, as a single "images[]" part.
            String realPath = newMedia.getAvailablePath();
            File file = new File(realPath);
            part = MultipartBody.Part.createFormData("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
            parts.add(part);
            repo.uploadImages("post", parts, new ApiSubscriber<List<ImageUrl>>() {
                @Override
                public void onError(ApiException apiException) {
                    super.onError(apiException);
                    loadingDialog.dismiss();
                    ToastHelper.showIfNotEmpty("上传失败，请重新上传！");

                }

                @Override
                public void onData(BaseResponse<List<ImageUrl>> response) {
                    super.onData(response);
                    loadingDialog.dismiss();
                    ToastHelper.showIfNotEmpty(response.getMsg());
                    // On success the URL at the same index is replaced with the first returned
                    // ImageUrl, keeping imageList aligned with the grid.
                    if (response.isSuccess()) {
                        loadingDialog.dismiss();
                        imageList.set(editImageIndex, response.getData().get(0));
                    }
                }
            });
        }
    }

    // endregion 跳转


    /**
     * 忽略状态保存后显示引发的异常
     */
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // An IllegalStateException, for example from showing after the host saved its state, is
        // swallowed and the dialog is simply not shown.
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
        }
    }

    public void dismissSafely() {
        // Skips dismissal when the host activity is gone or finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // dismissAllowingStateLoss allows the dismiss even after the host has saved its state.
        super.dismissAllowingStateLoss();
    }

    /**
     * 重新加载
     */
    public void reload() {
    }
}
