/*
 * Room type converters that turn SearchSuggestion and SearchCategory columns into JSON strings and
 * back. There is one pair of methods per type, and all of them use a Gson built the same way.
 */
package pl.com.ralmetra.centauros.basic.databaseDao

import androidx.room.TypeConverter
import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import pl.com.ralmetra.centauros.searchV6.model.SearchCategory
import pl.com.ralmetra.centauros.searchV6.model.SearchSuggestion

class SliderProductConverter {
    /**
     * Invoked anew by every converter method, so each conversion creates its own Gson instance.
     * Field names are written in upper camel case, so a field named id becomes Id.
     */
    val prepareGson: () -> Gson = {
        val gsonBuilder = GsonBuilder()
        val dateFormat = "yyyy-MM-dd'T'HH:mm:ss"
        gsonBuilder.setDateFormat(dateFormat)
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE)
        gsonBuilder.create()
    }

    @TypeConverter
    fun fromStringSearchSuggestion(value: String?): SearchSuggestion? =
        prepareGson().fromJson(value, SearchSuggestion::class.java)

    @TypeConverter
    fun toGsonSearchSuggestion(sliderProduct: SearchSuggestion?): String? = prepareGson().toJson(sliderProduct)

    @TypeConverter
    fun fromStringSearchCategory(value: String?): SearchCategory? =
        prepareGson().fromJson(value, SearchCategory::class.java)

    @TypeConverter
    fun toGsonSearchCategory(sliderProduct: SearchCategory?): String? = prepareGson().toJson(sliderProduct)
}
