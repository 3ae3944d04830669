// Stands in for DivKit's com.yandex.div.serialization builtInParsingContext and builtInParserComponent: the context with no templates that
// entities write themselves with, and the app's parser component, set by the app that builds it.
package com.yandex.div.serialization

import com.yandex.div.data.EntityTemplate
import com.yandex.div.json.templates.TemplateProvider
import unnamed.GfSlotTable

val builtInParsingContext: ParsingContext = object : ParsingContext {
    override val templates = object : TemplateProvider<EntityTemplate<*>> {
        override fun get(templateId: String): EntityTemplate<*>? = null
    }
    override val allowPropertyOverride = false
}

lateinit var builtInParserComponent: GfSlotTable
