// Stand-in for the effect service that com.module.imageeffect talks to (its Const.url host).
// It runs on 127.0.0.1 and, like a licence server for a product that holds no licence, refuses
// every request that needs the product licence (uploads, tasks, results, materials) with a code
// other than 10000 and a message. GET /api/v4/getutctime answers with its clock, and GET
// /files/<name> serves the files of the directory it was given. It computes no effect.
package effectserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class EffectServer {
    /** The code and message of every refusal. */
    public static final int REFUSED_CODE = 100403;
    public static final String REFUSED_MESSAGE = "product licence not authorised";

    private final HttpServer server;
    private final File filesDir;

    private EffectServer(int port, File filesDir) throws IOException {
        this.filesDir = filesDir;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1:port, serving filesDir under /files/. */
    public static EffectServer start(int port, File filesDir) throws IOException {
        return new EffectServer(port, filesDir);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (InputStream body = exchange.getRequestBody()) {
            body.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        if ("GET".equals(exchange.getRequestMethod()) && path.equals("/api/v4/getutctime")) {
            send(exchange, 200, "application/json",
                    ("{\"utctime\":" + System.currentTimeMillis() / 1000 + "}").getBytes(StandardCharsets.UTF_8));
        } else if ("GET".equals(exchange.getRequestMethod()) && path.startsWith("/files/")) {
            File file = new File(filesDir, path.substring("/files/".length()));
            if (file.isFile() && file.getParentFile().getCanonicalFile().equals(filesDir.getCanonicalFile())) {
                send(exchange, 200, "application/octet-stream", Files.readAllBytes(file.toPath()));
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } else {
            send(exchange, 200, "application/json",
                    ("{\"code\":" + REFUSED_CODE + ",\"message\":\"" + REFUSED_MESSAGE + "\"}")
                            .getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
