/*
 * Declares a fetcher that turns a fetch scope and one argument into a List.
 */
package unnamed;

import java.util.List;

public interface ListFetcher extends BaseFetcher {
    List fetchList(FetchScope fetchScope, Object obj);
}
