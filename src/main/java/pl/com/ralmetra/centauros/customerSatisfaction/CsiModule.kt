/*
 * Supplies three CsiManager bindings to Dagger, told apart by the @Named qualifiers "nps", "rGo"
 * and "Ecom". Each provider wraps its own survey data source in a DataCsiManager together with the
 * injected SharedPreferences, so an injection site chooses the survey source by qualifier alone.
 * The providers carry no scope annotation, so Dagger calls them again for each injection.
 */
package pl.com.ralmetra.centauros.customerSatisfaction

import android.content.SharedPreferences

import dagger.Module
import dagger.Provides

import javax.inject.Named

import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.CsiManager
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.DataCsiManager
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.EcomCsiDataSource
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.NpsCsiDataSource
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.RGoCsiDataSource

@Module
class CsiModule {

    @Provides
    @Named("nps")
    fun getNpsDataProvider(
        npsCsiDataSource: NpsCsiDataSource,
        sharedPreferences: SharedPreferences
    ): CsiManager {
        return DataCsiManager(
            npsCsiDataSource,
            sharedPreferences
        )
    }

    @Provides
    @Named("rGo")
    fun getRGoCsiDataProvider(
        rGoCsiDataSource: RGoCsiDataSource,
        sharedPreferences: SharedPreferences
    ): CsiManager {
        return DataCsiManager(
            rGoCsiDataSource,
            sharedPreferences
        )
    }

    @Provides
    @Named("Ecom")
    fun getEcomCsiDataProvider(
        rGoCsiDataSource: EcomCsiDataSource,
        sharedPreferences: SharedPreferences
    ): CsiManager {
        // The "Ecom" binding wraps the EcomCsiDataSource argument.
        return DataCsiManager(
            rGoCsiDataSource,
            sharedPreferences
        )
    }
}
