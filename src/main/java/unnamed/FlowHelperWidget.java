/*
 * Flow-style virtual layout that places its widgets in a grid by wiring them into constraint
 * chains. Its settings live in public fields, such as styles, biases, gaps, alignments, flowMode
 * and orientation, which copy takes over from another instance. When addToSolver runs with
 * flowMode 2, layoutChains reads the precomputed chainDimensions, horizontalChain and
 * verticalChain. The column heads form one horizontal chain and the row heads one vertical chain,
 * and every other widget is pinned to the head of its column and row. These arrays and allWidgets
 * must be filled before the solver pass; if any of the three chain-related arrays is null, nothing
 * is connected.
 */
package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;
import androidx.constraintlayout.core.widgets.VirtualLayout;
import java.util.ArrayList;
import java.util.HashMap;

public class FlowHelperWidget extends VirtualLayout {

   /**
    * Widgets in grid order. The first widgetCount entries have their anchors reset before
    * rewiring, and a cell index picks the widget for each grid position.
    */
   public ConstraintWidget[] allWidgets;
   /**
    * Grid size as {columnCount, rowCount}; null disables layoutChains.
    */
   public int[] chainDimensions = null;
   /**
    * 0.5 centers the chain; the first and last bias fields use the same scale.
    */
   public float firstHorizontalBias = 0.5F;
   public int firstHorizontalStyle = -1;
   public float firstVerticalBias = 0.5F;
   public int firstVerticalStyle = -1;
   /**
    * Chooses the branch in addToSolver; only mode 2 runs layoutChains.
    */
   public int flowMode = 0;
   public int horizontalAlign = 2;
   public float horizontalBias = 0.5F;
   /**
    * Head widget of each column, indexed by column; columnCount entries are read.
    */
   public ConstraintWidget[] horizontalChain = null;
   /**
    * Margin between consecutive visible column heads; verticalGap does the same for row heads.
    */
   public int horizontalGap = 0;
   public int horizontalStyle = -1;
   public float lastHorizontalBias = 0.5F;
   public int lastHorizontalStyle = -1;
   public int lastMargin = -1;
   public float lastVerticalBias = 0.5F;
   public int lastVerticalStyle = -1;
   /**
    * Value 1 switches the cell lookup from row-major to column-major order.
    */
   public int orientation = 0;
   public ArrayList referencedIds;
   public int verticalAlign = 2;
   public float verticalBias = 0.5F;
   /**
    * Head widget of each row, indexed by row; rowCount entries are read.
    */
   public ConstraintWidget[] verticalChain = null;
   public int verticalGap = 0;
   public int verticalStyle = -1;
   public int widgetCount = 0;

   public FlowHelperWidget() {
      this.referencedIds = new ArrayList();
   }

