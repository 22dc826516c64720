/*
 * Splits pairs of numbers into two parallel float lists, x values from each first and y values
 * from each second. Each list is then passed to VaultUiHelpers.checkSorted.
 */
package unnamed;

public final class PointSeries {
    public final FloatList xValues;
    public final FloatList yValues;

    static {
        // Builds a two-point series, (0, 0) and (0.5, 0.5), when the class loads. The instance is
        // not stored anywhere.
        CountryEntry[] countryEntryArr = new CountryEntry[2];
        for (int i10 = 0; i10 < 2; i10++) {
            Float fValueOf = i10 == 0 ? Float.valueOf(0.0f) : Float.valueOf(0.5f);
            countryEntryArr[i10] = new CountryEntry(fValueOf, fValueOf);
        }
        new PointSeries(countryEntryArr);
    }

    /**
     * Each entry's first and second must be Numbers, or the cast throws ClassCastException. Both
     * lists are sized to the entry count, so an empty call leaves them empty.
     */
    public PointSeries(CountryEntry... entries) {
        int i10 = 0;
        this.xValues = new FloatList(entries.length);
        this.yValues = new FloatList(entries.length);
        int length = entries.length;
        while (true) {
            FloatList floatList = this.xValues;
            if (i10 < length) {
                floatList.add(((Number) entries[i10].first).floatValue());
                this.yValues.add(((Number) entries[i10].second).floatValue());
                i10++;
            } else {
                VaultUiHelpers.checkSorted(floatList);
                VaultUiHelpers.checkSorted(this.yValues);
                return;
            }
        }
    }
}
