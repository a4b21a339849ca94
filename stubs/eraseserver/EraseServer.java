// Stand-in for the app's erase service (com.selledex.hypereraser.network.ApiService, base URL from
// the system property "hypereraser.server"). It runs on 127.0.0.1 and does the work plainly:
// GET /api/v4/getUTCTime answers with its clock; POST /api/v4/sub/chunk-upload/ae-image keeps the
// multipart "file" and answers its URL (a "timestamp" more than 5 minutes off its clock is
// refused); POST /api/v1/task/receiveCmd with {pics: [source, mask]}
// fills the source's masked pixels (white on black) from their unmasked neighbours, keeps the
// result as a PNG and answers a taskId; with {taskId} it answers the task's coverUrl. Kept files
// are served under /files/.
package eraseserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

/**
 * Runs a local HTTP imitation of an image-erase API, where one handler routes each request by
 * method and path. Uploads land in filesDir under random names. A task reads two uploaded files
 * back through their URLs, fills the source where the mask is bright, and records the result name
 * in tasks so that a later taskId query can return its URL. Uploaded and result files share
 * filesDir and are looked up by kept(). Every JSON reply carries code and message, code 0 meaning
 * success, and goes out as HTTP 200 even when it refuses.
 */
public class EraseServer {
    private final HttpServer server;
    private final File filesDir;
    /** taskId → name of the result file. */
    private final Map<String, String> tasks = new ConcurrentHashMap<>();

