// Stands in for DivKit's com.yandex.div.json.ParsingEnvironment: where a layout is parsed, with its templates.
package com.yandex.div.json

import com.yandex.div.data.EntityTemplate
import com.yandex.div.serialization.ParsingContext

interface ParsingEnvironment : ParsingContext
