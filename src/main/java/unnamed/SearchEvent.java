package unnamed;

/** An event of the expanded search that the presenter handles (onEvent). */
public interface SearchEvent {
}
