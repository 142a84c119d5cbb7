package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.UUID;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * The stand-in's routes of the gift-card orders (GiftCardDao) and their history calls (OrderDaoAsync),
 * and of the checkout forms (PaymentDaoAsync's PayPo form): method, path as the interface writes it,
 * whether it needs a sign-in, and what it does with what it was sent. A gift-card order is made from the
 * cards sent and stays unpaid: no payment is taken here.
 */
final class GiftCardRoutes {

    private GiftCardRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        registerNearby(api, s);
        JsonObject data = data();
        JsonArray images = data.getAsJsonArray("giftCardImages");
        /** order id -> {orderId, orderToken, userId, email, cards, groupId, operatorId, status, createdOn, orderDate} */
        Map<Integer, JsonObject> orders = s.giftCardOrders;

        // GiftCardDao: an order of gift cards (each a value, a quantity and a design), sent to an e-mail
        api.v5("POST", "giftcards/v5/orders", false, c -> {
            JsonObject body = c.bodyObject();
            JsonArray cards = body.has("giftCards") ? body.getAsJsonArray("giftCards") : new JsonArray();
            String email = body.has("delivery") && body.getAsJsonObject("delivery").has("email") ? body.getAsJsonObject("delivery").get("email").getAsString() : "";
            if (cards.isEmpty()) throw new ApiError(400, "Wybierz kartę podarunkową");
            if (!email.contains("@")) throw new ApiError(400, "Podaj adres e-mail odbiorcy");
            for (JsonElement e : cards)
                if (e.getAsJsonObject().get("value").getAsDouble() <= 0 || e.getAsJsonObject().get("quantity").getAsInt() <= 0)
                    throw new ApiError(400, "Nieprawidłowa wartość karty");
            JsonObject payment = body.has("payment") && body.get("payment").isJsonObject() ? body.getAsJsonObject("payment") : new JsonObject();
            JsonObject order = new JsonObject();
            int id = s.newId();
            order.addProperty("orderId", id);
            order.addProperty("orderToken", UUID.randomUUID().toString());
            order.addProperty("userId", c.userId == null ? 0 : c.userId);
            order.addProperty("email", email);
            order.add("cards", cards);
            order.addProperty("groupId", payment.has("groupId") && !payment.get("groupId").isJsonNull() ? payment.get("groupId").getAsInt() : 0);
            order.addProperty("operatorId", payment.has("operatorId") && !payment.get("operatorId").isJsonNull() ? payment.get("operatorId").getAsInt() : 0);
            order.addProperty("paymentBankId", payment.has("paymentBankId") && !payment.get("paymentBankId").isJsonNull() ? payment.get("paymentBankId").getAsString() : "");
            order.addProperty("status", "Nowe");
            order.addProperty("createdOn", java.time.LocalDate.now().toString());
            order.addProperty("orderDate", ShopState.now());
            orders.put(id, order);
            JsonObject answer = new JsonObject();
            answer.addProperty("orderId", id);
            answer.add("orderToken", order.get("orderToken"));
            return answer;
        });
        // the order's cards, by the design's name
        api.v5("GET", "giftcards/v5/orders/{orderId}/{orderToken}/cards", false, c -> {
            JsonArray cards = new JsonArray();
            for (JsonElement e : order(orders, c).getAsJsonArray("cards")) {
                JsonObject sent = e.getAsJsonObject(), card = new JsonObject();
                String url = sent.has("cardImage") ? sent.get("cardImage").getAsString() : "";
                String name = "E-karta podarunkowa";
                for (JsonElement i : images) if (i.getAsJsonObject().get("url").getAsString().equals(url)) name += " " + i.getAsJsonObject().get("name").getAsString();
                card.addProperty("name", name);
                card.addProperty("imgPath", url);
                card.add("quantity", sent.get("quantity"));
                card.add("value", sent.get("value"));
                cards.add(card);
            }
            return cards;
        });
        // another payment method for an unpaid order
        api.raw("PUT", "giftcards/v5/orders/{orderId}/{orderToken}/payment", true, c -> {
            JsonObject order = order(orders, c), body = c.bodyObject();
            if (!order.get("status").getAsString().equals("Nowe")) throw new ApiError(409, "Zamówienia nie można już zmienić");
            if (!body.has("groupId") || body.get("groupId").isJsonNull() || paymentName(data, body.get("groupId").getAsInt()) == null)
                throw new ApiError(400, "Wybierz metodę płatności");
            order.add("groupId", body.get("groupId"));
            order.add("operatorId", body.has("operatorId") && !body.get("operatorId").isJsonNull() ? body.get("operatorId") : new com.google.gson.JsonPrimitive(0));
            order.add("paymentBankId", body.has("paymentBankId") && !body.get("paymentBankId").isJsonNull() ? body.get("paymentBankId") : new com.google.gson.JsonPrimitive(""));
            return new JsonObject();
        });

        // OrderDaoAsync: a gift-card order's header (status, what may be done with it), footer (payment,
        // the receiver's e-mail), summary (its value), and its cancellation while unpaid
        api.v4("GET", "users/{userId}/order/{orderId}/orderToken/{orderToken}/historyHeader", false, c -> {
            JsonObject order = order(orders, c), header = new JsonObject();
            boolean open = order.get("status").getAsString().equals("Nowe");
            header.add("orderID", order.get("orderId"));
            header.add("orderToken", order.get("orderToken"));
            header.add("statusName", order.get("status"));
            header.add("createdOnDate", order.get("createdOn"));
            header.addProperty("paymentStatus", "Nieopłacone");
            header.addProperty("isPayEnabled", open);
            header.addProperty("isCancelEnabled", open);
            header.addProperty("isChangePaymentTypeEnabled", open);
            header.addProperty("showProductsAndSummary", true);
            header.addProperty("showFooter", true);
            return header;
        });
        api.v4("GET", "users/{userId}/order/{orderId}/orderToken/{orderToken}/historyFooter", false, c -> {
            JsonObject order = order(orders, c), footer = new JsonObject(), payment = new JsonObject(), shipping = new JsonObject(), email = new JsonObject();
            payment.add("groupId", order.get("groupId"));
            payment.add("operatorId", order.get("operatorId"));
            payment.addProperty("nameForDetails", paymentName(data, order.get("groupId").getAsInt()));
            email.addProperty("groupType", "3");
            email.addProperty("fieldType", "0");
            email.add("value", order.get("email"));
            JsonArray form = new JsonArray();
            form.add(email);
            shipping.add("form", form);
            footer.add("payment", payment);
            footer.add("shipping", shipping);
            return footer;
        });
        api.v4("GET", "users/{userId}/order/{orderId}/orderToken/{orderToken}/historySummary", false, c -> {
            double total = 0;
            for (JsonElement e : order(orders, c).getAsJsonArray("cards"))
                total += e.getAsJsonObject().get("value").getAsDouble() * e.getAsJsonObject().get("quantity").getAsInt();
            JsonObject summary = new JsonObject();
            summary.addProperty("sumOrder", total);
            summary.addProperty("sumProductsWithDiscounts", total);
            summary.addProperty("sumProductsWithoutDiscouns", total);
            return summary;
        });
        api.v4("POST", "users/{userId}/order/{orderId}/orderToken/{orderToken}/cancel", true, c -> {
            JsonObject order = order(orders, c);
            if (!order.get("status").getAsString().equals("Nowe")) throw new ApiError(409, "Zamówienia nie można anulować");
            order.addProperty("status", "Anulowane");
            return true;
        });

        // PaymentDaoAsync: the fields of the address form a PayPo payment asks for (empty, to be filled)
        api.v4("GET", "payments/form", false, c -> {
            JsonArray fields = data.getAsJsonArray("payPoForm").deepCopy();
            for (JsonElement e : fields) e.getAsJsonObject().addProperty("value", "");
            return fields;
        });

        // PayUDaoAsync: a PayU transaction for an order (a gift-card, shop or scan-and-go order). PayU can't be
        // reached: a BLIK code (its six digits checked), the user's saved BLIK alias or card, or a transfer (its
        // pay-by-link page) is taken and the transaction started, but no payment is made, so its status then reads cancelled
        Map<Integer, String> transactions = new java.util.concurrent.ConcurrentHashMap<>();
        api.v4("POST", "orders/{orderId}/PayUInitialize", false, c -> {
            int id = c.intPath("orderId");
            JsonObject order = payable(s, id);
            if (order == null) throw new ApiError(404, "Nie ma takiego zamówienia");
            JsonObject body = c.bodyObject(), user = s.user(order.get("userId").getAsInt());
            String value = body.has("value") && !body.get("value").isJsonNull() ? body.get("value").getAsString() : "";
            String type = body.has("tokenType") && !body.get("tokenType").isJsonNull() ? body.get("tokenType").getAsString() : "";
            boolean transfer = type.equals("CARD_CYPHERED") && value.isEmpty();
            boolean saved = type.equals("BLIK_TOKEN") && saved(user, "blikTokens", value) || type.equals("CARD_CYPHERED") && saved(user, "paymentCards", value);
            if (!transfer && !saved && (!type.isEmpty() || !value.matches("\\d{6}"))) throw new ApiError(400, "Nieprawidłowy kod BLIK");
            transactions.put(id, "CANCELED");
            JsonObject answer = new JsonObject();
            answer.addProperty("type", transfer ? "PBL" : type.equals("CARD_CYPHERED") ? "CARD_TOKEN" : "BLIK");
            answer.addProperty("orderId", String.valueOf(id));
            if (transfer) answer.addProperty("content", "http://" + c.host + "/payu/pay-by-link/" + id + "?bank=" + order.get("bankId").getAsString());
            answer.add("status", payUStatus("SUCCESS"));
            return answer;
        });
        api.v4("GET", "orders/{orderId}/PayUStatus", false, c -> {
            String status = transactions.get(c.intPath("orderId"));
            if (status == null) throw new ApiError(404, "Nie rozpoczęto płatności");
            JsonObject one = new JsonObject(), answer = new JsonObject();
            one.addProperty("orderId", c.path("orderId"));
            one.addProperty("status", status);
            JsonArray list = new JsonArray();
            list.add(one);
            answer.add("orders", list);
            answer.add("status", payUStatus("SUCCESS"));
            return answer;
        });

        // P24Dao: the Przelewy24 transfer of an order (a gift-card, shop or scan-and-go order), for its signed-in user
        // or by its token: the transfer's data (P24Data: a new session, the order's amount in grosze, the payer's e-mail,
        // the chosen bank), and its status; P24's stand-in pays nothing, so a started transfer reads cancelled
        Map<Integer, String> p24Sessions = new java.util.concurrent.ConcurrentHashMap<>();
        ApiServer.Handler p24Data = c -> {
            int id = c.intPath("orderId");
            JsonObject order = payable(s, id);
            if (order == null || (c.path("orderToken") == null ? c.userId == null || order.get("userId").getAsInt() != c.user()
                    : !c.path("orderToken").equals(order.get("token").getAsString()))) throw new ApiError(404, "Nie ma takiego zamówienia");
            String session = UUID.randomUUID().toString();
            p24Sessions.put(id, session);
            JsonObject p24 = new JsonObject(), envelope = new JsonObject();
            p24.addProperty("p24_session_id", session);
            p24.add("p24_merchant_id", data.get("p24MerchantId"));
            p24.add("p24_pos_id", data.get("p24MerchantId"));
            p24.addProperty("p24_amount", String.valueOf(Math.round(order.get("amount").getAsDouble() * 100)));
            p24.addProperty("p24_currency", "PLN");
            p24.addProperty("p24_description", "Zamówienie " + id);
            p24.add("p24_email", order.get("email"));
            p24.addProperty("p24_country", "PL");
            p24.addProperty("p24_language", "pl");
            if (order.get("bankId").getAsString().matches("\\d+")) p24.add("p24_method", order.get("bankId"));
            // the v4 envelope by hand: P24Data's fields keep the names P24 gives them (p24_...)
            envelope.add("Value", p24);
            envelope.addProperty("IsSuccess", true);
            envelope.addProperty("IsError", false);
            envelope.add("Errors", new JsonArray());
            return envelope;
        };
        api.raw("GET", "orders/{orderId}/p24Data", true, p24Data);
        api.raw("GET", "orders/{orderId}/{orderToken}/p24Data", false, p24Data);
        api.v4("GET", "orders/{orderId}/P24Status", false, c -> {
            if (!p24Sessions.containsKey(c.intPath("orderId"))) throw new ApiError(404, "Nie rozpoczęto płatności");
            JsonObject status = new JsonObject();
            status.addProperty("status", "CANCELED");
            return status;
        });
    }

    /**
     * CustomerBasketAvailabilityDao: where else the basket can be picked up: the other shops, nearest
     * to the chosen one first, split by whether they hold every product of the basket (a signed-in
     * user's basket from the stand-in, a guest's from the items sent).
     */
    static void registerNearby(ApiServer api, ShopState s) {
        ApiServer.Handler nearby = c -> {
            JsonObject from = ShopState.find(s.shops, "shopNumber", c.intPath("shopNumber"));
            if (from == null) throw new ApiError(404, "Nie znaleziono sklepu");
            Map<Integer, Integer> items = new java.util.LinkedHashMap<>();
            if (c.body != null) {
                for (JsonElement e : c.bodyObject().getAsJsonArray("items")) items.merge(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("quantity").getAsInt(), Integer::sum);
            } else if (c.userId != null) {
                synchronized (s) {
                    items.putAll(s.basket(c.user()));
                }
            }
            java.util.List<JsonObject> shops = new java.util.ArrayList<>();
            for (JsonElement e : s.shops) if (e.getAsJsonObject().get("shopNumber").getAsInt() != c.intPath("shopNumber")) shops.add(e.getAsJsonObject());
            shops.sort(java.util.Comparator.comparingDouble(shop -> km(from, shop)));
            JsonArray all = new JsonArray(), partly = new JsonArray();
            for (JsonObject shop : shops) {
                JsonArray in = new JsonArray(), out = new JsonArray();
                for (Map.Entry<Integer, Integer> e : items.entrySet()) {
                    JsonObject p = s.product(e.getKey()), item = new JsonObject();
                    if (p == null) throw new ApiError(404, "Nie ma produktu " + e.getKey());
                    for (String field : new String[]{"id", "brand", "caption", "name", "navigateUrl"}) item.add(field, p.get(field));
                    item.add("pictures", new JsonArray());
                    item.addProperty("customerBasketQuantity", e.getValue());
                    item.addProperty("stockQuantity", CheckoutRoutes.STOCK);
                    (e.getValue() <= CheckoutRoutes.STOCK ? in : out).add(item);
                }
                JsonObject info = CheckoutRoutes.shopPlace(shop), products = new JsonObject(), entry = new JsonObject();
                info.addProperty("distance", Math.round(km(from, shop) * 10) / 10.0);
                info.addProperty("clickCollectEnabled", true);
                products.add("productsAvailableIn", in);
                products.add("productsNotAvailableIn", out);
                products.addProperty("productsAvailableInQuantity", in.size());
                products.addProperty("productsNotAvailableInQuantity", out.size());
                products.addProperty("numberOfAvailableProductsInCart", in.size());
                products.addProperty("numberOfNoAvailableProductsInCart", out.size());
                entry.add("shop", info);
                entry.add("productsAvailability", products);
                entry.add("deliveryDates", new JsonArray());
                (out.isEmpty() ? all : partly).add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("availabilityUpdatedOn", ShopState.now());
            answer.add("shopsWithAvailableProducts", all);
            answer.add("shopsWithNoAvailableProducts", partly);
            return answer;
        };
        api.raw("GET", "shopping/v5/shops/{shopNumber}/basket/availabilities", true, nearby);
        api.raw("POST", "shopping/v5/shops/{shopNumber}/basket/availabilities", false, nearby);
    }

    /** The distance in km between two shops of the data set (haversine). */
    private static double km(JsonObject a, JsonObject b) {
        return CheckoutRoutes.km(a.get("latitude").getAsDouble(), a.get("longitude").getAsDouble(), b.get("latitude").getAsDouble(), b.get("longitude").getAsDouble());
    }

    /**
     * The order of any kind that a payment names (a gift-card, shop or scan-and-go order) as the payment reads it:
     * {userId (0 for a guest), token, email, amount (zł), bankId (the transfer's bank, as the app sent it)}, or null.
     */
    private static JsonObject payable(ShopState s, int id) {
        JsonObject found = new JsonObject(), giftCards = s.giftCardOrders.get(id);
        found.addProperty("bankId", "");
        if (giftCards != null) {
            found.add("bankId", giftCards.get("paymentBankId"));
            found.add("token", giftCards.get("orderToken"));
            double total = 0;
            for (JsonElement e : giftCards.getAsJsonArray("cards")) total += e.getAsJsonObject().get("value").getAsDouble() * e.getAsJsonObject().get("quantity").getAsInt();
            found.add("userId", giftCards.get("userId"));
            found.add("email", giftCards.get("email"));
            found.addProperty("amount", total);
            return found;
        }
        for (boolean shop : new boolean[]{true, false})
            for (Map.Entry<Integer, java.util.List<JsonObject>> mine : (shop ? s.orders : s.scanAndGoOrders).entrySet())
                for (JsonObject o : mine.getValue()) {
                    if (o.get("orderId").getAsInt() != id) continue;
                    found.addProperty("userId", mine.getKey());
                    found.add("token", shop ? o.get("token") : new com.google.gson.JsonPrimitive(""));
                    found.add("email", s.user(mine.getKey()).get("email"));
                    found.addProperty("amount", shop ? o.get("total").getAsLong() / 100.0 + o.get("deliveryPrice").getAsDouble() : o.get("price").getAsDouble());
                    JsonElement payment = shop && o.get("details") instanceof JsonObject ? o.getAsJsonObject("details").get("payment") : null;
                    if (payment instanceof JsonObject && payment.getAsJsonObject().get("paymentBankId") instanceof com.google.gson.JsonPrimitive) found.add("bankId", payment.getAsJsonObject().get("paymentBankId"));
                    return found;
                }
        return null;
    }

    /** Whether the user saved (under key: her BLIK aliases, her cards) the token of that value. */
    private static boolean saved(JsonObject user, String key, String value) {
        if (user == null || !user.has(key)) return false;
        for (JsonElement e : user.getAsJsonArray(key)) if (e.getAsJsonObject().get("value").getAsString().equals(value)) return true;
        return false;
    }

    /** payU.model.PayUStatus of a call PayU took. */
    private static JsonObject payUStatus(String code) {
        JsonObject status = new JsonObject();
        status.addProperty("statusCode", code);
        status.addProperty("isSuccess", true);
        status.addProperty("isWarning", false);
        status.addProperty("isError", false);
        status.addProperty("requiresMoreInfo", false);
        return status;
    }

    /** The order the path names, by its id and token. */
    private static JsonObject order(Map<Integer, JsonObject> orders, ApiServer.Call c) throws ApiError {
        JsonObject order = orders.get(c.intPath("orderId"));
        if (order == null || !order.get("orderToken").getAsString().equals(c.path("orderToken"))) throw new ApiError(404, "Nie ma takiego zamówienia");
        return order;
    }

    /** The name of a payment group that gift cards can be paid with, or null. */
    private static String paymentName(JsonObject data, int groupId) {
        for (JsonElement e : data.getAsJsonArray("paymentGroups")) {
            JsonObject group = e.getAsJsonObject();
            if (group.get("id").getAsInt() == groupId && group.getAsJsonArray("orderTypes").contains(new com.google.gson.JsonPrimitive("giftCards")))
                return group.get("name").getAsString();
        }
        return null;
    }

    private static JsonObject data() {
        try (java.io.InputStream in = ShopState.class.getResourceAsStream("shop-data.json")) {
            return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }
}
