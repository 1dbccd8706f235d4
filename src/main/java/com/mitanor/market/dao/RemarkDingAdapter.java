/*
 * Maps UpResReplyDingDao2 objects to the one-column tb_up_res_remark_ding table for DBFlow,
 * storing only the model's upResRemarkId as the primary key. DBFlow calls these overrides to build
 * SQL and to bind that id into statements and ContentValues, or read it back from cursors. Because
 * the key is the only column, each distinct remark id appears at most once, and exists, update and
 * delete all match on that same id.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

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

public final class RemarkDingAdapter extends ModelAdapter<UpResReplyDingDao2> {
  /**
   * The only column, and the key.
   */
  public static final Property<Integer> PROPERTY_REMARK_ID = new Property(UpResReplyDingDao2.class,
      "remark_id");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{PROPERTY_REMARK_ID};

  public RemarkDingAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UpResReplyDingDao2 model,
      int start) {
    // There is only one placeholder, so start 0 targets slot 1 of getCompiledStatementQuery.
    statement.bindLong(start + 1, model.upResRemarkId);
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, UpResReplyDingDao2 model) {
    contentValues.put("`remark_id`", model.upResRemarkId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UpResReplyDingDao2 model) {
    // Binds the key for the WHERE clause of getDeleteStatementQuery.
    statement.bindLong(1, model.upResRemarkId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UpResReplyDingDao2 model) {
    // The same id fills both SET and WHERE, so an update rewrites the row with its own key. For
    // example, id 7 runs SET remark_id=7 WHERE remark_id=7.
    statement.bindLong(1, model.upResRemarkId);
    statement.bindLong(2, model.upResRemarkId);
  }

  @Override
  public final boolean exists(UpResReplyDingDao2 model, DatabaseWrapper wrapper) {
    // No positive-id test guards this, so every value, including 0 or a negative, is looked up
    // with a count query.
    return SQLite.selectCountOf()
    .from(UpResReplyDingDao2.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UpResReplyDingDao2 model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(PROPERTY_REMARK_ID.eq(model.upResRemarkId));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // Quotes the name first, so remark_id and `remark_id` both resolve. Other names throw.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`remark_id`":
      return PROPERTY_REMARK_ID;
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final String getCreationQuery() {
    // The PRIMARY KEY rejects a second row with the same remark id on a plain insert.
    return "CREATE TABLE IF NOT EXISTS `tb_up_res_remark_ding`(`remark_id` INTEGER, PRIMARY KEY(`remark_id`))";
  }

  @Override
  public final String getTableName() {
    return "`tb_up_res_remark_ding`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_up_res_remark_ding` SET `remark_id`=? WHERE `remark_id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_up_res_remark_ding` WHERE `remark_id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_up_res_remark_ding`(`remark_id`) VALUES (?)";
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UpResReplyDingDao2 model) {
    // Reads by column name and falls back to the cursor default when the value is null or absent.
    model.upResRemarkId = cursor.getIntOrDefault("remark_id");
  }

  @Override
  public final Class<UpResReplyDingDao2> getModelClass() {
    return UpResReplyDingDao2.class;
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final UpResReplyDingDao2 newInstance() {
    return new UpResReplyDingDao2();
  }
}
