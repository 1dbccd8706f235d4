package tac.android.base.aty;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import viewmodel.BaseVM;

/**
 * Older-generation base activity (written from its callers): holds the data binding made by
 * setContentView and the view model given to bindViewModel.
 */
public abstract class BaseActivity<VM extends BaseVM, B extends ViewDataBinding> extends RxAppCompatActivity {
    public B binding;
    public VM viewModel;

    @Override
    public void setContentView(@LayoutRes int layoutId) {
        binding = DataBindingUtil.setContentView(this, layoutId);
    }

    /**
     * Call after setContentView.
     */
    public void bindViewModel(int bindingVariable, VM viewModel) {
        this.viewModel = viewModel;
        binding.setVariable(bindingVariable, viewModel);
    }

    /**
     * Pads the app bar by the status bar height, for layouts drawn under the status bar.
     */
    public void setAppBarView(View appBar) {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int top = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        appBar.setPadding(appBar.getPaddingLeft(), appBar.getPaddingTop() + top, appBar.getPaddingRight(), appBar.getPaddingBottom());
    }

    /**
     * Swipe-back switches that subclasses override; nothing here reads them.
     */
    public boolean supportSlideBack() {
        return true;
    }

    public boolean canBeSlideBack() {
        return true;
    }

    public void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }
}
