/*
 * Flattens the lists returned by a DeferredLists holder's provider actions into one new ArrayList,
 * calling each provider once in list order. Opcode 0 drains primaryProviders and every other
 * opcode drains secondaryProviders.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListCollector implements Action {
    public final byte opcode;
    public final DeferredLists source;

    public ListCollector(DeferredLists source, byte opcode) {
        this.opcode = opcode;
        this.source = source;
    }

    @Override
    public final Object call() {
        byte opcode = this.opcode;
        EmptyLists empty = EmptyLists.INSTANCE;
        DeferredLists source = this.source;
        switch (opcode) {
            case 0:
                List list = source.primaryProviders;
                ArrayList list2 = new ArrayList();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    CollectionHelpers.addAll((List) ((Action) list.get(i)).call(), list2);
                }
                // The providers are swapped for EmptyLists.INSTANCE only after all of them
                // succeed, so a provider that throws leaves the field as it was.
                source.primaryProviders = empty;
                return list2;
            default:
                List list3 = source.secondaryProviders;
                ArrayList list4 = new ArrayList();
                int size2 = list3.size();
                for (int i2 = 0; i2 < size2; i2++) {
                    CollectionHelpers.addAll((List) ((Action) list3.get(i2)).call(), list4);
                }
                source.secondaryProviders = empty;
                return list4;
        }
    }
}
