/*
 * Maps a level number to a fixed multiplier in one of three series: series one gives 1.1 to 1.7,
 * series two 2.1 to 2.7 and series three 3.1 to 3.5.
 */
package com.telvovik.ipivi.mapper;

public final class LevelMultipliers {
	public static final double toScreenTypes1(long $this$ratioSeriesOne) {
		if ($this$ratioSeriesOne != ((long) 1)) {
			// Levels 2 to 7 give 1.2 to 1.7; level 1 and any other value, such as 0, a negative or
			// 8, fall back to 1.1. E.g. 4 gives 1.4.
			return ($this$ratioSeriesOne == ((long) 2) ? 1.2 : $this$ratioSeriesOne == ((long) 3) ? 1.3 : $this$ratioSeriesOne == ((long) 4) ? 1.4 : $this$ratioSeriesOne == ((long) 5) ? 1.5 : $this$ratioSeriesOne == ((long) 6) ? 1.6 : $this$ratioSeriesOne == ((long) 7) ? 1.7 : 1.1);
		}
		return 1.1;
	}

	public static final double toScreenTypes2(long $this$ratioSeriesTwo) {
		if ($this$ratioSeriesTwo != ((long) 1)) {
			return ($this$ratioSeriesTwo == ((long) 2) ? 2.2 : $this$ratioSeriesTwo == ((long) 3) ? 2.3 : $this$ratioSeriesTwo == ((long) 4) ? 2.4 : $this$ratioSeriesTwo == ((long) 5) ? 2.5 : $this$ratioSeriesTwo == ((long) 6) ? 2.6 : $this$ratioSeriesTwo == ((long) 7) ? 2.7 : 2.1);
		}
		return 2.1;
	}

	public static final double toScreenTypes3(long $this$ratioSeriesThree) {
		if ($this$ratioSeriesThree != ((long) 1)) {
			// Only levels up to 5 are mapped here; 6 or 7 fall back to 3.1, unlike the other two
			// series.
			return ($this$ratioSeriesThree == ((long) 2) ? 3.2 : $this$ratioSeriesThree == ((long) 3) ? 3.3 : $this$ratioSeriesThree == ((long) 4) ? 3.4 : $this$ratioSeriesThree == ((long) 5) ? 3.5 : 3.1);
		}
		return 3.1;
	}
}
