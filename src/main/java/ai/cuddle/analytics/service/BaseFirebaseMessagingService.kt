package ai.cuddle.analytics.service

import ai.cuddle.adapters.ChannelFilter
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.onesignal.OneSignal
import java.lang.reflect.Field
import java.util.Objects

/**
 * Forwards every FCM callback to each entry in services, in list order, after pointing that
 * entry's context at this instance.
 */
class BaseFirebaseMessagingService : FirebaseMessagingService() {

    @JvmField
    val services: MutableList<FirebaseMessagingService> = ArrayList()

    init {
        // The delegate is created directly rather than by the system, so it has no context until
        // injectBase sets one.
        services.add(CuddleV2FirebaseMessagingService())
        OneSignal.setNotificationOpenedHandler(ChannelFilter(this))
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // injectBase runs before every forwarded call, not once, so a service added to the list
        // later is also given this context.
        forEachService { service ->
            injectBase(this@BaseFirebaseMessagingService, service)
            service.onMessageReceived(message)
        }
    }

    override fun onNewToken(newToken: String) {
        forEachService { service ->
            injectBase(this@BaseFirebaseMessagingService, service)
            service.onNewToken(newToken)
        }
    }

    fun forEachService(function: (FirebaseMessagingService) -> Unit) {
        services.forEach(function)
    }

    interface GCAction1<T>

    companion object {
        /**
         * Sets the `mBase` field of the given FirebaseMessagingService to the base service, so the
         * delegated service can use it as its context.
         *
         * @param baseService The base service to inject
         * @param injectInto The FirebaseMessagingService to inject the base service into
         */
        @JvmStatic
        fun injectBase(baseService: BaseFirebaseMessagingService, injectInto: FirebaseMessagingService) {

            Objects.requireNonNull(baseService)

            var baseField: Field? = null

            // Search the service to inject into for the mBase attribute. This is NOT inherited though
            // so we also need to looking on the parent if we have one.
            try {
                baseField = injectInto.javaClass.getDeclaredField("mBase")
            } catch (e: NoSuchFieldException) {
                // Ignore as we can still check parent below
            }

            // Attempt to search on the injectInto's parent class to retrieve the field
            var superClass = injectInto.javaClass.superclass
            // Walks up the class chain and stops at the first class that declares mBase. If none
            // declares it, nothing is set and no error is raised.
            while (baseField == null && superClass != null) {
                try {
                    baseField = superClass.getDeclaredField("mBase")
                } catch (e: NoSuchFieldException) {
                    superClass = superClass.superclass
                }

            }

            if (baseField != null) {
                // mBase is not public, so access must be opened before set() can write it.
                baseField.isAccessible = true
                try {
                    baseField.set(injectInto, baseService)
                } catch (e: IllegalAccessException) {
                }
            }
        }
    }
}
