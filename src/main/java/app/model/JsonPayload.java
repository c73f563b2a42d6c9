/*
 * Holds a single JSON object in a mutable field.
 */
package app.model;

import org.json.JSONObject;

public final class JsonPayload {
    public JSONObject json;
}
