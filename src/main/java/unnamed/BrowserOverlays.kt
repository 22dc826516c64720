package unnamed

import android.util.Base64
import androidx.compose.foundation.background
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.zenveria.app.global.R
import java.security.MessageDigest
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec

/**
 * What the browser screen shows over the page (BrowserContent): the incognito lock, a locked
 * space's password screen, the privacy consent, the onboarding and the default-browser prompt.
 */
object BrowserOverlays {

    /** The incognito window's lock screen; Unlock asks for the device credential. */
    @Composable
    @JvmStatic
    fun lockScreen(onUnlock: Action<*>) {
        Cover {
            Text(stringResource(R.string.incognito_lock_title), style = MaterialTheme.typography.titleLarge)
            Spacer(Modifier.height(16.dp))
            Button(onClick = { onUnlock.invoke() }) { Text(stringResource(R.string.action_unlock)) }
        }
    }

    /**
     * A locked space's screen: its name in its colour and a password field. The password is
     * checked the way the space editor stored it (PBKDF2 with the stored salt, 60000 rounds).
     */
    @Composable
    @JvmStatic
    fun spaceLock(name: String, color: Int, lock: SpaceLock, onUnlock: Action<*>, onLeave: Action<*>, modifier: Modifier? = null) {
        var password by remember { mutableStateOf("") }
        var wrong by remember { mutableStateOf(false) }
        Cover(modifier ?: Modifier) {
            Text(stringResource(R.string.space_lock_title, name), style = MaterialTheme.typography.titleLarge,
                color = if (color != 0) Color(color) else Color.Unspecified)
            Spacer(Modifier.height(16.dp))
            OutlinedTextField(
                value = password,
                onValueChange = { password = it; wrong = false },
                singleLine = true,
                label = { Text(stringResource(R.string.space_lock_hint)) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                isError = wrong,
            )
            if (wrong) Text(stringResource(R.string.space_lock_wrong), color = MaterialTheme.colorScheme.error)
            Spacer(Modifier.height(16.dp))
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                TextButton(onClick = { onLeave.invoke() }) { Text(stringResource(R.string.space_lock_leave)) }
                Button(onClick = {
                    if (matches(lock, password)) onUnlock.invoke() else wrong = true
                }) { Text(stringResource(R.string.action_unlock)) }
            }
        }
    }

    /**
     * The privacy consent: the text with the user agreement and privacy policy links
     * (PrivacyConsentText, ScreenComposable case 7), then accept or decline.
     */
    @Composable
    @JvmStatic
    fun privacyConsent(openAgreement: Action<*>, openPolicy: Action<*>, accept: Action<*>, decline: Action<*>) {
        val links = TextLinkStyles(SpanStyle(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline))
        val consentText = PrivacyConsentText(links, openAgreement, openPolicy,
            stringResource(R.string.user_agreement), stringResource(R.string.privacy_policy))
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
            Button(onClick = { done.invoke() }) { Text(stringResource(R.string.onboarding_done)) }
        }
    }

    /** The prompt to become the default browser. */
    @Composable
    @JvmStatic
    fun defaultBrowser(setDefault: Action<*>, later: Action<*>) {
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
        Surface(modifier.fillMaxSize()) {
            Column(
                Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) { content() }
        }
    }

    /** Whether [password] is the space's password (the same PBKDF2 the space editor stores). */
    @JvmStatic
    fun matches(lock: SpaceLock, password: String): Boolean {
        val salt = Base64.decode(lock.salt, Base64.NO_WRAP)
        val expected = Base64.decode(lock.hash, Base64.NO_WRAP)
        val spec = PBEKeySpec(password.toCharArray(), salt, 60000, expected.size * 8)
        return try {
            val actual = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).encoded
            MessageDigest.isEqual(actual, expected)
        } finally {
            spec.clearPassword()
        }
    }
}
