// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid's FirebaseInstanceId). The real
// one needs the app's Firebase project configuration and Google's registration servers, neither of
// which exists here; this one hands out a token made on the device, the same for the whole process,
// so the app's token upload (POST firebase/set-token) runs against the backend stand-in.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public final class FirebaseInstanceId {
    private static FirebaseInstanceId instance;

    /**
     * A new id is made each time the process starts; the library keeps its id across restarts
     * until the app's data is cleared.
     */
    private final String id = UUID.randomUUID().toString();

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return "device-" + id;
            }
        });
    }
}
