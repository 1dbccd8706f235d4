/*
 * Offers a static facade over ThrowableFormatter for turning throwables into stack-trace strings
 * and for searching their cause chains. Formatting methods wrap the throwable in a new
 * ThrowableProxy and pass filters, depths and flags through unchanged. Cause lookups pass the
 * throwable as given. The settings methods only read or write values held by ThrowableFormatter,
 * and their names often differ from the value they touch, so check the delegated call before
 * relying on one.
 */
package app.crash;

import app.trace.ClassLocator;
import app.trace.PackageLocator;
import app.trace.StackTraceSerializer;
import app.trace.ThrowableFormatter;
import app.trace.ThrowableProxy;

import java.util.Set;

public class CrashReporter {

    static {
        // Runs once at class initialization, so the first use of any static member of this class
        // installs this serializer. A later setFormatter call replaces it, and getFormatter
        // returns whatever ThrowableFormatter holds at that moment.
        ThrowableFormatter.setSerializer(new StackTraceFormatter());
    }

    public static String getStackTraceString(Throwable throwable, boolean omitCommonFrames) {
        return ThrowableFormatter.formatThrowableWithFlag(new ThrowableProxy(throwable), omitCommonFrames);
    }

    public static String getFilteredStackTrace(Throwable throwable, Set<String> rootPackages, Set<String> ignoredPackages, Set<String> omittedPackages, boolean omitCommonFrames, boolean fullStackTrace) {
        return ThrowableFormatter.formatThrowableWithFlags(new ThrowableProxy(throwable), rootPackages, ignoredPackages, omittedPackages, omitCommonFrames, fullStackTrace);
    }

    /**
     * Does no setup of its own; its whole effect is the clearIgnoredPackages call.
     */
    public static void init() {
        ThrowableFormatter.clearIgnoredPackages();
    }

    /**
     * Releases nothing else; its whole effect is the clearOmittedPackages call.
     */
    public static void release() {
        ThrowableFormatter.clearOmittedPackages();
    }

    public static StackTraceSerializer getFormatter() {
        return ThrowableFormatter.getSerializer();
    }

    public static void resetCrashReporter() {
        ThrowableFormatter.clearPackageRules();
    }

    /**
     * maxDepth is forwarded without any range check, so the result for a zero or negative value
     * depends on ThrowableFormatter.
     */
    public static String getStackTraceStringWithDepth(Throwable throwable, int maxDepth, boolean omitCommonFrames) {
        return ThrowableFormatter.formatThrowableSimple(new ThrowableProxy(throwable), maxDepth, omitCommonFrames);
    }

    public static boolean isCausedByNamed(Throwable throwable, Class<?> cls, String causeMessage) {
        return ThrowableFormatter.hasNamedCause(throwable, cls, causeMessage);
    }

    public static boolean isCausedBy(Throwable throwable, Class<?> cls) {
        return ThrowableFormatter.findNamedCauseFlag(throwable, cls);
    }

    public static Throwable getCauseAt(Throwable throwable, int maxDepth) {
        return ThrowableFormatter.unwrapCause(throwable, maxDepth);
    }

    public static Throwable findCause(Throwable throwable, Class<?> cls, String causeMessage) {
        return ThrowableFormatter.findNamedCause(throwable, cls, causeMessage);
    }

    public static Throwable findCauseByDepth(Throwable throwable, Class<?> cls, int maxDepth) {
        return ThrowableFormatter.findCauseOfClass(throwable, cls, maxDepth);
    }

    public static String getStackTraceStringAt(Throwable throwable, int maxDepth, boolean omitCommonFrames, boolean fullStackTrace) {
        return ThrowableFormatter.formatThrowableDepth(new ThrowableProxy(throwable), maxDepth, omitCommonFrames, fullStackTrace);
    }

    public static String getStackTraceStringDetailed(Throwable throwable, int maxDepth, boolean omitCommonFrames, boolean fullStackTrace, boolean showClassLoader) {
        return ThrowableFormatter.formatThrowable(new ThrowableProxy(throwable), maxDepth, omitCommonFrames, fullStackTrace, showClassLoader);
    }

    public static String getSimpleStackTrace(Throwable throwable) {
        return ThrowableFormatter.formatThrowableDefault(new ThrowableProxy(throwable));
    }

    public static void setFormatter(StackTraceSerializer formatter) {
        ThrowableFormatter.setSerializer(formatter);
    }

    /**
     * Reports ThrowableFormatter's omit-common-frames value, which setThrowOnError writes. It does
     * not check whether anything is installed.
     */
    public static boolean isInstalled() {
        return ThrowableFormatter.isOmitCommonFrames();
    }

