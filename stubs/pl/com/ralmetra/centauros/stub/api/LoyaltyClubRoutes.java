/*
 * Registers handlers on the ApiServer that read and change the profiles array passed in and the
 * ShopState, with reference data read once from shop-data.json at registration (a missing file
 * throws IllegalStateException). Joining the club sets isInNCrm and adds a loyalty card only if
 * the user has none; programme routes rebuild the rossne kids list through addKids, which gives
 * each kid a new id and refuses two kids with the same first name and birth date. A phone is
 * confirmed only after usr/api/v2/users/phone/token has stored a six-digit code for that user, and
 * a matching code clears it. Account links live in a map local to register, and each link request
 * can be answered once, while its status is 1.
 */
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
 * The stand-in's routes of the loyalty club and the family programme (LoyaltyDao's club membership and kids,
 * CrmDao's programme registration and account links, the programme's promotions and rewards, RossneDao's resignation, status and links, UserDaoV5's phone
 * confirmation by SMS code): they change
 * the loyalty profiles that AccountRoutes serves (users/{userId}/loyaltyProfile). A profile outside the
 * programme gets the programme's terms (shop-data.json's rossneProgramme: limits and agreements; ShopState.outsideProgrammes).
 */
final class LoyaltyClubRoutes {

    private LoyaltyClubRoutes() {
    }

    static void register(ApiServer api, ShopState s, JsonArray profiles) {
        JsonArray requests;
        JsonObject config;
        JsonArray promotions;
        JsonArray gifts;
        try (InputStream in = LoyaltyClubRoutes.class.getResourceAsStream("shop-data.json")) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            requests = data.getAsJsonArray("linkRequests");
            config = data.getAsJsonObject("rossneConfig");
            promotions = data.getAsJsonArray("rossnePromotions");
            gifts = data.getAsJsonArray("rossneGifts");
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }

        // LoyaltyDao: leaving the club (204, as the app expects) and joining it (CrmRegisterBody)
        api.v5("DELETE", "loyalty/api/Club/member", true, c -> {
            JsonObject profile = profile(profiles, c.user());
            if (!profile.get("isInNCrm").getAsBoolean()) throw new ApiError(400, "Nie jesteś członkiem klubu");
            profile.addProperty("isInNCrm", false);
            return ApiServer.NO_CONTENT;
        });
        api.v5("POST", "loyalty/api/v2/Club/member", true, c -> {
            JsonObject body = c.bodyObject(), profile = profile(profiles, c.user());
            if (profile.get("isInNCrm").getAsBoolean()) throw new ApiError(400, "Jesteś już członkiem klubu");
            if (text(body, "phoneNumberToken").isEmpty()) throw new ApiError(400, "Zweryfikuj numer telefonu");
            for (JsonElement a : body.getAsJsonArray("userAgreements")) {
                JsonObject agreement = a.getAsJsonObject();
                if (agreement.get("required").getAsBoolean() && !agreement.get("checked").getAsBoolean())
                    throw new ApiError(400, "Zaakceptuj regulamin");
            }
            JsonObject user = s.user(c.user());
            user.add("firstName", body.get("firstName"));
            // the form sends the sex by Sex's name (CrmRegisterBody); the user holds its id ("-1", "0", "1"), as User reads it
            user.addProperty("sex", String.valueOf(java.util.List.of("Male", "Female").indexOf(text(body, "sex"))));
            user.add("dateOfBirth", body.get("dateOfBirth"));
            JsonObject nCrm = profile.has("nCrm") && profile.get("nCrm").isJsonObject() ? profile.getAsJsonObject("nCrm") : new JsonObject();
            nCrm.addProperty("userId", c.user());
            nCrm.add("userAgreements", body.get("userAgreements"));
            profile.add("nCrm", nCrm);
            profile.addProperty("isInNCrm", true);
            // a new member's card: a number of the shop's sequence, no points yet (one that left and joins again keeps hers)
            synchronized (s.loyaltyCards) {
                if (ShopState.find(s.loyaltyCards, "userId", c.user()) == null) {
                    JsonObject card = new JsonObject();
                    card.addProperty("userId", c.user());
                    card.addProperty("number", String.format("21%011d", s.newId()));
                    card.addProperty("currentDiscount", 0);
                    card.addProperty("amount", "0,00");
                    card.addProperty("loyaltyPointsAmount", 0);
                    s.loyaltyCards.add(card);
                }
            }
            return new JsonObject();
        });

