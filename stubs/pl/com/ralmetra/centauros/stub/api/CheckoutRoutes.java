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
        // kinds of the orders the user has: online, scan-and-go and gift-card ones, and in-store purchases)
        api.v4("GET", "users/{userId}/orders/orderHistoryTypes", true, c -> {
            if (c.intPath("userId") != c.user()) throw new ApiError(403, "Brak dostępu");
            JsonArray kinds = new JsonArray();
            kinds.add(filter(null, "Wszystkie"));
            if (!s.orders.getOrDefault(c.user(), java.util.List.of()).isEmpty()) kinds.add(filter(1, "Internetowe"));
            if (!s.scanAndGoOrders.getOrDefault(c.user(), java.util.List.of()).isEmpty()) kinds.add(filter(5, "Ralmetra Go"));
            if (s.giftCardOrders.values().stream().anyMatch(o -> o.get("userId").getAsInt() == c.user())) kinds.add(filter(6, "E-karty podarunkowe"));
            if (s.inStorePurchases.asList().stream().anyMatch(o -> o.getAsJsonObject().get("userId").getAsInt() == c.user())) kinds.add(filter(7, "Stacjonarne"));
            return kinds;
        });

        // OrderDaoAsync: the user's order confirmed (1) or cancelled (2) by the shop's mailed link (with its token): the order's
        // status, and the shop's words in the answer's successes, which OrderHistoryViewModel shows (a token not the order's: refused, the reason in its errors)
        api.raw("POST", "order/{orderId}/orderToken/{orderToken}/confirmOrCancel/{confirmationOrder}", true, c -> {
            boolean confirm = c.path("confirmationOrder").equals("1");
            JsonObject answer = AccountRoutes.v4(true);
            try {
                order(s, c.user(), c.intPath("orderId"), c.path("orderToken")).addProperty("status", confirm ? "Potwierdzone" : "Anulowane");
            } catch (ApiError e) {
                answer.addProperty("IsSuccess", false);
                answer.addProperty("IsError", true);
                answer.getAsJsonArray("Errors").add(e.getMessage());
                return answer;
            }
            JsonArray successes = new JsonArray();
            successes.add(confirm ? "Zamówienie zostało potwierdzone" : "Zamówienie zostało anulowane");
            answer.add("Successes", successes);
            return answer;
        });

        // OrderDaoAsync: another payment for an unpaid order of the user's (from its payment history): a
        // payment type with its bank, or a payment type alone (on delivery); the order then holds it
        api.v4("POST", "order/{orderId}/edit/false/9/setbank", true, c -> {
            JsonObject change = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject() : new JsonObject();
            if (!change.has("paymentTypeId") || change.get("paymentTypeId").isJsonNull()) throw new ApiError(400, "Wybierz płatność");
            return setPayment(order(s, c.user(), c.intPath("orderId"), c.query("orderToken")), change.get("paymentTypeId").getAsInt(), change.get("bankId"));
        });
        api.v4("POST", "users/{userId}/order/{orderId}/orderToken/{orderToken}/payment/{paymentNewType}/change", true, c -> {
            if (c.intPath("userId") != c.user()) throw new ApiError(403, "Brak dostępu");
            return setPayment(order(s, c.user(), c.intPath("orderId"), c.path("orderToken")), c.intPath("paymentNewType"), null);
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

        // DeliveryDaoV5: the delivery kind of the user's last order (none before the first order), with the shop it was
        // picked up in (click & collect), which the checkout then offers again
        api.v5("GET", "deliveries/v5/last", true, c -> {
            java.util.List<JsonObject> mine = s.orders.getOrDefault(c.user(), java.util.List.of());
            if (mine.isEmpty() || !(mine.get(mine.size() - 1).get("details") instanceof JsonObject)) return null;
            JsonObject details = mine.get(mine.size() - 1).getAsJsonObject("details"), last = new JsonObject();
            last.addProperty("deliveryTypeId", details.has("delivery") ? details.getAsJsonObject("delivery").get("typeId").getAsInt() : 0);
            JsonObject shop = ShopState.find(s.shops, "shopNumber", mine.get(mine.size() - 1).get("shopNumber").getAsInt());
            if (last.get("deliveryTypeId").getAsInt() == 1 && shop != null) last.add("drugStore", v5Shop(shop));
            return last;
        });

        // OrderDaoAsync: the dated text of the delivery and payment terms, and the agreements an
        // order asks for (the online shop's terms, 14, and PayU's, 15: the ids the checkout puts in
        // their boxes, which a signed-in user reads without a checkbox)
        JsonObject orderTexts = data.getAsJsonObject("orderTexts");
        api.v4("GET", "order/textsbydate/{type}", false, c -> {
            if (!orderTexts.has(c.path("type"))) throw new ApiError(404, "Nie ma tekstu " + c.path("type"));
            JsonObject text = new JsonObject();
            text.addProperty("id", c.intPath("type"));
            text.add("value", orderTexts.get(c.path("type")));
            return text;
        });
        JsonArray agreements = data.getAsJsonArray("orderAgreements");
        api.v4("GET", "order/agreementsbyselected/{orderType}/{appType}", false, c -> agreements);
        api.v4("GET", "order/agreementsbyselected/{orderType}/{appType}/loggedin", true, c -> agreements);

        // ShippingDaoAsync: the order form's fields (contact, delivery address, invoice), the signed-in
        // user's e-mail filled in; the user's delivery addresses as saved forms; invoice notes
        JsonArray formFields = data.getAsJsonArray("shippingForm");
        api.v4("GET", "shipping/DELIVERY/{typeId}/form", false, c -> {
            JsonArray fields = formFields.deepCopy();
            fields.addAll(data.getAsJsonArray("invoiceForm").deepCopy());
            JsonObject user = c.userId == null ? null : s.user(c.user());
            for (JsonElement e : fields) {
                JsonObject field = e.getAsJsonObject();
                boolean email = field.get("groupType").getAsInt() == 3 && field.get("fieldType").getAsInt() == 0;
                field.addProperty("value", email && user != null ? user.get("email").getAsString() : "");
            }
            return fields;
        });
        api.v4("GET", "user/shipping/list", true, c -> {
            JsonArray forms = new JsonArray();
            String[][] keys = {{"street", "2"}, {"number", "3"}, {"local", "4"}, {"postalCode", "5"}, {"city", "6"}};
            // the newest first: the checkout marks the first one as the address just added
            java.util.List<JsonObject> saved = new java.util.ArrayList<>(s.addresses(c.user()).values());
            java.util.Collections.reverse(saved);
            for (JsonObject a : saved) {
                JsonObject form = new JsonObject();
                JsonArray fields = new JsonArray();
                for (String[] key : keys) {
                    JsonObject field = new JsonObject();
                    field.addProperty("groupType", 1);
                    field.addProperty("fieldType", Integer.parseInt(key[1]));
                    field.add("value", a.get(key[0]));
                    fields.add(field);
                }
                form.addProperty("id", a.get("id").getAsInt());
                form.addProperty("isLast", false);
                form.add("isDefault", a.get("isDefault"));
                form.add("fields", fields);
                forms.add(form);
            }
            return forms;
        });
        api.v4("GET", "shipping/messages", false, c -> data.getAsJsonArray("invoiceMessages"));

        // PaymentDaoAsync: the payment kinds offered for an order, each with the deliveries it goes with
        api.v4("GET", "payments/available/tiles", false, c -> data.getAsJsonArray("paymentTiles"));

        // InpostDao, DhlPointsDao, OrlenPointsDao: the parcel lockers and pick-up points, found by a
        // phrase (name, city or street), by id, or nearest to a place first; each with its distance
        // in km from the user (or from the place asked about)
        JsonObject points = data.getAsJsonObject("parcelPoints");
        api.v5("GET", "deliveries/api/v3/Inpost/points", false, c -> {
            JsonObject answer = new JsonObject();
            answer.add("points", points(points.getAsJsonArray("inpost"), c, c.query("query"), "count"));
            return answer;
        });
        api.v5("GET", "deliveries/v5/dhl/points", false, c -> {
            JsonArray found = points(points.getAsJsonArray("dhl"), c, c.query("name"), "resultSize");
            String boxes = c.query("packageBoxIds");
            for (JsonElement e : found) {
                boolean fits = true;
                if (boxes != null && !boxes.isEmpty()) for (String box : boxes.split(","))
                    fits &= e.getAsJsonObject().getAsJsonArray("supportedBoxIds").contains(new com.google.gson.JsonPrimitive(Integer.parseInt(box.trim())));
                e.getAsJsonObject().addProperty("isPointSupportBoxSize", fits);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", found.size());
            answer.add("points", found);
            return answer;
        });
        api.v5("GET", "deliveries/api/Orlen/points", false, c -> {
            JsonArray found = points(points.getAsJsonArray("orlen"), c, c.query("query"), "count");
            if (c.query("ids") != null) {
                java.util.List<String> ids = java.util.Arrays.asList(c.query("ids").split(","));
                JsonArray chosen = new JsonArray();
                for (JsonElement e : found) if (ids.contains(e.getAsJsonObject().get("id").getAsString())) chosen.add(e);
                found = chosen;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("count", found.size());
            answer.add("points", found);
            return answer;
        });

        // GiftCardDao: the gift-card texts, and the cards a user adds to the account (by the card's
        // number and PIN), lists, looks at and removes
        api.v5("GET", "giftcards/v5/messages", false, c -> data.getAsJsonArray("giftCardMessages"));
        Map<Integer, LinkedHashMap<Integer, Boolean>> userCards = new java.util.concurrent.ConcurrentHashMap<>();
        JsonArray giftCards = data.getAsJsonArray("giftCards");
        api.raw("GET", "giftcards/v5/user/cards", true, c -> {
            JsonArray cards = new JsonArray();
            userCards.getOrDefault(c.user(), new LinkedHashMap<>()).forEach((id, oneTime) -> cards.add(giftCardItem(ShopState.find(giftCards, "cardId", id), oneTime)));
            JsonObject answer = new JsonObject();
            answer.add("userCards", cards);
            return answer;
        });
        api.raw("POST", "giftcards/v5/user/cards", true, c -> {
            JsonObject card = null;
            for (JsonElement e : giftCards)
                if (e.getAsJsonObject().get("cardNumber").getAsString().equals(c.bodyObject().get("cardNumber").getAsString())) card = e.getAsJsonObject();
            if (card == null || !card.get("cardPin").getAsString().equals(c.bodyObject().get("pinNumber").getAsString()))
                throw new ApiError(400, "Nieprawidłowy numer karty lub PIN");
            LinkedHashMap<Integer, Boolean> mine = userCards.computeIfAbsent(c.user(), k -> new LinkedHashMap<>());
            if (mine.containsKey(card.get("cardId").getAsInt())) throw new ApiError(409, "Ta karta jest już dodana do konta");
            boolean oneTime = c.bodyObject().has("isOneTimeUse") && c.bodyObject().get("isOneTimeUse").getAsBoolean();
            mine.put(card.get("cardId").getAsInt(), oneTime);
            return giftCardItem(card, oneTime);
        });
        api.raw("GET", "giftcards/v5/user/cards/{cardId}", true, c -> {
            Boolean oneTime = userCards.getOrDefault(c.user(), new LinkedHashMap<>()).get(c.intPath("cardId"));
            if (oneTime == null) throw new ApiError(404, "Nie ma takiej karty");
            JsonObject card = ShopState.find(giftCards, "cardId", c.intPath("cardId")), details = giftCardItem(card, oneTime);
            details.add("cardNumber", card.get("cardNumber"));
            details.add("cardPin", card.get("cardPin"));
            details.add("cardCampaignName", card.get("campaignName"));
            details.addProperty("cardIsOneTimeUse", oneTime);
            return details;
        });
        api.raw("DELETE", "giftcards/v5/user/cards/{cardId}", true, c -> {
            if (userCards.getOrDefault(c.user(), new LinkedHashMap<>()).remove(c.intPath("cardId")) == null) throw new ApiError(404, "Nie ma takiej karty");
            return new JsonObject();
        });

        // PaymentDaoAsync: what the user can pay with in a payment group (the app's PaymentGroup ids): the cards the
        // user saved with PayU (card, 5), the banks of a transfer (1, "payByLinks", each with its operators) and the
        // user's BLIK one-click aliases (8); a new card can't be saved here, as PayU's stand-in tokenizes none
        api.v4("GET", "payments/payobjects/{groupId}", true, c -> {
            int group = c.intPath("groupId");
            JsonObject methods = new JsonObject(), user = s.user(c.user());
            methods.add("cardTokens", group == 5 && user.has("paymentCards") ? user.get("paymentCards") : new JsonArray());
            methods.add("payByLinks", group == 1 ? data.get("payByLinks") : new JsonArray());
            methods.add("blikTokens", group == 8 && user.has("blikTokens") ? user.get("blikTokens") : new JsonArray());
            methods.add("messages", new JsonArray());
            return methods;
        });
        // PaymentDaoAsync, PaymentDao: the user's saved cards deleted by their tokens, each answered with whether it was one of hers
        api.v4("POST", "orders/PayUCardDeletion", true, c -> {
            JsonArray cards = s.user(c.user()).has("paymentCards") ? s.user(c.user()).getAsJsonArray("paymentCards") : new JsonArray(), results = new JsonArray();
            for (JsonElement e : c.bodyObject().getAsJsonArray("cardTokens")) {
                String token = e.getAsJsonObject().get("token").getAsString();
                JsonObject result = new JsonObject();
                result.addProperty("id", token);
                synchronized (cards) {
                    result.addProperty("isSuccess", cards.asList().removeIf(card -> token.equals(card.getAsJsonObject().get("value").getAsString())));
                }
                results.add(result);
            }
            return results;
        });

        // GiftCardDao, PaymentsDaoV5: what the gift-card shop offers (the card designs, the form's
        // fields) and the payment groups an order of a kind can be paid with
        api.v5("GET", "giftcards/v5/images", false, c -> data.getAsJsonArray("giftCardImages"));
        api.v5("GET", "giftcards/v5/form", false, c -> data.getAsJsonArray("giftCardForm"));
        // GiftCardDao: the gift cards' tile among the first-level categories
        api.v5("GET", "giftcards/v5/category", false, c -> data.getAsJsonObject("giftCardCategory"));
        api.v5("GET", "payments/api/groups", false, c -> {
            JsonArray groups = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("paymentGroups"))
                if (e.getAsJsonObject().getAsJsonArray("orderTypes").contains(new com.google.gson.JsonPrimitive(String.valueOf(c.query("orderType"))))) groups.add(e);
            return groups;
        });

        // ShopDaoV5: the shops (delivery.model.ShopInformationV5; v6: checkout.model.ShopInformation, the same
        // fields), found by number, by the place they send to, by a phrase (name, city or street), nearest to a
        // place first, at most count
        ApiServer.Handler shops = c -> {
            Double lat = number(c.query("latitude")), lon = number(c.query("longitude"));
            String phrase = c.query("query") == null ? "" : c.query("query").trim().toLowerCase(java.util.Locale.ROOT);
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : s.shops) {
                JsonObject shop = e.getAsJsonObject();
                String text = (shop.get("name").getAsString() + " " + shop.get("city").getAsString() + " " + shop.get("street").getAsString()).toLowerCase(java.util.Locale.ROOT);
                if (c.query("shopNumber") != null && shop.get("shopNumber").getAsInt() != c.intQuery("shopNumber", -1)) continue;
                if (c.query("shippingDestination") != null && shop.get("shippingDestination").getAsInt() != c.intQuery("shippingDestination", -1)) continue;
                if (!text.contains(phrase)) continue;
                JsonObject v5 = v5Shop(shop);
                if (lat != null && lon != null) v5.addProperty("distance", Math.round(km(lat, lon, shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble()) * 10) / 10.0);
                found.add(v5);
            }
            if (lat != null && lon != null) found.sort(java.util.Comparator.comparingDouble(v -> v.get("distance").getAsDouble()));
            return found.subList(0, Math.min(found.size(), c.intQuery("count", found.size())));
        };
        api.v5("GET", "shops/v5/shops", false, shops);
        api.v5("GET", "shops/v6/shops", false, shops);

        // ShoppingV5Dao: the stock of products in a shop, before one is put in the basket
        api.v5("GET", "shopping/v5/shops/{shopNumber}/products/stocks", false, c -> {
            JsonArray stocks = new JsonArray();
            for (int id : ids(s, c)) stocks.add(stock(s, c.intPath("shopNumber"), id));
            JsonObject answer = new JsonObject();
            answer.add("productsStocks", stocks);
            answer.add("shopNumbers", new JsonArray());
            return answer;
        });
        api.v5("GET", "shopping/v5/shops/{shopNumber}/stocks", false, c -> {
            JsonArray stocks = new JsonArray();
            for (int id : ids(s, c)) stocks.add(stock(s, c.intPath("shopNumber"), id));
            return stocks;
        });
        // CustomerBasketAvailabilityDao: which of the basket's products a shop (0 or the online
        // shop: the online store) holds, with a listed shop's address, hours and place; a signed-in user's basket from the
        // stand-in, a guest's from the items sent
        ApiServer.Handler availability = c -> {
            int shopNumber = c.intPath("shopNumber");
            JsonObject shop = ShopState.find(s.shops, "shopNumber", shopNumber);
            if (shopNumber != 0 && shop == null && shopNumber != s.onlineShop.get("shopNumber").getAsInt()) throw new ApiError(404, "Nie znaleziono sklepu");
            Map<Integer, Integer> items = new LinkedHashMap<>();
            if (c.body != null) {
                for (JsonElement e : c.bodyObject().getAsJsonArray("items")) items.merge(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject().get("quantity").getAsInt(), Integer::sum);
            } else if (c.userId != null) {
                synchronized (s) {
                    items.putAll(s.basket(c.user()));
                }
            }
            JsonArray available = new JsonArray(), notAvailable = new JsonArray();
            for (Map.Entry<Integer, Integer> e : items.entrySet()) {
                JsonObject p = s.product(e.getKey()), item = new JsonObject();
                if (p == null) throw new ApiError(404, "Nie ma produktu " + e.getKey());
                for (String field : new String[]{"id", "brand", "caption", "name", "navigateUrl"}) item.add(field, p.get(field));
                item.add("pictures", new JsonArray());
                item.addProperty("customerBasketQuantity", e.getValue());
                int stock = s.stock(shopNumber, e.getKey());
                item.addProperty("stockQuantity", stock);
                (e.getValue() <= stock ? available : notAvailable).add(item);
            }
            JsonObject products = new JsonObject(), answer = new JsonObject();
            products.add("productsAvailableIn", available);
            products.add("productsNotAvailableIn", notAvailable);
            products.addProperty("productsAvailableInQuantity", available.size());
            products.addProperty("productsNotAvailableInQuantity", notAvailable.size());
            products.addProperty("numberOfAvailableProductsInCart", available.size());
            products.addProperty("numberOfNoAvailableProductsInCart", notAvailable.size());
            answer.addProperty("availabilityUpdatedOn", ShopState.now());
            if (shop != null) answer.add("shop", v5Shop(shop));
            answer.add("productsAvailability", products);
            answer.add("deliveryDates", new JsonArray());
            return answer;
        };
        api.raw("GET", "shopping/v5/shops/{shopNumber}/basket/availability", true, availability);
        api.raw("POST", "shopping/v5/shops/{shopNumber}/basket/availability", false, availability);

        // ShoppingV5Dao: the basket priced for the summary (of the shop asked, which it names); a signed-in user's from the
        // stand-in's basket, a guest's from the items sent
        api.v5("GET", "shopping/v5/cart/summary", true, c -> {
            synchronized (s) {
                return withShop(cartSummary(s, s.basket(c.user()), s.basketOrderIds.getOrDefault(c.user(), "")), c);
            }
        });
        api.v5("POST", "shopping/v5/cart/summary", false, c -> {
            Map<Integer, Integer> items = new LinkedHashMap<>();
            JsonArray sent = c.bodyObject().has("items") ? c.bodyObject().getAsJsonArray("items") : new JsonArray();
            for (JsonElement e : sent) {
                JsonObject item = e.getAsJsonObject();
                if (item.get("quantity").getAsInt() > 0) items.merge(item.get("id").getAsInt(), item.get("quantity").getAsInt(), Integer::sum);
            }
            return withShop(cartSummary(s, items, ""), c);
        });
    }

    /** A shop of the data as the v5 and v6 shops and the basket's availability answer it (checkout.model.ShopInformation). */
    static JsonObject v5Shop(JsonObject shop) {
        JsonObject v5 = shopPlace(shop);
        v5.addProperty("clickCollectEnabled", true);
        v5.add("courierDeliveriesEnabled", shop.get("deliveryEnabled"));
        v5.add("openHours", shop.get("openHours"));
        return v5;
    }

    /** The shop's numbers, region, place and address, as every answer that names a shop of the data gives them (ShopInformation, V5). */
    static JsonObject shopPlace(JsonObject shop) {
        JsonObject info = new JsonObject(), location = new JsonObject(), address = new JsonObject();
        for (String key : new String[]{"shopNumber", "shippingDestination", "regionId", "regionName"}) info.add(key, shop.get(key));
        location.add("latitude", shop.get("latitude"));
        location.add("longitude", shop.get("longitude"));
        info.add("shopLocation", location);
        address.add("city", shop.get("city"));
        address.addProperty("street", shop.get("street").getAsString() + " " + shop.get("streetNumber").getAsString());
        address.add("postCode", shop.get("postCode"));
        info.add("address", address);
        return info;
    }

    /** The summary names the shop it was asked for (the shop the order is then saved with). */
    private static JsonObject withShop(JsonObject summary, ApiServer.Call c) {
        if (c.query("shopNumber") != null) summary.getAsJsonArray("shopNumbers").add(c.intQuery("shopNumber", 0));
        return summary;
    }

    private static JsonObject data() {
        try (java.io.InputStream in = ShopState.class.getResourceAsStream("shop-data.json")) {
            return com.google.gson.JsonParser.parseReader(new java.io.InputStreamReader(in, java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }

    /** The points a phrase names (in the name, city or street), nearest first to the place asked about, at most [limit]. */
    private static JsonArray points(JsonArray all, ApiServer.Call c, String phrase, String limit) {
        Double lat = number(c.query("latitude")), lon = number(c.query("longitude"));
        Double userLat = number(c.query("userLatitude")), userLon = number(c.query("userLongitude"));
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        for (JsonElement e : all) {
            JsonObject p = e.getAsJsonObject().deepCopy(), address = p.getAsJsonObject("addressDetails");
            String text = (p.get("name").getAsString() + " " + address.get("city").getAsString() + " " + address.get("street").getAsString()).toLowerCase(java.util.Locale.ROOT);
            if (phrase != null && !phrase.isBlank() && !text.contains(phrase.trim().toLowerCase(java.util.Locale.ROOT))) continue;
            JsonObject at = p.getAsJsonObject("location");
            Double fromLat = userLat != null ? userLat : lat, fromLon = userLon != null ? userLon : lon;
            if (fromLat != null && fromLon != null)
                p.addProperty("distance", Math.round(km(fromLat, fromLon, at.get("latitude").getAsDouble(), at.get("longitude").getAsDouble()) * 10) / 10.0);
            found.add(p);
        }
        if (lat != null && lon != null) found.sort(java.util.Comparator.comparingDouble(p ->
                km(lat, lon, p.getAsJsonObject("location").get("latitude").getAsDouble(), p.getAsJsonObject("location").get("longitude").getAsDouble())));
        JsonArray out = new JsonArray();
        for (JsonObject p : found.subList(0, Math.min(found.size(), c.intQuery(limit, found.size())))) out.add(p);
        return out;
    }

    private static final JsonObject PARCEL_POINTS = data().getAsJsonObject("parcelPoints");

    /** orderHistory.details.model.ParcelAddress of the point an order goes to: an InPost locker by its name, a DHL or Orlen point by its id. */
    static JsonObject parcelAddress(int deliveryType, String pointId) {
        boolean inpost = deliveryType == 7;
        for (JsonElement e : PARCEL_POINTS.getAsJsonArray(inpost ? "inpost" : deliveryType == 11 ? "dhl" : "orlen")) {
            JsonObject point = e.getAsJsonObject(), where = point.getAsJsonObject("addressDetails");
            if (!point.get(inpost ? "name" : "id").getAsString().equals(pointId)) continue;
            JsonObject address = new JsonObject();
            address.add("pointName", point.get("name"));
            for (String key : new String[]{"city", "street", "postCode"}) address.add(key, where.get(key));
            address.add("streetNumber", where.get("buildingNumber"));
            address.add("localNumber", where.get("flatNumber"));
            address.add("locationDescription", point.get(inpost ? "locationDescription" : "description"));
            address.addProperty("pointId", pointId);
            return address;
        }
        return null;
    }

    private static Double number(String value) {
        try {
            return value == null || value.isEmpty() ? null : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The distance in km between two places (haversine). */
    static double km(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** checkout.model.GiftCardItem of a card of the data set. */
    private static JsonObject giftCardItem(JsonObject card, boolean oneTime) {
        String number = card.get("cardNumber").getAsString();
        boolean expired = java.time.LocalDateTime.parse(card.get("expireDate").getAsString()).isBefore(java.time.LocalDateTime.now());
        JsonObject item = new JsonObject();
        item.add("cardId", card.get("cardId"));
        item.addProperty("cardNumberMask", "**** " + number.substring(number.length() - 4));
        item.add("cardBalance", card.get("balance"));
        item.add("cardExpireDate", card.get("expireDate"));
        item.addProperty("cardImageUrl", "https://www.images.example/e-karta/karta.png");
        item.addProperty("cardIsActive", !expired);
        item.addProperty("cardIsExpired", expired);
        item.addProperty("cardIsExpiredSoon", false);
        item.addProperty("cardIsOnlyForUse", oneTime);
        item.addProperty("cardStatusDesc", expired ? "Wygasła" : "Aktywna");
        item.add("cardAddTypeId", card.get("addTypeId"));
        return item;
    }

    /** The user's order of that id (and token, where one is sent). */
    private static JsonObject order(ShopState s, int user, int orderId, String token) throws ApiError {
        for (JsonObject o : s.orders.getOrDefault(user, java.util.List.of()))
            if (o.get("orderId").getAsInt() == orderId && (token == null || token.equals(o.get("token").getAsString()))) return o;
        throw new ApiError(404, "Nie ma takiego zamówienia");
    }

    /** The order's payment, as checkout sets it (its type, and the bank of a transfer). */
    private static boolean setPayment(JsonObject order, int typeId, JsonElement bankId) {
        if (!(order.get("details") instanceof JsonObject)) order.add("details", new JsonObject());
        JsonObject payment = new JsonObject();
        payment.addProperty("typeId", typeId);
        if (bankId != null && !bankId.isJsonNull()) payment.add("bankId", bankId);
        synchronized (order) {
            order.getAsJsonObject("details").add("payment", payment);
        }
        return true;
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

    private static JsonObject stock(ShopState s, int shopNumber, int productId) {
        JsonObject stock = new JsonObject();
        stock.addProperty("shopNumber", shopNumber);
        stock.addProperty("productId", productId);
        stock.addProperty("availableQuantity", s.stock(shopNumber, productId));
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
            // the online shop's stock; every product is sold online (the app reads a line with no stock as not available now)
            int stock = s.stock(s.onlineShop.get("shopNumber").getAsInt(), e.getKey()), priced = Math.min(e.getValue(), stock);
            item.addProperty("stockQuantity", stock);
            item.addProperty("availability", "available");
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
            // only what the stock allows is priced: the line's available part and the basket's totals
            JsonObject available = display.deepCopy();
            available.addProperty("totalPrice", unit * priced / 100.0);
            available.addProperty("totalOldPrice", old * priced / 100.0);
            price.add("displayPriceAvailable", available);
            item.add("price", price);
            cartItems.add(item);
            total += unit * priced;
            oldTotal += old * priced;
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
