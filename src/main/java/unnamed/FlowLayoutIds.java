/*
 * Pairs an eleven-element int array with eleven index constants, 0 through 10, each of which names
 * one slot of that array.
 */
package unnamed;

public abstract class FlowLayoutIds {
   public static int FlowLayout_android_gravity = 0;
   public static int FlowLayout_flChildSpacing = 1;
   public static int FlowLayout_flChildSpacingForLastRow = 2;
   public static int FlowLayout_flFlow = 3;
   public static int FlowLayout_flMaxRows = 4;
   public static int FlowLayout_flMinChildSpacing = 5;
   public static int FlowLayout_flRowSpacing = 6;
   public static int FlowLayout_flRowVerticalGravity = 7;
   public static int FlowLayout_flRtl = 8;
   public static int FlowLayout_itemSpacing = 9;
   public static int FlowLayout_lineSpacing = 10;
   /**
    * Slot order follows the index constants: FlowLayout[FlowLayout_flRtl] is the ninth entry,
    * 2130969202.
    */
   public static int[] FlowLayout = new int[]{16842927, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202, 2130969370, 2130969475};
}
