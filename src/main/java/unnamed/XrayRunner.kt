package unnamed

import android.app.Application
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import com.zenveria.app.global.R

// Installs the Xray geo data files from the APK assets, waits for a started Xray
// process to accept connections on its local port and reads the process output.
class XrayRunner(
    val application: Application,
    val prefs: XraySettings,
    val repository: CoroutineDispatchers,
    val dispatcher: Logger2,
) {
    val work: Mutex = Mutex()
    var xrayProcess: Process? = null

    companion object {
        val internalFiles: List<String> = listOf("geoip.dat", "geosite.dat")

        @Throws(IOException::class)
        fun findFreePort(): Int {
            // Port 0 lets the system pick any free loopback port; the socket closes on return, so
            // only the number is kept.
            java.net.ServerSocket(0, 1, java.net.InetAddress.getByName("127.0.0.1")).use { return it.localPort }
        }
    }

    // Polls up to 50 times, 100 ms apart; gives up as soon as the process has exited.
    suspend fun waitForPort(process: Process, port: Int): Boolean {
        repeat(50) {
            // exitValue throws IllegalThreadStateException while the process is still running, so
            // reaching return means it has exited.
            try { process.exitValue(); return false } catch (_: IllegalThreadStateException) { }
            try {
                // With a 100 ms connect timeout plus the 100 ms delay, the whole wait lasts at
                // most about 50 × 200 ms = 10 s.
                java.net.Socket().use { it.connect(java.net.InetSocketAddress("127.0.0.1", port), 100) }
                return true
            } catch (_: IOException) {}
            kotlinx.coroutines.delay(100)
        }
        return false
    }

    fun startOutputReader(process: Process) {
        Thread(XrayOutputReader(process, this)).apply { isDaemon = true; name = "xray-output"; start() }
    }

    // Copies the files again only when the packaged VERSION differs from the installed one.
    @Throws(IOException::class)
    fun installAssets(): File? {
        val xrayRoot = File(application.filesDir, "xray").apply { mkdirs() }
        val assetsDir = File(xrayRoot, "assets").apply { mkdirs() }
        val packagedVersion = BufferedReader(InputStreamReader(application.assets.open("xray/VERSION"), Charsets.UTF_8), 8192).use { r ->
            r.readText().trim()
        }
        val versionFile = File(assetsDir, "VERSION")
        if (versionFile.exists() && versionFile.readText().trim() == packagedVersion) {
            return assetsDir
        }
        for (name in internalFiles) {
            // The temp file is made in the target directory, so a partly copied file never appears
            // under the final name.
            val tempFile = File.createTempFile(name, ".tmp", assetsDir)
            val ok = application.assets.open("xray/$name").use { inp ->
                FileOutputStream(tempFile).use { out -> inp.copyTo(out, 8192); true }
            } && tempFile.renameTo(File(assetsDir, name))
            // On failure the VERSION file is left unchanged, so the next call copies every file
            // again.
            if (!ok) {
                tempFile.delete()
                UserNotifier.report("Unable to install $name")
                return null
            }
        }
        // VERSION is written only after all files are in place, so an interrupted install is
        // retried on the next call.
        versionFile.writeText(packagedVersion)
        return assetsDir
    }

    /**
     * Starts the core for [node]: installs its files, writes its configuration (a SOCKS5 inbound
     * on a free loopback port, the node as the "proxy" outbound) and runs the program
     * ([XraySettings.core]) with `run -c config.json`, until the port accepts connections. A core
     * that is running already is stopped first.
     */
    suspend fun start(node: ProxyNodeEntry, snapshot: ProxyConfigSnapshot): CoreStart = work.withLock {
        withContext(repository.io) {
            stopProcess()
            val assetsDir = try { installAssets() } catch (e: IOException) { null } catch (e: IllegalStateException) { null }
                ?: return@withContext ProxyError(R.string.proxy_core_failed)
            val port = findFreePort()
            val config = File(assetsDir.parentFile, "config.json")
            config.writeText(XrayConfig.build(node, port, snapshot.routing).toString())
            val process = try {
                ProcessBuilder(prefs.core().path, "run", "-c", config.path)
                    .redirectErrorStream(true)
                    .apply { environment()["XRAY_LOCATION_ASSET"] = assetsDir.path }
                    .start()
            } catch (e: IOException) {
                dispatcher.error("XrayRunner", "Unable to start the core", e)
                return@withContext ProxyError(R.string.proxy_core_failed)
            }
            xrayProcess = process
            startOutputReader(process)
            if (waitForPort(process, port)) ProxyPort(port) else {
                stopProcess()
                ProxyError(R.string.proxy_core_failed)
            }
        }
    }

    /** Stops the core, if one runs. */
    suspend fun stop() = work.withLock { withContext(repository.io) { stopProcess() } }

    private fun stopProcess() {
        val process = xrayProcess ?: return
        xrayProcess = null
        process.destroy()
        process.waitFor()
    }
}
