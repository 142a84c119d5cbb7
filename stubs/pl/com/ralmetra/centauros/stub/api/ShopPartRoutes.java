/*
 * Registers HTTP routes on ApiServer for product cards, ratings, reviews and votes, survey
 * results, suggestions, stock and shop availability, rich content, brands, drops, product-page
 * parts and favourites, answering from shop-data.json and ShopState. Favourites, review votes and
 * drop sign-ups and reveals live only in maps created inside register, so they start empty on each
 * call and last while the server runs. Votes change the loaded review objects in place under a
 * lock on the reviews array, which the rating, review and survey routes then read.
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
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;
import pl.com.ralmetra.centauros.stub.api.ApiServer.Call;

/**
 * Stand-in routes of the shop part's screens (product card, ratings, reviews and their votes, survey results, search
 * suggestions, availability in shops, rich content, favourites), beside ShopRoutes:
 * each does the work its call names with what it is sent and with shop-data.json's catalogue.
 */
final class ShopPartRoutes {

    private ShopPartRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        // per user: favourite product ids, in the order added (favorite.model.AddToFavoriteRequest, FavoriteDao)
        Map<Integer, Set<Integer>> favourites = new ConcurrentHashMap<>();
        JsonObject data = data();
        JsonArray reviews = data.getAsJsonArray("reviews");

