/*
 * Lists the user's saved drafts in a single non-refreshing, non-paging list and lets each row be
 * deleted, open the page its draft belongs to, or reopen the matching editor. Every row shares one
 * debounced click handler that dispatches first on the clicked view id and then on the draft's tab
 * value. Drafts are loaded once through the view model; after a local delete, or when a bus event
 * names a draft id, the item is dropped from the view model's list and the hasData and showEmpty
 * flags are recomputed from the new size. initView must create the list part before onViewReady
 * configures it.
 */
package com.mitanor.market.ui.activity.other;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.BusUtils;
import com.mitanor.base.activity.BaseActivity;
import com.mitanor.base.adapter.BaseBindingViewHolder;
import com.mitanor.base.adapter.BaseRecylerViewBindingAdapter;
import com.mitanor.base.repository.User;
import com.mitanor.market.R;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.dao.RecommendDao;
import com.mitanor.market.dao.RecommendDaoAdapter;
import com.mitanor.market.dao.RemarkDraftsAdapter;
import com.mitanor.market.dao.RemarkDraftsDao;
import com.mitanor.market.databinding.ActivityDraftListBinding;
import com.mitanor.market.databinding.ItemRvDraftBinding;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.repository.entry.DraftBean;
import com.mitanor.market.ui.activity.appDetail.NewAppDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionDetailActivity;
import com.mitanor.market.ui.activity.collection.CollectionRemarkPublishActivity;
import com.mitanor.market.ui.activity.personalcenter.CompanyDetailActivity;
import com.mitanor.market.ui.activity.recommend.RecommendPublishActivity;
import com.mitanor.market.ui.activity.simulator.SimulatorGameRemarkPublishActivity;
import com.mitanor.market.ui.activity.upShare.UpResDetailActivity;
import com.mitanor.market.ui.part.SrlCommonPart;
import com.mitanor.market.utils.ActivityNavigator;
import com.mitanor.market.viewmodel.activity.other.DraftListVM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import app.span.ClickFallbackMovement;
import app.storage2.ToastHelper;

import java.util.List;

import android.view.View;

import viewmodel.BaseVM;
/**
 * 草稿箱
 */
public class DraftListActivity extends BaseActivity<ActivityDraftListBinding, DraftListVM> {
    /**
     * Created in initView and configured and attached in onViewReady; it is null before initView
     * runs.
     */
    public SrlCommonPart<DraftListVM, List<DraftBean>> commonListPart;

    @Override
    public void initImmersionBar() {
        setupToolbarWithTitle(binding.toolbar, "草稿箱", R.drawable.ic_title_back);
    }

