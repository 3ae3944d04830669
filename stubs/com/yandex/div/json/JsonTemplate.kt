// Stands in for DivKit's com.yandex.div.json.JsonTemplate: a template of an entity, read from JSON.
package com.yandex.div.json

import com.yandex.div.data.EntityTemplate

interface JsonTemplate<T : Any> : EntityTemplate<T>, JSONSerializable
