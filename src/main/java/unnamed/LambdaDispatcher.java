/*
 * Packs many small callbacks into one class: each instance stores a byte tag and two captured
 * values, and invoke switches on the tag to cast those values and the single argument to the types
 * that case expects, then runs that case's logic. The cases touch unrelated areas: viewer state
 * copies, completion handlers that route success, cancellation and error, cleanup on disposal,
 * WebView setup, download completion, chat message building, page measurement, drawing and list
 * filtering. Nothing is shared between instances; all behaviour is fixed by the three final fields
 * set once in a constructor. A wrong tag or a captured value of an unexpected type surfaces as a
 * ClassCastException inside invoke.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import com.zenveria.app.global.R;
import com.zenveria.app.media.library.LocalMediaActivity;
import com.zenveria.app.viewer.DocumentViewerActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;

/**
 * Shared callback implementation; {@code tag} selects which of the bundled
 * callbacks runs, with {@code first} and {@code second} as its captured values.
 */
public final class LambdaDispatcher implements Callback2
{
    /**
     * Selects the case in invoke; the byte values 15, 25 and 26 have no case of their own here, so
     * they fall through to the default branch.
     */
    public final byte tag;
    public final Object first;
    public final Object second;

    /**
     * Always sets tag 17, so invoke appends a system message and then the given history to a chat
     * message list; the role mapper argument is not stored.
     */
    public LambdaDispatcher ( ArrayList history , String systemContent , RoleMapper roleMapper )
    {
        tag = ( byte ) 17;
        first = history;
        second = systemContent;
    }

