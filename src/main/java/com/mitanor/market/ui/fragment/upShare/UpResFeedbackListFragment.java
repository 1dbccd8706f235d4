/*
 * Lists feedback entries left on shared resources in a paged pull-to-refresh list and lets the
 * user reply to an entry or open the resource it refers to. initView creates the SrlCommonPart and
 * sets up the list. onLazyLoad then gives that part the row adapter and starts loading, so
 * initView must run first. Each row shows the author, any attached images and a resource icon
 * taken from the logo or the file type. A reply click opens a reusable bottom-sheet dialog, and
 * the string that dialog reports on dismiss is kept in replyJson and handed to the next dialog
 * opened.
 */
package com.mitanor.market.ui.fragment.upShare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.common.widget.recyclerview.BfClassicsFooter;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentUpRecommendBinding;
import com.mitanor.market.databinding.ItemRvUpResFeedbackChildBinding;
import com.mitanor.market.repository.entry.UpResFeedbackInfo;
import com.mitanor.market.repository.entry.UpResInfo;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.dialog.UpResFeedbackReplyBottomDialogFragment;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.BfUtils;
import com.mitanor.market.utils.PictureSelectUtils;
import com.mitanor.market.viewmodel.fragment.upShare.UpResFeedbackListVM;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.List;

import viewmodel.BaseVM;
public class UpResFeedbackListFragment extends BaseFragment<FragmentUpRecommendBinding, UpResFeedbackListVM> {
    /**
     * Created in initView and used by onLazyLoad. It is null before initView runs.
     */
    public SrlCommonPart srlPart;
    /**
     * Holds the string the reply dialog reported on its last dismiss. It is null until the first
     * dismiss, and it is passed to the next dialog whatever feedback that dialog targets.
     */
    public String replyJson;

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_up_recommend;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public void onRetry() {
        super.onRetry();
        showLoadingPage();
        viewModel.resetPaging();
    }

