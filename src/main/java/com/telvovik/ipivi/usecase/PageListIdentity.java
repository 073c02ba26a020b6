/*
 * Raw Function used as a map step; it casts its input to List and returns that same list, and a
 * non-List input throws ClassCastException.
 */
package com.telvovik.ipivi.usecase;

import com.telvovik.ipivi.data.model.PageModel;

import io.reactivex.functions.Function;

import java.util.List;

final class PageListIdentity implements Function {

    public static final PageListIdentity INSTANCE = new PageListIdentity();

    public final List<PageModel> returnPages(List<PageModel> it) {
        return it;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        returnPages(list);
        return list;
    }
}
