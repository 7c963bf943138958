package ai.cuddle;

import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import java.util.Arrays;
import java.util.Comparator;
import org.robolectric.Robolectric;

/**
 * The app class as Robolectric runs it (Robolectric takes a class named Test + the application's name
 * in its place). Android creates the manifest's content providers (Firebase's and androidx.startup's
 * initialisers) before Application.onCreate; Robolectric does not, so this does it first. The sign-in keeps the
 * password encrypted with a key of the device's key store, which Robolectric hasn't either ({@link TestKeyStore}).
 */
public class TestAskApplication extends AskApplication {

    @Override
    public void onCreate() {
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            Arrays.sort(providers, Comparator.comparingInt((ProviderInfo p) -> p.initOrder).reversed());
            for (ProviderInfo provider : providers) {
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class))
                        .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        TestKeyStore.install();
        super.onCreate();
    }
}
