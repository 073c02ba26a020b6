/*
 * Turns API failure information into exceptions: a bare HTTP status code, a status string with a
 * message, or a list of error objects from a response body. The first three methods route every
 * throw through sneakyThrow, so checked exceptions leave these void methods without being
 * declared. throwForStatusCode and throwFirstBasicError return normally when nothing matches,
 * while throwForStatusMessage and throwForErrorList always throw.
 */
package com.telvovik.ipivi.api;

import com.telvovik.ipivi.error.ApiException;
import com.telvovik.ipivi.error.AuthorizationException;
import com.telvovik.ipivi.error.FieldException;
import com.telvovik.ipivi.error.ForbiddenException;
import com.telvovik.ipivi.error.ServerErrorException;
import com.telvovik.ipivi.error.UnknownException;
import com.telvovik.ipivi.error.ValidationException;
import com.telvovik.ipivi.data.remote.dto.BasicError;
import com.telvovik.ipivi.data.remote.dto.FieldError;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ErrorHandler2 {
    public static final ErrorHandler2 INSTANCE = new ErrorHandler2();

    private ErrorHandler2() {
    }

    /**
     * Maps 401 to AuthorizationException and 413 to ForbiddenException; any other code returns
     * without throwing.
     */
    public final void throwForStatusCode(int statusCode) {
        try {
            if (statusCode == 401) {
                throw new AuthorizationException();
            } else if (statusCode == 413) {
                throw new ForbiddenException();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void throwForStatusMessage(String status, String message) {
        try {
            Intrinsics.checkParameterIsNotNull(status, "status");
            Intrinsics.checkParameterIsNotNull(message, "message");

            // Only the exact string 404 gets ServerErrorException; every other status falls
            // through to ApiException with the same message.
            switch (status) {
                case "404":
                    throw new ServerErrorException(message);
            }
            throw new ApiException(message);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Joins the BasicError messages with single spaces and keeps the status of the last
     * BasicError, while each FieldError becomes a FieldException; items of other types are
     * ignored. Example: BasicErrors ("A", 404) then ("B", 410) give message "A B" and status 410,
     * hence UnknownException("A B").
     */
    public final void throwForErrorList(List<?> error) {
        try {
            Intrinsics.checkParameterIsNotNull(error, "error");
            if (!error.isEmpty()) {
                String message = "";
                String status = "";
                ArrayList fieldErrors = new ArrayList();
                Iterator<?> iterator = error.iterator();

                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    if (item instanceof BasicError) {
                        if (message.length() > 0) {
                            message = message + " ";
                        }

                        StringBuilder sb = new StringBuilder();
                        sb.append(message);
                        BasicError basicError = (BasicError) item;
                        sb.append(basicError.getMessage());
                        message = sb.toString();
                        status = basicError.getStatus();
                        if (status == null) {
                            status = "";
                        }
                    } else if (item instanceof FieldError) {
                        FieldError fieldError = (FieldError) item;
                        fieldErrors.add(new FieldException(fieldError.getField(), fieldError.getMessage()));
                    }
                }

                Throwable e;
                // Basic messages alone pick the exception by status; field errors alone give a
                // ValidationException; a mix of both, or neither a message nor a field error, ends
                // in the Undefined error RuntimeException.
                if (message.length() > 0 && fieldErrors.isEmpty()) {
                    switch (status) {
                        case "410":
                        case "423":
                            e = new UnknownException(message);
                            break;
                        case "404":
                            e = new ServerErrorException(message);
                            break;
                        default:
                            e = new ApiException(message);
                    }
                } else {
                    if (message.length() != 0 || fieldErrors.isEmpty()) {
                        throw new RuntimeException("Undefined error");
                    }

                    // toList hands the exception its own copy of the collected field exceptions.
                    e = new ValidationException(CollectionsKt.toList((Iterable) fieldErrors));
                }

                throw e;
            } else {
                throw new RuntimeException("Body.Error is empty");
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Scans in order and throws UnknownException with the message (null becomes empty) of the
     * first BasicError whose status is 410 or 423; a null status counts as empty and never
     * matches, and when no entry matches the method returns normally.
     */
    public final void throwFirstBasicError(List<?> error) throws UnknownException {
        Intrinsics.checkParameterIsNotNull(error, "error");

        Iterator<?> iterator = error.iterator();
        String message;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            if (item instanceof BasicError) {
                BasicError basicError = (BasicError) item;
                String status = basicError.getStatus();
                if (status == null) {
                    status = "";
                }

                if (!Intrinsics.areEqual((Object) status, (Object) String.valueOf(410))) {
                    status = basicError.getStatus();
                    if (status == null) {
                        status = "";
                    }

                    if (!Intrinsics.areEqual((Object) status, (Object) "423")) {
                        continue;
                    }
                }

                message = basicError.getMessage();
                if (message == null) {
                    message = "";
                }

                throw new UnknownException(message);
            }
        }

    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is rethrown unchanged; the RuntimeException
        // return type is never produced and exists only so callers can write throw
        // sneakyThrow(...) and end that path for the compiler.
        throw (T) thrown;
    }
}
