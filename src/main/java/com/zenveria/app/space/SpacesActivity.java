package com.zenveria.app.space;

import android.os.Bundle;

import com.zenveria.app.ThemableActivity;

import unnamed.ActivityExtensions;
import unnamed.AppComponents;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.CoroutineLaunchers;
import unnamed.CurrentWorkspaceId;
import unnamed.PreferenceRepository;
import unnamed.SpacesContent;
import unnamed.SuspendTask2;
import unnamed.VaultUiHelpers;
import unnamed.WorkspaceRepository;

public final class SpacesActivity extends ThemableActivity {

	public WorkspaceRepository workspaceRepository;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Build the activity component and inject its dependencies
		var builder = VaultUiHelpers.from(this).activityComponentBuilder();
		builder.modelLabel = Boolean.FALSE;
		builder.viewLabel = this;
		// One component supplies the theme and both repositories.
		var component = builder.build();

		this.appTheme = component.createAppTheme();
		var components = (AppComponents) component.appComponents;
		this.preferenceRepository = (PreferenceRepository) components.preferenceRepositoryProvider.get();
		this.workspaceRepository = (WorkspaceRepository) components.workspaceRepositoryProvider.get();
		// Theme and repositories are assigned before super.onCreate, so they are already set while
		// the superclass's onCreate runs.
		super.onCreate(savedInstanceState);

		CoroutineLaunchers.launch(ActivityExtensions.scopeOf(this), null, null, new SuspendTask2(this, null, (byte) 9), 3);

		// The current workspace id is read once here and passed into the content.
		var currentId = CurrentWorkspaceId.get(this);

		var t = new SpacesContent(this, currentId, (byte) 0);
		ComposeActivityHost.setComposeContent(this, new ComposeLambdaWrapper2(-1719458108, true, t));
	}

	public static final int RESERVED = 0;
}
