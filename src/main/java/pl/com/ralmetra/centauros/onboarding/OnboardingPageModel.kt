/*
 * Describes one onboarding page (media resource, header and description strings, starting
 * rotation, button setup and media type) and is Parcelable so it can travel in fragment arguments.
 * The Parcel constructor and writeToParcel must keep the same field order, and equals, hashCode
 * and toString each cover all nine properties.
 */
package pl.com.ralmetra.centauros.onboarding

import android.os.Parcel
import android.os.Parcelable

import pl.com.ralmetra.centauros.R

class OnboardingPageModel(val imageRes: Int, val headerRes: Int, val descRes: Int, val rotationStart: Int,
                          val isLeftButtonVisible: Boolean = true, val rightButtonTextRes: Int = R.string.onboarding_next_action, val angleAnimation: Float = 90f,
                          val isGifResource: Boolean = false, val isJsonResource: Boolean = false) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and a boolean comes back
     * true only when its stored int is 1.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() == 1,
            parcel.readInt(),
            parcel.readFloat(),
            parcel.readInt() == 1,
            parcel.readInt() == 1) {
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingPageModel) return false

        if (imageRes != other.imageRes) return false
        if (headerRes != other.headerRes) return false
        if (descRes != other.descRes) return false
        if (rotationStart != other.rotationStart) return false
        if (isLeftButtonVisible != other.isLeftButtonVisible) return false
        if (rightButtonTextRes != other.rightButtonTextRes) return false
        // compareTo follows Float.compareTo rather than ==, so NaN equals NaN and 0.0 differs from
        // -0.0, which keeps equals consistent with Float.hashCode.
        if (angleAnimation.compareTo(other.angleAnimation) != 0) return false
        if (isGifResource != other.isGifResource) return false
        if (isJsonResource != other.isJsonResource) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier combination, with each boolean counted as 1 or 0; for example,
     * imageRes 1 and headerRes 2 give 31 * 1 + 2 = 33 after the second step.
     */
    override fun hashCode(): Int {
        var result = imageRes
        result = 31 * result + headerRes
        result = 31 * result + descRes
        result = 31 * result + rotationStart
        result = 31 * result + if (isLeftButtonVisible) 1 else 0
        result = 31 * result + rightButtonTextRes
        result = 31 * result + angleAnimation.hashCode()
        result = 31 * result + if (isGifResource) 1 else 0
        result = 31 * result + if (isJsonResource) 1 else 0
        return result
    }

    override fun toString(): String {
        return "OnboardingPageModel(img=$imageRes, header=$headerRes, desc=$descRes, rotationStart=$rotationStart, isLeftButtonVisible=$isLeftButtonVisible, rightButtonText=$rightButtonTextRes, angleAnimation=$angleAnimation, isGifResource=$isGifResource, isJsonResource=$isJsonResource)"
    }

    /**
     * Booleans are written as 1 or 0 because the reading constructor compares each with 1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageRes)
        parcel.writeInt(headerRes)
        parcel.writeInt(descRes)
        parcel.writeInt(rotationStart)
        parcel.writeInt(if (isLeftButtonVisible) 1 else 0)
        parcel.writeInt(rightButtonTextRes)
        parcel.writeFloat(angleAnimation)
        parcel.writeInt(if (isGifResource) 1 else 0)
        parcel.writeInt(if (isJsonResource) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up to
     * rebuild instances, such as when the fragment reads its page argument.
     */
    companion object CREATOR : Parcelable.Creator<OnboardingPageModel> {
        override fun createFromParcel(parcel: Parcel): OnboardingPageModel {
            return OnboardingPageModel(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingPageModel?> {
            return arrayOfNulls(size)
        }
    }
}
