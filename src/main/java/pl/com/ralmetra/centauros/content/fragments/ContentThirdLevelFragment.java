/*
 * Fetches one article by id and builds its body as a vertical stack of views inside the content
 * container, one view per module. Loading runs in sequence: onViewCreated calls loadContent, whose
 * response stores the article and calls loadSliderProducts, and that request's success or failure
 * sorts the modules and renders them. After the modules, the header is shown through the host
 * activity. The host context is cast to ActivityCallbacks, ContentView and WebApiViewProvider. Two
 * shared lists, webViews and adapters, let the lifecycle callbacks and basket changes reach every
 * WebView and slider created during rendering.
 */
package pl.com.ralmetra.centauros.content.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import im.delight.android.webview.AdvancedWebView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import pl.com.ralmetra.centauros.R;
import pl.com.ralmetra.centauros.actions.ProductAddResult;
import pl.com.ralmetra.centauros.actions.ProductAddingActionManager;
import pl.com.ralmetra.centauros.basic.CentaurosApp;
import pl.com.ralmetra.centauros.basic.adapters.SliderProductAdapter;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsParams;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsTracker;
import pl.com.ralmetra.centauros.basic.analytics.FavoriteListItem;
import pl.com.ralmetra.centauros.basic.base.BaseFragment;
import pl.com.ralmetra.centauros.basic.enums.ChangeStockActionType;
import pl.com.ralmetra.centauros.basic.helpers.AppHelper;
import pl.com.ralmetra.centauros.basic.helpers.SessionHelper;
import pl.com.ralmetra.centauros.basic.utils.ImageUrls;
import pl.com.ralmetra.centauros.basic.interfaces.ActivityCallbacks;
import pl.com.ralmetra.centauros.basic.interfaces.ProductSliderListener;
import pl.com.ralmetra.centauros.basic.model.BasketItem;
import pl.com.ralmetra.centauros.basic.model.ServerError;
import pl.com.ralmetra.centauros.basic.network.ResponseCallback;
import pl.com.ralmetra.centauros.basic.network.WebApiViewProvider;
import pl.com.ralmetra.centauros.basic.extensions.TSnackBarHelper;
import pl.com.ralmetra.centauros.basic.viewmodels.BasketViewModel;
import pl.com.ralmetra.centauros.basic.views.RalmetraProgressBar;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity;
import pl.com.ralmetra.centauros.categoryV6.model.Category;
import pl.com.ralmetra.centauros.content.enums.RedirectTypeId;
import pl.com.ralmetra.centauros.content.interfaces.ContentView;
import pl.com.ralmetra.centauros.content.model.Content;
import pl.com.ralmetra.centauros.content.model.ContentModule;
import pl.com.ralmetra.centauros.content.model.Data;
import pl.com.ralmetra.centauros.content.views.BeforeAndAfter;
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer;
import pl.com.ralmetra.centauros.filterV6.model.ProductFilterItem;
import pl.com.ralmetra.centauros.listplus.data.helpers.ListPlusHelper;
import pl.com.ralmetra.centauros.productV2.ProductActivity;
import pl.com.ralmetra.centauros.productV2.model.SliderProduct;

import retrofit2.Call;
import retrofit2.Response;

