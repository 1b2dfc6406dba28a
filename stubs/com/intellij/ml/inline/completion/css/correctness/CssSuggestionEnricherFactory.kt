package com.intellij.ml.inline.completion.css.correctness

import com.intellij.ml.inline.completion.features.correctness.SuggestionEnricher
import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter

/**
 * Stand-in for the completion engine's CSS enricher factory.
 */
class CssSuggestionEnricherFactory private constructor() {
    fun getEnricher(stringLiteralSupporter: MLCompletionStringLiteralSupporter): SuggestionEnricher =
        SuggestionEnricher(stringLiteralSupporter)

    companion object {
        private val instance = CssSuggestionEnricherFactory()

        fun getInstance(): CssSuggestionEnricherFactory = instance
    }
}
