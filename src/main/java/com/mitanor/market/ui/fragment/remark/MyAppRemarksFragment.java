/*
 * Shows one of two lists, app remarks or replies to remarks, chosen by an integer type from the
 * fragment arguments and stored on the view model. onCreate2 works out the text shown in place of
 * refused content and sets that type. initView creates the list part, and onViewReady builds the
 * matching adapter over the view model's item list, hands it to that part and starts the load.
 * Remark rows open the app's detail page when tapped. Reply rows open the reply screen of the
 * remark they answer.
 */
package com.mitanor.market.ui.fragment.remark;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.market.R;
import com.mitanor.market.databinding.FragmentMyAppRemarksBinding;
import com.mitanor.market.databinding.ItemRvItemMyRemarkBinding;
import com.mitanor.market.databinding.ItemRvItemMyRemarkReplyBinding;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.RemarkReply;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.other.RemarkReplyActivity;
import com.mitanor.market.ui.part.RemarkListImgsPart;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.viewmodel.fragment.remark.MyAppRemarksVM;
import com.mitanor.market.viewmodel.part.SrlCommonVM;
import com.mitanor.market.widget.recyclerview.CommonDecoration;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDoubleUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.mitanor.market.utils.BfUtils;
import viewmodel.BaseVM;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用点评(1.我的点评 2.我的留言)
 */
public class MyAppRemarksFragment extends BaseFragment<FragmentMyAppRemarksBinding, MyAppRemarksVM> {
    /**
     * Created in initView and configured in onViewReady, which dereferences it, so initView has to
     * have run first.
     */
    private SrlCommonPart srlPart;
    /**
     * Shown instead of the content of any refused remark or reply. It stays null when no
     * configuration supplies it, and those rows then show 暂无内容, because TextUtils.isEmpty treats
     * null as empty.
     */
    private String refuseText;

