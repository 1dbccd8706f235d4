/*
 * Maps rows of the `app` table to and from AppDao objects for the DBFlow ModelAdapter contract.
 * Writes go through bindToInsertValues or bindToInsertStatement, whose eleven columns follow one
 * fixed order: id, packge, ext, download_url, ver_code, version and five long counters. Reads go
 * through loadFromCursor, which looks up each column by name and falls back to null or 0.
 * getPrimaryConditionClause keys a row by id alone, and exists counts rows through that same
 * clause.
 */
package com.mitanor.market.storage.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class AppDao_Adapter extends ModelAdapter<AppDao> {
  /**
   * The holder is not used, because every column is a plain string or number and needs no type
   * converter.
   */
  public AppDao_Adapter(DatabaseHolder holder) {
  }

  @Override
  public final Class<AppDao> getModelClass() {
    return AppDao.class;
  }

  @Override
  public final String getTableName() {
    return "`app`";
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return AppDao_Table.getAllColumnProperties();
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AppDao model) {
    // id and the numeric fields are primitives, so they are always written, and a model that never
    // had an id set stores 0.
    values.put(AppDao_Table.id.getCursorKey(), model.getId());
    // A null string is written as an explicit SQL NULL rather than left out, so an update through
    // these values clears the column instead of keeping its old value.
    if (model.getPackge() != null) {
      values.put(AppDao_Table.packge.getCursorKey(), model.getPackge());
    } else {
      values.putNull(AppDao_Table.packge.getCursorKey());
    }
    if (model.getExt() != null) {
      values.put(AppDao_Table.ext.getCursorKey(), model.getExt());
    } else {
      values.putNull(AppDao_Table.ext.getCursorKey());
    }
    if (model.getDownloadUrl() != null) {
      values.put(AppDao_Table.download_url.getCursorKey(), model.getDownloadUrl());
    } else {
      values.putNull(AppDao_Table.download_url.getCursorKey());
    }
    values.put(AppDao_Table.ver_code.getCursorKey(), model.getVerCode());
    if (model.getVersion() != null) {
      values.put(AppDao_Table.version.getCursorKey(), model.getVersion());
    } else {
      values.putNull(AppDao_Table.version.getCursorKey());
    }
    values.put(AppDao_Table.received_bytes.getCursorKey(), model.getReceivedBytes());
    values.put(AppDao_Table.total_bytes.getCursorKey(), model.getTotalBytes());
    values.put(AppDao_Table.extract_bytes.getCursorKey(), model.getExtractBytes());
    values.put(AppDao_Table.total_extract_bytes.getCursorKey(), model.getTotalExtractBytes());
    values.put(AppDao_Table.download_time.getCursorKey(), model.getDownloadTime());
  }

  @Override
  public final void bindToContentValues(ContentValues values, AppDao model) {
    // Updates reuse the insert mapping, so every column, id included, is rewritten on each update.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppDao model, int start) {
    // Positions start+1 to start+11 must follow the column order of getInsertStatementQuery. The
    // start offset lets the caller place these parameters after earlier ones, and bindToStatement
    // passes 0, so they fill slots 1 to 11.
    statement.bindLong(start + 1, model.getId());
    if (model.getPackge() != null) {
      statement.bindString(start + 2, model.getPackge());
    } else {
      statement.bindNull(start + 2);
    }
    if (model.getExt() != null) {
      statement.bindString(start + 3, model.getExt());
    } else {
      statement.bindNull(start + 3);
    }
    if (model.getDownloadUrl() != null) {
      statement.bindString(start + 4, model.getDownloadUrl());
    } else {
      statement.bindNull(start + 4);
    }
    statement.bindLong(start + 5, model.getVerCode());
    if (model.getVersion() != null) {
      statement.bindString(start + 6, model.getVersion());
    } else {
      statement.bindNull(start + 6);
    }
    statement.bindLong(start + 7, model.getReceivedBytes());
    statement.bindLong(start + 8, model.getTotalBytes());
    statement.bindLong(start + 9, model.getExtractBytes());
    statement.bindLong(start + 10, model.getTotalExtractBytes());
    statement.bindLong(start + 11, model.getDownloadTime());
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, AppDao model) {
    bindToInsertStatement(statement, model, 0);
  }

  @Override
  public final String getInsertStatementQuery() {
    // The eleven placeholders pair one-to-one with the eleven binds in bindToInsertStatement, so
    // adding a column means changing both in the same order.
    return "INSERT INTO `app`(`id`,`packge`,`ext`,`download_url`,`ver_code`,`version`,`received_bytes`,`total_bytes`,`extract_bytes`,`total_extract_bytes`,`download_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `app`(`id`,`packge`,`ext`,`download_url`,`ver_code`,`version`,`received_bytes`,`total_bytes`,`extract_bytes`,`total_extract_bytes`,`download_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // id is the primary key. The extra UNIQUE(id, packge) clause uses ON CONFLICT FAIL, so a
    // duplicate pair stops the statement with an error rather than replacing the row.
    return "CREATE TABLE IF NOT EXISTS `app`(`id` INTEGER,`packge` TEXT,`ext` TEXT,`download_url` TEXT,`ver_code` INTEGER,`version` TEXT,`received_bytes` INTEGER,`total_bytes` INTEGER,`extract_bytes` INTEGER,`total_extract_bytes` INTEGER,`download_time` INTEGER, UNIQUE(`id`,`packge`) ON CONFLICT FAIL, PRIMARY KEY(`id`));";
  }

  @Override
  public final void loadFromCursor(Cursor cursor, AppDao model) {
    // getColumnIndex returns -1 when the cursor does not project this column, and that case is
    // handled the same way as SQL NULL.
    int indexid = cursor.getColumnIndex("id");
    if(indexid != -1 && !cursor.isNull(indexid)) {
      model.setId(cursor.getInt(indexid));
    } else {
      // A missing or NULL column resets the field instead of leaving the model's old value. For
      // example, a cursor that selects only id and packge yields null ext, download_url and
      // version and 0 for every counter.
      model.setId(0);
    }
    int indexpackge = cursor.getColumnIndex("packge");
    if(indexpackge != -1 && !cursor.isNull(indexpackge)) {
      model.setPackge(cursor.getString(indexpackge));
    } else {
      model.setPackge(null);
    }
    int indexext = cursor.getColumnIndex("ext");
    if(indexext != -1 && !cursor.isNull(indexext)) {
      model.setExt(cursor.getString(indexext));
    } else {
      model.setExt(null);
    }
    int indexdownload_url = cursor.getColumnIndex("download_url");
    if(indexdownload_url != -1 && !cursor.isNull(indexdownload_url)) {
      model.setDownloadUrl(cursor.getString(indexdownload_url));
    } else {
      model.setDownloadUrl(null);
    }
    int indexver_code = cursor.getColumnIndex("ver_code");
    if(indexver_code != -1 && !cursor.isNull(indexver_code)) {
      model.setVerCode(cursor.getInt(indexver_code));
    } else {
      model.setVerCode(0);
    }
    int indexversion = cursor.getColumnIndex("version");
    if(indexversion != -1 && !cursor.isNull(indexversion)) {
      model.setVersion(cursor.getString(indexversion));
    } else {
      model.setVersion(null);
    }
    int indexreceived_bytes = cursor.getColumnIndex("received_bytes");
    if(indexreceived_bytes != -1 && !cursor.isNull(indexreceived_bytes)) {
      // Byte counts and download_time are read as long to match the INTEGER columns, which hold
      // 64-bit values.
      model.setReceivedBytes(cursor.getLong(indexreceived_bytes));
    } else {
      model.setReceivedBytes(0);
    }
    int indextotal_bytes = cursor.getColumnIndex("total_bytes");
    if(indextotal_bytes != -1 && !cursor.isNull(indextotal_bytes)) {
      model.setTotalBytes(cursor.getLong(indextotal_bytes));
    } else {
      model.setTotalBytes(0);
    }
    int indexextract_bytes = cursor.getColumnIndex("extract_bytes");
    if(indexextract_bytes != -1 && !cursor.isNull(indexextract_bytes)) {
      model.setExtractBytes(cursor.getLong(indexextract_bytes));
    } else {
      model.setExtractBytes(0);
    }
    int indextotal_extract_bytes = cursor.getColumnIndex("total_extract_bytes");
    if(indextotal_extract_bytes != -1 && !cursor.isNull(indextotal_extract_bytes)) {
      model.setTotalExtractBytes(cursor.getLong(indextotal_extract_bytes));
    } else {
      model.setTotalExtractBytes(0);
    }
    int indexdownload_time = cursor.getColumnIndex("download_time");
    if(indexdownload_time != -1 && !cursor.isNull(indexdownload_time)) {
      model.setDownloadTime(cursor.getLong(indexdownload_time));
    } else {
      model.setDownloadTime(0);
    }
  }

  @Override
  public final boolean exists(AppDao model, DatabaseWrapper wrapper) {
    // Runs SELECT COUNT(*) filtered by id, so a count of 1 or more means a row with this id is
    // already stored.
    return new Select(Method.count()).from(AppDao.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0;
  }

  @Override
  public final ConditionGroup getPrimaryConditionClause(AppDao model) {
    ConditionGroup clause = ConditionGroup.clause();
    // Only id is matched, so two models with the same id but different packge values count as the
    // same row for exists, update and delete.
    clause.and(AppDao_Table.id.eq(model.getId()));
    return clause;
  }

  @Override
  public final AppDao newInstance() {
    // Loading creates an empty AppDao here and then fills it through loadFromCursor.
    return new AppDao();
  }

  @Override
  public final BaseProperty getProperty(String name) {
    // Looks a column property up by its name in the companion table class.
    return AppDao_Table.getProperty(name);
  }
}
