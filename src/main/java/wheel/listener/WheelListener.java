/*
 * Callbacks a WheelView reports to: selection by position, scroll start and finish, and each
 * scroll offset change.
 */
package wheel.listener;

import com.github.gzuliyujiang.wheelview.widget.WheelView;

public interface WheelListener {

    void onItemSelected(WheelView wheelView, int position);

    void onScrollStarted(WheelView wheelView);

    void onScrollFinished(WheelView wheelView, int position);

    void onScrollChanged(WheelView wheelView, int relativeOffset);
}
