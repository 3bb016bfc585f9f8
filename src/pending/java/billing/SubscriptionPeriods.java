/*
 * Converts subscription period codes 1 to 6 into ISO 8601 duration strings and period names, and
 * formats warnings for the Android log. The singleton instance also acts as a ScreenCreator that
 * builds LoginFragment screens.
 */
package billing;

import android.util.Log;

import java.util.Objects;

import com.welmetor.yogaclub.feature.main.onboarding.presentation.LoginFragment;

import navigation.ScreenCreator;

public final class SubscriptionPeriods implements ScreenCreator {
    public static final SubscriptionPeriods instance = new SubscriptionPeriods();

    /**
     * capacity only sizes the StringBuilder. The logged text is message followed by value, so
     * ("Bad period ", 7) logs "Bad period 7".
     */
    public static void logWarning(int capacity, String message, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
    }

    public static String toIsoPeriod(int period) {
        switch (period) {
            case 1:
                return "P1W";
            case 2:
                return "P4W";
            case 3:
                return "P1M";
            case 4:
                return "P3M";
            case 5:
                return "P6M";
            case 6:
                return "P1Y";
            default:
                // throw null raises a NullPointerException for any code outside 1 to 6.
                throw null;
        }
    }

    public static String toPeriodName(int period) {
        // Codes 1 to 6 map to WEEKLY through ANNUAL in the same order as toIsoPeriod; any other
        // code returns the literal text "null" instead of throwing.
        return period != 1 ? period != 2 ? period != 3 ? period != 4 ? period != 5 ? period != 6 ? "null" : "ANNUAL" : "SEMIANNUAL" : "THREE_MONTHS" : "MONTHLY" : "FOUR_WEEKS" : "WEEKLY";
    }

    @Override // navigation.ScreenCreator
    public final Object create(Object obj) {
        // The argument is ignored, and each call returns a new LoginFragment.
        Objects.requireNonNull(LoginFragment.Companion);
        return new LoginFragment();
    }
}
