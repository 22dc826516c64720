/*
 * The view model starts one load of the licence list when it is constructed, on the scope its
 * factory supplies, and publishes the result through a state flow. The page collects that flow, so
 * it first composes with no rows and recomposes once the list arrives. LicensesScreen casts its
 * untyped callback to a function and invokes the page lambda directly with the composer and change
 * flags. Each row derives a link and a summary line from its artifact's fields.
 */
@file:JvmName("LicensesScreenKt")

package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenveria.app.global.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The licences page's list, read once by [LicenseLoader] on the scope the factory hands it. */
class LicensesViewModel(loader: LicenseLoader, scope: CoroutineScope) : ViewModel() {
    /**
     * Starts empty so the page can render before loading ends; it is assigned once, with the whole
     * list.
     */
    val artifacts = MutableStateFlow<List<LicenseArtifact>>(emptyList())

    init {
        // If load throws, the assignment never runs and the list stays empty.
        scope.launch { artifacts.value = loader.load() }
    }
}

/** The licences view model's factory (SettingsActivity's `preferencesStore`, the page content's `licensesScreenPresenterFactory`). */
class LicensesPresenterFactory(val loader: LicenseLoader, val scope: CoroutineScope, val dispatchers: CoroutineDispatchers) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = LicensesViewModel(loader, scope) as T
}

/**
 * The licences page: one row per library (its name, version and licences); a tap opens the
 * library's licence or source address through [openUrl]; the back button runs [onBack].
 */
@Suppress("UNCHECKED_CAST")
fun LicensesScreen(store: PreferenceRepository, model: LicensesViewModel, openUrl: Any, onBack: Action<*>, composer: androidx.compose.runtime.Composer, changed: Int) {
    val screen: @Composable () -> Unit = { LicensesPage(model, openUrl as Function1<Any?, Any?>, onBack) }
    (screen as Function2<androidx.compose.runtime.Composer, Int, Unit>).invoke(p53.unwrap(composer), changed)
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LicensesPage(model: LicensesViewModel, openUrl: Function1<Any?, Any?>, onBack: Action<*>) {
    val artifacts by model.artifacts.collectAsState()
    Scaffold(topBar = {
        TopAppBar(title = { Text(stringResource(R.string.licenses)) }, navigationIcon = {
            TextButton(onClick = { onBack.invoke() }) { Text(stringResource(R.string.action_back)) }
        })
    }) { padding ->
        LazyColumn(Modifier.fillMaxSize().padding(padding)) {
            items(artifacts) { artifact ->
                val url = artifact.spdxLicenses.firstOrNull()?.url ?: artifact.unknownLicenses.firstOrNull()?.url ?: artifact.scm?.url
                Column(Modifier.fillMaxWidth().clickable(enabled = url != null) { openUrl(url) }.padding(horizontal = 16.dp, vertical = 12.dp)) {
                    // An unnamed artifact shows as "groupId:artifactId".
                    Text(artifact.name ?: "${artifact.groupId}:${artifact.artifactId}")
                    val licences = (artifact.spdxLicenses.map { it.name } + artifact.unknownLicenses.mapNotNull { it.name }).joinToString()
                    // Empty parts are dropped, so LicenseLoader.defaultItem, whose version is "",
                    // shows just "Mozilla Public License 2.0" with no separator.
                    Text(listOf(artifact.version, licences).filter { it.isNotEmpty() }.joinToString(" · "), style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}
