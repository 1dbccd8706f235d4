/*
 * Saves the remark being written on the publishing screen as a RemarkDraft row inside a DBFlow
 * transaction. execute reads the user id and the remark's target (app, collection or brand info)
 * from the activity's view model. It fills the draft object held by the activity and saves it
 * through the supplied DatabaseWrapper. After a successful save it deletes the LocalMedia2 rows
 * whose remarkId matches the draft id. The draft object stays on the activity, so later runs reuse
 * it instead of building a new one.
 */
package com.mitanor.market.ui.activity.other;

import com.blankj.utilcode.util.GsonUtils;
import com.mitanor.base.repository.User;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMedia2_Table;
import com.mitanor.market.dao.RemarkDraft;
import com.mitanor.market.repository.entry.AppJson;
import com.mitanor.market.repository.entry.BrandRankDetail;
import com.mitanor.market.repository.entry.Remark;
import com.mitanor.market.repository.entry.collection.CollectionDetail;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Objects;

public class DraftSaveTransaction implements ITransaction {
    private final RemarkPublishActivity activity;
    private final String text;
    private final float score;
    private final boolean youZhi;

    /**
     * The text, score and youZhi flag are captured when the transaction is built, so a run stores
     * these values even if the screen changes before it executes.
     */
    public DraftSaveTransaction(RemarkPublishActivity activity, String text, float score, boolean youZhi) {
        this.activity = activity;
        this.text = text;
        this.score = score;
        this.youZhi = youZhi;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        // requireNonNull throws if no user info is loaded, which ends the run before the draft is
        // created or changed.
        int userId = Objects.requireNonNull(activity.getViewModel().getUserInfo().get())
                .getUserId();
        // The draft is created and given a creation time only on the first run; later runs keep
        // that time and refresh only the update time set further down.
        if (activity.draft == null) {
            activity.draft = new RemarkDraft();
            activity.draft.setCreateTime(System.currentTimeMillis());
        }
        String id = "";
        int type;
        String name = "";
        String logo = "";
        // The remark type selects the source object and the tab number: 100 uses app info and tab
        // 1, 101 uses collection info and tab 2, 102 uses brand info and tab 3, and any other
        // value keeps the initial id, name and logo with tab 1.
        switch (activity.getViewModel().getRemarkType().get()) {
            case 100:
                AppJson appJson = Objects.requireNonNull(activity.getViewModel().getAppInfo().get());
                id = String.valueOf(appJson.getId());
                name = Objects.requireNonNull(activity.getViewModel().getAppInfo().get()).getName();
                logo = Objects.requireNonNull(activity.getViewModel().getAppInfo().get()).getLogo();
                activity.draft.setTabAppType(Objects.requireNonNull(activity.getViewModel().getAppInfo().get()).getType());
                activity.draft
                        .setTabWatermarkUrl(Objects.requireNonNull(activity.getViewModel().getAppInfo().get())
                                .getWatermarkUrl());
                type = 1;
                // Only the app case asks the view model to load suggestions.
                activity.getViewModel().loadSuggestions();
                break;
            case 101:
                CollectionDetail collectionDetail = Objects.requireNonNull(activity.getViewModel().getCollectionInfo().get());
                id = String.valueOf(collectionDetail.getThread().getId());
                name = Objects.requireNonNull(activity.getViewModel().getCollectionInfo().get())
                        .getThread().getTitle();
                logo = Objects.requireNonNull(activity.getViewModel().getCollectionInfo().get())
                        .getThread()
                        .getCover();
                type = 2;
                User u = Objects.requireNonNull(activity.getViewModel().getCollectionInfo().get())
                        .getThread()
                        .getUser();
                // For a collection, the thread author's id, name, avatar, fav count and fans are
                // copied into the draft.
                activity.draft.setTabUserId(u.getUserId());
                activity.draft.setTabUserName(u.getName());
                activity.draft.setTabUserAvatar(u.getAvatar());
                activity.draft.setTabUserFavNum(u.getFav());
                activity.draft.setTabUserFans(u.getFans());
                activity.draft
                        .setTabDesc(Objects.requireNonNull(activity.getViewModel().getCollectionInfo().get())
                                .getThread()
                                .getDesc());
                break;
            case 102:
                BrandRankDetail brandRankDetail = Objects.requireNonNull(activity.getViewModel().getBrandInfo().get());
                // For a brand, the tab id is the brand name converted with String.valueOf, not a
                // numeric id.
                id = String.valueOf(brandRankDetail.getName());
                name = Objects.requireNonNull(activity.getViewModel().getBrandInfo().get()).getName();
                logo = Objects.requireNonNull(activity.getViewModel().getBrandInfo().get()).getLogo();
                type = 3;
                activity.draft
                        .setTabScore(Objects.requireNonNull(activity.getViewModel().getBrandInfo().get())
                                .getScore());
                break;
            default:
                type = 1;
                break;
        }

        activity.draft.setContent(text);
        // The score is stored doubled, so a score of 3.5 is saved as 7.0.
        activity.draft.setScore(score * 2);
        activity.draft.setTab(type);
        activity.draft.setTabId(id);
        activity.draft.setUserId(userId);
        activity.draft.setYouZhi(youZhi);
        activity.draft.setTabLogo(logo);
        activity.draft.setTabName(name);

        // When an existing remark is being edited, its replies are emptied on that Remark object
        // before it is serialized with Gson, so the stored JSON holds no replies.
        if (activity.getViewModel().getEditingRemark() != null
                && activity.getViewModel().getEditingRemark().get() != null) {
            Remark r = Objects.requireNonNull(activity.getViewModel().getEditingRemark().get());
            r.setReplys(new ArrayList<>());
            activity.draft.setRemark(GsonUtils.toJson(r));
        }
        activity.draft.setUpdateTime(System.currentTimeMillis());

        // The LocalMedia2 delete runs only when save reports success, and it uses the same
        // databaseWrapper, so both steps run in this transaction.
        if (activity.draft.save(databaseWrapper)) {
            SQLite.delete().from(LocalMedia2.class)
                    .where(LocalMedia2_Table.remarkId.eq(activity.draft.getId()))
                    .execute(databaseWrapper);
        }
    }
}
