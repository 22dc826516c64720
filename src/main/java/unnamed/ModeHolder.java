/*
 * One final class stands in for many unrelated helpers: a byte kind tag picks a role, and four
 * untyped slots hold that role's state, which each method casts back to the types the matching
 * constructor stored. Roles include timed callbacks on a main-looper Handler, forwarding platform
 * action-mode callbacks through cached wrappers, two-pass pointer-event dispatch, listing and
 * copying a document tree, restoring encrypted backups, a locked view-model cache, per-dimension
 * float animations, autofill change reporting and a bitmap subtitle decoder. Apart from toString,
 * no method checks kind, so each must be called only on an instance built by the constructor whose
 * slot layout it expects. Several roles keep mutable state in the slots between calls, such as the
 * current and pending timeout holders, the dispatch state, lazily created result vectors and the
 * subtitle segment buffers.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.DocumentsContract;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.autofill.AutofillValue;

import com.zenveria.app.BrowserApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.Inflater;

import javax.crypto.spec.SecretKeySpec;

public final class ModeHolder implements CueParser,Provider,VectorAnimation{
	/**
	 * Role tag. The byte constructor switches on it and toString tests it for 10; other methods
	 * rely on the caller having used the right constructor.
	 */
	public byte kind;
	/**
	 * What each of the four slots holds depends on kind; each constructor shows the layout it sets
	 * up.
	 */
	public Object firstSlot;
	public Object secondSlot;
	public Object thirdSlot;
	public Object fourthSlot;
    /**
     * Shared kind-9 instance, created on the first getInstance call and returned on later calls.
     */
    public static ModeHolder instance;

	
	/**
	 * Kind 9 gets a plain lock object and a main-looper Handler whose callback receives this
	 * holder; the current and pending timeout holders in thirdSlot and fourthSlot start null. Kind
	 * 13 gets the maps and the per-track SparseArray that addSampleExporter fills. Every other
	 * kind gets the two byte cursors and the segment state that decodeSubtitle reads, and its
	 * Inflater in fourthSlot is created on first use.
	 */
	public ModeHolder(byte kind) {
		this.kind = kind;
		switch(kind) {
			case 9:
				firstSlot = new Object();
				secondSlot = new Handler(Looper.getMainLooper(),new HandlerCallback(this));
				break;
			case 13:
				firstSlot = new SmallArrayMap(0);
				secondSlot = new SparseArray<>();
				thirdSlot = new IndexMap(null);
				fourthSlot = new SmallArrayMap(0);
				break;
			default:
				firstSlot = new ByteCursor();
				secondSlot = new ByteCursor();
				thirdSlot = new SegmentState();
				break;
		}
	}



    /**
     * Returns the holder stored in instance, creating a kind-9 holder only while instance is still
     * null.
     */
    public static ModeHolder getInstance() {
        ModeHolder localInstance = instance;
        if(localInstance == null) {
            localInstance = new ModeHolder((byte)9);
            instance = localInstance;
        }
        return localInstance;
    }
	
	/**
	 * Kind 3 keeps the index and the caller's array, and allocates two boolean arrays with one
	 * entry per folder, all starting false.
	 */
	public ModeHolder(ArchiveIndex info,boolean[] a){
		kind = 3;
		firstSlot = info;
		secondSlot = a;
		int folderCount = info.folderCount;
		thirdSlot = new boolean[folderCount];
		fourthSlot = new boolean[folderCount];
		
	}
	
	/**
	 * Kind 12 adds one fresh FolderEntry per folder in info, so the list isComplete walks has the
	 * same count and index order as info.folders.
	 */
	public ModeHolder(ArchiveInfo info){
		kind = 12;
		firstSlot = new ArrayList<FolderEntry>();
		for (int i=0;i<info.folders.size();i++) {
			((ArrayList<FolderEntry>)firstSlot).add(new FolderEntry());
		}
		secondSlot = new SparseArray<>();
		thirdSlot = new SparseBooleanArray();
		fourthSlot = new SparseIntArray();
	}
	
	/**
	 * Chains to the one-argument constructor that accepts the ContextHolder built from spec, then
	 * forces kind to 15.
	 */
	public ModeHolder(FloatSpec spec) {
		this(new ContextHolder(spec,(byte)27));
		kind = 15;
	}
	/**
	 * Kind 15 keeps only the animations. The value, velocity and end-velocity vectors in
	 * secondSlot to fourthSlot start null; the matching getter creates each on first use and
	 * reuses it afterwards.
	 */
	public ModeHolder(FloatAnimations animations){
		firstSlot = animations;
		kind = 15;
	}
	/**
	 * Kind 8 stores scope and latch, a channel from ChannelFactory and a CounterHolder. When the
	 * scope's context holds a job under ContextKeys.JOB, a TaskDispatcher2 carrying
	 * switchContinuation, this holder and block is registered for that job's completion; without a
	 * job, nothing is registered.
	 */
	public ModeHolder(TaskScope scope,SwitchContinuation switchContinuation,TaskBlock block,SignalHolder latch) {
		kind = 8;
		firstSlot = scope;
		secondSlot = latch;
        thirdSlot = ChannelFactory.create(Integer.MAX_VALUE, null,null, 6);
		fourthSlot = new CounterHolder((byte)13);

        TaskHandle parent = (TaskHandle)scope.context().getElement(ContextKeys.JOB);
        if(parent != null) {
            parent.onCompletion(new TaskDispatcher2(switchContinuation,this,block,(byte)4));
        }
	}
	// The kind-2 constructor (the privacy settings section) moved to PrivacySection.
	public ModeHolder(DispatchTarget dispatchType) {
		kind = 1;
		fourthSlot = dispatchType;
		secondSlot = DispatchState.Unknown;
	}
	/**
	 * Kind 6 keeps node, owner and listener. fourthSlot holds a NodeBuffer whose items
	 * applyAutofill reads as AutofillBridge entries; buildDispatcher uses the node and owner.
	 */
	public ModeHolder(SemanticsNodeRef node,OwnerNode owner,NodeListener listener) {
		kind = 6;
		firstSlot = node;
		secondSlot = owner;
		thirdSlot = listener;
		fourthSlot = new NodeBuffer(2);
	}
	/**
	 * Kind 4 fetches the resolver once and keeps it in thirdSlot for the document queries and
	 * stream opens. firstSlot doubles as the Context that restoreBackup uses for its cache
	 * directory and importers.
	 */
	public ModeHolder(Context viewContext,Uri treeUri) {
		kind = 4;
		firstSlot = viewContext;
		secondSlot = treeUri;
		ContentResolver resolver = viewContext.getContentResolver();
		thirdSlot = resolver;
		fourthSlot = new Codec(new DeferredTask(this,(byte)2));
	}

	
	/**
	 * General form: the caller sets kind and all four slots directly. For kind 10, toString
	 * expects int[], long[], int[] and int[] in slot order.
	 */
	public ModeHolder(Object a,Object b,Object c,Object d,byte k) {
		kind = k;
		firstSlot = a;
		secondSlot = b;
		thirdSlot = c;
		fourthSlot = d;
		
	}
	/**
	 * Kind 11 wraps a platform ActionMode.Callback. thirdSlot caches one ActionModeWrapper per
	 * mode, and fourthSlot maps each compat menu to its wrapper.
	 */
	public ModeHolder(Context w,ActionMode.Callback ac) {
		kind = 11;
		secondSlot = w;
		firstSlot = ac;
		thirdSlot = new ArrayList<ActionModeWrapper>();
		fourthSlot = new MenuMap(0);
	}
	/**
	 * Kind 16: fourthSlot is a fresh ParserHolder used only as the lock object in
	 * get(ModelClass,String).
	 */
	public ModeHolder(ModelStore store,ModelFactory factory,BaseExtras extras) {
		kind = 16;
		firstSlot = store;
		secondSlot = factory;
		thirdSlot = extras;
		fourthSlot = new ParserHolder((byte)28);
	}
	
    /**
     * Duration -2 never schedules. Duration -1 becomes 1500 ms, 0 and other negatives become 2750
     * ms, and positives are used as given, so a duration of 4000 fires after 4000 ms. A message
     * already queued with the same holder as obj is removed first, so rescheduling replaces a
     * timeout rather than adding one.
     */
    public void scheduleTimeout(WeakOwnerHolder weh) {
        Handler timeoutHandler = (Handler)secondSlot;
        int timeout = weh.duration;
        if(timeout != -2) {
            if(timeout <= 0) {
                if(timeout == -1) {
                    timeout = 1500;
                } else {
                    timeout = 2750;
                }
            }

            timeoutHandler.removeCallbacksAndMessages(weh);
            timeoutHandler.sendMessageDelayed(Message.obtain(timeoutHandler,0,weh),timeout);
        }
    }
    /**
     * Moves the pending holder into the current slot. If its owner callback is still reachable,
     * message 0 with the callback's token goes to MessageRelay.handler. If the callback has been
     * collected, the current slot is cleared again, so nothing becomes current. Nothing happens
     * when no holder is pending.
     */
    public void dispatchPending() {
        WeakOwnerHolder pending = (WeakOwnerHolder)fourthSlot;
        if(pending != null) {
            thirdSlot = pending;
            fourthSlot = null;
            Callback cb = (Callback)pending.owner.get();
            if(cb != null) {
                Handler handler = MessageRelay.handler;
                handler.sendMessage(handler.obtainMessage(0,cb.token));
            } else {
                thirdSlot = null;
            }
        }
    }


    /**
     * Acts only while the state is Dispatching: the event goes once more to the target through
     * DispatchLambda, with the final argument true. The state is then set to NotDispatching,
     * except when coordinates are missing; in that case the method returns early and leaves the
     * state unchanged.
     */
    public void dispatchCoordinates(PointerInputEvent qr) {
        if ((DispatchState)secondSlot == DispatchState.Dispatching) {
            CoordinateSpace lp = (CoordinateSpace)firstSlot;
            if (lp == null) {
                Checks2.illegalState("layoutCoordinates not set");
                return;
            } else {
				long proof = lp.toRoot(0L);
				SettingsItemsKt.dispatchEvent(qr,proof,new DispatchLambda((DispatchTarget)fourthSlot,(byte)13),true);
            }

        }
        secondSlot = DispatchState.NotDispatching;
    }
	
	/**
	 * Compares by identity with the weak referent, so a collected owner, no current holder or a
	 * null cb all give false.
	 */
	public boolean isCurrent(Callback cb) {
		WeakOwnerHolder w = (WeakOwnerHolder)thirdSlot;
		return w != null && cb != null && w.owner.get()==cb;
	}
	
	/**
	 * Two passes. First, any folder whose expectedCount is still -1 makes the result false; only
	 * then is each count compared with its item list size. For example, counts 2 and 3 with 2 and
	 * 3 items give true, while counts 2 and -1 give false. An empty folder list gives true.
	 */
	public boolean isComplete() {
        ArrayList<FolderEntry> list = ((ArrayList<FolderEntry>)firstSlot);
        for(int i=0;i<list.size();i++) {
			FolderEntry d = list.get(i);
			if(d.expectedCount==-1)return false;
		}
        for(int i=0;i<list.size();i++) {
			FolderEntry d = list.get(i);
			if(d.expectedCount!=d.items.size())return false;
		}
		return true;
	}
	
    /**
     * When the owner callback is still reachable, this cancels the holder's queued timeout and
     * sends message 1 with arg as arg1 and the callback token as obj, then returns true. Otherwise
     * it leaves the handler alone and returns false.
     */
    public boolean postMessageWithArg(WeakOwnerHolder weh,int arg) {
        Callback cb = (Callback)weh.owner.get();
        if(cb != null) {
            ((Handler)secondSlot).removeCallbacksAndMessages(weh);
            Handler handler = MessageRelay.handler;
            handler.sendMessage(handler.obtainMessage(1,arg,0,cb.token));
            return true;
        }
        return false;
    }
	
	/**
	 * A linear search by identity keeps one wrapper per mode, so the platform callback sees the
	 * same wrapper object on every call. Wrappers are appended here and never removed.
	 */
	public ActionModeWrapper getWrapper(BaseActionMode mode){
		ArrayList<ActionModeWrapper> list = ((ArrayList<ActionModeWrapper>)thirdSlot);
		for(int i=0;i<list.size();i++) {
			ActionModeWrapper w = list.get(i);
			if(w != null && w.mode == mode) {
				return w;
			}
		}
		ActionModeWrapper w = new ActionModeWrapper((Context)secondSlot,mode);
		list.add(w);
		return w;
		
		
	}

	/**
	 * The mode wrapper is reused through getWrapper, but a new MenuItemWrapper is built for every
	 * click.
	 */
	public boolean onActionItemClicked(BaseActionMode mode,MenuItem item) {
		return ((ActionMode.Callback)firstSlot).onActionItemClicked(getWrapper(mode),new MenuItemWrapper((Context)secondSlot,(CompatMenuItem)item));
	}

	/**
	 * The platform callback receives the cached mode wrapper and the menu wrapper, and its return
	 * value is passed back unchanged.
	 */
	public boolean onCreateActionMode(BaseActionMode mode,CompatMenu menu) {
		ActionMode.Callback callback = (ActionMode.Callback)firstSlot;
		ActionModeWrapper wrapper = getWrapper(mode);
		MenuMap menus = (MenuMap)fourthSlot;
		Menu wrappedMenu = (Menu)menus.get(menu);
		// menus are wrapped once and reused
		if(wrappedMenu == null) {
			wrappedMenu = new MenuWrapper((Context)secondSlot,menu);
			menus.put(menu,wrappedMenu);
		}
		return callback.onCreateActionMode(wrapper,wrappedMenu);
	}
	
	/**
	 * If any change in the event is already consumed, the event goes to dispatchCoordinates
	 * instead, which finishes a pass in progress and resets the state. Otherwise the event is
	 * dispatched with the final argument false through a SwitchLambda holding this holder and the
	 * target. If the state is Dispatching afterwards, z consumes every change, and the event
	 * source's accepted flag becomes the inverse of the target's blocked flag.
	 */
	public void updateDispatch(PointerInputEvent qr,boolean z) {
		DispatchTarget cs = (DispatchTarget)fourthSlot;
		List<PointerChange> list = qr.changes;
		for(int i=0;i<list.size();i++) {
			PointerChange pointerInput = list.get(i);
			if(pointerInput.isConsumed()) {
				dispatchCoordinates(qr);
				return;
			}
		}
		
        CoordinateSpace layoutCoordinates = (CoordinateSpace)firstSlot;
        if(layoutCoordinates != null) {
			long proof = layoutCoordinates.toRoot(0L);
			SwitchLambda lambda = new SwitchLambda(this,cs,(byte)8);
			SettingsItemsKt.dispatchEvent(qr,proof,lambda,false);
            if((DispatchState)secondSlot == DispatchState.Dispatching) {
                if(z) {
                    for(int i =0;i<list.size();++i) {
                        list.get(i).consume();
                    }
                }
                EventSource am = qr.source;
                if(am != null) {
                    am.accepted = !cs.blocked;
                }
            }
        } else {
            Checks2.illegalState("layoutCoordinates not set");
        }
    }
	/**
	 * Under the firstSlot lock, pauses the current holder's timeout by setting paused and removing
	 * its queued message. Does nothing when cb is not current or the holder is already paused.
	 */
	public void markCancelled(Callback cb) {
        synchronized(firstSlot) {
            if(isCurrent(cb)) {
                WeakOwnerHolder weh = (WeakOwnerHolder)thirdSlot;
                if(!weh.paused) {
                    weh.paused = true;
                    ((Handler)secondSlot).removeCallbacksAndMessages(weh);
                }
            }

        }
    }

	/**
	 * Reverses markCancelled for the current holder. scheduleTimeout restarts from the holder's
	 * full duration, not from the time left when it was paused.
	 */
	public void resumeTimeout(Callback cb) {
        synchronized(firstSlot) {
            if(isCurrent(cb)) {
                WeakOwnerHolder weh = (WeakOwnerHolder)thirdSlot;
                if(weh.paused) {
                    weh.paused = false;
                    scheduleTimeout(weh);
                }
            }
        }
    }
	
	public void addSampleExporter(int trackType,SampleExporter q) {
        SparseArray exportersByType = (SparseArray)secondSlot;
        String label = AudioUtil.LABEL;
        // checkState fails when an exporter is already stored for trackType, so each track type
        // holds at most one exporter.
        Checks.checkState("Exactly one SampleExporter can be added for each track type.",!(exportersByType.indexOfKey(trackType)>=0));
        exportersByType.put(trackType,q);
	}
	
	/**
	 * Queries the tree's children with columns in the order id, display name and MIME type, which
	 * the loop reads by index 0 to 2. A null display name becomes an empty string, and an entry
	 * counts as a folder only when its MIME type is the document-directory type. A null cursor
	 * gives the empty list. So does any Exception, including one thrown while reading rows, which
	 * is rethrown only after the cursor is closed.
	 */
	public List listChildDocuments(VaultEntry parent) {
		Uri treeUri = (Uri)secondSlot; 
		Uri docUri = DocumentsContract.buildChildDocumentsUriUsingTree(treeUri,DocumentsContract.getDocumentId(parent.uri));
		String[] projection = new String[] {"document_id","_display_name","mime_type"};
		GrowableList g;
		try {
			Cursor cursor = ((ContentResolver)thirdSlot).query(docUri,projection,null,null,null);
			if(cursor != null) {
				try {
					GrowableList root = ArraysHelper.newList();
					while(cursor.moveToNext()) {
						Uri foundId = DocumentsContract.buildDocumentUriUsingTree(treeUri,cursor.getString(0));
						String name = cursor.getString(1);
						if(name == null)name = "";
						boolean isFolder = ObjectChecks.equal(cursor.getString(2),"vnd.android.document/directory");
						root.add(new VaultEntry(foundId,name,isFolder));
					}
					g = ArraysHelper.freeze(root);
				}catch(Throwable e1) {
					Closeables.closeFinally(cursor,e1);
					throw e1;
				}
				cursor.close();
			} else {
				g = null;
			}
		} catch(Exception e) {
			return EmptyLists.EMPTY;
		}
		return g != null ? g : EmptyLists.EMPTY;
	}
	
	/**
	 * Creates dest, then handles each child. Folders recurse into a subdirectory of the same name,
	 * files ending in ".tmp" are skipped, and other files stream through a 65536-byte buffer, with
	 * both streams closed on success or failure. When a file can't be opened, UserNotifier.show is
	 * called with its name and this folder's remaining children are skipped, though a parent call
	 * goes on with its own siblings.
	 */
	public void copyDirectory(VaultEntry folder,File dest,CopyProgress progress) throws IOException {
		dest.mkdirs();
		for(Object ch : listChildDocuments(folder)) {
			VaultEntry child = (VaultEntry)ch;
			boolean isFolder = child.isDirectory;
			String name = child.name;
			if(isFolder) {
				copyDirectory(child,new File(dest,name),progress);
			} else if(!StringPredicates.endsWith(name,".tmp",false)) {
				ContentResolver res = (ContentResolver)thirdSlot;
				InputStream in = res.openInputStream(child.uri);
				if(in != null) {
					try {
						FileOutputStream out = new FileOutputStream(new File(dest,name));
						try {
							VaultUiHelpers.copy(in,out,65536);
						}catch(Throwable e1) {
							Closeables.closeFinally(out,e1);
							throw e1;
						}
						out.close();
					}catch(Throwable e5) {
						Closeables.closeFinally(in,e5);
						throw e5;
					}
					in.close();
				}else {
					UserNotifier.show("Can't read "+name);
					return;
				}
			}
		}
	}

	/**
	 * Returns silently when no backup file exists for name. Otherwise the file is decrypted with
	 * spec into "space-restore.zip" in the cache directory. That output goes to
	 * SpaceImporter.importMerging when merge is true, otherwise to importReplacing. Any Exception
	 * reaches the caller as an IOException, wrapped unless it already was one, and the temporary
	 * file is deleted on every path.
	 */
	public void restoreBackup(SecretKeySpec spec,String name,boolean merge) throws IOException {
		Context context = (Context)firstSlot;
		File file = BackupFiles.fileFor(name);
		if(!file.isFile()) {
			return;
		}
		File tmp = new File(context.getCacheDir(),"space-restore.zip");
		try {
			FileOutputStream out = new FileOutputStream(tmp);
			try {
				FileInputStream in = new FileInputStream(file);
				try {
					CipherStreams.decrypt(spec,in,out);
				}catch(Throwable e1) {
					Closeables.closeFinally(in,e1);
					throw e1;
				}
				in.close();
			}catch(Throwable e2) {
				Closeables.closeFinally(out,e2);
				throw e2;
			}
			out.close();
			FileInputStream restored = new FileInputStream(tmp);
			try {
				if(merge) {
					SpaceImporter importer = SpaceImporter.INSTANCE;
					SpaceImporter.importMerging(context,name,restored);
				} else {
					SpaceImporter importer = SpaceImporter.INSTANCE;
					SpaceImporter.importReplacing(context,name,restored);
				}
			}catch(Throwable e3) {
				Closeables.closeFinally(restored,e3);
				throw e3;
			}
			restored.close();
		}catch(Exception e) {
			// a failed restore is passed on to the caller
			throw e instanceof IOException ? (IOException)e : new IOException(e);
		}finally {
			tmp.delete();
		}
	}
	
	@Override
	public String toString() {
		// Only kind 10 gets a description, built from the lengths of the four arrays in slot
		// order; every other kind falls back to Object.toString.
		if(kind == 10) {
			int folderCount = ((int[])firstSlot).length;
			int packedStreamCount = ((long[])secondSlot).length;
			int folderFileCount = ((int[])thirdSlot).length;
			int folders = ((int[])fourthSlot).length;
			return StringHelper.finish(new StringBuilder("StreamMap with indices of ").append(folderCount)
					.append(" folders, offsets of ").append(packedStreamCount)
					.append(" packed streams, first files of ").append(folderFileCount)
					.append(" folders and folder indices for "),folders," files");
		}
		return super.toString();
	}
	
	/**
	 * The combined duration is the longest of the per-dimension durations, so every dimension has
	 * finished by then. With an empty position series, the result is 0.
	 */
	@Override public long getDuration(FloatSeries position,FloatSeries velocity,FloatSeries endVelocity) {
		int n = position.size();
		long res = 0;
		for(int i =0;i<n;++i) {
			res = Math.max(res,((FloatAnimations)firstSlot).get(i).durationOf(position.get(i),velocity.get(i),endVelocity.get(i)));
		}
		return res;
	}
	/**
	 * The result vector is created once from position.newInstance and then reused, so each call
	 * overwrites the values returned by the previous one. Entry i comes from the i-th animation at
	 * time t with the i-th position, velocity and end velocity.
	 */
	@Override public FloatSeries getValue(long t,FloatSeries position,FloatSeries velocity,FloatSeries endVelocity) {
		FloatSeries vec = (FloatSeries)secondSlot;
		if(vec == null) {
			vec = position.newInstance();
			secondSlot = vec;
		}
		int n = vec.size();
		for(int i =0;i<n;++i) {
			if(vec == null) {
				ObjectChecks.uninitialized("valueVector");
				throw null;
			}
			vec.set(i,((FloatAnimations)firstSlot).get(i).valueAt(t,position.get(i),velocity.get(i),endVelocity.get(i)));
		}
		if(vec == null) {
			ObjectChecks.uninitialized("valueVector");
			throw null;
		}
		return vec;
	}
	/**
	 * Same reuse as getValue, but the vector is first created from endVelocity rather than
	 * position.
	 */
	@Override public FloatSeries getVelocity(long t,FloatSeries position,FloatSeries velocity,FloatSeries endVelocity) {
		FloatSeries velVec = (FloatSeries)thirdSlot;
		if(velVec == null) {
			velVec = endVelocity.newInstance();
			thirdSlot = velVec;
		}
		int n = velVec.size();
		for(int i =0;i<n;++i) {
			if(velVec == null) {
				ObjectChecks.uninitialized("velocityVector");
				throw null;
			}
			velVec.set(i,((FloatAnimations)firstSlot).get(i).velocityAt(t,position.get(i),velocity.get(i),endVelocity.get(i)));
		}
		if(velVec == null) {
			ObjectChecks.uninitialized("velocityVector");
			throw null;
		}
		return velVec;
	}
	/**
	 * Also reused across calls. Each entry depends only on the three input series, not on a time.
	 */
	@Override public FloatSeries getEndVelocity(FloatSeries position,FloatSeries velocity,FloatSeries endVelocity) {
		
		FloatSeries endVelVec = (FloatSeries)fourthSlot;
		if(endVelVec == null) {
			endVelVec = endVelocity.newInstance();
			fourthSlot = endVelVec;
		}
		int n = endVelVec.size();
		for(int i =0;i<n;++i) {
			if(endVelVec == null) {
				ObjectChecks.uninitialized("endVelocityVector");
				throw null;
			}
			endVelVec.set(i,((FloatAnimations)firstSlot).get(i).endVelocityOf(position.get(i),velocity.get(i),endVelocity.get(i)));
		}
		if(endVelVec == null) {
			ObjectChecks.uninitialized("endVelocityVector");
			throw null;
		}
		return endVelVec;
	}
	/**
	 * Builds a new ActivityModule on every call, fetching the logger through its provider and the
	 * config through its lazy value. fourthSlot's instance is unboxed to boolean, so a null there
	 * throws NullPointerException.
	 */
	@Override public Object get() {
		Activity activity = (Activity)((InstanceHolder)firstSlot).instance;
		Logger2 logger = (Logger2)((Provider)secondSlot).get();
		ScreenConfig config = (ScreenConfig)((LazyValue)thirdSlot).get();
		boolean flag = (Boolean)((InstanceHolder)fourthSlot).instance;
		return new ActivityModule(activity,logger,config,flag);
	}
	
	/**
	 * The whole lookup runs under this holder's ParserHolder lock, so calls on one holder run one
	 * at a time. A cached value of the requested class is returned as is, after being attached to
	 * the lifecycle registry when the factory is an ObservingFactory that has one. Otherwise a
	 * model is built from extras carrying key under CounterHolder.KEY, trying createFor, then
	 * createWithExtras, then createDefault as each throws AbstractMethodError. The new model
	 * replaces the stored one, and any replaced model is cleared.
	 */
	public StoredModel get(ModelClass fun,String key) {
		StoredModel and;
		synchronized((ParserHolder)fourthSlot) {
			ModelStore cache = (ModelStore)firstSlot;
			and = (StoredModel) cache.map.get(key);
			if(fun.isInstance(and)) {
				ModelFactory factory = (ModelFactory)secondSlot;
				if(factory instanceof ObservingFactory) {
					ObservingFactory coreService = (ObservingFactory)factory;
					StateRegistry notifier = coreService.registry;
					if(notifier != null) {
						LifecycleRef scopeUtil = coreService.lifecycle;
						FloatFormatter.attach(and,scopeUtil,notifier);
					}
				}
			}else {
				Extras extras = new Extras((BaseExtras)thirdSlot);
				ExtraKey cls = CounterHolder.KEY;
				extras.map.put(cls,key);
				ModelFactory factory = (ModelFactory)secondSlot;
				try {
					and = factory.createFor(fun,extras);
				}catch(AbstractMethodError am1) {
					try {
						and = factory.createWithExtras(ClassRefs.toJavaClass(fun),extras);
					}catch(AbstractMethodError am2) {
						and = factory.createDefault(ClassRefs.toJavaClass(fun));
					}
				}
				StoredModel prior = (StoredModel)cache.map.put(key,and);
				if(prior != null) {
					prior.clear();
				}
			}
		}
		return and;
	}

	/**
	 * For each bridge, compares the node's old and new properties and reports differences to the
	 * bridge's manager under the node id. A null oldProps counts as every old value being absent.
	 * When the new data type is NONE, only the move into NONE is reported, as visibility false.
	 * Otherwise, appearance, text, toggle and autofill-value changes are reported as visibility
	 * calls when a value appears or disappears, and as value changes when both exist. The
	 * hidden-id tracking at the end runs for every data type.
	 */
	public void applyAutofill(SemanticsNodeRef s,PropertyConfig oldProps) {
		NodeBuffer children = (NodeBuffer)fourthSlot;
		Object[] array = children.items;
		int count = children.size;
		for(int i=0;i<count;++i) {
			AutofillBridge bridge = (AutofillBridge)array[i];
			PropertyConfig properties = s.config();
			int root = s.id;
			TaggedHolder manager = bridge.manager;
			HostView view = bridge.view;
			DataType inValue = null;
			if(oldProps!=null) {
				inValue = (DataType)oldProps.props.getOrNull(PropertyKeys.DATA_TYPE);
			}
			DataType outValue = null;
			if(properties!=null) {
				outValue = (DataType)properties.props.getOrNull(PropertyKeys.DATA_TYPE);
			}
			DataType none = Rect4.NONE;
			if(ObjectChecks.equal(outValue,none)) {
				if(!ObjectChecks.equal(inValue,none)) {
					manager.notifyVisibilityChanged(view,root,false);
				}
			}else{
				if(ObjectChecks.equal(inValue,none) && !ObjectChecks.equal(outValue,none)) {
					manager.notifyVisibilityChanged(view,root,true);
				}
				String inText = null;
				if(oldProps!=null) {
					TextValue textValue = (TextValue)oldProps.props.getOrNull(PropertyKeys.TEXT);
					if(textValue!=null) {
						inText = textValue.text;
					}
				}
				String outText = null;
				if(properties!=null) {
					TextValue textValue = (TextValue)properties.props.getOrNull(PropertyKeys.TEXT);
					if(textValue!=null) {
						outText = textValue.text;
					}
				}
				// Changed text is sent as a value only when the new data type is TEXT; text
				// present on only one side is reported through the visibility call instead.
				if(inText != outText) {
					if(inText == null) {
						manager.notifyVisibilityChanged(view,root,true);
					}else if(outText == null) {
						manager.notifyVisibilityChanged(view,root,false);
					}else if(ObjectChecks.equal(outValue,Rect4.TEXT)) {
						AutofillValue value = AutofillValue.forText(Texts.asText(outText));
						manager.getAutofillManager().notifyValueChanged(view,root,value);
					}
				}
				ToggleState inSelected = null;
				if(oldProps!=null) {
					inSelected = (ToggleState)oldProps.props.getOrNull(PropertyKeys.TOGGLE_STATE);
				}
				ToggleState outSelected = null;
				if(properties!=null) {
					outSelected = (ToggleState)properties.props.getOrNull(PropertyKeys.TOGGLE_STATE);
				}
				if(inSelected != outSelected) {
					if(inSelected == null) {
						manager.notifyVisibilityChanged(view,root,true);
					}else if(outSelected == null) {
						manager.notifyVisibilityChanged(view,root,false);
					}else if(ObjectChecks.equal(outValue,Rect4.TOGGLE)) {
						Boolean outventValue = null;
						// Ordinal 0 maps to true and ordinal 1 to false; any other ordinal sends
						// no value.
						switch(outSelected.ordinal()) {
							case 0:
								outventValue = Boolean.TRUE;
								break;
							case 1:
								outventValue = Boolean.FALSE;
								break;
							default:
								outventValue = null;
						}
							
						if(outventValue != null) {
							AutofillValue value = AutofillValue.forToggle(outventValue);
							manager.getAutofillManager().notifyValueChanged(view,root,value);
						}
					}
				}
				AutofillData inErrorMessage = null;
				if(oldProps!=null) {
					inErrorMessage = (AutofillData)oldProps.props.getOrNull(PropertyKeys.AUTOFILL_VALUE);
				}
				AutofillData outErrorMessage = null;
				if(properties!=null) {
					outErrorMessage = (AutofillData)properties.props.getOrNull(PropertyKeys.AUTOFILL_VALUE);
				}
				// When both sides exist and differ, the new AutofillData's own value is forwarded
				// unchanged.
				if(!ObjectChecks.equal(inErrorMessage,outErrorMessage)) {
					if(inErrorMessage == null) {
						manager.notifyVisibilityChanged(view,root,true);
					}else if(outErrorMessage == null) {
						manager.notifyVisibilityChanged(view,root,false);
					}else {
						AutofillValue value = outErrorMessage.value;
						manager.getAutofillManager().notifyValueChanged(view,root,value);
					}
				}
			}
			boolean inFieldHidden = false;
			if(oldProps!=null) {
				inFieldHidden = oldProps.props.contains(PropertyKeys.HIDDEN);
			}
			
			boolean outFieldHidden = false;
			if(properties!=null) {
				outFieldHidden = properties.props.contains(PropertyKeys.HIDDEN);
			}
			// A node becoming hidden adds its id to the bridge's tracked set, and becoming visible
			// removes it.
			if(inFieldHidden != outFieldHidden) {
				IdSet tracked = bridge.trackedIds;
				if(outFieldHidden){
					tracked.add(root);
				}else {
					tracked.remove(root);
				}
			}
		}
	}
	
	/**
	 * Reads segments from data between limit and limit + length, inflating them first when
	 * compressed, and passes every cue built in this call to consumer in one TimedCueList. Segment
	 * state is reset at the start, so a display set split across two calls is not joined.
	 */
	@Override
	public void decodeSubtitle(byte[] data, int limit, int length, ParseOptions context, Consumer2 consumer) {
		SegmentState section = (SegmentState)thirdSlot;
		int[] b = section.palette;
		ByteCursor a = section.bitmapData;
		ByteCursor table = (ByteCursor)secondSlot;
		ByteCursor sectionData = (ByteCursor)firstSlot;
		sectionData.resetData(limit + length,data);
		sectionData.setPosition(limit);
		Inflater inflater = (Inflater)fourthSlot;
		if(inflater == null){
			inflater = new Inflater();
			fourthSlot = inflater;
		}
		String str_ = AudioUtil.LABEL;
		// zlib-compressed payloads start with 0x78
		if(sectionData.bytesLeft()>0 && sectionData.peekUnsignedByte() == 120 && AudioUtil.inflate(sectionData, table, inflater)) {
			// After a successful inflation the cursor points at the inflated bytes in table, so
			// the segment loop reads those instead.
			sectionData.resetData(table.limit,table.data);
		}
		section.planeWidth = 0;
		section.planeHeight = 0;
		section.bitmapX = 0;
		section.bitmapY = 0;
		section.bitmapWidth = 0;
		section.bitmapHeight = 0;
		a.reset(0);
		section.paletteReady = false;
		ArrayList list = new ArrayList<>();
		// Each segment starts with a type byte and a 16-bit length, hence the 3-byte minimum. A
		// segment whose length runs past the limit ends the loop by moving the cursor to the
		// limit.
		while(sectionData.bytesLeft() >= 3) {
			int limit2 = sectionData.limit;
			int data4 = sectionData.readUnsignedByte();
			int subblockLengthBytes = sectionData.readUnsignedShort();
			int nextSectionPosition = sectionData.position + subblockLengthBytes;
			SubtitleCue cue;
			if(nextSectionPosition > limit2) {
				sectionData.setPosition(limit2);
				cue = null;
			} else {
				if(data4 != 128) {
					switch(data4) {
						// palette: entry id, Y, Cr, Cb and alpha per entry
						case 20: {
							// The payload is 2 header bytes followed by 5-byte entries, so valid
							// lengths leave remainder 2; a length of 12 gives 12 / 5 = 2 entries.
							// The palette is zeroed first, so unlisted ids stay transparent black,
							// and ids past the array end are ignored.
							if(subblockLengthBytes % 5 != 2) break;
							sectionData.skipBytes(2);
							Arrays.fill(b, 0);
							int subblockable = subblockLengthBytes / 5;
							for(int clutArrayEntry = 0;clutArrayEntry < subblockable;clutArrayEntry++) {
								int column = sectionData.readUnsignedByte();
								int luma = sectionData.readUnsignedByte();
								int chromaRed = sectionData.readUnsignedByte();
								int chromaBlue = sectionData.readUnsignedByte();
								int alpha = sectionData.readUnsignedByte();
								double y = luma;
								double cr = chromaRed - 128;
								double cb = chromaBlue - 128;
								// R = Y + 1.402 Cr, G = Y - 0.34414 Cb - 0.71414 Cr and B = Y +
								// 1.772 Cb, with Cr and Cb centred on 128. Each channel is clamped
								// to 0..255, and alpha goes in the top byte. For Y, Cr and Cb all
								// 128, every channel comes out as 128.
								int color = alpha << 24 | AudioUtil.constrain((int) (1.402 * cr + y), 0, 255) << 16
										| AudioUtil.constrain((int) (y - 0.34414 * cb - cr * 0.71414), 0, 255) << 8;
								if(column < b.length) {
									b[column] = AudioUtil.constrain((int) (cb * 1.772 + y), 0, 255) | color;
								}
							}
							section.paletteReady = true;
							break;
						}
						// bitmap data, possibly spread over several segments
						case 21: {
							if(subblockLengthBytes < 4) break;
							sectionData.skipBytes(3);
							// Bit 0x80 of the sequence byte marks the first segment of an object.
							boolean isFirstSegment = (0x80 & sectionData.readUnsignedByte()) != 0;
							int i_ = subblockLengthBytes - 4;
							if(isFirstSegment) {
								if(i_<7) break;
								// The 24-bit total includes the 4 bytes of width and height, so
								// the buffer is sized total - 4. A first segment's header takes 11
								// bytes (3 skipped, the flag, the length, width and height), so a
								// 100-byte first segment carries 89 data bytes. Later segments
								// carry length - 4.
								int totalLength = sectionData.readUnsignedInt24();
								if(totalLength<4) break;
								section.bitmapWidth = sectionData.readUnsignedShort();
								section.bitmapHeight = sectionData.readUnsignedShort();
								totalLength -= 4;
								a.reset(totalLength);
								i_ = subblockLengthBytes - 11;
							}
							int position = a.position;
							int dataLimit = a.limit;
							// Copies at most the room left in the buffer, so excess bytes are
							// dropped and a full buffer takes nothing more.
							if(position<dataLimit && i_>0) {
								int min = Math.min(i_,dataLimit-position);
								sectionData.readBytes(a.data,position,min);
								a.setPosition(position+min);
							}
							break;
						}
						// presentation plane and bitmap position
						case 22:
							// Needs 19 bytes: plane width and height, 11 skipped bytes, then
							// bitmap x and y.
							if(subblockLengthBytes < 19) break;
							section.planeWidth = sectionData.readUnsignedShort();
							section.planeHeight = sectionData.readUnsignedShort();
							sectionData.skipBytes(11);
							section.bitmapX = sectionData.readUnsignedShort();
							section.bitmapY = sectionData.readUnsignedShort();
							break;
						default:
							break;
					}
					cue = null;
				} else {
					// end of display set: decode the run-length bitmap into a cue
					int dataLimit;
					// A cue is built only when the plane and bitmap sizes are all nonzero, the
					// bitmap buffer is exactly full and a palette has arrived in this call.
					if(section.planeWidth != 0 && section.planeHeight != 0 && section.bitmapWidth != 0 && section.bitmapHeight != 0
							&& (dataLimit = a.limit) != 0 && a.position == dataLimit && section.paletteReady) {
						a.setPosition(0);
						int pixelCount = section.bitmapWidth*section.bitmapHeight;
						int[] pixels = new int[pixelCount];
						int index = 0;
						// A nonzero byte is one pixel of that palette id. A zero byte is followed
						// by flags: flags 0 reads nothing more and leaves the index unchanged. Bit
						// 0x40 makes the run length 14 bits by using the next byte, and bit 0x80
						// takes the colour from a following byte, else from palette entry 0. For
						// example, 00 85 07 fills 5 pixels with entry 7. Runs are clipped at the
						// pixel count.
						while(index<pixelCount) {
							int colorIndex = a.readUnsignedByte();
							int next;
							if(colorIndex!=0) {
								next = index + 1;
								pixels[index] = b[colorIndex];
							} else {
								int flags = a.readUnsignedByte();
								if(flags == 0) {
									continue;
								}
								int runLength = (flags & 0x40) == 0 ? flags & 0x3f : (flags & 0x3f) << 8 | a.readUnsignedByte();
								int runColor = (flags & 0x80) == 0 ? b[0] : b[a.readUnsignedByte()];
								next = Math.min(runLength + index, pixelCount);
								Arrays.fill(pixels,index,next,runColor);
							}
							index = next;
						}
						Bitmap bitmap = Bitmap.createBitmap(pixels, section.bitmapWidth, section.bitmapHeight, Bitmap.Config.ARGB_8888);
						float x = section.bitmapX;
						float planeWidth = section.planeWidth;
						float y = section.bitmapY;
						float planeHeight = section.planeHeight;
						// Position and size are given as fractions of the plane; bitmapX 480 on a
						// 1920-wide plane gives 0.25.
						float widthFraction = section.bitmapWidth / planeWidth;
						float heightFraction = section.bitmapHeight / planeHeight;
						cue = new SubtitleCue(null, null, null, bitmap, y / planeHeight, 0, 0, x / planeWidth, 0, Integer.MIN_VALUE,
								-3.4028235E38F, widthFraction, heightFraction, false, -16777216, Integer.MIN_VALUE, 0.0F, 0);
					} else {
						cue = null;
					}
					// State is cleared after every end segment, whether or not a cue was built, so
					// the next display set starts empty.
					section.planeWidth = 0;
					section.planeHeight = 0;
					section.bitmapX = 0;
					section.bitmapY = 0;
					section.bitmapWidth = 0;
					section.bitmapHeight = 0;
					a.reset(0);
					section.paletteReady = false;
				}
				sectionData.setPosition(nextSectionPosition);
			}
			if(cue != null) {
				list.add(cue);
			}
		}
		consumer.accept(new TimedCueList(-9223372036854775807L, -9223372036854775807L, list));
	}

	/**
	 * Snapshot of the kind-6 node and owner, built with a fresh PropertyConfig and the flag false.
	 */
	public NodeSnapshot buildDispatcher(){
		return new NodeSnapshot((OwnerNode)secondSlot,false,(SemanticsNodeRef)firstSlot,new PropertyConfig());
	}
}
