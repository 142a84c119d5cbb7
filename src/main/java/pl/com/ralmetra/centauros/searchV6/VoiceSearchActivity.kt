/*
 * Turns spoken Polish into a product search, either returning the recognized text to the calling
 * screen or opening the catalogue with it. On start the screen asks for microphone permission, and
 * speechListener builds the recognizer and starts listening once permission is held. The floating
 * button then toggles listening, and the recognition callbacks update the progress view, the
 * status text and isListening. A non-empty result is recorded in SearchSuggestedFragment.lastQuery
 * and logged to analytics, and checkUniqueSearch reads that shared history.
 */
package pl.com.ralmetra.centauros.searchV6

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import pl.com.ralmetra.centauros.R
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6Binding as BaseActivity
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsEvents
import pl.com.ralmetra.centauros.basic.analytics.ScreenType
import pl.com.ralmetra.centauros.basic.analytics.SearchType
import pl.com.ralmetra.centauros.basic.extensions.hide
import pl.com.ralmetra.centauros.basic.extensions.show
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel
import pl.com.ralmetra.centauros.catalogV6.CatalogV6Activity
import pl.com.ralmetra.centauros.databinding.ActivityVoiceSearchBinding
import pl.com.ralmetra.centauros.filterV6.model.FilterContainer
import pl.com.ralmetra.centauros.suggestion.SearchSuggestedFragment
import timber.log.Timber

@AndroidEntryPoint
class VoiceSearchActivity : Hilt_VoiceSearchActivity<RalmetraViewModel, ActivityVoiceSearchBinding>() {

    override val analyticsName: String = "Wyszukiwarka głosowa"
    override val viewModelClass = RalmetraViewModel::class.java

