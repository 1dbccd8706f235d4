/*
 * A device admin receiver that adds no behaviour to DeviceAdminReceiver.
 */
package com.mitanor.utils.labroom;

import android.app.admin.DeviceAdminReceiver;

public class MyDeviceAdminReceiver extends DeviceAdminReceiver {
}
