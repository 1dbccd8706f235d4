/*
 * Maps LoginRecordDao objects to rows of the SQLite table tb_login_record for the DBFlow library,
 * which calls these methods to build and bind insert, update and delete statements, fill
 * ContentValues and load rows from cursors. The id column is an autoincrement key: plain inserts
 * leave it out so SQLite assigns it, and updateAutoIncrement copies the new id back into the
 * model. The bind methods, the SQL strings and the column array all share one column order, id
 * then login_type through update_time, so a column added or moved must change in every one of them
 * together.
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

public final class LoginRecordAdapter extends ModelAdapter<LoginRecordDao> {

    /**
     * Typed column handles used to build queries; each names its column without backticks, and
     * getProperty maps quoted names back to these same objects.
     */
    public static final Property<Integer> idProperty = new Property<Integer>(LoginRecordDao.class, "id");

    public static final Property<Integer> loginTypeProperty = new Property<Integer>(LoginRecordDao.class, "login_type");

    public static final Property<Integer> userIdProperty = new Property<Integer>(LoginRecordDao.class, "user_id");

    public static final Property<String> avatarProperty = new Property<String>(LoginRecordDao.class, "avatar");

    public static final Property<String> nameProperty = new Property<String>(LoginRecordDao.class, "name");

    public static final Property<String> phoneProperty = new Property<String>(LoginRecordDao.class, "phone");

    public static final Property<Integer> realAgeProperty = new Property<Integer>(LoginRecordDao.class, "real_age");

    public static final Property<Integer> verCodeProperty = new Property<Integer>(LoginRecordDao.class, "ver_code");

    public static final Property<Integer> ageProperty = new Property<Integer>(LoginRecordDao.class, "age");

    public static final Property<Integer> sexProperty = new Property<Integer>(LoginRecordDao.class, "sex");

    public static final Property<String> remarkProperty = new Property<String>(LoginRecordDao.class, "remark");

    /**
     * Declared as Boolean, but the column is INTEGER and the bind methods store the flag as 1 or
     * 0.
     */
    public static final Property<Boolean> isRealNameProperty = new Property<Boolean>(LoginRecordDao.class, "is_real_name");

    public static final Property<String> birthdayProperty = new Property<String>(LoginRecordDao.class, "birthday");

    public static final Property<Long> createTimeProperty = new Property<Long>(LoginRecordDao.class, "create_time");

    public static final Property<Long> updateTimeProperty = new Property<Long>(LoginRecordDao.class, "update_time");

    /**
     * Listed in the same order as the columns of getCompiledStatementQuery; getAllColumnProperties
     * returns this one shared array rather than a new one per call.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {
            idProperty, loginTypeProperty, userIdProperty, avatarProperty, nameProperty, phoneProperty, realAgeProperty, verCodeProperty, ageProperty, sexProperty, remarkProperty, isRealNameProperty, birthdayProperty, createTimeProperty, updateTimeProperty};

    public LoginRecordAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final Class<LoginRecordDao> getModelClass() {
        return LoginRecordDao.class;
    }

    @Override
    public final String getTableName() {
        return "`tb_login_record`";
    }

    /**
     * The model's own id field serves as the autoincrement value, holding whatever the model
     * carries until updateAutoIncrement stores the id SQLite assigned.
     */
    @Override
    public final Number getAutoIncrementingId(LoginRecordDao model) {
        return model.getId();
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    /**
     * A non-positive id short-circuits to false without touching the database, so an unsaved model
     * with id 0 counts as new; any positive id runs a count query on the condition from
     * getPrimaryConditionClause.
     */
    @Override
    public final boolean exists(LoginRecordDao model, DatabaseWrapper wrapper) {
        return model.getId() > 0 && SQLite.selectCountOf().from(LoginRecordDao.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    /**
     * Binds the fourteen non-id columns at positions start+1 to start+14. With start 0 they fill
     * the fourteen placeholders of getInsertStatementQuery; bindToStatement passes 1 so they land
     * at 2 to 15 after the id. The name column takes its value from getDisplayName, and the flag
     * is written as 1 or 0.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, LoginRecordDao model, int start) {
        statement.bindLong(1 + start, model.getLoginType());
        statement.bindLong(2 + start, model.getUserId());
        statement.bindStringOrNull(3 + start, model.getAvatar());
        statement.bindStringOrNull(4 + start, model.getDisplayName());
        statement.bindStringOrNull(5 + start, model.getPhone());
        statement.bindLong(6 + start, model.getRealAge());
        statement.bindLong(7 + start, model.getVerCode());
        statement.bindLong(8 + start, model.getAge());
        statement.bindLong(9 + start, model.getSex());
        statement.bindStringOrNull(10 + start, model.getRemark());
        statement.bindLong(11 + start, model.isRealName() ? 1L : 0L);
        statement.bindStringOrNull(12 + start, model.getBirthday());
        statement.bindLong(13 + start, model.getCreateTime());
        statement.bindLong(14 + start, model.getUpdateTime());
    }

    /**
     * Binds sixteen values for getUpdateStatementQuery: positions 1 to 15 are the SET list, which
     * includes id itself, and position 16 is the id again for the WHERE clause, so the row keyed
     * by the model's current id is overwritten in place.
     */
    @Override
    public final void bindToUpdateStatement(DatabaseStatement statement, LoginRecordDao model) {
        statement.bindLong(1, model.getId());
        statement.bindLong(2, model.getLoginType());
        statement.bindLong(3, model.getUserId());
        statement.bindStringOrNull(4, model.getAvatar());
        statement.bindStringOrNull(5, model.getDisplayName());
        statement.bindStringOrNull(6, model.getPhone());
        statement.bindLong(7, model.getRealAge());
        statement.bindLong(8, model.getVerCode());
        statement.bindLong(9, model.getAge());
        statement.bindLong(10, model.getSex());
        statement.bindStringOrNull(11, model.getRemark());
        statement.bindLong(12, model.isRealName() ? 1L : 0L);
        statement.bindStringOrNull(13, model.getBirthday());
        statement.bindLong(14, model.getCreateTime());
        statement.bindLong(15, model.getUpdateTime());
        statement.bindLong(16, model.getId());
    }

    /**
     * The id is the only placeholder in getDeleteStatementQuery.
     */
    @Override
    public final void bindToDeleteStatement(DatabaseStatement statement, LoginRecordDao model) {
        statement.bindLong(1, model.getId());
    }

    /**
     * Writes the full column set including id, while bindToInsertValues alone leaves id out so an
     * insert through ContentValues lets SQLite assign it.
     */
    @Override
    public final void bindToContentValues(ContentValues values, LoginRecordDao model) {
        values.put("`id`", model.getId());
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertValues(ContentValues values, LoginRecordDao model) {
        values.put("`login_type`", model.getLoginType());
        values.put("`user_id`", model.getUserId());
        values.put("`avatar`", model.getAvatar());
        values.put("`name`", model.getDisplayName());
        values.put("`phone`", model.getPhone());
        values.put("`real_age`", model.getRealAge());
        values.put("`ver_code`", model.getVerCode());
        values.put("`age`", model.getAge());
        values.put("`sex`", model.getSex());
        values.put("`remark`", model.getRemark());
        // The boolean goes in as an Integer 1 or 0 to match the INTEGER column.
        values.put("`is_real_name`", model.isRealName() ? 1 : 0);
        values.put("`birthday`", model.getBirthday());
        values.put("`create_time`", model.getCreateTime());
        values.put("`update_time`", model.getUpdateTime());
    }

    /**
     * Fills the fifteen placeholders of getCompiledStatementQuery: id at position 1, then the
     * other columns by shifting bindToInsertStatement by one, so loginType lands at 2 and
     * updateTime at 15.
     */
    @Override
    public final void bindToStatement(DatabaseStatement statement, LoginRecordDao model) {
        statement.bindLong(1, model.getId());
        bindToInsertStatement(statement, model, 1);
    }

    /**
     * intValue narrows the row id to int, so an id above Integer.MAX_VALUE would not survive the
     * copy into the model.
     */
    @Override
    public final void updateAutoIncrement(LoginRecordDao model, Number id) {
        model.setId(id.intValue());
    }

    /**
     * Reads every column by name rather than position, so the cursor's column order does not
     * matter; each OrDefault getter falls back to a default when its column is absent or NULL.
     */
    @Override
    public final void loadFromCursor(FlowCursor cursor, LoginRecordDao model) {
        model.setId(cursor.getIntOrDefault("id"));
        model.setLoginType(cursor.getIntOrDefault("login_type"));
        model.setUserId(cursor.getIntOrDefault("user_id"));
        model.setAvatar(cursor.getStringOrDefault("avatar"));
        model.setName(cursor.getStringOrDefault("name"));
        model.setPhone(cursor.getStringOrDefault("phone"));
        model.setRealAge(cursor.getIntOrDefault("real_age"));
        model.setVerCode(cursor.getIntOrDefault("ver_code"));
        model.setAge(cursor.getIntOrDefault("age"));
        model.setSex(cursor.getIntOrDefault("sex"));
        model.setRemark(cursor.getStringOrDefault("remark"));
        // The boolean column is read by hand: a missing column (index -1) or a NULL value both
        // give false, otherwise getBoolean reads the stored 1 or 0.
        int columnIndex_is_real_name = cursor.getColumnIndex("is_real_name");
        if (columnIndex_is_real_name != -1 && !cursor.isNull(columnIndex_is_real_name)) {
            model.setRealName(cursor.getBoolean(columnIndex_is_real_name));
        } else {
            model.setRealName(false);
        }
        model.setBirthday(cursor.getStringOrDefault("birthday"));
        model.setCreateTime(cursor.getLongOrDefault("create_time"));
        model.setUpdateTime(cursor.getLongOrDefault("update_time"));
    }

    /**
     * Matches a row on id alone, the single primary key column; exists builds its count query from
     * this clause.
     */
    @Override
    public final OperatorGroup getPrimaryConditionClause(LoginRecordDao model) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(idProperty.eq(model.getId()));
        return clause;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final LoginRecordDao newInstance() {
        return new LoginRecordDao();
    }

    /**
     * An autoincrement saver, matching getAutoIncrementingId and updateAutoIncrement above.
     */
    @Override
    public final ModelSaver<LoginRecordDao> createSingleModelSaver() {
        return new AutoIncrementModelSaver<LoginRecordDao>();
    }

    /**
     * INTEGER PRIMARY KEY AUTOINCREMENT means SQLite does not hand a deleted row's id to a later
     * insert, and IF NOT EXISTS lets this statement run again against an existing table without
     * error.
     */
    @Override
    public final String getCreationQuery() {
        return "CREATE TABLE IF NOT EXISTS `tb_login_record`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `login_type` INTEGER, `user_id` INTEGER, `avatar` TEXT, `name` TEXT, `phone` TEXT, `real_age` INTEGER, `ver_code` INTEGER, `age` INTEGER, `sex` INTEGER, `remark` TEXT, `is_real_name` INTEGER, `birthday` TEXT, `create_time` INTEGER, `update_time` INTEGER)";
    }

    /**
     * Fourteen placeholders, in the order bindToInsertStatement binds them with start 0.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `tb_login_record`(`login_type`,`user_id`,`avatar`,`name`,`phone`,`real_age`,`ver_code`,`age`,`sex`,`remark`,`is_real_name`,`birthday`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Fifteen placeholders including id, filled by bindToStatement.
     */
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_login_record`(`id`,`login_type`,`user_id`,`avatar`,`name`,`phone`,`real_age`,`ver_code`,`age`,`sex`,`remark`,`is_real_name`,`birthday`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_login_record` SET `id`=?,`login_type`=?,`user_id`=?,`avatar`=?,`name`=?,`phone`=?,`real_age`=?,`ver_code`=?,`age`=?,`sex`=?,`remark`=?,`is_real_name`=?,`birthday`=?,`create_time`=?,`update_time`=? WHERE `id`=?";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_login_record` WHERE `id`=?";
    }

    /**
     * quoteIfNeeded wraps a bare name in backticks, so "sex" and "`sex`" both return sexProperty;
     * any other name, such as a column of another table, falls to the default branch and throws
     * IllegalArgumentException.
     */
    @Override
    public final Property getProperty(String name) {
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`id`": {
                return idProperty;
            }
            case "`login_type`": {
                return loginTypeProperty;
            }
            case "`user_id`": {
                return userIdProperty;
            }
            case "`avatar`": {
                return avatarProperty;
            }
            case "`name`": {
                return nameProperty;
            }
            case "`phone`": {
                return phoneProperty;
            }
            case "`real_age`": {
                return realAgeProperty;
            }
            case "`ver_code`": {
                return verCodeProperty;
            }
            case "`age`": {
                return ageProperty;
            }
            case "`sex`": {
                return sexProperty;
            }
            case "`remark`": {
                return remarkProperty;
            }
            case "`is_real_name`": {
                return isRealNameProperty;
            }
            case "`birthday`": {
                return birthdayProperty;
            }
            case "`create_time`": {
                return createTimeProperty;
            }
            case "`update_time`": {
                return updateTimeProperty;
            }
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }
}
