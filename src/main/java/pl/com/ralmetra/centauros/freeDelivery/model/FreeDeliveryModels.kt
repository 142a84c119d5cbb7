/*
 * Sealed hierarchy of five row models, each holding the data for one row kind. Equality compares
 * only the runtime subtype and ignores every field.
 */
package pl.com.ralmetra.centauros.freeDelivery.model

sealed class FreeDeliveryModels {
    class HeaderModel(val title: String, val description: String, val banner: Banner) : FreeDeliveryModels()
    class ContentTitleModel(val title: String) : FreeDeliveryModels()
    class TileModel(val tile: Tile) : FreeDeliveryModels()
    class HeaderRegulationsModel(val title: String, val buttonUrl: String) : FreeDeliveryModels()
    class AdditionalContentModel(val item: AdditionalContent) : FreeDeliveryModels()

    // Models are equal when they are of the same subtype
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Two TileModel objects holding different tiles are therefore equal, since only the class
         * is checked.
         */
        if (javaClass != other?.javaClass) return false

        return true
    }

    /**
     * The hash comes from the runtime class alone, so models that are equal also hash equally.
     */
    override fun hashCode(): Int {
        return javaClass.hashCode()
    }
}
