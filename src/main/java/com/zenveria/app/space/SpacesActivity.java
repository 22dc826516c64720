/*
 * Builds this activity's dependency component and takes the theme flow and the preference and
 * workspace repositories from it. It then launches a background refresh coroutine and sets Compose
 * content built around the current workspace id. All injection finishes before super.onCreate, and
 * the content is set last.
 */
package com.zenveria.app.space;

import android.os.Bundle;

import com.zenveria.app.ThemableActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.ComponentAccess;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.CurrentWorkspaceId;
import unnamed.PreferenceRepository;
import unnamed.SpacesContent;
import unnamed.SpacesRefreshTask;
import unnamed.WorkspaceRepository;

public final class SpacesActivity extends ThemableActivity {

	public WorkspaceRepository workspaceRepository;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Build the activity component and inject its dependencies
		var builder = ComponentAccess.applicationComponent(this).createSelfBinding();
		builder.modelLabel = Boolean.FALSE;
		builder.viewLabel = this;
		var component = builder.build();

		this.appThemeStateFlow = component.createAppTheme();
		var components = (AppComponents) component.appComponents;
		this.preferenceRepository = (PreferenceRepository) components.printProvider.get();
		this.workspaceRepository = (WorkspaceRepository) components.networkProvider.get();
		// Called only after the theme flow and both repositories are assigned, so they are already
		// set when ThemableActivity.onCreate runs.
		super.onCreate(savedInstanceState);

		BuildersKt.launch(ActivityExtensions.scopeOf(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SpacesRefreshTask(this, null));

		// The id is read once here, at creation, and handed to the content.
		var currentId = CurrentWorkspaceId.read(this);

		var t = new SpacesContent(this, currentId, (byte) 0);
		ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1719458108, true, t));
	}

	public static final int RESERVED = 0;

	public static final int ID_LIMIT = 0;

	public static final int STABLE = 0;
}
