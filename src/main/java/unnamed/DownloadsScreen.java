package unnamed;

import com.zenveria.app.global.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Screen body for downloads. From top to bottom it draws a row of filter chips, an optional title
 * card, a group selector when any group exists, and then either an empty message or the download
 * list.
 */
public final class DownloadsScreen implements k43 {
    public final List items;
    public final r05 filter;
    public final r05 searchQuery;
    public final r05 selectedItem;
    public final u33 onPause;
    public final u33 onResume;
    public final u33 onCancel;
    public final u33 onRemove;
    public final s33 icon;
    public final u95 title;

    public DownloadsScreen(
        u95 title,
        List items,
        r05 selectedItem,
        u33 onPause,
        u33 onResume,
        u33 onCancel,
        u33 onRemove,
        r05 filter,
        s33 icon,
        r05 searchQuery
    ) {
        this.title = title;
        this.items = items;
        this.selectedItem = selectedItem;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onCancel = onCancel;
        this.onRemove = onRemove;
        this.filter = filter;
        this.icon = icon;
        this.searchQuery = searchQuery;
    }

    @Override
    public final Object e(Object p0, Object p1, Object p2) {
        rf1 setModifier = ze2.J0;
        rf1 setCompositeKeyHash = ze2.M0;
        rf1 setCompositionLocals = ze2.K0;
        rf1 setMeasurePolicy = ze2.L0;
        rf5 scope = (rf5) p0;
        p53 composer = (p53) p1;
        int dirty = (Integer) p2;
        scope.getClass();
        // Bits 6 clear means the scope's change state is unknown. It is recorded as 4 if the
        // composer reports the scope changed, else 2.
        if ((dirty & 6) == 0) {
            dirty |= composer.f(scope) ? 4 : 2;
        }

        // The body is skipped through composer.Q() only when (dirty & 0x13) equals 18, that is
        // flag 2 plus bit 16 with bit 1 clear.
        if (composer.N(dirty & 1, (dirty & 0x13) != 18)) {
            qv4 modifier = qv4.X;
            tv4 columnModifier = cj5.G(modifier, scope).x(ct6.c);
            qc1 columnPolicy = oc1.a(l20.e_2, ze2.t0, composer, 0);
            int columnKeyHash = Long.hashCode(composer.T);
            im5 columnLocals = composer.l();
            tv4 columnMaterialized = kq8.L(composer, columnModifier);
            hg1.i.getClass();
            composer.Z();
            boolean inserting = composer.S;
            ex3 nodeFactory = s14.X0;
            // While inserting, a new node is made with nodeFactory; otherwise the existing node is
            // reused. The four setters below must run after this and before any child is emitted.
            if (inserting) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }

            n03.J(setMeasurePolicy, composer, columnPolicy);
            n03.J(setCompositionLocals, composer, columnLocals);
            me1.v(columnKeyHash, composer, setCompositeKeyHash, composer);
            n03.J(setModifier, composer, columnMaterialized);

            // Row of filter chips
            tv4 rowModifier = cj5.J(modifier, 12.0F, 0.0F, 2);
            sb6 rowPolicy = rb6.a(new yt(8.0F, true, new kr1((byte) 5)), ze2.q0, composer, 6);
            int rowKeyHash = Long.hashCode(composer.T);
            im5 rowLocals = composer.l();
            tv4 rowMaterialized = kq8.L(composer, rowModifier);
            composer.Z();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.i0();
            }

            n03.J(setMeasurePolicy, composer, rowPolicy);
            n03.J(setCompositionLocals, composer, rowLocals);
            me1.v(rowKeyHash, composer, setCompositeKeyHash, composer);
            n03.J(setModifier, composer, rowMaterialized);
            // This group is closed by p(false) after the chip loop. The following p(true) closes
            // the row node.
            composer.W(-1753598073);
            Iterator filterIterator = a72.i0.iterator();
            p17 filterState;
            xt empty;

            while (true) {
                boolean hasNext = filterIterator.hasNext();
                // Reassigned on every pass so both values are defined after the break; the item
                // filter and later handler caching read them.
                filterState = this.filter;
                empty = mg1.a;
                if (!hasNext) {
                    break;
                }
                a72 option = (a72) filterIterator.next();
                boolean selected = (a72) filterState.getValue() == option;
                // The single | makes both composer checks run on every pass. The click lambda is
                // rebuilt only when the filter state or the option ordinal changed, or the slot is
                // still empty.
                boolean invalid = composer.f(filterState) | composer.d(option.ordinal());
                Object onClick = composer.K();
                if (invalid || onClick == empty) {
                    onClick = new i4(option, filterState, (byte) 28);
                    composer.f0(onClick);
                }

                we1 label = fi4.P(-1637815217, new j0(option, (byte) 18), composer);
                gb6 shape = hb6.a();
                sd2 colorsLocal = gc1.a;
                k71.b(selected, (s33) onClick, label, null, false, shape, ac0.n(((ec1) composer.j(colorsLocal)).c, ((ec1) composer.j(colorsLocal)).d, composer), null, null, composer, 384, 3704);
            }

