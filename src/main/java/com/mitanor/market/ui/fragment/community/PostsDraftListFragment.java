/*
 * Lists locally saved post drafts, one row per DraftBean. Each row turns the draft's JSON content
 * into rich-text blocks and shows its text blocks as a nested preview list, with a type label and
 * a logo toggle. Tapping a row opens the publish screen; deleting first asks for confirmation.
 * initView sets styling from tabType and creates listPart, and onViewReady then configures it with
 * refresh and load-more off and calls loadDrafts. Deleting removes the SQLite row and the list
 * item and recomputes hasData and showEmpty. The "posts_draft_refresh_tag" bus event removes an
 * item by draft id.
 */
package com.mitanor.market.ui.fragment.community;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.adapter.mult.BaseMultItemRvBindingAdapter;
import com.mitanor.base.fragment.BaseFragment;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.dao.DiscussionDraftsDao;
import com.mitanor.market.dao.DiscussionDraftsAdapter;
import com.mitanor.market.databinding.FragmentPostsDraftListBinding;
import com.mitanor.market.databinding.ItemRvPostsDraftBinding;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.market.ui.activity.community.CommunityPostsPublishActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.community.PostsDraftListVM;
import com.mitanor.market.viewmodel.rv.item.community.ItemRichNormalTextPreview;
import com.mitanor.richeditor.model.RichBlockBean;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import viewmodel.BaseVM;
public class PostsDraftListFragment extends BaseFragment<FragmentPostsDraftListBinding, PostsDraftListVM> {
    public SrlCommonPart<PostsDraftListVM, List<DraftBean>> listPart;
    /**
     * Read from the "Type" argument and 0 when absent. 0 gives a white page background, a visible
     * description text, and closes the activity after opening the editor. Above 0, each row gets a
     * white shape background and the description is hidden.
     */
    public int tabType;

