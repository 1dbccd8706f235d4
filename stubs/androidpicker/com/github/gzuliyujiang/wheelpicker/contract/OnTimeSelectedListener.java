// Stand-in for AndroidPicker's time-selected callback (com.github.gzuliyujiang.wheelpicker): the time under the wheels changed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnTimeSelectedListener {
    void onTimeSelected(int hour, int minute, int second);
}
