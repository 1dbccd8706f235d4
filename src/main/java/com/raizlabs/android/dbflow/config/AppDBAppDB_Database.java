/*
 * Defines a DBFlow database: the constructor registers one model adapter per table with the shared
 * DatabaseHolder, then registers schema migrations keyed by the version that introduces them, and
 * the overrides fix the database's name, version and open-time options. Migrations only run when
 * an existing file is opened with an older stored version; a newly created file gets the current
 * schema directly.
 */
package com.raizlabs.android.dbflow.config;

import com.mitanor.market.dao.SearchHistoryAdapter;
import com.mitanor.market.dao.AppBrowseDaoAdapter;
import com.mitanor.market.dao.UpResCollectAdapter;
import com.mitanor.market.dao.AppRemarkDingAdapter;
import com.mitanor.market.dao.UpResRemarkDingAdapter;
import com.mitanor.market.dao.AppointmentAppNewAdapter;
import com.mitanor.market.dao.RemarkDingDaoAdapter;
import com.mitanor.market.dao.UpResReplyDingAdapter;
import com.mitanor.market.dao.ArchiveDaoAdapter;
import com.mitanor.market.dao.UserFollowedDaoAdapter;
import com.mitanor.market.dao.CollectAppAdapter;
import com.mitanor.market.dao.TopicSearchAdapter;
import com.mitanor.market.dao.DiscussionDraft;
import com.mitanor.market.dao.DiscussionDraftAdapter;
import com.mitanor.market.dao.FollowedUserAdapter;
import com.mitanor.market.dao.LocalMedia2;
import com.mitanor.market.dao.LocalMediaAdapter;
import com.mitanor.market.dao.LoginRecordDaoAdapter;
import com.mitanor.market.dao.MiniGameSearchDaoAdapter;
import com.mitanor.market.dao.RecommendNewAdapter;
import com.mitanor.market.dao.RemarkDraft;
import com.mitanor.market.dao.RemarkDraftAdapter;
import com.mitanor.market.storage.db.SearchHistoryDao_Table;

import d4.DbMigrations;
import d4.AppRecord;
import d4.AppRecordAdapter;

public final class AppDBAppDB_Database extends DatabaseDefinition {
  /**
   * Each adapter receives this definition, which binds its table to this database; four of them
   * also receive the holder itself.
   */
  public AppDBAppDB_Database(DatabaseHolder holder) {
    addModelAdapter(new AppBrowseDaoAdapter(this), holder);
    addModelAdapter(new AppRecordAdapter(this), holder);
    addModelAdapter(new AppRemarkDingAdapter(this), holder);
    // A remark's like is saved and deleted as AppointmentAppDao (its remark_id, in tb_app_remark_ding, where
    // AppRemarkDingDao reads it); a booked game is AppointmentAppDao2 (tb_appointment_app_new).
    addModelAdapter(new RemarkDingDaoAdapter(this), holder);
    addModelAdapter(new AppointmentAppNewAdapter(this), holder);
    addModelAdapter(new ArchiveDaoAdapter(this), holder);
    addModelAdapter(new CollectAppAdapter(this), holder);
    addModelAdapter(new TopicSearchAdapter(holder, this), holder);
    addModelAdapter(new DiscussionDraftAdapter(this), holder);
    addModelAdapter(new FollowedUserAdapter(this), holder);
    addModelAdapter(new LocalMediaAdapter(this), holder);
    addModelAdapter(new LoginRecordDaoAdapter(this), holder);
    addModelAdapter(new MiniGameSearchDaoAdapter(holder, this), holder);
    addModelAdapter(new RecommendNewAdapter(this), holder);
    addModelAdapter(new RemarkDraftAdapter(this), holder);
    addModelAdapter(new SearchHistoryAdapter(holder, this), holder);
    addModelAdapter(new SearchHistoryDao_Table(holder, this), holder);
    addModelAdapter(new UpResCollectAdapter(this), holder);
    addModelAdapter(new UpResRemarkDingAdapter(this), holder);
    addModelAdapter(new UpResReplyDingAdapter(this), holder);
    addModelAdapter(new UserFollowedDaoAdapter(this), holder);

    // Keys run from 6 to 37. Upgrading a file stored at version 30 would run the migrations keyed
    // 31, 35, 36 and 37 and skip the rest. A key above getDatabaseVersion is never reached, so
    // adding a migration also means raising that version.
    addMigration(37, new DbMigrations.QuoteUpResMigration(DiscussionDraft.class));
    addMigration(36, new DbMigrations.ImagesJsonMigration(RemarkDraft.class));
    addMigration(35, new DbMigrations.QuoteLinkMigration(DiscussionDraft.class));
    addMigration(31, new DbMigrations.QuoteCollectionArchiveMigration(DiscussionDraft.class));
    addMigration(29, new DbMigrations.SourceTopicMigration(DiscussionDraft.class));
    addMigration(28, new DbMigrations.MultiVerMigration(AppRecord.class));
    addMigration(27, new DbMigrations.NoDownMigration(AppRecord.class));
    addMigration(23, new DbMigrations.TabAppTypeMigration(RemarkDraft.class));
    addMigration(22, new DbMigrations.SandBoxPathMigration(LocalMedia2.class));
    addMigration(20, new DbMigrations.TitleColorMigration(AppRecord.class));
    addMigration(19, new DbMigrations.WatermarkAndModifyMigration(AppRecord.class));
    addMigration(18, new DbMigrations.EnNameTitleMigration(AppRecord.class));
    addMigration(16, new DbMigrations.RemarkMigration(RemarkDraft.class));
    addMigration(13, new DbMigrations.TabInfoMigration(RemarkDraft.class));
    addMigration(6, new DbMigrations.ImgIdMigration(LocalMedia2.class));

  }

  /**
   * Returns DbMigrations rather than this generated class, so code that finds the database by
   * class uses DbMigrations.
   */
  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return DbMigrations.class;
  }

  /**
   * SQLite foreign key enforcement stays off, so rows in these tables are not checked against each
   * other.
   */
  @Override
  public final boolean isForeignKeysSupported() {
    return false;
  }

  /**
   * No integrity check is run when the database is opened.
   */
  @Override
  public final boolean areConsistencyChecksEnabled() {
    return false;
  }

  /**
   * No backup copy of the database file is kept.
   */
  @Override
  public final boolean backupEnabled() {
    return false;
  }

  /**
   * The name selects the file on disk; changing it opens a new, empty database instead of
   * migrating app_4.
   */
  @Override
  public final String getDatabaseName() {
    return "app_4";
  }

  /**
   * On open, the stored version is compared with this number to choose which migrations run; it
   * must stay at least as high as the largest migration key, 37.
   */
  @Override
  public final int getDatabaseVersion() {
    return 37;
  }
}
