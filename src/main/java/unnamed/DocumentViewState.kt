package unnamed

import android.graphics.pdf.PdfRenderer

/** What the document viewer shows: loading, a loaded document, or an error. */
sealed class DocumentViewState

object LoadingViewState : DocumentViewState()

class LoadedViewState(@JvmField val source: DocumentSource) : DocumentViewState()

class ErrorViewState(@JvmField val error: ViewError) : DocumentViewState()

enum class ViewError { UNREADABLE, UNSUPPORTED, TOO_LARGE }

/** A loaded document: a PDF, an archive's listing or a text. */
sealed class DocumentSource

/** A PDF: its renderer, which closes the file with it. */
class StreamSource(@JvmField val stream: PdfRenderer) : DocumentSource()

/** An archive: the opened archive and its kind. */
class ParcelSource(@JvmField val handle: Archive, @JvmField val type: DocumentType) : DocumentSource()

class TextSource(@JvmField val text: String) : DocumentSource()

/** The password dialog's state: the archive and the entry that needs it, and whether the last one was wrong. */
class SessionHandle(
    @JvmField val handle: Archive,
    @JvmField val entry: com.zenveria.app.viewer.archive.ArchiveEntry,
    @JvmField val wrong: Boolean,
)

/** How the screen is shown: a secure (vault) document offers no share, save or open-with. */
class ViewerConfig(@JvmField val secure: Boolean)
