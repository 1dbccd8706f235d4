/*
 * Shows one top-level reply with its nested replies in a bottom sheet, and lets a logged-in user
 * post a reply with up to six images while keeping the parent list in step over BusUtils.
 * onCreate2 copies the reply_position and reply_id arguments into the view model, initView builds
 * the list and image parts, and onViewReady attaches the adapter and calls refreshData. Bus
 * handlers fill replyIndexMap, delete replies, pick a quote target and send changes upward on
 * upResReplyItemRefreshFgtTag. startImageEdit records editingImageIndex and savedImagePath, which
 * onActivityResult then writes into the edited media item.
 */
package com.mitanor.market.ui.dialog;

import app.account.LoginHelper;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFullBottomSheetFragment;
import com.mitanor.doodle.IMGEditActivity;
import com.mitanor.market.R;
import com.mitanor.market.databinding.DialogBottomDiscussionRemarkTwoReplyBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.adapter.GridImageAdapter;
import com.mitanor.market.ui.part.ShowImagePart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.viewmodel.dialog.DiscussionRemarkTwoReplyVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.viewmodel.rv.item.remark.ItemRvRemarkEmpty;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResOneReply;
import com.mitanor.market.viewmodel.rv.item.upres.ItemRvUpResTwoReply;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.luck.picture.lib.entity.LocalMedia;

import com.luck.picture.lib.utils.DateUtils;

