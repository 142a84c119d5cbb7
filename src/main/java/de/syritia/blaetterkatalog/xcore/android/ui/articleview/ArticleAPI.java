package de.syritia.blaetterkatalog.xcore.android.ui.articleview;

import pn.ArticleResponse;
import pn.SummaryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ArticleAPI {

  @GET
  Call<SummaryResponse> loadSummary(@Url String url);

  @GET
  Call<ArticleResponse> loadArticle(@Url String url);
}
