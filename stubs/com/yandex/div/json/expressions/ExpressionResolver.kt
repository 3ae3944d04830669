// Stands in for DivKit's com.yandex.div.json.expressions.ExpressionResolver: what evaluates a layout's expressions (its variables).
package com.yandex.div.json.expressions

interface ExpressionResolver
