/*
 * Maps each DiscussionDraftsDao object to a row of the `tb_discussion_drafts` SQLite table and
 * back, as a DBFlow ModelAdapter. The static Property constants name the columns for typed
 * queries, and getProperty resolves a column name string to one of them. Writes share one column
 * order: bindToInsertStatement and bindToInsertValues bind the seventeen data columns, and the
 * other write paths add `id` in front of them. The auto-increment saver inserts without an `id`
 * and then stores the new row id on the model through updateAutoIncrement. Reads go through
 * loadFromCursor, which fills a model made by newInstance.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * All columns except `id` go through the model's getters and setters unchanged, so a data column
 * is added by changing the properties, both bind paths, the four SQL strings, getProperty and
 * loadFromCursor together.
 */
public final class DiscussionDraftsAdapter extends ModelAdapter<DiscussionDraftsDao> {
  public static final Property<Integer> ID = new Property<Integer>(DiscussionDraftsDao.class, "id");

  public static final Property<Integer> DISCUSSION_ID = new Property<Integer>(DiscussionDraftsDao.class, "discussion_id");

  public static final Property<Integer> DISCUSSION_TYPE = new Property<Integer>(DiscussionDraftsDao.class, "discussion_type");

  public static final Property<String> TITLE = new Property<String>(DiscussionDraftsDao.class, "title");

  public static final Property<String> CONTENT = new Property<String>(DiscussionDraftsDao.class, "content");

  public static final Property<String> JSON_CONTENT = new Property<String>(DiscussionDraftsDao.class, "json_content");

  public static final Property<String> SOURCE_TOPIC = new Property<String>(DiscussionDraftsDao.class, "source_topic");

  public static final Property<String> QUOTE_COLLECTION = new Property<String>(DiscussionDraftsDao.class, "quote_collection");

  public static final Property<String> QUOTE_ARCHIVE = new Property<String>(DiscussionDraftsDao.class, "quote_archive");

  public static final Property<String> QUOTE_UP_RES = new Property<String>(DiscussionDraftsDao.class, "quote_up_res");

  public static final Property<String> QUOTE_LINK = new Property<String>(DiscussionDraftsDao.class, "quote_link");

  public static final Property<Integer> USER_ID = new Property<Integer>(DiscussionDraftsDao.class, "user_id");

  public static final Property<Long> CREATE_TIME = new Property<Long>(DiscussionDraftsDao.class, "create_time");

  public static final Property<Long> UPDATE_TIME = new Property<Long>(DiscussionDraftsDao.class, "update_time");

  public static final Property<Integer> APP_ID = new Property<Integer>(DiscussionDraftsDao.class, "app_id");

  public static final Property<String> APP_NAME = new Property<String>(DiscussionDraftsDao.class, "app_name");

  public static final Property<String> APP_LOGO = new Property<String>(DiscussionDraftsDao.class, "app_logo");

  public static final Property<String> IMAGES = new Property<String>(DiscussionDraftsDao.class, "images");

  /**
   * The order matches the column list of getCompiledStatementQuery and the CREATE TABLE statement,
   * with `id` first.
   */
  public static final IProperty[] ALL_PROPERTIES = new IProperty[]{ID,DISCUSSION_ID,DISCUSSION_TYPE,TITLE,CONTENT,JSON_CONTENT,SOURCE_TOPIC,QUOTE_COLLECTION,QUOTE_ARCHIVE,QUOTE_UP_RES,QUOTE_LINK,USER_ID,CREATE_TIME,UPDATE_TIME,APP_ID,APP_NAME,APP_LOGO,IMAGES};

