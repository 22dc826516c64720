package com.zenveria.app.space;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import android.content.Intent;
import android.os.IBinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WarmUpServiceTest {

    @Test
    public void bindingReturnsABinderEachTime() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WarmUpService.class);
        WarmUpService service = Robolectric.buildService(WarmUpService.class, intent).create().get();
        IBinder first = service.onBind(intent);
        assertNotNull(first);
        assertNotSame(first, service.onBind(intent));
    }
}
