/*
 * Function of an index and a double that returns a double.
 */
package util.functional;

import util.objects.Preconditions;

public interface IntDoubleToDoubleFunction {
    
    double apply(int index, double value);
    
    public class IntDoubleToDoubleFunctions {
        /**
         * The adapter ignores the index and applies the unary operator to the value only, so it
         * returns the same result at every position.
         */
        public static IntDoubleToDoubleFunction fromDoubleFunction(final java.util.function.DoubleUnaryOperator function) {
            Preconditions.requireNonNull(function);
            return new IntDoubleToDoubleFunction() {
                
                @Override
                public double apply(int index, double value) {
                    return function.applyAsDouble(value);
                }
            };
        }
    }
}
