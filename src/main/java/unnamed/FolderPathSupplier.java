/*
 * Supplies one of three folders for a BrowserWebViewClient, chosen by kind. Kind 0 returns the
 * client's cacheDir field directly. Kind 1 and every other value run a FolderPathTask variant to
 * completion and return its File to the caller.
 */
package unnamed;

import java.io.File;

public final class FolderPathSupplier implements Action {
    public final byte kind;
    public final BrowserWebViewClient owner;

    public FolderPathSupplier(BrowserWebViewClient client, byte b) {
        this.kind = b;
        this.owner = client;
    }

    @Override
    public final Object invoke() {
        byte b = this.kind;
        BrowserWebViewClient browserWebViewClient = this.owner;
        switch (b) {
            case (byte) 0:
                return browserWebViewClient.cacheDir;
            case (byte) 1:
                return (File) CoroutineRunner.runBlocking(EmptyContext.INSTANCE, new FolderPathTask(browserWebViewClient, null, (byte) 0));
            default:
                return (File) CoroutineRunner.runBlocking(EmptyContext.INSTANCE, new FolderPathTask(browserWebViewClient, null, (byte) 1));
        }
    }
}
