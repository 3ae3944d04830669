package unnamed

import com.yandex.div.json.ParsingEnvironment
import kotlin.jvm.internal.Lambda
import org.json.JSONObject

object ParserLambda : Lambda<TitledExpression>(2), Function2<ParsingEnvironment, JSONObject, TitledExpression> {
    fun parse(parsingEnvironment: ParsingEnvironment, json: JSONObject): TitledExpression {
        return TitledExpression.fromJson(parsingEnvironment, json)
    }

    // Implementation of Function2<T1, T2, R>
    override fun invoke(p1: ParsingEnvironment, p2: JSONObject): TitledExpression {
        return parse(p1, p2)
    }
}
