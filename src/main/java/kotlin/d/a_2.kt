@file:JvmName("a_2")

package kotlin.d

import kotlin.d.b.d

/**
 * Returns the Java class of this class reference, with primitive types replaced by their wrapper classes.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> kotlin.f.b_2<T>.a(): java.lang.Class<T> {
    val jClass = (this as d).a()
    // Reference types are returned unchanged.
    if (!jClass.isPrimitive) return jClass as java.lang.Class<T>
    // Primitive classes map to their wrappers, e.g. int becomes Integer, because isInstance on a
    // primitive class is false for every value, boxed ones included.
    return when (jClass.name) {
        "boolean" -> java.lang.Boolean::class.java
        "char" -> java.lang.Character::class.java
        "byte" -> java.lang.Byte::class.java
        "short" -> java.lang.Short::class.java
        "int" -> java.lang.Integer::class.java
        "float" -> java.lang.Float::class.java
        "long" -> java.lang.Long::class.java
        "double" -> java.lang.Double::class.java
        "void" -> java.lang.Void::class.java
        else -> jClass
    } as java.lang.Class<T>
}
