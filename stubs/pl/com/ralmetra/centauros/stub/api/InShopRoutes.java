/*
 * Answers the scan-and-go checkout, saved invoice data, terms, run-fee payment and shop-navigation
 * calls. Its fixed data comes from shop-data.json, read once when the routes are registered. The
 * orders, invoice addresses, last payments, agreements and payment sessions it creates live only
 * in maps in memory, so they last only as long as the process. No payment provider is contacted,
 * and no discount is ever applied.
 */
package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * The scan-and-go checkout and its orders in the shop's web API stand-in (TakeAndGoDao): the basket's summary,
 * the payment groups, placing an order, its details in the history, a change of its payment method, cancelling the
 * unpaid orders, the screens' texts and the service's terms. Orders stay unpaid: no payment is taken here.
 * Its data is shop-data.json's "scanAndGoPayments", "scanAndGoMessages" and "navigationShops" keys.
 */
final class InShopRoutes {

    private InShopRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        JsonObject root = data(), data = root.getAsJsonObject("scanAndGoPayments");
        int maxQuantity = root.getAsJsonObject("scanAndGo").get("maxProductQuantity").getAsInt();
        JsonArray groups = data.getAsJsonArray("groups");
        Map<Integer, List<JsonObject>> orders = s.scanAndGoOrders;
        AtomicInteger nextId = new AtomicInteger(data.get("firstOrderId").getAsInt());

        Map<String, JsonObject> lastPayments = new ConcurrentHashMap<>();
        Map<Integer, JsonArray> invoiceAddresses = new ConcurrentHashMap<>();

        // PaymentsDaoV5: the payment group and operator of the user's last order of a kind (payment.model.LastPayment)
        api.v5("GET", "payments/api/groups/last", true, c -> {
            JsonObject last = lastPayments.get(c.user() + "/" + c.query("orderType"));
            if (last == null) throw new ApiError(404, "Brak płatności");
            JsonObject answer = new JsonObject();
            answer.add("groupId", last.get("groupId"));
            answer.add("operatorId", last.get("operatorId"));
            return answer;
        });
        // UserDaoV5: the user's saved invoice data (takeAndGo.invoice.model.TakeAndGoEInvoice), newest first (after a
        // save the data profile makes the list's first the default), a new one saved, made the default, deleted
        api.v5("GET", "usr/api/user/invoiceAddresses", true, c -> {
            JsonArray newestFirst = invoiceAddresses.getOrDefault(c.user(), new JsonArray()).deepCopy();
            Collections.reverse(newestFirst.asList());
            return newestFirst;
        });
        api.v5("POST", "usr/api/user/invoiceAddresses", true, c -> {
            JsonObject address = c.bodyObject().deepCopy();
            for (String key : new String[]{"street", "postalCode", "city"})
                if (!address.has(key) || address.get(key).getAsString().isBlank()) throw new ApiError(400, "Uzupełnij adres");
            JsonArray saved = invoiceAddresses.computeIfAbsent(c.user(), u -> new JsonArray());
            synchronized (saved) {
                address.addProperty("id", s.newId());
                saved.add(address);
            }
            return null;
        });
        api.v5("PUT", "usr/api/user/invoiceAddresses/{invoiceId}", true, c -> {
            int id = c.intPath("invoiceId");
            JsonArray saved = invoiceAddresses.getOrDefault(c.user(), new JsonArray());
            synchronized (saved) {
                if (ShopState.find(saved, "id", id) == null) throw new ApiError(404, "Nie ma takich danych");
                for (JsonElement e : saved) e.getAsJsonObject().addProperty("isDefaultInvoice", e.getAsJsonObject().get("id").getAsInt() == id);
            }
            return null;
        });
        api.v5("DELETE", "usr/api/user/invoiceAddresses/{id}", true, c -> {
            JsonArray saved = invoiceAddresses.getOrDefault(c.user(), new JsonArray());
            synchronized (saved) {
                if (!saved.remove(ShopState.find(saved, "id", c.intPath("id")))) throw new ApiError(404, "Nie ma takich danych");
            }
            return null;
        });

