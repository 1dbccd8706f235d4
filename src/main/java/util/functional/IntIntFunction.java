/*
 * Function of two ints that returns an object.
 */
package util.functional;

import util.objects.Preconditions;

public interface IntIntFunction<R> {
    
    R apply(int first, int second);
    class IntIntFunctions {
        /**
         * The adapter discards the first argument and passes only the second to the wrapped
         * function; for example, apply(3, 7) calls function.apply(7).
         */
        public static <R> IntIntFunction<R> fromIntFunction(final IntResultFunction<? extends R> function) {
            Preconditions.requireNonNull(function);
            return new IntIntFunction<R>() {
                
                @Override
                public R apply(int first, int second) {
                    return function.apply(second);
                }
            };
        }
    }
}
