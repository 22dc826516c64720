/*
 * Draws the Compose overlays that cover the browser page: the incognito lock, a space's PIN or
 * pattern lock, the privacy consent, the onboarding and the default-browser prompt. Each public
 * function only calls the Action it was given when a button is pressed, so the caller decides what
 * unlocking, accepting or leaving means. The full-screen overlays share Cover, while the consent
 * and default-browser prompts are AlertDialogs. spaceLock keeps the typed PIN and an error flag in
 * remembered state. Its PIN button and pattern pad both feed one check lambda, which unlocks only
 * when matches finds that the derived key equals the stored hash.
 */
package unnamed

import android.util.Base64
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R
import java.security.MessageDigest

/**
 * What the browser screen shows over the page (BrowserContent): the incognito lock, a locked
 * space's password screen, the privacy consent, the onboarding and the default-browser prompt.
 */
object BrowserOverlays {

    /** The incognito window's lock screen; Unlock asks for the device credential. */
    @Composable
    @JvmStatic
    fun lockScreen(onUnlock: Action<*>) {
        // Cover's opaque full-size Surface hides the page until onUnlock leads the caller to drop
        // this overlay.
        Cover {
            Text(stringResource(R.string.incognito_lock_title), style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(16.dp))
            Button(onClick = { onUnlock.invoke() }) { Text(stringResource(R.string.action_unlock)) }
        }
    }

