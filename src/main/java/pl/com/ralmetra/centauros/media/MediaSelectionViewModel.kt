/*
 * Turns the user's choice of image source into a one-shot MediaEvent on result. For camera capture
 * it first creates a temporary output file through the use case; for gallery it emits a pick event
 * at once. Any failure is only printed, so no event reaches observers in that case.
 */
package pl.com.ralmetra.centauros.media

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import java.io.File

import kotlinx.coroutines.launch

import pl.com.ralmetra.centauros.utils.Event as OneShotEvent

import pl.com.ralmetra.centauros.media.CreateTemporaryMediaFileUseCase as CreateTemporaryMediaFile

class MediaSelectionViewModel(
    private val createTemporaryMediaFile: CreateTemporaryMediaFile
) : ViewModel() {

    private val mutableResult = MutableLiveData<OneShotEvent<MediaEvent>>()
    val result: LiveData<OneShotEvent<MediaEvent>> = mutableResult

    fun selectionTypeSelected(type: SelectionType) {
        viewModelScope.launch {
            try {
                when (type) {
                    SelectionType.PICTURE_FROM_CAMERA -> {
                        // The use case is called through invoke; its nullable File is passed on as
                        // is, so the camera event can carry null, and a throw here skips the event
                        // entirely.
                        val outputFile = createTemporaryMediaFile()
                        mutableResult.value = OneShotEvent(MediaEvent.CaptureCameraImageEvent(outputFile))
                    }
                    SelectionType.PICTURE_FROM_GALLERY -> {
                        mutableResult.value = OneShotEvent(MediaEvent.PickFromGalleryEvent)
                    }
                    else -> Unit
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    sealed class MediaEvent {
        data class CaptureCameraImageEvent(val outputFile: File?) : MediaEvent()
        object PickFromGalleryEvent : MediaEvent()
    }
}
