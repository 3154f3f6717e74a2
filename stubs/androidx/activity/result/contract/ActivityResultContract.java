/*
 * Stand-in for AndroidX Activity's ActivityResultContract, written for this project: says which
 * runtime permissions an input asks for and turns the framework's answer into the output.
 */
package androidx.activity.result.contract;

public abstract class ActivityResultContract<I, O> {

    /** The permissions handed to Activity.requestPermissions for this input. */
    public abstract String[] getPermissions(I input);

    /** The output for the grant results that onRequestPermissionsResult received. */
    public abstract O parseResult(int[] grantResults);
}
