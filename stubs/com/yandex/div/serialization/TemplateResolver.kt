// Stands in for DivKit's com.yandex.div.serialization.TemplateResolver: makes a value V of a template T and the data D that uses it.
package com.yandex.div.serialization

import com.yandex.div.data.EntityTemplate

interface TemplateResolver<D, T : EntityTemplate<*>, V> {
    fun resolve(context: ParsingContext, template: T, data: D): V
}
