/*
 * Binds one remark from a user's personal space into a list row and routes taps on that row.
 * convert fills the data-binding layout from the held Remark, tags the root view with this item,
 * and attaches debounced click and long-press listeners. Clicks reach onItemClick through the
 * static dispatchItemClick, which opens the reply screen, the game detail, the edit-history web
 * page, or toggles the like. Long presses open the shared "remark_more" bottom sheet. Like
 * callbacks compare the root view's tag with this item so that a row rebound to another item is
 * not repainted.
 */
package com.mitanor.market.viewmodel.rv.item.personalspace;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.dao.AppointmentAppDao;
import com.mitanor.market.dao.RemarkDingDaoAdapter;
import com.mitanor.market.databinding.DialogPersonalNotExistBinding;
import com.mitanor.market.databinding.ItemRvPersonalSpaceRemarkBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameDetailActivity;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.ViewUtils;
import com.mitanor.market.utils.ResourceCache;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.LongPressLinkMovementMethod;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.http.callback.ApiSubscriber;
import app.storage2.ToastHelper;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;

/**
 * <p>
 * 文件描述：个人空间-点评
 */
public class ItemRvPersonalSpaceRemark extends BaseItemMineMultItem<BaseVM<?>> {
    /**
     * Held weakly so the item does not keep its fragment alive; convert reads it to get the
     * activity passed to the image grid.
     */
    public WeakReference<BaseFragment> fragmentRef;
    public Remark remark;
    /**
     * Repository that sends the like and unlike requests in onItemClick.
     */
    public AppDetailRePo appDetailRepo;
    /**
     * Text shown in place of the remark's own content when the remark is flagged as refused.
     */
    public String invalidComment;

    public ItemRvPersonalSpaceRemark(BaseFragment fragment, AppDetailRePo appDetailRePo, Remark comment, String invalidComment) {
        remark = comment;
        this.appDetailRepo = appDetailRePo;
        this.invalidComment = invalidComment;
        fragmentRef = new WeakReference<>(fragment);
    }

    public void setRemark(Remark remark) {
        this.remark = remark;
    }

    public Remark getRemark() {
        return remark;
    }

    /**
     * Opens the reply screen with type 100 and the id of the remark this item holds, the same
     * extras the row-tap path builds.
     */
    private void replyToRemark(DialogInterface dialogRef, Remark remark) {
        Bundle bundle = new Bundle();
        bundle.putInt("remark_type", 100);
        bundle.putInt("remark_id", this.remark.getId());
        ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
    }

    /**
     * Each long-click handler returns true, which consumes the press so no click fires after it.
     */
    private boolean onContentLongClick(View v) {
        showMoreDialog();
        return true;
    }

    private boolean onImageLongClick(View v) {
        showMoreDialog();
        return true;
    }

    private boolean onViewLongClick(View v) {
        showMoreDialog();
        return true;
    }

