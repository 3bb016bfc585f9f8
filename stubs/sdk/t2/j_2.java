// Plain stand-in for the Galvenor (Mindbox-style push/CRM) SDK, not the real SDK.
// Here: the Firebase push service the app hands to the SDK as `listOf(j_2.a)`; it only names itself.
package t2;

public final class j_2 {

    /** The one Firebase push service. */
    public static final j_2 a = new j_2();

    private j_2() {
    }

    /** Short name of the push service, as the SDK writes it in its log. */
    public String getTag() {
        return "FCM";
    }

    @Override
    public String toString() {
        return getTag();
    }
}
