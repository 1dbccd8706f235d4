package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of SimulatorImport (`tb_simulator_import`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class SimulatorImport_Table {
    public static final Property<Integer> id = new Property<>(SimulatorImport.class, "id");
    public static final Property<Integer> userId = new Property<>(SimulatorImport.class, "user_id");
    public static final Property<String> coreTitle = new Property<>(SimulatorImport.class, "core_title");
    public static final Property<String> coreType = new Property<>(SimulatorImport.class, "core_type");
    public static final Property<String> coreName = new Property<>(SimulatorImport.class, "core_name");
    public static final Property<String> appName = new Property<>(SimulatorImport.class, "app_name");
    public static final Property<String> fileName = new Property<>(SimulatorImport.class, "file_name");
    public static final Property<String> filePath = new Property<>(SimulatorImport.class, "file_path");
    public static final Property<Long> fileSize = new Property<>(SimulatorImport.class, "file_size");
    public static final Property<String> logoPath = new Property<>(SimulatorImport.class, "logo_path");

    private SimulatorImport_Table() {
    }
}
