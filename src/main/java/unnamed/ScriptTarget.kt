package unnamed

import androidx.webkit.ScriptHandler

/** A document-start script installed in a WebView; remove() takes it out again. */
class ScriptTarget(@JvmField val handle: ScriptHandler)