    private EraseServer(int port, File filesDir) throws IOException {
        this.filesDir = filesDir;
        // Made before the server starts, so upload() can write into it from the first request.
        filesDir.mkdirs();
        // Binds the loopback address only; port 0 lets the system choose, and getPort() then
        // reports the port actually bound.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        // A single context for "/" sends every path to handle(), which does its own routing.
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on 127.0.0.1:port (0: a free port), keeping its files in filesDir. */
    public static EraseServer start(int port, File filesDir) throws IOException {
        return new EraseServer(port, filesDir);
    }

    /** java eraseserver.EraseServer PORT DIR */
    public static void main(String[] args) throws IOException {
        // args[0] is the port and args[1] the file directory; the server's dispatcher thread keeps
        // the process alive after main returns.
        EraseServer s = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("erase service stand-in on " + s.baseUrl());
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        // Built from the bound port, so upload URLs and keptUrl() agree even when the system chose
        // the port.
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        // A delay of 0 stops at once, without waiting for exchanges in progress.
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        byte[] body;
        // The body is read in full before routing, so each handler gets a byte array and the
        // request stream is drained even on routes that ignore it.
        try (var in = exchange.getRequestBody()) {
            body = in.readAllBytes();
        }
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        // Any RuntimeException while routing, such as malformed JSON or a non-numeric timestamp,
        // becomes a code-400 JSON reply instead of an aborted exchange.
        try {
            if ("GET".equals(method) && path.equals("/api/v4/getUTCTime")) {
                JsonObject r = reply(0, "");
                // Seconds since the epoch, the same unit that upload() compares its timestamp
                // against.
                r.addProperty("utctime", System.currentTimeMillis() / 1000);
                sendJson(exchange, r);
            } else if ("GET".equals(method) && path.startsWith("/files/")) {
                // kept() gives null both for a missing file and for a name with a path separator,
                // and both are answered with 404.
                File file = kept(path.substring("/files/".length()));
                if (file == null) {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    // Only the .png suffix is checked, so uploads, stored as .img, are served as
                    // image/jpeg whatever they hold.
                    send(exchange, 200, file.getName().endsWith(".png") ? "image/png" : "image/jpeg",
                            Files.readAllBytes(file.toPath()));
                }
            } else if ("POST".equals(method) && path.equals("/api/v4/sub/chunk-upload/ae-image")) {
                upload(exchange, body);
            } else if ("POST".equals(method) && path.equals("/api/v1/task/receiveCmd")) {
                JsonObject cmd = JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                // A body with pics starts a task; any other body is a result query, and one
                // without taskId asks for the empty id, which is never stored and so gets "unknown
                // task".
                if (cmd.has("pics")) {
                    task(exchange, cmd.getAsJsonArray("pics"));
                } else {
                    result(exchange, cmd.has("taskId") ? cmd.get("taskId").getAsString() : "");
                }
            } else {
                send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            sendJson(exchange, reply(400, "bad request: " + e.getMessage()));
        }
    }

    private void upload(HttpExchange exchange, byte[] body) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // With no Content-Type header there are no parts, so the check below refuses the request.
        Map<String, byte[]> parts = type == null ? Map.of() : multipart(body, type.substring(type.indexOf("boundary=") + 9));
        byte[] file = parts.get("file");
        byte[] timestamp = parts.get("timestamp");
        if (file == null || timestamp == null) {
            sendJson(exchange, reply(1, "file and timestamp are required"));
            return;
        }
        // Example: a timestamp of 1000 against a clock of 1400 gives a skew of -400, more than 300
        // in absolute value, so it is refused; a non-numeric timestamp throws and gets the
        // code-400 reply.
        long skew = Long.parseLong(new String(timestamp, StandardCharsets.UTF_8)) - System.currentTimeMillis() / 1000;
        if (Math.abs(skew) > 300) {
            sendJson(exchange, reply(1, "timestamp expired"));
            return;
        }
        // A random name with no path separator, so kept() will accept it later; the .img suffix
        // makes /files/ serve it as image/jpeg.
        String name = UUID.randomUUID() + ".img";
        Files.write(new File(filesDir, name).toPath(), file);
        JsonObject r = reply(0, "");
        r.addProperty("url", baseUrl() + "/files/" + name);
        sendJson(exchange, r);
    }

    private void task(HttpExchange exchange, JsonArray pics) throws IOException {
        // Exactly two URLs are needed, source first and mask second, and each must name a file
        // this server keeps.
        File source = pics.size() == 2 ? keptUrl(pics.get(0).getAsString()) : null;
        File mask = pics.size() == 2 ? keptUrl(pics.get(1).getAsString()) : null;
        if (source == null || mask == null) {
            sendJson(exchange, reply(1, "pics must be the URLs of an uploaded source and mask"));
            return;
        }
        // ImageIO.read returns null for bytes it cannot decode, and the check below refuses that
        // case too.
        BufferedImage src = ImageIO.read(source);
        BufferedImage msk = ImageIO.read(mask);
        if (src == null || msk == null || src.getWidth() != msk.getWidth() || src.getHeight() != msk.getHeight()) {
            sendJson(exchange, reply(1, "source and mask must be images of one size"));
            return;
        }
        String taskId = UUID.randomUUID().toString();
        // The fill runs to completion before the reply, so the taskId can already be queried when
        // the client first receives it.
        ImageIO.write(fill(src, msk), "png", new File(filesDir, taskId + ".png"));
        tasks.put(taskId, taskId + ".png");
        JsonObject data = new JsonObject();
        data.addProperty("taskId", taskId);
        JsonObject r = reply(0, "");
        r.add("data", data);
        sendJson(exchange, r);
    }

    private void result(HttpExchange exchange, String taskId) throws IOException {
        String name = tasks.get(taskId);
        if (name == null) {
            sendJson(exchange, reply(1, "unknown task"));
            return;
        }
        String url = baseUrl() + "/files/" + name;
        JsonObject data = new JsonObject();
        // fileUrl and coverUrl both carry the result URL; the other fields are fixed empty
        // strings.
        data.addProperty("id", taskId);
        data.addProperty("appkey", "");
        data.addProperty("guid", "");
        data.addProperty("taskId", taskId);
        data.addProperty("fileUrl", url);
        data.addProperty("coverUrl", url);
        data.addProperty("videoUrl", "");
        data.addProperty("callback", "");
        data.addProperty("pics", "");
        JsonObject r = reply(0, "");
        r.add("data", data);
        sendJson(exchange, r);
    }

    /**
     * The source with every masked pixel (mask brighter than mid-grey) replaced, ring by ring from
     * the mask's edge inwards, by the average of its already known 8 neighbours.
     */
    public static BufferedImage fill(BufferedImage src, BufferedImage mask) {
        int w = src.getWidth(), h = src.getHeight();
        int[] rgb = src.getRGB(0, 0, w, h, null, 0, w);
        boolean[] known = new boolean[w * h];
        int unknown = 0;
        for (int i = 0; i < w * h; i++) {
            // The mask is read at (i % w, i / w), which matches rgb's row-major order because
            // task() has checked that both images have the same size.
            int m = mask.getRGB(i % w, i / w);
            int lum = (((m >> 16) & 0xff) + ((m >> 8) & 0xff) + (m & 0xff)) / 3;
            // Example: a mask pixel of (200, 100, 60) has luminance 120, below 128, so the source
            // pixel there is kept as known.
            known[i] = lum < 128;
            if (!known[i]) unknown++;
        }
        while (unknown > 0) {
            // Fills go into next rather than known, so a pixel filled in this pass is not used as
            // a neighbour until the next pass; each pass therefore moves one ring inward, whatever
            // the scan order.
            boolean[] next = known.clone();
            int filled = 0;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (known[y * w + x]) continue;
                    int r = 0, g = 0, b = 0, n = 0;
                    for (int dy = -1; dy <= 1; dy++) {
                        for (int dx = -1; dx <= 1; dx++) {
                            int nx = x + dx, ny = y + dy;
                            if (nx < 0 || ny < 0 || nx >= w || ny >= h || !known[ny * w + nx]) continue;
                            int c = rgb[ny * w + nx];
                            r += (c >> 16) & 0xff;
                            g += (c >> 8) & 0xff;
                            b += c & 0xff;
                            n++;
                        }
                    }
                    // A pixel with no known neighbour yet waits for a later pass.
                    if (n == 0) continue;
                    // Example: three known neighbours with red 30, 60 and 91 give red 181 / 3 =
                    // 60, since the division truncates; alpha is forced to opaque.
                    rgb[y * w + x] = 0xff000000 | (r / n) << 16 | (g / n) << 8 | (b / n);
                    next[y * w + x] = true;
                    filled++;
                }
            }
            if (filled == 0) break; // all masked: nothing to fill from
            known = next;
            // Each completed pass fills at least one pixel, so the loop makes at most as many
            // passes as there were unknown pixels.
            unknown -= filled;
        }
        // TYPE_INT_RGB has no alpha channel, so the result is opaque whatever the source held.
        BufferedImage out = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        out.setRGB(0, 0, w, h, rgb, 0, w);
        return out;
    }

    /** The parts of a multipart/form-data body by name. */
    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new java.util.HashMap<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        // With boundary b, a part reads "--b", CRLF, headers, a blank line, the content, then CRLF
        // before the next "--b"; the loop steps from one delimiter to the next.
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            // The +2 skips the CRLF that follows the delimiter.
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd < 0) break;
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd);
            if (next < 0) break;
            String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
            int name = headers.indexOf("name=\"");
            if (name >= 0) {
                // Only the name parameter is read; a later part with the same name replaces an
                // earlier one.
                parts.put(headers.substring(name + 6, headers.indexOf('"', name + 6)),
                        java.util.Arrays.copyOfRange(body, headersEnd + 4, next));
            }
            // next points at the CRLF before the next delimiter, so +2 lands on that delimiter;
            // after the closing delimiter no further header block or part end is found, and one of
            // the breaks ends the loop.
            start = next + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    /** The kept file behind one of this server's /files/ URLs, or null. */
    private File keptUrl(String url) {
        String prefix = baseUrl() + "/files/";
        // Only URLs with this server's own base, including its current port, map back to files.
        return url.startsWith(prefix) ? kept(url.substring(prefix.length())) : null;
    }

    private File kept(String name) {
        File file = new File(filesDir, name);
        // A name with / or \ is refused, and anything else must be an existing regular file, so
        // only plain files directly inside filesDir are returned.
        return !name.contains("/") && !name.contains("\\") && file.isFile() ? file : null;
    }

    private static JsonObject reply(int code, String message) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("message", message);
        return r;
    }

    private static void sendJson(HttpExchange exchange, JsonObject json) throws IOException {
        send(exchange, 200, "application/json", new Gson().toJson(json).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        // The exact length gives a fixed Content-Length; to HttpExchange a length of 0 would mean
        // chunked encoding instead.
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
