/*
 * Declares sixteen integer option-type constants spanning 1 to 17, where no constant has the value
 * 2, listed unsorted.
 */
package app.codes3;

public interface OptionTypes {
    int VALUE_4 = 4;
    int VALUE_1 = 1;
    int VALUE_12 = 12;
    int VALUE_3 = 3;
    int VALUE_15 = 15;
    int VALUE_6 = 6;
    int VALUE_5 = 5;
    int VALUE_9 = 9;
    int VALUE_16 = 16;
    int VALUE_17 = 17;
    int VALUE_13 = 13;
    int VALUE_10 = 10;
    int VALUE_8 = 8;
    int VALUE_14 = 14;
    int VALUE_7 = 7;
    int VALUE_11 = 11;
}
