/*
 * Names each new thread "RepeaterThread:" plus the next value of ExecutorPool's shared counter, so
 * thread numbers are distinct and increasing.
 */
package net.torranor;

import java.util.concurrent.ThreadFactory;

public class RepeaterThreadFactory implements ThreadFactory {

    @Override
    public Thread newThread(Runnable r) {
        String threadName = String.format("RepeaterThread:%d", ExecutorPool.getCounter().getAndIncrement());
        return new Thread(r, threadName);
    }
}
