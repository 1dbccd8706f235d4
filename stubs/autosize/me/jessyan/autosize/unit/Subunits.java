// Stand-in for AndroidAutoSize's Subunits (me.jessyan.autosize.unit): the extra unit adapted besides dp/sp.
package me.jessyan.autosize.unit;

public enum Subunits {
    NONE,
    MM
}
