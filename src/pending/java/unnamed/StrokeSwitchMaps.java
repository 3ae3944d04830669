/*
 * Builds three int tables indexed by enum ordinal, giving each listed LineJoinStyle, LineCapStyle
 * and AlignmentMode constant a small case number starting at 1. Every unlisted slot keeps 0. Each
 * entry is set in its own try block, so a constant missing at run time leaves only its own slot at
 * 0 instead of failing class initialization.
 */
package unnamed;

/** Ordinal lookup tables used by switches over stroke and alignment enums. */
public abstract class StrokeSwitchMaps {
   /**
    * Sized from values().length, so every ordinal of the enum is a valid index; for example,
    * Round's slot holds 2.
    */
   public static final int[] lineJoinMap = new int[SvgModel.StyleAttributes.LineJoinStyle.values().length];
   public static final int[] lineCapMap;
   public static final int[] alignmentMap;

   static {
      try {
         lineJoinMap[SvgModel.StyleAttributes.LineJoinStyle.Miter.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         lineJoinMap[SvgModel.StyleAttributes.LineJoinStyle.Round.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         lineJoinMap[SvgModel.StyleAttributes.LineJoinStyle.Bevel.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      // Codes restart at 1 in each table, so the same number means different constants in each.
      lineCapMap = new int[SvgModel.StyleAttributes.LineCapStyle.values().length];
      try {
         lineCapMap[SvgModel.StyleAttributes.LineCapStyle.Butt.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         lineCapMap[SvgModel.StyleAttributes.LineCapStyle.Round.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         lineCapMap[SvgModel.StyleAttributes.LineCapStyle.Square.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      // Eight AlignmentMode constants get codes 1 to 8, and any other constant of that enum reads
      // 0.
      alignmentMap = new int[AspectRatio.AlignmentMode.values().length];
      try {
         alignmentMap[AspectRatio.AlignmentMode.xMidYMin.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         alignmentMap[AspectRatio.AlignmentMode.xMidYMid.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         alignmentMap[AspectRatio.AlignmentMode.xMidYMax.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         alignmentMap[AspectRatio.AlignmentMode.xMaxYMin.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         alignmentMap[AspectRatio.AlignmentMode.xMaxYMid.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
      try {
         alignmentMap[AspectRatio.AlignmentMode.xMaxYMax.ordinal()] = 6;
      } catch (NoSuchFieldError e) {}
      try {
         alignmentMap[AspectRatio.AlignmentMode.xMinYMid.ordinal()] = 7;
      } catch (NoSuchFieldError e) {}
      try {
         alignmentMap[AspectRatio.AlignmentMode.xMinYMax.ordinal()] = 8;
      } catch (NoSuchFieldError e) {}
   }
}
