/*
 * Callback taking two ints, plus factories that combine consumers.
 */
package util.functional;

public interface IntPairConsumer {
    
    void accept(int first, int second);
    class IntPairConsumers {
        /**
         * Either action may be null and is then skipped, so with both null the consumer does
         * nothing. The first action gets only the first int and the second action only the second.
         */
        public static IntPairConsumer sequenceNullable(final IntAction firstAction, final IntAction secondAction) {
            return new IntPairConsumer() {
                
                @Override
                public void accept(int first, int second) {
                    if (firstAction != null)
                        firstAction.accept(first); 
                    if (secondAction != null)
                        secondAction.accept(second); 
                }
            };
        }
        /**
         * Neither consumer is checked for null. Both receive the same pair in order, and an
         * exception from the first stops the second from running.
         */
        public static IntPairConsumer chain(final IntPairConsumer firstConsumer,final IntPairConsumer secondConsumer) {
            return new IntPairConsumer() {
                @Override
                public void accept(int first, int second) {
                    firstConsumer.accept(first, second);
                    secondConsumer.accept(first, second);
                }
            };
        }
    }
}
