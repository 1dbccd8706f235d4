/*
 * Binds a full remark row on an app detail screen, together with its inline replies. It shows the
 * remark text (a configured refusal text for refused remarks, a placeholder when empty), the
 * author line, an optional image grid and the like icon. It also builds a reply list part from the
 * remark's replies. Taps go through handleClick, which posts bus events or opens a web page or
 * topic screen. Tapping a reply posts the same event as tapping the row. Long presses and image
 * touches open the shared "more" bottom sheet. The activity and fragment are held weakly.
 */
package com.mitanor.market.viewmodel.rv.item.remark;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemRvAppDetailRemarkListItemBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.community.TopicDetailActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkReplyListPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.mitanor.market.widget.LongPressLinkMovementMethod;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

public class ItemRvAppDetailRemarkListItem extends BaseItemMineMultItem {
    /**
     * Read on every convert call. After setRemark, the row changes only when the adapter rebinds
     * it.
     */
    public Remark remark;
    /**
     * Final and weak, so the row never keeps the activity alive. get() may return null after the
     * activity is collected.
     */
    public final WeakReference<BaseActivity<?, ?>> activityRef;
    /**
     * Null when the two-argument constructor is used; convert then gives the reply part a null
     * fragment.
     */
    public WeakReference<BaseFragment<?, ?>> fragmentRef;

    public ItemRvAppDetailRemarkListItem(Remark remark, BaseActivity<?, ?> baseActivity) {
        this.remark = remark;
        activityRef = new WeakReference<>(baseActivity);
    }

    public ItemRvAppDetailRemarkListItem(Remark remark, BaseActivity<?, ?> baseActivity, BaseFragment<?, ?> fragment) {
        this.remark = remark;
        activityRef = new WeakReference<>(baseActivity);
        fragmentRef = new WeakReference<>(fragment);
    }

    public Remark getRemark() {
        return remark;
    }

    public void setRemark(Remark remark) {
        this.remark = remark;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_rv_app_detail_remark_list_item;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, final int position) {
        ItemRvAppDetailRemarkListItemBinding binding = (ItemRvAppDetailRemarkListItemBinding) holder.getBinding();

        // 点评内容
        String remarkContent = remark.getContent();
        // The refusal text replaces the content only when the config, system and lang sections all
        // exist and the text is non-empty; otherwise the remark keeps its own content.
        if (remark.isIsRefuse()) {
            BfConfig bfConfig = BfUtils.loadBfConfig();
            if (bfConfig != null && bfConfig.getSystem() != null && bfConfig.getSystem().getLang() != null)
                if (!TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment()))
                    remarkContent = bfConfig.getSystem().getLang().getRefuserComment();
        }
        // Content that is null or empty is replaced by the placeholder before it is tagged.
        binding.remarkContent.setText(BfUtils.buildTaggedText(TextUtils.isEmpty(remarkContent) ? "暂无内容" : remarkContent, R.color.green_31BC63, 14.0F, true));
        // Needed so clickable spans in the tagged text respond to touches.
        binding.remarkContent.setMovementMethod(LongPressLinkMovementMethod.obtainInstance());

        // 用户用户头像等信息
        long userId = remark.getUser() == null ? 0 : remark.getUser().getUserId();
        // The returned string becomes the middle field of the revision-history payload. userId is
        // 0 for a remark without a user.
        String extra = BfUtils.bindAppUserName(binding.userMore, remark.getUser());

        // 图片处理：设置长按事件
        List<String> imgUrls = remark.getImages();
        // A null image list is treated as empty so the size check cannot throw.
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        // Visibility is set in both branches because recycled rows may still show the previous
        // remark's images.
        if (imgUrls.size() > 0) {
            // Keeps the image grid from scrolling separately inside the outer list.
            binding.remarkImages.rvRemarkImgs.setNestedScrollingEnabled(false);
            PictureSelectUtils.setupImageGrid(
                    activityRef.get(),
                    null,
                    binding.remarkImages.rvRemarkImgs,
                    imgUrls,
                    null,
                    view -> onImageLongClick(position, view),
                    view -> onImageClick(position, view)
            );
            binding.remarkImages.clRoot.setVisibility(View.VISIBLE);
        } else {
            binding.remarkImages.clRoot.setVisibility(View.GONE);
        }

        // 回复处理
        ObservableList<RemarkReply> remarkReplies = new ObservableArrayList<>();
        List<RemarkReply> replies = remark.getReplys();
        if (replies == null) {
            replies = new ArrayList<>();
        }
        remarkReplies.addAll(replies);
        // A new part is built on every bind. It receives the activity for its first two arguments
        // and the fragment only if one was given, and it reads the activity through the weak
        // reference, which may be null.
        RemarkReplyListPart part = new RemarkReplyListPart<>(activityRef.get(),
                activityRef.get(),
                fragmentRef != null ? fragmentRef.get() : null,
                remarkReplies);
        // The part is configured with TYPE_100, the row position, the remark's total reply count
        // and a click callback before attachBinding ties it to the replies view.
        part.setRemarkType(RemarkReplyListPart.AttributeSource.TYPE_100)
                .setReplyPosition(position)
                .setReplyCount(remark.getReplysCount())
                .setCallback(v -> onReplyClick(position, v))
                .attachBinding(binding.remarkReplies);

        // Set on every bind so a recycled row never shows another remark's like state.
        boolean isLiked = remark.isIsDing();
        binding.likeIcon.setImageResource(isLiked ? R.drawable.ic_liked : R.drawable.ic_unlike);

