/*
 * Callback that receives each event the pipeline reports, with its indices, bin and score.
 */
package app.estimate;

public interface EventListener {
    void onEvent(long timestamp, int startIndex, int endIndex, int classIndex, double score);
}
