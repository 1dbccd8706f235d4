/*
 * Keeps two single-thread executors, created once when the class loads, and sends each task to one
 * of them by hash. Tasks with the same hash therefore run one at a time, in the order they were
 * submitted.
 */
package net.torranor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class ExecutorPool {

    public final static ExecutorService[] executors = new ExecutorService[2];

    /**
     * The thread factory reads and increments this counter, so it counts the threads created
     * across both executors.
     */
    public static AtomicInteger counter = new AtomicInteger(0);

    static {
        for (int i = 0; i < 2; i++) {
            executors[i] = Executors.newSingleThreadExecutor(new RepeaterThreadFactory());
        }
    }

    public static AtomicInteger getCounter() {
        return counter;
    }

    public static void submit2(int hash, Runnable task) {
        // hash % 2 is -1, 0 or 1, and abs turns that into index 0 or 1. For example, -7 % 2 is -1,
        // which gives index 1.
        int index = Math.abs(hash % 2);
        executors[index].submit(task);
    }
}
