/*
 * Holds a request code, an activity class name, Intent extra key names and two operation strings
 * used for archive export and import.
 */
package app.constants;

/**
 * 归档相关常量键值定义
 */
public interface ArchiveKeys {
    // 归档请求码
    int ARCHIVE_REQUEST_CODE = 1001;
    /**
     * The class name is kept as a string, so it can be targeted by name, for example with
     * Intent.setClassName, without a compile-time reference to the class.
     */
    String ARCHIVE_ACTIVITY_CLASS = "com.mitanor.archiver.sdk.BfArchiveActivity";

    // Intent extras 键名常量
    String ARCHIVE_NAME_KEY = "archiveName";
    String ARCHIVE_DESCRIPTION_KEY = "archiveDescription";
    String EXPORT_FILE_FILTER_KEY = "exportFileFilter";
    String ARCHIVE_DATE_KEY = "archiveDate";
    String ARCHIVE_TIPS_KEY = "archiveTips";
    String ERROR_MESSAGE_KEY = "error_message";
    String EXPORT_FILE_PATH_KEY = "exportFilePath";
    String FILE_PATH_URI_KEY = "filePathUri";
    String OPERATION_TYPE_KEY = "operation_type";
    String VERSION_CODE_KEY = "versionCode";
    String VERSION_NAME_KEY = "versionName";

    // 操作类型常量
    String EXPORT_OPERATION = "export";
    String IMPORT_OPERATION = "import";
}