    @Override
    public void onLazyLoad() {
        super.onLazyLoad();
        srlPart.setMult(false)
                .setFooterGrey(true)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvUpResFeedbackChildBinding, BaseVM<?>, UpResFeedbackInfo>(R.layout.item_rv_up_res_feedback_child, viewModel.getItems(), true) {
                    @SuppressLint("NonConstantResourceId")
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvUpResFeedbackChildBinding> holder,
                                               UpResFeedbackInfo upResFeedbackInfo, int position) {
                        super.onBindItemView(holder, upResFeedbackInfo, position);
                        ItemRvUpResFeedbackChildBinding binding = holder.getBinding();
                        // The user header's follow button is reused here as the reply label.
                        binding.userInclude.tvUserFollow.setText("回复");
                        BfUtils.bindUserMoreWithTime(binding.userInclude, upResFeedbackInfo.getUser(),
                                upResFeedbackInfo.getCreatedAt(), upResFeedbackInfo.getIpRegion());

                        List<String> imagesList = upResFeedbackInfo.getImages();
                        // A null image list is treated as empty, so the grid is hidden.
                        if (null == imagesList) {
                            imagesList = new ArrayList<>();
                        }
                        if (imagesList.size() > 0) {
                            // Nested scrolling is turned off so the image grid does not scroll
                            // separately inside the outer list.
                            binding.imagesList.setNestedScrollingEnabled(false);
                            PictureSelectUtils.setupImageGrid(activity, null, binding.imagesList, imagesList);
                            binding.imagesList.setVisibility(View.VISIBLE);
                        } else {
                            binding.imagesList.setVisibility(View.GONE);
                        }


                        Context context = holder.itemView.getContext();
                        Drawable fileDrawable = ContextCompat.getDrawable(context, R.drawable.ic_apk_type);
                        UpResInfo upResInfo = upResFeedbackInfo.getUpResInfo();
                        // When ext is empty, the extension comes from the file name and is then
                        // lowercased. For example, an empty ext and "game.XAPK" give "XAPK", then
                        // "xapk", which selects the xapk icon. apks gets its own icon, and
                        // anything else keeps the apk icon.
                        String ext = upResInfo.getExt();
                        String extName = TextUtils.isEmpty(ext) ? FileUtils.getFileExtension(upResInfo.getFileName()) : ext;
                        extName = extName.toLowerCase();

                        if (TextUtils.equals(extName, "apks")) {
                            fileDrawable = ContextCompat.getDrawable(context, R.drawable.ic_apks);
                        } else if (TextUtils.equals(extName, "xapk")) {
                            fileDrawable = ContextCompat.getDrawable(context, R.drawable.ic_xapk);
                        }

                        // A non-empty logo is loaded through Glide with full disk caching and no
                        // memory cache. The default icon shows while it loads, and the file-type
                        // icon shows if loading fails.
                        if (null != upResInfo.getLogo() && !TextUtils.isEmpty(upResInfo.getLogo())) {
                            Glide.with(context)
                                    .load(upResInfo.getLogo())
                                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                                    .skipMemoryCache(true)
                                    .placeholder(ContextCompat.getDrawable(context, R.drawable.icon_default))
                                    .error(fileDrawable)
                                    .into(binding.resIcon);
                        } else {
                            binding.resIcon.setImageDrawable(fileDrawable);
                        }
                        // Both the reply text and the resource block use one debounced listener
                        // that branches on the clicked view's id.
                        ClickUtils.applySingleDebouncing(new View[]{binding.replyText, binding.upResLayout},
                                itemView -> handleItemClick(upResFeedbackInfo, itemView));
                    }

                    private void handleItemClick(UpResFeedbackInfo upResFeedbackInfo, View itemView) {
                        int vId = itemView.getId();
                        // The reply view opens the dialog for this feedback's id. The other view
                        // opens the resource detail by the feedback's map id.
                        if (vId == R.id.idTvReply) {
                            showReplyDialog(upResFeedbackInfo.getId());
                        } else {
                            int mapId = upResFeedbackInfo.getMapId();
                            UpResDetailActivity.start(mapId);
                        }
                    }
                })
                .attachBinding(binding.srlCommon);
        showLoadingPage();
        viewModel.loadFeedback();
    }

    @Override
    public void initView() {
        super.initView();
        srlPart = new SrlCommonPart(context, activity, hostFragment, viewModel);
        binding.srlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        binding.srlCommon.ivNoData.setImageResource(R.mipmap.ic_no_msg);
        binding.srlCommon.tvNoData.setText("暂无反馈信息~");
        BfClassicsFooter rsrlFooter = (BfClassicsFooter) binding.srlCommon.srlRefresh.getRefreshFooter();
        if (rsrlFooter != null) {
            rsrlFooter.setTextNothing("暂无反馈信息~");
            rsrlFooter.setTextSizeTitle(14.0F);
            rsrlFooter.setAccentColorId(R.color.black_9);
        }
    }

    public final void showReplyDialog(int resFeedbackId) {
        // The dialog is looked up by the tag "reply" and reused when present, so only one instance
        // lives in the child fragment manager.
        UpResFeedbackReplyBottomDialogFragment replyDialogFragment =
                (UpResFeedbackReplyBottomDialogFragment) getChildFragmentManager().findFragmentByTag("reply");
        if (replyDialogFragment == null) {
            replyDialogFragment = new UpResFeedbackReplyBottomDialogFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("reply_id", resFeedbackId);

        // A null or empty stored string is left out of the arguments.
        if (!TextUtils.isEmpty(replyJson)) {
            bundle.putString("posts_remark_content_json", replyJson);
        }

        replyDialogFragment.setArguments(bundle);


        // A dialog that is still showing is dismissed before it is shown again with the new
        // arguments.
        if (replyDialogFragment.isVisible()) replyDialogFragment.dismiss();
        replyDialogFragment.setOnDismissCallback(this::onReplyDismiss);

        replyDialogFragment.show(getChildFragmentManager(), "reply");
        // The show transaction runs right away so that getDialog returns the created
        // BottomSheetDialog on the next line.
        getChildFragmentManager().executePendingTransactions();
        ((BottomSheetDialog) replyDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
    }

    private void onReplyDismiss(DialogInterface dialogInterface, String replyJson) {
        this.replyJson = replyJson;
    }
}
