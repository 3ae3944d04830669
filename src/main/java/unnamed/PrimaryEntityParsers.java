package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

/** The parsers of EntityChoice's primary entity. */
public final class PrimaryEntityParsers {
    private PrimaryEntityParsers() {
    }

    /** Makes the entity of its template and the data; the entity holds no field. */
    public static final class Resolver implements TemplateResolver<JSONObject, EntityTemplate<EntityChoice.PrimaryEntity>, EntityChoice.PrimaryEntity> {
        public final GfSlotTable component;

        public Resolver(GfSlotTable component) {
            this.component = component;
        }

        @Override
        public EntityChoice.PrimaryEntity resolve(ParsingContext context, EntityTemplate<EntityChoice.PrimaryEntity> template, JSONObject data) {
            return new EntityChoice.PrimaryEntity();
        }
    }
}
