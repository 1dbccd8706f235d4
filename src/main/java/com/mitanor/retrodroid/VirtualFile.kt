/*
 * Pairs a virtual path string with an open ParcelFileDescriptor as a single value.
 */
package com.mitanor.retrodroid

import android.os.ParcelFileDescriptor

data class VirtualFile(val virtualPath: String, val fileDescriptor: ParcelFileDescriptor)
