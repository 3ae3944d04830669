// Stands in for DivKit's com.yandex.div.serialization.ParsingContext and its restrictPropertyOverride(): the templates in reach and whether a
// template's property may be overridden where it is used.
package com.yandex.div.serialization

import com.yandex.div.data.EntityTemplate
import com.yandex.div.json.templates.TemplateProvider

interface ParsingContext {
    val templates: TemplateProvider<EntityTemplate<*>>
    val allowPropertyOverride: Boolean
}

fun ParsingContext.restrictPropertyOverride(): ParsingContext {
    if (!allowPropertyOverride) return this
    val outer = this
    return object : ParsingContext {
        override val templates = outer.templates
        override val allowPropertyOverride = false
    }
}