    @Override
    public final Object invoke ( Object obj )
    {
        // Each case reads first, second and obj under its own casts, so the constructor used to
        // build an instance must pair the tag with values of exactly those types.
        switch(tag)
        {
            case (byte)0:
            {
                // Builds a credentials state for the prompt, flagging whether any known entry's
                // domain equals the prompt's username.
                CredentialsPrompt prompt = ( CredentialsPrompt ) first;
                List ls = ( List ) second;
                ViewerState setState = ( ViewerState ) obj;
                // Calling getClass on a null reference throws NullPointerException, so these calls
                // throughout act as early null checks on the argument.
                setState.getClass ();
                LoginCredentials licInsert = ( LoginCredentials ) prompt;
                boolean hit = false;
                if ( ls == null || ls.isEmpty () == false ) {
                    // Stops at the first entry whose domain equals the username; for entries with
                    // domains "a" and "b" and username "b", hit becomes true on the second entry.
                    for ( Object label : ls ) {
                        if ( Utils.areEqual ( ( ( CredentialEntry ) label ).domain , licInsert.username ) ) {
                            hit = true;
                            break;
                        }
                    }
                }
                // Returns a copy of the incoming viewer state that carries the new credentials
                // state; the rest of the argument list is the copy call's placeholder values.
                return ViewerState.copy ( setState , null , null , null , null , false , 0 , false , null , false , 0 , null , false , false , null , null , null , null , false , false , null , false , false , false , null , null , false , null , null , false , new CredentialsState ( licInsert , hit ) , null , false , false , false , 0 , null , Integer.MAX_VALUE , 63 );
            }
            case (byte)1:
            {
                String url1 = ( String ) first;
                ActionDispatcher2 act1 = ( ActionDispatcher2 ) second;
                ViewerState ss = ( ViewerState ) obj;
                ss.getClass ();

                // Falls back to an empty string both when there is no current tab and when the tab
                // reports no URL, so PageInfo never receives a null current URL.
                String url = null;
                BrowserTab tab = act1.currentTab;
                if ( tab != null )
                    url = tab.getUrl ();
                if ( url == null )
                    url = "";
                return ViewerState.copy ( ss , null , null , null , null , false , 0 , false , null , false , 0 , null , false , false , null , null , null , null , false , false , null , false , false , false , null , null , false , null , null , false , new PageInfo ( url1 , url ) , null , false , false , false , 0 , null , Integer.MAX_VALUE , 63 );
            }
            case (byte)2:
            {
                ResultRequest preLI = ( ResultRequest ) first;
                ActionDispatcher2 event1 = ( ActionDispatcher2 ) second;
                ViewerState context1 = ( ViewerState ) obj;

                // Result state starts with the requested index, an empty string and the distinct
                // bookmarks of the dispatcher's scope, wrapped for binding.
                Integer index = ( ( IndexHolder ) preLI ).index;
                BookmarkList wrapped = Bindings.wrap ( ActionDispatcher2.distinctBookmarks ( event1.scope ) );

                return ViewerState.copy ( context1 , null , null , null , null , false , 0 , false , null , false , 0 , null , false , false , null , null , null , null , false , false , null , false , false , false , null , null , false , null , null , false , new ResultState ( index , null , "" , wrapped ) , null , false , false , false , 0 , null , Integer.MAX_VALUE , 63 );
            }
            case (byte)3:
            {
                ScrollbarState scr = ( ScrollbarState ) first;
                ViewState blurManager11 = ( ViewState ) second;
                Event evt = ( Event ) obj;

                // Begins the draw event first; the path is drawn only while the scrollbar is
                // pressed or being dragged, so an idle scrollbar draws nothing beyond that call.
                evt.begin ();
                if ( ( Boolean ) ( ( StateCell ) scr.pressed ).getValue () || ( Boolean ) ( ( StateCell ) scr.dragged ).getValue () )
                    DrawHelper.drawPath ( evt , blurManager11 , 0L , 0L , 0.0F , null , 126 );
                return UnitResult.INSTANCE;
            }
            case (byte)4:
            {
                OkHttpFactory future = ( OkHttpFactory ) first;
                PageLoadListener block = ( PageLoadListener ) second;
                Throwable error = ( Throwable ) obj;
                future.getClass ();
                block.getClass ();

                // Completion handler: a CancellationException goes to onFailure, any other
                // throwable to onError, and a null error means success, reading the future's
                // result.
                if ( error != null )
                    if ( error instanceof CancellationException )
                        block.onFailure ( ( CancellationException ) error );
                    else
                        block.onError ( error );
                else
                    block.onSuccess ( future.result () );
                return UnitResult.INSTANCE;
            }
            case (byte)5:
            {
                ResultHandler default_ = ( ResultHandler ) first;
                PageLoadListener layer = ( PageLoadListener ) second;
                Throwable error = ( Throwable ) obj;

                // Same three-way routing as case 4, but cancellation calls onCancel without the
                // exception and success reads the listener's value.
                if ( error != null )
                    if ( error instanceof CancellationException )
                        default_.onCancel ();
                    else
                        default_.onError ( error );
                else
                    default_.onSuccess ( layer.getValue () );
                return UnitResult.INSTANCE;
            }
            case (byte)6:
            {
                CacheOwner key = ( CacheOwner ) first;
                CloseableHolder closeableHolder = ( CloseableHolder ) second;

                // The exception is only null-checked; whatever the failure, the holder is closed.
                IOException ioException = ( IOException ) obj;
                ioException.getClass ();
                // Closing inside a block synchronized on the owner keeps it from running at the
                // same time as other code that locks the same owner object.
                synchronized ( key ) {
                    closeableHolder.close ();
                }
                return UnitResult.INSTANCE;
            }
            case (byte)7:
            {
                DocumentLoader documentLoader = ( DocumentLoader ) first;
                Action sub = ( Action ) second;
                String destName = ( String ) obj;

                int flags = DocumentViewerActivity.NO_FLAGS;
                destName.getClass ();
                // Opens the named document before running the follow-up action, so the action sees
                // the document already requested.
                documentLoader.openDocument ( destName );
                sub.invoke ();
                return UnitResult.INSTANCE;
            }
            case (byte)8:
            {
                StyleState _text = ( StyleState ) first;
                Callback2 cb = ( Callback2 ) second;
                Context ctx = ( Context ) obj;

                ctx.getClass ();
                // Creates a WebView that cannot run JavaScript, reach file or content URIs, or
                // load from the network, so it shows only content handed to it directly.
                WebView arg = new WebView ( ctx );
                arg.getSettings ().setJavaScriptEnabled ( false );
                arg.getSettings ().setAllowFileAccess ( false );
                arg.getSettings ().setAllowContentAccess ( false );
                arg.getSettings ().setBlockNetworkLoads ( true );
                // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
                arg.getSettings ().setBuiltInZoomControls ( true );
                arg.getSettings ().setDisplayZoomControls ( false );
                // The background follows the current style so the view matches the surrounding
                // theme.
                arg.setBackgroundColor ( ColorConverter.toArgb ( _text.backgroundColor ) );
                // Page navigation is routed through a client that wraps the captured callback.
                arg.setWebViewClient ( new FilteringWebViewClient ( cb , ( byte ) 0 ) );
                return arg;
            }
            case (byte)9:
            {
                Action vvv = ( Action ) first;
                ReadableState progressState = ( WritableState ) second;
                ( ( FieldEvent ) obj ).getClass ();
                // Runs the action only when the watched text is non-empty; an empty value does
                // nothing.
                String sv1 = ( String ) progressState.getValue ();
                if ( sv1.length () > 0 ) vvv.invoke ();
                return UnitResult.INSTANCE;
            }
            case (byte)10:
            {
                DownloadItem info = ( DownloadItem ) first;
                ActiveDownload download = ( ActiveDownload ) second;
                DownloadItem item = ( DownloadItem ) obj;

                item.getClass ();
                DownloadStatus downloadStatus = DownloadStatus.COMPLETE;
                // Both byte counts come from the file on disk, so the copied item reports
                // downloaded bytes equal to its size; for a 2048-byte file both fields become 2048
                // and the status COMPLETE.
                long fileSize = info.file.length ();
                long downloadedBytes = info.file.length ();
                SegmentList segmentList = download.segments;
                // Segment count is zero when the download has no segment list.
                int segmentCount = segmentList != null ? segmentList.items.size () : 0;
                return DownloadItem.copy ( item , null , null , downloadedBytes , fileSize , 0L , downloadStatus , segmentCount , 527 );
            }
            case (byte)11:
            {
                ActionHandler sideEffect = ( ActionHandler ) first;
                Selection bindingState52 = ( Selection ) second;

                // Acts as a mapping filter: the captured selection is returned for candidates the
                // handler accepts and null for all others.
                if ( ( Boolean ) sideEffect.invoke ( ( Candidate ) obj ) ) {
                    return bindingState52;
                }
                return null;
            }
            case (byte)12:
            {
                Subscriber subscriber = ( Subscriber ) first;
                ChangeObserver object = ( ChangeObserver ) second;
                Throwable it = ( Throwable ) obj;

                // Disposal hook: on completion, whatever the throwable, the observer is
                // unregistered from the subscriber.
                subscriber.observers.remove ( object );
                return UnitResult.INSTANCE;
            }
            case (byte)13:
            {
                View view11 = ( View ) first;
                Action runnable = ( Action ) second;
                EffectScope obj1 = ( EffectScope ) obj;

                // Returns a handle around a callback built from the captured view and action; the
                // effect scope argument is not used.
                ViewCallback viewCallback = new ViewCallback ( view11 , runnable );
                return new Handle6 ( viewCallback , ( byte ) 9 );
            }
            case (byte)14:
            {
                Holder4 current = ( Holder4 ) first;
                AnimationEntry spec = ( AnimationEntry ) second;

                Throwable it = ( Throwable ) obj;

                // Completion hook removing the animation entry, independent of the throwable
                // passed.
                current.remove ( spec );
                return UnitResult.INSTANCE;
            }
            // Case 15 moved to OverlayMenuLambda
            case (byte)16:
            {
                CallbackHost activity = ( CallbackHost ) first;
                PendingTask block12 = ( PendingTask ) second;
                Throwable it2 = ( Throwable ) obj;
                // Cancels the pending task on the host's handler when the surrounding work
                // completes.
                activity.handler.removeCallbacks ( block12 );
                return UnitResult.INSTANCE;
            }
            case (byte)17:
            {
                ArrayList history = ( ArrayList ) first;
                String systemContent = ( String ) second;
                SignalHolder chatHistory5 = ( SignalHolder ) obj;

                chatHistory5.getClass ();
                MessageBuilder message17 = new MessageBuilder ();
                // The system message is added first, so it precedes every history entry in the
                // message list.
                ChatWriter.put ( message17 , "role" , "system" );
                ChatWriter.put ( message17 , "content" , systemContent );
                MessageEntry entry = message17.build ();
                ArrayList messages = chatHistory5.messages;
                messages.add ( entry );

                // Each history item becomes one message, in history order, with its role
                // translated by RoleMapper.
                Iterator it3 = history.iterator ();
                while ( it3.hasNext () ) {
                    ChatItem item = ( ChatItem ) it3.next ();
                    MessageBuilder message16 = new MessageBuilder ();
                    ChatWriter.put ( message16 , "role" , RoleMapper.map ( item.role ) );
                    ChatWriter.put ( message16 , "content" , item.content );
                    messages.add ( message16.build () );
                }
                return UnitResult.INSTANCE;
            }
            case (byte)18:
            {
                PathHandle manager = ( PathHandle ) first;
                ZoomState snapshot = ( ZoomState ) second;
                Event symbol = ( Event ) obj;

                // Reads the current offset animation value and draws the shape at that packed
                // offset after beginning the draw event.
                symbol.begin ();
                AnimatedValue holder = snapshot.offsetAnimation;
                holder.getClass ();
                FloatSpec spec8 = ( FloatSpec ) holder.state.getValue ();
                long packedValue = spec8.packedValue;
                DrawHelper.drawShape ( symbol , manager , new OffsetValue ( packedValue ) , 0.0F , null , 60 );
                return UnitResult.INSTANCE;
            }
            case (byte)19:
            {
                RequestState entry2 = ( RequestState ) first;
                PendingRequest injectables2 = ( PendingRequest ) second;
                EffectScope obj4 = ( EffectScope ) obj;
                // Registers the request as pending and marks the state active before returning a
                // handle built from the same pair.
                entry2.pending.add ( injectables2 );

                ( ( StateCell ) entry2.active ).setValue ( Boolean.TRUE );
                return new Handle20 ( entry2 , injectables2 , ( byte ) 1 );
            }
            case (byte)20:
            {
                PageMeasurer flow = ( PageMeasurer ) first;
                Measurer state5 = ( Measurer ) second;
                Integer int_mch = ( Integer ) obj;
                PageRange em = flow.measure ( int_mch );
                // Page indices start at the range's first index and increase by one per slot,
                // while i20 accumulates slot sizes as the running start offset.
                int iVar3 = em.firstIndex;

                List<Slot> list43ac = em.slots;
                ArrayList<CountryEntry> aList2 = new ArrayList<> ( list43ac.size () );
                int i20 = 0;

                for ( Object o : list43ac ) {
                    int pageWidth = ( int ) ( ( Slot ) o ).size;
                    Integer pageIndex = iVar3;
                    // Each slot's constraints come from its start offset and size; slots of sizes
                    // 100 and 200 with first index 3 give (3, constraints(0, 100)) then (4,
                    // constraints(100, 200)).
                    long slice = state5.constraintsFor ( i20 , pageWidth );
                    SizeHandle handle = new SizeHandle ( slice );
                    aList2.add ( new CountryEntry ( pageIndex , handle ) );
                    iVar3++;
                    i20 += pageWidth;
                }
                return aList2;
            }
            case (byte)21:
            {
                Measurer holder57 = ( Measurer ) first;
                LayoutScope messages1 = ( LayoutScope ) second;
                int int_mch2 = ( Integer ) obj;
                PageMeasurer em0 = holder57.pageMeasurer;
                int slots = em0.pageCount;
                // Measures the requested page with constraints starting at offset 0 and spanning
                // the page's size, in the scope's layout direction.
                int slot_count = em0.pageSize ( int_mch2 );
                return messages1.measurePage ( int_mch2 , holder57.constraintsFor ( 0 , slot_count ) , 0 , slot_count , messages1.direction );
            }
            case (byte)22:
            {
                Holder2 state13 = ( Holder2 ) first;
                Object injectables5 = second;
                EffectScope obj2 = ( EffectScope ) obj;

                // Registers the captured object and returns a handle built from the holder and
                // that same object.
                state13.registry.register ( injectables5 );
                return new Handle20 ( state13 , injectables5 , ( byte ) 2 );
            }
            case (byte)23:
            {
                Source holder4 = ( Source ) first;
                Target policy8 = ( Target ) second;
                Map em3del = ( Map ) obj;
                // Builds a holder from the captured source and target with the map passed at call
                // time.
                return new Holder2 ( holder4 , em3del , policy8 );
            }
            case (byte)24:
            {
                List orderedOffsets = ( List ) second;
                Holder5 canvas_b = ( Holder5 ) first;
                Canvas2 objectRef = ( Canvas2 ) obj;
                // Collects placeables for the ordered offsets using the holder's offset provider;
                // a null result places nothing.
                ArrayList pointsStore10 = DocumentTreeContract.collectPlaceables ( orderedOffsets , ( Action ) canvas_b.offsetProvider );
                if ( pointsStore10 != null )
                    for ( Object obj3 : pointsStore10 ) {
                        CountryEntry pair58 = ( CountryEntry ) obj3;
                        Point2 point = ( Point2 ) pair58.first;
                        Action offsetAction = ( Action ) pair58.second;
                        // Places each item at its point, adding the offset from its action when
                        // present and zero otherwise.
                        Canvas2.place ( objectRef , point , offsetAction != null ? ( ( Offset2 ) offsetAction.invoke () ).value : 0L );
                    }
                return UnitResult.INSTANCE;
            }
            // Cases 25 and 26 moved to ItemsLambda
            case (byte)27:
            {
                DownloadQueue job_3f = ( DownloadQueue ) first;
                AnimatedValue list51 = ( AnimatedValue ) second;
                LayerScope transformable = ( LayerScope ) obj;

                float progress = ( ( FloatCell ) job_3f.state.dragOffset ).getFloat ();
                // the low 32 bits of the packed size hold the height
                float max = Float.intBitsToFloat ( ( int ) ( transformable.packedSize & 4294967295L ) );
                // Leaves the layer unchanged when the drag offset or height is NaN or the height
                // is zero, which also keeps the division below from dividing by zero.
                if ( Float.isNaN ( progress ) || Float.isNaN ( max ) || max == 0.0f ) return UnitResult.INSTANCE;

                float animationProgress = ( ( Number ) list51.state.getValue () ).floatValue ();

                transformable.setScaleX ( ScaleMath.scaleX ( transformable , animationProgress ) );
                transformable.setScaleY ( ScaleMath.scaleY ( transformable , animationProgress ) );
                // Horizontal pivot stays centred; the vertical pivot is (drag + height) / height,
                // so a drag of -50 on a height of 200 gives 0.75.
                transformable.setPivot ( Geometry.packOrigin ( 0.5f , ( progress + max ) / max ) );

                return UnitResult.INSTANCE;
            }
            case (byte)28:
            {
                Holder7 holder56 = ( Holder7 ) first;
                Holder8 holder = ( Holder8 ) second;
                // Appends a new entry pairing the captured holder with the invoke argument.
                holder56.entries.add ( new Holder9 ( holder , obj ) );
                return UnitResult.INSTANCE;
            }
            default:
            {
                // Filters the captured entries against the filter's excluded entries, updates the
                // holder's count and returns a filter copy with an updated list and label.
                List filter25c = ( List ) second;
                ListHolder em = ( ListHolder ) first;
                Filter c5a = ( Filter ) obj;
                c5a.getClass ();
                List excludedFile = c5a.excluded;
                ArrayList em1list = new ArrayList ();
                Iterator iterator3 = filter25c.iterator ();
                while ( iterator3.hasNext () ) {
                    Object next = iterator3.next ();
                    Entry file1 = ( Entry ) next;
                    boolean shouldIncludePackage = true;
                    // An entry is kept only when no excluded entry matches it; for entries a, b, c
                    // with b excluded, a and c are kept and the count becomes 2.
                    if ( excludedFile == null || excludedFile.isEmpty () == false ) {
                        Iterator iterator4 = excludedFile.iterator ();
                        while ( iterator4.hasNext () ) {
                            Entry packageSelection = ( Entry ) iterator4.next ();
                            if ( packageSelection.matches ( file1 ) ) {
                                shouldIncludePackage = false;
                                break;
                            }
                        }
                    }
                    if ( shouldIncludePackage != false ) em1list.add ( next );
                }
                em.count = em1list.size ();
                // The list stored in the copy combines the existing excluded entries with the kept
                // ones through CollectionUtil.plus.
                ArrayList em2 = CollectionUtil.plus ( excludedFile , em1list );

                String label2 = c5a.label;
                String label3;
                // An existing label is kept; without one, the first kept entry's name is used, or
                // null when no entry was kept.
                if ( label2 == null ) {
                    Entry firstFile = ( Entry ) CollectionUtil.firstOrNull ( em1list );
                    if ( firstFile != null ) {
                        label3 = firstFile.name;
                    } else {
                        label3 = null;
                    }
                    label2 = label3;
                }
                return Filter.copy ( c5a , false , null , label2 , em2 , null , 19 );
            }
        }
    }

    /**
     * General constructor; the caller pairs the tag with values of the types that case casts them
     * to.
     */
    public LambdaDispatcher ( Object first , Object second , byte tag )
    {
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes the list first but stores it as the second value, with the next argument as the first
     * value, matching cases that read a list from second.
     */
    public LambdaDispatcher ( List list , Object first , byte tag )
    {
        this.tag = tag;
        this.second = list;
        this.first = first;
    }
}
