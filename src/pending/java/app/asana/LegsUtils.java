/*
 * Translates a legs code (1 left, 2 right, 3 both) into a text label or a drawable resource.
 */
package app.asana;

import com.welmetor.yogaclub.R;

public final class LegsUtils {
    public static String getLegsLabel(int legs) {
        String string;
        switch(legs) {
            case 1:
                string = "LEFT";
                break;
            case 2:
                string = "RIGHT";
                break;
            case 3:
                string = "BOTH";
                break;
            default:
                // Unknown codes yield the literal text "null", not a null reference.
                string = "null";
        }

        return string;
    }

    public static int getLegsDrawable(int legs) {
        int drawable;
        switch(legs) {
            case 1:
                drawable = R.drawable.ic_legs_left;
                break;
            case 2:
                drawable = R.drawable.ic_legs_right;
                break;
            case 3:
                drawable = R.drawable.ic_legs_both;
                break;
            default:
                // Unknown codes throw NullPointerException here, unlike getLegsLabel, which
                // returns text.
                throw null;
        }

        return drawable;
    }
}
