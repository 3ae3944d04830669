package unnamed;

// A row of FlowHelperWidget's chain list (constraintlayout-core Flow's WidgetsList): the list holds rows only.
final class FlowRows {
    private FlowRows() {
    }

    static FlowRows checkRow(Object row) {
        return (FlowRows) row;
    }
}