    /**
     * Adds packageName to the ignored packages, and init clears them again.
     */
    public static void setTag(String packageName) {
        ThrowableFormatter.addIgnoredPackage(packageName);
    }

    public static String getStackTraceWithFilters(Throwable throwable, Set<String> rootPackages, Set<String> ignoredPackages, Set<String> omittedPackages) {
        return ThrowableFormatter.formatThrowableWithSets(new ThrowableProxy(throwable), rootPackages, ignoredPackages, omittedPackages);
    }

    public static String getStackTraceWithFiltersFlag(Throwable throwable, Set<String> rootPackages, Set<String> ignoredPackages, Set<String> omittedPackages, boolean omitCommonFrames) {
        return ThrowableFormatter.formatThrowableFiltered(new ThrowableProxy(throwable), rootPackages, ignoredPackages, omittedPackages, omitCommonFrames);
    }

    public static Throwable getRootCause(Throwable throwable) {
        return ThrowableFormatter.unwrapDefaultCause(throwable);
    }

    /**
     * Sets only ThrowableFormatter's showClassLoader value, which isDebugEnabled reads back.
     */
    public static void setDebug(boolean showClassLoader) {
        ThrowableFormatter.setShowClassLoader(showClassLoader);
    }

    public static String getStackTraceStringLimited(Throwable throwable, int maxDepth) {
        return ThrowableFormatter.formatThrowableToDepth(new ThrowableProxy(throwable), maxDepth);
    }

    public static Throwable findCauseOfType(Throwable throwable, Class<?> cls) {
        return ThrowableFormatter.findCauseClass(throwable, cls);
    }

    /**
     * Single-package variant that takes one root and one ignored package name as plain strings
     * instead of sets, with no omitted packages.
     */
    public static String getStackTraceStringReplaced(Throwable throwable, String rootPackage, String ignoredPackage) {
        return ThrowableFormatter.formatThrowableForPackage(new ThrowableProxy(throwable), rootPackage, ignoredPackage);
    }

    /**
     * Sets only the fullStackTrace value, which isEnabled reads back; nothing is switched on or
     * off here.
     */
    public static void setEnabled(boolean fullStackTrace) {
        ThrowableFormatter.setFullStackTrace(fullStackTrace);
    }

    public static boolean isEnabled() {
        return ThrowableFormatter.isFullStackTrace();
    }

    /**
     * Passes one package name to formatThrowableIgnoring, with no root or omitted packages.
     */
    public static String getStackTraceStringForPackage(Throwable throwable, String packageName) {
        return ThrowableFormatter.formatThrowableIgnoring(new ThrowableProxy(throwable), packageName);
    }

    public static String getTopStackTrace(Throwable throwable) {
        // Passes throwable straight through without a ThrowableProxy wrap and returns its messages.
        return ThrowableFormatter.getMessages(throwable);
    }

    public static boolean isDebugEnabled() {
        return ThrowableFormatter.isShowClassLoader();
    }

    public static String getFullStackTrace(Throwable throwable, Set<String> rootPackages, Set<String> ignoredPackages, Set<String> omittedPackages, boolean omitCommonFrames, boolean fullStackTrace, boolean showClassLoader) {
        return ThrowableFormatter.formatThrowableSets(new ThrowableProxy(throwable), rootPackages, ignoredPackages, omittedPackages, omitCommonFrames, fullStackTrace, showClassLoader);
    }

    /**
     * Adds packageName to the omitted packages, and release clears them again.
     */
    public static void setPackagePrefix(String packageName) {
        ThrowableFormatter.addOmittedPackage(packageName);
    }

    /**
     * Despite the name, the argument becomes ThrowableFormatter's omitCommonFrames value.
     */
    public static void setThrowOnError(boolean omitCommonFrames) {
        ThrowableFormatter.setOmitCommonFrames(omitCommonFrames);
    }

    public static Throwable findCauseMatching(Throwable throwable, Class<?> cls, String causeMessage, int maxDepth) {
        return ThrowableFormatter.findCause(throwable, cls, causeMessage, maxDepth);
    }

    /**
     * Adds a package rule with the strict flag instead of toggling logging. resetCrashReporter
     * removes these rules through clearPackageRules.
     */
    public static void setLogEnabled(String packageName, boolean strict) {
        ThrowableFormatter.addPackageRule(packageName, strict);
    }

    /**
     * StackTraceFormatter.formatFrameDetail passes this to getPackageVersion. Because the field is
     * public and non-final, it can be swapped to change how packages are found.
     */
    public static PackageLocator packageResolver = new PackageResolver();
    /**
     * formatFrameDetail uses this to load each frame's class; when it returns null, that frame
     * gets no details. Both fields are set during class initialization, right after the static
     * block.
     */
    public static ClassLocator classResolver = new ClassResolver();
}
