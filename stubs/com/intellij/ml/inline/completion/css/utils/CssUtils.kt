package com.intellij.ml.inline.completion.css.utils

import com.intellij.ml.inline.completion.impl.kit.MLCompletionEnclosuresSupporter
import com.intellij.ml.inline.completion.impl.kit.MLCompletionMultilineSupporter
import com.intellij.psi.css.impl.lexing.CssLexer

/**
 * Stand-ins for the completion engine's CSS supporters.
 */
class CssEnclosuresSupporter(val lexerFactory: () -> CssLexer) : MLCompletionEnclosuresSupporter()

class CssMultilineSupporter : MLCompletionMultilineSupporter()
