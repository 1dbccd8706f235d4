/*
 * Declares what an activity must expose to show Displayable objects: the owning activity, its
 * container and root views, and hooks to switch the current one or report changed commands.
 */
package javax.microedition.shell;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import javax.microedition.lcdui.Displayable;

/** Контракт активности, в которой отображаются объекты {@link Displayable}. */
public interface MicroActivityHost {

    boolean isVisible();

    /** Активность-владелец. */
    AppCompatActivity getActivity();

    Displayable getCurrent();

    FrameLayout getDisplayableContainer();

    View getRootView();

    void onCommandsChanged(Displayable displayable);

    void setCurrent(Displayable displayable);

}
