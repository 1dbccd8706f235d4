package d4;

import com.raizlabs.android.dbflow.sql.language.property.Property;

/**
 * Columns of AppRecord (`app`), one Property each, as DBFlow's processor would
 * generate them: names follow the model fields, column names the adapter's SQL.
 */
public final class AppRecord_Table {
    public static final Property<Integer> id = new Property<>(AppRecord.class, "id");
    public static final Property<String> packageName = new Property<>(AppRecord.class, "packge");
    public static final Property<String> ext = new Property<>(AppRecord.class, "ext");
    public static final Property<String> downloadUrl = new Property<>(AppRecord.class, "download_url");
    public static final Property<Integer> verCode = new Property<>(AppRecord.class, "ver_code");
    public static final Property<String> version = new Property<>(AppRecord.class, "version");
    public static final Property<Long> totalBytes = new Property<>(AppRecord.class, "total_bytes");
    public static final Property<Long> addTime = new Property<>(AppRecord.class, "add_time");
    public static final Property<String> name = new Property<>(AppRecord.class, "name");
    public static final Property<String> logo = new Property<>(AppRecord.class, "logo");
    public static final Property<Integer> fileId = new Property<>(AppRecord.class, "file_id");
    public static final Property<Integer> downNum = new Property<>(AppRecord.class, "down_num");
    public static final Property<Integer> minSupportVer = new Property<>(AppRecord.class, "min_support_ver");
    public static final Property<Boolean> teenProhibit = new Property<>(AppRecord.class, "state_is_teen_prohibit");
    public static final Property<Long> updatedAt = new Property<>(AppRecord.class, "updated_at");
    public static final Property<String> signature = new Property<>(AppRecord.class, "signature");
    public static final Property<String> enName = new Property<>(AppRecord.class, "en_name");
    public static final Property<String> title = new Property<>(AppRecord.class, "title");
    public static final Property<String> watermarkUrl = new Property<>(AppRecord.class, "watermark_url");
    public static final Property<Integer> type = new Property<>(AppRecord.class, "type");
    public static final Property<Integer> stateIsModify = new Property<>(AppRecord.class, "state_is_modify");
    public static final Property<String> titleColor = new Property<>(AppRecord.class, "title_color");
    public static final Property<Integer> noDown = new Property<>(AppRecord.class, "no_down");
    public static final Property<Boolean> multiVer = new Property<>(AppRecord.class, "is_multi_ver");

    private AppRecord_Table() {
    }
}
