package unnamed

import com.zenveria.app.BrowserApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import java.io.File

/**
 * Start-up work BrowserApp launches on the app scope next to [AppInitTask]. Kind 0 (every process)
 * reads the crash records the last run's [UncaughtHandler] left ([Lerp.crashDir]), parses each
 * with [CrashReportParser] into the app's log and removes it; kind 1 (outside incognito) sends the
 * install attribution once the user has agreed to the privacy consent ([AttributionClient]).
 */
class AppStartupTask(private val app: BrowserApp, create: Continuation<Any?>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val components = app.startupCoordinator
        when (kind.toInt()) {
            0 -> for (record in Lerp.crashDir?.listFiles().orEmpty().sortedBy { it.name }) {
                val vars = readRecord(record)
                val report = CrashReportParser.parse(vars, "java", null, record.lastModified(), vars["process"])
                val info = report.exceptionInfo
                components.logProvider.get().error("CrashReport",
                    "${info.exceptionType} crash in ${report.processName} at ${report.timestamp}: ${info.exceptionName}: " +
                        "${info.causedBy} (thread ${info.threadName}, foreground ${info.isForeground})\n${info.javaStacktrace}", null)
                record.delete()
            }
            1 -> AttributionClient(app, components.preferences, components.cookieProvider.get() as OkHttpFactory,
                components.logProvider.get()).maybeSendAttribution()
        }
    }

    /**
     * A record's "key: value" lines; a key with nothing after its colon opens a block that runs to
     * the end (the stack trace). The process line names the report's process.
     */
    private fun readRecord(record: File): Map<String, String> {
        val vars = HashMap<String, String>()
        val lines = record.readText().split("\n")
        for ((index, line) in lines.withIndex()) {
            val colon = line.indexOf(':')
            if (colon <= 0) continue
            val key = line.substring(0, colon)
            if (line.length == colon + 1) {
                vars[key] = lines.subList(index + 1, lines.size).joinToString("\n")
                break
            }
            vars[key] = line.substring(colon + 1).trim()
        }
        return vars
    }
}
