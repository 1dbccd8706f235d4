/*
 * Builds the screen for one game collection, which the code calls a special. onCreate2 stores the
 * id from the intent, calls viewModel.init(), then loadSpecialData registers a detail callback
 * before calling viewModel.loadData(). When the detail arrives, the callback fills four things:
 * the collection's apps with download buttons, up to three top-level comments each with up to
 * three nested reply rows, and a list of earlier specials read from an inline JSON array.
 * viewModel.getItems() holds the shown comments and is shared by that callback, the like handler
 * and the three tagged event methods near the end. Clicks in the header and bottom bar open
 * profiles, sheets and follow-up screens, and onOffsetChanged fades the toolbar as the app bar
 * collapses.
 */
package com.mitanor.market.ui.activity.special;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.app.MyApp;
import com.mitanor.market.databinding.ActivitySpecialDetailBinding;
import com.mitanor.market.databinding.ItemRvCollectionDownloadBinding;
import com.mitanor.market.databinding.ItemRvCollectionReplyBinding;
import com.mitanor.market.databinding.ItemRvRemarkReplyItemBinding;
import com.mitanor.market.databinding.ItemRvWeekGameStyleBinding;
import com.mitanor.market.repository.entry.BaseReplyBean;
import com.mitanor.market.repository.entry.BfConfig;
import com.mitanor.market.repository.entry.CollectionInfo;
import com.mitanor.market.repository.entry.choiceness.WeekGameInfo;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.mitanor.market.repository.entry.collection.CollectionReply;
import com.mitanor.market.ui.activity.AppListAvticity;
import com.mitanor.market.ui.activity.BaseDownloadActivity;
import com.mitanor.market.ui.activity.appDetail.AppDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionRemarkListActivity;
import com.mitanor.market.ui.activity.collection.CollectionRemarkPublishActivity;
import com.mitanor.market.ui.activity.personalspace.PersonalSpaceActivity;
import com.mitanor.market.ui.adapter.BaseRecyclerViewDownloadBindingAdapter;
import com.mitanor.market.ui.dialog.AnswerShareBottomDialogFragment;
import com.mitanor.market.ui.dialog.CollectionDetailMoreBottomDialogFragment;
import com.mitanor.market.ui.dialog.CollectionDetailReplyListBottomDialogFragment;
import com.mitanor.market.ui.dialog.CollectionReplyMoreBottomDialogFragment;
import com.mitanor.market.viewmodel.activity.special.SpecialDetailVM;
import com.mitanor.market.widget.HorizontalItemDecoration;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.reflect.TypeToken;

import viewmodel.BaseVM;
import app.shared.common.toast.Toaster;
import app.shared.market.login.LoginManager;
import app.shared.market.utils.ActivityLauncher;
import app.shared.market.utils.AppItemHelper;
import app.shared.market.utils.CommonHelper;
import dialog.DialogHelper;
import app.shared.market.widget.span.CenterImageSpan;
import app.shared.market.widget.span.LinkMovementHelper;
import f.f.a.c.f0;
import f.f.a.c.f1;
import f.f.a.c.p_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import p.c.a.d_2;

/**
 * Implements AppBarLayout.OnOffsetChangedListener itself, so the same instance is added in
 * onResume and removed in onPause.
 */
