/*
 * Wraps a Java class as a container whose equality and hash depend only on that class, not on
 * moduleName.
 */
package runtime

class ClassReference(
    override val jClass: Class<*>,
    val moduleName: String
) : ClassBasedContainer {

    override fun equals(other: Any?): Boolean = other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int =  jClass.hashCode()

    override fun toString() = "$jClass (Kotlin reflection is not available)"
}
