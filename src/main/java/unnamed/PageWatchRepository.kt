package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.zenveria.app.DefaultBrowserActivity
import com.zenveria.app.global.R
import com.zenveria.app.monitor.PageWatchJobService
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.jsoup.Jsoup

/**
 * The page watcher (the settings' and the job service's checker): fetches the watched pages of
 * [store], keeps each page's text, raises a notification when a page's text has changed, and keeps
 * one periodic PageWatchJobService job at the shortest chosen interval while any page is watched.
 */
class PageWatchRepository(
    val context: Context,
    val store: ListRepository,
    private val notifications: NotificationHelper,
    private val http: OkHttpFactory,
    private val dispatchers: CoroutineDispatchers,
) {
    /** What a check reads of a page: its title and its text. */
    private class Page(val title: String, val text: String)

    /** Watches [url] (or changes its interval) with the page's text as it is now. */
    suspend fun watch(url: String, title: String, hours: Int) {
        store.findMatching(url, title, hours)
        val page = fetch(url)
        if (page != null) {
            store.fetchAndCache { list -> list.map { if (it.key == url) it.copy(content = page.text) else it } }
        }
        schedule()
    }

    /** Stops watching [entry]'s page; the job ends with the last watch. */
    suspend fun remove(entry: ListEntry) {
        store.deleteEntry(entry)
        schedule()
    }

    /**
     * Checks the watched pages, all of them when [force] is set, else those whose interval has
     * passed since the job last checked them. A page that fails to load keeps its watch and counts
     * as unchanged. Returns how many pages changed.
     */
    suspend fun checkAll(force: Boolean): Int {
        var changed = 0
        val now = System.currentTimeMillis()
        for (entry in store.getAll()) {
            if (!force && now - entry.checkedAt < TimeUnit.HOURS.toMillis(entry.interval.toLong()) - FLEX) continue
            val page = fetch(entry.key) ?: continue
            val isChange = entry.content != null && entry.content != page.text
            store.fetchAndCache { list ->
                list.map { if (it.key == entry.key) it.copy(content = page.text, checkedAt = now) else it }
            }
            if (isChange) {
                changed++
                notifyChanged(entry, page.title.ifBlank { entry.name })
            }
        }
        schedule()
        return changed
    }

    /**
     * Keeps the job in step with the list: none without watches, else periodic at the shortest
     * interval. A job already pending with that period is left alone (scheduling it again would
     * stop it while it runs).
     */
    suspend fun schedule() {
        val entries = store.getAll()
        val jobs = context.getSystemService(JobScheduler::class.java)!!
        if (entries.isEmpty()) {
            jobs.cancel(JOB_ID)
            return
        }
        val period = TimeUnit.HOURS.toMillis(entries.minOf { it.interval }.toLong())
        if (jobs.getPendingJob(JOB_ID)?.intervalMillis == period) return
        jobs.schedule(
            JobInfo.Builder(JOB_ID, ComponentName(context, PageWatchJobService::class.java))
                .setPeriodic(period)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setPersisted(true)
                .build()
        )
    }

    private suspend fun fetch(url: String): Page? = withContext(dispatchers.io) {
        try {
            http.client().newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) return@withContext null
                val document = Jsoup.parse(response.body!!.string(), url)
                Page(document.title(), document.body()?.text().orEmpty())
            }
        } catch (e: Exception) {
            null
        }
    }

    private fun notifyChanged(entry: ListEntry, title: String) {
        val manager = notifications.notificationManager
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, context.getString(R.string.page_watch), NotificationManager.IMPORTANCE_DEFAULT)
        )
        val open = Intent(Intent.ACTION_VIEW, Uri.parse(entry.key), context, DefaultBrowserActivity::class.java)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_page_watch)
            .setContentTitle(title)
            .setContentText(context.getString(R.string.page_watch_changed, entry.key))
            .setContentIntent(PendingIntent.getActivity(context, entry.key.hashCode(), open, PendingIntent.FLAG_IMMUTABLE))
            .setAutoCancel(true)
            .build()
        manager.notify(entry.key.hashCode(), notification)
    }

    companion object {
        const val JOB_ID = 21
        const val CHANNEL_ID = "page_watch"

        /** The leeway JobScheduler takes with a periodic job, so a page due a little later still counts. */
        private val FLEX = TimeUnit.MINUTES.toMillis(15)
    }
}
