/*
 * Fills a shared map of Typefaces from a fixed list of family names. The RALMETRA Sans family
 * comes from app resources and is stored at once. All other families are requested from the Google
 * Fonts provider and stored later, from callbacks posted to the main looper, so loadAllAppFonts
 * returns before most entries exist. A family whose request fails is only logged and never appears
 * in the map.
 */
package pl.com.ralmetra.centauros.richContent.font

import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.core.content.res.ResourcesCompat
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import pl.com.ralmetra.centauros.R

class RichContentAppFontsManager {

    /**
     * Keys are lowercased family names, so "Open Sans" is stored under "open sans" and lookups
     * must lowercase too. Loading again overwrites existing keys rather than duplicating them.
     */
    val loadedMap = mutableMapOf<String, Typeface>()

    /**
     * The loop only issues requests and never awaits the asynchronous ones, so callers cannot
     * treat the map as complete when this returns.
     */
    suspend fun loadAllAppFonts(context: Context) {
        Log.d("AppFontsManager", "Starting to load all app fonts from Google Fonts API...")


        // Define the list of all AppFonts
            val appFonts = listOf(
                "Arial",
                "Calibri",
                "Didot",
                "Helvetica",
                "Segoe UI",
                "Tahoma",
                "Times New Roman",
                "Verdana",
                "Water Brush",
                "Abril Fatface",
                "Amatic SC",
                "Arimo",
                "Baloo Tammudu 2",
                "Barlow",
                "Bebas Neue",
                "Bitter",
                "Cantarell",
                "Caveat Brush",
                "Didact Gothic",
                "Exo 2",
                "GFS Didot",
                "Inter",
                "Josefin Sans",
                "Jost",
                "Kanit",
                "Lato",
                "Libre Baskerville",
                "Libre Franklin",
                "Lora",
                "Martel Sans",
                "Maven Pro",
                "Montserrat",
                "Mulish",
                "Noto Sans",
                "Nunito",
                "Open Sans",
                "Oswald",
                "Oxygen",
                "Petrona",
                "Playfair Display",
                "Poppins",
                "PT Sans",
                "Raleway",
                "Roboto",
                "Rubik",
                "Signika",
                "Ubuntu",
                "Varela Round",
                "Yeseva One",
                "RALMETRA Sans"
            )

            for (fontFamily in appFonts) {

                // The brand font is bundled with the app, the rest come from Google Fonts
                if (fontFamily == "RALMETRA Sans"){
                    // If getFont yields null, the let block is skipped and the brand font has no
                    // entry.
                    ResourcesCompat.getFont(context, R.font.family_ralmetra_sans_regular)
                        ?.let { font ->
                            loadedMap[fontFamily.lowercase()] = font
                        }
                }else {

                    // The callback receives the requested family string and lowercases it, which
                    // keeps these keys in the same form as the brand font's key.
                    fetchGoogleFont(
                        context,
                        fontFamily,
                        onFontReady = { name, font ->
                            loadedMap[name.lowercase()] = font
                        }
                    )
                }
            }

    }

    /**
     * The query is the bare family name with no weight or style. The certificates array lets the
     * framework verify the provider package before trusting it.
     */
    fun fetchGoogleFont(
        context: Context,
        fontName: String,
        onFontReady: (String, Typeface) -> Unit
    ) {

        val request = FontRequest(
            "com.google.android.gms.fonts", // Authority
            "com.google.android.gms",      // Package
            fontName,                      // Query
            R.array.com_google_android_gms_fonts_certs // Certificates
        )

        // The request is asynchronous. Passing a main-looper Handler means either callback, and
        // therefore every write to loadedMap from here, runs on the main thread.
        FontsContractCompat.requestFont(
            context,
            request,
            object : FontsContractCompat.FontRequestCallback() {
                override fun onTypefaceRetrieved(typeface: Typeface) {
                    onFontReady(fontName, typeface) // Pass the requested font name
                }

                // Here onFontReady is not called, so the family stays missing from the map. The
                // reason is the integer failure code from FontsContractCompat.
                override fun onTypefaceRequestFailed(reason: Int) {
                    Log.d("FontLoader", "Font $fontName failed with reason: $reason")
                }
            },
            Handler(Looper.getMainLooper())
        )
    }


}
