package registry

// A registry of services; an entry is one registered service.
class Registry {
    class Entry(@JvmField val type: Class<*>, @JvmField val service: Any)
}
