/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package app.buildinfo.drawable;

public final class EmptyHolder {}
