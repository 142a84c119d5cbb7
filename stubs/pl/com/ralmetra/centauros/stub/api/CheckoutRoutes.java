package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * The stand-in's routes of the basket, checkout, delivery, payment and order calls that ShopRoutes
 * lacks (ShoppingV5Dao, ...): method, path as the interface writes it, whether it needs a sign-in,
 * and what it does with what it was sent.
 */
final class CheckoutRoutes {

    private CheckoutRoutes() {
    }

    /** What each shop holds of each product (the data set has no stock levels). */
    static final int STOCK = 99;

    static void register(ApiServer api, ShopState s) {
        JsonObject data = data();
        JsonArray deliveries = data.getAsJsonArray("deliveries");

        // DeliveryDaoV5: the delivery kinds with their texts, priced for a basket, and how far the
        // basket is from free delivery
        api.v5("GET", "deliveries/v5/messages", false, c -> {
            JsonArray messages = new JsonArray();
            for (JsonElement e : deliveries) {
                JsonObject d = e.getAsJsonObject();
                String key = d.get("key").getAsString();
                messages.add(message(key + "_Name", d.get("name").getAsString()));
                messages.add(message(key + "_Popup_Selected_Name", d.get("name").getAsString()));
                messages.add(message(key + "_Header_Price", money(d.get("price").getAsDouble())));
            }
            messages.add(message("Delivery_Prices_Description", "Ceny dostawy zależą od wartości koszyka."));
            return messages;
        });
        api.v5("POST", "deliveries/v5/deliveries", false, c -> {
            double total = c.bodyObject().get("totalCartPrice").getAsDouble();
            JsonArray packageItems = new JsonArray();
            for (JsonElement e : c.bodyObject().getAsJsonArray("items")) packageItems.add(e.getAsJsonObject().get("id"));
            JsonArray list = new JsonArray();
            for (JsonElement e : deliveries) {
                JsonObject d = e.getAsJsonObject(), item = new JsonObject(), pack = new JsonObject();
                boolean free = free(d, total);
                item.addProperty("id", d.get("id").getAsInt());
                item.addProperty("packagesPrice", free ? 0.0 : d.get("price").getAsDouble());
                item.addProperty("packagesCount", 1);
                item.addProperty("productsWeight", 0f);
                pack.addProperty("id", 1);
                pack.add("items", packageItems);
                JsonArray packages = new JsonArray();
                packages.add(pack);
                item.add("packages", packages);
                item.addProperty("isDiscountUsed", free && d.get("price").getAsDouble() > 0);
                item.add("messages", new JsonObject());
                list.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("deliveries", list);
            return answer;
        });
        api.v5("POST", "deliveries/v5/discounts", false, c -> {
            double total = c.bodyObject().get("totalCartPrice").getAsDouble();
            JsonArray discounts = new JsonArray();
            JsonObject lowest = null;
            for (JsonElement e : deliveries) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("freeFrom").getAsDouble() <= 0) continue;
                if (lowest == null || d.get("freeFrom").getAsDouble() < lowest.get("freeFrom").getAsDouble()) lowest = d;
                JsonObject discount = new JsonObject();
                discount.addProperty("deliveryType", d.get("id").getAsInt());
                discount.addProperty("text", missing(d, total));
                discount.addProperty("hasDiscount", free(d, total));
                discounts.add(discount);
            }
            JsonObject info = new JsonObject();
            info.addProperty("deliveryPriceText", "Darmowa dostawa od " + money(lowest.get("freeFrom").getAsDouble()));
            info.addProperty("discountDescription", missing(lowest, total));
            info.addProperty("discountAmountFactor", Math.min(1.0, total / lowest.get("freeFrom").getAsDouble()));
            JsonObject answer = new JsonObject();
            answer.add("discounts", discounts);
            answer.add("default", info);
            return answer;
        });

        // OrderDaoAsync: the kinds of order the user's history can be filtered by (all, and the
        // kinds of the orders the user has: the stand-in's orders are online ones)
        api.v4("GET", "users/{userId}/orders/orderHistoryTypes", true, c -> {
            if (c.intPath("userId") != c.user()) throw new ApiError(403, "Brak dostępu");
            JsonArray kinds = new JsonArray();
            kinds.add(filter(null, "Wszystkie"));
            if (!s.orders.getOrDefault(c.user(), java.util.List.of()).isEmpty()) kinds.add(filter(1, "Internetowe"));
            return kinds;
        });

        // MarketingDao: the free-delivery page, its tiles from the delivery kinds that have a threshold
        api.raw("GET", "marketing/v4/api/FreeDelivery", false, c -> {
            JsonObject page = data.getAsJsonObject("freeDeliveryPage").deepCopy();
            JsonArray tiles = new JsonArray();
            for (JsonElement e : deliveries) {
                JsonObject d = e.getAsJsonObject(), tile = new JsonObject(), image = new JsonObject();
                if (d.get("freeFrom").getAsDouble() <= 0) continue;
                tile.addProperty("title", d.get("name").getAsString());
                tile.addProperty("description", "Dostawa " + money(d.get("price").getAsDouble()));
                for (String field : new String[]{"imageUrl", "imageMobileUrl", "alt"}) image.addProperty(field, "");
                tile.add("image", image);
                tile.addProperty("fullButtonUrl", "");
                tile.addProperty("deliveryText", "Darmowa dostawa od " + money(d.get("freeFrom").getAsDouble()));
                tiles.add(tile);
            }
            JsonObject content = new JsonObject();
            content.add("title", page.remove("contentTitle"));
            content.add("tiles", tiles);
            page.add("content", content);
            return page;
        });

