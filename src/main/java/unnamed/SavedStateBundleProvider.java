/*
 * Supplies a saved-state bundle in one of two modes set by the constructor. Kind 0 wraps an
 * activity; on save it calls the activity's o method and returns an empty bundle. Kind 1 registers
 * itself with a state registry under the restarter key. On save, it writes its linked set as a
 * list under classes_to_restore, keeping insertion order.
 */
package unnamed;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class SavedStateBundleProvider implements BundleSource {
    public final byte kind;
    public final Object savedClasses;

    public SavedStateBundleProvider(AppCompatActivity appCompatActivity) {
        this.kind = (byte) 0;
        this.savedClasses = appCompatActivity;
    }

    @Override
    public final Bundle saveState() {
        switch (this.kind) {
            case 0:
                Bundle bundle = new Bundle();
                ((AppCompatActivity) this.savedClasses).o();
                return bundle;
            default:
                // With no entries, the helper gives an empty bundle to start from.
                Bundle bundleOf = BundleHelpers.bundleOf((CountryEntry[]) Arrays.copyOf(new CountryEntry[0], 0));
                List list = CountryHelper.toList((LinkedHashSet) this.savedClasses);
                // putStringArrayList needs an ArrayList, so any other list type is copied into
                // one.
                bundleOf.putStringArrayList("classes_to_restore", list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                return bundleOf;
        }
    }

    public SavedStateBundleProvider(StateRegistry stateRegistry) {
        this.kind = (byte) 1;
        this.savedClasses = new LinkedHashSet();
        // Registration happens during construction, so the registry can call saveState before the
        // constructor returns.
        stateRegistry.registerProvider("androidx.savedstate.Restarter", this);
    }
}
