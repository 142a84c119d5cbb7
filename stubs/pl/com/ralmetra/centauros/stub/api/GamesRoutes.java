/*
 * Serves the games and wellbeing calls by loading shop-data.json from the classpath once, in the
 * static register, and binding a handler for each call on the ApiServer; each handler answers from
 * that fixed data, from ShopState's products, users, shops and coupons, or from the per-user maps
 * held by the instance. Diary notes, self-love results, smile wins and gift survey answers are
 * only added, changed or removed by their POST, PUT or DELETE calls and read back by the GET ones.
 * Guess-the-price follows a fixed order: the user's one set of answers is stored, then gameState
 * gives WaitingCompetitionAnswer only when every product was answered in time at its exact price,
 * and the open answer moves it to PotentiallyWon. The summary, points, ranking and card position
 * are worked out again from the stored answers on every call, so they never go stale.
 */
package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * The games' and wellbeing module's calls of the shop's web API stand-in (AmoyaDao, GtpDao, CalendarDao's gift
 * survey; the games' consents are AccountSettingsRoutes'): method, path as the interface writes it, sign-in, what it does.
 * Its data is shop-data.json's "amoya" and "guessThePrice" keys; what users send is kept here.
 */
final class GamesRoutes {

    /** Amoya diary notes per user, by id, in the order written. */
    final Map<Integer, LinkedHashMap<String, JsonObject>> notes = new ConcurrentHashMap<>();
    /** Self-love index results per user, oldest first. */
    final Map<Integer, List<JsonObject>> selfLoveHistory = new ConcurrentHashMap<>();
    /** Guess-the-price: the answers each user sent, their open answer. */
    final Map<Integer, JsonArray> gtpAnswers = new ConcurrentHashMap<>();
    final Map<Integer, String> gtpOpenAnswers = new ConcurrentHashMap<>();
    /** Calendar gift surveys' answers, each with its user. */
    final List<JsonObject> giftSurveyAnswers = new ArrayList<>();
    /** The smile windows each user has won. */
    final Map<Integer, List<String>> smileWon = new ConcurrentHashMap<>();

    private final ShopState s;
    private final JsonObject gtp;

    private GamesRoutes(ShopState s, JsonObject gtp) {
        this.s = s;
        this.gtp = gtp;
    }

    static void register(ApiServer api, ShopState s) {
        JsonObject data = data();
        new GamesRoutes(s, data.getAsJsonObject("guessThePrice")).register(api, data);
    }

    private void register(ApiServer api, JsonObject data) {
        JsonObject amoya = data.getAsJsonObject("amoya");

        // AmoyaDao: the module's categories, today's mood and the emotions of the mood picker
        api.raw("GET", "/amoya/api/mobile/category/all", true, c -> one("categories", amoya.get("categories")));
        api.raw("GET", "/amoya/api/mobile/emotion/mood", true, c -> amoya.get("mood"));
        api.raw("GET", "/amoya/api/mobile/emotion/all", true, c -> one("emotions", amoya.get("emotions")));
        // rituals of a category and type (Order AddTimeDesc: newest first), a page of PageSize
        api.raw("GET", "/amoya/api/mobile/ritual/all", true, c -> one("rituals", page(rituals(amoya, c.query("CategoryId"),
                c.query("RitualType"), "AddTimeDesc".equalsIgnoreCase(c.query("Order"))), c.intQuery("PageSize", 10), c.intQuery("Page", 1))));
        api.raw("GET", "/amoya/api/mobile/ritual/related", true, c -> {
            if (c.query("CategoryId") == null) throw new ApiError(400, "Brak kategorii");
            return one("rituals", page(rituals(amoya, c.query("CategoryId"), c.query("RitualType"), false),
                    c.intQuery("Count", 10), c.intQuery("Page", 1)));
        });
        // recommended: the newest ritual of each category
        api.raw("GET", "/amoya/api/mobile/ritual/recommended", true, c -> {
            JsonArray out = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonElement r : rituals(amoya, null, null, true)) {
                String category = r.getAsJsonObject().getAsJsonArray("categories").get(0).getAsJsonObject().get("id").getAsString();
                if (!seen.contains(category)) {
                    seen.add(category);
                    out.add(r);
                }
            }
            return one("rituals", out);
        });
        // a category's recommended products and its other products (amoyaProducts), from the shop's products
        JsonObject categoryProducts = data.getAsJsonObject("amoyaProducts");
        api.raw("GET", "/amoya/api/mobile/category/product/all", true, c -> {
            if (c.query("CategoryId") == null) throw new ApiError(400, "Brak kategorii");
            JsonObject of = categoryProducts.getAsJsonObject(c.query("CategoryId"));
            if (of == null) throw new ApiError(404, "Nieznana kategoria");
            JsonObject out = new JsonObject();
            for (String list : new String[]{"recommended", "recommendedOther"}) {
                out.add(list + "DescriptionText", of.get(list + "DescriptionText"));
                JsonArray products = new JsonArray();
                for (JsonElement id : of.getAsJsonArray(list + "Products")) {
                    JsonObject p = s.product(id.getAsInt());
                    if (p != null) products.add(s.listProduct(p));
                }
                out.add(list + "Products", products);
            }
            return out;
        });

