package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * The core part's calls of the shop's web API stand-in: the app version check of MobileAppVersionDao,
 * answered from the released versions in shop-data.json ("appVersions"), the user's names changed through the loyalty profile,
 * the devices registered for pushes, the short links resolved and the pictures of the data's /img/ addresses.
 */
final class CoreRoutes {

    private CoreRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        JsonObject android = data().getAsJsonObject("appVersions").getAsJsonObject("android");
        // MobileAppVersionDao: is the sent version the newest, must it be updated (below the lowest supported one)
        api.raw("GET", "mobileappversioning/api/v1/app/android/{version}", false, c -> {
            String version = c.path("version");
            if (!version.matches("\\d+(\\.\\d+)*")) throw new ApiError(400, "Nieprawidłowa wersja");
            String newest = android.get("newestVersion").getAsString();
            JsonObject answer = new JsonObject();
            answer.addProperty("currentVersion", compare(version, newest) >= 0);
            answer.addProperty("forceUpdate", compare(version, android.get("lowestSupportedVersion").getAsString()) < 0);
            answer.addProperty("newestVersion", newest);
            answer.add("minimalSystemVersion", android.get("minimalSystemVersion"));
            return answer;
        });
        // the pictures that the data names (/img/... on api.shop.example and www.shop.example, which the JVM's proxy brings
        // here as the shop's calls): one plain placeholder, a grey square, for every name
        byte[] picture;
        try (InputStream in = CoreRoutes.class.getResourceAsStream("placeholder.png")) {
            picture = in.readAllBytes();
        } catch (Exception e) {
            throw new IllegalStateException("placeholder.png not on the classpath", e);
        }
        api.raw("GET", "img/{name}", false, c -> picture);
        // UserDao: the signed-in user's own loyalty profile changed (the initial setup's name step): the user's names as sent
        api.v4("POST", "users/{userId}/updateLoyaltyProfile", true, c -> {
            if (c.intPath("userId") != c.user()) throw new ApiError(403, "Brak dostępu");
            JsonObject sent = c.bodyObject().getAsJsonObject("user"), user = s.user(c.user());
            if (sent == null || !sent.has("firstName") || sent.get("firstName").getAsString().isBlank())
                throw new ApiError(400, "Podaj imię");
            for (String field : new String[]{"firstName", "lastName"})
                if (sent.has(field) && !sent.get(field).isJsonNull()) user.add(field, sent.get(field));
            return null;
        });
        // NotificationsDao: a device registered for pushes (UserDevice), kept by its device id with its push
        // registration id and the user signed in on it (none when sent signed out)
        api.raw("POST", "notifications/CustomerDevices", false, c -> {
            JsonObject device = c.bodyObject().deepCopy();
            if (!device.has("registrationId") || device.get("registrationId").isJsonNull()
                    || device.get("registrationId").getAsString().isBlank()) throw new ApiError(400, "Brak identyfikatora rejestracji");
            if (!device.has("deviceId") || device.get("deviceId").isJsonNull()) throw new ApiError(400, "Brak identyfikatora urządzenia");
            device.addProperty("userId", c.userId);
            s.devices.put(device.get("deviceId").getAsString(), device);
            return null;
        });
        // DynamicLinksDaoProvider's short-link resolver (a fixed https:// host, reached through the TLS tunnel): the short link
        // sent, standing for its own path (with its query)
        api.raw("POST", "api/v1/short_links/resolve", false, c -> {
            java.net.URI link;
            try {
                link = java.net.URI.create(c.bodyObject().get("url").getAsString());
            } catch (RuntimeException e) {
                throw new ApiError(400, "Nieprawidłowy link");
            }
            if (link.getRawPath() == null || link.getRawPath().length() <= 1) throw new ApiError(404, "Nie ma takiego linku");
            JsonObject resolved = new JsonObject();
            resolved.addProperty("url", link.toString());
            resolved.addProperty("path", link.getRawPath().substring(1) + (link.getRawQuery() == null ? "" : "?" + link.getRawQuery()));
            return resolved;
        });
    }

    /** Compares dotted version numbers part by part (a missing part counts as 0). */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? Integer.parseInt(x[i]) : 0, i < y.length ? Integer.parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static JsonObject data() {
        try (InputStream in = CoreRoutes.class.getResourceAsStream("shop-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }
}
