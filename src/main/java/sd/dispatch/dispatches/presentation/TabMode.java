package sd.dispatch.dispatches.presentation;

/**
 * Which dispatches a list shows.
 */
public enum TabMode {
    /**
     * Declaration order sets each constant's ordinal(), so inserting or reordering constants
     * changes those numbers.
     */
    Active,
    Completed,
    Pending
}
