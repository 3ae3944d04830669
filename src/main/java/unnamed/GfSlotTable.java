/*
 * Collects in one interface the parsers, serializers and template resolvers that converters such
 * as GradientJsonParser.Converter reach through the component they keep. Each accessor hands back
 * a kotlin Lazy, so the object is obtained with getValue() and an implementation may put off
 * building it until that first call. Accessors typed with a raw Lazy give an Object from
 * getValue() that the caller has to cast. The parameterised ones state their result type, so a
 * mismatch shows at compile time instead.
 */
package unnamed;

import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateResolver;

import kotlin.Lazy;

import org.json.JSONObject;

/** DivKit's parser component (its JsonParserComponent): the lazily made parsers, serializers and template resolvers of each entity. */
public interface GfSlotTable {
    /**
     * Typed with HideTooltipSerializer itself rather than a generic Serializer, so callers reach
     * that class's own members without a cast; showTooltipSerializer and variableSerializer below
     * follow the same pattern.
     */
    Lazy<HideTooltipSerializer> componentTemplateSerializer();

    /**
     * From here through textRangeParser, and again for a few accessors further down, the Lazy is
     * raw. getValue() returns Object, so a caller must cast to the type it expects, and a wrong
     * cast fails only at run time with ClassCastException.
     */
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

    /**
     * Serializer accessors are parameterised as Serializer<JSONObject, T>, with JSONObject as the
     * data type and the template or entity type as the second argument.
     */
    Lazy<Serializer<JSONObject, ConfigTemplate>> configTemplateSerializer();

    Lazy<Serializer<JSONObject, DivTemplateHolder>> divTemplateHolderSerializer();

    /**
     * EntityJsonParser accessors are parameterised by the entity they yield. Pick a parser by that
     * type argument rather than by the accessor name, which matters where the two differ.
     */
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

    Lazy<EntityJsonParser<DivChoice>> divChoiceParser();

    Lazy<EntityJsonParser<DualValue>> dualValueParser();

    Lazy<EntityJsonParser<VariantValue>> variantValueParser();

    Lazy<EntityJsonParser<DivValue>> divValueParser();

    Lazy<EntityJsonParser<DivTransition>> divTransitionParser();

    Lazy<EntityJsonParser<DivPairValue>> divPairValueParser();

    Lazy<EntityJsonParser<DivSealedValue>> divSealedValueParser();

    Lazy<EntityJsonParser<JsonExpressionValue>> jsonExpressionValueParser();

    Lazy<EntityJsonParser<DivEmptyEntity>> divEmptyEntityParser();

    Lazy<EntityJsonParser<DivExpressionValue>> divExpressionValueParser();

    Lazy<EntityJsonParser<ListExpressionValue>> listExpressionValueParser();

    Lazy<EntityJsonParser<NumericExpressionValue>> numericExpressionValueParser();

    Lazy<EntityJsonParser<DivShadow>> divShadowParser();

    Lazy<Serializer<JSONObject, SlideTransitionTemplate>> slideTransitionTemplateSerializer();

    Lazy<Serializer<JSONObject, DivCornersTemplate>> divCornersTemplateSerializer();

    Lazy<EntityJsonParser<SlideTransition>> slideTransitionParser();

    Lazy<EntityJsonParser<Shape>> shapeParser();

    Lazy<Serializer<JSONObject, FieldsTemplate>> fieldsTemplateSerializer();

    Lazy<Serializer<JSONObject, FieldsTemplate2>> fieldsTemplate2Serializer();

    Lazy<Serializer<JSONObject, ParsedFieldsTemplate>> parsedFieldsTemplateSerializer();

    Lazy<Serializer<JSONObject, TemplateValue>> templateValueSerializer();

    Lazy<ShowTooltipSerializer> showTooltipSerializer();

    Lazy<EntityJsonParser<DivPivotPercentage>> divPivotPercentageParser();

