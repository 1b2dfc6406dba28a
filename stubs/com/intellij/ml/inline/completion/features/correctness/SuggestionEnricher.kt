package com.intellij.ml.inline.completion.features.correctness

import com.intellij.ml.inline.completion.impl.kit.MLCompletionStringLiteralSupporter

/**
 * Stand-in for the completion engine's suggestion enricher, built for one string literal supporter.
 */
open class SuggestionEnricher(val stringLiteralSupporter: MLCompletionStringLiteralSupporter)