        // the basket priced for checkout (takeAndGo.basic.model.CartItemsSummaryResponse); a new basket gets its sngId
        api.v5("POST", "scanandgo/api/v2/Cart/summary", true, c -> {
            JsonObject body = c.bodyObject();
            if (ShopState.find(s.shops, "shopNumber", body.get("shopNumber").getAsInt()) == null) throw new ApiError(400, "Nieznany sklep");
            JsonArray items = new JsonArray();
            double total = 0;
            int quantity = 0;
            boolean alcohol = false;
            for (JsonElement e : body.getAsJsonArray("products")) {
                JsonObject p = s.product(e.getAsJsonObject().get("id").getAsInt());
                if (p == null) throw new ApiError(400, "Nieznany produkt");
                int q = e.getAsJsonObject().get("quantity").getAsInt();
                items.add(InStoreRoutes.cartItem(p, q, maxQuantity));
                total += p.get("price").getAsDouble() * q;
                quantity += q;
                alcohol |= q > 0 && p.has("alcohol") && p.get("alcohol").getAsBoolean();
            }
            if (quantity == 0) throw new ApiError(400, "Koszyk jest pusty");
            JsonObject summary = new JsonObject();
            boolean newBasket = body.get("sngId") == null || body.get("sngId").isJsonNull();
            summary.addProperty("sngId", newBasket ? UUID.randomUUID().toString() : body.get("sngId").getAsString());
            summary.addProperty("totalPrice", round(total));
            summary.addProperty("totalDiscount", 0);
            summary.addProperty("totalProductsPrice", round(total));
            summary.addProperty("totalProductsQuantity", quantity);
            summary.add("discounts", new JsonArray());
            summary.add("items", items);
            summary.addProperty("hasAlcohol", alcohol); // the cashier checks the buyer's age: the order is paid at the till
            return summary;
        });
        // the payment methods scan-and-go offers (takeAndGo.payment.model.TakeAndGoPaymentItem)
        api.v5("GET", "scanandgo/api/Payments/groups", true, c -> groups);

