/*
 * Writes one AI-provider text setting into MutablePreferences. The kind byte picks the model key,
 * the base URL key or the API key, all for one provider. An empty string removes the key instead
 * of storing it. Each invocation returns Unit.
 */
package unnamed;

import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;

import kotlin.Unit;

public final class TextAction implements Callback2 {
    /**
     * 0 selects the model name, 1 the base URL, and any other value the API key.
     */
    public final byte kind;
    public final String text;
    public final AiProviderRepository helper;
    public final AiProviderType argument;

    public TextAction(String text, AiProviderRepository repository, AiProviderType argument, byte kind) {
        this.kind = kind;
        this.text = text;
        this.helper = repository;
        this.argument = argument;
    }

    @Override // unnamed.Callback2
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        AiProviderType provider = this.argument;
        AiProviderRepository repository = this.helper;
        String value = this.text;
        // The argument must be MutablePreferences; the getClass() calls below raise a
        // NullPointerException if it is null.
        MutablePreferences preferences = (MutablePreferences) obj;
        switch (b) {
            case 0:
                preferences.getClass();
                int length = value.length();
                repository.getClass();
                // An empty model name deletes the stored entry, so reads afterwards find no value
                // rather than an empty string.
                if (length != 0) {
                    preferences.set(AiProviderRepository.modelKey(provider), value);
                    break;
                } else {
                    preferences.remove(AiProviderRepository.modelKey(provider));
                    break;
                }
            case 1:
                preferences.getClass();
                int urlLength = value.length();
                repository.getClass();
                // Same rule for the base URL: any non-empty string is stored exactly as given.
                if (urlLength != 0) {
                    preferences.set(AiProviderRepository.baseUrlKey(provider), value);
                    break;
                } else {
                    preferences.remove(AiProviderRepository.baseUrlKey(provider));
                    break;
                }
            default:
                preferences.getClass();
                // The API key is the only value not stored as given.
                if (value.length() == 0) {
                    repository.getClass();
                    preferences.remove(AiProviderRepository.apiKeyKey(provider));
                    break;
                } else {
                    repository.getClass();
                    Preferences.Key apiKey = AiProviderRepository.apiKeyKey(provider);
                    repository.hasher.getClass();
                    // The key is passed through SecretCodec.encode before storing, so readers must
                    // decode it. The null check on repository.hasher means a missing hasher fails
                    // here.
                    preferences.set(apiKey, SecretCodec.encode(value));
                    break;
                }
        }
        return unit;
    }
}
