/*
 * Moves a list of bundles across a binder in chunks, so no single reply has to hold the whole
 * list. The owner wraps the list in a BundleListBinder. readBundleList returns the items directly
 * when it is handed that same local object. Otherwise it repeatedly transacts code 1 with the next
 * start index until a reply ends with 0.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class BundleListBinder extends Binder {
    public final io3 items;

    public BundleListBinder(List list) {
        this.items = io3.k(list);
    }

    public static io3 readBundleList(IBinder iBinder) {
        if (iBinder instanceof BundleListBinder) {
            return ((BundleListBinder) iBinder).items;
        }
        fo3 builder = io3.j();
        int index = 0;
        // Reply markers: 1 = a bundle follows, 2 = more bundles pending, 0 = done.
        int status = 1;
        while (status != 0) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInt(index);
                try {
                    iBinder.transact(1, data, reply, 0);
                } catch (RemoteException e) {
                    throw new RuntimeException(e);
                }
                // Example: with five bundles and a reply that fills after three, the first reply
                // holds three 1-marked bundles and then 2. The index becomes 3, and a second
                // request returns the last two bundles and then 0.
                while ((status = reply.readInt()) == 1) {
                    Bundle readBundle = reply.readBundle();
                    readBundle.getClass();
                    builder.c(readBundle);
                    index++;
                }
            } finally {
                reply.recycle();
                data.recycle();
            }
        }
        return builder.g();
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        }
        if (parcel2 == null) {
            return false;
        }
        io3 bundles = this.items;
        int size = bundles.size();
        int readInt = parcel.readInt();
        // The size check against is0.a runs before each write, so the last bundle written may take
        // the reply past that limit.
        while (readInt < size && parcel2.dataSize() < is0.a) {
            parcel2.writeInt(1);
            parcel2.writeBundle((Bundle) bundles.get(readInt));
            readInt++;
        }
        parcel2.writeInt(readInt < size ? 2 : 0);
        return true;
    }
}
