package unnamed;

import kotlin.coroutines.Continuation;

/** A source of search suggestions for a typed text (a suspend call returning a list of LabelProvider). */
public interface SuggestionProvider {
    Object resolve(String query, Continuation continuation);
}
