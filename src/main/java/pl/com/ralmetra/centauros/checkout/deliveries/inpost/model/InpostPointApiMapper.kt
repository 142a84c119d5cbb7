/*
 * Converts API delivery point data into InpostPoint. Missing address and text fields become empty
 * strings, and street, building and flat number are merged into one street line. Name, location
 * description, point type, distance and standardized hours pass through unchanged. The position is
 * rebuilt from the API location as a Location.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.model

import javax.inject.Inject
import pl.com.ralmetra.centauros.dhlPoints.model.Location
import pl.com.ralmetra.centauros.utils.Mapper

private const val EMPTY_STRING = ""

class InpostPointApiMapper @Inject constructor() : Mapper<DeliveryPointData, InpostPoint>{
    override fun map(value: DeliveryPointData): InpostPoint{
        return value.run {
            InpostPoint(
                name = name,
                info = locationDescription,
                position = Location(latitude = location.latitude, longitude = location.longitude),
                street = getStreet(value),
                city = value.addressDetails?.city ?: EMPTY_STRING,
                postCode = value.addressDetails?.postCode ?: EMPTY_STRING,
                pointType = pointType,
                openingHours = openingHours ?: EMPTY_STRING,
                buildingNumber  = addressDetails?.buildingNumber ?: EMPTY_STRING,
                flatNumber = addressDetails?.flatNumber ?: EMPTY_STRING,
                pointTypeDescription = pointTypeDescription ?: EMPTY_STRING,
                distance = distance,
                openingHoursStandarized = openingHoursStandarized
            )
        }
    }

    private fun getStreet(model: DeliveryPointData): String{
        val street = model.addressDetails?.street ?: EMPTY_STRING
        val buildingNumber = model.addressDetails?.buildingNumber ?: EMPTY_STRING
        val flatNumber = model.addressDetails?.flatNumber ?: EMPTY_STRING

        val result = when{
            // Example: street "Long", building "5" and flat "2" give "Long 5/2". A flat number
            // without a building number is dropped, giving "Long". A blank street with building
            // "5" gives " 5".
            buildingNumber.isBlank().not() && flatNumber.isBlank().not() -> "$street $buildingNumber/$flatNumber"
            buildingNumber.isBlank().not() -> "$street $buildingNumber"
            else -> street
        }
        return result
    }
}
