/*
 * Connects both detectors to the GestureTracker: each reported vector and its type tag are
 * appended to the tracker's bounded histories, and then a gesture is attempted.
 */
package app.gesture.tracking;

class VectorReporter implements VectorListener {

    final GestureTracker tracker;

    VectorReporter(GestureTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onVector(double[] vector, int type) {
        System.out.println("vector "+type+" "+vector[0]+","+vector[1]+","+vector[2]);
        // 0 = orientation, 1 = stroke
        this.tracker.vectorHistory.add(vector);
        this.tracker.indexHistory.add(type);

        this.tracker.tryFormGesture();
    }
}
