/*
 * Adapts a no-argument Kotlin lambda into a Java Runnable.
 */
@file:JvmName("Lllu4e28I11_2")

package kotlinx.coroutines

fun IL1Iii(block: () -> Unit): Runnable = Runnable {
    // Each run call invokes block again, and its exceptions propagate.
    block.invoke()
}
