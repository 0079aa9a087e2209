/*
 * Callback for maneuvers found from GPS; TurnDetector passes the sample count, maneuver type,
 * level and peak value.
 */
package app.turn;

public interface TurnListener {
    void onTurn(long time, int startIndex, int endIndex, double count);
}
