/*
 * Stand-in for AndroidX Activity's ActivityResultLauncher, written for this project: starts the
 * request that a Cocos2dxActivity registered through registerForActivityResult.
 */
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);
}
