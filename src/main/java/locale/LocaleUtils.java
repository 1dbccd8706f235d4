/*
 * Switches the app's resource locale and records the user's choice through SpUtils under
 * KEY_LOCALE. persistLocale stores either the follow-system marker or a language$country string,
 * then applies the given locale. applyLocale changes the Resources configuration only when the
 * language or country differs. setLocaleByIndex picks a locale by list position, with fallbacks.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.luck.picture.lib.language.LocaleTransform;
import com.luck.picture.lib.utils.SpUtils;

import java.util.Locale;

public class LocaleUtils {

    public static final String KEY_LOCALE = "KEY_LOCALE";
    public static final String VALUE_FOLLOW_SYSTEM = "VALUE_FOLLOW_SYSTEM";

    public LocaleUtils() {
        // Only the static members are meant for use; creating an instance always throws.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Compares by content. The same reference, including both null, is equal; a single null or
     * differing lengths are not. Two Strings use String.equals, and any other pair is compared
     * character by character.
     */
    public static boolean contentEquals(CharSequence charSequence, CharSequence charSequence2) {
        boolean equal = false;
        if (charSequence == charSequence2) {
            return true;
        }

        if (!(charSequence == null || charSequence2 == null)) {
            int length = charSequence.length();
            if (length == charSequence2.length()) {
                if ((charSequence instanceof String) && (charSequence2 instanceof String)) {
                    return charSequence.equals(charSequence2);
                }
                for (int i = 0; i < length; i++) {
                    if (charSequence.charAt(i) != charSequence2.charAt(i)) {
                        return false;
                    }
                }
                equal = true;
            }
        }

        return equal;
    }

    public static void setLocale(@NonNull Context context, @NonNull Locale locale) {
        persistLocale(context, locale, false);
    }

    public static void persistLocale(@NonNull Context context, @NonNull Locale locale, boolean followSystem) {
        if (followSystem) {
            SpUtils.putString(context, KEY_LOCALE, VALUE_FOLLOW_SYSTEM);
        } else {
            // A locale with language en and country US is stored as "en$US". When followSystem is
            // true, only the marker is stored, but the passed locale is still applied below.
            SpUtils.putString(context, KEY_LOCALE, locale.getLanguage() + "$" + locale.getCountry());
        }
        applyLocale(context, locale);
    }

    public static void applySystemLocale(Context context) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();

        configuration.setLocale(Locale.getDefault());
        // The returned context is not kept; the visible change comes from updateConfiguration on
        // the shared Resources.
        context.createConfigurationContext(configuration);

        resources.updateConfiguration(configuration, displayMetrics);
    }

    /**
     * A non-negative position wins, then a non-negative default. If both are negative, the system
     * default locale is applied and nothing is saved.
     */
    public static void setLocaleByIndex(Context context, int position, int defaultPosition) {
        if (position >= 0) {
            setLocale(context, LocaleTransform.getLanguage(position));
        } else {
            if (defaultPosition >= 0) {
                setLocale(context, LocaleTransform.getLanguage(defaultPosition));
            } else {
                applySystemLocale(context);
            }
        }

    }

    public static void applyLocale(@NonNull Context context, Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();

        Locale configLocale = configuration.locale;
        // The update is skipped when both language and country already match the current
        // configuration.
        if (!contentEquals(configLocale.getLanguage(), locale.getLanguage())
                || !contentEquals(configLocale.getCountry(), locale.getCountry())) {
            DisplayMetrics displayMetrics = resources.getDisplayMetrics();

            configuration.setLocale(locale);
            context.createConfigurationContext(configuration);

            resources.updateConfiguration(configuration, displayMetrics);
        }
    }

}
