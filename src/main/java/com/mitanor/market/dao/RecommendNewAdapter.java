/*
 * Maps RecommendDao objects to rows of the SQLite table tb_recommend_new for DBFlow, through its
 * ModelAdapter contract. Writes go through bound statements whose placeholder order must match the
 * SQL text returned by the query getters: bindToInsertStatement fills the insert query that omits
 * id, bindToStatement fills the compiled insert that includes it, bindToUpdateStatement fills the
 * update query, and bindToDeleteStatement fills the delete query. Reads go the other way through
 * loadFromCursor. The column order in ALL_COLUMN_PROPERTIES, the CREATE TABLE text and every bind
 * index must stay in step, so adding a column means touching all of them.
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
 * Every member is final and works only on RecommendDao and table tb_recommend_new.
 */
public final class RecommendNewAdapter extends ModelAdapter<RecommendDao> {
  /**
   * Primary key column, declared INTEGER PRIMARY KEY AUTOINCREMENT in getCreationQuery, so SQLite
   * assigns it when an insert leaves it out.
   */
  public static final Property<Long> ID = new Property<>(RecommendDao.class, "id");

  public static final Property<Long> USER_ID = new Property<>(RecommendDao.class, "user_id");

  public static final Property<String> CONTENT = new Property<>(RecommendDao.class, "content");

  public static final Property<Float> SCORE = new Property<>(RecommendDao.class, "score");

  public static final Property<Integer> SOURCE = new Property<>(RecommendDao.class, "source");

  public static final Property<Long> APP_ID = new Property<>(RecommendDao.class, "app_id");

  public static final Property<String> APP_PACKAGE = new Property<>(RecommendDao.class, "app_package");

  public static final Property<Long> APP_BYTES = new Property<>(RecommendDao.class, "app_bytes");

  public static final Property<String> APP_NAME = new Property<>(RecommendDao.class, "app_name");

  public static final Property<String> APP_LOGO = new Property<>(RecommendDao.class, "app_logo");

  public static final Property<Integer> APP_TYPE = new Property<>(RecommendDao.class, "app_type");

  public static final Property<Float> APP_SCORE = new Property<>(RecommendDao.class, "app_score");

  public static final Property<String> APP_VERSION = new Property<>(RecommendDao.class, "app_version");

  public static final Property<Integer> APP_STATE = new Property<>(RecommendDao.class, "app_state");

  public static final Property<String> APP_REMARK = new Property<>(RecommendDao.class, "app_remark");

  public static final Property<String> APP_WATERMARK_URL = new Property<>(RecommendDao.class, "app_watermark_url");

  public static final Property<String> APP_TAG = new Property<>(RecommendDao.class, "app_tag");

  public static final Property<String> APP_LABEL = new Property<>(RecommendDao.class, "app_label");

  public static final Property<String> APP_CATEGORIES = new Property<>(RecommendDao.class, "app_categories");

  public static final Property<Long> CREATE_TIME = new Property<>(RecommendDao.class, "create_time");

  public static final Property<Long> UPDATE_TIME = new Property<>(RecommendDao.class, "update_time");