        // CrmDao: joining the family programme with the profile's kids; RossneDao: leaving it, or a new status
        api.v4("POST", "users/{userId}/registerLoyalties", true, c -> {
            JsonObject profile = profile(profiles, ownId(c)), body = c.bodyObject();
            if (profile.get("isInRossne").getAsBoolean()) throw new ApiError(400, "Jesteś już w programie Rossnę");
            JsonObject sent = body.getAsJsonObject("rossne"), rossne = profile.getAsJsonObject("rossne");
            if (sent == null || sent.getAsJsonArray("kids").size() == 0) throw new ApiError(400, "Dodaj dziecko");
            for (JsonElement a : sent.getAsJsonArray("userAgreements")) {
                JsonObject agreement = a.getAsJsonObject();
                if (agreement.get("required").getAsBoolean() && !agreement.get("checked").getAsBoolean())
                    throw new ApiError(400, "Zaakceptuj regulamin programu");
            }
            rossne.add("kids", new JsonArray());
            addKids(s, rossne, sent.getAsJsonArray("kids"));
            rossne.add("userAgreements", sent.get("userAgreements"));
            rossne.addProperty("status", "2");
            profile.addProperty("isInRossne", true);
            return null;
        });
        api.v4("DELETE", "user/{userId}/rossne", true, c -> {
            JsonObject profile = profile(profiles, ownId(c));
            if (!profile.get("isInRossne").getAsBoolean()) throw new ApiError(400, "Nie jesteś w programie Rossnę");
            profile.getAsJsonObject("rossne").addProperty("status", "4");
            profile.getAsJsonObject("rossne").add("kids", new JsonArray());
            profile.addProperty("isInRossne", false);
            return null;
        });
        // a child born: the sent kids without an id are the born ones, and they end the expected child's entry
        api.v4("PUT", "user/rossne", true, c -> {
            JsonObject rossne = member(profiles, c.user());
            JsonArray kept = new JsonArray(), born = new JsonArray();
            for (JsonElement k : c.bodyObject().getAsJsonArray("kids")) {
                JsonObject kid = k.getAsJsonObject();
                if (kid.has("id") && kid.get("id").getAsInt() != 0) continue;
                born.add(kid);
            }
            if (born.size() == 0) throw new ApiError(400, "Podaj dane dziecka");
            for (JsonElement k : rossne.getAsJsonArray("kids"))
                if (!"6".equals(text(k.getAsJsonObject(), "status"))) kept.add(k);
            rossne.add("kids", kept);
            addKids(s, rossne, born);
            rossne.addProperty("status", "2");
            return null;
        });
        // LoyaltyDao: kids added to and removed from a programme member's profile
        api.v5("POST", "loyalty/api/Rossne/kids", true, c -> {
            JsonObject rossne = member(profiles, c.user());
            JsonArray kids = c.bodyObject().getAsJsonArray("kids");
            if (rossne.getAsJsonArray("kids").size() + kids.size() > rossne.get("maxKids").getAsInt())
                throw new ApiError(400, "Możesz dodać najwyżej " + rossne.get("maxKids").getAsInt() + " dzieci");
            addKids(s, rossne, kids);
            return null;
        });
        api.v5("DELETE", "loyalty/api/Rossne/kids", true, c -> {
            JsonObject rossne = member(profiles, c.user());
            java.util.List<String> ids = c.query.getOrDefault("kidIds", java.util.List.of());
            if (ids.isEmpty()) throw new ApiError(400, "Wybierz dziecko");
            JsonArray left = new JsonArray();
            for (JsonElement k : rossne.getAsJsonArray("kids"))
                if (!ids.contains(k.getAsJsonObject().get("id").getAsString())) left.add(k);
            if (left.size() == rossne.getAsJsonArray("kids").size()) throw new ApiError(404, "Nie znaleziono dziecka");
            rossne.add("kids", left);
            return null;
        });

