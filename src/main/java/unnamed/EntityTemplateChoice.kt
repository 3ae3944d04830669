package unnamed

import com.yandex.div.data.EntityTemplate

/** The template of EntityChoice: the template of its primary or of its secondary entity. */
sealed class EntityTemplateChoice : EntityTemplate<EntityChoice> {
    class Primary(val template: EntityTemplate<EntityChoice.PrimaryEntity>) : EntityTemplateChoice()
    class Secondary(val template: EntityTemplate<EntityChoice.SecondaryEntity>) : EntityTemplateChoice()
}
