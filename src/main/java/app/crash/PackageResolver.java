package app.crash;

import app.trace.PackageLocator;
import app.trace.ThrowableFormatter;

public class PackageResolver implements PackageLocator {

    @Override
    public Package findPackage(ClassLoader classLoader, String packageName) {
        // The class loader is ignored and the package is looked up by the name derived from packageName.
        return Package.getPackage(ThrowableFormatter.getPackageName(packageName));
    }
}
