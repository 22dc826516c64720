package com.zenveria.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.CoroutineDispatchers;
import unnamed.LicenseArtifact;
import unnamed.LicenseLoader;

/** The licences page's list: the bundled artifacts.json, then the default item. */
@RunWith(RobolectricTestRunner.class)
public class LicenseLoaderTest {

    @Test
    public void listsTheBundledArtifactsThenTheDefaultItem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        LicenseLoader loader = new LicenseLoader(app.getAssets(),
                new CoroutineDispatchers(Dispatchers.getUnconfined(), Dispatchers.getIO(), Dispatchers.getDefault()));
        @SuppressWarnings("unchecked")
        List<LicenseArtifact> items = (List<LicenseArtifact>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> loader.load(continuation));
        assertEquals(15, items.size());
        LicenseArtifact first = items.get(0);
        assertEquals("androidx.activity:activity:1.10.1", first.getGroupId() + ":" + first.getArtifactId() + ":" + first.getVersion());
        assertEquals("Apache-2.0", first.getSpdxLicenses().get(0).getIdentifier());
        assertSame(LicenseLoader.defaultItem, items.get(items.size() - 1));
    }
}
