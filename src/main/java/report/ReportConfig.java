/*
 * Holds the upload settings for reports: encryption, the AES key, maximum file length, two upload
 * switches and two frequencies. A Builder records only the values a caller sets, using -1 for
 * unset. build passes the Builder to the private constructor, which starts from the defaults and
 * overrides each setting the Builder supplied. The AES key falls back to AppInfo3 for the given
 * Context. The public no-arg constructor yields the defaults with a null key.
 */
package report;

import android.content.Context;
import android.text.TextUtils;

import app.net2.AppInfo3;

public class ReportConfig {

    public static final boolean DEFAULT_ENCRYPTED = true;
    public static final boolean DEFAULT_EVENT_UPLOAD_SWITCH = false;
    public static final boolean DEFAULT_PERF_UPLOAD_SWITCH = false;
    public static final long DEFAULT_MAX_FILE_LENGTH = 1048576L;
    public static final long DEFAULT_EVENT_FREQUENCY = 86400L;//24小时
    public static final long DEFAULT_PERF_FREQUENCY = 86400L;

    public boolean eventEncrypted;
    public String aesKey;
    public long maxFileLength;
    public boolean eventUploadSwitchOpen;
    public boolean perfUploadSwitchOpen;
    public long eventUploadFrequency;
    public long perfUploadFrequency;

    public ReportConfig() {
        // These match the DEFAULT_ constants; aesKey stays null on this path, since only the
        // Builder path looks one up.
        eventEncrypted = true;
        maxFileLength = DEFAULT_MAX_FILE_LENGTH;
        eventUploadSwitchOpen = DEFAULT_EVENT_UPLOAD_SWITCH;
        perfUploadSwitchOpen = DEFAULT_PERF_UPLOAD_SWITCH;
        eventUploadFrequency = DEFAULT_EVENT_FREQUENCY;
        perfUploadFrequency = DEFAULT_PERF_FREQUENCY;
    }

    private ReportConfig(Context context, ReportConfig.Builder config) {
        eventEncrypted = true;
        maxFileLength = DEFAULT_MAX_FILE_LENGTH;
        eventUploadSwitchOpen = false;
        perfUploadSwitchOpen = false;
        eventUploadFrequency = DEFAULT_EVENT_FREQUENCY;
        perfUploadFrequency = DEFAULT_PERF_FREQUENCY;

        // encrypted stays -1 until withEventEncrypted runs, and -1 matches neither branch, which
        // keeps the default of true.
        if (Builder.getEventEncrypted(config) == 0) {
            eventEncrypted = false;
        } else if (Builder.getEventEncrypted(config) == 1) {
            eventEncrypted = true;
        }

        // A null or empty key from the Builder falls back to the key AppInfo3 returns for this
        // context.
        if (!TextUtils.isEmpty(Builder.getAesKey(config))) {
            aesKey = Builder.getAesKey(config);
        } else {
            aesKey = AppInfo3.getAesKey(context);
        }

        // Any value of zero or more is kept as given, so withMaxFileLength(0) yields 0, while -5
        // or the unset -1 yields 1048576.
        if (Builder.getMaxFileLength(config) > -1L) {
            maxFileLength = Builder.getMaxFileLength(config);
        } else {
            maxFileLength = DEFAULT_MAX_FILE_LENGTH;
        }

        // The frequencies follow the same rule: zero or more is kept, and any negative value
        // restores 86400.
        if (Builder.getEventUploadFrequency(config) > -1L) {
            eventUploadFrequency = Builder.getEventUploadFrequency(config);
        } else {
            eventUploadFrequency = DEFAULT_EVENT_FREQUENCY;
        }

        if (Builder.getPerfUploadFrequency(config) > -1L) {
            perfUploadFrequency = Builder.getPerfUploadFrequency(config);
        } else {
            perfUploadFrequency = DEFAULT_PERF_FREQUENCY;
        }

        // 1 turns a switch on, any other value leaves it off
        if (Builder.isEventUploadSwitchOpen(config) == 0) {
            eventUploadSwitchOpen = false;
        } else if (Builder.isEventUploadSwitchOpen(config) == 1) {
            eventUploadSwitchOpen = true;
        }

        if (Builder.isPerfUploadSwitchOpen(config) == 0) {
            perfUploadSwitchOpen = false;
        } else if (Builder.isPerfUploadSwitchOpen(config) == 1) {
            perfUploadSwitchOpen = true;
        }
    }

