/*
 * Marks properties; exists only in source, dropped from compiled output.
 */
package parcel

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceOnlyMarker
