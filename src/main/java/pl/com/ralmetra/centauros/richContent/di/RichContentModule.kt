/*
 * Builds the rich content dependency graph. One fonts manager feeds the tag handlers inside a
 * Markwon HTML parser. The parser and a shared properties mapper feed the text, image, button and
 * video mappers, which, with the post mapper, make up the part mapper. Table, Bravo, Delta,
 * drop-down and column mappers build on the part mapper, the items mapper collects them, the
 * repository pairs it with the DAO, and the use case wraps the repository. Dagger orders
 * construction by these parameters, so method order here does not matter.
 */
package pl.com.ralmetra.centauros.richContent.di

import android.content.Context
import com.google.gson.Gson
import dagger.Module
import dagger.Provides
import dagger.Reusable
import io.noties.markwon.Markwon
import io.noties.markwon.html.HtmlPlugin
import javax.inject.Named
import javax.inject.Singleton
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5
import pl.com.ralmetra.centauros.richContent.domain.RichContentUseCase
import pl.com.ralmetra.centauros.richContent.domain.dao.RichContentDao
import pl.com.ralmetra.centauros.richContent.domain.dao.RichContentDaoImpl
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.FontTagHandler
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.RcHtmlParser
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.RcHtmlParserImpl
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.span.SpanTagHandler
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentBravoMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentButtonMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentColumnMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentDeltaMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentDropDownMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentImageMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentItemsMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPartMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPostMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentProductMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentTableMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentTextMapper
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentVideoMapper
import pl.com.ralmetra.centauros.richContent.domain.repository.RichContentRepository
import pl.com.ralmetra.centauros.richContent.domain.repository.RichContentRepositoryImpl
import pl.com.ralmetra.centauros.richContent.font.RichContentAppFontsManager
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase

@Module
class RichContentModule {

    @Provides
    @Singleton
    fun provideRichContentAppFontsManager(): RichContentAppFontsManager {
        return RichContentAppFontsManager()
    }

    @Provides
    @Reusable
    fun provideHtmlParser(
        application: Context,
        richContentAppFontsManager: RichContentAppFontsManager
    ): RcHtmlParser {
        // Both custom handlers are added to the same HtmlPlugin and built with the one fonts
        // manager passed in, so they resolve fonts from shared state.
        val markWon = Markwon.builder(application)
            .usePlugin(
                HtmlPlugin.create { plugin ->
                    plugin.addHandler(SpanTagHandler(richContentAppFontsManager))
                    plugin.addHandler(FontTagHandler(richContentAppFontsManager))
                }
            ).build()

        // The Markwon instance is hidden behind the RcHtmlParser interface, so mappers depend only
        // on that interface.
        return RcHtmlParserImpl(markWon)
    }

    /**
     * Has no dependencies, and nine of the mappers below take it, making it the common leaf of the
     * mapper graph.
     */
    @Provides
    @Reusable
    fun provideRichContentPropertiesMapper(): RichContentPropertiesMapper {
        return RichContentPropertiesMapper()
    }

    /**
     * Button mapping needs both the properties mapper and the HTML parser, unlike the image and
     * video mappers, which take only the properties mapper.
     */
    @Provides
    @Reusable
    fun provideRichContentButtonMapper(
        richContentPropertiesMapper: RichContentPropertiesMapper,
        htmlParser: RcHtmlParser
    ): RichContentButtonMapper {
        return RichContentButtonMapper(
            richContentPropertiesMapper,
            htmlParser
        )
    }

    @Provides
    @Reusable
    fun provideRichContentImageMapper(
        richContentPropertiesMapper: RichContentPropertiesMapper
    ): RichContentImageMapper {
        return RichContentImageMapper(
            richContentPropertiesMapper
        )
    }

    /**
     * Of the four leaf mappers, text is the only one that also takes another leaf mapper (image)
     * besides the parser.
     */
    @Provides
    @Reusable
    fun provideRichContentTextMapper(
        richContentPropertiesMapper: RichContentPropertiesMapper,
        richContentImageMapper: RichContentImageMapper,
        htmlParser: RcHtmlParser
    ): RichContentTextMapper {
        return RichContentTextMapper(
            richContentPropertiesMapper,
            richContentImageMapper,
            htmlParser
        )
    }

    @Provides
    @Reusable
    fun provideRichContentVideoMapper(
        richContentPropertiesMapper: RichContentPropertiesMapper
    ): RichContentVideoMapper {
        return RichContentVideoMapper(
            richContentPropertiesMapper
        )
    }

    /**
     * The part mapper gathers the text, image, button, video and post mappers; the table, Bravo,
     * Delta, drop-down and column mappers all get their part mapping through it.
     */
    @Provides
    @Reusable
    fun provideRichContentPartMapper(
        richContentTextMapper: RichContentTextMapper,
        richContentImageMapper: RichContentImageMapper,
        richContentButtonMapper: RichContentButtonMapper,
        richContentVideoMapper: RichContentVideoMapper,
        richContentPostMapper: RichContentPostMapper
    ): RichContentPartMapper {
        return RichContentPartMapper(
            richContentTextMapper,
            richContentImageMapper,
            richContentButtonMapper,
            richContentVideoMapper,
            richContentPostMapper
        )
    }

