package app.callback;

import android.view.View;

/**
 * Click listener of the binding classes: hands each click back to the binding with the source id
 * it was built with. The binding classes name the callback method in several ways; each name
 * defaults to the next, so overriding any one of them receives the click.
 */
public final class PositionClickListener implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public PositionClickListener(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener.onItemClick(mSourceId, callbackArg_0);
    }

    public interface ClickCallback {
        default void onItemClick(int sourceId, View callbackArg_0) {
            _internalCallbackOnItemClick(sourceId, callbackArg_0);
        }

        default void _internalCallbackOnItemClick(int sourceId, View callbackArg_0) {
            _internalCallbackOnClick(sourceId, callbackArg_0);
        }

        default void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
            onClick(sourceId, callbackArg_0);
        }

        default void onClick(int sourceId, View callbackArg_0) {
            handleClick(sourceId, callbackArg_0);
        }

        default void handleClick(int sourceId, View callbackArg_0) {
            onCallbackClick(sourceId, callbackArg_0);
        }

        default void onCallbackClick(int sourceId, View callbackArg_0) {
        }
    }

    public interface Listener extends ClickCallback {
    }
}
