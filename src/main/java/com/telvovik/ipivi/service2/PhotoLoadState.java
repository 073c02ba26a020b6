/*
 * Models the state of a single photo load as one of three nested cases: an idle singleton, a
 * loaded state holding the photo, and an error state holding the photo and the failure. Callers
 * tell the cases apart by type and read the fields through the getters.
 */
package com.telvovik.ipivi.service2;

import com.telvovik.ipivi.data.model.LocalPhotoModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PhotoLoadState {
    private PhotoLoadState() {
    }

    /**
     * Subclasses call this with a null marker to reach the private constructor; the marker
     * argument itself is ignored.
     */
    public PhotoLoadState(DefaultConstructorMarker marker) {
        this();
    }

    public static final class IdleState extends PhotoLoadState {
        public static final IdleState INSTANCE;

        private IdleState() {
            super(null);
        }

        static {
            IdleState idleState = new IdleState();
            INSTANCE = idleState;
        }
    }

    public static final class LoadedState extends PhotoLoadState {
        private final LocalPhotoModel localPhoto;

        public final LocalPhotoModel getPhoto() {
            return localPhoto;
        }

        public LoadedState(LocalPhotoModel localPhotoModel) {
            super(null);
            this.localPhoto = localPhotoModel;
        }
    }

    public static final class ErrorState extends PhotoLoadState {
        private final Throwable error;
        private final LocalPhotoModel localPhoto;

        public final Throwable getError() {
            return error;
        }

        public final LocalPhotoModel getPhoto() {
            return localPhoto;
        }

        public ErrorState(LocalPhotoModel localPhotoModel, Throwable error) {
            super(null);
            this.localPhoto = localPhotoModel;
            this.error = error;
        }

        public ErrorState(final LocalPhotoModel localPhoto, final Throwable error, final int mask, final DefaultConstructorMarker constructorMarker) {
            // Mask bit 2 drops the error: mask 2 builds an ErrorState with a null error, mask 0
            // keeps the given one.
            this(localPhoto, (mask & 0x2) != 0x0 ? null : error);
        }
    }
}
