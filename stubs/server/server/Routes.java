// Backend stand-in for the Yoga Club app: a replacement for the real server, which cannot be had.
// The endpoints; every answer is computed from the in-memory state and the content file.
package server;

import static server.BackendServer.Auth.NONE;
import static server.BackendServer.Auth.OPTIONAL;
import static server.BackendServer.Auth.REQUIRED;
import static server.BackendServer.error;
import static server.Content.i;
import static server.Content.ints;
import static server.Content.l;
import static server.Content.s;
import static server.Dto.o;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import server.BackendServer.Req;
import server.BackendServer.Resp;

final class Routes {
    private static final String EMAIL = "^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$";
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final BackendServer s;
    private final State st;
    private final Content c;
    private final Dto d;

    Routes(BackendServer s, Dto d) {
        this.s = s;
        this.st = s.state;
        this.c = s.content;
        this.d = d;
    }

    void install() {
        // content: lessons/LessonsApi, miveno/MivenoApi, both ChallengesApi, AsanaApiService, ContraindicationsApi
        s.route("GET", "/api/v2/smart_lessons", OPTIONAL, this::lessons);
        s.route("GET", "/api/v2/smart_lessons/popular_by_asana/{id}", OPTIONAL, this::popularByAsana);
        s.route("GET", "/api/v2/smart_lessons/{id}", OPTIONAL, r -> d.lessonDetails(found(c.lessons.get(r.id(0))), r.user));
        s.route("GET", "/api/v2/miveno", OPTIONAL, this::asanas);
        s.route("GET", "/api/v2/miveno/{id}", OPTIONAL, r -> d.asana(found(c.asanas.get(r.id(0)))));
        s.route("GET", "/api/v2/challenges", OPTIONAL, this::challenges);
        s.route("GET", "/api/v2/challenges/{id}", REQUIRED, r -> d.challengeDetails(found(c.challenges.get(r.id(0))), r.user));
        s.route("POST", "/api/v2/challenges/{id}/restart", REQUIRED, this::restartChallenge);
        s.route("POST", "/api/v2/challenge_days/{id}/start", REQUIRED, r -> start(r, openDay(r)));
        s.route("POST", "/api/v2/challenge_days/{id}/complete", REQUIRED, r -> finishDay(r.user, i(openDay(r), "id")));
        s.route("GET", "/api/v2/users/contraindication_miveno", REQUIRED, this::contraindicationAsanas);
        s.route("GET", "/api/v2/users/contraindications", REQUIRED, this::contraindications);
        s.route("PUT", "/api/v2/users/contraindications", REQUIRED, this::setContraindications);
        s.route("GET", "/api/v2/users/favorites", REQUIRED, this::favorites);
        s.route("POST", "/api/v2/users/favorites/{id}", REQUIRED, r -> favorite(r, true));
        s.route("DELETE", "/api/v2/users/favorites/{id}", REQUIRED, r -> favorite(r, false));
        // account: the missing network.UserApi (paths chosen here), app/network/UserApi, network2/ProfileApi, email2/EmailApi
        s.route("POST", "/api/v2/users/sign_up", NONE, this::signUp);
        s.route("POST", "/api/v2/users/check_email", NONE, r -> o("available", freeEmail(r.need("email"), null)));
        s.route("POST", "/api/v2/users/sign_in", NONE, this::signIn);
        s.route("POST", "/api/v2/users/sign_in/google", NONE, this::signInGoogle);
        s.route("DELETE", "/api/v2/users/sign_out", REQUIRED, r -> { st.revoke(r.token); return null; });
        s.route("POST", "/api/v2/users/password", NONE, this::requestReset);
        s.route("PUT", "/api/v2/users/password", NONE, this::updatePassword);
        s.route("POST", "/api/v2/users/reconfirmation", OPTIONAL, this::reconfirmation);
        s.route("POST", "/api/v2/users/confirmation", REQUIRED, this::confirm);
        s.route("GET", "/api/v2/users/confirmation", NONE, this::confirmByLink);
        s.route("PUT", "/api/v2/users/email", REQUIRED, this::changeEmail);
        s.route("GET", "/api/v2/users/me", REQUIRED, r -> d.userResponse(r.user));
        s.route("POST", "/api/v2/users/me", REQUIRED, this::updateUser);
        s.route("DELETE", "/api/v2/users/me", REQUIRED, r -> { st.delete(r.user); return null; });
        s.route("POST", "/api/v2/users/views", REQUIRED, this::views);
        s.route("GET", "/api/v2/users/history", REQUIRED, this::history);
        s.route("GET", "/api/v2/users/statistics", REQUIRED, this::statistics);
        s.route("DELETE", "/api/v2/users/statistics", REQUIRED, r -> { r.user.views.clear(); return null; });
        s.route("GET", "/api/v2/users/statistics/chart", REQUIRED, this::chart);
        s.route("GET", "/api/v2/rewards", REQUIRED, r -> d.rewards(r.user, null));
        s.route("GET", "/api/v2/levels", OPTIONAL, r -> o("levels", c.list("levels")));
        s.route("GET", "/api/v2/users/subscriptions", REQUIRED, this::userSubscriptions);
        s.route("GET", "/api/v2/users/delivery_info", REQUIRED, this::deliveryInfo);
        // notifications/NotificationsApi, app/contact/api/ContactApi, network2/ProfileApi places
        s.route("GET", "/api/v2/users/settings", REQUIRED, r -> settings(r.user));
        s.route("PATCH", "/api/v2/users/settings", REQUIRED, this::updateSettings);
        s.route("POST", "/api/v2/devices", REQUIRED, this::registerDevice);
        s.route("POST", "/api/v2/contact", OPTIONAL, this::contact);
        s.route("GET", "/api/v2/places/cities", OPTIONAL, r -> cities(""));
        s.route("GET", "/api/v2/places/city_search", OPTIONAL, r -> cities(r.need("phrase")));
        s.route("GET", "/api/v2/places/city_by_lat_lng", OPTIONAL, this::cityByLatLng);
        // subscriptions/api/SubscriptionApi and the missing data/network/api/SubscriptionsApi
        s.route("GET", "/api/v2/subscriptions", OPTIONAL, r -> plans(false));
        s.route("GET", "/api/v2/subscription_popup", OPTIONAL, r -> o("kind", st.popupKind, "subscriptions", plans(true)));
        s.route("POST", "/api/v2/subscriptions/gift/contact", REQUIRED, this::giftContact);
        s.route("GET", "/api/v2/subscriptions/tips", OPTIONAL, r -> tips());
        s.route("POST", "/api/v2/subscriptions/validate", REQUIRED, this::validatePurchase);
        // api.MindboxApi (Galvenor) and placeholder media
        s.route("POST", "/v3/operations/{mode}", NONE, this::mindbox);
        s.route("GET", "/media/(.+)", NONE, this::media);
    }

