// Stand-in for RxPermissions' Permission (com.tbruyelle.rxpermissions3): the outcome of a permission request.
package com.tbruyelle.rxpermissions3;

public class Permission {
    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
