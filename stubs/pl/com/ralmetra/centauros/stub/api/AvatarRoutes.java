package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * Stand-in routes of the points-and-avatar module's game servers (co.lorralor.pointsavatar.service: the sign-in API
 * under argame-auth/api/v1/, the game API under argame/api/v1/ of the hosts that EnvironmentType names, reached through
 * TlsTunnel), beside ShopRoutes. A player of the game is a shop user (signed in with the partner token that the app
 * fetches for the user, auth/external/token, and the module hands over as its external token) with a nick; the game's
 * own tokens are the shop's tokens of that user, so the game calls carry the user as the shop's do. Players, their
 * points and friends and the web games come from shop-data.json's avatarGame; a shop user with no player gets a
 * registration token and registers with a nick.
 * Errors answer in the module's shape (UniqueErrorCodeResponse): {errors: [UniqueIdentityApiErrorCode],
 * externalErrorStatusCode, registrationToken}.
 */
final class AvatarRoutes {

    private static final String AUTH = "argame-auth/api/v1/";
    private static final String GAME = "argame/api/v1/";

    private AvatarRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        JsonObject data = data().getAsJsonObject("avatarGame");
        // player id -> player (DashboardUserModel's fields, with its points by ranking type, friends, invitations and shop user)
        Map<Long, JsonObject> players = new ConcurrentHashMap<>();
        for (JsonElement p : data.getAsJsonArray("players")) players.put(p.getAsJsonObject().get("id").getAsLong(), p.getAsJsonObject().deepCopy());
        Map<String, Integer> registrations = new ConcurrentHashMap<>();
        Map<String, Integer> refreshTokens = new ConcurrentHashMap<>();
        Map<String, Long> webGameTokens = new ConcurrentHashMap<>();

        // the module's sign-in with the user's partner token: the player's tokens, or a registration token for a shop user
        // who has no player yet (UserDoesNotExists), or the shop's refusal of the token (its status as the external code)
        api.raw("POST", AUTH + "identity/sign-in", false, c -> {
            Integer user = s.userOfToken(string(c.bodyObject(), "externalToken"));
            if (user == null) throw error(401, 240, 401, null);
            JsonObject player = playerOf(players, user);
            if (player == null) {
                String registration = UUID.randomUUID().toString();
                registrations.put(registration, user);
                throw error(404, 230, null, registration);
            }
            return tokens(s, refreshTokens, user);
        });
        // a nick's check while it is typed: the game's nick rules (UniqueGameApiErrorCode), then whether a player has it
        api.raw("POST", GAME + "user/exists", false, c -> {
            String nick = validNick(string(c.bodyObject(), "nickToCheck"));
            JsonObject answer = new JsonObject();
            answer.addProperty("isOccupied", nickTaken(players, nick, null));
            return answer;
        });
        // registration: the nick chosen and the privacy options, for the shop user that the sign-in gave the token to
        api.raw("POST", AUTH + "identity/register", false, c -> {
            JsonObject body = c.bodyObject();
            Integer user = registrations.get(string(body, "registrationToken"));
            if (user == null || !user.equals(s.userOfToken(string(body, "externalToken")))) throw error(401, 240, null, null);
            String nick = validNick(string(body, "userName"));
            if (nickTaken(players, nick, null)) throw error(400, 205, null, null);
            if (playerOf(players, user) != null) throw error(400, 231, null, null);
            JsonObject player = new JsonObject();
            long id = s.newId();
            player.addProperty("id", id);
            player.addProperty("userId", user);
            player.addProperty("nick", nick);
            player.add("agreements", body.get("agreements"));
            player.add("friends", new JsonArray());
            player.add("invitations", new JsonArray());
            // invitations other players sent the shop user before they played (invitedShopUsers)
            for (JsonObject p : others(players, player, q -> q.has("invitedShopUsers") && q.getAsJsonArray("invitedShopUsers").contains(new JsonPrimitive(user))))
                player.getAsJsonArray("invitations").add(p.get("id"));
            players.put(id, player);
            registrations.values().remove(user);
            return tokens(s, refreshTokens, user);
        });
        api.raw("POST", AUTH + "identity/refresh-token", false, c -> {
            Integer user = refreshTokens.remove(string(c.bodyObject(), "refreshToken"));
            if (user == null) throw error(401, 242, null, null);
            return tokens(s, refreshTokens, user);
        });