    /**
     * Shows the user name and, when a reply is given, " 回复 " followed by the replied user's name.
     */
    private void setReplyUserText(TextView textView, String userName, RemarkReply remarkReply) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // A null or empty name becomes 匿名, and every newline is removed so the name stays on one
        // line.
        String name = (TextUtils.isEmpty(userName) ? "匿名" : userName).replaceAll("\n", "");
        if (remarkReply != null) {
            builder.append(name);
            SpannableString replyLabel = new SpannableString(" 回复 ");
            // The label gets its own 12sp grey spans, so it reads smaller and lighter than the
            // names on either side.
            replyLabel.setSpan(new AbsoluteSizeSpan(SizeUtils.sp2px(12)), 0, replyLabel.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            replyLabel.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.grey_99)), 0, replyLabel.length(),
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.append(replyLabel);
            // The replied user's name uses the same fallback; for example, a reply whose user is
            // null gives "name 回复 匿名".
            String replyUserName = (remarkReply.getUser() != null && !TextUtils.isEmpty(remarkReply.getUser().getName())
                    ? remarkReply.getUser().getName() : "匿名").replaceAll("\n", "");
            builder.append(BfUtils.buildBlackText(context, replyUserName));
        } else {
            builder.append(BfUtils.buildBlackText(context, name));
        }
        textView.setText(builder);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_app_remarks;
    }

    @Override
    public int getTitleId() {
        // Binds the view model into the layout before the title id is returned; the cast requires
        // the view model to be an SrlCommonVM.
        binding.setSrlCommonVM((SrlCommonVM) viewModel);
        return 69;
    }

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        // The cached config is tried first. BfUtils reloads it only when any link of the chain
        // down to the refused-comment text is null or empty.
        BfConfig bfConfig = CacheDoubleUtils.getInstance().getParcelable("cache_bf_config", BfConfig.CREATOR);
        if (bfConfig == null || bfConfig.getSystem() == null || bfConfig.getSystem().getLang() == null
                || TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
            bfConfig = BfUtils.loadBfConfig();
        }

        // The chain is checked again because the reloaded config can also be null or incomplete.
        // In that case refuseText keeps its previous value.
        if (bfConfig != null
                && bfConfig.getSystem() != null
                && bfConfig.getSystem().getLang() != null
                && !TextUtils.isEmpty(bfConfig.getSystem().getLang().getRefuserComment())) {
            refuseText = bfConfig.getSystem().getLang().getRefuserComment();
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without the key the type defaults to 106, the remarks branch below. Without any
            // arguments, setType is never called.
            int type = bundle.getInt("my_app_remarks_type", 106);
            viewModel.setType(type);
        }

    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.includeSrlCommon.rvList.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        binding.includeSrlCommon.rvList.setLayoutManager(new LinearLayoutManager(context));
        BaseRecylerViewBindingAdapter adapter = null;
        switch (viewModel.getType()) {
            case 106: //点评
                binding.includeSrlCommon.tvNoData.setText("暂无点评信息");
                // Both adapters read viewModel.getItems(), so the list's elements have to match
                // the branch: Remark here, RemarkReply in the reply branch.
                adapter = new BaseRecylerViewBindingAdapter<ItemRvItemMyRemarkBinding, BaseVM, Remark>(R.layout.item_rv_item_my_remark, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvItemMyRemarkBinding> holder, Remark remark, int position) {
                        super.onBindItemView(holder, remark, position);
                        ItemRvItemMyRemarkBinding bindingItem = holder.getBinding();
                        // A refused remark shows the configured refuse text instead of its
                        // content, and an empty result becomes 暂无内容.
                        String text = remark.isIsRefuse() ? MyAppRemarksFragment.this.refuseText : remark.getContent();
                        bindingItem.labelSix.setText(BfUtils.buildGreenTaggedText(TextUtils.isEmpty(text) ? "暂无内容" : text, true));
                        // A missing user maps to id 0 and an empty name, and the null flag passed
                        // to buildDisplayName tells it which case applies.
                        long userId = remark.getUser() == null ? 0 : remark.getUser().getUserId();
                        String userName = remark.getUser() == null ? "" : remark.getUser().getName();
                        text = BfUtils.buildDisplayName(remark.getUser() == null, userName, userId);
                        bindingItem.labelEight.setText(BfUtils.buildBlackText(context, text));
                        List<String> imageList = remark.getImages();
                        // A null image list becomes an empty one, so the image part always
                        // receives a list.
                        if (imageList == null) {
                            imageList = new ArrayList<>();
                        }
                        ObservableArrayList<String> imageArrayList = new ObservableArrayList<>();
                        imageArrayList.addAll(imageList);
                        // A new image part is created and attached on every bind, with all images
                        // shown, over a fresh ObservableArrayList copy.
                        new RemarkListImgsPart(context, MyAppRemarksFragment.this.activity, MyAppRemarksFragment.this.hostFragment, imageArrayList)
                                .setAllShow(true)
                                .attachBinding(bindingItem.includedImgs);

                        bindingItem.imageFour.setImageResource(remark.isIsDing() ? R.drawable.ic_liked : R.drawable.ic_unlike);

                        // A tap on either the content area or the text opens the detail page for
                        // the remark's app id. Single debouncing ignores rapid repeat taps.
                        ClickUtils.applySingleDebouncing(new View[]{bindingItem.contentLayout, bindingItem.labelSix}, view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("appId", remark.getAppId());
                            ActivityUtils.startActivity(bundle, AppDetailActivity.class);
                        });

                    }
                };
                break;
            case 107: //留言
                binding.includeSrlCommon.tvNoData.setText("暂无留言信息");
                adapter = new BaseRecylerViewBindingAdapter<ItemRvItemMyRemarkReplyBinding, BaseVM, RemarkReply>(R.layout.item_rv_item_my_remark_reply, viewModel.getItems(), true) {
                    @Override
                    public void onBindItemView(BaseBindingViewHolder<ItemRvItemMyRemarkReplyBinding> holder, RemarkReply remarkReply, int position) {
                        super.onBindItemView(holder, remarkReply, position);
                        ItemRvItemMyRemarkReplyBinding bindingItem = holder.getBinding();

                        // The first line of the row shows the reply author's display name, with
                        // the same fallback as the remark rows.
                        long userId = remarkReply.getUser() == null ? 0 : remarkReply.getUser().getUserId();
                        String userName = remarkReply.getUser() == null ? "" : remarkReply.getUser().getName();
                        String text = BfUtils.buildDisplayName(remarkReply == null || remarkReply.getUser() == null, userName, userId);
                        bindingItem.replyText.setText(BfUtils.buildBlackText(context, text));

                        // Builds "回复" followed by the parent remark owner's name in green at 15sp,
                        // then " : " and the reply content in black at 13sp. The content spans
                        // cover the separator too.
                        SpannableStringBuilder builderReply = new SpannableStringBuilder("回复");
                        // getComment() is dereferenced straight away, so every reply has to carry
                        // its parent remark.
                        Remark remark = remarkReply.getComment();
                        userId = remark.getUser() == null ? 0 : remark.getUser().getUserId();
                        userName = remark.getUser() == null ? "" : remark.getUser().getName();

                        String ownerName = BfUtils.buildDisplayName(remark == null || remark.getUser() == null, userName, userId);
                        SpannableString owner = new SpannableString(ownerName);
                        ForegroundColorSpan colorSpan = new ForegroundColorSpan(
                                ContextCompat.getColor(context, R.color.green_31BC63));
                        owner.setSpan(colorSpan, 0, owner.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(SizeUtils.sp2px(15));
                        owner.setSpan(sizeSpan, 0, owner.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builderReply.append(owner);

                        // The reply's own refused flag decides whether its content or the refuse
                        // text is shown.
                        text = remarkReply.isRefuse() ? MyAppRemarksFragment.this.refuseText : remarkReply.getContent();
                        SpannableString content = new SpannableString(TextUtils.concat(" : ", BfUtils.buildGreenTaggedText(TextUtils.isEmpty(text) ? "暂无内容" : text, true)));
                        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(
                                ContextCompat.getColor(context, R.color.black_3));
                        content.setSpan(colorSpan2, 0, content.length(),
                                Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(SizeUtils.sp2px(13));
                        content.setSpan(sizeSpan2, 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        builderReply.append(content);

                        bindingItem.likeText.setText(builderReply);
                        // The lower block quotes the parent remark: its owner as "@name", and its
                        // text, which is replaced by the refuse text when the remark is refused.
                        bindingItem.deleteText.setText(BfUtils.buildBlackText(context, "@" + ownerName));
                        text = remark.isIsRefuse() ? MyAppRemarksFragment.this.refuseText : remark.getContent();
                        bindingItem.timeText.setText(BfUtils.buildGreenTaggedText(TextUtils.isEmpty(text) ? "暂无内容" : text, true));
                        // A tap opens the reply screen with the parent remark's id, not the
                        // reply's own id.
                        ClickUtils.applySingleDebouncing(bindingItem.contentLayout, view -> {
                            Bundle bundle = new Bundle();
                            bundle.putInt("remark_id", remarkReply.getComment().getId());
                            ActivityUtils.startActivity(bundle, RemarkReplyActivity.class);
                        });
                    }
                };
                break;
        }


        // Pull-to-refresh is turned off for this list. The part receives the adapter and is then
        // attached to the shared list layout.
        srlPart
                .setEnableRefresh(false)
                .setRecyclerAdapter(adapter)
                .attachBinding(binding.includeSrlCommon);
        // Rows are separated by a 0.5dp divider in white_dd.
        binding.includeSrlCommon.rvList.addItemDecoration(new CommonDecoration(null, SizeUtils.dp2px(0.5f), ContextCompat.getColor(context, R.color.white_dd)));
        // The loading state is shown before the request. loadRemarks runs after onCreate2 has
        // already set the type.
        showLoading();
        viewModel.loadRemarks();
    }

    @Override
    public void initView() {
        super.initView();
        // Created here rather than in onViewReady, which only configures and attaches it.
        srlPart = new SrlCommonPart(context, activity, viewModel);
    }
}
