package unnamed

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R
import java.util.UUID
import kotlinx.coroutines.launch

// The missing parts of the page's automation sheet (AutomationSheet, ScreenContentLambda case 5) and of
// this page's user scripts sheet (PageUserScriptsSheet, case 21), written from their callers.

/**
 * The automation sheet's state: the page it is for, the name the field starts with, and the recorded steps
 * (the tree records none: nothing in it fills a step list, so a saved automation holds the page alone, as Macro does).
 */
class AutomationState(@JvmField val url: String, @JvmField val name: String, @JvmField val steps: List<Any>) {
    companion object {
        /** Tools 19: the sheet for the shown page, named by its title. */
        @JvmStatic
        fun open(presenter: BrowserPresenter) {
            val tab = presenter.tabs.current() ?: return
            presenter.viewModel.showSheet(AutomationState(tab.url.value, tab.title.value.ifBlank { tab.url.value }, emptyList()))
        }
    }
}

/** Kind 3: Save stores the automation for the page (the field's name, the auto-run box) among the macros and closes the sheet. */
class SaveAutomationLambda(
    private val presenter: BrowserPresenter,
    private val state: AutomationState,
    private val name: TextFieldState,
    private val autoRun: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Action<Unit> {
    override fun invoke() {
        val macros = ComponentAccess.applicationComponent(presenter.application).certProvider.get() as MacroRepository
        val macro = Macro(UUID.randomUUID().toString(), name.text.toString().ifBlank { state.name }, state.url, autoRun.value == true)
        presenter.dispatch(DismissSheet)
        presenter.scope.launch { macros.save(macros.getAll() + macro) }
    }
}

/** Kind 3: the auto-run row's tap flips the box. */
class ToggleCallback(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : Action<Unit> {
    override fun invoke() {
        state.value = state.value != true
    }
}

/** Kind 2: the auto-run box's change. */
class ToggleAction(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        state.value = checked
    }
}

/** This page's user scripts: one group a script that runs on the page. */
class UserscriptState(@JvmField val scripts: List<UserscriptGroup>) {
    companion object {
        /** The page menu's user scripts (MenuSelection.USER_SCRIPTS): the sheet lists the switched-on scripts whose patterns match the shown page. */
        @JvmStatic
        fun open(presenter: BrowserPresenter) {
            val url = presenter.tabs.current()?.url?.value ?: return
            val installed = (ComponentAccess.applicationComponent(presenter.application).pushProvider.get() as WebViewRepository).rules.value.orEmpty()
            val matching = installed.filter { it.options.enabled && runsOn(it, url) }
            presenter.viewModel.showSheet(UserscriptState(matching.map { UserscriptGroup(it.metadata.name, emptyList()) }))
        }

        /** As ScriptHost's page code decides: one @match/@include pattern matches the address and no @exclude does (case-insensitive). */
        @JvmStatic
        fun runsOn(script: ScriptMatch, url: String): Boolean {
            fun test(pattern: String) = Regex(MatchPatternUtils.toUrlRegex(pattern), RegexOption.IGNORE_CASE).containsMatchIn(url)
            return script.matches.any(::test) && script.metadata.excludes.none(::test)
        }
    }
}

/**
 * A script's row and its commands (the rows under it). The tree holds no way for a script to register a
 * command (no GM_registerMenuCommand in ScriptHost's page code), so the groups come without commands.
 */
class UserscriptGroup(@JvmField val title: String, @JvmField val commands: List<UserscriptCommand>)

class UserscriptCommand(@JvmField val name: String, private val action: () -> Unit) {
    fun run() = action()
}

/** ClickHandler case 29: a command's row closes the sheet and runs the command. */
class ScriptCommandClick(private val presenter: BrowserPresenter, private val group: UserscriptGroup, private val command: UserscriptCommand) : Action<Unit> {
    override fun invoke() {
        presenter.dispatch(DismissSheet)
        command.run()
    }
}

/** The user scripts sheet's rows below the list (MenuRows.row): an icon and a text; a tap runs the action. */
object MenuRows {
    @JvmStatic
    fun row(icon: Int, text: Int, @Suppress("UNUSED_PARAMETER") flags: Int, onClick: () -> Any?, composer: androidx.compose.runtime.Composer) {
        compose(composer) {
            Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(16.dp, 12.dp), verticalAlignment = Alignment.CenterVertically) {
                Icon(painterResource(icon), null, Modifier.size(24.dp))
                Text(stringResource(text), Modifier.padding(start = 16.dp))
            }
        }
    }

    /** Find scripts for the page: the sheet closes and the chosen engine searches for user scripts of the page's site. */
    @JvmStatic
    fun findScripts(presenter: BrowserPresenter) {
        val host = presenter.tabs.current()?.url?.value?.let { Uri.parse(it).host } ?: return
        presenter.dispatch(DismissSheet)
        presenter.dispatch(Search("$host user script"))
    }
}

/** The automation sheet's texts: the name field's label and the Save button's. */
object PageSheetTexts {
    @JvmField val automationName: @Composable () -> Unit = { Text(stringResource(R.string.automation_name)) }
    @JvmField val saveLabel: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit = { Text(stringResource(R.string.action_save)) }
}
