/*
 * Holds string keys for a view's type and title, plus int view-type values.
 */
package app.constants;

/**
 * 视图类型常量接口
 */
public interface ViewTypes {
    String VIEW_TYPE_KEY = "VIEW_TYPE";
    String VIEW_TITLE_KEY = "VIEW_TITLE";
    /**
     * Lower-case "type", unlike IntentKeys.TYPE_KEY ("Type"); a class implementing both interfaces
     * must qualify TYPE_KEY, since the simple name is ambiguous there.
     */
    String TYPE_KEY = "type";
    int VIEW_TYPE_4 = 4;
    int VIEW_TYPE_5 = 5;
    int VIEW_TYPE_6 = 6;
    int VIEW_TYPE_7 = 7;
    int VIEW_TYPE_9 = 9;
    int VIEW_TYPE_10 = 10;
    int VIEW_TYPE_31 = 31;

    int VIEW_TYPE_19 = 19;
    int VIEW_TYPE_21 = 21;
    int VIEW_TYPE_22 = 22;
    int VIEW_TYPE_23 = 23;

    int VIEW_TYPE_101 = 101;
    int VIEW_TYPE_102 = 102;
}
