/*
 * Maps SearchHistoryDao objects to and from the search_history table for DBFlow's ModelAdapter
 * machinery. The static column properties feed query building and the getProperty lookup. The
 * binding methods write a model's fields in the fixed order keyword, time, num, which matches the
 * INSERT text, and loadFromCursor reads them back. The Date field passes through a DateConverter
 * taken from the DatabaseHolder at construction. The static time property reaches that same
 * converter by looking up the registered adapter instance through FlowManager. Existence checks
 * select by the keyword primary key.
 */
package com.mitanor.market.storage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.IntProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * This is generated code. Please do not modify
 */
public final class SearchHistoryDao_Table extends ModelAdapter<SearchHistoryDao> {
  /**
   * Primary Key
   */
  public static final Property<String> keyword = new Property<>(SearchHistoryDao.class, "keyword");

  /**
   * The model holds a Date while the column stores a Long. A static field cannot reach the
   * instance converter, so the getter resolves it at use time from the adapter FlowManager has
   * registered.
   */
  @SuppressWarnings("unchecked")
  public static final TypeConvertedProperty<Long, Date> time = new TypeConvertedProperty<Long, Date>(SearchHistoryDao.class, "time", true,
      new TypeConvertedProperty.TypeConverterGetter() {
    @Override
    public TypeConverter getTypeConverter(Class<?> modelClass) {
      // The cast requires that the instance adapter registered for the model class is this adapter
      // type.
      SearchHistoryDao_Table adapter = (SearchHistoryDao_Table) FlowManager.getInstanceAdapter(modelClass);
      return adapter.global_typeConverterDateConverter;
    }
  });

  public static final IntProperty num = new IntProperty(SearchHistoryDao.class, "num");

  /**
   * The array order keyword, time, num is the same column order the INSERT statements and binding
   * methods use.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{keyword,time,num};

  private final DateConverter global_typeConverterDateConverter;

  public SearchHistoryDao_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The holder's converter for Date is cast to DateConverter, so registering any other converter
    // type for Date throws ClassCastException here.
    global_typeConverterDateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Class<SearchHistoryDao> getModelClass() {
    return SearchHistoryDao.class;
  }

  @Override
  public final String getTableName() {
    return "`search_history`";
  }

  @Override
  public final BaseProperty getProperty(String columnName) {
    // Quoting first lets a plain name such as keyword and a backtick-quoted one reach the same
    // case.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`keyword`":
        return keyword;
      case "`time`":
        return time;
      case "`num`":
        return num;
      default:
        // An unknown column name fails loudly instead of returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SearchHistoryDao model) {
    values.put("`keyword`", model.keyword != null ? model.keyword : null);
    Long reftime = null;
    if (model.time != null) {
      // DateConverter stores the Date as epoch milliseconds; a Date one second after the epoch is
      // bound as 1000.
      reftime = global_typeConverterDateConverter.getDBValue(model.time);
    }
    values.put("`time`", reftime != null ? reftime : null);
    values.put("`num`", model.num);
  }

  @Override
  public final void bindToContentValues(ContentValues values, SearchHistoryDao model) {
    // Updates bind exactly the insert values, including the keyword key.
    bindToInsertValues(values, model);
  }

  /**
   * Parameters are 1-based and offset by start: keyword goes to start+1, time to start+2, num to
   * start+3. With start 0 these are 1, 2 and 3, matching the three placeholders.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchHistoryDao model, int start) {
    if (model.keyword != null) {
      statement.bindString(start + 1, model.keyword);
    } else {
      statement.bindNull(start + 1);
    }
    Long reftime = null;
    if (model.time != null) {
      reftime = global_typeConverterDateConverter.getDBValue(model.time);
    }
    if (reftime != null) {
      statement.bindLong(start + 2, reftime);
    } else {
      statement.bindNull(start + 2);
    }
    statement.bindLong(start + 3, model.num);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SearchHistoryDao model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT INTO `search_history`(`keyword`,`time`,`num`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `search_history`(`keyword`,`time`,`num`) VALUES (?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // The PRIMARY KEY on keyword allows at most one row per keyword, and exists() relies on that.
    return "CREATE TABLE IF NOT EXISTS `search_history`(`keyword` TEXT,`time` TEXT,`num` INTEGER, PRIMARY KEY(`keyword`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SearchHistoryDao model) {
    // Columns are looked up by name, so a cursor lacking a column, or holding NULL in it, leaves
    // keyword null, num 0, and time as whatever the converter returns for null.
    int index_keyword = cursor.getColumnIndex("keyword");
    if (index_keyword != -1 && !cursor.isNull(index_keyword)) {
      model.keyword = cursor.getString(index_keyword);
    } else {
      model.keyword = null;
    }
    int index_time = cursor.getColumnIndex("time");
    if (index_time != -1 && !cursor.isNull(index_time)) {
      model.time = global_typeConverterDateConverter.getModelValue(cursor.getLong(index_time));
    } else {
      model.time = global_typeConverterDateConverter.getModelValue(null);
    }
    int index_num = cursor.getColumnIndex("num");
    if (index_num != -1 && !cursor.isNull(index_num)) {
      model.num = cursor.getInt(index_num);
    } else {
      // A missing or NULL num reads as 0, the same as a stored 0.
      model.num = 0;
    }
  }

  @Override
  public final boolean exists(SearchHistoryDao model, DatabaseWrapper wrapper) {
    // The row count is taken for rows whose keyword equals the model's keyword.
    return SQLite.selectCountOf()
    .from(SearchHistoryDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(SearchHistoryDao model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(keyword.eq(model.keyword));
     return clause;
  }

  @Override
  public final SearchHistoryDao newInstance() {
    // The model this returns is what loadFromCursor then fills.
    return new SearchHistoryDao();
  }
}
