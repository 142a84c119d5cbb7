package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the shop's back end data: the catalogue, shops, coupons and leaflets of
 * shop-data.json, and what the users' calls keep (sign-in tokens, baskets, shopping lists,
 * activated coupons, orders (of the shop, of scan-and-go and of gift cards), survey answers, shopping mission
 * consents and answers), in memory for the life of the server.
 */
public class ShopState {

    static final long TOKEN_SECONDS = 3600;

    final JsonArray users;
    final JsonArray categories;
    final JsonArray products;
    final JsonArray shops;
    /** the online shop (Remote Config's virtualShopId): the stock of the online orders, no shop to pick */
    final JsonObject onlineShop;
    final JsonArray coupons;
    final JsonArray leaflets;
    final JsonArray surveys;
    final JsonObject npsModal;
    final JsonArray missions;
    final JsonArray deliveries;
    /** the charity run, its participants: one for the registration (InStoreRoutes) and the entry fee (InShopRoutes) */
    final JsonObject ralmetraRun;
    /** the users' loyalty profiles, which AccountRoutes and LoyaltyClubRoutes serve; a new account's is added (ShopRoutes) */
    final JsonArray loyaltyProfiles;
    /** the members' loyalty cards, which AccountRoutes serves; joining the club issues one (LoyaltyClubRoutes) */
    final JsonArray loyaltyCards;
    /** the club members' purchases in the shops (paid at the till), which the order history lists (ShopRoutes) */
    final JsonArray inStorePurchases;
    /** what a profile outside the club and the family programme holds: the club's agreements and the programme's terms */
    private final JsonArray clubAgreements;
    private final JsonObject rossneProgramme;
    /** the banner of the club's registration summary and of the home's lottery dialog (CrmBannerResponse: its bannerType,
     *  clubRegistrationBanner of the data), the shop's campaign of the moment, which a test may set */
    final JsonObject clubRegistrationBanner = new JsonObject();
    /** the calendar the shop runs now, the one calendar card of the home (its cardId: the seasonal "kalendarz-sezonowy" or the
     *  news "kalendarz-nowosci"), which a test may set */
    final java.util.concurrent.atomic.AtomicReference<String> calendar = new java.util.concurrent.atomic.AtomicReference<>("kalendarz-sezonowy");

    private final Map<String, Integer> tokens = new ConcurrentHashMap<>();
    /** per user: product id -> quantity, in the order added */
    final Map<Integer, LinkedHashMap<Integer, Integer>> baskets = new ConcurrentHashMap<>();
    final Map<Integer, String> basketOrderIds = new ConcurrentHashMap<>();
    /** per user: list id -> {id, name, productIds} */
    final Map<Integer, LinkedHashMap<Integer, JsonObject>> lists = new ConcurrentHashMap<>();
    /** per user: address id -> settings.model.Address */
    final Map<Integer, LinkedHashMap<Integer, JsonObject>> addresses = new ConcurrentHashMap<>();
    final Map<Integer, List<Integer>> activeCoupons = new ConcurrentHashMap<>();
    final Map<Integer, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** the guests' orders (made without an account, from the basket the app keeps) */
    final List<JsonObject> guestOrders = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** per user: the scan-and-go orders (InShopRoutes) */
    final Map<Integer, List<JsonObject>> scanAndGoOrders = new ConcurrentHashMap<>();
    /** order id -> a gift-card order with its user (GiftCardRoutes) */
    final Map<Integer, JsonObject> giftCardOrders = new ConcurrentHashMap<>();
    /** processedSurveyId -> {survey (the data's entry), user (or null), feedback (answers given so far), complete} */
    final Map<String, JsonObject> processedSurveys = new ConcurrentHashMap<>();
    /** per user: mission id -> the user's state (userStateShoppingMission) and answer */
    final Map<Integer, Map<String, JsonObject>> missionStates = new ConcurrentHashMap<>();
    /** device id -> the device registered for pushes (UserDevice) with its user, or none */
    final Map<String, JsonObject> devices = new ConcurrentHashMap<>();
    /** per Ixlera client UUID: the events its SDK sent (IxleraRoutes), and its push registration (token and agreement) */
    final Map<String, List<JsonObject>> ixleraEvents = new ConcurrentHashMap<>();
    final Map<String, JsonObject> ixleraPushRegistrations = new ConcurrentHashMap<>();
    /** per user: the phone number and the code last sent to it by SMS (LoyaltyClubRoutes) */
    final Map<Integer, String[]> smsCodes = new ConcurrentHashMap<>();
    /** an account's activation token (its e-mailed link's) -> the new user */
    final Map<String, Integer> activationTokens = new ConcurrentHashMap<>();
    /** e-mail address -> the links of the e-mails the shop sent to it, oldest first */
    final Map<String, List<String>> mails = new ConcurrentHashMap<>();
    int nextId = 1000;