        // the signed-in player, with the ranking place and friends counted now
        api.raw("GET", GAME + "user", true, c -> {
            JsonObject me = me(players, c);
            JsonObject answer = new JsonObject();
            answer.add("data", view(players, me, me, "all_time"));
            return answer;
        });
        api.raw("PUT", GAME + "user/agreements", true, c -> {
            JsonObject body = c.bodyObject();
            me(players, c).add("agreements", body);
            return ApiServer.NO_CONTENT;
        });
        api.raw("POST", GAME + "user", true, c -> {
            JsonObject me = me(players, c);
            String nick = validNick(string(c.bodyObject(), "nick"));
            if (nickTaken(players, nick, me)) throw error(400, 314, null, null);
            me.addProperty("nick", nick);
            return ApiServer.NO_CONTENT;
        });

        // friends: the player's friends (by nick, ranking place or points), invitations received, players to invite
        api.raw("GET", GAME + "friends", true, c -> {
            JsonObject me = me(players, c);
            List<JsonObject> friends = others(players, me, p -> isFriend(me, p));
            // the kind of sort (alphabetical, individual_rank_place, individual_points) and its direction (asc, desc),
            // whichever of Sort and Order carries which (the module sends the kind as Order)
            String sort = String.valueOf(c.query("Sort")), direction = String.valueOf(c.query("Order"));
            if (direction.equals("alphabetical") || direction.startsWith("individual")) {
                direction = sort;
                sort = String.valueOf(c.query("Order"));
            }
            Comparator<JsonObject> order = sort.equals("alphabetical")
                    ? Comparator.comparing(p -> string(p, "nick").toLowerCase())
                    : Comparator.comparingInt(p -> -points(p, "all_time"));
            friends.sort("desc".equalsIgnoreCase(direction) ? order.reversed() : order);
            return page(players, me, friends, c);
        });
        api.raw("GET", GAME + "friends/requests", true, c -> {
            JsonObject me = me(players, c);
            return page(players, me, others(players, me, p -> contains(me.getAsJsonArray("invitations"), p)), c);
        });
        api.raw("GET", GAME + "friends/suggested", true, c -> {
            JsonObject me = me(players, c);
            return page(players, me, others(players, me, p -> !isFriend(me, p) && visible(p, "showMeInSearch")), c);
        });
        api.raw("GET", GAME + "friends/search", true, c -> {
            JsonObject me = me(players, c);
            String nick = String.valueOf(c.query("UserNick")).toLowerCase();
            return page(players, me, others(players, me, p -> visible(p, "showMeInSearch")
                    && string(p, "nick").toLowerCase().contains(nick)), c);
        });
        api.raw("POST", GAME + "friends/request", true, c -> {
            JsonObject me = me(players, c);
            JsonObject friend = player(players, c.bodyObject(), "userFriendId");
            if (isFriend(me, friend) || contains(friend.getAsJsonArray("invitations"), me)) throw error(400, 200, null, null);
            friend.getAsJsonArray("invitations").add(me.get("id"));
            return ApiServer.NO_CONTENT;
        });
        api.raw("POST", GAME + "friends/invitation/accept", true, c -> {
            JsonObject me = me(players, c);
            JsonObject friend = player(players, c.bodyObject(), "userFriendId");
            if (!me.getAsJsonArray("invitations").remove(friend.get("id"))) throw error(400, 200, null, null);
            me.getAsJsonArray("friends").add(friend.get("id"));
            friend.getAsJsonArray("friends").add(me.get("id"));
            return ApiServer.NO_CONTENT;
        });
        api.raw("POST", GAME + "friends/invitation/reject", true, c -> {
            JsonObject me = me(players, c);
            JsonObject friend = player(players, c.bodyObject(), "userId");
            if (!me.getAsJsonArray("invitations").remove(friend.get("id"))) throw error(400, 200, null, null);
            return ApiServer.NO_CONTENT;
        });
        api.raw("POST", GAME + "friends/remove", true, c -> {
            JsonObject me = me(players, c);
            JsonObject friend = player(players, c.bodyObject(), "userFriendId");
            if (!isFriend(me, friend)) throw error(400, 200, null, null);
            me.getAsJsonArray("friends").remove(friend.get("id"));
            friend.getAsJsonArray("friends").remove(me.get("id"));
            return ApiServer.NO_CONTENT;
        });

