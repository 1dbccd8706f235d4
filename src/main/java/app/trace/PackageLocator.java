/*
 * Contract for finding a named package within a class loader.
 */
package app.trace;

public interface PackageLocator 
{
	public Package findPackage(ClassLoader classLoader, String packageName);
}