    /**
     * Sets every Builder field explicitly, so the result equals the defaults plus the AES key
     * AppInfo3 gives for the context.
     */
    public static ReportConfig createDefault(Context context) {
        return ReportConfig.builder().withEventEncrypted(DEFAULT_ENCRYPTED).withAesKey(AppInfo3.getAesKey(context))
                .withMaxFileLength(DEFAULT_MAX_FILE_LENGTH).withEventUploadSwitchOpen(DEFAULT_EVENT_UPLOAD_SWITCH)
                .withEventUploadFrequency(DEFAULT_EVENT_FREQUENCY).withPerfUploadSwitchOpen(DEFAULT_PERF_UPLOAD_SWITCH)
                .withPerfUploadFrequency(DEFAULT_PERF_FREQUENCY).build(context);
    }

    public static ReportConfig.Builder builder() {
        return new ReportConfig.Builder();
    }

    public long getEventUploadFrequency() {
        return eventUploadFrequency;
    }

    public long getPerfUploadFrequency() {
        return perfUploadFrequency;
    }

    public long getMaxFileLength() {
        return this.maxFileLength;
    }

    public boolean isPerfUploadSwitchOpen() {
        return perfUploadSwitchOpen;
    }

    public boolean isEventUploadSwitchOpen() {
        return this.eventUploadSwitchOpen;
    }

    public boolean isEventEncrypted() {
        return this.eventEncrypted;
    }

    @Override
    public String toString() {
        return "Config{mEventEncrypted=" + this.eventEncrypted
                + ", mAESKey='" + this.aesKey + '\''
                + ", mMaxFileLength=" + this.maxFileLength + ", mEventUploadSwitchOpen="
                + this.eventUploadSwitchOpen + ", mPerfUploadSwitchOpen=" + this.perfUploadSwitchOpen
                + ", mEventUploadFrequency=" + eventUploadFrequency + ", mPerfUploadFrequency=" + perfUploadFrequency + '}';
    }

    /**
     * Records raw values without checking them. Booleans become 1 or 0 in int fields, and -1 in
     * any int or long field means not set. The static getters take a Builder argument and are how
     * the private ReportConfig constructor reads it.
     */
    public static class Builder {
        public int encrypted = -1;
        public int eventUploadSwitch = -1;
        public int perfUploadSwitch = -1;

        public String aesKey = null;

        public long maxFileLength = -1L;
        public long eventUploadFrequency = -1L;
        public long perfUploadFrequency = -1L;

        public Builder() {
        }

        public static int getEventEncrypted(Builder config) {
            return config.encrypted;
        }

        public static int isEventUploadSwitchOpen(Builder config) {
            return config.eventUploadSwitch;
        }

        public static int isPerfUploadSwitchOpen(Builder config) {
            return config.perfUploadSwitch;
        }

        public static String getAesKey(Builder config) {
            return config.aesKey;
        }

        public static long getMaxFileLength(Builder config) {
            return config.maxFileLength;
        }

        public static long getEventUploadFrequency(Builder config) {
            return config.eventUploadFrequency;
        }

        public static long getPerfUploadFrequency(Builder config) {
            return config.perfUploadFrequency;
        }

        /**
         * build only reads the fields, so one Builder can produce several configs, each reflecting
         * the values set at that moment. The Context is used only for the AES key fallback.
         */
        public ReportConfig build(Context context) {
            return new ReportConfig(context, this);
        }

        public Builder withEventUploadFrequency(long eventUploadFrequency) {
            this.eventUploadFrequency = eventUploadFrequency;
            return this;
        }

        public Builder withPerfUploadFrequency(long perfUploadFrequency) {
            this.perfUploadFrequency = perfUploadFrequency;
            return this;
        }

        public Builder withPerfUploadSwitchOpen(boolean perfUploadSwitchOpen) {
            // Mapping to 1 or 0 lets the constructor tell an explicit false from the unset -1,
            // which keeps the default.
            this.perfUploadSwitch = perfUploadSwitchOpen ? 1 : 0;
            return this;
        }

        public Builder withEventUploadSwitchOpen(boolean eventUploadSwitchOpen) {
            this.eventUploadSwitch = eventUploadSwitchOpen ? 1 : 0;
            return this;
        }

        public Builder withAesKey(String aesKey) {
            this.aesKey = aesKey;
            return this;
        }

        public Builder withMaxFileLength(long maxFileLength) {
            this.maxFileLength = maxFileLength;
            return this;
        }

        public Builder withEventEncrypted(boolean eventEncrypted) {
            this.encrypted = eventEncrypted ? 1 : 0;
            return this;
        }
    }
}
