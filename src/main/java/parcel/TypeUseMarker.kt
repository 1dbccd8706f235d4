/*
 * Marks type uses; exists only in source, dropped from compiled output.
 */
package parcel

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class TypeUseMarker
