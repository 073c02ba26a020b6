package com.telvovik.ipivi.error;

/** Network exception. */
public final class NetworkException extends Exception {
}
