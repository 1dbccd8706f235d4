/*
 * Dispatch contract taking an event type, a request limit and a deque of tasks, and returning an
 * int.
 */
package app.task;

import app.request.RequestTask;

import java.util.Deque;

public interface RequestDispatcher {
    int dispatch(String eventType, int maxRequests, Deque<RequestTask> tasks);
}