    Lazy<VariableSerializer> variableSerializer();

    Lazy<EntityJsonParser<TypedValue2>> typedValueParser();

    Lazy<EntityJsonParser<ImageDescriptor>> imageDescriptorParser();

    Lazy<EntityJsonParser<DivBackground>> divBackgroundParser();

    Lazy getShapeDrawableTemplateResolver();

    Lazy shapeTemplateParser();

    Lazy strokeTemplateParser();

    Lazy<EntityJsonParser<DivChangeTransition>> getChangeBoundsParser();

    /**
     * TemplateResolver accessors take three type arguments: JSONObject as the data, then a
     * template type and an entity type. These are the same three kinds of value that
     * GradientJsonParser.Converter.resolve works on with JSONObject, GradientTemplate and
     * DivLinearGradient.
     */
    Lazy<TemplateResolver<JSONObject, TransitionTemplate2, DivTransition>> getTransitionFactory();

    Lazy<EntityJsonParser<FixedPivot>> getPivotFixedParser();

    Lazy<EntityJsonParser<PercentagePivot>> getPivotPercentageParser();

    Lazy<TemplateResolver<JSONObject, PivotTemplate, PivotSpec>> getPivotTemplateResolver();

    Lazy<EntityJsonParser<NonModalMode>> getNonModalParser();

    Lazy<EntityJsonParser<ModalMode>> getModalParser();

    Lazy<TemplateResolver<JSONObject, DialogTemplate, Popup>> getPopupTemplateResolver();

    /**
     * Despite Serializer in their names, these two return TemplateJsonParser instances, so code
     * expecting a Serializer cannot take them.
     */
    Lazy<TemplateJsonParser<NonModalTemplate>> getNonModalSerializer();

    Lazy<TemplateJsonParser<ModalTemplate>> getModalSerializer();

    Lazy<TemplateJsonParser<TextValueTemplate>> textTemplateParser();

    Lazy<TemplateJsonParser<UrlValueTemplate>> urlTemplateParser();

    Lazy<Serializer<JSONObject, ImageTemplate>> imageTemplateSerializer();

    /**
     * All three of these are typed on FixedSize and FixedSizeTemplate, whatever their names say,
     * so a caller after a FixedSize entity parser, template parser or resolver gets it from this
     * group.
     */
    Lazy<EntityJsonParser<FixedSize>> getExpressionConditionJsonEntityParser();

    Lazy<TemplateJsonParser<FixedSizeTemplate>> getExpressionConditionJsonTemplateParser();

    Lazy<TemplateResolver<JSONObject, FixedSizeTemplate, FixedSize>> getExpressionConditionJsonTemplateResolver();

    Lazy getStretchResolver();

    Lazy<EntityJsonParser<StretchableValue>> stretchableValueParser();

    Lazy gradientParser();

    Lazy radialGradientParser();

    Lazy<Serializer<JSONObject, DivTemplateBox>> divTemplateBoxSerializer();

    Lazy<Serializer<JSONObject, ActionTemplate2>> actionTemplate2Serializer();

    /**
     * Typed with a class nested in RequestParsers, so a caller gets that class's own members
     * directly.
     */
    Lazy<RequestParsers.RequestTemplateSerializer> requestTemplateSerializer();

    /**
     * This template parser, the resolver and the entity parser below share
     * ActionTemplate2.RequestTemplate.HeaderTemplate as template and Methods.Method2.Header as
     * entity. The resolver's output is therefore the same type that headerParser produces.
     */
    Lazy<TemplateJsonParser<ActionTemplate2.RequestTemplate.HeaderTemplate>> headerTemplateParser();

    Lazy<TemplateResolver<JSONObject, ActionTemplate2.RequestTemplate.HeaderTemplate, Methods.Method2.Header>> headerTemplateResolver();

    Lazy<EntityJsonParser<Methods.Method2.Header>> headerParser();
}
