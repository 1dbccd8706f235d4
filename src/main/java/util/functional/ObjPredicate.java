/*
 * Single-argument predicate plus factories that build composite predicates by wrapping others in
 * anonymous instances. Each factory captures its arguments and evaluates them only when test is
 * called, so the order and short-circuiting inside each test decide which wrapped predicates run.
 * allOf and anyOf check their arguments at build time; the other combinators do not, so a null
 * argument surfaces only when test runs.
 */
package util.functional;

import java.util.Arrays;

import util.objects.Preconditions;

public interface ObjPredicate<T> {
    
    boolean test(T value);
    class ObjPredicates {
        /**
         * Short-circuits: second is not evaluated when first returns false. A null argument fails
         * on the first test call, not here.
         */
        public static <T> ObjPredicate<T> and(final ObjPredicate<? super T> first,final ObjPredicate<? super T> second) {
            return new ObjPredicate<T>() {
                
                @Override
                public boolean test(T value) {
                    return (first.test(value) && second.test(value));
                }
            };
        }
        
        /**
         * Arguments and every element of rest go to Preconditions before the predicate is built.
         * With an empty rest this behaves like and.
         */
        public static <T> ObjPredicate<T> allOf(final ObjPredicate<? super T> first,final ObjPredicate<? super T> second, final ObjPredicate<? super T>... rest) {
            Preconditions.requireNonNull(first);
            Preconditions.requireNonNull(second);
            Preconditions.requireNonNull(rest);
            Preconditions.requireNonNullElements(Arrays.asList(rest));
            return new ObjPredicate<T>() {
                
                @Override
                public boolean test(T value) {
                    // Evaluates first, then second, then rest in order, stopping at the first
                    // false; for example, if second fails, no element of rest is tested.
                    if (!(first.test(value) && second.test(value)))
                        return false; 
                    for (ObjPredicate<? super T> objPredicate : rest) {
                        if (!objPredicate.test(value))
                            return false; 
                    } 
                    return true;
                }
            };
        }
        
        public static <T> ObjPredicate<T> negate(final ObjPredicate<? super T> predicate) {
            return new ObjPredicate<T>() {
                
                @Override
                public boolean test(T value) {
                    return !predicate.test(value);
                }
            };
        }
        /**
         * Each call returns a new instance; the predicate is true for every non-null value,
         * including empty strings or collections.
         */
        public static <T> ObjPredicate<T> isNonNull() {
            return new ObjPredicate<T>() {
                
                @Override
                public boolean test(T value) {
                    return (value != null);
                }
            };
        }
        
        /**
         * Short-circuits: second runs only when first returns false.
         */
        public static <T> ObjPredicate<T> or(final ObjPredicate<? super T> first, final ObjPredicate<? super T> second) {
            return new ObjPredicate<T>() {
                
                @Override
                public boolean test(T value) {
                    return (first.test(value) || second.test(value));
                }
            };
        }
        
        /**
         * Arguments are checked as in allOf; with an empty rest this behaves like or.
         */
        public static <T> ObjPredicate<T> anyOf( final ObjPredicate<? super T> first, final ObjPredicate<? super T> second, final ObjPredicate<? super T>... rest) {
            Preconditions.requireNonNull(first);
            Preconditions.requireNonNull(second);
            Preconditions.requireNonNull(rest);
            Preconditions.requireNonNullElements(Arrays.asList(rest));
            return new ObjPredicate<T>() {
                
                @Override
                public boolean test(T value) {
                    // Stops at the first true in the order first, second, then rest, so later
                    // predicates may never run.
                    if (first.test(value) || second.test(value))
                        return true; 
                    for (ObjPredicate<? super T> objPredicate : rest) {
                        if (objPredicate.test(value))
                            return true; 
                    } 
                    return false;
                }
            };
        }
        
        /**
         * A throwing test counts as false.
         */
        public static <T> ObjPredicate<T> orFalseOnThrow( final ThrowingPredicate<? super T, Throwable> predicate) {
            return orDefaultOnThrow(predicate, false);
        }
        
        public static <T> ObjPredicate<T> orDefaultOnThrow( final ThrowingPredicate<? super T, Throwable> predicate, final boolean theDefault) {
            return new ObjPredicate<T>() {
                
                @Override
                public boolean test(T value) {
                    try {
                        return predicate.test(value);
                    } catch (Throwable throwable) {
                        return theDefault;
                    }
                }
            };
        }
        
        /**
         * Both predicates always run because xor cannot short-circuit; the result is true only
         * when exactly one of them holds, for example true and false gives true.
         */
        public static <T> ObjPredicate<T> xor(final ObjPredicate<? super T> first, final ObjPredicate<? super T> second) {
            return new ObjPredicate<T>() {
                
                @Override
                public boolean test(T value) {
                    boolean bool1 = first.test(value);
                    boolean bool2 = second.test(value);
                    return bool2 ^ bool1;
                }
            };
        }
    }
}
