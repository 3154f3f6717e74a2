package vulcan.pop.bubble.utilities;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Country rules for consent.
 */
public class CompatUtils {
    /**
     * The European Economic Area: the EU member states, Iceland, Liechtenstein and Norway.
     */
    private static final Set<String> EEA_COUNTRIES = new HashSet<>(Arrays.asList(
            "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
            "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE", "IS", "LI", "NO"));

    /**
     * Takes a two-letter ISO country code in any case; null or unknown codes give false.
     */
    public static boolean checkIfUserFromEAA(String countryCode) {
        return countryCode != null && EEA_COUNTRIES.contains(countryCode.toUpperCase(Locale.US));
    }
}