    /**
     * Table mapping takes only the part and properties mappers, not the product mapper used by
     * Bravo and Delta.
     */
    @Provides
    @Reusable
    fun provideRichContentTableMapper(
        richContentPartMapper: RichContentPartMapper,
        richContentPropertiesMapper: RichContentPropertiesMapper,
    ): RichContentTableMapper {
        return RichContentTableMapper(
            richContentPartMapper,
            richContentPropertiesMapper,
        )
    }

    /**
     * Bravo and Delta take the same three dependencies in the same order, so their providers
     * differ only in the type built.
     */
    @Provides
    @Reusable
    fun provideRichContentBravoMapper(
        richContentProductMapper: RichContentProductMapper,
        richContentPartMapper: RichContentPartMapper,
        richContentPropertiesMapper: RichContentPropertiesMapper
    ): RichContentBravoMapper {
        return RichContentBravoMapper(
            richContentProductMapper,
            richContentPartMapper,
            richContentPropertiesMapper
        )
    }

    @Provides
    @Reusable
    fun provideRichContentDeltaMapper(
        richContentProductMapper: RichContentProductMapper,
        richContentPartMapper: RichContentPartMapper,
        richContentPropertiesMapper: RichContentPropertiesMapper
    ): RichContentDeltaMapper {
        return RichContentDeltaMapper(
            richContentProductMapper,
            richContentPartMapper,
            richContentPropertiesMapper
        )
    }

    /**
     * Takes the text mapper directly, alongside the part mapper, which is itself built with a text
     * mapper.
     */
    @Provides
    @Reusable
    fun provideRichContentDropDownMapper(
        richContentPartMapper: RichContentPartMapper,
        richContentTextMapper: RichContentTextMapper,
        richContentPropertiesMapper: RichContentPropertiesMapper
    ): RichContentDropDownMapper {
        return RichContentDropDownMapper(
            richContentPartMapper,
            richContentTextMapper,
            richContentPropertiesMapper
        )
    }

    /**
     * Columns need the same pair as the table mapper: the part mapper and the properties mapper.
     */
    @Provides
    @Reusable
    fun provideRichContentColumnMapper(
        richContentPartMapper: RichContentPartMapper,
        richContentPropertiesMapper: RichContentPropertiesMapper
    ): RichContentColumnMapper {
        return RichContentColumnMapper(
            richContentPartMapper,
            richContentPropertiesMapper
        )
    }

    /**
     * The DAO implementation is built from ProductDaoV5 and exposed only through the
     * RichContentDao interface.
     */
    @Provides
    @Reusable
    fun provideRichContentDao(
        productDaoV5: ProductDaoV5,
        @Named("V5EncodingDisable") gsonV5: Gson
    ): RichContentDao {
        return RichContentDaoImpl(
            productDaoV5
        )
    }

    /**
     * The repository is the only provider that joins the DAO with the items mapper, which roots
     * the whole mapper graph.
     */
    @Provides
    @Reusable
    fun provideRichContentRepository(
        richContentDao: RichContentDao,
        richContentItemsMapper: RichContentItemsMapper
    ): RichContentRepository {
        return RichContentRepositoryImpl(
            richContentDao,
            richContentItemsMapper
        )
    }

    /**
     * The use case depends only on the repository interface, so replacing
     * RichContentRepositoryImpl here changes what it reads from without touching the use case.
     */
    @Provides
    @Reusable
    fun provideRichContentUseCase(
        richContentRepository: RichContentRepository
    ): RichContentUseCase {
        return RichContentUseCase(
            richContentRepository
        )
    }

    /**
     * Unlike the other mappers, this one is built from the product DAO, delivery helper and
     * products use case rather than from other mappers or the parser; Bravo and Delta reach those
     * through it.
     */
    @Provides
    @Reusable
    fun provideRichContentProductMapper(
        productDaoV5: ProductDaoV5,
        deliveryHelper: DeliveryHelper,
        productsUseCase: LoadProductsUseCase
    ): RichContentProductMapper {
        return RichContentProductMapper(
            productDaoV5,
            deliveryHelper,
            productsUseCase
        )
    }

    /**
     * Sits at the top of the mapper graph, so building it pulls in every other mapper this module
     * provides, directly or through the part and product mappers.
     */
    @Provides
    @Reusable
    fun provideRichContentItemsMapper(
        richContentTableMapper: RichContentTableMapper,
        richContentBravoMapper: RichContentBravoMapper,
        richContentDeltaMapper: RichContentDeltaMapper,
        richContentDropDownMapper: RichContentDropDownMapper,
        richContentColumnMapper: RichContentColumnMapper
    ): RichContentItemsMapper {
        return RichContentItemsMapper(
            richContentTableMapper,
            richContentBravoMapper,
            richContentDeltaMapper,
            richContentDropDownMapper,
            richContentColumnMapper
        )
    }
}
