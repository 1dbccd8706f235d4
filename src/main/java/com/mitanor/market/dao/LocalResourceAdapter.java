/*
 * Maps SimulatorLocalResourceDao objects to rows of the `tb_simulator_local_resource` SQLite table
 * for DBFlow. The static Property constants name each column for building queries, and the SQL
 * strings below pair with the bind methods by placeholder position. A column added to one must be
 * added to every matching string, bind method, cursor read and allColumnProperties, in the same
 * order. Inserts leave `id` out so AUTOINCREMENT assigns it, and the saver writes the new key back
 * through updateAutoIncrement. Updates, deletes and existence checks find the row by `id`.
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
 * Each column has one typed Property constant, and its string matches the column name used in the
 * SQL strings and cursor reads.
 */
public final class LocalResourceAdapter extends ModelAdapter<SimulatorLocalResourceDao> {
  public static final Property<Integer> id = new Property<>(SimulatorLocalResourceDao.class, "id");

  public static final Property<Integer> userId = new Property<>(SimulatorLocalResourceDao.class, "user_id");

  public static final Property<Integer> sourceType = new Property<>(SimulatorLocalResourceDao.class, "source_type");

  public static final Property<Integer> ownerGameId = new Property<>(SimulatorLocalResourceDao.class, "owner_game_id");

  public static final Property<String> coreType = new Property<>(SimulatorLocalResourceDao.class, "core_type");

  public static final Property<Integer> resourceType = new Property<>(SimulatorLocalResourceDao.class, "resource_type");

  public static final Property<String> resourceKey = new Property<>(SimulatorLocalResourceDao.class, "resource_key");

  public static final Property<String> fileName = new Property<>(SimulatorLocalResourceDao.class, "file_name");

  public static final Property<String> filePath = new Property<>(SimulatorLocalResourceDao.class, "file_path");

  public static final Property<Long> fileSize = new Property<>(SimulatorLocalResourceDao.class, "file_size");

  public static final Property<Integer> versionCode = new Property<>(SimulatorLocalResourceDao.class, "version_code");

  public static final Property<String> versionName = new Property<>(SimulatorLocalResourceDao.class, "version_name");

  public static final Property<String> remark = new Property<>(SimulatorLocalResourceDao.class, "remark");

  public static final Property<Long> importTime = new Property<>(SimulatorLocalResourceDao.class, "import_time");

