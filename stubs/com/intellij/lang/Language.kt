package com.intellij.lang

/**
 * Stand-in for the IDE's language registry entry: a language known by its id.
 */
open class Language(private val id: String) {
    fun getID(): String = id

    /**
     * Gives the bare id; IntelliJ's Language puts "Language: " before it.
     */
    override fun toString(): String = id
}
