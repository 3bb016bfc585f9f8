// Backend stand-in for the Yoga Club app: a replacement for the real server, which cannot be had.
// Builds JSON bodies in the shapes of the app's DTOs (LessonNetworkEntity, AsanaNetworkEntity, UserNetworkEntity, ...).
package server;

import static server.Content.b;
import static server.Content.g;
import static server.Content.i;
import static server.Content.ints;
import static server.Content.l;
import static server.Content.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

final class Dto {
    static final String[] STATS = {"flexibility", "endurance", "concentration", "power", "agility", "balance"};
    static final String[] LESSON_STATS = {"flexibility", "endurance", "concentration", "power", "agility", "balance",
        "total", "complexity", "calories", "music_id", "show_in", "created_at", "updated_at"};
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    final Content c;
    final State st;
    final String base;

    Dto(Content c, State st, String base) {
        this.c = c;
        this.st = st;
        this.base = base;
    }

    // ---- JSON helpers ----

    static JsonObject o(Object... kv) { return put(new JsonObject(), kv); }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int k = 0; k < kv.length; k += 2) o.add((String) kv[k], j(kv[k + 1]));
        return o;
    }

    static JsonObject copy(JsonObject out, JsonObject from, String... keys) {
        for (String k : keys) out.add(k, g(from, k));
        return out;
    }

    static JsonElement j(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean bo) return new JsonPrimitive(bo);
        if (v instanceof Map<?, ?> m) {
            JsonObject o = new JsonObject();
            m.forEach((k, x) -> o.add(String.valueOf(k), j(x)));
            return o;
        }
        JsonArray a = new JsonArray();
        for (Object x : (Collection<?>) v) a.add(j(x));
        return a;
    }

    static String iso(long seconds) { return ISO.format(Instant.ofEpochSecond(seconds)); }

    String media(String path) { return base + "media/" + path; }

    // ---- lessons ----

    JsonArray topics(JsonObject lesson) {
        JsonArray a = new JsonArray();
        for (int id : ints(lesson, "topic_ids")) if (c.lessonTopics.containsKey(id)) a.add(o("id", id, "name", s(c.lessonTopics.get(id), "name")));
        return a;
    }

    int viewsCount(int lessonId) {
        JsonObject lesson = c.lessons.get(lessonId);
        int n = lesson != null && lesson.has("views_count") ? i(lesson, "views_count") : 0;
        for (State.Account a : st.accounts.values()) for (State.View v : a.views) if (v.lessonId == lessonId) n++;
        return n;
    }

    private String lessonMedia(JsonObject l, String file) { return media("lessons/" + i(l, "id") + "/" + file); }

    /** The fields LessonNetworkEntity, LessonDetailsNetworkEntity and ChallengeLessonDetailsNetworkEntity share. */
    private JsonObject lessonBase(JsonObject l) {
        JsonObject out = copy(o("id", i(l, "id"), "title", s(l, "title")), l, LESSON_STATS);
        return put(out, "thumbnail_original_url", lessonMedia(l, "thumbnail_original.png"),
                "thumbnail_medium_url", lessonMedia(l, "thumbnail_medium.png"), "is_free", b(l, "is_free"),
                "miveno_counter", l.getAsJsonArray("asanas").size());
    }

    /** LessonNetworkEntity. is_purchased is false: the app has no single-lesson purchases, paid access is the subscription. */
    JsonObject lesson(JsonObject l) {
        return put(lessonBase(l), "duration", l(l, "duration"), "sort_date", g(l, "sort_date"), "topics", topics(l),
                "views_count", viewsCount(i(l, "id")), "is_purchased", false, "promoted", b(l, "promoted"));
    }

    /** LessonDetailsNetworkEntity. */
    JsonObject lessonDetails(JsonObject l, State.Account a) {
        int id = i(l, "id");
        boolean meditation = l.getAsJsonArray("show_in").toString().contains("meditation");
        JsonObject out = copy(lessonBase(l), l, "description", "duration", "version", "external_link_url", "external_link_title");
        return put(out, "topics", topics(l), "miveno", asanasOfLesson(l),
                "download_hls_urls", List.of(
                        o("id", id * 10 + 1, "size", 52_428_800L, "url", lessonMedia(l, "download_480.m3u8"), "name", "480p", "quality", "medium"),
                        o("id", id * 10 + 2, "size", 157_286_400L, "url", lessonMedia(l, "download_1080.m3u8"), "name", "1080p", "quality", "high")),
                "hls_ad_start_url", lessonMedia(l, "ad_start.m3u8"), "hls_ad_end_url", lessonMedia(l, "ad_end.m3u8"),
                "hls_stream_url", lessonMedia(l, "stream.m3u8"), "hls_audio_url", meditation ? lessonMedia(l, "audio.m3u8") : null,
                "favorite", a != null && a.favorites.contains(id), "is_purchased", false);
    }

    /** AsanaOfLessonNetworkEntity list of a lesson. */
    JsonArray asanasOfLesson(JsonObject l) {
        JsonArray arr = new JsonArray();
        for (JsonObject e : Content.objects(l.getAsJsonArray("asanas"))) {
            JsonObject as = c.asanas.get(i(e, "asana_id"));
            String p = "asanas/" + i(e, "asana_id") + "/";
            arr.add(put(copy(o("id", l(as, "id"), "type", e.has("type") ? s(e, "type") : "asana"), as, "title", "title_sanskrit", "description", "number"),
                    "icon_start_flip", b(e, "icon_start_flip"), "asana_category", category(i(as, "category_id")), "icon_leg", s(e, "icon_leg"),
                    "image_original_url", media(p + "original.png"), "image_medium_url", media(p + "medium.png"),
                    "image_svg_url", media(p + "image.svg"), "hls_video_url", media(p + "video.m3u8"), "sound_url", media(p + "sound.mp3"),
                    "sound_legs_url", media(p + "sound_legs.mp3"), "sound_second_legs_url", media(p + "sound_second_legs.mp3"),
                    "duration", g(e, "duration"), "position", arr.size() + 1));
        }
        return arr;
    }

    // ---- asanas ----

    /** AsanaCategoryNetworkEntity: {id, title, position}. */
    JsonObject category(int id) { return copy(new JsonObject(), c.categories.get(id), "id", "title", "position"); }

    /** AsanaNetworkEntity. */
    JsonObject asana(JsonObject as) {
        int id = i(as, "id"), index = c.asanasInOrder.indexOf(as);
        JsonObject prev = index > 0 ? c.asanasInOrder.get(index - 1) : null;
        JsonObject next = index + 1 < c.asanasInOrder.size() ? c.asanasInOrder.get(index + 1) : null;
        List<JsonObject> advices = new ArrayList<>(), contra = new ArrayList<>();
        for (JsonElement e : as.getAsJsonArray("advices")) advices.add(o("text", e.getAsString()));
        for (int cid : ints(as, "contraindication_ids")) contra.add(o("id", cid, "title", s(c.contraindications.get(cid), "description")));
        String p = "asanas/" + id + "/";
        JsonObject out = copy(o("id", (long) id), as, "title", "title_sanskrit", "description", "number", "calories");
        copy(put(out, "advices", advices), as, STATS);
        copy(out, as, "total", "duration", "position_in_list", "favorable_effect");
        return put(out, "asana_category", category(i(as, "category_id")), "image_original_url", media(p + "original.png"),
                "image_medium_url", media(p + "medium.png"), "image_svg_url", media(p + "image.svg"),
                "thumbnail_original_url", media(p + "thumbnail_original.png"), "thumbnail_medium_url", media(p + "thumbnail_medium.png"),
                "hls_video_url", media(p + "video.m3u8"), "hls_ad_start_url", media(p + "ad_start.m3u8"), "hls_ad_end_url", media(p + "ad_end.m3u8"),
                "sound_url", media(p + "sound.mp3"), "web_asana_url", base + "asanas/" + id,
                "next_id", next == null ? null : i(next, "id"), "next_title", next == null ? null : s(next, "title"),
                "prev_id", prev == null ? null : i(prev, "id"), "prev_title", prev == null ? null : s(prev, "title"),
                "contraindications", contra, "updated_at", l(as, "updated_at"));
    }

    /** ContraindicationsAsanaNetworkEntity. */
    JsonObject contraindicationAsana(JsonObject as) {
        String p = "asanas/" + i(as, "id") + "/";
        return put(copy(new JsonObject(), as, "id", "title", "title_sanskrit", "number"), "category", category(i(as, "category_id")),
                "image_original_url", media(p + "original.png"), "image_medium_url", media(p + "medium.png"), "image_svg_url", media(p + "image.svg"));
    }

    // ---- challenges ----

    /** Day 1 is open; each later day opens when the day before it is finished. */
    boolean dayAvailable(JsonObject ch, JsonObject day, State.Account a) {
        for (JsonObject d : c.daysOf(ch)) {
            if (i(d, "position") == i(day, "position") - 1) return a != null && a.finishedDays.containsKey(i(d, "id"));
        }
        return true;
    }

    int daysCompleted(JsonObject ch, State.Account a) {
        int n = 0;
        for (JsonObject d : c.daysOf(ch)) if (a != null && a.finishedDays.containsKey(i(d, "id"))) n++;
        return n;
    }

    private JsonObject challengeBase(JsonObject ch, State.Account a) {
        int id = i(ch, "id");
        Long finishedAt = a == null ? null : a.challengeFinishedAt.get(id);
        JsonObject topic = c.challengeTopics.get(i(ch, "topic_id"));
        return o("id", id, "title", s(ch, "title"), "topic", o("id", i(ch, "topic_id"), "name", s(topic, "name")),
                "is_free", b(ch, "is_free"), "days_count", c.daysOf(ch).size(), "days_completed_count", daysCompleted(ch, a),
                "finished_count", a == null ? null : a.challengeFinishedCount.get(id), "finished_at", finishedAt == null ? null : iso(finishedAt),
                "image_url", media("challenges/" + id + "/image.png"), "reward_url", media("challenges/" + id + "/reward.png"));
    }

    /** Challenge list item (ChallengesResponse.challenges[]). */
    JsonObject challenge(JsonObject ch, State.Account a) {
        Long last = null;
        for (JsonObject d : c.daysOf(ch)) {
            Long t = a == null ? null : a.finishedDays.get(i(d, "id"));
            if (t != null && (last == null || t > last)) last = t;
        }
        return put(challengeBase(ch, a), "calories", i(ch, "calories"), "last_lesson_finished_at", last == null ? null : iso(last),
                "updated_at", challengeUpdatedAt(ch, a));
    }

    long challengeUpdatedAt(JsonObject ch, State.Account a) {
        Long touched = a == null ? null : a.challengeTouchedAt.get(i(ch, "id"));
        return Math.max(l(ch, "updated_at"), touched == null ? 0 : touched);
    }

    /** ChallengeDetailsNetworkEntity, with ChallengeDayNetworkEntity days. */
    JsonObject challengeDetails(JsonObject ch, State.Account a) {
        JsonArray days = new JsonArray();
        for (JsonObject d : c.daysOf(ch)) {
            Long finishedAt = a.finishedDays.get(i(d, "id"));
            days.add(o("id", i(d, "id"), "position", i(d, "position"), "kind", d.has("kind") ? s(d, "kind") : "lesson",
                    "finished", finishedAt != null, "finished_at", finishedAt, "available", dayAvailable(ch, d, a),
                    "canceled_dates", List.of(), "lesson", challengeLesson(c.lessons.get(i(d, "lesson_id")))));
        }
        return put(copy(challengeBase(ch, a), ch, "description", "popup_title", "popup_description"), "days", days,
                "degradation", null, "popup_bg_iphone_url", null, "popup_bg_ipad", null);
    }

    /** ChallengeLessonDetailsNetworkEntity. */
    JsonObject challengeLesson(JsonObject l) {
        return put(copy(lessonBase(l), l, "description", "duration", "version"), "real_duration", i(l, "duration"), "apple_health", "yoga",
                "hls_ad_start_url", lessonMedia(l, "ad_start.m3u8"), "hls_ad_end_url", lessonMedia(l, "ad_end.m3u8"),
                "hls_stream_url", lessonMedia(l, "stream.m3u8"), "hls_audio_url", lessonMedia(l, "audio.m3u8"));
    }

    // ---- user ----

    /** LevelNetworkEntity for a score: {id, title, min, max, process, next_level: {id, title, min, max}}. */
    JsonObject level(int points) {
        List<JsonObject> levels = c.list("levels");
        for (int k = 0; k < levels.size(); k++) {
            JsonObject lv = levels.get(k), next = k + 1 < levels.size() ? levels.get(k + 1) : null;
            int min = i(lv, "min_score"), max = i(lv, "max_score");
            if (points > max && next != null) continue;
            return o("id", i(lv, "id"), "title", s(lv, "title"), "min", min, "max", max, "process", Math.min(1f, (points - min) / (float) Math.max(1, max - min)),
                    "next_level", next == null ? null : o("id", i(next, "id"), "title", s(next, "title"), "min", i(next, "min_score"), "max", i(next, "max_score")));
        }
        return null;
    }

    JsonObject city(String id) {
        for (JsonObject city : c.list("cities")) if (s(city, "id").equals(id)) return city;
        return null;
    }

    /** UserNetworkEntity; scores are sums over the lessons the user finished. */
    JsonObject user(State.Account a) {
        int[] sums = new int[STATS.length];
        int points = 0, filled = "other".equals(a.gender) ? 0 : 1, finished = 0, contraindicated = 0;
        long duration = 0;
        for (State.View v : a.views) {
            duration += v.duration;
            JsonObject l = c.lessons.get(v.lessonId);
            for (int k = 0; k < STATS.length; k++) sums[k] += i(l, STATS[k]);
            points += i(l, "total");
        }
        for (Object f : new Object[] {a.firstName, a.lastName, a.height, a.weight, a.dayOfBirth, a.cityId, a.avatar}) if (f != null) filled++;
        for (int n : a.challengeFinishedCount.values()) finished += n;
        for (JsonObject as : c.asanas.values()) if (ints(as, "contraindication_ids").stream().anyMatch(a.contraindicationIds::contains)) contraindicated++;
        JsonObject level = level(points), city = a.cityId == null ? null : city(a.cityId);
        State.Subscription sub = a.subscriptions.isEmpty() ? null : a.subscriptions.get(a.subscriptions.size() - 1);
        JsonObject out = o("id", a.id, "first_name", a.firstName, "last_name", a.lastName, "nick_name", null, "email", a.email,
                "height", a.height, "weight", a.weight, "level", level == null ? "" : level.get("title").getAsString(), "gender", a.gender,
                "age", a.dayOfBirth == null ? null : (int) ((State.now() - a.dayOfBirth / 1000) / 31_557_600L));
        for (int k = 0; k < STATS.length; k++) out.addProperty(STATS[k], sums[k]);
        return put(out, "total", points, "total_duration", duration, "total_rewards", a.views.size() + a.challengeFinishedAt.size(),
                "lessons_count", a.views.size(), "language", a.language,
                "city", city == null ? null : o("id", s(city, "id"), "name", s(city, "name")),
                "country", city == null ? null : o("id", s(city, "country"), "name", s(city, "country")),
                "subscription_expired_date", a.subscriptionExpiresAt, "hasPassword", a.hasPassword, "day_of_birth", a.dayOfBirth,
                "avatar_x4_url", a.avatar == null ? null : media("avatars/" + a.id + ".png"), "confirmed_email", a.confirmedEmail && a.unconfirmedEmail == null,
                "challenges_finished", finished, "available_rewards", c.lessons.size() + c.challenges.size(),
                "contraindicated_asana_count", contraindicated, "current_level", level, "profile_progress", filled * 100 / 8,
                "show_video_ads", a.showVideoAds, "subscription_type", sub == null ? null : sub.productId,
                "subscription_kind_gift", sub != null && sub.productId.contains("gift"), "created_at", a.createdAt);
    }

    /** UserResponse: {"data": {"user": UserNetworkEntity}} (the app reads response.data.user). */
    JsonObject userResponse(State.Account a) { return o("data", o("user", user(a))); }

    /** Reward groups [{id, title, rewards: [Reward]}]: all of the user's, or only those of the given views. */
    JsonArray rewards(State.Account a, List<State.View> views) {
        List<JsonObject> lessons = new ArrayList<>(), challenges = new ArrayList<>();
        for (State.View v : views == null ? a.views : views) {
            JsonObject l = c.lessons.get(v.lessonId);
            lessons.add(o("id", v.id, "challenge_id", null, "amount", 1, "created_at", String.valueOf(v.createdAt),
                    "icon_url", lessonMedia(l, "thumbnail_medium.png"), "title", s(l, "title"), "view_id", v.id,
                    "description", "Lesson finished", "is_last", false));
        }
        if (!lessons.isEmpty()) lessons.get(lessons.size() - 1).addProperty("is_last", true);
        if (views == null) {
            a.challengeFinishedAt.forEach((id, at) -> challenges.add(o("id", id, "challenge_id", id, "amount", a.challengeFinishedCount.get(id),
                    "created_at", String.valueOf(at), "icon_url", media("challenges/" + id + "/reward.png"), "title", s(c.challenges.get(id), "title"),
                    "view_id", null, "description", "Challenge finished", "is_last", false)));
        }
        return (JsonArray) j(List.of(o("id", 1, "title", "Lessons", "rewards", lessons), o("id", 2, "title", "Challenges", "rewards", challenges)));
    }

    /** SubscriptionNetworkEntity. */
    JsonObject plan(JsonObject p) {
        return copy(new JsonObject(), p, "id", "product_id", "title", "months", "percent", "composition", "composition_title");
    }
}
