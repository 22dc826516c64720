package unnamed;

import android.util.AtomicFile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.json.Json;

/**
 * Case 13 of SettingsLoader (moved here, that file stays out of the build): reads
 * files/adblock/lists.json into a FilterListData and appends the defaults whose url is not stored
 * yet. Run by SourceFactory.load on the io dispatcher.
 */
public final class FilterListRead extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super FilterListData>, Object> {
    public final Object target;

    public FilterListRead(SourceFactory target, Continuation continuation) {
        super(2, continuation);
        this.target = target;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FilterListRead((SourceFactory) target, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super FilterListData> continuation) {
        return ((FilterListRead) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SourceFactory sourceFactory = (SourceFactory) this.target;
        Logger2 logger2 = sourceFactory.logger;
        ResultKt.throwOnFailure(obj);
        try {
            Json json = sourceFactory.json;
            KSerializer serializer = FilterListData.Companion.serializer();
            File filesDir = sourceFactory.context.getFilesDir();
            // mkdirs makes sure the adblock directory exists; an existing directory is
            // not an error.
            File file4 = new File(filesDir, "adblock");
            file4.mkdirs();
            // AtomicFile.readFully reads the backup copy when an earlier AtomicFile
            // write was left unfinished.
            byte[] readFully = new AtomicFile(new File(file4, "lists.json")).readFully();
            readFully.getClass();
            FilterListData filterListData = (FilterListData) json.decodeFromString(serializer, StringsKt.decodeToString(readFully));
            Iterable defaults = DefaultFilterLists.defaults;
            ArrayList arrayList6 = new ArrayList();
            // keep only the defaults whose url is not stored yet
            nextDefault:
            for (Object obj2 : defaults) {
                FilterListItem filterListItem = (FilterListItem) obj2;
                List list = filterListData.entries;
                if (list == null || !list.isEmpty()) {
                    Iterator it4 = list.iterator();
                    while (it4.hasNext()) {
                        if (Intrinsics.areEqual(((CacheLoadState) it4.next()).url, filterListItem.url)) {
                            continue nextDefault;
                        }
                    }
                }
                arrayList6.add(obj2);
            }
            // Example: stored urls A and B with defaults B and C give entries A, B, C.
            // Only C is converted and appended, and the stored entries keep their
            // order.
            ArrayList arrayList7 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList6, 10));
            Iterator it5 = arrayList6.iterator();
            while (it5.hasNext()) {
                arrayList7.add(((FilterListItem) it5.next()).toSource());
            }
            // The mask 2 keeps the second property at its current value, so only the
            // entries list is replaced.
            return FilterListData.copy$default(filterListData, CollectionsKt.plus((Collection) filterListData.entries, (Iterable) arrayList7), null, 2);
        } catch (FileNotFoundException e4) {
            // A missing file returns an empty FilterListData, and the defaults are not
            // merged into it.
            return new FilterListData();
        } catch (SerializationException e5) {
            logger2.error("FilterListRepository", "Corrupt filter lists file", e5);
            return new FilterListData();
        } catch (IOException e6) {
            logger2.error("FilterListRepository", "Unable to read filter lists", e6);
            return new FilterListData();
        }
    }
}
