/*
 * Maps AppointmentAppDao2 objects to rows of `tb_appointment_app_new`, a table whose single
 * integer column is also its primary key. DBFlow's ModelAdapter machinery calls the bind methods
 * to fill the placeholders of the insert, update and delete SQL that the query getters return. It
 * calls loadFromCursor to copy a row back into a model made by newInstance. Because the key is the
 * only column, each bind method, the primary condition and the existence check all work on
 * appointmentAppId alone.
 */
package com.mitanor.market.dao;

import android.content.ContentValues;

import androidx.annotation.NonNull;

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

public final class AppointmentAppNewAdapter extends ModelAdapter<AppointmentAppDao2> {
    public static final Property<Integer> appointmentAppIdProperty = new Property<>(AppointmentAppDao2.class, "appointment_app_id");

    public static final IProperty[] allColumnProperties = new IProperty[]{appointmentAppIdProperty};

    public AppointmentAppNewAdapter(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void bindToInsertStatement(@NonNull DatabaseStatement statement, @NonNull AppointmentAppDao2 model, int i) {
        // The offset i shifts the placeholder index for statements where this model's values do
        // not start at the first placeholder; with i = 0 the id fills placeholder 1 of the insert
        // query.
        statement.bindLong(1 + i, model.appointmentAppId);
    }

    @Override
    public final void bindToDeleteStatement(@NonNull DatabaseStatement statement, @NonNull AppointmentAppDao2 model) {
        // Fills the single placeholder of the delete query's WHERE clause, so exactly the row with
        // this id is targeted.
        statement.bindLong(1, model.appointmentAppId);
    }

    @Override
    public final void bindToUpdateStatement(@NonNull DatabaseStatement statement, @NonNull AppointmentAppDao2 model) {
        // Placeholder 1 is the SET value and placeholder 2 the WHERE key of the update query; both
        // take the same id, so an update rewrites the key with itself and cannot move a row to a
        // new id.
        statement.bindLong(1, model.appointmentAppId);
        statement.bindLong(2, model.appointmentAppId);
    }

    @Override
    public final void bindToInsertValues(@NonNull ContentValues contentValues, @NonNull AppointmentAppDao2 model) {
        // The key is backquoted to match the quoted column name used in the creation query.
        contentValues.put("`appointment_app_id`", model.appointmentAppId);
    }

    @Override
    public final void loadFromCursor(@NonNull FlowCursor cursor, @NonNull AppointmentAppDao2 model) {
        // A column that is absent from the cursor or NULL yields 0 here, so the model's id becomes
        // 0 rather than keeping its old value.
        model.appointmentAppId = cursor.getIntOrDefault("appointment_app_id");
    }

    @Override
    public final AppointmentAppDao2 newInstance() {
        return new AppointmentAppDao2();
    }

    @NonNull
    @Override
    public final IProperty[] getAllColumnProperties() {
        return allColumnProperties;
    }

    @Override
    public final Class<AppointmentAppDao2> getModelClass() {
        return AppointmentAppDao2.class;
    }

    @NonNull
    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded wraps a bare name in backquotes, so both appointment_app_id and
        // `appointment_app_id` reach the case below; any other name throws.
        final String columnName = QueryBuilder.quoteIfNeeded(name);
        switch (columnName) {
            case "`appointment_app_id`":
                return appointmentAppIdProperty;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(AppointmentAppDao2 model) {
        final OperatorGroup clause = OperatorGroup.clause();
        // The clause holds one equality on the id, which is all exists relies on to find the row.
        clause.and(appointmentAppIdProperty.eq(model.appointmentAppId));
        return clause;
    }

    @Override
    public final boolean exists(@NonNull AppointmentAppDao2 model, @NonNull DatabaseWrapper databaseWrapper) {
        // Runs a count query restricted by the primary clause; the result is true when at least
        // one row holds this model's id.
        return SQLite.selectCountOf()
        .from(AppointmentAppDao2.class).where(getPrimaryConditionClause(model)).hasData(databaseWrapper);
    }

    @NonNull
    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `tb_appointment_app_new`(`appointment_app_id`) VALUES (?)";
    }

    @NonNull
    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes repeated creation harmless, and the primary key stops two rows from
        // sharing an id.
        return "CREATE TABLE IF NOT EXISTS `tb_appointment_app_new`(`appointment_app_id` INTEGER, PRIMARY KEY(`appointment_app_id`))";
    }

    @NonNull
    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `tb_appointment_app_new` WHERE `appointment_app_id`=?";
    }

    @NonNull
    @Override
    public final String getTableName() {
        return "`tb_appointment_app_new`";
    }

    @NonNull
    @Override
    public final String getUpdateStatementQuery() {
        return "UPDATE `tb_appointment_app_new` SET `appointment_app_id`=? WHERE `appointment_app_id`=?";
    }
}