    @Override
    public void initView() {
        super.initView();
        constrainRefreshBottom(binding.rootLayout, R.id.idVLine);
        commonListPart = new SrlCommonPart<>(appContext, hostActivity, viewModel);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        // 设置布局管理器
        binding.includeSrl.rvList.setLayoutManager(
                new LinearLayoutManager(appContext));
        // Refresh and load-more are both turned off, so the rows are only what loadDrafts puts
        // into the view model's items list.
        commonListPart.setMult(false)
                .setEnableRefresh(false)
                .setEnableLoadMore(false)
                .setFooterGrey(false)
                .setRecyclerAdapter(new BaseRecylerViewBindingAdapter<ItemRvDraftBinding, BaseVM, DraftBean>(
                        R.layout.item_rv_draft,
                        viewModel.getItems(),
                        true
                ) {
                    @Override
                    @SuppressLint("NonConstantResourceId")
                    public void onBindItemView(BaseBindingViewHolder<ItemRvDraftBinding> holder, DraftBean draftBean, int position) {
                        super.onBindItemView(holder, draftBean, position);
                        ItemRvDraftBinding itemRvDraftBinding = holder.getBinding();
                        itemRvDraftBinding.tvContent.setMovementMethod(ClickFallbackMovement.getInstance());
                        // The same callback serves the row root, logo and delete icon; debouncing
                        // drops repeated taps in quick succession on any of them.
                        ClickUtils.applySingleDebouncing(new View[]{itemRvDraftBinding.clRoot, itemRvDraftBinding.ivLogo, itemRvDraftBinding.ivDel}, v -> {
                            // A fresh bundle is built per tap; app_remark_source is always 1, and
                            // draft_id is added only for tabs 1 and 4, so only those tabs' editors
                            // receive it.
                            Bundle bundle = new Bundle();
                            bundle.putInt("app_remark_source", 1);
                            if (draftBean.getTab() == 1 || draftBean.getTab() == 4) {
                                bundle.putLong("draft_id", draftBean.getId());
                            }
                            switch (v.getId()) {
                                // Deletion asks for confirmation in a dialog that cannot be
                                // dismissed by tapping outside; only the positive button touches
                                // the database.
                                case R.id.idIvDel:
                                    // 删除
                                    new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR())
                                            .title(null, "警告")
                                            .cancelable(false)
                                            .message(null, "是否确定删除此条草稿?", null)
                                            .positiveButton(null, "确定", materialDialog -> {
                                                // 删除草稿
                                                long draftId = draftBean.getId();
                                                // 删除草稿绑定的图片
                                                SQLite.delete()
                                                        .from(LocalMedia2.class)
                                                        .where(LocalMediaAdapter.remarkId.eq(draftId))
                                                        .execute();
                                                // 删除草稿
                                                if (draftBean.getTab() >= 4 && draftBean.getTab() != 5) {
                                                    // Tab 4 and any tab above it except 5 are stored in
                                                    // the recommend table; tabs 1, 2, 3, 5 and anything
                                                    // below 4 go to the remark drafts table. E.g. tab 4
                                                    // deletes a RecommendDao row, tab 5 a
                                                    // RemarkDraftsDao row. Attached images were already
                                                    // removed above by matching remarkId.
                                                    SQLite.delete()
                                                            .from(RecommendDao.class)
                                                            .where(RecommendDaoAdapter.id.eq(draftId))
                                                            .execute();
                                                } else {
                                                    SQLite.delete()
                                                            .from(RemarkDraftsDao.class)
                                                            .where(RemarkDraftsAdapter.id.eq(draftId))
                                                            .execute();
                                                }

                                                // The current adapter position is used instead of
                                                // the position captured at bind time, because
                                                // earlier removals shift rows without rebinding this
                                                // holder.
                                                DraftListActivity.this.viewModel.getItems().remove(holder.getAdapterPosition());
                                                // Both flags are recomputed from the list size after
                                                // removal, so deleting the last draft switches the
                                                // screen to its empty state.
                                                DraftListActivity.this.viewModel.getHasData().set(DraftListActivity.this.viewModel.getItems().size() > 0);
                                                DraftListActivity.this.viewModel.getShowEmpty().set(DraftListActivity.this.viewModel.getItems().size() == 0);
                                                // The dialog callback is a Kotlin function type, so
                                                // Java returns null in place of Unit.
                                                return null;
                                            })
                                            .negativeButton(null, "取消", materialDialog -> {
                                                materialDialog.dismiss();
                                                return null;
                                            }).show();
                                    break;
                                case R.id.idIvLogo:
                                    // Tapping the logo opens the page the draft refers to; numeric
                                    // ids are parsed from tabId, and a parse failure shows a toast
                                    // instead of navigating.
                                    switch (draftBean.getTab()) {
                                        // 跳转App详情
                                        case 1:
                                        // Tabs 1 and 4 open app detail directly by id and app
                                        // type; the prepared bundle is not used on this path.
                                        case 4:
                                            try {
                                                NewAppDetailActivity.launch(Integer.parseInt(draftBean.getTabId()), draftBean.getAppType());
                                            } catch (Exception e) {
                                                ToastHelper.showIfNotEmpty("您好,ID有误不能进入App详情页面！");
                                            }
                                            break;
                                        case 2: {
                                            try {
                                                bundle.putInt("collection_id", Integer.parseInt(draftBean.getTabId()));
                                                ActivityNavigator.startActivity(bundle, CollectionDetailActivity.class);
                                            } catch (Exception e) {
                                                ToastHelper.showIfNotEmpty("您好,ID有误不能进入合集详情页面！");
                                            }
                                            break;
                                        }
                                        case 5: {
                                            try {
                                                UpResDetailActivity.start(Integer.parseInt(draftBean.getTabId()));
                                            } catch (Exception e) {
                                                ToastHelper.showIfNotEmpty("您好,ID有误不能进入UP资源详情页面！");
                                            }
                                            break;
                                        }
                                        case 3:
                                        // Tab 3 and any unlisted tab open company detail by name,
                                        // passing tabId as a string without parsing.
                                        default: {
                                            try {
                                                bundle.putString("company_detail_name", draftBean.getTabId());
                                                ActivityNavigator.startActivity(bundle, CompanyDetailActivity.class);
                                            } catch (Exception e) {
                                                ToastHelper.showIfNotEmpty("您好,ID有误不能进入厂商详情页面！");
                                            }
                                            break;
                                        }
                                    }
                                    break;
                                case R.id.idClRoot:
                                    // Tapping the row reopens the editor with the draft's saved
                                    // content; each tab rebuilds the object that editor expects
                                    // from the draft's tab fields.
                                    switch (draftBean.getTab()) {
                                        case 1:
                                            AppJson selectedApp = new AppJson();
                                            selectedApp.setId(Integer.parseInt(draftBean.getTabId()));
                                            selectedApp.setName(draftBean.getTabName());
                                            selectedApp.setLogo(draftBean.getTabLogo());
                                            selectedApp.setType(draftBean.getAppType());
                                            selectedApp.setWatermarkUrl(draftBean.getTabWatermarkUrl());
                                            bundle.putParcelable("app_detail", selectedApp);
                                            bundle.putInt("remark_type", 100);
                                            // The remark is serialized with Gson before it is put
                                            // in the bundle, and remark_type 100 is passed to the
                                            // editor.
                                            bundle.putString("app_remark_str", GsonUtils.toJson(draftBean.getRemark()));
                                            // App type 101 chooses the simulator game editor;
                                            // every other app type uses the regular app remark
                                            // editor.
                                            ActivityNavigator.startActivity(bundle,
                                                    draftBean.getAppType() == 101 ?
                                                            SimulatorGameRemarkPublishActivity.class :
                                                            AppRemarkPublishActivity.class);
                                            break;
                                        case 2:
                                            // Only the draft id is passed here; no remark text or
                                            // target object is put in the bundle.
                                            bundle.putLong("collection_remark_draft_id", draftBean.getId());
                                            ActivityNavigator.startActivity(bundle, CollectionRemarkPublishActivity.class);
                                            break;
                                        case 4:
                                            AppJson recommenBean = new AppJson();
                                            recommenBean.setId(Integer.parseInt(draftBean.getTabId()));
                                            recommenBean.setName(draftBean.getTabName());
                                            recommenBean.setLogo(draftBean.getTabLogo());
                                            recommenBean.setType(draftBean.getAppType());
                                            recommenBean.setWatermarkUrl(draftBean.getTabWatermarkUrl());
                                            // This branch also carries the draft_id added earlier,
                                            // since tab 4 is one of the two tabs that receive it.
                                            bundle.putParcelable("recommend_selected_app", recommenBean);
                                            // Tab 4 passes the remark unchanged, while tabs 1 and
                                            // 3 pass it through GsonUtils.toJson.
                                            bundle.putString("app_remark_str", draftBean.getRemark());
                                            ActivityNavigator.startActivity(bundle, RecommendPublishActivity.class);
                                            break;
                                        case 3:
                                        default:
                                            BrandRankDetail brandRankDetail = new BrandRankDetail();
                                            // The company is identified by name, taken from tabId,
                                            // and together with remark_type 102 and the
                                            // Gson-serialized remark it is sent to the generic
                                            // remark editor.
                                            brandRankDetail.setName(draftBean.getTabId());
                                            brandRankDetail.setLogo(draftBean.getTabLogo());
                                            brandRankDetail.setScore(draftBean.getTabScore());

                                            bundle.putParcelable("company_detail", brandRankDetail);
                                            bundle.putInt("remark_type", 102);
                                            bundle.putString("app_remark_str", GsonUtils.toJson(draftBean.getRemark()));

                                            ActivityNavigator.startActivity(bundle, RemarkPublishActivity.class);
                                            break;
                                    }
                                    break;
                            }
                        });
                    }
                }).attachBinding(binding.includeSrl);
        // Loading is shown before the request so the list area is covered until loadDrafts
        // delivers items.
        showLoading();

        // 获取草稿列表
        viewModel.loadDrafts();

    }

    /**
     * 刷新草稿箱数据
     */
    @BusUtils.Bus(tag = "remark_draft_refresh_tag", threadMode = BusUtils.ThreadMode.MAIN)
    public void refreshDraft(Long draftId) {
        // Removal goes through List.remove(Object), so an item is dropped only if DraftBean
        // equality matches this probe, which carries just the draft id and the current user's id;
        // with no logged-in user the list is left untouched.
        DraftBean draftBean = new DraftBean();
        draftBean.setId(draftId);

        User user = (User) viewModel.getUser().get();
        if (user == null) {
            return;
        }
        draftBean.setUserId(user.getUserId());
        viewModel.getItems().remove(draftBean);
        // The flags are recomputed even when nothing matched, which leaves them unchanged in that
        // case.
        viewModel.getHasData().set(viewModel.getItems().size() > 0);
        viewModel.getShowEmpty().set(viewModel.getItems().size() == 0);
    }

    @Override
    public boolean isLoadSirEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_draft_list;
    }

    @Override
    public int getTitleId() {
        return 65;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }
}
