/*
 * Collects every descendant view that has an ID by walking the tree breadth-first with a queue of
 * view groups.
 */
package app.view;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ViewCollector {
    /**
     * Returns an empty list for a null root or one that is not a group, and the root itself is
     * never added. Groups are queued whether or not they have an ID, so IDs under unnamed
     * containers are still found. Example: root holds A (a group with no ID) and B (with an ID),
     * and A holds C (with an ID); the result is [B, C].
     */
    public static List<View> collectIdViews(View rootView) {
        List<View> views = new ArrayList<>();
        if (rootView != null) {
            if (rootView instanceof ViewGroup) {
                ViewGroup rootGroup = (ViewGroup) rootView;
                LinkedList<ViewGroup> queue = new LinkedList<>();
                queue.add(rootGroup);
                while (!queue.isEmpty()) {
                    ViewGroup group = queue.removeFirst();
                    int count = group.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = group.getChildAt(i);
                        if (child instanceof ViewGroup) {
                            queue.addLast((ViewGroup) group.getChildAt(i));
                        }
                        if (child.getId() != View.NO_ID) {
                            views.add(child);
                        }
                    }
                }
            }
        }
        return views;
    }
}