        // promotion.model.BlatterMagazineResponse: the catalogue (leaflet) a magazine key stands for
        api.raw("GET", "magazine/api/v1/data/{blatterCatalogId}", false, c -> {
            for (JsonElement m : data.getAsJsonArray("magazines"))
                if (m.getAsJsonObject().get("blatterCatalogId").getAsString().equals(c.path("blatterCatalogId"))) return m;
            throw new ApiError(404, "Nie ma takiej gazetki");
        });
        // inspiration.model.InspirationContentModel: a published inspiration article in the asked language
        api.raw("GET", "content/v2/api/Contents/Published/{id}", false, c -> {
            JsonObject content = ShopState.find(data.getAsJsonArray("contents"), "id", c.intPath("id"));
            if (content == null) throw new ApiError(404, "Nie ma takiego artykułu");
            for (JsonElement language : content.getAsJsonArray("availableLanguages"))
                if (language.getAsString().equalsIgnoreCase(String.valueOf(c.query("language")))) return content;
            throw new ApiError(404, "Artykuł nie jest dostępny w tym języku");
        });
        // basic.model.RegulationResponse: the document of a regulation (the product page's promotion rules)
        api.raw("GET", "helpcenter/regulation-items/{regulationId}", false, c -> {
            for (JsonElement r : data.getAsJsonArray("regulations"))
                if (r.getAsJsonObject().get("id").getAsString().equals(c.path("regulationId"))) return r;
            throw new ApiError(404, "Nie ma takiego regulaminu");
        });
        // productV2.model.ProductShelvesList: where in the shop the asked products stand (shop-data.json's shelves)
        api.raw("POST", "shops/v5/shops/{shopNumber}/shelves", false, c -> {
            JsonElement ids = c.bodyObject().get("productIds");
            if (ids == null || !ids.isJsonArray()) throw new ApiError(400, "Brak produktów");
            JsonArray products = new JsonArray();
            for (JsonElement id : ids.getAsJsonArray())
                for (JsonElement shelf : data.getAsJsonArray("shelves")) {
                    JsonObject place = shelf.getAsJsonObject();
                    if (place.get("shopNumber").getAsInt() == c.intPath("shopNumber") && place.get("id").getAsInt() == id.getAsInt()) {
                        JsonObject product = place.deepCopy();
                        product.remove("shopNumber");
                        products.add(product);
                    }
                }
            JsonObject response = new JsonObject();
            response.add("products", products);
            return response;
        });
        // productV2.model.Product, bare (Response<Product>), with the product's picture
        api.raw("GET", "productscatalog/api/v1/ProductCard/{productId}", false, c -> {
            JsonObject p = s.product(c.intPath("productId"));
            if (p == null) throw new ApiError(404, "Nie znaleziono produktu");
            JsonObject card = s.listProduct(p);
            card.getAsJsonArray("pictures").add(picture(p));
            card.add("promotions", new JsonArray());
            card.addProperty("availability", "available");
            card.addProperty("favourite", c.userId != null && favourites(favourites, c).contains(p.get("id").getAsInt()));
            return card;
        });
        // productV2.model.ProductRatingsResponse: the average and count of the product's published reviews
        api.raw("GET", "productsratings/products-ratings", false, c -> {
            int productId = c.intQuery("productId", -1);
            JsonArray published = reviews(reviews, productId, List.of("PublishedReview"), List.of());
            double sum = 0;
            for (JsonElement r : published) sum += r.getAsJsonObject().get("reviewGrade").getAsInt();
            JsonObject rating = new JsonObject();
            rating.addProperty("id", "rating-" + productId);
            rating.addProperty("productId", String.valueOf(productId));
            rating.addProperty("averageGrade", published.isEmpty() ? 0 : sum / published.size());
            rating.addProperty("reviewsCount", published.size());
            JsonArray ratings = new JsonArray();
            if (!published.isEmpty()) ratings.add(rating);
            JsonObject response = new JsonObject();
            response.add("productRatings", ratings);
            return response;
        });
        // productV2.model.ProductReviewsResponse: a page of the product's reviews of the asked statuses and grades, sorted
        api.raw("GET", "productsratings/products-reviews", false, c -> {
            List<Integer> grades = new ArrayList<>();
            if (c.query.containsKey("grades")) for (String g : c.query.get("grades")) grades.add(Integer.parseInt(g));
            JsonArray found = reviews(reviews, c.intQuery("productId", -1), c.query.getOrDefault("statuses", List.of()), grades);
            List<JsonObject> sorted = new ArrayList<>();
            for (JsonElement r : found) sorted.add(r.getAsJsonObject());
            String sort = c.query("sort") == null ? "ExternalUpdatedAtDesc" : c.query("sort");
            Comparator<JsonObject> order = sort.startsWith("Grade") ? Comparator.comparingInt(r -> r.get("reviewGrade").getAsInt())
                    : sort.startsWith("UpVotes") ? Comparator.comparingInt(r -> r.get("upVotes").getAsInt())
                    : Comparator.comparing(r -> r.get("externalUpdatedAt").getAsString());
            sorted.sort(sort.endsWith("Desc") ? order.reversed() : order);
            int pageSize = Math.max(1, c.intQuery("pageSize", 6)), page = Math.max(1, c.intQuery("pageNumber", 1));
            JsonArray items = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(sorted.size(), page * pageSize); i++) items.add(sorted.get(i));
            // the grades' shares of the product's published reviews (those that its rating counts)
            JsonArray shares = new JsonArray(), published = reviews(reviews, c.intQuery("productId", -1), List.of("PublishedReview"), List.of());
            for (int grade = 5; grade >= 1; grade--) {
                int count = 0;
                for (JsonElement r : published) if (r.getAsJsonObject().get("reviewGrade").getAsInt() == grade) count++;
                JsonObject share = new JsonObject();
                share.addProperty("grade", grade);
                share.addProperty("percentageOfShare", published.isEmpty() ? 0 : 100.0 * count / published.size());
                shares.add(share);
            }
            int pages = (sorted.size() + pageSize - 1) / pageSize;
            JsonObject response = new JsonObject();
            response.addProperty("pageNumber", page);
            response.addProperty("pageSize", pageSize);
            response.addProperty("totalItems", sorted.size());
            response.addProperty("totalPages", pages);
            response.addProperty("hasNextPage", page < pages);
            response.add("productsReviewsItems", items);
            response.add("percentageOfSharePerGrade", shares);
            return response;
        });

        // ProductsRatingsDao: a signed-in user's vote on a review (the body's userId), one vote a user and review: an up-vote
        // takes back the user's down-vote, and the other way round
        Map<String, Map<String, String>> votes = new ConcurrentHashMap<>();
        for (String vote : new String[]{"up", "down"})
            api.raw("POST", "productsratings/products-reviews/{id}/" + vote + "-vote", true, c -> {
                JsonObject review = null;
                for (JsonElement r : reviews) if (r.getAsJsonObject().get("reviewId").getAsString().equals(c.path("id"))) review = r.getAsJsonObject();
                String voter = c.bodyObject().has("userId") ? c.bodyObject().get("userId").getAsString() : "";
                if (review == null) throw new ApiError(404, "Nie ma takiej opinii");
                if (voter.isBlank()) throw new ApiError(400, "Brak użytkownika");
                synchronized (reviews) {
                    String before = votes.computeIfAbsent(c.path("id"), id -> new ConcurrentHashMap<>()).put(voter, vote);
                    if (vote.equals(before)) throw new ApiError(400, "Już oceniono tę opinię");
                    if (before != null) review.addProperty(before + "Votes", review.get(before + "Votes").getAsInt() - 1);
                    review.addProperty(vote + "Votes", review.get(vote + "Votes").getAsInt() + 1);
                }
                return ApiServer.NO_CONTENT;
            });
        // productV2.model.SurveyResults: the product's survey results (surveyResults' header and colours), each answer the
        // percent of the product's published reviews graded at least its minGrade
        api.v5("GET", "additionals/api/Additionals/SurveyResults/{evoId}", false, c -> {
            if (s.product(c.intPath("evoId")) == null) throw new ApiError(404, "Nie znaleziono produktu");
            JsonArray published = reviews(reviews, c.intPath("evoId"), List.of("PublishedReview"), List.of());
            JsonObject results = data.getAsJsonObject("surveyResults").deepCopy();
            for (JsonElement a : results.getAsJsonArray("answers")) {
                int minGrade = a.getAsJsonObject().remove("minGrade").getAsInt(), count = 0;
                for (JsonElement r : published) if (r.getAsJsonObject().get("reviewGrade").getAsInt() >= minGrade) count++;
                a.getAsJsonObject().addProperty("value", String.valueOf(published.isEmpty() ? 0 : Math.round(100.0 * count / published.size())));
                a.getAsJsonObject().addProperty("valueType", "percent");
            }
            return results;
        });

        // premiereProgram.model.ProductReviewResult: the opinions screen's page (positions From..To, from 1) of the published
        // reviews of the product that its evo id (rossnetId) names
        api.v4("GET", "news18/{productId}/reviews", false, c -> {
            JsonObject product = ShopState.find(s.products, "rossnetId", c.intPath("productId"));
            if (product == null) throw new ApiError(404, "Nie znaleziono produktu");
            JsonArray published = reviews(reviews, product.get("id").getAsInt(), List.of("PublishedReview"), List.of());
            JsonArray page = new JsonArray();
            for (int i = Math.max(1, c.intQuery("From", 1)); i <= Math.min(published.size(), c.intQuery("To", published.size())); i++) {
                JsonObject r = published.get(i - 1).getAsJsonObject(), opinion = new JsonObject();
                opinion.add("opinionId", r.get("reviewId"));
                opinion.add("username", r.get("authorName"));
                opinion.add("html", r.get("reviewContent"));
                opinion.addProperty("rating", r.get("reviewGrade").getAsDouble());
                opinion.add("upvotes", r.get("upVotes"));
                opinion.addProperty("commentPosition", i);
                page.add(opinion);
            }
            JsonObject result = new JsonObject();
            result.addProperty("totalReviewCount", published.size());
            result.add("reviews", page);
            return result;
        });

        // suggestion.model.SuggestionResponse: the phrases, categories, products and inspirations (contents) that match the
        // query; with no query the shop's categories as recommended phrases (searchType 2); nothing found: the popular
        // products instead (searchType 3)
        api.v5("GET", "search/v6/suggestions", false, c -> suggestions(s, data.getAsJsonArray("contents"), c.query("query")));
        api.v5("GET", "search/v6/suggestions/products", false, c -> {
            JsonObject popular = new JsonObject();
            popular.add("products", suggestedProducts(s, ""));
            return popular;
        });

        // productV2.model.ProductStockResponse: how many of the product the shop has for online orders
        api.v5("GET", "shopping/v5/shops/{shopNumber}/products/{productId}/stock", false, c -> {
            if (s.product(c.intPath("productId")) == null) throw new ApiError(404, "Nie znaleziono produktu");
            JsonObject stock = new JsonObject();
            stock.addProperty("shopNumber", c.intPath("shopNumber"));
            stock.addProperty("productId", c.intPath("productId"));
            stock.addProperty("availableQuantity", s.stock(c.intPath("shopNumber"), c.intPath("productId")));
            return stock;
        });

        // ProductAvailabilityDao: the shops that hold the product (productAvailability.model.ProductAvailability; at the shop's
        // stock, ShopState.stock): those whose name, city or street has the sent phrase (shopQuery),
        // nearest to the sent place first, at most shopQuantity; and one shop's availability (the shop the user chose)
        api.raw("GET", "availability/shops/products/{productId}/availability", false, c -> {
            if (s.product(c.intPath("productId")) == null) throw new ApiError(404, "Nie znaleziono produktu");
            String phrase = c.query("shopQuery") == null ? "" : c.query("shopQuery").trim().toLowerCase(java.util.Locale.ROOT);
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.shops) {
                JsonObject shop = e.getAsJsonObject();
                String text = (shop.get("name").getAsString() + " " + shop.get("city").getAsString() + " " + shop.get("street").getAsString()).toLowerCase(java.util.Locale.ROOT);
                if (text.contains(phrase)) found.add(availability(s, shop, c.intPath("productId")));
            }
            if (c.query("latitude") != null && c.query("longitude") != null) {
                double lat = Double.parseDouble(c.query("latitude")), lon = Double.parseDouble(c.query("longitude"));
                found.sort(Comparator.comparingDouble(a -> CheckoutRoutes.km(lat, lon, a.getAsJsonObject("shop").getAsJsonObject("shopLocation").get("latitude").getAsDouble(),
                        a.getAsJsonObject("shop").getAsJsonObject("shopLocation").get("longitude").getAsDouble())));
            }
            JsonArray shops = new JsonArray();
            for (JsonObject a : found.subList(0, Math.min(found.size(), c.intQuery("shopQuantity", found.size())))) shops.add(a);
            JsonObject answer = new JsonObject();
            answer.addProperty("productId", c.intPath("productId"));
            answer.add("shops", shops);
            return answer;
        });
        api.raw("GET", "availability/shops/{shopNumber}/products/{productId}/availability", false, c -> {
            JsonObject shop = ShopState.find(s.shops, "shopNumber", c.intPath("shopNumber"));
            if (shop == null || s.product(c.intPath("productId")) == null) throw new ApiError(404, "Nie znaleziono sklepu lub produktu");
            return availability(s, shop, c.intPath("productId"));
        });

        // richContent.data.model.RichContentResponse, bare: a rich content's preview, by its token (richContents' previewToken)
        api.raw("GET", "richcontent/api/RichContents/preview/{token}", false, c -> {
            for (JsonElement e : data.getAsJsonArray("richContents"))
                if (c.path("token").equals(e.getAsJsonObject().has("previewToken") ? e.getAsJsonObject().get("previewToken").getAsString() : null))
                    return richContent(e.getAsJsonObject());
            throw new ApiError(404, "Nie ma takiego podglądu");
        });

        // productV2.model.RichContent, bare: the product's extended description (shop-data.json's richContents)
        api.raw("GET", "products/api/products/{productId}/additionals/richContent", false, c -> {
            JsonObject content = ShopState.find(data.getAsJsonArray("richContents"), "productId", c.intPath("productId"));
            if (content == null) throw new ApiError(404, "Produkt nie ma opisu rozszerzonego");
            JsonObject description = new JsonObject();
            description.add("html", content.get("html"));
            description.addProperty("hasUnsafeHTML", false);
            JsonObject response = new JsonObject();
            response.add("data", description);
            return response;
        });

        // richContent.data.model.RichContentResponse, bare: the product's rich content (the preview screen), its extended
        // description (richContents) as one column of one text part, a paragraph block for each of its elements; an older
        // description (oldOnly) has none
        api.raw("GET", "richcontentreader/api/product/{id}/richcontent", false, c -> {
            JsonObject content = ShopState.find(data.getAsJsonArray("richContents"), "productId", c.intPath("id"));
            if (content == null || content.has("oldOnly")) throw new ApiError(404, "Produkt nie ma opisu rozszerzonego");
            return richContent(content);
        });

        // ingredients.model.IngredientResponse: the ingredient guide's page of the asked ingredient
        api.raw("GET", "additionals/api/IngredientRead", false, c -> {
            for (JsonElement i : data.getAsJsonArray("ingredients"))
                if (i.getAsJsonObject().get("ingredientName").getAsString().equalsIgnoreCase(String.valueOf(c.query("ingredientName")))) return i;
            throw new ApiError(404, "Nie ma takiego składnika");
        });

        // categoryV6.model: the brands (Brand), by first letter (BrandGroupResponse) for a search, the top ones (BrandTopResponse)
        JsonArray brands = data.getAsJsonArray("brands");
        api.raw("GET", "additionals/api/brands", false, c -> {
            String search = c.query("search") == null ? "" : c.query("search").trim().toLowerCase();
            JsonObject groups = new JsonObject();
            for (JsonElement b : brands) {
                String name = b.getAsJsonObject().get("name").getAsString();
                if (!name.toLowerCase().contains(search)) continue;
                String letter = name.substring(0, 1).toUpperCase();
                if (!groups.has(letter)) {
                    JsonObject group = new JsonObject();
                    group.add("brands", new JsonArray());
                    groups.add(letter, group);
                }
                groups.getAsJsonObject(letter).getAsJsonArray("brands").add(b);
            }
            JsonObject response = new JsonObject();
            response.add("data", groups);
            return response;
        });
        api.raw("GET", "additionals/api/brands/top", false, c -> {
            JsonArray top = new JsonArray();
            for (int i = 0; i < Math.min(brands.size(), c.intQuery("count", brands.size())); i++) top.add(brands.get(i));
            JsonObject response = new JsonObject();
            response.add("data", top);
            return response;
        });
        // category.model.BrandSlider: the categories screen's brands row, the data's brands (which have no image); matched
        // before brands/{id}, which would take "slider" for an id
        api.v5("GET", "additionals/api/Brands/slider", false, c -> {
            JsonArray items = new JsonArray();
            for (JsonElement b : brands) {
                JsonObject brand = b.getAsJsonObject(), item = new JsonObject();
                item.add("id", brand.get("id"));
                item.add("name", brand.get("name"));
                item.addProperty("image", "");
                item.add("navigateUrl", brand.get("navigationUrl"));
                items.add(item);
            }
            JsonObject slider = new JsonObject();
            slider.addProperty("sliderName", "Marki");
            slider.addProperty("sliderUrl", "/marki");
            slider.add("brandSliderItems", items);
            return slider;
        });
        // categoryV6.model.BrandSliderResponse: the brand zone's slider, the brand's products (SliderProduct)
        api.raw("GET", "additionals/api/BrandSliders/{id}/recommended", false, c -> {
            JsonObject brand = ShopState.find(brands, "id", c.intPath("id"));
            if (brand == null) throw new ApiError(404, "Nie ma takiej marki");
            JsonArray products = new JsonArray();
            for (JsonElement e : s.products)
                if (e.getAsJsonObject().get("brand").equals(brand.get("name"))) products.add(s.listProduct(e.getAsJsonObject()));
            JsonObject slider = new JsonObject(), response = new JsonObject();
            slider.addProperty("name", "Polecane " + brand.get("name").getAsString());
            slider.add("products", products);
            response.add("sliders", new JsonArray());
            response.getAsJsonArray("sliders").add(slider);
            return response;
        });
        api.v5("GET", "additionals/api/brands/{id}", false, c -> {
            JsonObject brand = ShopState.find(brands, "id", c.intPath("id"));
            if (brand == null) throw new ApiError(404, "Nie ma takiej marki");
            return brand;
        });

        // dropalert.model.DropDetailsResponse: a drop of shop-data.json's dropAlerts with the user's sign-up (Agreement: POST
        // signs up, PUT signs off) and reveal (ClearedBlur); ListActiveDrop: the drops running now
        Map<Integer, Set<String>> dropSignUps = new ConcurrentHashMap<>(), dropReveals = new ConcurrentHashMap<>();
        JsonArray drops = data.getAsJsonArray("dropAlerts");
        api.raw("GET", "calendar/api/DropAlertCalendar/Detail/{calendarSettingId}", true, c -> {
            JsonObject response = new JsonObject();
            response.add("dropDetails", drop(drops, c, dropSignUps, dropReveals));
            JsonArray others = new JsonArray();
            for (JsonElement d : drops) {
                JsonObject drop = d.getAsJsonObject(), card = drop.getAsJsonObject("layoutSetting").getAsJsonObject("cardLayout");
                if (drop.get("id").getAsString().equals(c.path("calendarSettingId"))) continue;
                JsonObject other = new JsonObject();
                other.add("id", drop.get("id"));
                for (String field : new String[]{"nameDrop", "imageBlurProductCard", "imageProductCard"}) other.add(field, card.get(field));
                others.add(other);
            }
            response.add("noActiveDropAlert", others);
            return response;
        });
        api.raw("GET", "calendar/api/DropAlertCalendar/DetailPreviousDrop/{calendarSettingId}", true, c -> {
            JsonObject response = new JsonObject();
            response.add("dropDetailsPreviousDrop", drop(drops, c, dropSignUps, dropReveals));
            return response;
        });
        api.raw("GET", "calendar/api/DropAlertCalendar/ListActiveDrop", true, c -> {
            JsonArray active = new JsonArray();
            String now = ShopState.now();
            for (JsonElement d : drops) {
                JsonObject setting = d.getAsJsonObject().getAsJsonObject("detailSetting");
                if (setting.get("startDate").getAsString().compareTo(now) <= 0 && setting.get("endDate").getAsString().compareTo(now) > 0)
                    active.add(withUser(d.getAsJsonObject(), c, dropSignUps, dropReveals));
            }
            JsonObject response = new JsonObject();
            response.add("windowDropAlerts", active);
            return response;
        });
        api.raw("POST", "calendar/api/DropAlertCalendar/Agreement/{calendarSettingId}", true, c -> {
            drop(drops, c, dropSignUps, dropReveals);
            dropSignUps.computeIfAbsent(c.user(), u -> ConcurrentHashMap.newKeySet()).add(c.path("calendarSettingId"));
            return null;
        });
        api.raw("PUT", "calendar/api/DropAlertCalendar/Agreement/{calendarSettingId}", true, c -> {
            drop(drops, c, dropSignUps, dropReveals);
            dropSignUps.computeIfAbsent(c.user(), u -> ConcurrentHashMap.newKeySet()).remove(c.path("calendarSettingId"));
            return null;
        });
        api.raw("POST", "calendar/api/DropAlertCalendar/ClearedBlur/{calendarSettingId}", true, c -> {
            JsonObject drop = drop(drops, c, dropSignUps, dropReveals);
            String now = ShopState.now();
            if (drop.getAsJsonObject("detailSetting").get("blurOffDateTime").getAsString().compareTo(now) > 0)
                throw new ApiError(400, "Produkt można odkryć dopiero od " + drop.getAsJsonObject("detailSetting").get("blurOffDateTime").getAsString());
            dropReveals.computeIfAbsent(c.user(), u -> ConcurrentHashMap.newKeySet()).add(c.path("calendarSettingId"));
            return null;
        });

        // ProductDaoV5 and DeliveryDaoV5: the product page's parts ("productPage"): the product's description and composition
        // (productV2.model.Additional), its tags (TagsGroup, each tag with the count of the products that carry it), the other
        // products of its line, the products bought with it in the users' orders (most often first) and the delivery tile (its
        // courier price and free-delivery threshold are the cheapest of the paid deliveries of "deliveries")
        JsonObject page = data.getAsJsonObject("productPage");
        api.v5("GET", "products/api/Products/{productId}/additionals", false, c -> {
            JsonObject details = productDetails(s, page, c.intPath("productId"));
            return details == null ? new JsonArray() : details.getAsJsonArray("additionals");
        });
        api.v5("GET", "products/v2/api/Products/{productId}/tags", false, c -> {
            JsonObject details = productDetails(s, page, c.intPath("productId"));
            JsonArray tags = new JsonArray(), groups = new JsonArray();
            for (JsonElement t : page.getAsJsonArray("tags")) {
                if (details == null || !details.getAsJsonArray("tagIds").contains(t.getAsJsonObject().get("id"))) continue;
                int count = 0;
                for (JsonElement d : page.getAsJsonArray("products"))
                    if (d.getAsJsonObject().getAsJsonArray("tagIds").contains(t.getAsJsonObject().get("id"))) count++;
                JsonObject tag = t.getAsJsonObject().deepCopy();
                tag.addProperty("numberOfProducts", count);
                tags.add(tag);
            }
            if (!tags.isEmpty()) {
                JsonObject group = new JsonObject();
                group.add("groupName", page.get("tagGroup"));
                group.add("tags", tags);
                groups.add(group);
            }
            return groups;
        });
        api.v5("GET", "products/v2/api/Sliders/line/{productId}", false, c -> {
            JsonObject details = productDetails(s, page, c.intPath("productId"));
            JsonArray line = new JsonArray();
            if (details != null && details.has("line"))
                for (JsonElement d : page.getAsJsonArray("products")) {
                    JsonObject other = d.getAsJsonObject();
                    if (line.size() < c.intQuery("quantity", 10) && details.get("line").equals(other.get("line"))
                            && other.get("productId").getAsInt() != c.intPath("productId"))
                        line.add(s.listProduct(s.product(other.get("productId").getAsInt())));
                }
            return line;
        });
        api.v5("GET", "products/v4/api/Sliders/{productId}/recommended", false, c -> {
            int id = c.intPath("productId");
            if (s.product(id) == null) throw new ApiError(404, "Nie znaleziono produktu");
            Map<Integer, Integer> together = new java.util.HashMap<>();
            for (List<JsonObject> orders : s.orders.values())
                for (JsonObject order : orders) {
                    List<Integer> ids = new ArrayList<>();
                    for (JsonElement item : order.getAsJsonArray("items")) ids.add(item.getAsJsonObject().get("id").getAsInt());
                    if (ids.contains(id)) for (int other : ids) if (other != id) together.merge(other, 1, Integer::sum);
                }
            JsonArray products = new JsonArray(), sliders = new JsonArray();
            together.entrySet().stream().sorted(Map.Entry.<Integer, Integer>comparingByValue().reversed())
                    .forEach(e -> products.add(s.listProduct(s.product(e.getKey()))));
            if (!products.isEmpty()) {
                JsonObject slider = new JsonObject();
                slider.add("sliderName", page.get("boughtTogether"));
                slider.add("products", products);
                sliders.add(slider);
            }
            return sliders;
        });
        api.v5("GET", "deliveries/v5/products/tiles", false, c -> {
            JsonObject tiles = page.getAsJsonObject("tiles").deepCopy();
            double price = Double.MAX_VALUE, freeFrom = Double.MAX_VALUE;
            for (JsonElement e : s.deliveries) {
                JsonObject delivery = e.getAsJsonObject();
                if (delivery.get("price").getAsDouble() <= 0) continue;
                price = Math.min(price, delivery.get("price").getAsDouble());
                freeFrom = Math.min(freeFrom, delivery.get("freeFrom").getAsDouble());
            }
            tiles.getAsJsonObject("groupedCourier").addProperty("minimalPrice", price);
            tiles.getAsJsonObject("groupedCourier").addProperty("minForFreeDelivery", freeFrom);
            return tiles;
        });
        // ProductDaoV5: the new categories screen's extra tiles ("categoryBanners": AdditionalCategoryResponse) and the
        // categories screen's rows that lead elsewhere ("categoryRedirections": NavigationItem, in their order, each with its
        // full address on the shop's web site, which the app opens as its deep link)
        api.v5("GET", "banners/api/Banners/mobile/CategoriesView/all", false, c -> {
            JsonObject answer = new JsonObject();
            answer.add("mobileBanners", data.getAsJsonArray("categoryBanners"));
            return answer;
        });
        api.v5("GET", "products/api/Categories/redirections", false, c -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("categoryRedirections")) {
                JsonObject row = e.getAsJsonObject().deepCopy();
                row.addProperty("fullNavigateUrl", "https://www.shop.example" + row.get("navigateUrl").getAsString());
                rows.add(row);
            }
            rows.sort(Comparator.comparingInt(r -> r.get("order").getAsInt()));
            return rows;
        });
        // RecommendationsDao: the categories viewed most ("mostViewedCategories"), each as the path from its main category down
        // to it (categoryV6.model.MostViewed, whose tile names the main category and the last)
        api.v5("GET", "recommendations/Category/mostViewed", true, c -> {
            JsonArray categories = new JsonArray();
            for (JsonElement id : data.getAsJsonArray("mostViewedCategories")) categories.add(pathTo(s.categories, id.getAsInt()));
            JsonObject answer = new JsonObject();
            answer.add("categories", categories);
            return answer;
        });

        api.v5("GET", "favorites/v5/ids", true, c -> favourites(favourites, c));
        api.v5("POST", "favorites/v5/products", true, c -> {
            JsonElement ids = c.bodyObject().get("data");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().isEmpty()) throw new ApiError(400, "Brak produktów");
            for (JsonElement id : ids.getAsJsonArray()) {
                if (s.product(id.getAsInt()) == null) throw new ApiError(404, "Nie znaleziono produktu");
                favourites(favourites, c).add(id.getAsInt());
            }
            return null;
        });
        api.v5("DELETE", "favorites/v5/products/{productId}", true, c -> {
            favourites(favourites, c).remove(c.intPath("productId"));
            return null;
        });
        api.v5("DELETE", "favorites/v5/products", true, c -> {
            favourites(favourites, c).clear();
            return null;
        });
        api.v5("GET", "favorites/v5/products/{productId}", true, c -> favourites(favourites, c).contains(c.intPath("productId")));
        api.v5("GET", "favorites/v5/products", true, c -> favouritePage(s, favourites(favourites, c), c));
        api.v5("GET", "favorites/v5/products/unavailable", true, c -> {
            JsonObject none = new JsonObject();
            none.add("products", new JsonArray());
            return none;
        });
        api.v5("GET", "favorites/v5/categories", true, c -> {
            JsonArray categories = new JsonArray();
            Set<Integer> seen = new LinkedHashSet<>();
            for (int id : favourites(favourites, c)) {
                JsonObject p = s.product(id);
                if (p == null || !seen.add(p.get("categoryId").getAsInt())) continue;
                JsonObject category = new JsonObject();
                category.addProperty("id", p.get("categoryId").getAsInt());
                category.addProperty("name", p.get("category").getAsString());
                categories.add(category);
            }
            JsonObject response = new JsonObject();
            response.add("categories", categories);
            response.addProperty("isAnyInPromotion", false);
            return response;
        });
    }

    /** The drop the call names, with the user's sign-up and reveal (dropalert.model.DropDetailsResponse.DropAlertResponse). */
    private static JsonObject drop(JsonArray drops, Call c, Map<Integer, Set<String>> signUps, Map<Integer, Set<String>> reveals) throws ApiError {
        for (JsonElement d : drops)
            if (d.getAsJsonObject().get("id").getAsString().equals(c.path("calendarSettingId"))) return withUser(d.getAsJsonObject(), c, signUps, reveals);
        throw new ApiError(404, "Nie ma takiego dropu");
    }

    private static JsonObject withUser(JsonObject drop, Call c, Map<Integer, Set<String>> signUps, Map<Integer, Set<String>> reveals) {
        String id = drop.get("id").getAsString();
        JsonObject out = drop.deepCopy(), user = new JsonObject();
        user.addProperty("hasDrop", signUps.getOrDefault(c.user(), Set.of()).contains(id));
        if (reveals.getOrDefault(c.user(), Set.of()).contains(id)) user.addProperty("userClearedBlur", drop.getAsJsonObject("detailSetting").get("blurOffDateTime").getAsString());
        else user.add("userClearedBlur", null);
        out.add("userInfo", user);
        return out;
    }

    /** Categories (basic.model.Category) with the number of products in each one's tree, which the category lists open by. */
    static JsonArray counted(ShopState s, JsonArray categories) {
        return counted(s, categories, s.products);
    }

    /** The categories with the number of the given products in each one's tree (a search's categories to narrow it by). */
    static JsonArray counted(ShopState s, JsonArray categories, JsonArray products) {
        JsonArray out = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject category = e.getAsJsonObject().deepCopy();
            List<Integer> tree = s.categoryTree(category.get("id").getAsInt());
            int count = 0;
            for (JsonElement p : products) if (tree.contains(p.getAsJsonObject().get("categoryId").getAsInt())) count++;
            category.addProperty("productCount", count);
            category.add("children", counted(s, category.getAsJsonArray("children"), products));
            out.add(category);
        }
        return out;
    }

    /** The category's path from its main category (one of categories) down to it, each step with the next as its one child; null if none holds it. */
    private static JsonObject pathTo(JsonArray categories, int id) {
        for (JsonElement e : categories) {
            JsonObject category = e.getAsJsonObject(), below = pathTo(category.getAsJsonArray("children"), id);
            if (below == null && category.get("id").getAsInt() != id) continue;
            JsonObject step = new JsonObject();
            step.add("id", category.get("id"));
            step.add("name", category.get("name"));
            step.add("children", new JsonArray());
            if (below != null) step.getAsJsonArray("children").add(below);
            return step;
        }
        return null;
    }

    private static final JsonArray BRANDS = data().getAsJsonArray("brands");

    /** The id of the product's brand (shop-data.json's brands, by name); 0 for a brand it doesn't list. */
    static int brandId(JsonObject product) {
        for (JsonElement b : BRANDS)
            if (b.getAsJsonObject().get("name").getAsString().equals(product.get("brand").getAsString())) return b.getAsJsonObject().get("id").getAsInt();
        return 0;
    }

    private static final JsonArray INGREDIENTS = data().getAsJsonArray("ingredients");

    /** Whether the product holds the ingredient of that name (the ingredient guide's products, its productIds). */
    static boolean hasIngredient(JsonObject product, String name) {
        for (JsonElement i : INGREDIENTS)
            if (i.getAsJsonObject().get("ingredientName").getAsString().equalsIgnoreCase(name)) return i.getAsJsonObject().getAsJsonArray("productIds").contains(product.get("id"));
        return false;
    }

    /** searchV6.model.Price: the whole złoty range the products' prices fall in. */
    static JsonObject priceRange(JsonArray products) {
        double min = Double.MAX_VALUE, max = 0;
        for (JsonElement p : products) {
            min = Math.min(min, p.getAsJsonObject().get("price").getAsDouble());
            max = Math.max(max, p.getAsJsonObject().get("price").getAsDouble());
        }
        JsonObject price = new JsonObject();
        price.addProperty("min", products.isEmpty() ? 0 : (int) Math.floor(min));
        price.addProperty("max", (int) Math.ceil(max));
        return price;
    }

    /** searchV6.model.Facet list: the "brands" facet of the products (key: the brand's id), with their counts. */
    static JsonArray brandFacets(JsonArray products) {
        Map<String, JsonObject> values = new java.util.LinkedHashMap<>();
        for (JsonElement e : products) {
            JsonObject p = e.getAsJsonObject();
            JsonObject value = values.computeIfAbsent(p.get("brand").getAsString(), name -> {
                JsonObject v = new JsonObject();
                v.addProperty("key", String.valueOf(brandId(p)));
                v.addProperty("name", name);
                v.addProperty("productCount", 0);
                return v;
            });
            value.addProperty("productCount", value.get("productCount").getAsInt() + 1);
        }
        JsonObject brands = new JsonObject();
        brands.addProperty("key", "brands");
        brands.addProperty("name", "Marki");
        JsonArray list = new JsonArray();
        values.values().forEach(list::add);
        brands.add("values", list);
        JsonArray facets = new JsonArray();
        if (!list.isEmpty()) facets.add(brands);
        return facets;
    }

    /** productV2.model.Picture: the product's picture, one address of the stand-in's /img/ placeholder for each size. */
    static JsonObject picture(JsonObject product) {
        JsonObject picture = new JsonObject();
        picture.addProperty("id", product.get("id").getAsInt());
        for (String size : new String[]{"mini", "small", "medium", "large", "square"})
            picture.addProperty(size, "https://www.shop.example/img/produkt-" + product.get("id").getAsInt() + "-" + size + ".png");
        picture.addProperty("alt", product.get("brand").getAsString() + " " + product.get("name").getAsString());
        return picture;
    }

    /**
     * richContent.data.model.RichContentResponse of a rich content (richContents): its extended description as one column of
     * one text part, a paragraph block for each of its elements.
     */
    private static JsonObject richContent(JsonObject content) {
        JsonArray blocks = new JsonArray();
        java.util.regex.Matcher element = java.util.regex.Pattern.compile("<(h\\d|p)>.*?</\\1>").matcher(content.get("html").getAsString());
        while (element.find()) {
            JsonObject text = new JsonObject();
            text.addProperty("text", element.group());
            text.add("items", new JsonArray());
            text.addProperty("alignment", "left");
            JsonObject block = new JsonObject();
            block.addProperty("id", "blok-" + blocks.size());
            block.addProperty("type", "paragraph");
            block.add("data", text);
            blocks.add(block);
        }
        JsonObject richText = new JsonObject();
        richText.add("blocks", blocks);
        JsonObject text = new JsonObject();
        text.add("contentText", content.get("html"));
        text.add("richText", richText);
        JsonObject parts = new JsonObject();
        parts.add("opis", new JsonObject());
        parts.getAsJsonObject("opis").add("text", text);
        JsonObject row = new JsonObject(), columns = new JsonObject(), column = new JsonObject(), part = new JsonObject();
        part.addProperty("partKey", "opis");
        column.addProperty("column", 0);
        column.add("rows", new JsonArray());
        column.getAsJsonArray("rows").add(part);
        columns.addProperty("columnsCount", 1);
        columns.add("items", new JsonArray());
        columns.getAsJsonArray("items").add(column);
        row.add("columns", columns);
        JsonObject richContent = new JsonObject();
        richContent.add("rows", new JsonArray());
        richContent.getAsJsonArray("rows").add(row);
        richContent.add("parts", parts);
        JsonObject response = new JsonObject();
        response.add("id", content.get("productId"));
        response.add("richContent", richContent);
        return response;
    }

    /** ProductSingleAvailability: the product in the shop (productAvailability.model.Shop, its hours day by day in shopOpenHours), at the shop's stock. */
    private static JsonObject availability(ShopState s, JsonObject shop, int productId) {
        JsonObject inShop = CheckoutRoutes.shopPlace(shop), answer = new JsonObject();
        String level = s.stock(shop.get("shopNumber").getAsInt(), productId) > 0 ? "High" : "NoAvailable";
        inShop.addProperty("productAvailability", level);
        inShop.addProperty("clickCollectEnabled", true);
        inShop.addProperty("openHours", "");
        inShop.add("shopOpenHours", shop.get("openHours"));
        answer.addProperty("productId", productId);
        answer.add("shop", inShop);
        answer.addProperty("productAvailability", level);
        return answer;
    }

    /** A product's page parts of "productPage" (null where it has none); an unknown product is refused. */
    private static JsonObject productDetails(ShopState s, JsonObject page, int productId) throws ApiError {
        if (s.product(productId) == null) throw new ApiError(404, "Nie znaleziono produktu");
        for (JsonElement d : page.getAsJsonArray("products"))
            if (d.getAsJsonObject().get("productId").getAsInt() == productId) return d.getAsJsonObject();
        return null;
    }

    /** shop-data.json's keys of this part (reviews) */
    private static JsonObject data() {
        try (InputStream in = ShopPartRoutes.class.getResourceAsStream("shop-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }

    /** The product's reviews whose status (StatusReview.idName: "PublishedReview" for published_review) and grade are asked; none asked: any. */
    private static JsonArray reviews(JsonArray reviews, int productId, List<String> statuses, List<Integer> grades) {
        JsonArray out = new JsonArray();
        for (JsonElement e : reviews) {
            JsonObject r = e.getAsJsonObject();
            String status = r.get("status").getAsString().replace("_", "");
            boolean statusAsked = statuses.isEmpty() || statuses.stream().anyMatch(st -> st.equalsIgnoreCase(status));
            if (r.get("productId").getAsString().equals(String.valueOf(productId)) && statusAsked
                    && (grades.isEmpty() || grades.contains(r.get("reviewGrade").getAsInt()))) out.add(r);
        }
        return out;
    }

    private static Set<Integer> favourites(Map<Integer, Set<Integer>> favourites, Call c) {
        return favourites.computeIfAbsent(c.user(), u -> java.util.Collections.synchronizedSet(new LinkedHashSet<>()));
    }

    /** favorite.model.FavoriteProductResponse: a page of the user's favourites, of a category if one is asked. */
    private static JsonObject favouritePage(ShopState s, Set<Integer> ids, Call c) {
        int categoryId = c.intQuery("categoryId", -1), pageSize = Math.max(1, c.intQuery("pageSize", 20));
        int page = Math.max(1, c.intQuery("page", 1));
        JsonArray found = new JsonArray();
        for (int id : ids.toArray(new Integer[0])) {
            JsonObject p = s.product(id);
            if (p != null && (categoryId < 0 || s.categoryTree(categoryId).contains(p.get("categoryId").getAsInt()))) found.add(s.listProduct(p));
        }
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * pageSize; i < Math.min(found.size(), page * pageSize); i++) products.add(found.get(i));
        JsonObject response = new JsonObject();
        response.addProperty("page", page);
        response.add("products", products);
        response.addProperty("totalPages", (found.size() + pageSize - 1) / pageSize);
        response.addProperty("totalProducts", found.size());
        response.addProperty("maxFavourites", 100);
        return response;
    }

    private static JsonObject suggestions(ShopState s, JsonArray contents, String query) {
        String q = query == null ? "" : query.trim().toLowerCase();
        JsonArray suggestions = new JsonArray();
        Set<String> phrases = new LinkedHashSet<>();
        for (JsonElement e : s.products) {
            JsonObject p = e.getAsJsonObject();
            for (String phrase : new String[]{p.get("brand").getAsString(), p.get("category").getAsString()})
                if (!q.isEmpty() && phrase.toLowerCase().contains(q) && phrases.add(phrase.toLowerCase())) {
                    JsonObject category = new JsonObject();
                    category.addProperty("id", p.get("categoryId").getAsInt());
                    category.addProperty("navigateUrl", "/kategoria/" + p.get("categoryId").getAsInt());
                    category.addProperty("pathName", p.get("category").getAsString());
                    JsonObject suggestion = new JsonObject();
                    suggestion.addProperty("suggestion", phrase.toLowerCase());
                    suggestion.add("category", category);
                    suggestions.add(suggestion);
                }
        }
        if (q.isEmpty()) for (JsonElement e : s.categories) {
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("suggestion", e.getAsJsonObject().get("name").getAsString().toLowerCase());
            suggestions.add(suggestion);
        }
        JsonArray products = suggestedProducts(s, q);
        boolean none = !q.isEmpty() && products.isEmpty();
        if (none) products = suggestedProducts(s, "");
        JsonArray content = new JsonArray();
        for (JsonElement e : contents) {
            JsonObject article = e.getAsJsonObject(), found = new JsonObject();
            String text = (article.get("headerText").getAsString() + " " + article.get("shortDescription").getAsString()).toLowerCase();
            if (q.isEmpty() || !text.contains(q)) continue;
            found.add("id", article.get("id"));
            found.addProperty("imageUrl", "");
            found.add("name", article.get("headerText"));
            content.add(found);
        }
        JsonObject response = new JsonObject();
        response.add("content", content);
        response.addProperty("correlationId", java.util.UUID.randomUUID().toString());
        response.add("products", products);
        response.addProperty("searchType", q.isEmpty() ? 2 : none ? 3 : 0);
        response.add("suggestions", suggestions);
        return response;
    }

    /** suggestion.model.Product list: the products whose name or brand holds the query (every product for none). */
    private static JsonArray suggestedProducts(ShopState s, String q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.products) {
            JsonObject p = e.getAsJsonObject();
            if (!(p.get("name").getAsString() + " " + p.get("brand").getAsString()).toLowerCase().contains(q)) continue;
            JsonObject product = new JsonObject();
            for (String field : new String[]{"id", "name", "brand", "caption"}) product.add(field, p.get(field));
            product.addProperty("imageLink", "");
            product.addProperty("link", "/produkt/" + p.get("id").getAsInt());
            out.add(product);
        }
        return out;
    }
}
