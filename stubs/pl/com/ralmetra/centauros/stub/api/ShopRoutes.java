/*
 * Binds each route to a handler lambda on the ApiServer. Each handler reads its Call (path and
 * query values, JSON body, signed-in user id) and reads or changes the shared ShopState. It
 * answers with a Gson tree or a plain value, or throws ApiError with a status and a Polish
 * message. The private helpers below turn the stored JSON into the shapes the answers need. Most
 * writes to shared maps and lists run inside a lock on the ShopState or on the user's list of
 * active coupons.
 */
package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;
import pl.com.ralmetra.centauros.stub.api.ApiServer.Call;

/**
 * The route table of the shop's web API stand-in: for each call of the app's Retrofit interfaces
 * (AuthDaoV5, UserDaoV5, BasketDao, ProductDaoV5, ShopDao, CouponsDao, CouponsDaoV5's self-assignment, PromotionsDao,
 * ShoppingListDao, OrderDaoAsync, OrderHistoryDao, CustomerSatisfactionDao, ShoppingMissionsDao) the method, the path as the interface writes it, whether it
 * needs a sign-in, and what it does. A new call is one more line here.
 */
final class ShopRoutes {

    private ShopRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        // AuthDaoV5: sign-in, token refreshment, sign-out everywhere
        api.v5("POST", "auth/token", false, c -> {
            JsonObject login = c.bodyObject();
            String userName = text(login, "userName"), password = text(login, "password");
            if (userName.isEmpty() || password.isEmpty()) throw new ApiError(400, "Podaj login i hasło");
            JsonObject user = s.userByEmail(userName);
            if (user == null || !user.get("password").getAsString().equals(password))
                throw new ApiError(400, "Nieprawidłowy login lub hasło");
            // an account whose activation link was never opened (the data's accounts are active)
            if (user.has("active") && !user.get("active").getAsBoolean()) throw new ApiError(400, "Konto nie zostało jeszcze aktywowane");
            return s.issueToken(user.get("id").getAsInt());
        });
        api.v5("POST", "auth/tokens/refreshment", false, c -> {
            Integer userId = s.dropToken(text(c.bodyObject(), "token"));
            if (userId == null) throw new ApiError(400, "Sesja wygasła");
            return s.issueToken(userId);
        });
        api.v5("DELETE", "auth/tokens", true, c -> {
            s.dropTokensOf(c.user());
            return "OK";
        });

        // UserDaoV5: the account
        api.v5("GET", "usr/api/user", true, c -> publicUser(s.user(c.user())));
        api.v5("POST", "usr/api/users", false, c -> {
            JsonObject r = c.bodyObject();
            String email = text(r, "email"), password = text(r, "password");
            if (email.isEmpty() || password.isEmpty() || !email.contains("@"))
                throw new ApiError(400, "Podaj poprawny e-mail i hasło");
            // an account with this e-mail exists: the error's id 8, as RegistrationViewModel reads it
            if (s.userByEmail(email) != null) throw new ApiError(400, com.google.gson.JsonParser.parseString(
                    "{\"errors\": [{\"id\": 8, \"message\": \"Konto z tym adresem e-mail już istnieje\"}]}").getAsJsonObject());
            JsonObject user = new JsonObject();
            int id = s.newId();
            user.addProperty("id", id);
            user.addProperty("email", email);
            user.addProperty("password", password);
            user.addProperty("nick", text(r, "nick"));
            user.addProperty("active", false);
            synchronized (s) {
                s.users.add(user);
                // the shop holds a loyalty profile for every account: a new one's is outside the club and the family programme
                JsonObject profile = new JsonObject(), nCrm = new JsonObject();
                profile.addProperty("userId", id);
                for (String flag : new String[]{"isInNCrm", "isInRossne", "isLinkedRossne"}) profile.addProperty(flag, false);
                nCrm.addProperty("userId", id);
                profile.add("nCrm", nCrm);
                s.loyaltyProfiles.add(s.outsideProgrammes(profile));
            }
            // the account's activation link goes out by e-mail; its token activates the account once
            String activation = java.util.UUID.randomUUID().toString();
            s.activationTokens.put(activation, id);
            s.mail(email, "https://www.shop.example/aktywacja-konta?token=" + activation);
            return id;
        });
        api.v5("POST", "usr/api/users/activation", false, c -> {
            Integer id = s.activationTokens.remove(text(c.bodyObject(), "token"));
            if (id == null || s.user(id) == null) throw new ApiError(400, "Link aktywacyjny jest nieważny");
            s.user(id).addProperty("active", true);
            return null;
        });
        api.v5("GET", "usr/api/users/nicks/{nick}/exists", false, c -> {
            for (JsonElement u : s.users)
                if (c.path("nick").equalsIgnoreCase(text(u.getAsJsonObject(), "nick"))) return true;
            return false;
        });

        api.v5("PUT", "usr/api/users/password", true, c -> {
            JsonObject body = c.bodyObject(), user = s.user(c.user());
            if (!user.get("password").getAsString().equals(text(body, "oldPassword")))
                throw new ApiError(400, "Obecne hasło jest nieprawidłowe");
            if (text(body, "newPassword").isEmpty()) throw new ApiError(400, "Podaj nowe hasło");
            user.addProperty("password", text(body, "newPassword"));
            return message("Hasło zostało zmienione");
        });
        api.v5("PUT", "usr/api/users/nick", true, c -> {
            String nick = text(c.bodyObject(), "newUsername");
            if (nick.isEmpty()) throw new ApiError(400, "Podaj nazwę użytkownika");
            for (JsonElement u : s.users)
                if (nick.equalsIgnoreCase(text(u.getAsJsonObject(), "nick")) && u.getAsJsonObject().get("id").getAsInt() != c.user())
                    throw new ApiError(400, "Ta nazwa jest już zajęta");
            s.user(c.user()).addProperty("nick", nick);
            return null;
        });
        api.v5("DELETE", "usr/api/users", true, c -> {
            synchronized (s) {
                s.users.remove(s.user(c.user()));
            }
            s.dropTokensOf(c.user());
            return message("Konto zostało usunięte");
        });
        // UserDaoV5: delivery addresses (settings.model.Address)
        api.v5("GET", "usr/api/user/shipping/addresses", true, c -> new ArrayList<>(s.addresses(c.user()).values()));
        api.v5("POST", "usr/api/user/shipping/address", true, c -> {
            int id = s.newId();
            s.addresses(c.user()).put(id, address(c.bodyObject(), id));
            if (c.bodyObject().has("isDefault") && c.bodyObject().get("isDefault").getAsBoolean()) makeDefault(s, c.user(), id);
            return id;
        });
        api.v5("PUT", "usr/api/user/shipping/address/{id}", true, c -> {
            int id = c.intPath("id");
            if (!s.addresses(c.user()).containsKey(id)) throw new ApiError(404, "Nie ma takiego adresu");
            s.addresses(c.user()).put(id, address(c.bodyObject(), id));
            if (c.bodyObject().has("isDefault") && c.bodyObject().get("isDefault").getAsBoolean()) makeDefault(s, c.user(), id);
            return null;
        });
        api.v5("DELETE", "usr/api/user/shipping/address/{id}", true, c -> {
            if (s.addresses(c.user()).remove(c.intPath("id")) == null) throw new ApiError(404, "Nie ma takiego adresu");
            return null;
        });
        api.v5("PUT", "usr/api/user/shipping/address/{addressId}/default", true, c -> {
            if (!s.addresses(c.user()).containsKey(c.intPath("addressId"))) throw new ApiError(404, "Nie ma takiego adresu");
            makeDefault(s, c.user(), c.intPath("addressId"));
            return null;
        });

