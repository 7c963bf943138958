/*
 * Delegates client and server chain checks to the platform's default X509 trust manager, which is
 * created on first use, and reports an empty accepted-issuer list.
 */
package ai.cuddle.data.source.local

import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

// Checks certificates against the platform's default trust store
class CuddleLocalDataSourceAddSecurityTrustAllCertsClosure : X509TrustManager {
    /**
     * Built on the first check: a null KeyStore makes the factory load the default trust store,
     * and first() throws if it yields no X509TrustManager.
     */
    private val defaultTrustManager: X509TrustManager by lazy {
        val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        factory.init(null as KeyStore?)
        factory.trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {
        defaultTrustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
