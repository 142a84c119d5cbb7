/*
 * Wraps one search response: the main item list, three lists of suggested products, categories and
 * articles, all made of SearchItem, and a total count stored apart from the list sizes. None of
 * these fields has a setter, and ServerResponse binds BaseServerResponse to this type.
 */
package pl.com.ralmetra.centauros.search.model;

import java.util.List;

import pl.com.ralmetra.centauros.basic.model.BaseServerResponse;

public class SearchResult {
    List<SearchItem> items;
    List<SearchItem> suggestedProducts;
    List<SearchItem> suggestedCategories;
    List<SearchItem> suggestedArticles;

    /**
     * Read back as stored; getItems().size() is not used to compute it.
     */
    int totalCount;

    public List<SearchItem> getItems() {
        return items;
    }

    public List<SearchItem> getSuggestedArticles() {
        return suggestedArticles;
    }

    public List<SearchItem> getSuggestedProducts() {
        return suggestedProducts;
    }

    public List<SearchItem> getSuggestedCategories() {
        return suggestedCategories;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public static class ServerResponse extends BaseServerResponse<SearchResult> {

    }
}
