/*
 * Points the CSS relevance provider at the first filter model's resource and model directories.
 */
package org.jetbrains.completion.full.line.css.relevance.models

class CssInlineFilterModelProvider : CssRelevanceModelProvider(
    resourceDirectory = "css_inline_filter_model_features",
    modelDirectory = "css_inline_filter_model"
)
