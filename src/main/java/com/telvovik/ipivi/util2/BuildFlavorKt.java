/*
 * Reports the build flavor by comparing the fixed flavor string "swapix_pl" with each candidate
 * name. As a result, isSwapixPl and isSwapixPlFlavor return true, and isIpiviMm and isSwapixNg
 * return false.
 */
package com.telvovik.ipivi.util2;

import kotlin.jvm.internal.Intrinsics;

public final class BuildFlavorKt {
    public static final boolean isSwapixPl() {
        return Intrinsics.areEqual((Object) "swapix_pl", (Object) "swapix_pl");
    }

    /** isSwapixPl under the name the billing screen calls. */
    public static final boolean isSwapixPlFlavor() {
        return isSwapixPl();
    }

    public static final boolean isIpiviMm() {
        return Intrinsics.areEqual((Object) "swapix_pl", (Object) "ipivi_mm");
    }

    public static final boolean isSwapixNg() {
        return Intrinsics.areEqual((Object) "swapix_pl", (Object) "swapix_ng");
    }
}