        // 点击事件设置
        final long[] finalUserId = {userId};
        final String[] finalExtra = {extra};
        // Debouncing drops rapid repeat taps on these views so handleClick runs once per burst.
        ClickUtils.applySingleDebouncing(
                new View[]{
                        binding.userMore.tvUserName,
                        binding.deviceName,
                        binding.likeView,
                        binding.momentView,
                        binding.rootLayout,
                        binding.remarkContent
                },
                view -> this.handleClick(position, finalUserId[0], finalExtra[0], view)
        );

        //长按处理
        setLongClickListeners(
                new View[]{
                        binding.rootLayout,
                        binding.remarkContent,
                        binding.remarkImages.clRoot,
                        binding.likeView,
                        binding.userMore.tvUserName,
                        binding.deviceName,
                        binding.momentView
                },
                view -> this.onViewLongClick(position, view));


    }

    private boolean onImageLongClick(int position, View view) {
        showMoreDialog(position);
        return true;
    }

    private boolean onViewLongClick(int position, View view) {
        showMoreDialog(position);
        return true;
    }

    private boolean onImageClick(int position, View view) {
        showMoreDialog(position);
        return true;
    }

    /**
     * Chooses the action by the tapped view's id. Unknown ids reach the empty default case and do
     * nothing.
     */
    private void handleClick(int position, long userId, String extra, View v) {
        Bundle bundle;
        switch (v.getId()) {
            // 打开回复列表
            case R.id.idClRoot:
            case R.id.idTvRemarkContent:
            case R.id.idVMoment:
                // The bus subscriber receives the row position and the remark id as a Pair.
                BusUtils.post("remarkItemToReplyTag", new Pair<>(position, remark.getId()));
                break;
            // 查看当前点评修订记录
            case R.id.idTvDesc:
                // A remark with edit time 0 opens no history page.
                if (remark.getEditAt() == 0) {
                    return;
                }
                StringBuilder encode = new StringBuilder();
                // Without a user, the encoded payload stays an empty string.
                if (remark.getUser() != null) {
                    encode = new StringBuilder(userId + "," + extra + "," + remark.getUser().getAvatar());
                }
                bundle = new Bundle();
                // The payload is "userId,extra,avatar", URL-encoded and then passed to base64Encode2String. For
                // example, userId 42, extra "x" and avatar "a.png" give "42,x,a.png", which
                // encodes to "42%2Cx%2Ca.png".
                bundle.putString("webViewLoadUrl", "https://h5.market.example/apps/diff/remark/app?remark_id=" + remark.getId() + "&u=" + EncodeUtils.base64Encode2String(URLEncoder.encode(encode.toString()).getBytes()));
                bundle.putString("webViewTitle", "点评记录");
                ActivityNavigator.startActivity(bundle, WebviewActivity.class);
                break;
            case R.id.idTvDeviceName:
                // Opens the topic named after the author's device, only when the remark has a
                // user.
                if (remark.getUser() != null)
                    TopicDetailActivity.startByTopicName(remark.getUser().getDeviceName());
                break;
            case R.id.idVLike:
                // If the login redirect has happened, no like event is posted.
                if (redirectIfNotLogin()) {
                    return;
                }
                // Sends the fixed number 1, the row position and the remark object to the
                // subscriber.
                BusUtils.post("remarkItemRefreshFgtTag", new Triple<>(1, position, remark));
                break;
            default:
        }
    }

    /**
     * Reply taps go to the same destination as tapping the row body. The clicked object is
     * ignored.
     */
    private void onReplyClick(int position, Object v) {
        BusUtils.post("remarkItemToReplyTag", new Pair<>(position, remark.getId()));
    }

    /**
     * 显示更多菜单
     */
    public final void showMoreDialog(int position) {
        // The login check runs first, then the activity check, since the sheet needs a live
        // activity's fragment manager.
        if (redirectIfNotLogin()) {
            return;
        }
        if (activityRef.get() == null || activityRef.get().isFinishing()) {
            return;
        }
        // Reusing a fragment already registered under "remark_more" keeps one instance; it gets
        // fresh arguments on each call.
        RemarkMoreBottomDialogFragment remarkMoreFragment = (RemarkMoreBottomDialogFragment) activityRef.get().getSupportFragmentManager().findFragmentByTag("remark_more");
        if (remarkMoreFragment == null) {
            remarkMoreFragment = new RemarkMoreBottomDialogFragment();
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("remark_detail", remark);
        bundle.putInt("remark_position", position);
        bundle.putInt("remark_type", 1);
        remarkMoreFragment.setArguments(bundle);
        // A visible sheet is dismissed before it is shown again with the new arguments.
        if (remarkMoreFragment.isVisible()) {
            remarkMoreFragment.dismiss();
        }
        remarkMoreFragment.show(activityRef.get().getSupportFragmentManager(), "remark_more");
        // Forces the show to happen now, so getDialog returns the new dialog on the next line.
        activityRef.get().getSupportFragmentManager().executePendingTransactions();
        BottomSheetDialog threeDialog = (BottomSheetDialog) remarkMoreFragment.getDialog();
        // Allows a tap outside the sheet to close it.
        threeDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 设置长按事件
     */
    public final void setLongClickListeners(final View[] views, final View.OnLongClickListener listener) {
        // A null array is ignored and null views inside it are skipped.
        if (views == null) {
            return;
        }
        for (View view : views) {
            if (view != null) {
                view.setOnLongClickListener(listener);
            }
        }
    }
}
