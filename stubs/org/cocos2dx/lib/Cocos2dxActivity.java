/*
 * Stand-in for Cocos2d-x's Cocos2dxActivity, written for this project: the base activity that
 * shows a GLSurfaceView (no renderer, no native library), remembers itself for getContext() and
 * Cocos2dxHelper.getActivity(), and runs permission requests made through
 * registerForActivityResult.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

public class Cocos2dxActivity extends Activity {

    /** Request codes handed to requestPermissions start here, one per registered launcher. */
    private static final int FIRST_REQUEST_CODE = 0xC0C0;

    static Cocos2dxActivity sActivity;

    private final SparseArray<ResultHandler> mResultHandlers = new SparseArray<>();
    private GLSurfaceView mGLSurfaceView;

    private interface ResultHandler {
        void onResult(int[] grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sActivity = this;
        mGLSurfaceView = new IdleGLSurfaceView(this);
        setContentView(mGLSurfaceView);
    }

    public static Context getContext() {
        return sActivity;
    }

    public GLSurfaceView getGLSurfaceView() {
        return mGLSurfaceView;
    }

    /**
     * The launcher asks the framework for the contract's permissions; the answer that arrives in
     * onRequestPermissionsResult goes through the contract to the callback.
     */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(
            final ActivityResultContract<I, O> contract, final ActivityResultCallback<O> callback) {
        final int requestCode = FIRST_REQUEST_CODE + mResultHandlers.size();
        mResultHandlers.put(requestCode,
                grantResults -> callback.onActivityResult(contract.parseResult(grantResults)));
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                requestPermissions(contract.getPermissions(input), requestCode);
            }
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ResultHandler handler = mResultHandlers.get(requestCode);
        if (handler != null) {
            handler.onResult(grantResults);
        }
    }

    /**
     * A GLSurfaceView without a renderer has no GL thread, so its surface callbacks are ignored
     * here instead of reaching that missing thread.
     */
    private static class IdleGLSurfaceView extends GLSurfaceView {

        IdleGLSurfaceView(Context context) {
            super(context);
        }

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
        }

        @Override
        public void surfaceRedrawNeeded(SurfaceHolder holder) {
        }

        @Override
        public void surfaceRedrawNeededAsync(SurfaceHolder holder, Runnable finishDrawing) {
            finishDrawing.run();
        }
    }
}
