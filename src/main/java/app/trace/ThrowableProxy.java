/*
 * Copies a Throwable's message, class name, cause, suppressed entries and stack frames into final
 * fields, forming the tree that ThrowableFormatter walks. The Throwable constructor handles the
 * cause first and then the suppressed entries, all sharing one seen set. A throwable that was
 * already visited is left out, which cuts cause cycles and shows a repeated throwable only at its
 * first place.
 */
package app.trace;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class ThrowableProxy
{
	public final String message;
	public final ThrowableProxy cause;
	public final String className;
	public final ThrowableProxy[] suppressed;
	public final StackFrame[] stackFrames;

	/**
	 * Builds a proxy from the given parts without any seen-set check.
	 */
	public ThrowableProxy(final String message, final ThrowableProxy cause, final String className, final ThrowableProxy[] suppressed,
			final StackFrame[] stackFrames) 
	{
		this.message = message;
		this.cause = cause;
		this.className = className;
		this.suppressed = suppressed;
		this.stackFrames = stackFrames;
	}

	public ThrowableProxy(final Throwable throwable) 
	{
		// Identity, not equals, decides whether a throwable counts as seen.
		this(throwable, Collections.newSetFromMap(new IdentityHashMap<Throwable, Boolean>()));
	}

	public ThrowableProxy(final Throwable throwable, final Set<Throwable> seen) 
	{
		seen.add(throwable);
		
		this.message = throwable.getMessage();
		
		// A cause already in the set, such as one pointing back up the chain, leaves cause null.
		if ((throwable.getCause() != null) && (!seen.contains(throwable.getCause()))) 
		{
			this.cause = new ThrowableProxy(throwable.getCause(), seen);
		} 
		else 
		{
			cause = null;
		}
		
		this.className = throwable.getClass().getName();
		
		final Throwable[] suppressedThrowables = throwable.getSuppressed();
		
		final List<ThrowableProxy> suppressedTPs = new LinkedList<ThrowableProxy>();
		
		for (Throwable suppressedThrowable : suppressedThrowables) 
		{
			if (!seen.contains(suppressedThrowable)) 
			{
				suppressedTPs.add(new ThrowableProxy(suppressedThrowable, seen));
			}
		}
		
		this.suppressed = suppressedTPs.toArray(new ThrowableProxy[0]);
		
		final StackTraceElement[] stackTraceElements = throwable.getStackTrace();
		
		// Each element is wrapped in a StackFrame, keeping the original frame order.
		this.stackFrames = new StackFrame[stackTraceElements.length];
		
		for (int i = 0 ; i < stackTraceElements.length ; i++) 
		{
			this.stackFrames[i] = new StackFrame(stackTraceElements[i]);
		}
	}

	/**
	 * @return the className
	 */
	public String getClassName() 
	{
		return className;
	}

	/**
	 * @return the cause
	 */
	public ThrowableProxy getCause() 
	{
		return cause;
	}

	/**
	 * @return the message
	 */
	public String getMessage() 
	{
		return message;
	}

	/**
	 * @return the suppressed
	 */
	public ThrowableProxy[] getSuppressed() 
	{
		return suppressed;
	}

	/**
	 * @return the stackFrames
	 */
	public StackFrame[] getStackTrace() 
	{
		return stackFrames;
	}

}
