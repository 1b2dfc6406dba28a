package com.intellij.util

/**
 * Stand-in for the IDE's platform check: the flavour of IDE is read from the system property
 * `idea.platform.prefix`.
 */
object PlatformUtils {
    @JvmStatic
    fun isWebStorm(): Boolean = System.getProperty("idea.platform.prefix") == "WebStorm"
}
