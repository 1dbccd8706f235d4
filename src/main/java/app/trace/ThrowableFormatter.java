/*
 * Turns a ThrowableProxy tree into stack trace text and searches Throwable cause chains by class
 * and message. buildThrowableText picks the frames to print: either the first maxDepth frames, or
 * those kept by filterFrames. It merges consecutive frames under one shared prefix into a single
 * line through appendRepeatedFrame, then recurses into suppressed entries and the cause. Static
 * prefix sets and flags hold shared configuration, and the format overloads fill in missing
 * arguments from them. The static serializer must be set before any frame is printed, or an
 * IllegalArgumentException is thrown.
 */
package app.trace;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ThrowableFormatter 
{
	public static final boolean DEBUG_ENABLED = false;
	public static final boolean UNUSED_FLAG = false;
	public static final boolean DEFAULT_FLAG = true;
	public static final boolean ENABLED_FLAG = true;
	
	public static final int MAX_CAUSE_DEPTH = 10;
	
	/**
	 * These prefix sets are shared across threads and matched with plain startsWith, so an entry
	 * "app" also matches "application.Main". findMatchingPrefix holds each set's lock while it
	 * iterates.
	 */
	public static final Set<String> ignoredPackages = Collections.synchronizedSet(new HashSet<String>());
	public static final Set<String> omittedPackages = Collections.synchronizedSet(new HashSet<String>());
	public static final Set<String> rootPackages = Collections.synchronizedSet(new HashSet<String>());
	public static final Set<String> strictPackages = Collections.synchronizedSet(new HashSet<String>());
	
	/**
	 * The format overloads that lack these arguments pass these defaults instead; the first two
	 * start false and the last two start true.
	 */
	public static boolean omitCommonFrames = UNUSED_FLAG;
	public static boolean fullStackTrace = UNUSED_FLAG;
	public static boolean showPackageVersion = DEFAULT_FLAG;
	public static boolean showClassLoader = DEFAULT_FLAG;
	
	/**
	 * Null until setSerializer is called; printing any frame while it is null throws
	 * IllegalArgumentException.
	 */
	public static StackTraceSerializer serializer = null;

	public static void setSerializer(final StackTraceSerializer stackTraceSerializer)
	{
		serializer = stackTraceSerializer;
	}
	
	public static StackTraceSerializer getSerializer() 
	{
		return serializer;
	}

	/**
	 * Walks the cause chain recursively with no depth limit, appending each non-blank message.
	 * Example: "outer" caused by "inner" gives "outer", a line separator, then " - Caused by:
	 * inner".
	 */
	public static void appendMessages(final Throwable throwable, final StringBuilder messages) 
	{
		if (throwable != null) 
		{
			final String message = throwable.getMessage();

			if (!isBlank(message)) 
			{
				// The separator goes only between messages; text already in the builder counts as
				// a previous message. Blank messages are skipped, but their causes are still
				// visited.
				if (messages.length() != 0) 
				{
					messages.append(System.lineSeparator());
					messages.append(" - Caused by: ");
				}

				messages.append(message);
			}

			appendMessages(throwable.getCause(), messages);
		}
	}

	/*
	 * Keeps the frames up to the last frame of a root package; if no such frame exists,
	 * all frames outside the ignored packages are kept.
	 */
	public static StackTraceElement[] filterFrames(final ThrowableProxy throwableProxy, final Set<String> rootPackages,
			final Set<String> ignoredPackages) 
	{
		// Example with root "com.a" and ignored "org.x": the frames com.a.A, my.B, org.x.C,
		// com.a.D, my.E give A, B, D. C is dropped as ignored, and E is discarded because no root
		// frame follows it.
		final List<StackTraceElement> frames = new ArrayList<StackTraceElement>();
		// Holds non-ignored frames seen since the last root frame; they are kept only if a later
		// root frame appears.
		final List<StackTraceElement> ignoredFrames = new ArrayList<StackTraceElement>();

		if (throwableProxy != null) 
		{
			for (StackFrame stackFrame : throwableProxy.getStackTrace()) 
			{
				final String className = stackFrame.getElement().getClassName();
				if (!isBlank(className)) 
				{
					if (matchesPrefix(className, rootPackages)) 
					{
						frames.addAll(ignoredFrames);
						ignoredFrames.clear();
						frames.add(stackFrame.getElement());
					} 
					else if (!matchesPrefix(className, ignoredPackages)) 
					{
						ignoredFrames.add(stackFrame.getElement());
					}
				}
			}
		}

		// No root frame matched, so every non-blank, non-ignored frame is returned; with an empty
		// root set this is the whole trace minus the ignored frames.
		if (frames.isEmpty()) 
		{
			frames.addAll(ignoredFrames);
		}

		return frames.toArray(new StackTraceElement[] {});
	}

	/**
	 * Returns the first maxDepth frames in order, with no filtering; a depth of zero or less, or a
	 * null proxy, gives an empty array.
	 */
	public static StackTraceElement[] getFirstFrames(final ThrowableProxy throwableProxy, final int maxDepth) 
	{
		final List<StackTraceElement> frames = new ArrayList<StackTraceElement>();
		
		if (throwableProxy != null) 
		{
			final StackFrame[] stackFrames = throwableProxy.getStackTrace();
			
			for (int i = 0 ; i < stackFrames.length && i < maxDepth ; i++) 
			{
				frames.add(stackFrames[i].getElement());
			}
		}
		
		return frames.toArray(new StackTraceElement[] {});
	}

	/**
	 * Follows getCause for at most maxDepth steps and returns the deepest throwable reached.
	 * Example: A caused by B caused by C gives B with maxDepth 1, and C with maxDepth 5.
	 */
	public static Throwable unwrapCause(final Throwable throwable, final int maxDepth) 
	{
		if (throwable == null)
		{
			return null;
		} 
		else if (maxDepth <= 0) 
		{
			return throwable;
		} 
		else 
		{
			final Throwable cause = throwable.getCause();

			if (cause == null)
			{
				return throwable;
			} 
			else
			{
				return unwrapCause(cause, maxDepth - 1);
			}
		}
	}

	/**
	 * Checks the throwable and up to maxDepth causes below it for a class equal to causeClass.
	 * Subclasses do not match, and with maxDepth 10 at most eleven throwables are checked.
	 */
	public static Throwable findCause(final Throwable throwable, final Class<?> causeClass, final String causeMessage,
			final int maxDepth) 
	{
		if (throwable == null) {
			return null;
		} 
		
		if (isBlank(causeMessage)) 
		{
			if (throwable.getClass().equals(causeClass))
			{
				return throwable;
			}
		} 
		else 
		{
			// getMessages joins this throwable's message with those of all its causes, compared
			// case-insensitively, so an outer throwable of the right class also matches when only
			// a deeper cause carries the text.
			if (throwable.getClass().equals(causeClass) && getMessages(throwable).toLowerCase().contains(causeMessage.toLowerCase())) 
			{
				return throwable;
			}
		}

		if (maxDepth <= 0) 
		{
			return null;
		} 
		else 
		{
			final Throwable cause = throwable.getCause();

			if (cause == null) 
			{
				return null;
			} 
			else 
			{
				return findCause(cause, causeClass, causeMessage, maxDepth - 1);
			}
		}
	}

	/**
	 * Same exact-class search as findCause, without the message test.
	 */
	public static Throwable findCauseOfClass(final Throwable throwable, final Class<?> causeClass, final int maxDepth) 
	{
		if (throwable == null) 
		{
			return null;
		} 
		else if (throwable.getClass().equals(causeClass)) 
		{
			return throwable;
		} 
		else if (maxDepth <= 0) 
		{
			return null;
		} 
		else 
		{
			final Throwable cause = throwable.getCause();

			if (cause == null) 
			{
				return null;
			} 
			else 
			{
				return findCauseOfClass(cause, causeClass, maxDepth - 1);
			}
		}
	}

	/**
	 * Finds the archive that holds a class's bytecode by asking its class loader for the .class
	 * resource. Example: "jar:file:/opt/lib/foo.jar!/a/B.class" gives "foo.jar". It returns null
	 * for a null class, for a URL without '!', or when any exception is thrown, such as for a
	 * class whose getClassLoader returns null.
	 */
	public static String getClassSourceName(final Class<?> cls) 
	{
		String sourceName = null;

		if (cls != null) 
		{
			try 
			{
				final ClassLoader cl = cls.getClassLoader();

				final URL url = cl.getResource(cls.getName().replace('.', '/') + ".class");

				if (url != null) 
				{
					final String urlString = url.toString();

					final int bang = urlString.lastIndexOf('!');

					if (bang > 0) 
					{
						sourceName = urlString.substring(0, bang);

						int prefix = sourceName.lastIndexOf('/');

						if (prefix > 0) 
						{
							sourceName = sourceName.substring(prefix + 1);
						}

						// Also cuts at the last backslash, for paths written with Windows
						// separators.
						prefix = sourceName.lastIndexOf('\\');

						if (prefix > 0) 
						{
							sourceName = sourceName.substring(prefix + 1);
						}
					}
				}
			} 
			catch (Exception e) 
			{
			}
		}

		return sourceName;
	}

	/**
	 * Reads the Implementation-Version of the class's package and asks packageLocator only when
	 * getPackage returns null. Any exception, such as one from a null cls, yields null.
	 */
	public static String getPackageVersion(final PackageLocator packageLocator, final Class<?> cls, final String packageName) 
	{
		String packageVersion = null;
		
		try 
		{
			final Package pkg1 = cls.getPackage();

			if (pkg1 != null) 
			{
				packageVersion = pkg1.getImplementationVersion();
			}
			else 
			{
				final Package pkg2 = packageLocator.findPackage(cls.getClassLoader(), packageName);
				
				if (pkg2 != null) 
				{
					packageVersion = pkg2.getImplementationVersion();
				}
			}
		} 
		catch (Exception e) 
		{
		}

		return packageVersion;
	}

	/**
	 * Writes the pending run of merged frames, if there is one, after the "\tat " the caller
	 * already wrote. A run of one frame prints that frame in full. Example of a longer run: three
	 * consecutive frames under "org.x" give the first frame's header plus "org.x ... 2 more".
	 */
	public static int appendRepeatedFrame(final StringBuilder sb, final String packageName, final int packageCount,
			final StackTraceElement frame, final boolean showVersion, final boolean showSource, final String prefix) 
	{
		if (packageCount > 0) 
		{
			if (serializer != null) 
			{
				sb.append(prefix);
				
				if (packageCount == 1) 
				{
					sb.append(serializer.formatElement(frame, showVersion, showSource));
				} 
				else
				{
					sb.append(String.format("%s%s ... %d more", serializer.formatFrameHeader(frame), packageName, packageCount - 1));
					
					// With showSource, the first frame's detail part follows the count.
					if (showSource) 
					{
						sb.append(serializer.formatFrameDetail(frame));
					}
				}
			} 
			else 
			{
				throw new IllegalArgumentException("Stack trace element serializer not initialized.");
			}
		}

		// Always 0, so a caller that assigns the result resets its run count.
		return 0;
	}

	/**
	 * Renders one proxy, then its suppressed entries and its cause, recursively. Nested calls
	 * reuse every argument except prefix and the label flags. A cause keeps the same prefix, while
	 * a suppressed entry gets one more tab.
	 */
	public static String buildThrowableText(final ThrowableProxy throwableProxy, final String prefix,
			final boolean isCause, final boolean isSuppressed, final Set<String> rootPackageOverride,
			final Set<String> ignoredPackageOverride, final Set<String> omittedPackageOverride, final int maxDepth,
			final boolean omitCommonFrames, final boolean fullStackTrace, final boolean showPackageVersion,
			final boolean showClassLoader) 
	{
		final StringBuilder sb = new StringBuilder();

		if (throwableProxy == null) 
		{
			return "";
		} 

		final String className = throwableProxy.getClassName();
		// A positive maxDepth takes the leading frames unfiltered; otherwise filterFrames applies
		// the root set and uses the omitted set as its ignored set.
		final StackTraceElement[] frames = (maxDepth > 0 ? getFirstFrames(throwableProxy, maxDepth) : filterFrames(throwableProxy, rootPackageOverride, omittedPackageOverride));
		String message = throwableProxy.getMessage();

		if (isBlank(message)) 
		{
			message = throwableProxy.getMessage();
		}

		// A label starts a new line, so nested text follows directly after the parent's last
		// frame.
		if (isCause) 
		{
			sb.append(System.lineSeparator());
			sb.append(prefix) ;
			sb.append("Caused by: ");
		} 
		else if (isSuppressed) 
		{
			sb.append(System.lineSeparator());
			sb.append(prefix) ;
			sb.append("Suppressed: ");
		}
		
		sb.append(className);

		if (!isBlank(message)) 
		{
			sb.append(": ");
			sb.append(message);
		}

		// Tracks the current run of frames that share an ignored-set prefix: its length, its
		// prefix and its first frame. The run's text is written only when the run ends.
		int packageCount = 0;
		String packageName = null;
		StackTraceElement packageFrame = null;

		// Consecutive frames under the same package prefix are collapsed into a single line.
		for (StackTraceElement frame : frames) 
		{
			// Frames that match the ignoredPackageOverride set are merged into runs; any other
			// frame is printed on its own line.
			final String framePackageName = findMatchingPrefix(frame.getClassName(), ignoredPackageOverride);
			
			if (framePackageName != null) 
			{
				// A new prefix ends the previous run and opens a line for the new run; further
				// frames with the same prefix only raise the count.
				if (!framePackageName.equals(packageName)) 
				{
					appendRepeatedFrame(sb, packageName, packageCount, packageFrame, showPackageVersion, fullStackTrace, prefix);

					sb.append(System.lineSeparator());
					sb.append(prefix) ;
					sb.append("\tat ");

					packageCount = 1;
					packageFrame = frame;
					packageName = framePackageName;
				} 
				else 
				{
					packageCount++;
				}
			} 
			else 
			{
				// A frame outside the set ends any open run, and the returned 0 clears the count.
				packageCount = appendRepeatedFrame(sb, packageName, packageCount, packageFrame, showPackageVersion, fullStackTrace, prefix);
				
				sb.append(System.lineSeparator());
				sb.append(prefix) ;
				sb.append("\tat ");

				if (serializer != null) 
				{
					sb.append(prefix) ;
					sb.append(serializer.formatElement(frame, showPackageVersion, fullStackTrace));
				} 
				else 
				{
					throw new IllegalArgumentException("Stack trace element serializer not initialized.");
				}

				// Because the prefix is cleared, a later frame under the old prefix starts a fresh
				// run instead of extending the run before this frame.
				packageName = null;
			}
		}

		// Flushes a run that lasts until the final frame.
		appendRepeatedFrame(sb, packageName, packageCount, packageFrame, showPackageVersion, fullStackTrace, prefix);

		ThrowableProxy[] suppressedTPs = throwableProxy.getSuppressed();
		
		// Suppressed entries are rendered only when showClassLoader is true.
		if ((suppressedTPs != null) && (suppressedTPs.length > 0) && showClassLoader) 
		{
			for (ThrowableProxy suppressedTP : suppressedTPs) 
			{
				sb.append(buildThrowableText(suppressedTP, prefix + "\t", false, true, rootPackageOverride,
						ignoredPackageOverride, omittedPackageOverride, maxDepth, omitCommonFrames, fullStackTrace,
						showPackageVersion, showClassLoader));
			}
		}

		ThrowableProxy cause = throwableProxy.getCause();

		// The cause is skipped when omitCommonFrames is true. It is also skipped when this class
		// name starts with an entry of the shared strictPackages set, which ignores the override
		// arguments.
		if ((cause != null) && !matchesPrefix(className, strictPackages) && !omitCommonFrames) 
		{
			sb.append(buildThrowableText(cause, prefix, true, false, rootPackageOverride, ignoredPackageOverride,
					omittedPackageOverride, maxDepth, omitCommonFrames, fullStackTrace, showPackageVersion,
					showClassLoader));
		}

		return sb.toString();
	}

	public static boolean matchesPrefix(String className, Set<String> prefixes) 
	{
		return findMatchingPrefix(className, prefixes) != null;
	}

	/**
	 * Returns the first entry that className starts with, in the set's iteration order. For
	 * overlapping HashSet entries such as "a" and "a.b", which one is returned is unspecified.
	 * className must not be null.
	 */
	public static String findMatchingPrefix(String className, Set<String> prefixes) 
	{
		// Iterating a synchronizedSet requires holding its lock; otherwise a concurrent add could
		// cause a ConcurrentModificationException.
		synchronized (prefixes) 
		{
			for (String pkg : prefixes) 
			{
				if (className.startsWith(pkg)) 
				{
					return pkg;
				}
			}
		}
		
		return null;
	}

	/**
	 * Returns the text before the last dot: "a.b.C" and "a.b.C$D" both give "a.b". A name without
	 * a dot, or null, gives an empty string.
	 */
	public static String getPackageName(final String className) 
	{
		final String packageName;
		
		if (className != null) 
		{
			final int offset = className.lastIndexOf(".");
			
			if (offset >= 0) 
			{
				packageName = className.substring(0, offset);
			} 
			else 
			{
				packageName = "";
			}
		} 
		else 
		{
			packageName = "";
		}
		
		return packageName;
	}

	/**
	 * True for null, empty or whitespace-only text.
	 */
	public static boolean isBlank(final String string) 
	{
		return (string == null ? true : (string.trim().length() == 0));
	}

	public static boolean isFullStackTrace() 
	{
		return fullStackTrace;
	}

	public static boolean isOmitCommonFrames() 
	{
		return omitCommonFrames;
	}

	public static boolean isShowClassLoader() 
	{
		return showClassLoader;
	}

	public static boolean isShowPackageVersion() 
	{
		return showPackageVersion;
	}

	public static void setFullStackTrace(final boolean newValue) 
	{
		fullStackTrace = newValue;
	}

	public static void setOmitCommonFrames(final boolean newValue) 
	{
		omitCommonFrames = newValue;
	}

	public static void setShowClassLoader(final boolean newValue) 
	{
		showClassLoader = newValue;
	}

	public static void setShowPackageVersion(final boolean newValue) 
	{
		showPackageVersion = newValue;
	}

	/**
	 * Examples: ("foo.jar", "1.0") gives " [foo.jar:1.0]". ("foo-1.0.jar", "1.0") gives "
	 * [foo-1.0.jar]", since the first part already contains the second. (null, "1.0") gives "
	 * [1.0]", and two nulls give an empty string.
	 */
	public static String formatBracketedInfo(String first, String second) 
	{
		boolean hasFirst = first != null;
		boolean hasSecond = second != null;
		if (!hasFirst && !hasSecond) 
		{
			return "";
		} 
		else 
		{
			StringBuilder builder = new StringBuilder();
			builder.append(" [");
			
			if (hasFirst) 
			{
				builder.append(first);
			}

			if (hasSecond) 
			{
				if (hasFirst) 
				{
					if (!first.contains(second)) 
					{
						builder.append(":");
						builder.append(second);
					}
				} 
				else 
				{
					builder.append(second);
				}
			}

			builder.append("]");
			
			return builder.toString();
		}
	}

	/**
	 * These helpers search to a fixed depth of 10; a null causeMessage means the match is on class
	 * alone.
	 */
	public static Throwable unwrapDefaultCause(Throwable throwable) 
	{
		return unwrapCause(throwable, 10);
	}

	public static Throwable findNamedCause(Throwable throwable, Class<?> causeClass, String causeMessage) 
	{
		return findCause(throwable, causeClass, causeMessage, 10);
	}

	public static boolean hasNamedCause(Throwable throwable, Class<?> causeClass, String causeMessage) 
	{
		return findCause(throwable, causeClass, causeMessage, 10) != null;
	}

	public static boolean findNamedCauseFlag(Throwable throwable, Class<?> causeClass) 
	{
		return hasNamedCause(throwable, causeClass, null);
	}

	public static Throwable findCauseClass(Throwable throwable, Class<?> causeClass) 
	{
		return findCause(throwable, causeClass, null, 10);
	}

	public static String getMessages(Throwable throwable) 
	{
		StringBuilder stringBuilder = new StringBuilder();
		appendMessages(throwable, stringBuilder);
		return stringBuilder.toString();
	}

	/**
	 * With empty prefix sets and a maxDepth below 1, every non-blank frame is kept and nothing is
	 * merged. showPackageVersion comes from the static flag.
	 */
	public static String formatThrowable(ThrowableProxy throwableProxy, int maxDepth, boolean omitCommonFrames,
			boolean fullStackTrace, boolean showClassLoader) 
	{
		return formatWithSets(throwableProxy, new HashSet(),new HashSet(),new HashSet(), maxDepth, omitCommonFrames, 
		fullStackTrace, showPackageVersion, showClassLoader);
	}

	/**
	 * showClassLoader, which decides whether suppressed entries are printed, is taken from the
	 * static flag.
	 */
	public static String formatThrowableFlagged(ThrowableProxy throwableProxy, Set<String> rootPackageOverride, Set<String> ignoredPackageOverride, Set<String> omittedPackageOverride, 
	int maxDepth, boolean omitCommonFrames,boolean fullStackTrace, boolean showPackageVersion) 
	{
		return formatWithPrefix(throwableProxy, false, false, rootPackageOverride, ignoredPackageOverride, omittedPackageOverride, 
		maxDepth, omitCommonFrames, fullStackTrace, showPackageVersion, showClassLoader);
	}

	public static String formatWithPrefix(ThrowableProxy throwableProxy, boolean isCause, boolean isSuppressed,
			Set<String> rootPackageOverride, Set<String> ignoredPackageOverride, Set<String> omittedPackageOverride,
			int maxDepth, boolean omitCommonFrames, boolean fullStackTrace, boolean showPackageVersion,
			boolean showClassLoader) 
	{
		return buildThrowableText(throwableProxy, "", isCause, isSuppressed, rootPackageOverride, ignoredPackageOverride,
				omittedPackageOverride, maxDepth, omitCommonFrames, fullStackTrace, showPackageVersion, showClassLoader);
	}

	public static String formatThrowableSets(ThrowableProxy throwableProxy, Set<String> rootPackageOverride, Set<String> ignoredPackageOverride, Set<String> omittedPackageOverride, boolean omitCommonFrames,boolean fullStackTrace, boolean showClassLoader) 
	{
		return formatWithSets(throwableProxy, rootPackageOverride, ignoredPackageOverride, omittedPackageOverride, 0, omitCommonFrames, fullStackTrace, showPackageVersion,showClassLoader);
	}

	public static String formatWithSets(ThrowableProxy throwableProxy, Set<String> rootPackageOverride, Set<String> ignoredPackageOverride, Set<String> omittedPackageOverride, int maxDepth, boolean omitCommonFrames,boolean fullStackTrace, boolean showPackageVersion, boolean showClassLoader) 
	{
		return formatWithPrefix(throwableProxy, false, false, rootPackageOverride, ignoredPackageOverride, omittedPackageOverride, maxDepth, omitCommonFrames, fullStackTrace, showPackageVersion, showClassLoader);
	}

	public static String formatThrowableFiltered(ThrowableProxy throwableProxy, Set<String> rootPackageOverride, Set<String> ignoredPackageOverride, Set<String> omittedPackageOverride, boolean omitCommonFrames) 
	{
		return formatThrowableImpl(throwableProxy, rootPackageOverride, ignoredPackageOverride, omittedPackageOverride, 0, omitCommonFrames, fullStackTrace);
	}

	public static String formatThrowableDepth(ThrowableProxy throwableProxy, int maxDepth, boolean omitCommonFrames, boolean fullStackTrace) 
	{
		return formatThrowableImpl(throwableProxy, new HashSet(), new HashSet(), new HashSet(), maxDepth, omitCommonFrames, fullStackTrace);
	}

	public static String formatThrowableWithFlag(ThrowableProxy throwableProxy, boolean flag) 
	{
		return formatThrowableImpl(throwableProxy, ignoredPackages, omittedPackages, rootPackages, 0, flag, fullStackTrace);
	}

	public static String formatThrowableToDepth(ThrowableProxy throwableProxy, int maxDepth) 
	{
		return formatThrowableImpl(throwableProxy, new HashSet(), new HashSet(), new HashSet(), maxDepth, omitCommonFrames, fullStackTrace);
	}

	public static String formatThrowableDefault(ThrowableProxy throwableProxy) 
	{
		return formatThrowableImpl(throwableProxy, ignoredPackages, omittedPackages, rootPackages, 0, omitCommonFrames, fullStackTrace);
	}

	/**
	 * rootPackage becomes the only root prefix and ignoredPackage the only merge prefix; no frame
	 * is dropped as omitted.
	 */
	public static String formatThrowableForPackage(ThrowableProxy throwableProxy, String rootPackage, String ignoredPackage) 
	{
		return formatThrowableImpl(throwableProxy, Collections.singleton(rootPackage), Collections.singleton(ignoredPackage), new HashSet(), 0, omitCommonFrames, fullStackTrace);
	}

	/**
	 * The name is the only root prefix, so frames after its last matching frame are cut, and no
	 * frames are merged.
	 */
	public static String formatThrowableIgnoring(ThrowableProxy throwableProxy, String packageName) 
	{
		return formatThrowableImpl(throwableProxy, Collections.singleton(packageName), new HashSet(), new HashSet(), 0, omitCommonFrames, fullStackTrace);
	}

	public static String formatThrowableSimple(ThrowableProxy throwableProxy, int maxDepth, boolean omitCommonFrames) 
	{
		return formatThrowableImpl(throwableProxy, new HashSet(), new HashSet(), new HashSet(), maxDepth, omitCommonFrames, fullStackTrace);
	}

	/**
	 * This method is the hub for the overloads around it. It passes the static showPackageVersion,
	 * and through formatThrowableFlagged also the static showClassLoader.
	 */
	public static String formatThrowableImpl(ThrowableProxy throwableProxy, Set<String> rootPackageOverride, Set<String> ignoredPackageOverride, Set<String> omittedPackageOverride, int maxDepth, boolean omitCommonFrames, boolean fullStackTrace) 
	{
		return formatThrowableFlagged(throwableProxy, rootPackageOverride, ignoredPackageOverride, omittedPackageOverride, maxDepth, omitCommonFrames, fullStackTrace, showPackageVersion);
	}

	public static String formatThrowableWithSets(ThrowableProxy throwableProxy, Set<String> rootPackageOverride, Set<String> ignoredPackageOverride, Set<String> omittedPackageOverride) 
	{
		return formatThrowableImpl(throwableProxy, rootPackageOverride, ignoredPackageOverride, omittedPackageOverride, 0, omitCommonFrames, fullStackTrace);
	}

	public static String formatThrowableWithFlags(ThrowableProxy throwableProxy, Set<String> rootPackageOverride, Set<String> ignoredPackageOverride, Set<String> omittedPackageOverride, boolean omitCommonFrames, boolean fullStackTrace) 
	{
		return formatThrowableImpl(throwableProxy, rootPackageOverride, ignoredPackageOverride, omittedPackageOverride, 0, omitCommonFrames, fullStackTrace);
	}

	public static void addIgnoredPackage(String packageName) 
	{
		ignoredPackages.add(packageName);
	}

	public static void clearIgnoredPackages() 
	{
		ignoredPackages.clear();
	}

	public static void addOmittedPackage(String packageName) 
	{
		omittedPackages.add(packageName);
	}

	public static void clearOmittedPackages() 
	{
		omittedPackages.clear();
	}

	/**
	 * Every rule adds a root prefix; a strict rule also stops buildThrowableText from printing the
	 * cause of any throwable whose class name starts with it.
	 */
	public static void addPackageRule(String packageName, boolean strict) 
	{
		rootPackages.add(packageName);
		
		if (strict) 
		{
			strictPackages.add(packageName);
		}
	}
	
	public static void clearPackageRules() 
	{
		rootPackages.clear();
		strictPackages.clear();
	}

}
