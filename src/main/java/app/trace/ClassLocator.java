/*
 * Contract for loading a class from its name string.
 */
package app.trace;

public interface ClassLocator 
{
	public Class<?> loadClass(String className);
}
