// Plain stand-in for the Vungle SDK's scheduler contract.
package jobs;

public interface Scheduler {
    void removeMatchingAds();

    void schedule(Job job);
}