        // RossneServiceDaoV5: the programme's settings (its parents' guide)
        api.v5("GET", "rossne-service/api/Config", true, c -> config);
        // RossneServiceDaoV5: the programme's promotions (ResultOfListOfPromotion: its products) for one of its programmes
        api.v5("GET", "rossne-service/api/Promotions", true, c -> {
            int program = c.intQuery("program", -1);
            JsonArray out = new JsonArray();
            for (JsonElement e : promotions) {
                JsonObject promotion = e.getAsJsonObject();
                if (promotion.get("program").getAsInt() != program) continue;
                JsonObject p = promotion.deepCopy();
                p.remove("program");
                JsonArray products = new JsonArray();
                for (JsonElement id : p.remove("productIds").getAsJsonArray()) products.add(s.listProduct(s.product(id.getAsInt())));
                p.add("promotionProducts", products);
                out.add(p);
            }
            return out;
        });
        // LoyaltyDao: the page of a reward the programme gave the user (RossneGiftResponse: its HTML parts)
        api.v5("GET", "loyalty/api/Rossne/gifts/{giftId}", true, c -> {
            JsonObject gift = ShopState.find(gifts, "giftId", c.intPath("giftId"));
            if (gift == null || gift.get("userId").getAsInt() != c.user()) throw new ApiError(404, "Nie znaleziono nagrody");
            JsonObject out = new JsonObject();
            out.add("notifications", gift.get("notifications"));
            return out;
        });

        // UserDaoV5: a phone number confirmed by the code the shop sends to it by SMS (a new code each time it is asked for)
        Map<Integer, String[]> smsCodes = s.smsCodes;
        java.util.Random random = new java.security.SecureRandom();
        api.v5("POST", "usr/api/v2/users/phone/token", true, c -> {
            String phone = text(c.bodyObject(), "phone").replace(" ", "");
            if (!phone.matches("\\+48\\d{9}")) throw new ApiError(400, "Niepoprawny numer telefonu");
            smsCodes.put(c.user(), new String[]{phone, String.format("%06d", random.nextInt(1_000_000))});
            return new JsonObject();
        });
        ApiServer.Handler verify = c -> {
            String[] sent = smsCodes.get(c.user());
            JsonObject answer = new JsonObject();
            answer.addProperty("isValid", sent != null && sent[1].equals(text(c.bodyObject(), "token")));
            if (answer.get("isValid").getAsBoolean()) {
                smsCodes.remove(c.user());
                s.user(c.user()).addProperty("phone", sent[0].substring(3));
                s.user(c.user()).addProperty("phoneConfirmed", true);
            } else {
                // a wrong code: the error ErrorTokenVerificationId.CODE_VERIFIED_INVALID (3), whose words the code's field shows
                throw new ApiError(400, JsonParser.parseString("{\"errors\": [{\"id\": 3, \"message\": \"Nieprawidłowy kod SMS\"}]}").getAsJsonObject());
            }
            return answer;
        };
        api.v5("PUT", "usr/api/v2/users/phone/verification", true, verify);
        api.v5("PUT", "usr/api/v2/users/phone", true, verify);
        // UserDaoV5: the contact form's phone saved (PutPhoneRequestBody), held as the user's phone (nine digits, as the code's)
        api.v5("PUT", "usr/api/user/phone", true, c -> {
            String phone = text(c.bodyObject(), "phone").replace(" ", "").replaceFirst("^\\+48", "");
            if (!phone.matches("\\d{9}")) throw new ApiError(400, "Niepoprawny numer telefonu");
            s.user(c.user()).addProperty("phone", phone);
            return new JsonObject();
        });