  /**
   * Listed in the same order as the columns of the CREATE TABLE query. getAllColumnProperties
   * returns this very array instance on each call, so a change to an element is seen by every
   * caller.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, USER_ID, CONTENT, SCORE, SOURCE, APP_ID, APP_PACKAGE, APP_BYTES, APP_NAME, APP_LOGO, APP_TYPE, APP_SCORE, APP_VERSION, APP_STATE, APP_REMARK, APP_WATERMARK_URL, APP_TAG, APP_LABEL, APP_CATEGORIES, CREATE_TIME, UPDATE_TIME};

  public RecommendNewAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, RecommendDao model) {
    // Only this path puts id. bindToInsertValues leaves it out so that SQLite can assign it.
    contentValues.put("`id`", model.id);
    bindToInsertValues(contentValues,model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, RecommendDao model) {
    // The delete query has a single placeholder, the id in its WHERE clause.
    databaseStatement.bindLong(1, model.id);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, RecommendDao model,
      int start) {
    // Each index is offset + start + 1, because SQLite placeholders count from 1. With start 0,
    // for the insert query without id, user_id lands on 1 and update_time on 19 + 0 + 1 = 20. With
    // start 1, from bindToStatement, everything shifts by one to leave slot 1 for id.
    databaseStatement.bindLong(0 + start + 1 , model.userId);
    databaseStatement.bindStringOrNull(1 + start + 1 , model.content);
    // The float fields are widened to double, because the statement binds only doubles for REAL
    // columns.
    databaseStatement.bindDouble(2 + start + 1 , model.score);
    databaseStatement.bindLong(3 + start + 1 , model.getSource());
    databaseStatement.bindLong(4 + start + 1 , model.getAppId());
    databaseStatement.bindStringOrNull(5 + start + 1 , model.getAppPackage());
    databaseStatement.bindLong(6 + start + 1 , model.getAppBytes());
    databaseStatement.bindStringOrNull(7 + start + 1 , model.getAppName());
    databaseStatement.bindStringOrNull(8 + start + 1 , model.getAppLogo());
    databaseStatement.bindLong(9 + start + 1 , model.getAppType());
    databaseStatement.bindDouble(10 + start + 1 , model.getAppScore());
    databaseStatement.bindStringOrNull(11 + start + 1 , model.getAppVersion());
    databaseStatement.bindLong(12 + start + 1 , model.getAppState());
    databaseStatement.bindStringOrNull(13 + start + 1 , model.getAppRemark());
    databaseStatement.bindStringOrNull(14 + start + 1 , model.getAppWatermarkUrl());
    databaseStatement.bindStringOrNull(15 + start + 1 , model.getAppTag());
    databaseStatement.bindStringOrNull(16 + start + 1 , model.getAppLabel());
    databaseStatement.bindStringOrNull(17 + start + 1 , model.getAppCategories());
    databaseStatement.bindLong(18 + start + 1 , model.getCreateTime());
    databaseStatement.bindLong(19 + start + 1 , model.getUpdateTime());
  }

  @Override
  public final ModelSaver<RecommendDao> createSingleModelSaver() {
    // Uses the auto-increment saver, which reads the id through getAutoIncrementingId and writes
    // the new row id back through updateAutoIncrement after an insert.
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, RecommendDao model) {
    // Keys are backtick-quoted to match the quoted column names in the table's SQL. A null String
    // from a getter is stored as SQL NULL.
    contentValues.put("`user_id`", model.userId);
    contentValues.put("`content`", model.content);
    contentValues.put("`score`", model.score);
    contentValues.put("`source`", model.getSource());
    contentValues.put("`app_id`", model.getAppId());
    contentValues.put("`app_package`", model.getAppPackage());
    contentValues.put("`app_bytes`", model.getAppBytes());
    contentValues.put("`app_name`", model.getAppName());
    contentValues.put("`app_logo`", model.getAppLogo());
    contentValues.put("`app_type`", model.getAppType());
    contentValues.put("`app_score`", model.getAppScore());
    contentValues.put("`app_version`", model.getAppVersion());
    contentValues.put("`app_state`", model.getAppState());
    contentValues.put("`app_remark`", model.getAppRemark());
    contentValues.put("`app_watermark_url`", model.getAppWatermarkUrl());
    contentValues.put("`app_tag`", model.getAppTag());
    contentValues.put("`app_label`", model.getAppLabel());
    contentValues.put("`app_categories`", model.getAppCategories());
    contentValues.put("`create_time`", model.getCreateTime());
    contentValues.put("`update_time`", model.getUpdateTime());
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, RecommendDao model) {
    // Fills the compiled insert query, whose column list starts with id. id takes slot 1 and start
    // 1 moves user_id to 2 and update_time to 21, matching its 21 placeholders.
    databaseStatement.bindLong(1, model.id);
    bindToInsertStatement(databaseStatement,model,1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, RecommendDao model) {
    // Slots 1 to 21 follow the SET list of getUpdateStatementQuery, which begins with id, so id is
    // rewritten with its own value.
    databaseStatement.bindLong(1, model.id);
    databaseStatement.bindLong(2 , model.userId);
    databaseStatement.bindStringOrNull(3 , model.content);
    databaseStatement.bindDouble(4 , model.score);
    databaseStatement.bindLong(5 , model.getSource());
    databaseStatement.bindLong(6 , model.getAppId());
    databaseStatement.bindStringOrNull(7 , model.getAppPackage());
    databaseStatement.bindLong(8 , model.getAppBytes());
    databaseStatement.bindStringOrNull(9 , model.getAppName());
    databaseStatement.bindStringOrNull(10 , model.getAppLogo());
    databaseStatement.bindLong(11 , model.getAppType());
    databaseStatement.bindDouble(12 , model.getAppScore());
    databaseStatement.bindStringOrNull(13 , model.getAppVersion());
    databaseStatement.bindLong(14 , model.getAppState());
    databaseStatement.bindStringOrNull(15 , model.getAppRemark());
    databaseStatement.bindStringOrNull(16 , model.getAppWatermarkUrl());
    databaseStatement.bindStringOrNull(17 , model.getAppTag());
    databaseStatement.bindStringOrNull(18 , model.getAppLabel());
    databaseStatement.bindStringOrNull(19 , model.getAppCategories());
    databaseStatement.bindLong(20 , model.getCreateTime());
    databaseStatement.bindLong(21 , model.getUpdateTime());
    // Slot 22 is the placeholder of the WHERE `id`=? clause that picks the row to update.
    databaseStatement.bindLong(21 + 1, model.id);
  }

  @Override
  public final boolean exists(RecommendDao model, DatabaseWrapper wrapper) {
    // An id of 0 or less, as on a fresh RecommendDao, counts as not existing without a query.
    // Otherwise it counts the rows that match getPrimaryConditionClause and reports true when that
    // count is above zero.
    return model.id > 0 && SQLite.selectCountOf()
    .from(RecommendDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Class<RecommendDao> getModelClass() {
    return RecommendDao.class;
  }

  @Override
  public final Property getProperty(String s) {
    // quoteIfNeeded wraps a bare name in backticks, so both "user_id" and "`user_id`" reach the
    // case "`user_id`".
    final String name = QueryBuilder.quoteIfNeeded(s);
    switch (name) {
      case "`id`": {
        return ID;
      }
      case "`user_id`": {
        return USER_ID;
      }
      case "`content`": {
        return CONTENT;
      }
      case "`score`": {
        return SCORE;
      }
      case "`source`": {
        return SOURCE;
      }
      case "`app_id`": {
        return APP_ID;
      }
      case "`app_package`": {
        return APP_PACKAGE;
      }
      case "`app_bytes`": {
        return APP_BYTES;
      }
      case "`app_name`": {
        return APP_NAME;
      }
      case "`app_logo`": {
        return APP_LOGO;
      }
      case "`app_type`": {
        return APP_TYPE;
      }
      case "`app_score`": {
        return APP_SCORE;
      }
      case "`app_version`": {
        return APP_VERSION;
      }
      case "`app_state`": {
        return APP_STATE;
      }
      case "`app_remark`": {
        return APP_REMARK;
      }
      case "`app_watermark_url`": {
        return APP_WATERMARK_URL;
      }
      case "`app_tag`": {
        return APP_TAG;
      }
      case "`app_label`": {
        return APP_LABEL;
      }
      case "`app_categories`": {
        return APP_CATEGORIES;
      }
      case "`create_time`": {
        return CREATE_TIME;
      }
      case "`update_time`": {
        return UPDATE_TIME;
      }
      default: {
        // Any name that is not one of this table's columns fails here rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final Number getAutoIncrementingId(RecommendDao model) {
    // Read by the saver to decide how to handle the key.
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Unquoted, unlike getTableName, which returns the name in backticks.
    return "id";
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(RecommendDao model) {
    // A single condition, id equal to the model's id. exists uses this clause as its WHERE.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, RecommendDao model) {
    // The OrDefault getters yield 0, 0f or null when a column is absent or NULL, so a partial
    // projection leaves those fields at defaults rather than throwing.
    model.id = cursor.getLongOrDefault("id");
    model.userId = cursor.getLongOrDefault("user_id");
    model.content = cursor.getStringOrDefault("content");
    model.score = cursor.getFloatOrDefault("score");
    model.setSource(cursor.getIntOrDefault("source"));
    model.setAppId(cursor.getLongOrDefault("app_id"));
    model.setAppPackage(cursor.getStringOrDefault("app_package"));
    model.setAppBytes(cursor.getLongOrDefault("app_bytes"));
    model.setAppName(cursor.getStringOrDefault("app_name"));
    model.setAppLogo(cursor.getStringOrDefault("app_logo"));
    model.setAppType(cursor.getIntOrDefault("app_type"));
    model.setAppScore(cursor.getFloatOrDefault("app_score"));
    model.setAppVersion(cursor.getStringOrDefault("app_version"));
    model.setAppState(cursor.getIntOrDefault("app_state"));
    model.setAppRemark(cursor.getStringOrDefault("app_remark"));
    model.setAppWatermarkUrl(cursor.getStringOrDefault("app_watermark_url"));
    model.setAppTag(cursor.getStringOrDefault("app_tag"));
    model.setAppLabel(cursor.getStringOrDefault("app_label"));
    model.setAppCategories(cursor.getStringOrDefault("app_categories"));
    model.setCreateTime(cursor.getLongOrDefault("create_time"));
    model.setUpdateTime(cursor.getLongOrDefault("update_time"));
    // Runs last, after every column field has been set from the cursor.
    model.loadItems();
  }

  @Override
  public final RecommendDao newInstance() {
    return new RecommendDao();
  }

  @Override
  public final boolean save(RecommendDao model) {
    // These overrides only delegate to ModelAdapter.
    return super.save(model);
  }

  @Override
  public final boolean save(RecommendDao model, DatabaseWrapper wrapper) {
    return super.save(model, wrapper);
  }

  @Override
  public final void updateAutoIncrement(RecommendDao model, Number id) {
    // longValue turns whatever Number type the saver passes into the long key field.
    model.id = id.longValue();
  }

  @Override
  public final String getInsertStatementQuery() {
    // Twenty placeholders with no id, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `tb_recommend_new`(`user_id`,`content`,`score`,`source`,`app_id`,`app_package`,`app_bytes`,`app_name`,`app_logo`,`app_type`,`app_score`,`app_version`,`app_state`,`app_remark`,`app_watermark_url`,`app_tag`,`app_label`,`app_categories`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final long insert(RecommendDao model) {
    return super.insert(model);
  }

  @Override
  public final boolean update(RecommendDao model) {
    return super.update(model);
  }

  @Override
  public final long insert(RecommendDao model, DatabaseWrapper wrapper) {
    return super.insert(model, wrapper);
  }

  @Override
  public final boolean update(RecommendDao model, DatabaseWrapper wrapper) {
    return super.update(model, wrapper);
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation calls harmless once the table exists.
    return "CREATE TABLE IF NOT EXISTS `tb_recommend_new`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `content` TEXT, `score` REAL, `source` INTEGER, `app_id` INTEGER, `app_package` TEXT, `app_bytes` INTEGER, `app_name` TEXT, `app_logo` TEXT, `app_type` INTEGER, `app_score` REAL, `app_version` TEXT, `app_state` INTEGER, `app_remark` TEXT, `app_watermark_url` TEXT, `app_tag` TEXT, `app_label` TEXT, `app_categories` TEXT, `create_time` INTEGER, `update_time` INTEGER)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // Twenty-two placeholders: 21 in SET plus the id in WHERE.
    return "UPDATE `tb_recommend_new` SET `id`=?,`user_id`=?,`content`=?,`score`=?,`source`=?,`app_id`=?,`app_package`=?,`app_bytes`=?,`app_name`=?,`app_logo`=?,`app_type`=?,`app_score`=?,`app_version`=?,`app_state`=?,`app_remark`=?,`app_watermark_url`=?,`app_tag`=?,`app_label`=?,`app_categories`=?,`create_time`=?,`update_time`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Twenty-one placeholders, id first, filled by bindToStatement.
    return "INSERT INTO `tb_recommend_new`(`id`,`user_id`,`content`,`score`,`source`,`app_id`,`app_package`,`app_bytes`,`app_name`,`app_logo`,`app_type`,`app_score`,`app_version`,`app_state`,`app_remark`,`app_watermark_url`,`app_tag`,`app_label`,`app_categories`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    // Backtick-quoted, the same form used inside the SQL strings.
    return "`tb_recommend_new`";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Bound by bindToDeleteStatement with the model's id.
    return "DELETE FROM `tb_recommend_new` WHERE `id`=?";
  }
}
