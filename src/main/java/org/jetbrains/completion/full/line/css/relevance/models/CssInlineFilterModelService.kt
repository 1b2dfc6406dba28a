/*
 * Chooses the CSS filter model provider for the inline filter service from the state passed in.
 */
package org.jetbrains.completion.full.line.css.relevance.models

import com.intellij.ml.inline.completion.impl.relevance.FilterModelService
import com.intellij.ml.inline.completion.impl.relevance.FilterModelState

class CssInlineFilterModelService(filterModelState: FilterModelState) : FilterModelService() {
    override val modelProvider: CssRelevanceModelProvider = when (filterModelState) {
        // Any state other than UseVersion2 falls back to the first model's provider.
        FilterModelState.UseVersion2 -> CssInlineFilterModelProviderV2()
        else -> CssInlineFilterModelProvider()
    }
}
