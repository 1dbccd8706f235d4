// Stands in for the GeneratedDatabaseHolder that DBFlow 4's annotation processor (dbflow-processor, not served) writes: registers the app's database and its adapters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.lang.reflect.Constructor;
import java.util.Date;

public final class GeneratedDatabaseHolder extends DatabaseHolder {
    private static final String PACKAGE = "com.mitanor.market.dao.";

    /**
     * Adapters of the app's tables that AppDBAppDB_Database does not list; they join the same
     * database unless their model already has an adapter there.
     */
    private static final String[] MORE_ADAPTERS = {
            PACKAGE + "AppointmentAppNewAdapter",
            PACKAGE + "DiscussionDraftsAdapter", PACKAGE + "RemarkDraftsAdapter",
            PACKAGE + "RemarkDingAdapter", PACKAGE + "RecentEmojiAdapter",
            PACKAGE + "SimulatorGameSearchAdapter", PACKAGE + "SimulatorImportAdapter",
            PACKAGE + "SimulatorInstallAdapter", PACKAGE + "LocalCheatAdapter",
            PACKAGE + "LocalResourceAdapter", PACKAGE + "GsonUtils2", PACKAGE + "SearchHistoryAdapter2",
            "app.db.AppInfoAdapter"};

    public GeneratedDatabaseHolder() {
        typeConverters.put(Date.class, new DateConverter());
        // Loaded by name, as DBFlow loads this holder: a class left out of the build is skipped.
        DatabaseDefinition database = (DatabaseDefinition) create(
                "com.raizlabs.android.dbflow.config.AppDBAppDB_Database", null);
        if (database == null) {
            return;
        }
        for (String name : MORE_ADAPTERS) {
            ModelAdapter<?> adapter = (ModelAdapter<?>) create(name, database);
            if (adapter != null) {
                database.addModelAdapter(adapter, this);
            }
        }
    }

    /** new name(holder), new name(definition) or new name(holder, definition); null if absent. */
    private Object create(String name, DatabaseDefinition database) {
        Class<?> type;
        try {
            type = Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
        try {
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                Object[] args = new Object[params.length];
                for (int i = 0; i < params.length; i++) {
                    args[i] = params[i] == DatabaseHolder.class ? this : database;
                }
                if (params.length > 0 && (database != null || params.length == 1)) {
                    return constructor.newInstance(args);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
        return null;
    }
}
