package com.mitanor.market.dao;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

import java.util.Date;

/**
 * Columns of SearchHistory (`tb_mini_game_search`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class SearchHistory_Table {
    public static final Property<String> keyword = new Property<>(SearchHistory.class, "keyword");
    public static final TypeConvertedProperty<Long, Date> time = new TypeConvertedProperty<>(SearchHistory.class, "time", true,
            modelClass -> FlowManager.getTypeConverterForClass(Date.class));
    public static final Property<Integer> num = new Property<>(SearchHistory.class, "num");

    private SearchHistory_Table() {
    }
}
