// Backend stand-in for the Yoga Club app: a replacement for the real server, which cannot be had.
// The content (lessons, meditations, asanas, challenges, plans, ...) read from the data file content.json.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Content {
    final JsonObject root;
    final Map<Integer, JsonObject> lessonTopics, lessons, categories, asanas, challengeTopics, challenges, groups;
    /** contraindication id -> {id, description} / its group; challenge day id -> {id, position, lesson_id} / its challenge. */
    final Map<Integer, JsonObject> contraindications = new LinkedHashMap<>(), groupOf = new LinkedHashMap<>();
    final Map<Integer, JsonObject> days = new LinkedHashMap<>(), challengeOfDay = new LinkedHashMap<>();
    final List<JsonObject> asanasInOrder;

    private Content(JsonObject root) {
        this.root = root;
        lessonTopics = index("lesson_topics");
        lessons = index("lessons");
        categories = index("asana_categories");
        asanas = index("asanas");
        challengeTopics = index("challenge_topics");
        challenges = index("challenges");
        groups = index("contraindication_groups");
        for (JsonObject g : groups.values()) {
            for (JsonObject c : objects(g.getAsJsonArray("contraindications"))) {
                contraindications.put(i(c, "id"), c);
                groupOf.put(i(c, "id"), g);
            }
        }
        for (JsonObject ch : challenges.values()) {
            for (JsonObject d : objects(ch.getAsJsonArray("days"))) {
                days.put(i(d, "id"), d);
                challengeOfDay.put(i(d, "id"), ch);
            }
        }
        asanasInOrder = new ArrayList<>(asanas.values());
        asanasInOrder.sort(Comparator.comparingInt(a -> i(a, "position_in_list")));
    }

    static Content load(Path file) {
        try {
            return new Content(JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new UncheckedIOException("cannot read content file " + file.toAbsolutePath(), e);
        }
    }

    List<JsonObject> list(String key) { return objects(root.getAsJsonArray(key)); }

    List<JsonObject> daysOf(JsonObject challenge) {
        List<JsonObject> list = objects(challenge.getAsJsonArray("days"));
        list.sort(Comparator.comparingInt(d -> i(d, "position")));
        return list;
    }

    /** Ids listed in "deleted_KEY" with deleted_at at or after since (none on a full fetch). */
    List<Integer> deletedSince(String key, Long since) {
        List<Integer> ids = new ArrayList<>();
        if (since != null) for (JsonObject d : list("deleted_" + key)) if (l(d, "deleted_at") >= since) ids.add(i(d, "id"));
        return ids;
    }

    private Map<Integer, JsonObject> index(String key) {
        Map<Integer, JsonObject> map = new LinkedHashMap<>();
        for (JsonObject o : list(key)) map.put(i(o, "id"), o);
        return map;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) for (JsonElement e : array) list.add(e.getAsJsonObject());
        return list;
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> list = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsInt());
        return list;
    }

    static int i(JsonObject o, String key) { return o.get(key).getAsInt(); }

    static long l(JsonObject o, String key) { return o.get(key).getAsLong(); }

    static boolean b(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsBoolean(); }

    static String s(JsonObject o, String key) { return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null; }

    /** The raw value, or JSON null when missing. */
    static JsonElement g(JsonObject o, String key) { return o.has(key) ? o.get(key) : JsonNull.INSTANCE; }
}
