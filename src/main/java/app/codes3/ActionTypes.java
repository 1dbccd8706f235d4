/*
 * Holds fourteen integer action-type constants, each implicitly public static final as interface
 * fields, declared in no sorted order.
 */
package app.codes3;

public interface ActionTypes {
    int VALUE_1 = 1;
    int VALUE_101 = 101;
    int VALUE_10 = 10;
    int VALUE_102 = 102;
    int VALUE_15 = 15;
    int VALUE_3 = 3;
    int VALUE_2 = 2;
    int VALUE_7 = 7;
    int VALUE_11 = 11;
    int VALUE_8 = 8;
    int VALUE_5 = 5;
    int VALUE_14 = 14;
    int VALUE_4 = 4;
    int VALUE_9 = 9;
}
