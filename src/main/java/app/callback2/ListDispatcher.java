/*
 * Class with an overridable dispatch that takes an ArrayList and a boolean flag.
 */
package app.callback2;

import java.util.ArrayList;

public class ListDispatcher<T> {
    public void dispatch(ArrayList<T> list, boolean flag) {
    }
}