        // the diary: the user's notes, newest first, a page of PageSize; a note is written, read, changed and deleted
        api.raw("GET", "/amoya/api/mobile/note/all", true, c -> {
            JsonArray all = new JsonArray();
            List<JsonObject> mine = new ArrayList<>(notesOf(c.user()).values());
            for (int i = mine.size() - 1; i >= 0; i--) all.add(mine.get(i));
            return one("notes", page(all, c.intQuery("PageSize", 10), c.intQuery("Page", 1)));
        });
        api.raw("POST", "/amoya/api/mobile/note", true, c -> {
            JsonObject body = c.bodyObject();
            if (text(body, "title").isEmpty() && text(body, "content").isEmpty() && text(body, "emotion").isEmpty())
                throw new ApiError(400, "Notatka jest pusta");
            JsonObject note = new JsonObject();
            note.add("title", body.get("title"));
            note.add("content", body.get("content"));
            note.add("emotion", body.get("emotion"));
            note.addProperty("id", UUID.randomUUID().toString());
            JsonObject metadata = new JsonObject();
            metadata.addProperty("createdAt", Instant.now().toString());
            note.add("metadata", metadata);
            notesOf(c.user()).put(note.get("id").getAsString(), note);
            return note;
        });
        api.raw("PUT", "/amoya/api/mobile/note", true, c -> {
            JsonObject body = c.bodyObject();
            JsonObject note = note(c.user(), text(body, "id"));
            for (String key : new String[]{"title", "content", "emotion"}) note.add(key, body.get(key));
            return note;
        });
        api.raw("GET", "/amoya/api/mobile/note/{id}", true, c -> note(c.user(), c.path("id")));
        api.raw("DELETE", "/amoya/api/mobile/note/{id}", true, c -> {
            note(c.user(), c.path("id"));
            notesOf(c.user()).remove(c.path("id"));
            return null;
        });

