package com.zenveria.app.settings;

import static com.zenveria.app.ComposeTree.block;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zenveria.app.legal.LegalDocumentActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AboutLambda;
import unnamed.AppComponents;
import unnamed.AppSettingsSection;
import unnamed.ComponentAccess;

/** The about page: the installed version, and its user agreement and privacy policy rows open those documents. */
@RunWith(RobolectricTestRunner.class)
public class AboutSettingsTest {

    @Test
    public void showsTheVersionAndOpensEachLegalDocument() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppComponents graph = ComponentAccess.applicationComponent(app);
        AppSettingsSection about = new AppSettingsSection(graph.createResources(), graph.preferences);
        assertEquals("1.0", block(new AboutLambda(about, null, (byte) 1)));

        block(new AboutLambda(about, null, (byte) 2));
        Intent agreement = shadowOf(app).getNextStartedActivity();
        assertEquals(LegalDocumentActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("document", -1));
        block(new AboutLambda(about, null, (byte) 3));
        assertEquals(0, shadowOf(app).getNextStartedActivity().getIntExtra("document", -1));
        assertEquals("Mozilla Public License 2.0", block(new AboutLambda(about, null, (byte) 6)));
    }
}
