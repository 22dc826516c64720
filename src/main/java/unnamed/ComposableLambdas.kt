package unnamed

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.zenveria.app.global.R

/**
 * The search bar's fixed icon contents (progressIcon: stop loading; closeIcon: close the panel;
 * the site header's confirmIcon: copy the link, editIcon: share, dismissIcon: edit the address;
 * trailingIcon: put a suggestion into the field), and composableLambda, which the bar calls for
 * its other contents (rememberComposableLambda, handed on to fi4).
 */
object ComposableLambdas {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composableLambda(key: Int, block: Any, composer: androidx.compose.runtime.Composer): Function2<Any?, Any?, Any?> =
        fi4.P(key, block, composer) as Function2<Any?, Any?, Any?>

    /** The vault screen's name for composableLambda. */
    @JvmStatic
    fun rememberLambda(key: Int, block: Any, composer: androidx.compose.runtime.Composer): Function2<Any?, Any?, Any?> =
        composableLambda(key, block, composer)

    @JvmField val progressIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_stop), stringResource(R.string.search_stop)) }
    @JvmField val closeIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_close), stringResource(R.string.search_close)) }
    @JvmField val confirmIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_copy), stringResource(R.string.site_copy_link)) }
    @JvmField val editIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_share), stringResource(R.string.site_share)) }
    @JvmField val dismissIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_edit), stringResource(R.string.site_edit)) }
    @JvmField val trailingIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.ic_insert), stringResource(R.string.suggestion_insert)) }
}

/** The secure-connection icon of the search bar's status button, in the bar's hint colour. */
class SearchIconContent(private val color: Long) : (Any?, Any?) -> Any? {
    private val content: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_lock), stringResource(R.string.search_secure), tint = ComposeCalls.color(color))
    }

    override fun invoke(composer: Any?, changed: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        (content as (androidx.compose.runtime.Composer, Int) -> Unit)(p53.unwrap(composer), changed as Int)
        return Unit
    }
}
