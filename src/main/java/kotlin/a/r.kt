package kotlin.a

internal open class r : q() {
    companion object {
        /**
         * Returns a list of all elements sorted according to the specified [comparator].
         */
        @JvmStatic
        fun <T> Iterable<T>.a(comparator: java.util.Comparator<in T>): List<T> {
            // A collection of size 0 or 1 is returned without calling the comparator.
            if (this is Collection) {
                // Resolves to the Iterable overload, which returns a read-only list.
                if (this.size <= 1) return (this as Iterable<T>).toList()
                @Suppress("UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
                val array = (this as java.util.Collection<T>).toArray(arrayOfNulls<Any>(0)) as Array<T>
                array.sortWith(comparator)
                return array.asList()
            }
            // Other iterables are first copied to a mutable list, which is then sorted in place.
            return toMutableList().apply { sortWith(comparator) }
        }

        /**
         * Appends all elements to the given [destination] collection.
         */
        @JvmStatic
        fun <T, C : MutableCollection<in T>> Iterable<T>.a(destination: C): C {
            // Adds in iteration order and returns the same destination, so calls can be chained.
            for (item in this)
                destination.add(item)
            return destination
        }

        /**
         * Returns a [List] containing all elements.
         */
        @JvmStatic
        fun <T> Iterable<T>.a(): List<T> {
            if (this is Collection) {
                return when (this.size) {
                    0 -> emptyList()
                    // A List is read by index; other collections take their first element from the
                    // iterator.
                    1 -> listOf(if (this is List<T>) this[0] else this.iterator().next())
                    else -> toMutableList()
                }
            }
            return toMutableList().toList()
        }

        /**
         * Returns a [MutableList] filled with all elements of this collection.
         */
        @JvmStatic
        fun <T> Iterable<T>.b(): MutableList<T> {
            // Collections are copied in one step; other iterables are copied element by element.
            return if (this is Collection<T>)
                toMutableList()
            else {
                toCollection(ArrayList<T>())
            }
        }

        /**
         * Returns a new [ArrayList] holding all elements of this collection.
         */
        @JvmStatic
        fun <T> Collection<T>.a(): List<T> {
            // Always a new ArrayList, so later changes to the source do not show in the result.
            return ArrayList(this)
        }
    }
}
