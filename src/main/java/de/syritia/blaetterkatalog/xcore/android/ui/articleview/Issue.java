/*
 * Gson model of an issue: an id, an evt value and the list of SummaryArticle entries used by the
 * article pages. Fields missing from the JSON stay null, including articles, so callers must
 * handle a null list.
 */
package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Issue {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("evt")
    @Expose
    private Long evt;

    @SerializedName("articles")
    @Expose
    private List<SummaryArticle> articles = null;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getEvt() {
        return evt;
    }

    public void setEvt(Long evt) {
        this.evt = evt;
    }

    public List<SummaryArticle> getArticles() {
        return articles;
    }

    public void setArticles(List<SummaryArticle> articles) {
        this.articles = articles;
    }

}
