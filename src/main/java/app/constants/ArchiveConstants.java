/*
 * Holds string keys, two action words, request code 1001 and a class name for archive import and
 * export. The number 1001 also equals AdConstants.adCode1001 and StatusCodes.statusCode1001, so
 * the bare number does not identify which set it came from.
 */
package app.constants;

public interface ArchiveConstants {

    String operationType = "operation_type";
    String exportFilePath = "exportFilePath";
    String exportFileFilter = "exportFileFilter";
    String importAction = "import";
    String exportAction = "export";
    String versionCode = "versionCode";
    String versionName = "versionName";
    String archiveName = "archiveName";
    String archiveDate = "archiveDate";
    String archiveDescription = "archiveDescription";
    String filePathUri = "filePathUri";
    String errorMessage = "error_message";
    int requestCode = 1001;
    String activityClassName = "com.mitanor.archiver.sdk.BfArchiveActivity";
    String archiveTips = "archiveTips";
}
