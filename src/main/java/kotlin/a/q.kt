package kotlin.a

internal open class q {
    companion object {
        /**
         * Returns a list containing only the elements that are instances of [klass].
         */
        @JvmStatic
        fun <R> Iterable<*>.a(klass: java.lang.Class<R>): List<R> {
            // Collects into a new ArrayList, so the result is never the source itself.
            return filterIsInstanceTo(ArrayList<R>(), klass)
        }

        /**
         * Appends all elements that are instances of [klass] to the given [destination].
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <C : MutableCollection<in R>, R> Iterable<*>.a(destination: C, klass: java.lang.Class<R>): C {
            // Nulls are never added, because isInstance(null) is false.
            for (element in this) if (klass.isInstance(element)) destination.add(element as R)
            return destination
        }
    }
}
