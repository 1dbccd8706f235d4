/*
 * Maps AppDownloadEntity objects to rows of the SQLite table `app` for the DBFlow library. The
 * static Property constants name each column for typed queries, and getProperty resolves a column
 * name back to one of them. The bind methods fill the positional parameters of the SQL strings
 * returned further down, and loadFromCursor copies a result row back into an entity. Because
 * parameter indices are hard-coded, column order must stay identical across the CREATE, INSERT and
 * UPDATE strings, ALL_COLUMN_PROPERTIES and every bind method, and a column change must touch all
 * of them.
 */
package app.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

/**
 * DBFlow adapter for the `app` table; it has no state beyond the database definition handed to
 * ModelAdapter, so one instance can serve every AppDownloadEntity.
 */
public final class AppInfoAdapter extends ModelAdapter<AppDownloadEntity> {
  /**
   * Table id
   */
  public static final Property<Integer> ID = new Property<>(AppDownloadEntity.class, "id");

  /**
   * Table packge
   */
  public static final Property<String> PACKAGE_NAME = new Property<>(AppDownloadEntity.class, "packge");

  /**
   * Table ext
   */
  public static final Property<String> EXT = new Property<>(AppDownloadEntity.class, "ext");

  /**
   * Table download_url
   */
  public static final Property<String> DOWNLOAD_URL = new Property<>(AppDownloadEntity.class, "download_url");

  /**
   * Table ver_code
   */
  public static final Property<Integer> VER_CODE = new Property<>(AppDownloadEntity.class, "ver_code");

  /**
   * Table version
   */
  public static final Property<String> VERSION = new Property<>(AppDownloadEntity.class, "version");

  /**
   * Table total_bytes
   */
  public static final Property<Long> TOTAL_BYTES = new Property<>(AppDownloadEntity.class, "total_bytes");

  /**
   * Table add_time
   */
  public static final Property<Long> ADD_TIME = new Property<>(AppDownloadEntity.class, "add_time");

  /**
   * Table name
   */
  public static final Property<String> NAME = new Property<>(AppDownloadEntity.class, "name");

  /**
   * Table logo
   */
  public static final Property<String> LOGO = new Property<>(AppDownloadEntity.class, "logo");

  /**
   * Table file_id
   */
  public static final Property<Integer> FILE_ID = new Property<>(AppDownloadEntity.class, "file_id");

  /**
   * Table down_num
   */
  public static final Property<Integer> DOWN_NUM = new Property<>(AppDownloadEntity.class, "down_num");

  /**
   * Table min_support_ver
   */
  public static final Property<Integer> MIN_SUPPORT_VER = new Property<>(AppDownloadEntity.class, "min_support_ver");

  /**
   * Table state_is_teen_prohibit
   */
  public static final Property<Boolean> STATE_IS_TEEN_PROHIBIT = new Property<>(AppDownloadEntity.class, "state_is_teen_prohibit");

  /**
   * Table updated_at
   */
  public static final Property<Long> UPDATED_AT = new Property<>(AppDownloadEntity.class, "updated_at");

  /**
   * Table signature
   */
  public static final Property<String> SIGNATURE = new Property<>(AppDownloadEntity.class, "signature");

  /**
   * Table en_name
   */
  public static final Property<String> EN_NAME = new Property<>(AppDownloadEntity.class, "en_name");

  /**
   * Table title
   */
  public static final Property<String> TITLE = new Property<>(AppDownloadEntity.class, "title");

  /**
   * Table watermark_url
   */
  public static final Property<String> WATERMARK_URL = new Property<>(AppDownloadEntity.class, "watermark_url");

  /**
   * Table type
   */
  public static final Property<Integer> TYPE = new Property<>(AppDownloadEntity.class, "type");

  /**
   * Table state_is_modify
   */
  public static final Property<Integer> STATE_IS_MODIFY = new Property<>(AppDownloadEntity.class, "state_is_modify");