    @Override
    public void onCreate2(Bundle savedInstanceState) {
        super.onCreate2(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("Type")) {
            tabType = bundle.getInt("Type", 0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_posts_draft_list;
    }

    @Override
    public int getTitleId() {
        return 185;
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarVisible() {
        activity.finish();
        return super.isToolbarVisible();
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        binding.srlCommonBinding.rvList.setLayoutManager(new LinearLayoutManager(context));
        // 草稿列表
        listPart.setMult(false).setEnableRefresh(false).setEnableLoadMore(false).setFooterGrey(false).setRecyclerAdapter(
                new BaseRecylerViewBindingAdapter<ItemRvPostsDraftBinding, BaseVM, DraftBean>(R.layout.item_rv_posts_draft, viewModel.getItems(), true) {
                    @Override
                    @SuppressLint("NonConstantResourceId")
                    public void onBindItemView(BaseBindingViewHolder<ItemRvPostsDraftBinding> holder, DraftBean draftBean, int position) {
                        super.onBindItemView(holder, draftBean, position);
                        ItemRvPostsDraftBinding binding = holder.getBinding();
                        // Only embedded tabs (tabType above 0) give rows their own white
                        // background; at 0 the page background set in initView is white instead.
                        if (tabType > 0) {
                            binding.root.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_bg_white));
                        }
                        // This default label is kept for any tab value outside 1 to 6, so unknown
                        // tabs show the same label as tab 5.
                        String type = "回答";
                        switch (draftBean.getTab()) {
                            case 1:
                                type = "动态";
                                break;
                            case 2:
                                type = "图文";
                                break;
                            case 4:
                                type = "提问";
                                break;
                            // Tabs 3 and 6 share the video label.
                            case 3:
                            case 6:
                                type = "视频";
                                break;
                            case 5:
                                type = "回答";
                                break;
                            default:
                                break;
                        }
                        String removedType = type;
                        // The TypeToken keeps the generic List<RichBlockBean> type, so Gson builds
                        // RichBlockBean elements instead of plain maps.
                        List<RichBlockBean> blockBeanList = GsonUtils.fromJson(draftBean.getContent(), new TypeToken<List<RichBlockBean>>() {
                        }.getType());
                        ObservableArrayList<ItemRichNormalTextPreview> items = new ObservableArrayList<>();
                        int blockSize = blockBeanList.size();
                        // The first loop picks a prefix marker. It stops at the first image block
                        // ("[图片]") or video block ("[视频]"). For a text block before that, the
                        // marker depends on the tab watermark URL: empty clears it and non-empty
                        // sets the image marker. Example: blocks [text, video] with an empty
                        // watermark give "" and then "[视频]"; text-only blocks with a watermark
                        // give "[图片]".
                        String stringIdPre = "";
                        for (int index = 0; index < blockSize; index++) {
                            RichBlockBean blockBean = blockBeanList.get(index);
                            if (TextUtils.equals(blockBean.getType(), "image")) {
                                stringIdPre = "[图片]";
                                break;
                            }
                            if (TextUtils.equals(blockBean.getType(), "video") ||
                                    TextUtils.equals(blockBean.getType(), "video_out_site")) {
                                stringIdPre = "[视频]";
                                break;
                            }
                            if (TextUtils.isEmpty(draftBean.getTabWatermarkUrl())) {
                                stringIdPre = "";
                                continue;
                            } else {
                                stringIdPre = "[图片]";
                            }
                        }
                        // The second loop skips image and video blocks, so only text blocks become
                        // preview items.
                        for (int index = 0; index < blockSize; index++) {
                            RichBlockBean blockBean = blockBeanList.get(index);
                            if (TextUtils.equals(blockBean.getType(), "image") ||
                                    TextUtils.equals(blockBean.getType(), "video") ||
                                    TextUtils.equals(blockBean.getType(), "video_out_site")) {
                                continue;
                            }
                            // A draft made of a single empty text block gets a placeholder that
                            // includes the type label. A single media block was already skipped
                            // above.
                            if (TextUtils.isEmpty(blockBean.getText()) && blockSize == 1) {
                                blockBean.setText("[暂无内容][" + type + "]");
                            } else if (!TextUtils.isEmpty(stringIdPre) && index == 0) {
                                // 存在图片或视频时，在首段文本前加上标记
                                blockBean.setText(stringIdPre + blockBean.getText());
                                // The prefix is only added when the first block is text. For
                                // [image, text] the marker is set, but index 0 is skipped as
                                // media, so no prefix appears. Every inline style offset moves by
                                // the prefix length; for example, "[图片]" is 4 characters, so an
                                // offset of 2 becomes 6. Only the first entity's text also gets
                                // the prefix.
                                List<RichBlockBean.InlineStyleEntity> inlineStyleEntityList = blockBean.getInlineStyleEntityList();
                                for (int i = 0; i < inlineStyleEntityList.size(); i++) {
                                    RichBlockBean.InlineStyleEntity inlineStyleEntity = inlineStyleEntityList.get(i);
                                    inlineStyleEntity.setOffset(inlineStyleEntity.getOffset() + stringIdPre.length());
                                    if (i == 0) {
                                        inlineStyleEntity.setText(stringIdPre + inlineStyleEntity.getText());
                                    }
                                    inlineStyleEntityList.set(i, inlineStyleEntity);
                                }
                                blockBean.setInlineStyleEntityList(inlineStyleEntityList);
                            }
                            ItemRichNormalTextPreview itemRichNormalTextPreview = new ItemRichNormalTextPreview(blockBean);
                            // Tapping any preview line reopens the same draft, just like tapping
                            // the row.
                            itemRichNormalTextPreview.setCallback((entity) -> {
                                startPublish(draftBean, tabType, activity);
                            });
                            items.add(itemRichNormalTextPreview);
                        }
                        binding.contentList.setLayoutManager(new LinearLayoutManager(context));
                        // A new nested adapter is built on every bind, so a recycled row never
                        // shows the previous draft's blocks.
                        binding.contentList.setAdapter(new BaseMultItemRvBindingAdapter<>(items, true));
                        // 草稿logo
                        String stringId = draftBean.getTabLogo();
                        binding.descText.setText(removedType + " · ");
                        // Only visibility is set here, from whether the tab logo string is empty.
                        binding.logoImage.setVisibility(TextUtils.isEmpty(stringId) ? View.GONE : View.VISIBLE);
                        // The handler switches on view id: the root re-edits and the delete icon
                        // asks for confirmation. A click on any other id, including the logo
                        // unless its id matches, reaches default and does nothing.
                        ClickUtils.applySingleDebouncing(new View[]{binding.root, binding.logoImage, binding.deleteImage}, v -> {
                            Bundle param = new Bundle();
                            switch (v.getId()) {
                                case R.id.idClRoot:// 再编辑
                                    startPublish(draftBean, tabType, activity);
                                    break;
                                case R.id.idIvDel:// 删除草稿
                                    // 二次弹项框确认
                                    new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR()).title(null, "警告").cancelable(false).
                                            message(null, "是否确定删除此条草稿?", null).positiveButton(null,
                                            "确定", (dialog) -> {
                                                // The id is cast to int because the DBFlow ID column
                                                // is compared as an int.
                                                long id = draftBean.getId();
                                                // 删除草稿箱数据
                                                SQLite.delete().from(DiscussionDraftsDao.class).where(DiscussionDraftsAdapter.ID.eq((int) id)).execute();
                                                // 删除数据源
                                                PostsDraftListFragment.this.viewModel.getItems().remove(holder.getAdapterPosition());
                                                // 重新判空
                                                PostsDraftListFragment.this.viewModel.getHasData().set(PostsDraftListFragment.this.viewModel.getItems().size() > 0);
                                                // hasData and showEmpty are always set as opposites
                                                // from the same size check.
                                                PostsDraftListFragment.this.viewModel.getShowEmpty().set(PostsDraftListFragment.this.viewModel.getItems().size() == 0);
                                                // The dialog callbacks are Kotlin functions
                                                // returning Unit, so Java lambdas have to return
                                                // null.
                                                return null;
                                            }).negativeButton(null, "取消", (dialog) -> {
                                        dialog.dismiss();
                                        return null;
                                    }).show();
                                    break;
                                default:
                                    break;
                            }
                        });
                    }
                }).attachBinding(binding.srlCommonBinding);
        showLoadingPage();
        viewModel.loadDrafts();
    }

