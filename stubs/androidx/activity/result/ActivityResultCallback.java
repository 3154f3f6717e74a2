/*
 * Stand-in for AndroidX Activity's ActivityResultCallback, written for this project: receives the
 * output of a launched request.
 */
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