            composer.p(false);
            composer.p(true);
            u95 title = this.title;
            // Each branch opens a group with its own key and closes it, so the slot layout stays
            // stable whether a title is present or not.
            if (title == null) {
                composer.W(189505631);
                composer.p(false);
            } else {
                composer.W(189505632);
                gb6 cardShape = hb6.b(16.0F);
                long cardColor = ((ec1) composer.j(gc1.a)).G;
                tv4 cardModifier = cj5.I(ct6.d(modifier, 1.0F), 12.0F, 4.0F);
                we1 cardContent = fi4.P(-2085591726, new j0(title, (byte) 19), composer);
                z87.b(this.icon, cardModifier, false, cardShape, cardColor, 0L, 0.0F, 0.0F, null, null, cardContent, composer, 48, 996);
                composer.p(false);
            }

            Iterable items = this.items;
            // A null list is iterated as hh2.X. The empty-state message is still shown only for a
            // non-null list (see the check before the empty box).
            Iterable source = items == null ? hh2.X : items;
            ArrayList filtered = new ArrayList<>();
            Iterator itemIterator = source.iterator();
            jq2 selectedGroup;

            // Keep only the items matching the selected status filter
            while (true) {
                boolean hasNext = itemIterator.hasNext();
                // Reset on every pass so it is null after the loop. Only the stored selection can
                // set it.
                selectedGroup = null;
                if (!hasNext) {
                    break;
                }
                Object element = itemIterator.next();
                c72 item = (c72) element;
                // Ordinal 0 keeps every item, 1 keeps PENDING, RUNNING and PAUSED, and 2 keeps
                // COMPLETE. Any other ordinal calls mc1.c() and returns null from e.
                int ordinal = ((a72) filterState.getValue()).ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            mc1.c();
                            return null;
                        }
                        if (item.b != b72.COMPLETE) {
                            continue;
                        }
                    } else {
                        b72 status = item.b;
                        if (status != b72.PENDING && status != b72.RUNNING && status != b72.PAUSED) {
                            continue;
                        }
                    }
                }
                filtered.add(element);
            }

            Map grouped = fx2.m(new nn1(filtered, (byte) 1));
            r05 selectedItem = this.selectedItem;
            jq2 value = (jq2) selectedItem.getValue();
            // A stored selection that is no longer a key, for example after the filter removed its
            // items, falls back to null, and all filtered items stay visible.
            if (value != null && grouped.containsKey(value)) {
                selectedGroup = value;
            }

            if (!grouped.isEmpty()) {
                composer.W(191143796);
                // The count covers every filtered item, not just the selected group.
                int count = filtered.size();
                boolean invalid = composer.f(selectedItem);
                Object onSelect = composer.K();
                if (invalid || onSelect == empty) {
                    onSelect = new f9(selectedItem, (byte) 16);
                    composer.f0(onSelect);
                }

                h82.b(grouped, count, selectedGroup, (u33) onSelect, composer, 0);
                composer.p(false);
            } else {
                composer.W(191373475);
                composer.p(false);
            }

            ArrayList visible = new ArrayList<>();
            int size = filtered.size();
            int index = 0;
            while (index < size) {
                Object element = filtered.get(index);
                index++;
                c72 item = (c72) element;
                // Group match uses reference comparison on b(). With no selection every filtered
                // item passes.
                if (selectedGroup != null && item.b() != selectedGroup) {
                    continue;
                }
                visible.add(element);
            }

            // With a null list and nothing visible, the list branch below runs with an empty list.
            if (items != null && visible.isEmpty()) {
                // Empty state message centered in a box
                composer.W(191536070);
                or2 fillModifier = ct6.c;
                vi4 boxPolicy = kc0.c(ze2.l0, false);
                int boxKeyHash = Long.hashCode(composer.T);
                im5 boxLocals = composer.l();
                tv4 boxMaterialized = kq8.L(composer, fillModifier);
                hg1.i.getClass();
                composer.Z();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.i0();
                }

                n03.J(setMeasurePolicy, composer, boxPolicy);
                n03.J(setCompositionLocals, composer, boxLocals);
                me1.v(boxKeyHash, composer, setCompositeKeyHash, composer);
                n03.J(setModifier, composer, boxMaterialized);
                ko7.b(fx2.M(R.string.downloads_empty, composer), null, ((ec1) composer.j(gc1.a)).s, 0L, null, 0L, null, 0L, 0, false,
                        0, 0, null, composer, 0, 0, 262138);
                composer.p(true);
                composer.p(false);
            } else {
                composer.W(191929956);
                tf5 contentPadding = new tf5(12.0F, 12.0F, 12.0F, 12.0F);
                yt horizontalArrangement = new yt(10.0F, true, new kr1((byte) 5));
                // The list content lambda is cached. It is rebuilt when the visible list or any of
                // the four callbacks changed; the single | makes every comparison run.
                boolean listChanged = composer.h(visible);
                u33 onPause = this.onPause;
                boolean pauseChanged = listChanged | composer.f(onPause);
                u33 onResume = this.onResume;
                boolean resumeChanged = pauseChanged | composer.f(onResume);
                u33 onCancel = this.onCancel;
                boolean cancelChanged = resumeChanged | composer.f(onCancel);
                u33 onRemove = this.onRemove;
                boolean invalid = cancelChanged | composer.f(onRemove);
                Object listContent = composer.K();
                if (invalid || listContent == empty) {
                    listContent = new mc0(visible, onPause, onResume, onCancel, onRemove, this.searchQuery, (byte) 2);
                    composer.f0(listContent);
                }

                bx2.h(null, null, contentPadding, horizontalArrangement, null, null, false, null, (u33) listContent, composer, 24960, 491);
                composer.p(false);
            }

            // Closes the column node opened at the top of the body.
            composer.p(true);
        } else {
            composer.Q();
        }

        return q28.a;
    }
}
