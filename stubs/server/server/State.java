// Backend stand-in for the Yoga Club app: a replacement for the real server, which cannot be had.
// In-memory state: accounts, tokens, favourites, lesson views, settings, challenge progress and what was received.
package server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {
    /** One finished lesson, meditation or challenge day of a user. */
    static final class View {
        long id, duration, createdAt;
        int lessonId;
        Integer dayId;
    }

    /** One paid period of a user (GET /api/v2/users/subscriptions). */
    static final class Subscription {
        String productId, paymentSystem;
        int months;
        long startedAt, expiresAt;
    }

    static final class Account {
        final long id;
        String email, password, firstName, lastName, gender = "other", cityId, language, unconfirmedEmail;
        boolean hasPassword, confirmedEmail, showVideoAds = true;
        boolean emailPromotion, emailNotification, pushNotification;
        Integer height, weight;
        Long dayOfBirth;
        byte[] avatar;
        long createdAt, subscriptionExpiresAt, deliveryCreatedAt;
        Map<String, String> deliveryInfo;
        final List<Subscription> subscriptions = new ArrayList<>();
        final Set<String> tokens = new LinkedHashSet<>();
        final Set<Integer> contraindicationIds = new LinkedHashSet<>(), favorites = new LinkedHashSet<>();
        final List<View> views = new ArrayList<>();
        /** The Accept-Language of each lesson fetch the user made, in order. */
        final List<String> lessonFetchLanguages = new ArrayList<>();
        /** challenge day id -> finished at / started at (seconds). */
        final Map<Integer, Long> finishedDays = new LinkedHashMap<>(), startedDays = new LinkedHashMap<>();
        /** challenge id -> times finished completely / last finished (s) / last progress change (s). */
        final Map<Integer, Integer> challengeFinishedCount = new HashMap<>();
        final Map<Integer, Long> challengeFinishedAt = new HashMap<>(), challengeTouchedAt = new HashMap<>();

        Account(long id) { this.id = id; }

        boolean subscribed() { return subscriptionExpiresAt > now(); }
    }

    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, Account> byToken = new HashMap<>(), resetTokens = new HashMap<>(), confirmTokens = new HashMap<>();
    /** Google Play purchase token -> the account it was validated for. */
    final Map<String, Account> purchaseTokens = new HashMap<>();
    /** Google token -> {email, first name}; set by tests, since Google can't be asked. */
    final Map<String, String[]> googleTokens = new HashMap<>();
    final List<Map<String, String>> contactMessages = new ArrayList<>(), sentEmails = new ArrayList<>();
    final List<Map<String, String>> mindboxOperations = new ArrayList<>(), devices = new ArrayList<>();
    String popupKind;
    /** Whether the lesson result offers tips (the content's `tips.should_display` unless a test says otherwise). */
    Boolean tipsDisplayed;
    private long nextAccountId = 1, nextViewId = 1;
    private final SecureRandom random = new SecureRandom();

    static long now() { return System.currentTimeMillis() / 1000; }

    String newToken() {
        StringBuilder sb = new StringBuilder();
        for (int k = 0; k < 24; k++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }

    Account findByEmail(String email) {
        for (Account a : accounts.values()) if (email != null && a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    Account create(String email, String password, String firstName, String lastName) {
        Account a = new Account(nextAccountId++);
        a.email = email.trim();
        a.password = password;
        a.hasPassword = password != null;
        a.firstName = firstName;
        a.lastName = lastName;
        a.createdAt = now();
        accounts.put(a.id, a);
        return a;
    }

    String issueToken(Account a) {
        String token = newToken();
        a.tokens.add(token);
        byToken.put(token, a);
        return token;
    }

    void revoke(String token) {
        Account a = byToken.remove(token);
        if (a != null) a.tokens.remove(token);
    }

    void delete(Account a) {
        a.tokens.forEach(byToken::remove);
        for (Map<String, Account> m : List.of(resetTokens, confirmTokens, purchaseTokens)) m.values().removeIf(x -> x == a);
        accounts.remove(a.id);
    }

    View addView(Account a, int lessonId, long duration, Integer dayId) {
        View v = new View();
        v.id = nextViewId++;
        v.lessonId = lessonId;
        v.duration = duration;
        v.dayId = dayId;
        v.createdAt = now();
        a.views.add(v);
        return v;
    }

    /** Records a mail the real server would send (confirmation or reset_password) and returns its token. */
    String sendEmail(Account a, String to, String kind) {
        String token = newToken();
        (kind.equals("reset_password") ? resetTokens : confirmTokens).put(token, a);
        Map<String, String> mail = new LinkedHashMap<>();
        mail.put("to", to);
        mail.put("kind", kind);
        mail.put("token", token);
        sentEmails.add(mail);
        return token;
    }
}
