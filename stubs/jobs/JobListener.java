// Plain stand-in for the Vungle SDK's job runner side: runs the job it is handed.
package jobs;

public interface JobListener {
    void onRun(Job job);
}
