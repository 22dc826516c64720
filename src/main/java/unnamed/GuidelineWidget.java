/*
 * Models a guideline as a widget with one anchor. Orientation 1 uses horizontalAnchor and
 * orientation 0 uses verticalAnchor, and that anchor fills anchorList and every anchorArray slot.
 * addToSolver places the anchor in the parent container by a start margin, an end margin or a
 * percent, whichever is set first. resolveAnchors then reads the solved anchor value back into x
 * or y. setAnchorOffset marks the widget dirty, so the next addToSolver fixes the anchor at its
 * margin and clears the flag.
 */
package unnamed;

import java.util.HashMap;

public final class GuidelineWidget extends ConstraintWidget {
	/**
	 * Set by setAnchorOffset and cleared by addToSolver, but only on the path where the anchor is
	 * already resolved; needsSolve reports it too.
	 */
	public boolean dirty = false;
	/**
	 * A value of -1 means unset for percent and both margins. addToSolver checks marginStart, then
	 * marginEnd, then percent, and uses only the first one that is set.
	 */
	public float percent = -1.0F;
	public int marginStart = -1;
	public int marginEnd = -1;
	public ConstraintAnchor anchor;
	public int orientation;

	{
		// The instance starts in orientation 0 with verticalAnchor. Every anchorArray slot points
		// at that one anchor, so lookups through the array all reach it.
		anchor = verticalAnchor;
		orientation = 0;
		anchorList.clear();
		anchorList.add(anchor);
		ConstraintAnchor[] anchors = anchorArray;
		int length = anchors.length;

		for (int i = 0; i < length; ++i) {
			anchors[i] = anchor;
		}

	}


	@Override
	public void copyFrom(ConstraintWidget source, HashMap map) {
		super.copyFrom(source, map);
		GuidelineWidget src = (GuidelineWidget) source;

		this.percent = src.percent;
		this.marginStart = src.marginStart;
		this.marginEnd = src.marginEnd;
		// Goes through setOrientation so anchorList and anchorArray are rebuilt to match the
		// copied orientation instead of keeping this widget's old anchor.
		this.setOrientation(src.orientation);
	}

	@Override
	public ConstraintAnchor getAnchor(int type) {
		
        // Mapped types 1 and 3 return the anchor only in orientation 1, and 2 and 4 only in
        // orientation 0; any other combination returns null.
        switch (StringConcatKt.toType(type)) {
            case 1:
            case 3:
                return this.orientation == 1 ? anchor : null;

            case 2:
            case 4:
                return this.orientation == 0 ? anchor : null;

            default:
                return null;
        }
    }

	@Override
	public boolean isDirty() {
		return dirty;
	}

	@Override
	public boolean isFlexible() {
		return true;
	}

	@Override
	public boolean needsSolve() {
		return dirty;
	}

	public void setAnchorOffset(int offset) {
		anchor.setMargin(offset);
		dirty = true;
	}

	public void setOrientation(int orientation) {
		// An unchanged orientation leaves the anchor lists as they are.
		if (this.orientation != orientation) {
			this.orientation = orientation;
			anchorList.clear();
			ConstraintAnchor selected;
			if (this.orientation == 1) {
				selected = horizontalAnchor;
				anchor = selected;
			} else {
				selected = verticalAnchor;
				anchor = selected;
			}

			anchorList.add(selected);
			ConstraintAnchor[] anchors = anchorArray;
			int length = anchors.length;

			for (int i = 0; i < length; ++i) {
				anchors[i] = anchor;
			}

		}
	}
		@Override
		public void resolveAnchors(LinearSystem lS, boolean b) {
			// Without a parent there is no size to span, so x, y, width and height stay untouched.
			if (parent == null) {
				return;
			} else {
				ConstraintAnchor current = anchor;
				lS.getClass();
				int position = LinearSystem.getAnchorValue(current);
				// Orientation 1 takes the solved value as x and spans the parent's height.
				// Otherwise it becomes y and spans the parent's width.
				if (orientation == 1) {
					x = position;
					y = 0;
					this.setHeight(parent.getHeight());
					this.setWidth(0);
				} else {
					x = 0;
					y = position;
					this.setWidth(parent.getWidth());
					this.setHeight(0);
				}

			}
		}

