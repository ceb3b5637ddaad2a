package kotlin.a

internal open class j {
    companion object {
        /**
         * Wraps this array in a read-only collection view.
         */
        @JvmStatic
        fun <T> Array<out T>.a(): Collection<T> {
            return asList()
        }

        /**
         * Returns the shared empty list.
         */
        @JvmStatic
        fun <T> a(): List<T> {
            return emptyList()
        }

        /**
         * Replaces a list of size 0 or 1 with the shared empty list or a singleton list.
         */
        @JvmStatic
        fun <T> List<T>.a(): List<T> {
            // Sizes 0 and 1 give a shared empty or singleton list; larger lists are returned as
            // they are, not copied.
            return when (size) {
                0 -> emptyList()
                1 -> listOf(this[0])
                else -> this
            }
        }
    }
}
