/*
 * Wraps the default thread factory to give threads sequential names and a chosen daemon status.
 * Each factory instance has its own counter starting at 1, so prefix "io" yields "io-1", "io-2"
 * and so on.
 */
package app.util.core2;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {

    public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    /**
     * Atomic so concurrent newThread calls never get the same number.
     */
    public final AtomicInteger threadCount = new AtomicInteger(1);

    public final boolean daemon;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.daemon = false;
        this.namePrefix = namePrefix;
    }

    public NamedThreadFactory(String namePrefix, boolean daemon) {
        this.daemon = daemon;
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = defaultFactory.newThread(r);
        // Overrides the default factory's non-daemon setting. Daemon threads do not keep the JVM
        // alive.
        t.setDaemon(daemon);
        t.setName(namePrefix + "-" + threadCount.getAndIncrement());
        return t;
    }
}
