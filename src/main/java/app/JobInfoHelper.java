/*
 * Sets the network request a job needs on a caller-supplied JobInfo builder.
 */
package app;

import android.app.job.JobInfo;
import android.net.NetworkRequest;

public final class JobInfoHelper {
  public static void setRequiredNetwork(JobInfo.Builder builder, NetworkRequest request) {
    builder.setRequiredNetwork(request);
  }
}
