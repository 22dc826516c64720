/*
 * Runs a local HTTP file-transfer server for as long as the activity lives and shows its address
 * in Compose UI. onCreate makes a random session key and builds the server object around it. It
 * then binds a socket on all interfaces with a six-thread pool, starts a server thread and stores
 * a URL carrying the key in urlState before setting the content. onDestroy closes the socket and
 * stops the pool. The composable methods follow the Compose restart-group pattern: each run
 * registers a lambda that calls the same method again on recomposition.
 */
package com.zenveria.app.transfer;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.compose.material3.CardKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function2;

import unnamed.Action;
import unnamed.Closeables;
import unnamed.Columns;
import unnamed.ComposeActivityHost;
import unnamed.ComposeLambdaWrapper2;
import unnamed.Composer;
import unnamed.FileRowRestartLambda;
import unnamed.LayoutNodes;
import unnamed.MapBuilder;
import unnamed.NodeUpdates;
import unnamed.Paddings;
import unnamed.ProgressIndicator;
import unnamed.RequestBuilder;
import unnamed.ResultRef;
import unnamed.Rows;
import unnamed.Shapes;
import unnamed.Sizes;
import unnamed.StatusBarStyler;
import unnamed.StyleReader;
import unnamed.StyleState;
import unnamed.SuspendAction2;
import unnamed.TextRestartLambda;
import unnamed.TextStyles;
import unnamed.Texts;
import unnamed.ToolScreens;
import unnamed.TransferBodyLambda;
import unnamed.TransferContentLambda;
import unnamed.TransferInfoCardBody;
import unnamed.TransferItem;
import unnamed.TransferListener;
import unnamed.TreePickedCallback;
import unnamed.Typographies;
import unnamed.UiConstants;
import unnamed.UiDefaults;
import unnamed.Weights;
import unnamed.fi4;
import unnamed.n03;

/**
 * Activity that runs a local HTTP server for file transfer.
 * The server URL carries a random session key.
 */
public final class TransferActivity extends ComponentActivity {

	/**
	 * Holds the listening socket, the worker pool and the session key; onCreate fills them and
	 * onDestroy clears the socket and pool.
	 */
	public RequestBuilder server;
	public final SnapshotStateList fileList = new SnapshotStateList();
	public final SnapshotStateList pendingList = new SnapshotStateList();
	/**
	 * Registered in the constructor because AndroidX requires result launchers to be registered
	 * before the activity is created; the contract lets the user pick several documents at once.
	 */
	public final ActivityResultLauncher pickerLauncher;
	/**
	 * Stays null until onCreate builds the URL, and stays null if no local address is found.
	 */
	public final MutableState urlState = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
	public SuspendAction2 suspendAction;

	public TransferActivity() {
		var v = new ActivityResultContracts.OpenMultipleDocuments();
		this.pickerLauncher = registerForActivityResult(v, (ActivityResultCallback) new TreePickedCallback(this, (byte) 1));
	}

