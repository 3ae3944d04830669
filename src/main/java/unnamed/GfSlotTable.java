package unnamed;

import kotlin.Lazy;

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
}
