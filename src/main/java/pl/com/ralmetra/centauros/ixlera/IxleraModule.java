package pl.com.ralmetra.centauros.ixlera;

import com.google.gson.Gson;

import javax.inject.Inject;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.ixlera.dao.IxleraDao;

/**
 * Provides the Ixlera screen's DAO. IxleraDao declares no calls, so the instance it hands out has
 * none to make; it is one for the whole app.
 */
@Module
public class IxleraModule {

    @Provides
    @Singleton
    @Inject
    public IxleraDao getIxleraDao(Gson gson, AuthDaoV5 authDaoV5) {
        return new IxleraDao() {
        };
    }
}