        // an order of the basket, priced here, waiting for its payment (takeAndGo.basic.model.TakeAndGoOrderResponse),
        // online or, for a basket with alcohol, at the till (the cashier's group)
        JsonObject cashier = data.getAsJsonObject("cashierGroup");
        api.v5("POST", "scanandgo/api/Orders", true, c -> {
            JsonObject body = c.bodyObject();
            JsonObject shop = ShopState.find(s.shops, "shopNumber", body.get("shopNumber").getAsInt());
            if (shop == null) throw new ApiError(400, "Nieznany sklep");
            int groupId = body.getAsJsonObject("payment").get("groupId").getAsInt();
            JsonObject group = groupId == cashier.get("id").getAsInt() ? cashier : ShopState.find(groups, "id", groupId);
            if (group == null) throw new ApiError(400, "Wybierz metodę płatności");
            JsonArray products = new JsonArray();
            double total = 0;
            int count = 0;
            for (JsonElement e : body.getAsJsonArray("products")) {
                JsonObject p = s.product(e.getAsJsonObject().get("id").getAsInt());
                if (p == null) throw new ApiError(400, "Nieznany produkt");
                int q = e.getAsJsonObject().get("quantity").getAsInt();
                JsonObject line = new JsonObject();
                for (String key : new String[]{"id", "name", "caption", "unit"}) line.add(key, p.get(key));
                line.addProperty("quantity", q);
                line.add("price", p.get("price"));
                line.addProperty("totalPrice", round(p.get("price").getAsDouble() * q));
                line.add("pictures", new JsonArray());
                products.add(line);
                total += p.get("price").getAsDouble() * q;
                count += q;
            }
            if (count == 0) throw new ApiError(400, "Koszyk jest pusty");
            JsonObject order = new JsonObject();
            order.addProperty("orderId", nextId.getAndIncrement());
            order.addProperty("barCode", String.format("29%011d", order.get("orderId").getAsInt()));
            order.add("shop", shop);
            order.add("group", group);
            order.add("products", products);
            order.addProperty("price", round(total));
            order.addProperty("count", count);
            order.addProperty("date", ShopState.now());
            // Nothing in this class sets paid to true. The history therefore shows the unpaid
            // status with a null receiptNumber, and the payment method can always be changed.
            order.addProperty("paid", false);
            order.add("invoice", body.get("invoice")); // the e-invoice data the order is billed to, if any
            orders.computeIfAbsent(c.user(), u -> new ArrayList<>()).add(order);
            lastPayments.put(c.user() + "/RalmetraGo", body.getAsJsonObject("payment"));
            JsonObject summary = new JsonObject();
            summary.add("discounts", new JsonArray());
            summary.addProperty("discountsValue", 0);
            summary.addProperty("priceToPay", round(total));
            summary.addProperty("productsCount", count);
            summary.addProperty("productsPrice", round(total));
            JsonObject answer = new JsonObject();
            answer.add("barCode", order.get("barCode"));
            answer.add("orderId", order.get("orderId"));
            answer.add("summary", summary);
            answer.addProperty("isCashPayment", group.get("id").getAsInt() == 2);
            return answer;
        });
        // an order of the user in the history (takeAndGo.basic.model.TakeAndGoOrderHistoryDetails)
        api.v5("GET", "scanandgo/api/Orders/history/{orderId}", true, c -> {
            JsonObject order = order(orders, c.user(), c.intPath("orderId"));
            JsonObject shop = new JsonObject();
            for (String key : new String[]{"name", "postCode", "city"}) shop.add(key, order.getAsJsonObject("shop").get(key));
            shop.addProperty("street", order.getAsJsonObject("shop").get("street").getAsString() + " "
                    + order.getAsJsonObject("shop").get("streetNumber").getAsString());
            JsonObject payment = new JsonObject();
            payment.add("name", order.getAsJsonObject("group").get("name"));
            payment.add("value", order.get("price"));
            JsonArray payments = new JsonArray();
            payments.add(payment);
            boolean paid = order.get("paid").getAsBoolean();
            JsonObject details = new JsonObject();
            details.add("receiptNumber", paid ? order.get("barCode") : null);
            // An invoice is never offered here, even when the order was placed with invoice data:
            // this flag is fixed to false and invoiceUrl is left empty.
            details.addProperty("isInvoiceAvailable", false);
            details.add("products", order.get("products"));
            details.add("shop", shop);
            details.add("price", order.get("price"));
            details.add("date", order.get("date"));
            details.add("discounts", new JsonArray());
            details.add("payments", payments);
            details.addProperty("invoiceUrl", "");
            details.addProperty("isCashPayment", order.getAsJsonObject("group").get("id").getAsInt() == 2);
            details.addProperty("isPayEnabled", !paid);
            JsonObject status = data.getAsJsonObject(paid ? "paidStatus" : "unpaidStatus");
            details.add("statusName", status.get("name"));
            details.add("statusDescription", status.get("description"));
            details.add("barCode", order.get("barCode"));
            details.add("productsPrice", order.get("price"));
            details.addProperty("discountValue", 0);
            details.add("finalPrice", order.get("price"));
            return details;
        });
        // another payment method for an unpaid order (giftcard.model.ChangePaymentMethod)
        api.v5("PUT", "scanandgo/api/Orders/{orderId}/payment", true, c -> {
            JsonObject order = order(orders, c.user(), c.intPath("orderId"));
            if (order.get("paid").getAsBoolean()) throw new ApiError(400, "Zamówienie jest już opłacone");
            JsonObject group = ShopState.find(groups, "id", c.bodyObject().get("groupId").getAsInt());
            if (group == null) throw new ApiError(400, "Wybierz metodę płatności");
            order.add("group", group);
            return null;
        });
        // the user gives up the shopping: the user's unpaid orders are cancelled (they leave the history, nothing is owed)
        api.v5("DELETE", "scanandgo/api/orders", true, c -> {
            orders.getOrDefault(c.user(), new ArrayList<>()).removeIf(o -> !o.get("paid").getAsBoolean());
            return null;
        });
        // the texts of the scan-and-go screens, by id (takeAndGo.basic.model.TakeAndGoMessages)
        api.v5("GET", "scanandgo/api/messages", false, c -> root.getAsJsonArray("scanAndGoMessages"));
        // the scan-and-go terms: whether the user accepted them, accepting, and withdrawing (takeAndGo.model.TakeAndGoStatusAgreement)
        Map<Integer, Boolean> agreements = new ConcurrentHashMap<>();
        api.v5("GET", "scanandgo/api/Agreements", true, c -> {
            JsonObject status = new JsonObject();
            status.addProperty("isAccepted", agreements.getOrDefault(c.user(), false));
            return status;
        });
        api.v5("PUT", "scanandgo/api/Agreements", true, c -> {
            agreements.put(c.user(), true);
            return null;
        });
        api.v5("DELETE", "scanandgo/api/Agreements", true, c -> {
            agreements.put(c.user(), false);
            return null;
        });
        // PaymentUseCase: the run's entry fee of a registered participant, paid through the transfer page of the session
        // (ralmetraRun.payment.model.InitializeResponse); no payment is taken here, so its status stays new (1)
        JsonObject run = s.ralmetraRun;
        Map<Integer, String> runSessions = new ConcurrentHashMap<>();
        api.v5("POST", "payments/api/RalmetraRun/payments/initialize", true, c -> {
            if (participant(run, c.user()) == null) throw new ApiError(400, "Najpierw zapisz się na bieg");
            if (c.bodyObject().get("amount").getAsDouble() < 5) throw new ApiError(400, "Minimalna kwota to 5 zł");
            String session = UUID.randomUUID().toString();
            runSessions.put(c.user(), session);
            JsonObject answer = new JsonObject();
            // The link is only the data's transferPage with the session id appended; no payment is
            // registered with any provider.
            answer.addProperty("paymentRegisterUrl", data.get("transferPage").getAsString() + session);
            answer.addProperty("paymentSessionId", session);
            return answer;
        });
        api.v5("GET", "payments/api/RalmetraRun/payments/status", true, c -> {
            if (!runSessions.containsKey(c.user())) throw new ApiError(404, "Brak płatności");
            JsonObject status = new JsonObject();
            // The answer is "2" only when the participant's paid flag is true. Nothing in this
            // class sets that flag, so after initialize the status stays "1".
            status.addProperty("status", participant(run, c.user()).get("paid").getAsBoolean() ? "2" : "1");
            return status;
        });

