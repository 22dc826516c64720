package unnamed;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

/**
 * Case 22 of BackgroundTask (moved here, that file stays out of the build; its serializer's
 * encode is Json's encodeToString): writes the vault's index, the encrypted JSON list of its
 * files, through index.bin.tmp renamed over index.bin; false when the old index remains.
 * ProfileRepository saves its list through it.
 */
public final class VaultIndexWrite extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final Object owner;
    public final Object input;

    public VaultIndexWrite(ProfileRepository owner, List input, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VaultIndexWrite((ProfileRepository) owner, (List) input, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> completion) {
        return ((VaultIndexWrite) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object owner = this.owner;
        Object input = this.input;
        try {
            ResultKt.throwOnFailure(result);
            ProfileRepository cloudRepository = (ProfileRepository) owner;
            // The directory must exist before the encrypted temp file is written. The
            // rename then swaps in index.bin as a whole, and false means the old index
            // remains.
            cloudRepository.directory().mkdirs();
            File directory = cloudRepository.directory();
            File temp = new File(directory, "index.bin.tmp");
            EncryptedFileStore secureStorage = cloudRepository.createStore();
            String raw5 = cloudRepository.serializer.encodeToString(cloudRepository.format, (List) input);
            byte[] bytes2 = raw5.getBytes(Charsets.UTF_8);
            bytes2.getClass();
            InputStream inputStream3 = new ByteArrayInputStream(bytes2);
            secureStorage.encryptTo(temp, inputStream3);
            File directory2 = cloudRepository.directory();
            File index = new File(directory2, "index.bin");
            return temp.renameTo(index);
        } catch (Throwable thrown) {
            // Rethrows any Throwable unchanged, so checked I/O exceptions from the arms propagate
            // without invokeSuspend declaring them.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
