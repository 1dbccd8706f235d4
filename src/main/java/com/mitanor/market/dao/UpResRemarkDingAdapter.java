/*
 * Maps UpResRemarkDingDao objects to the SQLite table `tb_up_res_remark_ding` for DBFlow. The
 * table has one integer column, remark_id, which is also its primary key. The column name matches
 * the one in AppRemarkDingAdapter, but the table is separate. The bind methods copy upResRemarkId
 * into ContentValues or into the ? slots of the query strings below, and loadFromCursor reads it
 * back into a model from newInstance. exists, delete and update all address a row through the same
 * single key.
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

public final class UpResRemarkDingAdapter extends ModelAdapter<UpResRemarkDingDao> {
  /**
   * Column property for remark_id in this table, used by the key clause and getProperty.
   */
  public static final Property<Integer> REMARK_ID = new Property(UpResRemarkDingDao.class, "remark_id");
    
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ REMARK_ID };

  public UpResRemarkDingAdapter(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }


  public final void bindToInsertValues(ContentValues contentValues, UpResRemarkDingDao upResRemarkDingDao) {
    // The int field is autoboxed to Integer for ContentValues.
    contentValues.put("`remark_id`", upResRemarkDingDao.upResRemarkId);
  }


  public final void bindToInsertStatement(DatabaseStatement databaseStatement, UpResRemarkDingDao upResRemarkDingDao, int i) {
    // The int widens to long without loss and lands at the offset DBFlow passes plus one.
    databaseStatement.bindLong(i + 1, upResRemarkDingDao.upResRemarkId);
  }


  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, UpResRemarkDingDao upResRemarkDingDao) {
    // The SET value and the WHERE value get the same id, so the matched row keeps its key.
    databaseStatement.bindLong(1, upResRemarkDingDao.upResRemarkId);
    databaseStatement.bindLong(2, upResRemarkDingDao.upResRemarkId);
  }


  public final boolean exists(UpResRemarkDingDao upResRemarkDingDao, DatabaseWrapper databaseWrapper) {
    // Counts the rows matching the key and returns true when there is at least one.
    return SQLite.selectCountOf().from(UpResRemarkDingDao.class).where(getPrimaryConditionClause(upResRemarkDingDao)).hasData(databaseWrapper);
  }

  
  public final OperatorGroup getPrimaryConditionClause(UpResRemarkDingDao upResRemarkDingDao) {
    OperatorGroup clause = OperatorGroup.clause();
    Property<Integer> aLong = REMARK_ID;

    // The cast boxes the int so it fits the Integer-typed property.
    clause.and(aLong.eq((Integer) upResRemarkDingDao.upResRemarkId));

    return clause;
  }

  
  public final void loadFromCursor(FlowCursor flowCursor, UpResRemarkDingDao upResRemarkDingDao) {
    // An absent or null column reads as 0.
    upResRemarkDingDao.upResRemarkId = flowCursor.getIntOrDefault("remark_id");
  }

  
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  
  public final Class<UpResRemarkDingDao> getModelClass() {
    return UpResRemarkDingDao.class;
  }

  
  public final Property getProperty(String s) {
    // Quoting lets the bare and the backticked names both resolve. Every other name reaches the
    // exception.
    s = QueryBuilder.quoteIfNeeded(s);

    if (s.equals("`remark_id`")) {
      return REMARK_ID;
    }
    throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
  }

  
  public final UpResRemarkDingDao newInstance() {
    return new UpResRemarkDingDao();
  }

  
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `tb_up_res_remark_ding`(`remark_id`) VALUES (?)";
  }

  
  public final String getCreationQuery() {
    // IF NOT EXISTS allows repeated creation. A duplicate remark_id on plain insert breaks the
    // primary key, and a model never given an id is written as 0.
    return "CREATE TABLE IF NOT EXISTS `tb_up_res_remark_ding`(`remark_id` INTEGER, PRIMARY KEY(`remark_id`))";
  }


  public final String getDeleteStatementQuery() {
    return "DELETE FROM `tb_up_res_remark_ding` WHERE `remark_id`=?";
  }


  public final String getTableName() {
    return "`tb_up_res_remark_ding`";
  }


  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, UpResRemarkDingDao upResRemarkDingDao) {
    // The id fills the one ? of the delete query.
    databaseStatement.bindLong(1, upResRemarkDingDao.upResRemarkId);
  }

  public final String getUpdateStatementQuery() {
    return "UPDATE `tb_up_res_remark_ding` SET `remark_id`=? WHERE `remark_id`=?";
  }
}
