/*
 * Dagger component built from AppModule that fills the injected fields of a GoogleDriveFragment.
 */
package di;

import javax.inject.Singleton;

import app.backup.fragment.GoogleDriveFragment;
import dagger.Component;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
    void inject(GoogleDriveFragment fragment);
}
