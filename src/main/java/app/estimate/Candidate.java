/*
 * Holds one event found by the selector: two indices, a bin and a score fixed at construction,
 * plus a timestamp that stays 0 until setTimestamp is called.
 */
package app.estimate;

class Candidate {

    private long timestamp;
    private int startIndex;
    private int endIndex;
    private int bin;
    private double score;

    public Candidate(int startIndex, int endIndex, int bin, double score) {
        super();

        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.bin = bin;
        this.score = score;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Pipeline reports the candidate only when this bin is above zero.
     */
    public int getBin() {
        return bin;
    }

    public double getScore() {
        return score;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public int getEndIndex() {
        return endIndex;
    }
}
