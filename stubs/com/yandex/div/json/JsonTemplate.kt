// Stands in for DivKit's com.yandex.div.json.JsonTemplate: a template of an entity, read from JSON.
package com.yandex.div.json

interface JsonTemplate<T : Any> : JSONSerializable
