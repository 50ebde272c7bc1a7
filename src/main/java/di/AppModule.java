/*
 * Supplies AppSettings to the Dagger graph, built from the application context. Singleton gives
 * each component one shared instance.
 */
package di;

import android.app.Application;

import javax.inject.Singleton;

import app.base.AppSettings;
import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    AppSettings provideSettings() {
        return new AppSettings(application);
    }
}
