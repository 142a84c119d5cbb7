/*
 * Answers the in-store calls: partner tokens, EAN scans, scan-and-go quantity limits and basket
 * pricing, shop lookups by number, beacons and the charity run. It uses shop-data.json's scanAndGo
 * data and the shared ShopState. Baskets are priced without discounts, and several calls only
 * check that an id exists before answering.
 */
package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;
import pl.com.ralmetra.centauros.stub.api.ApiServer.Call;

/**
 * The in-store calls of the shop's web API stand-in (ProductDaoV5's scan lookups, ListPlusDao, TakeAndGoDao,
 * CalendarDao, AuthDaoV5's external token...): method, path as the interface writes it, sign-in, what it does.
 * Its data is shop-data.json's "scanAndGo" key.
 */
final class InStoreRoutes {

    private InStoreRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        JsonObject data = data();
        JsonObject scanAndGo = data.getAsJsonObject("scanAndGo");

        // AuthDaoV5: a signed-in user's token for an outside partner (the lottery's "UniqueOne", the avatar's "lorralor"),
        // which the partner's page gets in a header; it names the partner and the user, and is kept as the user's (the avatar game signs in with it)
        api.v5("GET", "auth/external/token", true, c -> {
            String type = c.query("type") == null ? "" : c.query("type");
            if (type.isEmpty()) throw new ApiError(400, "Brak typu partnera");
            JsonObject jwt = new JsonObject();
            jwt.addProperty("token", s.keepToken(type + "." + c.user() + "." + UUID.randomUUID(), c.user()));
            jwt.addProperty("expiry", System.currentTimeMillis() / 1000 + ShopState.TOKEN_SECONDS);
            return jwt;
        });

