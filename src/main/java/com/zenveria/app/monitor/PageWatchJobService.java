/*
 * A JobScheduler service that, when the system starts a job, launches coroutine work in a scope
 * taken from the application component and keeps the resulting Job, and cancels that Job when the
 * system stops the job. The Service lifecycle runs onCreate before onStartJob, so the scope is
 * filled in by the time a job starts.
 */
package com.zenveria.app.monitor;

import android.app.job.JobParameters;
import android.app.job.JobService;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import unnamed.AppComponents;
import unnamed.Checks;
import unnamed.ComponentAccess;
import unnamed.PageWatchRepository;
import unnamed.SuspendBlocks;
import unnamed.TaskLauncher;

public final class PageWatchJobService extends JobService {
    public CoroutineScope appScope;
    public PageWatchRepository pageRepository;
    /**
     * Handle from the latest onStartJob call; it stays null until a job has started.
     */
    public Job watchJob;

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        AppComponents components = ComponentAccess.applicationComponent(this);
        this.pageRepository = (PageWatchRepository) components.storageProvider.get();
        this.appScope = (CoroutineScope) components.coroutineDispatcherProvider.get();
    }

    @Override // android.app.job.JobService
    public final boolean onStartJob(JobParameters jobParameters) {
        // Dereferences the parameters so a null argument fails at once with a
        // NullPointerException.
        jobParameters.getClass();
        CoroutineScope resolverScope = this.appScope;
        if (resolverScope != null) {
            this.watchJob = TaskLauncher.launch(resolverScope, null, null, new SuspendBlocks(this, jobParameters, null, (byte) 17), 3);
            // Returning true tells JobScheduler that the work goes on after this method returns.
            return true;
        }
        Checks.throwUninitialized("appCoroutineScope");
        throw null;
    }

    @Override // android.app.job.JobService
    public final boolean onStopJob(JobParameters jobParameters) {
        jobParameters.getClass();
        Job job = this.watchJob;
        if (job != null) {
            job.cancel((java.util.concurrent.CancellationException) null);
            return true;
        }
        // Both branches return true, which asks the system to reschedule the stopped job.
        return true;
    }
}
