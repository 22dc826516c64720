package com.zenveria.app.monitor;

import android.app.job.JobParameters;
import android.app.job.JobService;

import unnamed.AppComponents;
import unnamed.Builders;
import unnamed.CoroutineTask;
import unnamed.PageWatchRepository;
import unnamed.ResolverScope;
import unnamed.RuntimeChecks;
import unnamed.SuspendBlocks;
import unnamed.VaultUiHelpers;

/**
 * Job service for page watching. Its work runs in a coroutine on the app-wide scope, so it is not
 * tied to the service's main thread.
 */
public final class PageWatchJobService extends JobService {
    public ResolverScope appScope;
    public PageWatchRepository pageRepository;
    public CoroutineTask watchJob;

    @Override // android.app.Service
    public final void onCreate() {
        super.onCreate();
        AppComponents components = VaultUiHelpers.components(this);
        this.pageRepository = (PageWatchRepository) components.storageProvider.get();
        this.appScope = (ResolverScope) components.coroutineDispatcherProvider.get();
    }

    @Override // android.app.job.JobService
    public final boolean onStartJob(JobParameters jobParameters) {
        // Fails fast with a NullPointerException if the system passes null parameters.
        jobParameters.getClass();
        ResolverScope resolverScope = this.appScope;
        if (resolverScope != null) {
            // Returning true tells JobScheduler the work continues asynchronously. The job stays
            // active until jobFinished is called or the system stops it.
            this.watchJob = Builders.launch(resolverScope, null, null, new SuspendBlocks(this, jobParameters, null, (byte) 17), 3);
            return true;
        }
        // appScope is set only in onCreate, so reaching this line means the job started before the
        // service was created.
        RuntimeChecks.throwUninitializedProperty("appCoroutineScope");
        throw null;
    }

    @Override // android.app.job.JobService
    public final boolean onStopJob(JobParameters jobParameters) {
        jobParameters.getClass();
        CoroutineTask job = this.watchJob;
        if (job != null) {
            // Cancels the running coroutine. Both branches return true, which asks JobScheduler to
            // reschedule the job even when nothing was launched.
            job.cancel(null);
            return true;
        }
        return true;
    }
}
