/*
 * Shows one legal document in Compose, chosen by the integer "document" intent extra as an index
 * into LegalDocument.ENTRIES.
 */
package com.zenveria.app.legal;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

import com.zenveria.app.global.R;

import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.DocumentContentLambda;
import unnamed.LegalDocument;
import unnamed.StatusBarStyler;

public final class LegalDocumentActivity extends ComponentActivity {
    public static final int DEFAULT_DOCUMENT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, so the style is in place before the base activity
        // finishes its setup.
        StatusBarStyler.applyDefaultStyle(this);
        super.onCreate(savedInstanceState);

        int type = getIntent().getIntExtra("document", 0);
        LegalDocument document = LegalDocument.PRIVACY_POLICY;

        // An out-of-range index falls back to PRIVACY_POLICY, so -1 or any value at or past the
        // entry count still shows a document.
        if (type >= 0 && type < LegalDocument.ENTRIES.size()) {
            document = (LegalDocument) LegalDocument.ENTRIES.get(type);
        }

        // The title is privacy_policy for PRIVACY_POLICY and user_agreement for every other entry.
        DocumentContentLambda content = new DocumentContentLambda(
            document == LegalDocument.PRIVACY_POLICY ? R.string.privacy_policy : R.string.user_agreement,
            this,
            document,
            (byte) 0
        );

        ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-17563503, true, content));
    }
}
