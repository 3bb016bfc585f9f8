package app.contraindication;

/**
 * Maps direction codes to names: 1 to LEFT, 2 to RIGHT, 3 to BOTH. Any other value returns the
 * literal text "null", not a null reference.
 */
public final class DirectionNames {
    public static String describeDirection(int direction) {
        if (direction == 1)
            return "LEFT";
        if (direction == 2)
            return "RIGHT";
        if (direction == 3)
            return "BOTH";
        return "null";
    }
}
