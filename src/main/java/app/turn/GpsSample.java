/*
 * Mutable GPS reading with time, count, two accuracy values, heading, speed and course, all zero
 * until set. copy gives a separate instance, so a consumer can hold a reading that later edits to
 * the original do not change.
 */
package app.turn;

public class GpsSample {
    private long time, count;
    private double accuracyX, accuracyY, heading, speed, course;

    public void setTime(long time) {
        this.time = time;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public double getSpeed() {
        return speed;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public double getHeading() {
        return heading;
    }

    public void setHeading(double heading) {
        this.heading = heading;
    }

    public double getAccuracyX() {
        return accuracyX;
    }

    public void setAccuracyX(double accuracyX) {
        this.accuracyX = accuracyX;
    }

    public double getAccuracyY() {
        return accuracyY;
    }

    public void setAccuracyY(double accuracyY) {
        this.accuracyY = accuracyY;
    }

    public double getCourse() {
        return course;
    }

    public void setCourse(double course) {
        this.course = course;
    }

    public long getTime() {
        return time;
    }

    public long getCount() {
        return count;
    }

    /**
     * Copies all seven fields through the getters and setters.
     */
    public GpsSample copy() {

        GpsSample sample = new GpsSample();

        sample.setTime(getTime());
        sample.setCount(getCount());
        sample.setAccuracyX(getAccuracyX());
        sample.setAccuracyY(getAccuracyY());
        sample.setSpeed(getSpeed());
        sample.setHeading(getHeading());
        sample.setCourse(getCourse());

        return sample;
    }

    @Override
    public String toString() {
        // Only time, both accuracy values and heading appear, comma separated; count, speed and
        // course are left out.
        return "" + time + "," + accuracyX + "," + accuracyY + "," + heading;
    }
}
