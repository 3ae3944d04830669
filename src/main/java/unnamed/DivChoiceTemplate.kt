package unnamed

import com.yandex.div.data.EntityTemplate

/** The template of DivKit's DivChoice: the template of its first or of its second variant. */
sealed class DivChoiceTemplate : EntityTemplate<DivChoice> {
    class VariantOne(val value: EntityTemplate<FirstChoiceValue>) : DivChoiceTemplate()
    class VariantTwo(val value: EntityTemplate<SecondChoiceValue>) : DivChoiceTemplate()
}
