/*
 * Maps AppointmentDao objects to the recently_emoji table, keyed by the text column tag, with
 * resId, desc and time columns. The model's Date is stored in the INTEGER time column through a
 * DateConverter taken from the DatabaseHolder in the constructor. Every bind and load path sends
 * time through that converter. The static time property reaches the same converter by looking up
 * the registered adapter instance through FlowManager. Bind indexes must follow the column order
 * tag, resId, desc, time used in the SQL strings here.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.Date;

public final class RecentEmojiAdapter extends ModelAdapter<AppointmentDao> {
  public static final Property<String> tag;

  public static final Property<Integer> resId;

  public static final Property<String> desc;

  /**
   * Property whose SQL-side type is Long and model-side type is Date.
   */
  public static final TypeConvertedProperty<Long, Date> time;

  public static final IProperty[] allColumns;

  /**
   * Held per instance; the static time property cannot store it, so it fetches it through
   * getDateConverter.
   */
  public final DateConverter dateConverter;

  static {
    tag = new Property<>(AppointmentDao.class, "tag");
    resId = new Property<>(AppointmentDao.class, "resId");
    desc = new Property<>(AppointmentDao.class, "desc");
    time = new TypeConvertedProperty<>(AppointmentDao.class, "time", true, new TypeConvertedProperty.TypeConverterGetter(){
      @Override
      public TypeConverter getTypeConverter(Class<?> typeConvertedPropertyClass) {
        // Resolved on each request, so this works only after FlowManager returns a
        // RecentEmojiAdapter for the given class; any other adapter type fails the cast.
        return getDateConverter(((RecentEmojiAdapter)FlowManager.getInstanceAdapter(typeConvertedPropertyClass)));
      }
    });
    allColumns = new IProperty[] {tag, resId, desc, time};
  }

  public RecentEmojiAdapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    // The cast needs the holder's converter registered for Date to be a DateConverter.
    dateConverter = (DateConverter) holder.getTypeConverterForClass(Date.class);
  }

  @Override
  public final Property getProperty(String columnName) {
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case '`' + "tag" + '`': {
        return tag;
      }
      case '`' + "resId" + '`': {
        return resId;
      }
      case '`' + "desc" + '`': {
        return desc;
      }
      case '`' + "time" + '`': {
        return time;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void bindToInsertValues(ContentValues values, AppointmentDao model) {
    values.put('`' + "tag" + '`', model.tag);
    values.put('`' + "resId" + '`', model.resId);
    // The model field description is stored under the column desc, and date under time below.
    values.put('`' + "desc" + '`', model.description);
    java.util.Date dateContainer = model.date;
    // A null date is written as null without calling the converter.
    values.put('`' + "time" + '`', dateContainer != null ? dateConverter.getDBValue(dateContainer) : null);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, AppointmentDao model) {
    // tag is the key, so a delete matches on tag alone; a null tag is bound as NULL.
    statement.bindStringOrNull(1 , model.tag);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, AppointmentDao model,
      int start) {
    statement.bindStringOrNull(1 + start, model.tag);
    statement.bindLong(2 + start, model.resId);
    statement.bindStringOrNull(3 + start, model.description);
    java.util.Date date = model.date;
    // bindNumberOrNull writes SQL NULL when the model has no date.
    statement.bindNumberOrNull(4 + start, date != null ? dateConverter.getDBValue(date) : null);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, AppointmentDao model) {
    // Placeholders 1–4 are the SET list; placeholder 5 repeats tag for the WHERE, so the row is
    // found by its current tag.
    statement.bindStringOrNull(1 , model.tag);
    statement.bindLong(1 + 1, model.resId);
    statement.bindStringOrNull(2 + 1, model.description);
    java.util.Date date = model.date;
    statement.bindNumberOrNull(3 + 1, date != null ? dateConverter.getDBValue(date) : null);
    statement.bindStringOrNull(4 + 1, model.tag);
  }

  @Override
  public final boolean exists(AppointmentDao model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(AppointmentDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(AppointmentDao model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(tag.eq(model.tag));
    return clause;
  }

  @Override
  public final Class<AppointmentDao> getModelClass() {
    return AppointmentDao.class;
  }

  @Override
  public final String getTableName() {
    return '`' + "recently_emoji" + '`';
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `recently_emoji`(`tag`,`resId`,`desc`,`time`) VALUES (?,?,?,?)";
  }

  @Override
  public final AppointmentDao newInstance() {
    return new AppointmentDao();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return allColumns;
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, AppointmentDao model) {
    model.tag = cursor.getStringOrDefault("tag");
    model.resId = cursor.getIntOrDefault("resId");
    model.description = cursor.getStringOrDefault("desc");
    // The index is looked up once so the code can check both that the column exists and that it is
    // not NULL before reading a long.
    int timeIndex = cursor.getColumnIndex("time");
    if (timeIndex != -1 && !cursor.isNull(timeIndex)) {
      model.date = dateConverter.getModelValue(cursor.getLong(timeIndex));
    } else {
      // An absent or NULL time still goes through the converter, which receives null, instead of
      // the field being set directly.
      model.date = dateConverter.getModelValue(null);
    }
  }

  @Override
  public final String getCreationQuery() {
    // tag is a TEXT primary key, so each tag has at most one row and inserting a repeated tag
    // breaks the constraint.
    return "CREATE TABLE IF NOT EXISTS `recently_emoji`(`tag` TEXT, `resId` INTEGER, `desc` TEXT, `time` INTEGER, PRIMARY KEY(`tag`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `recently_emoji` WHERE `tag`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `recently_emoji` SET `tag`=?,`resId`=?,`desc`=?,`time`=? WHERE `tag`=?";
  }

  /**
   * Static accessor that the time property's converter getter uses to reach the instance field.
   */
  public static DateConverter getDateConverter(RecentEmojiAdapter adapter) {
    return adapter.dateConverter;
  }
}
