// Stand-in for the outside services the app reads, as one local server (loopback address only):
// the Firebase Realtime Database's REST reads (GET /<path>.json, from data/id.json), the
// PIN-code API (under /api/, PinApi) and the store's details page (under /store/, StorePage). The
// data directory is stubs/standin/data under the working directory, or the system property
// standin.data.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StandInServer {
    public static final int DEFAULT_PORT = 8089;

    /** Starts the server on that port; its threads are daemons. */
    public static HttpServer start(int port) throws IOException {
        String dataDir = System.getProperty("standin.data", "stubs/standin/data");
        File database = new File(dataDir, "id.json");
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serveDatabase(exchange, database));
        server.createContext("/api/", new PinApi(new File(dataDir)));
        server.createContext("/store/", new StorePage(new File(dataDir, "store_versions.json")));
        // The server's dispatcher thread takes its daemon state from the thread that starts it.
        Thread starter = new Thread(server::start);
        starter.setDaemon(true);
        starter.start();
        try {
            starter.join();
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
        return server;
    }

    /** GET /<path>.json: the node at that path of the database file, or null when it has none. */
    static void serveDatabase(HttpExchange exchange, File database) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (!exchange.getRequestMethod().equals("GET") || !path.endsWith(".json")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        JsonElement node;
        try (Reader in = Files.newBufferedReader(database.toPath(), StandardCharsets.UTF_8)) {
            node = JsonParser.parseReader(in);
        }
        for (String key : path.substring(0, path.length() - ".json".length()).split("/")) {
            if (!key.isEmpty()) {
                node = node != null && node.isJsonObject() ? node.getAsJsonObject().get(key) : null;
            }
        }
        byte[] body = String.valueOf(node).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server until the process is stopped: port from args[0], else DEFAULT_PORT. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        HttpServer server = start(port);
        System.out.println("Stand-in server listening on http://"
                + server.getAddress().getAddress().getHostAddress() + ":" + port + "/");
        // the server's threads are daemons, so this one keeps the process alive
        Thread.currentThread().join();
    }
}
