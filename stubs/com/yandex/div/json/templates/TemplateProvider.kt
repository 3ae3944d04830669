// Stands in for DivKit's com.yandex.div.json.templates.TemplateProvider: the templates a layout declares, by name.
package com.yandex.div.json.templates

import com.yandex.div.json.ParsingException
import org.json.JSONObject

interface TemplateProvider<T> {
    operator fun get(templateId: String): T?

    fun getOrThrow(templateId: String, json: JSONObject): T =
        get(templateId) ?: throw ParsingException("Template '$templateId' is missing", json)
}
