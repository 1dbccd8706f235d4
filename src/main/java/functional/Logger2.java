/*
 * Defines a logging contract whose calls each return a Logger2, so calls can be chained, together
 * with a shared implementation that ignores everything. Callers that need no logging can pass
 * NO_OP instead of null.
 */
package functional;

import org.hamcrest.SelfDescribing;

/**
 * 可链式调用的日志器接口，每个方法都返回日志器本身。<br/>
 * NO_OP 为不做任何事的空实现。
 */
public interface Logger2 {

    /**
     * One instance can be shared by every caller because NoOpLogger keeps no state.
     */
    Logger2 NO_OP = new NoOpLogger();

    Logger2 logEvent(SelfDescribing event);

    Logger2 logBatch(String key, String type, String prefix, Iterable<? extends SelfDescribing> events);

    Logger2 withTag(String tag);

    Logger2 withPayload(Object payload);

    <T> Logger2 logIterable(String logType, String key, String prefix, Iterable<T> extraData);

    <T> Logger2 logArray(String logType, String key, String prefix, T... extraData);

    /**
     * Every method returns this without reading its arguments, so null or empty input is accepted
     * and no chain breaks.
     */
    final class NoOpLogger implements Logger2 {
        @Override
        public Logger2 logEvent(SelfDescribing event) {
            return this;
        }

        @Override
        public Logger2 logBatch(String key, String type, String prefix, Iterable<? extends SelfDescribing> events) {
            return this;
        }

        @Override
        public <T> Logger2 logArray(String logType, String key, String prefix, T... extraData) {
            return this;
        }

        @Override
        public <T> Logger2 logIterable(String logType, String key, String prefix, Iterable<T> extraData) {
            return this;
        }

        @Override
        public Logger2 withTag(String tag) {
            return this;
        }

        @Override
        public Logger2 withPayload(Object extra) {
            return this;
        }

        @Override
        public String toString() {
            // Printing this logger gives an empty string.
            return "";
        }
    }
}
