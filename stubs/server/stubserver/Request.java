/*
 * Part of the app's REST server stand-in (see StubServer): one request's JSON body.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;

public class Request {
    public final String contentType;
    public final byte[] body;
    private JsonObject json;

    Request(String contentType, byte[] body) {
        this.contentType = contentType == null ? "" : contentType;
        this.body = body;
    }

    /** The body as a JSON object ({} when it is not JSON). */
    public JsonObject json() {
        if (json == null) {
            JsonElement e = null;
            if (!contentType.startsWith("multipart/") && body.length > 0) {
                e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
            }
            json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }
        return json;
    }

    /** A field of the JSON body as text, or null when it is absent. */
    public String text(String field) {
        JsonElement e = json().get(field);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A required field: absent or empty answers the given failure message. */
    public String need(String field, String message) throws StubServer.Fail {
        String value = text(field);
        if (value == null || value.isEmpty()) {
            throw new StubServer.Fail(message);
        }
        return value;
    }
}
