/*
 * Points the CSS relevance provider at the version-2 filter model's resource and model
 * directories.
 */
package org.jetbrains.completion.full.line.css.relevance.models

class CssInlineFilterModelProviderV2 : CssRelevanceModelProvider(
    resourceDirectory = "css_inline_filter_model_features_v2",
    modelDirectory = "css_inline_filter_model_v2"
)
