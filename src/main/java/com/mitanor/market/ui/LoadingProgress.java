/*
 * Keeps at most one loading dialog in a static field, shared by all callers. show closes any
 * dialog already showing, builds a new one for the given context, attaches the cancel callback and
 * displays it. dismissProgress closes the dialog and clears the field.
 */
package com.mitanor.market.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.mitanor.market.R;

public class LoadingProgress {

	/**
	 * Null until the first init, and set back to null after a showing dialog is dismissed.
	 */
	private static Dialog _progress;

	public static void init(Context context,boolean cancelable) {
		_progress = new Dialog(context, R.style.Loading);
		_progress.setContentView(R.layout.layout_loading_progress);
		_progress.setCanceledOnTouchOutside(false);
		_progress.setCancelable(cancelable);
		_progress.findViewById(R.id.tv_loading).setVisibility(View.GONE);
	}
	
    public static void show(Context context,boolean cancelable,ProgressCancelListener listener){
    	
    	// Closing the old dialog first keeps it from being left on screen when the field is
    	// overwritten.
    	dismissProgress();
    	init(context, cancelable);
    	setCancelListener(listener);
    	_progress.show();
    }

    public static void dismissProgress() {
        if (_progress != null && _progress.isShowing()) {
        	_progress.dismiss();
        	_progress = null;
        }
    }
    
 // ----------------------------------------------cancel listener
    
    public static void setCancelListener(final ProgressCancelListener listener) {
    	// The callback is only attached when both the dialog and the listener exist.
    	if(_progress != null && listener != null)
    		_progress.setOnCancelListener(dialog -> {
                listener.onCancelProgress();
            });
    }
    
    public interface ProgressCancelListener {

        void onCancelProgress();

    }
}
