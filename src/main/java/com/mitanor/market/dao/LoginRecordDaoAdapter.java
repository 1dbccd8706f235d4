/*
 * Maps LoginRecordDao objects to rows of the tb_login_record table for DBFlow, and back. The bind
 * methods copy model fields into ContentValues or into the ? placeholders of the SQL strings
 * returned at the bottom of the class. loadFromCursor fills a model from a query row. The id
 * column is AUTOINCREMENT: inserts leave it out, and the saver writes the generated value back
 * through updateAutoIncrement. Each placeholder position in the bind methods must match the column
 * order in the matching query string, so adding or reordering a column means editing the
 * properties, the bind methods, the cursor load and every query together.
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

public final class LoginRecordDaoAdapter extends ModelAdapter<LoginRecordDao> {
    /**
     * Primary key column. The database assigns it on insert, and exists treats any value of 0 or
     * below as a row that has not been saved yet.
     */
    public static final Property<Integer> ID = new Property<>(LoginRecordDao.class, "id");

    public static final Property<Integer> LOGIN_TYPE = new Property<>(LoginRecordDao.class, "login_type");

    public static final Property<Integer> USER_ID = new Property<>(LoginRecordDao.class, "user_id");

    public static final Property<String> AVATAR = new Property<>(LoginRecordDao.class, "avatar");

    public static final Property<String> NAME = new Property<>(LoginRecordDao.class, "name");

    public static final Property<String> PHONE = new Property<>(LoginRecordDao.class, "phone");

    public static final Property<Integer> REAL_AGE = new Property<>(LoginRecordDao.class, "real_age");

    public static final Property<Integer> VER_CODE = new Property<>(LoginRecordDao.class, "ver_code");

    public static final Property<Integer> AGE = new Property<>(LoginRecordDao.class, "age");

    public static final Property<Integer> SEX = new Property<>(LoginRecordDao.class, "sex");

    public static final Property<String> REMARK = new Property<>(LoginRecordDao.class, "remark");

    public static final Property<Boolean> IS_REAL_NAME = new Property<>(LoginRecordDao.class, "is_real_name");

    public static final Property<String> BIRTHDAY = new Property<>(LoginRecordDao.class, "birthday");

    public static final Property<Long> CREATE_TIME = new Property<>(LoginRecordDao.class, "create_time");

    public static final Property<Long> UPDATE_TIME = new Property<>(LoginRecordDao.class, "update_time");

    /**
     * Lists the columns in the same order as the creation and compiled-insert queries, and it is
     * returned unchanged by getAllColumnProperties.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{ID, LOGIN_TYPE, USER_ID, AVATAR, NAME, PHONE, REAL_AGE, VER_CODE, AGE, SEX, REMARK, IS_REAL_NAME, BIRTHDAY, CREATE_TIME, UPDATE_TIME};

    public LoginRecordDaoAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, LoginRecordDao loginRecordDao) {
        contentValues.put("`id`", loginRecordDao.getId());
        bindToInsertValues(contentValues, loginRecordDao);
    }

    @Override
    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, LoginRecordDao loginRecordDao) {
        databaseStatement.bindLong(1, loginRecordDao.getId());
    }

    @Override
    public final void bindToInsertStatement(DatabaseStatement databaseStatement, LoginRecordDao loginRecordDao, int i) {
        databaseStatement.bindLong(1 + i, loginRecordDao.getLoginType());
        databaseStatement.bindLong(2 + i, loginRecordDao.getUserId());
        databaseStatement.bindStringOrNull(3 + i, loginRecordDao.getAvatar());
        // The name column is filled from getDisplayName, while loadFromCursor reads it back
        // through setName.
        databaseStatement.bindStringOrNull(4 + i, loginRecordDao.getDisplayName());
        databaseStatement.bindStringOrNull(5 + i, loginRecordDao.getPhone());
        databaseStatement.bindLong(6 + i, loginRecordDao.getRealAge());
        databaseStatement.bindLong(7 + i, loginRecordDao.getVerCode());
        databaseStatement.bindLong(8 + i, loginRecordDao.getAge());
        databaseStatement.bindLong(9 + i, loginRecordDao.getSex());
        databaseStatement.bindStringOrNull(10 + i, loginRecordDao.getRemark());
        // The boolean goes into an INTEGER column as 1 or 0. loadFromCursor reads it back with
        // getBoolean.
        databaseStatement.bindLong(11 + i, loginRecordDao.isRealName() ? 1L : 0L);
        databaseStatement.bindStringOrNull(12 + i, loginRecordDao.getBirthday());
        databaseStatement.bindLong(13 + i, loginRecordDao.getCreateTime());
        databaseStatement.bindLong(14 + i, loginRecordDao.getUpdateTime());
    }

    @Override
    public final ModelSaver<LoginRecordDao> createSingleModelSaver() {
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, LoginRecordDao loginRecordDao) {
        contentValues.put("`login_type`", loginRecordDao.getLoginType());
        contentValues.put("`user_id`", loginRecordDao.getUserId());
        contentValues.put("`avatar`", loginRecordDao.getAvatar());
        contentValues.put("`name`", loginRecordDao.getDisplayName());
        contentValues.put("`phone`", loginRecordDao.getPhone());
        contentValues.put("`real_age`", loginRecordDao.getRealAge());
        contentValues.put("`ver_code`", loginRecordDao.getVerCode());
        contentValues.put("`age`", loginRecordDao.getAge());
        contentValues.put("`sex`", loginRecordDao.getSex());
        contentValues.put("`remark`", loginRecordDao.getRemark());
        contentValues.put("`is_real_name`", loginRecordDao.isRealName() ? 1 : 0);
        contentValues.put("`birthday`", loginRecordDao.getBirthday());
        contentValues.put("`create_time`", loginRecordDao.getCreateTime());
        contentValues.put("`update_time`", loginRecordDao.getUpdateTime());
    }

    @Override
    public final void bindToStatement(DatabaseStatement databaseStatement, LoginRecordDao loginRecordDao) {
        databaseStatement.bindLong(1, loginRecordDao.getId());
        bindToInsertStatement(databaseStatement, loginRecordDao, 1);
    }

    @Override
    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, LoginRecordDao loginRecordDao) {
        databaseStatement.bindLong(1, loginRecordDao.getId());
        databaseStatement.bindLong(2, loginRecordDao.getLoginType());
        databaseStatement.bindLong(3, loginRecordDao.getUserId());
        databaseStatement.bindStringOrNull(4, loginRecordDao.getAvatar());
        databaseStatement.bindStringOrNull(5, loginRecordDao.getDisplayName());
        databaseStatement.bindStringOrNull(6, loginRecordDao.getPhone());
        databaseStatement.bindLong(7, loginRecordDao.getRealAge());
        databaseStatement.bindLong(8, loginRecordDao.getVerCode());
        databaseStatement.bindLong(9, loginRecordDao.getAge());
        databaseStatement.bindLong(10, loginRecordDao.getSex());
        databaseStatement.bindStringOrNull(11, loginRecordDao.getRemark());
        databaseStatement.bindLong(12, loginRecordDao.isRealName() ? 1L : 0L);
        databaseStatement.bindStringOrNull(13, loginRecordDao.getBirthday());
        databaseStatement.bindLong(14, loginRecordDao.getCreateTime());
        databaseStatement.bindLong(15, loginRecordDao.getUpdateTime());
        databaseStatement.bindLong(16, loginRecordDao.getId());
    }

    @Override
    public final boolean exists(LoginRecordDao loginRecordDao, DatabaseWrapper databaseWrapper) {
        // The id check short-circuits. A model whose id is still 0 returns false without a query.
        // Otherwise it counts rows matching the id clause, and any match means the row exists.
        return loginRecordDao.getId() > 0 && SQLite.selectCountOf().from(LoginRecordDao.class).where(getPrimaryConditionClause(loginRecordDao)).hasData(databaseWrapper);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final Class<LoginRecordDao> getModelClass() {
        return LoginRecordDao.class;
    }

    @Override
    public final Property getProperty(String columnName) {
        String quoteIfNeeded = QueryBuilder.quoteIfNeeded(columnName);
        switch (quoteIfNeeded) {
            case "`user_id`":
                return USER_ID;
            case "`phone`":
                return PHONE;
            case "`name`":
                return NAME;
            case "`avatar`":
                return AVATAR;
            case "`is_real_name`":
                return IS_REAL_NAME;
            case "`create_time`":
                return CREATE_TIME;
            case "`id`":
                return ID;
            case "`age`":
                return AGE;
            case "`sex`":
                return SEX;
            case "`ver_code`":
                return VER_CODE;
            case "`remark`":
                return REMARK;
            case "`login_type`":
                return LOGIN_TYPE;
            case "`update_time`":
                return UPDATE_TIME;
            case "`birthday`":
                return BIRTHDAY;
            case "`real_age`":
                return REAL_AGE;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final Number getAutoIncrementingId(LoginRecordDao loginRecordDao) {
        return loginRecordDao.getId();
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(LoginRecordDao loginRecordDao) {
        OperatorGroup clause = OperatorGroup.clause();
        clause.and(ID.eq(loginRecordDao.getId()));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor flowCursor, LoginRecordDao loginRecordDao) {
        loginRecordDao.setId(flowCursor.getIntOrDefault("id"));
        loginRecordDao.setLoginType(flowCursor.getIntOrDefault("login_type"));
        loginRecordDao.setUserId(flowCursor.getIntOrDefault("user_id"));
        loginRecordDao.setAvatar(flowCursor.getStringOrDefault("avatar"));
        loginRecordDao.setName(flowCursor.getStringOrDefault("name"));
        loginRecordDao.setPhone(flowCursor.getStringOrDefault("phone"));
        loginRecordDao.setRealAge(flowCursor.getIntOrDefault("real_age"));
        loginRecordDao.setVerCode(flowCursor.getIntOrDefault("ver_code"));
        loginRecordDao.setAge(flowCursor.getIntOrDefault("age"));
        loginRecordDao.setSex(flowCursor.getIntOrDefault("sex"));
        loginRecordDao.setRemark(flowCursor.getStringOrDefault("remark"));
        // is_real_name is read by index rather than with a default helper. A missing column (index
        // -1) or a NULL value becomes false, and anything else goes through getBoolean.
        int columnIndex = flowCursor.getColumnIndex("is_real_name");
        if (columnIndex == -1 || flowCursor.isNull(columnIndex)) {
            loginRecordDao.setRealName(false);
        } else {
            loginRecordDao.setRealName(flowCursor.getBoolean(columnIndex));
        }
        loginRecordDao.setBirthday(flowCursor.getStringOrDefault("birthday"));
        loginRecordDao.setCreateTime(flowCursor.getLongOrDefault("create_time"));
        loginRecordDao.setUpdateTime(flowCursor.getLongOrDefault("update_time"));
    }

    @Override
    public final LoginRecordDao newInstance() {
        return new LoginRecordDao();
    }

    @Override
    public final void updateAutoIncrement(LoginRecordDao loginRecordDao, Number number) {
        loginRecordDao.setId(number.intValue());
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "id";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // Full insert with an explicit id, paired with bindToStatement. Its fifteen placeholders
        // follow the column order of ALL_COLUMN_PROPERTIES.
        return "INSERT INTO `tb_login_record`(`id`,`login_type`,`user_id`,`avatar`,`name`,`phone`,`real_age`,`ver_code`,`age`,`sex`,`remark`,`is_real_name`,`birthday`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT on id is what lets inserts omit the key. IF NOT EXISTS keeps repeated
        // calls from failing once the table is there.
        return "CREATE TABLE IF NOT EXISTS `tb_login_record`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `login_type` INTEGER, `user_id` INTEGER, `avatar` TEXT, `name` TEXT, `phone` TEXT, `real_age` INTEGER, `ver_code` INTEGER, `age` INTEGER, `sex` INTEGER, `remark` TEXT, `is_real_name` INTEGER, `birthday` TEXT, `create_time` INTEGER, `update_time` INTEGER)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_login_record` WHERE `id`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Fourteen placeholders with no id, filled by bindToInsertStatement at offset 0.
        return "INSERT INTO `tb_login_record`(`login_type`,`user_id`,`avatar`,`name`,`phone`,`real_age`,`ver_code`,`age`,`sex`,`remark`,`is_real_name`,`birthday`,`create_time`,`update_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final String getTableName() {
        return "`tb_login_record`";
    }

    @Override
    public final String getUpdateStatementQuery() {
        // The id appears both in SET and in WHERE, so bindToUpdateStatement binds it twice.
        return "UPDATE `tb_login_record` SET `id`=?,`login_type`=?,`user_id`=?,`avatar`=?,`name`=?,`phone`=?,`real_age`=?,`ver_code`=?,`age`=?,`sex`=?,`remark`=?,`is_real_name`=?,`birthday`=?,`create_time`=?,`update_time`=? WHERE `id`=?";
    }
}
