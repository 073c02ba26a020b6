package com.telvovik.ipivi.util2;

import j.d0.m_2;
import j.w.c.b_2;
import j.w.d.j_2;
import j.w.d.k_2;

final class WordCapitalizer extends k_2<String> implements b_2<String, String> {

    public static final WordCapitalizer INSTANCE = new WordCapitalizer();

    WordCapitalizer() {
        super(1);
    }

    @Override
    public final String a(String word) {
        j_2.b(word, "");
        return m_2.d(word);
    }
}