        // the self-love index: its questions, the user's results so far, and a result worked out from the answers
        JsonObject selfLove = amoya.getAsJsonObject("selfLove");
        api.raw("GET", "/amoya/api/mobile/self-love-index/questionnaire", true, c -> {
            JsonObject q = new JsonObject();
            q.add("questions", selfLove.get("questions"));
            q.addProperty("totalQuestions", selfLove.getAsJsonArray("questions").size());
            q.add("isSelfLoveIndexReminderAvailable", selfLove.get("isSelfLoveIndexReminderAvailable"));
            return q;
        });
        api.raw("GET", "/amoya/api/mobile/self-love-index/history", true, c -> {
            JsonArray history = new JsonArray();
            selfLoveHistory.getOrDefault(c.user(), List.of()).forEach(history::add);
            return one("history", history);
        });
        api.raw("POST", "/amoya/api/mobile/self-love-index/answers", true, c -> {
            // the mean of the scale answers (1-7) picks the result whose minAverage it reaches
            double sum = 0;
            int count = 0;
            for (JsonElement a : c.bodyObject().getAsJsonArray("answers")) {
                JsonObject answer = a.getAsJsonObject();
                JsonObject question = findById(selfLove.getAsJsonArray("questions"), answer.get("questionId").getAsString());
                if (question == null) throw new ApiError(400, "Nieznane pytanie");
                if (question.get("type").getAsString().equals("SexType")) continue;
                int value = answer.get("value").getAsInt();
                if (value < 1 || value > 7) throw new ApiError(400, "Odpowiedź spoza skali");
                sum += value;
                count++;
            }
            if (count == 0) throw new ApiError(400, "Brak odpowiedzi");
            double mean = sum / count;
            JsonObject result = null;
            for (JsonElement r : selfLove.getAsJsonArray("results"))
                if (mean >= r.getAsJsonObject().get("minAverage").getAsDouble()) result = r.getAsJsonObject().deepCopy();
            result.remove("minAverage");
            result.add("layout", selfLove.get("layout"));
            result.addProperty("details", result.get("description").getAsString());
            result.addProperty("calculatedProbability", Math.round(mean / 7 * 100) / 100.0);
            JsonObject item = result.deepCopy();
            item.addProperty("answerDateTime", Instant.now().toString());
            selfLoveHistory.computeIfAbsent(c.user(), k -> new ArrayList<>()).add(item);
            return one("answer", result);
        });

