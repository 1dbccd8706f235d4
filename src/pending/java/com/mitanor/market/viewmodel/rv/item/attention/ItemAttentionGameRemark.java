/*
 * Binds one followed-feed entry for a game remark into a recycled list row, showing author, time,
 * content, game title, images and like state, and routes its clicks. convert reads the
 * AttentionGameRemarkInfo given to setInfo and uses the activity from activityRef for colours and
 * for the images part. The time line shows either the created time or, for an edited remark, the
 * edit time as a debounced link into openRemarkWebPage. Like and unlike requests pass the item,
 * remark id, binding and the same Remark object to callbacks that update the row and the local
 * like records.
 */
package com.mitanor.market.viewmodel.rv.item.attention;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemAttentionGameRemarkBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.attention.AttentionGameRemarkInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalcenter.WebviewActivity;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.viewmodel.rv.item.mine.BaseItemMineMultItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import helper.ActivityStarter;
import helper.GameTitleHelper;
import helper.ViewHelper;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import util.TimeUtils;
import app.storage2.ToastHelper;

public class ItemAttentionGameRemark extends BaseItemMineMultItem {
    public WeakReference<BaseActivity> activityRef;
    public WeakReference<BaseFragment> fragmentRef;
    public AttentionGameRemarkInfo info;
    /**
     * Created per item and used only for the like and unlike requests.
     */
    public AppDetailRePo appDetailRePo;
    /**
     * Holds the composed time line; convert sets it on every bind and getTimeText exposes it.
     */
    public ObservableField<String> timeText;

    public ItemAttentionGameRemark(BaseActivity activity, BaseFragment fragment) {
        this.activityRef = new WeakReference<>(activity);
        this.fragmentRef = new WeakReference<>(fragment);
        this.appDetailRePo = new AppDetailRePo();
        this.timeText = new ObservableField<>();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_game_remark;
    }

    public ObservableField<String> getTimeText() {
        return timeText;
    }

    public AttentionGameRemarkInfo getInfo() {
        return info;
    }

