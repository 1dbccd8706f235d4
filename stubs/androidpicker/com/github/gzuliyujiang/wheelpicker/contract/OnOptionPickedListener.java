// Stand-in for AndroidPicker's option-picked callback (com.github.gzuliyujiang.wheelpicker): the option confirmed with OK.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {
    void onItemSelected(int position, Object item);
}
