// Stands in for play-services-basement's Preconditions (sign-in is not rebuilt).
package checks;

public final class Checks {
    private Checks() {
    }

    public static Object requireNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}