  /**
   * Table title_color
   */
  public static final Property<String> TITLE_COLOR = new Property<>(AppDownloadEntity.class, "title_color");

  /**
   * Table no_down
   */
  public static final Property<Integer> NO_DOWN = new Property<>(AppDownloadEntity.class, "no_down");

  /**
   * Table is_multi_ver
   */
  public static final Property<Boolean> IS_MULTI_VER = new Property<>(AppDownloadEntity.class, "is_multi_ver");

  /**
   * Lists the 24 columns in the same order as the CREATE and INSERT column lists;
   * getAllColumnProperties returns this very array, not a copy, so writing into it changes what
   * every caller sees.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID,PACKAGE_NAME,EXT,DOWNLOAD_URL,VER_CODE,VERSION,TOTAL_BYTES,ADD_TIME,NAME,LOGO,FILE_ID,DOWN_NUM,MIN_SUPPORT_VER,STATE_IS_TEEN_PROHIBIT,UPDATED_AT,SIGNATURE,EN_NAME,TITLE,WATERMARK_URL,TYPE,STATE_IS_MODIFY,TITLE_COLOR,NO_DOWN,IS_MULTI_VER};

  /**
   * The DatabaseDefinition passes straight to ModelAdapter, which owns it; this class keeps no
   * reference of its own.
   */
  public AppInfoAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  /**
   * Fills ContentValues for an insert, one entry per column.
   */
  @Override
  public final void bindToInsertValues(android.content.ContentValues values,
      app.db.AppDownloadEntity model) {
    // Keys are backtick-quoted column names, the same form getProperty matches after quoting.
    values.put("`id`", model.id);
    // Several field names differ from their columns: packageName goes to `packge`, bytes to
    // `total_bytes` and createdAt to `add_time`, so look up the column here and not from the field
    // name.
    values.put("`packge`", model.packageName);
    values.put("`ext`", model.ext);
    values.put("`download_url`", model.downloadUrl);
    values.put("`ver_code`", model.vercode);
    values.put("`version`", model.version);
    values.put("`total_bytes`", model.bytes);
    values.put("`add_time`", model.createdAt);
    values.put("`name`", model.name);
    values.put("`logo`", model.logo);
    values.put("`file_id`", model.fileId);
    values.put("`down_num`", model.downNum);
    values.put("`min_support_ver`", model.minSupportVer);
    // The boolean hidden is stored as 1 or 0 in `state_is_teen_prohibit`; loadFromCursor turns it
    // back into a boolean.
    values.put("`state_is_teen_prohibit`", model.hidden ? 1 : 0);
    values.put("`updated_at`", model.updatedAt);
    values.put("`signature`", model.signature);
    values.put("`en_name`", model.enName);
    values.put("`title`", model.title);
    values.put("`watermark_url`", model.watermarkUrl);
    values.put("`type`", model.type);
    values.put("`state_is_modify`", model.modifyState);
    values.put("`title_color`", model.titleColor);
    values.put("`no_down`", model.noDown);
    // The boolean pending is stored as 1 or 0 in `is_multi_ver`, using the same encoding as
    // hidden.
    values.put("`is_multi_ver`", model.pending ? 1 : 0);
  }