    /**
     * 从草稿箱再编辑
     */
    public static void startPublish(DraftBean draftInfo, int pageType, BaseActivity activity) {
        Bundle bundle = new Bundle();
        // The editor gets the draft's SQLite id and its tab as "Type", so it reopens the draft in
        // the matching mode.
        bundle.putInt("sqliteId", (int) draftInfo.getId());
        bundle.putInt("Type", draftInfo.getTab());
        ActivityNavigator.startActivity(bundle, CommunityPostsPublishActivity.class);
        // Only the standalone page (pageType 0) closes its host activity after starting the
        // editor.
        if (pageType == 0) {
            activity.finish();
        }
    }

    public void reloadDrafts() {
        // Reloading is left entirely to the view model's clearDrafts.
        viewModel.clearDrafts();
    }

    @Override
    public void initView() {
        super.initView();
        connectBottom(binding.rootLayout, R.id.idSrl, R.id.idTvDesc);
        // tabType is read here, so onCreate2 must already have parsed the arguments.
        if (tabType == 0) {
            binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
            binding.descText.setVisibility(View.VISIBLE);
        } else {
            binding.descText.setVisibility(View.GONE);
        }
        // listPart is created here because onViewReady configures it and would fail if it were
        // still null.
        listPart = new SrlCommonPart<>(context, activity, hostFragment, viewModel);
    }

    @BusUtils.Bus(tag = "posts_draft_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshDraft(int draftId) {
        // 在当前用户草稿箱删除草稿箱内数据
        DraftBean draftBean = new DraftBean();
        // The probe carries only the id and the current user id.
        // ObservableArrayList.remove(Object) removes the first item that DraftBean.equals matches
        // against it, and nothing when none matches.
        draftBean.setId(draftId);
        User u = (User) this.viewModel.getUser().get();
        // With no logged-in user the list is left as it is.
        if (u == null) {
            return;
        }
        draftBean.setUserId(u.getUserId());
        // 删除数据源
        viewModel.getItems().remove(draftBean);
        // 重新判空
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
