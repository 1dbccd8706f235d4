/*
 * Keeps items on a Stack; finishAll calls c() on each from first pushed to last, then empties the
 * stack. pop on an empty stack throws EmptyStackException.
 */
package dialog;

import com.alipay.sdk.widget.e_2;

import java.util.Stack;

public class TaskStack {
    public Stack<e_2> stack;

    public TaskStack() {
        stack = new Stack<>();
    }

    public void finishAll() {
        if (isEmpty())
            return;

        for (e_2 task : stack) {
            task.c();
        }
        stack.clear();
    }

    public void push(e_2 task) {
        stack.push(task);
    }

    public boolean isEmpty() {
        return stack.isEmpty();
    }

    public e_2 pop() {
        return stack.pop();
    }
}
