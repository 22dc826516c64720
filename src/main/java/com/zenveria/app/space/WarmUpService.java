package com.zenveria.app.space;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

/**
 * Service that returns a plain {@link Binder} to anyone binding to it.
 */
public final class WarmUpService extends Service {

	@Override
	public final IBinder onBind(Intent intent) {
		// A new Binder with no interface of its own is returned on every bind.
		return new Binder();
	}
}
