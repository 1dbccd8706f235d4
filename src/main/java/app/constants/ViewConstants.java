/*
 * Three string keys plus int view types, declared out of numeric order. Order has no effect, and
 * viewType10 shares the value 10 with AdConstants.adCode10.
 */
package app.constants;

public interface ViewConstants {
    String typeKey = "type";
    String viewTypeKey = "VIEW_TYPE";
    String viewTitleKey = "VIEW_TITLE";


    int viewType101 = 101;
    int viewType102 = 102;

    int viewType7 = 7;
    int viewType6 = 6;

    int viewType4 = 4;

    int viewType5 = 5;

    int viewType9 = 9;

    int viewType10 = 10;

    int viewType21 = 21;

    int viewType22 = 22;

    int viewType23 = 23;

    int viewType19 = 19;

    int viewType31 = 31;
}
