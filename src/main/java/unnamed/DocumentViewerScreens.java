package unnamed;

/**
 * The document viewer's screen as DocumentViewerComposable calls it; it hands on to the composable
 * in DocumentViewerUi.kt with the real composer.
 */
public final class DocumentViewerScreens {
    private DocumentViewerScreens() {
    }

    public static void screen(String displayName, DocumentViewState viewState, ViewerConfig config, Action onLeave, Action onShare,
                              Action onSave, Action onOpenWith, Action onDismiss, Callback2 onOpenLink, Callback2 onOpenEntry,
                              Callback2 onPassword, Integer pendingOpen, SessionHandle sessionHandle, Action onRetry,
                              androidx.compose.runtime.Composer composer, int changed) {
        DocumentViewerUi.screen(displayName, viewState, config, onLeave, onShare, onSave, onOpenWith, onDismiss, onOpenLink, onOpenEntry,
                onPassword, pendingOpen, sessionHandle, onRetry, p53.unwrap(composer), 0, 0);
    }
}