        // the ranking of a period (all_time, monthly, weekly): players shown in rankings by their points, place 1 first
        // ("asc"), the podium's three and the signed-in player's own place
        api.raw("GET", GAME + "rank", true, c -> {
            JsonObject me = me(players, c);
            String type = c.query("Type") == null ? "all_time" : c.query("Type");
            List<JsonObject> ranked = ranking(players, me, type);
            JsonArray podium = new JsonArray();
            for (int i = 0; i < Math.min(3, ranked.size()); i++) {
                JsonObject place = new JsonObject();
                place.addProperty("rankPoints", points(ranked.get(i), type));
                place.addProperty("rankingPlace", i + 1);
                podium.add(place);
            }
            List<JsonObject> rows = new ArrayList<>(ranked);
            if ("desc".equalsIgnoreCase(c.query("Order"))) java.util.Collections.reverse(rows);
            JsonObject answer = page(players, me, rows, c, type);
            answer.add("podium", podium);
            answer.add("userRanking", ranked.contains(me) ? view(players, me, me, type) : null);
            return answer;
        });

        // the web games (with a token that their results are synced by) and the latest score of one for the player
        api.raw("POST", GAME + "games", true, c -> {
            JsonObject me = me(players, c);
            String token = UUID.randomUUID().toString();
            webGameTokens.put(token, me.get("id").getAsLong());
            JsonObject answer = new JsonObject();
            answer.addProperty("webGameToken", token);
            answer.add("webGames", data.getAsJsonArray("webGames"));
            return answer;
        });
        api.raw("POST", GAME + "games/sync", true, c -> {
            JsonObject me = me(players, c);
            JsonObject body = c.bodyObject();
            Long owner = webGameTokens.get(string(body, "webGameToken"));
            if (owner == null || owner != me.get("id").getAsLong()) throw error(400, 306, null, null);
            JsonObject scores = me.has("scores") ? me.getAsJsonObject("scores") : new JsonObject();
            JsonObject latest = new JsonObject();
            latest.addProperty("score", scores.has(string(body, "gameId")) ? scores.get(string(body, "gameId")).getAsLong() : 0);
            latest.addProperty("pointsBalance", points(me, "balance"));
            latest.addProperty("totalPointsGained", points(me, "all_time"));
            JsonObject answer = new JsonObject();
            answer.add("data", latest);
            return answer;
        });
        // the map: the shops (shop-data.json's shops, as Shops reads them) within the distance (km) of the place sent, nearest first
        api.raw("GET", GAME + "shop", false, c -> {
            double lat = Double.parseDouble(c.query("latitude")), lng = Double.parseDouble(c.query("longitude"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : s.shops) if (km(e.getAsJsonObject(), lat, lng) <= c.intQuery("distance", 20)) near.add(e.getAsJsonObject());
            near.sort(Comparator.comparingDouble(shop -> km(shop, lat, lng)));
            JsonArray shops = new JsonArray();
            for (JsonObject shop : near) shops.add(mapShop(shop, km(shop, lat, lng)));
            JsonObject answer = new JsonObject();
            answer.add("data", shops);
            return answer;
        });
        // the player's friends checked in at a shop within the distance, who show on the map (CheckedInUserModel)
        api.raw("GET", GAME + "friends/checkedinusers", true, c -> {
            JsonObject me = me(players, c);
            double lat = Double.parseDouble(c.query("latitude")), lng = Double.parseDouble(c.query("longitude"));
            JsonArray friends = new JsonArray();
            for (JsonObject p : others(players, me, p -> isFriend(me, p) && visible(p, "showMeOnMap") && checkedIn(p))) {
                JsonObject shop = ShopState.find(s.shops, "shopNumber", p.get("lastCheckInShopNumber").getAsInt());
                if (shop == null || km(shop, lat, lng) > c.intQuery("distance", 20)) continue;
                JsonObject v = view(players, p, me, "all_time");
                v.add("lastCheckInLatitude", shop.get("latitude"));
                v.add("lastCheckInLongitude", shop.get("longitude"));
                friends.add(v);
            }
            JsonObject answer = new JsonObject();
            answer.add("data", friends);
            return answer;
        });
        // a check-in at a shop of the data (CheckInRequestBody), kept as the player's last check-in
        api.raw("PUT", GAME + "user/checkin", true, c -> {
            JsonObject me = me(players, c), body = c.bodyObject();
            if (!body.has("shopNumber") || ShopState.find(s.shops, "shopNumber", body.get("shopNumber").getAsInt()) == null) throw error(404, 315, null, null);
            me.add("lastCheckInShopNumber", body.get("shopNumber"));
            me.addProperty("lastCheckInDate", java.time.OffsetDateTime.now().toString());
            me.addProperty("isCheckedInShop", true);
            return ApiServer.NO_CONTENT;
        });
    }

