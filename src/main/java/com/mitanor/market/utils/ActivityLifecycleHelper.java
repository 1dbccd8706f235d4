/*
 * Builds the lifecycle callbacks that run a caller's action when each activity is created and
 * watch the clipboard for share codes.
 */
package com.mitanor.market.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import io.reactivex.functions.BiConsumer;

public class ActivityLifecycleHelper {
    public static Application.ActivityLifecycleCallbacks createCallbacks(BiConsumer<Activity, Bundle> action) {
        return new ClipboardShareWatcher(action);
    }
}
