package de.syritia.blaetterkatalog.xcore.binding;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import de.syritia.blaetterkatalog.android.codebase.app.util.IOUtil;
import de.syritia.blaetterkatalog.android.codebase.app.util.OkHttpUtil;
import de.syritia.blaetterkatalog.xcore.android.XCoreRenderer;
import de.syritia.blaetterkatalog.xcore.android.ui.view.page.annotations.AnnotationManager;
import de.syritia.blaetterkatalog.xcore.android.util.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;

import timber.log.Timber;

/**
 * Loader класс, который загружает строки, массивы байтов, pdf файлы и тайлы для
 * библиотеки XCore.
 *
 */
public class FileLoader {
    private static OkHttpClient okHttpClient = null;
    private static LruCache picassoMemoryCache;
    private static OkHttpClient currentClient;
    private static Picasso picassoInstance;
    private static final Map<String, PDFLoader> pdfLoaders = new HashMap<>();
    static final int GLYPHS_NETWORK_POLICY = 1;
    static final int DEFAULT_NETWORK_POLICY = 0;
    /**
     * 300000 ms is 5 minutes.
     */
    static final int PARSE_GLYPH_WAIT_FOR_ALL_TEXTURES_TIMEOUT = 300000; // ms
    static final int FILE_READ_BUFFER_SIZE = 2048 * 8;
    /**
     * Shared by all loaders. It is filled by PicassoRequestInterceptor for every request of both
     * OkHttp clients and read by getErrorCodeForUrl.
     */
    static final Map<String,  Integer> urlToErrorCode = new HashMap<>();
    private int timeoutForCatalogXml;
    /**
     * Overwritten by every load call, so it holds the url of the most recent request of this
     * loader.
     */
    String url;
    //variable to save bitmap target to keep it in memory
    @Nullable
    Target currentTarget = null;
    @Nullable Call call = null;
    boolean _canceled = false;

    /**
     * Конструктор с таймаутом для загрузки catalog.xml.
     * @param timeoutForCatalogXml таймаут в миллисекундах, при значении <= 0 не используется.
     */
    FileLoader(final int timeoutForCatalogXml) {
        this.timeoutForCatalogXml = timeoutForCatalogXml;
    }

    /**
     * Возвращает общий OkHttpClient с кэшем, создавая его при первом вызове.
     * @return OkHttpClient
     */
    private static OkHttpClient getOkHttpClient() {
        // Built once under the class lock and then shared by every FileLoader, together with its
        // cache and the error-code interceptor.
        synchronized (FileLoader.class) {
            if (currentClient == null) {
                currentClient = OkHttpUtil.INSTANCE.CLIENT_WITH_CACHE("FileLoader", XCoreRenderer.getCurrentXCoreContext());
                currentClient = currentClient.newBuilder()
                        .addInterceptor(new PicassoRequestInterceptor()).build();
            }
            return currentClient;
        }
    }

    /**
     *
     * @param timeoutInMilliseconds timeout в миллисекундах.
     * @return OkHttpClient с таймаутом, вместе с информацией и кэшем.
     */
    private static OkHttpClient getOkHttpClientWithTimeout(final int timeoutInMilliseconds) {
        // A new client is built on every call and never stored. The same millisecond value is used
        // for the connect, read and write timeouts.
        synchronized (FileLoader.class) {
            OkHttpClient theCurrentClient;

            theCurrentClient = OkHttpUtil.INSTANCE.CLIENT_WITH_CACHE("FileLoader", XCoreRenderer.getCurrentXCoreContext());

            theCurrentClient = theCurrentClient.newBuilder()
                    .connectTimeout(timeoutInMilliseconds, TimeUnit.MILLISECONDS)
                    .readTimeout(timeoutInMilliseconds, TimeUnit.MILLISECONDS)
                    .writeTimeout(timeoutInMilliseconds, TimeUnit.MILLISECONDS)
                    .addInterceptor(new PicassoRequestInterceptor()).build();
            return theCurrentClient;
        }
    }

