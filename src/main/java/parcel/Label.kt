/*
 * Repeatable marker for classes and properties, discarded after compilation.
 */
package parcel

@Target(AnnotationTarget.CLASS, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
@Repeatable
annotation class Label
