/*
 * Runs the transfer server's accept loop: first is the listening socket, second the pool and third
 * the RequestBuilder. Each accepted connection is answered by handle on a pool thread.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;

/**
 * The transfer server's accept loop (case 28): each connection is handled on the pool until the
 * socket is closed.
 */
public final class ResultRef implements Runnable {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public ResultRef(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ServerSocket socket = (ServerSocket) first;
        ExecutorService pool = (ExecutorService) second;
        RequestBuilder server = (RequestBuilder) third;
        while (!socket.isClosed()) {
            Socket client;
            try {
                // accept blocks until a client connects. Closing the socket makes it throw, which
                // ends the loop.
                client = socket.accept();
            } catch (IOException closed) {
                return;
            }
            try {
                // A pool that has been shut down rejects the task, so the accepted client is
                // closed here, since no handler will close it.
                pool.execute(() -> server.handle(client));
            } catch (RejectedExecutionException shutDown) {
                closeQuietly(client);
                return;
            }
        }
    }

    /**
     * Failures to close are ignored.
     */
    static void closeQuietly(Socket client) {
        try {
            client.close();
        } catch (IOException ignored) {
            // already gone
        }
    }
}
