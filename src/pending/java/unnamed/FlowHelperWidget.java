package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public class FlowHelperWidget extends VirtualLayoutWidget {

   public LayoutWidget[] allWidgets;
   public int[] chainDimensions = null;
   public float firstHorizontalBias = 0.5F;
   public int firstHorizontalStyle = -1;
   public float firstVerticalBias = 0.5F;
   public int firstVerticalStyle = -1;
   public int flowMode = 0;
   public int horizontalAlign = 2;
   public float horizontalBias = 0.5F;
   public LayoutWidget[] horizontalChain = null;
   public int horizontalGap = 0;
   public int horizontalStyle = -1;
   public float lastHorizontalBias = 0.5F;
   public int lastHorizontalStyle = -1;
   public int lastMargin = -1;
   public float lastVerticalBias = 0.5F;
   public int lastVerticalStyle = -1;
   public int orientation = 0;
   public ArrayList referencedIds;
   public int verticalAlign = 2;
   public float verticalBias = 0.5F;
   public LayoutWidget[] verticalChain = null;
   public int verticalGap = 0;
   public int verticalStyle = -1;
   public int widgetCount = 0;

   public FlowHelperWidget() {
      this.referencedIds = new ArrayList();
   }

   public final void layoutChains(boolean isRtl) {
      int[] dimensions = this.chainDimensions;
      if (dimensions != null) {
         LayoutWidget[] columnChain = this.horizontalChain;
         if (columnChain != null) {
            LayoutWidget[] rowChain = this.verticalChain;
            if (rowChain != null) {
               int row = 0;

               int index;
               for(index = 0; index < this.widgetCount; ++index) {
                  this.allWidgets[index].resetAnchors();
               }

               int columnCount = dimensions[0];
               int rowCount = dimensions[1];
               float bias = this.horizontalBias;
               int column = 0;

               LayoutWidget previous;
               for(previous = null; column < columnCount; ++column) {
                  int chainIndex;
                  float columnBias;
                  if (isRtl) {
                     chainIndex = columnCount - column - 1;
                     columnBias = 1.0F - this.horizontalBias;
                  } else {
                     chainIndex = column;
                     columnBias = bias;
                  }

                  LayoutWidget widget = this.horizontalChain[chainIndex];
                  if (widget != null && widget.getVisibility() != 8) {
                     if (column == 0) {
                        widget.connect(widget.leftAnchor, this.leftAnchor, this.getPaddingLeft());
                        widget.setHorizontalChainStyle(this.horizontalStyle);
                        widget.setHorizontalBiasPercent(columnBias);
                     }

                     if (column == columnCount - 1) {
                        widget.connect(widget.rightAnchor, this.rightAnchor, this.getPaddingRight());
                     }

                     if (column > 0 && previous != null) {
                        widget.connect(widget.leftAnchor, previous.rightAnchor, this.horizontalGap);
                        previous.connect(previous.rightAnchor, widget.leftAnchor, 0);
                     }

                     previous = widget;
                  }

                  bias = columnBias;
               }

               for(index = row; index < rowCount; ++index) {
                  LayoutWidget widget = this.verticalChain[index];
                  if (widget != null && widget.getVisibility() != 8) {
                     if (index == 0) {
                        widget.connect(widget.topAnchor, this.topAnchor, this.getPaddingTop());
                        widget.setVerticalChainStyle(this.verticalStyle);
                        widget.setVerticalBiasPercent(this.verticalBias);
                     }

                     if (index == rowCount - 1) {
                        widget.connect(widget.bottomAnchor, this.bottomAnchor, this.getPaddingBottom());
                     }

                     if (index > 0 && previous != null) {
                        widget.connect(widget.topAnchor, previous.bottomAnchor, this.verticalGap);
                        previous.connect(previous.bottomAnchor, widget.topAnchor, 0);
                     }

                     previous = widget;
                  }
               }

               for(index = 0; index < columnCount; ++index) {
                  for(row = 0; row < rowCount; ++row) {
                     int cell = row * columnCount + index;
                     if (this.orientation == 1) {
                        cell = index * rowCount + row;
                     }

                     LayoutWidget[] widgets = this.allWidgets;
                     if (cell < widgets.length) {
                        LayoutWidget widget = widgets[cell];
                        if (widget != null && widget.getVisibility() != 8) {
                           LayoutWidget columnWidget = this.horizontalChain[index];
                           LayoutWidget rowWidget = this.verticalChain[row];
                           if (widget != columnWidget) {
                              widget.connect(widget.leftAnchor, columnWidget.leftAnchor, 0);
                              widget.connect(widget.rightAnchor, columnWidget.rightAnchor, 0);
                           }

                           if (widget != rowWidget) {
                              widget.connect(widget.topAnchor, rowWidget.topAnchor, 0);
                              widget.connect(widget.bottomAnchor, rowWidget.bottomAnchor, 0);
                           }
                        }
                     }
                  }
               }

            }
         }
      }
   }

   @Override
   public void addToSolver(LinearSolver solver, boolean optimize) {
      super.addToSolver(solver, optimize);
      boolean isRtl;
      if (this.getParent() != null && ((WidgetContainer)this.getParent()).isRtl()) {
         isRtl = true;
      } else {
         isRtl = false;
      }

      int mode = this.flowMode;
      if (mode != 0) {
         if (mode != 1) {
            if (mode != 2) {
               if (mode == 3 && this.referencedIds.size() > 0) {
                  FlowRows.checkRow(this.referencedIds.get(0));
                  throw null;
               }
            } else {
               this.layoutChains(isRtl);
            }
         } else if (this.referencedIds.size() > 0) {
            FlowRows.checkRow(this.referencedIds.get(0));
            throw null;
         }
      } else if (this.referencedIds.size() > 0) {
         FlowRows.checkRow(this.referencedIds.get(0));
         throw null;
      }

      this.needsCallbackFromSolver(false);
   }

   @Override
   public void copy(LayoutWidget source, HashMap map) {
      super.copy(source, map);
      FlowHelperWidget other = (FlowHelperWidget)source;
      this.horizontalStyle = other.horizontalStyle;
      this.verticalStyle = other.verticalStyle;
      this.firstHorizontalStyle = other.firstHorizontalStyle;
      this.firstVerticalStyle = other.firstVerticalStyle;
      this.lastHorizontalStyle = other.lastHorizontalStyle;
      this.lastVerticalStyle = other.lastVerticalStyle;
      this.horizontalBias = other.horizontalBias;
      this.verticalBias = other.verticalBias;
      this.firstHorizontalBias = other.firstHorizontalBias;
      this.firstVerticalBias = other.firstVerticalBias;
      this.lastHorizontalBias = other.lastHorizontalBias;
      this.lastVerticalBias = other.lastVerticalBias;
      this.horizontalGap = other.horizontalGap;
      this.verticalGap = other.verticalGap;
      this.horizontalAlign = other.horizontalAlign;
      this.verticalAlign = other.verticalAlign;
      this.flowMode = other.flowMode;
      this.lastMargin = other.lastMargin;
      this.orientation = other.orientation;
   }
}
