/*
 * Static helpers that each wrap one Android framework or CompletableFuture call, either building
 * an object from their arguments or assigning one field, so callers reach those APIs through one
 * static method; they share no state.
 */
package androidx.tracing;

import android.app.Notification;
import android.app.job.JobInfo;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static Notification.DecoratedMediaCustomViewStyle m() {
        return new Notification.DecoratedMediaCustomViewStyle();
    }

    public static JobInfo.TriggerContentUri m(Uri uri, int i) {
        return new JobInfo.TriggerContentUri(uri, i);
    }

    /**
     * Arguments go unchanged to RemoteUserInfo as package name, pid and uid.
     */
    public static MediaSessionManager.RemoteUserInfo m(String str, int i, int i2) {
        return new MediaSessionManager.RemoteUserInfo(str, i, i2);
    }

    public static AccessibilityNodeInfo.TouchDelegateInfo m(Map map) {
        return new AccessibilityNodeInfo.TouchDelegateInfo(map);
    }

    /**
     * The future starts uncompleted.
     */
    public static CompletableFuture m_2() {
        return new CompletableFuture();
    }

    // Intentionally empty.
    public static void m_3() {
    }

    /**
     * Stores the array reference itself, not a copy; editorInfo must be non-null.
     */
    public static void m(EditorInfo editorInfo, String[] mimeTypes) {
        editorInfo.contentMimeTypes = mimeTypes;
    }

    // Intentionally empty.
    public static void m$1() {
    }
}