        // BasketDao: the signed-in user's basket
        api.v5("GET", "basket/api/Basket", true, c -> s.basketResponse(c.user()));
        api.v5("POST", "basket/api/Basket/item", true, c -> {
            addToBasket(s, c.user(), c.bodyObject());
            return "OK";
        });
        api.v5("POST", "basket/api/Basket/items", true, c -> {
            if (c.body == null || !c.body.isJsonArray()) throw new ApiError(400, "Missing request body");
            for (JsonElement item : c.body.getAsJsonArray()) addToBasket(s, c.user(), item.getAsJsonObject());
            return "OK";
        });
        api.v5("DELETE", "basket/api/Basket/item", true, c -> {
            JsonObject item = c.bodyObject();
            int productId = basketProduct(s, item).get("id").getAsInt();
            synchronized (s) {
                Map<Integer, Integer> basket = s.basket(c.user());
                Integer had = basket.get(productId);
                if (had == null) throw new ApiError(404, "Produktu nie ma w koszyku");
                int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 0;
                if (quantity > 0 && quantity < had) basket.put(productId, had - quantity);
                else basket.remove(productId);
            }
            return "OK";
        });
        api.v5("DELETE", "basket/api/Basket", true, c -> {
            synchronized (s) {
                s.basket(c.user()).clear();
            }
            return null;
        });
        api.v5("PUT", "basket/api/Basket", true, c -> {
            JsonObject body = c.body != null && c.body.isJsonObject() ? c.body.getAsJsonObject() : new JsonObject();
            s.basketOrderIds.put(c.user(), text(body, "orderId"));
            return null;
        });

        // ProductDaoV5: categories and products
        api.v5("GET", "products/api/Categories", false, c -> ShopPartRoutes.counted(s, s.categories));
        api.v5("GET", "products/v2/api/Products/{productId}", false, c -> product(s, c.intPath("productId")));
        api.v5("GET", "products/v4/api/Products", false, c -> productPage(s, c));
        api.v5("GET", "products/v3/api/Products", false, c -> c.query("Ids") != null ? InStoreRoutes.productsByIds(s, c) : productPage(s, c));

        api.v5("GET", "products/v2/api/Sliders/sameBrand/{productId}", false, c -> slider(s, c, true));
        api.v5("GET", "products/v2/api/Sliders/otherBrands/{productId}", false, c -> slider(s, c, false));
        api.v5("GET", "products/v3/api/Products/prices/max", false, c -> {
            int categoryId = c.intQuery("CategoryId", -1);
            List<Integer> inCategory = categoryId < 0 ? null : s.categoryTree(categoryId);
            double max = 0;
            for (JsonElement e : s.products)
                if (inCategory == null || inCategory.contains(e.getAsJsonObject().get("categoryId").getAsInt()))
                    max = Math.max(max, e.getAsJsonObject().get("price").getAsDouble());
            return max;
        });

        // ShopDao: shops
        api.v4("GET", "v5/shops", false, c -> shops(s, c));
        api.v4("GET", "shops", false, c -> shops(s, c));

