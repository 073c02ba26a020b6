package com.telvovik.ipivi.util2;

import j.w.d.j_2;

public final class BuildFlavorKt {
    public static final boolean isSwapixPl() {
        return j_2.a((Object) "swapix_pl", (Object) "swapix_pl");
    }

    public static final boolean isIpiviMm() {
        return j_2.a((Object) "swapix_pl", (Object) "ipivi_mm");
    }

    public static final boolean isSwapixNg() {
        return j_2.a((Object) "swapix_pl", (Object) "swapix_ng");
    }
}
