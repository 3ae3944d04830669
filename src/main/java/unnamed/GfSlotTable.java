package unnamed;

import com.yandex.div.serialization.Serializer;

import kotlin.Lazy;

import org.json.JSONObject;

/** DivKit's parser component (its JsonParserComponent): the lazily made parsers, serializers and template resolvers of each entity. */
public interface GfSlotTable {
    Lazy<HideTooltipSerializer> componentTemplateSerializer();

    Lazy divActionParser();

    Lazy ehResolver();

    Lazy getActionParser();

    Lazy getArrayVariableTemplateResolver();

    Lazy getBoolVariableTemplateResolver();

    Lazy getColorVariableTemplateResolver();

    Lazy getDictVariableTemplateResolver();

    Lazy getIntegerVariableTemplateResolver();

    Lazy getNumberVariableTemplateResolver();

    Lazy getStrVariableTemplateResolver();

    Lazy getUrlVariableTemplateResolver();

    Lazy getDrawableStyleParser();

    Lazy getDrawableStyleResolver();

    Lazy getEdgeInsetsParser();

    Lazy getEdgeInsetsResolver();

    Lazy getFadeResolver();

    Lazy getFixedSizeParser();

    Lazy getImageParser();

    Lazy getInsetsParser();

    Lazy getInsetsTemplateResolver();

    Lazy getItemParser();

    Lazy getItemTemplateParser();

    Lazy getItemTemplateResolver();

    Lazy getMatchParentSizeParser();

    Lazy getNestedSpecParser();

    Lazy getNestedSpecTemplateResolver();

    Lazy getPageWidthParser();

    Lazy getPageWidthTemplateParser();

    Lazy getPrimarySlot();

    Lazy getRangeParser();

    Lazy getReader();

    Lazy getResolutionConverter();

    Lazy getScaleResolver();

    Lazy getSecondarySlot();

    Lazy getSetResolver();

    Lazy getShapeEntityParser();

    Lazy getShapeTemplateResolver();

    Lazy getSizeTemplateResolver();

    Lazy getSlideResolver();

    Lazy getSlotM2();

    Lazy getStrokeEntityParser();

    Lazy getStrokeTemplateResolver();

    Lazy getValidator();

    Lazy getValueParser();

    Lazy getValueSpec();

    Lazy getValueTemplateResolver();

    Lazy getVariantOneResolver();

    Lazy getVariantTwoResolver();

    Lazy getWrapContentSizeParser();

    Lazy lkResolver();

    Lazy textImageParser();

    Lazy textRangeParser();

    Lazy<Serializer<JSONObject, ConfigTemplate>> configTemplateSerializer();

    Lazy<Serializer<JSONObject, DivTemplateHolder>> divTemplateHolderSerializer();

    Lazy<EntityJsonParser<DivBlockData>> divBlockDataParser();

    Lazy<Serializer<JSONObject, DivEntity>> divEntitySerializer();

    Lazy<EntityJsonParser<ExpressionPair2>> expressionPair2Parser();

    Lazy<EntityJsonParser<ExpressionPair3>> expressionPair3Parser();

    Lazy<EntityJsonParser<ExpressionValue>> expressionValueParser();

    Lazy<Serializer<JSONObject, JsonFieldsTemplate>> jsonFieldsTemplateSerializer();

    Lazy<Serializer<JSONObject, JsonFieldsTemplate.TemplateVariant>> jsonFieldsTemplateVariantSerializer();

    Lazy<EntityJsonParser<PlaybackCommand>> playbackCommandParser();

    Lazy<EntityJsonParser<RoundedShape>> roundedShapeParser();

    Lazy<EntityJsonParser<SerializableEntity>> serializableEntityParser();

    Lazy<Serializer<JSONObject, SerializableTemplate>> serializableTemplateSerializer();

    Lazy<Serializer<JSONObject, TemplateModel2>> templateModel2Serializer();

    Lazy<Serializer<JSONObject, TemplateModel>> templateModelSerializer();

    Lazy<EntityJsonParser<ExpressionPair>> expressionPairParser();

    Lazy<EntityJsonParser<ParsableThing>> parsableThingParser();

    Lazy<Serializer<JSONObject, ElementTemplate>> elementTemplateSerializer();

    Lazy<Serializer<JSONObject, PairTemplate>> pairTemplateSerializer();

    Lazy<Serializer<JSONObject, TransitionTemplate>> transitionTemplateSerializer();

    Lazy<Serializer<JSONObject, FieldPairTemplate>> fieldPairTemplateSerializer();
}
