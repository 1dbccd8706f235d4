/*
 * Marks type uses; kept in compiled output but invisible to reflection.
 */
package parcel

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.BINARY)
annotation class BinaryTypeMarker
