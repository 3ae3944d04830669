// Stands in for DivKit's com.yandex.div.data.EntityTemplate: a template of an entity of type T.
package com.yandex.div.data

interface EntityTemplate<T>
