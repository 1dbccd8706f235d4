package unnamed;

import com.hannesdorfmann.mosby.mvp.lce.MvpLceActivity;

/**
 * Older-generation list screen (written from its callers): a Mosby LCE activity whose layout holds
 * contentView, loadingView and errorView; the subclass gives the presenter and loads the data.
 */
public abstract class BaseListActivity extends MvpLceActivity {
    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        return e.getMessage();
    }

    @Override
    public void setData(Object data) {
    }
}
