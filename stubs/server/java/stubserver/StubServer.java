/*
 * Stand-in for the app's back end (SERVICE_URL/Service.ashx and Files.ashx, and the e-invoice actions
 * of EInvoiceCallBack/EInvoice_ND.ashx): a small HTTP server on
 * 127.0.0.1 that reads Class, Command and Attribute, runs the handler named "Class/Command" (see
 * Handlers) against an in-memory store loaded from stubs/server/data.json, and answers with the
 * envelope {"Result": true|false, "data": ...}. A picture address (/images/NAME) answers one of the
 * placeholder PNGs in stubs/server/images, picked by a stable hash of NAME.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class StubServer {

    /** Where the data file is looked up; the default is relative to the project root. */
    public static final String DATA_PROPERTY = "stubserver.data";
    public static final String DEFAULT_DATA = "stubs/server/data.json";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Store store;
    private final List<Path> pictures;
    private final Map<String, Handler> handlers = Handlers.all();

    private StubServer(HttpServer server, Store store, List<Path> pictures) {
        this.server = server;
        this.store = store;
        this.pictures = pictures;
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data from DATA_PROPERTY or DEFAULT_DATA. */
    public static StubServer start(int port) throws IOException {
        Path data = Paths.get(System.getProperty(DATA_PROPERTY, DEFAULT_DATA));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        List<Path> pictures;
        try (Stream<Path> files = Files.list(data.resolveSibling("images"))) {
            pictures = files.sorted().collect(Collectors.toList());
        }
        StubServer stub = new StubServer(http, Store.load(data), pictures);
        // No executor: requests run one at a time on the server's thread, so the store needs no locks.
        http.createContext("/", stub::serve);
        http.start();
        return stub;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public Store store() {
        return store;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            boolean eInvoice = path.endsWith("EInvoice_ND.ashx");
            if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", Files.readAllBytes(pictures.get(Math.floorMod(path.hashCode(), pictures.size()))));
                return;
            }
            if (!path.endsWith("Service.ashx") && !path.endsWith("Files.ashx") && !eInvoice) {
                // The web pages the app opens (a notice's page, ...), made from the store.
                String page = Pages.page(path, Request.read(exchange.getRequestURI().getRawQuery(), null, new byte[0]), store);
                if (page == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "not found: " + path);
                } else {
                    send(exchange, 200, "text/html; charset=utf-8", page);
                }
                return;
            }
            Request request = Request.read(exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()));
            // EInvoiceCallBack/EInvoice_ND.ashx?action=X (a JSON body) is the handler "EInvoice_ND/X".
            String key = eInvoice ? "EInvoice_ND/" + request.params.get("action") : request.klass + "/" + request.command;
            Handler handler = handlers.get(key);
            Reply reply;
            int status = 200;
            if (handler == null) {
                reply = Reply.fail("unknown command " + key);
            } else {
                try {
                    reply = handler.handle(request, store);
                } catch (Exception e) {
                    e.printStackTrace();
                    reply = Reply.fail("error in " + key + ": " + e);
                    status = 500;
                }
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("Result", reply.result);
            envelope.add("data", reply.data);
            send(exchange, status, "application/json; charset=utf-8", GSON.toJson(envelope));
        } finally {
            exchange.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Runs on port 8099, or args[0], until killed. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        StubServer stub = start(port);
        System.out.println("stub server on http://127.0.0.1:" + stub.port() + "/");
        Thread.currentThread().join();
    }
}