        // CrmDao (club) and RossneDao (programme): a link of two accounts, asked for by e-mail (pending, 1) until the other accepts (linked, 2)
        Map<Integer, JsonObject> links = new ConcurrentHashMap<>();
        ApiServer.Handler linked = c -> {
            JsonObject link = links.get(c.user());
            if (link != null) return link;
            JsonObject none = new JsonObject();
            none.addProperty("status", 0);
            none.addProperty("email", "");
            return none;
        };
        api.v4("GET", "nCrm/v2/getLinkedUser", true, linked);
        api.v4("GET", "user/v2/link", true, linked);
        api.v4("POST", "nCrm/v2/sendLinkRequest", true, c -> {
            if (c.body == null || !c.body.isJsonPrimitive()) throw new ApiError(400, "Podaj adres e-mail");
            return linkTo(s, links, c.user(), c.body.getAsString());
        });
        api.v4("POST", "user/v2/link/{email}", true, c -> linkTo(s, links, c.user(), c.path("email")));
        ApiServer.Handler unlink = c -> {
            if (links.remove(c.user()) == null) throw new ApiError(404, "Konto nie jest połączone");
            return null;
        };
        api.v4("POST", "nCrm/v2/unlinkUsers", true, unlink);
        api.v4("DELETE", "user/v2/link", true, unlink);
        // invitations other members sent (linkRequests: requestId, the invited userId, the sender's e-mail...), pending (1) until
        // accepted (2: the accounts are linked) or declined (3)
        api.v4("GET", "nCrm/v2/{linkRequestId}/getLinkInfo", true, c -> {
            JsonObject info = request(requests, c.intPath("linkRequestId"), c.user()).deepCopy();
            info.remove("userId");
            return info;
        });
        api.v4("POST", "nCrm/v2/acceptLinkRequest", true, c -> answer(links, requests, c.intQuery("linkRequestId", -1), c.user(), true));
        api.v4("POST", "nCrm/v2/declineLinkRequests", true, c -> answer(links, requests, c.intQuery("linkRequestId", -1), c.user(), false));
        api.v4("POST", "user/v2/link/requests/{requestId}/accept", true, c -> answer(links, requests, c.intPath("requestId"), c.user(), true));
        api.v4("POST", "user/v2/link/requests/{requestId}/decline", true, c -> answer(links, requests, c.intPath("requestId"), c.user(), false));
    }

    private static JsonObject request(JsonArray requests, int requestId, int userId) throws ApiError {
        JsonObject request = ShopState.find(requests, "requestId", requestId);
        if (request == null || request.get("userId").getAsInt() != userId) throw new ApiError(404, "Nie znaleziono zaproszenia");
        return request;
    }

    private static Object answer(Map<Integer, JsonObject> links, JsonArray requests, int requestId, int userId, boolean accept) throws ApiError {
        JsonObject request = request(requests, requestId, userId);
        if (request.get("status").getAsInt() != 1) throw new ApiError(400, "Zaproszenie nie jest już aktualne");
        if (accept && links.containsKey(userId)) throw new ApiError(400, "Konto jest już połączone");
        request.addProperty("status", accept ? 2 : 3);
        if (accept) {
            JsonObject link = new JsonObject();
            link.addProperty("status", 2);
            link.add("email", request.get("email"));
            links.put(userId, link);
        }
        return null;
    }

    private static JsonObject linkTo(ShopState s, Map<Integer, JsonObject> links, int userId, String email) throws ApiError {
        email = email.trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError(400, "Niepoprawny adres e-mail");
        if (email.equalsIgnoreCase(s.user(userId).get("email").getAsString()))
            throw new ApiError(400, "Nie możesz połączyć konta z samym sobą");
        if (links.containsKey(userId)) throw new ApiError(400, "Konto jest już połączone");
        JsonObject link = new JsonObject();
        link.addProperty("status", 1);
        link.addProperty("email", email);
        links.put(userId, link);
        return null;
    }

    private static void addKids(ShopState s, JsonObject rossne, JsonArray kids) throws ApiError {
        JsonArray all = rossne.getAsJsonArray("kids");
        for (JsonElement k : kids) {
            JsonObject kid = k.getAsJsonObject().deepCopy();
            if (text(kid, "firstName").isEmpty() && !"6".equals(text(kid, "status"))) throw new ApiError(400, "Podaj imię dziecka");
            for (JsonElement other : all)
                if (text(other.getAsJsonObject(), "firstName").equals(text(kid, "firstName"))
                        && text(other.getAsJsonObject(), "birthDate").equals(text(kid, "birthDate")))
                    throw new ApiError(400, "Imiona dzieci urodzonych tego samego dnia muszą być różne");
            kid.addProperty("id", s.newId());
            if (text(kid, "status").isEmpty()) kid.addProperty("status", "2");
            all.add(kid);
        }
    }

    private static String text(JsonObject o, String field) {
        return o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : "";
    }

    private static JsonObject profile(JsonArray profiles, int userId) throws ApiError {
        JsonObject profile = ShopState.find(profiles, "userId", userId);
        if (profile == null) throw new ApiError(404, "Brak profilu lojalnościowego");
        return profile;
    }

    private static JsonObject member(JsonArray profiles, int userId) throws ApiError {
        JsonObject profile = profile(profiles, userId);
        if (!profile.get("isInRossne").getAsBoolean()) throw new ApiError(400, "Nie jesteś w programie Rossnę");
        return profile.getAsJsonObject("rossne");
    }

    /** The path's user id, which must be the signed-in user's own. */
    private static int ownId(ApiServer.Call c) throws ApiError {
        int userId = c.intPath("userId");
        if (userId != c.user()) throw new ApiError(403, "Brak dostępu");
        return userId;
    }
}
