/*
 * Stand-in for Firebase's FirebaseRemoteConfigValue, written for this project: one config value,
 * kept as its text and read as a string, whole number, decimal number or boolean.
 */
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {

    private final String mValue;

    FirebaseRemoteConfigValue(String value) {
        mValue = value;
    }

    public String asString() {
        return mValue;
    }

    /** Throws IllegalArgumentException when the text is not a whole number. */
    public long asLong() {
        try {
            return Long.parseLong(mValue);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[" + mValue + "] is not a long", e);
        }
    }

    /** Throws IllegalArgumentException when the text is not a number. */
    public double asDouble() {
        try {
            return Double.parseDouble(mValue);
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[" + mValue + "] is not a double", e);
        }
    }

    /**
     * "true", "1" and "yes" are true, "false", "0" and "no" are false, in any case; any other text
     * throws IllegalArgumentException.
     */
    public boolean asBoolean() {
        if ("true".equalsIgnoreCase(mValue) || "1".equals(mValue) || "yes".equalsIgnoreCase(mValue)) {
            return true;
        }
        if ("false".equalsIgnoreCase(mValue) || "0".equals(mValue) || "no".equalsIgnoreCase(mValue)) {
            return false;
        }
        throw new IllegalArgumentException("[" + mValue + "] is not a boolean");
    }
}
