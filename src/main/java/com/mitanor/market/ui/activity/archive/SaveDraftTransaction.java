/*
 * Saves the share screen's draft inside a DBFlow transaction. It fills the activity's ArchiveDao
 * with the text, the current user's id and optional app data, then saves it. After that it
 * replaces the media rows stored under that draft's id with copies of the currently selected
 * media. It reads and writes the activity's viewModel, archiveDao and showImagePart directly, so
 * these must be ready before the transaction runs.
 */
package com.mitanor.market.ui.activity.archive;

import com.mitanor.base.repository.User;
import com.mitanor.market.dao.ArchiveDao;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.repository.entry.AppJson;
import com.luck.picture.lib.entity.LocalMedia;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;

public class SaveDraftTransaction implements ITransaction {
    private final ShareArchiveActivity activity;

    private final String content;

    private final AppJson appJson;

    public SaveDraftTransaction(ShareArchiveActivity activity, String content, AppJson appJson) {
        this.activity = activity;
        this.content = content;
        this.appJson = appJson;
    }

    @Override
    public void execute(DatabaseWrapper databaseWrapper) {
        // Assumes the view model holds a user; a null value here makes getUserId() throw and
        // aborts the transaction.
        User userField = activity.viewModel.getUser().get();
        int userId = userField.getUserId();
        // Reusing an existing ArchiveDao keeps the same object, and so its id, across repeated
        // saves.
        if (activity.archiveDao == null) {
            activity.archiveDao = new ArchiveDao();
        }
        activity.archiveDao.setContent(content);
        activity.archiveDao.setUserId(userId);
        // With no appJson, app fields already set on a reused dao are left as they were.
        if (appJson != null) {
            activity.archiveDao.fromAppJson(appJson);
            activity.archiveDao.setAppId(appJson.getId());
        }
        // Media rows change only when the draft saves; on failure the old rows stay.
        if (activity.archiveDao.save(databaseWrapper)) {
            // Deleting first stops repeated saves from duplicating rows; an empty selection leaves
            // the draft with no media.
            SQLite
                    .delete()
                    .from(LocalMedia2.class)
                    .where(LocalMediaAdapter.remarkId.eq(activity.archiveDao.getId()))
                    .execute(databaseWrapper);
            for (LocalMedia media : (List<LocalMedia>) activity.showImagePart.getSelectedMedia()) {
                LocalMedia2 media2 = new LocalMedia2();
                media2.setRemarkId(activity.archiveDao.getId());
                media2.setImgId(media.getId());
                media2.setPath(media.getPath());
                media2.setRealPath(media.getRealPath());
                media2.setOriginalPath(media.getOriginalPath());
                media2.setCompressPath(media.getCompressPath());
                media2.setCutPath(media.getCutPath());
                // The picker's sandbox path is stored in the androidQToPath column.
                media2.setAndroidQToPath(media.getSandboxPath());
                media2.setDuration(media.getDuration());
                media2.setChecked(media.isChecked());
                media2.setCut(media.isCut());
                media2.setPosition(media.getPosition());
                media2.setNum(media.getNum());
                media2.setMimeType(media.getMimeType());
                media2.setChooseModel(media.getChooseModel());
                media2.setCompressed(media.isCompressed());
                media2.setWidth(media.getWidth());
                media2.setHeight(media.getHeight());
                media2.setSize(media.getSize());
                media2.setOriginal(media.isOriginal());
                media2.setFileName(media.getFileName());
                media2.setParentFolderName(media.getParentFolderName());
                media2.setBucketId(media.getBucketId());
                media2.setMaxSelectEnabledMask(media.isMaxSelectEnabledMask());
                media2.save(databaseWrapper);
            }
        }
    }
}
