/*
 * Wraps one StackTraceElement; ThrowableProxy creates these and ThrowableFormatter reads them.
 */
package app.trace;

public class StackFrame 
{
	public final StackTraceElement element;

	public StackFrame(final StackTraceElement element) 
	{
		this.element = element;
	}
	
	public StackTraceElement getElement() 
	{
		return element;
	}
	
}
