package unnamed;

import java.util.List;

/**
 * The legal documents LegalDocumentActivity shows, by the index of its {@code document} extra:
 * 0 the privacy policy, 1 the user agreement. documentName names the bundled page
 * assets/legal/&lt;documentName&gt;_{en|zh}.html.
 */
public enum LegalDocument {
    PRIVACY_POLICY("privacy_policy"),
    USER_AGREEMENT("user_agreement");

    public static final List<LegalDocument> ENTRIES = List.of(values());

    public final String documentName;

    LegalDocument(String documentName) {
        this.documentName = documentName;
    }
}
