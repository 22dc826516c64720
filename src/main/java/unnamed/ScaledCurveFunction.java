/*
 * Mode 0 runs v through the forward curve and clamps the result to the curve's min and max. Any
 * other mode clamps v first and then applies the inverse curve.
 */
package unnamed;

public final class ScaledCurveFunction implements DoubleUnaryFunction {
	public final byte mode;
	public final CurveParameters curve;

	public ScaledCurveFunction(CurveParameters curve, byte mode) {
		this.mode = mode;
		this.curve = curve;
	}

	@Override
	public double apply(double v) {
		byte mode = this.mode;
		CurveParameters curve = this.curve;
		switch (mode) {
			case 0:
				return RangeUtils.clamp(curve.forwardCurve.apply(v), curve.minValue, curve.maxValue);
			default:
				return curve.inverseCurve.apply(RangeUtils.clamp(v, curve.minValue, curve.maxValue));
		}
	}
}
