package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * The home screen's calls of the shop's API stand-in (dashboard.network.DashboardApi): the cards of the home list,
 * each card's extra data (its products or its picture), the full-screen banner, the welcome text and the capsules, built from the
 * "dashboard" entry of shop-data.json and its products: a banner becomes a picture card that opens its product, a
 * card marked "promotions" lists the products sold below their old price, a card marked "signedIn" goes to signed-in
 * users only; a card with "products" opens them (its product list, or its picture with the list), one with "ixleraPromotion"
 * that promotion's Ixlera document (IxleraRoutes), and "stories" holds the
 * story groups of the stories SDK's stand-in. The advent calendar's windows ("adventCalendar") open per user, each main prize
 * claimed from its window's pool; the news calendar's ("newsCalendar") hand the user their coupon.
 */
final class DashboardRoutes {

    private DashboardRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        JsonObject root = root(), data = root.getAsJsonObject("dashboard");
        JsonArray banners = data.getAsJsonArray("banners"), cards = data.getAsJsonArray("cards");
        // the cards of products that open from elsewhere than the home screen (the favourites swipe's stacks) as well
        JsonArray allCards = cards.deepCopy();
        allCards.addAll(data.getAsJsonArray("productCards"));

        api.raw("GET", "dashboards/api/mobile/cards/new/home", false, c -> {
            JsonArray collection = new JsonArray();
            for (JsonElement b : banners) collection.add(bannerCard(b.getAsJsonObject()));
            for (JsonElement e : cards) {
                JsonObject card = e.getAsJsonObject();
                if (card.has("signedIn") && c.userId == null) continue;
                if (card.get("cardLayoutType").getAsInt() == 47 && !card.get("cardId").getAsString().equals(s.calendar.get())) continue;
                collection.add(homeCard(s, card));
            }
            // a signed-in user's shopping missions (their missions load from missions/v5/missions) and news calendar (its windows
            // from calendar/api/NewsCalendar/all), when the data holds any; of the calendars, only the one the shop runs (ShopState.calendar)
            if (c.userId != null && !s.missions.isEmpty()) collection.add(card("misje-zakupowe", "Misje zakupowe", 55, 0));
            if (c.userId != null && s.calendar.get().equals("kalendarz-nowosci") && !root.getAsJsonObject("newsCalendar").getAsJsonArray("windows").isEmpty()) {
                JsonObject calendar = card("kalendarz-nowosci", "Kalendarz nowości", 51, 0);
                calendar.addProperty("subtitle", "Odkryj nowości dnia");
                collection.add(calendar);
            }
            JsonObject home = new JsonObject();
            home.add("collection", collection);
            return home;
        });
        // DashboardHomeExtraDataResponse: the products the app asks for (its slider's ids), a banner card's picture
        api.raw("POST", "dashboards/api/mobile/cards/new/v2/{id}", false, c -> {
            JsonObject extra = new JsonObject();
            JsonArray products = new JsonArray(), media = new JsonArray();
            JsonElement ids = c.bodyObject().get("productIds");
            if (ids != null && ids.isJsonArray()) for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject p = s.product(id.getAsInt());
                if (p != null) products.add(s.listProduct(p));
            }
            JsonObject banner = find(banners, "cardId", c.path("id"));
            if (banner == null) banner = find(cards, "cardId", c.path("id"));
            if (banner != null && banner.has("imageUrl")) media.add(image(banner));
            extra.add("productsV2", products);
            extra.add("media", media);
            // a charity (CSR) card's data (DashboardCSRData) for the signed-in user: her points given, against the card's goal
            JsonObject entry = find(cards, "cardId", c.path("id"));
            if (entry != null && entry.get("cardLayoutType").getAsInt() == 27 && c.userId != null) {
                JsonObject csr = data.getAsJsonObject("csr"), card = csr.getAsJsonObject("card"), given = new JsonObject(), extraData = new JsonObject();
                int points = 0;
                for (JsonElement e : csr.getAsJsonArray("donations"))
                    if (e.getAsJsonObject().get("userId").getAsInt() == c.user()) {
                        points += e.getAsJsonObject().get("points").getAsInt();
                        given.add("organizationName", e.getAsJsonObject().get("organization"));
                    }
                given.add("userName", s.user(c.user()).get("firstName"));
                given.add("upperText", card.get("upperText"));
                given.add("lowerText", card.get("lowerText"));
                given.addProperty("points", points);
                given.addProperty("goalPercentage", Math.min(100, points * 100 / card.get("goalPoints").getAsInt()));
                given.addProperty("isUserSupportingAnyOrganization", points > 0);
                extraData.add("csr", given);
                extra.add("data", extraData);
            }
            return extra;
        });
        // UsefulInShopResponse: the useful-in-shop card's tiles ("usefulInShop"), the coupons' with the count of the user's activated coupons
        api.raw("GET", "dashboards/api/mobile/v2/tiles", false, c -> {
            JsonObject tiles = data.getAsJsonObject("usefulInShop").deepCopy();
            for (String place : new String[]{"tiles", "tilesModal"})
                for (JsonElement e : tiles.getAsJsonArray(place))
                    if (e.getAsJsonObject().get("tileActionType").getAsInt() == 4 && c.userId != null)
                        e.getAsJsonObject().addProperty("itemCount", s.activeCoupons.getOrDefault(c.user(), List.of()).size());
            return tiles;
        });
        // DashboardProductListResponse: a card's products (its list, or its picture with the list) and the products added below them
        api.raw("GET", "dashboards/api/mobile/cards/{id}", false, c -> {
            JsonObject entry = find(allCards, "cardId", c.path("id"));
            if (entry == null || !entry.has("products")) throw new ApiError(404, "Nie ma takiej karty");
            JsonObject details = new JsonObject(), response = new JsonObject();
            details.add("media", entry.has("imageUrl") ? image(entry) : new JsonObject());
            details.add("categories", new JsonArray());
            details.add("products", cardProducts(s, entry.getAsJsonArray("products")));
            details.addProperty("isButtonAddToShoplistVisible", true);
            if (entry.has("additionalProducts")) {
                JsonObject more = new JsonObject(), added = entry.getAsJsonObject("additionalProducts");
                more.add("title", added.get("title"));
                more.add("products", cardProducts(s, added.getAsJsonArray("products")));
                details.add("addProductsModule", more);
            }
            response.add("title", entry.get("title"));
            response.add("subtitle", entry.get("subtitle"));
            response.addProperty("cardDetailsType", entry.get("cardActionType").getAsInt());
            response.addProperty("cardDetailsLayoutType", entry.get("cardLayoutType").getAsInt());
            response.add("cardDetails", details);
            return response;
        });
        // The stories server of the stories SDK's stand-in (com.fentavio.storyly): the groups of "stories" for a token,
        // a group with a label only for a bar that asks for that label
        api.raw("GET", "v1/story-groups", false, c -> {
            if (c.query("token") == null || c.query("token").isEmpty()) throw new ApiError(401, "No token");
            List<String> labels = c.query.getOrDefault("labels", List.of());
            JsonArray groups = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("stories")) {
                JsonObject group = e.getAsJsonObject();
                if (!group.has("label") || labels.contains(group.get("label").getAsString())) groups.add(group);
            }
            return groups;
        });
        // BannersFullScreenResponse: the banners marked fullScreen, one slide each
        api.raw("GET", "dashboards/api/mobile/banner", false, c -> {
            JsonArray slides = new JsonArray();
            for (JsonElement e : banners) {
                JsonObject b = e.getAsJsonObject();
                if (!b.has("fullScreen") || !b.get("fullScreen").getAsBoolean()) continue;
                JsonObject slide = new JsonObject(), details = new JsonObject(), links = new JsonObject();
                slide.add("applaWithTextTitle", b.get("title"));
                slide.add("applaWithTextDescription", b.get("subtitle"));
                slide.add("buttonText", b.get("buttonText"));
                slide.addProperty("isBackButtonLight", false);
                JsonArray media = new JsonArray();
                media.add(image(b));
                slide.add("media", media);
                slide.addProperty("slideActionType", 0);
                JsonArray deepLinks = new JsonArray();
                deepLinks.add(b.get("deepLinkUrl"));
                details.add("deepLinkUrls", deepLinks);
                details.addProperty("productId", b.get("productId").getAsString());
                slide.add("slideDetails", details);
                slides.add(slide);
            }
            if (slides.isEmpty()) throw new ApiError(404, "Brak banera");
            JsonObject banner = new JsonObject(), response = new JsonObject();
            banner.addProperty("cardId", "full-screen");
            banner.add("slides", slides);
            response.add("banner", banner);
            response.addProperty("bannerFriendlyName", "baner_pelnoekranowy");
            return response;
        });
        // BannerDaoV5: the shop's information bars (DashboardBannerInfoModelListResponse) of "informationBars"; each names
        // the views it shows on (BannerInfoPlace's ids: the home screen 1, the basket and checkout 2)
        JsonArray bars = root.getAsJsonArray("informationBars");
        api.v5("GET", "banners/api/informationbars/mobile", false, c -> {
            JsonObject answer = new JsonObject();
            answer.add("bars", bars);
            return answer;
        });
        api.raw("GET", "dashboards/api/mobile/texts/welcome", false, c -> {
            JsonObject welcome = data.getAsJsonObject("welcome").deepCopy();
            if (c.userId != null)
                welcome.addProperty("welcomeText", welcome.get("welcomeText").getAsString() + ", " + s.user(c.userId).get("firstName").getAsString());
            return welcome;
        });
        // DashboardCapsulesResponse: the welcome card's capsules (capsulesApp), the categories screen's badges (capsules) and
        // campaign rows (capsulesCampaigns) of "capsules", a capsule marked "signedIn" for signed-in users only
        api.raw("GET", "dashboards/api/mobile/capsules", false, c -> {
            JsonObject capsules = new JsonObject();
            for (Map.Entry<String, JsonElement> place : data.getAsJsonObject("capsules").entrySet()) {
                JsonArray shown = new JsonArray();
                for (JsonElement e : place.getValue().getAsJsonArray())
                    if (!e.getAsJsonObject().has("signedIn") || c.userId != null) shown.add(e);
                capsules.add(place.getKey(), shown);
            }
            return capsules;
        });
        // NotificationsDao: the signed-in user's message centre; what each user has read or cleared is kept per user
        JsonArray notifications = data.getAsJsonArray("notifications");
        Map<Integer, Set<String>> read = new ConcurrentHashMap<>(), cleared = new ConcurrentHashMap<>();
        api.raw("GET", "notifications/Notifications", true, c -> {
            List<String> types = c.query.getOrDefault("notificationFilterTypes", List.of());
            Set<String> userRead = read.computeIfAbsent(c.user(), u -> ConcurrentHashMap.newKeySet());
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            int unread = 0;
            for (JsonElement e : notifications) {
                JsonObject n = e.getAsJsonObject();
                String tag = n.get("tag").getAsString();
                if (cleared.getOrDefault(c.user(), Set.of()).contains(tag)) continue;
                if (!types.isEmpty() && !types.contains(n.get("filterType").getAsString())) continue;
                boolean isRead = userRead.contains(tag);
                if (!isRead) unread++;
                groups.computeIfAbsent(n.get("group").getAsString(), g -> new JsonArray()).add(notification(n, isRead));
            }
            JsonArray groupList = new JsonArray();
            groups.forEach((name, list) -> {
                JsonObject group = new JsonObject();
                group.addProperty("name", name);
                group.add("notifications", list);
                groupList.add(group);
            });
            JsonObject customer = new JsonObject(), body = new JsonObject(), response = new JsonObject();
            customer.addProperty("id", c.user());
            body.add("customerId", customer);
            body.addProperty("unreadMessagesQuantity", unread);
            body.add("notificationsGroups", groupList);
            response.add("data", body);
            return response;
        });
        api.raw("PUT", "notifications/Notifications", true, c -> {
            JsonObject mark = c.bodyObject();
            String tag = mark.get("tag").getAsString();
            if (find(notifications, "tag", tag) == null) throw new ApiError(404, "Nie ma takiego powiadomienia");
            Set<String> userRead = read.computeIfAbsent(c.user(), u -> ConcurrentHashMap.newKeySet());
            if ("Read".equals(mark.get("newPushState").getAsString())) userRead.add(tag);
            else userRead.remove(tag);
            return null;
        });
        api.raw("PUT", "notifications/Notifications/markAsRead", true, c -> {
            Set<String> userRead = read.computeIfAbsent(c.user(), u -> ConcurrentHashMap.newKeySet());
            for (JsonElement e : notifications) userRead.add(e.getAsJsonObject().get("tag").getAsString());
            return null;
        });
        // GcmDao.markAsOpened: a push opened on the phone (PushSignature: its tag) is read in the signed-in user's message centre
        api.v4("POST", "push/signify", false, c -> {
            String tag = c.bodyObject().get("tag").getAsString();
            if (find(notifications, "tag", tag) == null) throw new ApiError(404, "Nie ma takiego powiadomienia");
            if (c.userId != null) read.computeIfAbsent(c.user(), u -> ConcurrentHashMap.newKeySet()).add(tag);
            return null;
        });
        api.raw("DELETE", "notifications/Notifications", true, c -> {
            Set<String> userCleared = cleared.computeIfAbsent(c.user(), u -> ConcurrentHashMap.newKeySet());
            for (JsonElement e : notifications) userCleared.add(e.getAsJsonObject().get("tag").getAsString());
            return null;
        });
        api.v5("GET", "notifications/Notifications/FilterTypes", false, c -> {
            JsonObject filters = new JsonObject();
            filters.add("notificationFilters", data.getAsJsonArray("notificationFilters"));
            return filters;
        });
        // the system version of the user's device (NotificationOSVersionBody), sent once a version of the app
        Map<Integer, JsonObject> systems = new ConcurrentHashMap<>();
        api.raw("POST", "notifications/OnBoardings", false, c -> {
            JsonObject body = c.bodyObject();
            if (c.userId != null) systems.put(c.userId, body);
            return null;
        });

        // CharityDao: the signed-in user's donations of points (CSR): their sum, the organisation and the shop of the last one
        JsonObject csr = data.getAsJsonObject("csr");
        api.raw("GET", "charity/api/csr/summary", true, c -> {
            int points = 0;
            double amount = 0;
            JsonObject last = null;
            for (JsonElement e : csr.getAsJsonArray("donations")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("userId").getAsInt() != c.user()) continue;
                points += d.get("points").getAsInt();
                amount += d.get("amount").getAsDouble();
                last = d;
            }
            if (last == null) throw new ApiError(404, "Brak przekazanych punktów");
            JsonObject summary = new JsonObject(), response = new JsonObject();
            summary.addProperty("amount", String.format(java.util.Locale.ROOT, "%.2f zł", amount).replace('.', ','));
            summary.add("csrButton", csr.get("csrButton"));
            summary.add("csrMessage", csr.get("csrMessage"));
            summary.add("csrUrl", csr.get("csrUrl"));
            summary.addProperty("loyaltyPointsAmount", points);
            summary.add("nameOfSelectedOrganization", last.get("organization"));
            response.add("data", summary);
            return response;
        });
        api.raw("GET", "charity/api/csr/thanks", true, c -> {
            JsonObject store = null;
            for (JsonElement e : csr.getAsJsonArray("donations")) {
                JsonObject d = e.getAsJsonObject();
                if (d.get("userId").getAsInt() == c.user()) (store = new JsonObject()).add("storeId", d.get("shopNumber"));
            }
            if (store == null) throw new ApiError(404, "Brak przekazanych punktów");
            JsonObject response = new JsonObject();
            response.add("data", store);
            return response;
        });
        // CharitiesDao: the user's charity (CharityInfo, in the v4 envelope): the organisation she gives her points to, whether
        // she is in the club, and whether she can give (her card holds points)
        api.raw("GET", "charities/userCharity", true, c -> {
            JsonObject info = new JsonObject(), profile = ShopState.find(s.loyaltyProfiles, "userId", c.user()),
                    card = ShopState.find(s.loyaltyCards, "userId", c.user());
            String name = "";
            for (JsonElement e : csr.getAsJsonArray("donations"))
                if (e.getAsJsonObject().get("userId").getAsInt() == c.user()) name = e.getAsJsonObject().get("organization").getAsString();
            boolean member = profile != null && profile.get("isInNCrm").getAsBoolean();
            info.addProperty("name", name);
            info.addProperty("isInCrm", member);
            info.addProperty("isVoteEnabled", member && card != null && card.get("loyaltyPointsAmount").getAsInt() > 0);
            return AccountRoutes.v4(info);
        });

        // CalendarDao: the advent calendar ("adventCalendar"): its windows as the user sees them (opened once discovered),
        // and a window's discovery, which claims its main prize from the window's pool (a coupon window's coupon is then
        // activated among the user's coupons) or takes the consolation prize
        JsonArray advent = root.getAsJsonObject("adventCalendar").getAsJsonArray("windows");
        Map<Integer, Map<String, Boolean>> opened = new ConcurrentHashMap<>();
        Map<String, Integer> claimed = new ConcurrentHashMap<>();
        api.raw("GET", "loyalty/api/Calendar/all", true, c -> {
            Map<String, Boolean> mine = opened.getOrDefault(c.user(), Map.of());
            // its 24 days in order (the tree pairs them with its baubles by place): a day the data has no window for is closed, prizeless
            JsonArray calendar = new JsonArray();
            String month = advent.get(0).getAsJsonObject().get("windowId").getAsString().substring(0, 8);
            for (int day = 1; day <= 24; day++) {
                JsonObject w = find(advent, "windowId", month + String.format("%02dT00:00:00", day));
                if (w == null) {
                    w = new JsonObject();
                    w.addProperty("windowId", month + String.format("%02dT00:00:00", day));
                    w.addProperty("windowType", "None");
                    w.addProperty("state", "Closed");
                    w.addProperty("couponId", 0);
                }
                calendar.add(adventWindow(w, mine, claimed));
            }
            JsonObject answer = new JsonObject();
            answer.add("calendar", calendar);
            answer.addProperty("openedAllWindows", mine.size() == advent.size());
            return answer;
        });
        api.raw("GET", "loyalty/api/Calendar/{windowId}", true, c -> {
            JsonObject window = find(advent, "windowId", c.path("windowId"));
            if (window == null) throw new ApiError(404, "Nie ma takiego okienka");
            return adventWindow(window, opened.getOrDefault(c.user(), Map.of()), claimed);
        });
        api.raw("POST", "loyalty/api/Calendar/discovery", true, c -> {
            JsonObject body = c.bodyObject();
            JsonObject window = body.has("windowId") ? find(advent, "windowId", body.get("windowId").getAsString()) : null;
            if (window == null) throw new ApiError(404, "Nie ma takiego okienka");
            if (!window.get("state").getAsString().equals("ReadyToOpen")) throw new ApiError(400, "Okienko jest jeszcze zamknięte");
            String id = window.get("windowId").getAsString();
            boolean main = body.has("tryToClaimMainPrize") && body.get("tryToClaimMainPrize").getAsBoolean();
            Map<String, Boolean> mine = opened.computeIfAbsent(c.user(), k -> new ConcurrentHashMap<>());
            synchronized (claimed) {
                if (mine.containsKey(id)) throw new ApiError(409, "Okienko jest już otwarte");
                if (main) {
                    int used = claimed.getOrDefault(id, 0);
                    if (window.has("pool") && used >= window.get("pool").getAsInt()) throw new ApiError(400, "Pula nagród się wyczerpała");
                    claimed.put(id, used + 1);
                    if (window.get("windowType").getAsString().equals("Coupon")) {
                        List<Integer> active = s.activeCoupons.computeIfAbsent(c.user(), k -> new ArrayList<>());
                        synchronized (active) {
                            if (!active.contains(window.get("couponId").getAsInt())) active.add(window.get("couponId").getAsInt());
                        }
                    }
                }
                mine.put(id, main);
            }
            return adventWindow(window, mine, claimed);
        });

        // CalendarDao: the news calendar ("newsCalendar"): a window's discovery, which takes its coupon for the user
        // (the coupon, a calendar prize, is then among the user's coupons, activated)
        JsonArray news = root.getAsJsonObject("newsCalendar").getAsJsonArray("windows");
        Map<Integer, Map<String, Boolean>> newsOpened = new ConcurrentHashMap<>();
        // CalendarAllWindowsResponse: the news calendar's windows as the user sees them (opened once discovered)
        api.raw("GET", "calendar/api/NewsCalendar/all", true, c -> {
            Map<String, Boolean> mine = newsOpened.getOrDefault(c.user(), Map.of());
            JsonArray calendar = new JsonArray();
            for (JsonElement w : news) calendar.add(adventWindow(w.getAsJsonObject(), mine, Map.of()));
            JsonObject answer = new JsonObject();
            answer.add("calendar", calendar);
            answer.addProperty("openedAllWindows", mine.size() == news.size());
            return answer;
        });
        api.raw("POST", "calendar/api/NewsCalendar/discovery", true, c -> {
            JsonObject body = c.bodyObject();
            JsonObject window = body.has("windowId") ? find(news, "windowId", body.get("windowId").getAsString()) : null;
            if (window == null) throw new ApiError(404, "Nie ma takiego okienka");
            if (!window.get("state").getAsString().equals("ReadyToOpen")) throw new ApiError(400, "Okienko jest jeszcze zamknięte");
            boolean main = body.has("tryToClaimMainPrize") && body.get("tryToClaimMainPrize").getAsBoolean();
            Map<String, Boolean> mine = newsOpened.computeIfAbsent(c.user(), k -> new ConcurrentHashMap<>());
            if (main) {
                List<Integer> active = s.activeCoupons.computeIfAbsent(c.user(), k -> new ArrayList<>());
                synchronized (active) {
                    if (!active.contains(window.get("couponId").getAsInt())) active.add(window.get("couponId").getAsInt());
                }
            }
            mine.merge(window.get("windowId").getAsString(), main, Boolean::logicalOr);
            return adventWindow(window, mine, Map.of());
        });
        // CalendarDao: the seasonal calendar ("seasonalCalendar", the home's card of layout 47): its windows as the user sees
        // them (opened once discovered), a window's discovery, which wins its coupon while the window's pool lasts (activated
        // among the user's coupons), and a coupon window's pool left (CouponMiddleScreenActivity)
        JsonArray seasonal = root.getAsJsonObject("seasonalCalendar").getAsJsonArray("windows");
        Map<Integer, Map<String, Boolean>> seasonalOpened = new ConcurrentHashMap<>();
        Map<String, Integer> seasonalClaimed = new ConcurrentHashMap<>();
        api.raw("GET", "calendar/api/SeasonalCalendar/all", true, c -> {
            Map<String, Boolean> mine = seasonalOpened.getOrDefault(c.user(), Map.of());
            JsonArray calendar = new JsonArray();
            for (JsonElement w : seasonal) calendar.add(adventWindow(w.getAsJsonObject(), mine, seasonalClaimed));
            JsonObject details = new JsonObject(), answer = new JsonObject();
            details.add("calendar", calendar);
            details.addProperty("openedAllWindows", mine.size() == seasonal.size());
            answer.add("calendarDetails", details);
            return answer;
        });
        api.raw("POST", "calendar/api/SeasonalCalendar/discovery/{windowId}", true, c -> {
            JsonObject window = find(seasonal, "windowId", c.path("windowId"));
            if (window == null) throw new ApiError(404, "Nie ma takiego okienka");
            if (!window.get("state").getAsString().equals("ReadyToOpen")) throw new ApiError(400, "Okienko jest jeszcze zamknięte");
            String id = window.get("windowId").getAsString();
            Map<String, Boolean> mine = seasonalOpened.computeIfAbsent(c.user(), k -> new ConcurrentHashMap<>());
            synchronized (seasonalClaimed) {
                if (mine.containsKey(id)) throw new ApiError(409, "Okienko jest już otwarte");
                int used = seasonalClaimed.getOrDefault(id, 0);
                boolean won = window.get("windowType").getAsString().equals("Coupon") && used < window.get("pool").getAsInt();
                if (won) {
                    seasonalClaimed.put(id, used + 1);
                    List<Integer> active = s.activeCoupons.computeIfAbsent(c.user(), k -> new ArrayList<>());
                    synchronized (active) {
                        if (!active.contains(window.get("couponId").getAsInt())) active.add(window.get("couponId").getAsInt());
                    }
                }
                mine.put(id, won);
            }
            return adventWindow(window, mine, seasonalClaimed);
        });
        // CalendarCouponNumberResponse: the coupon's pool left in its window
        api.raw("GET", "loyalty/api/Calendar/{windowId}/coupon/{couponId}", true, c -> {
            JsonObject window = find(seasonal, "windowId", c.path("windowId"));
            if (window == null || !window.get("couponId").getAsString().equals(c.path("couponId"))) throw new ApiError(404, "Nie ma takiego kuponu");
            JsonObject answer = new JsonObject();
            answer.add("couponId", window.get("couponId"));
            answer.addProperty("couponPool", window.get("pool").getAsInt() - seasonalClaimed.getOrDefault(c.path("windowId"), 0));
            answer.add("windowId", window.get("windowId"));
            return answer;
        });
    }

    /** NotificationResponse: its push tag, target screen, content and state for the user. */
    private static JsonObject notification(JsonObject n, boolean isRead) {
        JsonObject out = new JsonObject(), push = new JsonObject(), activity = new JsonObject(), content = new JsonObject(), state = new JsonObject();
        push.add("tag", n.get("tag"));
        activity.add("id", n.get("activityId"));
        content.add("title", n.get("title"));
        content.add("message", n.get("message"));
        state.addProperty("actualState", isRead ? "Read" : "UnRead");
        out.add("pushId", push);
        out.add("activity", activity);
        out.add("content", content);
        out.add("stateHistory", state);
        return out;
    }

    /** A banner as a one-picture card (layout 1) whose action opens its product (action 23). */
    private static JsonObject bannerCard(JsonObject banner) {
        JsonObject card = card(banner.get("cardId").getAsString(), banner.get("title").getAsString(), 1, 23);
        card.add("subtitle", banner.get("subtitle"));
        card.getAsJsonObject("cardDetails").add("productId", banner.get("productId"));
        return card;
    }

    /** A card of the data; a "promotions" card carries the ids of the products below their old price. */
    private static JsonObject homeCard(ShopState s, JsonObject entry) {
        JsonObject card = card(entry.get("cardId").getAsString(), entry.get("title").getAsString(),
                entry.get("cardLayoutType").getAsInt(), entry.get("cardActionType").getAsInt());
        card.add("subtitle", entry.get("subtitle"));
        for (String key : new String[]{"additionalDescription", "gradientFirstColor", "gradientSecondColor"})
            if (entry.has(key)) card.add(key, entry.get(key));
        if (entry.has("productsUrl")) card.getAsJsonObject("cardDetails").add("productsUrl", entry.get("productsUrl"));
        // an Ixlera document's card (action 30): its promotion's name, under the name the app reads
        if (entry.has("ixleraPromotion")) card.getAsJsonObject("cardDetails").add("marketingAutomationDocumentSlug", entry.get("ixleraPromotion"));
        if (entry.has("promotions")) {
            JsonArray itemIds = new JsonArray();
            for (JsonElement e : s.products) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("price").getAsDouble() < p.get("oldPrice").getAsDouble()) itemIds.add(p.get("id").getAsString());
            }
            JsonObject document = new JsonObject(), documentData = new JsonObject(), cardData = new JsonObject();
            documentData.add("header", entry.get("title"));
            documentData.add("content", entry.get("subtitle"));
            document.add("data", documentData);
            document.add("itemIds", itemIds);
            cardData.add("personalizedDocument", document);
            card.add("data", cardData);
        }
        return card;
    }

    /** DashboardProductResponse of each product id (unknown ids left out). */
    private static JsonArray cardProducts(ShopState s, JsonArray ids) {
        JsonArray out = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject p = s.product(id.getAsInt());
            if (p == null) continue;
            JsonObject product = new JsonObject();
            product.add("productId", p.get("id"));
            product.addProperty("title", p.get("brand").getAsString() + " " + p.get("name").getAsString());
            product.add("subtitle", p.get("caption"));
            product.addProperty("imageUrl", "");
            product.add("price", p.get("price"));
            product.add("oldPrice", p.get("oldPrice"));
            product.addProperty("loyaltyPriceType", 0);
            product.add("unit", p.get("unit"));
            product.addProperty("availability", "available");
            product.add("badges", new JsonArray());
            out.add(product);
        }
        return out;
    }

    /** DashboardHomeCardResponse with what every card has. */
    private static JsonObject card(String id, String title, int layout, int action) {
        JsonObject card = new JsonObject();
        card.addProperty("cardId", id);
        card.addProperty("title", title);
        card.addProperty("cardFriendlyName", id);
        card.addProperty("cardLayoutType", layout);
        card.addProperty("cardActionType", action);
        card.add("cardDetails", new JsonObject());
        card.add("bannerRedirects", new JsonArray());
        card.add("ctaRedirects", new JsonArray());
        return card;
    }

    private static JsonObject image(JsonObject banner) {
        JsonObject media = new JsonObject();
        media.add("imageUrl", banner.get("imageUrl"));
        media.addProperty("order", 1);
        media.addProperty("mediaType", 1);
        return media;
    }

    /** An advent window as CalendarWindowResponse reads it for a user: opened (with the prize chosen) or as the calendar has it, and its pool left. */
    private static JsonObject adventWindow(JsonObject data, Map<String, Boolean> opened, Map<String, Integer> claimed) {
        String id = data.get("windowId").getAsString();
        Boolean main = opened.get(id);
        JsonObject w = new JsonObject();
        w.addProperty("windowId", id);
        w.add("windowType", data.get("windowType"));
        w.add("windowText", data.get("windowText"));
        w.addProperty("windowState", main != null ? "Opened" : data.get("state").getAsString());
        w.add("couponId", data.get("couponId"));
        w.add("couponCount", data.has("pool") ? new JsonPrimitive(data.get("pool").getAsInt() - claimed.getOrDefault(id, 0)) : JsonNull.INSTANCE);
        w.addProperty("isCouponWon", Boolean.TRUE.equals(main));
        w.addProperty("isMainPrizeSelected", main);
        w.addProperty("isFirstOpening", main == null);
        for (String key : new String[]{"customPrizeLayoutUrl", "subPrizeLandingPageUrl", "landingPageUrl", "productId", "couponStartDateTime"})
            w.add(key, data.has(key) ? data.get(key) : JsonNull.INSTANCE);
        w.addProperty("productImageUrl", data.has("productImageUrl") ? data.get("productImageUrl").getAsString() : "");
        return w;
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        return null;
    }

    private static JsonObject root() {
        try (InputStream in = DashboardRoutes.class.getResourceAsStream("shop-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }
}
