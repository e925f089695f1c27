/*
 * Owns a JobManager configured so that each job is injected through HorizontalApplication's
 * component before it runs, with logging sent to Android Log. It scales between one and three
 * consumers. The constructor builds and starts the manager, so addJobInBackground works right
 * away, and getJobManager hands out that same instance.
 */
package africa.roam.horizontal.jobqueue;

import africa.roam.horizontal.HorizontalApplication;

import android.content.Context;
import android.util.Log;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.di.DependencyInjector;
import com.birbit.android.jobqueue.log.CustomLogger;
import com.google.firebase.crash.FirebaseCrash;

public class YigitJobQueue {

    private final Context context;
    private JobManager jobManager;

    public YigitJobQueue(Context context) {
        this.context = context;

        createJobManager();
        jobManager.start();
    }

    private void createJobManager() {

        Configuration.Builder builder = new Configuration.Builder(context)
                .injector(new DependencyInjector() {
                    @Override
                    public void inject(Job job) {
                        try {
                            // A job that is not a BaseInjectorJob throws ClassCastException here.
                            // It is logged and reported rather than rethrown, so the injector
                            // returns normally and the job's fields stay unset.
                            BaseInjectorJob baseInjectorJob = (BaseInjectorJob) job;
                            baseInjectorJob.inject(HorizontalApplication.component());

                            Log.d("YigitJobQueue", "Job class: " + job.getClass());
                        } catch (Exception e) {
                            Log.e("YigitJobQueue", e.getMessage(), e);
                            FirebaseCrash.report(e);
                        }
                    }
                })
                .customLogger(new JobLogger())
                .minConsumerCount(1)//always keep at least one consumer alive
                .maxConsumerCount(3)//up to 3 consumers at a time
                .loadFactor(3)//3 jobs per consumer
                .consumerKeepAlive(120);//keep idle consumers alive for 120 seconds

        jobManager = new JobManager(builder.build());
    }

    public synchronized JobManager getJobManager() {
        if (jobManager == null) {
            createJobManager();
        }

        return jobManager;
    }

    public void addJobInBackground(Job job) {
        Log.d("YigitJobQueue", String.format("Journal: Job Posted %s", job.getClass().getCanonicalName()));
        // Uses the field directly, which the constructor has already set and started.
        jobManager.addJobInBackground(job);
    }

    /**
     * Forwards the queue library's log calls to Android Log under the tag "JOBS", formatting the
     * text with its args through String.format.
     */
    private class JobLogger implements CustomLogger {

        @Override
        public boolean isDebugEnabled() {
            // Always true, so the library's debug messages are always built and logged.
            return true;
        }

        @Override
        public void d(String text, Object... args) {
            Log.d("JOBS", String.format(text, args));
        }

        @Override
        public void e(Throwable t, String text, Object... args) {
            Log.e("JOBS", String.format(text, args), t);
        }

        @Override
        public void e(String text, Object... args) {
            Log.e("JOBS", String.format(text, args));
        }

        @Override
        public void v(String text, Object... args) {
            Log.v("JOBS", String.format(text, args));
        }
    }
}
