package com.intellij.psi.util

import com.intellij.psi.PsiElement
import com.intellij.psi.PsiRecursiveElementVisitor
import com.intellij.psi.tree.IElementType

/**
 * Stand-ins for the IDE's PSI utilities.
 */
val PsiElement.elementType: IElementType?
    get() = type

class PsiFilter<T : PsiElement>(private val filter: Class<T>) {
    /**
     * The visitor collects the element it visits and every descendant of the filter's class.
     */
    fun createVisitor(elements: MutableList<T>): PsiRecursiveElementVisitor =
        object : PsiRecursiveElementVisitor() {
            override fun visitElement(element: PsiElement) {
                if (filter.isInstance(element)) {
                    elements.add(filter.cast(element))
                }
                super.visitElement(element)
            }
        }
}
