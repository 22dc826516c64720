package unnamed

import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.LinkInteractionListener

/** Cases 0 and 1: a tap on the consent text's agreement or policy link runs its action. */
class LinkClickAction(@JvmField val action: Action<*>, @JvmField val kind: Byte) : LinkInteractionListener {
    override fun onClick(link: LinkAnnotation) {
        action.invoke()
    }
}