  /**
   * Binds the single parameter of getDeleteStatementQuery.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      app.db.AppDownloadEntity model) {
    // Only the id is bound, because the delete statement matches rows by `id` alone.
    statement.bindLong(1, model.id);
  }

  /**
   * Binds all 24 columns in the order of getCompiledStatementQuery, shifted by start.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      app.db.AppDownloadEntity model, int start) {
    // With start 0, id goes to parameter 1 and is_multi_ver to parameter 24, matching the 24
    // placeholders of the insert query; a nonzero start moves the whole block right by that
    // amount.
    statement.bindLong(1 + start, model.id);
    // bindStringOrNull binds SQL NULL when the field is null, so nullable text columns keep no
    // value rather than an empty string.
    statement.bindStringOrNull(2 + start, model.packageName);
    statement.bindStringOrNull(3 + start, model.ext);
    statement.bindStringOrNull(4 + start, model.downloadUrl);
    statement.bindLong(5 + start, model.vercode);
    statement.bindStringOrNull(6 + start, model.version);
    statement.bindLong(7 + start, model.bytes);
    statement.bindLong(8 + start, model.createdAt);
    statement.bindStringOrNull(9 + start, model.name);
    statement.bindStringOrNull(10 + start, model.logo);
    statement.bindLong(11 + start, model.fileId);
    statement.bindLong(12 + start, model.downNum);
    statement.bindLong(13 + start, model.minSupportVer);
    // Booleans go in as longs, 1 for true and 0 for false, the same encoding bindToInsertValues
    // uses.
    statement.bindLong(14 + start, model.hidden ? 1 : 0);
    statement.bindLong(15 + start, model.updatedAt);
    statement.bindStringOrNull(16 + start, model.signature);
    statement.bindStringOrNull(17 + start, model.enName);
    statement.bindStringOrNull(18 + start, model.title);
    statement.bindStringOrNull(19 + start, model.watermarkUrl);
    statement.bindLong(20 + start, model.type);
    statement.bindLong(21 + start, model.modifyState);
    statement.bindStringOrNull(22 + start, model.titleColor);
    statement.bindLong(23 + start, model.noDown);
    statement.bindLong(24 + start, model.pending ? 1 : 0);
  }

  /**
   * Binds 25 parameters: 24 for the SET list of getUpdateStatementQuery and one for its WHERE
   * clause.
   */
  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      app.db.AppDownloadEntity model) {
    // The id is written back into `id` while also selecting the row, so this update cannot move a
    // row to a different id.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.packageName);
    statement.bindStringOrNull(3, model.ext);
    statement.bindStringOrNull(4, model.downloadUrl);
    statement.bindLong(5, model.vercode);
    statement.bindStringOrNull(6, model.version);
    statement.bindLong(7, model.bytes);
    statement.bindLong(8, model.createdAt);
    statement.bindStringOrNull(9, model.name);
    statement.bindStringOrNull(10, model.logo);
    statement.bindLong(11, model.fileId);
    statement.bindLong(12, model.downNum);
    statement.bindLong(13, model.minSupportVer);
    statement.bindLong(14, model.hidden ? 1 : 0);
    statement.bindLong(15, model.updatedAt);
    statement.bindStringOrNull(16, model.signature);
    statement.bindStringOrNull(17, model.enName);
    statement.bindStringOrNull(18, model.title);
    statement.bindStringOrNull(19, model.watermarkUrl);
    statement.bindLong(20, model.type);
    statement.bindLong(21, model.modifyState);
    statement.bindStringOrNull(22, model.titleColor);
    statement.bindLong(23, model.noDown);
    statement.bindLong(24, model.pending ? 1 : 0);
    // Parameter 25 is the WHERE `id`=? value, so the row changed is the one whose id equals the
    // model's id.
    statement.bindLong(25, model.id);
  }

  /**
   * Reports whether a row with the model's id is already stored.
   */
  @Override
  public final boolean exists(app.db.AppDownloadEntity model, DatabaseWrapper wrapper) {
    // Runs a count query limited by getPrimaryConditionClause, so the model's id alone decides the
    // answer.
    return SQLite.selectCountOf()
    .from(app.db.AppDownloadEntity.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final  app.db.AppDownloadEntity newInstance() {
    // Used to get an empty entity that loadFromCursor then fills.
    return new app.db.AppDownloadEntity();
  }

  @Override
  public final  IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final  Class<app.db.AppDownloadEntity> getModelClass() {
    return app.db.AppDownloadEntity.class;
  }

  /**
   * Maps a column name, quoted or not, to its Property constant.
   */
  @Override
  public final  Property getProperty(String name) {
      // quoteIfNeeded adds backticks when they are missing, so both "id" and "`id`" reach the
      // first case.
      final String quoted = QueryBuilder.quoteIfNeeded(name);
      switch (quoted) {
        case "`id`":
          return ID;
        case "`packge`":
          return PACKAGE_NAME;
        case "`ext`":
          return EXT;
        case "`download_url`":
          return DOWNLOAD_URL;
        case "`ver_code`":
          return VER_CODE;
        case "`version`":
          return VERSION;
        case "`total_bytes`":
          return TOTAL_BYTES;
        case "`add_time`":
          return ADD_TIME;
        case "`name`":
          return NAME;
        case "`logo`":
          return LOGO;
        case "`file_id`":
          return FILE_ID;
        case "`down_num`":
          return DOWN_NUM;
        case "`min_support_ver`":
          return MIN_SUPPORT_VER;
        case "`state_is_teen_prohibit`":
          return STATE_IS_TEEN_PROHIBIT;
        case "`updated_at`":
          return UPDATED_AT;
        case "`signature`":
          return SIGNATURE;
        case "`en_name`":
          return EN_NAME;
        case "`title`":
          return TITLE;
        case "`watermark_url`":
          return WATERMARK_URL;
        case "`type`":
          return TYPE;
        case "`state_is_modify`":
          return STATE_IS_MODIFY;
        case "`title_color`":
          return TITLE_COLOR;
        case "`no_down`":
          return NO_DOWN;
        case "`is_multi_ver`":
          return IS_MULTI_VER;
        // A name that matches no column, including an empty one, throws IllegalArgumentException
        // and never returns null.
        default:
          throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
  }

  /**
   * Copies one cursor row into model, looking each column up by its unquoted name.
   */
  @Override
  public final  void loadFromCursor(FlowCursor cursor, app.db.AppDownloadEntity model) {
    // The getXOrDefault reads fall back to 0 for numbers and null for strings when the column is
    // absent or NULL, so a partial projection still loads without error.
    model.id = cursor.getIntOrDefault("id");
    model.packageName = cursor.getStringOrDefault("packge");
    model.ext = cursor.getStringOrDefault("ext");
    model.downloadUrl = cursor.getStringOrDefault("download_url");
    model.vercode = cursor.getIntOrDefault("ver_code");
    model.version = cursor.getStringOrDefault("version");
    model.bytes = cursor.getLongOrDefault("total_bytes");
    model.createdAt = cursor.getLongOrDefault("add_time");
    model.name = cursor.getStringOrDefault("name");
    model.logo = cursor.getStringOrDefault("logo");
    model.fileId = cursor.getIntOrDefault("file_id");
    model.downNum = cursor.getIntOrDefault("down_num");
    model.minSupportVer = cursor.getIntOrDefault("min_support_ver");
    // Boolean columns are read by hand; getColumnIndex returns -1 when the column is not in the
    // cursor.
    final int hiddenIndex = cursor.getColumnIndex("state_is_teen_prohibit");
    if(hiddenIndex != -1 && !cursor.isNull(hiddenIndex)) {
      model.hidden = cursor.getBoolean(hiddenIndex);
    } else {
      // A missing or NULL `state_is_teen_prohibit` leaves hidden false.
      model.hidden = false;
    }
    model.updatedAt = cursor.getLongOrDefault("updated_at");
    model.signature = cursor.getStringOrDefault("signature");
    model.enName = cursor.getStringOrDefault("en_name");
    model.title = cursor.getStringOrDefault("title");
    model.watermarkUrl = cursor.getStringOrDefault("watermark_url");
    model.type = cursor.getIntOrDefault("type");
    model.modifyState = cursor.getIntOrDefault("state_is_modify");
    model.titleColor = cursor.getStringOrDefault("title_color");
    model.noDown = cursor.getIntOrDefault("no_down");
    // The same fallback applies to `is_multi_ver`: a missing column or NULL value makes pending
    // false.
    final int pendingIndex = cursor.getColumnIndex("is_multi_ver");
    if(pendingIndex != -1 && !cursor.isNull(pendingIndex)) {
      model.pending = cursor.getBoolean(pendingIndex);
    } else {
      model.pending = false;
    }
  }

  /**
   * Builds the row identity used by exists: a single equality on `id`.
   */
  @Override
  public final  OperatorGroup getPrimaryConditionClause(app.db.AppDownloadEntity model) {
    OperatorGroup clause = OperatorGroup.clause();
    // Only id takes part; `packge`, though it appears in the UNIQUE constraint, plays no role in
    // looking a row up.
    clause.and(ID.eq(model.id));
    return clause;
  }

  @Override
  public final  String getCreationQuery() {
    // `id` is the primary key; UNIQUE(`id`,`packge`) ON CONFLICT FAIL makes an insert that repeats
    // both values of an existing row fail that statement. Booleans are stored in INTEGER columns.
    return "CREATE TABLE IF NOT EXISTS `app`(`id` INTEGER, `packge` TEXT, `ext` TEXT, `download_url` TEXT, `ver_code` INTEGER, `version` TEXT, `total_bytes` INTEGER, `add_time` INTEGER, `name` TEXT, `logo` TEXT, `file_id` INTEGER, `down_num` INTEGER, `min_support_ver` INTEGER, `state_is_teen_prohibit` INTEGER, `updated_at` INTEGER, `signature` TEXT, `en_name` TEXT, `title` TEXT, `watermark_url` TEXT, `type` INTEGER, `state_is_modify` INTEGER, `title_color` TEXT, `no_down` INTEGER, `is_multi_ver` INTEGER, UNIQUE(`id`,`packge`) ON CONFLICT FAIL, PRIMARY KEY(`id`))";
  }

  /**
   * Returns the insert SQL that bindToInsertStatement fills.
   */
  @Override
  public final  String getCompiledStatementQuery() {
    // The placeholder positions follow this column list exactly; reordering it without changing
    // bindToInsertStatement would write values into the wrong columns.
    return "INSERT INTO `app`(`id`,`packge`,`ext`,`download_url`,`ver_code`,`version`,`total_bytes`,`add_time`,`name`,`logo`,`file_id`,`down_num`,`min_support_ver`,`state_is_teen_prohibit`,`updated_at`,`signature`,`en_name`,`title`,`watermark_url`,`type`,`state_is_modify`,`title_color`,`no_down`,`is_multi_ver`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Returns the delete SQL that bindToDeleteStatement fills.
   */
  @Override
  public final  String getDeleteStatementQuery() {
    // The single placeholder is filled by bindToDeleteStatement with model.id.
    return "DELETE FROM `app` WHERE `id`=?";
  }

  /**
   * Returns the update SQL that bindToUpdateStatement fills.
   */
  @Override
  public final  String getUpdateStatementQuery() {
    // The 24 SET placeholders match bindToUpdateStatement indices 1 to 24, and the trailing WHERE
    // placeholder is index 25.
    return "UPDATE `app` SET `id`=?,`packge`=?,`ext`=?,`download_url`=?,`ver_code`=?,`version`=?,`total_bytes`=?,`add_time`=?,`name`=?,`logo`=?,`file_id`=?,`down_num`=?,`min_support_ver`=?,`state_is_teen_prohibit`=?,`updated_at`=?,`signature`=?,`en_name`=?,`title`=?,`watermark_url`=?,`type`=?,`state_is_modify`=?,`title_color`=?,`no_down`=?,`is_multi_ver`=? WHERE `id`=?";
  }

  /**
   * Returns the table name used by the SQL strings above.
   */
  @Override
  public final  String getTableName() {
    // The name carries backticks, in the same quoted form the SQL strings in this class use.
    return "`app`";
  }
}