        // GtpDao: guess the price. The card's state for the user, the game's products, their answers, the summary and ranking
        String gameId = gtp.get("gameId").getAsString();
        api.raw("GET", "game/api/GuessThePriceMobile/CardDetails", true, c -> {
            JsonObject card = new JsonObject();
            card.addProperty("gameId", gameId);
            card.addProperty("gameState", gameState(c.user()));
            card.add("startDate", gtp.get("startDate"));
            card.add("position", gtpAnswers.containsKey(c.user()) ? ApiServer.GSON.toJsonTree(position(c.user())) : null);
            card.add("gameDescription", gtp.get("gameDescription"));
            return card;
        });
        api.raw("GET", "game/api/GuessThePriceMobile/summary/{gameId}", true, c -> {
            game(gameId, c.path("gameId"));
            JsonArray answers = gtpAnswers.get(c.user());
            if (answers == null) throw new ApiError(404, "Gra nie została rozegrana");
            JsonObject summary = new JsonObject();
            long ms = 0;
            double mistakes = 0;
            JsonArray products = new JsonArray();
            for (JsonElement a : answers) {
                JsonObject answer = a.getAsJsonObject();
                double real = s.product(answer.get("productId").getAsInt()).get("price").getAsDouble();
                ms += answer.get("timeToAnswer").getAsLong();
                mistakes += answer.get("isAnsweredInTime").getAsBoolean()
                        ? Math.min(1, Math.abs(answer.get("estimatedPrice").getAsDouble() - real) / real) : 1;
                JsonObject p = new JsonObject();
                p.add("estimatedPrice", answer.get("estimatedPrice"));
                p.add("isInTime", answer.get("isAnsweredInTime"));
                p.addProperty("realPrice", real);
                p.addProperty("url", "");
                products.add(p);
            }
            summary.addProperty("gameTime", (int) ms);
            summary.addProperty("mistakePercentage", (int) Math.round(mistakes / Math.max(1, answers.size()) * 100));
            summary.addProperty("pointSum", points(answers));
            summary.add("productSummaries", products);
            summary.add("additionalQuestion", gameState(c.user()).equals("WaitingCompetitionAnswer") ? gtp.get("openQuestion") : null);
            return summary;
        });
        api.raw("GET", "game/api/GuessThePriceMobile/game/{id}/config", true, c -> {
            game(gameId, c.path("id"));
            return gtp.get("config");
        });
        api.raw("GET", "game/api/GuessThePriceMobile/{id}/ranking", true, c -> {
            game(gameId, c.path("id"));
            List<JsonObject> players = ranking();
            JsonObject ranking = new JsonObject();
            ranking.addProperty("playersCount", players.size());
            ranking.addProperty("message", "Zagrało " + players.size() + " osób");
            int size = Math.max(1, c.intQuery("pageSize", 10));
            JsonArray pageOf = new JsonArray();
            // pages count from 0, as the ranking screen asks for them
            int page = Math.max(0, c.intQuery("page", 0));
            for (int i = page * size; i < Math.min(players.size(), (page + 1) * size); i++) pageOf.add(players.get(i));
            ranking.add("ranking", pageOf);
            JsonObject me = null;
            for (JsonObject p : players) if (p.has("userId") && p.get("userId").getAsInt() == c.user()) me = p;
            ranking.add("currentPlayerPosition", me);
            return ranking;
        });
        api.raw("GET", "game/api/GuessThePriceMobile/{id}", true, c -> {
            game(gameId, c.path("id"));
            boolean training = "true".equalsIgnoreCase(c.query("isTraining"));
            if (!training && gtpAnswers.containsKey(c.user())) throw new ApiError(409, "Gra została już rozegrana");
            JsonArray products = new JsonArray();
            for (JsonElement id : gtp.getAsJsonArray("productIds")) {
                JsonObject p = s.product(id.getAsInt());
                JsonObject product = new JsonObject();
                product.add("details", p.get("caption"));
                // one gap a digit of the price in grosze: 19.99 has four
                product.addProperty("gapsAmount", String.valueOf(Math.round(p.get("price").getAsDouble() * 100)).length());
                product.add("id", p.get("id"));
                product.addProperty("image", "");
                product.add("name", p.get("name"));
                product.add("price", p.get("price"));
                products.add(product);
            }
            JsonObject game = new JsonObject();
            game.add("productList", products);
            game.add("timeToAnswer", gtp.get("timeToAnswer"));
            return game;
        });
        api.raw("POST", "game/api/GuessThePriceMobile/{id}/Answers", true, c -> {
            game(gameId, c.path("id"));
            if (gtpAnswers.containsKey(c.user())) throw new ApiError(409, "Odpowiedzi zostały już wysłane");
            if (c.body == null || !c.body.isJsonArray()) throw new ApiError(400, "Brak odpowiedzi");
            for (JsonElement a : c.body.getAsJsonArray())
                if (!gtp.getAsJsonArray("productIds").contains(a.getAsJsonObject().get("productId")))
                    throw new ApiError(400, "Produkt spoza gry");
            gtpAnswers.put(c.user(), c.body.getAsJsonArray());
            return null;
        });
        api.raw("POST", "game/api/GuessThePriceMobile/{id}/question-answer", true, c -> {
            game(gameId, c.path("id"));
            if (!gameState(c.user()).equals("WaitingCompetitionAnswer")) throw new ApiError(409, "Brak pytania konkursowego");
            String answer = text(c.bodyObject(), "answer");
            if (answer.isEmpty()) throw new ApiError(400, "Odpowiedź jest pusta");
            gtpOpenAnswers.put(c.user(), answer);
            return null;
        });