    /**
     * A locked space's screen (MenuItems.linkItem): its name in its colour and the lock's input, a
     * PIN field or the pattern pad (ItemCountCollector). The input is checked the way the space
     * editor stored it (PolicyKind.deriveKeyPbkdf2 with the stored salt, 60000 rounds).
     */
    @Composable
    @JvmStatic
    fun spaceLock(name: String, color: Int, lock: SpaceLock, onUnlock: Action<*>, onLeave: Action<*>, modifier: Modifier? = null) {
        // These are remembered without keys, so the typed PIN and the error flag survive
        // recomposition even when lock or name change at the same call site.
        var pin by remember { mutableStateOf("") }
        var wrong by remember { mutableStateOf(false) }
        // Each attempt runs the full PBKDF2 derivation on the thread that handles the click. A
        // mismatch only raises the error flag, so there is no attempt limit here.
        val check = { input: String -> if (matches(lock, input)) onUnlock.invoke() else wrong = true }
        Cover(modifier ?: Modifier) {
            // A color of 0 means none was chosen; Unspecified then lets the typography's own
            // colour apply.
            Text(stringResource(R.string.space_lock_title, name), style = MaterialTheme.typography.titleLarge,
                color = if (color != 0) Color(color) else Color.Unspecified)
            Spacer(Modifier.height(16.dp))
            if (lock.type == LockType.PATTERN) {
                // Clearing wrong before checking means a correct pattern removes an earlier error,
                // and a failed one sets it again.
                PatternPad { pattern -> wrong = false; check(pattern) }
            } else {
                // The masked field uses the NumberPassword keyboard. Any edit clears the error
                // shown from the previous attempt.
                OutlinedTextField(
                    value = pin,
                    onValueChange = { pin = it; wrong = false },
                    singleLine = true,
                    label = { Text(stringResource(R.string.space_lock_pin)) },
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    isError = wrong,
                )
            }
            if (wrong) Text(stringResource(R.string.space_lock_wrong), color = MaterialTheme.colorScheme.error)
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Leave calls onLeave whatever has been entered.
                TextButton(onClick = { onLeave.invoke() }) { Text(stringResource(R.string.space_lock_leave)) }
                // A pattern is checked as soon as the stroke delivers it, so only the PIN needs an
                // Unlock button.
                if (lock.type != LockType.PATTERN) {
                    Button(onClick = { check(pin) }) { Text(stringResource(R.string.action_unlock)) }
                }
            }
        }
    }

    /** The pattern input: nine dots; a stroke over four or more gives their numbers in order. */
    @Composable
    private fun PatternPad(onPattern: (String) -> Unit) {
        // touched and finger are remembered and passed to every gesture's collector, so whatever
        // it writes outlives one gesture. The dots below read touched to choose their colour.
        val touched = remember { mutableStateListOf<Int>() }
        val finger = remember { mutableStateOf<Any?>(null) }
        // callback is built once, but it calls through current, so it always reaches the newest
        // onPattern passed by recomposition.
        val current by rememberUpdatedState(onPattern)
        val callback = remember { Callback2 { current(it as String); Unit } }
        // Pointer positions arrive in pixels, so the collector gets the 72 dp cell converted with
        // the current density.
        val cell = with(LocalDensity.current) { PATTERN_CELL.toPx() }
        val description = stringResource(R.string.space_lock_pattern)
        // pointerInput(Unit) never restarts its gesture loop on recomposition, which is why the
        // callback goes through rememberUpdatedState.
        Box(
            Modifier.size(PATTERN_CELL * 3).semantics { contentDescription = description }.pointerInput(Unit) {
                awaitEachPointerGesture { ItemCountCollector(touched, callback, cell, finger).collect(it) }
            },
        ) {
            // Each dot is a third of a cell and is offset by a third, which centres it in its
            // cell. For index 5: column 5 % 3 = 2 and row 5 / 3 = 1, giving an offset of (168 dp,
            // 96 dp).
            for (index in 0 until 9) {
                Box(
                    Modifier.offset(PATTERN_CELL * (index % 3) + PATTERN_CELL / 3, PATTERN_CELL * (index / 3) + PATTERN_CELL / 3)
                        .size(PATTERN_CELL / 3)
                        .background(
                            if (index in touched) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                            CircleShape,
                        ),
                )
            }
        }
    }

    /**
     * With three cells per side, the pad is 216 dp square.
     */
    private val PATTERN_CELL = 72.dp

    /**
     * The privacy consent: the text with the user agreement and privacy policy links
     * (PrivacyConsentText, ScreenComposable case 7), then accept or decline.
     */
    @Composable
    @JvmStatic
    fun privacyConsent(openAgreement: Action<*>, openPolicy: Action<*>, accept: Action<*>, decline: Action<*>) {
        // Both links use the primary colour and are underlined.
        val links = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline))
        // The two localized labels are resolved here so PrivacyConsentText can place them as links
        // that run openAgreement and openPolicy.
        val consentText = PrivacyConsentText(links, openAgreement, openPolicy,
            stringResource(R.string.user_agreement), stringResource(R.string.privacy_policy))
        // onDismissRequest does nothing, so back or an outside tap cannot close the consent. Only
        // accept or decline end it.
        AlertDialog(
            onDismissRequest = {},
            title = { Text(stringResource(R.string.privacy_title)) },
            text = { consentText.invoke(p53.wrap(currentComposer), 0) },
            confirmButton = { TextButton(onClick = { accept.invoke() }) { Text(stringResource(R.string.privacy_accept)) } },
            dismissButton = { TextButton(onClick = { decline.invoke() }) { Text(stringResource(R.string.privacy_decline)) } },
        )
    }

    /** The first-run screen, until the user starts browsing. */
    @Composable
    @JvmStatic
    fun onboarding(done: Action<*>) {
        Cover {
            Text(stringResource(R.string.onboarding_title), style = MaterialTheme.typography.headlineMedium)
            Spacer(Modifier.height(16.dp))
            Text(stringResource(R.string.onboarding_message))
            Spacer(Modifier.height(24.dp))
            // The screen stays until the caller reacts to done.
            Button(onClick = { done.invoke() }) { Text(stringResource(R.string.onboarding_done)) }
        }
    }

    /** The prompt to become the default browser. */
    @Composable
    @JvmStatic
    fun defaultBrowser(setDefault: Action<*>, later: Action<*>) {
        // Dismissing the dialog counts as "later", the same as its dismiss button.
        AlertDialog(
            onDismissRequest = { later.invoke() },
            title = { Text(stringResource(R.string.default_browser_title)) },
            text = { Text(stringResource(R.string.default_browser_message)) },
            confirmButton = { TextButton(onClick = { setDefault.invoke() }) { Text(stringResource(R.string.default_browser_set)) } },
            dismissButton = { TextButton(onClick = { later.invoke() }) { Text(stringResource(R.string.default_browser_later)) } },
        )
    }

    @Composable
    private fun Cover(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
        // The content is centred in a column with 24 dp padding and fills the whole screen.
        Surface(modifier.fillMaxSize()) {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) { content() }
        }
    }

    /** Whether [input] is the space's PIN or pattern (the same PBKDF2 the space editor stores). */
    @JvmStatic
    fun matches(lock: SpaceLock, input: String): Boolean {
        // Both stored values are NO_WRAP Base64. Malformed input makes Base64.decode throw
        // IllegalArgumentException, which matches does not catch.
        val salt = Base64.decode(lock.salt, Base64.NO_WRAP)
        val expected = Base64.decode(lock.hash, Base64.NO_WRAP)
        // MessageDigest.isEqual returns false on a length difference and otherwise compares every
        // byte, without stopping at the first byte that differs.
        return MessageDigest.isEqual(PolicyKind.deriveKeyPbkdf2(input.toCharArray(), salt, 60000), expected)
    }
}
