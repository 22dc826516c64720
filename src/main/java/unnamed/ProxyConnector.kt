/*
 * Starts the proxy core for the selected node and reports it as a stream of commands. A successful
 * start exposes a local SOCKS5 endpoint, while a failed start or a later exit of the core process
 * is reported as a failure. Node-type edit requests run the core inside a channel flow that stays
 * open until cancelled, and the finally block then stops the runner. The other methods read the
 * node index for listing and for selection checks.
 */
package unnamed

import com.zenveria.app.global.R
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.withContext

/** 代理数据源实现；本地代理固定为 127.0.0.1 上的 SOCKS5（[ProxyProtocol.SOCKS5]）。 */
internal class ProxyConnector(
    private val scope: ProxyScope,
    private val proxyScope: ProxyState,
    private val nodeRepository: ProxyNodeRepository,
    private val xrayRunner: XrayRunner,
    private val config: PathProvider,
    private val geoDataSource: ResolverScope,
    private val isWebEngineLegacy: Boolean,
) : ProxyDataSource {

    override fun observe(): Flow<Any?> = channelFlow {
        proxyScope.state.collect { send(it) }
    }

    override fun observeEdit(key: EditCommandNode): Flow<ProxyCommand> =
        if (key.type == EditType.NODE) channelFlow {
            // With no selected node, the flow completes without emitting anything.
            val node = nodeRepository.fetch().selectedNode() ?: return@channelFlow
            runProxyCore(this, node, proxyScope.snapshot())
        }
        else super.observeEdit(key)

    suspend fun loadNodes(): List<Pair<String, String>> {
        val index = nodeRepository.fetch()
        return index.nodes.map { Pair(it.name, it.code) }
    }

    suspend fun checkNodeSelected(): Any? {
        val index = nodeRepository.fetch()
        return if (index.isEnabled) {
            // Returns a string resource describing the problem, or null when nothing blocks
            // starting; when the index is disabled, the decision is left to the scope.
            if (index.selectedNode() == null) R.string.proxy_no_node_selected else null
        } else {
            scope.checkSelection()
        }
    }

    suspend fun runProxyCore(channel: SendChannel<ProxyCommand>, key: ProxyNodeEntry, clientAgent: ProxyConfigSnapshot) {
        try {
            val result = xrayRunner.start(key, clientAgent)
            when (result) {
                is ProxyError -> {
                    channel.send(ProxyFailed(result.messageRes))
                }

                is ProxyPort -> {
                    channel.send(
                        ProxyReady(
                            config = ProxyConfig(
                                type = ProxyProtocol.SOCKS5,
                                host = "127.0.0.1",
                                port = result.port,
                            )
                        )
                    )
                    // 核心进程存活期间轮询，退出后上报失败
                    while (xrayRunner.xrayProcess?.isAlive == true) {
                        delay(startupTimeout)
                    }
                    channel.send(ProxyFailed(R.string.proxy_core_failed))
                }

                else -> throw NotImplementedTask()
            }
            // Suspends until cancellation after either report, so the finally block runs only when
            // the collector stops or an exception is thrown.
            awaitCancellation()
        } finally {
            // Stops the core when the channel flow is cancelled or the start throws.
            withContext(ReportDispatcher.Failure) { xrayRunner.stop() }
        }
    }

    /** The status of [node]'s core, as runProxyCore reports it (ProxyCheckContinuation kind 1). */
    suspend fun emitStatus(collector: FlowCollector<Any?>, node: ProxyNodeEntry, options: ProxyConfigSnapshot) {
        collector.emitAll(channelFlow { runProxyCore(this, node, options) })
    }

    private companion object {
        val startupTimeout: Duration = 5.seconds
    }
}