   public final void layoutChains(boolean isRtl) {
      int[] dimensions = this.chainDimensions;
      if (dimensions != null) {
         ConstraintWidget[] columnChain = this.horizontalChain;
         if (columnChain != null) {
            ConstraintWidget[] rowChain = this.verticalChain;
            if (rowChain != null) {
               int row = 0;

               int index;
               // Clears earlier connections so stale anchors from a previous pass do not remain
               // alongside the new ones.
               for(index = 0; index < this.widgetCount; ++index) {
                  this.allWidgets[index].resetAnchors();
               }

               int columnCount = dimensions[0];
               int rowCount = dimensions[1];
               float bias = this.horizontalBias;
               int column = 0;

               ConstraintWidget previous;
               for(previous = null; column < columnCount; ++column) {
                  int chainIndex;
                  float columnBias;
                  // In RTL the heads are walked from last to first and the bias is mirrored. For
                  // example, with 3 columns chain index 2 is linked first to the left edge, and a
                  // horizontalBias of 0.2 becomes 0.8.
                  if (isRtl) {
                     chainIndex = columnCount - column - 1;
                     columnBias = 1.0F - this.horizontalBias;
                  } else {
                     chainIndex = column;
                     columnBias = bias;
                  }

                  ConstraintWidget widget = this.horizontalChain[chainIndex];
                  // Visibility 8 is GONE. Null and gone heads are skipped without advancing
                  // previous, so the next visible head links to the last visible one.
                  if (widget != null && widget.getVisibility() != 8) {
                     if (column == 0) {
                        widget.connect(widget.mLeft, this.mLeft, this.getPaddingLeft());
                        widget.setHorizontalChainStyle(this.horizontalStyle);
                        widget.setHorizontalBiasPercent(columnBias);
                     }

                     if (column == columnCount - 1) {
                        widget.connect(widget.mRight, this.mRight, this.getPaddingRight());
                     }

                     // Linking both ways, left to the previous head's right with the gap and that
                     // right back to this left, is what makes the solver treat the heads as a
                     // chain.
                     if (column > 0 && previous != null) {
                        widget.connect(widget.mLeft, previous.mRight, this.horizontalGap);
                        previous.connect(previous.mRight, widget.mLeft, 0);
                     }

                     previous = widget;
                  }

                  bias = columnBias;
               }

               // Same wiring vertically for the row heads, with no RTL mirroring.
               previous = null;
               for(index = row; index < rowCount; ++index) {
                  ConstraintWidget widget = this.verticalChain[index];
                  if (widget != null && widget.getVisibility() != 8) {
                     if (index == 0) {
                        widget.connect(widget.mTop, this.mTop, this.getPaddingTop());
                        widget.setVerticalChainStyle(this.verticalStyle);
                        widget.setVerticalBiasPercent(this.verticalBias);
                     }

                     if (index == rowCount - 1) {
                        widget.connect(widget.mBottom, this.mBottom, this.getPaddingBottom());
                     }

                     if (index > 0 && previous != null) {
                        widget.connect(widget.mTop, previous.mBottom, this.verticalGap);
                        previous.connect(previous.mBottom, widget.mTop, 0);
                     }

                     previous = widget;
                  }
               }

               for(index = 0; index < columnCount; ++index) {
                  for(row = 0; row < rowCount; ++row) {
                     // Row-major by default: with 3 columns, row 1 and column 2 give cell 5. With
                     // orientation 1 and 4 rows the order is column-major, giving 2*4+1 = 9.
                     int cell = row * columnCount + index;
                     if (this.orientation == 1) {
                        cell = index * rowCount + row;
                     }

                     ConstraintWidget[] widgets = this.allWidgets;
                     // Cells past the end of allWidgets are skipped, so a partly filled last row
                     // or column is allowed.
                     if (cell < widgets.length) {
                        ConstraintWidget widget = widgets[cell];
                        if (widget != null && widget.getVisibility() != 8) {
                           ConstraintWidget columnWidget = this.horizontalChain[index];
                           ConstraintWidget rowWidget = this.verticalChain[row];
                           // The head is skipped because the chain already places it. Other
                           // widgets get zero-margin links to their column head's left and right
                           // edges and their row head's top and bottom edges, so they take that
                           // cell's bounds.
                           if (widget != columnWidget) {
                              widget.connect(widget.mLeft, columnWidget.mLeft, 0);
                              widget.connect(widget.mRight, columnWidget.mRight, 0);
                           }

                           if (widget != rowWidget) {
                              widget.connect(widget.mTop, rowWidget.mTop, 0);
                              widget.connect(widget.mBottom, rowWidget.mBottom, 0);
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
   public void addToSolver(LinearSystem solver, boolean optimize) {
      super.addToSolver(solver, optimize);
      boolean isRtl;
      // RTL comes from the parent container, and with no parent the layout is left-to-right. The
      // cast requires the parent to be a ConstraintWidgetContainer.
      if (this.getParent() != null && ((ConstraintWidgetContainer)this.getParent()).isRtl()) {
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
               // Only this mode wires chains here; chainDimensions and the chain arrays must
               // already be set.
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

      // Tells the solver this widget needs no callback after solving.
      this.needsCallbackFromSolver(false);
   }

   @Override
   public void copy(ConstraintWidget source, HashMap map) {
      // Copies only the settings. This method does not copy the chain arrays, chainDimensions,
      // allWidgets, widgetCount or referencedIds, and a source that is not a FlowHelperWidget
      // fails the cast.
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
