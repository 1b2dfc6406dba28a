package com.intellij.ml.inline.completion.impl.control.filter

import com.intellij.ml.inline.completion.impl.relevance.MLCompletionRelevanceModelProvider

/**
 * Stand-in for the completion engine's filter model service: it holds the model provider and asks
 * isSilentMode at each check, so a change of state applies at once.
 */
class FilterModelService(
    val modelProvider: MLCompletionRelevanceModelProvider,
    private val isSilentMode: () -> Boolean,
) {
    val isSilent: Boolean
        get() = isSilentMode()
}
