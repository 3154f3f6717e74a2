/*
 * Makes reflective method calls on the game activity, deferring them while the activity lacks
 * focus or the Cocos engine has not finished loading. addToQueue runs a call at once when both
 * conditions hold, and otherwise appends it to a FIFO queue that popAllCollectedCallbacks drains
 * later. Each call is resolved by class name, method name and exact parameter types, then posted
 * to the main thread with a 100 ms delay and invoked on the activity chosen for it. The focus flag
 * is set from outside, and the queue is shared between threads under mLock.
 */
package vulcan.pop.bubble.tools;

import android.os.Handler;
import android.os.Looper;

import com.nortarix.global_module.Logger;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.Queue;

import org.cocos2dx.lib.Cocos2dxHelper;

import vulcan.pop.bubble.main.BubbleShooterOriginal;

public class NativeMethodsExecutorManager {
    private static final String CALLBACK_TAG = "CallBackExecutorManager";
    static private Queue<MethodData> _taskQueue = new LinkedList<>();
    private static boolean activityOnFocus = true;
    /**
     * Guards only _taskQueue; the immediate path in addToQueue runs without it.
     */
    private static final Object mLock = new Object();

    public static void setActivityOnFocus(boolean onFocus){
        Logger.logmsg(CALLBACK_TAG, "setActivityOnFocus onFocus = [%b]", onFocus);
        activityOnFocus = onFocus;
    }

    public static void addToQueue(String className, String methodName, Class[] parameterTypes, Object[] parameters){
        Logger.logmsg(CALLBACK_TAG, "setActivityOnFocus addToQueue 1");
        MethodData methodData = new MethodData(className, methodName, parameterTypes, parameters);

        // Both conditions must hold for an immediate run. Otherwise the call waits in arrival
        // order until popAllCollectedCallbacks runs.
        if(activityOnFocus && BubbleShooterOriginal.mOnCocosLoadedFinished.get()){
            executeCallback(methodData);
        }else {
            synchronized(mLock) {
                _taskQueue.add(methodData);
            }
            Logger.logmsg(CALLBACK_TAG, "addToQueue [%s]", methodName);
        }
    }

    /**
     * getDeclaredMethod finds only methods declared in that class, not inherited ones, and the
     * parameter types must match exactly. Any lookup failure is logged and gives null.
     */
    static Method getMethodByName(MethodData methodData){
        Class thisClass = null;
        try {
            thisClass = Class.forName(methodData.className);
        } catch (ClassNotFoundException e) {
            Logger.logmsg(CALLBACK_TAG, "getMethodByName ClassNotFoundException = [%s]", methodData.className);
            return null;
        }

        Method actualMethod = null;

        try {
            actualMethod = thisClass.getDeclaredMethod(methodData.methodName,methodData.parameterTypes);
        } catch (NullPointerException nex){
            Logger.logmsg(CALLBACK_TAG, "getMethodByName class is null");
        }catch (NoSuchMethodException noex){
            Logger.logmsg(CALLBACK_TAG, "getMethodByName NoSuchMethodException = [%s]", methodData.methodName);
        }

        return actualMethod;
    }
    private static void executeCallback(MethodData methodData) {
        try {

            // A call made while the activity is finishing or destroyed is dropped, not queued
            // again.
            if(BubbleShooterOriginal._activity.isFinishing() || BubbleShooterOriginal._activity.isDestroyed()){
                return;
            }
            final Method actualMethod = getMethodByName(methodData);

            if (actualMethod != null) {
                // Whichever thread calls this, the method runs on the main thread 100 ms later.
                final Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> {
                    Logger.logmsg(CALLBACK_TAG, "executeCallback for [%s] method", actualMethod.getName());
                    try {
                        if (methodData.parameters == null){
                            // "nativeRender" is invoked on BubbleShooterOriginal._activity and
                            // every other method on Cocos2dxHelper.getActivity(). A null
                            // parameters array means an invoke with no arguments.
                            actualMethod.invoke("nativeRender".equals(methodData.methodName) ? BubbleShooterOriginal._activity :Cocos2dxHelper.getActivity());
                        }
                        else {
                            actualMethod.invoke("nativeRender".equals(methodData.methodName) ? BubbleShooterOriginal._activity :Cocos2dxHelper.getActivity(), methodData.parameters);
                        }
                    } catch (IllegalAccessException iex) {
                        Logger.logmsg(CALLBACK_TAG, "executeCallback IllegalAccessException = [%s]", actualMethod.getName());
                        iex.printStackTrace();
                    } catch (InvocationTargetException itex) {
                        Logger.logmsg(CALLBACK_TAG, "executeCallback InvocationTargetException = [%s]", actualMethod.getName());
                        itex.printStackTrace();
                    } catch (Exception ex) {
                        Logger.logmsg(CALLBACK_TAG, "executeCallback other Exception = [%s]", actualMethod.getName());
                        ex.printStackTrace();
                    }
                }, 100);
            }
        } catch (Exception e) {
            Logger.logmsg(CALLBACK_TAG, "executeCallback other Exception = [%s]", methodData.methodName);
            e.printStackTrace();
        }
    }

    /**
     * Drains the queue in FIFO order while focus and engine load both hold, stopping at the first
     * check that fails. executeCallback only posts work, so holding the lock through the loop
     * stays short.
     */
    public static void popAllCollectedCallbacks(){
        Logger.logmsg(CALLBACK_TAG, "popAllCollectedCallbacks start");
        synchronized(mLock)
        {
            while(!_taskQueue.isEmpty()){
                if(activityOnFocus && vulcan.pop.bubble.main.BubbleShooterOriginal.mOnCocosLoadedFinished.get()) {
                    executeCallback(_taskQueue.poll());
                } else {
                    // keep the rest queued until the activity can run them
                    break;
                }
            }
        }
    }

    /**
     * A plain holder passed from addToQueue to executeCallback; parameterTypes must line up with
     * parameters.
     */
    static class MethodData{
        public MethodData(String className, String methodName, Class[] parameterTypes, Object[] parameters){
            this.className = className;
            this.methodName = methodName;
            this.parameterTypes= parameterTypes;
            this.parameters = parameters;
        }
        public String className;
        public String methodName;
        public Class[] parameterTypes;
        public Object[] parameters;
    }
}
