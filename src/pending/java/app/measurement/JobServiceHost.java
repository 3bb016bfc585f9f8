/*
 * Contract for a job service host: it finishes a job, handles an Intent and reports whether a stop
 * was requested.
 */
package app.measurement;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceHost {
    void finishJob(JobParameters jobParameters);

    void handleIntent(Intent intent);

    boolean isStopRequested(int i);
}
