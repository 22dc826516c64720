/*
 * Runs the bodies of many small suspend lambdas from one class, with the byte kind choosing which
 * body runs against target. A caller invokes it with two arguments. invoke asks create for a fresh
 * instance bound to the caller's continuation, copying kind and target, and then runs that
 * instance's invokeSuspend with a Unit result. Most bodies follow the same two-entry pattern: on
 * the first entry they set resumed and call one suspending function with this instance as its
 * continuation, returning COROUTINE_SUSPENDED if it suspends, and on the later entry they take the
 * delivered result and finish. Kinds 7 and 24 never suspend and use resumed as a boolean argument
 * instead.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.ActivityManager
import com.zenveria.app.IncognitoBrowserActivity
import com.zenveria.app.browser.BrowserActivity
import com.zenveria.app.download.engine.DownloadService
import com.zenveria.app.download.manager.DownloadsActivity
import com.zenveria.app.media.cast.CastActivity
import com.zenveria.app.media.player.MediaHubActivity
import java.io.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda

// Kind 19 moved to SuspendTaskContinuation.
/**
 * Suspend lambdas of several screens and services kept in one class;
 * [kind] selects the body that runs and [target] is the object it works on.
 */
internal class SuspendTask : SuspendLambda, Function2<Any?, Any?, Any?> {
	/**
	 * Selects the branch of invokeSuspend. create keeps values from 0 to 28 and turns any other
	 * value into 29, which runs the final else branch, as does every number without its own
	 * branch.
	 */
	val kind: Byte
	/**
	 * The object the chosen body works on. Each branch casts it to the type it expects, so a kind
	 * paired with the wrong target fails with a ClassCastException when the body runs.
	 */
	val target: Any?
	var resumed: Boolean = false

	/**
	 * Builds a kind 24 task. Here resumed is not a progress flag but the caller's verdict that the
	 * file may be kept, and the kind 24 body reads it together with the file's length.
	 */
	constructor(resumed: Boolean, file: File, completion: Continuation<Any?>?) : super(2, completion) {
		this.kind = 24
		this.resumed = resumed
		this.target = file
	}

	/**
	 * General constructor for every other kind. resumed starts false, so the body's first run
	 * takes its starting path.
	 */
	constructor(target: Any?, completion: Continuation<Any?>?, kind: Byte) : super(2, completion) {
		this.kind = kind
		this.target = target
	}

	/**
	 * Entry point for a two-argument call: p2 must be the Continuation to resume when the body
	 * completes, and p1 is read only for kind 7. The result is either the body's value or
	 * COROUTINE_SUSPENDED, in which case completion comes later through that continuation.
	 */
	override fun invoke(p1: Any?, p2: Any?): Any? {
		// A fresh instance is made for each call, so this one keeps its own resumed value and can
		// be invoked again, while the progress state lives only in the copy.
		val task = create(p1, p2 as Continuation<*>) as SuspendTask
		if (kind.toInt() == 19) {
			task.invokeSuspend(Result.success(Unit))
			return COROUTINE_SUSPENDED
		}
		return task.invokeSuspend(Result.success(Unit))
	}

