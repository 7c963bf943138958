/*
 * Stands in for the device key store with one in-memory map from alias to key, shared by both
 * services the provider registers. The Generator puts each new AES key under the alias taken from
 * its KeyGenParameterSpec, and the Store reads, lists and deletes entries of that same map, so a
 * key made with KeyGenerator.getInstance("AES", "AndroidKeyStore") is found again with
 * KeyStore.getInstance("AndroidKeyStore"). install() empties the map and then registers the
 * provider, so each test's application starts with no keys.
 */
package ai.cuddle;

import android.security.keystore.KeyGenParameterSpec;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Test helper: the device's Android key store, which Robolectric doesn't have (robolectric#1518). A JCA provider named
 * "AndroidKeyStore" that keeps in memory the AES keys its key generator makes under their KeyGenParameterSpec's alias.
 * The fingerprint that guards the key on a device is Robolectric's BiometricPrompt shadow.
 */
public final class TestKeyStore extends Provider {
    /**
     * Static, so every Generator and Store instance the JCA creates reads and writes the same
     * entries; concurrent, so a key put on one thread is seen by lookups on another.
     */
    private static final Map<String, Key> KEYS = new ConcurrentHashMap<>();

    private TestKeyStore() {
        // Lookups that name the provider match on this name, which is the one the app asks for.
        super("AndroidKeyStore", "1.0", "Android key store for tests");
        // JCA service entries map "type.algorithm" to a class name that the framework instantiates
        // reflectively, which is why both classes are public, static and have the implicit
        // no-argument constructor.
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", Generator.class.getName());
    }

    /**
     * The map is cleared before registering: Security.addProvider does nothing when a provider of
     * this name is already installed, so a later test keeps the first instance, which reads the
     * same static map anyway.
     */
    public static void install() {
        KEYS.clear();
        Security.addProvider(new TestKeyStore());
    }

    public static final class Generator extends KeyGeneratorSpi {
        private String alias;

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
            // Precondition: the parameters are a KeyGenParameterSpec; its alias is the key the
            // next engineGenerateKey stores under.
            alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
        }

        /**
         * Without a spec there is no alias to store the key under, so this initialisation is
         * refused.
         */
        @Override
        protected void engineInit(SecureRandom random) {
            throw new UnsupportedOperationException("A KeyGenParameterSpec names the key");
        }

        /**
         * The key size is not used; this path ends in the same refusal as the one above.
         */
        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            engineInit(random);
        }

        @Override
        protected SecretKey engineGenerateKey() {
            // The key is always 32 random bytes (AES-256), whatever size the spec asks for.
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            SecretKey key = new SecretKeySpec(bytes, "AES");
            // Generating again under an alias replaces the key stored there.
            KEYS.put(alias, key);
            return key;
        }
    }

    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an alias never generated or stored gives null.
            return KEYS.get(alias);
        }

        /**
         * Only secret keys are kept, so there are no certificates, chains or creation dates to
         * give.
         */
        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            return null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            KEYS.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Nothing is persisted, so storing and the load(null) the KeyStore API needs before use
         * both succeed without doing anything.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }
}
