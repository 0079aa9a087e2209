/*
 * Callback for a detector's unit vector, tagged 0 for orientation and 1 for stroke.
 */
package app.gesture.tracking;

interface VectorListener {

    void onVector(double[] vector, int type);
}