		public GuidelineWidget() {
			super();
		}

		@Override
		public void addToSolver(LinearSystem lS, boolean b) {
				// The cast throws ClassCastException if the parent is a plain ConstraintWidget.
				// The incoming flag b is discarded and recomputed as whether the parent wraps
				// content on the guideline's axis.
				ConstraintWidget container = (ConstraintWidgetContainer) parent;
        if (container != null) {
            b = false;

            ConstraintAnchor start = container.getAnchor(2);
            ConstraintAnchor end = container.getAnchor(4);

            if (parent != null && parent.dimensionBehaviors[0] == DimensionBehaviour.WRAP_CONTENT) {
                b = true;
            }

            // Orientation 0 switches to parent anchors 3 and 5 and to the parent's second
            // dimension behaviour; otherwise anchors 2 and 4 and the first behaviour are used.
            if (orientation == 0) {
                start = container.getAnchor(3);
                end = container.getAnchor(5);

                b = parent != null && parent.dimensionBehaviors[1] == DimensionBehaviour.WRAP_CONTENT;
            }

            // A resolved dirty anchor is pinned to its margin value. Only the wrap-content bounds
            // are added, and dirty is cleared so the next pass takes the margin or percent path
            // below.
            if (dirty && anchor.resolved) {
                SolverVariable anchorVariable = lS.createObjectVariable(anchor);
                lS.setVariableValue(anchorVariable, anchor.getMargin());

                if (marginStart != -1) { // w/ margin start
                    if (b) {
                        lS.addGreaterEqual(lS.createObjectVariable(end), anchorVariable, 0, 5);
                    }
                } else if (marginEnd != -1) { // w/ margin end
                    if (b) {
                        SolverVariable endVariable = lS.createObjectVariable(end);
                        lS.addGreaterEqual(anchorVariable, lS.createObjectVariable(start), 0, 5);
                        lS.addGreaterEqual(endVariable, anchorVariable, 0, 5);
                    }
                }

                dirty = false;

                return;
            }

            if (marginStart != -1) { // marginStart
                SolverVariable anchorVariable = lS.createObjectVariable(anchor);
                // Equality of strength 8: anchor = start + marginStart, so marginStart 20 puts the
                // guideline 20 past the parent's start.
                lS.addEquality(anchorVariable, lS.createObjectVariable(start), marginStart, 8);

                if (b) {
                    lS.addGreaterEqual(lS.createObjectVariable(end), anchorVariable, 0, 5);
                }
            } else if (marginEnd != -1) { // marginEnd
                SolverVariable anchorVariable = lS.createObjectVariable(anchor);
                SolverVariable endVariable = lS.createObjectVariable(end);
                // The anchor sits marginEnd before the end. For example, an end at 300 with
                // marginEnd 30 gives 270.
                lS.addEquality(anchorVariable, endVariable, -marginEnd, 8);

                if (b) {
                    lS.addGreaterEqual(anchorVariable, lS.createObjectVariable(start), 0, 5);
                    lS.addGreaterEqual(endVariable, anchorVariable, 0, 5);
                }
            } else if (percent != -1.0F) {
                SolverVariable anchorVariable = lS.createObjectVariable(anchor);
                SolverVariable endVariable = lS.createObjectVariable(end);

                float currentPercent = percent;
                // The row holds -1 on the anchor and percent on the parent's end, relating the
                // anchor to that fraction of the end position. For example, percent 0.25 with the
                // end at 400 points at 100.
                ArrayRow row = lS.createRow();
                row.variables.put(anchorVariable, -1.0f);
                row.variables.put(endVariable, currentPercent);
                lS.addConstraint(row);
            }
        }
		}
}
