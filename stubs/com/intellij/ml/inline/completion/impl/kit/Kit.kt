package com.intellij.ml.inline.completion.impl.kit

/**
 * Stand-ins for the completion engine's language kit: plain types that a language supporter hands
 * to the engine.
 */
enum class MultilinePolicyType { DISABLED, SUITABLE }

open class MLCompletionEnclosuresSupporter

open class MLCompletionMultilineSupporter

open class MLCompletionStringLiteralSupporter {
    object Default : MLCompletionStringLiteralSupporter()
}
