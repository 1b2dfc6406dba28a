/*
 * Concrete CSS-dialect formatter that only supplies the text formatter.
 */
package org.jetbrains.completion.full.line.css

import org.jetbrains.completion.full.line.language.formatters.TextFormatter

class CssDialectFormatter(protected override val textFormatter: TextFormatter) : BaseCssDialectFormatter()
