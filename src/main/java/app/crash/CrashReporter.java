package app.crash;

import app.trace.ClassLocator;
import app.trace.PackageLocator;
import app.trace.StackTraceSerializer;
import app.trace.ThrowableFormatter;
import app.trace.ThrowableProxy;

import java.util.Set;

/**
 * Static facade over ThrowableFormatter. Most formatting calls wrap the Throwable in a
 * ThrowableProxy first.
 */
public class CrashReporter {

    static {
        // Installs the default frame format once, when this class is first initialized.
        // setFormatter can replace it later.
        ThrowableFormatter.setSerializer(new StackTraceFormatter());
    }

    public static String getStackTraceString(Throwable th, boolean z) {
        return ThrowableFormatter.formatThrowableWithFlag(new ThrowableProxy(th), z);
    }

    public static String getFilteredStackTrace(Throwable th, Set<String> set, Set<String> set2, Set<String> set3, boolean z, boolean z2) {
        return ThrowableFormatter.formatThrowableWithFlags(new ThrowableProxy(th), set, set2, set3, z, z2);
    }

    /**
     * Clears only the ignored-package list, and every other setting stays as it was.
     */
    public static void init() {
        ThrowableFormatter.clearIgnoredPackages();
    }

    /**
     * Clears the omitted-package list, leaving ignored packages and package rules untouched.
     */
    public static void release() {
        ThrowableFormatter.clearOmittedPackages();
    }

    public static StackTraceSerializer getFormatter() {
        return ThrowableFormatter.getSerializer();
    }

    /**
     * Clears the per-package rules that setLogEnabled added.
     */
    public static void resetCrashReporter() {
        ThrowableFormatter.clearPackageRules();
    }

    public static String getStackTraceStringWithDepth(Throwable th, int i, boolean z) {
        return ThrowableFormatter.formatThrowableSimple(new ThrowableProxy(th), i, z);
    }

    public static boolean isCausedByNamed(Throwable th, Class<?> cls, String str) {
        return ThrowableFormatter.hasNamedCause(th, cls, str);
    }

    public static boolean isCausedBy(Throwable th, Class<?> cls) {
        return ThrowableFormatter.findNamedCauseFlag(th, cls);
    }

    public static Throwable getCauseAt(Throwable th, int i) {
        return ThrowableFormatter.unwrapCause(th, i);
    }

    public static Throwable findCause(Throwable th, Class<?> cls, String str) {
        return ThrowableFormatter.findNamedCause(th, cls, str);
    }

    public static Throwable findCauseByDepth(Throwable th, Class<?> cls, int i) {
        return ThrowableFormatter.findCauseOfClass(th, cls, i);
    }

    public static String getStackTraceStringAt(Throwable th, int i, boolean z, boolean z2) {
        return ThrowableFormatter.formatThrowableDepth(new ThrowableProxy(th), i, z, z2);
    }

    public static String getStackTraceStringDetailed(Throwable th, int i, boolean z, boolean z2, boolean z3) {
        return ThrowableFormatter.formatThrowable(new ThrowableProxy(th), i, z, z2, z3);
    }

    public static String getSimpleStackTrace(Throwable th) {
        return ThrowableFormatter.formatThrowableDefault(new ThrowableProxy(th));
    }

    public static void setFormatter(StackTraceSerializer formatter) {
        ThrowableFormatter.setSerializer(formatter);
    }

    /**
     * Reports the omit-common-frames flag that setThrowOnError sets.
     */
    public static boolean isInstalled() {
        return ThrowableFormatter.isOmitCommonFrames();
    }

    /**
     * Adds str to the ignored packages, and init clears them again.
     */
    public static void setTag(String str) {
        ThrowableFormatter.addIgnoredPackage(str);
    }

    public static String getStackTraceWithFilters(Throwable th, Set<String> set, Set<String> set2, Set<String> set3) {
        return ThrowableFormatter.formatThrowableWithSets(new ThrowableProxy(th), set, set2, set3);
    }

    public static String getStackTraceWithFiltersFlag(Throwable th, Set<String> set, Set<String> set2, Set<String> set3, boolean z) {
        return ThrowableFormatter.formatThrowableFiltered(new ThrowableProxy(th), set, set2, set3, z);
    }

    public static Throwable getRootCause(Throwable th) {
        return ThrowableFormatter.unwrapDefaultCause(th);
    }

    /**
     * Toggles whether class-loader details are shown, and isDebugEnabled reads the value back.
     */
    public static void setDebug(boolean z) {
        ThrowableFormatter.setShowClassLoader(z);
    }

    public static String getStackTraceStringLimited(Throwable th, int i) {
        return ThrowableFormatter.formatThrowableToDepth(new ThrowableProxy(th), i);
    }

    public static Throwable findCauseOfType(Throwable th, Class<?> cls) {
        return ThrowableFormatter.findCauseClass(th, cls);
    }

    public static String getStackTraceStringReplaced(Throwable th, String str, String str2) {
        return ThrowableFormatter.formatThrowableForPackage(new ThrowableProxy(th), str, str2);
    }

    /**
     * Toggles full stack traces, and isEnabled reads the value back.
     */
    public static void setEnabled(boolean z) {
        ThrowableFormatter.setFullStackTrace(z);
    }

    public static boolean isEnabled() {
        return ThrowableFormatter.isFullStackTrace();
    }

    public static String getStackTraceStringForPackage(Throwable th, String str) {
        return ThrowableFormatter.formatThrowableIgnoring(new ThrowableProxy(th), str);
    }

    public static String getTopStackTrace(Throwable th) {
        // Passes th straight through without a ThrowableProxy wrap and returns its messages.
        return ThrowableFormatter.getMessages(th);
    }

    public static boolean isDebugEnabled() {
        return ThrowableFormatter.isShowClassLoader();
    }

    public static String getFullStackTrace(Throwable th, Set<String> set, Set<String> set2, Set<String> set3, boolean z, boolean z2, boolean z3) {
        return ThrowableFormatter.formatThrowableSets(new ThrowableProxy(th), set, set2, set3, z, z2, z3);
    }

    /**
     * Adds str to the omitted packages, and release clears them again.
     */
    public static void setPackagePrefix(String str) {
        ThrowableFormatter.addOmittedPackage(str);
    }

    /**
     * Sets the omit-common-frames flag that isInstalled reports.
     */
    public static void setThrowOnError(boolean z) {
        ThrowableFormatter.setOmitCommonFrames(z);
    }

    public static Throwable findCauseMatching(Throwable th, Class<?> cls, String str, int i) {
        return ThrowableFormatter.findCause(th, cls, str, i);
    }

    public static void setLogEnabled(String str, boolean z) {
        // Records a boolean rule for one package, and resetCrashReporter clears all such rules.
        ThrowableFormatter.addPackageRule(str, z);
    }

    /**
     * StackTraceFormatter.formatClassInfo reads these, so reassigning them changes class and
     * package lookup for every later trace.
     */
    public static PackageLocator packageResolver = new PackageResolver();
    public static ClassLocator classResolver = new ClassResolver();
}
