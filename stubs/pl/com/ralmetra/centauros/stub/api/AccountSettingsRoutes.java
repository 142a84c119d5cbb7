package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * The stand-in's routes of the account part's settings and vouchers (UserDaoV5's personal data, MarketingContentsDao's
 * consents such as the newsletter, LoyaltyDao's phone identification at the till, CouponsDaoV5's voucher benefits, DeliveryDao's
 * city of a postal code, CrmDao's club products, CalendarDao's and LoyaltyDao's limited-offer vouchers):
 * method, path as the interface writes it, sign-in needed, and what it does. The benefits, cities, club products and vouchers are
 * the voucherBenefits, zipCodeCities, clubProductIds and vouchers keys of shop-data.json; consents and the phone identification are kept per user.
 */
final class AccountSettingsRoutes {

    private AccountSettingsRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        JsonObject data;
        try (InputStream in = AccountSettingsRoutes.class.getResourceAsStream("shop-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
        JsonArray benefits = data.getAsJsonArray("voucherBenefits");
        JsonObject zipCodeCities = data.getAsJsonObject("zipCodeCities");
        JsonArray clubProductIds = data.getAsJsonArray("clubProductIds");
        JsonObject consentTexts = data.getAsJsonObject("consents");
        JsonArray vouchers = data.getAsJsonArray("vouchers");
        Map<String, Integer> pools = new ConcurrentHashMap<>();
        for (JsonElement v : vouchers) pools.put(v.getAsJsonObject().get("voucherId").getAsString(), v.getAsJsonObject().get("availablePool").getAsInt());
        Map<Integer, Map<String, Boolean>> opened = new ConcurrentHashMap<>();
        Map<Integer, Map<Integer, Integer>> consents = new ConcurrentHashMap<>();
        Map<Integer, Boolean> phoneIdentification = new ConcurrentHashMap<>();

        // UserDaoV5: the personal data (settings.model.PutUserRequestBodyV2; sex by Sex's id, as User reads it)
        api.v5("PUT", "usr/api/v2/users", true, c -> {
            JsonObject body = c.bodyObject(), user = s.user(c.user());
            user.addProperty("firstName", text(body, "firstName"));
            user.addProperty("lastName", text(body, "lastName"));
            if (!text(body, "nickName").isEmpty()) user.addProperty("nick", text(body, "nickName"));
            if (body.has("sex")) user.addProperty("sex", String.valueOf(body.get("sex").getAsInt()));
            user.add("dateOfBirth", body.get("dateOfBirth"));
            return null;
        });
        // DeliveryDao: the city of a postal code (with or without its dash), which the address forms fill in
        api.v4("GET", "deliveries/zipcodes/{zipCode}/city", false, c -> {
            JsonElement city = zipCodeCities.get(c.path("zipCode").replace("-", ""));
            if (city == null) throw new ApiError(404, "Nie znaleziono kodu pocztowego");
            return city.getAsString();
        });
        // DeliveryDaoV5: the cities of a postal code (checkout.model.ZipCodeResponse; none for a code the shop doesn't know)
        api.raw("GET", "deliveries/v5/zipcodes/{zipCode}/cities", false, c -> {
            JsonObject answer = new JsonObject();
            JsonArray cities = new JsonArray();
            JsonElement city = zipCodeCities.get(c.path("zipCode").replace("-", ""));
            if (city != null) cities.add(city);
            answer.addProperty("zipCode", c.path("zipCode"));
            answer.add("cities", cities);
            return answer;
        });
        // MarketingContentsDao: the limited-offer vouchers' rules, by the vouchers' type (VoucherRegulationResponse: consentId 0
        // until the user accepts them, which the voucher's screen posts with its activation), kept once accepted; ahead of the
        // route by the type's number below, which would take "vouchers" for one
        Map<Integer, Integer> voucherConsents = new ConcurrentHashMap<>();
        ApiServer.Handler voucherConsent = c -> {
            JsonObject consent = new JsonObject();
            consent.addProperty("consentId", voucherConsents.getOrDefault(c.user(), 0));
            consent.add("description", consentTexts.get("vouchers"));
            return consent;
        };
        api.v5("GET", "marketing-contents/api/consents/vouchers", true, voucherConsent);
        api.v5("POST", "marketing-contents/api/consents/vouchers", true, c -> {
            voucherConsents.computeIfAbsent(c.user(), k -> s.newId());
            return voucherConsent.handle(c);
        });
        // MarketingContentsDao: the user's consents by agreement type (AgreementResponse: consentId 0 when not given; the
        // description is the agreement's text where the shop has one: the games' and calendars' rules)
        api.v5("GET", "marketing-contents/api/consents/{agreementType}", true, c -> {
            int type = c.intPath("agreementType");
            JsonObject consent = new JsonObject();
            consent.addProperty("consentId", consents.getOrDefault(c.user(), Map.of()).getOrDefault(type, 0));
            consent.addProperty("description", consentTexts.has(String.valueOf(type)) ? consentTexts.get(String.valueOf(type)).getAsString() : "");
            return consent;
        });
        api.v5("POST", "marketing-contents/api/consents", true, c -> {
            JsonElement type = c.bodyObject().get("agreementType");
            if (type == null || type.isJsonNull()) throw new ApiError(400, "Podaj rodzaj zgody");
            JsonObject consent = new JsonObject();
            consent.addProperty("consentId", consents.computeIfAbsent(c.user(), k -> new ConcurrentHashMap<>())
                    .computeIfAbsent(type.getAsInt(), k -> s.newId()));
            consent.addProperty("description", consentTexts.has(type.getAsString()) ? consentTexts.get(type.getAsString()).getAsString() : "");
            return consent;
        });
        api.v5("DELETE", "marketing-contents/api/consents/{agreementType}", true, c -> {
            if (consents.getOrDefault(c.user(), Map.of()).get(c.intPath("agreementType")) == null)
                throw new ApiError(404, "Nie ma takiej zgody");
            consents.get(c.user()).remove(c.intPath("agreementType"));
            return null;
        });
        // NewsletterDao: the user's newsletter agreements ("newsletterAgreements": the shop's, the family programme's), each
        // checked while the user's consent of its tag stands (the same consents as above), given and taken back by tag
        JsonArray newsletters = data.getAsJsonArray("newsletterAgreements");
        api.v4("GET", "v5/users/newsletterAgreements", true, c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : newsletters) {
                JsonObject agreement = e.getAsJsonObject().deepCopy();
                agreement.addProperty("checked", consents.getOrDefault(c.user(), Map.of()).containsKey(agreement.get("tagId").getAsInt()));
                agreement.addProperty("visible", true);
                agreement.addProperty("required", false);
                agreement.addProperty("canSubscribe", true);
                list.add(agreement);
            }
            return list;
        });
        api.v4("PUT", "users/{userId}/newsletterAgreements/{tagId}", true, c -> {
            newsletter(newsletters, c);
            consents.computeIfAbsent(c.user(), k -> new ConcurrentHashMap<>()).computeIfAbsent(c.intPath("tagId"), k -> s.newId());
            return null;
        });
        api.v4("DELETE", "users/{userId}/newsletterAgreements/{tagId}", true, c -> {
            newsletter(newsletters, c);
            if (consents.getOrDefault(c.user(), Map.of()).get(c.intPath("tagId")) == null) throw new ApiError(404, "Nie ma takiej zgody");
            consents.get(c.user()).remove(c.intPath("tagId"));
            return null;
        });
        // LoyaltyDao: whether the till may identify the member by phone number (PhoneIdentityResponse)
        api.v5("GET", "loyalty/api/POS/phone/authorization", true, c -> {
            JsonObject info = new JsonObject();
            info.addProperty("phoneIdentificationEnabled", phoneIdentification.getOrDefault(c.user(), false));
            return info;
        });
        api.v5("PUT", "loyalty/api/POS/phone/authorization", true, c -> {
            JsonElement enabled = c.bodyObject().get("phoneIdentificationEnabled");
            if (enabled == null || enabled.isJsonNull()) throw new ApiError(400, "Brak ustawienia");
            phoneIdentification.put(c.user(), enabled.getAsBoolean());
            return null;
        });
        // CrmDao: the club's products (product.model.Product's id and name), the same in every shop
        api.raw("GET", "loyalty/shops/{shopNumber}/products", true, c -> {
            c.intPath("shopNumber");
            JsonArray products = new JsonArray();
            for (JsonElement id : clubProductIds) {
                JsonObject product = new JsonObject();
                product.add("id", id);
                product.add("name", s.product(id.getAsInt()).get("name"));
                products.add(product);
            }
            return AccountRoutes.v4(products);
        });
        // CalendarDao, LoyaltyDao: the limited-offer vouchers (VoucherResponse), each one's pool left, and a voucher
        // discovered by the member (opened for them, one fewer in the pool, its coupon active for them)
        api.raw("GET", "loyalty/api/Vouchers", true, c -> {
            JsonArray calendar = new JsonArray();
            for (JsonElement v : vouchers) calendar.add(voucher(v.getAsJsonObject(), opened.getOrDefault(c.user(), Map.of())));
            JsonObject answer = new JsonObject();
            answer.add("calendar", calendar);
            return answer;
        });
        api.raw("GET", "loyalty/api/Vouchers/{voucherId}", true, c -> {
            JsonObject v = voucherData(vouchers, c.path("voucherId"));
            if (v == null) throw new ApiError(404, "Nie ma takiego vouchera");
            JsonObject count = new JsonObject();
            count.addProperty("availablePool", pools.get(c.path("voucherId")));
            count.add("couponId", v.get("couponId"));
            count.add("voucherId", v.get("voucherId"));
            return count;
        });
        // LimitedOfferUseCase's event stream of the pool (VoucherCountResponse; Remote Config's sseLimitedOffer): the first
        // voucher's pool left, one event
        api.raw("GET", "loyalty/sse/vouchers/pool", false, c -> {
            JsonObject v = vouchers.get(0).getAsJsonObject(), count = new JsonObject();
            count.addProperty("availablePool", pools.get(v.get("voucherId").getAsString()));
            count.add("couponId", v.get("couponId"));
            count.add("voucherId", v.get("voucherId"));
            return new ApiServer.Events(count);
        });
        api.raw("POST", "loyalty/api/Vouchers/{voucherId}/discovery", true, c -> {
            JsonObject v = voucherData(vouchers, c.path("voucherId"));
            if (v == null) throw new ApiError(404, "Nie ma takiego vouchera");
            Map<String, Boolean> mine = opened.computeIfAbsent(c.user(), k -> new ConcurrentHashMap<>());
            synchronized (pools) {
                if (!mine.containsKey(c.path("voucherId"))) {
                    if (pools.get(c.path("voucherId")) <= 0) throw new ApiError(400, "Pula voucherów się wyczerpała");
                    pools.merge(c.path("voucherId"), -1, Integer::sum);
                    mine.put(c.path("voucherId"), true);
                    java.util.List<Integer> active = s.activeCoupons.computeIfAbsent(c.user(), k -> new java.util.ArrayList<>());
                    synchronized (active) {
                        if (!active.contains(v.get("couponId").getAsInt())) active.add(v.get("couponId").getAsInt());
                    }
                }
            }
            return voucher(v, mine);
        });
        // CouponsDaoV5: the member's voucher benefits (VoucherBenefitResponse, no envelope)
        api.raw("GET", "coupons/v5/benefits", true, c -> {
            JsonObject answer = new JsonObject();
            answer.add("benefits", benefits);
            return answer;
        });
    }

    private static JsonObject voucherData(JsonArray vouchers, String voucherId) {
        for (JsonElement v : vouchers) if (v.getAsJsonObject().get("voucherId").getAsString().equals(voucherId)) return v.getAsJsonObject();
        return null;
    }

    /** A voucher as the member sees it: opened once discovered. */
    private static JsonObject voucher(JsonObject data, Map<String, Boolean> opened) {
        JsonObject v = data.deepCopy();
        v.remove("availablePool");
        if (opened.containsKey(v.get("voucherId").getAsString())) v.addProperty("voucherState", "Opened");
        return v;
    }

    /** Checks a newsletter agreement's call: the path's user is the signed-in one, its tag one of the shop's newsletters. */
    private static void newsletter(JsonArray newsletters, ApiServer.Call c) throws ApiError {
        if (c.intPath("userId") != c.user()) throw new ApiError(403, "Brak dostępu");
        for (JsonElement e : newsletters)
            if (e.getAsJsonObject().get("tagId").getAsInt() == c.intPath("tagId")) return;
        throw new ApiError(404, "Nie ma takiego newslettera");
    }

    private static String text(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
