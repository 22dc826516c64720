package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.zenveria.app.global.R
import com.zenveria.app.space.SpacesActivity

/**
 * The spaces list of SpacesActivity: one card per workspace the repository holds (files/workspaces.json),
 * the current one highlighted. Tapping a card switches to that space, or closes the list when it is
 * the current one (SpaceSelectAction); the card's edit button opens the space editor
 * (SpaceEditAction). The cards are the first commit's SpaceCards.RenderInfoCard / SpaceCardItem.
 */
object SpacesScreen {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun render(activity: SpacesActivity, currentId: String?) {
        // The repository's list of workspaces (EditorStateData); SpacesActivity refreshes it on start.
        val workspaces = activity.workspaceRepository.workspaces.collectAsState().value as List<*>
        val select = remember(activity, currentId) { SpaceSelectAction(currentId, activity) }
        val edit = remember(activity) { SpaceEditAction(activity) }
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text(stringResource(R.string.workspaces)) },
                    navigationIcon = {
                        IconButton(onClick = { activity.finish() }) {
                            Icon(painterResource(R.drawable.ic_action_back), stringResource(R.string.action_back))
                        }
                    },
                )
            },
        ) { insets ->
            val direction = LocalLayoutDirection.current
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(
                    start = insets.calculateStartPadding(direction) + 16.dp,
                    top = insets.calculateTopPadding() + 8.dp,
                    end = insets.calculateEndPadding(direction) + 16.dp,
                    bottom = insets.calculateBottomPadding() + 16.dp,
                ),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                items(workspaces, key = { (it as EditorStateData).id }) { item ->
                    val workspace = item as EditorStateData
                    val id = workspace.id
                    SpaceCards.RenderInfoCard(
                        workspace.color,
                        workspace.name,
                        workspace.notes ?: "",
                        null,
                        id == currentId,
                        workspace.lock != null,
                        s33 { select.invoke(id) },
                        s33 { edit.invoke(id) },
                        p53.wrap(currentComposer),
                        0,
                    )
                }
            }
        }
    }
}
