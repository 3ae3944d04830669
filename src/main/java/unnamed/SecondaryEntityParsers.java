package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

/** The parsers of EntityChoice's secondary entity. */
public final class SecondaryEntityParsers {
    private SecondaryEntityParsers() {
    }

    /** Makes the entity of its template and the data; the entity holds no field. */
    public static final class Resolver implements TemplateResolver<JSONObject, EntityTemplate<EntityChoice.SecondaryEntity>, EntityChoice.SecondaryEntity> {
        public final GfSlotTable component;

        public Resolver(GfSlotTable component) {
            this.component = component;
        }

        @Override
        public EntityChoice.SecondaryEntity resolve(ParsingContext context, EntityTemplate<EntityChoice.SecondaryEntity> template, JSONObject data) {
            return new EntityChoice.SecondaryEntity();
        }
    }
}
