package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * The stand-in's routes of the account part (UserDao's loyalty profile and card, UserDaoV5's avatar, e-mail change and
 * employee flag, EmployeeDao's piggybank, ResetPasswordDao's reset, MarketingContentsDao's registration agreements): method, path as the interface writes it, sign-in
 * needed, and what it does. Their data are the account keys of shop-data.json (loyaltyProfiles,
 * loyaltyCards, registrationAgreements, piggybanks).
 */
final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        JsonObject data;
        try (InputStream in = AccountRoutes.class.getResourceAsStream("shop-data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
        JsonArray loyaltyProfiles = s.loyaltyProfiles;
        JsonArray loyaltyCards = s.loyaltyCards;
        JsonArray agreements = data.getAsJsonArray("registrationAgreements");
        JsonArray piggybanks = data.getAsJsonArray("piggybanks");

        // UserDao: the signed-in user's loyalty profile (UserLoyaltyProfile: the user and the programmes joined) and card
        api.raw("GET", "users/{userId}/loyaltyProfile", true, c -> {
            int userId = ownId(c);
            JsonObject profile = ShopState.find(loyaltyProfiles, "userId", userId);
            JsonObject out = profile == null ? new JsonObject() : profile.deepCopy();
            out.remove("userId");
            JsonObject u = s.user(userId), user = new JsonObject();
            for (String field : new String[]{"firstName", "lastName", "nick", "email"})
                user.add(field, u.has(field) ? u.get(field) : null);
            user.add("mobilePhone", u.get("phone"));
            user.addProperty("phoneConfirmed", u.has("phoneConfirmed") && u.get("phoneConfirmed").getAsBoolean());
            // a birth date never given (or taken away) reads as 1900-01-01, the shop's mark for none that the app's screens know
            boolean born = u.has("dateOfBirth") && !u.get("dateOfBirth").isJsonNull();
            user.add("dateOfBirth", born ? u.get("dateOfBirth") : new JsonPrimitive("1900-01-01T00:00:00"));
            out.add("user", user);
            return v4(out);
        });
        // the card's charity (CSR) tile: its message, button and link, those of the dashboard's "csr" (LoyaltyCard; LoyaltyCardV2 names them cSR...)
        JsonObject csr = data.getAsJsonObject("dashboard").getAsJsonObject("csr");
        api.raw("GET", "users/{userId}/loyaltyCards", true, c -> {
            JsonObject card = ShopState.find(loyaltyCards, "userId", ownId(c));
            if (card == null) throw new ApiError(404, "Brak karty lojalnościowej");
            JsonObject out = card.deepCopy();
            for (String key : new String[]{"csrMessage", "csrButton", "csrUrl"}) out.add(key, csr.get(key));
            return v4(out);
        });
        // UserDao: the card with the family programme's programmes the member is in (LoyaltyCardV2): the member's kids by
        // programme (expected: 6, born and under the programme's age limit: 1, older: 7), each with its discounts ("rossnePrograms")
        JsonArray rossnePrograms = data.getAsJsonArray("rossnePrograms");
        api.raw("GET", "v2/users/{userId}/loyaltyCards", true, c -> {
            JsonObject card = ShopState.find(loyaltyCards, "userId", ownId(c));
            if (card == null) throw new ApiError(404, "Brak karty lojalnościowej");
            JsonObject out = card.deepCopy(), profile = ShopState.find(loyaltyProfiles, "userId", c.user());
            out.remove("userId");
            java.util.Map<String, JsonArray> kidsOf = new java.util.HashMap<>();
            if (profile != null && profile.get("isInRossne").getAsBoolean()) {
                JsonObject rossne = profile.getAsJsonObject("rossne");
                for (JsonElement k : rossne.getAsJsonArray("kids")) {
                    JsonObject kid = k.getAsJsonObject();
                    String program = "6".equals(kid.get("status").getAsString()) ? "6"
                            : ageOf(kid) < rossne.get("maxAge").getAsInt() ? "1" : "7";
                    kidsOf.computeIfAbsent(program, x -> new JsonArray()).add(kid);
                }
            }
            JsonArray active = new JsonArray();
            for (JsonElement p : rossnePrograms) {
                JsonArray kids = kidsOf.get(p.getAsJsonObject().get("rossneProgram").getAsString());
                if (kids == null) continue;
                JsonObject info = p.getAsJsonObject().deepCopy();
                info.add("kids", kids);
                active.add(info);
            }
            out.add("rossneActiveProgramsInfos", active);
            for (String key : new String[]{"csrMessage", "csrButton", "csrUrl"}) out.add("cSR" + key.substring(3), csr.get(key));
            return v4(out);
        });
        // BannerDaoV5: the card's carousel (CardDetailsBannerResponse) of "clubCardBanners"
        api.v5("GET", "banners/api/v2/Banners/mobile/ClubCardView/all", false, c -> data.getAsJsonObject("clubCardBanners"));
        // BannerDaoV5: the banner that the club's registration summary and the home's lottery dialog show (a game's, or "None")
        api.v5("GET", "banners/api/banners/club/registration", false, c -> s.clubRegistrationBanner);
        // UserDaoV5: the avatar, the photo the user sent (the multipart part "file", kept at an address of the shop's site,
        // which ImageUtils.fixUrl completes, and served there), or while none is set, or once it is removed, the default one
        java.util.Map<Integer, String> avatars = new java.util.concurrent.ConcurrentHashMap<>();
        java.util.Map<String, byte[]> photos = new java.util.concurrent.ConcurrentHashMap<>();
        api.v5("GET", "usr/api/user/avatar", true, c -> {
            JsonObject avatar = new JsonObject();
            avatar.addProperty("avatarUrl", avatars.getOrDefault(c.user(), ""));
            avatar.addProperty("isDefault", !avatars.containsKey(c.user()));
            return avatar;
        });
        api.raw("POST", "usr/api/user/avatar", true, c -> {
            byte[] photo = c.part("file");
            if (photo == null || photo.length == 0) throw new ApiError(400, "Brak zdjęcia");
            String name = s.newId() + ".jpg";
            photos.put(name, photo);
            avatars.put(c.user(), "/imagesrossnet/UserProfile/" + name);
            JsonObject answer = new JsonObject(); // AvatarResponseBody
            answer.addProperty("url", avatars.get(c.user()));
            answer.addProperty("fileName", name);
            return answer;
        });
        api.v5("DELETE", "usr/api/user/avatar", true, c -> {
            String url = avatars.remove(c.user());
            if (url != null) photos.remove(url.substring(url.lastIndexOf('/') + 1));
            return null;
        });
        api.raw("GET", "imagesrossnet/UserProfile/{name}", false, c -> {
            byte[] photo = photos.get(c.path("name"));
            if (photo == null) throw new ApiError(404, "Nie ma takiego zdjęcia");
            return photo;
        });
        // UserDaoV5 and EmployeeDao: an employee is a user with a piggybank (settings.employee.model.Piggybank)
        api.v5("GET", "usr/api/users/isemployee", true, c -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("isEmployee", ShopState.find(piggybanks, "userId", c.user()) != null);
            return answer;
        });
        api.raw("GET", "loyalty/piggybank", true, c -> {
            JsonObject piggybank = ShopState.find(piggybanks, "userId", c.user());
            if (piggybank == null) throw new ApiError(404, "Brak skarbonki");
            return v4(piggybank);
        });
        // ResetPasswordDao: a reset asked for by e-mail (the link's token goes out by e-mail), then the new password with that token
        java.util.Map<String, Integer> resetTokens = new java.util.concurrent.ConcurrentHashMap<>();
        api.v5("POST", "usr/api/users/password", false, c -> {
            JsonObject body = c.bodyObject();
            if (body.has("token") && !body.get("token").isJsonNull()) {
                String password = body.has("newPassword") && !body.get("newPassword").isJsonNull() ? body.get("newPassword").getAsString() : "";
                if (password.isEmpty()) throw new ApiError(400, "Podaj nowe hasło");
                Integer userId = resetTokens.remove(body.get("token").getAsString());
                if (userId == null) throw new ApiError(400, "Link do zmiany hasła wygasł");
                s.user(userId).addProperty("password", password);
                return null;
            }
            JsonObject user = s.userByEmail(body.has("login") && !body.get("login").isJsonNull() ? body.get("login").getAsString() : "");
            if (user == null) throw new ApiError(404, "Nie znaleziono konta z tym adresem e-mail");
            // the link goes to the address's mailbox, in the form of the shop's site that the app's deep links open for a reset
            String token = java.util.UUID.randomUUID().toString();
            resetTokens.put(token, user.get("id").getAsInt());
            s.mail(user.get("email").getAsString(), "https://www.shop.example/reset-hasla?token=" + token);
            return null;
        });
        // UserDaoV5: a new e-mail asked for (ChangeEmailBody): the link that confirms it goes to the new address's mailbox, in the
        // form of the shop's site that the app's deep link opens in the profile (/profil?token=); its token changes the e-mail once
        java.util.Map<String, Object[]> emailChanges = new java.util.concurrent.ConcurrentHashMap<>();
        api.v5("POST", "usr/api/users/email", true, c -> {
            JsonElement email = c.bodyObject().get("newEmail");
            if (email == null || email.isJsonNull() || !email.getAsString().contains("@")) throw new ApiError(400, "Podaj poprawny adres e-mail");
            if (s.userByEmail(email.getAsString()) != null) throw new ApiError(400, "Konto z tym adresem e-mail już istnieje");
            String token = java.util.UUID.randomUUID().toString();
            emailChanges.put(token, new Object[]{c.user(), email.getAsString()});
            s.mail(email.getAsString(), "https://www.shop.example/profil?token=" + token);
            return null;
        });
        api.v5("PUT", "usr/api/users/email", true, c -> {
            JsonElement token = c.bodyObject().get("token");
            Object[] change = token == null || token.isJsonNull() ? null : emailChanges.remove(token.getAsString());
            if (change == null) throw new ApiError(400, "Link do zmiany adresu e-mail wygasł");
            s.user((Integer) change[0]).addProperty("email", (String) change[1]);
            JsonObject message = new JsonObject(); // ServerMessage
            message.addProperty("message", "Adres e-mail został zmieniony");
            return message;
        });
        // MarketingContentsDao: the agreements a new account is asked for (registration.model.Agreement)
        api.v5("GET", "marketing-contents/api/newsletter/registrationAgreements", false, c -> agreements);
        LoyaltyClubRoutes.register(api, s, loyaltyProfiles);
    }

    /**
     * The v4 envelope as the app's V4 clients read it (UserDao, EmployeeDao: the Retrofit whose Gson names fields in
     * UpperCamelCase; ShopRoutes' CouponsDao calls too): {"Value": ..., "IsSuccess": true, ...}, every key of the payload capitalised.
     */
    static JsonObject v4(Object value) {
        JsonObject envelope = new JsonObject();
        envelope.add("Value", upperCamel(ApiServer.GSON.toJsonTree(value)));
        envelope.addProperty("IsSuccess", true);
        envelope.addProperty("IsError", false);
        envelope.add("Errors", new JsonArray());
        return envelope;
    }

    private static JsonElement upperCamel(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) out.add(upperCamel(item));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject out = new JsonObject();
        for (java.util.Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet())
            out.add(Character.toUpperCase(f.getKey().charAt(0)) + f.getKey().substring(1), upperCamel(f.getValue()));
        return out;
    }

    /** A kid's age in full years from its birth date (yyyy-MM-dd...), 0 while it has none. */
    private static int ageOf(JsonObject kid) {
        if (!kid.has("birthDate") || kid.get("birthDate").isJsonNull()) return 0;
        java.time.LocalDate born = java.time.LocalDate.parse(kid.get("birthDate").getAsString().substring(0, 10));
        return java.time.Period.between(born, java.time.LocalDate.now()).getYears();
    }

    /** The path's user id, which must be the signed-in user's own. */
    private static int ownId(ApiServer.Call c) throws ApiError {
        int userId = c.intPath("userId");
        if (userId != c.user()) throw new ApiError(403, "Brak dostępu");
        return userId;
    }
}
