package app.installations;

import y5.j_2;

public interface InstallationsProvider {
    j_2<String> getId();

    j_2<com.google.firebase.installations.g_2> getToken(boolean forceRefresh);
}
