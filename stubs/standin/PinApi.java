// Stand-in for the PIN-code web API the PIN screens read (states, districts, post offices, search),
// computed from data/post_offices.json. Underscores in paths stand for spaces.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Serves, under the context it is mounted at:
 * states-india, pincode-search?q=&page=, pincode/PIN, STATE, STATE/District?page=,
 * STATE/District/Office.
 */
public class PinApi implements HttpHandler {
    private final JsonArray states;
    private final List<JsonObject> offices = new ArrayList<>();
    private final int pageSize;

    public PinApi(File dataDir) {
        JsonObject root;
        try (Reader in = Files.newBufferedReader(new File(dataDir, "post_offices.json").toPath(),
                StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        states = root.getAsJsonArray("states");
        pageSize = root.get("page_size").getAsInt();
        for (JsonElement e : root.getAsJsonArray("offices")) {
            offices.add(e.getAsJsonObject());
        }
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath()
                .substring(exchange.getHttpContext().getPath().length());
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        String[] parts = path.replace('_', ' ').split("/");

        JsonObject body = null;
        if (path.equals("states-india")) {
            body = new JsonObject();
            body.add("data", states);
        } else if (path.equals("pincode-search")) {
            String term = query.getOrDefault("q", "").toLowerCase(Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject o : offices) {
                if (field(o, "officename").toLowerCase(Locale.ROOT).contains(term)
                        || field(o, "districtname").toLowerCase(Locale.ROOT).contains(term)
                        || field(o, "pincode").contains(term)) {
                    found.add(withState(o));
                }
            }
            body = paged(found, page);
        } else if (parts.length == 2 && parts[0].equals("pincode")) {
            JsonArray found = new JsonArray();
            for (JsonObject o : offices) {
                if (field(o, "pincode").equals(parts[1])) found.add(withState(o));
            }
            body = new JsonObject();
            body.add("data", found);
        } else {
            JsonObject state = state(parts[0]);
            if (state != null && parts.length == 1) {
                // {"data": [{"name": "New Delhi"}, ...]}, each district once, in file order
                JsonArray districts = new JsonArray();
                List<String> seen = new ArrayList<>();
                for (JsonObject o : inState(parts[0])) {
                    String d = field(o, "districtname");
                    if (!seen.contains(d)) {
                        seen.add(d);
                        JsonObject district = new JsonObject();
                        district.addProperty("name", d);
                        districts.add(district);
                    }
                }
                body = new JsonObject();
                body.add("data", districts);
            } else if (state != null && parts.length <= 3) {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject o : inState(parts[0])) {
                    if (field(o, "districtname").equals(parts[1])
                            && (parts.length == 2 || field(o, "officename").equals(parts[2]))) {
                        found.add(o);
                    }
                }
                if (!found.isEmpty() && parts.length == 2) {
                    body = paged(found, page);
                } else if (!found.isEmpty()) {
                    JsonArray data = new JsonArray();
                    for (JsonObject o : found) data.add(o);
                    body = new JsonObject();
                    body.add("data", data);
                    body.add("state", stateRef(state));
                }
            }
        }

        byte[] bytes = (body == null ? "{\"error\":\"not found\"}" : body.toString())
                .getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String field(JsonObject o, String name) {
        return o.get(name).getAsString();
    }

    private JsonObject state(String slug) {
        for (JsonElement e : states) {
            if (field(e.getAsJsonObject(), "slug").equals(slug)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> inState(String slug) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : offices) {
            if (field(o, "state").equals(slug)) found.add(o);
        }
        return found;
    }

    private static JsonObject stateRef(JsonObject state) {
        JsonObject ref = new JsonObject();
        ref.addProperty("slug", field(state, "slug"));
        ref.addProperty("name", field(state, "name"));
        return ref;
    }

    /** The office with "state": {"slug", "name"} in place of the bare slug. */
    private JsonObject withState(JsonObject office) {
        JsonObject copy = office.deepCopy();
        copy.add("state", stateRef(state(field(office, "state"))));
        return copy;
    }

    /** {"data": {"data": [...page...], "current_page": N, "last_page": M}}; past the end, no rows. */
    private JsonObject paged(List<JsonObject> all, int page) {
        int lastPage = Math.max(1, (all.size() + pageSize - 1) / pageSize);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * pageSize; i >= 0 && i < Math.min(all.size(), page * pageSize); i++) {
            rows.add(all.get(i));
        }
        JsonObject inner = new JsonObject();
        inner.add("data", rows);
        inner.addProperty("current_page", page);
        inner.addProperty("last_page", lastPage);
        JsonObject body = new JsonObject();
        body.add("data", inner);
        return body;
    }
}