public class SpecialDetailActivity extends BaseDownloadActivity<ActivitySpecialDetailBinding, SpecialDetailVM> implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Text shown in place of a refused nested reply, read from the app config in onCreate2. It
     * stays null when the config has no non-empty value, and buildChildReplyList then falls back
     * to "暂无内容", because TextUtils.isEmpty(null) is true.
     */
    private String refuseComment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_special_detail;
    }

    @Override
    public int getTitleId() {
        return 129;
    }

    @Override
    public void onCreate2(@Nullable Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            // The id is set only when the extra is present. Without it the special id keeps
            // whatever value viewModel.init() or the view model's own field holds, and the event
            // handlers compare incoming replies against that value.
            if (intent.hasExtra("special_detail_id")) {
                viewModel.getSpecialId().set(intent.getIntExtra("special_detail_id", 0));
            }
        }
        // init runs before loadSpecialData, so the view model is set up before the detail callback
        // is registered and loadData is called.
        viewModel.init();
        loadSpecialData();
        BfConfig config = CommonHelper.getConfig();
        // Each link of the config chain is null-checked in turn, so a missing system or lang block
        // leaves refuseComment unset instead of throwing.
        if (config != null && config.getSystem() != null && config.getSystem().getLang() != null
                && !TextUtils.isEmpty(config.getSystem().getLang().getRefuserComment())) {
            refuseComment = config.getSystem().getLang().getRefuserComment();
        }
    }

    @Override
    public void initImmersionBar() {
        f.n.a.i_2.X2(this)
                .L2(binding.idToolbar)
                .C2(false, 0.2f)
                .O0();
        // The title is empty and the back icon is the dark circle variant. onOffsetChanged later
        // swaps it for the plain title-back icon once the bar is at least 60% collapsed.
        setToolbar(binding.idToolbar, "", R.drawable.ic_back_black_circle);
    }

    /**
     * 获取专题详情并设置Ui
     */
    private void loadSpecialData() {
        // The callback is registered before viewModel.loadData() at the end of this method, so a
        // result delivered at any point after the load starts finds a handler. The callback
        // rebuilds all three adapters each time it runs.
        viewModel.setDetailCallback(collectionDetail -> {
            /**
             * 专题内游戏列表
             */
            List<CollectionDetail.CollectionApp> collectionAppList = collectionDetail.getCollectionAppList();
            // A null app list becomes empty, so the adapter is still set and simply shows no rows.
            if (collectionAppList == null) {
                collectionAppList = new ArrayList<>();
            }
            // The apps are copied into an ObservableArrayList because the download adapter takes
            // an ObservableList. Later changes to the detail's own list do not reach this copy.
            ObservableList<CollectionDetail.CollectionApp> gameInfos = new ObservableArrayList<>();
            gameInfos.addAll(collectionAppList);
            // The trailing true and the holderCache used by bindDownloadButton belong to the
            // download-aware base adapter. Each row shows the colored title and the categories,
            // while the description and tags are hidden.
            binding.idRvApps.setAdapter(new BaseRecyclerViewDownloadBindingAdapter<ItemRvCollectionDownloadBinding, BaseVM, CollectionDetail.CollectionApp>(R.layout.item_rv_collection_download, gameInfos, true) {
                @Override
                @SuppressLint("NonConstantResourceId")
                public void bindItem(BaseBindingViewHolder<ItemRvCollectionDownloadBinding> holder, CollectionDetail.CollectionApp collectionApp, int position) {
                    super.bindItem(holder, collectionApp, position);
                    ItemRvCollectionDownloadBinding binding = holder.getBinding();
                    AppItemHelper.setColoredTitle(binding.idTvName, collectionApp.getTitle(), collectionApp.getTitleColor());
                    binding.idIncludeCategories.idLlCategories.setVisibility(View.VISIBLE);
                    binding.idTvDesc.setVisibility(View.GONE);
                    binding.idIncludeTags.idLlTags.setVisibility(View.GONE);
                    /**
                     * 游戏分类显示
                     */
                    AppItemHelper.showCategories(collectionApp.getCategories(), binding.idIncludeCategories);
                    // The click lambda captures this row's collectionApp, so it opens the detail
                    // page for that app's id and type, not for the current position.
                    p_2.c(binding.idClRoot, v -> AppDetailActivity.launch(collectionApp.getId(), collectionApp.getType()));
                    // 状态按钮
                    bindDownloadButton(holderCache, holder, binding.idTvDown, collectionApp);
                }
            });
            // The shared comment list is cleared first, so a second detail callback replaces the
            // old comments instead of adding to them.
            if (viewModel.getItems().size() > 0) {
                viewModel.getItems().clear();
            }
            /**
             * 专题评论
             */
            List<CollectionReply> remarks = collectionDetail.getComment();
            if (remarks == null) {
                remarks = new ArrayList<>();
            }
            int size = remarks.size();
            // Only the first three comments are kept. With 5 comments subList(0, 3) adds 3. With 2
            // it adds both. With none the list stays empty.
            if (size > 0)
                viewModel.getItems().addAll(remarks.subList(0, Math.min(size, 3)));
            int addSize = viewModel.getItems().size();
            // Both flags come from the list after the trim. With 0 items the empty view is on and
            // hasData is off, and with 1 to 3 items it is the reverse.
            viewModel.getShowEmpty().set(addSize == 0);
            viewModel.getHasData().set(addSize > 0);
            // The "more" link appears only when exactly three comments are shown, which happens
            // when the detail carried three or more.
            binding.idTvRemarkMore.setVisibility(addSize >= 3 ? View.VISIBLE : View.GONE);
            // The comment adapter is bound to viewModel.getItems() itself, not to a copy, so the
            // set, add and remove calls made later by the like handler and the event methods act
            // on the rows shown here.
            binding.idRvRemark.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvCollectionReplyBinding, BaseVM<?>, CollectionReply>(R.layout.item_rv_collection_reply, viewModel.getItems(), true) {
                @Override
                @SuppressLint("NonConstantResourceId")
                public void bindItem(BaseBindingViewHolder<ItemRvCollectionReplyBinding> holder, CollectionReply collectionReply, int position) {
                    super.bindItem(holder, collectionReply, position);
                    ItemRvCollectionReplyBinding binding = holder.getBinding();
                    // A reply with no user gets id 0 and an empty name. getUserDisplayName then
                    // receives true for its first argument and picks the name to show.
                    int userId = collectionReply.getUser() == null ? 0 : collectionReply.getUser().getUserId();
                    String nickName = collectionReply.getUser() == null ? "" : collectionReply.getUser().getName();
                    nickName = CommonHelper.getUserDisplayName(collectionReply.getUser() == null, nickName, userId);
                    // The collection owner's id is compared with the commenter's id, so the
                    // owner's own comments get the owner badge added by buildUserName, drawn at
                    // size 14 here against 13 for nested replies.
                    binding.idTvName.setText(buildUserName(collectionDetail.getThread().getUser().getUserId(), userId, nickName, R.color.black_9, 14));
                    // The like icon is chosen from isDing on each bind, so after the like handler
                    // sets isDing the next rebind shows the liked icon.
                    binding.idTvLikeNum.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, collectionReply.isDing() ? R.drawable.ic_liked : R.drawable.ic_unlike), null, null, null);
                    binding.idTvContent.setText(collectionReply.getContent());
                    List<CollectionReply> children = collectionReply.getChildReplies();
                    // The nested list is built only when there are child replies. Otherwise
                    // idRvReply keeps whatever adapter a recycled holder already had.
                    if (children != null && children.size() > 0) {
                        // The owner id and the total reply count are passed in, so
                        // buildChildReplyList can badge the owner and decide whether to add the
                        // "查看更多(n)" row.
                        ObservableList<SpannableStringBuilder> children2 = buildChildReplyList(collectionDetail.getThread().getUser().getUserId(), collectionReply.getReplyCount(), children);
                        binding.idRvReply.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvRemarkReplyItemBinding, BaseVM<?>, SpannableStringBuilder>(R.layout.item_rv_remark_reply_item, children2, true) {
                            @Override
                            public void bindItem(BaseBindingViewHolder<ItemRvRemarkReplyItemBinding> holder, SpannableStringBuilder spannableStringBuilder, int position) {
                                super.bindItem(holder, spannableStringBuilder, position);
                                ItemRvRemarkReplyItemBinding binding1 = holder.getBinding();
                                // LinkMovementHelper is set as the movement method so any
                                // clickable spans in the built reply text can react to touches.
                                binding1.idTvContent.setMovementMethod(LinkMovementHelper.getInstance());
                                // Every nested row, including the "查看更多" row, opens the reply
                                // sheet for the parent comment, not for the child reply that was
                                // tapped.
                                p_2.r(binding1.idClRoot, v -> {
                                    SpecialDetailActivity.this.showReplyDialog(collectionReply);
                                });
                            }
                        });
                    }
                    // One lambda serves four views and branches on the clicked view's id: the row
                    // opens the reply sheet, the avatar opens the commenter's profile, the more
                    // icon opens the reply actions sheet, and the like count sends a like.
                    p_2.t(new View[]{binding.idClRoot, binding.idIvImg, binding.idIvMore, binding.idTvLikeNum}, v -> {
                        if (v.getId() == R.id.idClRoot) {
                            showReplyDialog(collectionReply);
                        } else if (v.getId() == R.id.idIvImg) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("personal_space_user", userId);
                            ActivityLauncher.startActivity(bundle, PersonalSpaceActivity.class);
                        } else if (v.getId() == R.id.idIvMore) {
                            // Returns right after starting the login screen, so a signed-out user
                            // never reaches the actions sheet.
                            if (redirectIfNotLogin()) return;
                            if (hostActivity == null || hostActivity.isFinishing()) {
                                return;
                            }
                            // The sheet is looked up by tag first and reused if it exists. The
                            // arguments carry the reply, a version type of 0 and this row's
                            // position.
                            CollectionReplyMoreBottomDialogFragment remarkMoreBottomDialogFragment = (CollectionReplyMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("collection_remark_list_more");
                            if (remarkMoreBottomDialogFragment == null) {
                                remarkMoreBottomDialogFragment = new CollectionReplyMoreBottomDialogFragment();
                            }
                            Bundle bundle1 = new Bundle();
                            bundle1.putParcelable("collection_two_reply", collectionReply);
                            bundle1.putInt("app_bottom_version_type", 0);
                            bundle1.putInt("reply_position", position);
                            remarkMoreBottomDialogFragment.setArguments(bundle1);
                            // A visible sheet is dismissed before show, so a second tap re-shows
                            // it with the new arguments.
                            if (remarkMoreBottomDialogFragment.isVisible()) {
                                remarkMoreBottomDialogFragment.dismiss();
                            }
                            remarkMoreBottomDialogFragment.show(getSupportFragmentManager(), "collection_remark_list_more");
                            // Running pending transactions right away creates the sheet's dialog,
                            // so getDialog() on the next line is not null when
                            // setCanceledOnTouchOutside is called.
                            getSupportFragmentManager().executePendingTransactions();
                            ((BottomSheetDialog) remarkMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                        } else if (v.getId() == R.id.idTvLikeNum) {
                            if (redirectIfNotLogin())
                                return;
                            // The reply id is a long and is cast to int for the request. The
                            // change to the local object happens only inside the success callback.
                            viewModel.likeReply((int) collectionReply.getId(), o -> {
                                // The count is raised only when the reply was not already liked,
                                // so a repeated success cannot add more than one to the same
                                // reply.
                                if (!collectionReply.isDing()) {
                                    collectionReply.setDing(true);
                                    collectionReply.setDingNum(collectionReply.getDingNum() + 1);
                                    // Setting the same object back at its index makes the
                                    // ObservableList report an item change, so the row is bound
                                    // again and shows the new icon and count.
                                    SpecialDetailActivity.this.viewModel.getItems().set(position, collectionReply);
                                }
                            });
                        }
                    });
                }
            });
            // The old spacing decoration is removed before a new one is added. Without this, each
            // detail callback would stack another 10/10 decoration on the previous-specials list.
            if (binding.idRvPrevious.getItemDecorationCount() > 0) {
                binding.idRvPrevious.removeItemDecorationAt(0);
            }
            binding.idRvPrevious.addItemDecoration(new HorizontalItemDecoration(10, 10));

            /**
             * 往期专题
             */
            List<WeekGameInfo> weekGameList = f0.i("[\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"以下是根据上周热门好玩的Mod-官服游戏，为您精选的好游。\",\n" +
                    "                \"id\": 211,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202307/62fd238bde54a83588ac453241c72cdf.png\",\n" +
                    "                \"title\": \"热门好玩游戏(2.6-2.12)\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"烟火是绚丽的，也是浪漫的，一场盛世烟火，给人们带来不同的感受，烟火一瞬，便是一段青春的回忆，因此这类烟花模拟器就可以满足玩家的烟花梦，绚丽多彩的烟花，几十种不同种类的烟花爆竹，你可以自由选择摆放烟花的位置，创造自己的烟火视觉盛宴，感兴趣的小伙伴快来下载吧！\",\n" +
                    "                \"id\": 210,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202306/f169bc440cb6d2ed1afaa0c9b502cb26.jpeg\",\n" +
                    "                \"title\": \"烟花鞭炮模拟集合\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"再续上周佳作游戏，小编为您推荐本周热门又好玩的高分游戏，快来和小伙伴们一起开创吧！\",\n" +
                    "                \"id\": 208,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202306/1b4648e8990113fdaf737442e9d284d2.jpeg\",\n" +
                    "                \"title\": \"热门好玩游戏(1.30-2.5)\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"两周好游，小编为您推荐热门又好玩的高分游戏，快来和小伙伴们一起开创吧！\",\n" +
                    "                \"id\": 207,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202306/97ddb46a2c8bdc25588be2038f09cd9d.jpeg\",\n" +
                    "                \"title\": \"热门好玩游戏(1.16-1.1.29）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"再续上周佳作游戏，小编为您推荐本周热门又好玩的高分游戏，快来和小伙伴们一起开创吧！\",\n" +
                    "                \"id\": 201,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202303/5bcd61066f79b166f27d12d7f2b810d8.jpeg\",\n" +
                    "                \"title\": \"热门好玩游戏(1.9-1.15）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"再续上周佳作游戏，小编为您推荐本周热门又好玩的高分游戏，快来和小伙伴们一起开创吧！\",\n" +
                    "                \"id\": 200,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202303/541b743c52496e4a9af38ef05da75557.jpeg\",\n" +
                    "                \"title\": \" 热门好玩游戏(1.2-1.8）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"再续上周佳作游戏，小编为您推荐本周热门又好玩的高分游戏，快来和小伙伴们一起开创吧！\",\n" +
                    "                \"id\": 198,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202301/4cc7c039653c3c10658d8344ad8149fe.jpeg\",\n" +
                    "                \"title\": \"热门好玩游戏(12.26-1.1）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"游戏是人类不断认识、探索世界，帮助我们缓解压力的一种办法:适当的游戏不仅可以开发人的大脑，激发人类的想象力，也可以激发人类语言交往的积极性，增强自信，满足心理需要。今年，我们探索了各种充满创意的游戏场景、动人的故事情节，还有更多意想不到的游戏新天地。本次精选的年度游戏，让众多玩家透过各型态的玩乐体验，彼此互相交流，在此隆重献上示例网2022年度最佳游戏!\",\n" +
                    "                \"id\": 197,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202303/e9593b18813a61437b388d42852c8634.jpeg\",\n" +
                    "                \"title\": \"2022年示例网年度最佳游戏\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"以下是根据上周热门好玩的Mod-官服游戏，为您精选的好游。\",\n" +
                    "                \"id\": 196,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202252/2381726447786b925312f0a74cc7aeee.jpeg\",\n" +
                    "                \"title\": \"热门好玩游戏(12.19-12.25）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"再续上周佳作游戏，小编为你推荐本周热门又好玩的高分游戏，快来和小伙伴们一起开创吧！\",\n" +
                    "                \"id\": 195,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202251/05bcddc2c360a546c7983a4f32125d5b.jpeg\",\n" +
                    "                \"title\": \"热门好玩游戏(12.12-12.18）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"再续上周佳作游戏，小编为你推荐本周热门又好玩的高分游戏，快来和小伙伴们一起开创吧！\",\n" +
                    "                \"id\": 194,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202250/3b5974640956ca8bf46faa41eadb543f.jpeg\",\n" +
                    "                \"title\": \"热门好玩游戏(12.5-12.11）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"以下是Google谷歌公布的🏆2022年度最佳的15款游戏🏆\",\n" +
                    "                \"id\": 193,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202252/06574bb31be736c39cffbb053ed70cec.jpeg\",\n" +
                    "                \"title\": \"2022年谷歌年度最佳游戏\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"再续上周佳作游戏，小编为你推荐本周热门又好玩的高分游戏，快来和小伙伴们一起开创吧！\",\n" +
                    "                \"id\": 191,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202249/99278fbe9ff68c39bfc68e6739590c9f.jpeg\",\n" +
                    "                \"title\": \"热门好玩游戏(11.28-12.4）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"再续上周佳作游戏，小编为你推荐本周热门又好玩的高分游戏，快来和小伙伴们一起开创吧！\",\n" +
                    "                \"id\": 189,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202248/ee423680073b3523515d979bb340718c.jpeg\",\n" +
                    "                \"title\": \"热门好玩游戏(11.21-11.27）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"2022年卡塔尔世界杯（英语：FIFA World Cup Qatar 2022）是第二十二届世界杯足球赛，让我们一起在游戏中开创属于自己的最佳11人！\",\n" +
                    "                \"id\": 188,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202247/0b0949806096961123014f350196e311.jpeg\",\n" +
                    "                \"title\": \"2022年卡塔尔足球世界杯\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"以下是根据上周热门好玩的Mod-官服游戏，为您精选的好游。\",\n" +
                    "                \"id\": 187,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202247/10b4fa292eea02539e4f75d24289e57a.png\",\n" +
                    "                \"title\": \"热门好玩游戏(11.14-11.20）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"以下是根据上周热门好玩的Mod-官服游戏，为您精选的好游。\",\n" +
                    "                \"id\": 186,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202246/a56eade5f02dc465dbf80e404f082327.png\",\n" +
                    "                \"title\": \"热门好玩游戏(11.7-11.13）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"以下是根据上周热门好玩的Mod-官服游戏，为您精选的好游。\",\n" +
                    "                \"id\": 185,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202245/c70a4d6b646ad8fe56bc2a795bbc4bd6.png\",\n" +
                    "                \"title\": \"热门好玩游戏(10.31-11.6）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"以下是根据上周热门好玩的Mod-官服游戏，为您精选的好游。\n" +
                    "\",\n" +
                    "                \"id\": 184,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202244/49a0a096a6b2079cff97c7cf0c6337c9.png\",\n" +
                    "                \"title\": \"热门好玩游戏(10.24-10.30）\"\n" +
                    "            },\n" +
                    "            {\n" +
                    "                \"created_at\": 1676614077,\n" +
                    "                \"des\": \"以下是根据上周热门好玩的Mod，为您精选的好游。\",\n" +
                    "                \"id\": 183,\n" +
                    "                \"logo\": \"http://image.market.example/app_logo/202243/4fe450dc6ad98b3847d1bb65260241e2.jpeg\",\n" +
                    "                \"title\": \"热门好玩游戏(10.17-10.23）\"\n" +
                    "            }\n" +
                    "        ]", new TypeToken<List<WeekGameInfo>>() {
            }.getType());
            // The previous-specials list comes from f0.i, called with the JSON text above and a
            // TypeToken for List<WeekGameInfo>, and is copied into an ObservableArrayList for the
            // adapter. It does not depend on the loaded detail.
            final ObservableList<WeekGameInfo> weekGameInfos = new ObservableArrayList<>();
            weekGameInfos.addAll(weekGameList);
            binding.idRvPrevious.setAdapter(new BaseRecylerViewBindingAdapter<ItemRvWeekGameStyleBinding, BaseVM, WeekGameInfo>(R.layout.item_rv_week_game_style, weekGameInfos, true) {
                @Override
                public void bindItem(BaseBindingViewHolder<ItemRvWeekGameStyleBinding> holder, WeekGameInfo weekGameInfo, int position) {
                    super.bindItem(holder, weekGameInfo, position);
                    // A click opens AppListAvticity for this entry, passing VIEW_TYPE 8, the
                    // entry's id under "special_detail_id" and its title.
                    p_2.r(holder.getBinding().idClRoot, v -> {
                        Bundle bundle = new Bundle();
                        bundle.putInt("VIEW_TYPE", 8);
                        bundle.putInt("special_detail_id", weekGameInfo.getId());
                        bundle.putString("VIEW_TITLE", weekGameInfo.getTitle());
                        ActivityLauncher.startActivity(bundle, AppListAvticity.class);
                    });
                }
            });
        });
        // Starts the load only after setDetailCallback, so the result reaches the callback
        // registered above.
        viewModel.loadData();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void initListener() {
        super.initListener();
        // Header and bottom-bar views all go to one lambda that forwards to onViewClick, which
        // branches on the view id.
        p_2.t(new View[]{
                binding.idSivUserImg, binding.idTvUserName, binding.idVBottomFollow,
                binding.idVBottomComment, binding.idVBottomShare, binding.idTvReplyMore, binding.idTvMore,
                binding.idTvRemarkMore, binding.idTvPreviousMore, binding.idIvCollectionPublish}, v -> onViewClick(v));
    }

    /**
     * One Bundle is created up front and filled only by the branches that start an activity. Most
     * branches read viewModel.getDetail() and show the same "lost special" toast when it is null.
     */
    private void onViewClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.idSivUserImg:
            case R.id.idTvUserName:
                // The user id is read through getThread().getUser() without null checks, so the
                // detail is expected to always carry a thread with a user.
                CollectionDetail collectionDetail = viewModel.getDetail().get();
                if (collectionDetail == null) {
                    Toaster.show("该专题已丢失,请联系客服管理人员！");
                    return;
                }
                bundle.putInt("personal_space_user", collectionDetail.getThread().getUser().getUserId());
                ActivityLauncher.startActivity(bundle, PersonalSpaceActivity.class);
                break;
            case R.id.idTvMore:
                collectionDetail = viewModel.getDetail().get();
                if (collectionDetail == null) {
                    Toaster.show("该专题已丢失,请联系客服管理人员！");
                    return;
                }
                // A finishing host activity cannot show a sheet, so the click is dropped.
                if (hostActivity == null || hostActivity.isFinishing()) {
                    return;
                }
                // A signed-out user is sent to the share sheet through performClick on the share
                // button, which runs the share branch of this same method.
                if (viewModel.getUser() == null || viewModel.getUser().get() == null) {
                    binding.idVBottomShare.performClick();
                    return;
                }
                // Only the collection's owner gets the more sheet. For everyone else the click
                // falls through to the share sheet.
                if (collectionDetail.getThread().getUser().getUserId() == viewModel.getUser().get().getUserId()) {
                    // This login check cannot trigger here, because the user was already confirmed
                    // present above.
                    if (redirectIfNotLogin()) return;
                    CollectionDetailMoreBottomDialogFragment collectionDetailMoreBottomDialogFragment = (CollectionDetailMoreBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("collection_detail_other_more");
                    if (collectionDetailMoreBottomDialogFragment == null) {
                        collectionDetailMoreBottomDialogFragment = new CollectionDetailMoreBottomDialogFragment();
                    }
                    // The sheet gets the collection thread as a Parcelable under
                    // "collection_detail". It is reused by tag, and it is dismissed and shown
                    // again when already visible.
                    Bundle bundle1 = new Bundle();
                    bundle1.putParcelable("collection_detail", viewModel.getDetail().get().getThread());
                    collectionDetailMoreBottomDialogFragment.setArguments(bundle1);
                    if (collectionDetailMoreBottomDialogFragment.isVisible()) {
                        collectionDetailMoreBottomDialogFragment.dismiss();
                    }
                    collectionDetailMoreBottomDialogFragment.show(getSupportFragmentManager(), "collection_detail_other_more");
                    // Pending transactions are executed so the dialog exists before it is cast to
                    // BottomSheetDialog and made cancelable by an outside touch.
                    getSupportFragmentManager().executePendingTransactions();
                    ((BottomSheetDialog) collectionDetailMoreBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                } else {
                    binding.idVBottomShare.performClick();
                }
                break;
            case R.id.idTvRemarkMore:
            case R.id.idTvReplyMore:
                collectionDetail = viewModel.getDetail().get();
                if (collectionDetail == null) {
                    Toaster.show("该专题已丢失,请联系客服管理人员！");
                    return;
                }
                bundle.putInt("collection_id", collectionDetail.getThread().getId());
                bundle.putInt("user_id", collectionDetail.getThread().getUser().getUserId());
                ActivityLauncher.startActivity(bundle, CollectionRemarkListActivity.class);
                break;
            case R.id.idVBottomFollow:
                if (redirectIfNotLogin()) return;
                if (viewModel.getDetail().get() == null) {
                    Toaster.show("该专题已丢失,请联系客服管理人员！");
                    return;
                }
                // When already following, unfollowing needs a confirm dialog whose confirm action
                // calls toggleFollow and whose cancel action does nothing. Following again calls
                // toggleFollow with no prompt.
                if (viewModel.getIsFollowed().get()) {
                    DialogHelper.showConfirmDialog(appContext, "是否取消关注该专题", "暂不取消", "确定取消", () -> viewModel.toggleFollow(), () -> {
                    });
                } else {
                    viewModel.toggleFollow();
                }
                break;
            case R.id.idVBottomShare:
                if (hostActivity == null || hostActivity.isFinishing()) {
                    return;
                }
                // The share sheet is reused by tag. Unlike the other branches, it checks that the
                // thread is present before reading it.
                AnswerShareBottomDialogFragment answerShareBottomDialogFragment = (AnswerShareBottomDialogFragment) getSupportFragmentManager().findFragmentByTag("collection_share");
                if (answerShareBottomDialogFragment == null) {
                    answerShareBottomDialogFragment = new AnswerShareBottomDialogFragment();
                }
                CollectionDetail data = viewModel.getDetail().get();
                if (data == null || data.getThread() == null) {
                    Toaster.show("该专题已丢失,请联系客服管理人员！");
                    return;
                }
                CollectionInfo collection = data.getThread();
                Bundle bundle1 = new Bundle();
                // The owner's avatar is passed as the share image, together with the title,
                // description and share URL, and share_type 1.
                bundle1.putString("share_image_url", collection.getUser().getAvatar());
                bundle1.putString("share_title", collection.getTitle());
                bundle1.putString("share_content", collection.getDesc());
                bundle1.putString("share_url", collection.getShareUrl());
                bundle1.putInt("share_type", 1);
                answerShareBottomDialogFragment.setArguments(bundle1);
                if (answerShareBottomDialogFragment.isVisible()) {
                    answerShareBottomDialogFragment.dismiss();
                }
                answerShareBottomDialogFragment.show(getSupportFragmentManager(), "collection_share");
                getSupportFragmentManager().executePendingTransactions();
                ((BottomSheetDialog) answerShareBottomDialogFragment.getDialog()).setCanceledOnTouchOutside(true);
                break;
            // Both the publish icon and the bottom comment button open the publish screen. They
            // need a signed-in user and a loaded detail, and pass the thread id and the thread
            // itself.
            case R.id.idIvCollectionPublish:
            case R.id.idVBottomComment:
                if (redirectIfNotLogin()) return;
                CollectionDetail detail = viewModel.getDetail().get();
                if (detail == null) {
                    Toaster.show("该专题已丢失,请联系客服管理人员！");
                    return;
                }
                bundle.putInt("collection_id", detail.getThread().getId());
                bundle.putParcelable("collection_detail", detail.getThread());
                ActivityLauncher.startActivity(bundle, CollectionRemarkPublishActivity.class);
                break;
            // Opens the full list of earlier specials through AppListAvticity with VIEW_TYPE 9. No
            // special id is passed.
            case R.id.idTvPreviousMore:
                bundle.putInt("VIEW_TYPE", 9);
                bundle.putString("VIEW_TITLE", "往期专题");
                ActivityLauncher.startActivity(bundle, AppListAvticity.class);
                break;
        }
    }

    private void showReplyDialog(CollectionReply collectionReply) {
        // A finishing activity cannot commit the fragment transaction, so nothing is shown.
        if (this.isFinishing()) return;
        CollectionDetailReplyListBottomDialogFragment collectionDetailReplyListBottomDialogFragment = (CollectionDetailReplyListBottomDialogFragment) this.getSupportFragmentManager().findFragmentByTag("collection_two_reply");
        if (collectionDetailReplyListBottomDialogFragment == null) {
            collectionDetailReplyListBottomDialogFragment = new CollectionDetailReplyListBottomDialogFragment();
        }
        // An added or visible sheet returns early. This keeps a quick second tap from calling show
        // on a fragment that is already added, and the first reply stays on screen.
        if (collectionDetailReplyListBottomDialogFragment.isAdded()
                || collectionDetailReplyListBottomDialogFragment.isVisible()) {
            return;
        }
        if (collectionDetailReplyListBottomDialogFragment.isVisible()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putParcelable("collection_two_reply", collectionReply);
        // Each link from the detail to the owner is checked, and any null gives user id 0. The
        // sheet then receives the reply and the owner id.
        int userId = viewModel.getDetail() == null || viewModel.getDetail().get() == null || viewModel.getDetail().get().getThread() == null
                || viewModel.getDetail().get().getThread().getUser() == null ? 0 : viewModel.getDetail().get().getThread().getUser().getUserId();
        bundle.putInt("user_id", userId);
        collectionDetailReplyListBottomDialogFragment.setArguments(bundle);
        collectionDetailReplyListBottomDialogFragment.show(this.getSupportFragmentManager(), "collection_two_reply");
        // The transaction is committed at once, so a tap right after this finds the fragment
        // already added and takes the early return above.
        this.getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * 拼接楼中楼回复列表，最多3条，超出时追加“查看更多”
     */
    private ObservableList<SpannableStringBuilder> buildChildReplyList(int oneReplyUserId, int replyNum, List<CollectionReply> childReplies) {
        // Each row is one SpannableStringBuilder: the author name, then an optional " 回复 " with
        // the quoted name, then " : ", then the content.
        ObservableArrayList<SpannableStringBuilder> list = new ObservableArrayList<>();
        Iterator<CollectionReply> iterator = childReplies.iterator();
        int count = 0;
        while (iterator.hasNext()) {
            BaseReplyBean reply = iterator.next();
            // The check sits at the top of the loop, so at most three rows are built no matter how
            // many children arrive. With five children, indexes 0 to 2 are rendered.
            if (count >= 3) {
                break;
            }
            SpannableStringBuilder builder = new SpannableStringBuilder();
            User user = reply.getUser();
            // The user id is a long here and is cast to int when passed to buildUserName, so the
            // owner comparison uses the int value.
            long userId = user == null ? 0L : user.getUserId();
            String userName = CommonHelper.getUserDisplayName(user == null, user == null ? "" : user.getName(), userId);
            // Every child row compares its author with the collection owner, not with the author
            // of the parent comment.
            builder.append(buildUserName(oneReplyUserId, (int) userId, userName, R.color.black_9, 13));
            User quoteUser = reply.getQuoteUser();
            // The " 回复 name" part is added only for a quoted user with a positive id, so a missing
            // quote or one with id 0 gives a plain "name : content" row.
            if (quoteUser != null && quoteUser.getUserId() > 0) {
                SpannableString replyText = new SpannableString(" 回复 ");
                // The size span and the black_3 color span cover the whole " 回复 " text, so the
                // connector looks different from the names around it.
                replyText.setSpan(new AbsoluteSizeSpan(f1.i(12.0F)), 0, replyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                replyText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.black_3)), 0, replyText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.append(replyText);
                int quoteUserId = quoteUser.getUserId();
                builder.append(buildUserName(oneReplyUserId, quoteUserId, CommonHelper.getUserDisplayName(false, quoteUser.getName(), quoteUserId), R.color.black_9, 13));
            }
            builder.append(CommonHelper.coloredText(appContext, " : ", R.color.black_9, 13));
            String content;
            // Refused replies show the configured refuseComment instead of their own text.
            if (reply.isRefuse()) {
                content = refuseComment;
            } else {
                content = reply.getContent();
            }
            // Both a null refuseComment and empty content end up as the placeholder "暂无内容", so a
            // row never ends in a bare " : ".
            if (TextUtils.isEmpty(content)) {
                content = "暂无内容";
            }
            // The content is parsed by CommonHelper.parseContent with green_31BC63 and 12f. Then a
            // size span and a black_3 color span are set across the whole parsed text.
            SpannableStringBuilder contentBuilder = CommonHelper.parseContent(content, R.color.green_31BC63, 12.0F, false);
            contentBuilder.setSpan(new AbsoluteSizeSpan(f1.i(12.0F)), 0, contentBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            contentBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.black_3)), 0, contentBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.append(contentBuilder);
            // count goes up only after a row is added, so it equals the number of rows built and
            // stops the loop at three.
            list.add(builder);
            count++;
        }
        // The "查看更多(n)" row is added only when at least 3 children arrived and the total reply
        // count is more than 3 and at least the number of children. With replyNum 5 and 3 children,
        // 3 rows plus "查看更多(5)" are shown. With 2 children, no more row is added.
        if (replyNum >= childReplies.size() && replyNum > 3 && childReplies.size() >= 3) {
            // The trailing row is a single span in green_31BC63 at size 13 with the total count in
            // it. Tapping it opens the parent comment's reply sheet like any other row.
            SpannableStringBuilder builder = new SpannableStringBuilder();
            String moreText = "查看更多(" + replyNum + ")";
            SpannableString moreSpan = new SpannableString(moreText);
            moreSpan.setSpan(new AbsoluteSizeSpan(f1.i(13.0F)), 0, moreText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            moreSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(appContext, R.color.green_31BC63)), 0, moreText.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            builder.append(moreSpan);
            list.add(builder);
        }
        return list;
    }

    /**
     * 用户名，若为楼主则追加楼主标识
     */
    @d_2
    private SpannableStringBuilder buildUserName(int oneReplyUserId, int childReplyUserId, String userName, int nameTextColorId, int textSize) {
        // The name is drawn first with the given color and size. The badge is added only when the
        // two ids match, so an unknown user with id 0 against an owner id of 0 would also get it.
        SpannableStringBuilder builder = CommonHelper.coloredText(appContext, userName, nameTextColorId, textSize);
        if (oneReplyUserId == childReplyUserId) {
            // The leading space separates the badge from the name. The image span covers indexes 1
            // to 3, which is the two characters "楼主", and the image replaces them on screen.
            SpannableString ownerTag = new SpannableString(" 楼主");
            // The width comes from f1.b(27.0F), and the bounds are that width by half of it. With
            // a width of 54 the badge is 54 by 27.
            int width = f1.b(27.0F);
            Drawable drawable = ContextCompat.getDrawable(appContext, R.drawable.ic_one_reply_owner);
            drawable.setBounds(0, 0, width, width / 2);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the image span from growing over text appended after
            // the badge.
            ownerTag.setSpan(new CenterImageSpan(drawable), 1, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.append(ownerTag);
        }
        return builder;
    }

    /**
     * 未登录时跳转登录页
     *
     * @return 是否未登录
     */
    private boolean redirectIfNotLogin() {
        // A user counts as signed in only when the observable and its value are both non-null.
        // Then the method returns false and the caller goes on.
        if (viewModel.getUser() != null && viewModel.getUser().get() != null) {
            return false;
        }
        // Starts the login flow and returns true. Every caller returns at once on true, so the
        // action is not retried after login.
        LoginManager.getInstance().toLogin(this);
        return true;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // scale is the share of the app bar that has been collapsed. An offset of -300 with a
        // scroll range of 600 gives 0.5.
        float scale = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
        // Day and night modes fade in opposite ways, and both give an opaque toolbar at full
        // collapse.
        if (!MyApp.getInstance().isNightMode()) {
            // In day mode the same value is used for alpha and for each color channel. At scale
            // 0.5 it is 127.5, cast to 127, giving a half-transparent grey. At scale 1 it is 255,
            // giving opaque white.
            float alpha = 255 * scale;
            f.n.a.i_2.X2(this)
                    .L2(binding.idToolbar)
                    .C2(scale >= 0.7f, alpha)
                    .O0();
            binding.idToolbar.setBackgroundColor(Color.argb((int) alpha, (int) alpha, (int) alpha, (int) alpha));
        } else {
            // In night mode alpha runs backwards. At scale 0 it is 255, and at full collapse it is
            // 0.
            float alpha = 255 * (1 - scale);
            f.n.a.i_2.X2(this)
                    .L2(binding.idToolbar)
                    .C2(false, alpha)
                    .O0();
            // The channel is 41 plus alpha, capped at 255. At full collapse the bar is argb(255,
            // 41, 41, 41), opaque dark grey, and at scale 0 its alpha 255 - 255 is 0, so it is
            // fully transparent.
            int channel = Math.min(255, (int) (41 + alpha));
            binding.idToolbar.setBackgroundColor(Color.argb((int) (255 - alpha), channel, channel, channel));
        }
        // At 60% collapse or more the more and back icons switch from the circled variants to the
        // plain ones, which are meant for the filled toolbar.
        binding.idTvMore.setImageResource(scale >= 0.6f ? R.drawable.ic_title_more : R.drawable.ic_more_black_circle);
        Objects.requireNonNull(getSupportActionBar()).setHomeAsUpIndicator(scale >= 0.6f ? R.drawable.ic_title_back : R.drawable.ic_back_black_circle);
        // The collapsed title and its background fade in linearly with scale. The divider line
        // appears only when the bar is fully collapsed.
        binding.idTvCollapsedTitle.setAlpha(scale);
        binding.idVCollapsedBg.setAlpha(scale);
        binding.idVCollapsedLine.setVisibility(scale == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is added here and removed in onPause, so it is registered once while the
        // screen is in the foreground and is not added again on each resume.
        binding.idAppBar.addOnOffsetChangedListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener on pause balances the add in onResume, so no toolbar updates run
        // while the screen is paused.
        binding.idAppBar.removeOnOffsetChangedListener(this);
    }

    /**
     * 刷新专题回复
     */
    @f.f.a.c.h_2.b_2(tag = "special_reply_refresh_tag", threadMode = f.f.a.c.h_2.e_2.MAIN)
    public void refreshSpecialRemark(CollectionReply collectionReply) {
        // A reply for another special is ignored. A null reply skips the update but still trims
        // the list and refreshes the flags below.
        if (collectionReply != null) {
            if (collectionReply.getCollectionId() == viewModel.getSpecialId().get()) {
                // indexOf uses equals, so an edited comment replaces its old row. A new one is
                // inserted at the top.
                int index = viewModel.getItems().indexOf(collectionReply);
                if (index >= 0) {
                    viewModel.getItems().set(index, collectionReply);
                } else {
                    viewModel.getItems().add(0, collectionReply);
                }
            }
        }
        // size is read before the trim, so adding a fourth comment gives size 4. The list is cut
        // back to three rows, and the flags and the more link are computed from 4.
        int size = viewModel.getItems().size();
        if (size >= 3) {
            // Clearing the subList view removes every item after the third from the shared list.
            // With exactly three items the range is empty and nothing is removed.
            viewModel.getItems().subList(3, size).clear();
        }
        viewModel.getShowEmpty().set(size == 0);
        viewModel.getHasData().set(size > 0);
        // The more link is shown once there are three or more comments. With 4 before the trim it
        // is visible.
        binding.idTvRemarkMore.setVisibility(size < 3 ? View.GONE : View.VISIBLE);
    }

    /**
     * 删除专题回复
     */
    @f.f.a.c.h_2.b_2(tag = "special_remark_del_tag", threadMode = f.f.a.c.h_2.e_2.MAIN)
    public void delSpecialRemark(CollectionReply collectionReply) {
        // Null replies and replies for another special return before the flags are touched, so the
        // empty and hasData state stays as it was.
        if (collectionReply != null) {
            if (collectionReply.getCollectionId() == viewModel.getSpecialId().get()) {
                // remove uses equals. A reply that is not in the shown three changes nothing, but
                // the flags are still recomputed below.
                viewModel.getItems().remove(collectionReply);
            } else {
                return;
            }
        } else {
            return;
        }

        int index = viewModel.getItems().size();
        viewModel.getShowEmpty().set(index == 0);
        viewModel.getHasData().set(index > 0);
        // Deleting one of three comments leaves 2, which hides the more link. Deleting the last
        // one turns the empty view on.
        binding.idTvRemarkMore.setVisibility(index < 3 ? View.GONE : View.VISIBLE);
    }

    @f.f.a.c.h_2.b_2(tag = "special_remark_reply_tag", threadMode = f.f.a.c.h_2.e_2.MAIN)
    public void replySpecialRemark(CollectionReply collectionReply) {
        if (collectionReply != null) {
            if (collectionReply.getCollectionId() == viewModel.getSpecialId().get()) {
                // The reply sheet opens only for replies in this special. A reply from another
                // special is ignored here.
                showReplyDialog(collectionReply);
            }
        }
    }
}
