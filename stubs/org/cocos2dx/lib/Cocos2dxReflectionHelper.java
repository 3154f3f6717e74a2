/*
 * Stand-in for Cocos2d-x's Cocos2dxReflectionHelper, written for this project: reads static
 * constants and calls instance methods through java reflection.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxReflectionHelper {

    private static final String TAG = "Cocos2dxReflectionHelper";

    /** The value of the static field, or null when it cannot be read. */
    public static Object getConstantValue(Class<?> aClass, String constantName) {
        try {
            return aClass.getField(constantName).get(null);
        } catch (Exception e) {
            Log.e(TAG, "cannot read " + aClass.getName() + "." + constantName, e);
            return null;
        }
    }

    /** The method's return value, or null when it returns nothing or cannot be called. */
    public static Object invokeInstanceMethod(Object instance, String methodName,
            Class<?>[] parameterTypes, Object[] parameters) {
        try {
            return instance.getClass().getMethod(methodName, parameterTypes).invoke(instance, parameters);
        } catch (Exception e) {
            Log.e(TAG, "cannot call " + methodName, e);
            return null;
        }
    }
}
