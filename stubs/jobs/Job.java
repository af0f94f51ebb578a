// Plain stand-in for the Vungle SDK's job description: tag, delay, network need and uniqueness.
package jobs;

public class Job {
    public final String tag;
    public long delayMs;
    // 1: needs a network.
    public int networkType;
    public boolean unique;

    public Job(String tag) {
        this.tag = tag;
    }

    public Job copy() {
        Job job = new Job(tag);
        job.delayMs = delayMs;
        job.networkType = networkType;
        job.unique = unique;
        return job;
    }
}