  /**
   * Lists the columns in table order, the same order as getCompiledStatementQuery and
   * loadFromCursor. getAllColumnProperties hands out this shared array directly.
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{id,userId,sourceType,ownerGameId,coreType,resourceType,resourceKey,fileName,filePath,fileSize,versionCode,versionName,remark,importTime};

  public LocalResourceAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SimulatorLocalResourceDao> getModelClass() {
    return SimulatorLocalResourceDao.class;
  }

  @Override
  public final String getTableName() {
    return "`tb_simulator_local_resource`";
  }

  @Override
  public final Number getAutoIncrementingId(SimulatorLocalResourceDao model) {
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumnProperties;
  }

  @Override
  public final SimulatorLocalResourceDao newInstance() {
    return new SimulatorLocalResourceDao();
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks only when they are missing, so both "user_id" and "`user_id`"
    // reach the `user_id` case below.
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`user_id`": {
        return userId;
      }
      case "`source_type`": {
        return sourceType;
      }
      case "`owner_game_id`": {
        return ownerGameId;
      }
      case "`core_type`": {
        return coreType;
      }
      case "`resource_type`": {
        return resourceType;
      }
      case "`resource_key`": {
        return resourceKey;
      }
      case "`file_name`": {
        return fileName;
      }
      case "`file_path`": {
        return filePath;
      }
      case "`file_size`": {
        return fileSize;
      }
      case "`version_code`": {
        return versionCode;
      }
      case "`version_name`": {
        return versionName;
      }
      case "`remark`": {
        return remark;
      }
      case "`import_time`": {
        return importTime;
      }
      default: {
        // Any name not in this table, including a column that exists only in another table, ends
        // here.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(SimulatorLocalResourceDao model, Number id) {
    model.setId(id.intValue());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SimulatorLocalResourceDao model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The row key is `id` alone, so this clause is a single equality. exists below uses it to find
    // the row.
    clause.and(LocalResourceAdapter.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement,
      SimulatorLocalResourceDao model) {
    // Fills the only placeholder of getDeleteStatementQuery, the `id` in its WHERE clause.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      SimulatorLocalResourceDao model, int start) {
    // start shifts every position. With start 0 this fills placeholders 1 to 13 of
    // getInsertStatementQuery, which has no `id`. bindToStatement passes 1, so user_id lands at 2
    // and import_time at 14, after the `id` it bound at 1.
    statement.bindLong(1 + start, model.getUserId());
    statement.bindLong(2 + start, model.getSourceType());
    statement.bindLong(3 + start, model.getOwnerGameId());
    statement.bindStringOrNull(4 + start, model.getCoreType());
    statement.bindLong(5 + start, model.getResourceType());
    statement.bindStringOrNull(6 + start, model.getResourceKey());
    statement.bindStringOrNull(7 + start, model.getFileName());
    statement.bindStringOrNull(8 + start, model.getFilePath());
    statement.bindLong(9 + start, model.getFileSize());
    statement.bindLong(10 + start, model.getVersionCode());
    statement.bindStringOrNull(11 + start, model.getVersionName());
    statement.bindStringOrNull(12 + start, model.getRemark());
    statement.bindLong(13 + start, model.getImportTime());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      SimulatorLocalResourceDao model) {
    // getUpdateStatementQuery has 15 placeholders: 14 SET values in column order, then the WHERE
    // `id` at 15. `id` is bound at both ends, so it is set to its own value and the row keeps its
    // key.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getUserId());
    statement.bindLong(3, model.getSourceType());
    statement.bindLong(4, model.getOwnerGameId());
    statement.bindStringOrNull(5, model.getCoreType());
    statement.bindLong(6, model.getResourceType());
    statement.bindStringOrNull(7, model.getResourceKey());
    statement.bindStringOrNull(8, model.getFileName());
    statement.bindStringOrNull(9, model.getFilePath());
    statement.bindLong(10, model.getFileSize());
    statement.bindLong(11, model.getVersionCode());
    statement.bindStringOrNull(12, model.getVersionName());
    statement.bindStringOrNull(13, model.getRemark());
    statement.bindLong(14, model.getImportTime());
    statement.bindLong(15, model.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues,
      SimulatorLocalResourceDao model) {
    // Puts the full row including `id`. bindToInsertValues leaves `id` out so that an insert made
    // from those values gets a generated key.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, SimulatorLocalResourceDao model) {
    contentValues.put("`user_id`", model.getUserId());
    contentValues.put("`source_type`", model.getSourceType());
    contentValues.put("`owner_game_id`", model.getOwnerGameId());
    contentValues.put("`core_type`", model.getCoreType());
    contentValues.put("`resource_type`", model.getResourceType());
    contentValues.put("`resource_key`", model.getResourceKey());
    contentValues.put("`file_name`", model.getFileName());
    contentValues.put("`file_path`", model.getFilePath());
    contentValues.put("`file_size`", model.getFileSize());
    contentValues.put("`version_code`", model.getVersionCode());
    contentValues.put("`version_name`", model.getVersionName());
    contentValues.put("`remark`", model.getRemark());
    contentValues.put("`import_time`", model.getImportTime());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SimulatorLocalResourceDao model) {
    // getCompiledStatementQuery lists `id` first, so it takes position 1 and the remaining 13
    // values follow with an offset of 1.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(SimulatorLocalResourceDao model, DatabaseWrapper wrapper) {
    // An id of 0 or below counts as never saved and returns false without touching the database.
    // Otherwise a COUNT query by id decides.
    return model.getId() > 0 && SQLite.selectCountOf().from(SimulatorLocalResourceDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SimulatorLocalResourceDao model) {
    // Reads each value by column name, so the cursor's column order and extra columns do not
    // matter. The OrDefault reads fall back to a default value when a column is absent or holds
    // null.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getIntOrDefault("user_id"));
    model.setSourceType(cursor.getIntOrDefault("source_type"));
    model.setOwnerGameId(cursor.getIntOrDefault("owner_game_id"));
    model.setCoreType(cursor.getStringOrDefault("core_type"));
    model.setResourceType(cursor.getIntOrDefault("resource_type"));
    model.setResourceKey(cursor.getStringOrDefault("resource_key"));
    model.setFileName(cursor.getStringOrDefault("file_name"));
    model.setFilePath(cursor.getStringOrDefault("file_path"));
    model.setFileSize(cursor.getLongOrDefault("file_size"));
    model.setVersionCode(cursor.getIntOrDefault("version_code"));
    model.setVersionName(cursor.getStringOrDefault("version_name"));
    model.setRemark(cursor.getStringOrDefault("remark"));
    model.setImportTime(cursor.getLongOrDefault("import_time"));
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS lets this run against an existing database without error. `id` is the only
    // constraint; every other column accepts NULL.
    return "CREATE TABLE IF NOT EXISTS `tb_simulator_local_resource`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `source_type` INTEGER, `owner_game_id` INTEGER, `core_type` TEXT, `resource_type` INTEGER, `resource_key` TEXT, `file_name` TEXT, `file_path` TEXT, `file_size` INTEGER, `version_code` INTEGER, `version_name` TEXT, `remark` TEXT, `import_time` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Leaves out `id` so SQLite assigns it. Its 13 placeholders are filled by
    // bindToInsertStatement with start 0.
    return "INSERT INTO `tb_simulator_local_resource`(`user_id`,`source_type`,`owner_game_id`,`core_type`,`resource_type`,`resource_key`,`file_name`,`file_path`,`file_size`,`version_code`,`version_name`,`remark`,`import_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Same insert with `id` included, 14 placeholders filled by bindToStatement.
    return "INSERT INTO `tb_simulator_local_resource`(`id`,`user_id`,`source_type`,`owner_game_id`,`core_type`,`resource_type`,`resource_key`,`file_name`,`file_path`,`file_size`,`version_code`,`version_name`,`remark`,`import_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_simulator_local_resource` SET `id`=?,`user_id`=?,`source_type`=?,`owner_game_id`=?,`core_type`=?,`resource_type`=?,`resource_key`=?,`file_name`=?,`file_path`=?,`file_size`=?,`version_code`=?,`version_name`=?,`remark`=?,`import_time`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Filled by bindToDeleteStatement with the model's id.
    return "DELETE FROM `tb_simulator_local_resource` WHERE `id`=?";
  }

  @Override
  public final ModelSaver<SimulatorLocalResourceDao> createSingleModelSaver() {
      // AutoIncrementModelSaver uses the id-less insert when the model has no id yet, and then
      // stores the generated key through updateAutoIncrement.
      return new AutoIncrementModelSaver<SimulatorLocalResourceDao>();
  }
}
