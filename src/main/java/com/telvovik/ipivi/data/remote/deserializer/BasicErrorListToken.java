/*
 * Subclasses TypeToken to keep the List<? extends BasicError> type at runtime, so Gson can parse
 * error arrays into BasicError lists.
 */
package com.telvovik.ipivi.data.remote.deserializer;

import com.telvovik.ipivi.data.remote.dto.BasicError;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class BasicErrorListToken extends TypeToken<List<? extends BasicError>> {
    BasicErrorListToken() {
    }
}
