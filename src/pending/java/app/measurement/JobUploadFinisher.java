/*
 * A Runnable that logs that the last upload request was processed. It then tells the job service's
 * host to finish the job, using the JobParameters captured at construction.
 */
package app.measurement;

import android.app.job.JobParameters;

import java.util.Objects;

public final class JobUploadFinisher implements Runnable {
    public final JobServiceRef jobService;
    public final AppComponents components;
    public final JobParameters params;

    public JobUploadFinisher(JobServiceRef jobService, AppComponents components, JobParameters params) {
        this.jobService = jobService;
        this.components = components;
        this.params = params;
    }

    public final void run() {
        JobServiceRef jobService = this.jobService;
        AppComponents components = this.components;
        JobParameters params = this.params;
        // A null jobService fails here with a NullPointerException, so the log line is never
        // written and the job is not finished.
        Objects.requireNonNull(jobService);
        // The log is written before the host is cast and finishJob is called, so it appears even
        // if either of those steps fails.
        components.infoLog.log("AppMeasurementJobService processed last upload request.");
        ((JobServiceHost) jobService.host).finishJob(params);
    }
}