        api.v4("POST", "shops/nearest", false, c -> {
            JsonObject at = c.bodyObject();
            double lat = at.get("latitude").getAsDouble(), lon = at.get("longitude").getAsDouble();
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonElement e : s.shops) {
                JsonObject shop = e.getAsJsonObject();
                double d = Math.hypot(shop.get("latitude").getAsDouble() - lat, (shop.get("longitude").getAsDouble() - lon) * Math.cos(Math.toRadians(lat)));
                if (d < best) {
                    best = d;
                    nearest = shop;
                }
            }
            return nearest == null ? null : v4Shop(nearest);
        });

        // CouponsDao: the user's coupons (a calendar's prize once the user took it, a renovation coupon once a shop's QR
        // assigned it), activated one by one
        api.raw("GET", "nCrm/coupons", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.coupons)
                if (!e.getAsJsonObject().has("calendarPrize") && !e.getAsJsonObject().has("renovationShops") || s.activeCoupons.getOrDefault(c.user(), List.of()).contains(e.getAsJsonObject().get("id").getAsInt()))
                    list.add(coupon(s, c.user(), e.getAsJsonObject()));
            // Coupon's products are productV2.model.Product, which names its keys itself (@SerializedName("brand"), "name", ...): they keep them
            JsonObject answer = AccountRoutes.v4(list);
            for (int i = 0; i < list.size(); i++)
                answer.getAsJsonArray("Value").get(i).getAsJsonObject().add("Products", list.get(i).getAsJsonObject().get("products"));
            return answer;
        });
        api.raw("GET", "nCrm/coupons/{couponId}", true, c -> AccountRoutes.v4(coupon(s, c.user(), couponData(s, c))));
        api.raw("POST", "nCrm/coupons/{couponId}/activate", true, c -> {
            int id = couponData(s, c).get("id").getAsInt();
            List<Integer> active = s.activeCoupons.computeIfAbsent(c.user(), k -> new ArrayList<>());
            synchronized (active) {
                if (active.contains(id)) throw new ApiError(400, "Kupon jest już aktywny");
                if (couponData(s, c).has("calendarPrize")) throw new ApiError(404, "Nie masz tego kuponu");
                active.add(id);
            }
            return AccountRoutes.v4(true);
        });
        // CouponsDaoV5: a renovation coupon assigned to the user by the QR code of a shop that gives it ("renovationShops"):
        // hers then, activated as a calendar's prize is (CouponAssignmentResponseBody)
        api.v5("POST", "coupons/v5/coupons/selfAssignment", true, c -> {
            JsonObject body = c.bodyObject(), coupon = ShopState.find(s.coupons, "id", body.get("couponId").getAsInt());
            if (coupon == null || !coupon.has("renovationShops") || !coupon.getAsJsonArray("renovationShops").contains(body.get("shopNumber")))
                throw new ApiError(404, "Ten sklep nie wydaje tego kuponu");
            List<Integer> active = s.activeCoupons.computeIfAbsent(c.user(), k -> new ArrayList<>());
            synchronized (active) {
                if (!active.contains(coupon.get("id").getAsInt())) active.add(coupon.get("id").getAsInt());
            }
            JsonObject assignment = new JsonObject();
            assignment.add("couponId", coupon.get("id"));
            assignment.addProperty("message", "Kupon został przypisany");
            assignment.add("validTo", coupon(s, c.user(), coupon).get("validTo"));
            return assignment;
        });

        // PromotionsDao: the leaflet, page by page
        api.v4("GET", "magazinePages", false, c -> {
            int page = c.intQuery("PageNumber", 1);
            JsonArray modules = new JsonArray();
            int pageCount = 0;
            for (JsonElement e : s.leaflets) {
                JsonObject m = e.getAsJsonObject();
                pageCount = Math.max(pageCount, m.get("pageNumber").getAsInt());
                if (m.get("pageNumber").getAsInt() != page) continue;
                JsonObject module = m.deepCopy();
                module.add("product", s.listProduct(s.product(m.get("productId").getAsInt())));
                modules.add(module);
            }
            JsonObject magazine = new JsonObject();
            magazine.add("modules", modules);
            magazine.addProperty("pageCount", pageCount);
            magazine.addProperty("productsCount", s.leaflets.size());
            return magazine;
        });

        // ShoppingListDao: the user's shopping lists
        api.v4("POST", "user/{userId}/v2/shoppingList/add", true, c -> {
            String name = text(c.bodyObject(), "shoppingListName");
            if (name.isEmpty()) throw new ApiError(400, "Podaj nazwę listy");
            JsonObject list = new JsonObject();
            int id = s.newId();
            list.addProperty("id", id);
            list.addProperty("name", name);
            list.add("productIds", new JsonArray());
            s.lists.computeIfAbsent(c.user(), k -> new LinkedHashMap<>()).put(id, list);
            return id;
        });
        api.v4("GET", "v5/shoppingLists", true, c -> {
            int productId = c.intQuery("evoId", -1);
            JsonArray out = new JsonArray();
            for (JsonObject list : s.lists.getOrDefault(c.user(), new LinkedHashMap<>()).values()) {
                JsonArray ids = list.getAsJsonArray("productIds");
                JsonObject l = new JsonObject();
                l.addProperty("id", list.get("id").getAsInt());
                l.addProperty("name", list.get("name").getAsString());
                l.addProperty("quantity", ids.size());
                l.addProperty("isProductOnList", ids.contains(new JsonPrimitive(productId)));
                JsonArray products = new JsonArray();
                for (JsonElement id : ids) products.add(s.listProduct(s.product(id.getAsInt())));
                l.add("products", products);
                out.add(l);
            }
            return out;
        });
        api.v4("PUT", "v5/shoppingLists", true, c -> {
            JsonObject body = c.bodyObject();
            int productId = body.get("evoId").getAsInt();
            product(s, productId);
            Map<Integer, JsonObject> mine = s.lists.getOrDefault(c.user(), new LinkedHashMap<>());
            for (JsonElement e : body.getAsJsonArray("ShoppingLists")) {
                JsonObject check = e.getAsJsonObject();
                JsonObject list = mine.get(check.get("listId").getAsInt());
                if (list == null) throw new ApiError(404, "Nie ma takiej listy");
                JsonArray ids = list.getAsJsonArray("productIds");
                JsonPrimitive id = new JsonPrimitive(productId);
                synchronized (list) {
                    ids.remove(id);
                    if (check.get("isOnList").getAsBoolean()) ids.add(id);
                }
            }
            return true;
        });
        api.v4("POST", "shoppingList/{shoppingListId}/name", true, c -> {
            JsonObject list = s.lists.getOrDefault(c.user(), new LinkedHashMap<>()).get(c.intPath("shoppingListId"));
            if (list == null) throw new ApiError(404, "Nie ma takiej listy");
            String name = c.body != null && c.body.isJsonPrimitive() ? c.body.getAsString().trim() : "";
            if (name.isEmpty()) throw new ApiError(400, "Podaj nazwę listy");
            list.addProperty("name", name);
            return true;
        });

        // OrderDaoAsync: an order is made from the basket: a signed-in user's from the stand-in's, a guest's (an order
        // without an account) from the one the app keeps, which the order sends as its cartItems
        api.v4("POST", "order/{orderToken}/application/{appType}/system/{browserOrSystem}/saveWithStep2", false, c -> {
            JsonObject basket = c.userId != null ? s.basketResponse(c.user()) : s.basketResponse(cartItems(s, c.bodyObject()));
            if (basket.getAsJsonArray("items").isEmpty()) throw new ApiError(400, "Koszyk jest pusty");
            JsonObject order = new JsonObject();
            int id = s.newId();
            order.addProperty("orderId", id);
            order.addProperty("token", c.path("orderToken"));
            order.add("items", basket.getAsJsonArray("items"));
            order.addProperty("total", basket.get("total").getAsLong());
            order.add("details", c.body);
            order.addProperty("deliveryPrice", deliveryPrice(s, c.body, basket.get("total").getAsLong() / 100.0));
            order.addProperty("orderDate", ShopState.now());
            order.addProperty("status", "Przyjęte");
            order.addProperty("shopNumber", c.body != null && c.body.isJsonObject() && c.body.getAsJsonObject().has("shopNumber")
                    ? c.body.getAsJsonObject().get("shopNumber").getAsInt() : 0);
            if (c.userId == null) s.guestOrders.add(order);
            else synchronized (s) {
                s.orders.computeIfAbsent(c.user(), k -> new ArrayList<>()).add(order);
                s.basket(c.user()).clear();
            }
            JsonObject result = new JsonObject();
            result.addProperty("isFirstStepOk", true);
            result.addProperty("isSecondStepOk", true);
            result.addProperty("orderId", id);
            result.addProperty("token", c.path("orderToken"));
            return result;
        });
        api.v4("GET", "user/lastorder", true, c -> {
            List<JsonObject> mine = s.orders.getOrDefault(c.user(), List.of());
            JsonObject last = new JsonObject();
            if (!mine.isEmpty() && mine.get(mine.size() - 1).get("details") instanceof JsonObject) {
                JsonObject details = mine.get(mine.size() - 1).getAsJsonObject("details");
                for (String key : new String[]{"lastDelivery", "lastPayment", "lastShipping"}) {
                    String from = key.substring(4).toLowerCase();
                    if (details.has(from)) last.add(key, details.get(from));
                }
            }
            return last;
        });

        // OrderHistoryDao: the user's orders of every kind (of a kind, where one is asked for), newest first, and one
        // order's details (an in-store purchase's by its transaction number)
        api.raw("GET", "orders/order/grouped-history", true, c -> {
            List<JsonObject> mine = history(s, c.user());
            if (c.query("orderType") != null) mine.removeIf(o -> !o.get("orderType").getAsString().equals(c.query("orderType")));
            int from = Math.max(0, c.intQuery("startIndex", 0)), rows = c.intQuery("rowsCount", 20);
            JsonArray list = new JsonArray();
            for (JsonObject order : mine.subList(Math.min(from, mine.size()), Math.min(mine.size(), from + rows))) {
                JsonObject item = new JsonObject();
                for (String field : new String[]{"orderId", "orderType", "orderDate", "price", "status", "shopNumber"}) item.add(field, order.get(field));
                item.addProperty("orderStatusId", 1);
                item.addProperty("orderTypeName", ORDER_TYPE_NAMES[order.get("orderType").getAsInt()]);
                JsonArray products = new JsonArray();
                for (JsonElement e : order.getAsJsonArray("lines")) {
                    JsonObject line = e.getAsJsonObject(), m = new JsonObject();
                    m.add("evoId", line.get("id"));
                    m.add("quantity", line.get("quantity"));
                    m.addProperty("pictureUrl", "");
                    for (String field : new String[]{"brand", "caption", "name", "unit"}) m.add(field, line.get(field));
                    products.add(m);
                }
                item.addProperty("otherItems", Math.max(0, products.size() - 3));
                item.add("productsInfosHistory", products);
                JsonObject colors = new JsonObject();
                colors.addProperty("fontColor", "#FFFFFF");
                colors.addProperty("backgroundColor", order.get("payable").getAsBoolean() ? "#C62828" : "#2E7D32");
                item.add("orderStatusColors", colors);
                item.add("transactionId", order.get("orderId"));
                list.add(item);
            }
            JsonObject grouped = new JsonObject();
            grouped.add("orders", list);
            grouped.add("savings", null);
            return grouped;
        });
        api.raw("GET", "orders/order/online/{orderId}", true, c -> {
            JsonObject order = null;
            for (JsonObject o : s.orders.getOrDefault(c.user(), List.of()))
                if (o.get("orderId").getAsInt() == c.intPath("orderId")) order = o;
            if (order == null) return otherOrderDetails(s, c.user(), c.intPath("orderId"));
            JsonArray products = new JsonArray();
            int amount = 0;
            for (JsonElement e : order.getAsJsonArray("items")) {
                JsonObject p = s.product(e.getAsJsonObject().get("id").getAsInt());
                int quantity = e.getAsJsonObject().get("quantity").getAsInt();
                JsonObject m = new JsonObject();
                for (String field : new String[]{"id", "brand", "name", "caption", "unit", "navigateUrl"}) m.add(field, s.listProduct(p).get(field));
                m.addProperty("unitPrice", p.get("price").getAsDouble());
                m.addProperty("quantity", quantity);
                m.addProperty("totalPrice", Math.round(p.get("price").getAsDouble() * 100) * quantity / 100.0);
                products.add(m);
                amount += quantity;
            }
            JsonObject summary = new JsonObject();
            summary.add("products", products);
            summary.addProperty("productsAmount", amount);
            double total = order.get("total").getAsLong() / 100.0, deliveryCost = order.get("deliveryPrice").getAsDouble();
            double toPay = Math.round((total + deliveryCost) * 100) / 100.0;
            JsonObject payment = new JsonObject();
            payment.addProperty("paymentStatus", 0);
            payment.addProperty("productsCost", total);
            payment.addProperty("deliveryCost", deliveryCost);
            payment.addProperty("paymentCost", 0.0);
            payment.addProperty("sumOfDiscount", 0.0);
            payment.addProperty("totalPrice", toPay);
            payment.add("payments", new JsonArray());
            payment.addProperty("toPay", toPay);
            JsonObject details = new JsonObject();
            details.add("productsSummary", summary);
            details.add("statuses", new JsonArray());
            details.add("paymentSummary", payment);
            details.addProperty("dateAdd", order.get("orderDate").getAsString());
            details.addProperty("shopNumber", String.valueOf(order.get("shopNumber").getAsInt()));
            details.addProperty("transactionId", order.get("orderId").getAsLong());
            // the order as OrderDetails reads it: an online order, not paid (the stand-in's billing answers unpaid)
            JsonObject orderDetails = new JsonObject();
            orderDetails.addProperty("orderId", order.get("orderId").getAsInt());
            orderDetails.addProperty("orderToken", order.get("token").getAsString());
            orderDetails.addProperty("dateAdd", order.get("orderDate").getAsString());
            orderDetails.addProperty("orderType", 1);
            orderDetails.addProperty("isPaidOrder", false);
            // its status (accepted, or as the shop's mailed link confirmed or cancelled it)
            JsonObject status = new JsonObject();
            status.add("statusName", order.get("status"));
            status.addProperty("fontColor", "#FFFFFF");
            status.addProperty("backgroundColor", "#2E7D32");
            orderDetails.add("currentStatus", status);
            // the delivery and payment chosen at checkout: an order to be paid online (any payment but on
            // delivery, 2) can be paid from its details, as the stand-in takes no payment
            JsonObject chosen = order.get("details") instanceof JsonObject ? order.getAsJsonObject("details") : new JsonObject();
            int paymentType = chosen.has("payment") ? chosen.getAsJsonObject("payment").get("typeId").getAsInt() : 0;
            orderDetails.addProperty("canUserPayOrder", paymentType != 0 && paymentType != 2);
            details.add("orderDetails", orderDetails);
            if (chosen.has("delivery")) {
                JsonObject delivery = new JsonObject();
                delivery.add("deliveryType", chosen.getAsJsonObject("delivery").get("typeId"));
                delivery.add("deliveryId", chosen.getAsJsonObject("delivery").get("typeId"));
                deliveryPlace(s, order, chosen, delivery);
                details.add("deliveryAddress", delivery);
            }
            return details;
        });
        api.raw("GET", "orders/order/offline/{orderId}", true, c -> otherOrderDetails(s, c.user(), c.intPath("orderId")));

        // CustomerSatisfactionDao: surveys, by the token of the invitation (a shop visit, an RGo or an
        // e-shop order) or the signed-in user's NPS; the answers are kept per processed survey
        for (String kind : new String[]{"surveys", "rgo", "ecom"}) {
            api.v5("GET", "surveys/v5/" + kind + "/{token}", false, c -> openSurvey(s, survey(s, kind, c.path("token")), null));
            api.v5("POST", "surveys/v5/" + kind + "/feedback", false, c -> feedback(s, kind, c));
        }
        api.v5("GET", "surveys/v5/nps", true, c -> openSurvey(s, survey(s, "nps", null), c.user()));
        api.v5("POST", "surveys/v5/nps/feedback", true, c -> feedback(s, "nps", c));
        api.v5("GET", "surveys/v5/nps/modal", true, c -> s.npsModal);

        // ShoppingMissionsDao: the missions, which the user joins by consenting and, where the mission
        // asks a question, answers once
        api.raw("GET", "missions/v5/missions", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement m : s.missions) {
                JsonObject mission = m.getAsJsonObject().deepCopy();
                mission.remove("details");
                mission.addProperty("userStateShoppingMission", text(missionState(s, c.user(), text(mission, "shoppingMissionId")), "state"));
                if (!mission.has("behavioralDetails")) mission.getAsJsonObject("progressBar").addProperty("progress", progress(s, c.user(), mission));
                list.add(mission);
            }
            JsonObject missions = new JsonObject();
            missions.add("userShoppingMissions", list);
            return missions;
        });
        api.raw("GET", "missions/v5/missions/{missionId}", true, c -> {
            JsonObject mission = mission(s, c.path("missionId")), details = mission.getAsJsonObject("details").deepCopy();
            JsonObject layout = details.getAsJsonObject("layout");
            if (layout.has("progressDescription"))
                layout.addProperty("progressDescription", text(layout, "progressDescription").replace("{progress}", String.valueOf(progress(s, c.user(), mission))));
            return details;
        });
        api.raw("POST", "missions/v5/missions/{missionId}/agreement", true, c -> {
            JsonObject mission = mission(s, c.path("missionId"));
            JsonObject state = missionState(s, c.user(), c.path("missionId"));
            synchronized (s) {
                if (text(state, "state").equals("AwaitingConsent")) {
                    state.addProperty("state", mission.getAsJsonObject("layout").get("isQuestionEnabled").getAsBoolean()
                            ? "WaitingCompetitionAnswer" : "InProgress");
                    state.addProperty("joined", ShopState.now());
                }
            }
            return null;
        });
        api.raw("POST", "missions/v5/missions/{missionId}/answer", true, c -> {
            mission(s, c.path("missionId"));
            JsonObject state = missionState(s, c.user(), c.path("missionId"));
            String answer = text(c.bodyObject(), "answer");
            synchronized (s) {
                if (text(state, "state").equals("AwaitingConsent")) throw new ApiError(400, "Najpierw zaakceptuj regulamin misji");
                if (!text(state, "state").equals("WaitingCompetitionAnswer")) throw new ApiError(400, "Odpowiedź została już wysłana");
                if (answer.isEmpty()) throw new ApiError(400, "Podaj odpowiedź");
                state.addProperty("answer", answer);
                state.addProperty("state", "InProgress");
            }
            return null;
        });
    }

    /** A guest's basket as the order sends it (its cartItems, each product by its evoId, the shop's id): product id -> quantity. */
    private static Map<Integer, Integer> cartItems(ShopState s, JsonObject order) throws ApiError {
        Map<Integer, Integer> items = new LinkedHashMap<>();
        if (order.get("cartItems") instanceof JsonArray) for (JsonElement e : order.getAsJsonArray("cartItems")) {
            int id = e.getAsJsonObject().get("evoId").getAsInt(), quantity = e.getAsJsonObject().get("quantity").getAsInt();
            if (s.product(id) == null) throw new ApiError(404, "Nie ma produktu " + id);
            if (quantity > 0) items.merge(id, quantity, Integer::sum);
        }
        return items;
    }

    /** The price of the order's chosen delivery (its kind in the data's deliveries, free from its threshold on), 0 with none chosen. */
    private static double deliveryPrice(ShopState s, JsonElement details, double total) {
        if (!(details instanceof JsonObject) || !(details.getAsJsonObject().get("delivery") instanceof JsonObject)) return 0;
        JsonObject kind = ShopState.find(s.deliveries, "id", details.getAsJsonObject().getAsJsonObject("delivery").get("typeId").getAsInt());
        return kind == null || total >= kind.get("freeFrom").getAsDouble() ? 0 : kind.get("price").getAsDouble();
    }

    /** The names of the kinds of order, by the numbers the app's OrderHistoryType gives them. */
    private static final String[] ORDER_TYPE_NAMES = {"", "Zamówienie internetowe", "", "", "", "Ralmetra Go", "E-karty podarunkowe", "Zakupy stacjonarne"};

    /**
     * The user's orders of every kind, newest first, in one form: the shop's (orderType 1), the scan-and-go (5), the
     * gift-card ones (6) and the in-store purchases (7), each with its orderId (a purchase's transaction number), orderDate,
     * price (zł), status, whether it waits for a payment (payable), shopNumber, token, lines ({id, brand, caption, name,
     * unit, unitPrice, quantity}) and the order itself.
     */
    private static List<JsonObject> history(ShopState s, int user) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : s.orders.getOrDefault(user, List.of())) {
            JsonArray lines = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items"))
                lines.add(line(s.product(e.getAsJsonObject().get("id").getAsInt()), null, e.getAsJsonObject().get("quantity").getAsInt()));
            all.add(historyEntry(o, 1, o.get("orderDate"), o.get("total").getAsLong() / 100.0 + o.get("deliveryPrice").getAsDouble(), o.get("status").getAsString(), false, o.get("shopNumber").getAsInt(), o.get("token"), lines));
        }
        for (JsonObject o : s.scanAndGoOrders.getOrDefault(user, List.of())) {
            JsonArray lines = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("products"))
                lines.add(line(s.product(e.getAsJsonObject().get("id").getAsInt()), null, e.getAsJsonObject().get("quantity").getAsInt()));
            boolean paid = o.get("paid").getAsBoolean();
            all.add(historyEntry(o, 5, o.get("date"), o.get("price").getAsDouble(), paid ? "Opłacone" : "Nieopłacone", !paid,
                    o.getAsJsonObject("shop").get("shopNumber").getAsInt(), null, lines));
        }
        for (JsonObject o : s.giftCardOrders.values()) {
            if (o.get("userId").getAsInt() != user) continue;
            JsonArray lines = new JsonArray();
            double total = 0;
            for (JsonElement e : o.getAsJsonArray("cards")) {
                double value = e.getAsJsonObject().get("value").getAsDouble();
                lines.add(line(null, value, e.getAsJsonObject().get("quantity").getAsInt()));
                total += value * e.getAsJsonObject().get("quantity").getAsInt();
            }
            all.add(historyEntry(o, 6, o.get("orderDate"), total, o.get("status").getAsString(), o.get("status").getAsString().equals("Nowe"), 0, o.get("orderToken"), lines));
        }
        for (JsonElement e : s.inStorePurchases) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userId").getAsInt() != user) continue;
            JsonArray lines = new JsonArray();
            double total = 0;
            for (JsonElement p : o.getAsJsonArray("products")) {
                JsonObject line = line(s.product(p.getAsJsonObject().get("id").getAsInt()), null, p.getAsJsonObject().get("quantity").getAsInt());
                lines.add(line);
                total += line.get("unitPrice").getAsDouble() * line.get("quantity").getAsInt();
            }
            // known by its transaction's number, which the history opens it by
            JsonObject entry = historyEntry(o, 7, o.get("date"), total, "Opłacone", false, o.get("shopNumber").getAsInt(), null, lines);
            entry.add("orderId", o.get("transactionId"));
            all.add(entry);
        }
        java.util.Collections.reverse(all);
        all.sort(java.util.Comparator.comparing((JsonObject o) -> o.get("orderDate").getAsString()).reversed());
        return all;
    }

    private static JsonObject historyEntry(JsonObject order, int type, JsonElement date, double price, String status, boolean payable, int shopNumber, JsonElement token, JsonArray lines) {
        JsonObject entry = new JsonObject();
        entry.add("orderId", order.get("orderId"));
        entry.addProperty("orderType", type);
        entry.add("orderDate", date);
        entry.addProperty("price", Math.round(price * 100) / 100.0);
        entry.addProperty("status", status);
        entry.addProperty("payable", payable);
        entry.addProperty("shopNumber", shopNumber);
        entry.add("token", token);
        entry.add("lines", lines);
        entry.add("order", order);
        return entry;
    }

    /** An order's line: a product of the data set at its price, or (product null) a gift card of the value. */
    private static JsonObject line(JsonObject product, Double value, int quantity) {
        JsonObject line = new JsonObject();
        line.addProperty("id", product == null ? 0 : product.get("id").getAsInt());
        for (String field : new String[]{"brand", "caption", "name", "unit"}) line.addProperty(field, product == null ? "" : product.get(field).getAsString());
        if (product == null) line.addProperty("name", "E-karta podarunkowa " + String.format(java.util.Locale.ROOT, "%.2f zł", value).replace('.', ','));
        line.addProperty("unitPrice", product == null ? value : product.get("price").getAsDouble());
        line.addProperty("quantity", quantity);
        return line;
    }

    /**
     * OrderHistoryResponse of the user's scan-and-go or gift-card order or in-store purchase (the shop's own are answered by
     * the route): its lines, price, status, the shop of a scan-and-go order and its payment method, the shop, till and
     * receipt of an in-store purchase and how it was paid; one that waits for its payment can be paid from its details
     * (the stand-in takes no payment, so none is ever paid).
     */
    private static JsonObject otherOrderDetails(ShopState s, int user, int orderId) throws ApiError {
        JsonObject entry = null;
        for (JsonObject e : history(s, user)) if (e.get("orderType").getAsInt() != 1 && e.get("orderId").getAsInt() == orderId) entry = e;
        if (entry == null) throw new ApiError(404, "Nie ma takiego zamówienia");
        JsonObject order = entry.getAsJsonObject("order");
        boolean scanAndGo = entry.get("orderType").getAsInt() == 5, inStore = entry.get("orderType").getAsInt() == 7;
        double total = entry.get("price").getAsDouble();
        JsonArray products = new JsonArray();
        int amount = 0;
        for (JsonElement e : entry.getAsJsonArray("lines")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("totalPrice", Math.round(m.get("unitPrice").getAsDouble() * 100) * m.get("quantity").getAsInt() / 100.0);
            products.add(m);
            amount += m.get("quantity").getAsInt();
        }
        JsonObject summary = new JsonObject(), payment = new JsonObject(), details = new JsonObject(), orderDetails = new JsonObject(), status = new JsonObject();
        summary.add("products", products);
        summary.addProperty("productsAmount", amount);
        JsonArray payments = new JsonArray();
        if (scanAndGo || inStore) {
            JsonObject method = new JsonObject();
            method.add("name", scanAndGo ? order.getAsJsonObject("group").get("name") : order.get("payment"));
            method.addProperty("value", total);
            method.addProperty("isSuccessPayment", inStore);
            if (scanAndGo) method.add("paymentGroupId", order.getAsJsonObject("group").get("id"));
            payments.add(method);
            JsonObject shop = scanAndGo ? order.getAsJsonObject("shop") : ShopState.find(s.shops, "shopNumber", order.get("shopNumber").getAsInt()), store = new JsonObject();
            for (String[] key : new String[][]{{"name", "name"}, {"street", "street"}, {"streetNumber", "streetNumber"}, {"city", "city"}, {"zipCode", "postCode"}, {"shopId", "shopNumber"}})
                store.add(key[0], shop.get(key[1]));
            details.add("storeAddress", store);
        }
        // an in-store purchase's till and receipt
        if (inStore) for (String key : new String[]{"ticketNumber", "cashRegisterNumber", "cashRegisterMachineNumber"}) details.add(key, order.get(key));
        for (String key : new String[]{"productsCost", "totalPrice"}) payment.addProperty(key, total);
        payment.addProperty("toPay", entry.get("payable").getAsBoolean() ? total : 0.0);
        for (String key : new String[]{"deliveryCost", "paymentCost", "sumOfDiscount"}) payment.addProperty(key, 0.0);
        payment.addProperty("paymentStatus", 0);
        payment.add("payments", payments);
        status.add("statusName", entry.get("status"));
        status.addProperty("fontColor", "#FFFFFF");
        status.addProperty("backgroundColor", entry.get("payable").getAsBoolean() ? "#C62828" : "#2E7D32");
        orderDetails.add("orderId", entry.get("orderId"));
        orderDetails.add("orderToken", entry.get("token"));
        orderDetails.add("dateAdd", entry.get("orderDate"));
        orderDetails.add("orderType", entry.get("orderType"));
        orderDetails.add("currentStatus", status);
        orderDetails.addProperty("isPaidOrder", false);
        orderDetails.add("canUserPayOrder", entry.get("payable"));
        details.add("productsSummary", summary);
        details.add("paymentSummary", payment);
        details.add("orderDetails", orderDetails);
        details.add("dateAdd", entry.get("orderDate"));
        details.addProperty("shopNumber", String.valueOf(entry.get("shopNumber").getAsInt()));
        details.add("transactionId", entry.get("orderId"));
        return details;
    }

    private static JsonObject survey(ShopState s, String kind, String token) throws ApiError {
        for (JsonElement e : s.surveys) {
            JsonObject survey = e.getAsJsonObject();
            if (text(survey, "kind").equals(kind) && (token == null || token.equals(text(survey, "token")))) return survey;
        }
        throw new ApiError(404, "Nie ma takiej ankiety");
    }

    /** CustomerSatisfactionResponse: the survey under a processedSurveyId, with the answers given so far. */
    private static JsonObject openSurvey(ShopState s, JsonObject survey, Integer userId) throws ApiError {
        JsonObject processed = null;
        String processedId = null;
        synchronized (s) {
            for (Map.Entry<String, JsonObject> e : s.processedSurveys.entrySet())
                if (e.getValue().get("survey") == survey && String.valueOf(userId).equals(text(e.getValue(), "user"))) {
                    processedId = e.getKey();
                    processed = e.getValue();
                }
            if (processed == null) {
                processedId = String.valueOf(s.newId());
                processed = new JsonObject();
                processed.add("survey", survey);
                processed.addProperty("user", String.valueOf(userId));
                processed.addProperty("kind", text(survey, "kind"));
                processed.add("feedback", new JsonArray());
                processed.addProperty("complete", false);
                s.processedSurveys.put(processedId, processed);
            }
        }
        // the text that CustomerSatisfactionActivity matches to thank for a survey answered before
        if (processed.get("complete").getAsBoolean()) throw new ApiError(404, "Survey already completed");
        JsonObject response = new JsonObject();
        response.add("feedback", processed.get("feedback"));
        response.addProperty("processedSurveyId", processedId);
        response.add("survey", survey.get("survey"));
        response.add("shopNumber", survey.get("shopNumber"));
        return response;
    }

    /**
     * Keeps a CustomerSatisfactionFeedback's answers, each one of its question's answers, replacing earlier ones; the survey is
     * the one its userSurveyId names: a processedSurveyId, or the invitation's token (which the shop-visit survey sends).
     */
    private static JsonObject feedback(ShopState s, String kind, Call c) throws ApiError {
        JsonObject body = c.bodyObject();
        JsonObject processed = s.processedSurveys.get(text(body, "userSurveyId"));
        for (JsonObject p : s.processedSurveys.values())
            if (processed == null && !kind.equals("nps") && text(p.getAsJsonObject("survey"), "token").equals(text(body, "userSurveyId"))) processed = p;
        if (processed == null || !text(processed, "kind").equals(kind)
                || kind.equals("nps") && !String.valueOf(c.userId).equals(text(processed, "user")))
            throw new ApiError(404, "Nie ma takiej ankiety");
        JsonArray answers = body.has("answers") && body.get("answers").isJsonArray() ? body.getAsJsonArray("answers") : new JsonArray();
        for (JsonElement a : answers) {
            JsonObject answer = a.getAsJsonObject();
            JsonObject question = null;
            for (JsonElement q : processed.getAsJsonObject("survey").getAsJsonObject("survey").getAsJsonArray("questions"))
                if (q.getAsJsonObject().get("questionId").getAsInt() == answer.get("questionId").getAsInt()) question = q.getAsJsonObject();
            boolean known = false;
            if (question != null) for (JsonElement option : question.getAsJsonArray("answers"))
                known |= option.getAsJsonObject().get("answerId").getAsInt() == answer.get("answerId").getAsInt();
            if (!known) throw new ApiError(400, "Nieprawidłowa odpowiedź");
        }
        synchronized (s) {
            if (processed.get("complete").getAsBoolean()) throw new ApiError(400, "Ankieta została już wypełniona");
            JsonArray kept = processed.getAsJsonArray("feedback");
            for (JsonElement a : answers) {
                for (int i = kept.size() - 1; i >= 0; i--)
                    if (kept.get(i).getAsJsonObject().get("questionId").equals(a.getAsJsonObject().get("questionId"))) kept.remove(i);
                kept.add(a);
            }
            if (body.has("isComplete") && body.get("isComplete").getAsBoolean()) processed.addProperty("complete", true);
        }
        return message("Dziękujemy za opinię");
    }

    private static JsonObject mission(ShopState s, String missionId) throws ApiError {
        for (JsonElement m : s.missions)
            if (text(m.getAsJsonObject(), "shoppingMissionId").equals(missionId)) return m.getAsJsonObject();
        throw new ApiError(404, "Nie ma takiej misji");
    }

    /** The user's state of a mission: {state, answer}; a mission not joined yet awaits consent. */
    private static JsonObject missionState(ShopState s, int userId, String missionId) {
        return s.missionStates.computeIfAbsent(userId, u -> new ConcurrentHashMap<>()).computeIfAbsent(missionId, m -> {
            JsonObject state = new JsonObject();
            state.addProperty("state", "AwaitingConsent");
            return state;
        });
    }

    /** The user's progress in a (shopping) mission: the purchases made since joining it (shop and scan-and-go orders), at most its goal. */
    private static int progress(ShopState s, int userId, JsonObject mission) {
        String joined = text(missionState(s, userId, text(mission, "shoppingMissionId")), "joined");
        int purchases = 0;
        for (JsonObject o : s.orders.getOrDefault(userId, List.of())) if (!joined.isEmpty() && text(o, "orderDate").compareTo(joined) >= 0) purchases++;
        for (JsonObject o : s.scanAndGoOrders.getOrDefault(userId, List.of())) if (!joined.isEmpty() && text(o, "date").compareTo(joined) >= 0) purchases++;
        return Math.min(purchases, mission.getAsJsonObject("progressBar").get("maxProgress").getAsInt());
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static JsonObject message(String text) {
        JsonObject m = new JsonObject();
        m.addProperty("id", 0);
        m.addProperty("message", text);
        return m;
    }

    /** settings.model.Address from an AddressBodyToSend. */
    private static JsonObject address(JsonObject body, int id) throws ApiError {
        for (String field : new String[]{"street", "postalCode", "number", "city"})
            if (text(body, field).isEmpty()) throw new ApiError(400, "Uzupełnij adres: " + field);
        JsonObject a = new JsonObject();
        for (String field : new String[]{"street", "postalCode", "number", "city", "local"}) a.addProperty(field, text(body, field));
        a.addProperty("id", id);
        a.addProperty("isDefault", false);
        return a;
    }

    private static void makeDefault(ShopState s, int userId, int id) {
        for (JsonObject a : s.addresses(userId).values()) a.addProperty("isDefault", a.get("id").getAsInt() == id);
    }

    /** SliderProduct list: the product's brand (sameBrand) or the other brands of its category. */
    private static JsonArray slider(ShopState s, Call c, boolean sameBrand) throws ApiError {
        JsonObject of = product(s, c.intPath("productId"));
        int quantity = c.intQuery("quantity", 10);
        JsonArray out = new JsonArray();
        for (JsonElement e : s.products) {
            JsonObject p = e.getAsJsonObject();
            if (out.size() >= quantity || p.get("id").equals(of.get("id"))) continue;
            boolean brand = p.get("brand").equals(of.get("brand"));
            if (sameBrand ? brand : !brand && p.get("categoryId").equals(of.get("categoryId"))) out.add(s.listProduct(p));
        }
        return out;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject u = user.deepCopy();
        u.remove("password");
        // the phone as the app's User reads it
        if (u.has("phone")) u.add("mobilePhone", u.remove("phone"));
        // a phone the SMS code never confirmed (or none) is unconfirmed
        if (!u.has("phoneConfirmed")) u.addProperty("phoneConfirmed", false);
        return u;
    }

    private static JsonObject product(ShopState s, int id) throws ApiError {
        JsonObject p = s.product(id);
        if (p == null) throw new ApiError(404, "Nie znaleziono produktu");
        JsonObject product = s.listProduct(p);
        product.getAsJsonArray("pictures").add(ShopPartRoutes.picture(p));
        return product;
    }

    /** The product a BasketItem names, by id or else by rossnetId. */
    private static JsonObject basketProduct(ShopState s, JsonObject item) throws ApiError {
        JsonObject p = item.has("id") ? s.product(item.get("id").getAsInt()) : null;
        if (p == null && item.has("rossnetId")) p = ShopState.find(s.products, "rossnetId", item.get("rossnetId").getAsInt());
        if (p == null) throw new ApiError(404, "Nie znaleziono produktu");
        return p;
    }

    private static void addToBasket(ShopState s, int userId, JsonObject item) throws ApiError {
        int productId = basketProduct(s, item).get("id").getAsInt();
        int quantity = item.has("quantity") ? item.get("quantity").getAsInt() : 0;
        if (quantity <= 0) throw new ApiError(400, "Nieprawidłowa ilość");
        synchronized (s) {
            s.basket(userId).merge(productId, quantity, Integer::sum);
        }
    }

    /**
     * GridProductsV2: a page of products found by text, category, price range (priceFrom, PriceTo), brands (BrandIds), a
     * coupon's products (ChannelId: the coupon's id) and promotion tags (PromotionTags: "promotion", the products sold below
     * their old price), with what the found text allows to filter by: its categories (with their counts), price range and brands.
     */
    private static JsonObject productPage(ShopState s, Call c) {
        String search = c.query("search") == null ? "" : c.query("search").toLowerCase();
        int categoryId = c.intQuery("CategoryId", -1);
        List<Integer> inCategory = categoryId < 0 ? null : s.categoryTree(categoryId);
        double priceFrom = c.query("priceFrom") == null ? 0 : Double.parseDouble(c.query("priceFrom"));
        double priceTo = c.query("PriceTo") == null ? Double.MAX_VALUE : Double.parseDouble(c.query("PriceTo"));
        List<String> brandIds = new ArrayList<>();
        for (Map.Entry<String, List<String>> q : c.query.entrySet()) if (q.getKey().equalsIgnoreCase("BrandIds")) brandIds.addAll(q.getValue());
        List<String> promotionTags = c.query.getOrDefault("PromotionTags", List.of());
        List<String> dynamicTags = c.query.getOrDefault("DynamicTags", List.of());
        JsonObject coupon = c.query("ChannelId") == null ? null : ShopState.find(s.coupons, "id", c.intQuery("ChannelId", -1));
        int pageSize = Math.max(1, c.intQuery("PageSize", 20)), page = Math.max(1, c.intQuery("Page", 1));
        JsonArray matching = new JsonArray(), found = new JsonArray();
        for (JsonElement e : s.products) {
            JsonObject p = e.getAsJsonObject();
            if (!search.isEmpty() && !(p.get("name").getAsString() + " " + p.get("brand").getAsString()).toLowerCase().contains(search)) continue;
            matching.add(p);
            if (inCategory != null && !inCategory.contains(p.get("categoryId").getAsInt())) continue;
            double price = p.get("price").getAsDouble();
            if (price < priceFrom || price > priceTo) continue;
            if (!brandIds.isEmpty() && !brandIds.contains(String.valueOf(ShopPartRoutes.brandId(p)))) continue;
            if (c.query("ChannelId") != null && (coupon == null || !coupon.getAsJsonArray("productIds").contains(p.get("id")))) continue;
            if (!promotionTags.isEmpty() && !(promotionTags.contains("promotion") && price < p.get("oldPrice").getAsDouble())) continue;
            if (!dynamicTags.stream().allMatch(tag -> ShopPartRoutes.hasIngredient(p, tag))) continue;
            found.add(s.listProduct(p));
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) items.add(found.get(i));
        JsonObject filters = new JsonObject();
        filters.add("categories", ShopPartRoutes.counted(s, s.categories, matching));
        filters.add("price", ShopPartRoutes.priceRange(matching));
        filters.add("facets", ShopPartRoutes.brandFacets(matching));
        JsonObject grid = new JsonObject();
        grid.add("items", items);
        grid.add("products", items); // the v3 form (search.model.GridProducts) reads them as products
        grid.addProperty("totalPages", (found.size() + pageSize - 1) / pageSize);
        grid.addProperty("totalCount", found.size());
        grid.add("filters", filters);
        grid.add("recommendedProducts", new JsonArray());
        return grid;
    }

    /**
     * Where the order goes (orderHistory.details.model.DeliveryAddress): the shop it is picked up in (the order's shop),
     * the courier's address (the shipping form's address fields) or the parcel point chosen (CheckoutRoutes' parcelPoints).
     */
    private static void deliveryPlace(ShopState s, JsonObject order, JsonObject chosen, JsonObject delivery) {
        JsonObject kind = chosen.getAsJsonObject("delivery"), shop = ShopState.find(s.shops, "shopNumber", order.get("shopNumber").getAsInt());
        int type = kind.get("typeId").getAsInt();
        if (type == 1 && shop != null) {
            JsonObject store = new JsonObject(), location = new JsonObject();
            for (String key : new String[]{"name", "street", "streetNumber", "city"}) store.add(key, shop.get(key));
            store.add("zipCode", shop.get("postCode"));
            store.add("shopId", shop.get("shopNumber"));
            store.add("openingHours", shop.get("openHours"));
            location.add("latitude", shop.get("latitude"));
            location.add("longitude", shop.get("longitude"));
            store.add("storeLocation", location);
            delivery.add("storeAddress", store);
        } else if (type == 1000 && chosen.get("shipping") instanceof JsonObject && chosen.getAsJsonObject("shipping").get("form") instanceof JsonArray) {
            String[] names = {"street", "streetNumber", "localNumber", "zipCode", "city"}; // the address's field types 2 to 6
            JsonObject address = new JsonObject();
            for (JsonElement e : chosen.getAsJsonObject("shipping").getAsJsonArray("form")) {
                JsonObject field = e.getAsJsonObject();
                int fieldType = field.get("fieldType").getAsInt();
                if ("1".equals(field.get("groupType").getAsString()) && fieldType >= 2 && fieldType <= 6) address.add(names[fieldType - 2], field.get("value"));
            }
            delivery.add("shippingAddress", address);
        } else if (kind.get("targetPointNameId") != null && !kind.get("targetPointNameId").isJsonNull()) {
            delivery.add("parcelAddress", CheckoutRoutes.parcelAddress(type, kind.get("targetPointNameId").getAsString()));
        }
    }

    /** ShopInformation list, narrowed by the query names ShopDao sends. */
    private static JsonArray shops(ShopState s, Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.shops) {
            JsonObject shop = e.getAsJsonObject();
            if (c.intQuery("id", shop.get("shopNumber").getAsInt()) != shop.get("shopNumber").getAsInt()) continue;
            if (c.intQuery("ShopNumber", shop.get("shopNumber").getAsInt()) != shop.get("shopNumber").getAsInt()) continue;
            if (c.intQuery("RegionId", shop.get("regionId").getAsInt()) != shop.get("regionId").getAsInt()) continue;
            if (c.intQuery("ShippingDestination", shop.get("shippingDestination").getAsInt()) != shop.get("shippingDestination").getAsInt()) continue;
            if (c.query("City") != null && !c.query("City").equalsIgnoreCase(shop.get("city").getAsString())) continue;
            if ("true".equalsIgnoreCase(c.query("DeliveryEnabled")) && !shop.get("deliveryEnabled").getAsBoolean()) continue;
            out.add(v4Shop(shop));
        }
        return out;
    }

    /** A shop as the v4 API sends it (delivery.model.ShopInformation): its hours day by day on the shop, and as one text. */
    private static JsonObject v4Shop(JsonObject shop) {
        JsonObject v4 = shop.deepCopy(), hours = v4.remove("openHours").getAsJsonObject();
        StringBuilder text = new StringBuilder();
        String[] days = {"monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday"}, names = {"Pn", "Wt", "Śr", "Cz", "Pt", "Sb", "Nd"};
        for (int i = 0; i < days.length; i++) {
            String from = text(hours, days[i] + "OpenFrom"), to = text(hours, days[i] + "OpenTo");
            v4.addProperty(days[i] + "OpenFrom", from);
            v4.addProperty(days[i] + "OpenTo", to);
            text.append(i == 0 ? "" : ", ").append(names[i]).append(' ').append(from.isEmpty() ? "nieczynne" : from + "-" + to);
        }
        v4.addProperty("openHours", text.toString());
        return v4;
    }

    private static JsonObject couponData(ShopState s, Call c) throws ApiError {
        JsonObject coupon = ShopState.find(s.coupons, "id", c.intPath("couponId"));
        if (coupon == null) throw new ApiError(404, "Nie ma takiego kuponu");
        return coupon;
    }

    /** Coupon / CouponDetails: its products, its validTo (the end of the day validDays from today), and statusId "1" once this user activated it. */
    private static JsonObject coupon(ShopState s, int userId, JsonObject data) {
        JsonObject coupon = data.deepCopy();
        coupon.remove("calendarPrize");
        coupon.remove("renovationShops");
        coupon.addProperty("validTo", java.time.LocalDate.now().plusDays(coupon.remove("validDays").getAsInt()).atTime(23, 59, 59).toString());
        JsonArray products = new JsonArray();
        for (JsonElement id : coupon.remove("productIds").getAsJsonArray()) {
            JsonObject product = s.listProduct(s.product(id.getAsInt()));
            product.addProperty("picture", ""); // CouponDetailsProduct's one picture: the data has none
            products.add(product);
        }
        coupon.add("products", products);
        boolean active = s.activeCoupons.getOrDefault(userId, List.of()).contains(data.get("id").getAsInt());
        if (active) coupon.addProperty("statusId", "1");
        coupon.addProperty("isActivable", !active);
        return coupon;
    }
}