	/**
	 * Card with rounded corners whose content shows the given text.
	 */
	public final void infoCard(String text, Composer composer, int changed) {
		composer.startRestartGroup(122639684);
		// In Compose change bits, 4 marks text as changed and 2 as unchanged; 32 and 16 do the
		// same for this instance in the next 3-bit slot. Masking with 0x13 keeps the force bit and
		// both 'same' bits, so the body is skipped only when the result is exactly 18: both inputs
		// unchanged and no forced run.
		int dirty = (composer.changed(text) ? 4 : 2) | changed | (composer.changedInstance(this) ? 32 : 16);
		if (composer.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
			CardKt.Card(null, Shapes.rounded(16.0F), null, null, null,
				(kotlin.jvm.functions.Function3) fi4.P(182617270, new TransferInfoCardBody(text, this), composer), composer, 196608, 29);
		} else {
			composer.skipToGroupEnd();
		}
		// The scope is null when no restart is needed; otherwise the lambda lets Compose rerun
		// infoCard on its own with the same text.
		var scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope((Function2) new TextRestartLambda(this, text, changed, (byte) 1));
		}
	}

	/**
	 * Row showing an item's name and, when known, its size, followed by the trailing content.
	 */
	public final void fileRow(TransferItem item, Action onClick, ComposeLambdaWrapper2 trailing, Composer composer, int changed, int defaults) {
		composer.startRestartGroup(1059743869);
		int dirty = changed | (composer.changed(item) ? 4 : 2);
		// Bit 2 of defaults means the caller left onClick at its default. The argument is then
		// marked static (0x30) and later replaced with null, so the row is not clickable.
		int clickIsDefault = defaults & 2;
		int flags;
		Action click;
		if (clickIsDefault != 0) {
			flags = dirty | 0x30;
			click = onClick;
		} else {
			click = onClick;
			flags = dirty | (composer.changedInstance(onClick) ? 32 : 16);
		}
		// Same skip check as in infoCard, over three parameters: 146 means item, onClick and
		// trailing are all marked unchanged and no run is forced.
		if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
			if (clickIsDefault != 0) {
				click = null;
			}
			var context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
			var empty = Modifier.Companion;
			// Builds a full-width row with 6 units of padding above and below; the clickable
			// modifier is added only when a click action exists.
			var rowModifier = Paddings.paddingSides(Sizes.fillMaxWidth(empty, 1.0F)
				.then(click != null ? ToolScreens.clickable(empty, click) : empty), 0.0F, 6.0F, 0.0F, 6.0F, 0);
			var rowPolicy = Rows.measurePolicy(UiDefaults.startArrangement, UiConstants.centerVertically, composer, 48);
			int rowHash = Long.hashCode(composer.compoundKeyHash);
			var rowLocals = composer.getCurrentCompositionLocalMap();
			var rowMaterialized = Closeables.materialize(composer, rowModifier);
			// Inline expansion of a Compose layout: the node is reused when recomposing and
			// created when inserting. Measure policy, composition locals, key hash and modifier
			// are then applied before the children are emitted.
			composer.startReusableNode();
			var factory = LayoutNodes.factory;
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			var setPolicy = UiConstants.setMeasurePolicy;
			ProgressIndicator.set(setPolicy, composer, rowPolicy);
			var setLocals = UiConstants.setLocals;
			ProgressIndicator.set(setLocals, composer, rowLocals);
			Integer boxedRowHash = rowHash;
			var setHash = UiConstants.setKeyHash;
			ProgressIndicator.set(setHash, composer, boxedRowHash);
			ProgressIndicator.updateKeyHash(composer);
			var setModifier = UiConstants.setModifier;
			ProgressIndicator.set(setModifier, composer, rowMaterialized);

			// Column holding the name and size, taking the remaining width
			var weight = Weights.fill();
			// The column gets the fill weight, so it takes the width left after the trailing
			// content, which pushes that content to the row's end.
			var columnPolicy = Columns.measurePolicy(UiDefaults.topArrangement, UiConstants.start, composer, 0);
			int columnHash = Long.hashCode(composer.compoundKeyHash);
			var columnLocals = composer.getCurrentCompositionLocalMap();
			var columnMaterialized = Closeables.materialize(composer, weight);
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(factory);
			} else {
				composer.useNode();
			}
			ProgressIndicator.set(setPolicy, composer, columnPolicy);
			ProgressIndicator.set(setLocals, composer, columnLocals);
			NodeUpdates.applyKeyHash(columnHash, composer, setHash, composer);
			ProgressIndicator.set(setModifier, composer, columnMaterialized);

			String name = item.name;
			long size = item.size;
			var textStyles = Typographies.local;
			Texts.text(name, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0,
				((TextStyles) composer.consume(textStyles)).body, composer, 0, 24960, 110590);
			// A negative size means unknown and shows no size line. Both branches open a replace
			// group, so the slot table keeps the same shape either way.
			if (size >= 0L) {
				composer.startReplaceGroup(-836091142);
				String sizeText = Formatter.formatFileSize(context, size);
				var detailStyle = ((TextStyles) composer.consume(textStyles)).caption;
				Texts.text(sizeText, null, ((StyleState) composer.consume(StyleReader.local)).secondary,
					0L, null, 0L, null, 0L, 0, false, 0, 0, detailStyle, composer, 0, 0, 131066);
				composer.end(false);
			} else {
				composer.startReplaceGroup(-835841685);
				composer.end(false);
			}
			// The first end(true) closes the column node. Trailing content is then emitted inside
			// the row after the column, and the second end(true) closes the row.
			composer.end(true);
			trailing.invoke(composer, 6);
			composer.end(true);
		} else {
			composer.skipToGroupEnd();
		}
		var scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope((Function2) new FileRowRestartLambda(this, item, click, trailing, changed, defaults));
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Checked exceptions from the socket calls are rethrown unchanged through sneakyThrow,
		// since onCreate cannot declare them.
		try {
			StatusBarStyler.apply(this);
			super.onCreate(savedInstanceState);
			// Keeps the screen on while this activity is visible, so the display does not time out
			// during a transfer.
			getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			suspendAction = new SuspendAction2(this);

			// Generate a secret auth key for this session
			var authKey = new java.security.SecureRandom();
			// Ten characters drawn with SecureRandom from a 32-symbol alphabet give 32^10, about
			// 1.1e15, possible keys.
			var chars = new char[10];
			var alphabet = "abcdefghijkmnpqrstuvwxyz23456789"; // no ambiguous chars (0,1,l,o)
			for (int i = 0; i < chars.length; i++) chars[i] = alphabet.charAt(authKey.nextInt(alphabet.length()));
			var sessionKey = new String(chars);

			server = new RequestBuilder(suspendAction, sessionKey, new TransferListener(this, (byte) 0));

			// Prefer port 8866, fall back to any free port
			ServerSocket sock;
			try {
				// Binds on all interfaces with a backlog of 16. If port 8866 is taken, port 0 lets
				// the system pick any free port, so the real port must be read back from the
				// socket.
				sock = new ServerSocket(8866, 16, InetAddress.getByName("0.0.0.0"));
			} catch (IOException e) {
				sock = new ServerSocket(0, 16, InetAddress.getByName("0.0.0.0"));
			}
			server.socket = sock;
			// At most six tasks run in parallel; the pool is stopped in onDestroy.
			ExecutorService pool = Executors.newFixedThreadPool(6);
			server.executor = pool;

			var s = new ResultRef(sock, pool, server, (byte) 28);
			new Thread(s, "TransferServer").start();

			String ip = MapBuilder.localAddress();
			String url = null;
			if (ip != null) {
				var socket = (ServerSocket) server.socket;
				var port = socket != null ? socket.getLocalPort() : -1;
				url = "http://" + ip + ":" + port + "/?k=" + (String) server.key;
			}
			((MutableState) urlState).setValue(url);

			ComposeActivityHost.setComposeContent(this,
				new ComposeLambdaWrapper2(1157702209, true, new TransferContentLambda(this, (byte) 0)));
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final void onDestroy() {
		try {
			super.onDestroy();
			// The socket is closed first. shutdownNow then interrupts the pool's tasks, and the
			// main thread waits up to one second for them to finish.
			var socket = (ServerSocket) server.socket;
			if (socket != null) socket.close();
			server.socket = null;
			if (server.executor != null) ((ExecutorService) server.executor).shutdownNow();
			if (server.executor != null) ((ExecutorService) server.executor).awaitTermination(1, java.util.concurrent.TimeUnit.SECONDS);
			server.executor = null;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Text in the secondary style and muted color.
	 */
	public final void secondaryText(String text, Composer composer, int changed) {
		composer.startRestartGroup(-1300612861);
		int dirty = changed | (composer.changed(text) ? 4 : 2);
		// Skips when text is unchanged and no run is forced; dirty & 0xe passes text's change bits
		// on to the text call.
		if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
			var style = ((TextStyles) composer.consume(Typographies.local)).body;
			Texts.text(text, null, ((StyleState) composer.consume(StyleReader.local)).secondary,
				0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, dirty & 0xe, 0, 131066);
		} else {
			composer.skipToGroupEnd();
		}
		var scope = composer.endRestartGroup();
		if (scope != null) {
			scope.updateScope((Function2) new TextRestartLambda(this, text, changed, (byte) 0));
		}
	}

	/**
	 * Top-level screen layout of the transfer activity.
	 */
	public final void transferScreen(int changed, Composer composer) {
		composer.startRestartGroup(-1514454332);
		int dirty = (composer.changedInstance(this) ? 4 : 2) | changed;
		if (composer.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
			n03.d(null, fi4.P(-1459537792, new TransferContentLambda(this, (byte) 2), composer),
				null, null, null, 0, 0L, 0L, null,
				fi4.P(1245082773, new TransferBodyLambda(this, (byte) 0), composer), composer, 805306416, 509);
		} else {
			composer.skipToGroupEnd();
		}
		var scope = composer.endRestartGroup();
		if (scope != null) {
			// The restart lambda keeps the original changed flags, so a rerun repeats this call
			// with the same inputs.
			scope.updateScope((Function2) new TransferContentLambda(this, changed));
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so this throws the original throwable as it is; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

	public static final int RESERVED = 0;
}
