/*
 * Checks SdkInfo.getSdkInfo channel by channel. For each of the seven names, the returned SdkData
 * must carry that name as platform, the expected splash ID, and a non-null value in every public
 * field, read by reflection so that every field is covered. Two more IDs are checked by value. An
 * unknown name must yield an SdkData whose public fields are all null.
 */
package org.cocos2dx.javascript.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.lang.reflect.Field;

public class SdkInfoTest {
    @Test
    public void eachChannelGetsAllItsOwnIds() throws Exception {
        // meitu and xx4 share a splash ID, so a matching ID alone does not prove the channel;
        // platform is checked as well.
        String[][] splashByChannel = {
                {"kubi", "b5f916452f1b72"}, {"meitu", "b5f86d135e61f1"}, {"xx1", "b5f866351943a9"},
                {"xx2", "b5f86cbf49604a"}, {"xx3", "b5f86ceb0270af"}, {"xx4", "b5f86d135e61f1"},
                {"xx5", "b5f86d385bbd4c"}};
        for (String[] channel : splashByChannel) {
            SdkData data = SdkInfo.getSdkInfo(channel[0]);
            assertEquals(channel[0], data.platform);
            assertEquals(channel[0], channel[1], data.toponSplash);
            for (Field field : SdkData.class.getFields()) {
                assertNotNull(channel[0] + "." + field.getName(), field.get(data));
            }
        }
        assertEquals("b5f86d3555f502", SdkInfo.getSdkInfo("xx5").toponNative);
        assertEquals("887391604", SdkInfo.getSdkInfo("xx4").toponStartSplash);
    }

    @Test
    public void unknownChannelGetsAllNullFields() throws Exception {
        SdkData data = SdkInfo.getSdkInfo("unknown");
        for (Field field : SdkData.class.getFields()) {
            assertNull(field.getName(), field.get(data));
        }
    }
}