    /**
     * Assigned only inside speechListener, which runs only once microphone permission is granted,
     * so other code checks isInitialized before using it.
     */
    private lateinit var speechRecognizer: SpeechRecognizer
    private lateinit var recognizerIntent: Intent
    /**
     * True while a recognition session is running; the button click flips it, and onEndOfSpeech
     * and onError clear it so the next tap starts listening again.
     */
    var isListening : Boolean = false

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?
    ): ActivityVoiceSearchBinding = ActivityVoiceSearchBinding.inflate(layoutInflater, viewGroup, false)

    override fun activityCrated() {

        setSupportActionBar(binding.voiceTollbar)
        supportActionBar?.title = ""

        // All five bars of the level indicator use the same red.
        binding.speechProgress.setColors(intArrayOf(
            ContextCompat.getColor(this,
                R.color.redMain),
            ContextCompat.getColor(this,
                R.color.redMain),
            ContextCompat.getColor(this,
                R.color.redMain),
            ContextCompat.getColor(this, R.color.redMain),
            ContextCompat.getColor(this,
                R.color.redMain)))

        binding.speechTitle.text = if (loginHelper.isLoged){
            getString(R.string.voice_search_title, loginHelper.user?.firstName ?: "")
        } else {
            getString(R.string.voice_search_title_no_logged)
        }

        // If permission is already granted, listening starts at once; otherwise the request result
        // arrives in onRequestPermissionsResult, which starts listening.
        if (checkMicrophonePermission()){
                speechListener()
            }

        binding.speechStartFab.setOnClickListener {

            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {

                val alert = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle)
                alert.setMessage(R.string.permission_denied_never_asked)
                // This click path does not request the permission again; the dialog sends the user
                // to the system settings page for this app instead.
                alert.setPositiveButton(R.string.permission_denied_never_asked_settings) { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package-scheme URI names this app, so settings opens its own details
                    // page.
                    val uri: Uri = Uri.fromParts("package", packageName, null)
                    intent.data = uri
                    startActivity(intent)
                }
                alert.create().show()
            } else {
                // The recognizer may never have been created when permission was granted later, so
                // it is built here, which also starts listening; otherwise the tap toggles between
                // start and stop.
                if (!::speechRecognizer.isInitialized) {
                    speechListener()
                } else if (!isListening) {
                    speechRecognizer.startListening(recognizerIntent)
                    isListening = true
                } else {
                    // stopListening ends audio capture, and recognition can still deliver its
                    // result through onResults afterwards.
                    binding.speechProgress.hide()
                    speechRecognizer.stopListening()
                    isListening = false
                }

            }
        }
    }

    private fun checkMicrophonePermission(): Boolean {
        val permission = checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED

        if (permission) {
            // Request code 123 must match the check in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO), 123)
        }

        return permission.not()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 123) {
            // An empty grantResults array, as when the request is interrupted, is treated as not
            // granted, so nothing starts.
            if ((grantResults.isNotEmpty()) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                speechListener()
            }
        }
    }

    private fun speechListener() {

        try {
            speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this)
            recognizerIntent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            // Recognition is fixed to Polish, whatever the device language.
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "pl-PL")

            speechRecognizer.setRecognitionListener(object : RecognitionListener{
                override fun onReadyForSpeech(bundle: Bundle?) {
                    binding.speechProgress.show()
                }

                override fun onBeginningOfSpeech() {
                    binding.speechProgress.show()
                    binding.speechValue.text = "Słucham..."
                }

                override fun onRmsChanged(rmsdB: Float) {
                    binding.speechProgress.onRmsChanged(rmsdB)
                }

                override fun onBufferReceived(bytes: ByteArray?) {
                }

                override fun onEndOfSpeech() {
                    isListening = false
                    binding.speechProgress.hide()
                }

                override fun onError(error: Int) {
                    isListening = false
                    binding.speechProgress.hide()
                    binding.speechValue.text = "Błąd rozpoznawania"
                }

                override fun onResults(bundle: Bundle?) {
                    val data: java.util.ArrayList<String>? = bundle?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)

                    // Only the first entry of the returned hypothesis list is used as the query.
                    val search = data?.get(0)

                    if (!search.isNullOrEmpty()) {
                        // The flag comes from prepareIntent: when it is true the text goes back to
                        // the caller under the same SPEECH_RESULT key, now holding a string, and
                        // this screen closes; when it is false or missing the catalogue opens.
                        if (intent.getBooleanExtra(SPEECH_RESULT, false)) {
                            val intent = Intent()
                            intent.putExtra(SPEECH_RESULT, search)
                            setResult(RESULT_OK, intent)
                            finish()
                        } else {

                            search?.let {
                                // The query is added before checkUniqueSearch runs, so the
                                // history's last entry is this query, which is why that method
                                // drops it.
                                SearchSuggestedFragment.lastQuery.add( it)
                                analyticsHelper?.logEvent(AnalyticsEvents.ViewSearchResult(
                                    it,
                                    checkUniqueSearch(it)
                                ))
                            }

                            // A second event records the voice search type and user id alongside
                            // the result view event.
                            analyticsHelper?.logEvent(AnalyticsEvents.SearchAnalyticsEvent.voice(loginHelper.userId, SearchType.QUERY_BASIC_USE, search))

                            startActivity(CatalogV6Activity.prepareIntent(context,
                                FilterContainer(null, search = search),
                                search, sourceScreenType = ScreenType.SEARCH))
                        }
                    } else {
                        binding.speechValue.text = "Brak wyników"
                    }
                    // The indicator is hidden whether or not a usable result arrived.
                    binding.speechProgress.hide()
                }

                override fun onPartialResults(bundle: Bundle?) {
                }

                override fun onEvent(i: Int, bundle: Bundle?) {
                }
            })

        } catch (e: Exception) {
            Timber.w(e)
        }

        speechRecognizer.startListening(recognizerIntent)
        isListening = true
    }

    // Returns 1 when the query was not searched before (the most recent entry is ignored), otherwise 0
    fun checkUniqueSearch(search: String): Int {
        // For lastQuery ["a", "b", "c"] and search "c", removing "c" leaves ["a", "b"], so the
        // method returns 1. Because remove drops the first equal value, the result is 0 exactly
        // when the latest entry equals search and search occurs at least twice.
        var previusSearch = SearchSuggestedFragment.lastQuery.toMutableList()
        if (SearchSuggestedFragment.lastQuery.isNotEmpty()) {
            previusSearch.remove(SearchSuggestedFragment.lastQuery.last())
        }
        for (it in previusSearch) {
            if (it.equals(search)) {
                return 0
            }
        }
        return 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // If permission was never granted, speechRecognizer was never assigned and reading it
        // throws; the catch absorbs that so the screen can still be destroyed.
        try{
            speechRecognizer.destroy()
        }catch (ex: Exception){

        }
    }

    override fun snackBarBaseView(): View = binding.voiceAppBar

    companion object {
        const val SPEECH_RESULT = "SPEECH_RESULT"

        /**
         * Pass true to get the recognized text back through the activity result; null or false
         * makes the screen open the catalogue itself.
         */
        fun prepareIntent(context: Context, returnResult: Boolean? = false): Intent {
            val intent = Intent(context, VoiceSearchActivity::class.java)
            intent.putExtra(SPEECH_RESULT, returnResult)
            return intent
        }
    }
}
