/*
 * A DecoderReader subclass that only passes its decoder to the superclass constructor.
 */
package app.decode;

public class BitSetIterator extends DecoderReader {
    public BitSetIterator(AbstractDecoder<?> decoder) {
        super(decoder);
    }
}