    /**
     * Chooses the action by the id of the tapped view; userId and userDesc come from convert and
     * are used only to build the edit-history link.
     */
    private void onItemClick(ItemRvPersonalSpaceRemarkBinding binding, long userId, String userDesc, View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.idVMoment:
            case R.id.idTvRemarkContent:
            case R.id.idClRoot: {
                // getSelectionStart and getSelectionEnd both return -1 only when the text has no
                // selection, so a tap that ends a text selection in the content does not open the
                // reply screen.
                int start = binding.remarkContent.getSelectionStart();
                int end = binding.remarkContent.getSelectionEnd();
                if (start == -1 && end == -1) {
                    bundle.putInt("remark_type", 100);
                    bundle.putInt("remark_id", remark.getId());
                    ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
                }
                break;
            }
            case R.id.idIvAppBg: {
                if (null == remark.getApp()) {
                    ToastHelper.showIfNotEmpty("该游戏已丢失！");
                } else {
                    // Kind 3 or type 101 goes to the simulator game screen; every other app goes
                    // to the normal detail screen, which also receives the app type.
                    if (remark.getApp().getKind() == 3 || remark.getApp().getType() == 101) {
                        SimulatorGameDetailActivity.start(remark.getAppId());
                    } else {
                        NewAppDetailActivity.launch(remark.getAppId(), remark.getApp().getType());
                    }
                }
                break;
            }
            case R.id.idTvDesc: {
                if (remark.getEditAt() == 0) return; // 未编辑过则不跳转
                // The user part is the id, the display name from convert and the avatar, joined by
                // commas; with no user it stays empty.
                String info = "";
                User user = remark.getUser();
                if (null != user) {
                    info = userId + "," + userDesc + "," + user.getAvatar();
                }
                // The joined text is URL-encoded and its bytes are then Base64-encoded into one
                // query value; for example id 42, name Ann and avatar a.png give "42,Ann,a.png",
                // then "42%2CAnn%2Ca.png", and then its Base64 form.
                bundle.putString("webViewLoadUrl", "https://h5.appstore.example/apps/diff/remark/app?remark_id=" + remark.getId() + "&u="
                        + EncodeUtils.base64Encode2String(URLEncoder.encode(info).getBytes()));
                bundle.putString("webViewTitle", "点评记录");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                break;
            }
            case R.id.idVLike: {
                // A user who is not logged in is redirected and no request is sent.
                if (redirectIfNotLogin()) return;
                // The callbacks use this captured id for the cache and the table, while the like
                // flag and count go to whatever remark the item holds when the reply arrives.
                int remarkId = remark.getId();
                // This branches on the like state held now. Both callbacks below update the
                // in-memory cache, the local table and the count, and the icon and label while the
                // row still shows this remark, but only when the server reports success.
                if (remark.isIsDing()) {
                    appDetailRepo.undingAppComment(remarkId, new ApiSubscriber<Object>() {
                        @Override
                        public void onData(BaseResponse<Object> data) {
                            super.onData(data);
                            // In the unlike branch the server message is shown whatever the
                            // result; the like branch shows its own text on success and the server
                            // message only on failure.
                            ToastHelper.showIfNotEmpty(data.getMsg());
                            if (data.isSuccess()) {
                                ResourceCache.getInstance().removeRemarkId(remarkId);
                                // Deletes the stored row for this remark id from the local table.
                                SQLite.delete().from(AppointmentAppDao.class)
                                        .where(RemarkDingDaoAdapter.REMARK_ID.eq(remarkId)).execute();
                                remarkOf(ItemRvPersonalSpaceRemark.this).setIsDing(false);
                                // The count is clamped at zero, so a count of 0 stays 0 instead of
                                // becoming -1.
                                remarkOf(ItemRvPersonalSpaceRemark.this).setDingNum(Math.max(remarkOf(ItemRvPersonalSpaceRemark.this).getDingNum() - 1, 0));
                                // Identity check against the tag set in convert, because the
                                // holder may have been rebound to another item by the time the
                                // reply arrives.
                                if (binding.getRoot().getTag(R.id.idClRoot) == ItemRvPersonalSpaceRemark.this) {
                                    binding.likeIcon.setImageResource(R.drawable.ic_unlike);
                                    binding.likeCount.setText(String.valueOf(remarkOf(ItemRvPersonalSpaceRemark.this).getDingNum()));
                                }
                            }
                        }
                    });
                } else {
                    appDetailRepo.dingAppComment(remarkId, new ApiSubscriber<Object>() {
                        @Override
                        public void onData(BaseResponse<Object> data) {
                            super.onData(data);
                            if (data.isSuccess()) {
                                ToastHelper.showIfNotEmpty("点赞成功");
                                ResourceCache.getInstance().addRemarkId(remarkId);
                                // A new local row recording this remark id as liked.
                                AppointmentAppDao dao = new AppointmentAppDao();
                                dao.setAppRemarkId(remarkId);
                                dao.save();
                                remarkOf(ItemRvPersonalSpaceRemark.this).setIsDing(true);
                                remarkOf(ItemRvPersonalSpaceRemark.this).setDingNum(remarkOf(ItemRvPersonalSpaceRemark.this).getDingNum() + 1);
                                if (binding.getRoot().getTag(R.id.idClRoot) == ItemRvPersonalSpaceRemark.this) {
                                    binding.likeIcon.setImageResource(R.drawable.ic_liked);
                                    binding.likeCount.setText(String.valueOf(remarkOf(ItemRvPersonalSpaceRemark.this).getDingNum()));
                                }
                            } else {
                                ToastHelper.showIfNotEmpty(data.getMsg());
                            }
                        }
                    });
                }
                break;
            }

        }
    }

    /**
     * Redirects to login first if needed. It reuses a fragment already registered under
     * "remark_more" or creates one, then passes it this remark with type 1.
     */
    public final void showMoreDialog() {
        if (redirectIfNotLogin()) return;
        AppCompatActivity activity = (AppCompatActivity) ActivityNavigator.getCurrentActivity();
        if (null != activity && !activity.isFinishing()) {
            RemarkMoreBottomDialogFragment dialog = (RemarkMoreBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("remark_more");
            if (null == dialog) {
                dialog = new RemarkMoreBottomDialogFragment();
            }
            Bundle bundle = new Bundle();
            bundle.putParcelable("remark_detail", remark);
            bundle.putInt("remark_type", 1);
            dialog.setArguments(bundle);
            // A visible instance is dismissed before it is shown again with the new arguments.
            if (dialog.isVisible()) {
                dialog.dismiss();
            }
            // When the sheet reports dismissal, the reply screen for this item's remark opens.
            dialog.setOnDismissCallback((dialogRef, remark) -> replyToRemark(dialogRef, remark));
            dialog.show(activity.getSupportFragmentManager(), "remark_more");
            // Runs the show transaction at once so that getDialog on the next line returns the
            // dialog the fragment has just built.
            activity.getSupportFragmentManager().executePendingTransactions();
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog.getDialog();
            bottomSheetDialog.setCanceledOnTouchOutside(true);
        }
    }

    public String getInvalidComment() {
        return invalidComment;
    }

    public void setInvalidComment(String invalidComment) {
        this.invalidComment = invalidComment;
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemRvPersonalSpaceRemarkBinding binding = (ItemRvPersonalSpaceRemarkBinding) holder.getBinding();
        // The like callbacks compare against this tag to know whether the row still shows this
        // item.
        binding.getRoot().setTag(R.id.idClRoot, this);

        // userId is 0 when the remark has no user.
        long userId = null == remark.getUser() ? 0 : remark.getUser().getUserId();
        // Binds the user area and returns the description that onItemClick puts into the
        // edit-history link.
        String userDesc = BfUtils.bindAppUserName(binding.userMore, remark.getUser());

        List<String> imgs = remark.getImages();

        // A null image list is treated as empty, which hides the grid.
        if (null == imgs) {
            imgs = new ArrayList<>();
        }

        if (imgs.size() > 0) {
            // Long presses on the grid and on its images open the same more dialog as the rest of
            // the row.
            PictureSelectUtils.setupImageGrid(fragmentRef.get().getActivity(), null, binding.remarkImgs.rvRemarkImgs, imgs, null,
                    this::onContentLongClick, this::onImageLongClick);
            binding.remarkImgs.clRoot.setVisibility(View.VISIBLE);
        } else {
            binding.remarkImgs.clRoot.setVisibility(View.GONE);
        }

        String content = null;
        // Refused remarks show invalidComment instead of their own text; a null or empty result
        // from either source becomes the placeholder text.
        if (remark.isIsRefuse()) {
            content = invalidComment;
        } else {
            content = remark.getContent();
        }

        content = TextUtils.isEmpty(content) ? "暂无内容" : content;

        binding.remarkContent.setText(BfUtils.buildGreenTaggedTextWithSpace(content));
        binding.remarkContent.setMovementMethod(LongPressLinkMovementMethod.obtainInstance());

        if (null != remark.getApp()) {
            ViewUtils.setLabelWithSizes(binding.gameTitle, remark.getApp().getTitle(), remark.getApp().getTitleColor(), 10.0F, 10.0F);
        } else {
            // INVISIBLE hides the title but keeps its space in the layout, unlike GONE.
            binding.gameTitle.setVisibility(View.INVISIBLE);
        }

        // The icon follows the held like flag; the like callbacks change it again after a
        // successful server reply.
        binding.likeIcon.setImageResource(remark.isIsDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);

        // Debounced so that quick repeated taps fire only once, which also keeps a fast double tap
        // on the like view from sending two requests.
        ClickUtils.applySingleDebouncing(new View[]{binding.rootLayout,
                        binding.remarkContent,
                        binding.appBgLayout,
                        binding.userMore.tvDesc,
                        binding.likeView,
                        binding.momentView},
                v -> dispatchItemClick(this, binding, userId, userDesc, v));
        // Every listed view gets the same long-press handler, so a long press anywhere on the row
        // opens the more dialog.
        setLongClickListeners(new View[]{binding.rootLayout,
                        binding.remarkContent,
                        binding.remarkImgs.clRoot,
                        binding.remarkImgs.clRoot,
                        binding.likeView,
                        binding.userMore.tvDesc,
                        binding.appBgLayout,
                        binding.momentView},
                this::onViewLongClick);

    }

    /**
     * 为多个视图设置同一个长按监听
     *
     * @param views
     * @param onLongClickListener
     */
    public final void setLongClickListeners(final View[] views,
                                            View.OnLongClickListener onLongClickListener) {
        // A null array is ignored, and null entries inside it are skipped.
        if (views == null) return;

        for (View view : views) {
            if (null != view)
                view.setOnLongClickListener(onLongClickListener);
        }
    }

    /**
     * Shows a dialog saying the game is lost that cannot be cancelled by back or outside touch;
     * only the back view closes it, through dismissDialog.
     */
    @SuppressLint("NonConstantResourceId")
    public final void showNotExistDialog(Context context) {
        DialogPersonalNotExistBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_personal_not_exist, null, false);
        dialogBinding.tvMessage.setText("该游戏已丢失!");
        final MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                .cancelable(false)
                .cancelOnTouchOutside(false);

        dialog.setContentView(dialogBinding.getRoot());
        ClickUtils.applySingleDebouncing(new View[]{dialogBinding.tvBack},
                v -> dismissDialog(dialog, v));
        dialog.show();
    }

    public static void dismissDialog(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_personal_space_remark;
    }

    /**
     * Static accessor used inside the anonymous callbacks to reach the remark the item holds at
     * reply time.
     */
    public static Remark remarkOf(ItemRvPersonalSpaceRemark item) {
        return item.remark;
    }

    // ----- View Click Callback -----

    public static void dispatchItemClick(ItemRvPersonalSpaceRemark item, ItemRvPersonalSpaceRemarkBinding binding, long userId, String userDesc, View v) {
        // Forwards the click to the private onItemClick of the given item.
        item.onItemClick(binding, userId, userDesc, v);
    }
}
