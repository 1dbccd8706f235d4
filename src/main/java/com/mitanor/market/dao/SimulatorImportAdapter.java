/*
 * Maps SimulatorImport objects to rows of the `tb_simulator_import` SQLite table through DBFlow's
 * ModelAdapter contract. Each column has a typed Property constant for queries. Each SQL string is
 * paired by placeholder position with one bind method, and loadFromCursor reads the same columns
 * back by name. Inserts omit `id` so AUTOINCREMENT picks it, and the saver copies the generated
 * key into the model. Updates, deletes and existence checks match on `id`. Any column change must
 * be made consistently across the constants, allColumnProperties, the SQL strings and all bind and
 * load methods.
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
 * Column set: `id` plus nine data columns. Every string column is TEXT, and `user_id`, `file_size`
 * and `id` are INTEGER.
 */
public final class SimulatorImportAdapter extends ModelAdapter<SimulatorImport> {
  public static final Property<Integer> id = new Property<>(SimulatorImport.class, "id");

  public static final Property<Integer> userId = new Property<>(SimulatorImport.class, "user_id");

  public static final Property<String> coreTitle = new Property<>(SimulatorImport.class, "core_title");

  public static final Property<String> coreType = new Property<>(SimulatorImport.class, "core_type");

  public static final Property<String> coreName = new Property<>(SimulatorImport.class, "core_name");

  public static final Property<String> appName = new Property<>(SimulatorImport.class, "app_name");

  public static final Property<String> fileName = new Property<>(SimulatorImport.class, "file_name");

  public static final Property<String> filePath = new Property<>(SimulatorImport.class, "file_path");

  public static final Property<Long> fileSize = new Property<>(SimulatorImport.class, "file_size");

  public static final Property<String> logoPath = new Property<>(SimulatorImport.class, "logo_path");

  /**
   * Same order as the table definition and getCompiledStatementQuery. Returned as is by
   * getAllColumnProperties.
   */
  public static final IProperty[] allColumnProperties = new IProperty[]{id,userId,coreTitle,coreType,coreName,appName,fileName,filePath,fileSize,logoPath};

  public SimulatorImportAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SimulatorImport> getModelClass() {
    return SimulatorImport.class;
  }

  @Override
  public final String getTableName() {
    return "`tb_simulator_import`";
  }

