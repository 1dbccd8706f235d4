/*
 * Maps each listed hg constant's ordinal to a fixed number from 1 to 12, so an hg value becomes a
 * small int by indexing with its ordinal; constants not assigned here keep 0.
 */
package app.net2;

import com.xiaomi.push.hg;

// Switch lookup table from hg constants to case indices.
public class PushMessageTypeMap {
    /**
     * Sized from hg.values() at class load, so it has one slot per constant present at runtime.
     */
    public static final int[] $SwitchMap$com$xiaomi$push$hg = new int[hg.values().length];

    static {
        // Each assignment has its own try so that a constant missing at runtime, which throws
        // NoSuchFieldError, leaves just its slot at 0 while the later ones still fill.
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.Registration.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.UnRegistration.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.Subscription.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.UnSubscription.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.SendMessage.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.AckMessage.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.SetConfig.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.ReportFeedback.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.MultiConnectionBroadcast.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.MultiConnectionResult.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.Notification.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$xiaomi$push$hg[hg.Command.ordinal()] = 12;
        } catch (NoSuchFieldError e) {
        }
    }
}
