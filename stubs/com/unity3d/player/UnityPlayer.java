// Stand-in for Unity's player (Unity is not rebuilt): a message to a game object is logged as one
// line "gameObject.method(message)" under the tag Unity.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    /**
     * Only logs the line, whereas Unity calls the method on the named game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
