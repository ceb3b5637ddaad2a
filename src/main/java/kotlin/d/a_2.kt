/*
 * Converts a Kotlin class reference to its Java class, swapping primitive classes for their
 * wrapper classes so the result always names an object type.
 */
@file:JvmName("a_2")

package kotlin.d

import kotlin.jvm.internal.ClassBasedDeclarationContainer

/**
 * Returns the Java class of this class reference, with primitive types replaced by their wrapper classes.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> kotlin.reflect.KClass<T>.a(): java.lang.Class<T> {
    val jClass = (this as ClassBasedDeclarationContainer).jClass
    if (!jClass.isPrimitive) return jClass as java.lang.Class<T>
    // Primitive classes are matched by name; for example, Int::class has jClass int, which becomes
    // java.lang.Integer.
    return when (jClass.name) {
        "boolean" -> Boolean::class.javaObjectType
        "char" -> Char::class.javaObjectType
        "byte" -> Byte::class.javaObjectType
        "short" -> Short::class.javaObjectType
        "int" -> Int::class.javaObjectType
        "float" -> Float::class.javaObjectType
        "long" -> Long::class.javaObjectType
        "double" -> Double::class.javaObjectType
        "void" -> Void::class.javaObjectType
        else -> jClass
    } as java.lang.Class<T>
}
