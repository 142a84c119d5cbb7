/*
 * Loads pickup points from InpostDao, either near coordinates or by a text query, and maps each
 * returned item to InpostPoint through InpostPointApiMapper.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase

import com.google.android.gms.maps.model.LatLng
import javax.inject.Inject
import pl.com.ralmetra.centauros.basic.webApi.dao.InpostDao
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPoint
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.model.InpostPointApiMapper

class InpostUseCase @Inject constructor(
	private val inpostDao: InpostDao,
	private val inpostPointApiMapper: InpostPointApiMapper
) {

	/**
	 * Null LatLng values are passed on as null coordinates, and a missing body, data or items list
	 * gives an empty list.
	 */
	suspend fun loadPointsAsync(latLng: LatLng?, latLngUser: LatLng?): List<InpostPoint> = inpostDao.loadPointsAsync(
		latLng?.latitude,
		latLng?.longitude,
		latLngUser?.latitude,
		latLngUser?.longitude
	).body()?.data?.items?.map { inpostPointApiMapper.map(it) } ?: listOf()


	 /**
	  * The query, the count (default 500) and the optional user coordinates go to the DAO, with
	  * the same empty-list fallback.
	  */
	 suspend fun loadPointsAsync(query: String, latLngUser: LatLng? = null, count : Int = 500): List<InpostPoint> = inpostDao.loadPointsAsync(
		query,
		count,
		latLngUser?.latitude,
		latLngUser?.longitude
	).body()?.data?.items?.map { inpostPointApiMapper.map(it) } ?: listOf()
}
