/*
 * Maps AppointmentAppDao objects to the SQLite table `tb_appointment_app_new` for DBFlow. The
 * table holds only the integer appointment_app_id, which is also its primary key. Writes go
 * through the bind methods, which copy appointmentAppId into ContentValues or into the ? slots of
 * the query strings below. Reads go through loadFromCursor, which copies the column back into a
 * model from newInstance. exists and the delete and update statements all locate a row by the same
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

public final class AppointmentAppAdapter extends ModelAdapter<AppointmentAppDao> {

    /**
     * Column property for appointment_app_id, shared by the key clause, the column list and
     * getProperty.
     */
    public static final Property<Integer> APPOINTMENT_APP_ID = new Property(AppointmentAppDao.class, "appointment_app_id");

    public static final IProperty[] ALL_COLUMN_PROPERTIES = {APPOINTMENT_APP_ID};


    public AppointmentAppAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }


    public final void bindToInsertValues(ContentValues contentValues, AppointmentAppDao appointmentAppDao) {
        // ContentValues takes boxed values, so the int is wrapped. The key carries the same
        // backticks as the SQL text.
        contentValues.put("`appointment_app_id`", Integer.valueOf(appointmentAppDao.appointmentAppId));
    }


    public final void bindToInsertStatement(DatabaseStatement databaseStatement, AppointmentAppDao appointmentAppDao, int i) {
        // The bind position is offset by the index DBFlow supplies. With i of 0 it binds
        // placeholder 1 of the insert query.
        databaseStatement.bindLong(i + 1, (long) appointmentAppDao.appointmentAppId);
    }


    public final void bindToUpdateStatement(DatabaseStatement databaseStatement, AppointmentAppDao appointmentAppDao) {
        // The update query has two placeholders, the new value and the key to match. Both receive
        // the same id, so the matched row keeps that id.
        databaseStatement.bindLong(1, (long) appointmentAppDao.appointmentAppId);
        databaseStatement.bindLong(2, (long) appointmentAppDao.appointmentAppId);
    }


    public final boolean exists(AppointmentAppDao appointmentAppDao, DatabaseWrapper databaseWrapper) {
        // Issues a count query filtered by the key clause and returns true when at least one row
        // matches.
        return SQLite.selectCountOf().from(AppointmentAppDao.class).where(getPrimaryConditionClause(appointmentAppDao)).hasData(databaseWrapper);
    }


    public final OperatorGroup getPrimaryConditionClause(AppointmentAppDao appointmentAppDao) {
        OperatorGroup clause = OperatorGroup.clause();
        // Local alias of the column property. The clause built on it is a single equality.
        Property<Integer> aLong = APPOINTMENT_APP_ID;
        clause.and(aLong.eq(Integer.valueOf(appointmentAppDao.appointmentAppId)));
        return clause;
    }


    public final void loadFromCursor(FlowCursor flowCursor, AppointmentAppDao appointmentAppDao) {
        // A null or absent column gives 0, the same value an unset int field holds.
        appointmentAppDao.appointmentAppId = flowCursor.getIntOrDefault("appointment_app_id");
    }


    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }


    public final Class<AppointmentAppDao> getModelClass() {
        return AppointmentAppDao.class;
    }


    public final Property getProperty(String s) {
        // Quoting first means both the bare and the backticked column name are accepted. Any other
        // name throws.
        s = QueryBuilder.quoteIfNeeded(s);
        s.hashCode();
        if (!s.equals("`appointment_app_id`")) {
            throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
        return APPOINTMENT_APP_ID;
    }


    public final AppointmentAppDao newInstance() {
        return new AppointmentAppDao();
    }


    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_appointment_app_new`(`appointment_app_id`) VALUES (?)";
    }


    public final String getCreationQuery() {
        // IF NOT EXISTS keeps a repeated create from failing. With appointment_app_id as the
        // primary key, inserting an id that is already stored violates the constraint, and a model
        // never given an id is stored as 0.
        return "CREATE TABLE IF NOT EXISTS `tb_appointment_app_new`(`appointment_app_id` INTEGER, PRIMARY KEY(`appointment_app_id`))";
    }


    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_appointment_app_new` WHERE `appointment_app_id`=?";
    }


    public final String getTableName() {
        return "`tb_appointment_app_new`";
    }


    public final void bindToDeleteStatement(DatabaseStatement databaseStatement, AppointmentAppDao appointmentAppDao) {
        // Fills the one ? of the delete query with the key, so only the row with that id is
        // affected.
        databaseStatement.bindLong(1, (long) appointmentAppDao.appointmentAppId);
    }


    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_appointment_app_new` SET `appointment_app_id`=? WHERE `appointment_app_id`=?";
    }
}