    public ShopState() {
        try (InputStream in = ShopState.class.getResourceAsStream("shop-data.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            users = data.getAsJsonArray("users");
            categories = data.getAsJsonArray("categories");
            products = data.getAsJsonArray("products");
            shops = data.getAsJsonArray("shops");
            onlineShop = data.getAsJsonObject("onlineShop");
            coupons = data.getAsJsonArray("coupons");
            leaflets = data.getAsJsonArray("leaflets");
            surveys = data.getAsJsonArray("surveys");
            npsModal = data.getAsJsonObject("npsModal");
            missions = data.getAsJsonArray("missions");
            deliveries = data.getAsJsonArray("deliveries");
            ralmetraRun = data.getAsJsonObject("ralmetraRun");
            loyaltyProfiles = data.getAsJsonArray("loyaltyProfiles");
            loyaltyCards = data.getAsJsonArray("loyaltyCards");
            inStorePurchases = data.getAsJsonArray("inStorePurchases");
            clubAgreements = data.getAsJsonArray("clubAgreements");
            rossneProgramme = data.getAsJsonObject("rossneProgramme");
            clubRegistrationBanner.add("bannerType", data.get("clubRegistrationBanner"));
            for (JsonElement p : loyaltyProfiles) outsideProgrammes(p.getAsJsonObject());
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }

    /**
     * Gives a loyalty profile what the shop holds for it outside the club and the family programme: the club's agreements
     * (clubAgreements, as its nCrm.userAgreements) and, without an entry of the programme, the programme's terms
     * (rossneProgramme: limits and agreements) with no kids.
     */
    JsonObject outsideProgrammes(JsonObject profile) {
        JsonObject nCrm = profile.getAsJsonObject("nCrm");
        if (!nCrm.has("userAgreements")) nCrm.add("userAgreements", clubAgreements.deepCopy());
        if (!profile.has("rossne") || profile.get("rossne").isJsonNull()) {
            JsonObject rossne = rossneProgramme.deepCopy();
            rossne.addProperty("userId", profile.get("userId").getAsInt());
            rossne.addProperty("status", "4");
            rossne.addProperty("extendStatus", "0");
            rossne.add("kids", new JsonArray());
            profile.add("rossne", rossne);
        }
        return profile;
    }

    synchronized int newId() {
        return nextId++;
    }

    /** A new sign-in token for the user: {token, expiry} as JwtToken reads it (expiry in epoch seconds). */
    JsonObject issueToken(int userId) {
        // A JWT's form (header.payload.), whose payload names the user as the app reads it ("unique_name").
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder().withoutPadding();
        String token = b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(("{\"unique_name\":\"" + userId + "\",\"jti\":\"" + UUID.randomUUID() + "\"}")
                .getBytes(StandardCharsets.UTF_8)) + ".";
        tokens.put(token, userId);
        JsonObject jwt = new JsonObject();
        jwt.addProperty("token", token);
        jwt.addProperty("expiry", System.currentTimeMillis() / 1000 + TOKEN_SECONDS);
        return jwt;
    }

    /** Keeps a partner's token (auth/external/token) as one of the user's, which the partner's sign-in names the user by. */
    String keepToken(String token, int userId) {
        tokens.put(token, userId);
        return token;
    }

    /** An e-mail the shop sends (its link) to the address's mailbox. */
    void mail(String address, String link) {
        mails.computeIfAbsent(address.toLowerCase(java.util.Locale.ROOT), k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(link);
    }

    Integer userOfToken(String token) {
        return tokens.get(token);
    }

    Integer dropToken(String token) {
        return token == null ? null : tokens.remove(token);
    }

    void dropTokensOf(int userId) {
        tokens.values().removeIf(id -> id == userId);
    }

    /** A product's stock in a shop: the online shop's from its stocks, a shop's CheckoutRoutes.STOCK. */
    int stock(int shopNumber, int productId) {
        if (shopNumber != onlineShop.get("shopNumber").getAsInt()) return CheckoutRoutes.STOCK;
        JsonElement stock = onlineShop.getAsJsonObject("stocks").get(String.valueOf(productId));
        return stock == null ? 0 : stock.getAsInt();
    }

    /** Now, to the second, as the API writes its dates. */
    static String now() {
        return java.time.LocalDateTime.now().withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    static JsonObject find(JsonArray array, String field, int value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsInt() == value) return o;
        }
        return null;
    }

    JsonObject user(int id) {
        return find(users, "id", id);
    }

    JsonObject userByEmail(String email) {
        for (JsonElement e : users)
            if (e.getAsJsonObject().get("email").getAsString().equalsIgnoreCase(email)) return e.getAsJsonObject();
        return null;
    }

    JsonObject product(int id) {
        return find(products, "id", id);
    }

    /** A product as the app's ListProduct reads it: sold online (whether the online shop holds it now is its stock's to tell). */
    JsonObject listProduct(JsonObject product) {
        JsonObject p = product.deepCopy();
        p.addProperty("availability", "available");
        p.addProperty("navigateUrl", "/produkt/" + p.get("id").getAsInt());
        p.add("pictures", new JsonArray());
        p.addProperty("loyaltyPricePerUnit", p.get("pricePerUnit").getAsString());
        p.add("badges", new JsonArray());
        return p;
    }

    /** The category and all categories under it. */
    List<Integer> categoryTree(int id) {
        List<Integer> ids = new ArrayList<>();
        collect(categories, id, false, ids);
        return ids;
    }

    private static void collect(JsonArray cats, int id, boolean inside, List<Integer> out) {
        for (JsonElement e : cats) {
            JsonObject c = e.getAsJsonObject();
            boolean match = inside || c.get("id").getAsInt() == id;
            if (match) out.add(c.get("id").getAsInt());
            collect(c.getAsJsonArray("children"), id, match, out);
        }
    }

    LinkedHashMap<Integer, JsonObject> addresses(int userId) {
        return addresses.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    LinkedHashMap<Integer, Integer> basket(int userId) {
        return baskets.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** The basket as CustomerBasketResponse reads it; total in grosze. */
    synchronized JsonObject basketResponse(int userId) {
        JsonObject basket = basketResponse(basket(userId));
        basket.addProperty("orderId", basketOrderIds.getOrDefault(userId, ""));
        return basket;
    }

    /** Products (id -> quantity) as CustomerBasketResponse reads them, a guest's too (the app keeps its basket); total in grosze. */
    JsonObject basketResponse(Map<Integer, Integer> products) {
        JsonArray items = new JsonArray();
        long total = 0;
        for (Map.Entry<Integer, Integer> e : products.entrySet()) {
            JsonObject p = product(e.getKey());
            JsonObject item = new JsonObject();
            item.addProperty("rossnetId", p.get("rossnetId").getAsInt());
            item.addProperty("id", e.getKey());
            item.addProperty("quantity", e.getValue());
            items.add(item);
            total += Math.round(p.get("price").getAsDouble() * 100) * e.getValue();
        }
        JsonObject basket = new JsonObject();
        basket.add("items", items);
        basket.addProperty("total", total);
        return basket;
    }
}