    public void setInfo(AttentionGameRemarkInfo info) {
        this.info = info;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemAttentionGameRemarkBinding binding = (ItemAttentionGameRemarkBinding) holder.getBinding();
        // Captured once and shared by the labels, the click lambda and the like callbacks, which
        // change this same object in place.
        final Remark remark = info.getConcernable();
        String timeText;
        // An editAt of 0 selects the created time; any other value shows the edit time, e.g.
        // editAt 1700000000 is formatted from 1700000000000 ms.
        if (remark.getEditAt() == 0) {
            // 游戏点评
            timeText = TimeUtils.formatMillis(remark.getCreatedAt() * 1000L, "yyyy-MM-dd HH:mm");
            timeText = TimeUtils.getFriendlyTime(timeText);
            timeText = timeText + "  游戏点评";
            this.timeText.set(timeText);
            binding.includeCommonUserMore.tvTime.setTextColor(activityRef.get().getResources().getColor(R.color.black_9));
            // The listener is cleared because a recycled row may come from an edited remark whose
            // time view opened the web page.
            binding.includeCommonUserMore.tvTime.setOnClickListener(null);
        } else {
            // 游戏点评已修改
            timeText = TimeUtils.formatMillis(remark.getEditAt() * 1000L, "yyyy-MM-dd HH:mm");
            timeText = TimeUtils.getFriendlyTime(timeText);
            // The edited label is appended directly, without the two-space gap used for the
            // created label.
            timeText = timeText + "已修改>>";
            this.timeText.set(timeText);
            binding.includeCommonUserMore.tvTime.setTextColor(activityRef.get().getResources().getColor(R.color.yellow_FFC601));

            // Only edited remarks get a clickable time, and the lambda passes the captured remark
            // to openRemarkWebPage.
            ClickUtils.applySingleDebouncing(binding.includeCommonUserMore.tvTime, v -> openRemarkWebPage(remark, v));
        }

        ViewHelper.bindUser(binding.includeCommonUserMore, remark.getUser());

        binding.tvRemarkContent.setText(
                ViewHelper.parseContent(
                        !TextUtils.isEmpty(remark.getContent()) ?
                                remark.getContent() :
                                "暂无内容"
                )
        );

        // 图片列表
        List remarkImgs = remark.getImages();
        // A null image list is replaced by an empty one so RemarkListImgsPart always receives a
        // list.
        if (remarkImgs == null) remarkImgs = new ArrayList<>();
        // The app can be missing for a removed game, and the title is hidden in that case.
        if (info.getConcernable().getApp() != null) {
            GameTitleHelper.setTitle(binding.mtvGameTitle, remark.getApp().getTitle(), remark.getApp().getTitleColor(), 10, 10);
        } else {
            // INVISIBLE rather than GONE keeps the title's space in the layout.
            binding.mtvGameTitle.setVisibility(View.INVISIBLE);
        }
        // A new read-only images part is created and bound on each bind; fragmentRef is
        // null-checked before its get().
        RemarkListImgsPart remarkListImgsPart = new RemarkListImgsPart<>(
                holder.itemView.getContext(),
                activityRef.get(),
                fragmentRef != null ? fragmentRef.get() : null,
                remarkImgs);
        remarkListImgsPart.setEditable(false).bind(binding.partRemarkListImgs);

        // The icon reads isIsDing, while the like branch below chooses like or unlike from isDing.
        binding.ivLike.setImageResource(info.getConcernable().isIsDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);

        // Six views share one debounced handler that dispatches on the clicked view's id.
        ClickUtils.applySingleDebouncing(new View[]{
                binding.includeCommonUserMore.ivMore,
                binding.tvRemarkContent,
                binding.tvReplies,
                binding.ivMoment,
                binding.ivLike,
                binding.containerTop}, v -> {
            Bundle bundle = new Bundle();
            // Handled before the login check: with an app it opens the app detail by app id and
            // app type, otherwise it shows a toast.
            if (v.getId() == R.id.idIvAppBg) {
                if (info.getConcernable().getApp() != null) {
                    AppDetailActivity.launch(remark.getAppId(), remark.getApp().getType());
                } else {
                    ToastHelper.showIfNotEmpty("该游戏已不存在");
                }
                return;
            }

            // The remaining branches need login; when needLogin() returns true the click is
            // dropped.
            if (needLogin()) return;

            switch (v.getId()) {
                case R.id.idIvMore: {
                    // A collected or finishing activity cannot host the sheet, so the click is
                    // ignored.
                    if (activityRef.get() == null || activityRef.get().isFinishing()) {
                        return;
                    }
                    RemarkMoreBottomDialogFragment remarkMoreBottomDialogFragment =
                            (RemarkMoreBottomDialogFragment) activityRef.get()
                                    .getSupportFragmentManager()
                                    .findFragmentByTag("remark_more");
                    // Reuses the fragment already under the remark_more tag when there is one.
                    if (remarkMoreBottomDialogFragment == null) {
                        remarkMoreBottomDialogFragment = new RemarkMoreBottomDialogFragment();
                    }
                    Bundle bundleTemp = new Bundle();
                    // The sheet gets a reduced Remark with only the user, content and id of the
                    // shown remark.
                    Remark remarkDetail = new Remark();
                    remarkDetail.setUser(remark.getUser());
                    remarkDetail.setContent(remark.getContent());
                    remarkDetail.setId(remark.getId());
                    bundleTemp.putParcelable("remark_detail", remarkDetail);
                    bundleTemp.putInt("app_bottom_version_type", 0);
                    remarkMoreBottomDialogFragment.setArguments(bundleTemp);
                    // A visible reused sheet is dismissed first so it can be shown again with the
                    // new arguments.
                    if (remarkMoreBottomDialogFragment.isVisible()) {
                        remarkMoreBottomDialogFragment.dismiss();
                    }
                    remarkMoreBottomDialogFragment.show(activityRef.get().getSupportFragmentManager(), "remark_more");
                    // Runs the show transaction now so getDialog() on the next line returns the
                    // created dialog.
                    activityRef.get().getSupportFragmentManager().executePendingTransactions();
                    ((BottomSheetDialog) remarkMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                }
                break;
                // All three ids open the reply page with remark_type 100, the bind-time position
                // and the remark id.
                case R.id.idIvMoment:
                case R.id.idTvMomentNums:
                case R.id.idTvRemarkContent:
                    // 进入回复页面
                    bundle.putInt("remark_type", 100);
                    bundle.putInt("remark_position", position);
                    bundle.putInt("remark_id", remark.getId());
                    ActivityStarter.startActivity(bundle, RemarkReplyActivity.class);
                    break;
                case R.id.idIvLike: {
                    // Comparing the author's id with the current user's id blocks self-likes with
                    // a toast.
                    if (info.getConcernable().getUser().getUserId() == user.getUserId()) {
                        ToastHelper.showIfNotEmpty("亲，自己不能点赞自己！！");
                        return;
                    }
                    // Inside the lambda, this is the enclosing item, not the listener, so the
                    // callbacks receive the item whose info they must update.
                    final int id = info.getConcernable().getId();
                    if (info.getConcernable().isDing()) {
                        appDetailRePo.unlikeRemark(id,
                                new ItemAttentionGameRemarkUnlikeCallback(this, id, binding, remark));
                    } else {
                        appDetailRePo.likeRemark(id, new ItemAttentionGameRemarkLikeCallback(this, id, binding, remark));
                    }
                }
                break;
            }
        });
    }

    /**
     * Opens the remark's edit record in a web page. The user part is "id,name,avatar", or empty
     * when there is no user, and it is URL-encoded before EncodeUtils.base64Encode2String. For example, 42, "a b" and "x"
     * give 42%2Ca+b%2Cx.
     */
    public static void openRemarkWebPage(Remark remark, View view) {
        // 点评记录
        User user = remark.getUser();
        String userStr = "";
        if (user != null) {
            userStr = user.getUserId() + "," + user.getName() + "," + user.getAvatar();
        }
        // The remark id and the encoded user string go into the page address, which is passed with
        // a fixed title under webViewLoadUrl and webViewTitle to WebviewActivity.
        Bundle bundle = new Bundle();
        bundle.putString("webViewLoadUrl",
                "https://h5.market.example/apps/diff/remark/app?remark_id="
                        + remark.getId()
                        + "&u=" + EncodeUtils.base64Encode2String(URLEncoder.encode(userStr).getBytes()));
        bundle.putString("webViewTitle", "点评记录");
        ActivityStarter.startActivity(bundle, WebviewActivity.class);
    }

    /**
     * Static accessor the game like and unlike callbacks use to reach an item's info.
     */
    public static AttentionGameRemarkInfo getInfoOf(ItemAttentionGameRemark obj) {
        return obj.info;
    }
}
