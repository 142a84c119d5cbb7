package pl.com.ralmetra.centauros.stub.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

import pl.com.ralmetra.centauros.stub.api.ApiServer.ApiError;

/**
 * Stand-in routes of the leaflet viewer (de.syritia's XCore engine), beside ShopRoutes: the files of a leaflet that
 * the viewer loads from the folder the app opens (its address and magazine/api/v1/frame/catalogs/{guid}), made from
 * shop-data.json's leafletCatalogues: xml/catalog.xml (the page sizes, detail levels and page numbering that
 * app.render.CatalogModel reads), each page's link map (the shop's products it shows, where), the articles of the
 * article view (one a product shown) and the pages' images of each level (one plain image a page, in its colour).
 */
final class CatalogRoutes {

    private static final String FOLDER = "magazine/api/v1/frame/catalogs/{guid}/";

    private CatalogRoutes() {
    }

    static void register(ApiServer api, ShopState s) {
        JsonArray catalogues = data().getAsJsonArray("leafletCatalogues");

        // the catalogue's description: detail levels (thumb and normal images under images/<level>/bk_<page id>.png)
        // and one range of pages numbered from 1
        api.raw("GET", FOLDER + "xml/catalog.xml", false, c -> {
            JsonObject cat = catalogue(catalogues, c.path("guid"));
            int width = cat.get("pageWidth").getAsInt();
            int height = cat.get("pageHeight").getAsInt();
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<catalog>\n <structure>\n");
            xml.append(level("thumb", width / 4, height / 4)).append(level("normal", width, height));
            xml.append("  <article_summary json_path=\"../articles/summary.json\"/>\n");
            xml.append(" </structure>\n <mapping>\n  <range id_start=\"1\" nr_start=\"1\" pages=\"")
                    .append(cat.getAsJsonArray("pages").size()).append("\"/>\n </mapping>\n</catalog>\n");
            return xml.toString().getBytes(StandardCharsets.UTF_8);
        });
        // a page's link map (maps/bk_<page id>.xml, as CatalogModel names it): one area a product shown on the page, in the
        // page's pixels, that opens the product (its art_nr)
        api.raw("GET", FOLDER + "maps/bk_{page}.xml", false, c -> {
            JsonArray pages = catalogue(catalogues, c.path("guid")).getAsJsonArray("pages");
            int page = c.intPath("page");
            if (page < 1 || page > pages.size()) throw new ApiError(404, "Nie ma takiej strony");
            StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<page>\n");
            JsonArray products = pages.get(page - 1).getAsJsonObject().getAsJsonArray("products");
            for (int i = 0; products != null && i < products.size(); i++) {
                JsonObject p = products.get(i).getAsJsonObject();
                if (s.product(p.get("productId").getAsInt()) == null) continue;
                xml.append(" <area id=\"").append(i + 1).append("\" type=\"rect\" coords=\"").append(p.get("coords").getAsString())
                        .append("\">\n  <art_nr value=\"").append(p.get("productId").getAsInt()).append("\"/>\n </area>\n");
            }
            return xml.append("</page>\n").toString().getBytes(StandardCharsets.UTF_8);
        });
        // the leaflet's articles (ui.articleview.Summary): one a product shown on a page, in the pages' order, each with the
        // address of its own file
        api.raw("GET", FOLDER + "articles/summary.json", false, c -> {
            JsonArray pages = catalogue(catalogues, c.path("guid")).getAsJsonArray("pages");
            JsonArray articles = new JsonArray();
            for (int page = 1; page <= pages.size(); page++) {
                JsonArray products = pages.get(page - 1).getAsJsonObject().getAsJsonArray("products");
                for (int i = 0; products != null && i < products.size(); i++) {
                    String id = "p" + page + "-" + products.get(i).getAsJsonObject().get("productId").getAsInt();
                    JsonObject article = new JsonObject();
                    article.addProperty("id", id);
                    article.addProperty("page", String.valueOf(page));
                    article.addProperty("jsonUrl", "http://" + c.host + "/" + FOLDER.replace("{guid}", c.path("guid")) + "articles/" + id + ".json");
                    article.addProperty("readOrder", articles.size() + 1);
                    articles.add(article);
                }
            }
            JsonObject issue = new JsonObject();
            issue.addProperty("id", catalogues.asList().indexOf(catalogue(catalogues, c.path("guid"))) + 1);
            issue.add("articles", articles);
            JsonObject summary = new JsonObject();
            summary.add("issues", new JsonArray());
            summary.getAsJsonArray("issues").add(issue);
            return summary;
        });
        // an article (ui.articleview.Article): the product of the page (p<page>-<product id>), its texts as article jobs
        api.raw("GET", FOLDER + "articles/p{page}-{productId}.json", false, c -> {
            JsonArray pages = catalogue(catalogues, c.path("guid")).getAsJsonArray("pages");
            int page = c.intPath("page");
            JsonObject product = s.product(c.intPath("productId"));
            boolean shown = false;
            JsonArray products = page < 1 || page > pages.size() ? null : pages.get(page - 1).getAsJsonObject().getAsJsonArray("products");
            for (int i = 0; products != null && i < products.size(); i++)
                shown |= products.get(i).getAsJsonObject().get("productId").getAsInt() == c.intPath("productId");
            if (product == null || !shown) throw new ApiError(404, "Nie ma takiego artykułu");
            JsonArray jobs = new JsonArray();
            jobs.add(job("category", product.get("brand").getAsString()));
            jobs.add(job("headline", product.get("name").getAsString()));
            jobs.add(job("subheading", product.get("caption").getAsString()));
            jobs.add(job("text", String.format(java.util.Locale.ROOT, "%.2f zł", product.get("price").getAsDouble()).replace('.', ',')));
            JsonObject article = new JsonObject();
            article.addProperty("id", "p" + page + "-" + c.intPath("productId"));
            article.add("articleJobs", jobs);
            return article;
        });
        // a page's image at a detail level, in the level's size and the page's colour
        api.raw("GET", FOLDER + "images/{level}/bk_{page}.png", false, c -> {
            JsonObject cat = catalogue(catalogues, c.path("guid"));
            JsonArray pages = cat.getAsJsonArray("pages");
            int page = c.intPath("page");
            if (page < 1 || page > pages.size()) throw new ApiError(404, "Nie ma takiej strony");
            int divisor = "thumb".equals(c.path("level")) ? 4 : "normal".equals(c.path("level")) ? 1 : 0;
            if (divisor == 0) throw new ApiError(404, "Nie ma takiego poziomu");
            BufferedImage image = new BufferedImage(cat.get("pageWidth").getAsInt() / divisor,
                    cat.get("pageHeight").getAsInt() / divisor, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(Color.decode(pages.get(page - 1).getAsJsonObject().get("colour").getAsString()));
            g.fillRect(0, 0, image.getWidth(), image.getHeight());
            g.dispose();
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", png);
            } catch (IOException e) {
                throw new ApiError(500, String.valueOf(e));
            }
            return png.toByteArray();
        });
    }

    private static JsonObject job(String type, String content) {
        JsonObject job = new JsonObject();
        job.addProperty("jobType", type);
        job.addProperty("content", content);
        return job;
    }

    private static String level(String name, int width, int height) {
        return "  <detaillevel name=\"" + name + "\" width=\"" + width + "\" height=\"" + height
                + "\" path=\"../images/" + name + "/\" filename=\"bk_\" extension=\"png\"/>\n";
    }

    private static JsonObject catalogue(JsonArray catalogues, String guid) throws ApiError {
        for (JsonElement c : catalogues)
            if (c.getAsJsonObject().get("guid").getAsString().equals(guid)) return c.getAsJsonObject();
        throw new ApiError(404, "Nie ma takiej gazetki");
    }

    private static JsonObject data() {
        try (InputStream in = CatalogRoutes.class.getResourceAsStream("shop-data.json")) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("shop-data.json not on the classpath", e);
        }
    }
}
