// Test host only, a shadow registered in robolectric.properties: Robolectric lists every file under an
// asset folder with its path ("Rosie/Rosie_1.png"); a device lists the folder's own entries ("Rosie").
package com.elvanex.diykeyboard.keyboardmaker;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.Arrays;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(AssetManager.class)
public class DeviceAssetList extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] entries = ShadowArscAssetManager14.nativeList(ptr, path);
        // For example, "Rosie/Rosie_1.png" and "Rosie/Rosie_2.png" both become "Rosie", kept once.
        // A null listing stays null.
        return entries == null ? null : Arrays.stream(entries).map(it -> it.split("/")[0]).distinct().toArray(String[]::new);
    }
}
