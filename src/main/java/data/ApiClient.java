package data;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the PIN-code web API: one GET of baseUrl + path, e.g. "states-india?data=1".
 */
public class ApiClient {
    /** Where the API lives; by default the stand-in server on this machine. */
    public static String baseUrl = "http://localhost:8089/api/";

    /**
     * Returns the response body as a JSONObject, or null when the request or the parse fails.
     * Spaces in path are sent as %20.
     */
    public static JSONObject getJson(String path) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(baseUrl + path.replace(" ", "%20"));
            connection = (HttpURLConnection) url.openConnection();
            StringBuilder body = new StringBuilder();
            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = reader.readLine()) != null) {
                body.append(line);
            }
            reader.close();
            return new JSONObject(body.toString());
        } catch (IOException | JSONException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
