// Stand-in for AndroidPicker's date-picked callback (com.github.gzuliyujiang.wheelpicker): the date confirmed with OK.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onPicked(int year, int month, int day);
}
