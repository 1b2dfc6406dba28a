package com.intellij.psi.tree

/**
 * Stand-in for the IDE's element type: a named kind of PSI element.
 */
class IElementType(private val debugName: String) {
    override fun toString(): String = debugName
}