    /**
     * Interceptor, который запоминает HTTP-код ошибки для каждого URL
     * и удаляет его после успешного ответа.
     */
    private static class PicassoRequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The tag applies to the thread running this chain, so it covers every request of both
            // clients.
            TrafficStats.setThreadStatsTag(0x01); // tag for picasso requests
            Response response = chain.proceed(chain.request());
            // response.request() is the request that produced this response. After a redirect its
            // URL is the final one, not necessarily the url the caller passed.
            String requestUrl = response.request().url().toString();

            // Only the latest outcome per URL is kept: a failure stores its status and a later
            // success removes the entry.
            synchronized (urlToErrorCode) {
                if (!response.isSuccessful())
                    urlToErrorCode.put(requestUrl, response.code());
                else if (urlToErrorCode.containsKey(requestUrl)) {
                    urlToErrorCode.remove(requestUrl);
                }
            }

            return response;
        }
    }

    /**
     * Метод загрузки строки по HTTP методу POST.
     * @param url url-строка файла.
     * @param loading_priority приоритет загрузки.
     * @return StringReader позволяет читать строки.
     */
    public StringReader loadStringAsPost(final String url, final int loading_priority) {
        return loadStringInternal(url, loading_priority, true);
    }

    /**
     * Метод загрузки строки по HTTP методу GET.
     * @param url url-строка файла.
     * @param loading_priority приоритет загрузки.
     * @return StringReader позволяет читать строки.
     */
    public StringReader loadString(final String url, final int loading_priority) {
        return loadStringInternal(url, loading_priority, false);
    }

    /**
     * Метод загрузки строки.
     * @param url url-строка файла.
     * @param load_priority приоритет загрузки.
     * @param usePost POST or GET
     * @return StringReader позволяет читать строки.
     */
    private StringReader loadStringInternal(final String url, final int load_priority, final boolean usePost ) {
        this.url = url;
        // local scope final for anonymous class
        final StringReader returnValue = new StringReader();
        final File offlineFile = FileLoaderFactory.getOfflineFile(url);

        if (offlineFile != null) {
            // load from local path
            try {
                Timber.d("load offline from %s", offlineFile.getAbsolutePath());
                returnValue.setResult(new String(FileUtil.getContent(offlineFile)));
                Timber.d("load offline from %s done", offlineFile.getAbsolutePath());
            } catch (IOException e) {
                Timber.w("error loading offline file %s", offlineFile.getAbsolutePath());
                returnValue.setResult(null);
            }
        } else if (isOffline(url)) {
            // A url starting with "/" is a local path. When no offline copy exists it is never
            // sent to the network and the error code is -3.
            Timber.d("load offline of %s failed - file does not exist", url);
            returnValue.setResult(null);
            returnValue.setErrorCode(-3);
        } else {
            // load from url
            Request.Builder request;
            if (usePost) {
                request = buildPostRequest(url, DEFAULT_NETWORK_POLICY);
            }
            else {
                request = buildRequest(url, DEFAULT_NETWORK_POLICY);
            }
            // A null builder means the url could not be turned into a request. The error code is
            // -1; the result is "" for urls containing "path=article/maps" and null otherwise.
            if (request == null) {
                // URL is invalid, we set the result to null here.
                // XCore seems not to care.
                // TODO: Empty string should be a valid value.
                if(url.contains("path=article/maps")) {
                    Timber.w("DIRTY QUICKFIX!!!! WHEN YOU SEE THIS LINE AND YOU ARE USING XCORE 1.1.20; SOMETHING IS WRONG!!!!");
                    returnValue.setResult("");
                }
                else {
                    returnValue.setResult(null);
                }
                returnValue.setErrorCode(-1);
            } else {
                final boolean isCatalogXml = url.endsWith("catalog.xml") || url.contains("f=catalog.xml");
                // The extra timeout applies only to catalog.xml urls and only when
                // timeoutForCatalogXml is above 0. Examples: ".../catalog.xml" or
                // "...?f=catalog.xml".
                final OkHttpClient clientToUse = (timeoutForCatalogXml > 0 && isCatalogXml) ?  getOkHttpClientWithTimeout(timeoutForCatalogXml) : getOkHttpClient();
                call = clientToUse.newCall(request.build());

                // Asynchronous: returnValue goes back to the caller at once and is filled later on
                // an OkHttp thread.
                call.enqueue(new Callback() {
                    @Override public void onFailure(final Call call, final IOException e) {
                        Timber.e(e, "loadString %s failed ", url);

                        returnValue.setResult(null);
                        // SocketTimeoutException gives -5 and any other IO failure gives -4;
                        // positive codes are HTTP statuses.
                        if (e instanceof SocketTimeoutException) {
                            //connect timeout
                            returnValue.setErrorCode(-5);
                        } else {
                            returnValue.setErrorCode(-4);
                        }
                    }

                    @Override public void onResponse(final Call call, final Response response) throws IOException {
                        final ResponseBody bodyObject = response.body();
                        final int code = response.code();
                        // The body is read fully and closed before the status check, so the
                        // connection is released on the success path and on the error path.
                        final String body = bodyObject != null ? bodyObject.string() : null;
                        Util.closeQuietly(bodyObject);

                        // The reader gets null and the HTTP status before the throw. What it sees
                        // therefore does not depend on what the OkHttp dispatcher does with the
                        // exception.
                        if (!response.isSuccessful()) {
                            Timber.w("loadBinary %s unexpected http code %d", url, code);
                            returnValue.setResult(null);
                            returnValue.setErrorCode(code);
                            throw new IOException("Unexpected http code " + code + " : " + response);
                        } else {
                            returnValue.setResult(body);
                        }
                    }
                });
            }
        }
        return returnValue;
    }

    /**
     * Метод, загружающий бинарные массивы (изображения).
     * @param url url-строка файла.
     * @param loading_priority приоритет загрузки.
     * @return ByteReader считывает поток байт.
     */
    public ByteReader loadBinary(final String url, final int loading_priority) {
        // Same flow as loadStringInternal, except that an unreadable offline file gives error code
        // -2.
        this.url = url;
        // local scope final for anonymous class
        final ByteReader returnValue = new ByteReader();
        final File offlineFile = FileLoaderFactory.getOfflineFile(url);
        if (offlineFile != null) {
            // load from local path
            try {
                Timber.d("load offline from %s", offlineFile.getAbsolutePath());
                returnValue.setData(FileUtil.getContent(offlineFile));
                Timber.d("load offline from %s done", offlineFile.getAbsolutePath());
            } catch (IOException e) {
                Timber.w("error loading offline file %s", offlineFile.getAbsolutePath());
                returnValue.setData(null);
                returnValue.setErrorCode(-2);
            }
        } else if(isOffline(url)){
            Timber.d("load offline of %s failed - file does not exist", url);
            returnValue.setData(null);
            returnValue.setErrorCode(-3);
        } else {
            // load from url
            final Request.Builder request = buildRequest(url, GLYPHS_NETWORK_POLICY);
            if (request == null) {
                returnValue.setData(null);
                returnValue.setErrorCode(-1);
            } else {
                // GLYPHS_NETWORK_POLICY makes buildCacheControl send no-cache while still allowing
                // the response to be stored.
                call = FileLoader.getOkHttpClient().newCall(request.build());

                call.enqueue(new Callback() {
                    @Override public void onFailure(final Call call, final IOException e) {
                        returnValue.setData(null);
                        returnValue.setErrorCode(-4);
                    }

                    @Override public void onResponse(final Call call, final Response response) throws IOException {

                        final int code = response.code();
                        // Starts as an empty array, so a successful response without a body yields
                        // zero bytes rather than null.
                        byte[] data = new byte[0];
                        final ResponseBody bodyObject = response.body();
                        if (bodyObject != null) {
                            data = bodyObject.bytes();
                        }
                        Util.closeQuietly(bodyObject);
                        if (!response.isSuccessful()) {
                            returnValue.setData(null);
                            returnValue.setErrorCode(code);
                            throw new IOException("Unexpected http code " + code + " : " + response);
                        } else {
                            returnValue.setData(data);
                        }
                    }
                });
            }
        }
        return returnValue;
    }

    /**
     * Метод загрузки аннотаций.
     * @param catalogId идентификатор каталога.
     * @param pageId идентификатор страницы.
     * @return StringReader позволяет читать строки.
     */
    public StringReader loadAnnotations(String catalogId, String pageId) {
        // Synchronous and local: the reader already holds the JSON when it is returned.
        String jsonString = AnnotationManager.getAnnotationJSONStringForDocumentWithExternalId(catalogId, pageId);
        StringReader reader = new StringReader();
        reader.setResult(jsonString);
        return reader;
    }

    /**
     * Метод вызывает сброс в памяти.
     * picassoMemoryCache.clear() вызов очистки чистит кэширование.
     */
    public static void onLowMemory() {
        // The cache exists only after getPicasso has run once; before that this does nothing.
        if (picassoMemoryCache != null) {
            Timber.i("onLowMemory: drop mem cache");
            picassoMemoryCache.clear();
        }
    }

    /**
     * Geter возвращает экземпляр picassoInstance класса Picasso.
     * @return picassoInstance
     */
    static Picasso getPicasso() {
        if (picassoInstance == null) {
            synchronized (FileLoader.class) {
                if (picassoInstance == null) {

                    final Context context = XCoreRenderer.getCurrentXCoreContext();
                    // Picasso downloads through the shared client, so failed bitmap requests are
                    // also recorded in urlToErrorCode.
                    OkHttp3Downloader downloader = new OkHttp3Downloader(FileLoader.getOkHttpClient());
                    //Use 10MB of available Memory for Picasso cache
                    picassoMemoryCache = new LruCache(10 * 1024 * 1024);
                    Timber.d("Using %d MB Memory Cache.", ((LruCache) picassoMemoryCache).maxSize() / (1024 * 1024));
                    picassoInstance = new Picasso.Builder(context)
                            .downloader(downloader)
                            .memoryCache(picassoMemoryCache)
                            .build();
                }
            }
        }

        return picassoInstance;
    }

    /**
     * Позволяет загрузить Bitmap pdf изображения.
     * @param pdfLoaderIdent индэнтификатор pdf.
     * @param x1 координата x кадра.
     * @param y1 координата y кадра.
     * @param tileSize размер тайла.
     * @param width ширина страницы.
     * @param height высота страницы.
     * @return Bitmap.
     */
    public Bitmap loadPDFTile(final String pdfLoaderIdent, final int x1, final int y1,final int tileSize,final int width, final int height) {

        PDFLoader loader;
        synchronized (pdfLoaders) {
            loader = pdfLoaders.get(pdfLoaderIdent);
        }

        if (loader == null) {
            // The loader was shutdown in the meanwhile.
            return null;
        }

        Bitmap bitmap = loader.generateTileBitmap(x1, y1, tileSize, width, height);

        return bitmap;
    }

    /**
     * Метод сброса загрузчика.
     * @param pdfLoaderIdent индэнтификатор pdf.
     */
    public void shutdownPDFLoader(String pdfLoaderIdent) {

        // Cleanup and removal happen under the same lock as the replacement in createPDFLoader.
        synchronized (pdfLoaders) {
            PDFLoader loader = pdfLoaders.get(pdfLoaderIdent);
            if (loader == null) {
                return;
            }
            loader.cleanup();
            pdfLoaders.remove((pdfLoaderIdent));
        }
    }

    /**
     * Метод загрузки Bitmap на основе Picasso.
     * @param url url-строка изображения.
     * @param loading_priority приоритет загрузки.
     * @return Bitmap, который заполняется после загрузки.
     */
    public Bitmap loadBitmap(String url, final int loading_priority) {

        Bitmap returnValue;

        // Map XCore loading priority to okHttp loading priority
        final Picasso.Priority requestPriority;
        // XCore priority 1 maps to HIGH and 2 to NORMAL; every other value, including 0 and
        // negatives, maps to LOW.
        if (loading_priority == 1) {
            requestPriority = Picasso.Priority.HIGH;
        } else if (loading_priority == 2) {
            requestPriority = Picasso.Priority.NORMAL;
        } else {
            requestPriority = Picasso.Priority.LOW;
        }
        // The note icon is a tinted local resource. It is built synchronously and never loaded
        // through Picasso.
        if(url.contains("Annotation_Note_Icon")){
            final android.graphics.Bitmap bit = tintBitmap();
            returnValue = new Bitmap(bit);
        }else {
            // local scope final for anonymous class
            final Bitmap bitmapTarget = new Bitmap(url, this);
            this.url = url;
            // offline file if it exists, otherwise the url
            final Uri uri = FileLoaderFactory.getFileUri(url);

            // Load through picasso on main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // Picasso's into(Target) must be called on the main thread, so the request is
                    // posted. The Bitmap is returned before loading starts and is filled through
                    // its Target callbacks.
                    FileLoader.getPicasso().load(uri).priority(requestPriority).into(bitmapTarget);
                }
            });
            returnValue = bitmapTarget;
        }

        // keep a reference to the Target object in a field
        this.currentTarget = returnValue;

        // Picasso holds Targets only weakly. currentTarget, set just above, keeps the target alive
        // until loading ends and lets cancel() reach it.
        return returnValue;
    }

    private android.graphics.Bitmap tintBitmap(){
        android.graphics.Bitmap bmp =BitmapFactory.decodeResource(XCoreRenderer.getCurrentXCoreContext().getResources(), de.syritia.blaetterkatalog.xcore.android.R.drawable.note_icon);
        // The decoded resource may be immutable, and a Canvas needs a mutable bitmap, hence the
        // ARGB_8888 copy.
        android.graphics.Bitmap mutableBitmap = bmp.copy(android.graphics.Bitmap.Config.ARGB_8888, true);
        int indigo = ContextCompat.getColor(XCoreRenderer.getCurrentXCoreContext(), de.syritia.blaetterkatalog.xcore.android.R.color.base_tint_color);
        Paint paint = new Paint();
        // SRC_IN keeps the icon's alpha shape and replaces every visible pixel with
        // base_tint_color.
        ColorFilter filter = new PorterDuffColorFilter(indigo, PorterDuff.Mode.SRC_IN);
        paint.setColorFilter(filter);
        Canvas canvas = new Canvas(mutableBitmap);
        canvas.drawBitmap(mutableBitmap, 0, 0, paint);
        return mutableBitmap;
    }

    /**
     * Создает PDFLoader и запускает загрузку и декодирование PDF-файла.
     * @param url url-строка PDF-файла.
     * @param pdfLoaderIdent идентификатор загрузчика.
     * @param loading_priority приоритет загрузки.
     * @return PDFLoader или null, если запрос не удалось построить.
     */
    public PDFLoader createPDFLoader(final String url, String pdfLoaderIdent, int loading_priority) {

        this.url = url;
        // local scope final for anonymous class
        final PDFLoader returnValue = new PDFLoader(pdfLoaderIdent);

        // A loader with the same id is cleaned up and replaced. The new one is registered before
        // loading starts, so shutdownPDFLoader can reach it while the download runs.
        synchronized (pdfLoaders) {
            // call cleanup on loader with same id and remove from mapping
            PDFLoader loader = pdfLoaders.get(pdfLoaderIdent);
            if (loader != null) {
                loader.cleanup();
                pdfLoaders.remove(pdfLoaderIdent);
            }

            // add new pdf loader
            pdfLoaders.put(pdfLoaderIdent, returnValue);
        }

        final File offlineFile = FileLoaderFactory.getOfflineFile(url);
        if (offlineFile != null) {

            // standalone reader, we're only using its startDecodePdf method
            new Thread() {
                @Override
                public void run() {
                    returnValue.startDecodePdf(offlineFile);
                }
            }.start();

        } else if (!isOffline(this.url)) {
            // load from url
            final Request.Builder request = buildRequest(this.url, DEFAULT_NETWORK_POLICY);
            if (request == null) {
                return null;
            } else {
                call = getOkHttpClient().newCall(request.build());

                call.enqueue(new Callback() {
                    @Override public void onFailure(final Call call, final IOException e) {


                        // right now, we'll just do nothing if we encounter an error. the PDFLoader for that
                        // particular page will just remain blank.
                    }

                    @Override public void onResponse(final Call call, final Response response) throws IOException {

                        if (!response.isSuccessful()) {
                            Util.closeQuietly(response.body());
                            throw new IOException("Unexpected http code " + response.code() + " : " + response);
                        }

                        // First save the pdf as a temporary file
                        final File inpFile = getTempFile(response.body().bytes(), url);
                        Util.closeQuietly(response.body());
                        // The PDF is decoded from a file in the app files dir, named by
                        // getTempFile.
                        returnValue.startDecodePdf(inpFile);
                    }
                });
            }
        }
        // For a local path with no file, no decode is started, but the loader is still registered
        // and returned.
        return returnValue;
    }

    /**
     * Загружает данные глифов страницы и передает их парсеру.
     * @param glyphParser парсер глифов.
     * @return GlyphWorker или null, если запрос не удалось построить.
     */
    public GlyphWorker loadPageGlyphs(final RasterfariGlyphParserBinding glyphParser) {
        url = glyphParser.getGlyphResourceUrl();
        // local scope final for anonymous class
        final File offlineFile = FileLoaderFactory.getOfflineFile(url);

        if (offlineFile != null) {
            // standalone reader, we're only calling parseGlyph
            new Thread() {
                @Override
                public void run() {
                    try {
                        byte[] content = FileUtil.getContent(offlineFile);
                        // Runs on its own thread because parseGlyph can block for up to
                        // PARSE_GLYPH_WAIT_FOR_ALL_TEXTURES_TIMEOUT.
                        FileLoader.this.parseGlyph(glyphParser, content);
                    } catch (Exception e) {
                        // the GlyphWorker for that particular page will just remain blank.
                        Timber.d(e, "error loading and parsing offline glyph file %s", offlineFile.getAbsolutePath());
                    }
                }
            }.start();
        } else if (!isOffline(url)) {
            // load from url
            final Request.Builder request = buildRequest(url, DEFAULT_NETWORK_POLICY);
            if (request == null) {
                // URL is invalid, we set the result to null here.
                // XCore seems not to care.
                return null;
            } else {
                call = getOkHttpClient().newCall(request.build());

                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(final Call call, final IOException e) {
                        // right now, we'll just do nothing if we encounter an error. the GlyphWorker for that
                        // particular page will just remain blank.
                    }

                    @Override
                    public void onResponse(final Call call, final Response response) throws IOException {

                        if (!response.isSuccessful()) {
                            Util.closeQuietly(response.body());
                            throw new IOException("Unexpected http code "
                                    + response.code() + " : " + response);
                        }

                        byte[] content = response.body().bytes();
                        Util.closeQuietly(response.body());
                        // parseGlyph may block this OkHttp callback thread for up to
                        // PARSE_GLYPH_WAIT_FOR_ALL_TEXTURES_TIMEOUT while it waits for codebook
                        // pages.
                        FileLoader.this.parseGlyph(glyphParser, content);
                    }
                });
            }
        }
        // The returned object carries no result; the parsed glyph data ends up only in
        // glyphParser.
        return new GlyphWorker(); // dummy object
    }

    /**
     * Cancellation is checked before decoding, after decoding, during the wait and before building
     * the vertex buffer. A cancelled loader stops at the next check.
     */
    void parseGlyph(RasterfariGlyphParserBinding glyphParser, byte[] content) {
        if (isCancelled()) {
            // we're canceled: there will be no one to process the results
            return;
        }

        ByteReader reader = new ByteReader();
        reader.setData(content);
        glyphParser.loadGlyphData(reader); // decode of downloaded data
        if (glyphParser.hasError()) return; // stop on parse error

        if (isCancelled()) {
            return;
        }

        // wait until all required codebook pages of the glyph are available

        long timeStarted = System.currentTimeMillis();
        boolean codebookPagesReadyTmp = false;
        try {
            // Polls every 20 ms. With the 300000 ms limit this is at most about 15000 checks, and
            // cancellation is checked after each one.
            while (!glyphParser.requiredCodebookPagesAvailable()) {
                Thread.sleep(20);
                // The timeout goes through the InterruptedException path, so a timeout and a real
                // interrupt both leave codebookPagesReadyTmp false and skip the vertex buffer.
                if (System.currentTimeMillis() - timeStarted > PARSE_GLYPH_WAIT_FOR_ALL_TEXTURES_TIMEOUT) {
                    // on timeout, exit the method and do not compute vertex buffer for glyph
                    throw new InterruptedException("timeout of " + PARSE_GLYPH_WAIT_FOR_ALL_TEXTURES_TIMEOUT +
                            " ms reached waiting for codebook pages: " + url);
                }
                if (isCancelled()) {
                    return;
                }
            }
            codebookPagesReadyTmp = true;
        } catch (InterruptedException e) {
            Timber.d(e, "parseGlyph interrupted.");
        }

        if (isCancelled()) {
            return;
        }

        if (codebookPagesReadyTmp) {
            // vertex buffer
            glyphParser.createVertexBuffer();
        }
        // else: glyph will remain hidden
    }

    private boolean isCancelled() {
        // Cancelled when cancel() set the flag or the stored call was cancelled. Only cancel()
        // sets _canceled and nothing here clears it.
        if (!_canceled && (call == null || !call.isCanceled())) {
            // neither this loader nor its okhttp request is canceled
            return false;
        } else {
            return true;
        }
    }

    public void cancel() {
        _canceled = true;
        if (call != null) { // call may be null
            call.cancel();
        }

        // cancel bitmap target if it exists
        if (currentTarget != null) {
            // The failure callback runs synchronously first, so the Bitmap side learns of the
            // cancel at once. Picasso's cancelRequest has to run on the main thread.
            currentTarget.onBitmapFailed(null, null); // triggers corresponding fail event in Bitmap callback
            // cancel from main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    FileLoader.getPicasso().cancelRequest(currentTarget);
                }
            });
        }
    }

    private boolean isOffline(String url){
        return url != null && url.startsWith("/");
    }

    /**
     * OkHttp's Request.Builder.url throws IllegalArgumentException for urls it cannot parse or
     * that are not http or https; that case returns null.
     */
    private Request.Builder buildRequest(String url, int default_network_policy) {

        CacheControl cacheControl = buildCacheControl(default_network_policy);

        final Request.Builder requestBuilder;
        try {
            requestBuilder = new Request.Builder()
                    .url(url);
            if (cacheControl != null) {
               requestBuilder.cacheControl(cacheControl);
            }
        } catch (IllegalArgumentException e) {
            Timber.w("Error building fileloader on url: '%s'. Exception: '%s'.", url, e.getMessage());
            return null;
        }
        return requestBuilder;
    }

    // Построение тела запроса из параметров URL String
    private RequestBody createRequestBodyFromUrl(final String stringUrl) throws IllegalArgumentException {
        final String query;
        // Accepts only non-empty http or https urls with a host; anything else throws
        // IllegalArgumentException, which buildPostRequest turns into null.
        if(stringUrl == null || stringUrl.isEmpty()) {
            throw new IllegalArgumentException("Can't create request-body. URL is null or empty");
        } else {
            final Uri uri = Uri.parse(stringUrl);
            if (uri.getHost() == null || uri.getHost().isEmpty() || !(uri.getScheme().equals("https") || uri.getScheme().equals("http"))) {
                throw new IllegalArgumentException("URL '" + stringUrl + "' is invalid.");
            } else {
                query = uri.getEncodedQuery() != null ? uri.getEncodedQuery() : "";
            }
        }

        return RequestBody.create(
                MediaType.parse("application/x-www-form-urlencoded; charset=utf-8"), query);
    }

    private Request.Builder buildPostRequest(String url, int default_network_policy) {
        CacheControl cacheControl = buildCacheControl(default_network_policy);

        // get value from previously stored preferences
        SharedPreferences preferences = XCoreRenderer.getCurrentXCoreContext().getSharedPreferences("XCoreSharedPreferences", Context.MODE_PRIVATE);
        final String header_key = preferences.getString("additional_data_header_key", null);
        final String header_value = preferences.getString("additional_data_header_value", null);
        final String header_user_agent = preferences.getString("additional_data_header_user_agent", null);

        // the header value may hold credentials, so it is not logged
        Timber.w("header key: %s", header_key);
        if(header_user_agent != null && !header_user_agent.isEmpty()) {
            Timber.w("header user agent: %s", header_user_agent);
        }

        try {
            final RequestBody requestBody = createRequestBodyFromUrl(url);
            final Uri.Builder builder = Uri.parse(url).buildUpon();

            // The query is replaced so the parameters travel only in the POST body, not in the url
            // as well.
            String urlWithParameters = builder.query("").build().toString();

            final Request.Builder requestBuilder = new Request.Builder()
                    .url(urlWithParameters);

            // The extra header is sent only when both key and value are non-empty.
            if (header_key != null && !header_key.isEmpty() && header_value != null && !header_value.isEmpty()) {
                requestBuilder.header(header_key, header_value);
            }
            if(header_user_agent != null && !header_user_agent.isEmpty()) {
                requestBuilder.header("User-Agent", header_user_agent);
            }

            requestBuilder.post(requestBody);

            if (cacheControl != null) {
                requestBuilder.cacheControl(cacheControl);
            }

            return requestBuilder;
        } catch (IllegalArgumentException iae) {
            Timber.w(iae, "Error loading.");
            return null;
        }
    }

    /**
     * 0 gives null, so the client's default caching applies. Other values are read as Picasso
     * NetworkPolicy flags: offline-only forces the cache, otherwise the read and write flags map
     * to noCache and noStore.
     */
    private CacheControl buildCacheControl(int defaultNetworkPolicy) {
        CacheControl cacheControl = null;

        if (defaultNetworkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(defaultNetworkPolicy)) {
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                CacheControl.Builder builder = new CacheControl.Builder();

                if (!NetworkPolicy.shouldReadFromDiskCache(defaultNetworkPolicy)) {
                    builder.noCache();
                }

                if (!NetworkPolicy.shouldWriteToDiskCache(defaultNetworkPolicy)) {
                    builder.noStore();
                }

                cacheControl = builder.build();
            }
        }
        return cacheControl;
    }

    public int getErrorCodeForUrl(String url) {

        // Returns 0 when nothing is recorded, meaning no failure was seen or the latest response
        // for this url succeeded.
        synchronized (urlToErrorCode) {
            if(urlToErrorCode.containsKey(url)) {
                return urlToErrorCode.get(url);
            } else {
                return 0;
            }
        }
    }

    /**
     * Create temporary PDF
     */
    File getTempFile(byte[] data, String tempFileName) throws IOException {
        // The class lock serializes name derivation and writing, so two downloads with the same
        // name do not write the file at the same time.
        synchronized (FileLoader.class) {
            File file = null;
            OutputStream os = null;
            if (tempFileName.contains("save/")) {
                int index_last_slash = tempFileName.indexOf("save/");
                tempFileName = tempFileName.substring(index_last_slash + 5) + ".pdf";
            }
            else if (tempFileName.contains("&f=")) {
                int index_last_f = tempFileName.indexOf("&f=");
                tempFileName = tempFileName.substring(index_last_f + 3) + ".pdf";
            }

            final File filesDir = XCoreRenderer.getCurrentXCoreContext().getFilesDir();
            file = new File(filesDir, tempFileName);
            // The separator is appended so that only real children pass: with a files dir of
            // /data/app/files, the name "../files2/x.pdf" resolves to /data/app/files2/x.pdf,
            // which starts with "/data/app/files" but not with "/data/app/files/", so it is
            // rejected.
            if (!file.getCanonicalPath().startsWith(filesDir.getCanonicalPath() + File.separator)) {
                throw new IOException("Temp file name resolves outside of files directory: " + tempFileName);
            }

            try {
                // don't write file if it already exists
                if (!file.exists()) {
                    os = new FileOutputStream(file);
                    os.write(data);
                }
            } catch (IOException ex) {
                Timber.d(ex, "IO Exception");
                IOUtil.close(os);
                os = null;
                file.delete();
                throw ex;
            } finally {
                IOUtil.flush(os);
                IOUtil.close(os);
            }
            return file;
        }
    }

    /**
     * Метод удаляет временные pdf файлы из файловой системы.
     * @param context контекст приложения.
     */
    public static void deleteAllTempPDFFiles(Context context) {
        // A null context does nothing. Otherwise every file ending in ".pdf" directly in the files
        // dir is deleted, whether or not getTempFile wrote it.
        if (context != null) {
            File[] files = context.getFilesDir().listFiles();
            for (File file : files) {
                if (file.getName().endsWith(".pdf")) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Ничего не делает.
     */
    public static void shutdown(){
    }
}