    /** A shop of the data as the map's Shop reads it, with its distance from the place asked about. */
    private static JsonObject mapShop(JsonObject shop, double km) {
        JsonObject out = new JsonObject(), location = new JsonObject(), address = new JsonObject();
        out.add("shopNumber", shop.get("shopNumber"));
        out.addProperty("distance", km);
        location.add("latitude", shop.get("latitude"));
        location.add("longitude", shop.get("longitude"));
        out.add("shopLocation", location);
        address.add("city", shop.get("city"));
        address.addProperty("street", shop.get("street").getAsString() + " " + shop.get("streetNumber").getAsString());
        address.add("postCode", shop.get("postCode"));
        out.add("address", address);
        out.add("openHours", shop.get("openHours"));
        out.addProperty("placeType", "Shop");
        return out;
    }

    private static double km(JsonObject shop, double lat, double lng) {
        return CheckoutRoutes.km(shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble(), lat, lng);
    }

    private static boolean checkedIn(JsonObject p) {
        return p.has("isCheckedInShop") && p.get("isCheckedInShop").getAsBoolean();
    }

    private static ApiError error(int status, int code, Integer external, String registrationToken) {
        JsonObject body = new JsonObject();
        JsonArray errors = new JsonArray();
        errors.add(code);
        body.add("errors", errors);
        body.addProperty("externalErrorStatusCode", external);
        body.addProperty("registrationToken", registrationToken);
        return new ApiError(status, body);
    }

    /** TokenRefreshResponse: the shop's token of the user as the game's, and a refresh token for 30 days. */
    private static JsonObject tokens(ShopState s, Map<String, Integer> refreshTokens, int user) {
        JsonObject answer = new JsonObject();
        answer.add("token", s.issueToken(user));
        JsonObject refresh = new JsonObject();
        String token = UUID.randomUUID().toString();
        refreshTokens.put(token, user);
        refresh.addProperty("token", token);
        refresh.addProperty("expiry", System.currentTimeMillis() / 1000 + 30L * 24 * 3600);
        answer.add("refreshToken", refresh);
        return answer;
    }

    private static JsonObject playerOf(Map<Long, JsonObject> players, int user) {
        for (JsonObject p : players.values())
            if (p.has("userId") && p.get("userId").getAsInt() == user) return p;
        return null;
    }

    private static JsonObject me(Map<Long, JsonObject> players, ApiServer.Call c) throws ApiError {
        JsonObject me = playerOf(players, c.user());
        if (me == null) throw error(404, 230, null, null);
        return me;
    }

    private static JsonObject player(Map<Long, JsonObject> players, JsonObject body, String field) throws ApiError {
        JsonObject p = body.has(field) ? players.get(body.get(field).getAsLong()) : null;
        if (p == null) throw error(404, 230, null, null);
        return p;
    }

    /** The nick trimmed, or the game's error for it: empty (310), not 3 to 50 characters (311), not letters, digits, "_", "-" or "." (312). */
    private static String validNick(String nick) throws ApiError {
        String n = nick.trim();
        if (n.isEmpty()) throw error(400, 310, null, null);
        if (n.length() < 3 || n.length() > 50) throw error(400, 311, null, null);
        if (!n.matches("[\\p{L}\\p{N}_.-]+")) throw error(400, 312, null, null);
        return n;
    }

