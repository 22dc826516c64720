/*
 * run treats first as the listening socket and second as the MediaProxyServer. Each accepted
 * connection becomes one task on the server's executor. That task reads the header lines and
 * passes them, with the socket's output stream, to handleRequest.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

/** Runnables by case id. 17: the cast proxy's accept loop, one executor task a connection. */
public final class RunnableLambda implements Runnable {
    public final Object first;
    public final Object second;
    public final byte caseId;

    public RunnableLambda(Object first, Object second, byte caseId) {
        this.first = first;
        this.second = second;
        this.caseId = caseId;
    }

    @Override
    public void run() {
        ServerSocket serverSocket = (ServerSocket) first;
        MediaProxyServer server = (MediaProxyServer) second;
        // Ends when the server socket is closed by the next cast or by stop.
        while (!serverSocket.isClosed()) {
            Socket socket;
            try {
                // accept throws once the socket is closed, which returns from the loop.
                socket = serverSocket.accept();
            } catch (IOException e) {
                return;
            }
            ((ExecutorService) server.executor).execute(() -> {
                // Try-with-resources closes the socket after handleRequest returns, so each
                // connection serves a single request.
                try (Socket connection = socket) {
                    // ISO-8859-1 maps each byte to one character, so any header bytes decode
                    // without error.
                    BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.ISO_8859_1));
                    ArrayList<String> lines = new ArrayList<>();
                    // The request line and the headers are collected up to the first blank line,
                    // and no body is read.
                    for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                        lines.add(line);
                    }
                    OutputStream out = connection.getOutputStream();
                    server.handleRequest(lines, out);
                    // The output is flushed before the socket closes, so buffered bytes reach the
                    // renderer.
                    out.flush();
                } catch (IOException e) {
                    // the renderer closed the connection
                }
            });
        }
    }
}
