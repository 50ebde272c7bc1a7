/*
 * Supplies an installation ID and token asynchronously, each as a Play services Task.
 */
package app.installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationsProvider {
    Task<String> getId();

    Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