import adapter.item.ItemBase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.callback2.ListSelectionCallback;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DiscussionRemarkReplyListBottomDialogFragment extends BaseFullBottomSheetFragment<DialogBottomDiscussionRemarkTwoReplyBinding, DiscussionRemarkTwoReplyVM> {

    // 以回复id为键缓存的测量结果
    public final SparseArrayCompat<Pair<Integer, Integer>> likeStateMap = new SparseArrayCompat<>();

    /**
     * Set true in onCreate2 and cleared by onStart after the first collapse, so the sheet is
     * forced to collapsed only when it first starts.
     */
    public boolean needCollapse;
    /**
     * Maps a reply id to its position in viewModel.getItems(), filled from
     * upResReplyDeletePositionTag; lookups pass -1 as the missing value, and index 0 is the top
     * reply.
     */
    public SparseIntArray replyIndexMap;
    //回复的位置
    public int replyPosition;
    public SrlCommonPart srlCommonPart;
    /**
     * Holds a reply id taken from remarkReplyUserNameTag, not a list index; 0 means no quote
     * target, and sending then falls back to the remark id.
     */
    public int quotePosition;
    /**
     * Only set when the loaded config has a non-empty text, which is also shown as the header
     * content.
     */
    public String refuseCommentText;
    public ShowImagePart showImagePart;
    public GridImageAdapter imageAdapter;
    /**
     * Output file for the image editor, shared between startImageEdit and onActivityResult.
     */
    public String savedImagePath;
    /**
     * -1 means no edit is pending, and onActivityResult ignores results in that state.
     */
    public int editingImageIndex = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is created, for the transparent bottom
        // sheet theme to apply.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetStyle);
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        needCollapse = true;
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("reply_position")) {
                // The default 1 is never used because the key was checked first; the value also
                // becomes the view model's owner id.
                replyPosition = bundle.getInt("reply_position", 1);
                viewModel.getOwnerId().set(replyPosition);
            }
            if (bundle.containsKey("reply_id")) {
                int remarkId = bundle.getInt("reply_id", 0);
                viewModel.getRemarkId().set(remarkId);
            }
        }
        replyIndexMap = new SparseIntArray();
        BfConfig config = BfUtils.loadBfConfig();
        // Each level of the config chain may be null, so all are checked before the text is read.
        if (config != null && config.getSystem() != null
                && config.getSystem().getLang() != null
                && !TextUtils.isEmpty(config.getSystem().getLang().getRefuserComment())) {
            this.refuseCommentText = config.getSystem().getLang().getRefuserComment();
            viewModel.getHeaderContentField().set(refuseCommentText);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Resets the reply state to the same values a fresh dialog starts with; replyPosition
        // returns to 1, the argument default.
        quotePosition = 0;
        replyPosition = 1;
        editingImageIndex = -1;
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        srlCommonPart.setMult(true)
                .setEnableRefresh(false)
                .setMultAdapter(new BaseMultItemRvBindingAdapter<ItemBase>(viewModel.getItems(), true) {
                    @Override
                    public void onBindViewHolder(@NonNull BaseBindingViewHolder<ViewDataBinding> holder, int position) {
                        super.onBindViewHolder(holder, position);

                        // Only nested replies (ItemRvUpResTwoReply) take part in the
                        // measured-state cache, and other item types bind normally.
                        Object itemBase = viewModel.getItems().get(position);
                        if (itemBase instanceof ItemRvUpResTwoReply) {
                            ItemRvUpResTwoReply itemOneReply = (ItemRvUpResTwoReply) itemBase;

                            int commentId = itemOneReply.getReply().getId();
                            if (!likeStateMap.containsKey(commentId)) {
                                // On the first bind of a reply id, measurement is deferred and its
                                // result is saved. For example, reply 42 bound twice measures
                                // once, and the second bind calls applyMeasuredWidth with the
                                // cached pair.
                                itemOneReply.postApplyWidth(result -> saveLikeState(commentId, result));
                            } else {
                                itemOneReply.applyMeasuredWidth(likeStateMap.get(commentId));
                            }
                        }
                    }

                    private void saveLikeState(int commentId, Pair result) {
                        likeStateMap.put(commentId, result);
                    }
                })
                .attachBinding(binding.srlCommonBinding);
        // The loading page stays up until the view model's refreshData result replaces it.
        showLoadingPage();
        viewModel.refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_bottom_discussion_remark_two_reply;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void initView() {
        super.initView();
        // Created here because onViewReady configures it, so initView has to run first.
        srlCommonPart = new SrlCommonPart<>(context, activity, viewModel).setFooterGrey(true);

        showImagePart = new ShowImagePart<>(context, activity, new ObservableArrayList<>()).setShowAdd(false);
        showImagePart.attachBinding(binding.remarkAddImgs);
        imageAdapter = showImagePart.getImageAdapter();
        // Editing an image from the grid goes through startImageEdit, which remembers which index
        // to replace.
        imageAdapter.setItemEditClickListener((media, index) -> startImageEdit(media, index));
        // One debounced handler serves all four views, so rapid taps cannot start two sends or two
        // pickers.
        ClickUtils.applySingleDebouncing(new View[]{binding.ivClose, binding.etReplyContent, binding.ivImage, binding.tvReplySend}, this::onViewClicked);
    }

    /**
     * Returns true and opens the login page when the view model has no user; callers stop on true.
     */
    public final boolean isUserMissing() {
        if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
            return false;
        }
        LoginHelper.getInstance().initLoginPage();
        return true;
    }

    @Override
    public int getTitleId() {
        // Besides returning the title id, this binds the view model to the activity and layout, so
        // those side effects depend on the base class calling it.
        viewModel.setActivity(activity);
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 193;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isBusEnabled() {
        return true;
    }

    /**
     * Removes the same index from both replies and items, which relies on the two lists staying
     * aligned. replyNum is clamped at 0, so a count of 0 stays 0 instead of going to -1.
     */
    private void removeReplyAt(int replyIndex, RemarkReply reply, Boolean success) {
        if (success) {
            viewModel.getReplies().remove(replyIndex);
            viewModel.getItems().remove(replyIndex);
            reply.setReplyNum(Math.max(reply.getReplyNum() - 1, 0));
            reply.setTwoReply(viewModel.copyTopReplies());
            viewModel.getTopReplyField().set(reply);
            viewModel.getTopReplyField().notifyChange();
            // One remaining item means only the top reply is left, so an empty-state row is added
            // under it.
            if (viewModel.getItems().size() == 1) {
                viewModel.getItems().add(new ItemRvRemarkEmpty("暂无回复信息", R.mipmap.ic_no_data, ContextCompat.getColor(context, R.color.black_9)));
            }
            // 发送给上级更新列表
            BusUtils.post("upResReplyItemRefreshFgtTag", new Pair<>(replyPosition, reply));
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResReplyDeleteTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void delUpResReply(int remarkReplyId) {
        RemarkReply reply = viewModel.getTopReplyField().get();
        if (reply != null) {
            // Deleting the top reply (index 0 with a matching id) closes the dialog, a positive
            // index deletes a nested reply through the server, and an unknown id (-1) is ignored.
            int replyIndex = replyIndexMap.get(remarkReplyId, -1);
            if (replyIndex == 0 && reply.getId() == remarkReplyId) {
                // 删除帖子回复所属回复
                dismissDialog();
            } else if (replyIndex > 0) {
                viewModel.deleteReply(remarkReplyId, (success) -> removeReplyAt(replyIndex, reply, success));
            }
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResReplyDeletePositionTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void getUpResReplyPos(Pair<Integer, Integer> result) {
        if (result != null) {
            // A later post for the same reply id overwrites the earlier position.
            replyIndexMap.put(result.first, result.second);
        }
    }

    @SuppressLint("DefaultLocale")
    @BusUtils.Bus(tag = "upResReplyItemOneLikeTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void oneReplyLike(RemarkReply reply1) {
        // 发送给上级更新列表
        if (reply1 != null) {
            // The nested replies are copied onto the liked reply before it replaces the top reply,
            // so the parent receives a complete object.
            reply1.setTwoReply(viewModel.copyTopReplies());
            viewModel.getTopReplyField().set(reply1);
            BusUtils.post("upResReplyItemRefreshFgtTag", new Pair<>(replyPosition, reply1));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startImageEdit, and -1 is Activity.RESULT_OK. The edited file
        // replaces cut, sandbox and compress paths, so any later read of the media item uses the
        // edited image.
        if (requestCode == 1 && resultCode == -1) {
            if (editingImageIndex < 0) return;
            LocalMedia imageItem = (LocalMedia) imageAdapter.getMediaList().get(editingImageIndex);
            imageItem.setCut(true);
            imageItem.setCutPath(savedImagePath);
            imageItem.setSandboxPath(savedImagePath);
            imageItem.setCompressPath(savedImagePath);
            imageItem.setEditorImage(true);
            imageAdapter.getMediaList().set(editingImageIndex, imageItem);
            imageAdapter.notifyItemChanged(editingImageIndex);
        }
    }

    private void startImageEdit(LocalMedia media, int index) {
        this.editingImageIndex = index;
        // A never-cropped image gets a new CROP_ file in the sandbox dir, while an image cropped
        // before is overwritten at its existing cut path.
        if (TextUtils.isEmpty(media.getCutPath())) {
            savedImagePath = PictureSelectUtils.getSandboxDir() + DateUtils.getCreateFileName("CROP_") + ".jpeg";
        } else {
            savedImagePath = media.getCutPath();
        }
        Bundle argData = new Bundle();
        argData.putString("IMAGE_URI", media.getAvailablePath());
        argData.putString("IMAGE_SAVE_PATH", savedImagePath);
        ActivityUtils.startActivityForResult(argData, activity, IMGEditActivity.class, 1);
    }

    private void focusReplyInput() {
        // Without focus the field is made focusable and focused, and with focus the cursor is
        // moved to the end of the selection and made visible; both paths then show the keyboard.
        if (!binding.etReplyContent.hasFocus()) {
            binding.etReplyContent.setFocusable(true);
            binding.etReplyContent.setFocusableInTouchMode(true);
            binding.etReplyContent.requestFocus();
        } else {
            binding.etReplyContent.setSelection(binding.etReplyContent.getSelectionEnd());
            binding.etReplyContent.setCursorVisible(true);
        }
        KeyboardUtils.showSoftInput(binding.etReplyContent);
    }

    private void onViewClicked(View view) {
        // Closing is allowed without login, and every other button needs a user and a loaded top
        // reply with a user.
        if (view.getId() == R.id.idIvClose) {
            dismissDialog();
            return;
        }
        if (isUserMissing()) {
            return;
        }
        RemarkReply reply = viewModel.getTopReplyField().get();
        if (reply == null) return;
        if (reply.getUser() == null) return;
        switch (view.getId()) {
            case R.id.idIvImage:
                // Up to 6 images can be chosen, and the current media list is passed so that
                // earlier choices stay selected; an empty result hides the image row.
                PictureSelectUtils.selectImages(activity, true, 6,
                        showImagePart.getImageAdapter().getMediaList(), new ListSelectionCallback<LocalMedia>() {
                            @Override
                            public void accept(ArrayList<LocalMedia> imgUrlList) {
                                if (imgUrlList.size() > 0) {
                                    PictureSelectUtils.refreshImageAdapter(activity, showImagePart.getImageAdapter(),
                                            imgUrlList);
                                    binding.remarkAddImgs.getRoot().setVisibility(View.VISIBLE);
                                } else {
                                    binding.remarkAddImgs.getRoot().setVisibility(View.GONE);
                                }

                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                break;
            case R.id.idTvReplySend:
                // Both validators return true on failure, and each shows its message on the input
                // field.
                String content = viewModel.getHeaderTitleField().get();
                if (ViewUtils.validateInput(content, binding.etReplyContent, "亲，某行回复内容过于简单，请认真填写回复内容！！")) {
                    return;
                }
                if (ViewUtils.validateInputStub(content, binding.etReplyContent, "回复内容不能全部是换行！！")) {
                    return;
                }

                showLoadingPage();
                HashMap<String, RequestBody> map = new HashMap<>();
                // quote_id is the quoted reply id when one is chosen, otherwise the remark id. For
                // example, quotePosition 0 and remark id 15 send 15, and quotePosition 88 sends
                // 88.
                map.put("quote_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(quotePosition > 0 ? quotePosition : viewModel.getRemarkId().get())));
                map.put("comment_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(reply.getUpCommentId())));
                map.put("content", RequestBody.create(MediaType.parse("text/plain"), content));
                map.put("one_id", RequestBody.create(MediaType.parse("text/plain"), String.valueOf(viewModel.getRemarkId().get())));

                List<MultipartBody.Part> list = new ArrayList<>();
                // Each chosen image is sent as its own images[] part from its available path.
                for (LocalMedia media : this.imageAdapter.getMediaList()) {
                    String image = media.getAvailablePath();
                    File file = new File(image);
                    list.add(MultipartBody.Part.createFormData("images[]", file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
                }
                // The callback receives the same part list, so onReplySent knows whether images
                // were attached.
                viewModel.uploadReplyImages(replyPosition, map, list, (success) -> onReplySent(list, success));
                break;
            default:
                break;
        }
    }

    private void onReplySent(List<MultipartBody.Part> list, Object success) {
        // Position 1 is the first row after the top reply.
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.srlCommonBinding.rvList.getLayoutManager();
        if (layoutManager != null) {
            layoutManager.scrollToPosition(1);
        } else {
            binding.srlCommonBinding.rvList.smoothScrollToPosition(1);
        }

        // Cached files and the adapter are cleared only when images were sent.
        if (list.size() > 0) {
            //清除缓存  清空adapter
            PictureSelectUtils.clearCacheDirs();
            showImagePart.getImageAdapter().clearMedia();
        }
        binding.remarkAddImgs.getRoot().setVisibility(View.GONE);

        // The quote target is cleared so the next reply goes to the remark unless another name is
        // tapped.
        quotePosition = 0;
        KeyboardUtils.hideSoftInput(binding.etReplyContent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // bottomSheetBehavior may not exist yet, in which case the collapse waits for a later
        // onStart.
        if (bottomSheetBehavior != null && needCollapse) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            needCollapse = false;
        }
    }

    @BusUtils.Bus(tag = "remarkReplyUserNameTag", threadMode = BusUtils.ThreadMode.MAIN)
    public void replyUserName(Pair<Integer, String> replyId) {
        // The event is ignored when the name is empty or the activity is not on top.
        String userName = replyId.second;
        if (!TextUtils.isEmpty(userName) && ActivityNavigator.isActivityOnTop(activity)) {
            quotePosition = replyId.first;
            int replyIndex = replyIndexMap.get(quotePosition, -1);
            // Any item that is not an ItemRvUpResOneReply is cast to ItemRvUpResTwoReply.
            if (replyIndex >= 0) {
                Object item = viewModel.getItems().get(replyIndex);
                if (item instanceof ItemRvUpResOneReply) {
                    ((ItemRvUpResOneReply) item).selectAsReplyTarget();
                } else {
                    ((ItemRvUpResTwoReply) item).selectAsReplyTarget();
                }
            }
            // A collapsed sheet is expanded so the input field and the selected reply are visible.
            if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            viewModel.getHeaderTitleField().set("回复 " + userName + " : ");
            Handler handler = new Handler();
            // Focus is requested after 50 ms, which gives the expand and the text change time to
            // apply before the keyboard opens.
            handler.postDelayed(() -> focusReplyInput(), 50);
        }
    }
}
