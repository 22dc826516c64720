package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * The saved sign-ins of one site with their passwords opened (PasswordRepository.signInsFor, the
 * tab's fill-in on a page's sign-in form). The body is SwitchLambda's case 7, moved unchanged
 * (SwitchLambda is a merged file that stays out of the build).
 */
public final class PasswordLookup implements Function1<Object, Object> {
    public final Object first;
    public final Object second;

    public PasswordLookup(String origin, PasswordRepository repository) {
        this.first = origin;
        this.second = repository;
    }

    @Override
    public final Object invoke(Object obj) {
        String origin = (String) first;
        PasswordRepository repository = (PasswordRepository) second;
        VaultData vault = (VaultData) obj;
        vault.getClass();
        Iterable vaultEntries = vault.entries;
        ArrayList matching = new ArrayList();
        for (Object element : vaultEntries) {
            PasswordEntry entry = (PasswordEntry) element;
            // Only entries whose origin equals origin exactly are kept, in vault order.
            if (Intrinsics.areEqual(entry.origin, origin)) {
                matching.add(element);
            }
        }
        ArrayList decrypted = new ArrayList();
        Iterator it = matching.iterator();
        while (it.hasNext()) {
            PasswordEntry entry2 = (PasswordEntry) it.next();
            Cipher2 cipher = repository.cipher;
            String encrypted = entry2.password;
            // This only null-checks the cipher; decrypt is static.
            cipher.getClass();
            String password = Cipher2.decrypt(encrypted);
            DecryptedEntry decryptedEntry = null;
            // An entry whose decrypt returns null is left out, so the result can be
            // shorter than the match list.
            if (password != null) {
                decryptedEntry = new DecryptedEntry(entry2.id, entry2.origin, entry2.username, password);
            }
            if (decryptedEntry != null) {
                decrypted.add(decryptedEntry);
            }
        }
        return decrypted;
    }
}
