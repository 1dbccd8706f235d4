/*
 * Maps rows of `search_history` to and from SearchHistoryDao objects, keyed by keyword. The
 * model's time Date is stored as an INTEGER, using the DateConverter taken from the DatabaseHolder
 * when the adapter is built; the converter works in both directions. Writes bind keyword, time and
 * num in that order. loadFromCursor reverses the mapping and falls back to null or 0 for missing
 * columns.
 */
package com.mitanor.market.storage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

public final class SearchHistoryDao_Adapter extends ModelAdapter<SearchHistoryDao> {
  private final DateConverter dateConverter;

  public SearchHistoryDao_Adapter(DatabaseHolder holder) {
    // The cast assumes the converter registered for Date is a DateConverter; any other type would
    // throw ClassCastException when the adapter is constructed.
    dateConverter = (DateConverter)holder.getTypeConverterForClass(Date.class);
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
  public final IProperty[] getAllColumnProperties() {
    return SearchHistoryDao_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, SearchHistoryDao model) {
    if (model.keyword != null) {
      values.put(SearchHistoryDao_Table.keyword.getCursorKey(), model.keyword);
    } else {
      values.putNull(SearchHistoryDao_Table.keyword.getCursorKey());
    }
    // reftime stays null when model.time is null or when the converter returns null, and either
    // case stores SQL NULL.
    Long reftime = null;
    if (model.time != null) {
      reftime = dateConverter.getDBValue(model.time);
    }
    if (reftime != null) {
      values.put(SearchHistoryDao_Table.time.getCursorKey(), reftime);
    } else {
      values.putNull(SearchHistoryDao_Table.time.getCursorKey());
    }
    // num is a primitive int, so it is always written, with 0 stored as 0.
    values.put(SearchHistoryDao_Table.num.getCursorKey(), model.num);
  }

  @Override
  public final void bindToContentValues(ContentValues values, SearchHistoryDao model) {
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SearchHistoryDao model,
      int start) {
    // Slots start+1 to start+3 follow the keyword, time, num order of the INSERT query.
    if (model.keyword != null) {
      statement.bindString(start + 1, model.keyword);
    } else {
      statement.bindNull(start + 1);
    }
    Long reftime = null;
    if (model.time != null) {
      reftime = dateConverter.getDBValue(model.time);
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
    // keyword is the primary key, and no conflict clause is given. Under SQLite's default ABORT,
    // inserting a keyword that already exists fails, so a repeated search has to update the
    // existing row.
    return "CREATE TABLE IF NOT EXISTS `search_history`(`keyword` TEXT,`time` INTEGER,`num` INTEGER, PRIMARY KEY(`keyword`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, SearchHistoryDao model) {
    int indexkeyword = cursor.getColumnIndex("keyword");
    if(indexkeyword != -1 && !cursor.isNull(indexkeyword)) {
      model.keyword = cursor.getString(indexkeyword);
    } else {
      model.keyword = null;
    }
    int indextime = cursor.getColumnIndex("time");
    if(indextime != -1 && !cursor.isNull(indextime)) {
      // The stored long is turned back into a Date by the same converter that wrote it.
      model.time = dateConverter.getModelValue(cursor.getLong(indextime));
    } else {
      model.time = null;
    }
    int indexnum = cursor.getColumnIndex("num");
    if(indexnum != -1 && !cursor.isNull(indexnum)) {
      model.num = cursor.getInt(indexnum);
    } else {
      model.num = 0;
    }
  }

  @Override
  public final boolean exists(SearchHistoryDao model, DatabaseWrapper wrapper) {
    // Counts rows whose keyword equals the model's keyword, and any count of 1 or more means the
    // row exists.
    return new Select(Method.count()).from(SearchHistoryDao.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(SearchHistoryDao model) {
    ConditionGroup clause = ConditionGroup.clause();
    clause.and(SearchHistoryDao_Table.keyword.eq(model.keyword));
    return clause;
  }

  @Override
  public final SearchHistoryDao newInstance() {
    return new SearchHistoryDao();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    return SearchHistoryDao_Table.getProperty(name);
  }
}
