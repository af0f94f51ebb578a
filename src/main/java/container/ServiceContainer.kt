package container

import com.google.firebase.inject.Provider

// Hands out the services registered for a type: one, or all of them.
interface ServiceContainer {
    fun getService(serviceType: Class<*>?): Any?

    fun getAllServices(serviceType: Class<*>?): Set<Any>

    fun getServiceProvider(serviceType: Class<*>?): Provider<*>?

    fun getAllServicesProvider(serviceType: Class<*>?): Provider<*>
}
