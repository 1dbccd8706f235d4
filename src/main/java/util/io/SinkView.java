/*
 * Combines ByteSink writing with DataView reading, slicing and sizing.
 */
package util.io;

public interface SinkView
        extends ByteSink, DataView {}
