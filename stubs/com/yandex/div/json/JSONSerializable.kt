// Stands in for DivKit's com.yandex.div.json.JSONSerializable (DivKit is served by no registry): an entity that writes itself as JSON.
package com.yandex.div.json

import org.json.JSONObject

interface JSONSerializable {
    fun writeToJSON(): JSONObject
}