        // CalendarDao: the smile calendar's window open now (the latest opened, smileCalendar), and its discovery, which wins
        // the window's coupon for the user (activated among their coupons)
        JsonArray smileWindows = data.getAsJsonObject("smileCalendar").getAsJsonArray("windows");
        api.v5("GET", "calendar/api/ForSmileCalendar/active", true, c -> {
            JsonObject window = activeSmileWindow(smileWindows);
            return window == null ? null : smileWindow(window, c.user());
        });
        api.v5("POST", "calendar/api/ForSmileCalendar/discovery/{windowId}", true, c -> {
            JsonObject window = activeSmileWindow(smileWindows);
            if (window == null || !window.get("windowId").getAsString().equals(c.path("windowId")))
                throw new ApiError(404, "Okienko nie jest otwarte");
            List<Integer> active = s.activeCoupons.computeIfAbsent(c.user(), k -> new ArrayList<>());
            synchronized (active) {
                if (!active.contains(window.get("couponId").getAsInt())) active.add(window.get("couponId").getAsInt());
            }
            smileWon.computeIfAbsent(c.user(), k -> new ArrayList<>()).add(c.path("windowId"));
            return smileWindow(window, c.user());
        });

        // CalendarDao: the calendar gift's survey answer, with the shop the user chose
        api.raw("POST", "loyalty/api/Calendar/surveyResponse", true, c -> {
            JsonObject body = c.bodyObject();
            if (text(body, "userResponse").isEmpty()) throw new ApiError(400, "Odpowiedź jest pusta");
            if (ShopState.find(s.shops, "shopNumber", body.get("shopId").getAsInt()) == null)
                throw new ApiError(404, "Nie znaleziono sklepu");
            JsonObject answer = body.deepCopy();
            answer.addProperty("userId", c.user());
            synchronized (giftSurveyAnswers) {
                giftSurveyAnswers.add(answer);
            }
            return null;
        });
    }

    /** The latest smile window whose opening time has come, or none. */
    private static JsonObject activeSmileWindow(JsonArray windows) {
        JsonObject active = null;
        String now = java.time.LocalDateTime.now().toString();
        for (JsonElement w : windows)
            if (w.getAsJsonObject().get("openDateTime").getAsString().compareTo(now) <= 0
                    && (active == null || w.getAsJsonObject().get("openDateTime").getAsString().compareTo(active.get("openDateTime").getAsString()) > 0))
                active = w.getAsJsonObject();
        return active;
    }

    /** A smile window as the app's SmileCalendarResponse reads it, won or not by the user. */
    private JsonObject smileWindow(JsonObject window, int user) {
        JsonObject w = window.deepCopy();
        boolean won = smileWon.getOrDefault(user, List.of()).contains(window.get("windowId").getAsString());
        w.addProperty("isCouponWon", won);
        w.addProperty("windowState", won ? "Discovered" : "Active");
        return w;
    }

    /** The card's state: Ready before the answers; then the open question when every price was guessed in time, else lost; won once answered. */
    private String gameState(int user) {
        if (!gtpAnswers.containsKey(user)) return "Ready";
        if (gtpOpenAnswers.containsKey(user)) return "PotentiallyWon";
        for (JsonElement a : gtpAnswers.get(user)) {
            JsonObject answer = a.getAsJsonObject();
            double real = s.product(answer.get("productId").getAsInt()).get("price").getAsDouble();
            if (!answer.get("isAnsweredInTime").getAsBoolean()
                    || Math.round(answer.get("estimatedPrice").getAsDouble() * 100) != Math.round(real * 100)) return "Lost";
        }
        return gtpAnswers.get(user).size() == gtp.getAsJsonArray("productIds").size() ? "WaitingCompetitionAnswer" : "Lost";
    }

    /** Points of the answers: for each product in time, 100 less the percent it missed the price by (not below 0). */
    private int points(JsonArray answers) {
        int points = 0;
        for (JsonElement a : answers) {
            JsonObject answer = a.getAsJsonObject();
            if (!answer.get("isAnsweredInTime").getAsBoolean()) continue;
            double real = s.product(answer.get("productId").getAsInt()).get("price").getAsDouble();
            points += (int) Math.max(0, 100 - Math.round(Math.abs(answer.get("estimatedPrice").getAsDouble() - real) / real * 100));
        }
        return points;
    }

    /** The players (the data's others and the users who answered), most points first. */
    private List<JsonObject> ranking() {
        List<JsonObject> players = new ArrayList<>();
        for (JsonElement p : gtp.getAsJsonArray("otherPlayers")) players.add(p.getAsJsonObject().deepCopy());
        for (Map.Entry<Integer, JsonArray> e : gtpAnswers.entrySet()) {
            JsonObject player = new JsonObject();
            JsonObject user = ShopState.find(s.users, "id", e.getKey());
            player.addProperty("playerName", user.get("firstName").getAsString());
            player.addProperty("playerPoints", points(e.getValue()));
            long ms = 0;
            for (JsonElement a : e.getValue()) ms += a.getAsJsonObject().get("timeToAnswer").getAsLong();
            player.addProperty("playerAverageTime", String.format(java.util.Locale.ROOT, "%.1f", ms / 1000.0 / Math.max(1, e.getValue().size())));
            player.addProperty("userId", e.getKey());
            players.add(player);
        }
        players.sort((a, b) -> b.get("playerPoints").getAsInt() - a.get("playerPoints").getAsInt());
        for (int i = 0; i < players.size(); i++) {
            players.get(i).addProperty("playerPosition", i + 1);
            players.get(i).addProperty("playerPoints", players.get(i).get("playerPoints").getAsString());
        }
        return players;
    }

    private int position(int user) {
        for (JsonObject p : ranking()) if (p.has("userId") && p.get("userId").getAsInt() == user) return p.get("playerPosition").getAsInt();
        return 0;
    }

    private static void game(String gameId, String asked) throws ApiError {
        if (!gameId.equals(asked)) throw new ApiError(404, "Nie znaleziono gry");
    }

    /** The data's rituals (each with its categories), of a category and type when given, newest first when asked. */
    private static JsonArray rituals(JsonObject amoya, String categoryId, String type, boolean newestFirst) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : amoya.getAsJsonArray("rituals")) {
            JsonObject r = e.getAsJsonObject().deepCopy();
            JsonArray ids = r.getAsJsonArray("categoryIds");
            if (categoryId != null && !categoryId.isEmpty() && !ids.contains(new com.google.gson.JsonPrimitive(categoryId))) continue;
            if (type != null && !type.isEmpty() && !r.getAsJsonObject("additional").get("type").getAsString().equalsIgnoreCase(type)) continue;
            JsonArray categories = new JsonArray();
            for (JsonElement id : ids) categories.add(findById(amoya.getAsJsonArray("categories"), id.getAsString()));
            r.remove("categoryIds");
            r.add("categories", categories);
            out.add(r);
        }
        if (newestFirst) out.sort((a, b) -> b.getAsJsonObject("schedule").get("dateFrom").getAsString()
                .compareTo(a.getAsJsonObject("schedule").get("dateFrom").getAsString()));
        JsonArray array = new JsonArray();
        out.forEach(array::add);
        return array;
    }

    private static JsonArray page(JsonArray all, int size, int page) {
        JsonArray out = new JsonArray();
        for (int i = (Math.max(1, page) - 1) * Math.max(1, size); i < Math.min(all.size(), Math.max(1, page) * Math.max(1, size)); i++)
            out.add(all.get(i));
        return out;
    }

    private LinkedHashMap<String, JsonObject> notesOf(int user) {
        return notes.computeIfAbsent(user, k -> new LinkedHashMap<>());
    }

    private JsonObject note(int user, String id) throws ApiError {
        JsonObject note = notesOf(user).get(id);
        if (note == null) throw new ApiError(404, "Nie znaleziono notatki");
        return note;
    }

    private static JsonObject findById(JsonArray array, String id) {
        for (JsonElement e : array) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    private static String text(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString().trim() : "";
    }

    private static JsonObject one(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject data() {
        try (InputStream in = GamesRoutes.class.getResourceAsStream("shop-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }
}