public class ContentThirdLevelFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView, so these views are null until the view exists.
     */
    @BindView(R.id.content_title)
    TextView title;
    @BindView(R.id.content_article)
    LinearLayout contentContainer;
    @BindView(R.id.progress_bar)
    RalmetraProgressBar articleProgressBar;
    @Inject
    AppHelper helper;
    @Inject
    AnalyticsTracker actionHelper;
    @Inject
    ProductDaoV5 productDao;
    /**
     * The injected instance is replaced in onCreate by the activity-scoped ViewModel, so the
     * basket state is shared with the host activity.
     */
    @Inject
    BasketViewModel basketViewModel;
    @Inject
    SessionHelper sessionHelper;
    @Inject
    ListPlusHelper listPlusList;
    @Inject
    ProductAddingActionManager listPlusHelper;
    @Inject
    CrmDaoV5 crmDao;

    /**
     * Kept from onCreateView so module views can be inflated later, inside network callbacks.
     */
    private LayoutInflater inflater;
    /**
     * Set only when the content response carries data; null until then.
     */
    private Content content;
    /**
     * Read from the "contentId" argument in onCreate; stays 0 when no arguments were set.
     */
    private int contentId;
    /**
     * Every WebView created while rendering, so onResume can resume them and onDestroy can destroy
     * them.
     */
    private ArrayList<WebView> webViews;

    /**
     * Set to the host activity in onAttach and cleared in onDetach; the null checks throughout use
     * it to tell whether the fragment is still attached.
     */
    private ActivityCallbacks contentActions;
    private ContentView headerHandler;
    /**
     * Products from the second request; when non-null, renderContent appends one extra slider
     * after all modules.
     */
    private SliderProduct.Companion.List sliderProducts;

    /**
     * Every slider adapter, so basket changes, resume and list-plus results can refresh all
     * sliders together.
     */
    private List<SliderProductAdapter<SliderProduct>> adapters;

    /**
     * Latest add-to-list subscription; it is disposed before a new add starts, so only the most
     * recent result refreshes the sliders.
     */
    private Disposable addToListPlusDisposable;

    /**
     * The view receives the activity's nav_view as a parent group together with both image URLs,
     * and gets the standard 16/8 dp margins.
     */
    private void addBeforeAndAfter(String previous, String next) {
        BeforeAndAfter beforeAndAfter = new BeforeAndAfter(getContext(),
                (ViewGroup) getActivity().findViewById(R.id.nav_view), previous, next);
        beforeAndAfter.setLayoutParams(buildMarginParams(16, 8, 16, 8));
        contentContainer.addView(beforeAndAfter);
    }

    /**
     * When the wrapped markup contains "iframe" and the pattern matches, only the captured URL is
     * loaded, not the markup. For example, `<iframe src="A">` yields group 1 = A, because the lazy
     * group stops at the first `">`. The match is the first one anywhere in the text, not
     * necessarily the iframe's. Nothing is added while the fragment is detached.
     */
    private void addHtml(String view) {
        view = wrapHtml(view);
        String regex = "src=\"(.*?)\">(.*?)";
        Pattern p = Pattern.compile(regex);
        if (contentActions != null) {
            AdvancedWebView webView = new AdvancedWebView(getContext());
            webView.setLayoutParams(buildMarginParams(16, 8, 16, 8));
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(true);
            Matcher src = p.matcher(view);
            if (view.contains("iframe") && src.find()) {
                webView.loadUrl(src.group(1));
            } else {
                webView.loadHtml(view, "text/html", "UTF-8");
            }

            // Every link tap leaves the WebView: it is sent to the system as ACTION_VIEW, and
            // returning true stops the WebView from loading it itself. Both overloads are given
            // because the request form is used on newer API levels and the string form on older
            // ones.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, request.getUrl()));
                    return true;
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
            });
            // Only URLs ending in ".pdf" are handed to an external viewer; any other download
            // request is ignored.
            webView.setDownloadListener(new DownloadListener() {
                public void onDownloadStart(String url, String userAgent,
                                            String contentDisposition, String mimetype,
                                            long contentLength) {
                    if(url.endsWith(".pdf")){
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                }
            });
            webViews.add(webView);
            contentContainer.addView(webView);
        }
    }

    /**
     * The text is rendered as HTML. If the image fails to load, only the image is hidden and the
     * text stays visible.
     */
    private void addPhotoWithText(String photo, String text) {
        View photoWithText = inflater.inflate(R.layout.item_content_text_and_photo, null);
        Picasso.with(getContext())
                .load(photo)
                .into((ImageView) photoWithText.findViewById(R.id.content_photo), new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        photoWithText.findViewById(R.id.content_photo).setVisibility(View.GONE);
                    }
                });
        ((TextView) photoWithText.findViewById(R.id.html)).setText(Html.fromHtml(text));
        contentContainer.addView(photoWithText);
    }

    /**
     * Here the image is the click target and the action button is hidden; addTextRedirect uses the
     * same layout the other way round.
     */
    private void addPhotoRedirect(String destinationRedirectId, String imageUrl,
                                  RedirectTypeId redirectTypeId) {
        View contentImage = inflater.inflate(R.layout.item_content_redirect_module, null);
        Picasso.with(getContext())
                .load(ImageUrls.resolve(imageUrl))
                .into((ImageView) contentImage.findViewById(R.id.image));
        contentImage.findViewById(R.id.image)
                .setOnClickListener(createRedirectListener(null, destinationRedirectId,
                        redirectTypeId));
        contentImage.findViewById(R.id.button_action).setVisibility(View.GONE);
        contentContainer.addView(contentImage);
    }

    /**
     * The destination is chosen when the user clicks, not when the listener is built. A null type
     * makes the click do nothing. IDs are parsed as integers, and a non-numeric or null ID is
     * printed and ignored. The caption is used only by CATALOG, as the catalog title.
     */
    @androidx.annotation.NonNull
    private View.OnClickListener createRedirectListener(String caption, String destinationRedirectId,
                                                        RedirectTypeId redirectTypeId) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (redirectTypeId == null)
                    return;
                switch (redirectTypeId) {
                    case ARTICLE:
                        try {
                            Content content = new Content();
                            content.setId(Integer.valueOf(destinationRedirectId));
                            contentActions.startContentActivity(content);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    case CATALOG:
                        try {
                            Category category = new Category();
                            category.setId(Integer.valueOf(destinationRedirectId));
                            FilterContainer filterContainer = new FilterContainer();
                            filterContainer.setCategory(category);
                            CatalogV6Activity.Companion.start(getContext(), filterContainer, caption);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    case PRODUCT:
                        try {
                            ProductActivity.Companion.start(getContext(), Integer.parseInt(destinationRedirectId),
                                    "", "");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        break;
                    // For a seasonal campaign, the ID serves as both the id and the name of a
                    // single filter item tagged "seasonal". A null ID opens nothing.
                    case SEASONAL:
                        try {
                            if (destinationRedirectId != null) {
                                FilterContainer filterContainerSeasonal = new FilterContainer();
                                filterContainerSeasonal.setSeasonalCampaignIds(
                                        Arrays.asList(new ProductFilterItem(destinationRedirectId,
                                                destinationRedirectId, new ArrayList<>(), "seasonal")));
                                CatalogV6Activity.Companion.start(getContext(),
                                        filterContainerSeasonal, null);
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                }
            }
        };
    }

    /**
     * URLs containing ".gif" are shown in a WebView, which can animate them, unlike the ImageView
     * path.
     */
    private void addPhoto(String photoUrl, String caption) {
        if (photoUrl.contains(".gif")) {
            addEmbeddedWebView(wrapHtml("<image src=\"" + photoUrl + "\""), photoUrl);
        } else {
            // The view is added before loading and the container's current width is passed. If the
            // container has not been laid out yet, that width is 0 and loadScaledImage keeps the
            // bitmap at its original size.
            View photoWithText = inflater.inflate(R.layout.item_content_photo, null);
            contentContainer.addView(photoWithText);
            ((TextView) photoWithText.findViewById(R.id.caption)).setText(caption);
            loadScaledImage(photoUrl,
                    (ImageView) photoWithText.findViewById(R.id.photo),
                    contentContainer.getWidth());
        }
    }

    /**
     * The quote is set as plain text, so any markup in it is shown literally.
     */
    private void addQuote(String quote) {
        View photoWithText = inflater.inflate(R.layout.item_content_quote, null);
        ((TextView) photoWithText.findViewById(R.id.quote)).setText(quote);
        contentContainer.addView(photoWithText);
    }

    /**
     * A TEXT view type becomes a button and a PHOTO view type becomes a clickable image. Null
     * data, a null view type or any other type adds nothing.
     */
    private void addRedirectModule(Data data) {
        if (data != null && data.getViewTypeId() != null) {
            switch (data.getViewTypeId()) {
                case TEXT:
                    addTextRedirect(data.getDestinationRedirectId(), data.getActionName(),
                            data.getRedirectTypeId());
                    break;
                case PHOTO:
                    addPhotoRedirect(data.getDestinationRedirectId(), data.getMobilePhotoUrl(),
                            data.getRedirectTypeId());
                    break;
            }
        }
    }

    /**
     * Builds a horizontal product slider. When the check on the action name and the caption
     * passes, a caption row with a link comes first. The adapter's listener reads basket and
     * favourite state from basketViewModel and list-plus state from listPlusHelper, and sends user
     * actions back to them.
     */
    private void addProductSlider(Data data) {
        if (!org.jsoup.d.d_2.e(data.getActionName())
                || !org.jsoup.d.d_2.e(data.getCaption())) {
            addCaptionLink(data.getCaption(), data.getDestinationRedirectId(), data.getActionName(),
                    data.getRedirectTypeId());
        }
        List<SliderProduct> productsHolders = new ArrayList<>();
        final SliderProductAdapter adapter = new SliderProductAdapter<SliderProduct>(getActivity(), null);
        adapter.setListener(new ProductSliderListener() {
            @Override
            public BasketItem getBasketItem(int productId) {
                return basketViewModel.getBasketItem(productId);
            }

            @Override
            public boolean isOnListPlus(int productId) {
                return listPlusHelper.isOnListPlus(productId);
            }

            @Override
            public boolean isProductFavourite(int productId) {
                return basketViewModel.isFavourite(productId);
            }

            @Override
            public void onClickProduct(int productId) {

            }

            @Override
            public void onClickAddToFavourite(SliderProduct product) {
                contentActions.onClickAddToFavorite(product, null, FavoriteListItem.CONTENT, new AnalyticsParams("", ""));
            }

            @Override
            public void onClickAddToListPlus(SliderProduct product) {
                // Disposing first means a slower earlier add can no longer trigger a refresh once
                // a newer one has started.
                if (addToListPlusDisposable != null) {
                    addToListPlusDisposable.dispose();
                }
                // When the add completes, its result is passed to notifyAdapters, which redraws
                // every slider, not just this one.
                addToListPlusDisposable =
                        listPlusHelper.addToListPlus(getContext(), product, product,
                                new AnalyticsParams("", ""), false, false)
                                .O(productAddResponse -> notifyAdapters(productAddResponse));
            }

            /**
             * Odświeża wszystkie adaptery sliderów.
             * @param productAdded wynik dodania produktu
             * @throws Exception w ramach rxJava
             */
            private void notifyAdapters(ProductAddResult productAdded) throws Exception {
                 for (SliderProductAdapter<SliderProduct> productSliderAdapter: adapters) {
                        productSliderAdapter.notifyDataSetChanged();
                 }
            }

            @Override
            public void quantityChange(ChangeStockActionType type, BasketItem basketItem,
                                       SliderProduct product, int position) {
                // The quantity change goes to the basket ViewModel tagged as coming from content.
                // The basket observer set in onCreate then refreshes all sliders.
                basketViewModel.changeQuantity(type, basketItem, product, FavoriteListItem.CONTENT, false, false);
            }

            @Override
            public void onClickProductWithTransition(int productId, View view, String s) {
                // Skipped when the fragment has no activity, since the transition needs one.
                if (getActivity() != null) {
                    ProductActivity.Companion.startWithTransition(getActivity(), productId, view, s, "", "");
                }
            }
        });
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        // Inflated with the container as parent so its layout parameters apply, but not attached
        // (false); it is added explicitly at the end.
        RecyclerView moduleProductsSlider
                = (RecyclerView) inflater.inflate(R.layout.item_main_recycler, contentContainer, false);
        Display display = ((WindowManager) getActivity().getSystemService(getContext().WINDOW_SERVICE))
                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Nested scrolling is turned off so the horizontal list does not take part in the
        // enclosing vertical scroll.
        moduleProductsSlider.setHasFixedSize(true);
        moduleProductsSlider.setNestedScrollingEnabled(false);
        moduleProductsSlider.setLayoutManager(linearLayoutManager);
        // Without products the slider is still added, but it stays empty.
        if (data.getProducts() != null)
            adapter.setItems(data.getProducts(),
                    false);
        moduleProductsSlider.setAdapter(adapter);
        adapters.add(adapter);

        contentContainer.addView(moduleProductsSlider);
    }

    /**
     * The caption text is forced visible. The link shows the action name and redirects with the
     * caption, so a catalog destination gets it as its title.
     */
    private void addCaptionLink(String caption, String destinationRedirectId, String actionName,
                                RedirectTypeId redirectTypeId) {
        View captionLink = inflater.inflate(R.layout.item_content_caption_with_link, null);
        ((TextView) captionLink.findViewById(R.id.content_caption)).setText(caption);
        captionLink.findViewById(R.id.content_caption).setVisibility(View.VISIBLE);
        ((TextView) captionLink.findViewById(R.id.link)).setText(actionName);
        captionLink.findViewById(R.id.link).setOnClickListener(createRedirectListener(caption,
                destinationRedirectId, redirectTypeId));
        contentContainer.addView(captionLink);
    }

    /**
     * Used for social-media embeds and animated images. The base URL is the post or image URL, so
     * relative resources in the markup resolve against it. JavaScript is enabled for the embed's
     * scripts, and no WebViewClient is set, so link handling is the WebView default.
     */
    private void addEmbeddedWebView(String embedHtml, String url) {
        WebView webView = new WebView(getContext());
        webView.setLayoutParams(buildMarginParams(16, 8, 16, 8));
        webView.loadDataWithBaseURL(url, wrapHtml(embedHtml), "text/html", "UTF-8", "");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webViews.add(webView);
        contentContainer.addView(webView);
    }

    private void addTextRedirect(String destinationRedirectId, String actionName,
                                 RedirectTypeId redirectTypeId) {
        View contentText = inflater.inflate(R.layout.item_content_redirect_module, null);
        ((Button) contentText.findViewById(R.id.button_action)).setText(actionName);
        contentText.findViewById(R.id.button_action)
                .setOnClickListener(createRedirectListener(null, destinationRedirectId,
                        redirectTypeId));
        contentText.findViewById(R.id.image).setVisibility(View.GONE);
        contentContainer.addView(contentText);
    }

    /**
     * The embedded player sits under a transparent, full-size view added after it, so that view is
     * drawn on top and receives every tap. A tap opens the video URL through the base activity's
     * YouTube screen instead of playing it in place.
     */
    private void addYoutubeVideo(String embedHtml, String url) {
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(buildMarginParams(16, 8, 16, 8));
        WebView webView = new WebView(getContext());
        webView.setLayoutParams(buildMarginParams(16, 8, 16, 8));
        webView.loadDataWithBaseURL(url, wrapHtml(embedHtml),
                "text/html", "UTF-8", "");
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webViews.add(webView);
        frameLayout.addView(webView);
        View clickableView = new View(getActivity());
        clickableView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        frameLayout.addView(clickableView);
        contentContainer.addView(frameLayout);
        clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseActivityActions.startYouTubeActivity(url);
            }
        });
    }

    /**
     * The article is requested with the session token. Errors hide the progress bar and show the
     * first server error, or the failure message, in a snackbar when the activity can provide one.
     * A response with data stores the article and starts the slider request; rendering waits for
     * that request.
     */
    private void loadContent() {
        crmDao.getContent(contentId, sessionHelper.getToken())
                .enqueue(new ResponseCallback<Content.ServerResponseV5>((WebApiViewProvider) getContext()) {
                    @Override
                    public void onServerErrors(Response<Content.ServerResponseV5> response, Call<Content.ServerResponseV5> call, ArrayList<ServerError> errors) {
                        super.onServerErrors(response, call, errors);
                        articleProgressBar.setVisibility(View.GONE);
                        if (errors != null && errors.get(0) != null
                                && getActivity() != null
                                && getActivity() instanceof WebApiViewProvider) {
                            TSnackBarHelper.INSTANCE.show(
                                    ((WebApiViewProvider)
                                            getActivity()).snackBarBaseView(), errors.get(0).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<Content.ServerResponseV5> call, Throwable t) {
                        super.onFailure(call, t);
                        articleProgressBar.setVisibility(View.GONE);
                        if (getActivity() != null
                                && getActivity() instanceof WebApiViewProvider) {
                            TSnackBarHelper.INSTANCE.show(
                                    ((WebApiViewProvider) getActivity()).snackBarBaseView(), t.getMessage());
                        }
                    }

                    @Override
                    public void onResponse(Call<Content.ServerResponseV5> call, Response<Content.ServerResponseV5> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            content = response.body().getData();
                            loadSliderProducts();
                        }
                    }
                });
    }

    /**
     * The article is rendered on both the success path and the failure path of this request. The
     * only difference is whether sliderProducts is set, which decides whether an extra slider is
     * appended.
     */
    private void loadSliderProducts() {
        productDao.getContentToSlider(sessionHelper.getToken(), contentId, 100)
                .enqueue(new ResponseCallback<SliderProduct.Companion.ListServerResponse>((WebApiViewProvider) getActivity()) {
                    @Override
                    public void onSuccess(SliderProduct.Companion.ListServerResponse listServerResponse,
                                  Response<SliderProduct.Companion.ListServerResponse> response,
                                  Call<SliderProduct.Companion.ListServerResponse> call) {
                        // A missing body is routed to onFailure, so the article still renders,
                        // just without the extra slider.
                        if (listServerResponse == null) {
                            onFailure(call, new Throwable());
                            return;
                        }
                        sliderProducts = listServerResponse.getData();
                        // Rendering is skipped when the fragment has been detached or the article
                        // is missing.
                        if (contentActions != null && content != null) {
                            articleProgressBar.setVisibility(View.GONE);
                            // Modules are sorted by ascending display order: for orders 3 and 1,
                            // the comparator returns 3 - 1 = 2, so the module with order 1 comes
                            // first.
                            Collections.sort(content.getModules(), new Comparator<ContentModule>() {
                                @Override
                                public int compare(ContentModule o1, ContentModule o2) {
                                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                                }
                            });
                            // The short description is rendered as HTML above every module.
                            if (content.getShortDescription() != null)
                                addHtml(content.getShortDescription());
                            renderContent(content);
                            headerHandler.showHeader(content.getHeaderImageUrl(),
                                    content.getHeaderVideoUrl(),
                                    content.getHeaderUrlTypeId());
                        }
                    }

                    @Override
                    public void onFailure(Call<SliderProduct.Companion.ListServerResponse> call, Throwable t) {
                        super.onFailure(call, t);
                        if (contentActions != null && content != null) {
                            articleProgressBar.setVisibility(View.GONE);
                            Collections.sort(content.getModules(), new Comparator<ContentModule>() {
                                @Override
                                public int compare(ContentModule o1, ContentModule o2) {
                                    return o1.getDisplayOrder() - o2.getDisplayOrder();
                                }
                            });
                            if (content.getShortDescription() != null)
                                addHtml(content.getShortDescription());
                            renderContent(content);
                            headerHandler.showHeader(content.getHeaderImageUrl(),
                                    content.getHeaderVideoUrl(),
                                    content.getHeaderUrlTypeId());
                        }
                    }
                });
    }

    /**
     * Sets the title, then appends one view per module in list order, using the module type to
     * pick the builder. Modules with a null type are skipped, and the loop stops as soon as the
     * fragment is detached. Image URLs pass through ImageUrls.resolve before use.
     */
    private void renderContent(Content content) {
        title.setText(content.getHeader());
        for (ContentModule contentModule : content.getModules()) {
            if (contentActions == null)
                return;
            if(contentModule.getTypeId() != null) {
                switch (contentModule.getTypeId()) {
                    case BEFORE_AND_AFTER:
                        addBeforeAndAfter(ImageUrls.resolve(contentModule.getData().getUrlBefore()),
                                ImageUrls.resolve(contentModule.getData().getUrlAfter()));
                        break;
                    case FACEBOOK:
                    case INSTAGRAM:
                    case TWITTER:
                        addEmbeddedWebView(contentModule.getData().getEmbedHtml(),
                                contentModule.getData().getUrl());
                        break;
                    case HTML:
                        addHtml(contentModule.getData().getHtml());
                        break;
                    case PHOTO:
                        addPhoto(ImageUrls.resolve(contentModule.getData().getUrl()),
                                contentModule.getData().getCaption());
                        break;
                    case PHOTO_AND_TEXT:
                        addPhotoWithText(ImageUrls.resolve(contentModule.getData().getUrl()),
                                contentModule.getData().getHtml());
                        break;
                    case QUOTE:
                        addQuote(contentModule.getData().getInnerHtml());
                        break;
                    case REDIRECT:
                        addRedirectModule(contentModule.getData());
                        break;
                    case SLIDER:
                    case SLIDER_1_2_PRODUCTS:
                        addProductSlider(contentModule.getData());
                        break;
                    case YOUTUBE:
                        addYoutubeVideo(contentModule.getData().getEmbedHtml(),
                                contentModule.getData().getUrl());
                        break;
                }
            }
        }
        // The extra slider is built from a fresh Data with only products set, so it has no caption
        // row and comes after every module.
        if (sliderProducts != null) {
            Data data = new Data();
            data.setProducts(sliderProducts);
            addProductSlider(data);
        }
    }

    /**
     * Scales the bitmap to desiredWidth while keeping its aspect ratio. For an 800x600 source and
     * a width of 400, the ratio is 0.75 and the height is 300. If either target dimension is 0 or
     * less, the source is returned unchanged.
     */
    private void loadScaledImage(String url, ImageView target, final int desiredWidth) {
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                double aspectRatio = (double) source.getHeight() / (double) source.getWidth();
                int targetHeight = (int) (desiredWidth * aspectRatio);
                Bitmap result = desiredWidth > 0 && targetHeight > 0 ? Bitmap
                        .createScaledBitmap(source, desiredWidth, targetHeight, false) : source;
                // Picasso requires the source to be recycled when a different bitmap is returned;
                // recycling it when the same bitmap comes back would break the result.
                if (result != source) {
                    // Same bitmap is returned if sizes are the same
                    source.recycle();
                }
                return result;
            }

            // The width is part of the key, so Picasso caches results scaled to different widths
            // separately.
            @Override
            public String key() {
                return "transformation" + " desiredWidth" + desiredWidth;
            }
        };

        Picasso.with(getContext())
                .load(url)
                .error(android.R.drawable.stat_notify_error)
                .transform(transformation)
                .into(target, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        h2.a.a.c("Error load picture");
                    }
                });
    }

    /**
     * The id travels in the arguments bundle under "contentId", which onCreate reads back.
     */
    public static ContentThirdLevelFragment newInstance(int contentId) {
        ContentThirdLevelFragment fragment = new ContentThirdLevelFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("contentId", contentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Injection runs first because the fields below depend on it. The basket observer is tied to
     * this fragment's lifecycle and redraws every slider whenever the basket items change.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CentaurosApp.get(getContext()).getAppComponent().inject(this);
        webViews = new ArrayList<>();
        // The host context must implement ContentView; otherwise this cast throws.
        headerHandler = (ContentView) getContext();
        if (getArguments() != null) {
            contentId = getArguments().getInt("contentId");
        }
        adapters = new ArrayList<>();
        basketViewModel = ViewModelProviders.of(getActivity()).get(BasketViewModel.class);
        basketViewModel.setWebApiViewProvider((WebApiViewProvider) getActivity());
        basketViewModel.getBasketItems().observe(this, new Observer<List<BasketItem>>() {
            @Override
            public void onChanged(List<BasketItem> basketItems) {
                for (SliderProductAdapter adapter : adapters) {
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The inflater is kept for later module inflation, and ButterKnife binds the fields above to
     * this root.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_content_third_level, container, false);
        this.inflater = inflater;
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Resumes every WebView and its timers. The adapters are redrawn so basket or favourite
     * changes made on other screens show up.
     */
    @Override
    public void onResume() {
        super.onResume();
        for (WebView webView : webViews) {
            webView.onResume();
            webView.resumeTimers();
        }
        for (SliderProductAdapter adapter : adapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds a full page with a device-width viewport. Newlines are removed and escaped quotes are
     * unescaped, so `a\"b` becomes `a"b`. The input must not be null.
     */
    private String wrapHtml(@NonNull String html) {
        return "<!DOCTYPE html><html><head>" +
                "<meta charset=\"utf-8\" name=\"viewport\" " +
                "content=\"width=device-width\"/>" +
                "</head><body>" + html.replace("\n", "")
                .replace("\\\"", "\"")
                + "</body></html>";
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Views are removed from the container before each WebView is destroyed.
     */
    @Override
    public void onDestroy() {
        contentContainer.removeAllViews();
        for (WebView webView : webViews) {
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Clearing the callbacks makes pending network responses and click paths skip rendering once
     * the fragment is detached.
     */
    @Override
    public void onDetach() {
        contentActions = null;
        super.onDetach();
    }

    /**
     * The host must implement ActivityCallbacks; otherwise this cast throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        contentActions = (ActivityCallbacks) context;
    }

    /**
     * Despite the parameter names, the margins are given in dp and converted to pixels. At density
     * 2.0, (16, 8, 16, 8) becomes (32, 16, 32, 16) px. The width matches the parent and the height
     * wraps the content.
     */
    private LinearLayout.LayoutParams buildMarginParams(int left_px, int top_px,
                                                        int right_px, int bottom_px) {
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

        int leftMargin = dpToPx(left_px);
        int topMargin = dpToPx(top_px);
        int rightMargin = dpToPx(right_px);
        int bottomMargin = dpToPx(bottom_px);

        layoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);

        return layoutParams;
    }

    /**
     * Uses the logical display density. For example, density 2.0 turns 16 into 32
     * px, rounded to the nearest pixel.
     */
    public int dpToPx(int dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Loading starts only after the views are bound, because the callbacks write to the title, the
     * container and the progress bar.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadContent();
    }
}
