package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.Iterator;

/**
 * The proxy core's output reader (TaggedTask kind 14, its default arm, moved here): XrayRunner
 * runs it on a thread of its own while the core runs.
 */
public final class XrayOutputReader implements Runnable {
    private final Object first;
    private final Object second;

    public XrayOutputReader(Process process, XrayRunner runner) {
        this.first = process;
        this.second = runner;
    }

    @Override
    public void run() {
        Process process = (Process) this.first;
        XrayRunner runner = (XrayRunner) this.second;
        // Forwards every output line of the process to the log.
        try {
            InputStream inputStream = process.getInputStream();
            Charset charset = java.nio.charset.StandardCharsets.UTF_8;
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream, charset);
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader, 8192);
            try {
            Iterator it = kotlin.io.TextStreamsKt.lineSequence(bufferedReader).iterator();
                // This blocks the calling thread until the process closes its output.
                while (it.hasNext()) {
                    String line = (String) it.next();
                    runner.getDispatcher().log("XrayCore", line);
                }
            } catch (Throwable th) {
                // On failure the reader is closed with the original throwable attached
                // before that throwable is rethrown. On normal completion it is closed
                // below.
                try {
                    throw th;
                } catch (Throwable rethrown) {
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                    throw rethrown;
                }
            }
            bufferedReader.close();
        } catch (IOException e) {
            // Reading the output failed; logging stops.
        }
    }
}
