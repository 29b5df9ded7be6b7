// Stand-in for the app store's details page that AppVersionCheckTask reads: GET
// /store/apps/details?id=<package> answers a small HTML page whose fourth "hAyfc" row holds that
// package's published version, read from data/store_versions.json (package -> version). A package
// that the file does not list gets a 404.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class StorePage implements HttpHandler {
    private final File versions;

    public StorePage(File versions) {
        this.versions = versions;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getQuery();
        String id = query != null && query.startsWith("id=") ? query.substring("id=".length()) : "";
        JsonElement version = null;
        if (exchange.getRequestMethod().equals("GET")
                && exchange.getRequestURI().getPath().equals("/store/apps/details")) {
            // read on each request, so an edit of the file shows without a restart
            try (Reader in = Files.newBufferedReader(versions.toPath(), StandardCharsets.UTF_8)) {
                version = JsonParser.parseReader(in).getAsJsonObject().get(id);
            }
        }
        if (version == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        // three rows before the version row, which the task's selector takes as the fourth child
        String row = "<div class=\"hAyfc\"><div>%s</div><span><div><span>%s</span></div></span></div>";
        String page = "<html><head><title>" + id + "</title></head><body><div>"
                + String.format(row, "Package", id) + String.format(row, "Publisher", "Stand-in store")
                + String.format(row, "Source", versions.getName())
                + String.format(row, "Current Version", version.getAsString())
                + "</div></body></html>";
        byte[] body = page.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