        // ShoppingV5Dao: the stock of products in a shop, before one is put in the basket
        api.v5("GET", "shopping/v5/shops/{shopNumber}/products/stocks", false, c -> {
            JsonArray stocks = new JsonArray();
            for (int id : ids(s, c)) stocks.add(stock(c.intPath("shopNumber"), id));
            JsonObject answer = new JsonObject();
            answer.add("productsStocks", stocks);
            answer.add("shopNumbers", new JsonArray());
            return answer;
        });
        api.v5("GET", "shopping/v5/shops/{shopNumber}/stocks", false, c -> {
            JsonArray stocks = new JsonArray();
            for (int id : ids(s, c)) stocks.add(stock(c.intPath("shopNumber"), id));
            return stocks;
        });
        // ShoppingV5Dao: the basket priced for the summary; a signed-in user's from the stand-in's
        // basket, a guest's from the items sent
        api.v5("GET", "shopping/v5/cart/summary", true, c -> {
            synchronized (s) {
                return cartSummary(s, s.basket(c.user()), s.basketOrderIds.getOrDefault(c.user(), ""));
            }
        });
        api.v5("POST", "shopping/v5/cart/summary", false, c -> {
            Map<Integer, Integer> items = new LinkedHashMap<>();
            JsonArray sent = c.bodyObject().has("items") ? c.bodyObject().getAsJsonArray("items") : new JsonArray();
            for (JsonElement e : sent) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("quantity").getAsInt() > 0) items.merge(item.get("id").getAsInt(), item.get("quantity").getAsInt(), Integer::sum);
            }
            return cartSummary(s, items, "");
        });
    }

    private static JsonObject data() {
        try (java.io.InputStream in = ShopState.class.getResourceAsStream("shop-data.json")) {
            return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }

    private static JsonObject filter(Integer orderType, String name) {
        JsonObject filter = new JsonObject();
        filter.addProperty("orderType", orderType);
        filter.addProperty("name", name);
        return filter;
    }

    private static JsonObject message(String id, String value) {
        JsonObject message = new JsonObject();
        message.addProperty("id", id);
        message.addProperty("value", value);
        return message;
    }

    /** Złoty as the app writes them: 9,99 zł. */
    static String money(double value) {
        return String.format(java.util.Locale.ROOT, "%.2f zł", value).replace('.', ',');
    }

    private static boolean free(JsonObject delivery, double total) {
        return total >= delivery.get("freeFrom").getAsDouble();
    }

    private static String missing(JsonObject delivery, double total) {
        double left = delivery.get("freeFrom").getAsDouble() - total;
        return left > 0 ? "Brakuje " + money(left) + " do darmowej dostawy" : "Masz darmową dostawę";
    }

    private static java.util.List<Integer> ids(ShopState s, ApiServer.Call c) throws ApiError {
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        for (String id : c.query.getOrDefault("ids", java.util.List.of())) {
            if (s.product(Integer.parseInt(id)) == null) throw new ApiError(404, "Nie ma produktu " + id);
            ids.add(Integer.parseInt(id));
        }
        return ids;
    }

    private static JsonObject stock(int shopNumber, int productId) {
        JsonObject stock = new JsonObject();
        stock.addProperty("shopNumber", shopNumber);
        stock.addProperty("productId", productId);
        stock.addProperty("availableQuantity", STOCK);
        return stock;
    }

    /** basket.model.CartSummaryDetails of the products (id -> quantity), in złoty. */
    static JsonObject cartSummary(ShopState s, Map<Integer, Integer> items, String orderId) throws ApiError {
        JsonArray cartItems = new JsonArray();
        long total = 0, oldTotal = 0;
        for (Map.Entry<Integer, Integer> e : items.entrySet()) {
            JsonObject p = s.product(e.getKey());
            if (p == null) throw new ApiError(404, "Nie ma produktu " + e.getKey());
            long unit = Math.round(p.get("price").getAsDouble() * 100), old = Math.round(p.get("oldPrice").getAsDouble() * 100);
            JsonObject item = new JsonObject();
            for (String field : new String[]{"id", "rossnetId", "name", "caption", "unit", "brand", "pricePerUnit", "category"}) item.add(field, p.get(field));
            item.addProperty("quantity", e.getValue());
            item.addProperty("stockQuantity", STOCK);
            item.addProperty("isInDiscount", old > unit);
            item.add("pictures", new JsonArray());
            item.addProperty("navigateUrl", "/produkt/" + e.getKey());
            JsonObject price = new JsonObject();
            price.addProperty("price", unit / 100.0);
            price.addProperty("oldPrice", old / 100.0);
            price.addProperty("total", unit * e.getValue() / 100.0);
            JsonObject display = new JsonObject();
            display.addProperty("totalPrice", unit * e.getValue() / 100.0);
            display.addProperty("totalOldPrice", old * e.getValue() / 100.0);
            display.addProperty("priceType", "Default");
            price.add("displayPrice", display);
            price.add("displayPriceAvailable", display);
            item.add("price", price);
            cartItems.add(item);
            total += unit * e.getValue();
            oldTotal += old * e.getValue();
        }
        JsonObject summary = new JsonObject();
        summary.add("cartItems", cartItems);
        summary.addProperty("orderId", orderId.isEmpty() ? "00000000-0000-0000-0000-000000000000" : orderId);
        summary.addProperty("totalPrice", total / 100.0);
        summary.addProperty("totalProductPrice", oldTotal / 100.0);
        summary.addProperty("totalDiscount", (oldTotal - total) / 100.0);
        summary.add("shopNumbers", new JsonArray());
        return summary;
    }
}
