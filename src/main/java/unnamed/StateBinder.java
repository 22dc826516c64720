/*
 * Creates a StateImpl from its presenter, filter, sort, expanded flag and options, and later
 * updates an existing StateImpl to match. Each update writes the presenter and expanded flag and
 * pushes a new UiState into the presenter's observable state. When the presenter changed, it also
 * moves the state's node from its old link chain to the new presenter's chain. Equality and hash
 * cover all five fields.
 */
package unnamed;

public final class StateBinder extends ModifierNodeElement2 {

    public final Presenter presenter;
    public final Filter filter;
    public final SortOrder sort;
    public final boolean expanded;
    public final InputOptions options;

    public StateBinder(Presenter presenter, Filter filter, SortOrder sort, boolean expanded, InputOptions options) {
        this.presenter = presenter;
        this.filter = filter;
        this.sort = sort;
        this.expanded = expanded;
        this.options = options;
    }

    @Override
    public final ActionBase createState() {
        boolean expanded = this.expanded;
        InputOptions options = this.options;
        Presenter presenter = this.presenter;
        Filter filter = this.filter;
        SortOrder sortOrder = this.sort;

        return new StateImpl(presenter, filter, sortOrder, expanded, options);
    }

    /**
     * stateValue must be a StateImpl, such as one made by createState.
     */
    @Override
    public final void updateState(ActionBase stateValue) {
        StateImpl state = (StateImpl) stateValue;
        Presenter oldPresenter = state.presenter;
        Presenter newPresenter = this.presenter;

        state.presenter = newPresenter;

        boolean newExpanded = this.expanded;
        state.expanded = newExpanded;
        // UiState gets both the flag and its inverse, and marks special mode when the options mode
        // is 4.
        boolean newCollapsed = !newExpanded;

        boolean isSpecialMode = this.options.mode == 4;
        Presenter thisPresenter = this.presenter;
        Filter uiFilter = this.filter;
        SortOrder sortOrder = this.sort;

        // A fresh UiState is set on every update, even when no field changed.
        UiState uiState = new UiState(uiFilter, sortOrder, newExpanded, newCollapsed, isSpecialMode);
        ((ObservableState) thisPresenter.stateHolder.state).setValue(uiState);

        // move the node from the old presenter's link to the new one
        if (!ObjectUtils.areEqual(oldPresenter, newPresenter)) {
            Node2 node = state.node;
            Link newLink = newPresenter.link;
            Link oldLink = node.link;
            // A node not yet on any chain has a null link and is only added.
            if (oldLink != null) {
                oldLink.chain.remove(node);
            }
            newLink.chain.add(node);
            // The node's link is updated so the next presenter change removes it from this chain.
            node.link = newLink;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof StateBinder)) {
            return false;
        } else {
            StateBinder other = (StateBinder) obj;
            if (this.expanded != other.expanded) {
                return false;
            } else if (!ObjectUtils.areEqual(this.presenter, other.presenter)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.filter, other.filter)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.sort, other.sort)) {
                return false;
            } else {
                return this.options.equals(other.options);
            }
        }
    }

    /**
     * Combines expanded, presenter, filter, sort and options in that order; presenter, filter and
     * options are called directly, so they must be non-null here.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.expanded) * 31;
        result = (result + this.presenter.hashCode()) * 31;
        result = (result + this.filter.hashCode()) * 31;
        result = HashCombiner.combine(this.sort, result, 961);
        return result + this.options.hashCode();
    }
}
