/*
 * View-side lifecycle contract: creation with saved state, layout and title resource ids, view
 * setup, and data display or binding.
 */
package presenter2;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * contract for view
 */
public interface ViewContract {

    void onCreate2(@Nullable Bundle savedInstanceState);

    void showData(Object data);

    void onViewReady();

    void bindData(Object data);

    int getLayoutId();

    void initView();

    int getTitleId();
}
