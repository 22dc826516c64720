package unnamed

/** A script injected into pages at document start; its text is made on first use. */
class PageScript(source: () -> String) {
    constructor(text: String) : this({ text })

    @JvmField
    val script: Lazy<String> = lazy(source)
}
