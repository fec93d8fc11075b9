package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Lists filled from the fetched configuration. */
public final class ConfigLists {
    /** Installer package names that stop startup; empty until the configuration adds some. */
    public static final List<String> blockedNames = new ArrayList<>();

    private ConfigLists() {
    }
}
