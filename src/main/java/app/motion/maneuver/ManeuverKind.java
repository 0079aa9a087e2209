package app.motion.maneuver;

/**
 * Maneuver categories.
 */
public enum ManeuverKind {
    /**
     * Each constant carries a fixed integer that callers pass around instead of the enum itself,
     * so these numbers must stay stable.
     */
    ACCELERATION(1),
    DECELERATION(2),
    TURN(3);

    private int value;

    ManeuverKind(final int value) {
        this.value = value;
    }

    /** Returns the numeric identifier used by the tracking layer. */
    public int getValue() {
        return this.value;
    }

    /** Returns true when {@code kind} refers to a turn maneuver. */
    public static boolean isTurn(final int kind) {
        return kind == TURN.getValue();
    }
}