  public DiscussionDraftsAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * The placeholders are numbered 1 + start through 17 + start. With start 0 they fill the
   * seventeen placeholders of getInsertStatementQuery. bindToStatement passes start 1, so for
   * example discussion_id lands at index 2, after `id` at index 1.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DiscussionDraftsDao model, int start) {
    statement.bindLong(1 + start, model.getDiscussionId());
    statement.bindLong(2 + start, model.getDiscussionType());
    statement.bindStringOrNull(3 + start, model.getTitle());
    statement.bindStringOrNull(4 + start, model.getContent());
    statement.bindStringOrNull(5 + start, model.getJsonContent());
    // The model's source-topic JSON getter feeds the `source_topic` column, so the getter name and
    // the column name differ here.
    statement.bindStringOrNull(6 + start, model.getSourceTopicJson());
    statement.bindStringOrNull(7 + start, model.getQuoteCollectionJson());
    statement.bindStringOrNull(8 + start, model.getQuoteArchiveJson());
    statement.bindStringOrNull(9 + start, model.getQuoteUpResJson());
    statement.bindStringOrNull(10 + start, model.getQuoteLinkJson());
    statement.bindLong(11 + start, model.getUserId());
    statement.bindLong(12 + start, model.getCreateTime());
    statement.bindLong(13 + start, model.getUpdateTime());
    statement.bindLong(14 + start, model.getAppId());
    statement.bindStringOrNull(15 + start, model.getAppName());
    // getLogo feeds the `app_logo` column, and loadFromCursor reads it back with setLogo.
    statement.bindStringOrNull(16 + start, model.getLogo());
    statement.bindStringOrNull(17 + start, model.getImages());
  }

  /**
   * Puts the backtick-quoted `id` first and then adds every other column through
   * bindToInsertValues, so both ContentValues paths use the same keys.
   */
  @Override
  public final void bindToContentValues(ContentValues contentValues, DiscussionDraftsDao model) {
    contentValues.put("`id`", model.getId());bindToInsertValues(contentValues, model);
  }

  /**
   * Fills the eighteen placeholders of getCompiledStatementQuery: the id at index 1, then the data
   * columns at indices 2 to 18 through the shared insert binder.
   */
  @Override
  public final void bindToStatement(DatabaseStatement statement, DiscussionDraftsDao model) {
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  /**
   * The keys are backtick-quoted column names. Null strings are stored as SQL NULL by
   * ContentValues.
   */
  @Override
  public final void bindToInsertValues(ContentValues values, DiscussionDraftsDao model) {
    values.put("`discussion_id`", model.getDiscussionId());
    values.put("`discussion_type`", model.getDiscussionType());
    values.put("`title`", model.getTitle());
    values.put("`content`", model.getContent());
    values.put("`json_content`", model.getJsonContent());
    values.put("`source_topic`", model.getSourceTopicJson());
    values.put("`quote_collection`", model.getQuoteCollectionJson());
    values.put("`quote_archive`", model.getQuoteArchiveJson());
    values.put("`quote_up_res`", model.getQuoteUpResJson());
    values.put("`quote_link`", model.getQuoteLinkJson());
    values.put("`user_id`", model.getUserId());
    values.put("`create_time`", model.getCreateTime());
    values.put("`update_time`", model.getUpdateTime());
    values.put("`app_id`", model.getAppId());
    values.put("`app_name`", model.getAppName());
    values.put("`app_logo`", model.getLogo());
    values.put("`images`", model.getImages());
  }

  /**
   * The saver reads this value to tell whether the model already has a row id.
   */
  @Override
  public final Number getAutoIncrementingId(DiscussionDraftsDao model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final Class<DiscussionDraftsDao> getModelClass() {
    return DiscussionDraftsDao.class;
  }

  @Override
  public final String getTableName() {
    return "`tb_discussion_drafts`";
  }

  /**
   * Called with the row id of a fresh insert and narrowed to int to fit the model's int id field.
   */
  @Override
  public final void updateAutoIncrement(DiscussionDraftsDao model, Number id) {
    model.setId(id.intValue());
  }

  /**
   * Builds the `id` = model id condition that exists uses to find the row.
   */
  @Override
  public final OperatorGroup getPrimaryConditionClause(DiscussionDraftsDao model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.getId()));
    return clause;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_PROPERTIES;
  }

  /**
   * Leaves out `id` so SQLite assigns it, which gives seventeen placeholders in the same order as
   * bindToInsertStatement with start 0.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `tb_discussion_drafts`(`discussion_id`,`discussion_type`,`title`,`content`,`json_content`,`source_topic`,`quote_collection`,`quote_archive`,`quote_up_res`,`quote_link`,`user_id`,`create_time`,`update_time`,`app_id`,`app_name`,`app_logo`,`images`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Same as the insert query plus `id` as the first column, giving eighteen placeholders bound by
   * bindToStatement.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_discussion_drafts`(`id`,`discussion_id`,`discussion_type`,`title`,`content`,`json_content`,`source_topic`,`quote_collection`,`quote_archive`,`quote_up_res`,`quote_link`,`user_id`,`create_time`,`update_time`,`app_id`,`app_name`,`app_logo`,`images`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Eighteen SET placeholders followed by the WHERE `id` placeholder, nineteen in all, which
   * bindToUpdateStatement fills.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_discussion_drafts` SET `id`=?,`discussion_id`=?,`discussion_type`=?,`title`=?,`content`=?,`json_content`=?,`source_topic`=?,`quote_collection`=?,`quote_archive`=?,`quote_up_res`=?,`quote_link`=?,`user_id`=?,`create_time`=?,`update_time`=?,`app_id`=?,`app_name`=?,`app_logo`=?,`images`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_discussion_drafts` WHERE `id`=?";
  }

  /**
   * IF NOT EXISTS lets this run again on a database that already has the table without error.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `tb_discussion_drafts`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `discussion_id` INTEGER, `discussion_type` INTEGER, `title` TEXT, `content` TEXT, `json_content` TEXT, `source_topic` TEXT, `quote_collection` TEXT, `quote_archive` TEXT, `quote_up_res` TEXT, `quote_link` TEXT, `user_id` INTEGER, `create_time` INTEGER, `update_time` INTEGER, `app_id` INTEGER, `app_name` TEXT, `app_logo` TEXT, `images` TEXT)";
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, DiscussionDraftsDao model) {
    databaseStatement.bindLong(1, model.getId());
  }

  /**
   * Binds by fixed indices rather than through bindToInsertStatement: the SET values take 1 to 18,
   * so a model with id 5 binds 5 at index 1 and again at index 19.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DiscussionDraftsDao model) {
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getDiscussionId());
    statement.bindLong(3, model.getDiscussionType());
    statement.bindStringOrNull(4, model.getTitle());
    statement.bindStringOrNull(5, model.getContent());
    statement.bindStringOrNull(6, model.getJsonContent());
    statement.bindStringOrNull(7, model.getSourceTopicJson());
    statement.bindStringOrNull(8, model.getQuoteCollectionJson());
    statement.bindStringOrNull(9, model.getQuoteArchiveJson());
    statement.bindStringOrNull(10, model.getQuoteUpResJson());
    statement.bindStringOrNull(11, model.getQuoteLinkJson());
    statement.bindLong(12, model.getUserId());
    statement.bindLong(13, model.getCreateTime());
    statement.bindLong(14, model.getUpdateTime());
    statement.bindLong(15, model.getAppId());
    statement.bindStringOrNull(16, model.getAppName());
    statement.bindStringOrNull(17, model.getLogo());
    // The final bind fills the WHERE `id`=? placeholder that selects the row to rewrite.
    statement.bindStringOrNull(18, model.getImages());statement.bindLong(19, model.getId());
  }

  /**
   * An id of zero or below returns false without a query. Otherwise it counts rows that match the
   * primary condition and reports whether any were found.
   */
  @Override
  public final boolean exists(DiscussionDraftsDao model, DatabaseWrapper wrapper) {
    return model.getId() > 0 && SQLite.selectCountOf()
    .from(DiscussionDraftsDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  /**
   * This saver inserts through the statement without `id` and then stores the returned row id with
   * updateAutoIncrement.
   */
  @Override
  public final ModelSaver<DiscussionDraftsDao> createSingleModelSaver() {
    return new AutoIncrementModelSaver<DiscussionDraftsDao>();
  }

  @Override
  public final DiscussionDraftsDao newInstance() {
    return new DiscussionDraftsDao();
  }

  /**
   * quoteIfNeeded wraps a bare name in backticks, so "title" and "`title`" both match the quoted
   * cases below.
   */
  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`user_id`": {
      return USER_ID;}
      case "`title`": {
      return TITLE;}
      case "`quote_up_res`": {
      return QUOTE_UP_RES;}
      case "`source_topic`": {
      return SOURCE_TOPIC;}
      case "`app_id`": {
      return APP_ID;}
      case "`create_time`": {
      return CREATE_TIME;}
      case "`id`": {
      return ID;}
      case "`app_logo`": {
      return APP_LOGO;}
      case "`app_name`": {
      return APP_NAME;}
      case "`quote_collection`": {
      return QUOTE_COLLECTION;}
      case "`quote_link`": {
      return QUOTE_LINK;}
      case "`discussion_id`": {
      return DISCUSSION_ID;}
      case "`quote_archive`": {
      return QUOTE_ARCHIVE;}
      case "`discussion_type`": {
      return DISCUSSION_TYPE;}
      case "`update_time`": {
      return UPDATE_TIME;}
      case "`json_content`": {
      return JSON_CONTENT;}
      case "`images`": {
      return IMAGES;}
      case "`content`": {
      return CONTENT;}
      default: {
      // Any name that does not belong to this table, such as a column of another table, ends up
      // here.
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");}
      }
  }

  /**
   * Reads each column by name rather than by position. The OrDefault getters give a default
   * instead of failing when a column is missing or NULL, so a partial projection still fills the
   * model.
   */
  @Override
  public final void loadFromCursor(FlowCursor cursor, DiscussionDraftsDao model) {
    model.setId(cursor.getIntOrDefault("id"));
    model.setDiscussionId(cursor.getIntOrDefault("discussion_id"));
    model.setDiscussionType(cursor.getIntOrDefault("discussion_type"));
    model.setTitle(cursor.getStringOrDefault("title"));
    model.setContent(cursor.getStringOrDefault("content"));
    model.setJsonContent(cursor.getStringOrDefault("json_content"));
    model.setSourceTopicJson(cursor.getStringOrDefault("source_topic"));
    model.setQuoteCollectionJson(cursor.getStringOrDefault("quote_collection"));
    model.setQuoteArchiveJson(cursor.getStringOrDefault("quote_archive"));
    model.setQuoteUpResJson(cursor.getStringOrDefault("quote_up_res"));
    model.setQuoteLinkJson(cursor.getStringOrDefault("quote_link"));
    model.setUserId(cursor.getIntOrDefault("user_id"));
    model.setCreateTime(cursor.getLongOrDefault("create_time"));
    model.setUpdateTime(cursor.getLongOrDefault("update_time"));
    model.setAppId(cursor.getIntOrDefault("app_id"));
    model.setAppName(cursor.getStringOrDefault("app_name"));
    model.setLogo(cursor.getStringOrDefault("app_logo"));
    model.setImages(cursor.getStringOrDefault("images"));
  }
}
