// Stand-in for AndroidPicker's option-selected callback (com.github.gzuliyujiang.wheelpicker): the option under the wheel changed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionSelectedListener {
    void onItemSelected(int position, Object item);
}
