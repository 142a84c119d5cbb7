package pl.com.ralmetra.centauros.checkout.modules

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase
import pl.com.ralmetra.centauros.checkout.interfaces.CheckDataListener
import pl.com.ralmetra.centauros.checkout.model.DeliveryDetails
import pl.com.ralmetra.centauros.checkout.model.DeliveryItem
import pl.com.ralmetra.centauros.checkout.model.LastDelivery
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase
import pl.com.ralmetra.centauros.delivery.enums.DeliveryType
import timber.log.Timber

class DeliveryModule(
    private val loadShopsUseCase: LoadShopsUseCase,
    private val inpostUseCase: InpostUseCase,
    private val dhlPointsDao: DhlPointsDao,
    private val orlenPointsDao: OrlenPointsDao,
    private var deliveries: List<DeliveryItem> = arrayListOf()
) {

    fun checkDhlPointIsExist(point: String?, packageBoxIds: String?, checkDataListener: CheckDataListener) {
        // A null point reports onError at once and sends no request.
        point?.let { p ->
            try {
                // Callbacks run on the main thread, and exactly one of onSuccess or onError fires
                // per call.
                CoroutineScope(Dispatchers.Main).launch {
                    val dhlResponse = dhlPointsDao.getPoints(p, null, null, null, null, null, 5, packageBoxIds)
                    // The point passes only on an exact name match that also supports the box
                    // size. A missing body, data or point list counts as an error.
                    dhlResponse.body()?.data?.points?.any { it.name == p && it.isPointSupportBoxSize == true }?.let {
                        if (it) checkDataListener.onSuccess() else checkDataListener.onError()
                    } ?: checkDataListener.onError()
                }
            } catch (e: Exception) {
                checkDataListener.onError()
                Timber.w(e)
            }
        } ?: run {
            checkDataListener.onError()
        }
    }

    fun checkOrlenPointIsExist(point: String?, checkDataListener: CheckDataListener) {
        point?.let { p ->
            try {
                CoroutineScope(Dispatchers.Main).launch {
                    val orlenResponse = orlenPointsDao.getPoints(p, null, null, null, null, null, 5)
                    // Orlen points are matched by exact name only, with no box-size check.
                    orlenResponse.body()?.data?.points?.any { it.name == p }?.let {
                        if (it) checkDataListener.onSuccess() else checkDataListener.onError()
                    } ?: checkDataListener.onError()
                }
            } catch (e: Exception) {
                checkDataListener.onError()
                Timber.w(e)
            }
        } ?: run {
            checkDataListener.onError()
        }
    }

    fun getDelivery(id: Int): DeliveryItem? {
        // Returns null for an unknown id. On duplicate ids the first entry wins.
        return deliveries.firstOrNull { id == it.id }
    }

    /**
     * Returns an empty DeliveryDetails when the type is unknown or no point matches. Otherwise at
     * most the one field for the last delivery's type is set.
     */
    suspend fun getLastTargetPoint(lastDelivery: LastDelivery, packageBoxIds: String?): DeliveryDetails {
        val deliveryDetails = DeliveryDetails()
        when (DeliveryType.getById(lastDelivery.deliveryTypeId)) {
            DeliveryType.InShop -> {
                loadShopsUseCase.getShopInfo(lastDelivery.drugStore?.shopNumber)?.let {
                    deliveryDetails.shopInformation = it
                }
            }

            DeliveryType.Inpost -> {
                val name = lastDelivery.inpost?.name ?: ""
                // The search by name can return other points, so only an exact name match is kept.
                inpostUseCase.loadPointsAsync(name).firstOrNull { point -> point.name == name }?.let { point ->
                    deliveryDetails.inpostPoint = point
                }
            }

            DeliveryType.DhlPoints -> {
                val dhlPointId = lastDelivery.dhlPoint?.id
                // Looks the point up by id and keeps it only if it also supports the box size for
                // packageBoxIds.
                dhlPointsDao.getPoints(dhlPointId.toString(), null, null, null, null, null, 5, packageBoxIds).body()?.data?.points
                    ?.firstOrNull { point -> point.id == dhlPointId && point.isPointSupportBoxSize == true }
                    ?.let { point ->
                        deliveryDetails.dhlPoint = point
                    }
            }

            DeliveryType.Orlen -> {
                val orlenPointId = lastDelivery.orlenPoint?.id
                orlenPointsDao.getPoints(orlenPointId.toString(), null, null, null, null, null, 5).body()?.data?.points
                    ?.firstOrNull { point -> point.id == orlenPointId }?.let { point ->
                        deliveryDetails.orlenPoint = point
                    }
            }

            else -> return deliveryDetails
        }

        return deliveryDetails
    }

    companion object

}
