/*
 * Maps UpResReplyDingDao objects to tb_up_res_reply_ding, a one-column table whose reply_id is
 * both the only stored value and the primary key, so a row records only that a reply id is
 * present. DBFlow fills the ? placeholders of the SQL strings returned here through the bind
 * methods, reads rows with loadFromCursor, and checks for an existing row through
 * getPrimaryConditionClause. Each bound index must match its SQL string's placeholder order.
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

public final class ReplyDingAdapter extends ModelAdapter<UpResReplyDingDao> {
  /**
   * Typed reference to reply_id for building queries; it is also the only entry of allColumns.
   */
  public static final Property<Integer> replyId;

  public static final IProperty[] allColumns;

  static {
    replyId = new Property<>(UpResReplyDingDao.class, "reply_id");
    allColumns = new IProperty[] {replyId};
  }

  public ReplyDingAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Property getProperty(String columnName) {
    // Quoting first lets callers pass reply_id with or without backticks; any other name throws.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case '`' + "reply_id" + '`': {
        return replyId;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, UpResReplyDingDao model) {
    // The model field upResReplyId is stored under the column reply_id.
    values.put('`' + "reply_id" + '`', model.upResReplyId);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, UpResReplyDingDao model) {
    // Index 1 is the single ? in the WHERE of getDeleteStatementQuery.
    statement.bindLong(1 , model.upResReplyId);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, UpResReplyDingDao model,
      int start) {
    // start shifts the index for callers that bind earlier placeholders; with start 0 this fills
    // the lone ? of the compiled insert.
    statement.bindLong(1 + start, model.upResReplyId);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, UpResReplyDingDao model) {
    // The same id fills the SET and WHERE placeholders, so the row is found by its own key and
    // keeps it.
    statement.bindLong(1 , model.upResReplyId);
    statement.bindLong(1 + 1, model.upResReplyId);
  }

  @Override
  public final boolean exists(UpResReplyDingDao model, DatabaseWrapper wrapper) {
    // True when at least one row has this reply_id.
    return SQLite.selectCountOf()
    .from(UpResReplyDingDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(UpResReplyDingDao model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(replyId.eq(model.upResReplyId));
    return clause;
  }

  @Override
  public final Class<UpResReplyDingDao> getModelClass() {
    return UpResReplyDingDao.class;
  }

  @Override
  public final String getTableName() {
    return '`' + "tb_up_res_reply_ding" + '`';
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_up_res_reply_ding`(`reply_id`) VALUES (?)";
  }

  @Override
  public final UpResReplyDingDao newInstance() {
    return new UpResReplyDingDao();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, UpResReplyDingDao model) {
    // Read by name; a missing or NULL column gives the cursor's default int.
    model.upResReplyId = cursor.getIntOrDefault("reply_id");
  }

  @Override
  public final String getCreationQuery() {
    // With reply_id as PRIMARY KEY, inserting the same id twice breaks the unique constraint, so
    // each reply id appears at most once.
    return "CREATE TABLE IF NOT EXISTS `tb_up_res_reply_ding`(`reply_id` INTEGER, PRIMARY KEY(`reply_id`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_up_res_reply_ding` WHERE `reply_id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_up_res_reply_ding` SET `reply_id`=? WHERE `reply_id`=?";
  }
}
