package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the home page setting (BrowserSetupCoroutine 1 and 4 run it on the io dispatcher). */
class HomeConfigLoader(private val config: HomeConfigRepository) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        config.homePage.value = config.settings.navigatorHelper.read()
    }
}