        // ProductDaoV5: a scanned EAN gives the product id and whether scan-and-go may sell it (scanner.model.ProductScanner)
        api.v5("GET", "products/v4/api/Products/id/{ean}", false, c -> {
            JsonObject p = productByEan(s, c.path("ean"));
            JsonObject scanned = new JsonObject();
            scanned.addProperty("productId", p.get("id").getAsInt());
            scanned.addProperty("status", contains(scanAndGo.getAsJsonArray("scanningDisabledProductIds"), p.get("id").getAsInt())
                    ? "ScanningDisabled" : "Available");
            return scanned;
        });
        // ListPlusDao: how many of a product one scan-and-go basket may hold (ralmetraGo.model.RgoProductConfigResponse)
        api.v5("GET", "listplus/api/Config/products/{productId}/shops/{shopId}", false, c -> {
            JsonObject p = s.product(c.intPath("productId"));
            if (p == null) throw new ApiError(404, "Nie znaleziono produktu");
            boolean explosive = contains(scanAndGo.getAsJsonArray("explosiveProductIds"), c.intPath("productId"));
            JsonObject config = new JsonObject();
            config.addProperty("isExplosive", explosive);
            config.addProperty("maxProductQuantity", explosive ? 1 : scanAndGo.get("maxProductQuantity").getAsInt());
            config.addProperty("quantityExceededMessage", explosive ? scanAndGo.get("explosiveMessage").getAsString() : "");
            return config;
        });
        // ListPlusDao: the shop that the user checked in to for scan and go, with her card (ralmetraGo.model.RalmetraGoLocationRequestBody)
        api.raw("POST", "listplus/api/Location", true, c -> {
            if (ShopState.find(s.shops, "shopNumber", c.bodyObject().get("shopNumber").getAsInt()) == null) throw new ApiError(400, "Nieznany sklep");
            // Checking in only verifies that the shop number exists; the user's location is not
            // stored anywhere.
            return ApiServer.NO_CONTENT;
        });
        // ProductDaoV5: the scanner's promotion products (productV2.model.SliderProduct): those below their old price that
        // the shop holds, at most quantity
        api.v5("GET", "products/v2/api/Sliders/promotionProducts", false, c -> {
            int shopNumber = c.intQuery("shopNumber", 0), quantity = c.intQuery("quantity", 10);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.products) {
                JsonObject p = e.getAsJsonObject();
                if (out.size() < quantity && p.get("price").getAsDouble() < p.get("oldPrice").getAsDouble()
                        && s.stock(shopNumber, p.get("id").getAsInt()) > 0) out.add(s.listProduct(p));
            }
            return out;
        });
        // ShopDaoV5: the shop a QR code in it names (delivery.model.ShopInformationV5; v6: checkout.model.ShopInformation)
        ApiServer.Handler shopByNumber = c -> {
            JsonObject shop = ShopState.find(s.shops, "shopNumber", c.intPath("shopNumber"));
            if (shop == null) throw new ApiError(404, "Nie znaleziono sklepu");
            JsonObject v5 = CheckoutRoutes.shopPlace(shop);
            v5.add("openHours", shop.get("openHours"));
            return v5;
        };
        api.v5("GET", "shops/v5/shops/{shopNumber}", false, shopByNumber);
        api.v5("GET", "shops/v6/shops/{shopNumber}", false, shopByNumber);
        // BeaconDao: a shop's beacon that the signed-in user's phone saw (its major id, the shop's number), for the
        // shop's notification to the user
        api.raw("POST", "beacon/api/Beacon/push/notification", true, c -> {
            if (ShopState.find(s.shops, "shopNumber", c.bodyObject().get("majorId").getAsInt()) == null) throw new ApiError(404, "Nieznany beacon");
            // A known shop number only yields an empty answer; no notification is sent to the
            // user.
            return ApiServer.NO_CONTENT;
        });
        // RalmetraRunDao: the charity run: the user's registration and runs, the race's places, the ranking of a run type
        JsonObject run = s.ralmetraRun;
        api.raw("GET", "game/api/RalmetraRunMobile/participant/info", true, c -> {
            JsonObject participant = participant(run, c.user());
            JsonObject info = new JsonObject();
            if (participant != null) {
                JsonObject d = new JsonObject();
                JsonObject payment = new JsonObject();
                payment.add("amount", participant.has("amount") ? participant.get("amount") : run.get("entryFee"));
                payment.add("isPaid", participant.get("paid"));
                d.add("payment", payment);
                JsonObject preferences = new JsonObject();
                for (String key : new String[]{"mobilityType", "name", "shopNumber", "userType", "age"}) preferences.add(key, participant.get(key));
                d.add("preferences", preferences);
                d.add("raceNumber", participant.get("raceNumber"));
                d.addProperty("userId", c.user());
                d.add("runsHistory", participant.get("runs"));
                info.add("participantData", d);
            }
            JsonObject race = new JsonObject();
            int taken = run.getAsJsonArray("participants").size(), limit = run.get("participantsLimit").getAsInt();
            race.addProperty("isRegistrationPossible", taken < limit && participant == null);
            race.addProperty("participantsLimit", limit);
            race.addProperty("participantsRemainingPool", limit - taken);
            race.addProperty("participantsTotalPaid", taken);
            info.add("raceInfo", race);
            return info;
        });
        api.raw("GET", "game/api/RalmetraRunMobile/participant/ranking", true, c -> {
            String type = c.query("RunType"), search = c.query("Search") == null ? "" : c.query("Search").toLowerCase();
            List<JsonObject> rows = new java.util.ArrayList<>();
            for (JsonElement e : run.getAsJsonArray("participants")) {
                JsonObject p = e.getAsJsonObject();
                if (!p.get("name").getAsString().toLowerCase().contains(search)) continue;
                for (JsonElement r : p.getAsJsonArray("runs"))
                    if (r.getAsJsonObject().get("runType").getAsString().equals(type)) {
                        JsonObject row = new JsonObject();
                        row.add("name", p.get("name"));
                        row.add("age", p.get("age"));
                        row.add("distance", r.getAsJsonObject().get("distance"));
                        row.add("time", r.getAsJsonObject().get("time"));
                        row.addProperty("raceNumber", p.get("raceNumber").getAsString());
                        rows.add(row);
                    }
            }
            String sort = c.query("SortType") == null ? "TimeAscending" : c.query("SortType");
            java.util.Comparator<JsonObject> order = java.util.Comparator.comparing(r -> r.get(sort.startsWith("Name") ? "name" : "time").getAsString());
            rows.sort(sort.endsWith("Descending") ? order.reversed() : order);
            int size = c.intQuery("PageSize", 20), page = Math.max(1, c.intQuery("PageNumber", 1));
            JsonArray ranking = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) ranking.add(rows.get(i));
            JsonObject list = new JsonObject();
            list.add("ranking", ranking);
            return list;
        });
        api.raw("POST", "game/api/RalmetraRunMobile/participant/register", true, c -> {
            JsonObject preferences = c.bodyObject().getAsJsonObject("preferences");
            synchronized (run) {
                if (participant(run, c.user()) != null) throw new ApiError(400, "Jesteś już zapisany na bieg");
                JsonArray all = run.getAsJsonArray("participants");
                if (all.size() >= run.get("participantsLimit").getAsInt()) throw new ApiError(400, "Brak wolnych miejsc");
                if (preferences == null || preferences.get("name").getAsString().isBlank()) throw new ApiError(400, "Podaj imię");
                if (ShopState.find(s.shops, "shopNumber", preferences.get("shopNumber").getAsInt()) == null) throw new ApiError(400, "Wybierz sklep");
                JsonObject p = preferences.deepCopy();
                p.addProperty("userId", c.user());
                int number = 0;
                for (JsonElement e : all) number = Math.max(number, e.getAsJsonObject().get("raceNumber").getAsInt());
                p.addProperty("raceNumber", number + 1);
                p.addProperty("paid", false);
                // the fee the user chose to pay (the data's entry fee when none was chosen)
                JsonObject payment = c.bodyObject().getAsJsonObject("payment");
                if (payment != null && payment.get("amount") != null && !payment.get("amount").isJsonNull()) p.add("amount", payment.get("amount"));
                p.add("runs", new JsonArray());
                all.add(p);
                JsonObject answer = new JsonObject();
                answer.add("raceNumber", p.get("raceNumber"));
                return answer;
            }
        });

        // TakeAndGoDao: the scan-and-go basket priced in the shop the user is checked in to
        // (ralmetraGo.model.RalmetraGoCartItemsSummaryResponse from the RalmetraGoCartItemsRequestBody the app keeps)
        api.v5("POST", "scanandgo/api/Cart/items", true, c -> {
            JsonObject body = c.bodyObject();
            if (ShopState.find(s.shops, "shopNumber", body.get("shopNumber").getAsInt()) == null) throw new ApiError(400, "Nieznany sklep");
            JsonArray items = new JsonArray();
            double total = 0;
            int quantity = 0;
            for (JsonElement e : body.getAsJsonArray("items")) {
                JsonObject p = s.product(e.getAsJsonObject().get("id").getAsInt());
                if (p == null) continue;
                int q = e.getAsJsonObject().get("quantity").getAsInt();
                items.add(cartItem(p, q, scanAndGo.get("maxProductQuantity").getAsInt()));
                total += p.get("price").getAsDouble() * q;
                quantity += q;
            }
            JsonObject summary = new JsonObject();
            summary.add("discounts", new JsonArray());
            summary.add("items", items);
            // No promotion is applied here: totalDiscount is always 0 and discounts is always
            // empty.
            summary.addProperty("totalDiscount", 0);
            summary.addProperty("totalPrice", Math.round(total * 100) / 100.0);
            summary.addProperty("totalProductsPrice", Math.round(total * 100) / 100.0);
            summary.addProperty("totalProductsQuantity", quantity);
            return summary;
        });
        // TakeAndGoDao: a product scanned in a shop (kept for the shop's statistics)
        api.v5("PUT", "scanandgo/api/Products/{productId}/scan", true, c -> {
            if (s.product(c.intPath("productId")) == null) throw new ApiError(404, "Nie znaleziono produktu");
            return null;
        });
    }

    static JsonObject cartItem(JsonObject p, int quantity, int max) {
        JsonObject displayPrice = new JsonObject();
        displayPrice.addProperty("total", p.get("price").getAsDouble() * quantity);
        displayPrice.addProperty("priceType", "InApplication");
        displayPrice.addProperty("unitPrice", p.get("price").getAsString()); // one item's price, which the cart's row formats
        JsonObject price = new JsonObject();
        price.addProperty("price", p.get("price").getAsDouble());
        price.addProperty("oldPrice", p.has("oldPrice") ? p.get("oldPrice").getAsDouble() : 0);
        price.add("displayPrice", displayPrice);
        JsonObject item = new JsonObject();
        for (String key : new String[]{"id", "name", "caption", "unit", "brand", "category"}) item.add(key, p.get(key));
        item.addProperty("quantity", quantity);
        item.addProperty("discountCode", "");
        item.add("pictures", new JsonArray());
        item.addProperty("maxProductStock", max);
        item.add("price", price);
        return item;
    }

    /** Products by id (each with its picture), as ProductDaoV5's Ids query lists them (products/v3/api/Products?Ids=...). */
    static JsonArray productsByIds(ShopState s, Call c) {
        JsonArray out = new JsonArray();
        for (java.util.Map.Entry<String, List<String>> q : c.query.entrySet())
            if (q.getKey().equalsIgnoreCase("Ids"))
                for (String id : q.getValue()) {
                    JsonObject p = s.product(Integer.parseInt(id.trim()));
                    if (p == null) continue;
                    JsonObject product = s.listProduct(p);
                    product.getAsJsonArray("pictures").add(ShopPartRoutes.picture(p));
                    out.add(product);
                }
        return out;
    }

    private static JsonObject productByEan(ShopState s, String ean) throws ApiError {
        for (JsonElement e : s.products)
            for (JsonElement code : e.getAsJsonObject().getAsJsonArray("eanNumber"))
                if (code.getAsString().equals(ean)) return e.getAsJsonObject();
        throw new ApiError(404, "Nie znaleziono produktu");
    }

    private static JsonObject participant(JsonObject run, int userId) {
        for (JsonElement e : run.getAsJsonArray("participants"))
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return e.getAsJsonObject();
        return null;
    }

    private static boolean contains(JsonArray ids, int id) {
        for (JsonElement e : ids) if (e.getAsInt() == id) return true;
        return false;
    }

    private static JsonObject data() {
        try (InputStream in = InStoreRoutes.class.getResourceAsStream("shop-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }
}
