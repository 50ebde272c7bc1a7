/*
 * Answers the Drive v3 file calls on a loopback port. start returns the base URL, file bytes sit
 * in storageDir under each id, and the metadata lives only in memory. Unlike Drive, it checks no
 * authorization and ignores the fields parameter.
 */
package drive;

// Stand-in for the Google Drive server (not reachable here): a loopback HTTP server answering the Drive v3 calls
// that app.drive.DriveService makes, keeping the files in a folder of its own.
// Calls: files.list (q made of "mimeType = 'x'", "name = 'x'", "'id' in parents", "trashed = false" joined by " and "),
// files.create (JSON metadata, or uploadType=multipart with the bytes), files.get (metadata, or alt=media for the bytes)
// and files.delete. The bytes live in storageDir under the file's id; the metadata is kept in memory.

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.Predicate;
import java.util.regex.*;
import java.util.zip.GZIPInputStream;

public final class DriveServer {
    private static final String FILES = "/drive/v3/files";
    /**
     * Only these four clause forms, joined by " and " with single spaces, parse here. Other Drive
     * query operators, such as contains, or and not, get a 400 answer.
     */
    private static final Pattern CLAUSE = Pattern.compile(
            "\\G(?:(mimeType|name) = '(.*?)'|'(.*?)' in parents|trashed = (false|true))(?: and |$)");
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");

    private final File dir;
    private final Map<String, JsonObject> files = new LinkedHashMap<>(); // id -> metadata, in creation order
    private HttpServer server;
    private ExecutorService pool;