    // ---- helpers ----

    private static <T> T found(T item) {
        if (item == null) throw error(404, "id", "not found");
        return item;
    }

    /** The timestamp query (epoch seconds, as LessonsRepositoryImpl sends it): only items with updated_at >= it. */
    private static Long timestamp(Req r) {
        try {
            String t = r.query.get("timestamp");
            return t == null || t.isBlank() ? null : Long.parseLong(t.trim());
        } catch (NumberFormatException e) {
            throw error(422, "timestamp", "is not a number");
        }
    }

    private static void client(Req r) {
        r.need("client_id");
        r.need("client_secret");
    }

    /** A form field sent as user[name] or as plain name. */
    private static String field(Req r, String name) { return r.p("user[" + name + "]") != null ? r.p("user[" + name + "]") : r.p(name); }

    private static String needField(Req r, String name) {
        String v = field(r, name);
        if (v == null || v.isBlank()) throw error(422, name, "can't be blank");
        return v.trim();
    }

    /** The first primitive value under key anywhere in the JSON body. */
    private static String find(JsonElement e, String key) {
        if (e != null && e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                if (en.getKey().equals(key) && en.getValue().isJsonPrimitive()) return en.getValue().getAsString();
                String v = find(en.getValue(), key);
                if (v != null) return v;
            }
        } else if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) if (find(x, key) != null) return find(x, key);
        }
        return null;
    }

    private boolean freeEmail(String email, State.Account self) {
        if (!email.trim().matches(EMAIL)) throw error(422, "email", "is invalid");
        State.Account other = st.findByEmail(email);
        if (other != null && other != self) throw error(422, "email", "has already been taken");
        return true;
    }

    private static void checkPassword(String password) {
        if (password.length() < 6) throw error(422, "password", "is too short (minimum is 6 characters)");
    }

    /** The sign-in answer: {access_token, token_type, created_at, user: UserNetworkEntity}. */
    private JsonObject signedIn(State.Account a) {
        return o("access_token", st.issueToken(a), "token_type", "Bearer", "created_at", State.now(), "user", d.user(a));
    }

    // ---- content ----

    private Object lessons(Req r) {
        Long ts = timestamp(r);
        if (r.user != null) r.user.lessonFetchLanguages.add(r.headers.getFirst("Accept-Language"));
        List<JsonObject> list = new ArrayList<>(), topics = new ArrayList<>();
        for (JsonObject l : c.lessons.values()) if (ts == null || l(l, "updated_at") >= ts) list.add(d.lesson(l));
        for (JsonObject t : c.lessonTopics.values()) topics.add(o("id", i(t, "id"), "name", s(t, "name")));
        List<JsonObject> types = List.of(o("id", 1, "name", "lesson"), o("id", 2, "name", "meditation"), o("id", 3, "name", "challenge"));
        return o("lessons", list, "topics", topics, "types", types, "deleted_ids", c.deletedSince("lessons", ts));
    }

    /** Lessons containing the asana, most viewed first. */
    private Object popularByAsana(Req r) {
        int asanaId = r.id(0);
        found(c.asanas.get(asanaId));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject l : c.lessons.values()) {
            if (Content.objects(l.getAsJsonArray("asanas")).stream().anyMatch(e -> i(e, "asana_id") == asanaId)) list.add(l);
        }
        list.sort(Comparator.comparingInt((JsonObject l) -> d.viewsCount(i(l, "id"))).reversed());
        return o("asana_id", asanaId, "lessons", list.stream().map(d::lesson).toList());
    }

    private Object asanas(Req r) {
        Long ts = timestamp(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : c.asanasInOrder) if (ts == null || l(a, "updated_at") >= ts) list.add(d.asana(a));
        return o("miveno", list, "categories", c.categories.keySet().stream().map(d::category).toList(),
                "deleted_ids", c.deletedSince("asanas", ts));
    }

    private Object challenges(Req r) {
        Long ts = timestamp(r);
        List<JsonObject> list = new ArrayList<>(), topics = new ArrayList<>();
        for (JsonObject ch : c.challenges.values()) if (ts == null || d.challengeUpdatedAt(ch, r.user) >= ts) list.add(d.challenge(ch, r.user));
        for (JsonObject t : c.challengeTopics.values()) topics.add(o("id", i(t, "id"), "name", s(t, "name")));
        return o("challenges", list, "topics", topics, "deleted_ids", c.deletedSince("challenges", ts));
    }

    /** Clears the user's progress in the challenge; 400 when there is none. */
    private Object restartChallenge(Req r) {
        JsonObject ch = found(c.challenges.get(r.id(0)));
        boolean started = false;
        for (JsonObject day : c.daysOf(ch)) {
            started |= r.user.finishedDays.remove(i(day, "id")) != null;
            started |= r.user.startedDays.remove(i(day, "id")) != null;
        }
        if (!started) throw error(400, "challenge", "is not started");
        r.user.challengeTouchedAt.put(i(ch, "id"), State.now());
        return null;
    }

    /** The path's challenge day if the user may do it now; 400 if finished or not yet open. */
    private JsonObject openDay(Req r) {
        JsonObject day = found(c.days.get(r.id(0)));
        if (r.user.finishedDays.containsKey(i(day, "id"))) throw error(400, "challenge_day", "is already finished");
        if (!d.dayAvailable(c.challengeOfDay.get(i(day, "id")), day, r.user)) throw error(400, "challenge_day", "is not available yet");
        return day;
    }

    private Object start(Req r, JsonObject day) {
        r.user.startedDays.put(i(day, "id"), State.now());
        r.user.challengeTouchedAt.put(i(c.challengeOfDay.get(i(day, "id")), "id"), State.now());
        return null;
    }

    private Object finishDay(State.Account a, int dayId) {
        JsonObject ch = c.challengeOfDay.get(dayId);
        if (a.finishedDays.containsKey(dayId)) return null;
        int id = i(ch, "id");
        a.finishedDays.put(dayId, State.now());
        a.challengeTouchedAt.put(id, State.now());
        if (d.daysCompleted(ch, a) == c.daysOf(ch).size()) {
            a.challengeFinishedCount.merge(id, 1, Integer::sum);
            a.challengeFinishedAt.put(id, State.now());
        }
        return null;
    }

    /** ContraindicationsData list: [{id, display_name, kind, contraindications: [{id, description, selected}]}]. */
    private Object contraindications(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : c.groups.values()) {
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject co : Content.objects(g.getAsJsonArray("contraindications"))) {
                items.add(o("id", i(co, "id"), "description", s(co, "description"), "selected", r.user.contraindicationIds.contains(i(co, "id"))));
            }
            out.add(o("id", i(g, "id"), "display_name", s(g, "display_name"), "kind", s(g, "kind"), "contraindications", items));
        }
        return out;
    }

    /** Body {"user": {"contraindication_ids": [..]}} (any array of numbers in the body is taken). */
    private Object setContraindications(Req r) {
        List<Integer> ids = new ArrayList<>();
        collectInts(r.json, ids);
        for (int id : ids) if (!c.contraindications.containsKey(id)) throw error(422, "contraindication_ids", "unknown id " + id);
        r.user.contraindicationIds.clear();
        r.user.contraindicationIds.addAll(ids);
        return d.userResponse(r.user);
    }

    private static void collectInts(JsonElement e, List<Integer> into) {
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) into.add(e.getAsInt());
        if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> collectInts(x, into));
        if (e != null && e.isJsonObject()) e.getAsJsonObject().entrySet().forEach(en -> collectInts(en.getValue(), into));
    }

    /** ContraindicationsAsanaDataNetworkEntity per contraindication the user chose. */
    private Object contraindicationAsanas(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (int cid : r.user.contraindicationIds) {
            JsonObject co = c.contraindications.get(cid), g = c.groupOf.get(cid);
            List<JsonObject> asanas = c.asanasInOrder.stream().filter(as -> ints(as, "contraindication_ids").contains(cid))
                    .map(d::contraindicationAsana).toList();
            out.add(o("id", cid, "short_title", s(co, "description"), "title", s(co, "description"), "position", out.size() + 1,
                    "contraindication_group", o("id", i(g, "id"), "name", s(g, "display_name"), "position", i(g, "position")), "miveno", asanas));
        }
        return out;
    }

    private Object favorites(Req r) {
        return o("lessons", r.user.favorites.stream().map(id -> d.lesson(c.lessons.get(id))).toList());
    }

    private Object favorite(Req r, boolean add) {
        int id = i(found(c.lessons.get(r.id(0))), "id");
        if (add) r.user.favorites.add(id);
        else r.user.favorites.remove(id);
        return o("lesson_id", id, "favorite", add);
    }

    // ---- account ----

    private Object signUp(Req r) {
        client(r);
        String email = needField(r, "email"), password = needField(r, "password"), firstName = needField(r, "first_name");
        freeEmail(email, null);
        checkPassword(password);
        State.Account a = st.create(email, password, firstName, field(r, "last_name"));
        st.sendEmail(a, a.email, "confirmation");
        return signedIn(a);
    }

    private Object signIn(Req r) {
        client(r);
        State.Account a = st.findByEmail(r.need("username"));
        if (a == null || !a.hasPassword || !a.password.equals(r.need("password"))) throw error(401, "base", "Invalid e-mail or password");
        return signedIn(a);
    }

    /** Google sign-in: a token set by a test (addGoogleToken) or a JWT id token whose payload names the e-mail. */
    private Object signInGoogle(Req r) {
        client(r);
        String token = r.p("id_token") != null ? r.p("id_token") : r.need("access_token");
        String[] who = st.googleTokens.get(token);
        if (who == null) who = jwtEmail(token);
        if (who == null) throw error(401, "base", "Google token is invalid");
        State.Account a = st.findByEmail(who[0]);
        if (a == null) {
            a = st.create(who[0], null, who[1], null);
            a.confirmedEmail = true;
        }
        return signedIn(a);
    }

    private static String[] jwtEmail(String token) {
        String[] parts = token.split("\\.");
        try {
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return parts.length != 3 || s(claims, "email") == null ? null : new String[] {s(claims, "email"), s(claims, "given_name")};
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Object requestReset(Req r) {
        client(r);
        State.Account a = st.findByEmail(r.need("email"));
        if (a == null) throw error(422, "email", "not found");
        st.sendEmail(a, a.email, "reset_password");
        return null;
    }

    private Object updatePassword(Req r) {
        client(r);
        State.Account a = st.resetTokens.get(r.need("reset_password_token"));
        if (a == null) throw error(422, "reset_password_token", "is invalid");
        String email = r.p("email"), password = r.need("password");
        if (email != null && !email.isBlank() && !email.trim().equalsIgnoreCase(a.email)) throw error(422, "email", "does not match");
        checkPassword(password);
        st.resetTokens.values().removeIf(x -> x == a);
        a.password = password;
        a.hasPassword = a.confirmedEmail = true;
        return signedIn(a);
    }

    private Object reconfirmation(Req r) {
        String email = r.need("email");
        State.Account a = st.findByEmail(email);
        for (State.Account x : st.accounts.values()) if (a == null && email.equalsIgnoreCase(x.unconfirmedEmail)) a = x;
        if (a == null) throw error(422, "email", "not found");
        if (a.confirmedEmail && a.unconfirmedEmail == null) throw error(422, "email", "was already confirmed");
        st.sendEmail(a, a.unconfirmedEmail != null ? a.unconfirmedEmail : email, "confirmation");
        return null;
    }

    private void applyConfirmation(State.Account a) {
        if (a.unconfirmedEmail != null) {
            freeEmail(a.unconfirmedEmail, a);
            a.email = a.unconfirmedEmail;
            a.unconfirmedEmail = null;
        }
        a.confirmedEmail = true;
        st.confirmTokens.values().removeIf(x -> x == a);
    }

    /** With confirmation_token: confirms it for the signed-in user. Always answers the (fresh) UserResponse. */
    private Object confirm(Req r) {
        String token = r.p("confirmation_token") != null ? r.p("confirmation_token") : find(r.json, "confirmation_token");
        if (token != null && st.confirmTokens.get(token) != r.user) throw error(422, "confirmation_token", "is invalid");
        if (token != null) applyConfirmation(r.user);
        return d.userResponse(r.user);
    }

    /** The link in the confirmation mail. */
    private Object confirmByLink(Req r) {
        State.Account a = st.confirmTokens.get(r.need("confirmation_token"));
        if (a == null) throw error(422, "confirmation_token", "is invalid");
        applyConfirmation(a);
        return o("confirmed", true, "email", a.email);
    }

    /** Body UnconfirmedEmailUser, e.g. {"user": {"unconfirmed_email": "..."}}; the change waits for confirmation. */
    private Object changeEmail(Req r) {
        String email = find(r.json, "unconfirmed_email") != null ? find(r.json, "unconfirmed_email") : find(r.json, "email");
        if (email == null || email.isBlank()) throw error(422, "unconfirmed_email", "can't be blank");
        freeEmail(email, r.user);
        r.user.unconfirmedEmail = email.trim();
        st.sendEmail(r.user, email.trim(), "confirmation");
        return null;
    }

    /** Form user[...] fields (gender, or the profile fields) or multipart with an avatar file. */
    private Object updateUser(Req r) {
        State.Account a = r.user;
        if (r.file != null) a.avatar = r.file;
        String gender = field(r, "gender"), place = field(r, "google_place_id"), ads = field(r, "show_video_ads");
        if (gender != null && !List.of("male", "female", "other").contains(gender)) throw error(422, "gender", "is not included in the list");
        if (gender != null) a.gender = gender;
        if (field(r, "first_name") != null) a.firstName = field(r, "first_name");
        if (field(r, "last_name") != null) a.lastName = field(r, "last_name");
        try {
            if (field(r, "day_of_birth") != null) a.dayOfBirth = field(r, "day_of_birth").isBlank() ? null : Long.valueOf(field(r, "day_of_birth").trim());
            if (field(r, "height") != null) a.height = field(r, "height").isBlank() ? null : Integer.valueOf(field(r, "height").trim());
            if (field(r, "weight") != null) a.weight = field(r, "weight").isBlank() ? null : Integer.valueOf(field(r, "weight").trim());
        } catch (NumberFormatException e) {
            throw error(422, "user", "has a field that is not a number");
        }
        if (place != null && !place.isBlank() && d.city(place) == null) throw error(422, "google_place_id", "is unknown");
        if (place != null && !place.isBlank()) a.cityId = place;
        boolean show = ads == null || !List.of("false", "0", "f").contains(ads);
        if (!show && !a.subscribed()) throw error(403, "show_video_ads", "can be turned off only with a subscription");
        if (ads != null) a.showVideoAds = show;
        return d.userResponse(a);
    }

    // ---- lesson views, history, statistics ----

    /** LessonInfo: {"views": [{lesson_id|lesson, duration|time, user_id|user, challenge_day_id|day}], "advertisement_ids": {..}}. */
    private Object views(Req r) {
        JsonElement views = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("views") : null;
        if (views == null || !views.isJsonArray()) throw error(422, "views", "can't be blank");
        List<State.View> added = new ArrayList<>();
        for (JsonObject v : Content.objects(views.getAsJsonArray())) {
            Integer lessonId = num(v, "lesson_id", "lesson"), duration = num(v, "duration", "time"), dayId = num(v, "challenge_day_id", "day");
            if (lessonId == null || !c.lessons.containsKey(lessonId)) throw error(422, "lesson_id", "is unknown");
            if (dayId != null && !d.dayAvailable(c.challengeOfDay.get(dayId), found(c.days.get(dayId)), r.user)) {
                throw error(400, "challenge_day_id", "is not available yet");
            }
            if (dayId != null) finishDay(r.user, dayId);
            added.add(st.addView(r.user, lessonId, duration == null ? 0 : duration, dayId));
        }
        return o("rewards", d.rewards(r.user, added), "contraindication_user", d.user(r.user));
    }

    private static Integer num(JsonObject o, String key, String alias) {
        JsonElement e = o.has(key) ? o.get(key) : o.get(alias);
        return e == null || e.isJsonNull() ? null : e.getAsInt();
    }

    private List<State.View> newestFirst(State.Account a) {
        List<State.View> list = new ArrayList<>(a.views);
        list.sort(Comparator.comparingLong((State.View v) -> v.createdAt).thenComparingLong(v -> v.id).reversed());
        return list;
    }

    private Integer dayPosition(State.View v) { return v.dayId == null ? null : i(c.days.get(v.dayId), "position"); }

    private Integer challengeId(State.View v) { return v.dayId == null ? null : i(c.challengeOfDay.get(v.dayId), "id"); }

    /** HistoryResponse: {items: [HistoryItem], pagination: {total_pages}}, newest first. */
    private Object history(Req r) {
        int page, per;
        try {
            page = Math.max(1, r.p("page") == null ? 1 : Integer.parseInt(r.p("page")));
            per = Math.max(1, r.p("per_page") == null ? 10 : Integer.parseInt(r.p("per_page")));
        } catch (NumberFormatException e) {
            throw error(422, "page", "is not a number");
        }
        List<State.View> all = newestFirst(r.user);
        List<JsonObject> items = new ArrayList<>();
        for (State.View v : all.subList(Math.min(all.size(), (page - 1) * per), Math.min(all.size(), page * per))) {
            JsonObject l = c.lessons.get(v.lessonId);
            items.add(o("id", v.id, "duration", v.duration, "lesson_title", s(l, "title"),
                    "lesson", o("id", (long) v.lessonId, "duration", l(l, "duration"), "miveno_count", l.getAsJsonArray("asanas").size(),
                            "title", s(l, "title"), "points", i(l, "total"), "kkal", i(l, "calories"),
                            "thumbnail_medium_url", d.media("lessons/" + v.lessonId + "/thumbnail_medium.png")),
                    "created_at", v.createdAt, "day_position", dayPosition(v), "challenge_id", challengeId(v), "is_free", Content.b(l, "is_free")));
        }
        return o("items", items, "pagination", o("total_pages", Math.max(1, (all.size() + per - 1) / per)));
    }

    /** StatisticsHistoryDataNetworkEntity list, newest first. */
    private Object statistics(Req r) {
        DateTimeFormatter text = DateTimeFormatter.ofPattern("dd.MM.yyyy").withZone(ZoneOffset.UTC);
        return newestFirst(r.user).stream().map(v -> o("id", v.id, "lesson_id", v.lessonId, "title", s(c.lessons.get(v.lessonId), "title"),
                "duration", v.duration, "total", i(c.lessons.get(v.lessonId), "total"), "created_at", v.createdAt,
                "created_at_text", text.format(Instant.ofEpochSecond(v.createdAt)), "challenge_id", challengeId(v),
                "day_position", dayPosition(v), "rewards", d.rewards(r.user, List.of(v)).get(0).getAsJsonObject().get("rewards"))).toList();
    }

    /** ChartData: period = week | month | year | all (by year, from the first view's), month = any epoch second inside the period (default now). */
    private Object chart(Req r) {
        String period = r.p("period") == null ? "month" : r.p("period");
        LocalDate day = Instant.ofEpochSecond(r.p("month") == null ? State.now() : Long.parseLong(r.p("month"))).atZone(ZoneOffset.UTC).toLocalDate();
        LocalDate start = switch (period) {
            case "week" -> day.minusDays(day.getDayOfWeek().getValue() - 1);
            case "month" -> day.withDayOfMonth(1);
            case "year" -> day.withDayOfYear(1);
            case "all" -> r.user.views.stream().map(v -> Instant.ofEpochSecond(v.createdAt).atZone(ZoneOffset.UTC).toLocalDate().withDayOfYear(1))
                    .min(LocalDate::compareTo).orElse(day.withDayOfYear(1));
            default -> throw error(422, "period", "is not included in the list");
        };
        LocalDate end = period.equals("week") ? start.plusDays(6) : period.equals("month") ? start.plusMonths(1).minusDays(1)
                : period.equals("all") ? day.withDayOfYear(1).plusYears(1).minusDays(1) : start.plusYears(1).minusDays(1);
        int keyLength = period.equals("all") ? 4 : period.equals("year") ? 7 : 10;
        Map<String, Integer> buckets = new LinkedHashMap<>();
        for (LocalDate x = start; !x.isAfter(end); x = x.plusDays(1)) buckets.put(x.toString().substring(0, keyLength), 0);
        int lessons = 0;
        long seconds = 0;
        for (State.View v : r.user.views) {
            LocalDate vd = Instant.ofEpochSecond(v.createdAt).atZone(ZoneOffset.UTC).toLocalDate();
            if (vd.isBefore(start) || vd.isAfter(end)) continue;
            buckets.merge(vd.toString().substring(0, keyLength), (int) v.duration, Integer::sum);
            lessons++;
            seconds += v.duration;
        }
        List<JsonObject> items = new ArrayList<>();
        buckets.forEach((date, total) -> items.add(o("date", date, "total", total)));
        long startSec = start.atStartOfDay().toEpochSecond(ZoneOffset.UTC), endSec = end.plusDays(1).atStartOfDay().toEpochSecond(ZoneOffset.UTC) - 1;
        return o("items", items, "meta", o("avg_duration", (int) (seconds / (ChronoUnit.DAYS.between(start, end) + 1)), "end_date", endSec,
                "start_date", startSec, "total_lessons", lessons, "total_seconds", seconds));
    }

    // ---- subscriptions ----

    private List<JsonObject> plans(boolean popup) {
        return c.list("subscription_plans").stream()
                .filter(p -> !popup || ("gift".equals(st.popupKind) ? Content.b(p, "gift") : Content.b(p, "in_popup"))).map(d::plan).toList();
    }

    /** UserSubscriptionsNetworkEntity: {items: [{id, kind, payment_system, product_id, started_at, expires_at, type}]}, newest first. */
    private Object userSubscriptions(Req r) {
        List<JsonObject> items = new ArrayList<>();
        for (int k = r.user.subscriptions.size() - 1; k >= 0; k--) {
            State.Subscription sub = r.user.subscriptions.get(k);
            items.add(o("id", k + 1, "kind", sub.productId.contains("gift") ? "gift" : "paid", "payment_system", sub.paymentSystem,
                    "product_id", sub.productId, "started_at", Dto.iso(sub.startedAt), "expires_at", Dto.iso(sub.expiresAt),
                    "type", o("id", k + 1, "title", sub.productId, "months", sub.months)));
        }
        return o("items", items);
    }

    /** DeliveryInfoNetworkEntity of the gift delivery; 404 before one was sent. */
    private Object deliveryInfo(Req r) {
        Map<String, String> info = found(r.user.deliveryInfo);
        String at = Dto.iso(r.user.deliveryCreatedAt);
        return o("id", r.user.id, "user_id", r.user.id, "subscription_type_id", Integer.parseInt(info.get("subscription_type_id")),
                "phone", info.get("phone"), "text", info.get("text"), "address", info.get("text"), "city", null, "zip", null,
                "created_at", at, "updated_at", at);
    }

    /** Body Contact(DeliveryInfoRequest(phone, text)), e.g. {"contact": {"phone": .., "text": ..}}. */
    private Object giftContact(Req r) {
        String phone = find(r.json, "phone"), text = find(r.json, "text") != null ? find(r.json, "text") : find(r.json, "address");
        if (phone == null || phone.isBlank()) throw error(422, "phone", "can't be blank");
        int typeId = 0;
        for (JsonObject p : c.list("subscription_plans")) {
            for (State.Subscription sub : r.user.subscriptions) if (sub.productId.equals(s(p, "product_id"))) typeId = i(p, "id");
        }
        r.user.deliveryInfo = Map.of("phone", phone, "text", text == null ? "" : text, "subscription_type_id", String.valueOf(typeId));
        r.user.deliveryCreatedAt = State.now();
        return null;
    }

    /** SubscriptionValidationRequest {product_id, purchase_token} -> {product_id, purchase_token, subscription_expired_date}. */
    private Object validatePurchase(Req r) {
        String productId = find(r.json, "product_id"), token = find(r.json, "purchase_token");
        if (token == null || token.isBlank()) throw error(422, "purchase_token", "can't be blank");
        JsonObject plan = c.list("subscription_plans").stream().filter(p -> s(p, "product_id").equals(productId)).findFirst()
                .orElseThrow(() -> error(422, "product_id", "is unknown"));
        State.Account owner = st.purchaseTokens.get(token);
        if (owner != null && owner != r.user) throw error(422, "purchase_token", "is already used");
        if (owner == null) {
            st.purchaseTokens.put(token, r.user);
            State.Subscription sub = new State.Subscription();
            sub.productId = productId;
            sub.paymentSystem = "android";
            sub.months = i(plan, "months");
            sub.startedAt = State.now();
            sub.expiresAt = sub.startedAt + (sub.months == 12 ? 365 : sub.months * 30L) * 86_400;
            r.user.subscriptions.add(sub);
            r.user.subscriptionExpiresAt = Math.max(r.user.subscriptionExpiresAt, sub.expiresAt);
        }
        return o("product_id", productId, "purchase_token", token, "subscription_expired_date", r.user.subscriptionExpiresAt);
    }

    // ---- settings, devices, contact, places ----

    private static JsonObject settings(State.Account a) {
        return o("email_promotion", a.emailPromotion, "email_notification", a.emailNotification, "push_notification", a.pushNotification);
    }

    /** NotificationsUserSettingsForSend: {"settings": {key: "t" | "f"}}. */
    private Object updateSettings(Req r) {
        JsonElement map = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("settings") : null;
        if (map == null || !map.isJsonObject()) throw error(422, "settings", "can't be blank");
        for (Map.Entry<String, JsonElement> e : map.getAsJsonObject().entrySet()) {
            String v = e.getValue().getAsString();
            boolean on = v.equals("t") || v.equals("true");
            if (!on && !v.equals("f") && !v.equals("false")) throw error(422, e.getKey(), "must be t or f");
            switch (e.getKey()) {
                case "email_promotion" -> r.user.emailPromotion = on;
                case "email_notification" -> r.user.emailNotification = on;
                case "push_notification" -> r.user.pushNotification = on;
                default -> throw error(422, e.getKey(), "is not a setting");
            }
        }
        return settings(r.user);
    }

    /** DeviceForSend: {"device": {token, environment, time_zone}}. */
    private Object registerDevice(Req r) {
        String token = find(r.json, "token");
        if (token == null || token.isBlank()) throw error(422, "token", "can't be blank");
        st.devices.removeIf(m -> m.get("token").equals(token));
        Map<String, String> device = new LinkedHashMap<>();
        device.put("token", token);
        device.put("environment", find(r.json, "environment"));
        device.put("time_zone", find(r.json, "time_zone"));
        device.put("user_id", String.valueOf(r.user.id));
        st.devices.add(device);
        return null;
    }

    /** Form contact[name], contact[email] (or the signed-in user's), contact[text], contact[tech_info], client_id, client_secret. */
    private Object contact(Req r) {
        client(r);
        String email = r.p("contact[email]") != null && !r.p("contact[email]").isBlank() ? r.p("contact[email]") : r.user == null ? null : r.user.email;
        if (email == null) throw error(422, "contact[email]", "can't be blank");
        Map<String, String> m = new LinkedHashMap<>();
        m.put("name", r.need("contact[name]"));
        m.put("email", email);
        m.put("text", r.need("contact[text]"));
        m.put("tech_info", r.p("contact[tech_info]"));
        m.put("user_id", r.user == null ? null : String.valueOf(r.user.id));
        st.contactMessages.add(m);
        return o("success", true);
    }

    private List<JsonObject> cities(String phrase) {
        return c.list("cities").stream().filter(city -> s(city, "name").toLowerCase().contains(phrase.toLowerCase()))
                .map(city -> o("id", s(city, "id"), "name", s(city, "name"))).toList();
    }

    /** CityResponse {"city": City}: the nearest known city. */
    private Object cityByLatLng(Req r) {
        try {
            double lat = Double.parseDouble(r.need("lat")), lng = Double.parseDouble(r.need("lng"));
            JsonObject best = c.list("cities").stream().min(Comparator.comparingDouble(
                    city -> Math.pow(city.get("lat").getAsDouble() - lat, 2) + Math.pow(city.get("lng").getAsDouble() - lng, 2))).orElseThrow();
            return o("city", o("id", s(best, "id"), "name", s(best, "name")));
        } catch (NumberFormatException e) {
            throw error(422, "lat", "is not a number");
        }
    }

    // ---- Mindbox and media ----

    /** POST /v3/operations/{async|sync}?endpointId=&deviceUUID=&operation= with header Authorization: Galvenor secretKey="...". */
    private Object mindbox(Req r) {
        String auth = r.headers.getFirst("Authorization");
        if (auth == null || !auth.matches("Galvenor secretKey=\"[^\"]+\"")) throw error(401, "base", "secretKey required");
        Map<String, String> op = new LinkedHashMap<>();
        op.put("mode", r.groups.get(0));
        op.put("endpointId", r.need("endpointId"));
        op.put("deviceUUID", r.need("deviceUUID"));
        op.put("operation", r.need("operation"));
        op.put("body", r.json == null ? "" : r.json.toString());
        st.mindboxOperations.add(op);
        return o("status", "Success");
    }

    /** ThankfulPrice {should_display, tips: [{label, price, product_id}]}: the content's tips. */
    private JsonObject tips() {
        JsonObject tips = c.root.getAsJsonObject("tips").deepCopy();
        if (st.tipsDisplayed != null) tips.addProperty("should_display", st.tipsDisplayed);
        return tips;
    }

    /** Placeholder media: a 1x1 PNG for *.png, a lesson's stream as long as the lesson, an empty HLS playlist for other *.m3u8, uploaded avatars. */
    private Object media(Req r) {
        String path = r.groups.get(0);
        if (path.matches("avatars/\\d+\\.png")) {
            State.Account a = found(st.accounts.get(Long.parseLong(path.replaceAll("\\D", ""))));
            return new Resp(200, "image/png", found(a.avatar));
        }
        if (path.endsWith(".png")) return new Resp(200, "image/png", PNG);
        if (path.matches("lessons/\\d+/stream\\.m3u8")) {
            int seconds = Content.i(found(c.lessons.get(Integer.parseInt(path.split("/")[1]))), "duration");
            return new Resp(200, "application/vnd.apple.mpegurl", lessonStream(seconds).getBytes(StandardCharsets.UTF_8));
        }
        if (path.endsWith(".ts")) return new Resp(200, "video/mp2t", MetadataStream.segment());
        if (path.endsWith(".m3u8")) {
            return new Resp(200, "application/vnd.apple.mpegurl", "#EXTM3U\n#EXT-X-TARGETDURATION:1\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8));
        }
        throw error(404, "path", "not found");
    }

    /** A lesson's stream: one segment as long as the lesson, which holds no pictures or sound (see MetadataStream). */
    private static String lessonStream(int seconds) {
        return "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + seconds + "\n#EXT-X-MEDIA-SEQUENCE:0\n"
                + "#EXTINF:" + seconds + ".0,\nstream.ts\n#EXT-X-ENDLIST\n";
    }
}
