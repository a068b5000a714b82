// Stand-in for the servers the app downloads from (translations, Strong's dictionary, chapter audio).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import stubserver.audio.ChapterAudio;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The stand-in for the servers the app downloads from, which can't be had here: a local HTTP
 * server on 127.0.0.1. GET (or HEAD) of /<path> sends the file files/<path> under stubs/server/
 * (the folder is the system property stubserver.files, default stubs/server/files, relative to the
 * working directory); a missing file is a 404. Where the data goes:
 * <ul>
 * <li>files/translations/: list.json and the archives &lt;abbreviation&gt;.zip (made by
 *     make-translations.sh), read by app.bible.data.TranslationFiles;</li>
 * <li>files/strongs/: summary.json and details.json, read by app.external.StrongNumberLoader;</li>
 * <li>/audio/&lt;book&gt;/&lt;chapter&gt;/: the chapter audio, made on request by
 *     stubserver.audio.ChapterAudio.</li>
 * </ul>
 * {@link #start(int)} sets the app's settings of those three bases (the system properties
 * biblekingjames.translations.url, .strongs.url and .audio.url) to this server. Standalone:
 * {@code java -cp <classes> stubserver.StubServer [port]} (default 8765, the app's default base).
 */
public final class StubServer {
    private static HttpServer server;
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StubServer() {
    }

    /**
     * Starts the server on the port (0 = a free one) unless it runs, and forgets the requests
     * seen so far; returns its base URL.
     */
    public static synchronized String start(int port) throws IOException {
        requests.clear();
        if (server == null) {
            HttpServer started = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            started.createContext("/", StubServer::handle);
            started.setExecutor(Executors.newCachedThreadPool(runnable -> {
                Thread thread = new Thread(runnable, "stub-server");
                thread.setDaemon(true);
                return thread;
            }));
            started.start();
            server = started;
        }
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("biblekingjames.translations.url", base + "translations/");
        System.setProperty("biblekingjames.strongs.url", base + "strongs/");
        System.setProperty("biblekingjames.audio.url", base + "audio/");
        return base;
    }

    /** Stops the server; the app's requests then fail as with a server that is down. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The paths asked for since the last call of start, in order. */
    public static List<String> requests() {
        return new ArrayList<>(requests);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            byte[] body = path.startsWith(ChapterAudio.PATH) ? ChapterAudio.wav(path) : read(path);
            boolean head = "HEAD".equals(exchange.getRequestMethod());
            if (body == null || !(head || "GET".equals(exchange.getRequestMethod()))) {
                exchange.sendResponseHeaders(body == null ? 404 : 405, -1);
                return;
            }
            exchange.getResponseHeaders().set("Content-Type", type(path));
            if (head) {
                exchange.getResponseHeaders().set("Content-Length", Integer.toString(body.length));
                exchange.sendResponseHeaders(200, -1);
                return;
            }
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        } finally {
            exchange.close();
        }
    }

    /** The file under the files folder, or null when there is none (or it lies outside). */
    private static byte[] read(String path) throws IOException {
        Path root = Paths.get(System.getProperty("stubserver.files", "stubs/server/files")).toAbsolutePath().normalize();
        Path file = root.resolve(path.replaceFirst("^/+", "")).normalize();
        return file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    private static String type(String path) {
        if (path.endsWith(".json")) return "application/json; charset=utf-8";
        if (path.endsWith(".zip")) return "application/zip";
        if (path.startsWith(ChapterAudio.PATH)) return "audio/wav";
        return "application/octet-stream";
    }

    public static void main(String[] args) throws IOException {
        String base = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("stub server: " + base + " serving " + new File(System.getProperty("stubserver.files", "stubs/server/files")).getAbsolutePath());
    }
}
