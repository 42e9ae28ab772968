/*
 * Checks that a loaded file reaches Config's static fields: infoY = 900 must read back as 500,
 * clamped to its range, while the HUD switches the file leaves out stay true.
 */
package syrodor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConfigTest {

    @Test
    void loadedFileValuesAreCachedClampedAndMissingKeysDefault() throws Exception {
        TestGame.start("[hud]\nshowInfoHud = false\ninfoX = 40\ninfoY = 900\n[autoRefill]\nenableAutoRefill = false\n");
        assertFalse(Config.showInfoHud);
        assertEquals(40, Config.infoX);
        assertEquals(500, Config.infoY);
        assertFalse(Config.enableAutoRefill);
        assertTrue(Config.showHud && Config.showItemHud && Config.showArmorHud);
    }
}
