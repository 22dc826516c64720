package unnamed;

import android.content.Context;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/**
 * Case 3 of BackgroundTask (moved here, that file stays out of the build; the ".tmp" suffix
 * appended in place of StringConcatKt.appendSuffix, the serializer's encode under its library
 * name): writes the saved passwords to passwords.json.tmp, which then replaces passwords.json.
 * Run by PasswordRepository.save.
 */
public final class PasswordsWrite extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Boolean>, Object> {
    public final Object owner;
    public final Object input;

    public PasswordsWrite(PasswordRepository owner, VaultData input, Continuation output) {
        super(2, output);
        this.owner = owner;
        this.input = input;
    }

    @Override
    public final Continuation create(Object value, Continuation output) {
        return new PasswordsWrite((PasswordRepository) owner, (VaultData) input, output);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Boolean> output) {
        return ((PasswordsWrite) create(scope, output)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        PasswordRepository passwordRepository = (PasswordRepository) owner;
        Context application2 = passwordRepository.application;
        File filesDir3 = application2.getFilesDir();
        File file4 = new File(filesDir3, "passwords.json");
        String path2 = file4.getPath();
        // Same temp-then-rename pattern as the page watches file. false means
        // passwords.json was not replaced.
        File file5 = new File(path2 + ".tmp");
        Json json = passwordRepository.serializer;
        VaultData vaultData = (VaultData) input;
        KSerializer serialDescriptor = VaultData.Companion.serializer();
        String str2 = json.encodeToString(serialDescriptor, vaultData);
        try {
            FileUtils.writeText(file5, str2);
        } catch (Exception e) {
            return false;
        }
        File filesDir4 = application2.getFilesDir();
        File file7 = new File(filesDir4, "passwords.json");
        return file5.renameTo(file7);
    }
}
