/*
 * Room type converter that stores a SliderProduct column as a JSON string and reads it back with
 * Gson.
 */
package pl.com.ralmetra.centauros.basic.databaseDao

import androidx.room.TypeConverter
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import pl.com.ralmetra.centauros.productV2.model.SliderProduct

class SearchSuggestionConverter {
    /**
     * Builds a new Gson on every call, with upper-camel-case field names, so a field named name is
     * stored under the key Name.
     */
    val prepareGson: () -> Gson = {
        val gsonBuilder = GsonBuilder()
        val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
        gsonBuilder.setDateFormat(dateFormat)
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
        gsonBuilder.create()
    }

    /**
     * A null column value comes back as null, since Gson returns null for a null input string.
     */
    @TypeConverter
    fun fromString(value: String?): SliderProduct? =
        prepareGson().fromJson(value, SliderProduct::class.java)

    @TypeConverter
    fun toGson(sliderProduct: SliderProduct?): String? = prepareGson().toJson(sliderProduct)
}
