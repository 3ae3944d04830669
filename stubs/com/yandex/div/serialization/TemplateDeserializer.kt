// Stands in for DivKit's com.yandex.div.serialization.TemplateDeserializer: reads a template T from data D over its parent template.
package com.yandex.div.serialization

import com.yandex.div.data.EntityTemplate

interface TemplateDeserializer<D, T : EntityTemplate<*>> {
    fun deserialize(context: ParsingContext, parent: T?, data: D): T
}
