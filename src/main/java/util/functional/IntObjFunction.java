/*
 * Function of an index and an item that returns a result.
 */
package util.functional;

import util.objects.Preconditions;

public interface IntObjFunction<T, R> {
    
    R apply(int index, T item);
    class IntObjFunctions {
        /**
         * The adapter drops the index and applies the wrapped function to the item alone, so its
         * result never depends on position.
         */
        public static <T, R> IntObjFunction<T, R> fromFunction(final ObjFunction<? super T, ? extends R> function) {
            Preconditions.requireNonNull(function);
            return new IntObjFunction<T, R>() {
                
                @Override
                public R apply(int index, T item) {
                    return function.apply(item);
                }
            };
        }
    }
}
