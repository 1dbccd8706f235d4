// Stand-in for ExpandableTextView's StatusType (com.ctetin.expandabletextviewlibrary.app): expanded or collapsed.
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
