/*
 * Priority levels whose ids are passed to Params; every job in this package uses HIGH.
 */
package africa.roam.horizontal.jobqueue;

public enum JobPriorityQueue {
    LOW(1), MEDIUM(500), HIGH(1000);

    private final int mId;

    JobPriorityQueue(int id) {
        this.mId = id;
    }

    public int getId() {
        return mId;
    }
}