    public DriveServer(File storageDir) throws IOException {
        if (!storageDir.isDirectory() && !storageDir.mkdirs()) throw new IOException("cannot make " + storageDir);
        dir = storageDir;
    }

    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        pool = Executors.newCachedThreadPool();
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        pool.shutdownNow();
        server = null;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
            Map<String, String> params = query(ex.getRequestURI().getRawQuery());
            if (path.equals(FILES) && method.equals("GET")) {
                send(ex, 200, list(params.getOrDefault("q", "")));
            } else if (path.equals(FILES) && method.equals("POST")) {
                send(ex, 200, create(json(body(ex)), null));
            } else if (path.equals("/upload" + FILES) && method.equals("POST")) {
                // Drive also takes media and resumable uploads, and this stub answers 400 to both.
                if (!"multipart".equals(params.get("uploadType"))) throw new IllegalArgumentException("Only uploadType=multipart");
                List<byte[]> parts = multipart(body(ex), ex.getRequestHeaders().getFirst("Content-Type"));
                if (parts.size() != 2) throw new IllegalArgumentException("Expected a metadata part and a media part");
                send(ex, 200, create(json(parts.get(0)), parts.get(1)));
            } else if (path.startsWith(FILES + "/") && path.indexOf('/', FILES.length() + 1) < 0) {
                String id = path.substring(FILES.length() + 1);
                JsonObject f = get(id);
                byte[] bytes = f != null && "media".equals(params.get("alt")) ? read(id) : null;
                // A PATCH, the method Drive uses for files.update, gets 404 here.
                if (f == null || !method.equals("GET") && !method.equals("DELETE")) error(ex, 404, "File not found");
                else if (method.equals("DELETE")) send(ex, 204, "application/json", delete(id));
                else if (!"media".equals(params.get("alt"))) send(ex, 200, f);
                else if (bytes == null) error(ex, 403, "Only files with binary content can be downloaded");
                else send(ex, 200, f.get("mimeType").getAsString(), bytes);
            } else {
                error(ex, 404, "File not found");
            }
        } catch (RuntimeException e) { // a bad query, boundary or JSON body
            error(ex, 400, String.valueOf(e.getMessage()));
        } finally {
            ex.close();
        }
    }

    private synchronized JsonObject list(String q) {
        List<Predicate<JsonObject>> tests = new ArrayList<>();
        Matcher m = CLAUSE.matcher(q);
        for (int at = 0; at < q.length(); at = m.end()) {
            if (!m.find()) throw new IllegalArgumentException("Invalid query: " + q);
            String field = m.group(1), raw = m.group(field != null ? 2 : 3);
            String value = raw == null ? null : raw.replaceAll("\\\\(.)", "$1"); // \' stands for '
            if (field != null) tests.add(f -> f.get(field).getAsString().equals(value));
            else if (value != null) tests.add(f -> f.getAsJsonArray("parents").contains(new JsonPrimitive(value)));
            else if (m.group(4).equals("true")) tests.add(f -> false); // nothing here is ever trashed
        }
        // All matches come back in one answer with no nextPageToken, whereas Drive pages its
        // results.
        JsonArray found = new JsonArray();
        for (JsonObject f : files.values()) {
            if (!tests.stream().allMatch(t -> t.test(f))) continue;
            JsonObject entry = new JsonObject();
            for (String key : new String[] {"id", "name", "mimeType"}) entry.add(key, f.get(key));
            found.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("files", found);
        return answer;
    }

    private synchronized JsonObject create(JsonObject meta, byte[] content) throws IOException {
        String id = UUID.randomUUID().toString().replace("-", "");
        JsonObject f = new JsonObject();
        f.addProperty("id", id);
        f.addProperty("name", meta.has("name") ? meta.get("name").getAsString() : "Untitled");
        f.addProperty("mimeType", meta.has("mimeType") ? meta.get("mimeType").getAsString() : "application/octet-stream");
        // With no parents given, Drive puts the file in My Drive's root. Here parents stays empty,
        // so a 'root' in parents query misses it.
        f.add("parents", meta.has("parents") ? meta.getAsJsonArray("parents") : new JsonArray());
        if (content != null) Files.write(new File(dir, id).toPath(), content);
        files.put(id, f);
        return f;
    }

    private synchronized JsonObject get(String id) {
        return files.get(id);
    }

    private synchronized byte[] read(String id) throws IOException { // null for a folder
        File data = new File(dir, id);
        return data.isFile() ? Files.readAllBytes(data.toPath()) : null;
    }

    private synchronized byte[] delete(String id) throws IOException {
        files.remove(id);
        Files.deleteIfExists(new File(dir, id).toPath());
        return new byte[0];
    }

    // The contents of a multipart body's parts, split on the boundary as bytes
    private static List<byte[]> multipart(byte[] body, String contentType) {
        Matcher m = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (!m.find()) throw new IllegalArgumentException("No multipart boundary");
        byte[] all = new byte[body.length + 2], delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        List<byte[]> parts = new ArrayList<>();
        for (int at = indexOf(all, delim, 0), next; at >= 0; at = next) {
            next = indexOf(all, delim, at + delim.length);
            if (next < 0) break; // at is the closing "--boundary--"
            int headersEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), at + delim.length);
            if (headersEnd < 0 || headersEnd > next) throw new IllegalArgumentException("Bad multipart part");
            parts.add(Arrays.copyOfRange(all, headersEnd + 4, next));
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] body(HttpExchange ex) throws IOException { // the client gzips what it sends
        InputStream in = ex.getRequestBody();
        if ("gzip".equalsIgnoreCase(ex.getRequestHeaders().getFirst("Content-Encoding"))) in = new GZIPInputStream(in);
        return in.readAllBytes();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length < 2 ? "" : URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return params;
    }

    private static JsonObject json(byte[] b) {
        return JsonParser.parseString(new String(b, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static void error(HttpExchange ex, int code, String message) throws IOException {
        JsonObject err = new JsonObject(), answer = new JsonObject();
        err.addProperty("code", code);
        err.addProperty("message", message);
        answer.add("error", err);
        send(ex, code, answer);
    }

    private static void send(HttpExchange ex, int code, JsonElement json) throws IOException {
        send(ex, code, "application/json; charset=UTF-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
    }
}
