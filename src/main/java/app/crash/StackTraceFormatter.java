/*
 * Renders stack frames in the familiar Class.method(File:line) form and can append details about
 * the class behind each frame. CrashReporter installs an instance as ThrowableFormatter's
 * serializer. formatFrameDetail depends on CrashReporter's public classResolver and
 * packageResolver fields, so replacing either one changes the detail output.
 */
package app.crash;

import app.trace.StackTraceSerializer;
import app.trace.ThrowableFormatter;

public class StackTraceFormatter implements StackTraceSerializer {
    @Override
    public String formatElement(StackTraceElement stackTraceElement, boolean showVersion, boolean showSource) {
        StringBuilder sb = new StringBuilder();
        sb.append(stackTraceElement.getClassName());
        sb.append(".");
        sb.append(stackTraceElement.getMethodName());
        if (stackTraceElement.isNativeMethod()) {
            sb.append(getLabel());
        } else if (stackTraceElement.getFileName() == null || stackTraceElement.getFileName().length() <= 0) {
            sb.append(getSerializerName());
        } else {
            sb.append("(");
            sb.append(stackTraceElement.getFileName());
            // A negative line number is left out, which gives a.B.run(B.java).
            if (stackTraceElement.getLineNumber() >= 0) {
                sb.append(":");
                sb.append(stackTraceElement.getLineNumber());
            }
            sb.append(")");
        }
        // When showSource is set, the class source and package version are appended after the location.
        if (showSource) {
            sb.append(formatFrameDetail(stackTraceElement));
        }
        return sb.toString();
    }

    @Override
    public String formatFrameHeader(StackTraceElement stackTraceElement) {
        return "";
    }

    @Override
    public String formatFrameDetail(StackTraceElement stackTraceElement) {
        StringBuilder sb = new StringBuilder();
        String className = stackTraceElement.getClassName();
        Class cls = CrashReporter.classResolver.loadClass(className);
        // When no loader finds the class, an empty string is returned and nothing is appended to
        // the frame.
        if (cls != null) {
            sb.append(ThrowableFormatter.formatBracketedInfo(ThrowableFormatter.getClassSourceName(cls), ThrowableFormatter.getPackageVersion(CrashReporter.packageResolver, cls, ThrowableFormatter.getPackageName(className))));
        }
        return sb.toString();
    }

    @Override
    public String getSerializerName() {
        return "(Unknown Source)";
    }

    @Override
    public String getLabel() {
        return "(Native Method)";
    }
}