    private static boolean nickTaken(Map<Long, JsonObject> players, String nick, JsonObject except) {
        for (JsonObject p : players.values())
            if (p != except && string(p, "nick").equalsIgnoreCase(nick.trim())) return true;
        return false;
    }

    private static List<JsonObject> others(Map<Long, JsonObject> players, JsonObject me, java.util.function.Predicate<JsonObject> which) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : players.values()) if (p != me && which.test(p)) out.add(p);
        out.sort(Comparator.comparing(p -> string(p, "nick").toLowerCase()));
        return out;
    }

    private static boolean isFriend(JsonObject me, JsonObject p) {
        return contains(me.getAsJsonArray("friends"), p);
    }

    private static boolean contains(JsonArray ids, JsonObject p) {
        return ids.contains(p.get("id"));
    }

    /** A privacy option of the player (AnonymizationOptions); a player who chose none is shown. */
    private static boolean visible(JsonObject p, String option) {
        JsonElement agreements = p.get("agreements");
        return agreements == null || !agreements.isJsonObject() || !agreements.getAsJsonObject().has(option)
                || agreements.getAsJsonObject().get(option).getAsBoolean();
    }

    private static int points(JsonObject p, String type) {
        JsonObject points = p.getAsJsonObject("points");
        return points != null && points.has(type) ? points.get(type).getAsInt() : 0;
    }

    /** The players shown in rankings (and the player asking), most points of the period first. */
    private static List<JsonObject> ranking(Map<Long, JsonObject> players, JsonObject me, String type) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonObject p : players.values()) if (p == me || visible(p, "showMeInRanking")) ranked.add(p);
        ranked.sort(Comparator.comparingInt((JsonObject p) -> -points(p, type)).thenComparing(p -> string(p, "nick").toLowerCase()));
        return ranked;
    }

    /** A player as the models read it (DashboardUserModel, FriendUserModel, RankUserModel), seen by [me]. */
    private static JsonObject view(Map<Long, JsonObject> players, JsonObject p, JsonObject me, String type) {
        JsonObject v = new JsonObject();
        v.add("id", p.get("id"));
        v.add("nick", p.get("nick"));
        v.add("avatarImageSmallUrl", null);
        v.add("avatarImageMediumUrl", null);
        v.add("avatarImageFullUrl", null);
        v.addProperty("individualPointsBalance", points(p, "balance"));
        v.addProperty("totalPointsGained", points(p, "all_time"));
        v.addProperty("rankPoints", points(p, type));
        int place = ranking(players, me, type).indexOf(p);
        v.addProperty("rankingPlace", place < 0 ? null : place + 1);
        v.addProperty("totalFriends", p.getAsJsonArray("friends").size());
        v.add("lastCheckInDate", p.get("lastCheckInDate")); // null for a player who never checked in
        v.addProperty("lastCheckInShopNumber", p.has("lastCheckInShopNumber") ? p.get("lastCheckInShopNumber").getAsInt() : 0);
        v.addProperty("isCheckedInShop", checkedIn(p));
        v.add("agreements", p.get("agreements"));
        v.addProperty("friendshipStatus", p == me ? null : isFriend(me, p) ? "Friends"
                : contains(p.getAsJsonArray("invitations"), me) ? "InvitationSent"
                : contains(me.getAsJsonArray("invitations"), p) ? "InvitationNotAccepted" : "Neutral");
        return v;
    }

    private static JsonObject page(Map<Long, JsonObject> players, JsonObject me, List<JsonObject> all, ApiServer.Call c) {
        return page(players, me, all, c, "all_time");
    }

    /** {data: the page asked for (Limit, Offset), totalCount}. */
    private static JsonObject page(Map<Long, JsonObject> players, JsonObject me, List<JsonObject> all, ApiServer.Call c, String type) {
        int offset = Math.max(0, c.intQuery("Offset", 0));
        int limit = Math.max(0, c.intQuery("Limit", all.size()));
        JsonArray rows = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + limit); i++) rows.add(view(players, all.get(i), me, type));
        JsonObject answer = new JsonObject();
        answer.add("data", rows);
        answer.addProperty("totalCount", all.size());
        return answer;
    }

    private static String string(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject data() {
        try (InputStream in = AvatarRoutes.class.getResourceAsStream("shop-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }
}
