/*
 * A list item that shows one comment posted on a game set and routes taps on its views to the
 * matching action. convert sets the like icon from the reply and attaches one click handler to
 * seven views. That handler switches on the view id to open the set detail, the author's space or
 * the reply thread, to send a like, or to show the more sheet. A like goes through AppDetailRePo,
 * and only a successful response updates the local reply and the views. The reply must be set with
 * setReply before the item is bound.
 */
package com.mitanor.market.viewmodel.rv.item.dynamic;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.repository.User;
import com.mitanor.common.http.response.BaseResponse;
import com.mitanor.market.R;
import com.mitanor.market.databinding.ItemDynamicCollectionRemakBinding;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.dynamic.CollectionReplyInfo;
import com.mitanor.market.repository.source.appDetail.AppDetailRePo;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.activity.personalcenter.GameSetDetailActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.dialog.RemarkMoreBottomDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ui.adapter.BindingItem;
import app.callback2.ResponseObserver;
import app.util.ToastHelper;
import core.app.shared.callback.ResultCallback;
import core.app.shared.util.CurrentActivityUtils;
import com.mitanor.market.utils.ActivityNavigator;
import core.utilcode.lib.util.ViewClickUtils;

/*
合集评论
 */
public class ItemCollectionRemakr extends BindingItem {

    /**
     * convert and every click branch dereference this, so it must be non-null by bind time.
     */
    private CollectionReplyInfo reply;

    /**
     * Each item creates its own repository instance.
     */
    private AppDetailRePo appDetailRepo = new AppDetailRePo();

    private int pendingPosition;

    @Override
    public int getItemLayoutId() {
        return R.layout.item_dynamic_collection_remak;
    }

    @Override
    public void convert(BaseBindingViewHolder holder, int position) {
        ItemDynamicCollectionRemakBinding binding = (ItemDynamicCollectionRemakBinding) holder.getBinding();
        // Only the icon is set from isThumb here; the like count text changes only after a like
        // request succeeds.
        binding.like.setImageResource(reply.isThumb() ? R.mipmap.ic_liked : R.mipmap.ic_unlike);
        // The position is captured when the item is bound and is later passed as remark_position
        // to the reply screen.
        ViewClickUtils.applyClickListener(new View[]{binding.root, binding.appContent, binding.more, binding.remarkContent, binding.like, binding.likeNums, binding.collection}, view -> onItemClick(position, binding, view));
    }

    /*
     * 点赞评论
     */
    private void likeRemark(int id, ResultCallback<Object> callback) {
        // On success it shows a toast and then calls the callback with null. On failure it shows
        // the server message, and the callback is not called, so the local state is left
        // unchanged.
        ResponseObserver<Object> observer = new ResponseObserver<Object>() {
            @Override
            public void onNext(BaseResponse<Object> response) {
                super.onNext(response);
                if (response.isSuccess()) {
                    ToastHelper.showToast("点赞成功");
                    if (callback != null) callback.onResult(null);
                } else {
                    ToastHelper.showToast(response.getMsg());
                }
            }
        };
        appDetailRepo.thumbRemark(id, observer);
    }

    /**
     * The result argument is ignored. The count is raised by one locally, for example 4 becomes 5,
     * with no reload from the server.
     */
    private void updateLikeState(ItemDynamicCollectionRemakBinding binding, Object result) {
        binding.like.setImageResource(R.mipmap.ic_liked);
        reply.setThumb(true);
        reply.setThumbNum(reply.getThumbNum() + 1);
        binding.likeNums.setText(String.valueOf(reply.getThumbNum()));
    }

    // 事件派发
    private void onItemClick(int adapterPosition, ItemDynamicCollectionRemakBinding binding, View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.idCollectionCl:        //合集点击访问
                // A threadId of 0 or less is treated as a deleted set and only shows a toast.
                if(reply.getThreadId() > 0){
                    bundle.putInt("game_set_detail_id", reply.getThreadId());
                    ActivityNavigator.startActivity(bundle, GameSetDetailActivity.class);
                }else{
                    ToastHelper.showToast("该合集已删除");
                }
                break;
            case R.id.idClAppContent:        //用户信息点击
                bundle.putInt("personal_space_user", reply.getUserId());
                ActivityNavigator.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idClRoot:
            case R.id.idTvRemarkContent:     //评论点击
                // Type 101, together with the position and the comment id, tells the reply screen
                // which comment thread to open.
                bundle.putInt("remark_type", 101);
                bundle.putInt("remark_position", adapterPosition);
                bundle.putInt("remark_id", reply.getId());
                ActivityNavigator.startActivity(bundle, RemarkReplyActivity.class);
                break;
            case R.id.idTvLikeNums:          //点赞
            case R.id.idIvLike:
                likeRemark(reply.getId(), result -> updateLikeState(binding, result));
                break;
            case R.id.idIvMore:              //更多点击
                AppCompatActivity activity = (AppCompatActivity) CurrentActivityUtils.getTopActivity();
                // With no top activity, or one that is finishing, the sheet is not shown at all.
                if (activity == null || activity.isFinishing()) return;
                // An existing sheet with the tag "remark_more" is reused, so only one instance
                // stays in the fragment manager.
                RemarkMoreBottomDialogFragment dialogFragment = (RemarkMoreBottomDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("remark_more");
                if (dialogFragment == null) {
                    dialogFragment = new RemarkMoreBottomDialogFragment();
                }

                Bundle args = new Bundle();
                // The sheet takes a parcelable Remark, so one is built from the reply's author and
                // comment fields.
                User user = new User();
                user.setUserId(reply.getUserId());
                user.setName(reply.getUserName());
                user.setAvatar(reply.getUserAvatar());
                Remark remark = new Remark();
                remark.setUser(user);
                remark.setContent(reply.getContent());
                remark.setId(reply.getId());
                remark.setReportType(reply.getReportType());
                args.putParcelable("remark_detail", remark);
                args.putInt("app_bottom_version_type",0);
                dialogFragment.setArguments(args);
                // A sheet that is already showing is dismissed before it is shown again with the
                // new arguments.
                if (dialogFragment.isVisible()) {
                    dialogFragment.dismiss();
                }
                dialogFragment.show(activity.getSupportFragmentManager(), "remark_more");
                // Running the pending transactions creates the dialog now, so getDialog on the
                // next line returns it for the cast.
                activity.getSupportFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) dialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the same reply object that the like handler changes in place.
     */
    public CollectionReplyInfo getReply() {
        return reply;
    }

    public void setReply(CollectionReplyInfo reply) {
        this.reply = reply;
    }
}