	/**
	 * Makes the copy that actually runs, bound to completion. Kind 7 takes the call's first
	 * argument as its Boolean, and a non-Boolean value fails the cast. Kind 24 keeps this
	 * instance's keep flag and file. Other kinds from 0 to 28 copy kind and target with resumed
	 * false, and anything else becomes kind 29. For example, kind 40 becomes 29 and runs the else
	 * branch.
	 */
	override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
		val continuation = completion as Continuation<Any?>
		return when (kind.toInt()) {
			7 -> {
				val task = SuspendTask(target, continuation, 7)
				task.resumed = value as Boolean
				task as Continuation<Unit>
			}
			24 -> SuspendTask(resumed, target as File, continuation) as Continuation<Unit>
			in 0..28 -> SuspendTask(target, continuation, kind) as Continuation<Unit>
			else -> SuspendTask(target, continuation, 29) as Continuation<Unit>
		}
	}

	/**
	 * On the starting path resumed is set just before the suspending call, so when the call later
	 * resumes this method with its result the body skips straight to its finishing steps.
	 * result.getOrThrow() rethrows a failure delivered on either path, so the finishing steps do
	 * not run when the awaited call failed.
	 */
	public override fun invokeSuspend(result: Result<Any?>): Any? {
		var outcome: Any? = null
		when (kind.toInt()) {
			0 -> {
				val gate = target as StateGate
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// Waits for the first value of the gate's source state that FlowPredicate
					// accepts, and only then tells the listener it is ready.
					val state = gate.source.state
					val predicate = FlowPredicate(2, null, 0)
					resumed = true
					if (CoroutineFlows.first(state, predicate, this) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				gate.listener.onReady()
				outcome = Unit
				return outcome
			}
			1 -> {
				val listState = target as ScrollableListState
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// Scrolls to the last item only if the list has any. With 5 items the target
					// index is 4; with 0 items nothing scrolls and the body finishes at once.
					val count = listState.layoutInfo().totalItemsCount
					if (count > 0) {
						resumed = true
						val block = ScrollToIndexAction(listState, count - 1, Int.MAX_VALUE, null)
						val scrolled = listState.scroll(ScrollPriority.Default, block, this)
						// A scroll that finished without suspending counts as Unit, so only the
						// COROUTINE_SUSPENDED marker leaves the body early; the same check follows
						// awaitAll and collect further down.
						if ((if (scrolled !== COROUTINE_SUSPENDED) Unit else scrolled) === COROUTINE_SUSPENDED) {
							return COROUTINE_SUSPENDED
						}
					}
				}
				outcome = Unit
				return outcome
			}
			2 -> {
				val flagState = target as MutableFlagState
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// The flag is raised before the 3000 ms delay and lowered after it, so it
					// stays true for at least three seconds. If the delay resumes with a failure,
					// getOrThrow throws first and the flag is left true.
					flagState.setValue(true)
					resumed = true
					if (Delays.delay(3000L, this) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				flagState.setValue(false)
				outcome = Unit
				return outcome
			}
			3 -> {
				val observer = target as SettingsObserver
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					val repository = observer.repository
					val data = (repository.store.dataStore as SettingsDataStore).getData()
					// Settings are read through the data store, mapped, and reduced to changes
					// before reaching SettingsCollector. The body ends only when collect returns.
					val flow = FlowOps.distinctUntilChanged(MappedFlow(data, repository, 0))
					val collector = SettingsCollector(observer, 0)
					resumed = true
					if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			4 -> {
				// Starts at the COROUTINE_SUSPENDED marker, so the branch returns the marker when
				// load suspends and the loaded value otherwise. On resume the delivered result
				// becomes the return value.
				var value: Any? = COROUTINE_SUSPENDED
				val started = resumed
				if (started) {
					if (started) {
						value = result.getOrThrow()
					} else {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						value = null
					}
				} else {
					result.getOrThrow()
					val loader = target as SuspendLoader
					resumed = true
					val loaded = loader.load(this)
					if (loaded !== value) {
						value = loaded
					}
				}
				return value
			}
			5 -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					val refresher = target as Refresher
					resumed = true
					if (refresher.refresh(this) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			6 -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// Waits FLUSH_DELAY before writing, so counts added to pending during the wait
					// are written together.
					val flushDelay = BlockedCountStore.FLUSH_DELAY
					resumed = true
					if (Delays.delayFor(flushDelay, this) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				(target as BlockedCountStore).flushScheduled.set(false)
				// The lock keeps the read of the stored total and the write of the new one from
				// interleaving with another flush on the same store, and getAndSet drains pending
				// atomically. Example: pending 3 and stored 10 give a stored total of 13 and
				// pending 0. A pending of 0 writes nothing.
				val store = target as BlockedCountStore
				synchronized(store) {
					val andSet = store.pending.getAndSet(0L)
					if (andSet != 0L) {
						val prefs = store.prefs
						val editor = prefs.edit()
						editor.putLong("blocked", store.prefs.getLong("blocked", 0L) + andSet)
						// apply updates the in-memory preferences at once and writes to disk in
						// the background, so this coroutine does not wait for the disk.
						editor.apply()
					}
				}
				outcome = Unit
				return outcome
			}
			7 -> {
				// For kind 7, resumed holds the Boolean passed as the first argument to invoke,
				// not a progress flag. The body returns a LambdaFlow around ToggleFlowBlock at
				// once, without suspending.
				val enabled = resumed
				result.getOrThrow()
				return LambdaFlow(ToggleFlowBlock(enabled, target as ToggleOwner, null))
			}
			// Case 8 moved to SuspendTaskContinuation
			9 -> {
				// Same shape as kind 4: returns the first snapshot value the predicate accepts, or
				// the marker while waiting.
				var value: Any? = COROUTINE_SUSPENDED
				val started = resumed
				if (started) {
					if (started) {
						value = result.getOrThrow()
					} else {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						value = null
					}
				} else {
					result.getOrThrow()
					val source = target as SnapshotSource
					val flow = SnapshotFlows.snapshotFlow(SnapshotReader(source, 0))
					val predicate = ValuePredicate(2, null, 0)
					resumed = true
					val first = CoroutineFlows.first(flow, predicate, this)
					if (first !== value) {
						value = first
					}
				}
				return value
			}
			10 -> {
				val closer = target as IncognitoCloser
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// Waits for the closer's job to finish before looking for the incognito task,
					// so the removal comes after that job's work.
					val job = closer.job as JobHandle
					resumed = true
					if (job.join(this) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				// Finishes and removes only the first app task whose top activity is the incognito
				// browser screen. A task with no info or no top activity never matches. If no task
				// matches, MissingElements.raise is called with the no-match message.
				val appTasks: Iterable<ActivityManager.AppTask> = (closer.activityManager as ActivityManager).appTasks
				val iterator = appTasks.iterator()
				while (true) {
					if (!iterator.hasNext()) {
						MissingElements.raise("Collection contains no element matching the predicate.")
						break
					}
					val task = iterator.next()
					val taskInfo = task.taskInfo
					val className = taskInfo?.topActivity?.className
					if (className == IncognitoBrowserActivity::class.java.name) {
						task.finishAndRemoveTask()
						outcome = Unit
						break
					}
				}
				return outcome
			}
			11 -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					val host = target as EventHost
					val events = host.events
					val collector = StateCollector(host, 5)
					resumed = true
					if (events.collect(collector, this) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			12 -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					val pool = target as ConnectionPool
					resumed = true
					// For each open connection the session job is cancelled first, and then an
					// EntryCloser is started with async in its owner's scope. The body finishes
					// only after awaitAll has seen every closer; with no connections the list is
					// empty.
					val connections = pool.connections
					val list = ArrayList<Any?>(connections.size)
					for (entry in connections.entries) {
						val value = entry.value as ConnectionEntry
						JobSupport.cancelJob(value.session.job, null)
						list.add(CoroutineBuilders.async(value.owner.scope, null, EntryCloser(value, null, 4), 3))
					}
					val awaited = Awaits.awaitAll(list, this)
					if ((if (awaited !== COROUTINE_SUSPENDED) Unit else awaited) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			13 -> {
				val session = target as CameraSession
				val suspended: Any? = COROUTINE_SUSPENDED
				val started = resumed
				val current: Any?
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					current = result.getOrThrow()
				} else {
					result.getOrThrow()
					val states = session.stateFlow
					val predicate = FlowPredicate(2, null, 2)
					resumed = true
					// Waits for the first camera state the predicate accepts and maps it to an
					// OpenResult. Opened gives the session with 2 as the last argument. Failed or
					// closed closes the session and gives the error or cause with 1. Idle closes
					// the session and reports the state through StateChecks.unexpected.
					current = CoroutineFlows.first(states, predicate, this)
					if (current === suspended) {
						return suspended
					}
				}
				val state = current as CameraState
				if (state !is CameraOpened) {
					if (state is CameraFailed) {
						session.close()
						return OpenResult(null, state.error, 1)
					}
					if (state is CameraClosed) {
						session.close()
						return OpenResult(null, state.cause, 1)
					}
					if (state is CameraIdle) {
						session.close()
						StateChecks.unexpected(state, "Unexpected CameraState: ")
						return outcome
					}
					// Any state outside these four classes goes to WhenChecks.noBranchMatched.
					WhenChecks.noBranchMatched()
					return outcome
				}
				outcome = OpenResult(session, null, 2)
				return outcome
			}
			// Case 14 (the cast screen's search) moved to SuspendTaskContinuation.
			15 -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// Sets the controller's flag back by emitting false to it.
					val flag = (target as FlagController).flag
					val value = false
					resumed = true
					flag.emit(value, this)
					if (Unit == COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			16 -> {
				val observer = target as SnapshotObserver
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// Reads the observer's state as a snapshot flow. DistinctCollector gets a
					// fresh ValueRef for each run and forwards into a CollectorAdapter around
					// StateCollector.
					val flow = SnapshotFlows.snapshotFlow(StateReader(observer, 28))
					val collector = StateCollector(observer, 6)
					resumed = true
					val adapter = CollectorAdapter(collector, 5)
					val lastValue = ValueRef()
					var collected = flow.collect(DistinctCollector(lastValue, adapter, 6), this)
					if (collected !== COROUTINE_SUSPENDED) {
						collected = Unit
					}
					if ((if (collected !== COROUTINE_SUSPENDED) Unit else collected) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			17 -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					val runner = target as Runner
					resumed = true
					if (runner.run(this) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			18 -> {
				val started = resumed
				if (started) {
					if (started) {
						result.getOrThrow()
						outcome = Unit
					} else {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
					}
				} else {
					result.getOrThrow()
					// Three fresh ValueRefs are made per run and shared with GestureTracker, so
					// whatever it records across pointer events starts empty each time the task is
					// created again.
					val first = ValueRef()
					val second = ValueRef()
					val third = ValueRef()
					val node = target as GestureNode
					val scope = node.pointerInput.scope
					val tracker = GestureTracker(first, second, third, node, 2)
					resumed = true
					PointerScope.awaitEach(scope, tracker, this)
					outcome = COROUTINE_SUSPENDED
				}
				return outcome
			}
			// Case 20 moved to SuspendTaskContinuation
			21 -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					val flow = target as DataFlow
					resumed = true
					// Collects the flow for its side effects, handing every value to
					// NoOpCollector. The body finishes when the flow completes.
					val collected = flow.collect(NoOpCollector.INSTANCE, this)
					if ((if (collected !== COROUTINE_SUSPENDED) Unit else collected) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			22 -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					val pending = target as PendingFlow
					resumed = true
					if (FlowTerminals.awaitCompletion(pending, null, this) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			23 -> {
				val started = resumed
				val obtained: Any?
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					obtained = result.getOrThrow()
				} else {
					result.getOrThrow()
					val source = target as TempFileSource
					resumed = true
					// Obtains the file, possibly suspending, and deletes it afterwards if it
					// exists. A file that is already gone is skipped, and the result of delete is
					// ignored.
					obtained = source.obtainFile(this)
					if (obtained === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				val file = obtained as File
				if (file.exists()) {
					file.delete()
				}
				outcome = Unit
				return outcome
			}
			24 -> {
				val file = target as File
				result.getOrThrow()
				var keep = false
				// Keeps the file only when the keep flag is true and the file is non-empty,
				// otherwise deletes it, and returns whether it was kept. Example: flag true and
				// length 0 deletes the file and returns false, while flag true and length 120
				// returns true.
				if (resumed && file.length() > 0L) {
					keep = true
				}
				val kept = keep
				if (!keep) {
					file.delete()
				}
				return kept
			}
			25 -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// Animates the holder's offset back to 0 with a spring. The cast to
					// FloatAnimationState fails if offset holds another type.
					val offset = (target as OffsetHolder).offset as FloatAnimationState
					val zero = 0.0f
					val spec = Springs.spring(0.0f, 400.0f, 0.5f, 1)
					resumed = true
					if (Animations.animateTo(offset, zero, spec, true, FrameCallback(11), this) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			26 -> {
				val loader = target as GroupedListLoader
				val started = resumed
				val loaded: Any?
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					loaded = result.getOrThrow()
				} else {
					result.getOrThrow()
					val repository = loader.repository
					resumed = true
					// Runs ItemQuery on the repository source's dispatcher. The result must be a
					// List of ItemRecord for the grouping below.
					loaded = CoroutineBuilders.withContext(repository.source.dispatcher, ItemQuery(repository, null, 7), this)
					if (loaded === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				// group the records by owner, then by name within each owner
				val records = loaded as List<*>
				// LinkedHashMap keeps sections in the order their first record appears in the
				// query result, and names within a section the same way.
				val byOwner = LinkedHashMap<Any?, Any?>()
				for (element in records) {
					val record = element as ItemRecord
					// A record's section is its first owner, else its first fallback owner, else
					// null. Null gathers all such records under one key that is shown as Unknown.
					var owner = ListOps.firstOrNull(record.owners) as Owner?
					if (owner == null) {
						owner = ListOps.firstOrNull(record.fallbackOwners) as Owner?
					}
					var bucket = byOwner[owner]
					if (bucket == null) {
						bucket = ArrayList<Any?>()
						byOwner[owner] = bucket
					}
					(bucket as MutableList<Any?>).add(element)
				}
				val grouped = LinkedHashMap<Any?, Any?>(MapSizing.capacity(byOwner.size))
				for (entry in byOwner.entries) {
					val key = entry.key
					val value = entry.value as List<*>
					val byName = LinkedHashMap<Any?, Any?>()
					for (element in value) {
						val name = (element as ItemRecord).name
						var bucket = byName[name]
						if (bucket == null) {
							bucket = ArrayList<Any?>()
							byName[name] = bucket
						}
						(bucket as MutableList<Any?>).add(element)
					}
					grouped[key] = byName
				}
				// flatten into a section header, group headers and entry rows
				val rows = ArrayList<Any?>()
				for (entry in grouped.entries) {
					val key = entry.key as Owner?
					val value = entry.value as Map<*, *>
					// A null owner gives the title Unknown and an empty subtitle. Example: records
					// A (owner X, name n1), B (owner X, name n2) and C (no owners, name n1) become
					// Section X, Group n1, Entry A, Group n2, Entry B, Section Unknown, Group n1,
					// Entry C.
					val title = key?.title ?: "Unknown"
					val subtitle = key?.subtitle ?: ""
					val header = Lists.of(SectionHeader(title, subtitle))
					val sectionRows = ArrayList<Any?>()
					for (groupEntry in value.entries) {
						val groupName = groupEntry.key as String
						val groupItems = groupEntry.value as List<*>
						val groupHeader = Lists.of(GroupHeader(groupName))
						val itemRows = ArrayList<Any?>(Iterables.sizeOrDefault(groupItems, 10))
						for (element in groupItems) {
							val record = element as ItemRecord
							// Each row's label joins prefix and suffix with a colon, and a missing
							// detail gives an empty second text.
							itemRows.add(EntryRow("${record.prefix}:${record.suffix}", record.detail?.text ?: ""))
						}
						CollectionAdds.addAllTo(ListOps.plus(groupHeader, itemRows), sectionRows)
					}
					CollectionAdds.addAllTo(ListOps.plus(header, sectionRows), rows)
				}
				val content = loader.content
				// Publishes the whole flattened list in one updateState call, after all grouping
				// is done.
				content.updateState(null, ListContent(rows))
				outcome = Unit
				return outcome
			}
			// Case 27 moved to SuspendTaskContinuation
			28 -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// Animates the panel's offset to 0, passing null for the two optional
					// arguments.
					val offset = (target as AnimatedPanel).offset
					val zero = 0.0f
					resumed = true
					if (AnimatedValue.animateTo(offset, zero, null, null, this, 14) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
			else -> {
				val started = resumed
				if (started) {
					if (!started) {
						IllegalStates.raise("call to 'resume' before 'invoke' with coroutine")
						return outcome
					}
					result.getOrThrow()
				} else {
					result.getOrThrow()
					// Reached by kind 29 and by any kind without its own branch above. It animates
					// the target to 0, so such a kind needs an AnimatedValue target.
					val animated = target as AnimatedValue
					val zero = 0.0f
					resumed = true
					if (AnimatedValue.animateTo(animated, zero, null, null, this, 14) === COROUTINE_SUSPENDED) {
						return COROUTINE_SUSPENDED
					}
				}
				outcome = Unit
				return outcome
			}
		}
	}
}