  @Override
  public final Number getAutoIncrementingId(SimulatorImport model) {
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
  public final SimulatorImport newInstance() {
    return new SimulatorImport();
  }

  @Override
  public final Property getProperty(String name) {
    // Normalizes a bare name to its backticked form, so callers may pass either "core_name" or
    // "`core_name`".
    name = QueryBuilder.quoteIfNeeded(name);
    switch (name) {
      case "`id`": {
        return id;
      }
      case "`user_id`": {
        return userId;
      }
      case "`core_title`": {
        return coreTitle;
      }
      case "`core_type`": {
        return coreType;
      }
      case "`core_name`": {
        return coreName;
      }
      case "`app_name`": {
        return appName;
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
      case "`logo_path`": {
        return logoPath;
      }
      default: {
        // Thrown for any name outside this table's ten columns.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(SimulatorImport model, Number id) {
    // Called with the key SQLite generated on insert, converted to int for the model's id.
    model.setId(id.intValue());
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SimulatorImport model) {
    OperatorGroup clause = OperatorGroup.clause();
    // `id` alone identifies a row, so this clause matches at most one record.
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SimulatorImport model) {
    // The single placeholder in getDeleteStatementQuery.
    statement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SimulatorImport model,
      int start) {
    // Positions are offset by start. The id-less insert passes 0 and fills 1 to 9. bindToStatement
    // passes 1, so user_id goes to 2 and logo_path to 10, after the `id` at 1.
    statement.bindLong(1 + start, model.getUserId());
    statement.bindStringOrNull(2 + start, model.getCoreTitle());
    statement.bindStringOrNull(3 + start, model.getCoreType());
    statement.bindStringOrNull(4 + start, model.getCoreName());
    statement.bindStringOrNull(5 + start, model.getAppName());
    statement.bindStringOrNull(6 + start, model.getFileName());
    statement.bindStringOrNull(7 + start, model.getFilePath());
    statement.bindLong(8 + start, model.getFileSize());
    statement.bindStringOrNull(9 + start, model.getLogoPath());
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SimulatorImport model) {
    // Eleven placeholders: ten SET values, starting with `id`, then the WHERE `id` at 11. Binding
    // the same id twice leaves the key unchanged.
    statement.bindLong(1, model.getId());
    statement.bindLong(2, model.getUserId());
    statement.bindStringOrNull(3, model.getCoreTitle());
    statement.bindStringOrNull(4, model.getCoreType());
    statement.bindStringOrNull(5, model.getCoreName());
    statement.bindStringOrNull(6, model.getAppName());
    statement.bindStringOrNull(7, model.getFileName());
    statement.bindStringOrNull(8, model.getFilePath());
    statement.bindLong(9, model.getFileSize());
    statement.bindStringOrNull(10, model.getLogoPath());
    statement.bindLong(11, model.getId());
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, SimulatorImport model) {
    // Includes `id` for a full-row write. bindToInsertValues omits it so that inserts get a
    // generated key.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, SimulatorImport model) {
    contentValues.put("`user_id`", model.getUserId());
    contentValues.put("`core_title`", model.getCoreTitle());
    contentValues.put("`core_type`", model.getCoreType());
    contentValues.put("`core_name`", model.getCoreName());
    contentValues.put("`app_name`", model.getAppName());
    contentValues.put("`file_name`", model.getFileName());
    contentValues.put("`file_path`", model.getFilePath());
    // A null string is stored as SQL NULL, while file_size is always written as a number.
    contentValues.put("`file_size`", model.getFileSize());
    contentValues.put("`logo_path`", model.getLogoPath());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SimulatorImport model) {
    // Matches getCompiledStatementQuery, where `id` is the first column.
    statement.bindLong(1, model.getId());
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final boolean exists(SimulatorImport model, DatabaseWrapper wrapper) {
    // A non-positive id short-circuits to false without a query. Otherwise a COUNT by id checks
    // the table.
    return model.getId() > 0 && SQLite.selectCountOf().from(SimulatorImport.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SimulatorImport model) {
    // Reads by column name, so a projection with fewer or reordered columns still loads. Absent or
    // null columns become default values.
    model.setId(cursor.getIntOrDefault("id"));
    model.setUserId(cursor.getIntOrDefault("user_id"));
    model.setCoreTitle(cursor.getStringOrDefault("core_title"));
    model.setCoreType(cursor.getStringOrDefault("core_type"));
    model.setCoreName(cursor.getStringOrDefault("core_name"));
    model.setAppName(cursor.getStringOrDefault("app_name"));
    model.setFileName(cursor.getStringOrDefault("file_name"));
    model.setFilePath(cursor.getStringOrDefault("file_path"));
    model.setFileSize(cursor.getLongOrDefault("file_size"));
    model.setLogoPath(cursor.getStringOrDefault("logo_path"));
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS keeps repeated creation harmless. Only `id` is constrained.
    return "CREATE TABLE IF NOT EXISTS `tb_simulator_import`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` INTEGER, `core_title` TEXT, `core_type` TEXT, `core_name` TEXT, `app_name` TEXT, `file_name` TEXT, `file_path` TEXT, `file_size` INTEGER, `logo_path` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Nine placeholders, no `id`. This is the statement used when SQLite must assign the key.
    return "INSERT INTO `tb_simulator_import`(`user_id`,`core_title`,`core_type`,`core_name`,`app_name`,`file_name`,`file_path`,`file_size`,`logo_path`) VALUES (?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_simulator_import`(`id`,`user_id`,`core_title`,`core_type`,`core_name`,`app_name`,`file_name`,`file_path`,`file_size`,`logo_path`) VALUES (?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET and WHERE both take `id`, bound at 1 and at 11 by bindToUpdateStatement.
    return "UPDATE `tb_simulator_import` SET `id`=?,`user_id`=?,`core_title`=?,`core_type`=?,`core_name`=?,`app_name`=?,`file_name`=?,`file_path`=?,`file_size`=?,`logo_path`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_simulator_import` WHERE `id`=?";
  }

  @Override
  public final ModelSaver<SimulatorImport> createSingleModelSaver() {
      // Inserts models without an id through the id-less statement, then writes the new key back
      // via updateAutoIncrement.
      return new AutoIncrementModelSaver<SimulatorImport>();
  }
}
