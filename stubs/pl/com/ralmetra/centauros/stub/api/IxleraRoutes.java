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

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * The Ixlera platform's calls (com.ixlera.sdk, at its default address http://ixlera.example/), answered by the shop's
 * API stand-in from the "ixlera" entry of shop-data.json: a client's promotions (Promotions), a document by its slug
 * (Content.getDocument, in the shape the app's ixlera.model.Document reads: its text modules' html and a slider module's
 * recommended products, the data's products; or one of the client's own schema, its content as the data holds it), and
 * the client's events (Tracker) and push registration (Client), which the stand-in's state keeps per client UUID.
 */
final class IxleraRoutes {

    private IxleraRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        JsonObject data = root().getAsJsonObject("ixlera");
        JsonArray promotions = data.getAsJsonArray("promotions"), documents = data.getAsJsonArray("documents");

        // PromotionResponse: the client's promotions, a page of them (limit, page)
        api.raw("GET", "v4/promotions/client/{uuid}", false, c -> {
            int limit = c.intQuery("limit", 100), from = (c.intQuery("page", 1) - 1) * limit;
            JsonArray page = new JsonArray();
            for (int i = Math.max(from, 0); i < promotions.size() && page.size() < limit; i++) page.add(promotions.get(i));
            JsonObject answer = new JsonObject();
            answer.add("data", page);
            return answer;
        });
        // a document for the client: its header and modules in display order, a slider module with its products' ids
        api.raw("GET", "v2/clients/{uuid}/documents/{slug}", false, c -> {
            JsonObject entry = null;
            for (JsonElement e : documents)
                if (e.getAsJsonObject().get("slug").getAsString().equals(c.path("slug"))) entry = e.getAsJsonObject();
            if (entry == null) throw new ApiError(404, "Document not found");
            // a document of the client's own schema (Amoya's reminder hours): its fields, as the data holds them
            if (entry.has("content")) return entry;
            int id = entry.get("id").getAsInt();
            JsonObject document = new JsonObject(), content = new JsonObject(), fields = new JsonObject();
            JsonArray modules = new JsonArray();
            for (JsonElement e : entry.getAsJsonArray("modules")) {
                JsonObject m = e.getAsJsonObject(), module = new JsonObject(), moduleData = new JsonObject();
                moduleData.addProperty("caption", m.has("caption") ? m.get("caption").getAsString() : "");
                moduleData.addProperty("html", m.has("html") ? m.get("html").getAsString() : "");
                moduleData.addProperty("url", "");
                if (m.has("products")) {
                    JsonObject products = new JsonObject(), recommended = new JsonObject();
                    JsonArray items = new JsonArray();
                    for (JsonElement p : m.getAsJsonArray("products")) {
                        if (s.product(p.getAsInt()) == null) continue;
                        JsonObject item = new JsonObject();
                        item.addProperty("itemId", p.getAsString());
                        items.add(item);
                    }
                    recommended.add("data", items);
                    products.addProperty("campaignId", entry.get("slug").getAsString());
                    products.addProperty("campaignHash", Integer.toHexString((entry.get("slug").getAsString() + c.path("uuid")).hashCode()));
                    products.add("recommended", recommended);
                    moduleData.add("products", products);
                }
                module.addProperty("id", id * 100 + modules.size() + 1);
                module.addProperty("contentId", id);
                module.addProperty("displayOrder", modules.size() + 1);
                module.add("typeId", m.get("typeId"));
                module.add("data", moduleData);
                modules.add(module);
            }
            fields.addProperty("id", id);
            fields.addProperty("articleTypeId", 1);
            for (String key : new String[]{"header", "shortDescription", "effectiveDate"}) fields.add(key, entry.get(key));
            for (String key : new String[]{"headerImageAlt", "headerImageCaption", "headerImageUrl", "backgroundColor", "navigateUrl"})
                fields.addProperty(key, "");
            fields.addProperty("headerUrlTypeId", 0);
            fields.addProperty("hasModules", modules.size() > 0);
            fields.add("modules", modules);
            content.add("data", fields);
            document.add("content", content);
            document.addProperty("schema", "article");
            document.add("slug", entry.get("slug"));
            document.add("uuid", entry.get("uuid"));
            return document;
        });
        // Content.getScreenView: the basket's screen view, the slugs of its recommendations for an empty and a full cart
        api.raw("GET", "v2/clients/{uuid}/screen-view", false, c -> {
            JsonObject answer = new JsonObject();
            answer.add("data", data.getAsJsonObject("screenView"));
            return answer;
        });
        // Content.getRecommendations: a campaign's recommended items by its slug, the data's products but the items sent
        api.raw("POST", "v2/recommendations/{slug}", false, c -> {
            JsonObject campaign = null;
            for (JsonElement e : data.getAsJsonArray("recommendations"))
                if (e.getAsJsonObject().get("slug").getAsString().equals(c.path("slug"))) campaign = e.getAsJsonObject();
            if (campaign == null) throw new ApiError(404, "Campaign not found");
            JsonArray sent = c.bodyObject().has("itemsIds") ? c.bodyObject().getAsJsonArray("itemsIds") : new JsonArray(), items = new JsonArray();
            for (JsonElement e : s.products) {
                JsonObject item = new JsonObject();
                item.addProperty("itemId", e.getAsJsonObject().get("id").getAsString());
                if (!sent.contains(item.get("itemId"))) items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("name", campaign.get("name"));
            answer.add("campaignId", campaign.get("slug"));
            answer.add("recommendations", items);
            return answer;
        });
        // Tracker: a batch of the client's events, kept in the order sent
        api.raw("POST", "v4/events/batch", false, c -> {
            JsonObject batch = c.bodyObject();
            if (!batch.has("clientUuid") || batch.get("clientUuid").isJsonNull()) throw new ApiError(400, "No clientUuid");
            if (!batch.has("events") || !batch.get("events").isJsonArray()) throw new ApiError(400, "No events");
            for (JsonElement e : batch.getAsJsonArray("events"))
                s.ixleraEvents.computeIfAbsent(batch.get("clientUuid").getAsString(), k -> Collections.synchronizedList(new ArrayList<>())).add(e.getAsJsonObject());
            return new JsonObject();
        });
        // Client.registerForPush: the client's push token and agreement, kept by its UUID
        api.raw("POST", "v4/clients/register-for-push", false, c -> {
            JsonObject registration = c.bodyObject();
            if (!registration.has("clientUuid") || registration.get("clientUuid").isJsonNull()) throw new ApiError(400, "No clientUuid");
            if (!registration.has("registrationToken") || registration.get("registrationToken").isJsonNull())
                throw new ApiError(400, "No registrationToken");
            s.ixleraPushRegistrations.put(registration.get("clientUuid").getAsString(), registration.deepCopy());
            return new JsonObject();
        });
    }

    private static JsonObject root() {
        try (InputStream in = IxleraRoutes.class.getResourceAsStream("shop-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }
}