        // ShopNavigationDao (navigation.shop.example, through TlsTunnel): the numbers of the shops that have a navigation map
        api.raw("GET", "navigation-generator/database/shop_ids", false, c -> {
            JsonArray ids = new JsonArray();
            for (JsonElement n : root.getAsJsonArray("navigationShops"))
                if (ShopState.find(s.shops, "shopNumber", n.getAsInt()) != null) ids.add(n);
            JsonObject answer = new JsonObject();
            answer.add("shop_ids", ids);
            return answer;
        });
        // AssistantDao: products of the shop found by a phrase (shopNavigation.model.SearchResponse), a page at a time
        api.raw("GET", "assistant/api/Search", false, c -> {
            int shop = c.intQuery("ShopNumber", 0);
            if (ShopState.find(s.shops, "shopNumber", shop) == null) throw new ApiError(400, "Nieznany sklep");
            String phrase = c.query("Search") == null ? "" : c.query("Search").toLowerCase();
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.products) {
                JsonObject p = e.getAsJsonObject();
                String text = (p.get("name").getAsString() + " " + p.get("brand").getAsString() + " " + p.get("caption").getAsString()).toLowerCase();
                if (!phrase.isBlank() && text.contains(phrase)) found.add(p);
            }
            int limit = c.intQuery("Limit", 10), page = Math.max(1, c.intQuery("Page", 1));
            JsonArray products = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
                JsonObject p = found.get(i), item = new JsonObject();
                JsonObject availability = new JsonObject();
                availability.addProperty("id", p.get("id").getAsInt());
                availability.add("product", availability(s, shop, p.get("id").getAsInt()));
                item.addProperty("id", p.get("id").getAsInt());
                item.add("availability", availability);
                item.add("product", s.listProduct(p));
                products.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("products", products);
            return answer;
        });
        // ShoppingV5Dao: how much of each product a shop holds (productAvailability.model.ProductsAvailabilityResponse): the
        // asked shop's and the online shop's (the courier shop, whose entry the lists read as online availability)
        api.raw("POST", "shopping/v5/shops/{shopNumber}/products/availability", false, c -> {
            int shop = c.intPath("shopNumber");
            if (ShopState.find(s.shops, "shopNumber", shop) == null && shop != s.onlineShop.get("shopNumber").getAsInt()) throw new ApiError(404, "Nieznany sklep");
            JsonArray products = new JsonArray();
            for (JsonElement id : c.bodyObject().getAsJsonArray("productIds"))
                if (s.product(id.getAsInt()) != null) products.add(availability(s, shop, id.getAsInt()));
            JsonObject answer = new JsonObject();
            answer.add("products", products);
            return answer;
        });
    }

    /**
     * productAvailability.model.ProductsAvailability: each shop's level from its stock (ShopState.stock): a listed shop's,
     * then the online shop's as the courier shop (the online shop asked alone answers that entry only).
     */
    private static JsonObject availability(ShopState s, int shop, int productId) {
        int online = s.onlineShop.get("shopNumber").getAsInt();
        JsonArray shops = new JsonArray();
        for (int number : shop == online ? new int[]{online} : new int[]{shop, online}) {
            int stock = s.stock(number, productId);
            JsonObject level = new JsonObject();
            level.addProperty("availabilityLevel", stock == 0 ? "NoAvailable" : stock < 5 ? "Low" : stock < 20 ? "Medium" : "High");
            JsonObject inShop = new JsonObject();
            inShop.addProperty("shopNumber", number);
            inShop.add("availabilityLevel", level);
            inShop.addProperty("isCourierShop", number == online);
            shops.add(inShop);
        }
        JsonObject availability = new JsonObject();
        availability.addProperty("productId", productId);
        availability.add("shops", shops);
        return availability;
    }

    private static JsonObject participant(JsonObject run, int userId) {
        for (JsonElement e : run.getAsJsonArray("participants"))
            if (e.getAsJsonObject().get("userId").getAsInt() == userId) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject order(Map<Integer, List<JsonObject>> orders, int user, int id) throws ApiError {
        for (JsonObject o : orders.getOrDefault(user, List.of())) if (o.get("orderId").getAsInt() == id) return o;
        throw new ApiError(404, "Nie znaleziono zamówienia");
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static JsonObject data() {
        try (InputStream in = InShopRoutes.class.getResourceAsStream("shop-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }
}
